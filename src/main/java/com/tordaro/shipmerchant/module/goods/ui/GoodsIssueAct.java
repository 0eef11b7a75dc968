/*
 * Collects a cargo listing across one form and hands it to GoodsIssueCommitAct as a Bundle.
 * Addresses, goods category and copied listings come back through onActivityResult. Price,
 * quantity, ship type and tolerance days come back as EventBus events from dialogs. All answers
 * are kept in public String fields shared by the handlers. The next button validates those fields
 * in a fixed order, normalises the tonnage range and packs everything into the Bundle. When
 * freight is charged per ship, the server must accept it first. Monthly-settlement mode, set from
 * the launching intent, changes the title and locks the auto-update switch off.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DateUtils;
import com.tordaro.shipmerchant.common.utils.DecimalInputWatcher;
import com.tordaro.shipmerchant.common.utils.NumberFormatUtils;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.ui.ChooseAddressAct;
import com.tordaro.shipmerchant.module.goods.entity.CBLXEvent;
import com.tordaro.shipmerchant.module.goods.entity.WeekEvent;
import com.tordaro.shipmerchant.module.goods.others.GuiGeEvent;
import com.tordaro.shipmerchant.module.goods.others.PricerDialog;
import com.tordaro.shipmerchant.module.goods.others.PricerEvent;
import com.tordaro.shipmerchant.module.goods.others.ShipTypeDialog2;
import com.tordaro.shipmerchant.module.goods.others.ShipTypeEvent;
import com.tordaro.shipmerchant.module.goods.others.SpecDialog;
import com.tordaro.shipmerchant.module.goods.others.WeekDialog;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceCopy;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.suke.widget.SwitchButton;

import api.ApiUrls;
import app.prefs.PrefStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：发布货源
 */

