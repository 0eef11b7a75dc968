/*
 * Shows a paged list of ships fetched from the server and lets the user narrow it with three
 * dropdown popups: deadweight, free-time window and load-port district. Each popup option writes
 * one or two filter fields, dismisses its popup and calls refreshFirstPage. loadData then copies
 * every non-empty filter field into the POST parameters. Server replies pass through
 * UpdateCallback into the static helpers at the bottom, which hand ships or failure to the base
 * list class. ShipAdapter renders each row and, through CallPermissionCallback, asks for call
 * permission before showCallDialog places a phone call.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;
import com.tordaro.shipmerchant.module.goods.entity.ShipData;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.goods.ui.ConfirmDriverInfoAct;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;
import api.AppKeys;
import api.ServerConfig;

import app.store.DatabaseManager;
import app.store.RegionRepository;
import app.ui.list.BaseListFragment;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.hjq.permissions.OnPermissionCallback;

import region.AreaAdapter;
import region.CityAdapter;
import region.ProvinceAdapter;

import com.jakewharton.rxbinding4.view.RxView;

import org.greenrobot.eventbus.Subscribe;

public class FoundShipFragment extends BaseListFragment<Ship> {
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Filter values are kept as strings. An empty or whitespace-only value means the filter is
     * left out of the request, because loadData checks each one after trimming.
     */
    public String deadWeightStart = "";//起始载重
    public String deadWeightEnd = "";//结束载重
    public String freeTimeStart = "";//起始空闲
    public String freeTimeEnd = "";//结束空闲
    public String loadPort = "";
    public String unloadPort = "";
    /**
     * Assigned once in bindViews and reused. The ll_* click handlers call showAsDropDown on them
     * directly, so they depend on bindViews having run.
     */
    public PopupWindow weightPopup;
    public PopupWindow datePopup;
    public PopupWindow addressPopup;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public AreaAdapter areaAdapter;
    public ListView provinceListView;
    public ListView cityListView;
    public ListView areaListView;
    /**
     * These lists back the three columns of the address popup. loadCities and loadAreas replace
     * cities and areas with new lists, and the item listeners read these fields at click time, so
     * they always index the list currently on screen.
     */
    public List<Region> provinces = new ArrayList<>();
    public List<Region> cities = new ArrayList<>();
    public List<Region> areas = new ArrayList<>();
    public MerchantInfo merchantInfo;
    /**
     * Set by loadData and by onLoginEvent. While it is false, a login event triggers a first-page
     * load.
     */
    public boolean loaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_ship;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public ItemAdapter createAdapter() {
        return new ShipAdapter(this, R.layout.item_ship);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the tapped row's driver id and ship id to the confirm screen through a Bundle.
        Ship ship = adapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putString("driverId", ship.getDriverId());
        bundle.putString("shipId", ship.getShipId());
        ActivityNavigator.startActivity(getActivity(), ConfirmDriverInfoAct.class, bundle);
    }

    @Override
    public void loadData() {
        // Marks that a load has happened, so a later login event does not start another refresh.
        if (!loaded) {
            loaded = true;
        }
        Map<String, String> params = new HashMap<>();
        // page and pageSize come from the base list class and select which page the server
        // returns.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));

        // Only the emptiness check is trimmed; a non-empty value is sent as stored, untrimmed.
        if (!TextUtils.isEmpty(deadWeightStart.trim())) {
            params.put("deadWeightStart", deadWeightStart);
        }
        if (!TextUtils.isEmpty(deadWeightEnd.trim())) {
            params.put("deadWeightEnd", deadWeightEnd);
        }
        if (!TextUtils.isEmpty(freeTimeStart.trim())) {
            params.put("freeTimeStart", freeTimeStart);
        }
        if (!TextUtils.isEmpty(freeTimeEnd.trim())) {
            params.put("freeTimeEnd", freeTimeEnd);
        }
        if (!TextUtils.isEmpty(loadPort.trim())) {
            params.put("loadPort", loadPort);
        }
        if (!TextUtils.isEmpty(unloadPort.trim())) {
            params.put("unloadPort", unloadPort);
        }
        // Stamps each request with the current time in milliseconds and sends it as the client
        // request id. A later request gets an equal or larger stamp, which the response handler
        // uses to recognise replies to older requests.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post().url(ApiUrls.shipListUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<ShipData>>(this) {
            @Override
            public void onResponse(CommonResponse<ShipData> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    // Any exception in this block, such as a null client request id, goes to
                    // onShipsParseFailed.
                    try {
                        // 丢弃过期请求的响应
                        if (response.getClientReqId().compareTo(pageTitle) < 0) {
                            // Stamps of equal length compare as strings in numeric order. If
                            // request "1000" is answered after request "1005" was sent,
                            // "1000".compareTo("1005") is negative, so the reply is ignored.
                            return;
                        }
                        // A reply without data leaves the list untouched.
                        ShipData shipData = response.getData();
                        if (shipData != null) {
                            onShipsLoaded(FoundShipFragment.this, shipData.getShipList());
                        }

                    } catch (Exception e) {
                        // 解析错误
                        onShipsParseFailed(FoundShipFragment.this, null);
                    }
                }
            }

            // Every network error, timeout or not, ends in onShipsRequestFailed.
            @Override
            public void onError(Call call, Exception e, int id) {
                boolean isTimeoutErr;
                if (e instanceof SocketTimeoutException) {
                    isTimeoutErr = true;
                } else {
                    isTimeoutErr = false;
                }
                onShipsRequestFailed(FoundShipFragment.this);
            }
        });
    }

    /**
     * Reached from CallPermissionCallback after the call permission is granted. The dialog shows
     * the number, the cancel button only dismisses, and 呼叫 dismisses and starts ACTION_CALL.
     */
    public void showCallDialog(final String phoneNo) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(phoneNo);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is appended to the tel: scheme as given.
                intent.setData(Uri.parse("tel:" + phoneNo));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.ll_address)
    public void onll_addressViewClicked(View view) {
        // Drops the prebuilt popup directly below the tapped filter bar, with no offset.
        addressPopup.showAsDropDown(view, 0, 0);
    }

    @OnClick(R.id.ll_date)
    public void onll_dateViewClicked(View view) {
        datePopup.showAsDropDown(view, 0, 0);
    }

    @OnClick(R.id.ll_weight)
    public void onll_weightViewClicked(View view) {
        weightPopup.showAsDropDown(view, 0, 0);
    }
    //页面加载
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // Reads the merchant record from the local database each time the views are bound.
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        tvRight.setText("所有船舶");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The web page URL is the configured server base URL plus the ship-list route.
                ActivityNavigator.openWebPage(getActivity(), ServerConfig.getBaseUrl() + "/index.html#/ship/list "
                        , "所有船舶", "");
            }
        });
        // The three init calls below build the popups that the filter bars open.
        toolbarTitle.setText("找船");
        // 重量弹窗
        initWeightPopup();
        // 时间弹窗
        initDatePopup();
        // 地址弹窗
        initProvincePopup();
    }

    /**
     * * 初始化省份
     */
    public final void initProvincePopup() {
        // The view is inflated without a parent. The popup window becomes its container and
        // supplies three side-by-side lists: province, city and district.
        View popContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_city, null);

        provinceListView = popContentView.findViewById(R.id.lv_provice);
        cityListView = popContentView.findViewById(R.id.lv_city);
        areaListView = popContentView.findViewById(R.id.lv_area);
        // Rebuilds the province list on each call. Index 0 is a synthetic 全部 entry, followed by
        // the repository regions, so list position n is repository region n-1.
        provinces.clear();
        Region region = new Region();
        region.setCode("-9999");
        region.setName("全部");
        provinces.add(region);
        provinces.addAll(RegionRepository.getInstance(getActivity()).getRegions());
        if (provinces != null) {
            provinceAdapter = new ProvinceAdapter(getActivity(), provinces);
            provinceListView.setAdapter(provinceAdapter);
            provinceAdapter.notifyDataSetChanged();
        }
        provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the load-port filter and reloads. Any other position only
                // fills the city column by region code; loadPort gets a value only when a district
                // is picked in loadAreas.
                if (position == 0) {
                    loadPort = "";
                    addressPopup.dismiss();
                    refreshFirstPage();
                } else {
                    loadCities(provinces.get(position).getCode());
                }

            }
        });


        // Full width, height wrapping the lists. Being focusable and outside-touchable with a
        // transparent background lets a tap outside dismiss the popup.
        addressPopup = new PopupWindow(popContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addressPopup.setAnimationStyle(R.style.RightTopPopAnim);
        addressPopup.setFocusable(true);
        addressPopup.setBackgroundDrawable(new ColorDrawable(0));
        addressPopup.setOutsideTouchable(true);
    }

    /**
     * Five options, each writing freeTimeStart and freeTimeEnd as yyyy-MM-dd strings computed from
     * today's date, then reloading the first page.
     */
    public final void initDatePopup() {
        View popContentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_date_pop, null);
        TextView tvDate0 = (TextView) popContentView.findViewById(R.id.tv_date0);
        TextView tvDate1 = (TextView) popContentView.findViewById(R.id.tv_date1);
        TextView tvDate2 = (TextView) popContentView.findViewById(R.id.tv_date2);
        TextView tvDate3 = (TextView) popContentView.findViewById(R.id.tv_date3);
        TextView tvDate4 = (TextView) popContentView.findViewById(R.id.tv_date4);
        tvDate0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopup.dismiss();
                // Clears both ends, so loadData sends no free-time filter.
                freeTimeStart = "";
                freeTimeEnd = "";
                refreshFirstPage();
            }

        });
        tvDate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopup.dismiss();
                // Today is the start and today plus one day the end. Calendar.add rolls over
                // months and years, so the last day of a month plus one gives the first day of the
                // next month.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                Date date = new Date();//得到当前
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DATE, 1);//入参1代表明天
                freeTimeStart = dateFormat.format(date);
                freeTimeEnd = dateFormat.format(cal.getTime());
                refreshFirstPage();
            }

        });
        tvDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopup.dismiss();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();//得到当前
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Window from today to two days ahead.
                cal.add(Calendar.DATE, 2);
                freeTimeStart = dateFormat.format(date);
                freeTimeEnd = dateFormat.format(cal.getTime());
                refreshFirstPage();
            }

        });
        tvDate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopup.dismiss();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                Date date = new Date();//得到当前
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Window from today to seven days ahead.
                cal.add(Calendar.DATE, 7);
                freeTimeStart = dateFormat.format(date);
                freeTimeEnd = dateFormat.format(cal.getTime());
                refreshFirstPage();
            }
        });
        tvDate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopup.dismiss();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                Date date = new Date();//得到当前
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DATE, 7);//当前时间的七天以后的时间
                // Start is seven days ahead and the end stays empty, so loadData sends only
                // freeTimeStart, leaving the range open at the top.
                freeTimeStart = dateFormat.format(cal.getTime());
                freeTimeEnd = "";
                refreshFirstPage();
            }

        });
        datePopup = new PopupWindow(popContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setAnimationStyle(R.style.RightTopPopAnim);
        datePopup.setFocusable(true);
        datePopup.setBackgroundDrawable(new ColorDrawable(0));
        datePopup.setOutsideTouchable(true);
    }

    /**
     * * 初始化重量弹窗
     */
    public final void initWeightPopup() {
        // Each of the seven options stores its range in its view tag as "start,end". The listeners
        // are identical apart from which view's tag they read.
        View popContentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_weight_pop, null);
        TextView tvWeight0 = (TextView) popContentView.findViewById(R.id.tv_weight0);
        TextView tvWeight1 = (TextView) popContentView.findViewById(R.id.tv_weight1);
        TextView tvWeight2 = (TextView) popContentView.findViewById(R.id.tv_weight2);
        TextView tvWeight3 = (TextView) popContentView.findViewById(R.id.tv_weight3);
        TextView tvWeight4 = (TextView) popContentView.findViewById(R.id.tv_weight4);
        TextView tvWeight5 = (TextView) popContentView.findViewById(R.id.tv_weight5);
        TextView tvWeight6 = (TextView) popContentView.findViewById(R.id.tv_weight6);

        tvWeight0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightPopup.dismiss();
                // Tag "100,500" gives start "100" and end "500". Tag "500," splits to one part
                // because split drops trailing empties, so nothing changes apart from the popup
                // closing. Tag ",500" gives an empty start, which loadData leaves out of the
                // request.
                String tag = v.getTag().toString();
                String[] split = tag.split(",");
                if (split != null && split.length == 2) {
                    deadWeightStart = split[0];
                    deadWeightEnd = split[1];
                    refreshFirstPage();
                }
            }

        });
        tvWeight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightPopup.dismiss();
                String tag = v.getTag().toString();
                String[] split = tag.split(",");
                if (split != null && split.length == 2) {
                    deadWeightStart = split[0];
                    deadWeightEnd = split[1];
                    refreshFirstPage();
                }
            }

        });

        tvWeight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightPopup.dismiss();
                String tag = v.getTag().toString();
                String[] split = tag.split(",");
                if (split != null && split.length == 2) {
                    deadWeightStart = split[0];
                    deadWeightEnd = split[1];
                    refreshFirstPage();
                }
            }

        });

        tvWeight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightPopup.dismiss();
                String tag = v.getTag().toString();
                String[] split = tag.split(",");
                if (split != null && split.length == 2) {
                    deadWeightStart = split[0];
                    deadWeightEnd = split[1];
                    refreshFirstPage();
                }
            }
        });

        tvWeight4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightPopup.dismiss();
                String tag = v.getTag().toString();
                String[] split = tag.split(",");
                if (split != null && split.length == 2) {
                    deadWeightStart = split[0];
                    deadWeightEnd = split[1];
                    refreshFirstPage();
                }
            }
        });
        tvWeight5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightPopup.dismiss();
                String tag = v.getTag().toString();
                String[] split = tag.split(",");
                if (split != null && split.length == 2) {
                    deadWeightStart = split[0];
                    deadWeightEnd = split[1];
                    refreshFirstPage();
                }
            }
        });
        tvWeight6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightPopup.dismiss();
                String tag = v.getTag().toString();
                String[] split = tag.split(",");
                if (split != null && split.length == 2) {
                    deadWeightStart = split[0];
                    deadWeightEnd = split[1];
                    refreshFirstPage();
                }
            }
        });
        //重量选择的弹出框
        weightPopup = new PopupWindow(popContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        weightPopup.setAnimationStyle(R.style.RightTopPopAnim);
        weightPopup.setFocusable(true);
        weightPopup.setBackgroundDrawable(new ColorDrawable(0));
        weightPopup.setOutsideTouchable(true);
    }

    /**
     * Receives a region code from the province list. Clears the district column if one was shown,
     * loads the code's child regions into the city column, and lets a city pick pass both codes to
     * loadAreas.
     */
    public void loadCities(final String provinceName) {
        cities.clear();
        if (areaAdapter != null) {
            areas.clear();
            areaAdapter.notifyDataSetChanged();
        }
        // Replaces the list object rather than filling it; the listener below reads the field, so
        // it sees this new list.
        cities = RegionRepository.getInstance(getActivity()).getChildrenByCode(provinceName);
        cityAdapter = new CityAdapter(getActivity(), cities);
        cityListView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();

        // Registered again on each call, replacing the previous listener.
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cityName = cities.get(position).getCode();
                loadAreas(provinceName, cityName);
            }
        });
    }

    /**
     * Fills the district column for the given province and city codes. Picking a district sets
     * loadPort to the district's name, not its code, and reloads from the first page.
     */
    public void loadAreas(String provinceName, String cityName) {
        areas.clear();
        areas = RegionRepository.getInstance(getActivity()).getDistricts(provinceName, cityName, false);
        areaAdapter = new AreaAdapter(getActivity(), areas);
        areaListView.setAdapter(areaAdapter);
        areaAdapter.notifyDataSetChanged();

        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadPort = areas.get(position).getName();
                addressPopup.dismiss();
                refreshFirstPage();
            }
        });
    }

    /**
     * Calls onLoadFailed first to end any pending list state. Then, if the fragment is visible and
     * nothing has loaded yet, it loads the first page once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onLoadFailed();
        if (getUserVisibleHint()) {
            if (!loaded) {
                loaded = true;
                refreshFirstPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoodsEvent(UpdateGoodsEvent event) {
        refreshFirstPage();
    }

    @Override
    public void showLoading() {
        // The loading indicator is delegated to the host activity only while this fragment is
        // resumed.
        if (activity != null && isResumed()) {
            activity.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (activity != null && isResumed()) {
            activity.dismissLoading();
        }
    }

    // 拨打电话权限的回调
    public static class CallPermissionCallback implements OnPermissionCallback {
        /**
         * Keeps the adapter to reach its fragment, and the ship whose mobile number is dialled.
         */
        public final ShipAdapter adapter;
        public final Ship ship;

        public CallPermissionCallback(ShipAdapter adapter, Ship ship) {
            this.adapter = adapter;
            this.ship = ship;
        }

        @Override
        public void onDenied(@NonNull List<String> reject, boolean never) {
            // On denial, shows a toast with the permission description text.
            ToastUtils.show(SystemIntentUtils.getCallPermissionDesc(adapter.fragment.getContext()));
        }

        @Override
        public void onGranted(@NonNull List<String> granted, boolean isAll) {
            // Does nothing unless every requested permission was granted and the ship has a mobile
            // number.
            if (!isAll) {
                return;
            }
            if (TextUtils.isEmpty(ship.getMobile())) {
                return;
            }
            adapter.fragment.showCallDialog(ship.getMobile());
        }
    }

    // 船舶列表适配器
    public static class ShipAdapter extends ItemAdapter<Ship> {
        /**
         * Back reference used to request permission and show the call dialog.
         */
        public final FoundShipFragment fragment;

        public ShipAdapter (FoundShipFragment fragment, int layoutId) {
            super(layoutId);
            this.fragment = fragment;
        }

        @Override
        public void convert(ViewHolder holder, Ship item, int position) {
            holder.setText(R.id.tv_ship_name, item.getShipName());
            // Appends 吨 to the deadweight, so 5000 shows as "5000吨".
            holder.setText(R.id.tv_weight, item.getDeadWeight() + "吨");
            holder.setText(R.id.tv_load_time, item.getFreeTimeDisplay());
            holder.setText(R.id.tv_start, item.getFreePortName());
            holder.setText(R.id.tv_end, item.getDestinationPortName());
            // Each tap on the row's call icon requests call permission for that row's ship.
            RxView.clicks(holder.getView(R.id.iv_call)).subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit event) throws Throwable {
                    requestCallPermission(item, event);
                }
            });
        }

        private void requestCallPermission(Ship ship, Unit event) throws Throwable {
            // Skips the request when the fragment is no longer attached to an activity, since its
            // context would be unavailable.
            if (fragment.isAdded()) {
                SystemIntentUtils.requestCallPermission(fragment.getContext(), new CallPermissionCallback(this, ship));
            }
        }
    }

    /**
     * 请求失败时回调
     */
    public static void onShipsRequestFailed(FoundShipFragment listFragment) {
        // A failed request only ends the list's loading state; the list gets no new data.
        listFragment.onLoadFinished();
    }

    /**
     * 船舶列表加载完成时回调
     */
    public static void onShipsLoaded(FoundShipFragment listFragment, Collection<Ship> ships) {
        // Hands the parsed ship list to the base list class to show.
        listFragment.onDataLoaded(ships);
    }

    /**
     * 解析异常
     */
    public static void onShipsParseFailed(FoundShipFragment listFragment, Collection<Ship> ships) {
        // Parse failures call this with null, which goes straight to onDataLoaded.
        listFragment.onDataLoaded(ships);
    }
}
