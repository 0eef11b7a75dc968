/*
 * Drives the merchant home screen: a ship list with origin, load and free-date filters, plus top
 * banners, an article ticker, a shortcut grid, a running-waybill marquee, unread badges and WeChat
 * bind or subscribe prompts. loadData fires every request at once, and each OkHttp callback fills
 * its own widget or, on error, stops the pull-to-refresh spinner. The filter fields load*, weight*
 * and freeTime* are shared state: pickers and EventBus results write them, setDropDownTitles shows
 * them, and loadShips sends the non-empty ones. Publishing goes through cached identity checks,
 * then real-name or signing links, before an issue screen opens.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.ActivityStack;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.entity.MerRealData;
import com.tordaro.shipmerchant.common.entity.MerSignData;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.goods.entity.Ship;
import com.tordaro.shipmerchant.module.goods.entity.ShipData;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.goods.ui.ConfirmDriverInfoAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssueAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssuePreAct;
import com.tordaro.shipmerchant.module.main.entity.BannerList;
import com.tordaro.shipmerchant.module.main.entity.BannerListData;
import com.tordaro.shipmerchant.module.main.entity.HomeBanner;
import com.tordaro.shipmerchant.module.main.entity.ListData;
import com.tordaro.shipmerchant.module.main.entity.MarqueeOrderEntity;
import com.tordaro.shipmerchant.module.main.entity.MarqueeOrderList;
import com.tordaro.shipmerchant.module.main.others.ArticleBannerAdapter;
import com.tordaro.shipmerchant.module.main.others.FunctionGridAdapter;
import com.tordaro.shipmerchant.module.main.others.GlideImageLoader;
import com.tordaro.shipmerchant.module.main.others.MarqueeAdapter;
import com.tordaro.shipmerchant.module.main.others.VerticalBannerView;
import com.tordaro.shipmerchant.module.main.ui.GoodsTradeAct;
import com.tordaro.shipmerchant.module.main.ui.OrderListAct;
import com.tordaro.shipmerchant.module.main.ui.ShipTradeAct;
import com.tordaro.shipmerchant.module.my.entity.Info;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.my.ui.MessageAct;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.SubscribeStatus;
import com.tordaro.shipmerchant.module.user.entity.WechatInfo;
import com.tordaro.shipmerchant.module.user.ui.MyEsignActivity;
import com.tordaro.shipmerchant.module.user.ui.SubscribeHDDActivity;
import com.tordaro.shipmerchant.widget.AutoScrollListView;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.GetBuilder;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.utils.QMUIDisplayHelper;
import com.mirovio.library.utils.view.ViewUtil;
import com.mirovio.library.widget.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import api.AppKeys;
import api.ApiUrls;
import api.ServerConfig;
import api.ShipDictionary;
import app.prefs.PrefStore;
import app.store.DatabaseManager;
import app.store.RegionRepository;
import app.ui.list.BaseListFragment;
import app.wechat.WeChatAuth;

import service.TabPagerAdapter;
import adapter.ItemAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * page, firstPage, pageSize, adapter, emptyLayout and handler are inherited from BaseListFragment
 * and drive the paging and list display used below.
 */
public class HomePageFragment extends BaseListFragment<Ship> {

