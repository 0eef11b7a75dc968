/*
 * Connects OrderDetailAct to its layout by finding each required view by id under a source view,
 * casting it to the field's type and storing it on the activity. Thirteen of those views also get
 * a click listener that calls an activity method. All views must already be in that tree when the
 * constructor runs, because any missing id throws at once rather than leaving a null field. Each
 * click-wired view is also kept in a field of this class so that unbind can remove its listener.
 * Unbind then clears both the activity's fields and these, and a binding can be unbound only once.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailAct_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Unbind sets this to null, and that null is how a second
     * unbind call is detected and rejected.
     */
    public OrderDetailAct target;
    /**
     * Views that have a click listener, kept only so unbind can detach it. For views such as the
     * follow, credential and copy ones, the activity has no field, so this is the only reference
     * kept to them.
     */
    public View carnumberView;
    public View rateView;
    public View htView;
    public View checkListView;
    public View xxbView;
    public View followView;
    public View credentialView;
    public View prePayView;
    public View oilFeeView;
    public View startAddressView;
    public View endAddressView;
    public View photoShipperView;
    public View copyView;

    /**
     * Searches from the window's decor view, the root of the whole window, so any id anywhere in
     * the activity's content can be found.
     */
    @UiThread
    public OrderDetailAct_ViewBinding(OrderDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
        this.target = target;

        // Reused for every lookup that also needs a click listener, so each wired view is found
        // only once.
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view is of another class. A layout without sb_info_more therefore
        // fails here at bind time instead of with a null pointer later.
        target.sbInfoMore = Utils.findRequiredViewAsType(source, R.id.sb_info_more, "field 'sbInfoMore'", SwitchButton.class);
        target.llInfoMore = Utils.findRequiredViewAsType(source, R.id.ll_info_more, "field 'llInfoMore'", LinearLayout.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        target.sbRecordMore = Utils.findRequiredViewAsType(source, R.id.sb_record_more, "field 'sbRecordMore'", SwitchButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
        target.rlLoadWeight = Utils.findRequiredViewAsType(source, R.id.rl_load_weight, "field 'rlLoadWeight'", RelativeLayout.class);
        target.tvLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_load_weight, "field 'tvLoadWeight'", TextView.class);
        target.rlUnloadWeight = Utils.findRequiredViewAsType(source, R.id.rl_unload_weight, "field 'rlUnloadWeight'", RelativeLayout.class);
        target.tvUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_unload_weight, "field 'tvUnLoadWeight'", TextView.class);
        target.rlPlanWeight = Utils.findRequiredViewAsType(source, R.id.rl_plan_weight, "field 'rlPlanWeight'", RelativeLayout.class);
        target.tvPlanWeight = Utils.findRequiredViewAsType(source, R.id.tv_plan_weight, "field 'tvPlanWeight'", TextView.class);
        target.rlLossAmount = Utils.findRequiredViewAsType(source, R.id.rl_lossAmount, "field 'rlLossAmount'", RelativeLayout.class);
        target.tvLossAmount = Utils.findRequiredViewAsType(source, R.id.tv_lossAmount, "field 'tvLossAmount'", TextView.class);
        target.tvRealPayPremium = Utils.findRequiredViewAsType(source, R.id.tv_realPayPremium, "field 'tvRealPayPremium'", TextView.class);
        target.tvTrueDispathLabel = Utils.findRequiredViewAsType(source, R.id.tv_trueDispath_label, "field 'tvTrueDispathLabel'", TextView.class);
        target.tvTrueDispath = Utils.findRequiredViewAsType(source, R.id.tv_trueDispath, "field 'tvTrueDispath'", TextView.class);
        target.tvTotalMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_money_label, "field 'tvTotalMoneyLabel'", TextView.class);
        target.tvTrueTotalFreightAndDispath = Utils.findRequiredViewAsType(source, R.id.tv_trueTotalFreightAndDispath, "field 'tvTrueTotalFreightAndDispath'", TextView.class);
        target.tvPreparePayTaxTotal = Utils.findRequiredViewAsType(source, R.id.tv_preparePayTaxTotal, "field 'tvPreparePayTaxTotal'", TextView.class);
        target.tvMerFinalPayment = Utils.findRequiredViewAsType(source, R.id.tv_merFinalPayment, "field 'tvMerFinalPayment'", TextView.class);
        target.tvPlatformFreightPre = Utils.findRequiredViewAsType(source, R.id.tv_platformFreightPre, "field 'tvPlatformFreightPre'", TextView.class);
        target.tvWillPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_will_pay_title, "field 'tvWillPayTitle'", TextView.class);
        target.tv_fwgsTag = Utils.findRequiredViewAsType(source, R.id.tv_fwgs_tag, "field 'tv_fwgsTag'", TextView.class);
        target.tvFwgs = Utils.findRequiredViewAsType(source, R.id.tv_fwgs, "field 'tvFwgs'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
        target.ivSosial = Utils.findRequiredViewAsType(source, R.id.iv_sosial, "field 'ivSosial'", ImageView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDrivername'", TextView.class);

        // The view is found untyped first and then cast, so the same View object both fills
        // tvCarnumber and receives the listener. The description names both the field and the
        // method, so a missing id reports which of the two bindings broke.
        view = Utils.findRequiredView(source, R.id.tv_carnumber, "field 'tvCarnumber' and method 'goShipInfo'");
        target.tvCarnumber = Utils.castView(view, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
        carnumberView = view;
        // DebouncingOnClickListener drops a click while another debounced click has been handled
        // and its re-enable, posted to the main thread, has not yet run. The flag is shared by all
        // such listeners. A fast double tap therefore opens the ship info once, and two wired
        // views tapped in the same moment run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShipInfo();
            }
        });

        target.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'tvMoneyLabel'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etLoadTime = Utils.findRequiredViewAsType(source, R.id.et_load_time, "field 'etLoadTime'", TextView.class);
        target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", TextView.class);
        target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tv_start_link, "field 'tvStartLink'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tv_end_link, "field 'tvEndLink'", TextView.class);
        target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);

        // The cast to Button makes the layout's btn_rate element a Button or subclass; any other
        // widget type fails the cast during binding.
        view = Utils.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'onRate'");
        target.btnRate = Utils.castView(view, R.id.btn_rate, "field 'btnRate'", Button.class);
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRate();
            }
        });

        target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        // The whole rl_ht row is the click target, and the RelativeLayout is also stored on the
        // activity so it can, for example, be shown or hidden.
        view = Utils.findRequiredView(source, R.id.rl_ht, "field 'rlHt' and method 'clickHt'");
        target.rlHt = Utils.castView(view, R.id.rl_ht, "field 'rlHt'", RelativeLayout.class);
        htView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHt();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_check_list, "field 'rlCheckList' and method 'clickCheckList'");
        target.rlCheckList = Utils.castView(view, R.id.rl_check_list, "field 'rlCheckList'", RelativeLayout.class);
        checkListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCheckList();
            }
        });

        // Plain field lookups resume here; these views get no listener and so need no entry in
        // this class.
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_xxb, "field 'rlXxb' and method 'clickXxb'");
        target.rlXxb = Utils.castView(view, R.id.rl_xxb, "field 'rlXxb'", RelativeLayout.class);
        xxbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickXxb();
            }
        });

        target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
        target.llConstract = Utils.findRequiredViewAsType(source, R.id.ll_constract, "field 'llConstract'", LinearLayout.class);

        // Method-only binding: no activity field is filled and the view's class is not checked, so
        // any View type with this id works.
        view = Utils.findRequiredView(source, R.id.tv_follow, "method 'clickFollow'");
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFollow();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_credential, "method 'clickCredential'");
        credentialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCredential();
            }
        });

        // The rl_pre row triggers onViewClickedPrePay; only its listener is bound, and no field on
        // the activity refers to it.
        view = Utils.findRequiredView(source, R.id.rl_pre, "method 'onViewClickedPrePay'");
        prePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedPrePay();
            }
        });

        // rl_platformFreightPre is the clickable row and is distinct from tv_platformFreightPre
        // bound earlier as text. Tapping the row calls clickOilFee, while the text view inside is
        // filled separately.
        view = Utils.findRequiredView(source, R.id.rl_platformFreightPre, "method 'clickOilFee'");
        oilFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOilFee();
            }
        });

        // The start and end address rows get separate handlers, clickStartAddress and
        // clickEndAddress. Their inner text views tvStartAddress and tvEndAddress were bound as
        // plain fields above.
        view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStartAddress();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEndAddress();
            }
        });

        // The rl_photo_shipper row calls goDriverInfo. The circular photo and driver name inside
        // it were bound earlier without listeners.
        view = Utils.findRequiredView(source, R.id.rl_photo_shipper, "method 'goDriverInfo'");
        photoShipperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDriverInfo();
            }
        });

        // Last listener; tv_copy calls copyOrderNum and has no activity field, so copyView is its
        // only reference.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNum'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyOrderNum();
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this one, so the listeners are
     * still removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailAct target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the activity's fields are touched, so even if a later step
        // fails, a repeated unbind is still rejected.
        this.target = null;

        // Nulling the activity's view fields drops its references to the old view tree, so any
        // later access fails fast with a null pointer instead of acting on detached views.
        target.sbInfoMore = null;
        target.llInfoMore = null;
        target.llRecord = null;
        target.sbRecordMore = null;
        target.recyclerView = null;
        target.errorLayout = null;
        target.rlLoadWeight = null;
        target.tvLoadWeight = null;
        target.rlUnloadWeight = null;
        target.tvUnLoadWeight = null;
        target.rlPlanWeight = null;
        target.tvPlanWeight = null;
        target.rlLossAmount = null;
        target.tvLossAmount = null;
        target.tvRealPayPremium = null;
        target.tvTrueDispathLabel = null;
        target.tvTrueDispath = null;
        target.tvTotalMoneyLabel = null;
        target.tvTrueTotalFreightAndDispath = null;
        target.tvPreparePayTaxTotal = null;
        target.tvMerFinalPayment = null;
        target.tvPlatformFreightPre = null;
        target.tvWillPayTitle = null;
        target.tv_fwgsTag = null;
        target.tvFwgs = null;
        target.tvRight = null;
        target.tvProcess = null;
        target.tvTrackNumber = null;
        target.ivSosial = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.ivPhoto = null;
        target.tvDrivername = null;
        target.tvCarnumber = null;
        target.tvMoneyLabel = null;
        target.tvMoney = null;
        target.etLoadTime = null;
        target.etGoods = null;
        target.etCarType = null;
        target.tvStartAddress = null;
        target.tvStartLink = null;
        target.tvEndAddress = null;
        target.tvEndLink = null;
        target.ivDangerous = null;
        target.tvRemark = null;
        target.btnRate = null;
        target.tvPublishType = null;
        target.tvPrice = null;
        target.rlHt = null;
        target.rlCheckList = null;
        target.tvMon = null;
        target.tvRule = null;
        target.rlXxb = null;
        target.mIvMark = null;
        target.llConstract = null;

        // Listeners are detached before the references are dropped, because each listener captures
        // the activity. No null check is needed here: the constructor throws whenever any of these
        // views is missing, so all thirteen are set whenever target was set.
        carnumberView.setOnClickListener(null);
        carnumberView = null;
        rateView.setOnClickListener(null);
        rateView = null;
        htView.setOnClickListener(null);
        htView = null;
        checkListView.setOnClickListener(null);
        checkListView = null;
        xxbView.setOnClickListener(null);
        xxbView = null;
        followView.setOnClickListener(null);
        followView = null;
        credentialView.setOnClickListener(null);
        credentialView = null;
        prePayView.setOnClickListener(null);
        prePayView = null;
        oilFeeView.setOnClickListener(null);
        oilFeeView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        photoShipperView.setOnClickListener(null);
        photoShipperView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
