/*
 * Builds the fixed set of request parameters shared across calls: interface version, app version
 * code, platform, a device value from AppUtil.getImei, vendor and app ids, the current patch
 * version stored in MMKV, and the device brand and OS version. addCommonParams writes them into a
 * map the caller supplies and returns that same map, while createCommonParams fills a new HashMap
 * with the same keys, so the two key lists have to be kept in step by hand. generateRandomNumber
 * is independent and produces a 32-digit decimal string.
 */
package com.tordaro.shipmerchant.common.utils;

import com.tordaro.shipmerchant.app.MvpApp;
import com.mirovio.library.utils.system.AppUtil;
import com.tencent.mmkv.MMKV;

import api.AppKeys;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 添加公参
 */
public class CommonParams {
    public static final String VENDOR_ID = "3010";
    public static final String APP_ID = "30103011";

    /**
     * Entries already in the map under these keys are overwritten; the map is changed in place and
     * returned for chaining.
     */
    public static <M extends Map<String, String>> M addCommonParams(M params) {
        params.put("interfaceVer", "2");
        params.put("appver", "" + AppUtil.getVersionCode(MvpApp.getApplication()));
        params.put("splant", "Android");
        params.put("device", AppUtil.getImei(MvpApp.getApplication()));
        params.put("venderId", VENDOR_ID);
        params.put("appId", APP_ID);
        // 増加补丁参数上传
        String patchVersion = MMKV.defaultMMKV().decodeString(AppKeys.patchVersionName, "000");
        params.put("curPatchVersion", patchVersion);
        // 手机硬件信息
        params.put("deviceMode", AppUtil.getBrandName());
        params.put("systemVer", AppUtil.getOSVersionName());
        return params;
    }

    public static HashMap<String, String> createCommonParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("interfaceVer", "2");
        params.put("appver", "" + AppUtil.getVersionCode(MvpApp.getApplication()));
        params.put("splant", "Android");
        params.put("device", AppUtil.getImei(MvpApp.getApplication()));
        params.put("venderId", VENDOR_ID);
        params.put("appId", APP_ID);

        // 増加补丁参数上传
        String patchVersion = MMKV.defaultMMKV().decodeString(AppKeys.patchVersionName, "000");
        params.put("curPatchVersion", patchVersion);

        // 手机硬件信息
        params.put("deviceMode", AppUtil.getBrandName());
        params.put("systemVer", AppUtil.getOSVersionName());
        return params;
    }

    /**
     * @return a string of 32 random digits
     */
    public static String generateRandomNumber() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 32; i++) {
            // Each digit is 0–9, so leading zeros are possible; a new Random is created for every
            // digit.
            sb.append(new Random().nextInt(10));
        }
        return sb.toString();
    }
}
