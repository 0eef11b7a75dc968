/*
 * Shows a read-only preview of a goods listing assembled on an earlier screen and posts it to the
 * server. initAdditional pulls a SerializableHashMap from the intent extra "data", copies its form
 * parameters and the load and unload addresses into fields, and parses the chosen company from
 * JSON. initToolbar then turns those string codes into labels, amounts and row visibility, calling
 * refreshDispatchFee at the end to rewrite the fee line. On commit the whole params map is posted
 * to the listing endpoint, and a successful reply opens SuccessActivity and closes this screen.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiUrls;
import app.prefs.PrefStore;
import app.store.DatabaseManager;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.NumberFormatUtils;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.common.utils.StringUtils;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.goods.entity.SerializableHashMap;
import com.tordaro.shipmerchant.module.goods.entity.ServerCompany;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.my.ui.SuccessActivity;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import okhttp3.Call;

public class GoodsIssueConfirmAct extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.tv_start_title)
    TextView tvStartTitle;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_link)
    TextView tvStartLink;
    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_link)
    TextView tvEndLink;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_car_type_tag)
    TextView tvCarTypeTag;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_dispath)
    TextView tvDispath;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_remark)
    LinearLayout rlRemark;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_dispath_lable)
    TextView tvDispathLable;
    @BindView(R.id.rl_dispath)
    RelativeLayout rlDispath;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl_rule)
    RelativeLayout rlRule;
    @BindView(R.id.tv_pre_pay)
    TextView tvPrePay;
    @BindView(R.id.tv_kaipiao)
    TextView tvKaipiao;
    @BindView(R.id.rl_kaipiao)
    RelativeLayout rlKaipiao;
    @BindView(R.id.tv_ship_weight)
    TextView tvShipWeight;
    @BindView(R.id.rl_load_time)
    RelativeLayout rlLoadTime;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    /**
     * Form fields sent as the POST body in onViewClicked; replaced wholesale by the map from the
     * intent in initAdditional.
     */
    public HashMap<String, String> params = new HashMap<>();
    /**
     * These copies of single params entries keep their defaults only when the intent carries no
     * extras.
     */
    public String tolerancePercentage = "";
    public String round = "0";
    public String tolerate = "";
    public String toleratePrice = "";
    public String sourceModel = "";
    public String isMonthly;
    public String isPreparePay; //预付
    public String hasRule; //运输规则
    public String isPush;
    public SerializableHashMap dataMap;
    public ServerCompany serverCompany;
    public Address startAddress;
    public Address endAddress;
    public MerchantInfo merchantInfo; //账号相关信息
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.tv_publish_type)
    TextView tvPublishType;
    @BindView(R.id.rl_fee)
    RelativeLayout rlFee;
    @BindView(R.id.tv_fwgs_tag)
    TextView tv_fwgsTag;
    @BindView(R.id.tv_fwgs)
    TextView tvFwgs;
    @BindView(R.id.rl_fwgs)
    RelativeLayout rlFwgs;
    @BindView(R.id.tv_zdqrsi)
    TextView tvZdqrsi;
    @BindView(R.id.rl_zdqrsi)
    RelativeLayout rlZdqrsi;
    @BindView(R.id.rl_goods_info)
    RelativeLayout rlGoodsInfo;
    @BindView(R.id.rl_zdgx)
    RelativeLayout rlZdgx;
    @BindView(R.id.tv_zdgx)
    TextView tvZdgx;
    @BindView(R.id.tv_fee_tag)
    TextView tvfee_tag;
    @BindView(R.id.tv_pre_push)
    TextView tv_pre_push;

    /**
     * Static accessor used by the network callback to read isMonthly from the enclosing activity.
     */
    public static String getIsMonthly(GoodsIssueConfirmAct goodsIssueConfirmAct) {
        return goodsIssueConfirmAct.isMonthly;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_issue_prview;
    }

    @Override
    public CharSequence getTitleText() {
        return "预览货源";
    }

    @Override
    public void initAdditional() {
        // Merchant info is read from the local database first because initToolbar branches on it.
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        if (merchantInfo != null) {
            // Written into the initial map; when the intent has extras the map is replaced just
            // below, so "creator" is then sent only if the passed map already holds it.
            params.put("creator", "1");
        }
        super.initAdditional();
        Intent it = getIntent();
        if (it != null && it.getExtras() != null) {
            // The extra under "data" must be a SerializableHashMap; another type throws
            // ClassCastException, and a missing key leaves dataMap null so the next line throws.
            dataMap = (SerializableHashMap) it.getExtras().getSerializable("data");
            params = dataMap.getParams();
            startAddress = dataMap.getLoadaddress();
            endAddress = dataMap.getUnLoadaddress();
            tolerancePercentage = params.get("toleratePercentage");
            round = params.get("round");
            tolerate = params.get("tolerate");
            toleratePrice = params.get("toleratePrice");
            isMonthly = params.get("isMonthly");
            isPreparePay = params.get("isPreparePay");
            hasRule = params.get("hasRule");
            isPush = params.get("isPush");
            // The company is rebuilt from a JSON string stored in the map rather than passed as
            // its own object.
            serverCompany = ServerCompany.parseFromJson(params.get("serverCompany"));
            sourceModel = params.get("sourceModel");
        }
    }

    /**
     * Expects initAdditional to have set merchantInfo, dataMap, serverCompany and both addresses;
     * each is dereferenced here without a null check.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        // A carrier company account (flag 1) hides the company row; other accounts see it labelled
        // by sourceModel, where "3" picks the service company wording.
        if (merchantInfo.getIsCarrierCompany() == 1) {
            rlFwgs.setVisibility(View.GONE);
        } else {
            String tag = "3".equals(sourceModel) ? "服务公司" : "承运公司";
            tv_fwgsTag.setText(tag);
            tvFwgs.setText(serverCompany.getCarrierCompnayName());
        }
        if ("1".equals(params.get("isPublic"))) {
            tvPublic.setText("公开货源");
        } else {
            tvPublic.setText("非公开货源");
        }

        if ("1".equals(params.get("isAutoUpdateGood"))) { //是否开启自动更新货源
            // The auto update row and the load time row are shown exclusively: exactly one of them
            // is visible.
            rlZdgx.setVisibility(View.VISIBLE);
            rlLoadTime.setVisibility(View.GONE);
        } else {
            rlZdgx.setVisibility(View.GONE);
            rlLoadTime.setVisibility(View.VISIBLE);
        }

        // Unlike the checks around it, this call requires isMonthly to be present in params; a
        // missing key throws.
        if ((params.get("isMonthly")).equals("1")) {
            tvMon.setText("月结发货");
        } else {
            tvMon.setText("现结发货");
        }
        // Only "0" gives the single shipment wording; any other value, including absent, shows
        // batch wording.
        if ("0".equals(params.get("isTon"))) {
            tvPublishType.setText("按单次发货");
        } else {
            tvPublishType.setText("按批量发布");
        }

        if ("1".equals(params.get("isAutoChoiceDriver"))) {
            tvZdqrsi.setText("打开");
        } else {
            tvZdqrsi.setText("关闭");
        }

        if ("1".equals(params.get("isPush"))) {
            tv_pre_push.setText("是");
        } else {
            tv_pre_push.setText("否");
        }


        // toleranceDays must parse as a number. For example, toleranceDays "2" shows loadDate with
        // its dashes turned into slashes, followed by "+2" and the day suffix; 0 or less shows the
        // date alone.
        double toleranceDays = Double.valueOf(params.get("toleranceDays"));
        if (toleranceDays > 0) {
            tvLoadTime.setText(params.get("loadDate").replaceAll("-", "/") + "+" + params.get("toleranceDays") + "天");
        } else {
            tvLoadTime.setText(params.get("loadDate").replaceAll("-", "/"));
        }
        // Unit codes "1" to "5" map to their display words; any other value is appended unchanged.
        String goodsUnit = params.get("unit");
        if ("1".equals(goodsUnit)) {
            goodsUnit = "吨";
        } else if ("2".equals(goodsUnit)) {
            goodsUnit = "米";
        } else if ("3".equals(goodsUnit)) {
            goodsUnit = "方";
        } else if ("4".equals(goodsUnit)) {
            goodsUnit = "柜";
        } else if ("5".equals(goodsUnit)) {
            goodsUnit = "件";
        }
        tvGoodsInfo.setText(params.get("sourceType") + "/" + params.get("size") + goodsUnit);
        // Ship text is "name,type" when both exist, otherwise whichever one is present.
        if (!TextUtils.isEmpty(params.get("shipTypeString"))) {
            if (TextUtils.isEmpty(params.get("shipName"))) {
                tvCarType.setText(params.get("shipTypeString"));
            } else {
                tvCarType.setText(params.get("shipName") + "," + params.get("shipTypeString"));
            }
        } else {
            tvCarType.setText(params.get("shipName"));
        }
        tvShipWeight.setText(params.get("deadWeightStart") + " ~ " + params.get("deadWeightEnd") + "吨");
        StringBuilder feeInfo = new StringBuilder();
        // Freight is shown as given, with a phone negotiation note added when phoneContact is "1".
        feeInfo.append(params.get("freight")).append("元");
        if ("1".equals(params.get("phoneContact"))) {
            feeInfo.append(",可接受电议");
        }
        tvFee.setText(feeInfo.toString());

        // Role "2" uses the tax wording and rules below; every other role shows a charge derived
        // from freight and the company rate.
        String role = PrefStore.getRoleNum();
        String serverprice = serverCompany.getTaxRateStr();
        if (!"2".equals(role)) {
            // Monthly settlement shows the company rate text directly with the currency suffix.
            if ("1".equals(isMonthly)) {
                tvDispath.setText(serverprice + "元");
            } else {
                // The text shown is the currency prefix plus freight times the rate, e.g. freight
                // 1000 and rate 0.06 give 60; a non-numeric freight or rate throws on that line.
                double fwfTmp = 0;
                try {
                    fwfTmp = Double.parseDouble(serverprice);
                } catch (Exception e) {
                }
                BigDecimal bigDecimal = BigDecimal.valueOf(fwfTmp);
                bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_DOWN);
                tvDispath.setText(getResources().getString(R.string.yuan) +
                        NumberFormatUtils.formatNumber(multiply2(Double.valueOf(params.get("freight")), Double.valueOf(serverprice))) + "元");
            }
        } else {

            tvDispathLable.setText("代征税款");
            // An empty or zero rate hides the fee row. A negative rate is applied to freight and
            // shown positive, e.g. freight 1000 and rate -0.05 give 50. A positive rate is shown
            // as the amount itself. Any parse failure shows the error text instead.
            try {
                if (!StringUtils.isEmpty(serverprice) && Double.valueOf(serverprice) != 0) { //为空或为0 隐藏服务费
                    if (Double.valueOf(serverprice) <= 0) {
                        tvDispath.setText(NumberFormatUtils.formatNumber(multiply2(multiply2(Double.valueOf(params.get("freight")), Double.valueOf(serverprice)), -1)) + "元");
                    } else {
                        tvDispath.setText(NumberFormatUtils.formatMoney(Double.valueOf(serverprice)) + "元");
                    }

                } else {
                    rlDispath.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                tvDispath.setText("异常");
            }
        }
        // The label is decided again from sourceModel alone: "3" gives the tax wording and
        // anything else the service fee wording, for every role, replacing the label set above.
        if (dataMap.getParams().get("sourceModel").equals("3")) {
            tvDispathLable.setText("代征税款");
        } else {
            tvDispathLable.setText("服务费");
        }
        // Runs after the branches above and may rewrite tvDispath again, so its rules decide the
        // final fee text in most cases.
        refreshDispatchFee();

        tvStartAddress.setText(startAddress.getFullAddress());
        tvEndAddress.setText(endAddress.getFullAddress());
        // Contact and phone are joined by four spaces.
        tvStartLink.setText(startAddress.getContact() + "    " + startAddress.getPhone());
        tvEndLink.setText(endAddress.getContact() + "    " + endAddress.getPhone());

        tvRemark.setText(params.get("remark"));

        // Loss rule text is built from the tolerance fields, the size and the resolved unit word;
        // the fifth argument is always "0".
        tvRule.setText(PermilleUtils.formatLossDescription(tolerancePercentage, params.get("size"),
                goodsUnit, toleratePrice, "0", isMonthly));
        // isPreparePay must be present; "1" shows yes and anything else no.
        tvPrePay.setText(params.get("isPreparePay").equals("1") ? "是" : "否");

        // The invoice row is hidden for every role; for role "2" its text is still filled, which
        // requires hasServer in params.
        if (!"2".equals(role)) {
            rlKaipiao.setVisibility(View.GONE);
        } else {
            rlKaipiao.setVisibility(View.GONE);
            tvKaipiao.setText(params.get("hasServer").equals("1") ? "是" : "否");
        }

        // hasRule must be present; only "1" shows the rule row.
        rlRule.setVisibility(hasRule.equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the commit @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Disabled until the request finishes so repeated taps cannot post the listing twice; both
        // callbacks turn it back on.
        btnCommit.setClickable(false);
        PostFormBuilder post = OkHttpUtils.post().url(ApiUrls.merGoodSourceUrl);
        post.params(params).build().execute(new UpdateCallback<CommonResponse<GoodSource>>(this) {
            @Override
            public void onResponse(CommonResponse<GoodSource> response, int id) {
                btnCommit.setClickable(true);
                // Navigation happens only when isSecretOk is false and the returned state is "1".
                if (response.isSecretOk()) {
                } else {
                    GoodSource data = response.getData();
                    // On state "1" the success screen receives type "2", the monthly flag and the
                    // new source id, then this preview closes; otherwise the server's info text is
                    // shown as a toast.
                    if ("1".equals(data.state)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("isMonthly", GoodsIssueConfirmAct.getIsMonthly(GoodsIssueConfirmAct.this));
                        bundle.putString("sourceId", data.getSourceId());
                        ActivityNavigator.startActivity(GoodsIssueConfirmAct.this.context, SuccessActivity.class, bundle);
                        finish();
                    } else {
                        showToast(data.getInfo());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only re-enables the button; no message is shown from this
                // method.
                btnCommit.setClickable(true);
            }
        });
    }

    /**
     * 两个double相乘
     */
    public static double multiply2(double v1, double v2) {

        // BigDecimal.valueOf uses the double's shortest decimal form, so the product avoids binary
        // error: 0.1 times 3 gives 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = BigDecimal.valueOf(v1);

        BigDecimal b2 = BigDecimal.valueOf(v2);

        return b1.multiply(b2).doubleValue();
    }

    /**
     * Recomputes the fee text from freight and the company rate. The role from PrefStore picks the
     * first rule set; then a merchant whose stored role is "1" with sourceModel "3" gets a second
     * pass that overwrites the text again.
     */
    public final void refreshDispatchFee() {
        String sourceModel = dataMap.getParams().get("sourceModel");
        String role = PrefStore.getRoleNum();
        String serverprice = serverCompany.getTaxRateStr();
        // For roles other than "2" the text is freight times rate, e.g. 1000 and 0.06 give 60
        // before formatMoney; a non-numeric value throws here because this branch has no catch.
        if (!"2".equals(role)) {
            if ("1".equals(isMonthly)) {
                tvDispath.setText(NumberFormatUtils.formatMoney(multiply2(Double.valueOf(params.get("freight")), Double.valueOf(serverprice))) + "元");
            } else {
                tvDispath.setText(NumberFormatUtils.formatMoney(multiply2(Double.valueOf(params.get("freight")), Double.valueOf(serverprice))) + "元");
            }
        } else {
            // Parse failures in this branch are swallowed and leave the earlier text as it was.
            rlKaipiao.setVisibility(View.GONE);
            try {
                // A zero rate writes nothing, so the text set in initToolbar stays.
                if (Double.valueOf(serverprice) != 0) {
                    if (Double.valueOf(serverprice) <= 0) {
                        tvDispath.setText(NumberFormatUtils.formatMoney(multiply2(multiply2(Double.valueOf(params.get("freight")), Double.valueOf(serverprice)), -1)) + "元");
                    } else {
                        tvDispath.setText(NumberFormatUtils.formatMoney(Double.valueOf(serverprice)) + "元");
                    }

                }
            } catch (Exception e) {
            }
        }

        // Queries the database again instead of using merchantInfo; a null result throws.
        if (DatabaseManager.getInstance().queryMerchantInfo().getRoleNum().equals("1")) {
            // Same sign rules as above: a negative rate shows freight times the rate made
            // positive, a positive rate shows the rate itself.
            if (sourceModel.equals("3")) {
                try {
                    if (Double.valueOf(serverprice) != 0) {
                        if (Double.valueOf(serverprice) <= 0) {
                            tvDispath.setText(NumberFormatUtils.formatNumber(multiply2(multiply2(Double.valueOf(params.get("freight")), Double.valueOf(serverprice)), -1)) + "元");
                        } else {
                            double fwfTmp = 0;
                            try {
                                fwfTmp = Double.parseDouble(serverprice);
                            } catch (Exception e) {
                            }
                            BigDecimal bigDecimal = BigDecimal.valueOf(fwfTmp);
                            // HALF_DOWN rounds ties toward zero: 0.125 becomes 0.12, and 0.126
                            // becomes 0.13.
                            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_DOWN);
                            tvDispath.setText(bigDecimal.toString() + "元");
                        }

                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