    /**
     * The three HddDropDownLayout views act as filter tabs, and highlightDropDown keeps at most
     * one of them highlighted.
     */
    @BindView(R.id.tv_location)
    HddDropDownLayout tvCurLocation;
    @BindView(R.id.rl_jcq_type)
    HddDropDownLayout tvJcqType;
    @BindView(R.id.tv_price)
    HddDropDownLayout tvWeightType;
    @BindView(R.id.gv_func)
    GridView gvFunc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.unread_msg)
    TextView unreadMsg;
    @BindView(R.id.unread_service)
    TextView unreadService;
    @BindView(R.id.banner_01)
    VerticalBannerView banner01;
    @BindView(R.id.btn_look_detail)
    Button btnLookDetail;
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * ButterKnife nulls bound view fields when onDestroyView unbinds. That is why the network
     * callbacks check refreshLayout for null before finishing the refresh.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dele_view)
    RelativeLayout deleView;
    @BindView(R.id.rule_layout)
    RelativeLayout ruleLayout;
    @BindView(R.id.rule_tv)
    TextView ruleTv;

    public Unbinder unbinder;
    /**
     * Created in bindViews. onActivityCreated and the service-message events start and stop its
     * polling, so it must exist before those run.
     */
    public TabPagerAdapter serviceHelper;

    public MerchantInfo merchantInfo;
    /**
     * These mirror the picker's name lists index for index. cityOptions[p] holds the city Regions
     * of province p, and countyOptions[p][c] holds the districts of city c, so wheel positions map
     * back to Regions.
     */
    public List<List<Region>> cityOptions = new ArrayList<>();
    public List<List<List<Region>>> countyOptions = new ArrayList<>();
    public OptionsPickerView<String> locationPicker;
    /**
     * selected* remember the last confirmed picker choice for preselecting the wheels. load* are
     * the filter actually sent to the server, and the clear button empties only load*.
     */
    public String selectedProvince = "";
    public String selectedCity = "";
    public String selectedCounty = "";
    public List<MarqueeOrderEntity> marqueeOrders;
    public MarqueeAdapter marqueeAdapter;
    public boolean shipsLoaded = false;
    /**
     * Null or empty bounds are left out of the ship request. Values come from ShipDictionary
     * through the picker events handled in onBaseEvent.
     */
    public String weightStart = null;
    public String weightEnd = null;
    public String freeTimeStart = null;
    public String freeTimeEnd = null;
    public String loadProvince = "";
    public String loadCity = "";
    public String loadCounty = "";
    public List<Region> regions;
    @BindView(R.id.list_view)
    AutoScrollListView list_view;
    /**
     * Added into ship_container by setupShipFragment and refreshed from loadData.
     */
    public HomeShipFragment shipFragment = new HomeShipFragment();
    /**
     * Lets onSupportVisible skip the first visibility callback, so only later returns to the page
     * re-enable canLoadShips and isActive.
     */
    public boolean isFirstIn = true;//是否是第一次进入

    /**
     * Builds the three-level region picker once. The early return matters because cityOptions and
     * countyOptions are only appended to, so a second pass would add duplicates and shift the
     * index mapping.
     */
    private void initLocationPicker() {
        if (locationPicker != null) {
            return;
        }
        List<String> provinceNames = new ArrayList<>();
        List<String> provinceCodes = new ArrayList<>();
        // Kept in a field because the select listener resolves the province name from it by wheel
        // index.
        regions = RegionRepository.getInstance(getActivity()).getRegions();
        for (Region region : regions) {
            provinceNames.add(region.getName());
            provinceCodes.add(region.getCode());
        }
        List<List<String>> cityNames = new ArrayList<>();
        List<List<List<String>>> countyNames = new ArrayList<>();
        for (String provinceCode : provinceCodes) {
            List<Region> cityRegions = RegionRepository.getInstance(getActivity()).getChildrenByCode(provinceCode);
            cityOptions.add(cityRegions);
            List<String> citynames = new ArrayList<>();
            List<List<Region>> countyRegions = new ArrayList<>();
            List<List<String>> countynames = new ArrayList<>();
            for (Region city : cityRegions) {
                citynames.add(city.getName());
                List<Region> districts = RegionRepository.getInstance(getActivity()).getDistricts(provinceCode, city.getCode(), true);
                countyRegions.add(districts);
                List<String> names = new ArrayList<>();
                for (Region region : districts) {
                    names.add(region.getName());
                }
                countynames.add(names);
            }
            cityNames.add(citynames);
            countyNames.add(countynames);
            countyOptions.add(countyRegions);
        }
        // Index 1 is the screen height in pixels, which px2dip divides by density. For example, a
        // 2400 px tall screen at density 3 is 800 dp, so the text size becomes 20.
        int[] window = QMUIDisplayHelper.getRealScreenSize(getActivity());
        // 屏幕高度大于700dp时使用20号字，否则使用17号字
        double pxHeight = ViewUtil.px2dip(getActivity(), window[1]);
        int textSize = 17;
        if (pxHeight > 700) textSize = 20;
        locationPicker = new OptionsPickerBuilder(getBaseActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: a province whose city list is empty leaves option2 out of range. The
                // city then falls back to the province name and the county stays empty.
                selectedProvince = regions.get(options1).getName();
                selectedCounty = "";
                if (cityOptions.get(options1).size() > option2) {
                    // 避免有些没有区域信息的情况出现
                    selectedCity = cityOptions.get(options1).get(option2).getName();
                    if (countyOptions.get(options1).get(option2).size() > options3) {
                        selectedCounty = countyOptions.get(options1).get(option2).get(options3).getName();
                    }
                } else {
                    selectedCity = selectedProvince;//避免有些没有市的省份地址不展示的情况
                }
                // The confirmed choice becomes the active filter, the tab titles are refreshed and
                // the list restarts from page one.
                loadProvince = selectedProvince;
                loadCity = selectedCity;
                loadCounty = selectedCounty;
                firstPage = true;
                page = 1;
                setDropDownTitles();
                reloadShips();
            }
        })
                .setItemVisibleCount(9)
                .setContentTextSize(textSize)
                .setLineSpacingMultiplier(3.0f)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View ibCancel = v.findViewById(R.id.iv_cancel);
                        final View btnFinish = v.findViewById(R.id.tv_finish);
                        ibCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                locationPicker.dismiss();
                            }
                        });
                        btnFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the current wheel positions to the
                                // OnOptionsSelectListener above, which applies the filter. Calling
                                // dismiss alone would discard them.
                                locationPicker.returnData();
                                locationPicker.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clearing sets load* to null, which loadShips skips, but keeps
                                // selected* so the wheels reopen on the previous choice.
                                // getLocationText then yields null and the tab shows its default
                                // label.
                                loadProvince = null;
                                loadCity = null;
                                loadCounty = null;
                                locationPicker.dismiss();
                                firstPage = true;
                                page = 1;
                                setDropDownTitles();
                                reloadShips();
                            }
                        });
                    }
                })
                .build();
        // The three name lists line up by index with regions, cityOptions and countyOptions, which
        // the select listener relies on to resolve the right Regions.
        locationPicker.setPicker(provinceNames, cityNames, countyNames);
    }

    /**
     * 设置下拉菜单显示标题
     */
    private void setDropDownTitles() {
        // Each tab shows its filter description, or its fixed default label when the description
        // is empty, for example after clearing the location or when no weight range is set.
        String locationTitle = getLocationText();
        if (TextUtils.isEmpty(locationTitle)) {
            tvCurLocation.setTitle("起始地");
        } else {
            tvCurLocation.setTitle(locationTitle);
        }
        String carrybTitle = ShipDictionary.describeWeightRange(weightStart, weightEnd);
        if (TextUtils.isEmpty(carrybTitle)) {
            tvWeightType.setTitle("载重");
        } else {
            tvWeightType.setTitle(carrybTitle);
        }
        String freeTimeTitle = ShipDictionary.describeTimeRange(freeTimeStart, freeTimeEnd);
        if (TextUtils.isEmpty(freeTimeTitle)) {
            tvJcqType.setTitle("吉船日期");
        } else {
            tvJcqType.setTitle(freeTimeTitle);
        }
    }

    /**
     * Prefers the county unless it is empty or the 全部 entry, then falls back to the city. Example:
     * city A with county 全部 yields A.
     */
    public final String getLocationText() {
        if (!TextUtils.isEmpty(loadCounty) && !Objects.equals(loadCounty, "全部")) {
            return loadCounty;
        } else {
            return loadCity;
        }
    }

    /**
     * Fetches the unread message count. A valid reply saves the count in MMKV, and
     * refreshUnreadCount reads it back to redraw the message badge, so the stored value is the
     * badge's single source.
     */
    public void fetchUnreadInfo() {
        HashMap<String, String> txtParams = new HashMap<>();
        PostFormBuilder builder = OkHttpUtils.post()
                .url(ApiUrls.unlookedCountUrl);
        builder.params(CommonParams.addCommonParams(txtParams))
                .build()
                .execute(new UpdateCallback<CommonResponse<Info>>(this) {
                    @Override
                    public void onResponse(final CommonResponse<Info> response, final int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Info infoData = response.getData();
                            // Only a reply with state 1 updates the stored count. Otherwise the
                            // badge keeps its last value.
                            if (infoData != null && "1".equals(infoData.getState())) {
                                // 保存未读消息数并刷新角标
                                MMKV.defaultMMKV().encode(AppKeys.infoCountKey, infoData.getCount());
                                refreshUnreadCount();
                            }
                        }
                    }

                    @Override
                    public void onError(final Call call, final Exception e, final int id) {
                        // Failure only stops the refresh spinner; the badge keeps its last stored
                        // count.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Results arriving while the page is invisible are dropped through isActive, so the WeChat
     * reminder dialogs from handleMerchantStatus only appear on a visible home page. Errors are
     * ignored.
     */
    public final void requestMerchantInfo() {
        MerchantApi.getMerchantInfo(new MerchantApi.MerchantInfoCallback() {
            @Override
            public void onError3() {

            }

            @Override
            public void onSuccess(MerchantInfo info) {
                if (isActive) {
                    handleMerchantStatus(info);
                }
            }
        });
    }

    @Override
    public void loadData() {
        marqueeFallback = false;
        loadShortcuts();
        loadTopBanners();
        loadArticles();
        loadShips();
        loadMarquee();
        fetchUnreadInfo();
        loadSubscribeStatus();
        shipFragment.refreshData();
        requestMerchantInfo();
    }

    //文章轮播
    public final void setupArticles(List<BannerList> banners) {
        if (!banners.isEmpty() && !banner01.isScrolling()) {
            ArticleBannerAdapter articles = new ArticleBannerAdapter(banners);
            banner01.setAdapter(articles);
            banner01.startScroll();
            btnLookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openWebPage(getActivity(), ServerConfig.getBaseUrl() + "/index.html#/infos/article/detail/" + banners.get(banner01.getmPosition()).getId(), "详情", "");
                }
            });
        }
    }


    /**
     * Shared by loadShortcuts and setupFuncItems. Server shortcuts are loaded in, then two fixed
     * entries are prepended and one may be appended, so click positions depend on that layout.
     */
    public List<HomeBanner> funcItems = new ArrayList<>();
    public FunctionGridAdapter funcAdapter;
    /**
     * Allows one loadMarquee retry per loadData. It is set before the retry, so a second empty or
     * failed reply stops there.
     */
    public boolean marqueeFallback = false;
    /**
     * Gates the single retry in loadShortcuts. onSupportVisible sets it back to true when the user
     * returns to the page.
     */
    public boolean canLoadShips = true;
    /**
     * False after onSupportInvisible and true again on later visibility. requestMerchantInfo
     * ignores its results while this is false.
     */
    public boolean isActive = true;

    /**
     * Inserting each fixed item at index 0 puts the second one first: 物资交易 ends at position 0 and
     * 船舶买卖 at 1, which the click listener maps to GoodsTradeAct and ShipTradeAct. With three
     * server shortcuts the grid has five items, or six for merchant roles, the last being the
     * find-ship entry.
     */
    public final void setupFuncItems() {
        HomeBanner homeBanner1 = new HomeBanner();
        homeBanner1.setShortCutName("船舶买卖");
        funcItems.add(0, homeBanner1);
        HomeBanner homeBanner = new HomeBanner();
        homeBanner.setShortCutName("物资交易");
        funcItems.add(0, homeBanner);

        if (isMerchantRole()) {
            HomeBanner homeBanner2 = new HomeBanner();
            homeBanner2.setShortCutName("我要找船");
            funcItems.add(homeBanner2);
        }
        // The adapter is created once and reused. The notifyDataSetChanged at the end redraws
        // after funcItems was refilled in place.
        if (funcAdapter == null) {
            funcAdapter = new FunctionGridAdapter(getActivity(), funcItems);
        }
        gvFunc.setAdapter(funcAdapter);
        gvFunc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (position == 0) {
                    ActivityNavigator.start(getActivity(), GoodsTradeAct.class);
                } else if (position == 1) {
                    ActivityNavigator.start(getActivity(), ShipTradeAct.class);
                } else {
                    // Any other position opens the shortcut's target URL as a web page, except the
                    // last one for merchant roles, which starts the publish flow.
                    if (isMerchantRole() && position == funcItems.size() - 1) {
                        // 我要找船
                        onPublishClicked();
                    } else {
                        ActivityNavigator.openWebPage(getActivity(), funcItems.get(position).getTargetUrl(), funcItems.get(position).getShortCutName(), "");
                    }
                }
            }
        });
        funcAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the role from the stored login and accepts codes 2, 3 or 7; no stored login returns
     * false. startPublish checks the same codes but reads them from PrefStore.
     */
    public final boolean isMerchantRole() {
        LoginBean loginBean = MvpApp.userDatabase.getLoginBean();
        if (loginBean == null) return false;
        return loginBean.getRole().equals("2") || loginBean.getRole().equals("3") || loginBean.getRole().equals("7");
    }

    /**
     * Only roles 2, 3 and 7 go further. With credit extension 1, GoodsIssuePreAct opens with
     * isMonthly 1. Otherwise isMonthly is 0 and GoodsIssuePreAct is still used when the
     * intermediate model state is 1. Failing that, GoodsIssueAct opens with sourceModel 3 for role
     * number 2 and 1 for any other.
     */
    public final void startPublish(String isCreditExtension) {
        String role = PrefStore.getRole();
        String roleNum = PrefStore.getRoleNum();
        if ("2".equals(role) || "7".equals(role) || "3".equals(role)) {
            MerchantInfo merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
            Bundle bundle = new Bundle();
            // isXianjiePublish is set to 1 on every path.
            bundle.putString("isXianjiePublish", "1");
            if (isCreditExtension.equals("1")) {
                bundle.putString("isMonthly", "1");
                ActivityNavigator.startWithBundle(getActivity(), GoodsIssuePreAct.class, bundle);
            } else {
                bundle.putString("isMonthly", "0");
                if (merchantInfo.getIntermediateModelState().equals("1")) {
                    ActivityNavigator.startWithBundle(getActivity(), GoodsIssuePreAct.class, bundle);
                } else {
                    if (TextUtils.equals(roleNum, "2")) {
                        bundle.putString("sourceModel", "3");
                    } else {
                        bundle.putString("sourceModel", "1");
                    }
                    ActivityNavigator.startWithBundle(getActivity(), GoodsIssueAct.class, bundle);
                }
            }
        }
    }

    /**
     * Checks the cached identity in order. Whitelisted users publish only when credit extension is
     * 1, which always leads to GoodsIssuePreAct. Others must pass real-name verification (state 1)
     * and then signing (state 2); each missing step shows a dialog that can request its link.
     */
    public void onPublishClicked() {
        IdentityInfo identityInfo = DatabaseManager.getInstance().queryIdentityInfo();
        // A missing cache entry stops here with a toast asking the user to pull to refresh.
        if (identityInfo == null) {
            getBaseActivity().showToast("数据错误，请下拉刷新再重试");
            return;
        }
        String isWhiteName = identityInfo.getIsWhiteName();
        String realNameState = identityInfo.getRealNameState();
        String signAgreementState = identityInfo.getSignAgreementState();

        // Checked before any dialog or screen opens, since those need the host activity.
        if (!isAdded()) {
            return;
        }
        if (TextUtils.equals("1", isWhiteName)) {
            // 白名单用户
            MerchantInfo merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
            if (merchantInfo.getIsCreditExtension().equals("1")) {
                startPublish(merchantInfo.getIsCreditExtension());
            }
        } else {
            if (!TextUtils.equals("1", realNameState)) {
                // realNameState 不为 "1" 时弹框提示实名认证
                showRealNameDialog();
            } else if (!TextUtils.equals("2", signAgreementState)) {
                // signAgreementState 不为 "2" 时弹框提示签约操作
                showSignRequiredDialog();
            } else {
                startPublish(DatabaseManager.getInstance().queryMerchantInfo().getIsCreditExtension());
            }
        }
    }

    /**
     * Confirming dismisses the dialog, then asks the server for a real-name link through
     * requestRealNameLink. Cancel just closes it.
     */
    public final void showRealNameDialog() {
        CustomDialog.Builder warnBuilder = new CustomDialog.Builder(getActivity());
        warnBuilder.setMessage("请完成实名认证");
        warnBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        warnBuilder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            requestRealNameLink();
        });
        warnBuilder.create().show();
    }

    /**
     * Confirming dismisses the dialog, then asks the server for a signing link through
     * requestSignLink. Cancel just closes it.
     */
    public final void showSignRequiredDialog() {
        CustomDialog.Builder warnBuilder = new CustomDialog.Builder(getActivity());
        warnBuilder.setMessage("请完成签约操作");
        warnBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        warnBuilder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            requestSignLink();
        });
        warnBuilder.create().show();
    }

    /**
     * Opens the customer-service entry through the TabPagerAdapter created in bindViews.
     */
    @OnClick(R.id.imgv_service)
    public void onimgv_serviceViewClicked() {
        serviceHelper.openService();
    }

    /**
     * The order block and its more link both open the same order list.
     */
    @OnClick(R.id.ll_home_order)
    public void onll_home_orderViewClicked() {
        ActivityNavigator.start(getActivity(), OrderListAct.class);
    }

    @OnClick(R.id.ll_home_order_more)
    public void onll_home_order_moreViewClicked() {
        ActivityNavigator.start(getActivity(), OrderListAct.class);
    }

    @OnClick(R.id.tv_location)
    public void onrlCurLocationClicked(final View target) {
        // The wheels are preselected from selected* through getRegionIndexes, which returns one
        // index per level, so reopening shows the last confirmed choice.
        highlightDropDown(tvCurLocation);
        if (locationPicker != null) {
            int[] indexes = RegionRepository.getInstance(getActivity())
                    .getRegionIndexes(selectedProvince, selectedCity, selectedCounty, true);
            locationPicker.setSelectOptions(indexes[0], indexes[1], indexes[2]);
            locationPicker.show();
        }
    }

    /**
     * 吨位类型
     */
    @OnClick(R.id.tv_price)
    public void onrl_car_typeViewClicked() {
        // The dialog gets the label list and the current description to mark the active choice.
        // onBaseEvent handles the Home_JC_weight type by parsing the chosen label into weightStart
        // and weightEnd, then reloading.
        highlightDropDown(tvWeightType);
        PickerDialog dialog = new PickerDialog(
                ShipDictionary.weightRangeLabels(),
                ShipDictionary.describeWeightRange(weightStart, weightEnd),
                EventType.Home_JC_weight,
                "请选择载重"
        );
        dialog.show(getBaseActivity().getSupportFragmentManager(), "CBLXDialog");
    }

    /**
     * 吉船日期
     */
    @OnClick(R.id.rl_jcq_type)
    public void onrlSorttypeViewClicked() {
        // Works like the weight picker. onBaseEvent handles Home_JC_Days by filling freeTimeStart
        // and freeTimeEnd, then reloading.
        highlightDropDown(tvJcqType);
        PickerDialog dialog = new PickerDialog(
                ShipDictionary.timeRangeLabels(),
                ShipDictionary.describeTimeRange(freeTimeStart, freeTimeEnd),
                EventType.Home_JC_Days,
                "请选择吉船日期"
        );
        dialog.show(getBaseActivity().getSupportFragmentManager(), "CBLXDialog");
    }

    private void highlightDropDown(HddDropDownLayout selectedLayout) {
        // Clearing all three first keeps at most one tab highlighted.
        resetDropDownHighlights();
        selectedLayout.setBgHightlight(true);
    }

    private void resetDropDownHighlights() {
        tvCurLocation.setBgHightlight(false);
        tvWeightType.setBgHightlight(false);
        tvJcqType.setBgHightlight(false);
    }

    /**
     * 重置分页并重新加载船舶列表
     */
    public final void reloadShips() {
        // Resets the inherited paging to page 1 and firstPage before requesting, so a new filter
        // starts from the first page.
        page = 1;
        firstPage = true;
        loadShips();
    }

    /**
     * Hides the badge at 0, shows 99+ above 99 and otherwise shows the number. Values below 10 get
     * a fixed 14dp round dot; 10 and above use wrap-content with side padding. Examples: 0 hides,
     * 7 shows a dot with 7, 42 a wide badge, 150 shows 99+. The parent must be a RelativeLayout,
     * because the layout params are cast to it.
     */
    public final void updateBadge(TextView view, int value) {
        if (value == 0) {
            view.setVisibility(View.GONE);
        } else if (value > 99) {
            view.setVisibility(View.VISIBLE);
            view.setText("99+");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(value));
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // lp and params are the same object. Margin and size are set on it, then reapplied through
        // setLayoutParams so the view lays out again.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (value < 10) {
            // 红点
            params.setMarginStart((int) getResources().getDimension(R.dimen.dp_13));
            lp.width = (int) getResources().getDimension(R.dimen.dp_14);
            lp.height = (int) getResources().getDimension(R.dimen.dp_14);
            view.setBackground(getResources().getDrawable(R.drawable.red_tv_bottom));
            view.setPadding((int) getResources().getDimension(R.dimen.dp_4), 0, 0, 0);
        } else {
            // 红点数字
            params.setMarginStart((int) getResources().getDimension(R.dimen.dp_14));
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setBackground(getResources().getDrawable(R.drawable.red_bottom));
            view.setPadding((int) getResources().getDimension(R.dimen.dp_4), 0, (int) getResources().getDimension(R.dimen.dp_4), (int) getResources().getDimension(R.dimen.dp_1));
        }
        view.setLayoutParams(lp);
    }

    public final void refreshUnreadCount() {
        int unreadcount = 0;
        // A missing key decodes as 0, and a non-numeric value leaves 0 through the empty catch, so
        // the badge is hidden instead of crashing.
        try {
            unreadcount = Integer.valueOf(MMKV.defaultMMKV().decodeString(AppKeys.infoCountKey, "0"));
        } catch (Exception e) {
        }
        updateBadge(unreadMsg, unreadcount);
    }

    @OnClick(R.id.imgv_right)
    public void click(View v) {
        ActivityNavigator.start(getActivity(), MessageAct.class);

    }

    /**
     * 首页滚动运单
     */
    public final void loadMarquee() {
        // Asks for the first 100 running waybills. More than four are shown as is; fewer are
        // padded with dashed placeholder rows up to five. Example: 2 results get 3 placeholders,
        // so the auto-scrolling list always has at least five rows.
        HashMap<String, String> txtParams = new HashMap<>();
        txtParams.put("pageNo", "1");
        txtParams.put("pageSize", "100");
        GetBuilder builder = OkHttpUtils.get().url(ApiUrls.findAllRunningWaybillUrl);
        builder.params(CommonParams.addCommonParams(txtParams)).build().execute(new UpdateCallback<CommonResponse<MarqueeOrderList>>(this) {
            @Override
            public void onResponse(final CommonResponse<MarqueeOrderList> response, final int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    MarqueeOrderList marqueeOrderList = response.getData();
                    marqueeOrders = marqueeOrderList.getDatas();
                    if (marqueeOrders != null && !marqueeOrders.isEmpty()) {
                        if (marqueeOrders.size() > 4) {
                            list_view.setAdapter(new MarqueeAdapter(marqueeOrders, getActivity()));
                        } else {
                            int ssz = 5 - marqueeOrders.size();
                            for (int out = 0; out < ssz; ++out) {
                                marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
                            }
                            list_view.setAdapter(new MarqueeAdapter(marqueeOrders, getActivity()));
                        }
                    } else if (!marqueeFallback) {
                        marqueeFallback = true;
                        loadMarquee();
                    }
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                // 根据出现错误后，重新加载一次
                if (!marqueeFallback) {
                    marqueeFallback = true;
                    loadMarquee();
                }
            }
        });
    }

    /**
     * 实名认证
     */
    public final void requestRealNameLink() {
        // Posts a custom-scheme redirect URI with the common params. State 2 with a link opens
        // MyEsignActivity carrying url and flowId. An empty link or any unknown state shows a
        // toast, and state 1 reloads the identity status.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("redirectUrl", "shipmerchantesign://shipmerchant/realBack");
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.realNameAuthUrl);
        builder.params(CommonParams.addCommonParams(paramMap)).build().execute(new UpdateCallback<CommonResponse<MerRealData>>(this) {
            @Override
            public void onResponse(final CommonResponse<MerRealData> response, final int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    MerRealData signData = response.getData();
                    if (signData != null) {
                        String link = signData.getShortLink();
                        // 根据不同状态 做出跳转操作
                        if ("2".equals(signData.getState())) { // 返回的认证状态（1：已认证，2：未认证）
                            if (!TextUtils.isEmpty(link)) {
                                Intent intent = new Intent(getActivity(), MyEsignActivity.class);
                                intent.putExtra("url", link);
                                intent.putExtra("flowId", signData.getFlowId());
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(getActivity(), "获取实名认证连接失败，请联系客服", Toast.LENGTH_LONG);
                            }
                        } else if ("1".equals(signData.getState())) {

                            ToastUtils.showToast(getActivity(), "已实名！", Toast.LENGTH_LONG);
                            loadSubscribeStatus();
                        } else {
                            ToastUtils.showToast(getActivity(), signData.getInfo(), Toast.LENGTH_LONG);
                        }
                    }
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                e.toString();
                // A network failure only shows a toast; the user can try again from the dialog.
                ToastUtils.showToast(getActivity(), "获取实名认证连接失败，请检查网络后重试", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 请求签约入口
     */
    public final void requestSignLink() {
        // Follows the same flow as requestRealNameLink against the signature endpoint. It passes
        // the redirect URI as both redirectUrl and appScheme and reads the link from getSingUrl.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("redirectUrl", "shipmerchantesign://shipmerchant/signBack");
        paramMap.put("appScheme", "shipmerchantesign://shipmerchant/signBack");
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.signatureLinkUrl);
        builder.params(CommonParams.addCommonParams(paramMap)).build().execute(new UpdateCallback<CommonResponse<MerSignData>>(this) {
            @Override
            public void onResponse(final CommonResponse<MerSignData> response, final int id) {
                MerSignData signData = response.getData();
                if (signData != null) {
                    String link = signData.getSingUrl();
                    // 根据不同状态 做出跳转操作
                    if ("2".equals(signData.getState())) { // 返回的签约状态（2：可以签约，3：已签约）
                        if (!TextUtils.isEmpty(link)) {
                            Intent intent = new Intent(getActivity(), MyEsignActivity.class);
                            intent.putExtra("url", link);
                            intent.putExtra("flowId", signData.getFlowId());
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(getActivity(), "获取协议签署连接失败，请联系客服", Toast.LENGTH_LONG);
                        }
                    } else if ("3".equals(signData.getState())) {

                        ToastUtils.showToast(getActivity(), "已签署协议！", Toast.LENGTH_LONG);
                        loadSubscribeStatus();
                    } else {
                        ToastUtils.showToast(getActivity(), signData.getInfo(), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                e.toString();
                ToastUtils.showToast(getActivity(), "获取协议签署连接失败，请检查网络后重试", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * An empty list returns before touching the banner, so the previous images stay. Image URLs
     * are collected in list order, so a click position indexes straight back into banners.
     */
    public final void setupTopBanner(List<BannerList> banners) {
        List<String> imageList = new ArrayList<>();
        if (banners.size() <= 0) {
            return;
        }
        for (BannerList item : banners) {
            imageList.add(item.getUrl());
        }
        // Slides change every 5500 ms. Swiping is off during configuration and is turned back on
        // just before start.
        mBanner.setDelayTime(5500).setViewPagerIsScroll(false)
                .setBannerStyle(1)
                .setImages(imageList)
                .setImageLoader(new GlideImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A target URL containing even=subscribeOfficialAccount starts the WeChat bind or
                // subscribe check instead of opening a page. Other targets open only if they
                // contain http, and anything else is ignored.
                if (banners.get(position).getTargetUrl().contains("even=subscribeOfficialAccount")) {
                    WechatInfo wechatInfo = MvpApp.userDatabase.getWechatInfo();
                    if (wechatInfo != null) {
                        if (!wechatInfo.isBound() || !wechatInfo.isSubscribed()) {
                            // 显示微信绑定和关注提示
                            checkWechatSubscription();
                        } else {
                            getBaseActivity().showToast("已关注");
                        }
                    }
                } else {
                    if (banners.get(position).getTargetUrl().contains("http")) {
                        ActivityNavigator.openWebPage(getActivity(), banners.get(position).getTargetUrl(), "详情", "");
                    }
                }
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        //必须最后调用的方法，启动轮播图。
        mBanner.isAutoPlay(true);
        mBanner.setViewPagerIsScroll(true);
        mBanner.start();

    }

    /**
     * 确定是否显示微信绑定和关注提示
     */
    public final void handleMerchantStatus(MerchantInfo merchantInfo) {
        // The bind reminder wins over the subscribe reminder, so at most one dialog shows. Both
        // pass false to keep the don't-remind option visible.
        if (merchantInfo.getWechatInfo().isRemindBindEnabled()) {
            //  绑定
            showBindWechatDialog(false);
        } else if (merchantInfo.getWechatInfo().isRemindSubscribeEnabled()) {
            // 关注
            showSubscribeDialog(false);
        }
    }

    /**
     * 微信绑定提示
     *
     * @param hideNoTip 是否隐藏“不再提示”
     */
    public final void showBindWechatDialog(Boolean hideNoTip) {
        // Tapping the option row toggles the checkbox. Both buttons report confirmType 1 with the
        // checkbox state, but only the positive one passes direct=true, which makes
        // sendSubscribeConfirm start WeChat authorisation after the server replies.
        com.kongzue.dialogx.dialogs.CustomDialog.show(new OnBindView<com.kongzue.dialogx.dialogs.CustomDialog>(R.layout.custom_dialogx_layout_bind_wx) {
            @Override
            public void onBind(com.kongzue.dialogx.dialogs.CustomDialog dialog, View v) {

                LinearLayout ll_no_tip_more = v.findViewById(R.id.ll_no_tip_more);
                if (hideNoTip) {
                    ll_no_tip_more.setVisibility(View.GONE);
                } else {
                    ll_no_tip_more.setVisibility(View.VISIBLE);
                }
                final CheckBox cbTip = v.findViewById(R.id.cb_tip);
                v.findViewById(R.id.ll_no_tip_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cbTip.setChecked(!cbTip.isChecked());
                    }
                });
                // 微信绑定
                v.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSubscribeConfirm("1", cbTip.isChecked(), true);
                        dialog.dismiss();
                    }
                });
                // 稍后绑定
                v.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSubscribeConfirm("1", cbTip.isChecked(), false);
                        dialog.dismiss();
                    }
                });

            }
        }).setWidth((int) getResources().getDimension(R.dimen.dp_300)).setMaskColor(getResources().getColor(R.color.dialog_mask));
    }

    public final void showSubscribeDialog(Boolean hideNoTip) {
        // Follows the same layout rules as the bind dialog but reports confirmType 2. Through
        // direct=true, the positive button leads to SubscribeHDDActivity once the server replies.
        com.kongzue.dialogx.dialogs.CustomDialog.show(new OnBindView<com.kongzue.dialogx.dialogs.CustomDialog>(R.layout.custom_dialogx_layout_subscribe_wx) {
            @Override
            public void onBind(com.kongzue.dialogx.dialogs.CustomDialog dialog, View v) {

                LinearLayout ll_no_tip_more = v.findViewById(R.id.ll_no_tip_more);
                if (hideNoTip) {
                    ll_no_tip_more.setVisibility(View.GONE);
                } else {
                    ll_no_tip_more.setVisibility(View.VISIBLE);
                }
                final CheckBox cbTip = v.findViewById(R.id.cb_tip);
                v.findViewById(R.id.ll_no_tip_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cbTip.setChecked(!cbTip.isChecked());
                    }
                });
                //微信关注
                v.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSubscribeConfirm("2", cbTip.isChecked(), true);
                        dialog.dismiss();
                    }
                });
                //稍后关注
                v.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSubscribeConfirm("2", cbTip.isChecked(), false);
                        dialog.dismiss();
                    }
                });

            }
        }).setWidth((int) getResources().getDimension(R.dimen.dp_300)).setMaskColor(getResources().getColor(R.color.dialog_mask));
    }

    public void checkWechatSubscription() {

        // Reached from the banner, so the don't-remind option is hidden. Binding is asked before
        // subscribing, and nothing shows when no WeChat info is stored.
        WechatInfo wechatInfo = MvpApp.userDatabase.getWechatInfo();
        if (wechatInfo != null) {
            if (!wechatInfo.isBound()) {
                // 未绑定
                showBindWechatDialog(true);
            } else if (!wechatInfo.isSubscribed()) {
                // 未关注
                showSubscribeDialog(true);
            }
        }

    }

    public final void sendSubscribeConfirm(String confirmType, boolean neverRemind, boolean direct) {
        // Records the user's answer with the server first. Only after a reply, and only for a
        // positive button (direct), does it open WeChat authorisation for type 1 or the subscribe
        // screen for type 2. A failed request opens neither.
        HashMap<String, String> map = new HashMap<>();
        // 是否再次提醒 1 不再提醒 0 继续提醒
        map.put("neverRemind", neverRemind ? "1" : "0");
        map.put("confirmType", confirmType);//提醒类型：1 绑定 2 关注

        MerchantApi.submitForm(map, new MerchantApi.ResultCallback<Object>() {

            @Override
            public void onError2() {

            }

            @Override
            public void onResponse2(CommonResponse<Object> response) {
                if (direct) {
                    if (confirmType.equals("1")) {
                        WeChatAuth.sendAuthRequest();
                    } else if (confirmType.equals("2")) {
                        ActivityNavigator.start(getBaseActivity(), SubscribeHDDActivity.class);
                    }
                }
            }
        });
    }

    public final void setupMarquee() {
        // Seeds five dashed placeholder rows so the auto-scrolling list has content before
        // loadMarquee answers. Tapping any row opens the order list, whatever it shows.
        marqueeOrders = new ArrayList<>();
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));
        marqueeOrders.add(new MarqueeOrderEntity("--", "--", "--", "--", "--", "--", "--", "--", "--"));

        marqueeAdapter = new MarqueeAdapter(marqueeOrders, getActivity());
        list_view.setAdapter(marqueeAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityNavigator.start(getActivity(), OrderListAct.class);
            }
        });
    }

    public final void setupShipFragment() {
        // Uses the child fragment manager so shipFragment lives inside this fragment's
        // ship_container.
        getChildFragmentManager().beginTransaction()
                .add(R.id.ship_container, shipFragment).commit();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Polling starts here, which relies on bindViews having created serviceHelper earlier.
        serviceHelper.startPolling();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * EventBus delivers every BaseEvent both here and to tabChangedEvent, so each handler filters
     * by type. Picker results are parsed by ShipDictionary into a two-item list, start then end.
     * These are written to the filter fields before the titles and the first page are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        if (event.type == EventType.ServiceCenterUnRead) {
            // The event data must be a numeric string; the badge then follows updateBadge's rules.
            int count = Integer.valueOf(event.data);
            updateBadge(unreadService, count);
        } else if (EventType.ServiceMsgRunloopStart.equals(event.getType())) {
            serviceHelper.startPolling();
        } else if (EventType.ServiceMsgRunloopStop.equals(event.getType())) {
            serviceHelper.stopPolling();
        } else if (EventType.Home_JC_weight.equals(event.getType())) {
            List<String> weightOptions = ShipDictionary.weightRangeOptions(event.getData());
            weightStart = weightOptions.get(0);
            weightEnd = weightOptions.get(1);
            setDropDownTitles();
            reloadShips();
        } else if (EventType.Home_JC_Days.equals(event.getType())) {
            List<String> dateOptions = ShipDictionary.dateRangeOptions(event.getData());
            freeTimeStart = dateOptions.get(0);
            freeTimeEnd = dateOptions.get(1);
            setDropDownTitles();
            reloadShips();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the error layout puts the inherited emptyLayout into its loading state and
        // retries the ship request with the current filters and page.
        switch (v.getId()) {
            case R.id.error_layout:
                emptyLayout.setErrorType(EmptyLayout.STATE_LOADING);
                loadShips();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds after the base view is inflated. onDestroyView unbinds, after which
        // the bound view fields are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped ship's driverId and shipId are passed to ConfirmDriverInfoAct.
        Ship ship = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("driverId", ship.getDriverId());
        bundle.putString("shipId", ship.getShipId());
        ActivityNavigator.startWithBundle(getActivity(), ConfirmDriverInfoAct.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // On a login event the inherited onLoadFailed runs first, then refreshFirstPage reloads
        // from the start.
        onLoadFailed();
        refreshFirstPage();
    }

    @OnClick(R.id.dele_view)
    public void dele() {
        // Hides the rule banner only for this view's lifetime; nothing is stored.
        ruleLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.rule_tv)
    public void go2RulePage() {
        ActivityNavigator.openWebPage(getContext(), ServerConfig.getBaseUrl() + "/index.html#/qualificationAndRule/5", "资质与规则", "");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoodsEvent(UpdateGoodsEvent event) {
        // Any UpdateGoodsEvent reloads the first page.
        refreshFirstPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    public final void bindWechat(String code) {
        // Sends the WeChat auth code to the server while a loading indicator shows. On success, an
        // already-subscribed account just shows the message; otherwise the subscribe confirmation
        // is sent with direct=true so the subscribe screen opens. In both cases merchant info is
        // requested again after 5000 ms through the inherited handler. A failure only hides the
        // loading indicator.
        showLoading();
        MerchantApi.getSubscribeStatus(code, new MerchantApi.ResultCallback<SubscribeStatus>() {
            @Override
            public void onError2() {
                dismissLoading();
            }

            @Override
            public void onResponse2(CommonResponse<SubscribeStatus> response) {
                dismissLoading();
                if (response.isSuccess()) {
                    if (response.getData().isSubscribed()) {
                        getBaseActivity().showToast(response.getMessage());
                    } else {
                        sendSubscribeConfirm("2", false, true);
                    }
                    // 延时刷新商户信息
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestMerchantInfo();
                        }
                    }, 5000L);
                } else {
                    getBaseActivity().showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Marks the page inactive so late merchant-info results do not pop dialogs.
        isActive = false;
    }

    @Override
    public void bindViews(final View view) {
        // Creates the service helper, caches merchant info, rounds the banner and turns off
        // load-more. It then adds the child ship fragment, gives each filter tab its default title
        // and background, builds the location picker and seeds the marquee placeholders.
        super.bindViews(view);
        serviceHelper = new TabPagerAdapter(getBaseActivity());
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        setupBannerOutline();
        // setDragRate goes to the inherited refresh layout through super, while the next line uses
        // this class's bound field.
        super.refreshLayout.setDragRate(0.0F);
        refreshLayout.setEnableLoadMore(false);
        setupShipFragment();
        tvCurLocation.setTitle("起始地");
        tvCurLocation.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
        tvWeightType.setTitle("载重");
        tvWeightType.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
        tvJcqType.setTitle("吉船日期");
        tvJcqType.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
        initLocationPicker();
        setupMarquee();
    }

    public final void setupBannerOutline() {
        // Clips the banner to a rectangle with 10dp rounded corners. The outline is computed from
        // the view's current size each time it is requested.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimension(R.dimen.dp_10));
            }
        });
        mBanner.setClipToOutline(true);
    }

    /**
     * ACTION_CALL dials at once instead of opening the dialer, which needs the call permission.
     * ShipAdapter requests it, and CallPermissionListener calls this method only after a full
     * grant.
     */
    public void showCallDialog(String phoneNumber) {
        CustomDialog.Builder warnBuilder = new CustomDialog.Builder(getActivity());
        warnBuilder.setMessage(phoneNumber);
        warnBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        warnBuilder.setPositiveButton("呼叫", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        });
        warnBuilder.create().show();
    }

    @Override
    public ItemAdapter createAdapter() {
        // ShipAdapter keeps a reference back to this fragment so its call buttons can reach
        // showCallDialog.
        return new ShipAdapter(this, R.layout.item_home_ship);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The first visibility only clears isFirstIn. Every later one re-enables the shortcut
        // retry and marks the page active again.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            canLoadShips = true;
            isActive = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabChangedEvent(BaseEvent event) {
        // Handles a WeChat auth code only when this fragment's activity is on top of the stack. An
        // unbound account sends the code to bindWechat, and a bound but unsubscribed one goes
        // straight to the subscribe screen.
        if (ActivityStack.getInstance().getTopActivity() == getBaseActivity() && event.type == EventType.WX_CODE) {
            WechatInfo wechatInfo = MvpApp.userDatabase.getWechatInfo();
            if (wechatInfo != null) {
                if (!wechatInfo.isBound()) {
                    bindWechat(event.data);
                } else if (!wechatInfo.isSubscribed()) {
                    ActivityNavigator.start(getBaseActivity(), SubscribeHDDActivity.class);
                }
            }
        }
    }

    public final void loadTopBanners() {
        // Requests the first page of banners for target terminal 1, using the inherited pageSize
        // as the count. Only a non-empty list replaces the carousel.
        HashMap<String, String> txtParams = new HashMap<>();
        txtParams.put("size", String.valueOf(pageSize));
        txtParams.put("current", "1");
        txtParams.put("targetTerminal", "1");

        GetBuilder builder = OkHttpUtils.get().url(ApiUrls.bannerUrl);
        builder.params(CommonParams.addCommonParams(txtParams)).build().execute(new UpdateCallback<CommonResponse<BannerListData>>(this) {
            @Override
            public void onResponse(final CommonResponse<BannerListData> response, final int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    BannerListData bannerListData = response.getData();
                    if (bannerListData.getList().size() > 0) {
                        setupTopBanner(bannerListData.getList());
                    }
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public final void loadArticles() {
        // Requests the first three articles and passes them to setupArticles, which ignores an
        // empty list.
        HashMap<String, String> txtParams = new HashMap<>();
        txtParams.put("size", "3");
        txtParams.put("current", "1");
        txtParams.put("targetTerminal", "1");

        GetBuilder builder = OkHttpUtils.get().url(ApiUrls.articleUrl);
        builder.params(CommonParams.addCommonParams(txtParams)).build().execute(new UpdateCallback<CommonResponse<BannerListData>>(this) {
            @Override
            public void onResponse(final CommonResponse<BannerListData> response, final int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    BannerListData bannerListData = response.getData();
                    setupArticles(bannerListData.getList());
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void loadSubscribeStatus() {
        MerchantApi.getIdentityInfo(new MerchantApi.ResultCallback<IdentityInfo>() {
            @Override
            public void onError2() {

            }

            @Override
            public void onResponse2(CommonResponse<IdentityInfo> response) {

            }
        });

    }

    public final void loadShips() {
        // Sends the current page and pageSize plus only the non-empty filters. The county is also
        // skipped when it is the 全部 entry, so choosing it filters by city alone.
        if (!shipsLoaded) {
            shipsLoaded = true;
        }
        HashMap<String, String> txtParams = new HashMap<>();
        txtParams.put("pageSize", String.valueOf(pageSize));
        txtParams.put("pageNo", String.valueOf(page));

        if (!TextUtils.isEmpty(weightStart)) {
            txtParams.put("referenceCarrybStar", weightStart);
        }
        if (!TextUtils.isEmpty(weightEnd)) {
            txtParams.put("referenceCarrybEnd", weightEnd);
        }
        if (!TextUtils.isEmpty(freeTimeStart)) {
            txtParams.put("freeTimeStar", freeTimeStart);
        }
        if (!TextUtils.isEmpty(freeTimeEnd)) {
            txtParams.put("freeTimeEnd", freeTimeEnd);
        }
        if (!TextUtils.isEmpty(loadProvince)) {
            txtParams.put("loadProvince", loadProvince);
        }
        if (!TextUtils.isEmpty(loadCity)) {
            txtParams.put("loadCity", loadCity);
        }

        if (!TextUtils.isEmpty(loadCounty) && !Objects.equals(loadCounty, "全部")) {
            txtParams.put("loadCounty", loadCounty);
        }
        PostFormBuilder builder = OkHttpUtils.post()
                .url(ApiUrls.homePageShipLineListUrl);
        builder.params(CommonParams.addCommonParams(txtParams)).build().execute(new UpdateCallback<CommonResponse<ShipData>>(this) {
            @Override
            public void onResponse(final CommonResponse<ShipData> response, final int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    try {

                        // firstPage is forced to true before the list goes to the inherited
                        // onDataLoaded. A null data object is ignored, and an exception while
                        // reading the reply reports a null list instead.
                        ShipData shipData = response.getData();
                        if (shipData != null) {
                            firstPage = true;
                            onDataLoaded(shipData.getList());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                // On failure the spinner stops and the inherited onLoadFinished is called.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (e instanceof SocketTimeoutException) {

                }
                onLoadFinished();
            }
        });

    }

    public final void loadShortcuts() {
        // Requests up to 200 shortcuts. An empty or missing list, or an error, is retried once
        // while canLoadShips is true; the flag drops first, so a second empty reply falls through.
        // That clears funcItems and rebuilds the grid with only the fixed entries, while a second
        // error stops.
        HashMap<String, String> txtParams = new HashMap<>();
        txtParams.put("size", "200");
        txtParams.put("current", "1");
        txtParams.put("targetTerminal", "1");

        GetBuilder builder = OkHttpUtils.get().url(ApiUrls.shortcutConfigUrl);
        builder.params(CommonParams.addCommonParams(txtParams)).build().execute(new UpdateCallback<CommonResponse<ListData<HomeBanner>>>(this) {
            @Override
            public void onResponse(final CommonResponse<ListData<HomeBanner>> response, final int id) {
                if (!response.isSecretOk()) {
                    ListData<HomeBanner> shots = response.getData();
                    if ((shots == null || shots.getList() == null || shots.getList().isEmpty()) && canLoadShips) {
                        canLoadShips = false;
                        loadShortcuts();
                        return;
                    }

                    funcItems.clear();
                    if (shots != null && shots.getList() != null) {
                        funcItems.addAll(shots.getList());
                    }
                    setupFuncItems();
                }
            }

            @Override
            public void onError(final Call call, final Exception e, final int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (canLoadShips) {
                    canLoadShips = false;
                    loadShortcuts();
                }
            }
        });
    }

}
