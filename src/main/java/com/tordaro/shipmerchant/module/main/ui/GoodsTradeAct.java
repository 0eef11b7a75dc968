/*
 * Shows a searchable, paged list of material-trade posts under an auto-playing image banner, and
 * links to the publish and detail screens. Each loadData() call fetches the banners again and
 * sends one page request, whose items go to onDataLoaded(); a request failure or a parse error
 * passes null instead. The search button stores the keyword in searchKeyword and resets pageIndex
 * to 1, so the next request filters by materialName. Returning from the publish screen with
 * RESULT_OK reloads the list, and tapping a row hands that item to GoodsTradeDetailAct.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.BannerList;
import com.tordaro.shipmerchant.module.main.entity.BannerListData;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeData;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItem;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItemPhoto;
import com.tordaro.shipmerchant.module.main.others.GlideImageLoader;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class GoodsTradeAct extends BaseListActivity<GoodsTrdeItem> {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.banner_trade)
    Banner banner_trade;

    /**
     * Empty means no materialName filter is sent; the search button sets it.
     */
    public String searchKeyword = "";

    /**
     * The banner request reuses the list's pageSize and always asks for page 1; the banners are
     * shown only when isSecretOk() returns false.
     */
    private void requestBanners() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("size", String.valueOf(pageSize)); // 每页数量
        hashMap.put("current", "1"); // 从第几页开始请求
        hashMap.put("targetTerminal", "1");
        OkHttpUtils.get().url(ApiUrls.bannerUrl)
                .params(hashMap)
                .build()
                .execute(new UpdateCallback<CommonResponse<BannerListData>>(GoodsTradeAct.this, context) {
                    @Override
                    public void onResponse(CommonResponse<BannerListData> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            BannerListData bannerListData = response.getData();
                            showBanners(bannerListData.getList());
                        }
                    }

                    // A failed banner request is ignored and leaves the banner as it was.
                    @Override
                    public void onError(final Call call, Exception e, final int id) {

                    }
                });
    }

    /**
     * URLs are collected in list order, so click position N maps back to banners.get(N) for its
     * target link.
     */
    private void showBanners(List<BannerList> banners) {
        List<String> paths = new ArrayList<>();
        // An empty list returns before the banner is configured or started.
        if (banners.size() <= 0) {
            return;
        }
        for (BannerList bannerData : banners) {
            paths.add(bannerData.getUrl());
        }
        //设置banner样式
        banner_trade.setDelayTime(5500).setViewPagerIsScroll(false)//是否可以手动滑动
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImages(paths)
                .setImageLoader(new GlideImageLoader());
        //设置点击监听
        banner_trade.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only a target URL that contains "http" opens the in-app web page titled 详情;
                // tapping any other banner does nothing.
                if (banners.get(position).getTargetUrl().contains("http")) {
                    ActivityNavigator.openWebPage(GoodsTradeAct.this, banners.get(position).getTargetUrl(), "详情", "");
                }
            }
        });

        //设置页面滑动监听
        banner_trade.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Auto-play and manual swiping are set after the listeners are attached, and start() then
        // shows the images with a 5500 ms delay between pages.
        banner_trade.isAutoPlay(true);
        banner_trade.setViewPagerIsScroll(true);
        banner_trade.start();
    }

    @Override
    public ItemAdapter createAdapter() {
        ItemAdapter adapter = new ItemAdapter<GoodsTrdeItem>(
                R.layout.item_goodstrade) {
            @Override
            public void convert(ViewHolder holder, GoodsTrdeItem item, int position) {
                holder.setText(R.id.tv_goodstrade_name, item.getMaterialName());
                holder.setText(R.id.tv_goodstrade_tag, item.getTradeTypeVal());
                // Hyphens in the validity term become dots, so "a-b-c" is shown as "a.b.c".
                holder.setText(R.id.tv_goodstrade_date, item.getTermOfValidity().replace("-", "."));
                holder.setText(R.id.tv_goodstrade_sku, item.getDescription());
                holder.setText(R.id.tv_goodstrade_note, item.getRemark());
                holder.setText(R.id.tv_goodstrade_price, item.getPrice());
                holder.setText(R.id.tv_goodstrade_unit, item.getUnitVal());
                // Only the first attachment becomes the row thumbnail; with no attachments headurl
                // stays null and Glide shows the default_ic error drawable.
                List<GoodsTrdeItemPhoto> photoList = item.getPubAttachmentsVOs();
                String headurl = null;
                if (photoList.size() > 0) {
                    headurl = photoList.get(0).getStoragePathUrl();
                }
                // The tag colour follows the trade-type text: 采购 gets blue text with
                // shape_goodstrade_tag2, and 供应 gets orange text with shape_goodstrade_tag; any
                // other value sets no colour here.
                if (TextUtils.equals("采购", item.getTradeTypeVal())) {
                    ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setTextColor(0xFF3586FF);
                    ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setBackground(GoodsTradeAct.this.getResources().getDrawable(R.drawable.shape_goodstrade_tag2));
                } else if (TextUtils.equals("供应", item.getTradeTypeVal())) {
                    ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setTextColor(0xFFFF9524);
                    ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setBackground(GoodsTradeAct.this.getResources().getDrawable(R.drawable.shape_goodstrade_tag));
                }
                RequestOptions mRequestOptions = RequestOptions
                        .errorOf(R.mipmap.default_ic)
                        .placeholder(R.mipmap.default_ic);
                Glide.with(GoodsTradeAct.this.context)
                        .load(headurl)
                        .apply(mRequestOptions)
                        .into(((ImageView) holder.getView(R.id.iv_goodstrade_head)));
            }
        };
        return adapter;
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void loadData() {
        // Banners are fetched again on every page load, paging and refresh included.
        requestBanners();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageSize", String.valueOf(pageSize));
        hashMap.put("pageNo", String.valueOf(pageIndex));
        // 搜索关键字
        if (!TextUtils.isEmpty(searchKeyword)) {
            hashMap.put("materialName", searchKeyword);
        }

        hashMap.put("queryType", "2"); // 查询类型
        // pageTag is a fresh millisecond timestamp sent as the client request id; the response
        // echoes it back so stale replies can be recognised.
        pageTag = String.valueOf(System.currentTimeMillis()); // 当前的时间戳
        hashMap.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post().url(ApiUrls.tradeingMaterialPageUrl)
                .params(CommonParams.addCommonParams(hashMap))
                .build()
                .execute(new UpdateCallback<CommonResponse<GoodsTrdeData>>(GoodsTradeAct.this, context) {
                    @Override
                    public void onBefore(final Request request, final int id) {
                        if (loadingView != null)
                            loadingView.dismissLoading();
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(CommonResponse<GoodsTrdeData> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            // A response whose echoed id sorts before the current pageTag belongs
                            // to an older request and is dropped; timestamps of equal length
                            // compare as strings in numeric order, e.g. "2000".compareTo("3000") <
                            // 0, so the reply tagged "2000" is discarded once "3000" has been
                            // sent. Any exception here, such as a missing id or page, passes null
                            // to onDataLoaded().
                            try {
                                // 忽略早于当前请求的响应
                                if (response.getClientReqId().compareTo(pageTag) < 0) {
                                    return;
                                }
                                // A null data payload reaches neither branch, so onDataLoaded() is
                                // not called for it.
                                GoodsTrdeData data = response.getData();
                                if (data != null) {
                                    onDataLoaded(data.getPageDate().getItems());
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(final Call call, Exception e, final int id) {
                        // A network error passes null to onDataLoaded(), the same as a parse
                        // failure.
                        onDataLoaded(null);
                    }
                });
    }

    @Override
    public void setListDivider() {

    }

    /**
     * The keyword is read from the search box and trimmed only here, and the search restarts
     * from page 1.
     */
    @OnClick({R.id.btn_trade_search})
    public void onViewClicked() {
        searchKeyword = etSearch.getText().toString().trim();
        pageIndex = 1;
        refresh2();
    }

    @Override
    public void clickRightTextView(View v) {
        // Request code 100 must match the check in onActivityResult(), which reloads the list
        // after a successful publish.
        ActivityNavigator.openForResult(this, GoodsTradePublishAct.class, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_trade;
    }

    @Override
    public CharSequence getTitleText() {
        return "物资交易";
    }

    @Override
    public void initViews() {
        super.initViews();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The right text becomes the 发布 action that clickRightTextView() handles.
        rightTextView.setText("发布");
        rightTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            //更新列表
            refresh2();
        }
        // The superclass sees every result, after the list refresh check has run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The key goodsTrdeItem must match what GoodsTradeDetailAct.initAdditional() reads; the
        // item travels in the bundle as a Serializable.
        GoodsTrdeItem item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsTrdeItem", item);
        ActivityNavigator.openActivity(GoodsTradeAct.this, GoodsTradeDetailAct.class, bundle);
    }
}
