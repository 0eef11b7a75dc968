package com.tordaro.shipmerchant.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.callback.Callback;

import java.io.File;

import api.ApiUrls;

/**
 * Picks a picture and uploads it to the server's image endpoint. The callback gets the server's
 * answer (a CommonResponse&lt;Upload&gt; with the stored file's relative path and URL).
 */
public class UploadUtils {

    /**
     * Posts the file at path as the multipart field "image" to ApiUrls.UPLOAD_IMAGE. A missing
     * file is reported to callback.onError without a request.
     */
    public static void uploadFile(String path, Callback<?> callback) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            callback.onError(null, new java.io.FileNotFoundException(String.valueOf(path)), 0);
            return;
        }
        OkHttpUtils.post()
                .addFile("image", file.getName(), file)
                .url(ApiUrls.UPLOAD_IMAGE)
                .build()
                .execute(callback);
    }

    public static void uploadImage(String path, Callback<?> callback) {
        uploadFile(path, callback);
    }

    public static void upload(String path, Callback<?> callback) {
        uploadFile(path, callback);
    }

    /**
     * Opens the picture picker (gallery with a camera entry) for one picture; listener gets the
     * picked LocalMedia, whose getRealPath() is the file to upload.
     */
    public static void pickImage(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .forResult(listener);
    }

    public static void openImagePicker(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        pickImage(activity, listener);
    }

    public static void selectImage(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        pickImage(activity, listener);
    }
}
