/*
 * Lets the user edit a ShipFilter and hands it back over EventBus. The filter arrives as a
 * serializable extra, together with the ordinal of the EventType to reply with. initToolbar builds
 * a province/city/county picker for the current location and a province/city picker for the
 * historical route, then shows the filter's values. Picker selections, and BaseEvents of the three
 * types given to PickerDialog, write into shipFilter and redraw every view through
 * updateFilterViews. That redraw rewrites the two reference-carry inputs from the filter, so
 * saveRefBRange first copies typed text into the filter before each picker opens and before
 * confirm posts the filter as JSON.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.seaway.entity.ShipFilter;
import com.mirovio.library.utils.QMUIDisplayHelper;
import com.mirovio.library.utils.view.ViewUtil;

import api.ShipDictionary;

import app.store.RegionRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecmShipFilterAct extends BaseActivity {
    /**
     * Values stored in pickerType to record which region picker was opened last.
     */
    public final int locationType = 0;
    public final int seawayType = 1;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_cur_location)
    TextView tvCurLocation;
    @BindView(R.id.tv_his_seaway)
    TextView tvHisSeaway;
    @BindView(R.id.et_ref_b_start)
    EditText etRefBStart;
    @BindView(R.id.et_ref_b_end)
    EditText etRefBEnd;
    @BindView(R.id.tv_invite_type)
    TextView tvInviteType;

    /**
     * Working copy that every picker and button edits in place. It is set only when the launching
     * intent carries it, and all handlers dereference it.
     */
    public ShipFilter shipFilter;
    public OptionsPickerView<String> locationPicker;
    public OptionsPickerView<String> seawayPicker;
    /**
     * Type stamped on the BaseEvent posted by confirm; it is decoded from the ordinal string in
     * the intent.
     */
    public EventType eventType;
    /**
     * Province list, reassigned by both picker builders. Both selection listeners map the first
     * wheel's index through it.
     */
    public List<Region> regionList;
    public int pickerType = -1;
    /**
     * Per-province city lists that both picker builders append to, so after initToolbar each
     * province's cities appear twice. Both listeners index the first copy, which
     * initLocationPicker adds.
     */
    public List<List<Region>> cityLists = new ArrayList<>();
    /**
     * Per-province, per-city district lists. Only initLocationPicker builds these, in step with
     * the first copy in cityLists.
     */
    public List<List<List<Region>>> districtLists = new ArrayList<>();
    /**
     * When true, the sort dialog offers the nearby-order options; otherwise it offers the
     * match-order options.
     */
    public boolean hasDistance = false; //不传该参数，默认得按指定排序方式排序


    @Override
    public int getLayoutId() {
        return R.layout.act_recm_ship_filter;
    }

    @Override
    public CharSequence getTitleText() {
        return "筛选船舶";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent() != null && getIntent().getExtras() != null) {
            shipFilter = (ShipFilter) getIntent().getExtras().getSerializable("shipFilter");
            // The EventType extra is an ordinal stored as a string. Integer.parseInt throws
            // NumberFormatException if it is missing or not a number.
            eventType = EventType.fromOrdinal(Integer.parseInt(getIntent().getExtras().getString("EventType")));
            // hasDistance changes only when the key is present; otherwise it keeps its false
            // default.
            if (getIntent().getExtras().containsKey("hasDistance")) {
                hasDistance = getIntent().getExtras().getBoolean("hasDistance");
            }
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The location picker is built before the seaway picker. This order puts its city lists
        // first in cityLists, which is the copy both listeners read.
        initLocationPicker();
        initSeawayPicker();
        updateFilterViews();
    }

    /**
     * The dialog returns a display name, and the name is converted back to the stored code before
     * the filter changes.
     */
    private void applySortTypeFilter(BaseEvent baseEvent) {
        String sortTypeStr = baseEvent.getData();
        shipFilter.setSort(ShipDictionary.nearbyOrderNameToCode(sortTypeStr));
        updateFilterViews();
    }

    /**
     * The string here is an invite-state name, mapped to its invite code.
     */
    private void applyInviteStateFilter(BaseEvent baseEvent) {
        String sortTypeStr = baseEvent.getData();
        shipFilter.setInviteState(ShipDictionary.inviteNameToCode(sortTypeStr));
        updateFilterViews();
    }

    private void applyShipTypeFilter(BaseEvent baseEvent) {
        String shipTypeStr = baseEvent.getData();
        shipFilter.setShipType(ShipDictionary.shipTypeNameToCode(shipTypeStr));
        updateFilterViews();
    }

    @OnClick(R.id.rl_sort_type)
    public void onrlSorttypeViewClicked() {
        // Typed carry values are saved first. The selection's redraw resets both inputs from
        // shipFilter and would otherwise wipe text that was not yet saved.
        saveRefBRange();
        List<String> stringList;
        if (hasDistance) {
            stringList = ShipDictionary.nearbyOrderOptions();
        } else {
            stringList = ShipDictionary.matchOrderOptions();
        }
        // The preselected label comes from the nearby-order mapping whichever option list is
        // shown.
        PickerDialog dialog = new PickerDialog(stringList, ShipDictionary.nearbyOrderCodeToName(shipFilter.getSort()), EventType.FilterShipSortTypes, "请选择排序方式");
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_car_type)
    public void onrl_car_typeViewClicked() {
        saveRefBRange();
        PickerDialog dialog = new PickerDialog(ShipDictionary.shipTypeOptions(), ShipDictionary.shipTypeCodeToName(shipFilter.getShipType()), EventType.ShipTypes, "请选择船舶类型");
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_invite_type)
    public void onrl_InviteTypeViewClicked() {
        saveRefBRange();
        PickerDialog dialog = new PickerDialog(ShipDictionary.inviteOptions(), ShipDictionary.inviteCodeToName(shipFilter.getInviteState()), EventType.FilterShipInviteState, "请选择");
        dialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_cur_location)
    public void onrlCurLocationClicked(View view) {
        saveRefBRange();
        pickerType = locationType;
        if (locationPicker != null) {
            // The stored names are turned back into wheel positions, so the picker opens on the
            // current filter. indexes[0], [1] and [2] are the province, city and county positions.
            int[] indexes = RegionRepository.getInstance(context).getRegionIndexes(shipFilter.getLocationProvince(), shipFilter.getLocationCity(), shipFilter.getLocationCounty(), true);
            locationPicker.setSelectOptions(indexes[0], indexes[1], indexes[2]);
            locationPicker.show();
        }
    }

    @OnClick(R.id.rl_his_seaway)
    public void onrlHisSeawayClicked(View view) {
        saveRefBRange();
        pickerType = seawayType;
        if (seawayPicker != null) {
            // Only province and city are looked up, matching the two wheels of the seaway picker.
            int[] indexes = RegionRepository.getInstance(context).getRegionIndexes(shipFilter.getShipFootmarkP(), shipFilter.getShipFootmarkC());
            seawayPicker.setSelectOptions(indexes[0], indexes[1]);
            seawayPicker.show();
        }
    }

    private void initLocationPicker() {
        // Builds only once; a later call returns at once, so cityLists and districtLists are
        // filled only the first time.
        if (locationPicker != null) return;
        regionList = RegionRepository.getInstance(context).getRegions();
        List<String> proviceTitleList = new ArrayList<>();
        List<String> proviceCodeList = new ArrayList<>();
        for (Region region : regionList) {
            proviceTitleList.add(region.getName());
            proviceCodeList.add(region.getCode());
        }
        // 县的
        List<List<List<String>>> countyTitleList = new ArrayList<>();
        List<List<String>> cityTitleList = new ArrayList<>();
        // For each province, the Region lists and their name lists are built side by side. A wheel
        // position therefore maps straight to a Region: the picker shows countyTitleList, and the
        // listener reads districtLists at the same indices.
        for (String proviceCode : proviceCodeList) {
            List<Region> citylist = RegionRepository.getInstance(context).getChildrenByCode(proviceCode);
            cityLists.add(citylist);
            List<String> cityTitleListTemp = new ArrayList<>();
            List<List<Region>> districtListTemp = new ArrayList<>();
            List<List<String>> countyTitleListTemp = new ArrayList<>();
            for (Region city : citylist) {
                cityTitleListTemp.add(city.getName());
                List<Region> districtList = RegionRepository.getInstance(context).getDistricts(proviceCode, city.getCode(), true);
                districtListTemp.add(districtList);
                List<String> districtTitleListTemp = new ArrayList<>();
                for (Region district : districtList) {
                    districtTitleListTemp.add(district.getName());
                }
                countyTitleListTemp.add(districtTitleListTemp);
            }
            cityTitleList.add(cityTitleListTemp);
            countyTitleList.add(countyTitleListTemp);
            districtLists.add(districtListTemp);
        }
        // 判断当前屏幕
        int[] size = QMUIDisplayHelper.getRealScreenSize(context);
        // 屏幕高度
        int height = size[1];
        // Text size follows the screen height in dp. For example, a height that converts to 780 dp
        // gives 20, while 640 dp keeps 17.
        double pxToDpValue = ViewUtil.px2dip(context, height);
        int textsize = 17;
        // 判断屏幕尺寸。以高 700 分界，大于 700 为大尺寸，小于等于 700 为小尺寸
        if (pxToDpValue > 700) textsize = 20;

        locationPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If the city position is past the end of the province's city list, for example
                // when that list is empty, the province name is stored as the city and the county
                // stays empty. A city without districts also leaves the county empty.
                String provinceStr = regionList.get(options1).getName();
                String cityStr = provinceStr;
                String countyStr = "";
                if (cityLists.get(options1).size() > options2) {
                    cityStr = cityLists.get(options1).get(options2).getName();
                    if (districtLists.get(options1).get(options2).size() > options3) {
                        countyStr = districtLists.get(options1).get(options2).get(options3).getName();
                    }
                }
                shipFilter.setLocationProvince(provinceStr);
                shipFilter.setLocationCity(cityStr);
                shipFilter.setLocationCounty(countyStr);
                updateFilterViews();
            }
        }).setItemVisibleCount(9)
                .setContentTextSize(textsize)
                .setLineSpacingMultiplier(3.0f)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View ivCancel = v.findViewById(R.id.iv_cancel);
                        final View tvFinish = v.findViewById(R.id.tv_finish);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                locationPicker.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current wheel positions. Cancel only dismisses, which discards
                                // the choice.
                                locationPicker.returnData();
                                locationPicker.dismiss();
                            }
                        });
                        View tv_clear = v.findViewById(R.id.tv_clear);
                        tv_clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clear bypasses the selection listener: it empties the location
                                // fields directly and then redraws.
                                locationPicker.dismiss();
                                shipFilter.clearLocation();
                                updateFilterViews();
                            }
                        });
                    }
                })
                .build();

        locationPicker.setPicker(proviceTitleList, cityTitleList, countyTitleList);
    }

    /**
     * Builds the route picker the same way as the location picker, but with two wheels and no
     * district lists. Its city lists are appended to the shared cityLists after the location
     * picker's.
     */
    public final void initSeawayPicker() {
        if (seawayPicker != null) return;
        regionList = RegionRepository.getInstance(context).getRegions();
        List<String> proviceTitleList = new ArrayList<>();
        List<String> proviceCodeList = new ArrayList<>();
        for (Region region : regionList) {
            proviceTitleList.add(region.getName());
            proviceCodeList.add(region.getCode());
        }
        List<List<String>> cityTitleList = new ArrayList<>();
        for (String proviceCode : proviceCodeList) {
            List<Region> citylist = RegionRepository.getInstance(context).getChildrenByCode(proviceCode);
            cityLists.add(citylist);
            List<String> cityTitleListTemp = new ArrayList<>();
            for (Region city : citylist) {
                cityTitleListTemp.add(city.getName());
            }
            cityTitleList.add(cityTitleListTemp);
        }
        // 判断当前屏幕
        int[] size = QMUIDisplayHelper.getRealScreenSize(context);
        // 屏幕高度
        int height = size[1];
        double pxToDpValue = ViewUtil.px2dip(context, height);
        int textsize = 17;
        // 判断屏幕尺寸。以高 700 分界，大于 700 为大尺寸，小于等于 700 为小尺寸
        if (pxToDpValue > 700) textsize = 20;

        seawayPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String provinceStr = regionList.get(options1).getName();
                String cityStr = provinceStr;
                // Unlike the location listener, this one also checks options1 against the size of
                // cityLists before reading it.
                if (cityLists.size() > options1 && cityLists.get(options1).size() > options2) {
                    cityStr = cityLists.get(options1).get(options2).getName();
                }
                shipFilter.setShipFootmarkP(provinceStr);
                shipFilter.setShipFootmarkC(cityStr);
                updateFilterViews();
            }
        }).setItemVisibleCount(9)
                .setContentTextSize(textsize)
                .setLineSpacingMultiplier(3.0f)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View ivCancel = v.findViewById(R.id.iv_cancel);
                        final View tvFinish = v.findViewById(R.id.tv_finish);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                seawayPicker.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                seawayPicker.returnData();
                                seawayPicker.dismiss();
                            }
                        });
                        View tv_clear = v.findViewById(R.id.tv_clear);
                        tv_clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                seawayPicker.dismiss();

                                // As with the location picker, clearing writes to the filter
                                // directly instead of going through onOptionsSelect.
                                shipFilter.clearShipFootmark();
                                updateFilterViews();
                            }
                        });
                    }
                })
                .build();

        seawayPicker.setPicker(proviceTitleList, cityTitleList);
    }

    /**
     * Redraws every filter field from shipFilter, showing a null code or an empty name as blank
     * text. The location row shows getLocationArea only when a city or county is set; the route
     * row shows just the city name. Both carry inputs are overwritten too, which is why callers
     * save them first.
     */
    private void updateFilterViews() {
        if (shipFilter.getShipType() != null) {
            tvCarType.setText(ShipDictionary.shipTypeCodeToName(shipFilter.getShipType()));
        } else {
            tvCarType.setText("");
        }
        if (!TextUtils.isEmpty(shipFilter.getLocationCounty())
                || !TextUtils.isEmpty(shipFilter.getLocationCity())) {
            tvCurLocation.setText(shipFilter.getLocationArea());
        } else {
            tvCurLocation.setText("");
        }
        if (!TextUtils.isEmpty(shipFilter.getShipFootmarkC())) {
            tvHisSeaway.setText(shipFilter.getShipFootmarkC());
        } else {
            tvHisSeaway.setText("");
        }
        if (shipFilter.getReferenceCarrybStar() != null) {
            etRefBStart.setText(shipFilter.getReferenceCarrybStar());
        } else {
            etRefBStart.setText("");
        }
        if (shipFilter.getReferenceCarrybEnd() != null) {
            etRefBEnd.setText(shipFilter.getReferenceCarrybEnd());
        } else {
            etRefBEnd.setText("");
        }
        if (shipFilter.getInviteState() != null) {
            tvInviteType.setText(ShipDictionary.inviteCodeToName(shipFilter.getInviteState()));
        } else {
            tvInviteType.setText("");
        }
        if (shipFilter.getSort() != null) {
            tvSortType.setText(ShipDictionary.nearbyOrderCodeToName(shipFilter.getSort()));
        } else {
            tvSortType.setText("");
        }
    }

    // 重置
    @OnClick({R.id.btn_reset})
    public void onBtnResetClicked(View view) {
        // Nothing is posted here; the cleared filter is sent only if confirm is pressed
        // afterwards.
        shipFilter.clearAll();
        updateFilterViews();
    }

    // 保存并关闭页面
    @OnClick({R.id.btn_confirm})
    public void onBtnConfirmClicked(View view) {
        saveRefBRange();
        // Posts the whole filter as JSON under the EventType from the intent, then closes; no
        // activity result is set.
        EventBus.getDefault().post(new BaseEvent(eventType, shipFilter.toJson()));
        this.finish();
    }

    /**
     * Copies each non-empty trimmed input into the filter. An empty input leaves the stored value
     * unchanged, so erasing a box does not clear that bound.
     */
    public final void saveRefBRange() {
        if (!TextUtils.isEmpty(etRefBStart.getText().toString().trim())) {
            shipFilter.setReferenceCarrybStar(etRefBStart.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(etRefBEnd.getText().toString().trim())) {
            shipFilter.setReferenceCarrybEnd(etRefBEnd.getText().toString().trim());
        }
    }

    /**
     * Runs on the main thread because the apply methods update views. It dispatches by event type
     * to the matching apply method and ignores any other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(BaseEvent baseEvent) {
        if (EventType.ShipTypes.equals(baseEvent.getType())) {
            applyShipTypeFilter(baseEvent);
        } else if (EventType.FilterShipSortTypes.equals(baseEvent.getType())) {
            applySortTypeFilter(baseEvent);
        } else if (EventType.FilterShipInviteState.equals(baseEvent.getType())) {
            applyInviteStateFilter(baseEvent);
        }
    }
}
