/*
 * Shows the ships recommended for one cargo source, which is passed in the intent, as a paged list
 * under a header that describes that cargo. Every query condition lives in one ShipFilter. It is
 * changed by four drop-downs: a ship-type dialog, a three-level region picker, a sort dialog and a
 * full filter screen. The dialogs and the filter screen report back through EventBus events, and
 * the region picker reports through its own listener. After each change the code resets paging,
 * clears the request sequence, rebinds the header titles and calls loadData again. An accepted
 * invitation marks its row as invited without reloading the list.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.seaway.entity.ShipFilter;
import com.tordaro.shipmerchant.module.seaway.entity.ShipSource;
import com.tordaro.shipmerchant.module.seaway.entity.ShipSourceList;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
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

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * FileName: RecmdShipListAct
 * Profile: 推荐船舶列表
 */
public class RecmdShipListAct extends BaseListActivity<ShipSource> {

    /**
     * Empty or error view of the list; initToolbar gives it the no-data drawable.
     */
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;
    /**
     * These four drop-down headers are highlighted one at a time by highlightDropDown.
     * bindGoodSourceInfo rewrites their titles from the current filter.
     */
    @BindView(R.id.rl_car_type)
    HddDropDownLayout tvCarType;
    @BindView(R.id.rl_cur_location)
    HddDropDownLayout tvCurLocation;
    @BindView(R.id.rl_sort_type)
    HddDropDownLayout tvSortType;
    @BindView(R.id.tv_filter)
    HddDropDownLayout tvFilter;

