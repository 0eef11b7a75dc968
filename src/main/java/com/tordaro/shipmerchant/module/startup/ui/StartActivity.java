/*
 * Splash screen. During initToolbar it either goes on at once, when PrefStore's first-in flag is
 * "1", or shows PolicyDialogFragment and waits for a PolicyEvent delivered to policyEventBus on
 * the main thread. Accepting runs navigateAfterSplash and then uploadCrashLog; refusing closes the
 * activity. navigateAfterSplash starts the SDKs and region data, then after three seconds opens a
 * screen chosen by login state and role. uploadCrashLog posts a stored crash message and clears it
 * once the server answers with state "1".
 */
package com.tordaro.shipmerchant.module.startup.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import api.ApiUrls;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityHelper;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.goods.others.PolicyDialogFragment;
import com.tordaro.shipmerchant.module.goods.others.PolicyEvent;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.startup.bean.CrashBean;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import app.prefs.PrefStore;

import org.greenrobot.eventbus.Subscribe;

public class StartActivity extends BaseActivity {
    public final String TAG = "StartActivity";
    /**
     * Builds a multi-line text report of display metrics. dp sizes are pixels divided by density,
     * so 1080 px at density 3.0 gives 360 dp. smallestWidthDP takes the smaller of the two dp
     * sizes, whichever way the screen is turned.
     */
    public String getScreenMetricsInfo(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels; // Y像素
        int widthPixels = displayMetrics.widthPixels; // X像素
        float xdpi = displayMetrics.xdpi;
        float ydpi = displayMetrics.ydpi;
        int densityDpi = displayMetrics.densityDpi; // DPI屏幕像素分辨率； density * 160
        float density = displayMetrics.density; // 支持dp
        float scaledDensity = displayMetrics.scaledDensity; // 支持sp
        float heightDP = heightPixels / density; // y 方向上DP
        float widthDP = widthPixels / density;  // x 方向上DP
        float smallestWidthDP = heightDP < widthDP ? heightDP : widthDP; //最小W

        String mess = "heightPixels: " + heightPixels + "px";
        mess += "\nwidthPixels: " + widthPixels + "px";
        mess += "\nxdpi: " + xdpi + "dpi";
        mess += "\nydpi: " + ydpi + "dpi";
        mess += "\ndensityDpi: " + densityDpi + "dpi";
        mess += "\ndensity: " + density; // 相对密度，相对于 160 dpi 所对应的密度
        mess += "\nscaledDensity: " + scaledDensity; // 字体缩放,默认等于density
        mess += "\nheightDP: " + heightDP + "dp";
        mess += "\nwidthDP: " + widthDP + "dp";
        mess += "\nsmallestWidthDP: " + smallestWidthDP + "dp";
        return mess;
    }

    /**
     * Navigation is only scheduled with a delay, so the crash upload below starts while the splash
     * is still showing.
     */
    public final void onPolicyAccepted() {
        navigateAfterSplash();
        uploadCrashLog();
    }
    public void uploadCrashLog() {
        String mCrashMessage;
        // A stored empty message means there is nothing to send, and the whole upload is skipped.
        if (!(mCrashMessage = PrefStore.getErrorMessage()).equals("")) {
            HashMap<String, String> map = new HashMap<>();
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // packageInfo is only checked for null, and none of its fields are read. If the lookup
            // failed, the map stays empty and the post below still goes out.
            if (packageInfo != null) {
                String equipmentModel = Build.BRAND;
                String systemVersion = Build.VERSION.RELEASE;
                String appName = PrefStore.getUserName();
                map.put("account", appName);
                map.put("client", "android");
                // Crash time and version come from values saved with the crash, not from the
                // running build.
                map.put("strCrashTime", PrefStore.getErrorTime());
                map.put("equipmentModel", equipmentModel);
                map.put("systemVersion", systemVersion);
                map.put("version", PrefStore.getErrorVersion());
                map.put("project", "水运货主版");
                map.put("exceptionInfo", mCrashMessage);
            }
            OkHttpUtils.post().url(ApiUrls.saveCrashReportUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<CrashBean>>() {
                // Failures are ignored, so the stored crash remains and is sent again the next
                // time the policy is accepted.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(CommonResponse<CrashBean> response, int id) {
                    CrashBean crashBean = response.getData();
                    if (crashBean != null) {
                        // Clears message, version and time only on state "1". Any other state, or
                        // null data, keeps them for a later retry.
                        if ("1".equals(crashBean.getState())) {
                            PrefStore.setErrorMessage("");
                            PrefStore.setErrorVersion("");
                            PrefStore.setErrorTime("");
                        }
                    }
                }
            });
        }
    }

    public void navigateAfterSplash() {
        ((MvpApp) MvpApp.getInstance()).initSdks();
        ((MvpApp) MvpApp.getInstance()).loadRegionData();
        // Needs both a non-empty user name and the logged-in flag; if either is missing, the user
        // goes to LoginActivity.
        if (!TextUtils.isEmpty(PrefStore.getUserName()) && PrefStore.isLoggedIn()) {
            // Role "4" goes to ReceiveMainActivity; any other logged-in role goes to MainActivity.
            if ("4".equals(PrefStore.getRole())) {
                // Each branch waits 3000 ms on the activity's handler, then starts its target and
                // finishes the splash, so Back does not return here.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
                        finish();
                    }
                }, 3000);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.startActivity(context, MainActivity.class);
                        finish();
                    }

                }, 3000);
            }
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityNavigator.startActivity(StartActivity.this, LoginActivity.class);
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Flag "1" skips the policy dialog and proceeds at once; any other value, including empty,
        // shows the dialog.
        if (TextUtils.equals(PrefStore.getFirstInApp(), "1")){
            this.onPolicyAccepted();
        }else{
            PolicyDialogFragment policyDialog = new PolicyDialogFragment();
            policyDialog.show(getSupportFragmentManager(), "policyDialog");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void policyEventBus(PolicyEvent event) {
        // 1 accepts and continues, 0 closes the splash, and any other type does nothing.
        int type = event.getType();
        if (type == 1) {
            // 同意处置
            this.onPolicyAccepted();
        } else if (type == 0) {
            // 不同意处理
            this.finish();
        }
    }

}
