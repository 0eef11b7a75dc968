/*
 * Lists the merchant's goods sources so the user can pick one to copy. loadData posts a paged
 * request with pageIndex, pageSize and the isMonthly filter. createAdapter renders each source's
 * amount, role mark, price, route and dates. A tap fetches the copy detail for that source and
 * returns it to the caller under "goodSource" with RESULT_OK, then closes the screen. A timestamp
 * tag stored in pageTag makes loadData drop replies to requests older than the latest one.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceCopy;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Description：复制货源选择货源
 */

public class ChooseCopyGoodsListAct extends BaseListActivity<GoodSource> {


    /**
     * Read from the intent and sent unchanged as the list filter; it stays null when the extra is
     * absent.
     */
    public String isMonthly;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_goods;
    }

    @Override
    public CharSequence getTitleText() {
        return ("选择货源");
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isMonthly")) {
            isMonthly = getIntent().getStringExtra("isMonthly");
        }
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<GoodSource>(R.layout.item_goods_source) {

            @SuppressLint("SimpleDateFormat")
            @Override
            public void convert(ViewHolder holder, GoodSource goodSource, int n) {
                // The status badge is always hidden on this chooser.
                holder.getView(R.id.tv_status).setVisibility(View.GONE);
                // A monthly source shows its full amount in grey with the monthly tag. Otherwise a
                // by-ton source shows "余" plus the remaining amount in orange, and any other
                // source shows the full amount in grey.
                if ("1".equals(goodSource.getIsMonthly())) {
                    holder.setText(R.id.tv_weight, goodSource.getAmount());
                    ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color_414141));
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                } else {
                    if ("1".equals(goodSource.getIsTon())) {
                        holder.setText(R.id.tv_weight, "余" + goodSource.getSurplusAmout());
                        ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color_FF8400));
                    } else {
                        holder.setText(R.id.tv_weight, goodSource.getAmount());
                        ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color_414141));
                    }
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                }
                // The batch icon depends only on isTon, so a monthly by-ton source shows both the
                // monthly tag and the batch icon.
                if ("1".equals(goodSource.getIsTon())) {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }

                ImageView ivMark = ((ImageView) holder.getView(R.id.iv_mark));
                // Made visible again on every bind because row views are reused; it is hidden for
                // a null or unrecognised role.
                ivMark.setVisibility(View.VISIBLE);
                //设置身份标识   1 船东   2 船队长  3  船东服务方
                if (goodSource.getRoleNum() != null) {
                    if (goodSource.getRoleNum().equals("1")) {
                        ivMark.setImageResource(R.mipmap.individual_ship_mark);
                    } else if (goodSource.getRoleNum().equals("2")) {
                        ivMark.setImageResource(R.mipmap.ship_captain_mark);
                    } else if (goodSource.getRoleNum().equals("3")) {
                        ivMark.setImageResource(R.mipmap.agent_mark);
                    } else {
                        ivMark.setVisibility(View.GONE);
                    }
                } else {
                    ivMark.setVisibility(View.GONE);
                }

                String price;
                // freightType "2" prices per ship, while any other value prices per goodSource
                // unit, for example "元/吨" when the unit is 吨. Phone-contact sources then get " 电议"
                // appended.
                if ("2".equals(goodSource.getFreightType())) {
                    price = AmountFormatter.formatAmount(goodSource.getPrice()) + "元/船";
                } else {
                    price = AmountFormatter.formatAmount(goodSource.getPrice()) + "元/" + goodSource.getUnit();
                }
                if ("1".equals(goodSource.getPhoneContact())) {
                    price += " 电议";
                }

                holder.setText(R.id.tv_money, price);
                holder.setText(R.id.tv_public, goodSource.getPublicState());
                holder.setText(R.id.tv_start, goodSource.getStartCity());
                holder.setText(R.id.tv_end, goodSource.getEndCity());
                // Used only to parse createTime in the try block below.
                DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                holder.setText(R.id.tv_load_time, goodSource.getLoadingDateShort() + "装货");
                holder.setText(R.id.tv_shipType, goodSource.getShipType());
                holder.setText(R.id.tv_ship_type, goodSource.getShipType());
                holder.setText(R.id.tv_loadAddress, goodSource.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, goodSource.getUnloadAddress());
                //货物种类
                String tvSort2 = goodSource.getSourceName();
                // getSourceName must not be null. Names longer than eight characters keep their
                // first eight and gain "...", so a ten-character name shows as eight characters
                // plus "...".
                if (tvSort2.length() > 8) {//限八个字符
                    tvSort2 = tvSort2.substring(0, 8) + "...";
                }
                holder.setText(R.id.tv_sort, tvSort2);
                holder.setText(R.id.tv_issue, goodSource.getCreator());
                // createTime must start in yyyy-MM-dd form. A month of 3 and day of 5 shows
                // "3月5日发布". On a parse failure tv_time is cleared.
                try {
                    Date date = fmt.parse(goodSource.getCreateTime());
                    // Date.getMonth is zero-based, hence the +1.
                    holder.setText(R.id.tv_time, String.format("%1$s月%2$s日发布", date.getMonth() + 1, date.getDate()));
                } catch (Exception e) {
                    holder.setText(R.id.tv_time, "");
                }
                TextView tvMoney = holder.getView(R.id.tv_money);
                // This reads back the price text set above, so it must run after tv_money is
                // filled.
                if ("1".equals(goodSource.getIsPreparePay())) {
                    tvMoney.setText(tvMoney.getText().toString() + " 可预付");
                }
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final GoodSource goodSource = adapter.getItem(position);

        Map<String, String> params = new HashMap<>();
        // The copy request is keyed only by the tapped source's id.
        params.put("sourceId", String.valueOf(goodSource.getSourceId()));
        OkHttpUtils.post().url(ApiUrls.goodSourceCopyUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<GoodSourceCopy>>(this) {
                    @Override
                    public void onResponse(CommonResponse<GoodSourceCopy> response, int id) {
                        response.toString();
                        // The reply is handled only when isSecretOk returns false.
                        if (!response.isSecretOk()) {
                            GoodSourceCopy goodSourceCopy = response.getData();

                            // Only state "1" returns the copy and closes the screen; any other
                            // state shows the server's info message and keeps the list open.
                            if (goodSourceCopy != null && "1".equals(goodSourceCopy.getState())) {
                                Intent intent = new Intent();
                                intent.putExtra("goodSource", goodSourceCopy);//货源详情对象
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else if (goodSourceCopy != null) {
                                showToast(goodSourceCopy.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed copy request, only the refresh indicator is stopped.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        // pageSize and pageIndex come from BaseListActivity, which controls paging.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageIndex));
        params.put("isMonthly", isMonthly);

        // The current millisecond time is stored as pageTag and sent as the client request id, so
        // each newer request raises the tag.
        String tag = String.valueOf(System.currentTimeMillis());
        pageTag = tag;
        params.put(AppKeys.clientReqIdKey, tag);
        // 异步加载数据
        OkHttpUtils.post().url(ApiUrls.sourceListByMerchantUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<GoodSourceData>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            try {

                                // The comparison is a string comparison, which follows time order
                                // while tags have the same number of digits. For example, with
                                // pageTag "2000", a late reply tagged "1000" is dropped. A null
                                // echoed id throws and falls into the catch below.
                                if (response.getClientReqId().compareTo(pageTag) < 0) {
                                    return;//如果不是本次订阅返回的对象，不接收
                                }

                                GoodSourceData goodSourceData = response.getData();
                                if (goodSourceData != null) {
                                    // If data is null, onDataLoaded is not called.
                                    onDataLoaded(goodSourceData.getSourceList());
                                }
                            } catch (Exception e) {
                                // Any exception while handling the reply is reported to the list
                                // as a null page.
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed list request only stops the refresh indicator and leaves the
                        // current rows in place.
                        if (null != refreshLayout)
                            refreshLayout.finishRefresh();
                    }
                });
    }


}
