/*
 * Runs the identity-verification form for a merchant account. The form takes a nickname, a real
 * name, an ID number and three ID photos (front, back and hand-held), each uploaded on its own.
 * initAdditional restores a draft SFYZEntity from MMKV under a per-user key and overlays the
 * stored IdentityInfo; fillForm shows it, and onPause writes it back. Tapping a photo slot sets
 * imageType through pickImageWithPermission, and uploadImage stores the returned URLs for that
 * slot. submitIdcard validates the form and posts the relative photo paths; on success,
 * checkIdentityAndNavigate routes by auth state and role.
 */
package com.tordaro.shipmerchant.module.user.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import api.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.ui.Retryable;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.IdCardValidator;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.my.ui.SuccessActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.SFYZEntity;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import com.hjq.permissions.OnPermissionCallback;

import app.prefs.PrefStore;

import app.store.DatabaseManager;

public class AddUserIDcardActivity extends BaseActivity {

    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.et_nc)
    EditText etNc;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    /**
     * The slot the next upload belongs to: "zm" (front), "fm" (back) or "sc" (hand-held), as
     * uploadImage maps them. It stays empty until a slot is tapped.
     */
    public String imageType = "";
    /**
     * Working copy of the form, shared by draft storage, upload callbacks and submission. It holds
     * the absolute photo URLs, used for display and the completeness checks, and the relative
     * ones, which are what gets submitted.
     */
    public SFYZEntity authEntity;
    public String reserved1 = "";
    public String reserved2 = "";
    public String reserved3 = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_user_idcard;
    }

    @Override
    public CharSequence getTitleText() {
        return "身份认证";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // The draft is loaded first and copyFrom is applied afterwards, so the database record is
        // copied onto either the restored draft or a fresh entity.
        IdentityInfo identityInfo = DatabaseManager.getInstance().queryIdentityInfo();

        String userName = PrefStore.getUserName();
        // The key includes the user name, so each account on the device keeps its own draft.
        // onPause writes under the same key.
        String key = "USER_AUTH_INFO" + userName;
        String draftJson = MMKV.defaultMMKV().decodeString(key);
        if (!TextUtils.isEmpty(draftJson)) {
            authEntity = new Gson().fromJson(draftJson, SFYZEntity.class);
        }

        // If there is no draft, or Gson yields null, a fresh entity is used, so every later use of
        // authEntity can dereference it without a check.
        if (this.authEntity == null) {
            this.authEntity = new SFYZEntity();
        }

        this.authEntity.copyFrom(identityInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        // 保存
        authEntity.setMerchantName(etNc.getText().toString().trim());
        authEntity.setName(etName.getText().toString().trim());
        authEntity.setIdCardNo(etIdcard.getText().toString().trim());
        Gson gson = new Gson();
        String info = gson.toJson(authEntity);
        String userName = PrefStore.getUserName();
        String key = "USER_AUTH_INFO" + userName;
        MMKV.defaultMMKV().encode(key, info);
        super.onPause();
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        // fillForm writes into the bound views and reads the authEntity that initAdditional
        // prepared.
        fillForm();
    }

    /**
     * The placeholder layout and the image of a slot both open the same picker, so a slot stays
     * tappable after its photo replaces the placeholder. The Retryable only tags which slot was
     * tapped.
     */
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        pickImageWithPermission(new Retryable() {
            @Override
            public void onRetry() {
                imageType = "zm";
            }
        });
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        pickImageWithPermission(new Retryable() {
            @Override
            public void onRetry() {
                imageType = "zm";
            }
        });
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        pickImageWithPermission(new Retryable() {
            @Override
            public void onRetry() {
                imageType = "fm";
            }
        });
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        pickImageWithPermission(new Retryable() {
            @Override
            public void onRetry() {
                imageType = "fm";
            }
        });
    }

    @OnClick(R.id.iv_sc)
    public void oniv_scClicked() {
        pickImageWithPermission(new Retryable() {
            @Override
            public void onRetry() {
                imageType = "sc";
            }
        });
    }

    @OnClick(R.id.ll_sc)
    public void onll_scClicked() {
        pickImageWithPermission(new Retryable() {
            @Override
            public void onRetry() {
                imageType = "sc";
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextClicked() {
        submitIdcard();
    }

    /**
     * Checks run in this order: nickname, name, ID number, ID format, then the front, back and
     * hand-held photos. The first failure shows a toast and stops. Photos are checked by their
     * absolute URL but submitted by their relative path; uploadImage always sets the two together.
     */
    public void submitIdcard() {
        String name = etName.getText().toString().trim();
        String idcard = etIdcard.getText().toString().trim();
        String nc = etNc.getText().toString().trim();
        if (TextUtils.isEmpty(nc)) {
            showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            showToast("请输入身份证号码");
            return;
        }

        if (!IdCardValidator.isValid(idcard)) {
            showToast("身份证号码不正确");
            return;
        }

        if (TextUtils.isEmpty(authEntity.getIdCardFontUrl())) {
            showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(authEntity.getIdCardBackUrl())) {
            showToast("请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(authEntity.getIdCardHandUrl())) {
            showToast("请上传手持身份证照片");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idCardNo", idcard);

        // 身份证正面照片相对路径
        params.put("idCardFontUrl", authEntity.getIdCardFontRelativeUrl());
        // 身份证反面照片相对路径
        params.put("idCardBackUrl", authEntity.getIdCardBackRelativeUrl());
        // 手持身份证照片相对路径
        params.put("idCardHandUrl", authEntity.getIdCardHandRelativeUrl());
        // 昵称
        params.put("merchantName", nc);
        // Only data whose state is "1" moves on to checkIdentityAndNavigate. Other data shows its
        // info text, and null data ends without feedback.
        OkHttpUtils.post()
                .url(ApiUrls.submitIdentityInfoUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // When isSecretOk is true, the callback ends here with no toast and no
                        // navigation.
                        if (response.isSecretOk()) {
                            return;
                        }

                        Commonbase commonbase = response.getData();
                        if (commonbase == null || !"1".equals(commonbase.state)) {
                            if (commonbase != null) {
                                showToast(commonbase.getInfo());
                            }
                            return;
                        }

                        checkIdentityAndNavigate();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }


    /**
     * Re-reads the identity record after submission. A state other than "1" (compared ignoring
     * case) shows the server's info text. With authState "1", the role picks the home screen: "2"
     * opens MainActivity, "4" opens ReceiveMainActivity, and any other role only shows a toast.
     * Any other authState opens SuccessActivity with type "1" and finishes this screen, the only
     * branch that calls finish.
     */
    public void checkIdentityAndNavigate() {
        MerchantApi.getIdentityInfo(new MerchantApi.ResultCallback<IdentityInfo>() {
            @Override
            public void onError2() {

            }

            @Override
            public void onResponse2(CommonResponse<IdentityInfo> response) {
                IdentityInfo identityInfo = response.getData();
                if (!"1".equalsIgnoreCase(identityInfo.getState())) {
                    showToast(identityInfo.getInfo());
                    return;
                }

                if ("1".equals(identityInfo.getAuthState())) {
                    String role = PrefStore.getRole();
                    if ("2".equals(role)) {
                        ActivityNavigator.startActivity(context, MainActivity.class);
                        return;
                    }

                    if ("4".equals(role)) {
                        ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
                        return;
                    }

                    showToast("非法用户！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    ActivityNavigator.startActivityWithBundle(context, SuccessActivity.class, bundle);
                    finish();
                }
            }
        });
    }

    /**
     * Pushes authEntity into the views. The three text fields are always overwritten. Each slot
     * with an absolute URL swaps its placeholder for the image loaded by Glide; slots without a
     * URL are not touched, so a photo already shown is not reverted here.
     */
    public void fillForm() {
        if (authEntity == null) {
            return;
        }

        etNc.setText(authEntity.getMerchantName());
        etName.setText(authEntity.getName());
        etIdcard.setText(authEntity.getIdCardNo());

        if (!TextUtils.isEmpty(authEntity.getIdCardFontUrl())) {
            llZm.setVisibility(View.GONE);
            ivZm.setVisibility(View.VISIBLE);
            Glide.with(this).load(authEntity.getIdCardFontUrl()).into(ivZm);
        }
        if (!TextUtils.isEmpty(authEntity.getIdCardBackUrl())) {
            llFm.setVisibility(View.GONE);
            ivFm.setVisibility(View.VISIBLE);
            Glide.with(this).load(authEntity.getIdCardBackUrl()).into(ivFm);
        }
        if (!TextUtils.isEmpty(authEntity.getIdCardHandUrl())) {
            llSc.setVisibility(View.GONE);
            ivSc.setVisibility(View.VISIBLE);
            Glide.with(this).load(authEntity.getIdCardHandUrl()).into(ivSc);
        }
    }

    /**
     * Static accessor the upload callback uses to reach the activity's authEntity. It returns the
     * field itself, so setters called on the result change this screen's state.
     */
    public static SFYZEntity getAuthEntity(AddUserIDcardActivity generator) {
        return generator.authEntity;
    }

    /**
     * Asks for image permission before picking. Only a full grant opens the picker; a partial
     * grant does nothing, and a denial shows the gallery permission explanation.
     */
    public final void pickImageWithPermission(final Retryable retryable) {
        SystemIntentUtils.requestImagePermission(context, new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }

                // imageType is set before the picker opens; uploadImage captures it when the upload
                // starts, so tapping another slot meanwhile does not redirect the result.
                retryable.onRetry();
                UploadUtils.pickImage(AddUserIDcardActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first picked item is uploaded, by its real file path. An empty
                        // result uploads nothing.
                        if (!result.isEmpty()) {
                            uploadImage(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                showToast(SystemIntentUtils.getGalleryPermissionDesc(context));
            }
        });
    }

    /**
     * Uploads one file. On success it stores the relative and absolute URLs as a pair for the
     * captured slot type, then refreshes the form. An empty or unknown type stores nothing but
     * still refreshes. Failure shows a retry toast and leaves the slot unchanged.
     */
    public void uploadImage(String imagePath) {
        final String type = imageType;
        UploadUtils.uploadFile(imagePath, new UpdateCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (response.isSecretOk()) {
                    return;
                }

                Upload getQiNiuToken = response.getData();
                if (getQiNiuToken == null) {
                    return;
                }

                String relativeUrl = getQiNiuToken.getImgFileUrl();
                String absoluteUrl = getQiNiuToken.getImgUrl();
                if ("zm".equals(type)) {
                    // 身份证正面照片相对路径
                    getAuthEntity(AddUserIDcardActivity.this).setIdCardFontRelativeUrl(relativeUrl);
                    // 身份证正面照片完整路径
                    getAuthEntity(AddUserIDcardActivity.this).setIdCardFontUrl(absoluteUrl);
                }
                if ("fm".equals(type)) {
                    // 身份证反面照片相对路径
                    getAuthEntity(AddUserIDcardActivity.this).setIdCardBackRelativeUrl(relativeUrl);
                    // 身份证反面照片完整路径
                    getAuthEntity(AddUserIDcardActivity.this).setIdCardBackUrl(absoluteUrl);
                }
                if ("sc".equals(type)) {
                    // 手持身份证照片相对路径
                    getAuthEntity(AddUserIDcardActivity.this).setIdCardHandRelativeUrl(relativeUrl);
                    // 手持身份证照片完整路径
                    getAuthEntity(AddUserIDcardActivity.this).setIdCardHandUrl(absoluteUrl);
                }
                // fillForm also rewrites the three text fields from authEntity, which holds them
                // as they were at the last onPause.
                fillForm();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("图片上传失败，请重试");
            }
        });
    }
}
