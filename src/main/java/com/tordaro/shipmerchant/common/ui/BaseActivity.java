/*
 * Base screen for the app's activities. onCreate inflates the subclass layout and binds views with
 * ButterKnife. It builds the toolbar, loading dialog and download dialog, registers with
 * ActivityStack, and becomes the static network listener. Fragment navigation is forwarded to one
 * SupportActivityDelegate. EventBus is registered in onResume and unregistered in onDestroy. Each
 * BaseEvent therefore reaches both onMessageEvent and updateService, which drive close requests,
 * download progress and server notice dialogs. Loading, error and confirm dialogs go through
 * showLoading/dismissLoading and showCustomDialog, which keep an isLoadingShown flag and an MMKV
 * flag so dialogs are not stacked.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.ActivityStack;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.broadcastReceiver.NetBroadcastReceiver;
import com.tordaro.shipmerchant.common.data.network.RootResponse;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.NetworkUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.user.person.AddUserIDcardActivity;
import com.tordaro.shipmerchant.module.user.ui.AuditActivity;
import com.tordaro.shipmerchant.module.user.ui.AuthSfzActivity;
import com.tordaro.shipmerchant.service.UpdateService;
import com.tordaro.shipmerchant.widget.dialog.CustomProgressDialog;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.widget.CustomDialog;
import com.mirovio.library.widget.toaster.ToasterUtils;
import com.tencent.mmkv.MMKV;

import adapter.ItemListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import app.store.DatabaseManager;

import app.prefs.PrefStore;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.DialogCallback;

import mvp.MvpView;

public abstract class BaseActivity extends SupportActivity
  implements ISupportActivity, LoadingDialog, View.OnClickListener, BaseFragment.ActionCallback, NetBroadcastReceiver.NetworkListener, ItemListener, MvpView {

  /**
   * Request paths for which updateService never shows a server notice; it is matched against the
   * second part of the event data.
   */
  public static HashSet<String> ignoredApiPaths = new HashSet<>(Arrays.asList("/order/getInsuranceList", "/info/getUnlookedCount"));
  public Context context;
  /**
   * Created in onCreate and cleared of pending messages in onDestroy; the CancelDownload branch
   * posts its delayed hide through it.
   */
  public BaseActivity.WeakHandler handler;
  public UserProgressDialog loadingDialog;
  public Unbinder unbinder;
  public CustomProgressDialog downloadProgressDialog;
  /**
   * Last network type from NetworkUtils, written by refreshNetworkState and onNetworkStateChanged
   * and read by isNetworkAvailable.
   */
  public int networkState;
  public Toolbar toolbar;
  public TextView leftTextView;
  public TextView titleView;
  public TextView rightTextView;
  public ImageView rightImageView;
  /**
   * Every ISupportActivity method below forwards here, and onCreate, onPostCreate, onDestroy,
   * touch dispatch and back presses are passed to it as well.
   */
  public final SupportActivityDelegate fragmentDelegate;
  /**
   * Static, so it always points at the most recently created activity and keeps it referenced
   * until another one replaces it or it is destroyed.
   */
  public static NetBroadcastReceiver.NetworkListener netStateListener;
  public final int requestCodeFirst = 0x111;
  public final int requestCodeSecond = 0x222;
  /**
   * Set by showLoading and cleared by dismissLoading, so a second showLoading while the dialog is
   * up does nothing.
   */
  public boolean isLoadingShown;

  public boolean canCloseOnBack;
  public RequestManager glideRequestManager;
  /**
   * Starts true, becomes false in onPause and true again in onResume.
   */
  public boolean isResumed;

  public BaseActivity() {
    this.fragmentDelegate = new SupportActivityDelegate(this);
    this.isLoadingShown = false;
    this.canCloseOnBack = true;
    this.isResumed = true;
  }

  public static CustomProgressDialog getProgressDialog(BaseActivity baseActivity) {
    return baseActivity.downloadProgressDialog;
  }

  public void showToast(String message) {
    ToasterUtils.show(message);
  }

  /**
   * Only duration 1 gives a long toast; 0, 2 or any other value gives a short one.
   */
  public void showToastWithDuration(String txt, int duration) {
    if (duration == 1) {
      ToasterUtils.showLong(txt); // long
    } else {
      ToasterUtils.showShort(txt); // short
    }
  }

  public void showMessageDialog(String content, int positiveTextRes) {
    showCustomDialog("", content, positiveTextRes, R.string.empty, 1, null);
  }

  @Override
  public <T extends ISupportFragment> T findFragment(Class<T> tClass) {
    return SupportHelper.findFragment(getSupportFragmentManager(), tClass);
  }

  @Override
  public ISupportFragment getTopFragment() {
    return SupportHelper.getTopFragment(getSupportFragmentManager());
  }

  @Override
  public void loadMultipleRootFragment(int contentId, int toFragmentIndex, ISupportFragment... fragments) {
    this.fragmentDelegate.loadMultipleRootFragment(contentId, toFragmentIndex, fragments);
  }

  @Override
  public void loadRootFragment(int containerId, @NonNull ISupportFragment fragment) {
    this.fragmentDelegate.loadRootFragment(containerId, fragment);
  }

  @Override
  public void loadRootFragment(int containerId, ISupportFragment rootFragment, boolean addToBack, boolean allowAnim) {
    this.fragmentDelegate.loadRootFragment(containerId, rootFragment, addToBack, allowAnim);
  }

  @Override
  public void pop() {
    this.fragmentDelegate.pop();
  }

  @Override
  public void popTo(Class<?> fragmentClass, boolean includeTargetFragment) {
    this.fragmentDelegate.popTo(fragmentClass, includeTargetFragment);
  }

  @Override
  public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
    this.fragmentDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
  }

  @Override
  public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
    this.fragmentDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
  }

  @Override
  public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
    this.fragmentDelegate.replaceFragment(toFragment, addToBackStack);
  }

  @Override
  public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
    this.fragmentDelegate.setDefaultFragmentBackground(backgroundRes);
  }

  @Override
  public void showHideFragment(ISupportFragment showFragment) {
    this.fragmentDelegate.showHideFragment(showFragment);
  }

  @Override
  public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
    this.fragmentDelegate.showHideFragment(showFragment, hideFragment);
  }

  @Override
  public void start(ISupportFragment toFragment) {
    this.fragmentDelegate.start(toFragment);
  }

  @Override
  public void start(ISupportFragment toFragment, int launchMode) {
    this.fragmentDelegate.start(toFragment, launchMode);
  }

  @Override
  public void startForResult(ISupportFragment toFragment, int requestCode) {
    this.fragmentDelegate.startForResult(toFragment, requestCode);
  }

  @Override
  public void startWithPop(ISupportFragment toFragment) {
    this.fragmentDelegate.startWithPop(toFragment);
  }

  @Override
  public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
    this.fragmentDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
  }

  public <T extends View> T findView(@IdRes int pViewId) {
    return super.findViewById(pViewId);
  }

  /**
   * Closes any loading dialog first; a null message falls back to a fixed text instead of an empty
   * toast.
   */
  @Override
  public void showError(String pMessage) {
    this.dismissLoading();
    if (pMessage != null) {
      this.showToast(pMessage);
    } else {
      ToastUtils.show(this, "服务器繁忙稍后重试！");
    }
  }

  @LayoutRes
  public abstract int getLayoutId();

  public <T extends View> T findViewIn(View pContainer, @IdRes int pViewId) {
    return pContainer.findViewById(pViewId);
  }

  @Override
  public void onBackPressedSupport() {
    this.fragmentDelegate.onBackPressedSupport();
  }

  public void initAdditional() {
  }

  /**
   * Handles a CLOSE event sent to every live activity. Each receiver compares its own local class
   * name with the class name carried in the event data.
   */
  public void handleCloseEvent(BaseEvent event) {
    if (event == null) return;
    int level = event.getCode();
    String className = this.getLocalClassName();
    String classNameEvent = event.getData();

    // Code 0 closes every receiver; code 1 keeps only the named page; code 2 also keeps
    // ReceiveMainActivity. Any other code closes nothing. Example: code 1 with data
    // "module.HomeActivity" finishes every activity except HomeActivity.
    if (0 == level) {
      finish();
      ActivityStack.getInstance().removeActivity(this);
    } else if (1 == level) {
      if (!className.equals(classNameEvent)) {
        finish();
        ActivityStack.getInstance().removeActivity(this);
      }
    } else if (2 == level) {
      // 保留事件指定的页面和ReceiveMainActivity
      if (!className.equals(classNameEvent) && !className.endsWith(".ReceiveMainActivity")) {
        finish();
        ActivityStack.getInstance().removeActivity(this);
      }
    }
  }

  public void clickLeftTextView(View view) {
    this.hideKeyboard();
    finish();
  }

  public void clickRightImgView(View view) {
    this.hideKeyboard();
  }

  public void clickRightTextView(View view) {
    this.hideKeyboard();
  }

  @Override
  public void complete() {
    this.dismissLoading();
  }

  @Override
  public FragmentAnimator onCreateFragmentAnimator() {
    return this.fragmentDelegate.onCreateFragmentAnimator();
  }

  /**
   * When the delegate consumes the touch, the event is not passed to the normal view dispatch.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return this.fragmentDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
  }

  @Override
  public SupportActivityDelegate getSupportDelegate() {
    return this.fragmentDelegate;
  }

  public CharSequence getTitleText() {
    return this.getTitle();
  }

  @Override
  public ExtraTransaction extraTransaction() {
    return this.fragmentDelegate.extraTransaction();
  }

  public void onOtherEvent(BaseEvent event) {}

  @Override
  public void setFragmentAnimator(FragmentAnimator pFragmentAnimator) {
    this.fragmentDelegate.setFragmentAnimator(pFragmentAnimator);
  }

  public void onHandleMessage(Activity activity, Message msg) {}

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * Every call resets the configuration to defaults, which sets the font scale back to 1. Text
   * sizes therefore ignore the system font size setting.
   */
  @Override
  public Resources getResources() {
    final Resources resources = super.getResources();
    final Configuration configuration = new Configuration();
    configuration.setToDefaults();
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    return resources;
  }

  @Override
  public FragmentAnimator getFragmentAnimator() {
    return this.fragmentDelegate.getFragmentAnimator();
  }

  @Override
  public void onLoadFinished() {
  }

  /**
   * Reads the context field, so it must run after onCreate has assigned it. The bar goes from 0 to
   * 100, matching the percentage sent in DownloadProgress events.
   */
  public final void initDownloadDialog() {
    downloadProgressDialog = new CustomProgressDialog(context);
    downloadProgressDialog.setDialogTitle("安装包下载中...");
    downloadProgressDialog.setStyle(CustomProgressDialog.STYLE_BAR);
    downloadProgressDialog.setProgressDrawable(getDrawable(R.drawable.progress_bar_style));
    downloadProgressDialog.setProgressFormat("%d%%");
    downloadProgressDialog.setMax(100);
  }

  /**
   * Order matters: initToolbar looks up the toolbar views that setupToolbar then wires. Subclasses
   * such as BaseListActivity override initToolbar to build their own views here.
   */
  public void initViews() {
    this.initAdditional();
    this.initToolbar();
    this.setupToolbar();
    initDownloadDialog();
  }

  @Override
  public void hideKeyboard() {
    View v = this.getCurrentFocus();
    if (v != null) {
      ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
  }

  public void initToolbar() {
    this.toolbar = (Toolbar) this.findView(R.id.toolbar);
    this.leftTextView = (TextView) this.findView(R.id.tv_left);
    this.rightTextView = (android.widget.TextView) this.findView(R.id.tv_right);
    this.rightImageView = this.findView(R.id.imgv_right);
    this.titleView = (android.widget.TextView) this.findView(R.id.toolbar_title);
  }

  /**
   * The dialog is only cancelled when the flag is set and the dialog is actually showing. Repeated
   * calls from showError, complete, onPause and onDestroy are then harmless.
   */
  @Override
  public void dismissLoading() {
    if (!this.isLoadingShown)
      return;
    else if (this.isLoadingShown && loadingDialog != null && this.loadingDialog.isShowing()) {
      this.isLoadingShown = false;
      this.loadingDialog.cancel();
      this.loadingDialog.dismiss();
    }
  }

  /**
   * Does nothing when the layout has no R.id.toolbar view. Once setSupportActionBar has run,
   * getSupportActionBar is used for the title and up-arrow settings.
   */
  public void setupToolbar() {
    if (this.toolbar == null) {
      return;
    }
    this.setSupportActionBar(this.toolbar);
    if (this.titleView != null) {
      this.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // The activity's label from getTitle is copied into the custom title view only when it is
    // non-empty.
    if (this.titleView != null && !TextUtils.isEmpty(this.getTitleText())) this.titleView.setText(this.getTitleText());

    if (this.rightTextView != null) {
      this.rightTextView.setOnClickListener(new android.view.View.OnClickListener() {
        public void onClick(View v) {
          BaseActivity.this.clickRightTextView(v);
        }
      });
    }

    if (this.rightImageView != null) {
      this.rightImageView.setOnClickListener(new android.view.View.OnClickListener() {
        public void onClick(View v) {
          BaseActivity.this.clickRightImgView(v);
        }
      });
    }

    // The system up arrow is turned off; back navigation goes through the left text view instead.
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    // The left text closes the screen only when the manifest declares a parent activity. Otherwise
    // the view is hidden (8 is View.GONE).
    if (this.leftTextView != null && !TextUtils.isEmpty(NavUtils.getParentActivityName(this))) {
      this.leftTextView.setOnClickListener(new android.view.View.OnClickListener() {
        public void onClick(View v) {
          BaseActivity.this.clickLeftTextView(v);
        }
      });
    } else {
      if (this.leftTextView != null) {
        this.leftTextView.setVisibility(8);
      }
    }

  }

  @Override
  public void onNetworkConnected() {
  }

  /*刷新网络状态*/
  public boolean refreshNetworkState() {
    this.networkState = NetworkUtils.getNetworkType(this);
    return isNetworkAvailable();
  }

  @Override
  public void onNetworkDisconnected() {
  }

  /**
   * Only NETWORK_WIFI and NETWORK_MOBILE count as connected; any other value from NetworkUtils
   * counts as offline.
   */
  public boolean isNetworkAvailable() {
    if (this.networkState == NetworkUtils.NETWORK_WIFI) {
      return true;
    } else return this.networkState == NetworkUtils.NETWORK_MOBILE;
  }

  /**
   * Reads the identity status from DatabaseManager. "1" returns true. "3" opens AuditActivity and
   * returns false. Any other value, including null, shows a prompt and returns false.
   */
  public boolean checkIdentityAuth() {
    String identityStatus = DatabaseManager.getInstance().getIdentityNumber();
    if ("1".equals(identityStatus)) {
      return true;
    } else if ("3".equals(identityStatus)) {
      ActivityNavigator.open(context, AuditActivity.class);
      return false;
    } else {
      CustomDialog.Builder builder = new CustomDialog.Builder(context);
      builder.setMessage("您还未完成身份认证");
      builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.setPositiveButton("马上认证", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          String roleNum = PrefStore.getRoleNum();
          // Status "0" adds registFlag=true to the started screen. The role number from PrefStore
          // picks AddUserIDcardActivity for "2" and AuthSfzActivity for anything else.
          if ("0".equals(identityStatus)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("registFlag", true);
            if ("2".equals(roleNum)) {
              ActivityNavigator.open(context, AddUserIDcardActivity.class, bundle);
            } else {
              ActivityNavigator.open(context, AuthSfzActivity.class, bundle);
            }
          } else {
            if ("2".equals(roleNum)) {
              ActivityNavigator.open(context, AddUserIDcardActivity.class);
            } else {
              ActivityNavigator.open(context, AuthSfzActivity.class);
            }
          }
        }
      });
      builder.create().show();
      return false;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View view) {
    hideKeyboard();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // The layout must be set before ButterKnife.bind and initViews, since both look up views in
    // it.
    this.setContentView(this.getLayoutId());
    // Assigned before initViews because initDownloadDialog and the dialog helpers build with this
    // field.
    this.context = this;
    unbinder = ButterKnife.bind(this);
    this.fragmentDelegate.onCreate(savedInstanceState);
    ActivityStack.getInstance().register(this);
    // Holds the activity weakly, so queued messages do not keep a destroyed screen alive.
    handler = new BaseActivity.WeakHandler<>(this);
    loadingDialog = new UserProgressDialog(this);
    this.initViews();
    // The newest activity replaces the previous one as the shared listener; onDestroy clears it
    // only if it still points here.
    netStateListener = this;
    refreshNetworkState();
    ActivityStack.getInstance().pushActivity(this);
  }

  /**
   * 关闭Activity
   */
  @Override
  public void onDestroy() {
    // Tear-down mirrors onCreate. EventBus is unregistered only if onResume registered it. Pending
    // handler messages are dropped so no callback reaches a dead activity.
    this.dismissLoading();
    this.fragmentDelegate.onDestroy();
    ActivityStack.getInstance().unregister(this);
    this.hideKeyboard();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    if (unbinder != null) {
      unbinder.unbind();
    }

    if (handler != null) {
      //移除所有消息
      handler.removeCallbacksAndMessages(null);
    }
    if (netStateListener == this) {
      netStateListener = null;
    }
    super.onDestroy();

    // Removing the notice flag lets updateService show a server notice again once an activity is
    // destroyed.
    ActivityStack.getInstance().removeActivity(this);

    // 移除服务更新提示标记
    MMKV.defaultMMKV().removeValueForKey("Service_Is_Uppgrade_Alert");
  }

  @Override
  public void onError(Throwable th) {
    this.dismissLoading();
    ToastUtils.show(this, "服务器异常稍后重试！");
  }

  /**
   * Runs on the main thread for every BaseEvent. The same event is also delivered to
   * updateService.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BaseEvent event) {
    if (EventType.CLOSE.equals(event.getType())) {
      this.handleCloseEvent(event);
    } else if (EventType.DownloadProgress.equals(event.getType())) {
      // The event data must be a decimal integer string, because Integer.valueOf throws on
      // anything else. The value is the bar position out of the maximum of 100.
      downloadProgressDialog.show();
      downloadProgressDialog.setProgress(Integer.valueOf(event.getData()));
    } else if (EventType.CancelDownload.equals(event.getType())) {
      // Sets the shared flags read elsewhere, then hides the dialog 200 ms later through the
      // handler.
      UpdateService.cancelled = true;
      MvpApp.isFirstLaunch = false;
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          getProgressDialog(BaseActivity.this).hide();
        }
      }, 200);

    } else {
      this.onOtherEvent(event);
    }
  }

  /**
   * Any loading dialog is closed when the screen leaves the foreground.
   */
  @Override
  public void onPause() {
    super.onPause();
    this.dismissLoading();
    this.isResumed = false;
  }

  /**
   * Pushes the activity title into titleView once creation has finished, for activities that are
   * not embedded as a child.
   */
  @Override
  public void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    this.fragmentDelegate.onPostCreate(savedInstanceState);
    if (!this.isChild()) {
      this.onTitleChanged(this.getTitleText(), this.getTitleColor());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    isResumed = true;
    // The registration check stops EventBus from throwing on a second register after each pause
    // and resume. The subscription stays active while paused until onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  @CallSuper
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onTitleChanged(CharSequence title, int colorId) {
    super.onTitleChanged(title, colorId);
    if (titleView == null)
      return;
    titleView.setText(title);
  }

  @Override
  public void onShowMessage(String message) {
  }

  public final boolean isTopActivity(Activity activity) {
    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    // Reads only the top task's top activity and tests whether its full class name contains the
    // given local class name, so a substring match also counts.
    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
    String name = cn.getClassName();
    String name2 = activity.getLocalClassName();
    return name.contains(activity.getLocalClassName());
  }

  @Override
  public void post(Runnable runnable) {
    this.fragmentDelegate.post(runnable);
  }

  /**
   * Stores the pushed state and shows a toast only when the new state is neither WiFi nor mobile.
   */
  @Override
  public void onNetworkStateChanged(int state) {
    this.networkState = state;
    if (!isNetworkAvailable()) {
      this.showToast(getString(R.string.state_network_error));
    }
  }
  public int normalizeVisibility(int visibility) {
    if (visibility != View.VISIBLE &&
      visibility != View.INVISIBLE &&
      visibility != View.GONE) {
      return View.GONE;
    }
    return visibility;
  }

  public int normalizeVisibilityCopy(int visibility) {
    if (visibility != View.VISIBLE &&
      visibility != View.INVISIBLE &&
      visibility != View.GONE) {
      return View.GONE;
    }
    return visibility;
  }

  public void setTitleRes(@StringRes int titleRes) {
    if (titleView == null)
      return;
    titleView.setText(titleRes);
  }

  /**
   * Shows the dialog only when it exists, is not already showing and the flag is clear.
   */
  @Override
  public void showLoading() {
    if (this.loadingDialog != null
      && !this.loadingDialog.isShowing() && !this.isLoadingShown) {
      this.isLoadingShown = true;
      this.loadingDialog.show();
    }
  }

  public void setTitleText(String title) {
    if (titleView == null)
      return;
    titleView.setText(title);
  }

  public void showDialog(String content, int positiveTextRes) {
    showCustomDialog("", content, positiveTextRes, R.string.empty, 0, null);
  }

  /**
   * Reacts only to UPGRAPE_SERVICE events, whose data joins a JSON response and a request path
   * with the marker "ZZZXXX". Data without the marker has no second element and fails at the
   * index.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateService(BaseEvent event) {
    if (event.getType() == EventType.UPGRAPE_SERVICE) {
      // 服务器数据包
      String[] upgradeTrans = event.data.split("ZZZXXX");
      boolean isServiceUpgradeAlert = MMKV.defaultMMKV().decodeBool("Service_Is_Uppgrade_Alert", false);
      // Part 0 is parsed as RootResponse and its message is shown; part 1 is the path checked
      // against ignoredApiPaths.
      if (!ignoredApiPaths.contains(upgradeTrans[1])) {
        // The MMKV flag is true while a notice is open, so only one notice dialog is shown at a
        // time.
        if (isServiceUpgradeAlert) {
          return;
        }
        RootResponse root = new Gson().fromJson(upgradeTrans[0], RootResponse.class);
        if (root != null) {
          String content = root.getMessage();
          CustomDialog.Builder builder = new CustomDialog.Builder(this.getContext());
          builder.setTitle("温馨提示");
          builder.setMessage(content);
          builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Confirming clears the flag so the next notice can be shown.
              MMKV.defaultMMKV().encode("Service_Is_Uppgrade_Alert", false);
              dialog.dismiss();
            }
          });
          builder.create().show();
          // 保存服务提示旧对话框标记
          MMKV.defaultMMKV().encode("Service_Is_Uppgrade_Alert", true);
        }
      }

    }

  }

  /**
   * Get Current Date
   */
  @Override
  public Date getCurrentDate() {
    return new Date();
  }

  /**
   * 带callback的Dialog, callback是个接口，用于监听Positive和Negative的点击
   */
  public void showDialogWithCallback(String content, int positiveTextRes, int negativeTextRes,
                                     final DialogCallback callback) {
    showCustomDialog("", content, positiveTextRes, negativeTextRes, 0, callback);
  }

  /**
   * The Glide manager is created once on first use and then reused; synchronized keeps two threads
   * from creating two managers.
   */
  @Override
  public synchronized RequestManager getGlideRequestManager() {
    if (glideRequestManager == null) {
      glideRequestManager = Glide.with(this);
    }
    return glideRequestManager;
  }

  public void showTitledDialog(String title, String content, int positiveTextRes) {
    showCustomDialog(title, content, positiveTextRes, R.string.empty, 0, null);
  }

  @Override
  public boolean checkNetwork() {
    return this.refreshNetworkState();
  }

  /**
   * 显示自定义Dialog
   */
  public void showCustomDialog(String title, String content, int positiveRes, int negativeRes,
                               @CustomDialog.Builder.Style int style, @Nullable final DialogCallback callback) {
    // Empty title or content is left out. Each button is added only when its resource text is
    // non-empty. Both buttons dismiss the dialog before calling the optional callback.
    CustomDialog.Builder builder = new CustomDialog.Builder(context);
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }
    if (!TextUtils.isEmpty(content)) {
      builder.setMessage(content);
    }

    String positiveText = this.getResources().getString(positiveRes);
    if (!TextUtils.isEmpty(positiveText)) {
      builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          if (callback != null) {
            callback.onPositive(dialog, which);
          }
        }
      });
    }
    String negativeText = this.getResources().getString(negativeRes);
    if (!TextUtils.isEmpty(negativeText)) {
      builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          if (callback != null) {
            callback.onNegative(dialog, which);
          }
        }
      });
    }
    builder.setStyle(style);
    builder.create().show();
  }

  @Override
  public String getPageName() {
    return "";
  }

  public void showConfirmDialog(String title, String content, int positiveTextRes,
                                int negativeTextRes, final DialogCallback callback) {
    showCustomDialog(title, content, positiveTextRes, negativeTextRes, 0, callback);
  }

  @Override
  public void showErrorById(@StringRes int stringId) {
    showError(getString(stringId));
  }

  public void showWarningDialog(String content, int positiveTextRes) {
    showCustomDialog("", content, positiveTextRes, R.string.empty, 2, null);
  }

  /**
   * A handler that passes each message to onHandleMessage only while the activity is still alive
   * and not finishing.
   */
  public static class WeakHandler<T extends BaseActivity> extends Handler {
    public WeakReference<T> activityRef;

    public WeakHandler(T activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      // The referent may already have been collected; in that case, or while finishing, the
      // message is dropped.
      final BaseActivity activity = activityRef.get();
      if (activity != null && !activity.isFinishing()) {
        activity.onHandleMessage(activity, msg);
      }
    }
  }

}
