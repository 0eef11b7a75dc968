/*
 * Lets a merchant fill in and submit company verification: text fields plus up to seven uploaded
 * photos (head, three ID card photos, business license, invoice and account permit). An
 * in-progress draft lives in authInfo. It is restored from MMKV as JSON in initAdditional, written
 * back in onPause after collectFormData copies the text fields into it, and drawn onto the views
 * by fillViews. Each photo tap sets pendingImageType through pickImage, the chosen file goes to
 * uploadImage, and the returned URLs are stored in the matching authInfo fields before fillViews
 * redraws. The next button validates the form, posts text and relative image URLs, and on success
 * navigateAfterAuth picks the next screen.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiUrls;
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
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.my.ui.SuccessActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.SFYZEntity;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.utils.assist.RegularExpression;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.HashMap;

import okhttp3.Call;
import app.prefs.PrefStore;
import app.store.DatabaseManager;

public class AuthSfzActivity extends BaseActivity {

    /**
     * Marker with no members and source retention, so it is dropped at compile time; it is placed
     * only on pendingImageType, next to the TYPE_ constants that field takes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {

    }

    /**
     * Photo slot codes: uploadImage switches on these to decide which pair of relative and full
     * URL fields in authInfo receives an upload result, and every click handler below assigns one
     * of them.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ID_FRONT = 1;
    public static final int TYPE_ID_BACK = 2;
    public static final int TYPE_ID_HAND = 3;
    public static final int TYPE_BUSINESS_LICENSE = 4;
    public static final int TYPE_TICKET = 5;
    public static final int TYPE_OPEN_ACCOUNT = 6;

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_bussinessLicense)
    EditText etBussinessLicense;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;

    @BindView(R.id.iv_id_zm)
    ImageView ivIDZm;
    @BindView(R.id.iv_id_fm)
    ImageView ivIDFm;
    @BindView(R.id.iv_id_sc)
    ImageView ivIDSc;

    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_id_zm)
    LinearLayout llIDZm;
    @BindView(R.id.ll_id_fm)
    LinearLayout llIDFm;
    @BindView(R.id.ll_id_sc)
    LinearLayout llIDSc;
    @BindView(R.id.iv_bussiness_img)
    ImageView ivBussinessImg;

    @BindView(R.id.ll_bussiness_img)
    LinearLayout llBussinessImg;
    @BindView(R.id.ll_open_account_img)
    LinearLayout llOpenAccountImg;

    @BindView(R.id.iv_open_account_img)
    ImageView ivOpenAccountImg;

    @BindView(R.id.ll_ticket_img)
    LinearLayout llTicketImg;

    @BindView(R.id.iv_ticket_img)
    ImageView ivTicketImg;

    /**
     * These three are bound as TextView and only read with getText and set with setText, so
     * nothing here relies on them being EditText.
     */
    @BindView(R.id.et_dbrname)
    TextView et_dbrname;
    @BindView(R.id.et_dbrphone)
    TextView et_dbrphone;
    @BindView(R.id.et_dbrIDcard)
    TextView et_dbrIDcard;
    @BindView(R.id.sb_more_info)
    SwitchButton sbMoreInfo;

    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;

    @BindView(R.id.et_tax_department)
    EditText etTaxDepartment;

    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Not bound by ButterKnife and not assigned anywhere in this class.
     */
    public LinearLayout llAuthContainer;
    /**
     * Loaded from the local database in initAdditional; fillViews reads its auth state and remark,
     * and copyFrom merges it into the draft.
     */
    public IdentityInfo identityInfo = null;
    /**
     * Working draft of the whole form, persisted per user name in MMKV; initAdditional guarantees
     * it is non-null after it runs.
     */
    public SFYZEntity authInfo;

    /**
     * Slot that the next picked image belongs to; each click handler writes it and uploadImage
     * copies it into a local when the upload begins.
     */
    @SourceMarker
    public int pendingImageType;

    /**
     * Comes from the "registFlag" intent extra; when true, fillViews hides the remark line
     * whatever the stored auth state.
     */
    public boolean isRegistering = false;

    // Records which image slot is being filled, then opens the picker
    private void pickImage(Retryable retryable) {
        // uploadImage reads pendingImageType when the upload starts, so the slot has to be set
        // before the picker opens.
        retryable.onRetry();

        UploadUtils.openImagePicker(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> arrayList) {
                // An empty result list uploads nothing; only the first picked item's real path is
                // used.
                if (!arrayList.isEmpty()) {
                    uploadImage(arrayList.get(0).getRealPath());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Asks the server for fresh identity info rather than trusting the submit response. Example:
     * state "1", authState "1" and stored role "4" opens ReceiveMainActivity; role "2" opens
     * MainActivity; any other role only shows a toast.
     */
    public void navigateAfterAuth() {
        MerchantApi.getIdentityInfo(new MerchantApi.ResultCallback<IdentityInfo>() {
            @Override
            public void onResponse2(CommonResponse<IdentityInfo> response) {
                IdentityInfo identityInfo = response.getData();
                // A state other than "1" means the request itself was not accepted, and the
                // server's info text is shown instead of navigating.
                if ("1".equalsIgnoreCase(identityInfo.getState())) {
                    if ("1".equals(identityInfo.getAuthState())) {
                        String role = PrefStore.getRole();
                        if ("2".equals(role)) {
                            ActivityNavigator.startActivity(context, MainActivity.class);
                        } else if ("4".equals(role)) {
                            // 接单版
                            ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
                        } else {
                            showToast("非法用户！");
                        }
                    } else {
                        // Auth not yet approved: SuccessActivity is opened with type "1" and this
                        // screen is finished so back does not return to the form.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        ActivityNavigator.startActivityWithExtras(context, SuccessActivity.class, bundle);
                        finish();
                    }
                } else {
                    showToast(identityInfo.getInfo());
                }
            }

            @Override
            public void onError2() {

            }
        });
    }

    /**
     * Redraws the whole form from authInfo and is called again after every upload, so it only
     * shows images for non-empty URLs and never resets a slot to its placeholder.
     */
    public void fillViews() {
        if (authInfo == null) {
            return;
        }
        if (!isRegistering) {
            // Remark handling for auth state "2" or "0". A non-empty server remark is shown as is.
            // With an empty remark, "2" shows the fixed rejection text and "0" hides the line. Any
            // other state leaves tvRemark as it already was.
            if ("2".equals(identityInfo.getAuthState()) || "0".equals(identityInfo.getAuthState())) {
                if (!TextUtils.isEmpty(identityInfo.getRemark())) {
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(identityInfo.getRemark());
                } else {
                    if ("2".equals(identityInfo.getAuthState())) {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("企业认证已驳回！");
                    } else {
                        tvRemark.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        // Each photo slot has a placeholder (camera icon or layout) and an image view; once a URL
        // exists the placeholder is hidden and Glide loads the full URL into the image view.
        if (!TextUtils.isEmpty(authInfo.getImgUrl())) {
            ivCamera.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(authInfo.getImgUrl()).into(ivHead);
        }

        etCompany.setText(authInfo.getMerchantName());
        etIdcard.setText(authInfo.getIdCardNo());
        if (!TextUtils.isEmpty(authInfo.getIdCardFontUrl())) {
            llIDZm.setVisibility(View.GONE);
            ivIDZm.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(authInfo.getIdCardFontUrl()).into(ivIDZm);
        }
        if (!TextUtils.isEmpty(authInfo.getIdCardBackUrl())) {
            llIDFm.setVisibility(View.GONE);
            ivIDFm.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(authInfo.getIdCardBackUrl()).into(ivIDFm);
        }
        if (!TextUtils.isEmpty(authInfo.getIdCardHandUrl())) {
            llIDSc.setVisibility(View.GONE);
            ivIDSc.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(authInfo.getIdCardHandUrl()).into(ivIDSc);
        }
        etBussinessLicense.setText(authInfo.getBussinessLicense());
        if (!TextUtils.isEmpty(authInfo.getBussinessLicenseUrl())) {
            llBussinessImg.setVisibility(View.GONE);
            ivBussinessImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(authInfo.getBussinessLicenseUrl()).into(ivBussinessImg);
        }

        et_dbrname.setText(authInfo.getCommissionAgentName());
        et_dbrIDcard.setText(authInfo.getCommissionAgentCard());
        et_dbrphone.setText(authInfo.getCommissionAgentMobile());
        // The optional block is filled only when the switch is on; its views keep their old
        // contents when it is off, and they are only hidden.
        sbMoreInfo.setChecked(authInfo.isOtherResourceSwitch());
        if (authInfo.isOtherResourceSwitch()) {
            llMoreInfo.setVisibility(View.VISIBLE);
            etTaxDepartment.setText(authInfo.getTaxDepartment());
            if (!TextUtils.isEmpty(authInfo.getInvoiceUrl())) {
                llTicketImg.setVisibility(View.GONE);
                ivTicketImg.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(this).load(authInfo.getInvoiceUrl()).into(ivTicketImg);
            }
            if (!TextUtils.isEmpty(authInfo.getPermitPic())) {
                llOpenAccountImg.setVisibility(View.GONE);
                ivOpenAccountImg.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(this).load(authInfo.getPermitPic()).into(ivOpenAccountImg);
            }
        } else {
            llMoreInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Copies trimmed text and the switch state back into authInfo; image URLs are not touched here
     * because uploadImage writes them straight into authInfo.
     */
    public final void collectFormData() {
        authInfo.setMerchantName(etCompany.getText().toString().trim());
        authInfo.setIdCardNo(etIdcard.getText().toString().trim());
        authInfo.setBussinessLicense(etBussinessLicense.getText().toString().trim());
        authInfo.setTaxDepartment(etTaxDepartment.getText().toString().trim());
        authInfo.setCommissionAgentName(et_dbrname.getText().toString().trim());
        authInfo.setCommissionAgentCard(et_dbrIDcard.getText().toString().trim());
        authInfo.setCommissionAgentMobile(et_dbrphone.getText().toString().trim());
        authInfo.setOtherResourceSwitch(sbMoreInfo.isChecked());
    }

    public void uploadImage(String path) {
        // Captured once so the response fills the slot chosen for this upload even if another tap
        // changes pendingImageType while the request is still in flight.
        final int type = pendingImageType;
        UploadUtils.uploadFile(path, new UpdateCallback<CommonResponse<Upload>>(AuthSfzActivity.this) {

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                // The result is applied only when isSecretOk returns false and data is present;
                // otherwise the response is ignored with no message.
                if (!response.isSecretOk()) {
                    Upload upload = response.getData();
                    if (upload != null) {
                        // The relative URL is what onViewClicked sends to the server, and the full
                        // URL is what fillViews loads for display, so both must be set together.
                        // Example: type 2 sets the back ID card pair, then fillViews hides llIDFm
                        // and shows ivIDFm.
                        String imgRelativeUrl = upload.getImgFileUrl();
                        String imgUrl = upload.getImgUrl();
                        switch (type) {
                            case TYPE_HEAD:
                                authInfo.setImgRelativeUrl(imgRelativeUrl);
                                authInfo.setImgUrl(imgUrl);
                                break;
                            case TYPE_ID_FRONT:
                                authInfo.setIdCardFontRelativeUrl(imgRelativeUrl);
                                authInfo.setIdCardFontUrl(imgUrl);
                                break;
                            case TYPE_ID_BACK:
                                authInfo.setIdCardBackRelativeUrl(imgRelativeUrl);
                                authInfo.setIdCardBackUrl(imgUrl);
                                break;
                            case TYPE_ID_HAND:
                                authInfo.setIdCardHandRelativeUrl(imgRelativeUrl);
                                authInfo.setIdCardHandUrl(imgUrl);
                                break;
                            case TYPE_BUSINESS_LICENSE:
                                authInfo.setBussinessLicenseRelativeUrl(imgRelativeUrl);
                                authInfo.setBussinessLicenseUrl(imgUrl);
                                break;
                            case TYPE_TICKET:
                                authInfo.setInvoiceRelativeUrl(imgRelativeUrl);
                                authInfo.setInvoiceUrl(imgUrl);
                                break;
                            case TYPE_OPEN_ACCOUNT:
                                authInfo.setPermitRelativePicUrl(imgRelativeUrl);
                                authInfo.setPermitPic(imgUrl);
                                break;
                        }
                        AuthSfzActivity.this.fillViews();
                    }
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("图片上传失败，请重试");
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_sfz;
    }

    @Override
    public void initAdditional() {
        // Restore order matters: identityInfo is loaded first, then the JSON draft saved under
        // "USER_AUTH_INFO" plus the user name, and copyFrom runs last on whichever entity
        // resulted, restored or new.
        super.initAdditional();
        identityInfo = DatabaseManager.getInstance().queryIdentityInfo();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("registFlag")) {
            isRegistering = getIntent().getExtras().getBoolean("registFlag", false);
        }
        String json = MMKV.defaultMMKV().decodeString("USER_AUTH_INFO" + PrefStore.getUserName());
        if (!TextUtils.isEmpty(json)) {
            authInfo = new Gson().fromJson(json, SFYZEntity.class);
        }
        // Covers both a missing draft and JSON that Gson parses to null, so authInfo is never null
        // after this point.
        if (authInfo == null) {
            authInfo = new SFYZEntity();
        }
        authInfo.copyFrom(identityInfo);
    }

    @Override
    public CharSequence getTitleText() {
        return "企业信息认证";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Toggling the switch only shows or hides the optional block; the value reaches authInfo
        // through collectFormData in onPause.
        sbMoreInfo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean b) {
                if (b) {
                    llMoreInfo.setVisibility(View.VISIBLE);
                } else {
                    llMoreInfo.setVisibility(View.GONE);
                }
            }

        });
        // First fill of the form with the restored draft; the switch listener is attached before
        // it, so setChecked inside fillViews also updates the block's visibility through it.
        fillViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated views and the OnClick handlers to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        // Saving on every pause keeps typed text and uploaded URLs across leaving and returning;
        // the key matches the one initAdditional reads, so drafts are kept per user name.
        collectFormData();
        String json = new Gson().toJson(authInfo);
        MMKV.defaultMMKV().encode("USER_AUTH_INFO" + PrefStore.getUserName(), json);
        super.onPause();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Validation order: head photo, company name, ID number via IdCardValidator, credit code
        // present and matching RegularExpression, business license photo; the first failure shows
        // a toast and returns with nothing sent.
        HashMap<String, String> parms = new HashMap<>();
        if (TextUtils.isEmpty(authInfo.getImgRelativeUrl())) {
            showToast("请上传头像");
            return;
        }
        String merchantName = etCompany.getText().toString().trim();
        if (TextUtils.isEmpty(merchantName)) {
            showToast("请输入公司名称");
            return;
        }
        parms.put("merchantName", merchantName);
        if (!TextUtils.isEmpty(authInfo.getImgRelativeUrl())) {
            parms.put("imgRelativeUrl", authInfo.getImgRelativeUrl());
        }

        String idCardNo = etIdcard.getText().toString().trim();
        if (!IdCardValidator.isValid(idCardNo)) {
            showToast("身份证号码不正确");
            return;
        }
        parms.put("idCardNo", idCardNo);
        // The three ID card photos are optional; each is sent only if uploaded, and the parameter
        // names carry the relative URL even though they end in Url.
        if (!TextUtils.isEmpty(authInfo.getIdCardFontRelativeUrl())) {
            parms.put("idCardFontUrl", authInfo.getIdCardFontRelativeUrl());
        }
        if (!TextUtils.isEmpty(authInfo.getIdCardBackRelativeUrl())) {
            parms.put("idCardBackUrl", authInfo.getIdCardBackRelativeUrl());
        }
        if (!TextUtils.isEmpty(authInfo.getIdCardHandRelativeUrl())) {
            parms.put("idCardHandUrl", authInfo.getIdCardHandRelativeUrl());
        }
        String bussinessLicense = etBussinessLicense.getText().toString().trim();
        if (TextUtils.isEmpty(bussinessLicense)) {
            showToast("请输入社会信用代码");
            return;
        }
        if (!RegularExpression.isYingyezhizhao(bussinessLicense)) {
            showToast("社会信用代码格式不正确");
            return;
        }
        // The presence check uses the full license URL, but the parameter sent below is the
        // relative one, which uploadImage sets at the same time.
        if (TextUtils.isEmpty(authInfo.getBussinessLicenseUrl())) {
            showToast("请上传营业执照照片");
            return;
        }
        parms.put("bussinessLicense", bussinessLicense);
        if (!TextUtils.isEmpty(authInfo.getBussinessLicenseRelativeUrl())) {
            parms.put("bussinessLicenseUrl", authInfo.getBussinessLicenseRelativeUrl());
        }
        // Agent fields and the invoice and permit photos are optional; an empty value omits its
        // key from the request.
        String commissionAgentName = et_dbrname.getText().toString().trim();
        if (!TextUtils.isEmpty(commissionAgentName)) {
            parms.put("commissionAgentName", commissionAgentName);
        }

        String commissionAgentMobile = et_dbrphone.getText().toString().trim();
        if (!TextUtils.isEmpty(commissionAgentMobile)) {
            parms.put("commissionAgentMobile", commissionAgentMobile);
        }
        String commissionAgentCard = et_dbrIDcard.getText().toString().trim();
        if (!TextUtils.isEmpty(commissionAgentCard)) {
            parms.put("commissionAgentCard", commissionAgentCard);
        }

        if (!TextUtils.isEmpty(authInfo.getInvoiceRelativeUrl())) {
            parms.put("invoiceUrl", authInfo.getInvoiceRelativeUrl());
        }
        if (!TextUtils.isEmpty(authInfo.getPermitRelativePicUrl())) {
            parms.put("permitPic", authInfo.getPermitRelativePicUrl());
        }
        PostFormBuilder post = OkHttpUtils.post().url(ApiUrls.submitIdentityInfoUrl);
        // Common parameters are merged into the map by CommonParams before posting as a form.
        post.params(CommonParams.addCommonParams(parms)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(AuthSfzActivity.this) {

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // As in uploadImage, data is read only when isSecretOk returns false; state "1"
                // hands off to navigateAfterAuth, any other state shows the server's info text.
                if (!response.isSecretOk()) {
                    Commonbase commonbase = response.getData();
                    if ("1".equals(commonbase.state)) {
                        navigateAfterAuth();
                    } else {
                        showToast(commonbase.info);
                    }
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Every photo slot has two tap targets, the image view and its placeholder layout, since
     * fillViews shows only one of them at a time; both targets set the same TYPE_ code.
     */
    @OnClick(R.id.iv_head)
    public void oniv_headClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_HEAD;
            }
        });
    }

    @OnClick(R.id.iv_bussiness_img)
    public void oniv_bussiness_imgClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_BUSINESS_LICENSE;
            }
        });
    }

    @OnClick(R.id.iv_ticket_img)
    public void oniv_ticket_imgClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_TICKET;
            }
        });
    }

    @OnClick(R.id.iv_open_account_img)
    public void oniv_open_account_imgClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_OPEN_ACCOUNT;
            }
        });
    }

    @OnClick(R.id.iv_id_zm)
    public void oniv_id_zmClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_ID_FRONT;
            }
        });
    }

    @OnClick(R.id.iv_id_fm)
    public void oniv_id_fmClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_ID_BACK;
            }
        });
    }

    @OnClick(R.id.iv_id_sc)
    public void oniv_id_scClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_ID_HAND;
            }
        });
    }

    /**
     * Placeholder counterpart of the head image handler above, with the same slot code.
     */
    @OnClick(R.id.ll_head)
    public void onll_headClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_HEAD;
            }
        });
    }

    @OnClick(R.id.ll_bussiness_img)
    public void onll_bussiness_imgClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_BUSINESS_LICENSE;
            }
        });
    }

    @OnClick(R.id.ll_ticket_img)
    public void onll_ticket_imgClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_TICKET;
            }
        });
    }

    @OnClick(R.id.ll_open_account_img)
    public void onll_open_account_imgClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_OPEN_ACCOUNT;
            }
        });
    }

    /**
     * Tapping the front ID placeholder routes its upload into the front ID card URL pair.
     */
    @OnClick(R.id.ll_id_zm)
    public void onll_id_zmClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_ID_FRONT;
            }
        });
    }

    @OnClick(R.id.ll_id_fm)
    public void onll_id_fmClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_ID_BACK;
            }
        });

    }

    /**
     * Hand-held ID photo placeholder; fills the same slot as the iv_id_sc handler.
     */
    @OnClick(R.id.ll_id_sc)
    public void onll_id_scClicked() {
        pickImage(new Retryable() {
            @Override
            public void onRetry() {
                pendingImageType = TYPE_ID_HAND;
            }
        });
    }
}
