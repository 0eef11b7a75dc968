/*
 * Binds the views of a ShipTradeUpdateAct screen into that activity's fields and sends clicks on
 * seven views to its handler methods through Butter Knife's lookup helpers. The two-argument
 * constructor resolves every view from one root in a single pass. The one-argument form uses the
 * window's decor view as that root. Compared with the publish binding, it also binds four radio
 * buttons, a state label, three image views, two more linear layouts and a stop button, and adds a
 * cancel click target. Each click target is kept in a field here so that unbind can detach it, and
 * unbind clears the activity reference, so it works only once.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * One instance per activity; build it after the layout is in place and call unbind once when the
 * views are no longer needed.
 */
public class ShipTradeUpdateAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind detects a repeated call by finding null
     * here.
     */
    public ShipTradeUpdateAct target;
    
    /**
     * Seven click targets held only for unbind, which calls setOnClickListener(null) on each;
     * pubView and cancelPubView have no matching activity field, so these are their only
     * references in the binding.
     */
    public View typeLayoutView;
    public View typeEditView;
    public View buildDateView;
    public View dateView;
    public View stopPubView;
    public View pubView;
    public View cancelPubView;
    
    /**
     * Uses the decor view as the search root, which holds the content only after setContentView;
     * constructing earlier makes the first required lookup throw.
     */
    @UiThread
    public ShipTradeUpdateAct_ViewBinding(ShipTradeUpdateAct target) {
        this(target, target.getWindow().getDecorView());
    }
    
    /**
     * All lookups are required ones, so every id below must exist under source with a compatible
     * type; otherwise the library throws IllegalStateException whose message quotes the
     * description string, and assignments already made to the activity remain in place.
     */
    @UiThread
    public ShipTradeUpdateAct_ViewBinding(final ShipTradeUpdateAct target, View source) {
        this.target = target;
        
        target.rg_shippub_type = Utils.findRequiredViewAsType(source, R.id.rg_shippub_type, "field 'rg_shippub_type'", RadioGroup.class);
        // The four radio buttons are bound individually as well as rg_shippub_type, so the
        // activity can address each one directly rather than only through the group.
        target.rb_shippub_type1 = Utils.findRequiredViewAsType(source, R.id.rb_shippub_type1, "field 'rb_shippub_type1'", RadioButton.class);
        target.rb_shippub_type2 = Utils.findRequiredViewAsType(source, R.id.rb_shippub_type2, "field 'rb_shippub_type2'", RadioButton.class);
        target.rb_shippub_type3 = Utils.findRequiredViewAsType(source, R.id.rb_shippub_type3, "field 'rb_shippub_type3'", RadioButton.class);
        target.rb_shippub_type4 = Utils.findRequiredViewAsType(source, R.id.rb_shippub_type4, "field 'rb_shippub_type4'", RadioButton.class);
        target.tv_shippub_state = Utils.findRequiredViewAsType(source, R.id.tv_shippub_state, "field 'tv_shippub_state'", TextView.class);
        target.tv_shippub_title = Utils.findRequiredViewAsType(source, R.id.tv_shippub_title, "field 'tv_shippub_title'", TextView.class);
        target.et_shippub_title = Utils.findRequiredViewAsType(source, R.id.et_shippub_title, "field 'et_shippub_title'", EditText.class);
        // Fetched as a plain View first and cast afterwards, so one lookup serves both the
        // LinearLayout field and the listener registration; the description names both, so a
        // failure message points at the field and the handler together.
        View view = Utils.findRequiredView(source, R.id.ll_shippub_type, "field 'll_shippub_type' and method 'onll_shippub_typeViewClicked'");
        target.ll_shippub_type = Utils.castView(view, R.id.ll_shippub_type, "field 'll_shippub_type'", LinearLayout.class);
        typeLayoutView = view;
        // Debouncing drops a second click that arrives before the first has been dispatched, so
        // onll_shippub_typeViewClicked runs once per double tap; the anonymous listener captures
        // target and keeps the activity reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_shippub_typeViewClicked();
            }
        });
        target.iv_shippub_type = Utils.findRequiredViewAsType(source, R.id.iv_shippub_type, "field 'iv_shippub_type'", ImageView.class);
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
        target.iv_shippub_date = Utils.findRequiredViewAsType(source, R.id.iv_shippub_date, "field 'iv_shippub_date'", ImageView.class);
        target.iv_shippub_builedate = Utils.findRequiredViewAsType(source, R.id.iv_shippub_builedate, "field 'iv_shippub_builedate'", ImageView.class);
        target.ll_shippub_btnpub = Utils.findRequiredViewAsType(source, R.id.ll_shippub_btnpub, "field 'll_shippub_btnpub'", LinearLayout.class);
        // The stop button is both an activity field and a click target, so it is cast to Button
        // for the field and also kept in stopPubView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_shippub_stoppub, "field 'btn_shippub_stoppub' and method 'onbtn_shippub_stoppubViewClicked'");
        target.btn_shippub_stoppub = Utils.castView(view, R.id.btn_shippub_stoppub, "field 'btn_shippub_stoppub'", Button.class);
        stopPubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtn_shippub_stoppubViewClicked();
            }
        });
        target.ll_shippub_pub = Utils.findRequiredViewAsType(source, R.id.ll_shippub_pub, "field 'll_shippub_pub'", LinearLayout.class);
        target.mTvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'mTvTitleInfo'", TextView.class);
        // btn_shippub_pub and btn_shippub_canclepub are bound for clicks only; the activity gets
        // no field for either, so it cannot reach them through this binding.
        view = Utils.findRequiredView(source, R.id.btn_shippub_pub, "method 'onbtn_shippub_pubViewClicked'");
        pubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtn_shippub_pubViewClicked();
            }
        });
        // The description names only the method, so a missing id reports the handler name rather
        // than a field.
        view = Utils.findRequiredView(source, R.id.btn_shippub_canclepub, "method 'onbtn_shippub_canclepubViewClicked'");
        cancelPubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtn_shippub_canclepubViewClicked();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the method clear this.target early while still nulling the activity's
        // fields below.
        ShipTradeUpdateAct target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling here, before any clearing, is what sends a second call into the exception branch
        // above.
        this.target = null;
        
        // Every activity field the constructor assigned is reset, including the radio buttons and
        // image views; activity code reading them after unbind sees null.
        target.rg_shippub_type = null;
        target.rb_shippub_type1 = null;
        target.rb_shippub_type2 = null;
        target.rb_shippub_type3 = null;
        target.rb_shippub_type4 = null;
        target.tv_shippub_state = null;
        target.tv_shippub_title = null;
        target.et_shippub_title = null;
        target.ll_shippub_type = null;
        target.iv_shippub_type = null;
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
        target.iv_shippub_date = null;
        target.iv_shippub_builedate = null;
        target.ll_shippub_btnpub = null;
        target.btn_shippub_stoppub = null;
        target.ll_shippub_pub = null;
        target.mTvTitleInfo = null;
        
        // Detaching each listener drops the anonymous objects that hold target; all seven fields
        // were set in the constructor, so none is null on the first unbind.
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        typeEditView.setOnClickListener(null);
        typeEditView = null;
        buildDateView.setOnClickListener(null);
        buildDateView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        stopPubView.setOnClickListener(null);
        stopPubView = null;
        pubView.setOnClickListener(null);
        pubView = null;
        // After this the binding holds no view and no activity, and it cannot bind again because
        // target stays null.
        cancelPubView.setOnClickListener(null);
        cancelPubView = null;
    }
}
