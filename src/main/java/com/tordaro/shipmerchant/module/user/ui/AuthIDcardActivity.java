/*
 * Collects an ID card number and three photos, in slots "zm", "fm" and "sc", and submits them for
 * identity authentication. initData loads any stored IdentityInfo, and showIdentityInfo puts its
 * number and photo values back into the fields and image slots. A slot tap records its type in
 * photoType and opens PhotoPicker with request code 233. onActivityResult hands the first chosen
 * path to uploadPhoto, which compresses and posts it, then fills that slot's Url and Id fields.
 * submitAuth checks the number and all three photos, saves them locally and posts them; on a state
 * of "1" it returns them to the caller and finishes.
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
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.nanchen.compresshelper.CompressHelper;

import api.ApiUrls;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import app.store.DatabaseManager;
import com.tordaro.shipmerchant.common.utils.IdCardValidator;
import com.bumptech.glide.Glide;
import me.iwf.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class AuthIDcardActivity extends BaseActivity {
    @BindView(R.id.iv_zm)
    public ImageView ivZm;
    @BindView(R.id.ll_zm)
    public LinearLayout llZm;
    @BindView(R.id.iv_fm)
    public ImageView ivFm;
    @BindView(R.id.ll_fm)
    public LinearLayout llFm;
    @BindView(R.id.iv_sc)
    public ImageView ivSc;
    @BindView(R.id.ll_sc)
    public LinearLayout llSc;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.rl_root)
    public LinearLayout rlRoot;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.ll_name)
    public LinearLayout llName;
    @BindView(R.id.ll_yyzz)
    public LinearLayout llYyzz;
    // 当前选图对应的类型："zm" 正面，"fm" 反面，"sc" 手持
    public String photoType = "";
    /**
     * After an upload in this screen, each Url field holds Upload.getPath and each Id field holds
     * Upload.getUrl. After showIdentityInfo, they hold the stored Url and Pic values. submitAuth
     * checks and posts only the Url fields.
     */
    public String idCardFrontUrl = "";
    public String idCardBackUrl = "";
    public String idCardHandUrl = "";
    public String idCardFrontId = "";
    public String idCardBackId = "";
    public String idCardHandId = "";
    public IdentityInfo identityInfo = null;
    /**
     * Set from storage in showIdentityInfo, and from the trimmed text of etName in submitAuth.
     */
    public String idCardNo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_idcard;
    }

    @Override
    public CharSequence getTitleText() {
        return "身份信息认证";
    }

    @Override
    public void initData() {
        super.initData();
        // A null result means nothing is stored. submitAuth then creates a new IdentityInfo before
        // saving.
        identityInfo = DatabaseManager.getInstance().queryIdentityInfo();
    }

    @Override
    public void showIdentityInfo() {
        super.showIdentityInfo();
        if (identityInfo != null) {
            idCardNo = identityInfo.getIdCardNo();
            // The stored number is shown in etName, the same field submitAuth reads the number
            // from.
            etName.setText(idCardNo);
            idCardFrontUrl = identityInfo.getIdCardFontUrl();
            idCardFrontId = identityInfo.getIdCardFontPic();
            idCardBackUrl = identityInfo.getIdCardBackUrl();
            idCardBackId = identityInfo.getIdCardBackPic();
            idCardHandUrl = identityInfo.getIdCardHandUrl();
            idCardHandId = identityInfo.getIdCardHandPic();
            // A slot is shown as filled only when its stored Pic value is non-empty, and Glide
            // loads that Pic value as the image. The Url values are restored into the fields
            // either way.
            if (!TextUtils.isEmpty(identityInfo.getIdCardFontPic())) {
                llZm.setVisibility(View.GONE);
                Glide.with(mContext).load(identityInfo.getIdCardFontPic()).into(ivZm);
            }
            if (!TextUtils.isEmpty(identityInfo.getIdCardBackPic())) {
                llFm.setVisibility(View.GONE);
                Glide.with(mContext).load(identityInfo.getIdCardBackPic()).into(ivFm);
            }
            if (!TextUtils.isEmpty(identityInfo.getIdCardHandPic())) {
                llSc.setVisibility(View.GONE);
                Glide.with(mContext).load(identityInfo.getIdCardHandPic()).into(ivSc);
            }
        }
    }

    public void submitAuth() {
        // Trimming first means leading or trailing spaces neither fail IdCardValidator nor get
        // saved or posted.
        idCardNo = etName.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请输入身份证号码");
            return;
        }
        if (!IdCardValidator.isValid(idCardNo)) {
            showToast("身份证号码不正确");
            return;
        }
        // The checks run in a fixed order: number first, then the front, back and hand photos. The
        // first failing check shows its toast and returns, so only one message appears per tap.
        // Each photo is judged by its Url field alone.
        if (TextUtils.isEmpty(idCardFrontUrl)) {
            showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(idCardBackUrl)) {
            showToast("请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(idCardHandUrl)) {
            showToast("请上传手持身份证照片");
            return;
        }

        // All seven values are written to local storage before the request, so they persist even
        // if the submission fails. The same write is repeated after a successful response.
        if (identityInfo == null) {
            identityInfo = new IdentityInfo();
        }
        identityInfo.setIdCardNo(idCardNo);
        identityInfo.setIdCardFontUrl(idCardFrontUrl);
        identityInfo.setIdCardFontPic(idCardFrontId);
        identityInfo.setIdCardBackUrl(idCardBackUrl);
        identityInfo.setIdCardBackPic(idCardBackId);

        identityInfo.setIdCardHandUrl(idCardHandUrl);
        identityInfo.setIdCardHandPic(idCardHandId);
        DatabaseManager.getInstance().saveIdentityInfo(identityInfo);

        // All four keys are always present, since the checks above leave none of these values
        // empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("idCardNo", idCardNo);
        params.put("idCardFontUrl", idCardFrontUrl);
        params.put("idCardBackUrl", idCardBackUrl);
        params.put("idCardHandUrl", idCardHandUrl);
        OkHttpUtils
                .post()
                .url(ApiUrls.SUBMIT_AUTH)
                .params(params)
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows a retry prompt and keeps the screen open with the
                        // entered data.
                        showToast("提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            // Saving, setting the result and finishing all depend on the data
                            // state being "1". Other states skip them and leave the screen open.
                            if ("1".equals(commonbase.state)) {
                                showToast(commonbase.getMessage());
                                if (identityInfo == null) {
                                    identityInfo = new IdentityInfo();
                                }
                                identityInfo.setIdCardNo(idCardNo);
                                identityInfo.setIdCardFontUrl(idCardFrontUrl);
                                identityInfo.setIdCardFontPic(idCardFrontId);
                                identityInfo.setIdCardBackUrl(idCardBackUrl);
                                identityInfo.setIdCardBackPic(idCardBackId);

                                identityInfo.setIdCardHandUrl(idCardHandUrl);
                                identityInfo.setIdCardHandPic(idCardHandId);
                                DatabaseManager.getInstance().saveIdentityInfo(identityInfo);

                                Intent intent = new Intent();
                                // The result extras use the same keys and values as the request
                                // parameters.
                                intent.putExtra("idCardNo", idCardNo);
                                intent.putExtra("idCardFontUrl", idCardFrontUrl);
                                intent.putExtra("idCardBackUrl", idCardBackUrl);
                                intent.putExtra("idCardHandUrl", idCardHandUrl);
                                setResult(RESULT_OK, intent);
                                finish();

                            }
                        }

                    }
                });
    }


    // 如果是从相册里面选择图片
    public void uploadPhoto(String path) {
        File file = new File(path);
        final String type = photoType;
        // A missing file returns without a toast or a request.
        if (!file.exists())
            return;
        // The compressed copy is what gets uploaded, at quality 85 and within 3200 by 3200, as the
        // multipart field "image".
        File newFile = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200.0f)
                .setMaxHeight(3200.0f)
                .build()
                .compressToFile(file);
        OkHttpUtils.post()
                .addFile("image", newFile.getName(), newFile)
                .url(ApiUrls.UPLOAD_IMAGE)
                .build()
                .execute(new UpdateCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("图片上传失败，请重试");
                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        if (!response.isSecretOk()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // type holds one value, so at most one of these branches
                                // runs. It is taken when the upload starts, so a slot tapped
                                // during the upload does not receive this result.
                                if ("zm".equals(type)) {
                                    llZm.setVisibility(View.GONE);
                                    // The returned path goes to the Url field, which submitAuth
                                    // checks and posts. The returned URL goes to the Id field and
                                    // is shown in the slot.
                                    idCardFrontUrl = upload.getPath();
                                    idCardFrontId = upload.getUrl();
                                    Glide.with(mContext).load(upload.getUrl()).into(ivZm);
                                }
                                if ("fm".equals(type)) {
                                    llFm.setVisibility(View.GONE);
                                    idCardBackUrl = upload.getPath();
                                    idCardBackId = upload.getUrl();
                                    Glide.with(mContext).load(upload.getUrl()).into(ivFm);
                                }
                                if ("sc".equals(type)) {
                                    llSc.setVisibility(View.GONE);
                                    idCardHandUrl = upload.getPath();
                                    idCardHandId = upload.getUrl();
                                    Glide.with(mContext).load(upload.getUrl()).into(ivSc);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 must match the request code passed to PhotoPicker in onViewClicked.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            // The picker is limited to one photo, so only the first path is used. A null or empty
            // list shows a prompt and nothing is uploaded.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() != 0) {
                uploadPhoto(photos.get(0));
            } else {
                showToast("请选择图片");
            }
        }
    }


    @OnClick({R.id.ll_zm, R.id.iv_zm, R.id.ll_fm, R.id.iv_fm, R.id.ll_sc, R.id.iv_sc, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zm:
            case R.id.ll_zm:
                // photoType is set before the picker opens so that uploadPhoto knows which slot
                // the result belongs to. The placeholder layout and the image share a case, so
                // tapping a filled image picks a replacement.
                photoType = "zm";
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
            case R.id.iv_fm:
            case R.id.ll_fm:
                // Every slot uses the same picker settings and request code 233; only the recorded
                // type differs.
                photoType = "fm";
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
            case R.id.iv_sc:
            case R.id.ll_sc:
                photoType = "sc";
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
            case R.id.btn_next:
                // The button only starts the checks and the submission; all the checks live in
                // submitAuth.
                submitAuth();
                break;

        }
    }
}
