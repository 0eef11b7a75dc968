/*
 * Shows whether the merchant's WeChat account is bound and whether it follows the service account,
 * and reacts to taps on those two rows. The shared wechatInfo field is first filled from the local
 * user database and later replaced by the server copy each time loadMerchantInfo succeeds, after
 * which showBindStatus redraws both labels. The refresh gesture, the confirm action and the WeChat
 * auth result all funnel into loadMerchantInfo. An unbound account starts
 * WeChatAuth.sendAuthRequest, and the resulting code comes back later as a WX_CODE BaseEvent on
 * the main thread, where it is sent to the server for subscription status.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.wechat.WeChatAuth;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.SubscribeStatus;
import com.tordaro.shipmerchant.module.user.entity.WechatInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.DialogCallback;

public class WechatStatusAct extends BaseActivity {

    @BindView(R.id.tv_wechat_bind)
    TextView tvWechatBind;
    @BindView(R.id.tv_wechat_subcribe)
    TextView tvWechatSubcribe;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read by every click handler and by showBindStatus, which dereferences it without a null
     * check, so it must be set before initToolbar calls showBindStatus.
     */
    public WechatInfo wechatInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_wechat_status;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Cached copy shown until the first successful server load replaces it.
        wechatInfo = MvpApp.userDatabase.getWechatInfo();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // Draws the labels from the cached info at once, before any network call.
        showBindStatus();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The load starts 300 ms after the pull gesture; finishRefresh in both result
                // callbacks then stops the spinner.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMerchantInfo();
                    }
                }, 300);
            }
        });
    }

    /**
     * Both callbacks end the refresh animation, so the spinner never stays on; on error the
     * previous wechatInfo stays on screen, and on success it is replaced and redrawn.
     */
    private void loadMerchantInfo() {
        MerchantApi.getMerchantInfo(new MerchantApi.MerchantInfoCallback() {
            @Override
            public void onError3() {
                finishRefresh();
            }

            @Override
            public void onSuccess(MerchantInfo data) {
                finishRefresh();
                wechatInfo = data.getWechatInfo();
                showBindStatus();
            }
        });
    }

    private void showBindStatus() {
        // Nickname when bound, otherwise a fixed label; the second label depends only on
        // isSubscribed, not on the bound state.
        if (wechatInfo.isBound()) {
            tvWechatBind.setText(wechatInfo.getNickname());
        } else {
            tvWechatBind.setText("未绑定");
        }
        if (wechatInfo.isSubscribed()) {
            tvWechatSubcribe.setText("已关注");
        } else {
            tvWechatSubcribe.setText("未关注");
        }
    }

    /**
     * The null check covers callbacks that arrive after WechatStatusAct_ViewBinding.unbind has set
     * mRefreshLayout to null.
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields and attaches both @OnClick handlers through
        // WechatStatusAct_ViewBinding; before this call those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_wechat_account)
    public void onrlWechatAccountClicked() {
        // A bound account goes through a confirm dialog whose positive button calls
        // getAccountInfo; an unbound one starts WeChat auth, whose result arrives in
        // receiveWeinXinEvent.
        if (wechatInfo.isBound()) {
            showConfirmDialog("温馨提示", "确定要解除微信绑定吗？", R.string.confirm, R.string.cancel, new DialogCallback() {
                @Override
                public void onPositive(DialogInterface dialog, int which) {
                    MerchantApi.getAccountInfo(new MerchantApi.ResultCallback<Object>() {
                        @Override
                        public void onError2() {

                        }

                        @Override
                        public void onResponse2(CommonResponse<Object> response) {
                            if (response.isSuccess()) {
                                loadMerchantInfo();
                            }
                            // The server message is shown whether or not the call succeeded; a
                            // network error shows nothing.
                            showToast(response.getMessage());
                        }
                    });
                }

                @Override
                public void onNegative(DialogInterface dialog, int which) {

                }
            });
        } else {
            WeChatAuth.sendAuthRequest();
        }
    }

    @OnClick(R.id.rl_wechat_fwh)
    public void onrlWechatFwhClicked() {
        // The subscribe page needs a bound account, and a tap does nothing once the account
        // already follows.
        if (!wechatInfo.isBound()) {
            showToast("请先绑定微信账号");
            return;
        }

        if (!wechatInfo.isSubscribed()) {
            ActivityNavigator.startActivity(context, SubscribeHDDActivity.class);
        }
    }

    /**
     * 接收微信服务的授权结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWeinXinEvent(BaseEvent event) {
        // Other event types are ignored. event.data carries the auth code, and every showLoading
        // is paired with a dismissLoading in both callbacks.
        if (event.type == EventType.WX_CODE) {
            showLoading();
            MerchantApi.getSubscribeStatus(event.data, new MerchantApi.ResultCallback<SubscribeStatus>() {
                @Override
                public void onError2() {
                    dismissLoading();
                }

                @Override
                public void onResponse2(CommonResponse<SubscribeStatus> response) {
                    dismissLoading();
                    if (response.isSuccess()) {
                        if (response.getData().isSubscribed()) {
                            showToast(response.getMessage());
                        } else {
                            ActivityNavigator.startActivity(context, SubscribeHDDActivity.class);
                        }
                        // Reloads now and again 5000 ms later through the inherited handler, so
                        // the labels are refreshed twice after a successful status reply.
                        loadMerchantInfo();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMerchantInfo();
                            }
                        }, 5000);
                    } else {
                        showToast(response.getMessage());
                    }
                }
            });
        }
    }
}
