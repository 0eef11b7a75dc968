/*
 * Shows the list of recommended ships and lets the user narrow it by ship type, current location,
 * sort order or a full filter page. Every narrowing path writes into the shared ShipFilter, clears
 * its reqSeq, goes back to page 1, refreshes the four header titles and calls loadData. loadData
 * posts the filter as request parameters and passes the returned list, or null on any failure, to
 * onDataLoaded. Type and sort choices come back as event-bus events from a PickerDialog, and the
 * filter page returns a whole filter as JSON the same way. Location uses a province/city/county
 * picker built once from RegionRepository.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.seaway.entity.ShipFilter;
import com.tordaro.shipmerchant.module.seaway.entity.ShipSource;
import com.tordaro.shipmerchant.module.seaway.entity.ShipSourceList;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.QMUIDisplayHelper;
import com.mirovio.library.utils.view.ViewUtil;

import api.ApiUrls;
import api.ShipDictionary;

import app.store.RegionRepository;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明:海上推荐船源
 */
public class ShipRecmListAct extends BaseListActivity<ShipSource> {

    /**
     * Ship-type header; tapping it opens a type PickerDialog whose choice arrives in onCBLXEvent.
     */
    @BindView(R.id.rl_car_type)
    HddDropDownLayout tvCarType;

    /**
     * Location header; tapping it shows pickerView, positioned at the filter's current location.
     */
    @BindView(R.id.rl_cur_location)
    HddDropDownLayout tvCurLocation;

    /**
     * Sort header; tapping it opens a sort PickerDialog whose choice arrives in onCBLXEvent.
     */
    @BindView(R.id.rl_sort_type)
    HddDropDownLayout tvSortType;

    /**
     * Opens the full filter page; unlike the other headers it only clears highlights and never
     * highlights itself.
     */
    @BindView(R.id.tv_filter)
    HddDropDownLayout tvFilter;

    /**
     * Its no-data drawable is set in initToolbar.
     */
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;

    /**
     * Read from the "goodSource" intent extra in initAdditional; stays null when the intent has no
     * extras.
     */
    public GoodSource goodSource;

    /**
     * Built once by initCityPicker and null until then, which onrlCurLocationClicked checks before
     * showing it.
     */
    public OptionsPickerView<String> pickerView;

    /**
     * onActivityResult reacts only to this code together with RESULT_OK.
     */
    public final int requestCode = 99;

    /**
     * Provinces in wheel order; the picker's options1 indexes straight into this list.
     */
    public List<Region> regionList;
    /**
     * Parallel to regionList: entry i holds the cities of province i, so options2 indexes into
     * entry options1.
     */
    public List<List<Region>> cityRegions = new ArrayList<>();
    /**
     * Parallel to cityRegions: entry [i][j] holds the districts of city j in province i, indexed
     * by options3.
     */
    public List<List<List<Region>>> districtRegions = new ArrayList<>();

    /**
     * Single query state shared by all four headers and sent by loadData; the filter-page event
     * replaces the whole object.
     */
    public ShipFilter filter = new ShipFilter();
    // 选中位置，用于接单操作回来后更新
    public int selectedPosition;


    @Override
    public Type getDataType() {
        return null;
    }

