package com.tordaro.shipmerchant.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlideUtils {
  public static void loadImage(com.bumptech.glide.j_2 glide, ImageView imageView, String imagePath) {
    loadImageWithPlaceholder(glide, imageView, imagePath, 0);
  }

  public static void loadImageWithPlaceholder(
      com.bumptech.glide.j_2 glide, ImageView imageView, String imagePath, int defaultImage) {
    // defaultImage is passed as both placeholder and size.
    loadImageWithSize(glide, imageView, imagePath, defaultImage, defaultImage);
  }

  public static void loadImageWithSize(
      com.bumptech.glide.j_2 glide, ImageView imageView, String imagePath, int defaultImage, int size) {
    loadImageInternal(
        glide, imageView, imagePath, defaultImage, size, imageView instanceof CircleImageView);
  }

  public static void loadImageInternal(
      com.bumptech.glide.j_2 glide,
      ImageView imageView,
      String imagePath,
      int defaultImage,
      int size,
      boolean isCircle) {
    // Empty or null path shows the placeholder directly and starts no Glide request; with
    // loadImage this is resource 0.
    if (TextUtils.isEmpty(imagePath)) {
      imageView.setImageResource(defaultImage);
    } else {
      // Branch depends on the view's runtime type; the two option sets differ only in their first
      // call.
      if (imageView instanceof CircleImageView) {
        com.bumptech.glide.request.h_2 requestOptions =
            new com.bumptech.glide.request.h_2()
                .m()
                .x0(defaultImage)
                .x(size)
                .z0(Priority.HIGH)
                .r(com.bumptech.glide.load.engine.h_2.d);
        glide
            .p(imagePath)
            .c(requestOptions)
            .p1(imageView);
      } else {
        com.bumptech.glide.request.h_2 requestOptions =
            new com.bumptech.glide.request.h_2()
                .j()
                .x0(defaultImage)
                .x(size)
                .z0(Priority.HIGH)
                .r(com.bumptech.glide.load.engine.h_2.d);
        glide
            .p(imagePath)
            .c(requestOptions)
            .p1(imageView);
      }
    }
  }
}
