/*
 * Wraps Android system intents for app settings, location and wireless settings, camera capture,
 * image and video picking, email, SMS and phone calls, and asks for runtime permissions through
 * XXPermissions. Each permission helper sends its request through a new PermissionRequestCallback
 * interceptor. On denial each one opens this app's details settings. Both camera methods write the
 * chosen output file path into MMKV under MediaConstants.MEDIA_FILE_PATH_KEY before they start the
 * capture activity. The capture intent only carries a FileProvider content URI, so that stored
 * string is where the plain file path is kept. The brand-dependent helpers read
 * AppUtil.getBrandName and pick string resources or a permission set from it.
 */
package com.tordaro.shipmerchant.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.tordaro.shipmerchant.R;
import com.mirovio.library.utils.PermissionsConstant;
import com.mirovio.library.utils.system.AppUtil;
import com.mirovio.library.widget.toaster.ToasterUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import permission.ui.PermissionRequestCallback;

public class SystemIntentUtils {


    //获取应用版本号
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup throws, and the exception is swallowed, so callers
        // cannot tell a failure apart from a real code of 0.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Starting from "" means the method returns "" rather than null both when the lookup
        // throws and when the manifest has no version name.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //看是否开启定位（GPS或网络定位）
    public static boolean isLocationEnabled(Context context) {
        // Reports true when either the GPS or the network provider is on, so a device with only
        // network location enabled still counts as enabled.
        boolean isOpen = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            isOpen = true;
        }
        return isOpen;
    }

    public static String getLocationPermissionDesc(Context context) {
        return context.getResources().getString(R.string.permission_location);
    }

    public static String getCallPermissionDesc(Context context) {
        return context.getResources().getString(R.string.permission_call);
    }

    public static boolean openWirelessSettings(Activity activity) {
        try {
            // Uses request code 0, and any failure to launch, such as no settings handler, is
            // printed and reported as false.
            activity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void requestCameraPermission(@NonNull Context context, @Nullable OnPermissionCallback permissionCallback) {
        // The onDenied override opens this app's details settings before passing the lists on; onGranted passes
        // them through unchanged.
        XXPermissions.with(context).permission(PermissionsConstant.PERMISSIONS_CAMERA).interceptor(new PermissionRequestCallback()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> list, boolean isAllGranted) {
                if (permissionCallback != null) permissionCallback.onGranted(list, isAllGranted);
            }

            @Override
            public void onDenied(@NonNull List<String> list, boolean isAllGranted) {
                openAppDetailsSettings(context);
                if (permissionCallback != null) permissionCallback.onDenied(list, isAllGranted);
            }
        });
    }

    public static void requestImagePermission(@NonNull Context context, @Nullable OnPermissionCallback permissionCallback) {
        // The permission set is picked at call time by getReadMediaPermissions, so the same call
        // can ask for the media-images constant or the external-read constant depending on brand
        // and SDK levels.
        XXPermissions.with(context).permission(getReadMediaPermissions(context)).interceptor(new PermissionRequestCallback()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> list, boolean isAllGranted) {
                if (permissionCallback != null) permissionCallback.onGranted(list, isAllGranted);
            }

            @Override
            public void onDenied(@NonNull List<String> list, boolean isAllGranted) {
                openAppDetailsSettings(context);
                if (permissionCallback != null) permissionCallback.onDenied(list, isAllGranted);
            }
        });
    }

    public static boolean openUri(Activity activity, String uriString) {
        try {
            // Any exception, whether from parsing or from no app handling ACTION_VIEW for this
            // URI, shows the same error string resource that sendEmail uses for its general
            // failure and returns false.
            Uri uri = Uri.parse(uriString);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } catch (Exception e) {
            String message = activity.getResources().getString(R.string.system_gmail_to_exception);
            ToastUtils.showToast(activity, message, 1);
            return false;
        }
    }


    /******************************************打开摄像头**********************************************/
    public static void openCamera(Activity activity, int requestCode) {
        Uri imageFileUri;
        // On Android R (API 30) and above the photo goes to a temp file in the public Pictures
        // directory. Below R it goes to an "image" folder under external storage. The two branches
        // also differ in which grant flag they set and in how they set it.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File imageFile = null;
            try {
                File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The prefix is the current millis, which comfortably meets createTempFile's
                // minimum prefix length of three characters. The file is created empty here, and
                // the camera then writes into it.
                imageFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", storageDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // When the temp file could not be created, nothing is launched and nothing is stored,
            // so the caller gets no result for its request code.
            if (imageFile != null) {
                // The path is stored before launching so that it is in MMKV by the time the
                // capture activity returns.
                MMKV.defaultMMKV().encode(MediaConstants.MEDIA_FILE_PATH_KEY, imageFile.toString());
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared for this app, and getUriForFile
                // throws IllegalArgumentException if the file lies outside that provider's
                // configured paths.
                imageFileUri = FileProvider.getUriForFile(activity, "com.tordaro.shipmerchant.fileprovider", imageFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                activity.startActivityForResult(cameraIntent, requestCode);
            }
        } else {
            // This file is only named here, not created, and FileUtils.getDirectory builds the
            // folder path that the camera will write into.
            File file = new File(FileUtils.getDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
            MMKV.defaultMMKV().encode(MediaConstants.MEDIA_FILE_PATH_KEY, file.toString());
            //参数2:fileprovider
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageFileUri = FileProvider.getUriForFile(activity, "com.tordaro.shipmerchant.fileprovider", file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            activity.startActivityForResult(cameraIntent, requestCode);
        }
    }


    /******************************************打开摄像头**********************************************/
    public static void openCameraFromFragment(Fragment fragment, int requestCode) {
        // Mirrors openCamera step for step, but the FileProvider context comes from
        // fragment.getActivity() and the fragment starts the intent, so the result arrives in the
        // fragment's onActivityResult with the fragment's request code. The fragment has to be
        // attached for getActivity to return a context.
        Uri imageFileUri;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File imageFile = null;
            try {
                File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                imageFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", storageDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (imageFile != null) {
                MMKV.defaultMMKV().encode(MediaConstants.MEDIA_FILE_PATH_KEY, imageFile.toString());
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageFileUri = FileProvider.getUriForFile(fragment.getActivity(), "com.tordaro.shipmerchant.fileprovider", imageFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                fragment.startActivityForResult(cameraIntent, requestCode);
            }
        } else {
            File file = new File(FileUtils.getDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
            MMKV.defaultMMKV().encode(MediaConstants.MEDIA_FILE_PATH_KEY, file.toString());
            //参数2:fileprovider
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageFileUri = FileProvider.getUriForFile(fragment.getActivity(), "com.tordaro.shipmerchant.fileprovider", file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            fragment.startActivityForResult(cameraIntent, requestCode);
        }
    }

    /******************************************打开照片**********************************************/
    public static boolean openGalleryCrop(Activity activity) {
        try {
            // The extras ask a crop-capable picker for a 1:1 scaled JPEG crop written to a new
            // temp file rather than returned inline. The result always comes back under the fixed
            // request code 770.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            // TempFileUtils.createTempFile is called inside the try, so if it throws, the gallery
            // toast is shown and false is returned.
            intent.putExtra("output", Uri.fromFile(TempFileUtils.createTempFile("temp")));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            activity.startActivityForResult(intent, 770);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            String message = activity.getResources().getString(R.string.system_gallery_to_exception);
            ToastUtils.showToast(activity, message, 1);
            return false;
        }
    }


    /******************************************打开系统应用程序设置**********************************************/
    public static void openAppDetailsSettings(Context context) {
        // Unlike the boolean-returning helpers, this has no try/catch, so a failure to start
        // settings propagates to the caller. That caller may be one of the permission onDenied
        // callbacks above.
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // fromParts yields a "package:<this app's package>" URI, which points the details screen
        // at this app.
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(mIntent);
    }

    public static boolean sendEmail(Activity activity, String subject, String text) {
        try {
            // A bare "mailto:" URI with an empty EXTRA_EMAIL array leaves the recipient for the
            // user to enter; only the subject and body are prefilled.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{});
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // A missing mail handler gets this inline message. Any other exception gets the
            // resource string. Both paths fall through to return false.
            String message = "未能找到相关邮箱...";
            ToastUtils.showToast(activity, message, 1);
        } catch (Exception e) {
            String message = activity.getResources().getString(R.string.system_gmail_to_exception);
            ToastUtils.showToast(activity, message, 1);
        }
        return false;
    }

    public static void openLocationSettings(Context context) {
        // No catch here, so an ActivityNotFoundException reaches the caller.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /******************************************打开照片**********************************************/
    public static void openImagePicker(Activity activity, int requestCode) {
        // API 33 introduced MediaStore.ACTION_PICK_IMAGES, the system photo picker. Older devices
        // instead get ACTION_PICK on the external images collection, wrapped in a chooser with a
        // titled prompt.
        if (Build.VERSION.SDK_INT >= 33) {
            final Intent me = new Intent(MediaStore.ACTION_PICK_IMAGES);
            me.setType("image/*");
            activity.startActivityForResult(me, requestCode);
        } else {
            final Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(Intent.createChooser(pickIntent, "请选择图片"), requestCode);
        }
    }

    /******************************************打开照片**********************************************/
    public static void openImagePickerFromFragment(Fragment fragment, int requestCode) {
        // Same split as openImagePicker, but started from the fragment, so the result is delivered
        // to the fragment.
        if (Build.VERSION.SDK_INT >= 33) {
            final Intent me = new Intent(MediaStore.ACTION_PICK_IMAGES);
            me.setType("image/*");
            fragment.startActivityForResult(me, requestCode);
        } else {
            final Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(Intent.createChooser(pickIntent, "请选择图片"), requestCode);
        }
    }


    /**
     * 打开系统短信发送界面，注意，此方法不会直接发送短信，而是会通过系统默认短信界面，请用户手动点击发送
     */
    public static boolean sendSms(Activity activity, String phone, String content) {
        try {
            // The number is concatenated as given, so a null phone produces "smsto:null". The
            // "sms_body" extra prefills the message text.
            Uri uri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent
                    (Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", content);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            String message = activity.getResources().getString(R.string.system_message_to_exception);
            ToastUtils.showToast(activity, message, 1);
            return false;
        }
    }

    public static boolean dialPhone(Activity activity, String phone) {
        try {
            Uri uri = Uri.parse("tel:" + phone);
            // ACTION_CALL places the call directly and needs CALL_PHONE, which
            // requestCallPermission asks for. Without it startActivity throws a SecurityException,
            // which lands in the catch, shows the toast and returns false.
            activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
            return true;
        } catch (Exception e) {
            String message = activity.getResources().getString(R.string.system_phone_to_exception);
            ToastUtils.showToast(activity, message, 1);
            return false;
        }
    }

    public static String getCameraPermissionDesc(Context context) {
        // The brand is lowercased before matching, so any casing of the three listed brand names
        // selects its own string. Any other brand gets the generic camera description.
        String serial = AppUtil.getBrandName().toLowerCase();
        switch (serial) {
            case "xiaomi":
                return context.getResources().getString(R.string.permission_camera_xiaomi);
            case "huawei":
                return context.getResources().getString(R.string.permission_camera_huawei);
            case "vivo":
                return context.getResources().getString(R.string.permission_camera_vivo);
            default:
                return context.getResources().getString(R.string.permission_camera);
        }
    }

    public static List<String> filterDeniedPermissions(Context context, String[] permissions) {
        // Keeps the input order and any duplicates, and an empty array yields an empty list.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }


    public static boolean isReadMediaImagesRequired(Context context) {
        String brand = AppUtil.getBrandName();
        // Unlike the description helpers, this comparison is case-sensitive against two exact
        // spellings. For those two brands only the app's target SDK is checked, not the device's
        // SDK level.
        if (brand.equals("HUAWEI") || brand.equals("Xiaomi")) {
            return context.getApplicationInfo().targetSdkVersion >= 33;
        }
        // Every other brand needs both the device and the target SDK to be at least 33. For
        // example, a device on API 32 with target 33 gives false, which selects the external-read
        // permissions.
        return Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33;
    }


    public static final String[] getReadMediaPermissions(Context context) {
        // This is the permission set requestImagePermission asks for.
        return isReadMediaImagesRequired(context) ? PermissionsConstant.PERMISSIONS_READ_MEDIA_IMAGES : PermissionsConstant.PERMISSIONS_EXTERNAL_READ;
    }

    public static void requestWriteStoragePermission(@NonNull Context context, @Nullable OnPermissionCallback permissionCallback) {
        // Same request, settings-on-denial and forwarding pattern as the camera and image helpers,
        // with the external-write constant as the permission set.
        final String[] PERMISSIONS_STORAGE = PermissionsConstant.PERMISSIONS_EXTERNAL_WRITE;
        XXPermissions.with(context).permission(PERMISSIONS_STORAGE).interceptor(new PermissionRequestCallback()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> list, boolean isAllGranted) {
                if (permissionCallback != null) permissionCallback.onGranted(list, isAllGranted);
            }

            @Override
            public void onDenied(@NonNull List<String> list, boolean isAllGranted) {
                openAppDetailsSettings(context);
                if (permissionCallback != null) permissionCallback.onDenied(list, isAllGranted);
            }
        });
    }

    public static String getGalleryPermissionDesc(Context context) {
        // Mirrors getCameraPermissionDesc: a lowercased brand match picks a gallery string, and
        // the generic one is the fallback.
        String serial = AppUtil.getBrandName().toLowerCase();
        switch (serial) {
            case "xiaomi":
                return context.getResources().getString(R.string.permission_gallery_xiaomi);
            case "huawei":
                return context.getResources().getString(R.string.permission_gallery_huawei);
            case "vivo":
                return context.getResources().getString(R.string.permission_gallery_vivo);
            default:
                return context.getResources().getString(R.string.permission_gallery);
        }
    }

    /**
     * 打开视频选择界面
     */
    public static boolean openVideoPicker(Activity me) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            me.startActivityForResult(intent, 768);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            String message = "调用系统视频出错";
            ToastUtils.showToast(me, message, 1);
            return false;
        }
    }


    public static void requestLocationPermission(@NonNull Context context, @Nullable OnPermissionCallback permissionCallback) {
        // Unlike the other request helpers, the onDenied path shows the location description toast and
        // never forwards to permissionCallback, so callers only hear back through onGranted.
        XXPermissions.with(context).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(Manifest.permission.ACCESS_FINE_LOCATION).interceptor(new PermissionRequestCallback()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> list, boolean isAllGranted) {
                if (permissionCallback != null) permissionCallback.onGranted(list, isAllGranted);
            }

            @Override
            public void onDenied(@NonNull List<String> list, boolean isAllGranted) {
                openAppDetailsSettings(context);
                ToasterUtils.show(getLocationPermissionDesc(context));
            }
        });
    }

    public static void requestCallPermission(@NonNull Context context, @Nullable OnPermissionCallback permissionCallback) {
        // Requests CALL_PHONE, the permission dialPhone's ACTION_CALL intent depends on.
        XXPermissions.with(context).permission(Manifest.permission.CALL_PHONE).interceptor(new PermissionRequestCallback()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> list, boolean isAllGranted) {
                if (permissionCallback != null) permissionCallback.onGranted(list, isAllGranted);
            }

            @Override
            public void onDenied(@NonNull List<String> list, boolean isAllGranted) {
                openAppDetailsSettings(context);
                if (permissionCallback != null) permissionCallback.onDenied(list, isAllGranted);
            }
        });
    }

    /**
     * 判断指定的快捷方式是否存在于桌面
     */
    public static boolean hasLauncherShortcut(Context activity, String shortcutName) {
        boolean result = false;
        try {
            // Queries a launcher favorites provider for a row whose title equals shortcutName. The
            // second authority is tried only when the first query returns a null cursor, not when
            // it returns an empty one.
            ContentResolver cr = activity.getContentResolver();
            final String AUTHORITY = "com.android.launcher.settings";
            final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
            final Uri CONTENT_URI_2 = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
            Cursor cursor = cr.query(CONTENT_URI, null, "title=?", new String[]{shortcutName}, null);
            if (cursor == null) {
                cursor = cr.query(CONTENT_URI_2, null, "title=?", new String[]{shortcutName}, null);
            }
            // True is returned only when the cursor has at least one matching row. Any exception,
            // such as a provider that is absent or not readable, is printed and the method returns
            // false.
            if (cursor != null && cursor.moveToFirst()) {
                cursor.close();
                return true;
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 打开当前应用的详情页面
     *
     * @param activity 必须传入Activity
     */
    public static void openAppSettings(Context activity) {
        // Reaches the same details screen as openAppDetailsSettings, but builds the URI by parsing
        // a "package:" string instead of using fromParts. It also has no catch, so launch failures
        // reach the caller.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
