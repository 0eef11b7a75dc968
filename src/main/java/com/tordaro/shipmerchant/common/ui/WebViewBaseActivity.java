/*
 * Base activity that sets up a custom toolbar, one progress dialog, network state tracking and
 * Fragmentation support for its subclasses. onCreate runs in a fixed order: layout, ButterKnife
 * binding, the fragment delegate, the message handler, the dialog, toolbar setup, the static
 * network listener, the network state read, and registration with ActivityStack. onDestroy undoes
 * these steps. From the first onResume until onDestroy the activity is registered with EventBus,
 * and a CLOSE event lets each open instance decide whether to finish itself. Fragment navigation
 * and back handling are forwarded to one SupportActivityDelegate.
 */
package com.tordaro.shipmerchant.common.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.ActivityStack;
import com.tordaro.shipmerchant.broadcastReceiver.NetBroadcastReceiver;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.NetworkUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.user.ui.AuditActivity;
import com.tordaro.shipmerchant.module.user.ui.AuthSfzActivity;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.widget.CustomDialog;

import app.store.DatabaseManager;
import adapter.ItemListener;

import java.lang.ref.WeakReference;
import java.util.Date;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unused")
public abstract class WebViewBaseActivity extends AppCompatActivity implements
        LoadingDialog, View.OnClickListener, BaseFragment.ActionCallback,
        NetBroadcastReceiver.NetworkListener, ItemListener, ISupportActivity {
    /**
     * Points to this activity; used as the Context for the dialog and navigation in
     * checkIdentityAuth.
     */
    public Context context;
    /**
     * Created once in onCreate; showLoading and dismissLoading check it together with
     * isLoadingShown.
     */
    public UserProgressDialog loadingDialog;
    public RequestManager glideRequestManager;
    public Toolbar toolbar;
    public TextView leftTextView, rightTextView,
            titleView;
    public ImageView rightImageView;
    /**
     * Holds a NetworkUtils network type, updated by refreshNetworkState and by
     * onNetworkStateChanged.
     */
    public int networkState;
    public Unbinder unbinder;

    /**
     * Each onCreate overwrites this, so it refers to the most recently created instance of any
     * subclass until that instance is destroyed.
     */
    public static NetBroadcastReceiver.NetworkListener netStateListener;

    /**
     * Created in onCreate; onDestroy removes all its pending callbacks and messages.
     */
    public ActivityHandler handler;

    /**
     * Created with the activity itself, before onCreate; every Fragmentation call and several
     * lifecycle steps are forwarded to it.
     */
    public final SupportActivityDelegate fragmentDelegate = new SupportActivityDelegate(this);

    public final int REQUESTCODE_FIRST = 0x111;
    public final int REQUESTCODE_SECOND = 0x222;
    /**
     * 是否显示对话框
     */
    public boolean isLoadingShown = false;

    public boolean canCloseOnBack = true;

    /**
     * True from construction, set again on each onResume and cleared in onPause.
     */
    public boolean isResumed = true;

    /**
     * 判断是否为栈顶Activity
     */

    private boolean isTopActivity(Activity activity) {
        // Reads the top activity of the most recent running task and checks whether its full class
        // name contains the given activity's local class name; for example, a top of
        // a.b.ui.MainActivity matches a local name of ui.MainActivity.
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
        String className = componentName.getClassName();
        String localClassName = activity.getLocalClassName();
        return className.contains(localClassName);
    }

    /**
     * 公共方法
     * =================================================================================================
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int viewId) {
        // Unchecked cast: a wrong target type shows up as a ClassCastException where the result is
        // assigned, and a missing id yields null.
        return (T) super.findViewById(viewId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewIn(View parent, @IdRes int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * 子类实现
     * =================================================================================================
     */
    public abstract @LayoutRes
    int getLayoutId();

    public void initAdditional() {
    }

    /**
     * 应用程序生命周期
     * =================================================================================================
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置布局内容
        setContentView(getLayoutId());
        context = this;
        // 初始化ButterKnife
        unbinder = ButterKnife.bind(this);
        // 初始化Fragmentation
        fragmentDelegate.onCreate(savedInstanceState);
        handler = new ActivityHandler(this);
        loadingDialog = new UserProgressDialog(this);
        // Runs after setContentView and ButterKnife because the toolbar views are looked up in the
        // inflated layout.
        initViews();
        // Overwrites any earlier instance's registration; onDestroy clears it only if it still
        // points to this instance.
        netStateListener = this;
        // Reads the current network type into networkState; the boolean result is not used here.
        refreshNetworkState();
        // 添加到任务栈
        ActivityStack.getInstance().pushActivity(this);
    }

    /**
     * initAdditional runs first, before the toolbar fields are bound, so those fields are still
     * null inside it.
     */
    public void initViews() {
        initAdditional();
        bindToolbarViews();
        setupToolbar();
    }

    /**
     * Each lookup returns null when the layout has no view with that id; setupToolbar and the
     * title setters check for that.
     */
    public void bindToolbarViews() {
        toolbar = findView(R.id.toolbar);
        leftTextView = findView(R.id.tv_left);
        rightTextView = findView(R.id.tv_right);
        rightImageView = findView(R.id.imgv_right);
        titleView = findView(R.id.toolbar_title);
    }

    /**
     * Defaults to the activity title; used both by setupToolbar and by onPostCreate.
     */
    public CharSequence getTitleText() {
        return getTitle();
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragmentDelegate.onPostCreate(savedInstanceState);
        // 设置Activity标题
        if (!isChild()) {
            // Pushes the title into titleView once the views are bound, through onTitleChanged
            // below.
            onTitleChanged(getTitleText(), getTitleColor());
        }
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // onTitleChanged can arrive before bindToolbarViews, or for a layout without a title view,
        // so it stops here when titleView is null.
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
    }

    public void setupToolbar() {
        // Layouts without a toolbar id skip all toolbar setup, including the right-side click
        // listeners.
        if (toolbar == null) return;
        setSupportActionBar(toolbar);

        if (titleView != null) {
            // The custom title view replaces the action bar's own title, so the title is not shown
            // twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (titleView != null && !TextUtils.isEmpty(getTitleText())) {
            titleView.setText(getTitleText());
        }
        if (rightTextView != null) {
            // Clicks are routed to overridable methods, which by default only hide the keyboard.
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRightTextView(v);
                }
            });
        }
        if (rightImageView != null) {
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRightImgView(v);
                }
            });
        }

        // The action bar's up arrow is turned off; the left text view takes its place.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The left text is hidden when NavUtils.getParentActivityName(this) gives a null or empty string.
        if (leftTextView == null || TextUtils.isEmpty(NavUtils.getParentActivityName(this))) {
            // leftTextView gets no click listener here; it is only hidden when no parent activity
            // is declared.
            if (leftTextView != null) {
                leftTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断当前网络状况
     */
    public boolean refreshNetworkState() {
        networkState = NetworkUtils.getNetworkType(this);
        return isNetworkAvailable();
    }

    /**
     * 网络状态为 NETWORK_WIFI 或 NETWORK_MOBILE 时视为网络可用
     */
    public boolean isNetworkAvailable() {
        // Any other network type counts as unavailable.
        if (networkState == NetworkUtils.NETWORK_WIFI)
            return true;
        else return networkState == NetworkUtils.NETWORK_MOBILE;
    }

    /**
     * 验证用户实名认证状态
     */
    public boolean checkIdentityAuth() {
        // The status string from DatabaseManager picks the branch. 1 returns true, and 3 opens
        // AuditActivity. Any other value, null included, shows a dialog whose confirm button opens
        // AuthSfzActivity, adding registFlag true when the status is 0. Every case except 1
        // returns false at once, without waiting for the user.
        String identityStatus = DatabaseManager.getInstance().getIdentityNumber();
        if ("1".equals(identityStatus)) { // 审核通过
            return true;
        } else if ("3".equals(identityStatus)) { // 审核中
            ActivityNavigator.startActivity(context, AuditActivity.class);
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage("您还未完成身份认证");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("马上认证", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if ("0".equals(identityStatus)) { // 申请注册
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("registFlag", true);
                        ActivityNavigator.startActivityWithBundle(context, AuthSfzActivity.class, bundle);
                    } else {
                        ActivityNavigator.startActivity(context, AuthSfzActivity.class);
                    }
                }
            });
            builder.create().show();

        }
        return false;
    }

    /**
     * Default right-text click handler; it only hides the keyboard unless a subclass overrides it.
     */
    public void clickRightTextView(View v) {
        hideKeyboard();
    }

    public void clickRightImgView(View v) {
        hideKeyboard();
    }

    /**
     * Called by ActivityHandler on the thread that created it, for each message, while this
     * activity is not finishing.
     */
    public void onHandleMessage(Activity activity, Message msg) {

    }

    /**
     * Receives every BaseEvent that is not a CLOSE event, from onMessageEvent.
     */
    public void onOtherEvent(BaseEvent event) {
    }

    /**
     * Every registered activity gets the same CLOSE event and decides for itself. Code 0 finishes
     * all of them, and code 1 keeps only the activity whose local class name equals the event
     * data. Code 2 also keeps any activity whose name ends in .ReceiveMainActivity. For example,
     * with code 1 and data ui.HomeActivity, ui.HomeActivity stays and ui.LoginActivity finishes.
     * Other codes leave the activity open.
     */
    public void handleCloseEvent(BaseEvent event) {
        if (event == null) {
            return;
        }

        int code = event.getCode();
        String currentStackTopClsName = getLocalClassName();
        String targetClsName = event.getData();

        if (code == 0) {// 关闭所有页面
            // Removing from ActivityStack right away drops the activity from the stack before
            // onDestroy, which removes it again.
            finish();
            ActivityStack manager = ActivityStack.getInstance();
            manager.removeActivity(this);

        } else if (code == 1) {// 关闭除目标页面外的所有页面
            if (!currentStackTopClsName.equals(targetClsName)) {
                finish();
                ActivityStack manager = ActivityStack.getInstance();
                manager.removeActivity(this);
            }

        } else if (code == 2) {// 关闭除目标页面和接单界面外的所有页面
            if (!currentStackTopClsName.equals(targetClsName)
                    && !currentStackTopClsName.endsWith(".ReceiveMainActivity")) {
                finish();
                ActivityStack manager = ActivityStack.getInstance();
                manager.removeActivity(this);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;
        // The isRegistered check keeps register from running again on each resume. onDestroy
        // reverses it with unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any open progress dialog is closed when the activity leaves the foreground.
        dismissLoading();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate: the dialog, delegate, keyboard, EventBus registration,
        // bindings and handler are released before super.onDestroy.
        dismissLoading();
        fragmentDelegate.onDestroy();
        hideKeyboard();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (handler != null) {
            // A null token removes every pending callback and message, so none reaches
            // onHandleMessage after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // Cleared only when no newer instance has replaced it, so another activity's registration
        // survives this one's destruction.
        if (netStateListener == this) {
            netStateListener = null;
        }
        super.onDestroy();
        ActivityStack manager = ActivityStack.getInstance();
        manager.removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (EventType.CLOSE.equals(event.getType())) {// 关闭事件
            handleCloseEvent(event);

        } else {
            onOtherEvent(event);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is not shown; the user sees one fixed message and the loading dialog
        // closes.
        dismissLoading();
        ToastUtils.showToast(this, "服务器异常稍后重试！");
    }

    @Override
    public void showLoading() {
        // Both the dialog's state and isLoadingShown are checked, so repeated calls show only one
        // dialog.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isLoadingShown) {
            isLoadingShown = true;
            loadingDialog.show();
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity alive; a
     * message is dropped once the activity is collected or finishing.
     */
    public static class ActivityHandler<T extends WebViewBaseActivity> extends Handler {
        public WeakReference<T> activityRef;

        public ActivityHandler(T activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            T activity = activityRef.get();
            if (activity != null && !activity.isFinishing())
                activity.onHandleMessage(activity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        // Returns early when this class has not shown the dialog; cancel both closes the dialog
        // and fires any cancel listener set on it.
        if (!isLoadingShown) {
            return;
        }
        if (isLoadingShown && loadingDialog != null && loadingDialog.isShowing()) {
            isLoadingShown = false;
            loadingDialog.cancel();
        }
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onShowMessage(String message) {
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showToast(String msg, int duration) {
        ToastUtils.showToast(this, msg, duration);
    }

    @Override
    public void showErrorById(@StringRes int msgId) {
        // Resolves the string resource and then behaves exactly as showError.
        showError(getString(msgId));
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        // A null message falls back to a fixed busy-server text.
        if (msg != null) {
            ToastUtils.showToast(this, msg);
        } else {
            ToastUtils.showToast(this, "服务器繁忙稍后重试！");
        }

    }

    @Override
    public boolean checkNetwork() {
        // Re-reads the network type on each call instead of relying on the cached networkState.
        return refreshNetworkState();
    }

    /*
     * 获取当前日期
     * */
    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    /*
    *  网络状态改变广播
    * */
    @Override
    public void onNetworkStateChanged(int networkState) {
        // Called through the NetworkListener interface; a toast appears whenever the new type is
        // neither WIFI nor MOBILE.
        this.networkState = networkState;
        if (!isNetworkAvailable()) {
            ToastUtils.showToast(getString(R.string.state_network_error));
        }
    }

    // 绑定Glide，跟随Activity的生命周期
    @Override
    public synchronized RequestManager getGlideRequestManager() {
        // Created on first use and cached; synchronized so concurrent first calls create only one
        // manager.
        if (glideRequestManager == null) {
            glideRequestManager = Glide.with(this);
        }
        return glideRequestManager;
    }

    /**
     * 设置标题
     */
    public void setTitleText(@StringRes int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 非 VISIBLE、INVISIBLE、GONE 的值按 GONE 处理
     */
    public int checkVisibility(int visibility) {
        // Example: 0 (VISIBLE) and 4 (INVISIBLE) pass through unchanged, while 1 maps to 8 (GONE).
        if (visibility != View.VISIBLE && visibility != View.INVISIBLE && visibility != View.GONE) {
            return View.GONE;
        }
        return visibility;
    }

    /**
     * 非 VISIBLE、INVISIBLE、GONE 的值按 GONE 处理
     */
    public int checkViewVisibility(int visibility) {
        // Same mapping as checkVisibility; for example, 8 returns 8 and -1 returns 8.
        if (visibility != View.VISIBLE && visibility != View.INVISIBLE && visibility != View.GONE) {
            return View.GONE;
        }
        return visibility;
    }

    /**
     * 隐藏软键盘
     * =================================================================================================
     */
    @Override
    public void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing happens.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees the touch first; when it returns true, the event is not passed on to
        // the views.
        return fragmentDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {// 不跟随系统字体大小调整
        // Runs on every call and updates the shared Resources object with a default Configuration
        // each time, which includes a font scale of 1.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Fragmentation
     * =================================================================================================
     */

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Searches this activity's support fragment manager for a fragment of the given class.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public void loadMultiFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // Loads several root fragments into one container and shows the one at showPosition.
        fragmentDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        fragmentDelegate.loadRootFragment(containerId, toFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        fragmentDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnim);
    }

    /**
     * 用来弹出指定fragment
     */
    public void popToChild(ISupportFragment toFragment) {
        // Calls startWithPop, which starts the given fragment and pops the current top one.
        fragmentDelegate.startWithPop(toFragment);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        fragmentDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        fragmentDelegate.showHideFragment(showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        fragmentDelegate.start(toFragment);
    }

    public void start(ISupportFragment toFragment, int flag) {
        fragmentDelegate.start(toFragment, flag);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        fragmentDelegate.startForResult(toFragment, requestCode);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> target, boolean includeTargetFragment) {
        fragmentDelegate.startWithPopTo(toFragment, target, includeTargetFragment);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        fragmentDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return fragmentDelegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return fragmentDelegate.getFragmentAnimator();
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return fragmentDelegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return fragmentDelegate.extraTransaction();
    }

    @Override
    public final void onBackPressed() {
        // Final, so subclasses change back handling through onBackPressedSupport, which the
        // delegate calls when no fragment consumes the press.
        fragmentDelegate.onBackPressed();
    }

    public void popTo(Class<?> target, boolean includeTargetFragment) {
        fragmentDelegate.popTo(target, includeTargetFragment);
    }

    public void popTo(Class<?> target, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        fragmentDelegate.popTo(target, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void pop() {
        fragmentDelegate.pop();
    }

    @Override
    public void onBackPressedSupport() {
        fragmentDelegate.onBackPressedSupport();
    }

    public void popToWithActionAndFlags(Class<?> target, boolean includeTargetFragment, final Runnable runnable,
                                        int popAnim) {
        fragmentDelegate.popTo(target, includeTargetFragment, runnable, popAnim);
    }

    public void startWithPop(ISupportFragment toFragment, boolean pop) {
        // Forwards to replaceFragment, passing the pop flag as its second argument.
        fragmentDelegate.replaceFragment(toFragment, pop);
    }

    @Override
    public void post(final Runnable runnable) {
        fragmentDelegate.post(runnable);
    }

    public void setContainerId(@DrawableRes int containerId) {
        // The value is passed to setDefaultFragmentBackground as a drawable resource.
        fragmentDelegate.setDefaultFragmentBackground(containerId);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
