/*
 * Screen for the last step of publishing a cargo source, where the merchant picks a carrier or
 * service company, the split between payment at loading and at unloading, the loss rule and
 * several switches. initAdditional copies the previous screen's extras into params and fields and
 * sets a placeholder company. Unless the merchant is itself a carrier company, it then fetches the
 * company list, chooses a default and renders the fee row. Dialog choices come back through the
 * @Subscribe handlers and the rule screen through onActivityResult, all writing the same shared
 * fields. Commit validates, adds the current choices to params and passes everything in a
 * SerializableHashMap to GoodsIssueConfirmAct, also saving choices in PrefStore for initToolbar to
 * restore next time.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;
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

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.NumberFormatUtils;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.goods.entity.AllServerCompany;
import com.tordaro.shipmerchant.module.goods.entity.SerializableHashMap;
import com.tordaro.shipmerchant.module.goods.entity.ServerCompany;
import com.tordaro.shipmerchant.module.goods.others.PayRateDialog;
import com.tordaro.shipmerchant.module.goods.others.PayRotaDialog;
import com.tordaro.shipmerchant.module.goods.others.PayRotaEvent;
import com.tordaro.shipmerchant.module.goods.others.SingleChoiceDialog;
import com.tordaro.shipmerchant.module.goods.others.SingleEvent;
import com.tordaro.shipmerchant.module.goods.others.ZhPayRotaEvent;
import com.tordaro.shipmerchant.module.my.entity.Rule;
import com.tordaro.shipmerchant.module.my.ui.ChooseCardIssueAct;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.widget.LinesEditView;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.widget.CustomDialog;
import com.suke.widget.SwitchButton;

import api.ApiUrls;

import app.prefs.PrefStore;
import app.store.DatabaseManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 承运公司和支付信息
 */
