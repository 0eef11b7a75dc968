/*
 * Connects MyFragment's profile-screen widgets to the inflated root. Each view is looked up by id
 * and may be stored in a fragment field. Clickable views also get a debouncing listener that
 * forwards to a named fragment method. Each clickable view is also kept in a field of this
 * binding, so unbind can detach its listener. unbind nulls the fragment's fields, then clears the
 * listeners, and it can succeed only once.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is the "already cleared"
     * marker.
     */
    public MyFragment target;

    /**
     * These fields hold only the views that got click listeners. Six of them (qrcode, handle
     * things, share, service center and the last two) have no field on the fragment, so this
     * binding is their only reference.
     */
    public View tvTagView;
    public View rlHelpView;
    public View rlSettingView;
    public View rlAuthInfoView;
    public View rlWalletView;
    public View rlDataManagerView;
    public View rlMessageView;
    public View rlIntegralView;
    public View rlDriverView;
    public View rlTradeView;
    public View qrcodeView;
    public View rlHandleThingsView;
    public View rlShreView;
    public View rlServiceCenterView;
    public View rlWechatAccountView;
    public View rlWxGuideView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // A single local is reused for every clickable lookup. Each value is copied into its own
        // field before the next reassignment, because the listeners never read this local.
        View view;
        // findRequiredView is followed by castView, instead of a single typed lookup, because the
        // same View object serves both as the typed fragment field and as the listener host saved
        // in tvTagView.
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'ontv_tagViewClicked'");
        target.tv_tag = Utils.castView(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        tvTagView = view;
        // DebouncingOnClickListener ignores a click that comes while an earlier click is still
        // pending, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ontv_tagViewClicked();
            }
        });
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Plain lookups like this one only fill a fragment field. No listener is attached, so
        // unbind just nulls the field.
        target.rlUserCenter = Utils.findRequiredViewAsType(source, R.id.rl_user_center, "field 'rlUserCenter'", RelativeLayout.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onrl_helpViewClicked'");
        target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        rlHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_helpViewClicked();
            }
        });
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvWechatNick = Utils.findRequiredViewAsType(source, R.id.tv_wechat_nick, "field 'tvWechatNick'", TextView.class);
        target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onrl_settingViewClicked'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_settingViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_auth_info, "field 'rlAuthInfo' and method 'onrl_auth_infoViewClicked'");
        target.rlAuthInfo = Utils.castView(view, R.id.rl_auth_info, "field 'rlAuthInfo'", RelativeLayout.class);
        rlAuthInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_auth_infoViewClicked();
            }
        });
        // The pull-to-refresh container is bound without a click handler; MyFragment drives it
        // itself.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onrl_walletViewClicked'");
        target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        rlWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_walletViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_data_manager, "field 'rlDataManager' and method 'onrl_data_managerViewClicked'");
        target.rlDataManager = Utils.castView(view, R.id.rl_data_manager, "field 'rlDataManager'", RelativeLayout.class);
        rlDataManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_data_managerViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onrl_messageViewClicked'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_messageViewClicked();
            }
        });
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
        target.tvUnreadService = Utils.findRequiredViewAsType(source, R.id.tv_unread_service, "field 'tvUnreadService'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onrl_integralViewClicked'");
        target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
        rlIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_integralViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_driver, "field 'rlDriver' and method 'onrl_driverViewClicked'");
        target.rlDriver = Utils.castView(view, R.id.rl_driver, "field 'rlDriver'", RelativeLayout.class);
        rlDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_driverViewClicked();
            }
        });
        // Here the fragment field is rl_trade while the binding field is rlTradeView; both refer
        // to the same view.
        view = Utils.findRequiredView(source, R.id.rl_trade, "field 'rl_trade' and method 'onrl_tradeViewClicked'");
        target.rl_trade = Utils.castView(view, R.id.rl_trade, "field 'rl_trade'", RelativeLayout.class);
        rlTradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_tradeViewClicked();
            }
        });
        target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
        // A click-only view: its description names just the method, no fragment field is set, and
        // the view lives only in qrcodeView.
        view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onll_qrcodeViewClicked'");
        qrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onll_qrcodeViewClicked();
            }
        });
        // Same click-only pattern as the qrcode view.
        view = Utils.findRequiredView(source, R.id.rl_handle_things, "method 'onrl_handle_thingsViewClicked'");
        rlHandleThingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_handle_thingsViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shre, "method 'onrl_shreViewClicked'");
        rlShreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_shreViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_center, "method 'onrl_service_centerViewClicked'");
        rlServiceCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onrl_service_centerViewClicked();
            }
        });
        // The last two click-only views forward to onWechatAccountClicked and
        // onWechatGuideClicked; their method names do not follow the on<id>ViewClicked pattern.
        view = Utils.findRequiredView(source, R.id.rl_wechat_account, "method 'onWechatAccountClicked'");
        rlWechatAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWechatAccountClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wx_guide, "method 'onWechatGuideClicked'");
        rlWxGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWechatGuideClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the field is nulled, so clearing can continue
        // while a repeated call still sees null.
        MyFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding on to views of a layout that is
        // being torn down.
        target.ivPhoto = null;
        target.tvName = null;
        target.tv_tag = null;
        target.tvCompany = null;
        target.tvMoney = null;
        target.rlUserCenter = null;
        target.tvHelp = null;
        target.rlHelp = null;
        target.tvShare = null;
        target.tvWechatNick = null;
        target.rlLink = null;
        target.tvSetting = null;
        target.rlSetting = null;
        target.rlAuthInfo = null;
        target.refreshLayout = null;
        target.rlWallet = null;
        target.rlDataManager = null;
        target.rlMessage = null;
        target.tvRed = null;
        target.tvUnreadService = null;
        target.tvIntegral = null;
        target.rlIntegral = null;
        target.rlDriver = null;
        target.rl_trade = null;
        target.mTvWallet = null;

        // Each listener is removed before its view field is nulled; reversing the order would call
        // setOnClickListener on null. The click-only views are reachable only through these
        // fields, so this is the only place their listeners can be detached.
        tvTagView.setOnClickListener(null);
        tvTagView = null;
        rlHelpView.setOnClickListener(null);
        rlHelpView = null;
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        rlAuthInfoView.setOnClickListener(null);
        rlAuthInfoView = null;
        rlWalletView.setOnClickListener(null);
        rlWalletView = null;
        rlDataManagerView.setOnClickListener(null);
        rlDataManagerView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        rlIntegralView.setOnClickListener(null);
        rlIntegralView = null;
        rlDriverView.setOnClickListener(null);
        rlDriverView = null;
        rlTradeView.setOnClickListener(null);
        rlTradeView = null;
        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
        rlHandleThingsView.setOnClickListener(null);
        rlHandleThingsView = null;
        rlShreView.setOnClickListener(null);
        rlShreView = null;
        rlServiceCenterView.setOnClickListener(null);
        rlServiceCenterView = null;
        rlWechatAccountView.setOnClickListener(null);
        rlWechatAccountView = null;
        rlWxGuideView.setOnClickListener(null);
        rlWxGuideView = null;
    }
}
