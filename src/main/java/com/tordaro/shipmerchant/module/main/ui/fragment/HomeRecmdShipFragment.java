/*
 * Shows a list of recommended ships under a bar of four drop-downs (ship type, current location,
 * sort order and a full filter screen), and queries the server again whenever one of them changes.
 * Every choice is written into the shared filter field, whether it comes from the region picker
 * built here or arrives as an EventBus event from a PickerDialog or the filter screen. Each change
 * then runs the same steps: clear reqSeq, return to page 1, refresh the bar titles and call
 * loadData. loadData posts the filter, drops replies to requests that have since been replaced,
 * hands the rows to the base list and sizes the list view to the row count. Tapping a row's invite
 * button opens an accept screen, and an OK result from it marks that row as invited.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.seaway.RecmShipFilterAct;
import com.tordaro.shipmerchant.module.seaway.RecmShipToAcceptAct;
import com.tordaro.shipmerchant.module.seaway.ShipDetailAct;
import com.tordaro.shipmerchant.module.seaway.ShipRecmListAct;
import com.tordaro.shipmerchant.module.seaway.entity.ShipFilter;
import com.tordaro.shipmerchant.module.seaway.entity.ShipSource;
import com.tordaro.shipmerchant.module.seaway.entity.ShipSourceList;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecmdShipFragment extends BaseListFragment<ShipSource> {

    @BindView(R.id.rl_car_type)
    HddDropDownLayout tvCarType;
    @BindView(R.id.rl_cur_location)
    HddDropDownLayout tvCurLocation;
    @BindView(R.id.rl_sort_type)
    HddDropDownLayout tvSortType;
    @BindView(R.id.tv_filter)
    HddDropDownLayout tvFilter;

    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;
    @BindView(R.id.bt_invite_more)
    LinearLayout llInviteMore;
    /**
     * Province level of the location picker. Its order matches the first wheel, so onOptionsSelect
     * can turn a wheel index back into a Region.
     */
    public List<Region> regions;
    /**
     * Cities for each province, in the same order as the second wheel's name lists. Filled once by
     * initPickerView.
     */
    public List<List<Region>> cityLists = new ArrayList<>();
    /**
     * Districts for each city of each province, index-aligned with the third wheel so a picked
     * triple maps to a Region.
     */
    public List<List<List<Region>>> countyLists = new ArrayList<>();
    /**
     * Built once in initPickerView; stays null until bindViews has run, which is why the location
     * click checks it first.
     */
    public OptionsPickerView<String> pickerView;
    /**
     * Holds every current filter choice and becomes the request parameters in loadData. An
     * incoming filter-screen event replaces it with a new object.
     */
    public ShipFilter filter = new ShipFilter();
    /**
     * Height in pixels last applied by updateListHeight. It stays 0 until a load finishes, and
     * restoreListHeight uses that 0 to do nothing.
     */
    public int listHeight;

    /**
     * Adapter position of the row whose invite button was tapped last, read back when the accept
     * screen returns.
     */
    public int selectedIndex;
    public final int requestCode = 99;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recmd_ship;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the accept screen opened by openAcceptActivity counts. The row at
        // selectedIndex is marked invited, so on rebind its button reads as invited and is
        // disabled.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            adapter.getItem(selectedIndex).setInviteState("1");
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        Drawable drawable = getBaseActivity().getDrawable(R.drawable.data_icon_empty);
        if (drawable != null) {
            errorLayout.setNoDataDrawable(drawable);
        }
        errorLayout.setBackgoundColor(getBaseActivity().getColor(R.color.white));
        tvCarType.setTitle("船舶类型");
        tvCarType.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
        tvCurLocation.setTitle("当前位置");
        tvCurLocation.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
        tvSortType.setTitle("排序");
        tvSortType.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
        tvFilter.setTitle("筛选");
        tvFilter.setNormalBg(getResources().getDrawable(R.drawable.selector_blue_gray));
        // Built here so the location drop-down has a picker before the user can tap it.
        initPickerView();
    }

    @Override
    public ItemAdapter<ShipSource> createAdapter() {
        return new ItemAdapter<ShipSource>(R.layout.item_home_recmd_ship) {
            @Override
            public void convert(ViewHolder holder, @SuppressLint("RecyclerView") ShipSource data, int position) {
                holder.setText(R.id.tv_ship_name, data.getShipName());
                // Each flag is compared with the string "1". Any other value takes the else
                // branch.
                if (data.getAdminIsRead().equals("1")) {
                    holder.getView(R.id.tv_admin_read).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_admin_read).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(data.getShipCurrentPosition())) {
                    holder.getView(R.id.ll_loca).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_loca).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_loca_city, data.getShipCurrentPosition());
                }
                TextView tvStatus = holder.getView(R.id.tv_status);
                if (data.getIsRoute().equals("1")) {
                    tvStatus.setText("在途");
                    tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvStatus.setText("待接单");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_FF8400));
                }
                // The current-voyage row is hidden only when both ends are empty. Otherwise both
                // ends are shown, each cut to 4 characters by ellipsize.
                if (TextUtils.isEmpty(data.getCurrentVoyageLoad()) && TextUtils.isEmpty(data.getCurrentVoyageUnload())) {
                    holder.getView(R.id.ll_cur_way).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_cur_way).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_start, UnicodeStringUtils.ellipsize(data.getCurrentVoyageLoad(), 4));
                    holder.setText(R.id.tv_end, UnicodeStringUtils.ellipsize(data.getCurrentVoyageUnload(), 4));
                }
                holder.setText(R.id.tv_history_line, data.getShipFootmark());
                holder.setText(R.id.tv_ship_type, data.getShipTypeStr());
                // The row is shown only when the value is non-empty and parses to an int above
                // zero, so "0" hides it. The draft row below follows the same rule, except that
                // the draft may be a decimal.
                if (!TextUtils.isEmpty(data.getReferenceCarryB()) && Integer.parseInt(data.getReferenceCarryB()) > 0) {
                    holder.getView(R.id.ll_weight).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_ref_b, data.getReferenceCarryB() + "吨");
                } else {
                    holder.getView(R.id.ll_weight).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getDraft()) && Double.parseDouble(data.getDraft()) > 0) {
                    holder.getView(R.id.ll_draft).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_depth, "吃水" + data.getDraft() + "米");
                } else {
                    holder.getView(R.id.ll_draft).setVisibility(View.GONE);
                }
                // Tapping the row header opens the detail screen. onItemClick below is empty, so
                // this listener is the row's only tap target.
                holder.getView(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShipDetail(data);
                    }
                });
                TextView tvInviteStatus = holder.getView(R.id.iv_call);
                if (data.getInviteState().equals("1")) {
                    tvInviteStatus.setText("已邀请");
                    tvInviteStatus.setEnabled(false);
                } else {
                    tvInviteStatus.setText("邀请接单");
                    tvInviteStatus.setEnabled(true);
                }
                tvInviteStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the position before the accept screen starts, so onActivityResult
                        // knows which row to update.
                        selectedIndex = position;
                        openAcceptActivity(data);
                    }
                });
            }
        };
    }

    /**
     * Sizes the list to fit its rows, with one dp_160 slot per row. For example, 3 rows give 3 ×
     * dp_160 in pixels. An empty result instead gets the fixed dp_210 height, which leaves room
     * for the empty layout, and hides the invite-more button.
     */
    private void updateListHeight(int itemCount) {
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (itemCount == 0) {
            llInviteMore.setVisibility(View.GONE);
            listHeight = (int) getResources().getDimension(R.dimen.dp_210);
        } else {
            llInviteMore.setVisibility(View.VISIBLE);
            // The dimension is cast to int before it is multiplied, so any fraction of a pixel is
            // dropped once rather than once per row.
            listHeight = (int) getResources().getDimension(R.dimen.dp_160) * itemCount;
        }
        layoutParams.height = listHeight;
        listView.setLayoutParams(layoutParams);
    }

    /**
     * 重新加载数据
     */
    public void reloadFirstPage() {
        // Only the firstPage flag is set here; page keeps its current value, unlike the
        // filter-change paths, which also set page to 1.
        firstPage = true;
        loadData();
    }

    private void resetHighlights() {
        tvCarType.setBgHightlight(false);
        tvCurLocation.setBgHightlight(false);
        tvSortType.setBgHightlight(false);
        tvFilter.setBgHightlight(false);
    }

    /**
     * Builds the three-level province, city and district picker from RegionRepository. The name
     * lists fill the wheels, and the parallel Region lists are kept for lookup after a selection.
     * Later calls return early, so the region tables are read only once.
     */
    private void initPickerView() {
        if (pickerView != null) {
            return;
        }
        List<String> groupName = new ArrayList<>();
        List<String> groupCode = new ArrayList<>();
        regions = RegionRepository.getInstance(getActivity()).getRegions();
        for (Region r : regions) {
            groupName.add(r.getName());
            groupCode.add(r.getCode());
        }
        List<List<String>> cityName = new ArrayList<>();
        List<List<List<String>>> countyName = new ArrayList<>();
        for (String s : groupCode) {
            // Children are fetched by province code while the loop walks groupCode. groupCode was
            // filled in the same order as regions, so index i here is province i.
            List<Region> regionCity = RegionRepository.getInstance(getActivity()).getChildrenByCode(s);
            cityLists.add(regionCity);
            List<String> city = new ArrayList<>();
            List<List<Region>> countyList = new ArrayList<>();
            List<List<String>> county = new ArrayList<>();
            for (Region r : regionCity) {
                city.add(r.getName());
                List<Region> region = RegionRepository.getInstance(getActivity()).getDistricts(s, r.getCode(), true);
                countyList.add(region);
                List<String> districtName = new ArrayList<>();
                for (Region rDistrict : region) {
                    districtName.add(rDistrict.getName());
                }
                county.add(districtName);
            }
            cityName.add(city);
            countyName.add(county);
            countyLists.add(countyList);
        }
        // Uses a larger wheel font on tall screens. For example, a 2400 px height at density 3 is
        // 800 dp, which is over 700, so the text size is 20; a 600 dp screen keeps 17.
        int screenSize[] = QMUIDisplayHelper.getRealScreenSize(getActivity());
        int textSize = 17;
        if ((ViewUtil.px2dip(getActivity(), screenSize[1])) > 700) {
            textSize = 20;
        }
        pickerView = new OptionsPickerBuilder(getBaseActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indexes are turned back into Regions through the parallel lists
                // built above.
                String province = regions.get(options1).getName();
                String city = province;
                String county = "";
                // If the province has no city at options2, the city falls back to the province
                // name and the county stays empty. The county is read only when that city has a
                // district at options3.
                if (cityLists.get(options1).size() > options2) {
                    city = cityLists.get(options1).get(options2).getName();
                    if (countyLists.get(options1).get(options2).size() > options3) {
                        county = countyLists.get(options1).get(options2).get(options3).getName();
                    }
                }
                filter.setLocationProvince(province);
                filter.setLocationCity(city);
                filter.setLocationCounty(county);
                // reqSeq is the value the server returned for the previous query. It is cleared so
                // the new filter starts without it.
                filter.setReqSeq(null);
                firstPage = true;
                page = 1;
                refreshTitles();
                loadData();
            }
        })
                .setItemVisibleCount(9).setContentTextSize(textSize).setLineSpacingMultiplier(3.0f).setCyclic(false, false, false).isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View cancelView = v.findViewById(R.id.iv_cancel);
                        View sureView = v.findViewById(R.id.tv_finish);
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel dismisses without returnData, so the select listener does
                                // not run and the filter keeps its old location.
                                pickerView.dismiss();
                            }
                        });
                        sureView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel positions to the select
                                // listener above, which saves the location and reloads. Only then
                                // is the picker closed.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear removes the location from the filter and reloads, so the
                                // location title goes back to its default text.
                                filter.clearLocation();
                                pickerView.dismiss();
                                filter.setReqSeq(null);
                                resetHighlights();
                                firstPage = true;
                                page = 1;
                                refreshTitles();
                                loadData();
                            }
                        });
                    }
                }).build();
        pickerView.setPicker(groupName, cityName, countyName);
    }

    /**
     * Sets each drop-down's title from the filter, falling back to the default caption when that
     * choice is unset. The location title shows the full area as soon as either the city or the
     * county is set.
     */
    private void refreshTitles() {
        if (filter.getShipType() != null) {
            tvCarType.setTitle(ShipDictionary.shipTypeCodeToName(filter.getShipType()));
        } else {
            tvCarType.setTitle("船舶类型");
        }
        if (TextUtils.isEmpty(filter.getLocationCounty()) && TextUtils.isEmpty(filter.getLocationCity())) {
            tvCurLocation.setTitle("当前位置");
        } else {
            tvCurLocation.setTitle(filter.getLocationArea());
        }
        if (filter.getSort() != null) {
            tvSortType.setTitle(ShipDictionary.nearbyOrderCodeToName(filter.getSort()));
        } else {
            tvSortType.setTitle("排序");
        }
    }

    public final void applyShipTypeEvent(BaseEvent event) {
        String data = event.getData();
        filter.setShipType(ShipDictionary.shipTypeNameToCode(data));
    }

    private void applyFilterSortEvent(BaseEvent event) {
        String data = event.getData();
        filter.setSort(ShipDictionary.nearbyOrderNameToCode(data));
    }

    /**
     * Receives the results of the pickers and the filter screen on the main thread. The event type
     * decides which filter field changes; every branch then resets paging and reqSeq, refreshes
     * the titles and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(BaseEvent event) {
        if (EventType.ShipTypes.equals(event.getType())) {
            applyShipTypeEvent(event);
            page = 1;
            firstPage = true;
            filter.setReqSeq(null);
            refreshTitles();
            loadData();
        } else if (EventType.FilterShipSortTypes.equals(event.getType())) {
            applyFilterSortEvent(event);
            page = 1;
            firstPage = true;
            filter.setReqSeq(null);
            refreshTitles();
            loadData();
        } else if (EventType.ShipFilterCallback.equals(event.getType())) {
            String data = event.getData();
            // The filter screen sends back a whole filter as JSON, so the old object and every
            // field in it is replaced, not merged.
            filter = new Gson().fromJson(data, new TypeToken<ShipFilter>() {
            }.getType());
            page = 1;
            firstPage = true;
            filter.setReqSeq(null);
            refreshTitles();
            loadData();
        }
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = filter.toParamMap();
        // A county of "全部" ("all") is sent as an empty string, so it places no limit on the
        // county.
        if (Objects.equals(params.get("locationCounty"), "全部")) {
            params.put("locationCounty", "");
        }
        // Each request gets a timestamp id, sent to the server and kept in pageTitle. A newer
        // loadData overwrites pageTitle, so an older request's reply or error no longer matches
        // and is ignored.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        final String reqId = pageTitle;
        OkHttpUtils.post().url(ApiUrls.homePageSgmRecMerShipListUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<ShipSourceList>>(this) {
            @Override
            public void onResponse(CommonResponse<ShipSourceList> response, int id) {
                response.toString();
                // The reply is matched on the id the server echoes back. The error path has no
                // reply, so it compares the id captured in reqId instead.
                if (!response.getClientReqId().equals(pageTitle)) {
                    return;
                }
                if (!response.isSecretOk()) {
                    try {
                        ShipSourceList shipSourceList = response.getData();
                        if (shipSourceList.isStateOk()) {
                            // Saves the server's reqSeq in the filter, so the next request built
                            // from the filter carries it.
                            filter.setReqSeq(shipSourceList.getReqSeq());
                            onDataLoaded(shipSourceList.getList());
                            updateListHeight(shipSourceList.getList().size());
                        } else {
                            onDataLoaded(null);
                            updateListHeight(0);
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

    @OnClick(R.id.bt_invite_more)
    public void onInviteMoreViewClicked(View view) {
        ActivityNavigator.startActivity(getBaseActivity(), ShipRecmListAct.class);
    }

    @OnClick(R.id.tv_filter)
    public void onFilterViewClicked(View view) {
        resetHighlights();
        Bundle bundle = new Bundle();
        // Sends the current filter and the ShipFilterCallback ordinal to the filter screen. The
        // screen's result comes back as that event and is handled in onCBLXEvent.
        bundle.putSerializable("shipFilter", filter);
        bundle.putSerializable("EventType", String.valueOf(EventType.ShipFilterCallback.getOrdinal()));
        ActivityNavigator.startActivityWithBundle(getBaseActivity(), RecmShipFilterAct.class, bundle);
    }

    @OnClick(R.id.rl_car_type)
    public void onrl_car_typeViewClicked() {
        highlightLayout(tvCarType);
        // The dialog opens with the current type preselected by name. The pick comes back as a
        // ShipTypes event, which onCBLXEvent turns back into a code.
        new PickerDialog(ShipDictionary.shipTypeOptions(), ShipDictionary.shipTypeCodeToName(filter.getShipType()), EventType.ShipTypes, "请选择船舶类型").show(getBaseActivity().getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_cur_location)
    public void onrlCurLocationClicked(View view) {
        highlightLayout(tvCurLocation);
        if (pickerView != null) {
            // Sets the wheels to the location already in the filter before the picker is shown, so
            // reopening it starts from the last choice.
            int[] indexes = RegionRepository.getInstance(getBaseActivity()).getRegionIndexes(filter.getLocationProvince(), filter.getLocationCity(), filter.getLocationCounty(), true);
            pickerView.setSelectOptions(indexes[0], indexes[1], indexes[2]);
            pickerView.show();
        }
    }

    @OnClick(R.id.rl_sort_type)
    public void onrlSorttypeViewClicked() {
        highlightLayout(tvSortType);
        // The sort dialog uses the same fragment tag as the ship-type dialog. Its result returns
        // as a FilterShipSortTypes event.
        new PickerDialog(ShipDictionary.matchOrderOptions(), ShipDictionary.nearbyOrderCodeToName(filter.getSort()), EventType.FilterShipSortTypes, "请选择排序方式").show(getBaseActivity().getSupportFragmentManager(), "CBLXDialog");
    }

    /**
     * Only one drop-down is highlighted at a time: all are cleared, then the target is
     * highlighted.
     */
    private void highlightLayout(HddDropDownLayout targetLayout) {
        resetHighlights();
        targetLayout.setBgHightlight(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public final void openAcceptActivity(ShipSource shipSource) {
        Bundle bundle = new Bundle();
        bundle.putString("shipId", shipSource.getShipId());
        bundle.putString("id", shipSource.getId());
        // Started from the fragment, so that its onActivityResult gets the result.
        startActivityForResult(new Intent(getBaseActivity(), RecmShipToAcceptAct.class).putExtras(bundle), requestCode);
    }

    public final void openShipDetail(ShipSource shipSource) {
        Bundle bundle = new Bundle();
        bundle.putString("shipId", shipSource.getShipId());
        bundle.putString("mmis", shipSource.getMmsi());
        ActivityNavigator.startActivityWithBundle(getBaseActivity(), ShipDetailAct.class, bundle);
    }

    /**
     * Puts the list back at the height of the last load, for example after something else has
     * changed its layout. It does nothing until a first load has set listHeight.
     */
    public void restoreListHeight() {
        if (listHeight > 0) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = listHeight;
            listView.setLayoutParams(layoutParams);
        }
    }
}
