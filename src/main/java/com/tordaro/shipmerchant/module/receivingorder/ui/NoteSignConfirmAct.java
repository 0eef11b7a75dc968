/*
 * Shows the fee breakdown for signing off a waybill and collects the load and unload certificate
 * images needed before sign-off. Intent extras supply the order, the pre-receive amounts and
 * display strings, and initToolbar renders them, asks for location permission and wires the image
 * clicks. Certificates are kept in parallel URL and name lists; every upload or deletion posts the
 * whole list for one type to the server and then reloads both lists from it, as does every
 * onResume. A one-shot location fix fills longitude and latitude, which goNextStep forwards with
 * the receipt URL and remark to either SignMonthCodeAct or WithdrawCodeAct.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import permission.ui.PermissionRequestCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.my.ui.WithdrawCodeAct;
import com.tordaro.shipmerchant.module.receivingorder.entity.NoteSignUrlBean;
import com.tordaro.shipmerchant.module.receivingorder.entity.PreReciverData;
import com.tordaro.shipmerchant.module.receivingorder.entity.SignCodeSerializableHasMap;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NoteSignBean;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import api.ApiUrls;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class NoteSignConfirmAct extends BaseActivity {

    public final int maxCount = 256;
    public OrderDetail order;
    /**
     * Read from the "sf" extra and shown in tvFee with every ".00" removed; unit below comes from
     * "ss" and is shown in the same way.
     */
    public String fee;
    public String unit;
    public String bankName;
    /**
     * Both coordinates stay empty strings until the location listener gets a fix with error code
     * 0, and goNextStep forwards them as they are, so an empty value can reach the next screen.
     */
    public String longitude = "";                         //经度
    public String latitude = "";                         //纬度
    public String isMonthly;
    /**
     * Set to "4" or "5" just before pickImage; uploadImage reads it when the upload response
     * arrives to choose the lists: "5" selects the unload lists, and any other value selects the
     * load lists.
     */
    public String imageType = "";
    /**
     * Copied from preReciverData's relative URL in initToolbar and passed on unchanged by
     * goNextStep.
     */
    public String receiptUrl = "";
    public String remark = "";
    public PreReciverData preReciverData = null;

    /**
     * Reused on every confirm tap: goNextStep refills params and attaches it here before putting
     * this object in the extras.
     */
    public SignCodeSerializableHasMap signCodeData = new SignCodeSerializableHasMap();
    public HashMap<String, String> params = new HashMap<String, String>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_name)
    TextView mTvBankName;
    @BindView(R.id.rl_pre_oil_fee)
    RelativeLayout rlPreOilFee;
    @BindView(R.id.tv_add_oil_fee)
    TextView tvAddOilFee;
    @BindView(R.id.rl_oil_fee)
    RelativeLayout rlOilFee;
    @BindView(R.id.tv_did_add_oil_fee)
    TextView tvDidAddOilFee;
    @BindView(R.id.tv_ml_fee)
    TextView tvMlFee;
    @BindView(R.id.tv_kq_fee)
    TextView tvKqFee;
    @BindView(R.id.tv_yf_fee_title)
    TextView rlYfFeeTitle;
    @BindView(R.id.tv_yf_fee)
    TextView tvYfFee;
    @BindView(R.id.rl_dispatch)
    RelativeLayout rlDispatch;
    @BindView(R.id.tv_dispatch)
    TextView tvDispatch;
    @BindView(R.id.rl_infoActual)
    RelativeLayout rlInfoActual;
    @BindView(R.id.infoActual)
    TextView tvInfoActual;
    @BindView(R.id.freezePremium)
    TextView tvFreezePremium;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.org_freight)
    TextView tvOrgFreight;
    @BindView(R.id.rl_owner_tax)
    RelativeLayout rlOwnerTax;
    @BindView(R.id.tv_owner_tax)
    TextView tvOwnerTax;
    @BindView(R.id.tv_pay_freight_title)
    TextView tvPayFreightTitle;
    @BindView(R.id.payFreight)
    TextView tvPayFreight;
    @BindView(R.id.tv_pay_freight_noTax_title)
    TextView tvPayFreightNoTaxTitle;
    @BindView(R.id.tv_yf_money_title)
    TextView tvYfMoneyTitle;
    @BindView(R.id.tv_yf_money)
    TextView tvYfMoney;
    @BindView(R.id.ll_pre_pay)
    LinearLayout llPrePay;
    @BindView(R.id.tv_prepay)
    TextView tvPrePay;
    @BindView(R.id.tv_pre_pay_no_tax)
    TextView tvPrePayNoTax;
    @BindView(R.id.finalPayment)
    TextView tvFinalPayment;
    @BindView(R.id.tv_yfk_fee)
    TextView tvYfkFee;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.cv_sdpz)
    CardView cvSdpz;
    @BindView(R.id.cv_zhpz)
    CardView cvZhpz;
    @BindView(R.id.cv_sdbz)
    CardView cvSdbz;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.mTvXhText)
    TextView mTvXhText;
    @BindView(R.id.iv_zh)
    ImageView ivZh;
    @BindView(R.id.mTvZhText)
    TextView mTvZhText;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    @BindView(R.id.tv_zhreupload)
    TextView tvZhreupload;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.cv1)
    CardView cv1;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_ship_name)
    TextView tv_shipname;

    /**
     * URL and name lists run in parallel: URLs feed the thumbnail and preview screen, names are
     * joined and posted by saveSignImages, and removals delete one index from both lists.
     */
    public List<String> loadCertUrls = new ArrayList<>();
    public List<String> unloadCertUrls = new ArrayList<>();
    public List<String> loadCertNames = new ArrayList<>();
    public List<String> unloadCertNames = new ArrayList<>();

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                }
            }
        }
    };

    public AMapLocationClientOption locationOption = null;

    @Override
    public CharSequence getTitleText() {
        return "运单签收";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_note_sign_confirm;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // The other extras are read only when "order" is present; without it every field here
        // keeps its default.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("order")) {
            order = (OrderDetail) getIntent().getExtras().getSerializable("order");
            preReciverData = (PreReciverData) getIntent().getExtras().getSerializable("preReciverData");
            fee = getIntent().getExtras().getString("sf");
            unit = getIntent().getExtras().getString("ss");
            bankName = getIntent().getExtras().getString("bankName");
            isMonthly = getIntent().getExtras().getString("isMonthly");
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initToolbar() {
        super.initToolbar();
        if (preReciverData != null) {
            // replaceAll takes a regex and drops each literal ".00", so "120.00" shows as "120"
            // while "120.50" stays unchanged; the same trimming is used for most amounts below.
            tvFee.setText(fee.replaceAll("\\.00", ""));
            tvUnit.setText(unit.replaceAll("\\.00", ""));
            fee.substring(fee.length() - 1);
            mTvBankName.setText(bankName);
            if (TextUtils.isEmpty(order.getCarrierCompnayName())) {
                tv_shipname.setText(order.getShipName());
            } else {
                tv_shipname.setText(order.getShipName() + "(" + order.getCarrierCompnayName() + ")");
            }
            // This local unit shadows the field; it is the currency suffix derived from isMonthly
            // and is appended to the amounts that follow.
            String unit = UnicodeStringUtils.getCurrencyUnit(isMonthly);
            tvYfFee.setText(preReciverData.getTotalFrieght().replaceAll("\\.00", "") + unit);
            tvKqFee.setText(preReciverData.getWeightLossFreight().replaceAll("\\.00", "") + unit);
            // Oil state "4" hides the pre-oil row and shows the order's oil cost as a deduction,
            // e.g. "-300元"; any other state shows the pre-receive oil cost in the pre-oil row and
            // uses the other total title.
            if ("4".equals(preReciverData.getOilState())) {
                rlPreOilFee.setVisibility(View.GONE);
                rlYfFeeTitle.setText("应付运费合计");
                rlOilFee.setVisibility(View.VISIBLE);
                tvDidAddOilFee.setText("-" + order.getOilCost() + "元");
            } else {
                rlPreOilFee.setVisibility(View.VISIBLE);
                rlYfFeeTitle.setText("应付运费合计(含应付增值费)");
                rlOilFee.setVisibility(View.GONE);
                tvAddOilFee.setText(preReciverData.getOilCost() + unit);
            }
            try {
                // The pre-pay row appears only for a non-empty, non-zero amount: "0.00" parses to
                // 0 and hides the row, and a null or unparsable value throws into the catch, which
                // also hides it.
                if (!"".equals(preReciverData.getPreparePay()) && Double.valueOf(preReciverData.getPreparePay()) != 0) {
                    llPrePay.setVisibility(View.VISIBLE);
                    tvPrePay.setText("-" + preReciverData.getPreparePay().replaceAll("\\.00", "") + "元");
                    tvPrePayNoTax.setText("-" + preReciverData.getPreparePayNotTax().replaceAll("\\.00", "") + "元");
                } else {
                    llPrePay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                llPrePay.setVisibility(View.GONE);
            }
            tvYfkFee.setText(preReciverData.getPayFreight().replaceAll("\\.00", "") + unit);
            tvYfMoney.setText(preReciverData.getPayFreight().replaceAll("\\.00", "") + unit);
            tvOrgFreight.setText(preReciverData.getOrgFreight().replaceAll("\\.00", "") + unit);
            // sourceMode decides which optional rows stay visible: "1" keeps the dispatch row, "3"
            // keeps the info row and switches the payment titles, and "4" keeps the owner tax row;
            // each non-matching row is set to GONE.
            if (preReciverData.getSourceMode().equals("1")) {
                tvDispatch.setText(preReciverData.getDispatchActual().replaceAll("\\.00", "") + unit);
            } else {
                rlDispatch.setVisibility(View.GONE);
            }
            if (preReciverData.getSourceMode().equals("3")) {
                tvInfoActual.setText(preReciverData.getInfoActual().replaceAll("\\.00", "") + unit);
            } else {
                rlInfoActual.setVisibility(View.GONE);
            }
            tvFreezePremium.setText(preReciverData.getFreezePremium().replaceAll("\\.00", "") + unit);
            // The price suffix is a fixed label when the order's freight type is "2"; otherwise it
            // is the order's unit name, e.g. "35" + unit + "/" + unit name.
            tvPrice.setText(preReciverData.getPrice().replaceAll("\\.00", "") + unit + "/" + ("2".equals(order.getFreightType()) ? "船" : order.getUnitName()));
            if (preReciverData.getSourceMode().equals("3")) {
                tvPayFreightTitle.setText("付款金额(含代征税费)");
                tvPayFreightNoTaxTitle.setText("付款金额(不含代征税费)");
            } else {
                tvPayFreightTitle.setText("付款金额(含服务费)");
                tvPayFreightNoTaxTitle.setText("付款金额(不含服务费)");
            }
            if (preReciverData.getSourceMode().equals("4")) {
                tvOwnerTax.setText(preReciverData.getDriverTax() + unit);
            } else {
                rlOwnerTax.setVisibility(View.GONE);
            }
            tvPayFreight.setText(preReciverData.getPayFreight().replaceAll("\\.00", "") + unit);
            tvFinalPayment.setText(preReciverData.getFinalPayment().replaceAll("\\.00", "") + unit);
            receiptUrl = preReciverData.getRelativeUrl();
        }
        // Runs every time, even when preReciverData is null, so location is requested whether or
        // not the amounts were filled in.
        checkLocationPermission();

        // Clicks on the container and on its image are merged into one handler: with no load
        // certificates it opens the picker for type "4", otherwise it opens the preview with type
        // "4" and page "2", the values that onMessageEvent checks to pick the lists.
        RxView.clicks(findViewById(R.id.ll_zh)).mergeWith(RxView.clicks(findViewById(R.id.iv_zh))).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit Event) throws Throwable {

                if (loadCertUrls == null || loadCertUrls.size() < 1) {
                    imageType = "4";
                    pickImage();
                } else {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    if (loadCertUrls != null) {
                        for (int i = 0; i < loadCertUrls.size(); i++) {
                            ImageInfo item = new ImageInfo();
                            item.setThumbnailUrl(loadCertUrls.get(i));
                            item.setBigImageUrl(loadCertUrls.get(i));
                            imageInfo.add(item);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                    bundle.putString("type", "4");
                    bundle.putString("page", "2");
                    ActivityNavigator.startActivity(context, ImagePreviewActivity.class, bundle);
                }

            }
        });
        // Reupload always opens the picker, and the uploaded image is appended to the load lists
        // rather than replacing an entry.
        RxView.clicks(findViewById(R.id.tv_zhreupload)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit ed) throws Throwable {
                imageType = "4";
                pickImage();
            }
        });
        // Same flow as the load handler above, but for the unload lists and type "5".
        RxView.clicks(findViewById(R.id.ll_zm)).mergeWith(RxView.clicks(findViewById(R.id.iv_zm))).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit ed) throws Throwable {
                if (unloadCertUrls == null || unloadCertUrls.size() < 1) {
                    imageType = "5";
                    pickImage();
                } else {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    if (unloadCertUrls != null) {
                        for (int i = 0; i < unloadCertUrls.size(); i++) {
                            ImageInfo item = new ImageInfo();
                            item.setThumbnailUrl(unloadCertUrls.get(i));
                            item.setBigImageUrl(unloadCertUrls.get(i));
                            imageInfo.add(item);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "5");
                    bundle.putString("page", "2");
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                    ActivityNavigator.startActivity(context, ImagePreviewActivity.class, bundle);
                }
            }
        });
        // Appends a new unload image; the existing ones are kept.
        RxView.clicks(findViewById(R.id.tv_reupload)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit ed) throws Throwable {
                imageType = "5";
                pickImage();
            }
        });
    }

    /**
     * 加载运单签收凭证
     */
    private void loadSignUrls() {
        // This local map shadows the params field, so the sign-off parameters are not touched.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", order.getOrderId());
        // The response is the server's stored certificate state for this order, and both blocks
        // below rebuild the local lists from it.
        OkHttpUtils.post().url(ApiUrls.RECEIVE_ORDER_LIST_URL).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<NoteSignUrlBean>>(this) {
            @Override
            public void onResponse(CommonResponse<NoteSignUrlBean> response, int id) {
                response.toString();
                NoteSignUrlBean data = response.getData();
                // Both the URL string and its copy string must be non-empty; otherwise the unload
                // lists are cleared and the empty-state container is shown again.
                if (data.getUnloadImageUrl() != null && !data.getUnloadImageUrl().isEmpty() && data.getUnloadImageUrlCopy() != null && !data.getUnloadImageUrlCopy().isEmpty()) {
                    String xhUrl = data.getUnloadImageUrl();
                    if (unloadCertUrls != null) unloadCertUrls.clear();
                    if (unloadCertNames != null) unloadCertNames.clear();
                    // String.split drops trailing empty entries, so "u1,u2," gives two URLs; URLs
                    // and names are split separately, so their counts match only if the two server
                    // strings do.
                    String[] unloadUrlSplit = xhUrl.split(",");
                    if (unloadUrlSplit != null && unloadUrlSplit.length != 0) {
                        for (int i = 0; i < unloadUrlSplit.length; i++) {
                            unloadCertUrls.add(unloadUrlSplit[i]);
                        }
                    } else {
                        unloadCertUrls.add(xhUrl);
                    }
                    String xhCopy = data.getUnloadImageUrlCopy();
                    String[] unloadNameSplit = xhCopy.split(",");
                    if (unloadNameSplit != null && unloadNameSplit.length != 0) {
                        for (int i = 0; i < unloadNameSplit.length; i++) {
                            unloadCertNames.add(unloadNameSplit[i]);
                        }
                    } else {
                        unloadCertNames.add(xhCopy);
                    }
                    // The thumbnail shows the last URL in the list, the empty-state container is
                    // hidden and the title shows the count, e.g. two URLs give "(2张)".
                    Glide.with(NoteSignConfirmAct.this).load(unloadCertUrls.get(unloadCertUrls.size() - 1)).into(ivZm);
                    llZm.setVisibility(View.GONE);
                    mTvXhText.setText("卸货凭证(" + unloadCertUrls.size() + "张)");
                } else {
                    if (unloadCertUrls != null) unloadCertUrls.clear();
                    if (unloadCertNames != null) unloadCertNames.clear();
                    // Loading an empty string into Glide clears whatever thumbnail was shown
                    // before.
                    Glide.with(context).load("").into(ivZm);
                    llZm.setVisibility(View.VISIBLE);
                    mTvXhText.setText("卸货凭证");
                }

                // Same rebuild as the unload block, applied to the load lists, ivZh and mTvZhText.
                if (data.getLoadImageUrl() != null && !data.getLoadImageUrl().isEmpty() && data.getLoadImageUrlCopy() != null && !data.getLoadImageUrlCopy().isEmpty()) {
                    String zhUrl = data.getLoadImageUrl();
                    if (loadCertUrls != null) loadCertUrls.clear();
                    if (loadCertNames != null) loadCertNames.clear();
                    String[] loadUrlSplit = zhUrl.split(",");
                    if (loadUrlSplit != null && loadUrlSplit.length != 0) {
                        for (int i = 0; i < loadUrlSplit.length; i++) {
                            loadCertUrls.add(loadUrlSplit[i]);
                        }
                    } else {
                        loadCertUrls.add(zhUrl);
                    }
                    String zhCopy = data.getLoadImageUrlCopy();
                    String[] loadNameSplit = zhCopy.split(",");
                    if (loadNameSplit != null && loadNameSplit.length != 0) {
                        for (int i = 0; i < loadNameSplit.length; i++) {
                            loadCertNames.add(loadNameSplit[i]);
                        }
                    } else {
                        loadCertNames.add(zhCopy);
                    }
                    Glide.with(NoteSignConfirmAct.this).load(loadCertUrls.get(loadCertUrls.size() - 1)).into(ivZh);
                    llZh.setVisibility(View.GONE);
                    mTvZhText.setText("装货凭证(" + loadCertUrls.size() + "张)");
                } else {
                    if (loadCertUrls != null) loadCertUrls.clear();
                    if (loadCertNames != null) loadCertNames.clear();
                    Glide.with(context).load("").into(ivZh);
                    llZh.setVisibility(View.VISIBLE);
                    mTvZhText.setText("装货凭证");
                }
            }

            // On failure the lists and views keep their previous contents.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler for this activity; those fields are
        // null until this call.
        ButterKnife.bind(this);
    }

    /**
     * 开启定位
     */
    private void checkLocationPermission() {
        // When location services are off, no permission is requested; the dialog only offers to
        // open the system location settings.
        if (SystemIntentUtils.isLocationEnabled(context)) {
            XXPermissions.with(context).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(Manifest.permission.ACCESS_FINE_LOCATION).interceptor(new PermissionRequestCallback()).request(new OnPermissionCallback() {
                @Override
                public void onDenied(@NonNull List<String> deniedPermission, boolean alreadyDenied) {
                    //路径传入 Uri - 应用程序包名称
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A denial sends the user to this app's details page in system settings, using
                    // a package Uri, and shows the permission explanation toast.
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    showToast(SystemIntentUtils.getLocationPermissionDesc(context));
                }

                @Override
                public void onGranted(@NonNull List<String> grantedPermission, boolean alreadyGranted) {
                    if (!alreadyGranted) {
                        return;
                    }
                    // 初始化
                    initLocation();
                    // With setOnceLocation(true) from createLocationOption, the client delivers a
                    // single fix to locationListener.
                    locationClient.startLocation();
                }
            });
        } else {
            AlertDialog dialog = new AlertDialog.Builder(NoteSignConfirmAct.this).setTitle("提示").setMessage("新增地址需要开启Gps定位服务").setPositiveButton("开启", (d, i) -> {
                openLocationSettings(d, i);
            }).setNegativeButton("取消", (d, i) -> {
                onDialogCancel(d, i);
            }).create();
            dialog.show();
            // getButton is used after show() because the dialog's buttons do not exist before it
            // is shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xFF00A3FF);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xFFFF004F);
        }
    }

    /**
     * 开启GPS定位
     */
    public final void openLocationSettings(DialogInterface dialog, int which) {
        SystemIntentUtils.openLocationSettings(context);
    }

    /**
     * Negative button handler that does nothing, so "取消" only closes the dialog.
     */
    public static void onDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * 初始化定位
     */
    public final void initLocation() {
        // 初始化client
        try {
            // Builds the client from the application context, and the option and listener are set
            // on it right after.
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationOption = createLocationOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 创建定位参数
     */
    public final AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();

        // 设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // GPS is not preferred, network requests time out after 30000 ms, and 2000 ms is set as
        // the interval between fixes.
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);

        // 设置是否返回地址信息
        option.setNeedAddress(true);

        // 设置是否只定位一次
        option.setOnceLocation(true);

        // With this false, the single fix does not wait for a newer one.
        option.setOnceLocationLatest(false);

        // 设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        option.setSensorEnable(false);

        // 设置是否开启wifi扫描
        option.setWifiScan(true);

        // 设置是否使用缓存定位
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * 运单签收下一步
     */
    public void goNextStep() {
        // Both certificate lists must hold at least one entry before anything is passed on; the
        // first empty list stops the step with its toast.
        remark = tvRemark.getText().toString();
        if (loadCertUrls == null || loadCertUrls.size() < 1) {
            showToast("请上传装货凭证");
            return;
        }
        if (unloadCertUrls == null || unloadCertUrls.size() < 1) {
            showToast("请上传卸货凭证");
            return;
        }
        Bundle extras = new Bundle();
        // tag is "1" when the trimmed total freight is a zero string, e.g. "0.00" becomes "0", and
        // "0" otherwise, e.g. "12.00" becomes "12".
        if (!"0".equals(preReciverData.getTotalFrieght().replaceAll("\\.00", "")) && !"0.".equals(preReciverData.getTotalFrieght().replaceAll("\\.00", "")) && !"0.0".equals(preReciverData.getTotalFrieght().replaceAll("\\.00", "")) && !"0.00".equals(preReciverData.getTotalFrieght().replaceAll("\\.00", ""))) {
            extras.putString("tag", "0");
        } else {
            extras.putString("tag", "1");
        }
        // The monthly check reads the order's own flag, not the isMonthly extra; monthly orders
        // get the values as separate extras, and the remark is added only when non-blank.
        if (TextUtils.equals("1", order.getIsMonthly())) {
            extras.putSerializable("order", order);
            extras.putString("longitude", longitude);
            extras.putString("latitude", latitude);
            extras.putString("receiptUrl", receiptUrl);
            if (!TextUtils.isEmpty(remark)) {
                extras.putString("remark", remark);
            }
            ActivityNavigator.startActivity(context, SignMonthCodeAct.class, extras);
        } else {
            // The other orders get a parameter map wrapped in signCodeData, plus passwordType "3",
            // for WithdrawCodeAct.
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("receiptUrl", receiptUrl);
            if (!TextUtils.isEmpty(remark)) {
                params.put("remark", remark);
            } else {
                // params outlives each tap, so a blank remark must remove the one from an earlier
                // tap.
                params.remove("remark");
            }
            params.put("orderId", order.getOrderId());
            params.put("size", order.getWaybillSize());
            signCodeData.params = params;
            extras.putSerializable("data", signCodeData);
            extras.putString("passwordType", "3");
            ActivityNavigator.startActivity(context, WithdrawCodeAct.class, extras);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoteSignBean event) {
        // Delivered on the main thread. When event.getPage() is "2", the entry at the position of event.getUrl()
        // in the URL list is removed from the two load lists if event.getType() is "4", and from the two unload
        // lists otherwise. Nothing is removed if the URL is not found.
        // The save then runs with event.getType() as its type, even when nothing was removed.
        if (event.getPage().equals("2")) {
            if (event.getType().equals("4")) {
                NoteSignAct.removeCertificate(loadCertUrls, loadCertNames, event.getUrl());
            } else {
                NoteSignAct.removeCertificate(unloadCertUrls, unloadCertNames, event.getUrl());
            }
        }
        saveSignImages(event.getType());
    }

    /**
     * 选择图片
     */
    public final void pickImage() {
        // Only the first selected item is uploaded, even if the picker returns more.
        UploadUtils.openImagePicker(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (!result.isEmpty()) {
                    uploadImage(result.get(0).getRealPath());
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * 上传图片
     */
    public void uploadImage(String realPath) {
        UploadUtils.upload(realPath, new UpdateCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (response.isSecretOk()) return;
                Upload upload = response.getData();
                if (upload != null) {
                    // imageType is read when the response arrives, not when the upload began, so
                    // it reflects the latest picker launch.
                    if ("5".equals(imageType)) {
                        // URL and name are appended together so both lists stay index-aligned, and
                        // then the whole unload list is saved.
                        unloadCertUrls.add(upload.getImgUrl());
                        unloadCertNames.add(upload.getImgFileUrl());
                        saveSignImages("5");
                    } else {
                        loadCertUrls.add(upload.getImgUrl());
                        loadCertNames.add(upload.getImgFileUrl());
                        saveSignImages("4");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 保存运单图片
     */
    public void saveSignImages(String type) {
        // Joins the names of the chosen type with commas, e.g. ["a","b"] gives "a,b"; an empty
        // list or a type other than "4" or "5" sends an empty string.
        String images = "";
        if (type.equals("4")) {
            for (int i = 0; i < loadCertNames.size(); i++) {
                if (i == (loadCertNames.size() - 1)) {
                    images = images + loadCertNames.get(i);
                } else {
                    images = images + loadCertNames.get(i) + ",";
                }
            }
        } else if (type.equals("5")) {
            for (int i = 0; i < unloadCertNames.size(); i++) {
                if (i == (unloadCertNames.size() - 1)) {
                    images = images + unloadCertNames.get(i);
                } else {
                    images = images + unloadCertNames.get(i) + ",";
                }
            }
        }
        // Each save sends the full comma-joined list for one type, not just the newest image.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", order.getOrderId());
        params.put("type", type);
        params.put("merImgUrl", images);
        OkHttpUtils.post().url(ApiUrls.UPDATE_MER_IMAGE_URL).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // After the save the certificates are reloaded from the server so the screen
                // matches its stored lists; exceptions from that reload are swallowed here.
                if (response.isSecretOk()) return;
                try {
                    loadSignUrls();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Even after a failed save the lists are reloaded, which rebuilds them from the
                // server's copy and drops the local change.
                showToast("凭证保存失败，请重试");
                loadSignUrls();
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void clickCofirm() {
        goNextStep();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the lists current after the picker or preview screen
        // closes.
        loadSignUrls();
    }

    /**
     * 销毁定位
     */
    public final void releaseLocation() {
        // The null check makes repeated release calls harmless and clears the client and option
        // references after onDestroy.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLocation();
    }
}