    /**
     * Sends the current page number with the filter; the "全部" county value is turned into an empty
     * string so no county limit is sent.
     */
    @Override
    public void loadData() {
        filter.setPageNo(String.valueOf(pageIndex));

        HashMap<String, String> params = filter.toParamMap();

        if (Objects.equals(params.get("locationCounty"), "全部")) {
            params.put("locationCounty", "");
        }

        OkHttpUtils.post()
                .url(ApiUrls.sgmRecMerShipListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<ShipSourceList>>(this) {
                    // A network failure is reported as a null list, the same signal used for a bad
                    // state or a parse error.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<ShipSourceList> response, int id) {
                        if (!response.isSecretOk()) {
                            try {
                                ShipSourceList data = response.getData();
                                if (data.isStateOk()) {
                                    // The server's reqSeq is kept in the filter and sent with the
                                    // next page request; each filter change sets it back to null
                                    // so a new query starts without one.
                                    filter.setReqSeq(data.getReqSeq());
                                    onDataLoaded(data.getList());
                                } else {
                                    onDataLoaded(null);
                                }
                            } catch (Exception e) {
                                // Any exception while reading the payload, such as null data, is
                                // handled like a failed load.
                                onDataLoaded(null);
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_find_ship_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "船舶推荐";
    }

    /**
     * Binds each ShipSource to a row. Flags are the string "1" or anything else: adminIsRead "1"
     * shows the admin-read badge, isRoute "1" shows "在途" in the primary color and otherwise "待接单"
     * in orange, and inviteState "1" disables the invite button. Optional rows hide when their
     * values are empty.
     */
    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<ShipSource>(R.layout.item_home_recmd_ship) {

            @Override
            public void convert(ViewHolder holder, @SuppressLint("RecyclerView") final ShipSource item, final int position) {
                holder.getView(R.id.ll_bg)
                        .setBackgroundColor(getResources().getColor(R.color.color_bg));
                holder.setText(R.id.tv_ship_name, item.getShipName());
                if (item.getAdminIsRead().equals("1")) {
                    holder.getView(R.id.tv_admin_read).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_admin_read).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(item.getShipCurrentPosition())) {
                    holder.getView(R.id.ll_loca).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_loca).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_loca_city, item.getShipCurrentPosition());
                }
                TextView tv_status = holder.getView(R.id.tv_status);
                if (item.getIsRoute().equals("1")) {
                    tv_status.setText("在途");
                    tv_status.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tv_status.setText("待接单");
                    tv_status.setTextColor(getResources().getColor(R.color.color_FF8400));
                }
                // The voyage row hides only when both ports are empty; if just one is set, the
                // other side is shown as whatever ellipsize returns for it.
                if (TextUtils.isEmpty(item.getCurrentVoyageLoad()) && TextUtils.isEmpty(item.getCurrentVoyageUnload())) {
                    holder.getView(R.id.ll_cur_way).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_cur_way).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_start, UnicodeStringUtils.ellipsize(item.getCurrentVoyageLoad(), 4));
                    holder.setText(R.id.tv_end, UnicodeStringUtils.ellipsize(item.getCurrentVoyageUnload(), 4));
                }
                holder.setText(R.id.tv_history_line, item.getShipFootmark());
                holder.setText(R.id.tv_ship_type, item.getShipTypeStr());
                // The capacity row shows only when the value parses as an integer above 0, the draft
                // row when it parses as a number above 0. Empty or zero values hide the row.
                if (!TextUtils.isEmpty(item.getReferenceCarryB()) && Integer.parseInt(item.getReferenceCarryB()) > 0) {
                    holder.getView(R.id.ll_weight).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_ref_b, item.getReferenceCarryB() + "吨");
                } else {
                    holder.getView(R.id.ll_weight).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getDraft()) && Double.parseDouble(item.getDraft()) > 0) {
                    holder.getView(R.id.ll_draft).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_depth, "吃水" + item.getDraft() + "米");
                } else {
                    holder.getView(R.id.ll_draft).setVisibility(View.GONE);
                }

                // Tapping the row header opens the ship detail page.
                holder.getView(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShipDetail(item);
                    }
                });

                // An already invited ship gets a disabled button, so it cannot be invited twice
                // from this list.
                TextView iv_call = holder.getView(R.id.iv_call);
                if (item.getInviteState().equals("1")) {
                    iv_call.setText("已邀请");
                    iv_call.setEnabled(false);
                } else {
                    iv_call.setText("邀请接单");
                    iv_call.setEnabled(true);
                }
                iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row position is stored before leaving so that onActivityResult can
                        // mark this row as invited. Only the most recent tap is remembered.
                        selectedPosition = position;
                        openAcceptPage(item);
                    }
                });
            }
        };
    }

    /**
     * Takes the cargo source passed by the caller, if any.
     */
    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent() != null && getIntent().getExtras() != null) {
            goodSource = (GoodSource) getIntent().getExtras().getSerializable("goodSource");
        }
    }

    /**
     * Sets the empty-state image and the default header titles with a shared background, then
     * builds the location picker ahead of the first tap.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initToolbar() {
        super.initToolbar();
        Drawable drawable = getDrawable(R.drawable.data_icon_empty);
        if (drawable != null) {
            errorLayout.setNoDataDrawable(drawable);
        }

        tvCarType.setTitle("船舶类型");
        tvCarType.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));

        tvCurLocation.setTitle("当前位置");
        tvCurLocation.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));

        tvSortType.setTitle("排序");
        tvSortType.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));

        tvFilter.setTitle("筛选");
        tvFilter.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));

        initCityPicker();
    }

    /**
     * Passes both the ship id and the record id; started for a result with requestCode so the row
     * can be updated on return.
     */
    private void openAcceptPage(ShipSource item) {
        Bundle bundle = new Bundle();
        bundle.putString("shipId", item.getShipId());
        bundle.putString("id", item.getId());
        ActivityNavigator.startForResult(ShipRecmListAct.this, RecmShipToAcceptAct.class, bundle, requestCode);
    }

    /**
     * On a successful invite the row at selectedPosition is marked "1" locally and redrawn instead
     * of reloading the list, so its button switches to "已邀请".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            ShipSource item = adapter.getItem(selectedPosition);
            item.setInviteState("1");
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles three event types and ignores all others. Type and sort events carry display names,
     * which are turned into codes through ShipDictionary. The callback event carries a whole
     * ShipFilter as JSON. Each case resets paging, clears reqSeq, refreshes titles and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(BaseEvent eventBus) {
        if (EventType.ShipRecmd_ListShipTypes.equals(eventBus.getType())) {
            this.pageIndex = 1;
            this.isRefreshing = true;

            String shipType = eventBus.getData();
            filter.setShipType(ShipDictionary.shipTypeNameToCode(shipType));
            filter.setReqSeq(null);

            refreshFilterTitles();
            loadData();
        } else if (EventType.ShipRecmd_ListShipSortTypes.equals(eventBus.getType())) {
            this.pageIndex = 1;
            this.isRefreshing = true;

            String data = eventBus.getData();
            filter.setSort(ShipDictionary.nearbyOrderNameToCode(data));
            filter.setReqSeq(null);

            refreshFilterTitles();
            loadData();
        } else if (EventType.ShipRecmd_ListShipCallback.equals(eventBus.getType())) {
            String data = eventBus.getData();

            Gson gson = new Gson();
            Type type = new TypeToken<ShipFilter>(){}.getType();
            // The deserialized filter replaces the current one, so location, type and sort all
            // take the filter page's values.
            filter = gson.fromJson(data, type);
            // Cleared after deserializing, so any reqSeq carried in the JSON is not sent with the
            // new query.
            filter.setReqSeq(null);

            this.pageIndex = 1;
            this.isRefreshing = true;

            refreshFilterTitles();
            loadData();
        }
    }

    /**
     * Removes the highlight from all four headers; called before highlighting one so only one
     * stays lit.
     */
    private void clearHighlights() {
        tvCarType.setBgHightlight(false);
        tvCurLocation.setBgHightlight(false);
        tvSortType.setBgHightlight(false);
        tvFilter.setBgHightlight(false);
    }

    /**
     * Each header shows the current filter value, or its default label when that value is unset.
     * The location title appears only when the city or the county is non-empty, so a province
     * alone still shows "当前位置".
     */
    private void refreshFilterTitles() {
        if (filter.getShipType() != null) {
            tvCarType.setTitle(ShipDictionary.shipTypeCodeToName(filter.getShipType()));
        } else {
            tvCarType.setTitle("船舶类型");
        }

        if (!TextUtils.isEmpty(filter.getLocationCounty())
                || !TextUtils.isEmpty(filter.getLocationCity())) {
            tvCurLocation.setTitle(filter.getLocationArea());
        } else {
            tvCurLocation.setTitle("当前位置");
        }

        if (filter.getSort() != null) {
            tvSortType.setTitle(ShipDictionary.nearbyOrderCodeToName(filter.getSort()));
        } else {
            tvSortType.setTitle("排序");
        }
    }

    /**
     * Highlights the header and shows the type dialog; the choice comes back as a
     * ShipRecmd_ListShipTypes event.
     */
    @OnClick({R.id.rl_car_type})
    public void onrl_car_typeViewClicked() {
        highlightDropDown(tvCarType);

        PickerDialog dialog =
                new PickerDialog(ShipDictionary.shipTypeOptions(), EventType.ShipRecmd_ListShipTypes, "请选择船舶类型");
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    /**
     * getRegionIndexes turns the filter's province, city and county names into wheel indexes, so
     * the picker opens on the current selection. Nothing is shown if the picker has not been
     * built.
     */
    @OnClick({R.id.rl_cur_location})
    public void onrlCurLocationClicked(View view) {
        highlightDropDown(tvCurLocation);
        if (pickerView != null) {
            int[] indexes = RegionRepository.getInstance(context)
                    .getRegionIndexes(filter.getLocationProvince(), filter.getLocationCity(), filter.getLocationCounty(), true);
            pickerView.setSelectOptions(indexes[0], indexes[1], indexes[2]);
            pickerView.show();
        }
    }

    /**
     * 初始化城市选择器
     */
    private void initCityPicker() {
        // The guard keeps a second call from appending another full set of entries to cityRegions
        // and districtRegions, which would shift them out of line with the wheels.
        if (pickerView != null) {
            return;
        }

        List<String> provinceItems = new ArrayList<>();
        List<String> provinceCodes = new ArrayList<>();
        // Province names feed the first wheel; their codes are used below to fetch each province's
        // cities.
        regionList = RegionRepository.getInstance(context).getRegions();
        for (Region p : regionList) {
            provinceItems.add(p.getName());
            provinceCodes.add(p.getCode());
        }

        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> counties = new ArrayList<>();

        // For each province, name lists for the wheels and Region lists for the listener are built
        // in the same order. For example, if province 2 has 5 cities, then cities.get(2) and
        // cityRegions.get(2) both hold 5 entries at the same positions.
        for (String provinceCode : provinceCodes) {
            List<Region> cityList = RegionRepository.getInstance(context).getChildrenByCode(provinceCode);
            cityRegions.add(cityList);

            List<String> innerCities = new ArrayList<>();
            List<List<Region>> innerDistricts = new ArrayList<>();
            List<List<String>> innerCounties = new ArrayList<>();

            for (Region c : cityList) {
                innerCities.add(c.getName());

                List<Region> districts = RegionRepository.getInstance(context).getDistricts(provinceCode, c.getCode(), true);
                innerDistricts.add(districts);

                List<String> innerInnerCounties = new ArrayList<>();
                for (Region cc : districts) {
                    innerInnerCounties.add(cc.getName());
                }
                innerCounties.add(innerInnerCounties);
            }

            cities.add(innerCities);
            counties.add(innerCounties);

            districtRegions.add(innerDistricts);
        }

        // The text size follows screen height in dp: above 700 dp it is 20, otherwise 17. For
        // example, 1920 px at density 3 is 640 dp, which gives 17.
        final int[] screenInPx = QMUIDisplayHelper.getRealScreenSize(context);
        double screenHeight = ViewUtil.px2dip(context, screenInPx[1]);
        int textSize = screenHeight > 700 ? 20 : 17;

        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If the province has no city at options2, the city falls back to the province
                // name and the county stays empty. The county is also empty when the city's
                // district list is shorter than options3.
                String province = regionList.get(options1).getName();
                String city = province;
                String county = "";
                if (cityRegions.get(options1).size() > options2) {
                    city = cityRegions.get(options1).get(options2).getName();
                    if (districtRegions.get(options1).get(options2).size() > options3) {
                        county = districtRegions.get(options1).get(options2).get(options3).getName();
                    }
                }

                filter.setLocationProvince(province);
                filter.setLocationCity(city);
                filter.setLocationCounty(county);

                // A new location starts a fresh query from page 1 without the old reqSeq.
                isRefreshing = true;
                pageIndex = 1;
                filter.setReqSeq(null);
                refreshFilterTitles();
                loadData();
            }
        }).setItemVisibleCount(9)
                .setContentTextSize(textSize)
                .setLineSpacingMultiplier(3f)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View ivCancel = v.findViewById(R.id.iv_cancel);
                        View tvFinish = v.findViewById(R.id.tv_finish);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select listener above with the current
                                // wheel positions, and the picker is then closed.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        // The clear button removes the location from the filter, unhighlights
                        // every header and reloads from page 1 without applying a wheel selection.
                        v.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                                filter.clearLocation();
                                clearHighlights();

                                isRefreshing = true;
                                pageIndex = 1;
                                filter.setReqSeq(null);
                                refreshFilterTitles();
                                loadData();
                            }
                        });
                    }
                })
                .build();

        // The three levels are province names, city names per province, and county names per city,
        // in the same order as the Region lists.
        pickerView.setPicker(provinceItems, cities, counties);
    }

    /**
     * Preselects the current sort by its display name; the choice comes back as a
     * ShipRecmd_ListShipSortTypes event.
     */
    @OnClick({R.id.rl_sort_type})
    public void onrlSorttypeViewClicked() {
        highlightDropDown(tvSortType);

        PickerDialog dialog =
                new PickerDialog(ShipDictionary.matchOrderOptions(), ShipDictionary.nearbyOrderCodeToName(filter.getSort()),
                        EventType.ShipRecmd_ListShipSortTypes, "请选择排序方式");
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    /**
     * Hands the current filter and the callback event type's ordinal as a string to the filter
     * page; onCBLXEvent reads the result when it arrives under that event type.
     */
    @OnClick({R.id.tv_filter})
    public void onFilterViewClicked(View view) {
        clearHighlights();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shipFilter", filter);
        bundle.putSerializable("EventType", String.valueOf(EventType.ShipRecmd_ListShipCallback.getOrdinal()));
        ActivityNavigator.start(context, RecmShipFilterAct.class, bundle);
    }

    /**
     * Only the given header stays highlighted after this call.
     */
    private void highlightDropDown(HddDropDownLayout dropDownTitleLayout) {
        clearHighlights();
        dropDownTitleLayout.setBgHightlight(true);
    }

    /**
     * Passes the ship id and the ship's MMSI, the latter under the key "mmis".
     */
    private void openShipDetail(ShipSource item) {
        Bundle bundle = new Bundle();
        bundle.putString("shipId", item.getShipId());
        bundle.putString("mmis", item.getMmsi());
        ActivityNavigator.start(context, ShipDetailAct.class, bundle);
    }

}
