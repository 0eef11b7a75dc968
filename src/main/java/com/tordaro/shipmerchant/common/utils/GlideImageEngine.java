package com.tordaro.shipmerchant.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.d0_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.tordaro.shipmerchant.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * <p>
 * 基于Glide的图片加载引擎
 * </p>
 *
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * The token is ignored; this only delegates to the no-argument constructor, so null is
     * accepted.
     */
    public GlideImageEngine(ConstructorToken token) {
        this();
    }

    public GlideImageEngine() {
    }

    /**
     * Holder idiom: INSTANCE is created once, on first getInstance(), under the JVM's
     * class-initialization locking.
     */
    public static final class SingletonHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine(null);
    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Each method returns before touching Glide when the context fails ActivityCompatHelper's
        // check, so no request is started for it.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.F(context).p(url).p1(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.F(context)
                .p(url)
                .w0(maxWidth, maxHeight)
                .p1(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers are requested at 180x180 with default_icon as the placeholder.
        Glide.F(context)
                .t()
                .p(url)
                .w0(180, 180)
                .H0(0.5f)
                .Q0(new n_2(), new d0_2(8))
                .x0(R.mipmap.default_icon)
                .p1(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells are requested at 200x200 with default_icon as the placeholder.
        Glide.F(context)
                .p(url)
                .w0(200, 200)
                .j()
                .x0(R.mipmap.default_icon)
                .p1(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.F(context).S();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.F(context).U();
    }

}
