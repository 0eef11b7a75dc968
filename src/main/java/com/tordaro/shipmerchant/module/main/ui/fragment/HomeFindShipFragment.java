/*
 * Shows the home list of goods sources and lets the user narrow it by load area, unload area, sort
 * order and a full filter screen. Each filter input (the three-level region picker, the sort
 * dialog, and the filter screen's event-bus callback) writes into the single goodsFilter,
 * refreshes the drop-down titles through updateTitles and then calls loadData. loadData posts the
 * filter with a fresh request id in pageTitle and ignores any reply or error whose id no longer
 * matches, so only the latest request touches the list. Each finished load resizes the list view
 * from its row count and saves that height in listHeight for restoreListHeight.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceData;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.seaway.GoodsFilterAct;
import com.tordaro.shipmerchant.module.seaway.RecmdShipListAct;
import com.tordaro.shipmerchant.module.seaway.entity.GoodsFilter;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.QMUIDisplayHelper;
import com.mirovio.library.utils.view.ViewUtil;

import api.ApiUrls;
import api.AppKeys;
import api.ShipDictionary;

import app.store.RegionRepository;
import app.ui.list.BaseListFragment;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主页-找船
 */
public class HomeFindShipFragment extends BaseListFragment<GoodSource> {

    @BindView(R.id.tv_address_start)
    HddDropDownLayout tvAddressStart;
    @BindView(R.id.tv_address_end)
    HddDropDownLayout tvAddressEnd;
    @BindView(R.id.tv_filter_weight)
    HddDropDownLayout tvFilterWeight;
    @BindView(R.id.tv_filter)
    HddDropDownLayout tvFilter;
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;
    @BindView(R.id.bt_no_ship_find)
    LinearLayout llNoShipFind;
    @BindView(R.id.bt_more_ship_find)
    LinearLayout llMoreShipFind;
    /**
     * Values for mode, which records the control the user opened last; the region picker's select
     * and clear handlers treat MODE_START as the load side and any other value as the unload side.
     */
    private final int MODE_START = 0;
    private final int MODE_END = 1;
    private final int MODE_SORT = 2;
    private final int MODE_FILTER = 3;
    /**
     * Stays -1 until the first drop-down is clicked.
     */
    private int mode = -1;
    /**
     * Built once by initPicker and reused for both the load and the unload side.
     */
    private OptionsPickerView<String> picker;
    /**
     * provinces, cities and counties are parallel: cities.get(i) holds the cities of
     * provinces.get(i), and counties.get(i).get(j) holds the districts of that city, so the
     * picker's three wheel indexes address them directly.
     */
    private List<Region> provinces;
    private List<List<Region>> cities = new ArrayList<>();
    private List<List<List<Region>>> counties = new ArrayList<>();
    /**
     * Last height in pixels set by updateListHeight; 0 until the first load finishes, which
     * restoreListHeight uses as its skip condition.
     */
    private int listHeight;
    /**
     * Holds every search criterion sent by loadData; the filter-screen callback replaces the whole
     * object.
     */
    private GoodsFilter goodsFilter = new GoodsFilter();

