/*
 * Launches the app from its launcher through Host against a server replacement restarted from its
 * seed before each test. The tests check the consent dialog: accepting it passes the
 * privacy-policy page and reaches login, and a later launch shows no dialog. Declining it leaves
 * no activity. A crash message stored in prefs before launch reaches the server's crashReports
 * table once over two launches.
 */
package com.tordaro.shipmerchant;

import com.tordaro.shipmerchant.module.html.ui.WebViewPageActivity;
import com.tordaro.shipmerchant.module.startup.ui.StartActivity;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PrefStore;
import host.Host;
import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash from the manifest's launcher, with the consent dialog on first run. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Kept so storedCrashIsReportedOnce can count rows in the server's store.
     */
    MerchantServer server;

    @Before
    public void server() throws Exception {
        server = Host.freshServer();
    }

    @Test
    public void acceptingConsentReachesLoginAndIsRemembered() {
        Host host = new Host().launch();
        assertTrue(host.activity() instanceof StartActivity);
        assertNotNull(host.topDialog());
        // No view shows exactly this text, so tapText falls back to the ClickableSpan covering
        // these words inside the consent text.
        host.tapText("《隐私政策》");
        assertTrue(host.activity() instanceof WebViewPageActivity);
        // show() prints a WebView as its last loaded URL in quotes, so the full quoted address is
        // matched.
        assertTrue(host.show().contains("\"" + api.ServerConfig.getBaseUrl() + "/static/PrivacyPolicy.html\""));
        host.back();
        host.tap("tv_sure");
        // Runs the looper and real time long enough for the splash to move on after the dialog
        // closes.
        host.settle(3500);
        assertTrue(host.activity() instanceof LoginActivity);

        // A second Host in the same test shows whether the acceptance persisted across launches.
        Host again = new Host().launch();
        assertNull(again.topDialog());
    }

    @Test
    public void decliningConsentClosesTheSplash() {
        Host host = new Host().launch();
        host.tap("tv_cancel");
        // The declined splash finishes, follow() pops it, and the empty stack makes activity()
        // null.
        assertNull(host.activity());
    }

    /** A crash that the crash handler stored is reported on the next start, and only once. */
    @Test
    public void storedCrashIsReportedOnce() {
        PrefStore.setFirstInApp("1");
        PrefStore.setErrorMessage("java.lang.IllegalStateException: test");
        // Two launches with the same stored message still give one report.
        new Host().launch().settle(3500);
        new Host().launch().settle(3500);
        assertEquals(1, server.store.table("crashReports").size());
    }
}
