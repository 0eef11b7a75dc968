/*
 * Lets the user edit a GoodsFilter received through the intent extra "goodsFilter", then sends it
 * back as JSON over EventBus when confirmed. Every change writes into the shared filter object and
 * then calls updateFilterViews, which repaints all labels from it. Changes come from the region
 * options picker, the date picker, results posted as EventBus events by the PickerDialog and
 * GoodSourceDialog, and reset. The pickers are built once in initToolbar. pickerType and timeType
 * record which field the next picker result belongs to, so each click handler sets them before
 * showing the shared picker.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.goods.entity.SourceTypeEvent;
import com.tordaro.shipmerchant.module.goods.others.GoodSourceDialog;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.seaway.entity.GoodsFilter;
import com.mirovio.library.utils.QMUIDisplayHelper;
import com.mirovio.library.utils.view.ViewUtil;

import api.ShipDictionary;
import app.store.RegionRepository;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选船舶页
 */
public class GoodsFilterAct extends BaseActivity {

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    /**
     * Values for pickerType: the single options picker serves both the load area and the unload
     * area, and its callbacks branch on this to choose which filter fields to write. -1 means no
     * area row has been clicked yet.
     */
    public final int LOCATION_PICKER = 0;
    public final int SEAWAY_PICKER = 1;
    public int pickerType = -1;
    public OptionsPickerView<String> optionsPicker;
    /**
     * regions, cities and districts hold Region objects parallel to the name lists given to the
     * picker, so wheel indices from onOptionsSelect map back to them: regions[i] is a province,
     * cities[i][j] its cities, districts[i][j][k] their districts.
     */
    public List<Region> regions;
    public List<List<Region>> cities = new ArrayList<>();
    public List<List<List<Region>>> districts = new ArrayList<>();
    @BindView(R.id.tv_cur_location)
    TextView tvCurLocation;
    @BindView(R.id.tv_his_seaway)
    TextView tvHisSeaway;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_load_date_start)
    TextView tvLoadTimeStart;
    @BindView(R.id.tv_load_date_end)
    TextView tvLoadTimeEnd;
    @BindView(R.id.tv_create_time_start)
    TextView tvPayTimeStart;
    @BindView(R.id.tv_create_time_end)
    TextView tvPayTimeEnd;
    @BindView(R.id.tv_invite_type)
    TextView tvInviteType;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    /**
     * Shared by all four date rows; timeType ("1" load start, "2" load end, "3" create start, "4"
     * create end) tells onTimeSelect which filter field the picked date goes to.
     */
    public TimePickerView timePicker;
    /**
     * The screen's only state: every handler changes it and then repaints via updateFilterViews.
     * It is assigned only when the launching intent carries the "goodsFilter" extra.
     */
    public GoodsFilter filter;
    public String timeType = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_find_ship_filter;
    }

    @Override
    public CharSequence getTitleText() {
        return "筛选船舶";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each check guards one step of the chain, so a missing intent, bundle or key leaves
        // filter unassigned instead of throwing here.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("goodsFilter")) {
            filter = (GoodsFilter) getIntent().getExtras().getSerializable("goodsFilter");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("筛选船舶");
        // Pickers are built before the first repaint; initOptionsPicker returns early if already
        // built, so repeated calls do not append the region lists twice.
        initOptionsPicker();
        initTimePicker();
        updateFilterViews();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked(View v) {
        // The listener receives only the JSON string produced by toJson2 under
        // FindShip_FilterCallback, not the filter object itself.
        EventBus.getDefault().post(new BaseEvent(EventType.FindShip_FilterCallback, filter.toJson2()));
        finish();
    }

    @OnClick(R.id.btn_reset)
    public void onBtnResetClicked(View v) {
        // Resets the filter in place and repaints, so the labels blank out while the activity
        // stays open.
        filter.clearAll();
        updateFilterViews();
    }

    /**
     * Receives the results of all three PickerDialogs opened from this screen; each dialog is
     * created with its own EventType, and the type decides which filter field the chosen display
     * name is converted into.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(BaseEvent event) {
        if (EventType.FindShip_FilterShipTypes.equals(event.getType())) {
            handleShipTypesEvent(event);
        } else if (EventType.FindShipFilterSortState.equals(event.getType())) {
            handleSortEvent(event);
        } else if (EventType.FindShipFilterPublicState.equals(event.getType())) {
            handlePublicStateEvent(event);
        }
    }

    private void handleShipTypesEvent(BaseEvent event) {
        String name = event.getData();
        // The dialog posts the display name; ShipDictionary maps it to a code for the filter, and
        // updateFilterViews maps the code back to a name for the label.
        filter.setShipType(ShipDictionary.shipTypeNameToCode(name));
        updateFilterViews();
    }

    private void handleSortEvent(BaseEvent event) {
        String name = event.getData();
        filter.setAppSort(ShipDictionary.sortNameToCode(name));
        updateFilterViews();
    }

    public final void handlePublicStateEvent(BaseEvent event) {
        String name = event.getData();
        filter.setIsPublic(ShipDictionary.yesNoNameToCode(name));
        updateFilterViews();
    }

    //选择货物类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSourceTypeEvent(SourceTypeEvent event) {
        event.getIndex();
        // The source type is stored as the name itself, with no code conversion, and shown as-is.
        String goodSourceName = event.getSourceType();
        filter.setSourceType(goodSourceName);
        updateFilterViews();
    }

    //选择装卸货日期
    @OnClick(R.id.tv_load_date_start)
    public void ontv_load_date_startViewClicked(View v) {
        // Must be set before show, because the picker's result callback reads timeType at
        // selection time to route the date.
        timeType = "1";
        timePicker.show(v);
    }

    @OnClick(R.id.tv_load_date_end)
    public void ontv_load_date_endViewClicked(View v) {
        timeType = "2";
        timePicker.show(v);
    }

    @OnClick(R.id.tv_create_time_start)
    public void ontv_create_time_startViewClicked(View v) {
        timeType = "3";
        timePicker.show(v);
    }

    @OnClick(R.id.tv_create_time_end)
    public void ontv_create_time_endViewClicked(View v) {
        timeType = "4";
        timePicker.show(v);
    }

    @OnClick(R.id.rl_car_type)
    public void onrl_car_typeViewClicked() {
        // Each dialog gets the EventType that onCBLXEvent dispatches on; the choice arrives later
        // as an event, not as a return value.
        new PickerDialog(ShipDictionary.shipTypeOptions(), EventType.FindShip_FilterShipTypes, "请选择船舶类型")
                .show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_source_type)
    public void onrl_source_typeViewClicked() {
        new GoodSourceDialog().show(getSupportFragmentManager(), "goodSourceDialog");
    }

    @OnClick(R.id.rl_sort_type)
    public void onrlSorttypeViewClicked() {
        new PickerDialog(ShipDictionary.publishSortOptions(), EventType.FindShipFilterSortState, "请选择排序方式")
                .show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_invite_type)
    public void onrl_InviteTypeViewClicked() {
        new PickerDialog(ShipDictionary.yesNoOptions(), EventType.FindShipFilterPublicState, "请选择")
                .show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.rl_cur_location)
    public void onrlCurLocationClicked(View v) {
        // Set before showing so the shared picker's select and clear callbacks write the load
        // fields.
        pickerType = LOCATION_PICKER;
        if (optionsPicker != null) {
            // Positions the three wheels at the saved load province, city and county, so reopening
            // starts at the previous choice; indexes[0..2] are the province, city and district
            // wheel positions.
            int[] indexes = RegionRepository.getInstance(context).getRegionIndexes(
                    filter.getLoadProvince(), filter.getLoadCity(), filter.getLoadCounty(), true);
            optionsPicker.setSelectOptions(indexes[0], indexes[1], indexes[2]);
            optionsPicker.show();
        }
    }

    @OnClick(R.id.rl_his_seaway)
    public void onrlHisSeawayClicked(View v) {
        // Same flow as the load location row, but targeting the unload fields.
        pickerType = SEAWAY_PICKER;
        if (optionsPicker != null) {
            int[] indexes = RegionRepository.getInstance(context).getRegionIndexes(
                    filter.getUnloadProvince(), filter.getUnloadCity(), filter.getUnloadCounty(), true);
            optionsPicker.setSelectOptions(indexes[0], indexes[1], indexes[2]);
            optionsPicker.show();
        }
    }

    private void initTimePicker() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy-MM-dd pattern gives zero-padded fixed-width strings, so the compareTo
                // checks below order them the same as the calendar; equal dates compare as 0 and
                // are accepted.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                // Range rule: a start may not be after an existing end, and an end may not be
                // before an existing start; if the other bound is empty, the date is stored
                // unchecked. A rejected date shows a toast and returns before the label update, so
                // both the filter and the label keep their previous value.
                if ("3".equals(timeType)) {
                    if (TextUtils.isEmpty(filter.getCreateTimeEnd())) {
                        filter.setCreateTimeStart(time);
                    } else {
                        if (time.compareTo(filter.getCreateTimeEnd()) > 0) {
                            showToast("发布日期的开始日期应小于或等于结束日期");
                            return;
                        }
                        filter.setCreateTimeStart(time);
                    }
                }

                if ("4".equals(timeType)) {
                    if (TextUtils.isEmpty(filter.getCreateTimeStart())) {
                        filter.setCreateTimeEnd(time);
                    } else {
                        if (time.compareTo(filter.getCreateTimeStart()) < 0) {
                            showToast("发布日期的结束日期应大于或等于开始日期");
                            return;
                        }
                        filter.setCreateTimeEnd(time);
                    }
                }

                if ("1".equals(timeType)) {
                    if (TextUtils.isEmpty(filter.getLoadDateEnd())) {
                        filter.setLoadDateStart(time);
                    } else {
                        if (time.compareTo(filter.getLoadDateEnd()) > 0) {
                            showToast("装货日期的开始日期应小于于或等于结束日期");
                            return;
                        }
                        filter.setLoadDateStart(time);
                    }
                }
                if ("2".equals(timeType)) {
                    if (TextUtils.isEmpty(filter.getLoadDateStart())) {
                        filter.setLoadDateEnd(time);
                    } else {
                        if (time.compareTo(filter.getLoadDateStart()) < 0) {
                            showToast("装货日期的结束日期应大于或等于开始日期");
                            return;
                        }
                        filter.setLoadDateEnd(time);
                    }
                }

                ((TextView) v).setText(format.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)        //是否以对话框的方式显示
                .build();
        // 底部弹出框
        Dialog mDialog = timePicker.getDialog();
        // The dialog container is stretched to full width, anchored at the bottom with zero side
        // margins, and the window gets the library's slide animation, so the date picker appears
        // as a bottom sheet.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initOptionsPicker() {
        // Guards regions, cities and districts from being filled twice, since cities and districts
        // are appended to rather than replaced.
        if (optionsPicker != null) return;
        List<String> provinces = new ArrayList<>();
        List<String> provinceIds = new ArrayList<>();
        regions = RegionRepository.getInstance(context).getRegions();
        for (Region region : regions) {
            provinces.add(region.getName());
            provinceIds.add(region.getCode());
        }
        List<List<String>> cityList = new ArrayList<>();
        List<List<List<String>>> areaList = new ArrayList<>();
        // For each province, child cities and each city's districts are loaded; the name lists
        // feed the picker wheels, while the Region lists in cities and districts keep matching
        // indices for the select callback.
        for (String pId : provinceIds) {
            List<Region> mCities = RegionRepository.getInstance(context).getChildrenByCode(pId);
            cities.add(mCities);
            List<String> cityNames = new ArrayList<>();
            List<List<Region>> districtsTemp = new ArrayList<>();
            List<List<String>> areaListTemp = new ArrayList<>();
            for (Region city : mCities) {
                cityNames.add(city.getName());
                List<Region> areas = RegionRepository.getInstance(context).getDistricts(pId, city.getCode(), true);
                districtsTemp.add(areas);
                List<String> areaNames = new ArrayList<>();
                for (Region area : areas) {
                    areaNames.add(area.getName());
                }
                areaListTemp.add(areaNames);
            }
            cityList.add(cityNames);
            areaList.add(areaListTemp);
            districts.add(districtsTemp);
        }
        // Text size depends on screen height converted to dp: a height above 700, e.g. 800, gives
        // 20; a height of 700 or less, e.g. 640, keeps 17.
        int[] size = QMUIDisplayHelper.getRealScreenSize(context);
        double heightInDp = ViewUtil.px2dip(context, size[1]);
        int font = 17;
        if (heightInDp > 700) {
            font = 20;
        }
        optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A province may have no cities, or a city no districts, so sizes are checked
                // before indexing. Example: options1=2 and options2=0 with cities.get(2) empty
                // gives cityText equal to the province name and an empty districtText; with cities
                // present but no districts, districtText stays empty.
                String provinceText = regions.get(options1).getName();
                String cityText = "";
                String districtText = "";
                if (cities.get(options1).size() > options2) {
                    cityText = cities.get(options1).get(options2).getName();
                    if (districts.get(options1).get(options2).size() > options3) {
                        districtText = districts.get(options1).get(options2).get(options3).getName();
                    }
                } else {
                    cityText = provinceText;
                }
                // pickerType is set by the row that opened the picker; any value other than
                // LOCATION_PICKER writes the unload fields.
                if (pickerType == LOCATION_PICKER) {
                    filter.setLoadProvince(provinceText);
                    filter.setLoadCity(cityText);
                    filter.setLoadCounty(districtText);
                } else {
                    filter.setUnloadProvince(provinceText);
                    filter.setUnloadCity(cityText);
                    filter.setUnloadCounty(districtText);
                }
                updateFilterViews();
            }
        }).setItemVisibleCount(9)
                .setContentTextSize(font)
                .setLineSpacingMultiplier(3f)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .setLayoutRes(R.layout.custom_options_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View cancel = v.findViewById(R.id.iv_cancel);
                        final View tvFinish = v.findViewById(R.id.tv_finish);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPicker.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker deliver the current wheel positions
                                // to onOptionsSelect above before the dialog closes.
                                optionsPicker.returnData();
                                optionsPicker.dismiss();
                            }
                        });

                        v.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear empties whichever area the picker was opened for and
                                // repaints, without going through onOptionsSelect.
                                optionsPicker.dismiss();
                                if (pickerType == LOCATION_PICKER) {
                                    filter.clearLoadArea();
                                } else {
                                    filter.clearUnloadArea();
                                }
                                updateFilterViews();
                            }
                        });
                    }
                })
                .build();
        optionsPicker.setPicker(provinces, cityList, areaList);//三级选择器
    }

    private void updateFilterViews() {

        // An area label is shown only if the city or county is set, so a filter holding only a
        // province shows blank. onOptionsSelect sets the city to the province name when a province
        // has no cities, so such a choice still shows.
        if (TextUtils.isEmpty(filter.getLoadCounty()) && TextUtils.isEmpty(filter.getLoadCity())) {
            tvCurLocation.setText("");
        } else {
            tvCurLocation.setText(filter.getLoadArea());
        }
        if (TextUtils.isEmpty(filter.getUnloadCounty()) && TextUtils.isEmpty(filter.getUnloadCity())) {
            tvHisSeaway.setText("");
        } else {
            tvHisSeaway.setText(filter.getUnloadArea());
        }
        // Codes are converted back to display names for ship type, public state and sort; dates
        // and source type are shown as stored. These are null checks, so an empty string simply
        // shows as empty text.
        if (filter.getShipType() != null) {
            tvCarType.setText(ShipDictionary.shipTypeCodeToName(filter.getShipType()));
        } else {
            tvCarType.setText("");
        }
        if (filter.getSourceType() != null) {
            tvGoodsType.setText(filter.getSourceType());
        } else {
            tvGoodsType.setText("");
        }
        if (filter.getLoadDateStart() != null) {
            tvLoadTimeStart.setText(filter.getLoadDateStart());
        } else {
            tvLoadTimeStart.setText("");
        }
        if (filter.getLoadDateEnd() != null) {
            tvLoadTimeEnd.setText(filter.getLoadDateEnd());
        } else {
            tvLoadTimeEnd.setText("");
        }
        if (filter.getCreateTimeStart() != null) {
            tvPayTimeStart.setText(filter.getCreateTimeStart());
        } else {
            tvPayTimeStart.setText("");
        }
        if (filter.getCreateTimeEnd() != null) {
            tvPayTimeEnd.setText(filter.getCreateTimeEnd());
        } else {
            tvPayTimeEnd.setText("");
        }
        if (filter.getIsPublic() != null) {
            tvInviteType.setText(ShipDictionary.yesNoCodeToName(filter.getIsPublic()));
        } else {
            tvInviteType.setText("");
        }
        if (filter.getAppSort() != null) {
            tvSortType.setText(ShipDictionary.sortCodeToName(filter.getAppSort()));
        } else {
            tvSortType.setText("");
        }
    }
}