public class GoodsIssueAct extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Defaults for a new listing; only the copy result (request 105) replaces them. Both are
     * forwarded to the commit screen only when non-empty.
     */
    public String carrierId = "0", isPush = "1";
    public String phoneContact = "";
    public String size;
    public String unit;
    public String price;
    /**
     * Raw value last chosen in the price dialog, passed back to PricerDialog to pre-fill it. It is
     * kept apart from price, which the copy branch can also set.
     */
    public String priceInput = "";
    /**
     * Freight basis: "1" means a per-unit price, so freight = size × price; "2" means one amount
     * per ship, so freight equals the entered value.
     */
    public String freightType;
    public String freight;
    /**
     * Both flags start as "0", are overwritten by a copied listing and are forwarded both to
     * PricerDialog and to the commit screen.
     */
    public String hasServer = "0";
    public String hasRule = "0";

    @BindView(R.id.tv_time)
    TextView tvTime;
    public TimePickerView timePicker;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;

    @BindView(R.id.btn_next)
    Button btnNext;

    public Address loadAddress, unloadAddress;// 出发地,目的地
    @BindView(R.id.rl_load_address)
    RelativeLayout rlLoadAddress;
    @BindView(R.id.rl_unload_address)
    RelativeLayout rlUnloadAddress;

    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_goods_name)
    RelativeLayout rlGoodsName;
    @BindView(R.id.tv_single_times)
    TextView tvSingleTimes;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.tv_standard_title)
    TextView tvStandardTitle;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.et_load_draft)
    EditText etLoadDraft;
    @BindView(R.id.tv_unload_flag)
    TextView tvUnloadFlag;
    @BindView(R.id.et_unload_draft)
    EditText etUnloadDraft;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.rl_fee)
    RelativeLayout rlFee;

    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;

    @BindView(R.id.rl_zdgx)
    RelativeLayout rlZdgx;

    @BindView(R.id.iv_dangerous)
    ImageView ivDangerous;
    @BindView(R.id.iv_car_type_arrow)
    ImageView ivCarTypeArrow;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    /**
     * Ship selection state. The next button accepts either shipType or shipTypeString being set,
     * and both are sent on to ShipTypeDialog2 to restore the choice.
     */
    public String shipType = "";
    public String shipName = "";
    public String shipTypeString = "";

    @BindView(R.id.iv_unload_address_arrow)
    ImageView ivUnloadAddressArrow;
    @BindView(R.id.iv_address_arrow)
    ImageView ivAddressArrow;
    @BindView(R.id.iv_name_arrow)
    ImageView ivNameArrow;
    @BindView(R.id.iv_standard_arrow)
    ImageView ivStandardArrow;
    @BindView(R.id.iv_fee_arrow)
    ImageView ivFeeArrow;

    @BindView(R.id.tv_unit_flag)
    TextView tvUnitFlag;
    @BindView(R.id.tv_cartype_title)
    TextView tvCartypeTitle;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_load_flag)
    TextView tvLoadFlag;

    /**
     * Also decides which tab switchUnitTab highlights. A copied listing sets it directly, so it
     * must hold "0" or "1" for the tabs to match.
     */
    public String isTon = "0";//0单次 1批量
    public String isDanger;
    public String deadWeightStart;
    public String deadWeightEnd;
    /**
     * Written only by onCBLXEvent; it is not placed in the outgoing Bundle.
     */
    public String shipCategory;

    @BindView(R.id.sb_zdgx)
    SwitchButton sbZdgx;

    public String tradeId;
    public String sourceType;

    /**
     * Appended to the fee label whenever phoneContact is "1".
     */
    public final String  negotiableNote = "，  可接受电议";
    /**
     * Tolerance window in days, sent with the loading date. It reverts to "5" whenever the
     * auto-update switch is turned off.
     */
    public String toleranceDays = "5";//容差天数
    public String sourceDetail = "";
    public String isMonthly;//是否月结

    public String sourceModel = "";


    @BindView(R.id.ll_top_mon)
    LinearLayout llTopMon;

    /**
     * Tolerance settings are filled only from a copied listing and are otherwise passed on as
     * empty strings.
     */
    public String tolerate = "";
    public String toleratePrice = "";
    public String round = "";
    public String toleratePercentage = "";


    @Override
    public int getLayoutId() {
        return R.layout.act_goods_issue;

    }

    @Override
    public CharSequence getTitleText() {
        // isMonthly comes from the launching intent, so the title reads "月结发货" only when the
        // caller passed "1".
        if ("1".equals(isMonthly)) {
            return "月结发货";
        } else {
            return "发布货源";
        }

    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each extra is read only if its key is present; otherwise isMonthly stays null and
        // sourceModel stays "".
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isMonthly")) {
            isMonthly = getIntent().getExtras().getString("isMonthly");

        }


        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("sourceModel")) {
            sourceModel = getIntent().getExtras().getString("sourceModel");

        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // In monthly-settlement mode the auto-update switch is forced off and made inert, so the
        // date stays user-picked. ontv_timeClicked opens the picker only while the switch is off.
        if ("1".equals(isMonthly)) {
            sbZdgx.setChecked(false);
            sbZdgx.setFocusable(false);
            sbZdgx.setClickable(false);
            sbZdgx.setEnabled(false);
        }

        // The right toolbar text becomes the copy entry point handled by clickRightTextView.
        rightTextView.setText("复制");
        rightTextView.setVisibility(View.VISIBLE);
        // Both draft fields get DecimalInputWatcher, which works on the typed text as it changes.
        etLoadDraft.addTextChangedListener(new DecimalInputWatcher(etLoadDraft));
        etUnloadDraft.addTextChangedListener(new DecimalInputWatcher(etUnloadDraft));

        //清除上次复制保存的配载吨位、车数等默认值
        PrefStore.remove2("goods_loadRatio");
        PrefStore.remove2("goods_carSum");

        // These keys are written again by the copy branch of onActivityResult, so clearing them
        // here means a fresh form starts without values from an earlier copy.
        PrefStore.remove2("goods_sbZdgx");
        PrefStore.remove2("goods_sbZdqrsj");
        PrefStore.remove2("goods_sbPrepay");
        PrefStore.remove2("goods_sbKaipiao");
        PrefStore.remove2("goods_cbHydt");

        // The picker must exist before ontv_timeClicked can call show on it.
        initTimePicker();
        // 装货日期
        tvTime.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        // Switch on: the loading date is pinned to today. Switch off: the date is blanked to force
        // a manual pick, and toleranceDays returns to its default "5".
        sbZdgx.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    tvTime.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                } else {
                    tvTime.setText("");
                    tvTime.setHint("请选择");
                    toleranceDays = "5";
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


    /**
     * 显示继续询问对话键
     *
     * @param message 提示消息
     */
    public void showContinueDialog(String message, Bundle bundle) {
        // The positive button opens the commit screen with the Bundle already built. Cancel only
        // closes the dialog and leaves the form as it is.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("继续",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.open(context, GoodsIssueCommitAct.class, bundle);
                    }
                });
        builder.create().show();
    }


    @OnClick(R.id.btn_next)
    public void onbtn_nextViewClicked() {
        final Bundle b = new Bundle();
        // Batch mode (isTon "1") cannot be priced per ship (freightType "2"). This is checked
        // before anything else, so the user must re-pick the price unit.
        if ("1".equals(isTon) && "2".equals(freightType)) {
            showToast("请选择货物运价单位");
            return;
        }


        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            showToast("请选择装货日期");
            return;
        }
        // The Bundle is filled as each check passes. It is only used once every check has passed,
        // so an early return simply drops it.
        b.putString("loadDate", tvTime.getText().toString());
        b.putString("toleranceDays", toleranceDays);

        // An address needs both the object from the chooser and non-blank label text.
        if (loadAddress == null || TextUtils.isEmpty(tvLoadAddress.getText().toString().trim())) {
            showToast("请选择始发地");
            return;
        }
        b.putSerializable("loadaddress", loadAddress);
        if (unloadAddress == null || TextUtils.isEmpty(tvUnloadAddress.getText().toString().trim())) {
            showToast("请选择目的地");
            return;
        }
        b.putSerializable("unLoadaddress", unloadAddress);

        if (TextUtils.isEmpty(sourceType)) {
            showToast("请选择货物名称");
            return;
        }

        // The toast wording follows the mode: "数量" for single (isTon "0") and "总量" for batch.
        if (TextUtils.isEmpty(size)) {
            if ("0".equals(isTon)) {
                showToast("请先填写货物数量");
            } else {
                showToast("请先填写货物总量");
            }
            return;
        }

        if (TextUtils.isEmpty(price)) {
            showToast("请选择运价");
            return;
        }
        // Either the single ship type or the multi-type string is enough to pass.
        if (TextUtils.isEmpty(shipType) && TextUtils.isEmpty(shipTypeString)) {
            showToast("请选择船舶类型");
            return;
        }

        deadWeightStart = etMin.getText().toString().trim();
        deadWeightEnd = etMax.getText().toString().trim();


        // Precondition: both tonnage fields must hold text that Double.valueOf can parse. The
        // checks run in order: non-empty, then both above zero, then start ≤ end. For example, 500
        // and 300 fails the last check.
        if (TextUtils.isEmpty(deadWeightStart) || TextUtils.isEmpty(deadWeightEnd)) {
            showToast("请填写所需船舶吨位范围");
            return;
        }
        if (Double.valueOf(deadWeightStart) <= 0 || Double.valueOf(deadWeightEnd) <= 0) {
            showToast("请填写大于0所需船舶吨位范围");
            return;
        }
        if (Double.valueOf(deadWeightStart) > Double.valueOf(deadWeightEnd)) {
            showToast("请填写合理的所需船舶吨位范围");
            return;
        }
        // Gives each bound two decimals when it has none. "300" becomes "300.00", "300." becomes
        // "300.00", and "300.5" is left unchanged. This runs only after the numeric checks, so the
        // comparison uses the typed values.
        if (deadWeightEnd.contains(".")) {
            if (deadWeightEnd.endsWith(".")) {
                deadWeightEnd = deadWeightEnd + "00";
            }
        } else {
            deadWeightEnd = deadWeightEnd + ".00";
        }

        if (deadWeightStart.contains(".")) {
            if (deadWeightStart.endsWith(".")) {
                deadWeightStart = deadWeightStart + "00";
            }
        } else {
            deadWeightStart = deadWeightStart + ".00";
        }

        // Compares the displayed full-address labels, not the Address objects, so two addresses
        // with identical text count as the same place.
        if (tvLoadAddress.getText().equals(tvUnloadAddress.getText())) {
            showToast("始发地和目的地地址不能相同");
            return;
        }
        if (!TextUtils.isEmpty(carrierId)) {
            b.putString("carrierId", carrierId);
        }
        if (!TextUtils.isEmpty(isPush)) {
            b.putString("isPush", isPush);
        }
        b.putString("deadWeightEnd", deadWeightEnd);
        b.putString("deadWeightStart", deadWeightStart);
        b.putString("sourceType", sourceType);
        b.putString("sourceDetail", sourceDetail);
        b.putString("isDanger", isDanger);
        b.putString("size", size);
        b.putString("unit", unit);
        b.putString("price", price);
        b.putString("freightType", freightType);
        b.putString("freight", freight);
        b.putString("shipType", shipType);
        b.putString("shipName", shipName);
        b.putString("phoneContact", phoneContact);
        b.putString("isTon", isTon);
        b.putString("isMonthly", isMonthly);
        b.putString("sourceModel",sourceModel);
        b.putString("hasRule", hasRule);
        b.putString("hasServer", hasServer);

        // Optional values are added only when present, so the commit screen sees a missing key
        // rather than an empty string for them.
        if (!TextUtils.isEmpty(shipTypeString)) {
            b.putString("shipTypeString", shipTypeString);
        }
        if (!TextUtils.isEmpty(etLoadDraft.getText().toString())) {
            b.putString("loadDraft", etLoadDraft.getText().toString());
        }
        if (!TextUtils.isEmpty(etUnloadDraft.getText().toString())) {
            b.putString("unloadDraft", etUnloadDraft.getText().toString());
        }
        // The switch state is sent as "1" or "0", not as a boolean.
        b.putString("isAutoUpdateGood", sbZdgx.isChecked() ? "1" : "0");

        b.putString("tolerate", tolerate);
        b.putString("toleratePrice", toleratePrice);
        b.putString("round", round);
        b.putString("toleratePercentage", toleratePercentage);

        // Per-ship freight is checked by the server before moving on. Per-unit pricing goes
        // straight to the commit screen.
        if (TextUtils.equals("2", freightType)) {

            //  如果是运费 调用验证接口
            submitFreight(price, freightType, isMonthly, b);
        } else {
            ActivityNavigator.open(context, GoodsIssueCommitAct.class, b);

        }
    }

    /**
     * 验证运费
     */
    public void submitFreight(String price_params, String freightType_params, String isMonthly_params, final Bundle bundle) {
        // The chosen price is sent under the key "freight" together with freightType and
        // isMonthly. CommonParams.addCommonParams adds the shared request fields.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("freightType", freightType_params);
        params.put("freight", price_params);
        params.put("isMonthly", isMonthly_params);

        OkHttpUtils.post().url(ApiUrls.verifySourceFreightUrl).params(CommonParams.addCommonParams(params)).build().execute(
                new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int idi) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase data = response.getData();
                            // State "1" means the freight is accepted and the commit screen opens
                            // at once. Any other state shows the server's info text in
                            // showContinueDialog, where the user can still continue with the same
                            // Bundle.
                            if ("1".equals(data.getState())) {
                                ActivityNavigator.open(context, GoodsIssueCommitAct.class, bundle);

                            } else {
                                showContinueDialog(data.getInfo(), bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A network or parse failure only shows the exception text as a toast, and
                        // the user stays on the form.
                        showToast(e.toString());
                    }
                });
    }

    @OnClick(R.id.rl_fee)
    public void onrl_feeViewClicked() {
        // Quantity must be set first, because choosing a per-unit price computes freight = size ×
        // price in pricerEventBus.
        if (TextUtils.isEmpty(size)) {
            showToast("请先填写货物数量");
            return;
        }
        PricerDialog d = new PricerDialog();
        Bundle b = new Bundle();
        b.putString("isTon", isTon);
        b.putString("isMonthly", isMonthly);
        b.putString("hasRule", hasRule);
        b.putString("hasServer", hasServer);
        b.putString("unit", unit);
        // The dialog is pre-filled only with values that already exist, so a first opening shows
        // its own defaults.
        if (!TextUtils.isEmpty(priceInput)) {
            b.putString("price", priceInput);
        }
        if (!TextUtils.isEmpty(freightType)) {
            b.putString("freightType", freightType);
        }
        if (!TextUtils.isEmpty(phoneContact)) {
            b.putString("phoneContact", phoneContact);
        }
        d.setArguments(b);
        d.show(getSupportFragmentManager(), "pricerDialog");
    }


    @OnClick(R.id.rl_goods_name)
    public void onrl_goods_nameClicked() {
        Bundle b = new Bundle();

        // The earlier choice is handed back only once tradeId has come from a result, so
        // GoodSortChooseAct can show what is already chosen.
        if (!TextUtils.isEmpty(tradeId)) {
            b.putString("sourceindex", tradeId);
            b.putString("sourceType", sourceType);
            b.putString("isDanger", isDanger);
            b.putString("sourceDetail", sourceDetail);
        }
        ActivityNavigator.openForResultWithExtras(this, GoodSortChooseAct.class, b, 102);

    }

    @OnClick(R.id.rl_standard)
    public void onrl_standardClicked() {
        SpecDialog d = new SpecDialog();
        Bundle b = new Bundle();
        // Current quantity, unit and mode are passed in so SpecDialog opens on the existing
        // values. The answer arrives as a GuiGeEvent in guigeEventBus.
        if (!TextUtils.isEmpty(size)) {
            b.putString("size", size);
        }
        if (!TextUtils.isEmpty(unit)) {
            b.putString("unit", unit);
        }
        if (!TextUtils.isEmpty(isTon)) {
            b.putString("isTon", isTon);
        }
        d.setArguments(b);
        d.show(getSupportFragmentManager(), "guiGeDialog");
    }

    /**
     * 选择船舶类型
     */
    @OnClick(R.id.rl_car_type)
    public void onrl_car_typeViewClicked() {
        Bundle b = new Bundle();

        // The current selection is handed to the dialog under the keys "carType" and
        // "carTypeName". The answer comes back through ShipTypeEventBus, not onActivityResult.
        if (!TextUtils.isEmpty(shipType)) {
            b.putString("carType", shipType);
        }

        if (!TextUtils.isEmpty(shipName)) {
            b.putString("carTypeName", shipName);
        }

        if (!TextUtils.isEmpty(shipTypeString)) {
            b.putString("shipTypeString", shipTypeString);
        }

        ShipTypeDialog2 d = new ShipTypeDialog2();
        d.setArguments(b);
        d.show(getSupportFragmentManager(), "shipTypeDialog");

    }

    /**
     * 选择始发地
     */
    @OnClick(R.id.rl_load_address)
    public void onrl_load_addressClicked() {
        // Request codes tell the two address pickers apart in onActivityResult: 100 is the loading
        // address and 101 is the unloading address.
        ActivityNavigator.openForResult(this, ChooseAddressAct.class, 100);
    }

    /**
     * 选择目的地
     */
    @OnClick(R.id.rl_unload_address)
    public void onrl_unload_addressClicked() {
        ActivityNavigator.openForResult(this, ChooseAddressAct.class, 101);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled chooser leaves every field as it was. Each
        // request code reads its own extras, and data is assumed non-null on success.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                loadAddress = (Address) data.getSerializableExtra("address");
                tvLoadAddress.setText(loadAddress.getFullAddress());
                tvLoadAddress.setTextSize(13);
            }
            if (requestCode == 101) {
                unloadAddress = (Address) data.getSerializableExtra("address");
                tvUnloadAddress.setText(unloadAddress.getFullAddress());
                tvUnloadAddress.setTextSize(13);
            }
            // Goods category result: the returned index is kept in tradeId so the next opening of
            // the chooser can be pre-selected. The danger icon shows only for isDanger "1".
            if (requestCode == 102) {
                tradeId = data.getStringExtra("sourceindex");
                sourceType = data.getStringExtra("sourceType");
                isDanger = data.getStringExtra("isDanger");
                sourceDetail = data.getStringExtra("sourceDetail");
                tvName.setText(sourceType);
                ivDangerous.setVisibility("1".equals(isDanger) ? View.VISIBLE : View.GONE);
            }
            if (requestCode == 103) {
                shipType = data.getStringExtra("carType");
                shipName = data.getStringExtra("carTypeName");
                tvCarType.setText(shipName);
            }
            // Copy result: rebuilds the whole form from a chosen earlier listing, including state
            // fields, addresses, fee label, quantity, ship data and mode tab. It also saves some
            // extra values into PrefStore.
            if (requestCode == 105) {
                final GoodSourceCopy goodSourceCopy = (GoodSourceCopy) data.getSerializableExtra("goodSource");

                if (goodSourceCopy != null) {
                    carrierId = goodSourceCopy.getCarrierId();
                    isPush = goodSourceCopy.getIsPush();
                    hasServer = goodSourceCopy.getHasServer();
                    hasRule = goodSourceCopy.getHasRule();

                    toleranceDays = goodSourceCopy.getToleranceDays();
                    tvAddTime.setText(toleranceDays);
                    tolerate = goodSourceCopy.getTolerate();
                    toleratePrice = goodSourceCopy.getToleratePrice();
                    round = goodSourceCopy.getRound();
                    toleratePercentage = goodSourceCopy.getToleratePercentage();
                    // Any zero written with one to three decimals becomes plain "0", for example
                    // "0.00" becomes "0". Other values pass through as given.
                    if ("0.0".equals(toleratePercentage) || "0.00".equals(toleratePercentage) || "0.000".equals(toleratePercentage)) {
                        toleratePercentage = "0";
                    }

                    // New Address objects are built from the copied ids, contacts and details, so
                    // the next button's null checks pass without opening the chooser.
                    loadAddress = new Address();
                    loadAddress.setAddressId(goodSourceCopy.getLoadId());
                    loadAddress.setContact(goodSourceCopy.getLoadContact());
                    loadAddress.setPhone(goodSourceCopy.getLoadPhone());
                    loadAddress.setAddress(goodSourceCopy.getLoadDetail());
                    tvLoadAddress.setText(loadAddress.getFullAddress());
                    tvLoadAddress.setTextSize(13);

                    unloadAddress = new Address();
                    unloadAddress.setAddressId(goodSourceCopy.getUnloadId());
                    unloadAddress.setContact(goodSourceCopy.getUnloadContact());
                    unloadAddress.setPhone(goodSourceCopy.getUnloadPhone());
                    unloadAddress.setAddress(goodSourceCopy.getUnloadDetail());
                    tvUnloadAddress.setText(unloadAddress.getFullAddress());
                    tvUnloadAddress.setTextSize(13);

                    price = goodSourceCopy.getPrice();
                    freight = goodSourceCopy.getFreight();
                    freightType = goodSourceCopy.getFreightType();
                    phoneContact = goodSourceCopy.getPhoneContact();
                    unit = goodSourceCopy.getUnit();
                    String unitFlag = "";
                    // Maps unit codes "1" to "5" to their labels: 吨, 米, 方, 柜, 件. Any other code
                    // gives an empty label, so the fee would read like "20元/".
                    if ("1".equalsIgnoreCase(unit)) {
                        unitFlag = "吨";
                    }
                    if ("2".equalsIgnoreCase(unit)) {
                        unitFlag = "米";
                    }
                    if ("3".equalsIgnoreCase(unit)) {
                        unitFlag = "方";
                    }
                    if ("4".equalsIgnoreCase(unit)) {
                        unitFlag = "柜";
                    }
                    if ("5".equalsIgnoreCase(unit)) {
                        unitFlag = "件";
                    }

                    String tempFee = "";
                    // The fee label is rebuilt the way the price dialog would show it. Per ship,
                    // freight 5000 gives "5000元/船". Per unit, price 20 with unit "1" gives
                    // "20元/吨". The negotiable note is added when phoneContact is "1".
                    if ("2".equals(freightType)) {
                        tempFee = freight + "元/船";
                    } else {
                        tempFee = price + "元/" + unitFlag;
                    }
                    if ("1".equals(phoneContact)) {
                        tempFee += negotiableNote;
                    }
                    tvFee.setText(tempFee);

                    size = goodSourceCopy.getSize();
                    tvStandard.setText(size + unitFlag);
                    etLoadDraft.setText(goodSourceCopy.getLoadDraft());
                    etUnloadDraft.setText(goodSourceCopy.getUnloadDraft());

                    etMin.setText(goodSourceCopy.getDeadWeightStart());
                    etMax.setText(goodSourceCopy.getDeadWeightEnd());
                    sourceType = goodSourceCopy.getSourceType();

                    sourceDetail = goodSourceCopy.getSourceDetail();

                    isDanger = goodSourceCopy.getIsDanger();
                    shipTypeString = goodSourceCopy.getShipTypeString();
                    shipType = goodSourceCopy.getShipType();
                    shipName = goodSourceCopy.getShipTypeC();


                    isTon = goodSourceCopy.getIsTon();
                    // Integer.valueOf needs a numeric isTon. Only 0 and 1 change the tabs; any
                    // other number leaves the tab look unchanged while isTon keeps the copied
                    // value.
                    switchUnitTab(Integer.valueOf(isTon));

                    etUnloadDraft.setText(goodSourceCopy.getUnloadDraft());
                    etLoadDraft.setText(goodSourceCopy.getLoadDraft());


                    tvCarType.setText(shipName);
                    tvName.setText(sourceType);

                    ivDangerous.setVisibility("1".equals(isDanger) ? View.VISIBLE : View.GONE);

                    // The copied auto-update flag sets the switch. The monthly check further down
                    // can still force it off again.
                    if ("1".equals(goodSourceCopy.getIsAutoUpdateGood())) {
                        sbZdgx.setChecked(true);
                    } else {
                        sbZdgx.setChecked(false);
                    }
                    // After 500 ms the loading date is set to today whatever the switch now shows,
                    // so a copied listing never keeps its old date.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvTime.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                        }
                    }, 500);

                    if ("1".equals(goodSourceCopy.getIsMonthly())) {
                        sbZdgx.setChecked(false);
                        sbZdgx.setFocusable(false);
                        sbZdgx.setClickable(false);
                        sbZdgx.setEnabled(false);
                    }

                    // Values this form has no fields for are saved under the same keys that
                    // initToolbar clears.
                    PrefStore.putString("goods_loadRatio", goodSourceCopy.getLoadRatio());
                    PrefStore.putString("goods_carSum", goodSourceCopy.getCarSum());

                    PrefStore.putString("goods_sbZdgx", goodSourceCopy.getIsAutoUpdateGood());
                    PrefStore.putString("goods_sbZdqrsj", goodSourceCopy.getIsAutoChoiceDriver());
                    PrefStore.putString("goods_sbPrepay", goodSourceCopy.getIsPreparePay());
                    PrefStore.putString("goods_sbKaipiao", goodSourceCopy.getHasServer());
                    PrefStore.putString("goods_cbHydt", goodSourceCopy.getIsPublic());

                }

            }

        }

        // The superclass is called for every result, including codes and result states not handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_time)
    public void ontv_timeClicked() {
        // While auto-update is on, the date stays fixed to today and the picker does not open.
        if (!sbZdgx.isChecked()) {
            timePicker.show(tvTime);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pricerEventBus(PricerEvent event) {
        // Both price and priceInput take the dialog value, and phoneContact decides whether the
        // negotiable note is added. The fee label uses the currency unit from UnicodeStringUtils
        // for the current isMonthly.
        priceInput = event.getVal();
        phoneContact = event.getPhoneContact();
        price = event.getVal();
        String currencyUnit = UnicodeStringUtils.getCurrencyUnit(isMonthly);
        String tempFee = event.getVal() + currencyUnit + "/" + event.getUnitFlag();
        if ("1".equals(phoneContact)) {
            tempFee += negotiableNote;
        }
        tvFee.setText(tempFee);
        String unit = event.getUnit();
        // Per-unit case: freight is the value times the quantity. For example, size "100" and
        // price "20" give freightType "1" and freight from formatNumber(2000.0). Per-ship case:
        // freight equals the value itself.
        if (TextUtils.isEmpty(unit)) {
            //如果unit为空那么说明为按船计费
            freightType = "2";
            freight = event.getVal();
        } else {
            freightType = "1";
            freight = NumberFormatUtils.formatNumber(Double.valueOf(size) * Double.valueOf(price));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guigeEventBus(GuiGeEvent event) {
        // A new quantity changes the total when the price is per unit. For example, size 150 at
        // price 20 gives freight from formatNumber(3000.0). Per-ship freight and a not-yet-chosen
        // price are left as they are.
        size = event.getVal();
        unit = event.getUnit();
        if (!TextUtils.isEmpty(freightType)) {
            if ("1".equals(freightType)) {
                freight = NumberFormatUtils.formatNumber(Double.valueOf(size) * Double.valueOf(price));
                String currencyUnit = UnicodeStringUtils.getCurrencyUnit(isMonthly);
                String tempFee = price + currencyUnit + "/" + event.getUnitFlag();
                tvFee.setText(tempFee);
            }
        }

        tvStandard.setText(event.getVal() + event.getUnitFlag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(CBLXEvent event) {
        // Maps the chosen ship category name to its numeric code. A name not in the list leaves
        // shipCategory unchanged, but the label still shows the name.
        String name = event.getVal();
        if ("普通货船".equals(name)) {
            shipCategory = "1";
        } else if ("集装箱船".equals(name)) {
            shipCategory = "2";
        } else if ("滚装船".equals(name)) {
            shipCategory = "3";
        } else if ("载驳货船".equals(name)) {
            shipCategory = "4";
        } else if ("散货船".equals(name)) {
            shipCategory = "5";
        } else if ("兼用船".equals(name)) {
            shipCategory = "6";
        } else if ("自卸船".equals(name)) {
            shipCategory = "8";
        } else if ("多用途船".equals(name)) {
            shipCategory = "9";
        } else if ("干货船".equals(name)) {
            shipCategory = "10";
        } else if ("密封罐船".equals(name)) {
            shipCategory = "12";
        } else if ("自卸砂船".equals(name)) {
            shipCategory = "13";
        } else if ("集散两用船".equals(name)) {
            shipCategory = "14";
        } else if ("运散水泥船".equals(name)) {
            shipCategory = "15";
        }

        tvCarType.setText(name);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShipTypeEventBus(ShipTypeEvent event) {
        // All three values are replaced together. The label shows "name,types" when both are
        // present, only the types string when the name is empty, or only the name otherwise.
        shipType = event.getCarType();
        shipName = event.getCarTypeName();
        shipTypeString = event.getShiptypestring();

        if (!TextUtils.isEmpty(shipTypeString)) {
            if (TextUtils.isEmpty(shipName)) {
                tvCarType.setText(shipTypeString);
            } else {
                String text = shipName + "," + shipTypeString;
                tvCarType.setText(text);

            }
        } else {
            tvCarType.setText(shipName);

        }
    }


    @OnClick(R.id.tv_single_times)
    public void ontv_single_timesViewClicked() {
        switchUnitTab(0);
    }

    @OnClick(R.id.tv_batch)
    public void ontv_batchViewClicked() {
        switchUnitTab(1);
    }

    public void switchUnitTab(int tab) {

        // Tab 0 is single shipment and tab 1 is batch. Each case sets the tab colours, isTon and
        // the quantity title, so they always change together. Any other value changes nothing.
        switch (tab) {
            case 0:
                tvSingleTimes.setBackgroundResource(R.drawable.tab_left_select_border);
                tvSingleTimes.setTextColor(getResources().getColor(R.color.white));
                tvBatch.setBackgroundResource(R.drawable.tab_right_select_border);
                tvBatch.setTextColor(getResources().getColor(R.color.colorPrimary));
                isTon = "0";
                tvStandardTitle.setText("货物数量");
                break;
            case 1:
                tvSingleTimes.setBackgroundResource(R.drawable.tab_left_unselect_border);
                tvSingleTimes.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvBatch.setBackgroundResource(R.drawable.tab_right_unselect_border);
                tvBatch.setTextColor(getResources().getColor(R.color.white));
                isTon = "1";
                tvStandardTitle.setText("货物总量");
                break;
            default:
                break;
        }
    }


    public final void initTimePicker() {
        // Only year, month and day columns are shown. A pick earlier than today is rejected with a
        // toast and the label keeps its old text. The zero-padded yyyy-MM-dd strings sort the same
        // way as the dates, so compareTo works as a day comparison.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String birthday = simpleDateFormat.format(date);
                String currentDate = simpleDateFormat.format(new Date());//当前设定日期

                if (birthday.compareTo(currentDate) < 0) {
                    showToast("装货日期不能在" + currentDate + "之前");
                } else {
                    ((TextView) v).setText(simpleDateFormat.format(date));
                }


            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    public void onTimeSelectChanged(Date date) {

                    }
                }) //选中事件回调
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)
                .build();

        // In dialog mode the picker content is docked full-width at the bottom of the screen and
        // slides in with the library's slide animation. This runs only when the picker gives a
        // dialog and window to set up.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    public void clickRightTextView(View view) {
        super.clickRightTextView(view);
        Bundle b = new Bundle();
        // isMonthly is passed on so the copy list can respect the current settlement mode. The
        // chosen listing comes back under request code 105.
        b.putString("isMonthly", isMonthly);

        ActivityNavigator.openForResultWithExtras(this, ChooseCopyGoodsListAct.class, b, 105);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekEvent(WeekEvent event) {
        // The chosen tolerance days replace the value kept from the copy or the default, and the
        // label is updated to match.
        toleranceDays = event.getVal();
        tvAddTime.setText(toleranceDays);
    }

    @OnClick(R.id.tv_add_time)
    public void ontv_add_timeClicked() {
        WeekDialog d = new WeekDialog();
        d.show(getSupportFragmentManager(), "weekDialog");
    }
}
