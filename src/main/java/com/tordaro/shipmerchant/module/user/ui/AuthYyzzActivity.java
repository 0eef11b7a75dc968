/*
 * Collects a social credit code and a business-license photo, then hands both back to the calling
 * screen. initData loads any stored IdentityInfo, and initView reads it to prefill the code and
 * show an earlier preview, so initData has to run first. Tapping the image or its placeholder
 * opens a one-photo picker with request code 233. onActivityResult passes the chosen path to
 * uploadLicense, which compresses the image, posts it, and records the returned file and preview
 * URLs. Next checks the code and the uploaded URL, saves them to the database, returns the code
 * and URL as result extras, and finishes.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.RegularExpression;
import com.nanchen.compresshelper.CompressHelper;

import shared.widget.text.util.TextUtil;
import com.bumptech.glide.Glide;
import api.ApiUrls;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import app.store.DatabaseManager;

import me.iwf.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class AuthYyzzActivity extends BaseActivity {

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.iv_zm)
    public ImageView ivZm;
    @BindView(R.id.ll_zm)
    public LinearLayout llZm;
    @BindView(R.id.btn_next)
    public Button btnNext;

    /**
     * Stays null when nothing is stored yet, and submit then creates a new instance.
     */
    public IdentityInfo identityInfo = null;
    public String photoType = "";
    /**
     * Holds the server file URL. It is non-empty only after a stored record or a successful
     * upload, and submit requires it.
     */
    public String licenseUrl = "";
    /**
     * Despite the name, this holds the preview URL, which is shown in ivZm and saved as the
     * license preview.
     */
    public String licensePath = "";
    public String creditCode = "";

    @Override
    public void initData() {
        super.initData();
        identityInfo = DatabaseManager.getInstance().queryIdentityInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // With no stored record, every field keeps its empty default and the placeholder stays
        // visible.
        if (identityInfo != null) {
            creditCode = identityInfo.getBusinessLicense();
            etName.setText(creditCode);
            licenseUrl = identityInfo.getBusinessLicenseUrl();
            licensePath = identityInfo.getBusinessLicensePreview();
            // The placeholder is hidden only when there is a preview to load into ivZm.
            if (!TextUtils.isEmpty(identityInfo.getBusinessLicensePreview())) {
                llZm.setVisibility(View.GONE);
                Glide.with(context)
                        .load(identityInfo.getBusinessLicensePreview())
                        .into(ivZm);
            }
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_zm, R.id.ll_zm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zm:
            case R.id.ll_zm:
                photoType = "zm";// zm 正面照
                // Request code 233 must match the check in onActivityResult, or the picked photo
                // is ignored.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(false).setPreviewEnabled(false).start(this, 233);//设置了最大数为1
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    public void submit() {
        // The code is read from the field again on each submit, so edits made after prefilling
        // take effect.
        creditCode = TextUtil.getText(etName);
        if (TextUtils.isEmpty(creditCode)) {
            showToast("请输入社会信用代码");
            return;
        }
        // A code that fails the RegularExpression format check stops submission before any data is
        // saved.
        if (!RegularExpression.isYingyezhizhao(creditCode)) {
            showToast("社会信用代码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(licenseUrl)) {
            showToast("请上传营业执照照片");
            return;
        }

        // Creating the record here lets a first-time user save without a stored one.
        if (identityInfo == null) {
            identityInfo = new IdentityInfo();
        }
        identityInfo.setBusinessLicense(creditCode);
        identityInfo.setBusinessLicenseUrl(licenseUrl);
        identityInfo.setBusinessLicensePreview(licensePath);

        // The record is saved before returning, so opening this screen again prefills the same
        // values.
        DatabaseManager.getInstance().saveIdentityInfo(identityInfo);

        Intent intent = new Intent();
        // The caller reads these extra keys, so they must stay exactly as written.
        intent.putExtra("bussinessLicense", creditCode);
        intent.putExtra("bussinessLicenseUrl", licenseUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void uploadLicense(String path) {
        File f = new File(path);
        // A missing file returns silently, with no toast, and leaves the previous upload state
        // unchanged.
        if (!f.exists()) {
            return;
        }
        // The image is recompressed at quality 85 and limited to 3200 pixels on each side before
        // upload.
        File compressF = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200f)
                .setMaxHeight(3200f)
                .build().compressToFile(f);
        OkHttpUtils.post()
                .addFile("image", compressF.getName(), compressF)
                .url(ApiUrls.UPLOAD_IMAGE)
                .build()
                .execute(new UpdateCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        if (!response.isSecretOk()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // Only the "zm" photo type updates the URLs and preview, and the
                                // click handler is the only place that sets it.
                                if ("zm".equals(photoType)) {
                                    llZm.setVisibility(View.GONE);
                                    licenseUrl = upload.getFileUrl();
                                    licensePath = upload.getPreviewUrl();
                                    Glide.with(AuthYyzzActivity.this.context)
                                            .load(upload.getPreviewUrl())
                                            .into(ivZm);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the stored URLs are left unchanged, so an earlier successful
                        // upload still counts for submit.
                        showToast("上传失败，请重试");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_yyzz;
    }

    @Override
    public CharSequence getTitleText() {
        return "营业执照";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the request code is 233 and the picker returned RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                // The picker returns the chosen paths under this extra key.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if ((photos == null) || (photos.size() == 0)) {
                    showToast("请选择图片");
                    return;
                }
                // Only the first path is used, which matches the picker's limit of one photo.
                uploadLicense(photos.get(0));
            }
        }

    }
}
