/*
 * Binds ComplaintAct's views by id into its fields and sends taps on the submit button to
 * clickMapAddress through a debouncing listener. unbind clears all of this. The one-argument
 * constructor searches from the activity's decor view, and unbind may run only once.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class ComplaintAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public ComplaintAct target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View complaintPubView;

    @UiThread
    public ComplaintAct_ViewBinding(ComplaintAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintAct_ViewBinding(final ComplaintAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type,
        // and the error message names the field.
        target.rg_complaint_type = Utils.findRequiredViewAsType(source, R.id.rg_complaint_type, "field 'rg_complaint_type'", RadioGroup.class);
        target.rb_complaint_type1 = Utils.findRequiredViewAsType(source, R.id.rb_complaint_type1, "field 'rb_complaint_type1'", RadioButton.class);
        target.rb_complaint_type2 = Utils.findRequiredViewAsType(source, R.id.rb_complaint_type2, "field 'rb_complaint_type2'", RadioButton.class);
        target.rb_complaint_type3 = Utils.findRequiredViewAsType(source, R.id.rb_complaint_type3, "field 'rb_complaint_type3'", RadioButton.class);
        target.et_complaint_not = Utils.findRequiredViewAsType(source, R.id.et_complaint_not, "field 'et_complaint_not'", EditText.class);
        target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);

        complaintPubView = Utils.findRequiredView(source, R.id.btn_complaint_pub, "field 'btn_complaint_pub' and method 'clickMapAddress'");
        target.btn_complaint_pub = Utils.castView(complaintPubView, R.id.btn_complaint_pub, "field 'btn_complaint_pub'", Button.class);

        // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
        // submissions.
        complaintPubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMapAddress(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintAct target = this.target;
        if (target == null) {
            // A second unbind finds the target already null and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rg_complaint_type = null;
            target.rb_complaint_type1 = null;
            target.rb_complaint_type2 = null;
            target.rb_complaint_type3 = null;
            target.et_complaint_not = null;
            target.gv_images = null;
            target.btn_complaint_pub = null;
            // Removing the listener stops the button from holding a reference to the activity
            // through it.
            complaintPubView.setOnClickListener(null);
            complaintPubView = null;
        }
    }
}
