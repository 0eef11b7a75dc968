/*
 * Shows the merchant's QR code and lets the user save a picture of the card that holds it.
 * initAdditional loads MerchantInfo from the local database, and initToolbar depends on it: it
 * reads qrCode to draw the code and getMerchant() for the name label. createQrBitmap encodes the
 * text with ZXing, trims the white margin through cropMatrix, paints the cells into a bitmap and
 * shows it in iv_qrcode. click() snapshots the CardView, writes it as a JPEG into the cache
 * directory and inserts that file into the MediaStore image collection.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;

import app.store.DatabaseManager;

public class QrcodeActivity extends BaseActivity {


    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.cv1)
    CardView cardView;

    /**
     * Set only in initAdditional; initToolbar dereferences it, so it must be non-null by then.
     */
    public MerchantInfo merchantInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_qy_qrcode;
    }


    @Override
    public CharSequence getTitleText() {
        return "企业二维码";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();

        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // The density is cast to int before the multiply, so on a 2.75 screen this gives 48 * 2 =
        // 96 px, and the size passed below is 96 * 4 = 384 px.
        int widPix = 48 * (int) getResources().getDisplayMetrics().density;
        int heiPix = 48 * (int) getResources().getDisplayMetrics().density;
        // The returned bitmap is ignored because createQrBitmap already puts it into iv_qrcode.
        // The size is only a lower bound, and the crop afterwards changes it again.
        createQrBitmap(merchantInfo.qrCode, widPix * 4, heiPix * 4);
        tvName.setText(merchantInfo.getMerchant());
    }

    /**
     * Copies matrix into a new one that starts at the top-left of the enclosing rectangle of set
     * bits. For a rectangle {40, 40, 289, 289} the result is 290 x 290, and its (0, 0) is the
     * source's (40, 40). If no bit is set, getEnclosingRectangle returns null and indexing rec
     * throws; inside createQrBitmap that turns into a null return.
     */
    public static BitMatrix cropMatrix(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // The offset by the rectangle's left and top makes the first dark cell land at (0,
                // 0).
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    // 返回高清的二维码图片
    public Bitmap createQrBitmap(String content, int width, int height) {
        // Any exception from encoding, cropping or bitmap creation falls into the catch below and
        // gives null, leaving iv_qrcode unchanged.
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // Level H is the strongest QR error-correction level, at about 30% of codewords. It
            // makes the symbol denser for the same content.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The writer scales modules by the largest whole factor that fits width and height and
            // pads the rest with white, so the crop below also removes that padding and the quiet
            // zone.
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE,
                    width, height, hints);
            //裁剪二维码白边
            bitMatrix = cropMatrix(bitMatrix);
            int matrixWidth = bitMatrix.getWidth();// 矩阵宽度
            int matrixHeight = bitMatrix.getHeight();// 矩阵高度
            // Row-major with stride matrixWidth. With matrixWidth = 100, cell (3, 2) lands at index
            // 2 * 100 + 3 = 203.
            int[] pixels = new int[matrixWidth * matrixHeight];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Set bits become opaque black and clear bits opaque white, so every pixel has
                    // alpha 0xff.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * matrixWidth + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            iv_qrcode.setImageBitmap(bitmap);
            iv_qrcode.setVisibility(View.VISIBLE);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @OnClick(R.id.tv_download)
    public void click() {
        //生成cardView截屏
        cardView.setDrawingCacheEnabled(true);
        cardView.buildDrawingCache();
        Bitmap bitmap = cardView.getDrawingCache();

        File file = null;

        String savePath = this.getContext().getCacheDir().getPath();
        // Date.toString of the current time changes once a second, so two saves in the same second
        // get the same name and the later one overwrites the file.
        String fileName = new java.util.Date(System.currentTimeMillis()).toString();
        file = new File(savePath, fileName + ".jpg");
        try {
            //1.判断文件夹是否存在,如果不存在则先创建
            File savePathFile = new File(savePath);
            if (!savePathFile.exists()) {
                savePathFile.mkdirs();
            }

            FileOutputStream fos = new FileOutputStream(file);
            //2.把图片保存到cacheDir
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Success is reported as soon as the cache copy is written, before the MediaStore
            // insert below.
            ToastUtils.show("图片保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // insertImage copies the cached JPEG into the shared image collection with fileName as
            // its title. This runs even when the write above threw, and a FileNotFoundException
            // here is only logged.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //发送广播，通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/namecard/"));
        sendBroadcast(intent);
    }
}
