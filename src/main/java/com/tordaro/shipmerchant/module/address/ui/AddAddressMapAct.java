/*
 * Lets the user pick an address on a map screen, either from the server's address list (mode "1")
 * or from map POI search around a point (mode "2"), and returns the choice to the caller.
 * initAdditional reads a passed-in address, initToolbar sets up the map, list, search box and mode
 * labels, and either the passed address or a one-shot location fix starts the first search.
 * searchAddress sends each search to the server or to POI search by addressMode, and both paths
 * end in showSearchResults. That method and the list, camera and regeocode callbacks share
 * selectedAddress, selectedLatLng, searchKeyword, province, city and mapTouched. clickSure sends
 * selectedAddress back with the mode as the activity result.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.entity.AddressResult;
import com.tordaro.shipmerchant.module.address.entity.AddressSearchList;
import com.tordaro.shipmerchant.module.address.others.SearchResultAdapter;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.QMUIDisplayHelper;
import com.mirovio.library.utils.assist.StringUtil;
import com.mirovio.library.utils.view.ViewUtil;

import api.ApiUrls;

import app.store.RegionRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 添加地址——地图
 */
public class AddAddressMapAct extends BaseActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Shows the short address of the current pick; clickSure refuses an empty value and
     * findSelectedIndex matches results against this text.
     */
    @BindView(R.id.et_site)
    TextView et_site;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.tv_address_mode)
    TextView tvAddressMode;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    public MapView mapView;
    public AMap aMap;
    public AMapLocationClientOption mLocationOption;
    /**
     * Set only by activate when no address was passed in; onLocationChanged ignores fixes while it
     * is null, and deactivate clears it.
     */
    public OnLocationChangedListener mListener;
    public AMapLocationClient mlocationClient;

    public GeocodeSearch geocodeSearch;
    public Marker centerMarker;
    public PoiSearch poiSearch;
    /**
     * Holds the latest POI query so onPoiSearched can drop results that belong to an earlier,
     * replaced query.
     */
    public PoiSearch.Query poiQuery;
    public SearchResultAdapter searchResultAdapter;

    /**
     * 当前地址模式
     */
    public
    @Address.PositionTypeValue
    String addressMode = "1";

    /**
     * The pick that clickSure returns; resetSearchResults sets it back to null, so the confirm
     * button then asks the user to choose.
     */
    public AddressResult selectedAddress = null;
    /**
     * Center for POI search bounds and reverse geocoding; null means searches are not bounded and
     * requestRegeocode does nothing.
     */
    public LatLng selectedLatLng;
    public String searchKeyword; // 搜索关键字
    /**
     * Set when the user drags the map in mode "2"; it makes the next camera stop run a reverse
     * geocode and search, and showSearchResults clears it after one use.
     */
    public boolean mapTouched = false; // 地图是否被移动

    public String province = "";
    public String city = "";
    public OptionsPickerView<String> optionsPicker;
    /**
     * Kept index-aligned with regions: entry i holds the child regions of regions[i], so picker
     * indexes map straight to Region objects.
     */
    public List<List<Region>> regionChildren = new ArrayList<>();
    public List<Region> regions;
    /**
     * When set, activate skips location lookup and only moves the camera to this address's point.
     */
    public Address initialAddress; // 传递过来的地址

    @Override
    public int getLayoutId() {
        return R.layout.act_address_add_map;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // The fields set here (keyword, province, city, mode, point) are read later by initToolbar
        // and activate, so a passed address sets the opening mode and the first search.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("address")) {
            Address address = (Address) getIntent().getExtras().getSerializable("address");
            if (address != null) {
                searchKeyword = address.getName();
                et_site.setText(searchKeyword);
                province = address.getProvince();
                city = address.getCity();
                addressMode = address.getPositionType();
                selectedLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                initialAddress = address;
            }
        }
    }

    /**
     * Rounds to the nearest pixel; for example 125 dp at density 2.0 gives 250.5, truncated to
     * 250.
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * The picker is built lazily by initCityPicker, so until a region is known a tap on the city
     * label does nothing.
     */
    private void showPicker(Unit event) throws Throwable {
        if (optionsPicker != null) {
            optionsPicker.show();
        }
    }

    /**
     * Builds the two-level province/city picker once; later calls return at the guard, so the
     * region lists are loaded only a single time.
     */
    private void initCityPicker() {
        if (optionsPicker != null) {
            return;
        }
        List<String> options1Items = new ArrayList<>();
        List<String> options1Values = new ArrayList<>();
        regions = RegionRepository.getInstance(context).getRegions();
        for (int i = 0; i < regions.size(); i++) {
            options1Items.add(regions.get(i).getName());
            options1Values.add(regions.get(i).getCode());
        }
        List<List<String>> options2Items = new ArrayList<>();
        // Child lists are added in the same order as options1Values, which keeps regionChildren
        // and options2Items aligned with regions.
        for (String value : options1Values) {
            List<Region> children = RegionRepository.getInstance(context).getChildrenByCode(value);
            regionChildren.add(children);
            List<String> options2Item = new ArrayList<>();
            for (Region region : children) {
                options2Item.add(region.getName());
            }
            options2Items.add(options2Item);
        }
        // Uses a larger item text (20 instead of 17) when the real screen height is over 700 dp.
        int[] screenSize = QMUIDisplayHelper.getRealScreenSize(context);
        int contentTextSize = 17;
        if (ViewUtil.px2dip(context, screenSize[1]) > 700) {
            contentTextSize = 20;
        }
        // Indexes of the current province and city, used to preselect those rows when the picker
        // opens.
        int[] selectedRegions = RegionRepository.getInstance(context).getRegionIndexes(province, city);
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = regions.get(options1).getName();
                // Provinces with no child at the chosen index fall back to using the province name
                // as the city.
                if (regionChildren.size() > options1 && regionChildren.get(options1).size() > options2) {
                    city = regionChildren.get(options1).get(options2).getName();
                    tvCurrentCity.setText(StringUtil.subWithDots(city, 7));
                    if (province.equals(city)) {
                        titleView.setText(province);
                    } else {
                        titleView.setText(province + city);
                    }
                } else {
                    city = province;
                    tvCurrentCity.setText(city);
                    titleView.setText(province);
                }
                // Clearing the point removes the old search bound, so the new search covers the
                // newly chosen city instead of the area around the previous pick.
                selectedLatLng = null;
                searchKeyword = etSearch.getText().toString().trim();
                searchAddress(searchKeyword);
            }
        }).setItemVisibleCount(9).setContentTextSize(contentTextSize).setLineSpacingMultiplier(3.0f).setSelectOptions(selectedRegions[0], selectedRegions[1]).setCyclic(false, false, false).isRestoreItem(true).build();
        optionsPicker.setPicker(options1Items, options2Items);

    }

    @Override
    public CharSequence getTitleText() {
        // The title is the plain concatenation of province and city, both empty until an address
        // is passed in or reverse geocoding fills them.
        return province + city;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // 初始化地图
        initMap();

        // 初始化列表
        searchResultAdapter = new SearchResultAdapter(this);
        listView.setAdapter(searchResultAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped row becomes the pick: text, highlighted row and camera all follow it,
                // without running a new search.
                AddressResult addressResult = searchResultAdapter.getItem(position);
                selectedAddress = addressResult;
                et_site.setText(addressResult.getShortAddress());
                searchResultAdapter.setSelectedIndex(position);
                searchResultAdapter.notifyDataSetChanged();
                selectedLatLng = new LatLng(addressResult.getLatitude(), addressResult.getLongitude());
                // Zoom 16 is the level used each time the camera jumps to a chosen result.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16));
            }
        });

        geocodeSearch = new GeocodeSearch(this);
        // 设置地理编码监听
        geocodeSearch.setOnGeocodeSearchListener(this);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on key-up of Enter so one press searches once; returning false lets
                // the key event continue to the view.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    hideKeyboard();
                    selectedLatLng = null;
                    searchAddress(etSearch.getText().toString().trim());
                }
                return false;
            }
        });


        // Labels name the current mode, and the bottom hint offers the other one;
        // toggleAddressMode keeps both in step.
        if (addressMode.equals("1")) {
            tvAddressMode.setText("平台地址簿");
            tvBottom.setText("没有合适的结果,从高德地图中搜索 >");
        } else {
            tvAddressMode.setText("自定义地址");
            tvBottom.setText("没有合适的结果,从平台地址簿中搜索 >");
        }

        // Without a passed address the picker is built later, in onRegeocodeSearched, once
        // province and city are known.
        if (initialAddress != null) {
            initCityPicker();
        }

        // Both the mode label and the bottom hint call toggleAddressMode, so either tap switches
        // the search source.
        RxView.clicks(findViewById(R.id.tv_current_city)).subscribe(clickEvent -> showPicker(clickEvent));

        RxView.clicks(findViewById(R.id.tv_address_mode)).subscribe(clickEvent -> onAddressModeClick(clickEvent));

        RxView.clicks(findViewById(R.id.tv_bottom)).subscribe(clickEvent -> onBottomClick(clickEvent));

        // Runs the first search for a passed address; otherwise the first search starts from
        // onLocationChanged or onRegeocodeSearched.
        if (initialAddress != null) {
            tvCurrentCity.setText(StringUtil.subWithDots(city, 7));
            searchAddress(searchKeyword);
        }
    }

    public final void onAddressModeClick(Unit event) throws Throwable {
        toggleAddressMode();
    }

    public final void onBottomClick(Unit event) throws Throwable {
        toggleAddressMode();
    }

    /**
     * Flips between "1" and "2", clears the current pick and list, then searches again with the
     * text box content in the new mode.
     */
    public final void toggleAddressMode() {
        if (addressMode.equals("1")) {
            addressMode = "2";
            tvAddressMode.setText("自定义地址");
            tvBottom.setText("没有合适的结果,从平台地址簿中搜索 >");
        } else {
            addressMode = "1";
            tvAddressMode.setText("平台地址簿");
            tvBottom.setText("没有合适的结果,从高德地图中搜索 >");
        }

        resetSearchResults();
        searchKeyword = etSearch.getText().toString().trim();
        searchAddress(searchKeyword);
    }


    @OnClick(R.id.btn_sure)
    public void clickSure() {
        // 返回地址
        if (selectedAddress != null) {
            // The pick must exist and the shown short address must be non-blank before a result is
            // returned.
            if (!TextUtils.isEmpty(et_site.getText().toString().trim())) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // In mode "2" the county comes from POI data, so it is replaced by the value
                // matchCounty returns before being sent back.
                if (addressMode.equals("2")) { // 如果是自定义地址
                    String countyName = matchCounty(selectedAddress.getCounty());
                    selectedAddress.setCounty(countyName);
                }
                bundle.putSerializable("address", selectedAddress);

                // The caller receives the bundle under "result", holding the address under
                // "address" and the mode under "positionType".
                bundle.putString("positionType", addressMode);
                intent.putExtra("result", bundle);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                ToastUtils.show(this, "详细地址不能为空");
            }
        } else {
            ToastUtils.show(this, "请选择地址");
        }

    }

    /**
     * Returns countyName only if it appears among the stored children of the pick's province and
     * city; otherwise, or when no children are found, returns an empty string.
     */
    public final String matchCounty(String countyName) {
        //如果是自定义模式,需要判断区县信息
        List<Region> countyRegions = RegionRepository.getInstance(context).getChildrenByNameAndParent(selectedAddress.getProvince(), selectedAddress.getCity());
        if (countyRegions == null) {
            return "";
        }

        for (Region region : countyRegions) {
            if (region.getName().equals(countyName)) {
                return countyName;
            }
        }
        return "";
    }

    public final void initMap() {
        mapView = (MapView) findViewById(R.id.map);
        // The map and its location layer are set up only when aMap is still null, but the
        // listeners below are set again on each call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationType(1);//设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        }

        // Only a drag in mode "2" counts as choosing by map; it clears the keyword so the search
        // that follows looks near the new center instead of for text.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && addressMode.equals("2")) {
                    searchKeyword = "";
                    etSearch.setText("");
                    mapTouched = true;
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                new StringBuilder().append("onCameraChange:").append(target.latitude).append(",").append(target.longitude);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // After a user drag in mode "2", reverse-geocodes the old point and then searches
                // around the new camera center; camera moves done by code leave mapTouched false
                // and skip this.
                if (addressMode.equals("2") && mapTouched) { // 只有自定义模式，才会去请求
                    // 逆地理编码
                    requestRegeocode();
                    LatLng target = cameraPosition.target;
                    selectedLatLng = new LatLng(target.latitude, target.longitude);
                    searchAddress(searchKeyword);
                }
                new StringBuilder().append("onCameraChangeFinish:").append(cameraPosition.target.latitude).append(",").append(cameraPosition.target.longitude);
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Adds the center pin once the map is ready; the argument is not used by
                // showMarker.
                showMarker(null);
            }
        });
    }

    /**
     * Places the pin by screen pixels at the camera center, so it stays at the same screen spot
     * while the map pans under it.
     */
    public final void showMarker(LatLng latLng) {
        LatLng latLng1 = aMap.getCameraPosition().target;
        Point centerPoint = aMap.getProjection().toScreenLocation(latLng1);
        MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin));
        centerMarker = aMap.addMarker(markerOptions);
        centerMarker.setPositionByPixels(centerPoint.x, centerPoint.y);
        centerMarker.setZIndex(1);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 is used; it sets the search center and either looks up the
        // region first or searches at once.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                selectedLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // With no province yet, the region must come from reverse geocoding;
                // onRegeocodeSearched then fills it and runs the search.
                if (TextUtils.isEmpty(province)) { // 如果为空
                    requestRegeocode(); // 去请求地址
                } else {
                    searchAddress(searchKeyword);
                }

            } else {
                //ErrCode是错误码，errInfo是错误信息
                StringBuilder sb = new StringBuilder();

                sb.append("定位失败,").append(amapLocation.getErrorCode()).append(": ").append(amapLocation.getErrorInfo());
            }
        }
    }

    public void requestRegeocode() {
        if (selectedLatLng != null) {
            // Looks up the address within 1000 m of the point; the answer arrives asynchronously
            // in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(selectedLatLng.latitude, selectedLatLng.longitude), 1000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    public final void searchAddress(String keyword) {
        if (addressMode.equals("1")) {
            searchPlatformAddress(keyword);
        } else {
            searchPoi(keyword);
        }
    }

    /**
     * Searches map POIs in the current city, bounded to 4000 m around selectedLatLng when it is
     * set, and passes matching results to showSearchResults.
     */
    public final void searchPoi(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        // 如果城市为北京城区
        if (city.equals("北京城区")) {
            city = "北京市";
        }
        tvCurrentCity.setText(StringUtil.subWithDots(city, 7));
        // 设置关键字
        if (!keyword.contains(province) && !keyword.contains(city)) {
            keyword = city + keyword;
        }
        // The prefixed keyword is stored, so a later search that reuses searchKeyword sees it
        // already contains the city and does not prefix again.
        searchKeyword = keyword;
        poiQuery = new PoiSearch.Query(keyword, "", city);
        poiQuery.setCityLimit(true);
        //设置查询页码
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);

        poiSearch = new PoiSearch(this, poiQuery);
        if (selectedLatLng != null) {
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(
                    new LatLonPoint(selectedLatLng.latitude, selectedLatLng.longitude), 4000);
            poiSearch.setBound(searchBound);
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                // Only result code 1000 with a matching query updates the list; other codes and
                // stale answers leave it unchanged.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(poiQuery)) {
                        List<PoiItem> items = poiResult.getPois();
                        ArrayList<AddressResult> addressResults = toAddressResults(items);
                        showSearchResults(addressResults);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Searches the server by province, city and optional keyword; a blank keyword is left out of
     * the request.
     */
    public final void searchPlatformAddress(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("province", province);
        params.put("city", city);

        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        // Common parameters are added to the map before posting, and UpdateCallback handles the
        // response on this activity.
        OkHttpUtils.post().url(ApiUrls.ADDRESS_SEARCH_URL).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<AddressSearchList>>(this) {

            @Override
            public void onBefore(Request request, int id) {
                if (loadingView != null) {
                    loadingView.showLoading();
                }
                super.onBefore(request, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(AddAddressMapAct.this, "网络异常,请稍后重试");
            }

            @Override
            public void onResponse(CommonResponse<AddressSearchList> response, int id) {
                // An exception while reading the data empties the list, while a null data object
                // leaves the list as it was.
                response.toString();
                if (!response.isSecretOk()) {
                    try {
                        AddressSearchList addressList = response.getData();
                        if (addressList != null) {
                            showSearchResults(addressList.getRecords());
                        }
                    } catch (Exception e) {
                        searchResultAdapter.setResults(new ArrayList<AddressResult>());
                        searchResultAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 显示查询结果
     *
     * @param results 查询结果
     */
    public final void showSearchResults(List<AddressResult> results) {
        // Empty results clear the pick, text box and list, so the confirm button then asks the
        // user to choose.
        if (results.size() == 0) { // 如果没有结果==》
            resetSearchResults();
        } else {
            // 如果自定义地址时,当正在移动地图那么不用设置选定的
            int selectedIndex = findSelectedIndex(results);
            // After a drag in mode "2", a result is auto-picked only when it matches the current
            // text or passed address; otherwise the text is cleared and nothing new is picked.
            if (addressMode.equals("2") && mapTouched) {
                if (selectedIndex < 0) {
                    // 请选择地址
                    et_site.setText("");
                } else {
                    AddressResult addressResult = results.get(selectedIndex);
                    et_site.setText(addressResult.getShortAddress());
                    selectedAddress = addressResult;
                    selectedLatLng = new LatLng(addressResult.getLatitude(), addressResult.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16));
                }
                // Cleared here so the camera move above does not make the next camera stop count
                // as a user drag.
                mapTouched = false;
            } else {
                // In other cases the matching row, or else the first row, becomes the pick and the
                // camera centers on it.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                AddressResult addressResult = results.get(selectedIndex);
                et_site.setText(addressResult.getShortAddress());
                selectedAddress = addressResult;
                selectedLatLng = new LatLng(addressResult.getLatitude(), addressResult.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16));
            }
            // An index of -1 is passed on when nothing matched after a drag, so no row is
            // highlighted.
            searchResultAdapter.setSelectedIndex(selectedIndex);
            searchResultAdapter.setResults(results);
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears mapTouched and the point as well, so the next search is unbounded and the next camera
     * stop is not treated as a drag.
     */
    public final void resetSearchResults() {
        mapTouched = false;
        et_site.setText("");
        searchResultAdapter.setResults(new ArrayList<AddressResult>());
        searchResultAdapter.notifyDataSetChanged();
        selectedAddress = null;
        selectedLatLng = null;
    }

    /**
     * 查找结果中的对应索引
     */
    public final int findSelectedIndex(List<AddressResult> results) {
        // Needs a non-empty list; showSearchResults calls it only after checking the size.
        AddressResult selectedAddress = results.get(0);

        for (int i = 0; i < results.size(); i++) {
            AddressResult address = results.get(i);
            // A row matches on its short address, compared with the trimmed text box or with the
            // passed address's name; the first match wins.
            if (address.getShortAddress().equals(et_site.getText().toString().trim()) || (initialAddress != null && address.getShortAddress().equals(initialAddress.getName()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * POI结果转换为地址结果
     */
    public final ArrayList<AddressResult> toAddressResults(List<PoiItem> poiItems) {
        // Copies each POI's province, city, district, title, snippet and coordinates into an
        // AddressResult, keeping the input order.
        ArrayList<AddressResult> addressResults = new ArrayList<>();
        for (PoiItem item : poiItems) {
            AddressResult addressResult = new AddressResult();

            addressResult.setProvince(item.getProvinceName());//省信息
            addressResult.setCity(item.getCityName());    //城市信息
            addressResult.setCounty(item.getAdName());  //城区信息
            addressResult.setShortAddress(item.getTitle()); //poi名称
            addressResult.setDetailAddress(item.getSnippet());//详细信息
            addressResult.setLongitude(item.getLatLonPoint().getLongitude());
            addressResult.setLatitude(item.getLatLonPoint().getLatitude());
            addressResults.add(addressResult);
        }
        return addressResults;
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // A passed address skips location lookup and only centers the camera on its point, leaving
        // mListener null.
        if (initialAddress != null) {//传递过来地址的不需要定位，直接使用
            if (selectedLatLng != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16));
            }
        } else {
            mListener = listener;
            if (mlocationClient == null) {
                try {
                    // If the client cannot be created, the method returns with the client still
                    // null, so a later activate will try again.
                    mlocationClient = new AMapLocationClient(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为单次、高精度定位模式
                mLocationOption.setOnceLocation(true);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            }
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and drops the listener; because onPause calls this, the
        // next activate builds a new client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 地理编码查询 -- 回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

        int num = result.getGeocodeAddressList().size();
    }

    /**
     * 逆地理编码查询 -- 回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The address counts only for code 1000 with a non-null formatted address; anything else
        // leaves province, city and labels as they were.
        String address = rCode == 1000 && result != null && result.getRegeocodeAddress() != null ? result.getRegeocodeAddress().getFormatAddress() : null;
        if (rCode == 1000 && address != null) {
            {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                // The first successful lookup fills an empty province and starts the search; later
                // lookups only refresh region, labels and title.
                if (TextUtils.isEmpty(province)) {
                    province = regeocodeAddress.getProvince();
                    city = regeocodeAddress.getCity();
                    searchAddress(searchKeyword);
                }
                province = regeocodeAddress.getProvince();
                city = regeocodeAddress.getCity();
                tvCurrentCity.setText(StringUtil.subWithDots(city, 7));
                titleView.setText(province + city);
                // Builds the city picker on the first success; later calls return at its guard.
                initCityPicker();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mapView.onPause();
        // Stops location updates each time the screen is paused.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The location client is destroyed here as well, in case deactivate did not run before
        // destruction.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }


    /**
     * Animates the center pin from a point 125 dp above its current screen position, converted
     * back to map coordinates.
     */
    public void animateMarkerDrop() {
        if (centerMarker != null) {
            LatLng position = centerMarker.getPosition();

            Point startPoint = aMap.getProjection().toScreenLocation(position);

            int liftDp = 125;
            startPoint.y -= dpToPx(this, liftDp);

            LatLng startLatLng = aMap.getProjection().fromScreenLocation(startPoint);
            TranslateAnimation dropdown = new TranslateAnimation(startLatLng);
            dropdown.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float v) {
                    // For v up to 0.5 the value rises from 0 to 0.5, after that it falls back to 0
                    // at v=1; for example v=0.25 gives 0.375 and v=0.75 gives about 0.067.
                    double pos = v <= 0.5 ? (0.5 - 2.0 * (0.5 - v) * (0.5 - v)) : (0.5 - Math.sqrt((v - 0.5f) * (1.5f - v)));
                    return (float) pos;
                }
            });
            // The animation lasts 600 ms.
            dropdown.setDuration(600);
            centerMarker.setAnimation(dropdown);
            centerMarker.startAnimation();
        }
    }
}