    public HomeFindShipFragment() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_find_ship;
    }

    public void onNoDataRetry() {
    }

    @Override
    public void loadData() {
        firstPage = true;
        // A new timestamp on each call serves as the request id: it is sent under clientReqId, and
        // the reply's echoed id is compared with pageTitle, so a slow reply to an older filter is
        // dropped once a newer request has started.
        pageTitle = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> params = goodsFilter.toParamMap();
        // A county of "全部" is replaced by an empty string before sending, the same value the
        // picker stores when no county applies.
        if (Objects.equals(params.get("loadCounty"), "全部")) {
            params.put("loadCounty", "");
        }
        if (Objects.equals(params.get("unloadCounty"), "全部")) {
            params.put("unloadCounty", "");
        }
        params.put(AppKeys.clientReqIdKey, pageTitle);
        // Captured copy for onError, which has no response to read the echoed id from; comparing
        // it with the current pageTitle ignores errors of superseded requests.
        final String reqId = pageTitle;

        OkHttpUtils.post().url(ApiUrls.homePageSourceListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<GoodSourceData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        if (!response.getClientReqId().equals(pageTitle)) {
                            return;
                        }
                        if (response.isSecretOk()) {

                        } else {
                            try {
                                GoodSourceData data = response.getData();
                                // When the source list is null, the list and its height stay as
                                // they were.
                                if (data.getSourceList() != null) {
                                    onDataLoaded(data.getSourceList());
                                    updateListHeight(data.getSourceList().size());
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                                updateListHeight(0);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!reqId.equals(pageTitle)) {
                            return;
                        }
                        onDataLoaded(null);
                        updateListHeight(0);
                    }
                });
    }

    /**
     * Switches between the "no ship" and "more ships" buttons and sizes the list: a fixed dp_240
     * height when empty, otherwise dp_220 per row. The dimension is cast to int before
     * multiplying, so 660.7 px becomes 660 and 3 rows give 1980 px.
     */
    private void updateListHeight(int count) {
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (count == 0) {
            llMoreShipFind.setVisibility(View.GONE);
            llNoShipFind.setVisibility(View.VISIBLE);
            listHeight = (int) getResources().getDimension(R.dimen.dp_240);
        } else {
            llMoreShipFind.setVisibility(View.VISIBLE);
            llNoShipFind.setVisibility(View.GONE);
            listHeight = (int) getResources().getDimension(R.dimen.dp_220) * count;
        }
        layoutParams.height = listHeight;
        listView.setLayoutParams(layoutParams);
    }

    /**
     * Clears the highlight on all four drop-downs; highlightDropDown calls this first so that only
     * one stays highlighted.
     */
    private void resetHighlights() {
        tvAddressStart.setBgHightlight(false);
        tvAddressEnd.setBgHightlight(false);
        tvFilterWeight.setBgHightlight(false);
        tvFilter.setBgHightlight(false);
    }

    /**
     * 初始化选择器
     */
    private void initPicker() {
        // Later calls return here because the loops below append to cities and counties; a second
        // pass would double those lists and break their alignment with the wheel indexes.
        if (picker != null) {
            return;
        }
        List<String> options1 = new ArrayList<>();
        List<String> provinceCodes = new ArrayList<>();
        provinces = RegionRepository.getInstance(getBaseActivity()).getRegions();
        for (Region region : provinces) {
            options1.add(region.getName());
            provinceCodes.add(region.getCode());
        }

        List<List<String>> options2 = new ArrayList<>();
        List<List<List<String>>> options3 = new ArrayList<>();

        // For each province its cities are loaded, and for each city its districts; the names feed
        // the wheels and the Region lists are kept so the select listener can map indexes back to
        // regions.
        for (String code : provinceCodes) {
            List<Region> cityRegions = RegionRepository.getInstance(getActivity()).getChildrenByCode(code);
            cities.add(cityRegions);

            List<String> cityNames = new ArrayList<>();
            List<List<Region>> countyRegions = new ArrayList<>();
            List<List<String>> countyNames = new ArrayList<>();
            for (Region region : cityRegions) {
                cityNames.add(region.getName());
                List<Region> districts = RegionRepository.getInstance(getActivity()).getDistricts(code, region.getCode(), true);
                countyRegions.add(districts);
                List<String> names = new ArrayList<>();
                for (Region r : districts) {
                    names.add(r.getName());
                }
                countyNames.add(names);
            }

            options2.add(cityNames);
            options3.add(countyNames);
            counties.add(countyRegions);
        }


        // Screen height is converted to dp to choose the wheel text size: 2400 px at density 3 is
        // 800 dp, above 700, giving 20, while a 640 dp screen keeps 17.
        int[] screenSize = QMUIDisplayHelper.getRealScreenSize(getBaseActivity());
        double screenHeightDp = ViewUtil.px2dip(getBaseActivity(), screenSize[1]);
        int textSize = 17;
        if (screenHeightDp > 700) {
            textSize = 20;
        }

        picker = new OptionsPickerBuilder(getBaseActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = provinces.get(options1).getName();

                // When the chosen city index is past the end of the province's city list, as with
                // a province that has no cities, the else branch stores the province name as the
                // city and an empty county.
                if (cities.get(options1).size() > options2) {
                    String city = cities.get(options1).get(options2).getName();
                    String county = "";
                    // The county stays empty when the chosen district index is past the end of
                    // that city's district list.
                    if (counties.get(options1).get(options2).size() > options3) {
                        county = counties.get(options1).get(options2).get(options3).getName();
                    }

                    // mode was set by the click handler that opened the picker.
                    if (mode == MODE_START) {
                        goodsFilter.setLoadProvince(province);
                        goodsFilter.setLoadCity(city);
                        goodsFilter.setLoadCounty(county);
                    } else {
                        goodsFilter.setUnloadProvince(province);
                        goodsFilter.setUnloadCity(city);
                        goodsFilter.setUnloadCounty(county);
                    }

                    updateTitles();
                    loadData();
                } else {
                    if (mode == MODE_START) {
                        goodsFilter.setLoadProvince(province);
                        goodsFilter.setLoadCity(province);
                        goodsFilter.setLoadCounty("");
                    } else {
                        goodsFilter.setUnloadProvince(province);
                        goodsFilter.setUnloadCity(province);
                        goodsFilter.setUnloadCounty("");
                    }

                    updateTitles();
                    loadData();
                }
            }
        }).setItemVisibleCount(9)
                .setContentTextSize(textSize)
                .setLineSpacingMultiplier(3)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        // Cancel only closes the picker, so the select listener is not called and
                        // the filter is unchanged.
                        View clear = v.findViewById(R.id.iv_cancel);
                        View done = v.findViewById(R.id.tv_finish);
                        clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picker.dismiss();
                            }
                        });
                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to the
                                // OnOptionsSelectListener above, which updates the filter and
                                // reloads; dismiss then closes the dialog.
                                picker.returnData();
                                picker.dismiss();
                            }
                        });

                        View tvClear = v.findViewById(R.id.tv_clear);
                        tvClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear empties only the side being edited, then removes all
                                // highlights, refreshes the titles and reloads.
                                picker.dismiss();
                                if (mode == MODE_START) {
                                    goodsFilter.clearLoadArea();
                                } else {
                                    goodsFilter.clearUnloadArea();
                                }
                                resetHighlights();
                                updateTitles();
                                loadData();
                            }
                        });

                    }
                })
                .build();
        // The three name lists share the indexing of provinces, cities and counties, which the
        // select listener depends on.
        picker.setPicker(options1, options2, options3);
    }

    public void reload() {
        firstPage = true;
        loadData();
    }

    /**
     * A side shows its placeholder only when both its city and county are empty; a province-only
     * pick stores the province as the city, so it still shows an area title.
     */
    private void updateTitles() {
        if (TextUtils.isEmpty(goodsFilter.getLoadCounty()) && TextUtils.isEmpty(goodsFilter.getLoadCity())) {
            tvAddressStart.setTitle("始发地");
        } else {
            tvAddressStart.setTitle(goodsFilter.getLoadArea());
        }
        if (TextUtils.isEmpty(goodsFilter.getUnloadCounty()) && TextUtils.isEmpty(goodsFilter.getUnloadCity())) {
            tvAddressEnd.setTitle("目的地");
        } else {
            tvAddressEnd.setTitle(goodsFilter.getUnloadArea());
        }
        // A null sort code means no sort has been chosen, and the default label is shown.
        if (goodsFilter.getAppSort() != null) {
            tvFilterWeight.setTitle(ShipDictionary.sortCodeToName(goodsFilter.getAppSort()));
        } else {
            tvFilterWeight.setTitle("排序");
        }
    }

    /**
     * 应用用户选中的排序类型
     */
    private void applyFilterSort(BaseEvent event) {
        // The event carries the display name picked in the sort dialog; the filter stores the code
        // the dictionary maps that name to.
        String sortName = event.getData();
        goodsFilter.setAppSort(ShipDictionary.sortNameToCode(sortName));
    }

    private void highlightDropDown(HddDropDownLayout layout) {
        resetHighlights();
        layout.setBgHightlight(true);
    }

    @Override
    public ItemAdapter<GoodSource> createAdapter() {
        return new ItemAdapter<GoodSource>(R.layout.item_home_goods_source) {
            @Override
            public void convert(ViewHolder holder, @SuppressLint("RecyclerView") final GoodSource item, final int position) {
                // Start and end areas go through ellipsize with a limit of 4 to fit the row.
                holder.setText(R.id.tv_start, UnicodeStringUtils.ellipsize(item.getStartArea(), 4));
                holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
                holder.setText(R.id.tv_end, UnicodeStringUtils.ellipsize(item.getEndArea(), 4));
                holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                holder.setText(R.id.tv_sort, item.getSourceName());

                // The flags arrive as strings and equals is called on them, so they must be
                // non-null; "1" shows the monthly tag, any other value the other tag.
                if (item.getIsMonthly().equals("1")) {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_xj_type).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                    holder.getView(R.id.tv_xj_type).setVisibility(View.VISIBLE);
                }

                // For "1" the batch icon shows and the weight reads the remaining amount after a
                // 剩余 prefix; otherwise the plain amount is shown.
                if (item.getIsTon().equals("1")) {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_weight, "剩余" + item.getSurplusAmout());
                } else {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                    holder.setText(R.id.tv_weight, item.getAmount());
                }
                if (item.getPublicState().equals("公开")) {
                    holder.getView(R.id.tv_public_type).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_unpublic_type).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_public_type).setVisibility(View.GONE);
                    holder.getView(R.id.tv_unpublic_type).setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.tv_load_time, item.getLoadingDateShort());
                // toleranceDays must be numeric text; only positive values are shown, so "3"
                // becomes "+3天" and "0" leaves the field blank.
                int freeDays = Integer.valueOf(item.getToleranceDays());
                if (freeDays > 0) {
                    holder.setText(R.id.tv_free_days, "+" + item.getToleranceDays() + "天");
                } else {
                    holder.setText(R.id.tv_free_days, "");
                }
                holder.setText(R.id.tv_ship_type, item.getShipType());
                holder.setText(R.id.tv_pricer, item.getShipType());
                // Freight type "2" prices per ship; any other type prices per the item's unit,
                // giving the formatted amount followed by "元/" and that unit.
                if ("2".equals(item.getFreightType())) {
                    holder.setText(R.id.tv_pricer, AmountFormatter.formatAmount(item.getPrice()) + "元/船");
                } else {
                    holder.setText(R.id.tv_pricer, AmountFormatter.formatAmount(item.getPrice()) + "元/" + item.getUnit());
                }

                // Each tag is added with a leading space, so both flags give " 电议 可预付" and neither
                // leaves an empty string.
                String options = "";
                if ("1".equals(item.getPhoneContact())) {
                    options = options + " 电议";
                }
                if ("1".equals(item.getIsPreparePay())) {
                    options = options + " 可预付";
                }

                holder.setText(R.id.mTv_text, options);
            }
        };
    }

    /**
     * 恢复列表高度
     */
    public void restoreListHeight() {
        // A zero height means updateListHeight has not run yet, and the layout height is left as
        // it is.
        if (listHeight > 0) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = listHeight;
            listView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Delivered on the main thread, as the handlers update views and start a load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(BaseEvent event) {
        if (EventType.FindShipFilterSortState.equals(event.getType())) {
            // 更新筛选项的排序方式
            applyFilterSort(event);
            updateTitles();
            loadData();
        } else if (EventType.FindShip_FilterCallback.equals(event.getType())) {
            String json = event.getData();
            // The filter screen's JSON replaces goodsFilter as a whole, so areas and sort set here
            // are replaced by whatever that JSON holds.
            goodsFilter = new Gson().fromJson(json, new TypeToken<GoodsFilter>() {
            }.getType());
            updateTitles();
            loadData();
        }
    }

    @OnClick(R.id.tv_address_start)
    public void onStartAddressViewClicked(View view) {
        // mode must be set before the picker opens, since its select and clear handlers read it to
        // choose the side.
        mode = MODE_START;
        highlightDropDown(tvAddressStart);
        if (picker != null) {
            // Preselects the wheels at the indexes of the current load area so the picker opens on
            // the present choice.
            int[] selections = RegionRepository.getInstance(getBaseActivity()).getRegionIndexes(
                    goodsFilter.getLoadProvince(), goodsFilter.getLoadCity(), goodsFilter.getLoadCounty(), true);
            picker.setSelectOptions(selections[0], selections[1], selections[2]);
            picker.show();
        }
    }

    @OnClick(R.id.tv_address_end)
    public void onEndAddressViewClicked(View view) {
        mode = MODE_END;
        highlightDropDown(tvAddressEnd);
        if (picker != null) {
            int[] selections = RegionRepository.getInstance(getBaseActivity()).getRegionIndexes(
                    goodsFilter.getUnloadProvince(), goodsFilter.getUnloadCity(), goodsFilter.getUnloadCounty(), true);
            picker.setSelectOptions(selections[0], selections[1], selections[2]);
            picker.show();
        }
    }

    @OnClick(R.id.tv_filter_weight)
    public void onSortViewClicked(View view) {
        mode = MODE_SORT;
        highlightDropDown(tvFilterWeight);
        // The dialog gets the current sort name to preselect and the FindShipFilterSortState event
        // type, which onCBLXEvent handles to apply the choice.
        PickerDialog dialog = new PickerDialog(ShipDictionary.publishSortOptions(),
                ShipDictionary.sortCodeToName(goodsFilter.getAppSort()),
                EventType.FindShipFilterSortState,
                "请选择船舶类型");
        dialog.show(getBaseActivity().getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.tv_filter)
    public void onFilterViewClicked(View view) {
        // The current filter goes to the filter screen as a Serializable; onCBLXEvent's
        // FindShip_FilterCallback case is where an edited filter in JSON replaces it.
        mode = MODE_FILTER;
        resetHighlights();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsFilter", goodsFilter);
        ActivityNavigator.openActivity(getBaseActivity(), GoodsFilterAct.class, bundle);
    }

    /**
     * Both empty-state and more-ships buttons call the same host method; the cast requires the
     * host activity to be MainActivity.
     */
    @OnClick(R.id.bt_no_ship_find)
    public void onNoShipFindViewClicked(View view) {
        ((MainActivity) getBaseActivity()).checkAndIssueGoods();
    }

    @OnClick(R.id.bt_more_ship_find)
    public void onMoreShipFindViewClicked(View view) {
        ((MainActivity) getBaseActivity()).checkAndIssueGoods();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the recommended ship list for the tapped goods source, passing the item as a
        // Serializable.
        GoodSource item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodSource", item);
        ActivityNavigator.openActivity(getBaseActivity(), RecmdShipListAct.class, bundle);
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        // Sets the empty-state look, builds the region picker once and gives every drop-down its
        // starting title and background.
        Drawable drawable = getBaseActivity().getDrawable(R.drawable.data_icon_empty);
        if (drawable != null) {
            errorLayout.setNoDataDrawable(drawable);
        }
        errorLayout.setNoDataContent("暂无货源信息，请发布货源");
        errorLayout.setBackgoundColor(getBaseActivity().getColor(R.color.white));

        initPicker();
        tvAddressStart.setTitle("始发地");
        tvAddressStart.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));

        tvAddressEnd.setTitle("目的地");
        tvAddressEnd.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));

        tvFilterWeight.setTitle("排序");
        tvFilterWeight.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));

        tvFilter.setTitle("筛选");
        tvFilter.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
    }
}
