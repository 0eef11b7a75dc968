package com.tordaro.shipmerchant.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.tordaro.shipmerchant.broadcastReceiver.NetBroadcastReceiver;
import com.tordaro.shipmerchant.common.data.network.TokenInterceptor;
import com.tordaro.shipmerchant.common.data.db.model.DaoSession;
import com.tordaro.shipmerchant.module.my.entity.AdministrativeAddress;
import com.tordaro.shipmerchant.module.my.entity.AdministrativeRegionManager;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;

import java.io.IOException;

import okhttp3.OkHttpClient;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import app.store.DatabaseManager;
import app.store.UserDbHelper;
import app.wechat.WeChatAuth;

/**
 * The Application. onCreate sets up storage (MMKV, the user database), the crash log and the
 * network-state receiver; the SDKs and the region table wait for the user's consent on the splash
 * screen (initSdks, loadRegionData).
 */
public class MvpApp extends Application {
    public static final String BUGLY_APP_ID = "BUGLY_APP_ID_PLACEHOLDER";
    /**
     * Region table shipped with the app, used until the server sends a newer one.
     */
    public static final String REGION_ASSET = "regions.json";

    public static MvpApp instance;
    public static UserDbHelper userDatabase;
    /**
     * True once a required app-update dialog is showing, so it is not shown again.
     */
    public static boolean isFirstLaunch;
    /**
     * True once a required patch-update alert is showing, so it is not shown again.
     */
    public static boolean isAlertShown;

    public static MvpApp getInstance() {
        return instance;
    }

    public static MvpApp getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        DialogX.init(this);
        userDatabase = new UserDbHelper(this, UserDbHelper.DATABASE_NAME, null, UserDbHelper.DATABASE_VERSION);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            CrashHandler.getInstance().init(this);
        }
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Every call carries the session cookie, and an expired session logs in again.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build());
    }

    /**
     * Third-party SDKs, started only after the privacy policy is accepted: Bugly crash reports and
     * the WeChat login API.
     */
    public void initSdks() {
        // Crash reports go to the platform server named by the settings.
        CrashReport.setServerUrl(api.ServerConfig.getBaseUrl() + "/bugly/upload");
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
        WeChatAuth.register(this);
    }

    /**
     * Fills the region table from the shipped asset when it is empty, then asks the server for a
     * newer table.
     */
    public void loadRegionData() {
        if (getDataManager().getRegionDao().count() == 0) {
            try (Reader reader = new InputStreamReader(getAssets().open(REGION_ASSET), StandardCharsets.UTF_8)) {
                new AdministrativeRegionManager(this).saveRegions(new Gson().fromJson(reader, AdministrativeAddress.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        new AdministrativeRegionManager(this).requestRegions();
    }

    public DaoSession getDataManager() {
        return DatabaseManager.getInstance().getDaoSession();
    }

    /**
     * The screen on top, for dialogs; the application itself when no screen is open.
     */
    public Context currentContext() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        return top != null ? top : this;
    }

    /**
     * Opens the login screen in place of every open screen.
     */
    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
