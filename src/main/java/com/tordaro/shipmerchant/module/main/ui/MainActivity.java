/*
 * Hosts the app's main tab screen and the entry to publishing goods. setupTabs builds the bottom
 * bar and root fragments: five tabs for accounts whose role is 2, 3 or 7, where the middle tab
 * runs an identity check instead of switching pages, or four tabs otherwise. Tab changes show one
 * fragment from the shared fragments array, hide the previous one, and post a TabSelectedEvent.
 * Identity info is re-fetched on toolbar setup, on login events and on every resume. The publish
 * path goes checkAndIssueGoods, then the real-name or sign dialogs with their requests, or
 * gotoGoodsIssue, which picks the goods screen from cached merchant info.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.ActivityStack;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.Back2AppEvent;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.BindPushAccountEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.entity.MerRealData;
import com.tordaro.shipmerchant.common.entity.MerSignData;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssueAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssuePreAct;
import com.tordaro.shipmerchant.module.main.entity.Update;
import com.tordaro.shipmerchant.module.main.ui.fragment.HomePageFragment;
import com.tordaro.shipmerchant.module.main.ui.fragment.IndexFragment;
import com.tordaro.shipmerchant.module.main.ui.fragment.MyFragment;
import com.tordaro.shipmerchant.module.main.ui.fragment.PublishFragment;
import com.tordaro.shipmerchant.module.main.ui.fragment.TransportManagerFragment;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.ui.MyEsignActivity;
import com.tordaro.shipmerchant.service.UpdateService;
import com.tordaro.shipmerchant.widget.bottombar.BottomBar;
import com.tordaro.shipmerchant.widget.bottombar.CommonTabEntity;
import com.tordaro.shipmerchant.widget.bottombar.TabEntity;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;

import app.prefs.PrefStore;
import app.store.DatabaseManager;

import me.yokeyword.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.entrance_bar)
    BottomBar mBottomBar;
    @BindView(R.id.main_container)
    FrameLayout mFrameLayout;

    /**
     * Slot indexes into fragments. In the four-tab layout slot 2 holds TransportManagerFragment
     * and slot 3 MyFragment, so a constant names a position, not a fixed page.
     */
    public static final int TAB_PAGE_0 = 0;
    public static final int TAB_PAGE_1 = 1;
    public static final int TAB_PAGE_2 = 2;
    public static final int TAB_PAGE_3 = 3;
    public static final int TAB_PAGE_4 = 4;
    public final String simpleName = MainActivity.class.getSimpleName();
    public boolean initialized = false;
    public Update updateInfo = null;
    public String versionName;
    public String[] sectionTitles;
    /**
     * Sized for the five-tab layout. The four-tab layout fills only slots 0 to 3, and tab
     * positions index straight into this array.
     */
    public SupportFragment[] fragments = new SupportFragment[5];
    // tab数据
    public ArrayList<TabEntity> tabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Tabs are built here, so the bar and fragments exist once the toolbar is set up.
        // refreshIdentity then starts a fetch of identity info.
        setupTabs();
        if (!initialized) {
            initialized = true;
        }
        refreshIdentity();
    }

    /**
     * 角色为2、3、7时显示发布货源标签
     */
    private boolean isMerchantAccount() {
        LoginBean bean = MvpApp.userDatabase.getLoginBean();
        if (bean != null && !TextUtils.isEmpty(bean.getRole())) {
            return bean.getRole().equals("2") || bean.getRole().equals("3")
                    || bean.getRole().equals("7");
        }
        String role = PrefStore.getRole();
        if (TextUtils.isEmpty(role)) {
            return false;
        }
        return role.equals("2") || role.equals("3") || role.equals("7");
    }

    public final void setupTabs() {
        // Both the entity list and the bar's own tabs are cleared first, so a second call does not
        // append duplicate tabs.
        tabEntities.clear();
        mBottomBar.clearTabs();

        if (isMerchantAccount()) {
            this.fragments[TAB_PAGE_0] = new HomePageFragment();
            this.fragments[TAB_PAGE_1] = new IndexFragment();
            this.fragments[TAB_PAGE_2] = new PublishFragment();
            this.fragments[TAB_PAGE_3] = new TransportManagerFragment();
            this.fragments[TAB_PAGE_4] = new MyFragment();
            // Fragmentation loads all five roots into main_container and shows index 0. The others
            // are added hidden, ready for showHideFragment.
            loadMultipleRootFragment(R.id.main_container, 0, fragments[TAB_PAGE_0],
                    fragments[TAB_PAGE_1], fragments[TAB_PAGE_2], fragments[TAB_PAGE_3],
                    fragments[TAB_PAGE_4]);
            // Icon arrays are parallel to sectionTitles and read by the same index i.
            // main_sections must therefore have no more than five entries, or the loop runs past
            // these arrays.
            int[] mIconUnSelectIds = {
                    R.mipmap.home_bottom_first, R.mipmap.home_bottom_source_light,
                    R.drawable.published_soursed, R.mipmap.home_bottom_order_light,
                    R.mipmap.home_bottom_mine_light};
            int[] mIconSelectIds = {
                    R.mipmap.home_bottom_first_unlight, R.mipmap.home_bottom_source_unlight,
                    R.mipmap.published_soursed, R.mipmap.home_bottom_order_unlight,
                    R.mipmap.home_bottom_mine_unlight};
            sectionTitles = getResources().getStringArray(R.array.main_sections);
            for (int i = 0; i < sectionTitles.length; i++) {
                // Only the publish tab at index 2 is built with the first boolean flag set to
                // true.
                if (i == 2) {
                    tabEntities.add(new CommonTabEntity(sectionTitles[i], mIconUnSelectIds[i], mIconSelectIds[i], true, false));
                } else {
                    tabEntities.add(new CommonTabEntity(sectionTitles[i], mIconUnSelectIds[i], mIconSelectIds[i],false, false));
                }
            }
            mBottomBar.setTabEntities(tabEntities);
            mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position, int prePosition) {
                    // Position 2 runs the identity check and returns early. PublishFragment is
                    // never shown through the bar, and no TabSelectedEvent is posted for it.
                    if (2 == position) {
                        checkAndIssueGoods();
                        return;
                    }
                    // The new fragment is shown and the previous one hidden, not replaced, so each
                    // fragment keeps its state between tab switches.
                    showHideFragment(fragments[position], fragments[prePosition]);
                    EventBus.getDefault().post(new TabSelectedEvent(position));
                }

                @Override
                public void onTabReselected(int position) {

                }

                @Override
                public void onTabUnselected(int position) {

                }
            });
        } else {
            // Accounts without the publish role get four tabs with no publish page. Every
            // position, including 2, switches fragments normally.
            this.fragments[TAB_PAGE_0] = new HomePageFragment();
            this.fragments[TAB_PAGE_1] = new IndexFragment();
            this.fragments[TAB_PAGE_2] = new TransportManagerFragment();
            this.fragments[TAB_PAGE_3] = new MyFragment();
            loadMultipleRootFragment(R.id.main_container, 0, fragments[TAB_PAGE_0],
                    fragments[TAB_PAGE_1], fragments[TAB_PAGE_2], fragments[TAB_PAGE_3]);
            int[] mIconUnSelectIds = {
                    R.mipmap.home_bottom_first, R.mipmap.home_bottom_source_light,
                    R.mipmap.home_bottom_order_light,
                    R.mipmap.home_bottom_mine_light};
            int[] mIconSelectIds = {
                    R.mipmap.home_bottom_first_unlight, R.mipmap.home_bottom_source_unlight,
                    R.mipmap.home_bottom_order_unlight, R.mipmap.home_bottom_mine_unlight};
            // main_sections3 must have no more than four entries to match these icon arrays.
            sectionTitles = getResources().getStringArray(R.array.main_sections3);
            for (int i = 0; i < sectionTitles.length; i++) {
                tabEntities.add(new CommonTabEntity(sectionTitles[i], mIconUnSelectIds[i], mIconSelectIds[i],
                        false, false));
            }
            mBottomBar.setTabEntities(tabEntities);
            mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position, int prePosition) {
                    showHideFragment(fragments[position], fragments[prePosition]);
                    EventBus.getDefault().post(new TabSelectedEvent(position));
                }

                @Override
                public void onTabReselected(int position) {
                }

                @Override
                public void onTabUnselected(int position) {
                }
            });
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login only re-fetches identity info. This handler does not rebuild the tabs.
        refreshIdentity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPushAccountEvent(BindPushAccountEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack2AppEvent(Back2AppEvent event) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // On every resume this posts a CLOSE event carrying 1 and this activity's class name, then
        // an UpdateInfoEvent, and then re-fetches identity. Identity info is therefore refreshed
        // each time the screen returns.
        EventBus.getDefault().post(new BaseEvent(EventType.CLOSE, 1,
                getLocalClassName()));
        EventBus.getDefault().post(new UpdateInfoEvent());
        refreshIdentity();
    }

    /**
     * 刷新认证信息
     */
    public void refreshIdentity() {
        // Both callbacks are empty, so nothing in this class reacts to the response or to an
        // error.
        MerchantApi.getIdentityInfo(new MerchantApi.ResultCallback<IdentityInfo>() {
            @Override
            public void onResponse2( CommonResponse<IdentityInfo> response) {
            }

            @Override
            public void onError2() {
            }
        });
    }


    @Override
    public void onHandleMessage(Activity activity, Message msg) {
        // Reacts only to message code 3 * 4096 (12288). msg.obj must be non-null because its
        // string becomes the APK URL. The download name is "hddmer_" plus versionName, so a
        // versionName of "2.1.0" gives "hddmer_2.1.0". UpdateService is started with notification
        // id 1.
        if (msg.what == 3 * 4096) {
            String fileName = "hddmer_" + versionName;
            Intent intent = new Intent(activity, UpdateService.class);
            intent.putExtra("notificationId", 1);
            intent.putExtra("apkurl", msg.obj.toString());
            intent.putExtra("name", fileName);
            activity.startService(intent);
            showToast( "开始下载新版本安装包...");
        }
    }

    /**
     * 点击返回消息事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens the exit dialog and returns false, so the default back handling never
        // runs for this key. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出APP确认操作
     */
    public final void confirmExit() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("是否确定退出？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This activity is finished, then ActivityStack finishes every activity it
                        // tracks, which closes the app's screens.
                        dialog.dismiss();
                        finish();
                        ActivityStack.getInstance().finishAllActivities();
                    }
                });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 重置底部导航栏
     */
    public void resetBottomBar() {
        // mBottomBar is bound from the layout, so it can be null before binding or after unbind.
        // The guard makes the call a no-op then.
        if (mBottomBar != null) {
            mBottomBar.reset();
        }
    }

    private void showRealNameDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("请完成实名认证");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the confirm button starts the real-name request. Cancel just closes the
                // dialog.
                requestRealNameAuth();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    private void requestRealNameAuth() {
        Map<String, String> params = new HashMap<>();
        // The redirect is an app scheme URI. CommonParams.addCommonParams merges the shared
        // request fields into the map before posting.
        params.put("redirectUrl", "shipmerchantesign://shipmerchant/realBack");
        OkHttpUtils.post().
                url(ApiUrls.realNameAuthUrl).
                params(CommonParams.addCommonParams(params)).
                build().execute(new UpdateCallback<CommonResponse<MerRealData>>(this) {
            @Override
            public void onResponse(CommonResponse<MerRealData> response, int id) {
                response.toString();
                // The data is handled only when isSecretOk() returns false. Null data does
                // nothing. State "2" opens MyEsignActivity with the short link and flowId, or
                // toasts if the link is empty. State "1" toasts that the user is verified and
                // refreshes identity. Any other state toasts the server's info text.
                if (!response.isSecretOk()) {
                    MerRealData result = response.getData();
                    if (result != null) {
                        String url = result.getShortLink();
                        String state = result.getState();
                        if ("2".equals(state)) {
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(getContext(), MyEsignActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("flowId", result.getFlowId());
                                startActivity(intent);
                            } else {
                                ToastUtils.show(getContext(), "获取实名认证连接失败，请联系客服", 1);
                            }
                        } else if ("1".equals(state)) {
                            ToastUtils.show(getContext(), "已实名！", 1);
                            refreshIdentity();
                        } else {
                            ToastUtils.show(getContext(), result.getInfo(), 1);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();
                // Any request failure shows a single toast asking the user to check the network,
                // and nothing else changes.
                ToastUtils.show(getContext(), "获取实名认证连接失败，请检查网络后重试", 1);
            }
        });
    }


    private void requestSignProtocol() {
        Map<String, String> params = new HashMap<>();
        // The same scheme URI is sent as both redirectUrl and appScheme.
        params.put("redirectUrl", "shipmerchantesign://shipmerchant/signBack");
        params.put("appScheme", "shipmerchantesign://shipmerchant/signBack");
        OkHttpUtils.post().
                url(ApiUrls.signatureLinkUrl).
                params(CommonParams.addCommonParams(params)).
                build().execute(new UpdateCallback<CommonResponse<MerSignData>>(this) {
            @Override
            public void onResponse(CommonResponse<MerSignData> response, int id) {
                // Unlike the real-name flow, this handles the data without an isSecretOk check.
                // State "2" with a non-empty getSingUrl opens MyEsignActivity. State "3" means the
                // agreement is already signed and refreshes identity. For example, state "2" with
                // an empty URL only shows the contact-support toast.
                MerSignData result = response.getData();
                if (result != null) {
                    String url = result.getSingUrl();
                    String state = result.getState();
                    if ("2".equals(state)) {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(getContext(), MyEsignActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("flowId", result.getFlowId());
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getContext(), "获取协议签署连接失败，请联系客服", 1);
                        }
                    } else if ("3".equals(state)) {
                        ToastUtils.show(getContext(), "已签署协议！", 1);
                        refreshIdentity();
                    } else {
                        ToastUtils.show(getContext(), result.getInfo(), 1);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();
                ToastUtils.show(getContext(), "获取协议签署连接失败，请检查网络后重试", 1);
            }
        });
    }

    private void showSignDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("请完成签约操作");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirm starts the sign-link request. Cancel only dismisses.
                requestSignProtocol();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * 认证判断
     */
    public void checkAndIssueGoods() {
        // Reads identity from the local database rather than the network, so the result is only as
        // fresh as the last stored fetch. A null record shows a toast asking for a
        // pull-to-refresh.
        IdentityInfo identityInfo = DatabaseManager.getInstance().queryIdentityInfo();
        if (identityInfo == null) {
            showToast("数据错误，请下拉刷新再重试");
            return;
        }
        String isWhiteName = identityInfo.getIsWhiteName();
        String realNameState = identityInfo.getRealNameState();
        String signState = identityInfo.getSignAgreementState();

        // Everything below runs only when checkIdentityAuth() returns true. A whitelist value of
        // "1" skips both checks. Otherwise real-name state must be "1" and sign state "2". For
        // example, whitelist "0", real-name "1" and sign "1" opens the sign dialog.
        if (checkIdentityAuth()) {
            if (TextUtils.equals("1", isWhiteName)) {
                gotoGoodsIssue();
            } else if (!TextUtils.equals("1", realNameState)) {
                showRealNameDialog();
            } else if (!TextUtils.equals("2", signState)) {
                showSignDialog();
            } else {
                gotoGoodsIssue();
            }
        }
    }
    /**
     * 发布货源
     */
    public final void gotoGoodsIssue() {
        // The role is checked again, this time from PrefStore only. A role that exists only on the
        // LoginBean does not pass here. A missing merchant record returns silently.
        String role = PrefStore.getRole();
        String roleNum = PrefStore.getRoleNum();
        if ("2".equals(role) || "7".equals(role) || "3".equals(role)) {
            MerchantInfo merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
            if (merchantInfo == null)
                return;

            Bundle bundle = new Bundle();
            // Credit extension "1" sends isMonthly "1" to GoodsIssuePreAct. Otherwise isMonthly is
            // "0", and intermediate model "1" also goes to GoodsIssuePreAct. Any other model goes
            // to GoodsIssueAct with sourceModel "3" when roleNum is "2", else "1".
            if (merchantInfo.getIsCreditExtension().equals("1")) {
                bundle.putString("isMonthly", "1");
                ActivityNavigator.startActivity(getContext(), GoodsIssuePreAct.class, bundle);
            } else {
                bundle.putString("isMonthly", "0");

                if (merchantInfo.getIntermediateModelState().equals("1")) {
                    ActivityNavigator.startActivity(getContext(), GoodsIssuePreAct.class, bundle);
                } else {
                    if (TextUtils.equals(roleNum, "2")) {
                        bundle.putString("sourceModel", "3");
                    } else {
                        bundle.putString("sourceModel", "1");
                    }
                    ActivityNavigator.startActivity(getContext(), GoodsIssueAct.class, bundle);
                }
            }
        }
    }
}
