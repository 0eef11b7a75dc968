/*
 * Finds eight views of AddAddressAct by id under a root view and stores them in the activity's
 * fields. The constructor does this, and unbind clears the fields again. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

/**
 * ButterKnife binding for AddAddressAct's annotated fields (its clicks are wired in the activity).
 */
public class AddAddressAct_ViewBinding implements Unbinder {
    public AddAddressAct target;

    @UiThread
    public AddAddressAct_ViewBinding(AddAddressAct target) {
        // Searches the whole window, so the activity's layout must already be set, or the lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressAct_ViewBinding(AddAddressAct target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not the given class. The quoted
        // text names the field in that error.
        target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
        target.etAddressProvinceCityTown = Utils.findRequiredViewAsType(source, R.id.et_address_province_city_town, "field 'etAddressProvinceCityTown'", EditText.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llProvinceCity = Utils.findRequiredViewAsType(source, R.id.ll_province_city, "field 'llProvinceCity'", LinearLayout.class);
        target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
        target.tvAddressProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_address_province_city, "field 'tvAddressProvinceCity'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.llProvinceCityTown = Utils.findRequiredViewAsType(source, R.id.ll_province_city_town, "field 'llProvinceCityTown'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressAct target = this.target;
        // A second unbind throws instead of passing silently, so the binding is released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, which marks this binding as used.
        this.target = null;
        // The activity no longer holds the views, so code that reads these fields after unbind
        // sees null.
        target.etAddressName = null;
        target.etAddressProvinceCityTown = null;
        target.etAddressDetail = null;
        target.llProvinceCity = null;
        target.etLinkman = null;
        target.tvAddressProvinceCity = null;
        target.etMobile = null;
        target.llProvinceCityTown = null;
    }
}
