/*
 * Image loader given to the picture library as its ImageEngine, with every request built through
 * Glide. One shared instance comes from getInstance, created the first time SingletonHolder is
 * used. Each load and pause/resume call checks the context with assertValidRequest first, then
 * lets Glide.with(context) pick the request manager tied to that context, so loads and pauses are
 * scoped to it.
 */
package com.tordaro.shipmerchant.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tordaro.shipmerchant.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * <p>
 * 基于Glide的图片加载引擎
 * </p>
 *
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * The token is ignored; SingletonHolder passes null.
     */
    public GlideImageEngine(ConstructorToken token) {
        this();
    }

    public GlideImageEngine() {
    }

    public static final class SingletonHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine(null);
    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.INSTANCE;
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Each method returns before touching Glide when the context fails assertValidRequest's
        // check, so no request is started for it.
        if (!assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!assertValidRequest(context)) {
            return;
        }
        // override fixes the decoded size at maxWidth by maxHeight instead of the view's measured
        // size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier(0.5f) halves the 180 by 180 override, so thumbnails decode at about 90 by
        // 90 before the centre crop and 8-pixel rounded corners; default_icon shows until then.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.mipmap.default_icon)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        // Grid cells decode at 200 by 200, centre-cropped, with default_icon as placeholder.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.default_icon)
                .into(imageView);
    }

    public void pauseRequests(Context context) {
        if (!assertValidRequest(context)) {
            return;
        }
        // Requests stay paused until resumeRequests is called with the same context.
        Glide.with(context).pauseRequests();
    }

    public void resumeRequests(Context context) {
        if (!assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    /** Long pictures are shown in imageView like any other; longImageView is not used. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImage(context, url, imageView);
    }

    /** False for an activity that is finishing or destroyed, where Glide must not start. */
    private static boolean assertValidRequest(Context context) {
        // A null context returns false; any non-Activity context, such as the application context,
        // passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