public class GoodsIssueCommitAct extends BaseActivity {
    /**
     * Shows the selected company's name; refreshCompanyLabels sets it.
     */
    @BindView(R.id.tv_fwgs)
    TextView tvFwgs;
    /**
     * Label reading service company when sourceModel is "3", otherwise carrier company.
     */
    @BindView(R.id.tv_fwgs_tag)
    TextView tv_fwgsTag;
    /**
     * Freight plus a unit: 元 for role "2", otherwise the currency unit chosen by isMonthly.
     */
    @BindView(R.id.tv_yf)
    TextView tvYf;
    /**
     * Text for the share paid at loading; loadRatio holds the same value as a fraction.
     */
    @BindView(R.id.tv_zhfk)
    TextView tvZhfk;
    /**
     * Text for the share paid at unloading, the complement of the loading share.
     */
    @BindView(R.id.tv_xhfk)
    TextView tvXhfk;
    /**
     * Fee or tax amount, computed from freight and the company's tax rate in renderPaymentInfo.
     */
    @BindView(R.id.tv_ddf)
    TextView tvDdf;
    @BindView(R.id.tv_remark_flag)
    TextView tvRemarkFlag;
    /**
     * Its text is sent as "remark" on commit, replacing the remark copied from the extras.
     */
    @BindView(R.id.et_remark)
    LinesEditView etRemark;
    @BindView(R.id.rl_pre_pay)
    RelativeLayout rlPrePay;
    /**
     * Restored from prefs in initToolbar, but commit always sends isPreparePay "1" whatever its
     * state.
     */
    @BindView(R.id.sb_pre_pay)
    SwitchButton sbPrePay;
    /**
     * Drives the hasServer param; renderPaymentInfo unchecks and hides it for roles other than
     * "2".
     */
    @BindView(R.id.sb_kaipiao)
    SwitchButton sbKaipiao;
    @BindView(R.id.rl_kaipiao)
    RelativeLayout rlKaipiao;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Sent as isPublic; forced off and locked when isMonthly is "1".
     */
    @BindView(R.id.sb_is_public)
    SwitchButton sbIsPublic;
    /**
     * Sent as isPush; initToolbar sets it from the merchant's push control and the isPush extra.
     */
    @BindView(R.id.sb_goods_publish)
    SwitchButton sb_goods_push;
    /**
     * Sent as isAutoChoiceDriver; initToolbar always starts it checked.
     */
    @BindView(R.id.sb_zdqrsj)
    SwitchButton sbZdqrsj;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_fwgs)
    LinearLayout llFwgs;
    @BindView(R.id.rl_hydt)
    RelativeLayout rlHydt;
    public RelativeLayout rlDdf;
    public TextView tvDdfFlag;
    @BindView(R.id.iv_xhfk_arrow)
    ImageView ivXhfkArrow;
    @BindView(R.id.iv_zhfk_arrow)
    ImageView ivZhfkArrow;
    @BindView(R.id.rl_zhfk)
    RelativeLayout rlZhfk;
    @BindView(R.id.rl_xhfk)
    RelativeLayout rlXhfk;
    @BindView(R.id.tv_yf_tag)
    TextView tvyf_tag;
    @BindView(R.id.rl_zdqrsj)
    RelativeLayout rlZdqrsj;
    @BindView(R.id.rl_yf)
    RelativeLayout rlYf;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    /**
     * Hidden when freightType is "2", where the loss rule does not apply.
     */
    @BindView(R.id.ll_rule)
    LinearLayout llRule; //控制有无规则


    /**
     * Loaded from the database in initAdditional; later code calls methods on it without a null
     * check, so a stored merchant record is required.
     */
    public MerchantInfo merchantInfo; //商家信息
    /**
     * Fraction paid at loading as a string from "0" to "1" in steps of 0.1; the unloading share is
     * its complement, e.g. "0.3" shows 30% at loading and 70% at unloading.
     */
    public String loadRatio = "0";//提货付款比例
    /**
     * Carrier id from the extras; the selection methods parse it with Integer.valueOf, so it must
     * be a numeric string.
     */
    public String carrierId;
    /**
     * "3" switches the screen to service companies: labels, list source and fee formatting.
     */
    public String sourceModel = "";
    public Address loadAddress, unloadAddress;
    public String isMonthly;
    /**
     * Collects every field sent onward; later puts of the same key replace earlier ones, so
     * commit's values win over those copied from the extras.
     */
    public HashMap<String, String> params = new HashMap<>();
    public String unit = "";
    public String freight = "";
    public String freightType;
    /**
     * Built from the extras in initAdditional when null, then replaced by the result of the rule
     * screen.
     */
    public Rule rule = null;  //规则
    public String hasRule = "0"; //0表示没有规则，1有得规则
    /**
     * These four tolerance values go into params on commit; they come from the extras, the rule
     * result, or are zeroed for freightType "2" or no rule.
     */
    public String toleratePercentage = "";
    public String round = "";
    public String tolerate = "";
    public String toleratePrice = "";
    /**
     * Combined with the merchant's push control; only "1" from both turns the push switch on.
     */
    public String isPush = "1"; //0表示不推送，1表示推送
    /**
     * Carries display names, both addresses and params to the confirm screen.
     */
    public SerializableHashMap serializableData = new SerializableHashMap();
    //承运公司
    public ServerCompany selectedCompany;
    /**
     * Stays null until the list request succeeds; checkCompanyListLoaded guards every use.
     */
    public List<ServerCompany> serverCompanies;



    /**
     * Saves the current choices so initToolbar can restore them next time; an empty loadRatio is
     * skipped so the previously stored one stays.
     */
    @Override
    public void onBackPressedSupport() {
        if (!TextUtils.isEmpty(loadRatio)) {
            PrefStore.putString("goods_loadRatio", loadRatio);
        }
        PrefStore.putString("goods_sbZdqrsj", sbZdqrsj.isChecked() ? "1" : "0");
        // The prepay flag is always stored as "1", matching what commit sends.
        PrefStore.putString("goods_sbPrepay", "1");

        PrefStore.putString("goods_sbKaipiao", sbKaipiao.isChecked() ? "1" : "0");
        // initToolbar removes this key after reading it, so the public switch is restored only
        // once per save.
        PrefStore.putString("goods_cbHydt", sbIsPublic.isChecked() ? "1" : "0");
        super.onBackPressedSupport();
    }

    /**
     * Same saving as onBackPressedSupport, for the toolbar back action.
     */
    @Override
    public void clickLeftTextView(View view) {
        if (!TextUtils.isEmpty(loadRatio)) {
            //把货源上次选择的保存下来,下次默认就显示上次选中的
            PrefStore.putString("goods_loadRatio", loadRatio);
        }
        PrefStore.putString("goods_sbZdqrsj", sbZdqrsj.isChecked() ? "1" : "0");
        // Same keys and values as the back-press path, so both exits leave identical prefs.
        PrefStore.putString("goods_sbPrepay", "1");

        PrefStore.putString("goods_sbKaipiao", sbKaipiao.isChecked() ? "1" : "0");
        PrefStore.putString("goods_cbHydt", sbIsPublic.isChecked() ? "1" : "0");
        super.clickLeftTextView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_issue_commit;
    }

    @Override
    public CharSequence getTitleText() {
        return "发布货源";
    }

    /**
     * Explains public versus non-public sources; the only button just dismisses.
     */
    @OnClick(R.id.tv_tip)
    public void onTipClicked() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("公开货源：注册到平台的所有船东都可查看该货源。\n非公开货源:船东通过扫描企业二维码查看该货源");
        builder.setNeutralButtonText("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Explains automatic confirmation after a ship owner accepts.
     */
    @OnClick(R.id.tv_zdqr_tip)
    public void onZDQRTipClicked() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("船东接单后即生成运单，无需货主确认。");
        builder.setNeutralButtonText("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Explains smart push; informational only.
     */
    @OnClick(R.id.tv_goods_push)
    public void onPushClicked() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("开启智能推送，平台会免费为您匹配合适的船舶！");
        builder.setNeutralButtonText("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //选择承运公司
    @OnClick(R.id.rl_fwgs)
    public void showServerCompanySheet() {
        // With no list loaded, the guard shows an error toast and nothing opens.
        if (!checkCompanyListLoaded()) {
            return;
        }
        // Same title rule as the label and the commit toast, keyed on sourceModel "3".
        String title = "3".equals(sourceModel) ? "请选择服务公司" : "请选择承运公司";
        ArrayList<String> nameList = new ArrayList<>();
        for (ServerCompany company : serverCompanies) {
            nameList.add(company.getCarrierCompnayName());
        }
        // Only names go into the dialog; onSingleEvent maps the picked name back to a company, so
        // with duplicate names the first one wins.
        SingleChoiceDialog dialog = SingleChoiceDialog.newInstance(title, nameList);
        dialog.show(getSupportFragmentManager(), "654");
    }

    /**
     * Opens the dialog for the unloading share; the screen changes only when a payment event
     * reaches a handler below.
     */
    @OnClick(R.id.rl_xhfk)
    public void onxhfkViewClicked() {
        PayRotaDialog payRotaDialog = new PayRotaDialog();
        payRotaDialog.show(getSupportFragmentManager(), "payRotaDialog");
    }

    /**
     * Opens the dialog for the loading share, shown under its own fragment tag.
     */
    @OnClick(R.id.rl_zhfk)
    public void onzhfkViewClicked() {
        PayRateDialog payRateDialog = new PayRateDialog();
        payRateDialog.show(getSupportFragmentManager(), "zhpayRotaDialog");
    }

    /**
     * Passes the current rule, unit code, isMonthly and hasRule to the rule screen; request code
     * 600 is the one onActivityResult checks.
     */
    @OnClick(R.id.rl_rule)
    public void clickRule() {
        Bundle b = new Bundle();
        b.putString("flag", "1");
        if (rule != null) {
            b.putSerializable("rule", rule);
        }
        b.putString("unit", unit);
        b.putString("isMonthly", isMonthly);
        b.putString("hasRule", hasRule);
        ActivityNavigator.startForResult(GoodsIssueCommitAct.this, ChooseCardIssueAct.class, b, 600);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Merchants that are carrier companies skip this check, since their company row is hidden
        // and no list is fetched.
        if (merchantInfo.getIsCarrierCompany() != 1 && selectedCompany.getCarrierId() < 0) {
            String toast = "3".equals(sourceModel) ? "请选择服务公司" : "请选择承运公司";
            showToast(toast);
            return;
        }
        // Checked after the company, so a missing company is reported first.
        if (TextUtils.isEmpty(loadRatio)) {
            showToast("请选择付款比例");
            return;
        }

        //备注
        String remarks = etRemark.getContentText();
        // Uses the placeholder's id when no list was loaded, as for carrier-company merchants.
        params.put("carrierId", String.valueOf(selectedCompany.getCarrierId()));
        // The company is sent as its toString text.
        params.put("serverCompany", selectedCompany.toString());
        params.put("sourceModel", sourceModel);
        //提货付款%
        params.put("loadRatio", loadRatio);

        params.put("isAutoChoiceDriver", sbZdqrsj.isChecked() ? "1" : "0");

        //是否预付费
        params.put("isPreparePay", "1");
        // Put as "0" here but replaced below by the invoice switch state, which is what gets sent.
        params.put("hasServer", "0");

        params.put("isPublic", sbIsPublic.isChecked() ? "1" : "0");
        //是否开启智能推送
        params.put("isPush", sb_goods_push.isChecked() ? "1" : "0");
        //备注
        params.put("remark", remarks);

        // Current values replace those copied from the extras, so edits from the rule screen and
        // freightType "2" zeroing reach the confirm screen.
        params.put("toleratePercentage", toleratePercentage);
        params.put("round", round);
        params.put("tolerate", tolerate);
        params.put("toleratePrice", toleratePrice);
        params.put("hasRule", hasRule);

        //把货源上次选择的保存下来,下次默认就显示上次选中的
        if (!TextUtils.isEmpty(loadRatio)) {
            PrefStore.putString("goods_loadRatio", loadRatio);
        }

        PrefStore.putString("goods_sbZdqrsj", sbZdqrsj.isChecked() ? "1" : "0");
        PrefStore.putString("goods_sbPrepay", "1");

        PrefStore.putString("goods_sbKaipiao", sbKaipiao.isChecked() ? "1" : "0");
        PrefStore.putString("goods_cbHydt", sbIsPublic.isChecked() ? "1" : "0");
        params.put("hasServer", sbKaipiao.isChecked() ? "1" : "0");
        params.put("isPreparePay", "1");
        Bundle b = new Bundle();
        // Addresses travel as objects beside params, which holds only their ids.
        serializableData.loadaddress = loadAddress;
        serializableData.unLoadaddress = unloadAddress;
        serializableData.params = params;
        b.putSerializable("data", serializableData);
        // Everything goes under the single key "data" for GoodsIssueConfirmAct.
        ActivityNavigator.start(context, GoodsIssueConfirmAct.class, b);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Reads selectedCompany, freight and merchantInfo, so it needs initAdditional to have set
        // them.
        renderPaymentInfo();
        //恢复上次选择的付款比例
        loadRatio = PrefStore.getValue("goods_loadRatio");
        if (TextUtils.isEmpty(loadRatio)) {
            // A missing or empty stored value falls back to "0", meaning nothing paid at loading.
            loadRatio = "0";
        }
        if (!TextUtils.isEmpty(loadRatio)) {
            String xhfk, zhfk;
            xhfk = zhfk = "";
            // Maps the stored fraction to both labels, e.g. "0.3" gives 30% at loading and 70% at
            // unloading; a value outside this list leaves both blank.
            if ("0".equals(loadRatio)) {
                zhfk = "不付款";
                xhfk = "100%";
            }
            if ("0.1".equals(loadRatio)) {
                zhfk = "10%";
                xhfk = "90%";
            }
            if ("0.2".equals(loadRatio)) {
                zhfk = "20%";
                xhfk = "80%";
            }
            if ("0.3".equals(loadRatio)) {
                zhfk = "30%";
                xhfk = "70%";
            }
            if ("0.4".equals(loadRatio)) {
                zhfk = "40%";
                xhfk = "60%";
            }
            if ("0.5".equals(loadRatio)) {
                zhfk = "50%";
                xhfk = "50%";
            }
            if ("0.6".equals(loadRatio)) {
                zhfk = "60%";
                xhfk = "40%";
            }
            if ("0.7".equals(loadRatio)) {
                zhfk = "70%";
                xhfk = "30%";
            }
            if ("0.8".equals(loadRatio)) {
                zhfk = "80%";
                xhfk = "20%";
            }
            if ("0.9".equals(loadRatio)) {
                zhfk = "90%";
                xhfk = "10%";
            }
            if ("1".equals(loadRatio)) {
                zhfk = "100%";
                xhfk = "不付款";
            }
            tvXhfk.setText(xhfk);
            tvZhfk.setText(zhfk);
        }
        MerchantInfo info = DatabaseManager.getInstance().queryMerchantInfo();
        if (info != null) {
            // isPush 0不推送 1 推送
            boolean b2 = info.getIsPushControl().equals("1") && isPush.equals("1");
            sb_goods_push.setChecked(b2);
        }
        // Always checked at start; the saved goods_sbZdqrsj is written but not read back here.
        sbZdqrsj.setChecked(true);
        if ("1".equals(isMonthly)) {
            //月结时锁定自动确认和公开货源开关
            sbZdqrsj.setFocusable(false);
            sbZdqrsj.setClickable(false);
            sbZdqrsj.setEnabled(false);
            sbIsPublic.setFocusable(false);
            sbIsPublic.setClickable(false);
            sbIsPublic.setEnabled(false);
            // Monthly sources are never public; the stored public flag is left in place in this
            // branch.
            sbIsPublic.setChecked(false);
        } else {
            // Each switch takes its saved value, and a missing key means off.
            if (!TextUtils.isEmpty(PrefStore.getValue("goods_sbPrepay"))) {
                sbPrePay.setChecked("1".equals(PrefStore.getValue("goods_sbPrepay")));
            } else {
                sbPrePay.setChecked(false);
            }
            if (!TextUtils.isEmpty(PrefStore.getValue("goods_sbKaipiao"))) {
                sbKaipiao.setChecked("1".equals(PrefStore.getValue("goods_sbKaipiao")));
            } else {
                sbKaipiao.setChecked(false);
            }
            if (!TextUtils.isEmpty(PrefStore.getValue("goods_cbHydt"))) {
                sbIsPublic.setChecked("1".equals(PrefStore.getValue("goods_cbHydt")));
                // Removed after reading, so a later open without a new save starts with public
                // off.
                PrefStore.remove2("goods_cbHydt");
            } else {
                sbIsPublic.setChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        // Looked up by hand because these two fields carry no @BindView.
        rlDdf = findViewById(R.id.rl_ddf);
        tvDdfFlag = findViewById(R.id.tv_ddf_flag);
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        if (merchantInfo != null) {
            //商家数据,默认发货人的数据
            params.put("creator", "1");
        }
        // Runs after creator is put and before the extras are copied.
        super.initAdditional();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            carrierId = bundle.getString("carrierId");
            if (bundle.containsKey("isPush")) {
                //0表示不推送，1表示推送
                isPush = bundle.getString("isPush");
            }
            // getAddressId is called straight away, so the extras must hold both addresses.
            loadAddress = (Address) bundle.getSerializable("loadaddress");
            params.put("loadId", loadAddress.getAddressId());
            unloadAddress = (Address) bundle.getSerializable("unLoadaddress");
            params.put("unloadId", unloadAddress.getAddressId());
            params.put("sourceType", bundle.getString("sourceType"));
            params.put("sourceDetail", bundle.getString("sourceDetail"));
            params.put("isDanger", bundle.getString("isDanger"));
            params.put("carType", bundle.getString("carType"));
            params.put("toleranceDays", bundle.getString("toleranceDays"));
            params.put("deadWeightEnd", bundle.getString("deadWeightEnd"));
            params.put("deadWeightStart", bundle.getString("deadWeightStart"));
            params.put("shipType", bundle.getString("shipType"));
            params.put("shipName", bundle.getString("shipName"));
            // Stored both in params and the field, since the field drives labels, list choice and
            // fee format.
            params.put("sourceModel", bundle.getString("sourceModel"));
            sourceModel = bundle.getString("sourceModel");
            freight = bundle.getString("freight");
            if ("3".equals(sourceModel)) {
                // The fee row is labelled as collected tax for service-mode sources, otherwise as
                // service fee.
                tvDdfFlag.setText("代征税款");
            } else {
                tvDdfFlag.setText("服务费");
            }
            //添加货源成功的实体类
            serializableData.carTypeName = bundle.getString("carTypeName");
            params.put("carLength", bundle.getString("carLength"));
            serializableData.carLengthName = bundle.getString("carLengthName");
            params.put("loadType", bundle.getString("loadType"));
            serializableData.loadTypeName = bundle.getString("loadTypeName");
            params.put("containerType", bundle.getString("containerType"));
            serializableData.containerTypeName = bundle.getString("containerTypeName");
            params.put("containerSum", bundle.getString("containerSum"));
            serializableData.containerSumName = bundle.getString("containerSumName");
            params.put("isTon", bundle.getString("isTon"));
            isMonthly = bundle.getString("isMonthly");
            hasRule = bundle.getString("hasRule");
            params.put("isMonthly", isMonthly);
            params.put("hasRule", hasRule);
            params.put("containerCard", bundle.getString("containerCard"));
            params.put("sealCard", bundle.getString("sealCard"));
            params.put("containerAscription", bundle.getString("containerAscription"));
            params.put("loadDate", bundle.getString("loadDate"));
            params.put("size", bundle.getString("size"));
            // A newly published source starts with its remaining amount equal to its full size.
            params.put("surplusSize", bundle.getString("size"));
            params.put("unit", bundle.getString("unit"));
            params.put("price", bundle.getString("price"));
            freightType = bundle.getString("freightType");
            params.put("freightType", freightType);
            params.put("freight", bundle.getString("freight"));
            params.put("isAutoUpdateGood", bundle.getString("isAutoUpdateGood"));
            params.put("remark", bundle.getString("remark"));
            params.put("tolerate", bundle.getString("tolerate"));
            params.put("toleratePrice", bundle.getString("toleratePrice"));
            params.put("round", bundle.getString("round"));
            params.put("toleratePercentage", bundle.getString("toleratePercentage"));
            tolerate = bundle.getString("tolerate");
            toleratePrice = bundle.getString("toleratePrice");
            round = bundle.getString("round");
            toleratePercentage = bundle.getString("toleratePercentage");


            // On first entry the rule is rebuilt from the tolerance extras so the rule screen
            // opens with them.
            if (rule == null) {
                //把从上一个页面获得的数据放到这里
                rule = new Rule();
                rule.setRound(round);
                rule.setSourcePrice(toleratePrice);
                rule.setWeightTolerate(tolerate);
                rule.setToleratePercentage(toleratePercentage);
            }
            if (bundle.containsKey("phoneContact")) {
                params.put("phoneContact", bundle.getString("phoneContact"));
            }
            if (bundle.containsKey("shipTypeString")) {
                params.put("shipTypeString", bundle.getString("shipTypeString"));
            }
            if (bundle.containsKey("loadDraft")) {
                params.put("loadDraft", bundle.getString("loadDraft"));
            }
            if (bundle.containsKey("unloadDraft")) {
                params.put("unloadDraft", bundle.getString("unloadDraft"));
            }

            // Unit codes 1 to 5 map to ton, metre, cubic metre, container and piece; any other
            // code gives an empty unit text.
            unit = params.get("unit");
            String unitStr = "";
            if ("1".equalsIgnoreCase(unit)) {
                unitStr = "吨";
            }
            if ("2".equalsIgnoreCase(unit)) {
                unitStr = "米";
            }
            if ("3".equalsIgnoreCase(unit)) {
                unitStr = "方";
            }
            if ("4".equalsIgnoreCase(unit)) {
                unitStr = "柜";
            }
            if ("5".equalsIgnoreCase(unit)) {
                unitStr = "件";
            }
            // hasRule comes straight from the extras and is dereferenced, so it must be present.
            if (hasRule.equals("0")) {
                tvRule.setText("已关闭");
            } else {
                tvRule.setText(PermilleUtils.formatLossDescription(toleratePercentage, bundle.getString("size"), unitStr, toleratePrice, "0", isMonthly));
            }

            String roleNum = PrefStore.getRoleNum();
            String yfStr = UnicodeStringUtils.getCurrencyUnit(isMonthly);
            // Role "2" hides the invoice row and always shows 元; other roles use the unit from
            // isMonthly.
            if (!"2".equals(roleNum)) {
                tvYf.setText(freight + yfStr);
            } else {
                rlKaipiao.setVisibility(View.GONE);
                tvYf.setText(freight + "元");
            }
            // For freightType "2" the rule row is hidden and the tolerance values zeroed, keeping
            // only the percentage from the rule built above.
            if ("2".equals(freightType)) {
                llRule.setVisibility(View.GONE);
                toleratePercentage = rule.getToleratePercentage();
                round = "0";
                tolerate = "0";
                toleratePrice = "0.00";
            }
        }
        // Placeholder until the list loads; its flag follows service mode.
        selectedCompany = new ServerCompany("3".equals(sourceModel));
        // Carrier-company merchants need no company, so the row is hidden and no request is made.
        if (merchantInfo.getIsCarrierCompany() == 1) {
            //如果是公司就不显示承运公司
            llFwgs.setVisibility(View.GONE);
        } else {
            loadServerCompanies();
        }
    }

    /**
     * 拉取承运公司和服务公司列表
     */
    public final void loadServerCompanies() {
        // Posts the common params; one response holds both the carrier and the service company
        // lists.
        PostFormBuilder request = OkHttpUtils.post().url(ApiUrls.merchantCarrierAndServiceInfoUrl);
        request.params(CommonParams.createCommonParams());
        request.build().execute(new UpdateCallback<CommonResponse<AllServerCompany>>(GoodsIssueCommitAct.this) {
            @Override
            public void onResponse(CommonResponse<AllServerCompany> response, int id) {
                response.toString();
                // The data is read only when isSecretOk() returns false; otherwise serverCompanies
                // stays null.
                if (!response.isSecretOk()) {
                    AllServerCompany allServerCompany = response.getData();
                    // Service mode takes the service list and matches by id only; other modes take
                    // the carrier list with default fallbacks.
                    if ("3".equals(sourceModel)) {
                        serverCompanies = allServerCompany.getMerchantServiceInfo();
                        selectCompanyById();
                    } else {
                        serverCompanies = allServerCompany.getMerchantCarrierInfo();
                        selectDefaultCompany();
                    }
                    // Labels and fee are refreshed after selection, since the fee depends on the
                    // chosen company's tax rate.
                    refreshCompanyLabels();
                    renderPaymentInfo();
                }
            }

            // Errors are ignored, so the list stays null and later taps show the guard toast.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 根据货源信息选择默认的公司
     */
    public final void selectDefaultCompany() {
        // Picks a company in order: the one matching a positive carrierId, else the only entry,
        // else the first marked default; if none applies the current selection stays, e.g.
        // carrierId "0" with three entries where the second is default selects the second.
        if (!checkCompanyListLoaded()) {
            return;
        }
        boolean hasSelected = false;
        // Throws NumberFormatException when carrierId is null or not numeric.
        int tempCarrierId = Integer.valueOf(carrierId);
        if (tempCarrierId > 0) {
            for (ServerCompany company : serverCompanies) {
                if (company.getCarrierId() == tempCarrierId) {
                    selectedCompany = company;
                    hasSelected = true;
                    break;
                }
            }
        }

        if (!hasSelected) {
            if (serverCompanies.size() == 1) {
                selectedCompany = serverCompanies.get(0);
            } else {
                for (ServerCompany company : serverCompanies) {
                    if (company.isDefault()) {
                        selectedCompany = company;
                        break;
                    }
                }
            }
        }
    }

    public final void selectCompanyById() {
        if (!checkCompanyListLoaded()) {
            return;
        }
        // Unlike selectDefaultCompany there is no default-flag fallback, and a positive id with no
        // match keeps the previous selection.
        int tempCarrierId = Integer.valueOf(carrierId);
        if (tempCarrierId > 0) {
            for (ServerCompany company : serverCompanies) {
                if (company.getCarrierId() == tempCarrierId) {
                    selectedCompany = company;
                    break;
                }
            }
        } else {
            // With no id, a single-entry list is chosen automatically; with several entries the
            // placeholder stays.
            if (serverCompanies.size() == 1) {
                selectedCompany = serverCompanies.get(0);
            }
        }
    }


    //处理支付信息
    public final void renderPaymentInfo() {
        String roleNum = PrefStore.getRoleNum();
        // Roles other than "2" never see the invoice option, and it is unchecked so commit sends
        // hasServer "0".
        if (!"2".equals(roleNum)) {
            sbKaipiao.setChecked(false);
            rlKaipiao.setVisibility(View.GONE);
        }
        // Tax rate of the selected company as a string; the parsing below depends on it being
        // numeric.
        String multi = selectedCompany.getTaxRateStr();
        String unit = UnicodeStringUtils.getCurrencyUnit(isMonthly);
        if (!"2".equals(roleNum)) {
            // Fee is freight times rate, e.g. freight "1000" and rate "0.06" give 60; this branch
            // has no try, so a non-numeric value throws.
            tvDdf.setText(NumberFormatUtils.formatMoney(multiplyDecimal(Double.valueOf(freight), Double.valueOf(multi))) + unit);
        } else {
            //服务费的判断
            try {
                // For role "2": rate 0 hides the row, a positive rate is shown as an amount
                // itself, a negative rate gives freight times its absolute value, e.g. 1000 and
                // -0.05 give 50; any parse failure hides the row.
                if (Double.valueOf(multi) == 0) {
                    rlDdf.setVisibility(View.GONE);
                } else {
                    if (Double.valueOf(multi) > 0) {
                        tvDdf.setText(NumberFormatUtils.formatMoney(Double.valueOf(multi)) + unit);
                    } else {
                        String s = NumberFormatUtils
                                .formatMoney(multiplyDecimal(multiplyDecimal(Double.valueOf(freight), Double.valueOf(multi)), -1));
                        tvDdf.setText(s + unit);
                    }
                }
            } catch (Exception e) {
                rlDdf.setVisibility(View.GONE);
            }
        }
        // Role "1" merchants in service mode get this pass too, and it runs last, so its text
        // replaces what the branches above set.
        if (merchantInfo.getRoleNum().equals("1") && sourceModel.equals("3")) {
            try {
                if (Double.valueOf(multi) == 0) {
                    rlDdf.setVisibility(View.GONE);
                } else {
                    if (Double.valueOf(multi) > 0) {
                        String str = "";
                        // 用BigDecimal保留两位小数,防止double类型精度丢失
                        try {
                            str = Double.parseDouble(multi) + "";
                            BigDecimal b = new BigDecimal(str);
                            // Rounds to two places with HALF_DOWN, so a rate of "12.345" shows as
                            // 12.34元.
                            BigDecimal setScale = b.setScale(2, RoundingMode.HALF_DOWN);
                            tvDdf.setText(setScale.toString() + "元");
                        } catch (Exception e) {
                            rlDdf.setVisibility(View.GONE);
                        }

                    } else {
                        // A negative rate again gives freight times its absolute value, here via
                        // formatNumber instead of formatMoney.
                        String s = NumberFormatUtils
                                .formatNumber(
                                        multiplyDecimal(multiplyDecimal(Double.valueOf(freight), Double.valueOf(multi)), -1)) + "元";
                        tvDdf.setText(s);
                    }
                }
            } catch (Exception e) {
                rlDdf.setVisibility(View.GONE);
            }
        }
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 times 3 yields
     * 0.3 instead of 0.30000000000000004.
     */
    public static double multiplyDecimal(double a, double b) {
        BigDecimal bigA = BigDecimal.valueOf(a);
        BigDecimal bigB = BigDecimal.valueOf(b);
        BigDecimal result = bigA.multiply(bigB);
        return result.doubleValue();
    }

    /**
     * Only null counts as not loaded; an empty list passes and leaves the selection unchanged.
     */
    public final boolean checkCompanyListLoaded() {
        if (serverCompanies == null) {
            showToast("数据出错，请回退一个界面后重试");
            return false;
        }
        return true;
    }

    public final void refreshCompanyLabels() {
        String tip = "3".equals(sourceModel) ? "服务公司" : "承运公司";
        tv_fwgsTag.setText(tip);
        // Shows the placeholder's name until a real company is selected.
        tvFwgs.setText(selectedCompany.getCarrierCompnayName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleEvent(SingleEvent singleEvent) {
        if (!checkCompanyListLoaded()) {
            return;
        }
        String val = singleEvent.getVal();
        for (ServerCompany serverCompany : serverCompanies) {
            if (val.equals(serverCompany.getCarrierCompnayName())) {
                selectedCompany = serverCompany;
                break;
            }
        }
        refreshCompanyLabels();
        renderPaymentInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEventBus(PayRotaEvent payRotaEvent) {
        //给余货款赋值
        if ("0".equals(payRotaEvent.val)) {
            loadRatio = "1";
            tvZhfk.setText("100%");
        }
        if ("0.1".equals(payRotaEvent.val)) {
            loadRatio = "0.9";
            tvZhfk.setText("90%");
        }
        if ("0.2".equals(payRotaEvent.val)) {
            loadRatio = "0.8";
            tvZhfk.setText("80%");
        }
        if ("0.3".equals(payRotaEvent.val)) {
            loadRatio = "0.7";
            tvZhfk.setText("70%");
        }
        if ("0.4".equals(payRotaEvent.val)) {
            loadRatio = "0.6";
            tvZhfk.setText("60%");
        }
        if ("0.5".equals(payRotaEvent.val)) {
            loadRatio = "0.5";
            tvZhfk.setText("50%");
        }
        if ("0.6".equals(payRotaEvent.val)) {
            loadRatio = "0.4";
            tvZhfk.setText("40%");
        }
        if ("0.7".equals(payRotaEvent.val)) {
            loadRatio = "0.3";
            tvZhfk.setText("30%");
        }

        if ("0.8".equals(payRotaEvent.val)) {
            loadRatio = "0.2";
            tvZhfk.setText("20%");
        }

        if ("0.9".equals(payRotaEvent.val)) {
            loadRatio = "0.1";
            tvZhfk.setText("10%");
        }

        if ("1".equals(payRotaEvent.val)) {
            loadRatio = "0";
            tvZhfk.setText("不付款");
        }
        // The unloading label always takes the event's flag text, even when no value matched
        // above.
        tvXhfk.setText(payRotaEvent.getFlag());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhPayRotaEvent(ZhPayRotaEvent zhPayRotaEvent) {
        //给余货款赋值
        loadRatio = zhPayRotaEvent.getVal();
        // Only the unloading label is derived here, e.g. "0.2" gives 80%; the loading label comes
        // from the flag text.
        if ("0".equals(zhPayRotaEvent.val)) {
            tvXhfk.setText("100%");
        } else if ("0.1".equals(zhPayRotaEvent.val)) {

            tvXhfk.setText("90%");

        } else if ("0.2".equals(zhPayRotaEvent.val)) {

            tvXhfk.setText("80%");

        } else if ("0.3".equals(zhPayRotaEvent.val)) {
            tvXhfk.setText("70%");
        } else if ("0.4".equals(zhPayRotaEvent.val)) {
            tvXhfk.setText("60%");

        } else if ("0.5".equals(zhPayRotaEvent.val)) {

            tvXhfk.setText("50%");
        } else if ("0.6".equals(zhPayRotaEvent.val)) {

            tvXhfk.setText("40%");
        } else if ("0.7".equals(zhPayRotaEvent.val)) {

            tvXhfk.setText("30%");
        } else if ("0.8".equals(zhPayRotaEvent.val)) {
            tvXhfk.setText("20%");

        } else if ("0.9".equals(zhPayRotaEvent.val)) {
            tvXhfk.setText("10%");
        } else if ("1".equals(zhPayRotaEvent.val)) {
            tvXhfk.setText("不付款");
        }
        tvZhfk.setText(zhPayRotaEvent.getFlag());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 600 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("rule")) {
                rule = (Rule) bundle.getSerializable("rule");
                if (rule != null) {
                    // The returned rule decides hasRule, so closing the rule there turns it off
                    // here.
                    hasRule = rule.getHasRule();
                    if("1".equals(hasRule)){
                        // The returned values replace the tolerance fields that commit sends.
                        toleratePercentage = rule.getToleratePercentage();
                        round = rule.getRound();
                        tolerate = rule.getWeightTolerate();
                        toleratePrice = rule.getSourcePrice();
                        String unitStr = "";
                        if ("1".equalsIgnoreCase(unit)) {
                            unitStr = "吨";
                        }
                        if ("2".equalsIgnoreCase(unit)) {
                            unitStr = "米";
                        }
                        if ("3".equalsIgnoreCase(unit)) {
                            unitStr = "方";
                        }
                        if ("4".equalsIgnoreCase(unit)) {
                            unitStr = "柜";
                        }
                        if ("5".equalsIgnoreCase(unit)) {
                            unitStr = "件";
                        }
                        if (hasRule.equals("0")) {
                            tvRule.setText("已关闭");
                        } else {
                            // Size is read from the result bundle, not from the extras this screen
                            // started with.
                            tvRule.setText(PermilleUtils.formatLossDescription(toleratePercentage, bundle.getString("size"), unitStr, toleratePrice, "0", isMonthly));

                        }

                    }else{
                        //这种情况就是没得规则，因为没得规则，所以toleratePercentage等于“”，在下一个页面直传参数的时候就会空指针异常
                        toleratePercentage = rule.getToleratePercentage();
                        // Without a rule the values are zeroed so the next screen gets numbers,
                        // and the label shows none for both loss and deduction.
                        round = "0";
                        tolerate = "0";
                        toleratePrice = "0.00";
                        tvRule.setText("允许损耗值:无 \n亏吨扣罚：无");
                    }

                }
            }
        }
        // Called for every request, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
