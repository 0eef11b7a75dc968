/*
 * Helpers that load an image path into an ImageView through a caller-supplied Glide
 * RequestManager. The three shortcuts fill in defaults (placeholder 0, size 0, circle flag from
 * the view type) and all end in loadImageInternal, which shows the default image for an empty path
 * and otherwise starts a high-priority Glide load with no disk cache.
 */
package com.tordaro.shipmerchant.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlideUtils {
  public static void loadImage(RequestManager glide, ImageView imageView, String imagePath) {
    loadImageWithPlaceholder(glide, imageView, imagePath, 0);
  }

  public static void loadImageWithPlaceholder(
      RequestManager glide, ImageView imageView, String imagePath, int defaultImage) {
    // defaultImage is passed as placeholder; size 0 leaves sizing to the view.
    loadImageWithSize(glide, imageView, imagePath, defaultImage, 0);
  }

  public static void loadImageWithSize(
      RequestManager glide, ImageView imageView, String imagePath, int defaultImage, int size) {
    loadImageInternal(
        glide, imageView, imagePath, defaultImage, size, imageView instanceof CircleImageView);
  }

  public static void loadImageInternal(
      RequestManager glide,
      ImageView imageView,
      String imagePath,
      int defaultImage,
      int size,
      boolean isCircle) {
    // Null or empty paths skip Glide and set defaultImage directly; coming from loadImage this is
    // resource id 0.
    if (TextUtils.isEmpty(imagePath)) {
      imageView.setImageResource(defaultImage);
    } else {
      // CircleImageView targets get dontAnimate and no crop, other views get centerCrop; both skip
      // the disk cache, so each load reads the source again unless it is still held in memory.
      if (imageView instanceof CircleImageView) {
        RequestOptions requestOptions =
            new RequestOptions()
                .dontAnimate()
                .placeholder(defaultImage)
                .override(size)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        glide
            .load(imagePath)
            .apply(requestOptions)
            .into(imageView);
      } else {
        RequestOptions requestOptions =
            new RequestOptions()
                .centerCrop()
                .placeholder(defaultImage)
                .override(size)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        glide
            .load(imagePath)
            .apply(requestOptions)
            .into(imageView);
      }
    }
  }
}
