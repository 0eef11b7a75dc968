/*
 * Connects GoodsSourceViewHolder fields to the views of one row. The constructor looks up each id
 * inside the given source view and writes the result straight into the holder's public fields.
 * Later, unbind clears those fields and its own reference to the holder. It is created by the
 * holder's ButterKnife.bind call, so binding finishes before the holder's constructor returns.
 * unbind may be called only once.
 */
package com.tordaro.shipmerchant.common.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsSourceViewHolder_ViewBinding implements Unbinder {
    /**
     * This field is null after unbind, and that null is how a second unbind is detected.
     */
    public GoodsSourceViewHolder target;

    @UiThread
    public GoodsSourceViewHolder_ViewBinding(GoodsSourceViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only within source and throws if the id is absent or the view is
        // not of the given class. The quoted field name goes into that error message. A throw
        // partway through leaves the fields assigned before it still set.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.ivBatchType = Utils.findRequiredViewAsType(source, R.id.iv_batch_type, "field 'ivBatchType'", TextView.class);
        target.tvMonthlyType = Utils.findRequiredViewAsType(source, R.id.tv_monthly_type, "field 'tvMonthlyType'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.tvShipType = Utils.findRequiredViewAsType(source, R.id.tv_ship_type, "field 'tvShipType'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_loadAddress, "field 'tvLoadAddress'", TextView.class);
        target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unloadAddress, "field 'tvUnloadAddress'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
        target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied into a local so the holder's fields can still be cleared after
        // the shared field is set to null.
        GoodsSourceViewHolder target = this.target;
        // A second call finds target null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view reference means the holder no longer keeps the row's views reachable
        // through these fields.
        target.tvStart = null;
        target.tvEnd = null;
        target.tvLoadTime = null;
        target.tvWeight = null;
        target.ivBatchType = null;
        target.tvMonthlyType = null;
        target.tvSort = null;
        target.tvShipType = null;
        target.tvHeight = null;
        target.tvLoadAddress = null;
        target.tvUnloadAddress = null;
        target.ivLogo = null;
        target.tvMerchant = null;
        target.ivCall = null;
    }
}
