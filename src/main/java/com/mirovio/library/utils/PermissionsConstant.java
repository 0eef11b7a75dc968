package com.mirovio.library.utils;

import android.Manifest;

/**
 * Permission groups requested together by the app's permission helpers.
 */
public class PermissionsConstant {
    public static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

    public static final String[] PERMISSIONS_EXTERNAL_READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] PERMISSIONS_EXTERNAL_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Android 13 (API 33) replaced the storage read permission with per-media ones. */
    public static final String[] PERMISSIONS_READ_MEDIA_IMAGES = {"android.permission.READ_MEDIA_IMAGES"};
}
