/*
 * Shows a QR code image from the server and, on request, saves a copy to the device gallery.
 * initToolbar loads the image into ivFWH with Glide. The add button requests media permissions,
 * and when they are all granted downloadQrCode fetches the same URL on a new thread, decodes it
 * and posts the Bitmap to downloadHandler. The handler passes it to saveImage, which writes
 * through MediaStore on Android 10 and later and to a file under Pictures/img on earlier versions,
 * then shows a toast for success or failure.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import api.ServerConfig;
import permission.ui.PermissionRequestCallback;

public class SubscribeHDDActivity extends BaseActivity {

    /**
     * Assigned by SubscribeHDDActivity_ViewBinding and used as the Glide target.
     */
    @BindView(R.id.iv_fwh)
    ImageView ivFWH;

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The same default image is shown while loading and stays in place if the request fails.
        RequestOptions glideOptions = RequestOptions.errorOf(R.mipmap.default_ic)
                .placeholder(R.mipmap.default_ic);

        // The URL is the server base URL plus a fixed path; downloadQrCode builds the same string,
        // so the two must be changed together.
        Glide.with(context)
                .load(ServerConfig.getBaseUrl() + "/common/wechat/official_account_qrcode_prod.jpg")
                .apply(glideOptions)
                .into(ivFWH);

    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @OnClick(R.id.btn_add)
    public void onDownloadClicked() {
        // The permission list comes from SystemIntentUtils for this device, rather than being
        // fixed here.
        String[] permissions = SystemIntentUtils.getReadMediaPermissions(this);
        XXPermissions.with(this)
                .permission(permissions)
                .interceptor(new PermissionRequestCallback())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        // The download starts only when every requested permission was granted; a
                        // partial grant does nothing in this callback.
                        if (allGranted) {
                            downloadQrCode();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        // 打开应用详情设置页，让用户手动授权
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // A package: URI makes the settings screen open this app's own details
                        // page.
                        intent.setData(Uri.fromParts("package", SubscribeHDDActivity.this.getPackageName(), null));
                        SubscribeHDDActivity.this.startActivity(intent);
                        Toast.makeText(SubscribeHDDActivity.this, "请授权\"存储\"权限", Toast.LENGTH_LONG).show();
                    }
                });
    }

    public final void downloadQrCode() {
        Toast.makeText(SubscribeHDDActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {//开启子线程完成网络图片的加载
            @Override
            public void run() {
                String resUrl =
                        ServerConfig.getBaseUrl() + "/common/wechat/official_account_qrcode_prod.jpg";
                // OkHttp's execute blocks, which is why this runs on the background thread and not
                // on the UI thread.
                Bitmap bitmap = decodeBitmapFromUrl(resUrl);
                Message msg = new Message();
                // 100 is the tag downloadHandler checks; a null bitmap is still sent and is
                // treated there as a failure.
                msg.what = 100;
                msg.obj = bitmap;
                // The handler was created with the no-argument constructor when the activity was
                // built, so handleMessage runs on that thread's looper and not on this download
                // thread.
                downloadHandler.sendMessage(msg);
            }
        }).start();

    }

    //根据图片的url路径获得Bitmap对象
    public final Bitmap decodeBitmapFromUrl(String urlString) {
        // Stays null if the request or decoding throws; BitmapFactory also returns null for data
        // it cannot decode.
        Bitmap bitmap = null;
        try {
            // try-with-resources closes the Response only after decodeStream has read the whole
            // body.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(urlString).build()).execute()) {
                InputStream is = response.body().byteStream();
                bitmap = BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callers must treat null as "no image".
        return bitmap;
    }

    @SuppressLint("HandlerLeak")
    public Handler downloadHandler =  new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 100){
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap == null) {
                    Toast.makeText(SubscribeHDDActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saving runs on the handler's thread, after the null check.
                saveImage(bitmap, SubscribeHDDActivity.this);
            }
        }
    };


    //保存到相册
    public final void saveImage(Bitmap bitmap, Context context) {
        // The name is the current time in milliseconds plus .jpg, so two saves within the same
        // millisecond would share a name.
        String fileName = System.currentTimeMillis() + ".jpg";
        // Q is API 29 (Android 10). From that version on, the image goes through MediaStore and
        // not a direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToMediaStore(context, fileName, bitmap);

        } else {
            saveImageToExternalFile(bitmap, fileName, context);
        }
    }

    //10.0以上的保存方式
    public final void saveImageToMediaStore(Context context, String title, Bitmap bitmap) {
        ContentValues contentValues = new ContentValues();
        // Only the display name and MIME type are given; MediaStore picks the location and returns
        // a content Uri for the new row.
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri contentUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(contentUri);
            // JPEG at quality 100, written straight into the stream opened for the MediaStore row.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Toast.makeText(context, "文件已下载到图库", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //10.0以下的保存方式
    public final void saveImageToExternalFile(Bitmap bitmap, String title, Context context) {
        // Targets an img folder inside the public Pictures directory; mkdir creates only that last
        // folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/img/");
        if (!file.exists()) {
            file.mkdir();
        }
        File fileImage = new File(file, title);
        try {
            FileOutputStream out = new FileOutputStream(fileImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            // Returning here skips both the gallery registration and the success toast.
            return;
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        try {
            // Registers the file with MediaStore so it shows in the gallery. This runs only after
            // the write above succeeded.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileImage.getAbsolutePath(), title, null);
        } catch (FileNotFoundException e) {
            // A failure to register is only logged; the success toast below still shows, because
            // the file itself was written.
            e.printStackTrace();
        }
        Toast.makeText(this, "文件已下载到图库", Toast.LENGTH_SHORT).show();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_subcribe_hdd;
    }

    @Override
    public CharSequence getTitleText() {
        // An empty title, so the toolbar shows no text.
        return "";
    }


}
