/*
 * Lets the banner widget load its images through Glide: each call starts a Glide request, tied to
 * the given context, that puts the path's image into the target view.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();

        // The path is an Object, so any source Glide accepts (URL string, Uri, File or resource
        // id) works here; the options are left at their defaults.
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }
}
