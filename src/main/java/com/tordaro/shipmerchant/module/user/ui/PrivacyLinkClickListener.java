/*
 * Opens the privacy policy page when the consent dialog's body is tapped. It uses the same URL and
 * title as the login screen's own link and does not dismiss the dialog.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;

import com.tordaro.shipmerchant.common.utils.ActivityNavigator;

import api.ApiUrls;

public class PrivacyLinkClickListener implements View.OnClickListener {

    public final LoginDialogBinder binder;

    public PrivacyLinkClickListener(final LoginDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openWebPage(binder.activity.getContext(),
                ApiUrls.privacyPolicyUrl,
                "《个人信息保护协议》",
                "");
    }
}
