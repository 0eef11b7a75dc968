/*
 * Shared constants: one string key for storing a media file path and distinct integer codes that
 * tell media actions apart. Each code must stay distinct from the others wherever they are
 * compared.
 */
package com.tordaro.shipmerchant.common.utils;

public class MediaConstants {

    /**
     * 资源路径存放Key
     */
    public static final String MEDIA_FILE_PATH_KEY = "media.file.path";

    /**
     * 单张图片识别
     */
    public static final int REQUEST_SINGLE = 0x01;

    /**
     * 多图识别
     */
    public static final int REQUEST_MULTIPLE = 0x02;

    /**
     * 相册选择
     */
    public static final int RESULT_PICK_IMAGE = 0x2FD;

    /**
     * 裁剪照片
     */
    public static final int RESULT_CROP_IMAGE = 0x2FE;

    /**
     * 拍照
     */
    public static final int RESULT_TAKE_PHOTO = 0x2FF;

    /**
     * 录像
     */
    public static final int RESULT_RECORD_VIDEO = 0x300;

    /**
     * 文档选择
     */
    public static final int RESULT_SELECT_FILE = 0x301;

    /**
     * 扫描
     */
    public static final int RESULT_SCAN_CODE = 0x302;

}
