/*
 * Screen for adding or editing a merchant address. initAdditional turns on edit mode when an
 * Address arrives in the "address" extra. initToolbar wires the save button, field watchers and
 * the location-tag click, then calls refreshViews. Tapping the tag checks location services and
 * permission. LocationPermissionCallback then opens AddAddressMapAct with request code 100, and
 * onActivityResult merges the picked AddressResult into address. submitAddress validates the form,
 * writes the trimmed values into address and posts them to ApiUrls.merMerchantAddressUrl. On
 * success it returns RESULT_OK and finishes.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.XXPermissions;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.entity.AddressResult;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.RegularExpression;

import api.ApiUrls;

import app.store.RegionRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

import permission.ui.PermissionRequestCallback;

/**
 * 添加地址
 */

public class AddAddressAct extends BaseActivity {

    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.et_address_province_city_town)
    EditText etAddressProvinceCityTown;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_province_city)
    LinearLayout llProvinceCity;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.tv_address_province_city)
    TextView tvAddressProvinceCity;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_province_city_town)
    LinearLayout llProvinceCityTown;

    /**
     * Stays true unless an address is passed in; refreshViews uses it to choose between the add
     * and edit layouts.
     */
    public boolean addMode = true;
    /**
     * getTitleText returns this value, so the title depends on initAdditional having run first.
     */
    public String title = "新增地址";

    public OptionsPickerView<String> pickerView;
    /**
     * These two fields mirror the contact and phone fields through their text watchers.
     * refreshViews writes them back after it rewrites the form.
     */
    public String mobileNumber;
    public String contactName;

    /**
     * Null until an Address comes in the extra or from the map result; most methods return early
     * while it is null.
     */
    public Address address;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_address;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Edit mode needs both the key and a non-null deserialized Address; otherwise the screen
        // stays in add mode.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("address")) {
            address = (Address) getIntent().getExtras().getSerializable("address");
            if (address != null) {
                contactName = address.getContact();
                mobileNumber = address.getPhone();
                title = "修改地址";
                addMode = false;
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        //保存
        RxView.clicks(findViewById(R.id.btn_save))
                .subscribe(clickEvent -> onSaveClick(clickEvent));
        etLinkman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps contactName current; when refreshViews writes the same value back, this
                // watcher runs again with no net change.
                contactName = s.toString();
            }
        });

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mobileNumber = s.toString();
            }
        });
        // In add mode with no extra, address is null, so refreshViews returns at once and the form
        // stays empty.
        setupLocationTagListener();
        refreshViews();
    }

    private void setupLocationTagListener() {
        RxView.clicks(findViewById(R.id.et_name_tag))
                .subscribe(this::requestLocationPermission);
    }

    /**
     * 提交地址信息
     */
    public final void submitAddress() {

        // The checks run in order, and the first failure shows a toast and returns before any
        // request is sent.
        HashMap<String, String> addParams = new HashMap<>();

        if (TextUtils.isEmpty(etLinkman.getText().toString().trim())) {
            showToast("请输入联系人名称");
            return;
        }
        String tel = etMobile.getText().toString().trim();
        // Anything shorter than 7 characters is rejected before the format check, so "12345" gets
        // the "请输入正确的联系人号码" message.
        if (TextUtils.isEmpty(tel) || tel.length() < 7) {
            showToast("请输入正确的联系人号码");
            return;
        }

        //判断联系人号码格式
        if (!RegularExpression.isTelephone(tel) && !RegularExpression.isPhoneNumber(tel)) {
            showToast("联系人号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(etAddressName.getText().toString().trim())) {
            // The message depends on the case. A manual-position address with no province asks for
            // a name; every other case asks the user to search.
            if (address != null && TextUtils.isEmpty(address.getProvince()) && address.getPositionType().equals(Address.POSITION_TYPE_MANUAL)) {
                showToast("请输入地址名称");
            } else {
                showToast("请搜索地址");
            }
            return;
        }
        // With a name typed but no address picked, submission still stops here.
        if (address == null) {
            showToast("请搜索地址");
            return;
        }
        // Writes the trimmed values into address so the getters below read what the user entered.
        address.setContact(etLinkman.getText().toString().trim());
        address.setPhone(etMobile.getText().toString().trim());
        address.setName(etAddressName.getText().toString().trim());

        // Sent only when non-empty. A new Address created in onActivityResult never has one, while
        // an address passed in the extra keeps its own.
        if (!TextUtils.isEmpty(address.getAddressId())) {
            addParams.put("addressId", address.getAddressId());
        }

        addParams.put("address", address.getName());
        // The submitted detail address is the rebuilt region-plus-address string, not the raw
        // address field.
        addParams.put("detailAddress", address.getFullAddress());
        addParams.put("contact", address.getContact());
        addParams.put("tel", address.getPhone());
        addParams.put("province", address.getProvince());
        addParams.put("city", address.getCity());
        addParams.put("county", address.getCounty());
        // The coordinates are sent as decimal strings; if they were never set they are 0.0.
        addParams.put("longitude", String.valueOf(address.getLongitude()));
        addParams.put("latitude", String.valueOf(address.getLatitude()));
        addParams.put("positionType",address.getPositionType());

        // CommonParams.addCommonParams merges the shared request parameters into the form fields
        // before the POST.
        OkHttpUtils
                .post()
                .url(ApiUrls.merMerchantAddressUrl)
                .params(CommonParams.addCommonParams(addParams))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(AddAddressAct.this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The body is read only when isSecretOk() is false. State "1" shows the
                        // server info, sets RESULT_OK and closes the screen; any other state shows
                        // the info and keeps the form open.
                        if (!response.isSecretOk()) {
                            final Commonbase body = response.getData();
                            if ("1".equals(body.getState())) {
                                showToast(body.getInfo());
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(body.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception ex, int id) {
                        // A transport failure only shows a toast; the form and address stay as
                        // they were.
                        showToast("保存失败,请检查网络后重试");
                    }
                });
    }

    /**
     * 保存按钮点击
     */
    public final void onSaveClick(Unit clickEvent) throws Throwable {
        // Save clicks go through RxView, and any validation failure inside submitAddress ends in a
        // toast rather than an exception.
        submitAddress();
    }

    public final void requestLocationPermission(Unit clickEvent) throws Throwable {
        // With location services on, coarse and fine permissions are requested and
        // LocationPermissionCallback handles the outcome. With them off, a dialog offers to open
        // the system location settings.
        if (SystemIntentUtils.isLocationEnabled(context)) {
            XXPermissions.with(context)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .interceptor(new PermissionRequestCallback())
                    .request(new LocationPermissionCallback(this));


        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("新增地址需要开启Gps定位服务")
                    .setPositiveButton("开启", (dialog, which) -> {
                        SystemIntentUtils.openLocationSettings(context);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                    }).create();
            alertDialog.show();
            // The colours are set after show(), because AlertDialog creates its buttons only once
            // the dialog is shown.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xff00a3ff);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xffff004f);
        }
    }

    /**
     * Lists the counties that RegionRepository holds under the address's province and city; the
     * chosen name becomes the county.
     */
    public final void openRegionPicker() {
        if (address == null) {
            return;
        }
        List<Region> parent = RegionRepository.getInstance(context)
                .getChildrenByNameAndParent(address.getProvince(), address.getCity());
        // No region data for this province/city means no picker is shown.
        if (parent == null) {
            return;
        }
        List<String> names = new ArrayList<String>();
        for (Region k : parent) {
            names.add(k.getName());
        }
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//点击确定

                // With one column only options1 matters; it indexes names in the same order as the
                // repository list.
                address.setCounty(names.get(options1));
                refreshViews();
            }
        })

                .setItemVisibleCount(9)
                .setCyclic(false, false, false)
                .isRestoreItem(true)
                .build();

        pickerView.setPicker(names);
        pickerView.show();
    }

    /**
     * An auto-located address gets a disabled name field with a grey background. Any other type,
     * including manual, leaves it editable with no background.
     */
    public final void updatePositionTypeUi(@Address.PositionTypeValue String type) {
        if (type.equals(Address.POSITION_TYPE_AUTO)) {
            etAddressName.setEnabled(false);
            etAddressName.setBackgroundResource(R.drawable.bg_light_gray_corner);
        } else {
            etAddressName.setEnabled(true);
            etAddressName.setBackground(null);
        }
    }

    /**
     * Returns true only when county exactly equals the name of one of the children for
     * province/city. For example, county "X" is valid only if a child named "X" exists; with no
     * region data it returns false.
     */
    public final boolean isRegionValid(String county, String province, String city) {
        List<Region> parent = RegionRepository.getInstance(context)
                .getChildrenByNameAndParent(province, city);
        boolean valid = false;
        if (parent == null) {
            return false;
        }
        for (Region r : parent) {
            if (r.getName().equals(county)) {
                valid = true;
                break;
            }
        }
        return valid;
    }

    /**
     * Fills the form from address and chooses the region display. In add mode with auto position,
     * the county is shown if valid; otherwise a toast appears when a county was given. In add mode
     * with manual position, an invalid county swaps in a row with a clickable prompt that opens
     * the picker. In edit mode, an invalid county triggers a toast and shows the raw address
     * instead of the full one.
     */
    public final void refreshViews() {
        if (address == null) {
            return;
        }
        etLinkman.setText(contactName);
        etMobile.setText(mobileNumber);
        updatePositionTypeUi(address.getPositionType());
        etAddressName.setText(address.getName());
        etAddressDetail.setText(address.getFullAddress());
        // Built as "province/city", for example "P/C", and extended to "P/C/X" when county X is
        // valid.
        String provinceCity = address.getProvince() + "/" + address.getCity();
        boolean isRegionValid = isRegionValid(address.getCounty(), address.getProvince(), address.getCity());
        if (addMode) {
            if (address.getPositionType().equals(Address.POSITION_TYPE_AUTO)) {
                if (isRegionValid) {
                    provinceCity = provinceCity + "/" + address.getCounty();
                } else {
                    if (!TextUtils.isEmpty(address.getCounty())) {
                        showToast("原区县\"" + address.getCounty() + "\"已失效,请联系客服更新该地址区县信息");
                    }
                }
                etAddressProvinceCityTown.setText(provinceCity);
            } else {
                if (isRegionValid) {
                    String content = provinceCity + "/" + address.getCounty();
                    etAddressProvinceCityTown.setText(content);
                    llProvinceCity.setVisibility(View.GONE);
                    llProvinceCityTown.setVisibility(View.VISIBLE);
                } else {
                    llProvinceCity.setVisibility(View.VISIBLE);
                    llProvinceCityTown.setVisibility(View.GONE);
                    String prePart = provinceCity + "/";
                    String content = prePart + "请选择地区";
                    SpannableString ss = new SpannableString(content);
                    // The span starts at prePart's length, so with "P/C/" (length 4) only the
                    // trailing prompt text is coloured and clickable.
                    ss.setSpan(new ForegroundColorSpan(0xff00008b), prePart.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openRegionPicker();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The colour and underline are set after super so they override the
                            // default link style.
                            super.updateDrawState(ds);
                            ds.setColor(0xff00008b);
                            ds.setUnderlineText(false);
                        }
                    }, prePart.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan.
                    tvAddressProvinceCity.setMovementMethod(LinkMovementMethod.getInstance());
                    tvAddressProvinceCity.setText(ss);
                }
            }
        } else {
            if (isRegionValid) {
                provinceCity = provinceCity + "/" + address.getCounty();
            } else {
                if (!TextUtils.isEmpty(address.getCounty())) {
                    showToast("原区县\"" + address.getCounty() + "\"已失效,请重新搜索并选择地址");
                }
                etAddressDetail.setText(address.address);
            }
            etAddressProvinceCityTown.setText(provinceCity);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the one LocationPermissionCallback uses to open
        // AddAddressMapAct.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Bundle result = data.getBundleExtra("result");
            if (result == null) {
                return;
            }
            String positionType = result.getString("positionType");
            AddressResult newAddress = (AddressResult) result.getSerializable("address");
            if (newAddress == null) {
                return;
            }
            // An existing address keeps its addressId and contact fields, and only the location
            // fields and position type are overwritten. Otherwise a new Address is created.
            if (address == null) {
                address = new Address();
            }
            address.setName(newAddress.getShortAddress());
            address.setProvince(newAddress.getProvince());
            address.setCity(newAddress.getCity());
            address.setCounty(newAddress.getCounty());
            address.setAddress(newAddress.getDetailAddress());
            address.setLongitude(newAddress.getLongitude());
            address.setLatitude(newAddress.getLatitude());
            address.setPositionType(positionType);
            refreshViews();
        }
        // Runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
