/*
 * Lets the user crop the image passed in as the launching intent's data Uri. The cropped bitmap is
 * written to a JPEG in the app cache, and that file's Uri is returned as the result. initToolbar
 * wires the two buttons and hands the source Uri to the crop view, and onClick sends cancel to
 * finish and confirm to saveCroppedImage.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.widget.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends BaseActivity {
    public static final String TAG = "ClipImageActivity";
    public TextView ok;
    public TextView cancel;
    public ClipViewLayout clipViewLayout1;
    public int cropMode = 1;

    @Override
    public CharSequence getTitleText() {
        return "裁剪头像（可移动和缩放）";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        clipViewLayout1 = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        cancel = (TextView) findViewById(R.id.btn_cancel);
        ok = (TextView) findViewById(R.id.bt_ok);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        // The source image is the intent's data Uri, which ComplaintAct.startClipActivity sets
        // with setData.
        clipViewLayout1.setImageSrc(getIntent().getData());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.btn_cancel == id) {
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
            finish();
        } else if (R.id.bt_ok == id) {
            saveCroppedImage();
        }
    }

    /**
     * 保存裁剪图片
     */
    public final void saveCroppedImage() {
        // A null crop returns early, keeps the activity open and sets no result.
        Bitmap bitmap = clipViewLayout1.clip();
        if (bitmap == null) {
            return;
        }
        // Naming the file by System.currentTimeMillis gives each save its own cache file rather
        // than overwriting an earlier crop.
        File outputFile = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        Uri outputUri = Uri.fromFile(outputFile);
        if (outputUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(outputUri);
                if (outputStream != null) {
                    // The bitmap is written as JPEG at quality 90 out of 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException e) {
                // 无法打开输出文件，不返回结果
                e.printStackTrace();
                // Returning here skips setResult and finish, so the activity stays open. The
                // finally block still closes the stream.
                return;
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This runs even when the stream was null or writing the file failed, so the caller
            // can get RESULT_OK with a Uri to an empty or missing file.
            Intent intent = new Intent();
            intent.setData(outputUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
