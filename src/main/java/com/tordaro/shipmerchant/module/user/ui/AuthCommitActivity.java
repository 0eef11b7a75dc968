/*
 * Lets the user attach two images, an invoice and a permit, and submit them for authentication.
 * initData loads any stored IdentityInfo, and showIdentityInfo restores its URLs into the two
 * slots. Tapping a slot records its type in currentPhotoType and opens PhotoPicker with request
 * code 233. onActivityResult passes the first chosen path to uploadPhoto, which compresses and
 * posts the image, then stores the returned path and URL in that slot's fields. submitAuth saves
 * the URLs locally and posts the paths; on a state of "1" it returns the URLs to the caller and
 * finishes.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import me.iwf.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class AuthCommitActivity extends BaseActivity {
    @BindView(R.id.iv_kp)
    public ImageView iv_kp;
    @BindView(R.id.ll_kp)
    public LinearLayout ll_kp;
    @BindView(R.id.iv_xk)
    public ImageView iv_xk;
    @BindView(R.id.ll_xk)
    public LinearLayout ll_xk;
    @BindView(R.id.btn_next)
    public Button btnNext;
    /**
     * Read from DatabaseManager in initData. If it is null, nothing was stored, and submitAuth
     * creates a new instance before saving.
     */
    public IdentityInfo identityInfo = null;
    // 当前选图对应的类型："zm" 或 "xk"
    public String currentPhotoType = "";
    /**
     * Display URLs of the two images, filled from the stored IdentityInfo or from Upload.getUrl
     * after an upload. These are the values saved locally and returned in the result Intent.
     */
    public String invoiceUrl = "";
    public String permitUrl = "";
    /**
     * Server paths from Upload.getPath. Only uploadPhoto sets them, and showIdentityInfo does not
     * restore them. These are the values posted by submitAuth.
     */
    public String invoiceId = "";
    public String permitId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_commit;
    }

    @Override
    public void initData() {
        super.initData();
        identityInfo = DatabaseManager.getInstance().queryIdentityInfo();
    }

    @Override
    public void showIdentityInfo() {
        super.showIdentityInfo();
        // The placeholder layout is hidden only for a non-empty URL, so a slot with nothing stored
        // keeps its upload prompt.
        if (identityInfo != null) {
            invoiceUrl = identityInfo.getInvoiceUrl();
            permitUrl = identityInfo.getPermitPic();

            if (!TextUtils.isEmpty(invoiceUrl)) {
                ll_kp.setVisibility(View.GONE);
                Glide.with(mContext).load(invoiceUrl).into(iv_kp);
            }
            if (!TextUtils.isEmpty(permitUrl)) {
                ll_xk.setVisibility(View.GONE);
                Glide.with(mContext).load(permitUrl).into(iv_xk);
            }
        }
    }

    public void submitAuth() {
        // The check passes when any one of the four values is set. A single image is enough to
        // continue, and so are URLs restored from storage with no new upload.
        if (TextUtils.isEmpty(invoiceId) && TextUtils.isEmpty(permitId) && TextUtils.isEmpty(invoiceUrl) && TextUtils.isEmpty(permitUrl)) {
            showToast("请先上传资料");
            return;
        }

        if (identityInfo == null) {
            identityInfo = new IdentityInfo();
        }
        // The local copy is written before the request, so the URLs persist even if the submission
        // never succeeds. It is written again on success.
        identityInfo.setInvoiceUrl(invoiceUrl);
        identityInfo.setPermitPic(permitUrl);
        DatabaseManager.getInstance().saveIdentityInfo(identityInfo);

        HashMap<String, String> params = new HashMap<>();
        // Only non-empty paths are sent. If the URLs were restored from storage and nothing was
        // uploaded in this session, both ids are empty and the request carries no fields.
        if (!TextUtils.isEmpty(invoiceId))
            params.put("invoiceUrl", invoiceId);
        if (!TextUtils.isEmpty(permitId))
            params.put("permitPic", permitId);

        OkHttpUtils
                .post()
                .url(ApiUrls.SUBMIT_AUTH)
                .params(params)
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // Saving, setting the result and finishing all depend on the data state
                        // being "1". Any other state skips them and leaves the screen open.
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            if ("1".equals(commonbase.state)) {
                                showToast(commonbase.getMessage());
                                if (identityInfo == null) {
                                    identityInfo = new IdentityInfo();
                                }
                                identityInfo.setInvoiceUrl(invoiceUrl);
                                identityInfo.setPermitPic(permitUrl);
                                DatabaseManager.getInstance().saveIdentityInfo(identityInfo);

                                Intent intent = new Intent();
                                // The extras carry the display URLs under the same keys that the
                                // request used for the upload paths.
                                intent.putExtra("invoiceUrl", invoiceUrl);
                                intent.putExtra("permitPic", permitUrl);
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
        // A path that no longer exists on disk ends the call with no toast and no request.
        if (!file.exists())
            return;
        final String photoType = currentPhotoType;
        // The compressed copy is uploaded, not the picked file. It uses quality 85 and width and
        // height bounds of 3200.
        File newFile = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200.0f)
                .setMaxHeight(3200.0f)
                .build()
                .compressToFile(file);
        // The image is sent as the multipart field "image", with the compressed file's name.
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
                                // The type is taken when the upload starts, so tapping the other
                                // slot in between does not change which slot the result fills.
                                if ("zm".equals(photoType)) {
                                    ll_kp.setVisibility(View.GONE);
                                    invoiceId = upload.getPath();
                                    invoiceUrl = upload.getUrl();
                                    Glide.with(mContext).load(upload.getUrl()).into(iv_kp);
                                } else if ("xk".equals(photoType)) {
                                    ll_xk.setVisibility(View.GONE);
                                    permitId = upload.getPath();
                                    permitUrl = upload.getUrl();
                                    Glide.with(mContext).load(upload.getUrl()).into(iv_xk);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 must match the request code passed to PhotoPicker in onViewClicked. Results with any other
        // code are ignored.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            // The picker is limited to one photo, so only the first path is used. A null or empty
            // list shows a prompt instead of uploading.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() != 0) {
                uploadPhoto(photos.get(0));
            } else {
                showToast("请选择图片");
            }
        }
    }


    @OnClick({R.id.ll_kp, R.id.iv_kp, R.id.ll_xk, R.id.iv_xk, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_kp:
            case R.id.ll_kp:
                // The type must be set before the picker opens, because uploadPhoto reads it when
                // the result arrives. The placeholder and the image share this case, so tapping
                // either one re-picks this slot.
                currentPhotoType = "zm";
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 233);

                break;
            case R.id.iv_xk:
            case R.id.ll_xk:
                currentPhotoType = "xk";
                // Same picker settings and request code as the invoice slot; only the recorded
                // type differs.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
            case R.id.btn_next:
                submitAuth();
                break;


        }
    }

    @Override
    public CharSequence getTitleText() {
        return "其他资料";
    }
}
