/*
 * Wires the views of a ShipTradePublishAct screen into that activity's fields and sends clicks on
 * five of them to its handler methods, using Butter Knife's lookup helpers. The two-argument
 * constructor does all the lookups in one pass against a root view. The one-argument form uses the
 * window's decor view as that root. Each clickable view is also kept in a field of this object so
 * that unbind can later detach its listener. Once unbind clears the activity reference, the
 * activity's view fields are null and a second unbind throws.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the bindings for one activity instance; create it after the layout is inflated and call
 * unbind exactly once when the views are no longer used.
 */
public class ShipTradePublishAct_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null after unbind; unbind treats null as its "already cleared"
     * marker.
     */
    public ShipTradePublishAct target;
    
    /**
     * Click targets kept only so unbind can remove their listeners; each is set once in the
     * two-argument constructor and nulled in unbind.
     */
    public View typeLayoutView;
    public View typeEditView;
    public View buildDateView;
    public View dateView;
    public View pubButtonView;
    
    /**
     * Resolves views from the decor view, so it must run after setContentView; called earlier, the
     * required lookups find nothing and throw.
     */
    @UiThread
    public ShipTradePublishAct_ViewBinding(ShipTradePublishAct target) {
        this(target, target.getWindow().getDecorView());
    }
    
    /**
     * Every lookup is a required one, so each id must exist under source with a compatible type;
     * otherwise the library throws IllegalStateException quoting the description string, and
     * fields assigned before that point stay set.
     */
    @UiThread
    public ShipTradePublishAct_ViewBinding(final ShipTradePublishAct target, View source) {
        this.target = target;
        
        target.rg_shippub_type = Utils.findRequiredViewAsType(source, R.id.rg_shippub_type, "field 'rg_shippub_type'", RadioGroup.class);
        target.tv_shippub_title = Utils.findRequiredViewAsType(source, R.id.tv_shippub_title, "field 'tv_shippub_title'", TextView.class);
        target.et_shippub_title = Utils.findRequiredViewAsType(source, R.id.et_shippub_title, "field 'et_shippub_title'", EditText.class);
        // Fetched as a plain View and cast afterwards, so one lookup serves both the LinearLayout
        // field and the listener; the description names both, so a failure message points at the
        // field and the handler together.
        View view = Utils.findRequiredView(source, R.id.ll_shippub_type, "field 'll_shippub_type' and method 'onll_shippub_typeViewClicked'");
        target.ll_shippub_type = Utils.castView(view, R.id.ll_shippub_type, "field 'll_shippub_type'", LinearLayout.class);
        typeLayoutView = view;
        // The debouncing listener drops a click that arrives while the previous one is still being
        // dispatched, so a double tap reaches onll_shippub_typeViewClicked once; the anonymous
        // class captures target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_shippub_typeViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_shippub_type, "field 'et_shippub_type' and method 'onet_shippub_typeViewClicked'");
        target.et_shippub_type = Utils.castView(view, R.id.et_shippub_type, "field 'et_shippub_type'", EditText.class);
        typeEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onet_shippub_typeViewClicked();
            }
        });
        target.et_shippub_weia = Utils.findRequiredViewAsType(source, R.id.et_shippub_weia, "field 'et_shippub_weia'", EditText.class);
        target.et_shippub_weib = Utils.findRequiredViewAsType(source, R.id.et_shippub_weib, "field 'et_shippub_weib'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_shippub_builedate, "field 'et_shippub_builedate' and method 'onet_shippub_builedateViewClicked'");
        target.et_shippub_builedate = Utils.castView(view, R.id.et_shippub_builedate, "field 'et_shippub_builedate'", EditText.class);
        buildDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onet_shippub_builedateViewClicked();
            }
        });
        target.et_shippub_price = Utils.findRequiredViewAsType(source, R.id.et_shippub_price, "field 'et_shippub_price'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_shippub_date, "field 'et_shippub_date' and method 'onet_shippub_dateViewClicked'");
        target.et_shippub_date = Utils.castView(view, R.id.et_shippub_date, "field 'et_shippub_date'", EditText.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onet_shippub_dateViewClicked();
            }
        });
        target.sb_shippub_more = Utils.findRequiredViewAsType(source, R.id.sb_shippub_more, "field 'sb_shippub_more'", SwitchButton.class);
        target.et_shippub_l = Utils.findRequiredViewAsType(source, R.id.et_shippub_l, "field 'et_shippub_l'", EditText.class);
        target.et_shippub_w = Utils.findRequiredViewAsType(source, R.id.et_shippub_w, "field 'et_shippub_w'", EditText.class);
        target.et_shippub_h = Utils.findRequiredViewAsType(source, R.id.et_shippub_h, "field 'et_shippub_h'", EditText.class);
        target.et_shippub_no = Utils.findRequiredViewAsType(source, R.id.et_shippub_no, "field 'et_shippub_no'", EditText.class);
        target.et_shippub_p = Utils.findRequiredViewAsType(source, R.id.et_shippub_p, "field 'et_shippub_p'", EditText.class);
        target.et_shippub_not = Utils.findRequiredViewAsType(source, R.id.et_shippub_not, "field 'et_shippub_not'", EditText.class);
        target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);
        target.rel_shippub_up = Utils.findRequiredViewAsType(source, R.id.rel_shippub_up, "field 'rel_shippub_up'", RelativeLayout.class);
        target.rel_shippub_add = Utils.findRequiredViewAsType(source, R.id.rel_shippub_add, "field 'rel_shippub_add'", RelativeLayout.class);
        target.ll_shippub_more = Utils.findRequiredViewAsType(source, R.id.ll_shippub_more, "field 'll_shippub_more'", LinearLayout.class);
        target.ll_shippub_info = Utils.findRequiredViewAsType(source, R.id.ll_shippub_info, "field 'll_shippub_info'", LinearLayout.class);
        target.ll_shippub_upload = Utils.findRequiredViewAsType(source, R.id.ll_shippub_upload, "field 'll_shippub_upload'", LinearLayout.class);
        target.ll_shippub_buildate = Utils.findRequiredViewAsType(source, R.id.ll_shippub_buildate, "field 'll_shippub_buildate'", LinearLayout.class);
        target.ll_shippub_chuanling = Utils.findRequiredViewAsType(source, R.id.ll_shippub_chuanling, "field 'll_shippub_chuanling'", LinearLayout.class);
        target.et_shippub_chuanling = Utils.findRequiredViewAsType(source, R.id.et_shippub_chuanling, "field 'et_shippub_chuanling'", EditText.class);
        target.mTvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'mTvTitleInfo'", TextView.class);
        // This button gets no activity field, only a click handler, so pubButtonView is the sole
        // reference to it here and unbind relies on it to clear the listener.
        view = Utils.findRequiredView(source, R.id.btn_shippub_pub, "method 'onbtn_shippub_pubViewClicked'");
        pubButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtn_shippub_pubViewClicked();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the clearing below still reaches the
        // activity while this object already counts as unbound.
        ShipTradePublishAct target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first is what makes a second unbind call land in the exception branch
        // above.
        this.target = null;
        
        // Activity code that reads any of these fields after unbind sees null, so view access must
        // stop before unbind is called.
        target.rg_shippub_type = null;
        target.tv_shippub_title = null;
        target.et_shippub_title = null;
        target.ll_shippub_type = null;
        target.et_shippub_type = null;
        target.et_shippub_weia = null;
        target.et_shippub_weib = null;
        target.et_shippub_builedate = null;
        target.et_shippub_price = null;
        target.et_shippub_date = null;
        target.sb_shippub_more = null;
        target.et_shippub_l = null;
        target.et_shippub_w = null;
        target.et_shippub_h = null;
        target.et_shippub_no = null;
        target.et_shippub_p = null;
        target.et_shippub_not = null;
        target.gv_images = null;
        target.rel_shippub_up = null;
        target.rel_shippub_add = null;
        target.ll_shippub_more = null;
        target.ll_shippub_info = null;
        target.ll_shippub_upload = null;
        target.ll_shippub_buildate = null;
        target.ll_shippub_chuanling = null;
        target.et_shippub_chuanling = null;
        target.mTvTitleInfo = null;
        
        // The listeners are the objects that capture target, so removing them ends each view's
        // link back to the activity; all five fields were set in the constructor, so none is null
        // on the first unbind.
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        typeEditView.setOnClickListener(null);
        typeEditView = null;
        buildDateView.setOnClickListener(null);
        buildDateView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        pubButtonView.setOnClickListener(null);
        pubButtonView = null;
    }
}
