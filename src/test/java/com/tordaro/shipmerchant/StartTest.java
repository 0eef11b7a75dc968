package com.tordaro.shipmerchant;

import com.tordaro.shipmerchant.module.html.ui.WebViewPageActivity;
import com.tordaro.shipmerchant.module.startup.ui.StartActivity;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1: the splash from the manifest's launcher, with the consent dialog on first run. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() throws Exception {
        Host.freshServer();
    }

    @Test
    public void acceptingConsentReachesLoginAndIsRemembered() {
        Host host = new Host().launch();
        assertTrue(host.activity() instanceof StartActivity);
        assertNotNull(host.topDialog());
        host.tapText("《隐私政策》");
        assertTrue(host.activity() instanceof WebViewPageActivity);
        assertTrue(host.show().contains("\"" + api.ServerConfig.getBaseUrl() + "/static/PrivacyPolicy.html\""));
        host.back();
        host.tap("tv_sure");
        host.settle(3500);
        assertTrue(host.activity() instanceof LoginActivity);

        Host again = new Host().launch();
        assertNull(again.topDialog());
    }

    @Test
    public void decliningConsentClosesTheSplash() {
        Host host = new Host().launch();
        host.tap("tv_cancel");
        assertNull(host.activity());
    }
}