    /**
     * These header views are filled from goodSource by bindGoodSourceInfo, and that method runs
     * again after every filter change.
     */
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_loadAddress)
    TextView tvLoadAddress;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_unloadAddress)
    TextView tvUnloadAddress;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.tv_monthly_type)
    TextView tvMonthlyType;
    @BindView(R.id.tv_xj_type)
    TextView tvXjType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_public_type)
    TextView tvPublicType;
    @BindView(R.id.tv_unpublic_type)
    TextView tvUnpublicType;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_free_days)
    TextView tvFreeDays;
    @BindView(R.id.tv_pricer)
    TextView tvPricer;
    @BindView(R.id.tv_can_prepay)
    TextView tvCanPrepay;
    @BindView(R.id.iv_batch_type)
    TextView tvBatchType;

    /**
     * Read from the "goodSource" extra in initAdditional. bindGoodSourceInfo dereferences it
     * without a null check, so the screen needs that extra.
     */
    public GoodSource goodSource;
    /**
     * Built once in initRegionPicker and then reused every time the location drop-down is tapped.
     */
    public OptionsPickerView<String> pickerView;
    /**
     * Passed to the invite screen, then matched in onActivityResult. The field has the same name
     * as that method's parameter, so the method reads it as this.requestCode.
     */
    public final int requestCode = 99;

    /**
     * Adapter position of the row whose invite button was tapped last; onActivityResult uses it to
     * find the row to mark as invited.
     */
    public int selectedPosition;
    /**
     * These three lists run in parallel with the picker columns. cities.get(i) holds the children
     * of regions.get(i), and districts.get(i).get(j) holds the districts of that city.
     * onOptionsSelect uses them to turn picker indexes back into names.
     */
    public List<Region> regions;

    public List<List<Region>> cities = new ArrayList<>();
    public List<List<List<Region>>> districts = new ArrayList<>();

    /**
     * Holds the whole query state, including the page number and the server's request sequence.
     * The filter-screen callback replaces it with a new object.
     */
    public ShipFilter filter = new ShipFilter();

    @Override
    public int getLayoutId() {
        return R.layout.act_recmd_ship_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "推荐船舶";
    }

    @Override
    public ItemAdapter createAdapter() {
        // Binds one recommended ship per row. Flag fields are compared with the string "1", and
        // optional rows are hidden when their value is empty.
        ItemAdapter<ShipSource> adapter = new ItemAdapter<ShipSource>(R.layout.item_recmd_ship) {
            @Override
            public void convert(ViewHolder holder, @SuppressLint("RecyclerView") ShipSource listBean, int position) {
                holder.setText(R.id.tv_ship_name, listBean.getShipName());
                if(listBean.getAdminIsRead().equals("1")){
                    holder.getView(R.id.tv_admin_read).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_admin_read).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(listBean.getShipCurrentPosition())) {
                    holder.getView(R.id.ll_loca).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_loca).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_loca_city, listBean.getShipCurrentPosition());
                }

                TextView tvStatus = holder.getView(R.id.tv_status);
                if (listBean.getIsRoute().equals("1")) {
                    tvStatus.setText("在途");
                    tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvStatus.setText("待接单");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_FF8400));
                }

                // The route row is hidden only when both the load and the unload value are empty.
                // Each shown side passes through UnicodeStringUtils.ellipsize with a limit of 4.
                if (TextUtils.isEmpty(listBean.getCurrentVoyageLoad())
                        && TextUtils.isEmpty(listBean.getCurrentVoyageUnload())) {
                    holder.getView(R.id.ll_cur_way).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_cur_way).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_start, UnicodeStringUtils.ellipsize(listBean.getCurrentVoyageLoad(), 4));
                    holder.setText(R.id.tv_end, UnicodeStringUtils.ellipsize(listBean.getCurrentVoyageUnload(), 4));
                }
                holder.setText(R.id.tv_history_line, listBean.getShipFootmark());

                holder.setText(R.id.tv_ship_type, listBean.getShipTypeStr());

                LinearLayout llDistance = holder.getView(R.id.ll_distance);
                if (TextUtils.isEmpty(listBean.getDistance())) {
                    llDistance.setVisibility(View.GONE);
                } else {
                    llDistance.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_distance, listBean.getDistance());
                }

                // The weight row shows only for a non-empty value that parses to a positive
                // integer. For example, "500" shows "500吨" and "0" hides the row.
                if (!TextUtils.isEmpty(listBean.getReferenceCarryB()) && Integer.parseInt(listBean.getReferenceCarryB()) > 0) {
                    holder.getView(R.id.ll_weight).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_ref_b, listBean.getReferenceCarryB() + "吨");
                } else {
                    holder.getView(R.id.ll_weight).setVisibility(View.GONE);
                }

                // The draft is parsed as a double. For example, "3.5" shows "吃水3.5米", while "0" or
                // an empty value hides the row.
                if (!TextUtils.isEmpty(listBean.getDraft()) && Double.parseDouble(listBean.getDraft()) > 0) {
                    holder.getView(R.id.ll_draft).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_depth, "吃水" + listBean.getDraft() + "米");
                } else {
                    holder.getView(R.id.ll_draft).setVisibility(View.GONE);
                }

                holder.getView(R.id.ll_head).setOnClickListener(v -> openShipDetail(listBean));

                TextView ivCall = holder.getView(R.id.iv_call);
                // An inviteState of "1" shows a disabled "已邀请" label; any other value gives an
                // enabled invite button.
                if(listBean.getInviteState().equals("1")){
                    ivCall.setText("已邀请");
                    ivCall.setEnabled(false);
                }else{
                    ivCall.setText("邀请接单");
                    ivCall.setEnabled(true);
                }

                // The position is stored before the invite screen opens, so the result can be
                // applied to this row.
                ivCall.setOnClickListener(view -> {
                    selectedPosition = position;
                    startInviteShipAct(listBean);
                });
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

        // pageIndex comes from the base list class and is written into the filter before the
        // filter is turned into the parameter map.
        filter.setPageNo(String.valueOf(pageIndex));
        HashMap<String, String> postParams = filter.toParamMap();
        // A county of "全部" is sent as an empty value, not as the literal label.
        if (Objects.equals(postParams.get("locationCounty"), "全部")) {
            postParams.put("locationCounty", "");
        }

        OkHttpUtils.post()
                .url(ApiUrls.sgmRecMerGoodsShipListUrl)
                .params(CommonParams.addCommonParams(postParams))
                .build()
                .execute(new UpdateCallback<CommonResponse<ShipSourceList>>(this) {
                    @Override
                    public void onResponse(CommonResponse<ShipSourceList> response, int id) {
                        // The response data is handled only when isSecretOk() returns false;
                        // otherwise onDataLoaded is not called for this response.
                        if (!response.isSecretOk()) {
                            try {
                                ShipSourceList data = response.getData();
                                if (data.isStateOk()) {
                                    // The request sequence from the server is kept for the
                                    // following page requests. Every filter change sets it back to
                                    // null so that a new query starts without it.
                                    filter.setReqSeq(data.getReqSeq());
                                    onDataLoaded(data.getList());
                                } else {
                                    onDataLoaded(null);
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDataLoaded(null);
                    }
                });

    }

    /**
     * Sets the merchant source id on the filter so that the recommendations are for the cargo
     * passed in.
     */
    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent() != null && getIntent().getExtras() != null) {
            goodSource = (GoodSource) getIntent().getExtras().getSerializable("goodSource");
            filter.setMerSourceId(goodSource.getSourceId());
        }
    }

    /**
     * Sets the default drop-down titles, builds the region picker once, then fills the header from
     * goodSource and the filter.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initToolbar() {
        super.initToolbar();
        Drawable drawableEmpty = getDrawable(R.drawable.data_icon_empty);
        if (drawableEmpty != null) {
            errorLayout.setNoDataDrawable(drawableEmpty);
        }

        tvCarType.setTitle("船舶类型");
        tvCurLocation.setTitle("当前位置");
        tvSortType.setTitle("排序");
        tvFilter.setTitle("筛选");

        initRegionPicker();

        bindGoodSourceInfo();
    }

    private void initRegionPicker() {
        // The guard stops a second build. cities and districts are only appended to, so a rebuild
        // would duplicate their entries.
        if (pickerView != null) {
            return;
        }
        List<String> nameList = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        regions = RegionRepository.getInstance(context).getRegions();
        for (Region region : this.regions) {
            nameList.add(region.getName());
            codeList.add(region.getCode());
        }

        List<List<String>> cityNames = new ArrayList<>();
        List<List<List<String>>> districtsName = new ArrayList<>();
        // For each province code, collects its cities and, for each city, its districts. Each
        // level is kept both as Region objects and as display names at the same indexes.
        for (String code : codeList) {
            List<Region> childs = RegionRepository.getInstance(context).getChildrenByCode(code);
            cities.add(childs);

            List<String> cityName = new ArrayList<>();
            List<List<Region>> citydistrict = new ArrayList<>();
            List<List<String>> citydistrictsName = new ArrayList<>();
            for (Region child : childs) {
                cityName.add(child.getName());
                List<Region> districts = RegionRepository.getInstance(context).getDistricts(code, child.getCode(), true);
                citydistrict.add(districts);

                List<String> districtsName1 = new ArrayList<>();
                for (Region district : districts) {
                    districtsName1.add(district.getName());
                }
                citydistrictsName.add(districtsName1);
            }
            cityNames.add(cityName);
            districtsName.add(citydistrictsName);
            this.districts.add(citydistrict);
        }

        // The content text size comes from the second element of the real screen size, converted
        // with ViewUtil.px2dip. A converted value of 640 keeps size 17, and 800 raises it to 20.
        final int[] screenSize = QMUIDisplayHelper.getRealScreenSize(context);
        double diagonal = ViewUtil.px2dip(context, screenSize[1]);
        int size = 17;
        if (diagonal > 700) {
            size = 20;
        }

        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The selected indexes are mapped back to names. If the province has no city at
                // options2, the city falls back to the province name and the district stays empty.
                // A district is set only when options3 is inside that city's list.
                String province = regions.get(options1).getName();
                String city = province;
                String district = "";
                if (cities.get(options1).size() > options2) {
                    city = cities.get(options1).get(options2).getName();
                    if (districts.get(options1).get(options2).size() > options3) {
                        district = districts.get(options1).get(options2).get(options3).getName();
                    }
                }

                filter.setLocationProvince(province);
                filter.setLocationCity(city);
                filter.setLocationCounty(district);
                // The request sequence is cleared and paging restarts at page 1, so the new
                // location gives a fresh first page.
                filter.setReqSeq(null);

                isRefreshing = true;
                pageIndex = 1;
                bindGoodSourceInfo();
                loadData();

            }
        }).setItemVisibleCount(9).setContentTextSize(size).setLineSpacingMultiplier(3)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    // Wires the custom picker layout. Cancel only closes the picker. Finish calls
                    // returnData, which runs onOptionsSelect with the current indexes, and then
                    // closes it. Clear removes the location condition and reloads.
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
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        View.OnClickListener finishAll = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                                // Clearing the location also clears every drop-down highlight
                                // before the list reloads.
                                filter.clearLocation();
                                filter.setReqSeq(null);

                                resetDropDownHighlights();

                                isRefreshing = true;
                                pageIndex = 1;
                                bindGoodSourceInfo();
                                loadData();
                            }

                        };
                        v.findViewById(R.id.tv_clear).setOnClickListener(finishAll);
                    }
                })
                .build();

        // The name lists are built in the same order as regions, cities and districts, so the
        // picker indexes line up with those lists.
        pickerView.setPicker(nameList, cityNames, districtsName);

    }

    /**
     * Turns off the background highlight on all four drop-downs; highlightDropDown then turns on
     * the chosen one with setHightlight.
     */
    private void resetDropDownHighlights() {
        tvCarType.setBgHightlight(false);
        tvCurLocation.setBgHightlight(false);
        tvSortType.setBgHightlight(false);
        tvFilter.setBgHightlight(false);
    }

    /**
     * The MMSI value is stored under the key "mmis", and the detail screen has to read that same
     * key.
     */
    private void openShipDetail(ShipSource shipSource) {
        Bundle bundle = new Bundle();
        bundle.putString("shipId", shipSource.getShipId());
        bundle.putString("mmis", shipSource.getMmsi());
        ActivityNavigator.startActivity(context, ShipDetailAct.class, bundle);
    }

    /**
     * Opens the full filter screen with the current filter, hasDistance set to true, and the
     * callback event ordinal as a string. The edited filter comes back as a
     * RecmdShip_ShipFilterCallback event that carries JSON, and onCBLXEvent handles it.
     */
    @OnClick({R.id.tv_filter})
    public void onFilterViewClicked(HddDropDownLayout rl_filter) {
        highlightDropDown(rl_filter);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shipFilter", filter);
        bundle.putBoolean("hasDistance", true);
        bundle.putSerializable("EventType", String.valueOf(EventType.RecmdShip_ShipFilterCallback.getOrdinal()));
        ActivityNavigator.startActivity(this, RecmShipFilterAct.class, bundle);
    }

    /**
     * Opened for a result, so that a successful invitation can update the tapped row.
     */
    private void startInviteShipAct(ShipSource shipSource) {
        Bundle bundle = new Bundle();
        bundle.putString("shipId", shipSource.getShipId());
        bundle.putString("id", shipSource.getId());
        ActivityNavigator.startActivityForResult(RecmdShipListAct.this, InviteShipToAcceptAct.class, bundle, requestCode);
    }

    /**
     * Fills the cargo header and sets each drop-down title from the filter, falling back to the
     * default label when a value is not set.
     */
    private void bindGoodSourceInfo() {
        tvStart.setText(UnicodeStringUtils.ellipsize(goodSource.getStartArea(), 4));
        tvLoadAddress.setText(goodSource.getLoadAddress());
        tvEnd.setText(UnicodeStringUtils.ellipsize(goodSource.getEndArea(), 4));
        tvUnloadAddress.setText(goodSource.getUnloadAddress());
        tvSource.setText(goodSource.getSourceName());
        if (goodSource.getIsMonthly().equals("1")) {
            tvMonthlyType.setVisibility(View.VISIBLE);
            tvXjType.setVisibility(View.GONE);
        } else {
            tvMonthlyType.setVisibility(View.GONE);
            tvXjType.setVisibility(View.VISIBLE);
        }
        // When isTon is "1", the batch tag shows and the weight reads "剩余" plus the surplus
        // amount; otherwise the total amount is shown.
        if (goodSource.getIsTon().equals("1")) {
            tvBatchType.setVisibility(View.VISIBLE);
            tvWeight.setText("剩余" + goodSource.getSurplusAmout());
        } else {
            tvBatchType.setVisibility(View.GONE);
            tvWeight.setText(goodSource.getAmount());
        }
        if (goodSource.getPublicState().equals("公开")) {
            tvPublicType.setVisibility(View.VISIBLE);
            tvUnpublicType.setVisibility(View.GONE);
        } else {
            tvPublicType.setVisibility(View.GONE);
            tvUnpublicType.setVisibility(View.VISIBLE);
        }
        tvLoadTime.setText(goodSource.getLoadingDateShort());
        // Tolerance days are parsed as an int. For example, "2" shows "+2天", while "0" or a
        // negative value leaves the view blank.
        int a = Integer.valueOf(goodSource.getToleranceDays());
        if (a > 0) {
            tvFreeDays.setText("+" + goodSource.getToleranceDays() + "天");
        } else {
            tvFreeDays.setText("");
        }
        tvShipType.setText(goodSource.getShipType());


        tvPricer.setText(goodSource.getShipType());
        // Freight type "2" is priced per ship, giving for example "<amount>元/船". Any other type
        // uses the cargo's unit after "元/".
        if ("2".equals(goodSource.getFreightType())) {
            tvPricer.setText(AmountFormatter.formatAmount(goodSource.getPrice()) + "元/船");
        } else {
            tvPricer.setText(AmountFormatter.formatAmount(goodSource.getPrice()) + "元/" + goodSource.getUnit());
        }

        // Each tag adds a leading space, so when both flags are "1" the text is " 电议 可预付".
        String tagsText = "";
        if ("1".equals(goodSource.getPhoneContact())) {
            tagsText = tagsText + " 电议";
        }


        if ("1".equals(goodSource.getIsPreparePay())) {
            tagsText = tagsText + " 可预付";
        }

        tvCanPrepay.setText(tagsText);

        if (filter.getShipType() != null) {
            tvCarType.setTitle(ShipDictionary.shipTypeCodeToName(filter.getShipType()));
        } else {
            tvCarType.setTitle("船舶类型");
        }

        // The location title uses getLocationArea once either the city or the county is set;
        // otherwise it shows the default label.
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

    /**
     * Shows the ship-type options with the current type preselected by name. The choice comes back
     * as a RecmdShip_FilterShipTypes event.
     */
    @OnClick(R.id.rl_car_type)
    public void onrl_car_typeViewClicked(HddDropDownLayout locationDropDown) {
        highlightDropDown(locationDropDown);
        PickerDialog dialog = new PickerDialog(ShipDictionary.shipTypeOptions(), ShipDictionary.shipTypeCodeToName(filter.getShipType()), EventType.RecmdShip_FilterShipTypes, "请选择船舶类型");
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_cur_location)
    public void onrlCurLocationClicked(HddDropDownLayout locationDropDown) {
        highlightDropDown(locationDropDown);
        // The picker is first set to the indexes of the current province, city and county. Nothing
        // opens if the picker has not been built.
        if (pickerView != null) {
            int[] idx = RegionRepository.getInstance(context).getRegionIndexes(filter.getLocationProvince(),
                    filter.getLocationCity(), filter.getLocationCounty(), true);
            pickerView.setSelectOptions(idx[0], idx[1], idx[2]);
            pickerView.show();
        }
    }

    @OnClick(R.id.rl_sort_type)
    public void onrlSorttypeViewClicked(HddDropDownLayout locationDropDown) {
        highlightDropDown(locationDropDown);
        // The choice comes back as a RecmdShip_FilterShipSortTypes event that carries the display
        // name.
        PickerDialog dialog = new PickerDialog(ShipDictionary.nearbyOrderOptions(), ShipDictionary.nearbyOrderCodeToName(filter.getSort()), EventType.RecmdShip_FilterShipSortTypes, "请选择排序方式");
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    /**
     * Keeps only one drop-down highlighted at a time.
     */
    private void highlightDropDown(HddDropDownLayout target) {
        resetDropDownHighlights();
        target.setHightlight(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a successful invitation, only the stored row is set to invited and redrawn, without a
        // new request.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            ShipSource shipSource = adapter.getItem(selectedPosition);
            shipSource.setInviteState("1");
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it updates views. Each of the three event types resets
     * paging and the request sequence, changes the filter, rebinds the titles and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(BaseEvent evt) {
        if (EventType.RecmdShip_FilterShipTypes.equals(evt.getType())) {
            isRefreshing = true;
            pageIndex = 1;
            filter.setReqSeq(null);
            applyShipTypeFilter(evt);
            bindGoodSourceInfo();
            loadData();
        } else if (EventType.RecmdShip_FilterShipSortTypes.equals(evt.getType())) {
            isRefreshing = true;
            pageIndex = 1;
            filter.setReqSeq(null);
            applySortTypeFilter(evt);
            bindGoodSourceInfo();
            loadData();
        } else if (EventType.RecmdShip_ShipFilterCallback.equals(evt.getType())) {
            isRefreshing = true;
            pageIndex = 1;
            filter.setReqSeq(null);
            String filterJson = evt.getData();
            // The filter object is replaced with the one decoded from the filter screen's JSON.
            // The request sequence is cleared again after decoding because the setReqSeq call
            // above was made on the object that has just been replaced.
            filter = new Gson().fromJson(filterJson, new TypeToken<ShipFilter>() {
            }.getType());
            filter.setReqSeq(null);
            bindGoodSourceInfo();
            loadData();
        }
    }

    /**
     * Turns the sort name sent in the event back into the code the filter stores.
     */
    private void applySortTypeFilter(BaseEvent evt) {
        String sortTypeZh = evt.getData();
        filter.setSort(ShipDictionary.nearbyOrderNameToCode(sortTypeZh));
    }

    /**
     * Turns the ship-type name sent in the event back into the code the filter stores.
     */
    private void applyShipTypeFilter(BaseEvent evt) {
        String typeZh = evt.getData();
        filter.setShipType(ShipDictionary.shipTypeNameToCode(typeZh));
    }
}
