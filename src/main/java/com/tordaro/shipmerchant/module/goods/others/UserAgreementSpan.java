/*
 * A tappable span over the user-agreement range of the policy dialog's text. A tap opens the
 * configured server's static user protocol page under the agreement's title.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.view.View;

import com.tordaro.shipmerchant.common.utils.ActivityNavigator;

import api.ServerConfig;

public class UserAgreementSpan extends PolicyDialogFragment.PolicySpan {
    public final PolicyDialogFragment fragment;

    public UserAgreementSpan(final PolicyDialogFragment fragment, int type) {
        // PolicySpan is an inner class, so the super constructor is called on the passed fragment.
        // The same fragment is kept to supply the Context when the page is opened.
        fragment.super(type);
        this.fragment = fragment;
    }

    @Override
    public void onClick( View widget) {
        ActivityNavigator.openWebPage(fragment.getContext(), ServerConfig.getBaseUrl() + "/static/userprotocol.html", "《示例平台用户服务协议》", "");
    }
}
