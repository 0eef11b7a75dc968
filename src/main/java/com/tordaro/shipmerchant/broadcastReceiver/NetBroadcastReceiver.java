/*
 * Turns each connectivity broadcast into one network-state int from NetworkUtils. It passes that
 * int to whichever listeners BaseActivity and WebViewBaseActivity hold in their static fields,
 * skipping either when it is null.
 */
package com.tordaro.shipmerchant.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.ui.WebViewBaseActivity;
import com.tordaro.shipmerchant.common.utils.NetworkUtils;

/**
 * Receives connectivity changes (registered by MvpApp) and hands the new network state to the
 * most recently created screen.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Implemented by screens that want the state int computed once in onReceive.
     */
    public interface NetworkListener {
        void onNetworkStateChanged(int state);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = NetworkUtils.getNetworkType(context);
        if (BaseActivity.netStateListener != null) {
            BaseActivity.netStateListener.onNetworkStateChanged(state);
        }
        if (WebViewBaseActivity.netStateListener != null) {
            WebViewBaseActivity.netStateListener.onNetworkStateChanged(state);
        }
    }
}
