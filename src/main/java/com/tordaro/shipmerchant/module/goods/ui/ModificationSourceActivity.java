/*
 * Lets a merchant edit the quantity, price, company and push flag of an existing goods source,
 * then post the changes. initToolbar reads the source's current values from Intent extras into the
 * public string fields, shows them, and wires the quantity, price and submit rows. initAdditional
 * requests the company lists. That response reads sourceModel and carrierId, so both must already
 * be read from the Intent when it arrives. The dialogs write back into the same fields.
 * submitModification sends them; on success it posts UpdateGoodsEvent and finishes.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.goods.entity.AllServerCompany;
import com.tordaro.shipmerchant.module.goods.entity.ServerCompany;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.goods.others.PriceInputDialogFragment;
import com.tordaro.shipmerchant.module.goods.others.SingleChoiceDialog;
import com.tordaro.shipmerchant.module.goods.others.SingleEvent;
import com.tordaro.shipmerchant.module.goods.others.SpecDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.suke.widget.SwitchButton;

import api.ApiUrls;

import app.store.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModificationSourceActivity extends BaseActivity {

    @BindView(R.id.rl_fwgs)
    RelativeLayout rlFwgs;
    @BindView(R.id.rl_hysl)
    RelativeLayout mRlHysl;
    @BindView(R.id.tv_load_address)
    TextView mTvLoadAddress;
    @BindView(R.id.rl_transport_num)
    RelativeLayout mRlTransportNum;
    @BindView(R.id.tv_modification_number)
    TextView mTvModificationNumber;
    @BindView(R.id.sb_goods_push)
    SwitchButton sbGoodsPush;
    @BindView(R.id.btn_commit)
    Button mButCommit;
    @BindView(R.id.tv_hysl_flag)
    TextView mTvHyslFlag;

    @BindView(R.id.tv_fwgs_tag)
    TextView tv_fwgsTag;
    @BindView(R.id.tv_fwgs)
    TextView tvFwgs;

    public String sourceId = "";
    public String size = "";
    public String unit = "";
    public String price = "";
    public String freightType = ""; // 运费类型 1: 按单位计价  其他: 按船计价
    public String isMonthly = "";
    public String isTon = "";
    public String sourceModel = "";
    /**
     * Set only by the company list response, and null until then, so the company sheet ignores
     * taps before the list arrives.
     */
    public List<ServerCompany> serverCompanies;
    /**
     * May stay null (no matching company); refreshCompanyView then keeps the label and
     * submitModification sends the passed-in carrierId.
     */
    public ServerCompany selectedCompany;
    /**
     * Current company id passed in as a decimal string; restoreSelectedCompany parses it and
     * treats only values above zero as an existing choice.
     */
    public String carrierId = "";
    /**
     * Only seeds the push switch; submission reads the switch instead.
     */
    public String isPush = "";
    public String phoneContact = "";

    public ModificationSourceActivity() {
    }

    /**
     * Receives on the main thread the name picked in SingleChoiceDialog and selects the first
     * company with that exact name; with no match the previous selection stays and the label is
     * redrawn as before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleEvent(SingleEvent singleEvent) {
        final String val = singleEvent.getVal();
        for (int i = 0; i < serverCompanies.size(); i++) {
            ServerCompany serverCompany = serverCompanies.get(i);
            if (val.equals(serverCompany.getCarrierCompnayName())) {
                selectedCompany = serverCompany;
                break;
            }
        }
        refreshCompanyView();
    }

    /**
     * Offers the company names in list order; the pick returns through onSingleEvent, which
     * matches by name, so two companies sharing a name both resolve to the first.
     */
    @OnClick(R.id.rl_fwgs)
    public void showServerCompanySheet() {
        String title;
        if ("3".equals(sourceModel)) {
            title = "请选择服务公司";
        } else {
            title = "请选择承运公司";
        }
        if (serverCompanies == null) {
            return;
        }
        ArrayList<String> serverCompanyNames = new ArrayList<>();
        for (ServerCompany serverCompany : serverCompanies) {
            serverCompanyNames.add(serverCompany.getCarrierCompnayName());
        }
        SingleChoiceDialog dialog = SingleChoiceDialog.newInstance(title, serverCompanyNames);
        dialog.show(getSupportFragmentManager(), "655");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modification_source;
    }

    @Override
    public CharSequence getTitleText() {
        return "修改货源";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        loadServerCompanies();
    }

    /**
     * One request returns both lists; sourceModel "3" keeps the service list, anything else the
     * carrier list. The list is taken only when isSecretOk() returns false, and errors are
     * ignored, leaving serverCompanies as it was.
     */
    private void loadServerCompanies() {
        OkHttpUtils
                .post()
                .url(ApiUrls.merchantCarrierAndServiceInfoUrl)
                .params(CommonParams.createCommonParams())
                .build()
                .execute(new UpdateCallback<CommonResponse<AllServerCompany>>(this) {
                    @Override
                    public void onResponse(CommonResponse<AllServerCompany> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            AllServerCompany data = response.getData();
                            serverCompanies = "3".equals(sourceModel) ? data.getMerchantServiceInfo() : data.getMerchantCarrierInfo();
                            // 根据承运公司id，初始化下
                            restoreSelectedCompany();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Example: carrierId "12" selects the company whose getCarrierId() is 12, if one exists.
     * carrierId "0" selects a company only when the list has exactly one entry.
     */
    private void restoreSelectedCompany() {
        int company_id = Integer.valueOf(carrierId);
        if (company_id > 0) {
            // 当前的承运公司id
            for (ServerCompany serverCompany : serverCompanies) {
                if (serverCompany.getCarrierId() == company_id) {
                    selectedCompany = serverCompany;
                    break;
                }
            }
        } else {
            if (serverCompanies.size() == 1) {
                selectedCompany = serverCompanies.get(0);
            }
        }
        refreshCompanyView();
    }

    /**
     * The tag text follows sourceModel; the name is written only when a company is selected, so a
     * null selection leaves the name already shown.
     */
    private void refreshCompanyView() {
        final String tag;
        if ("3".equals(sourceModel)) {
            tag = "服务公司";
        } else {
            tag = "承运公司";
        }
        tv_fwgsTag.setText(tag);
        if (selectedCompany != null) {
            tvFwgs.setText(selectedCompany.getCarrierCompnayName());
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        try {
            size = getIntent().getStringExtra("number");
            price = getIntent().getStringExtra("price");
            unit = getIntent().getStringExtra("unit");
            freightType = getIntent().getStringExtra("freightType");
            sourceId = getIntent().getStringExtra("sourceId");
            isMonthly = getIntent().getStringExtra("isMonthly");
            isTon = getIntent().getStringExtra("isTon");
            phoneContact = getIntent().getStringExtra("phoneContact");
            sourceModel = getIntent().getStringExtra("sourceModel");
            carrierId = getIntent().getStringExtra("carrierId");
            isPush = getIntent().getStringExtra("isPush");

            // isTon "1" switches the row label to the remaining-quantity text.
            if (isTon.equals("1")) {
                mTvHyslFlag.setText("剩余数量");
            } else {
                mTvHyslFlag.setText("货物数量");
            }
            mTvLoadAddress.setText(size + unit);
            // Example: price "120", unit "吨" and freightType "1" show 120元/吨; any other
            // freightType shows 120元/船.
            if (freightType.equals("1")) {
                mTvModificationNumber.setText(price + "元/" + unit);
            } else {
                mTvModificationNumber.setText(price + "元/船");
            }

            // Agent merchants get no company row. Others start with a ServerCompany built from the
            // sourceModel flag, so selectedCompany is non-null and submit sends that object's id
            // unless the list response or the sheet replaces it.
            final boolean isAgent = DatabaseManager.getInstance().queryMerchantInfo().getIsCarrierCompany() == 1;
            if (isAgent) {
                rlFwgs.setVisibility(View.GONE);
            } else {
                selectedCompany = new ServerCompany("3".equals(sourceModel));
                refreshCompanyView();
            }
            sbGoodsPush.setChecked(isPush.equals("1"));
        } catch (Exception e) {
            e.toString();
        }

        // 货源数量
        mRlHysl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecDialog specDialog = new SpecDialog();
                Bundle args = new Bundle();
                // isTon is forwarded only when non-empty.
                if (!TextUtils.isEmpty(isTon)) {
                    args.putString("isTon", isTon);
                }
                specDialog.setArguments(args);
                specDialog.setCallback(new SpecDialog.SpecCallback() {
                    @Override
                    public void onSpecSelected(String total, String expectedWeight, String unit) {
                        size = total;
                        ModificationSourceActivity.this.unit = unit;
                        mTvLoadAddress.setText(total + unit);
                        // A per-ship label contains no unit, so only per-unit labels are redrawn
                        // after a unit change.
                        if (freightType.equals("1")) {
                            mTvModificationNumber.setText(price + "元/" + unit);
                        }
                    }
                });
                specDialog.show(getSupportFragmentManager(), "guiGeDialog");
            }
        });

        mButCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitModification();
            }
        });

        mRlTransportNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceInputDialogFragment priceInputDialogFragment = new PriceInputDialogFragment();
                priceInputDialogFragment.setListener(new PriceInputDialogFragment.OnPriceConfirmListener() {
                    @Override
                    public void onConfirm(String price, String expectedPrice, String unit, String phoneContact, String type) {
                        mTvModificationNumber.setText(price + "元/" + unit);
                        ModificationSourceActivity.this.price = price;
                        freightType = type;
                        ModificationSourceActivity.this.phoneContact = phoneContact;
                    }
                });
                Bundle args = new Bundle();

                // Unit text goes to the dialog as code 1 to 5, the same mapping submit uses; any
                // other text sends no unit argument.
                if (unit.equals("吨")) {
                    args.putString("unit", "1");
                } else if (unit.equals("米")) {
                    args.putString("unit", "2");
                } else if (unit.equals("方")) {
                    args.putString("unit", "3");
                } else if (unit.equals("柜")) {
                    args.putString("unit", "4");
                } else if (unit.equals("件")) {
                    args.putString("unit", "5");
                }
                args.putString("isMonthly", isMonthly);
                args.putString("isTon", isTon);
                args.putString("phoneContact", phoneContact);
                priceInputDialogFragment.setArguments(args);
                priceInputDialogFragment.show(getSupportFragmentManager(), "pricerDialog");
            }
        });
    }

    // 开启智能推送
    @OnClick(R.id.tv_goods_push)
    public void onPushClicked() {
        // Only explains the feature; closing the dialog leaves the push switch unchanged.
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

    /**
     * Posts the current edit. The push flag is read from the switch, not from isPush. carrierId
     * comes from selectedCompany, or the passed-in carrierId while none is set.
     */
    public final void submitModification() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        params.put("size", size);
        // Units outside the five known texts leave the unit parameter out of the request.
        if (unit.equals("吨")) {
            params.put("unit", "1");
        } else if (unit.equals("米")) {
            params.put("unit", "2");
        } else if (unit.equals("方")) {
            params.put("unit", "3");
        } else if (unit.equals("柜")) {
            params.put("unit", "4");
        } else if (unit.equals("件")) {
            params.put("unit", "5");
        }
        params.put("price", price);
        params.put("freightType", freightType);
        params.put("phoneContact", phoneContact);
        params.put("carrierId", selectedCompany == null ? carrierId : String.valueOf(selectedCompany.getCarrierId()));
        params.put("isPush", sbGoodsPush.isChecked() ? "1" : "0");
        OkHttpUtils
                .post()
                .url(ApiUrls.updateMerGoodSourceUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        Commonbase data = response.getData();
                        // State "1" counts as success: UpdateGoodsEvent lets subscribers refresh
                        // before this screen closes. Any other state shows the server's info text
                        // and keeps the screen open for another try.
                        if ("1".equals(data.state)) {
                            showToast("修改成功");
                            EventBus.getDefault().post(new UpdateGoodsEvent());
                            finish();
                        } else {
                            showToast(data.getInfo());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parse failures only toast; the edited values stay on screen.
                        showToast("修改失败");
                    }
                });
    }
}
