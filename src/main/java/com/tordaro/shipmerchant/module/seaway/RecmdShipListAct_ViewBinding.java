/*
 * Binds the ship list screen's views into the activity's fields and routes clicks on four dropdown
 * controls to the activity's handler methods. Both constructors search one root view for each id,
 * store the match in the target's field, and attach a debouncing click listener where a handler
 * exists. The four view fields remember those clickable views so that unbind can later detach
 * their listeners. Unbind clears the target's fields and listeners, and it may run only once per
 * binding.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;

public class RecmdShipListAct_ViewBinding implements Unbinder {
    public RecmdShipListAct target;

    /**
     * Each of these four fields holds the view that carries a click listener, so unbind can detach
     * it; they are set in the two-argument constructor and nulled in unbind.
     */
    public View viewCarType;

    public View viewCurLocation;

    public View viewSortType;

    public View viewFilter;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be inflated when this runs, or every required lookup fails.
     */
    @UiThread
    public RecmdShipListAct_ViewBinding(RecmdShipListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has the wrong type, so binding
     * fails at once rather than leaving a null field. The quoted string names the field and method
     * in that error message.
     */
    @UiThread
    public RecmdShipListAct_ViewBinding(final RecmdShipListAct target, View source) {
        this.target = target;

        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_loadAddress, "field 'tvLoadAddress'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unloadAddress, "field 'tvUnloadAddress'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvMonthlyType = Utils.findRequiredViewAsType(source, R.id.tv_monthly_type, "field 'tvMonthlyType'", TextView.class);
        target.tvXjType = Utils.findRequiredViewAsType(source, R.id.tv_xj_type, "field 'tvXjType'", TextView.class);
        // The lookup uses the id R.id.iv_batch_type and casts the result to TextView.
        target.tvBatchType = Utils.findRequiredViewAsType(source, R.id.iv_batch_type, "field 'tvBatchType'", TextView.class);
        target.tvUnpublicType = Utils.findRequiredViewAsType(source, R.id.tv_unpublic_type, "field 'tvUnpublicType'", TextView.class);
        target.tvPublicType = Utils.findRequiredViewAsType(source, R.id.tv_public_type, "field 'tvPublicType'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        target.tvFreeDays = Utils.findRequiredViewAsType(source, R.id.tv_free_days, "field 'tvFreeDays'", TextView.class);
        target.tvShipType = Utils.findRequiredViewAsType(source, R.id.tv_ship_type, "field 'tvShipType'", TextView.class);
        target.tvPricer = Utils.findRequiredViewAsType(source, R.id.tv_pricer, "field 'tvPricer'", TextView.class);
        target.tvCanPrepay = Utils.findRequiredViewAsType(source, R.id.tv_can_prepay, "field 'tvCanPrepay'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        // Each of the four dropdowns follows the same steps: one lookup, a cast into the
        // activity's field, storing the raw view for unbind, and a listener. The local variable is
        // reused for each.
        View view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'tvCarType' and method 'onrl_car_typeViewClicked'");
        target.tvCarType = Utils.castView(view, R.id.rl_car_type, "field 'tvCarType'", HddDropDownLayout.class);
        viewCarType = view;
        // The anonymous listener captures the final target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked View to HddDropDownLayout before the handler
                // receives it, and throws if the view is some other type.
                target.onrl_car_typeViewClicked(Utils.castParam(v, "doClick", 0, "onrl_car_typeViewClicked", 0, HddDropDownLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cur_location, "field 'tvCurLocation' and method 'onrlCurLocationClicked'");
        target.tvCurLocation = Utils.castView(view, R.id.rl_cur_location, "field 'tvCurLocation'", HddDropDownLayout.class);
        viewCurLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrlCurLocationClicked(Utils.castParam(v, "doClick", 0, "onrlCurLocationClicked", 0, HddDropDownLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sort_type, "field 'tvSortType' and method 'onrlSorttypeViewClicked'");
        target.tvSortType = Utils.castView(view, R.id.rl_sort_type, "field 'tvSortType'", HddDropDownLayout.class);
        viewSortType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrlSorttypeViewClicked(Utils.castParam(v, "doClick", 0, "onrlSorttypeViewClicked", 0, HddDropDownLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onFilterViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", HddDropDownLayout.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterViewClicked(Utils.castParam(v, "doClick", 0, "onFilterViewClicked", 0, HddDropDownLayout.class));
            }
        });
        // The error layout is bound without a click listener, so it needs no entry among the view
        // fields.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so the fields can be cleared after this.target is
        // nulled. A second call finds null and throws.
        RecmdShipListAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as spent, even if a later step fails.
        this.target = null;

        target.tvStart = null;
        target.tvLoadAddress = null;
        target.tvEnd = null;
        target.tvUnloadAddress = null;
        target.tvSource = null;
        target.tvMonthlyType = null;
        target.tvXjType = null;
        target.tvBatchType = null;
        target.tvUnpublicType = null;
        target.tvPublicType = null;
        target.tvLoadTime = null;
        target.tvFreeDays = null;
        target.tvShipType = null;
        target.tvPricer = null;
        target.tvCanPrepay = null;
        target.tvWeight = null;
        target.tvCarType = null;
        target.tvCurLocation = null;
        target.tvSortType = null;
        target.tvFilter = null;
        target.errorLayout = null;

        // Removing each listener drops the captured reference to the activity. Each view field is
        // then nulled so the binding keeps no views either.
        viewCarType.setOnClickListener(null);
        viewCarType = null;
        viewCurLocation.setOnClickListener(null);
        viewCurLocation = null;
        viewSortType.setOnClickListener(null);
        viewSortType = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
