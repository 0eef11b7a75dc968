/*
 * Binds the views of a home page fragment's layout to the fragment's fields, and wires clicks on
 * several of those views to the fragment's handler methods. The constructor looks up each id under
 * a root view, casts it, stores it on the fragment and, for clickable ones, attaches a debouncing
 * listener that forwards to a handler. Views that only need a click handler are kept in this
 * binding's own fields. unbind reverses all of this and may run only once per binding.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.main.others.VerticalBannerView;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.AutoScrollListView;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks the binding as already
     * cleared.
     */
    public HomePageFragment target;

    /**
     * Kept so unbind can detach this view's listener; the view fields below serve the same purpose
     * for the other clickable views.
     */
    public View viewRlCurLocation;

    public View viewRlWeightType;

    public View viewRlJcqType;

    public View viewImgvService;

    public View viewDele;

    public View viewLlHomeOrderMore;

    public View viewLlHomeOrder;

    public View viewImgvRight;

    public View viewRuleTv;

    /**
     * Runs on the UI thread; source is the root view the ids are searched under. Any id missing
     * from the layout, or bound to a view of the wrong class, makes the lookup throw, and the
     * quoted description appears in that error.
     */
    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves as both the fragment field and the click source, so the same view
        // instance is stored and listened to.
        view = Utils.findRequiredView(source, R.id.rl_cur_location, "field 'tvCurLocation' and method 'onrlCurLocationClicked'");
        target.tvCurLocation = Utils.castView(view, R.id.rl_cur_location, "field 'tvCurLocation'", HddDropDownLayout.class);
        viewRlCurLocation = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before calling doClick,
        // which guards handlers that open pages from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only this handler and click receive the clicked view; the other handlers take no
                // arguments.
                target.onrlCurLocationClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weight_type, "field 'tvWeightType' and method 'onrl_car_typeViewClicked'");
        target.tvWeightType = Utils.castView(view, R.id.rl_weight_type, "field 'tvWeightType'", HddDropDownLayout.class);
        viewRlWeightType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_car_typeViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jcq_type, "field 'tvJcqType' and method 'onrlSorttypeViewClicked'");
        target.tvJcqType = Utils.castView(view, R.id.rl_jcq_type, "field 'tvJcqType'", HddDropDownLayout.class);
        viewRlJcqType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrlSorttypeViewClicked();
            }
        });
        // These views have no click binding, so lookup and cast are done in one call and nothing
        // is kept in this binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.gvFunc = Utils.findRequiredViewAsType(source, R.id.gv_func, "field 'gvFunc'", GridView.class);
        target.banner01 = Utils.findRequiredViewAsType(source, R.id.banner_01, "field 'banner01'", VerticalBannerView.class);
        target.btnLookDetail = Utils.findRequiredViewAsType(source, R.id.btn_look_detail, "field 'btnLookDetail'", Button.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", AutoScrollListView.class);
        target.ruleLayout = Utils.findRequiredViewAsType(source, R.id.rule_layout, "field 'ruleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.dele_view, "field 'deleView' and method 'dele'");
        target.deleView = Utils.castView(view, R.id.dele_view, "field 'deleView'", RelativeLayout.class);
        viewDele = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dele();
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_tv, "field 'ruleTv' and method 'go2RulePage'");
        target.ruleTv = Utils.castView(view, R.id.rule_tv, "field 'ruleTv'", TextView.class);
        viewRuleTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.go2RulePage();
            }
        });
        target.unreadService = Utils.findRequiredViewAsType(source, R.id.unread_service, "field 'unreadService'", TextView.class);
        target.unreadMsg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unreadMsg'", TextView.class);
        // This view is bound only for its click handler; the fragment has no field for it, so the
        // reference lives only here.
        view = Utils.findRequiredView(source, R.id.ll_home_order_more, "method 'onll_home_order_moreViewClicked'");
        viewLlHomeOrderMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_home_order_moreViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_order, "method 'onll_home_orderViewClicked'");
        viewLlHomeOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_home_orderViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgv_service, "method 'onimgv_serviceViewClicked'");
        viewImgvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onimgv_serviceViewClicked();
            }
        });
        // The fragment's click method receives the tapped view as its argument.
        view = Utils.findRequiredView(source, R.id.imgv_right, "method 'click'");
        viewImgvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fragment's fields are
        // reset.
        HomePageFragment target = this.target;
        // A second unbind call fails here instead of clearing fields that were already reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every view field the constructor assigned, so the fragment holds no view
        // references after unbinding.
        target.tvCurLocation = null;
        target.tvWeightType = null;
        target.tvJcqType = null;
        target.toolbar = null;
        target.listView = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        target.mBanner = null;
        target.gvFunc = null;
        target.banner01 = null;
        target.btnLookDetail = null;
        target.list_view = null;
        target.ruleLayout = null;
        target.deleView = null;
        target.ruleTv = null;
        target.unreadService = null;
        target.unreadMsg = null;

        // Each anonymous listener captured the constructor's final target parameter, not
        // this.target. Removing the listener from the view is what breaks the view's link back to
        // the fragment, and it must happen before the view reference is dropped.
        viewRlCurLocation.setOnClickListener(null);
        viewRlCurLocation = null;
        viewRlWeightType.setOnClickListener(null);
        viewRlWeightType = null;
        viewRlJcqType.setOnClickListener(null);
        viewRlJcqType = null;
        viewDele.setOnClickListener(null);
        viewDele = null;
        viewRuleTv.setOnClickListener(null);
        viewRuleTv = null;
        viewLlHomeOrderMore.setOnClickListener(null);
        viewLlHomeOrderMore = null;
        viewLlHomeOrder.setOnClickListener(null);
        viewLlHomeOrder = null;
        viewImgvService.setOnClickListener(null);
        viewImgvService = null;
        viewImgvRight.setOnClickListener(null);
        viewImgvRight = null;
    }
}
