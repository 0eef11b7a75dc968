/*
 * Base fragment that keeps its inflated view across view recreation, forwards loading, error,
 * network and identity checks to its host BaseActivity, and starts subclass data loading when the
 * fragment becomes visible. onAttach captures the host, onCreate builds the message handler and
 * reads the arguments, and the first onCreateView inflates, binds and runs the subclass setup
 * hooks in a fixed order. EventBus registration lasts from onStart to onDestroy, and each
 * BaseEvent received is passed to onEvent on the main thread. The isVisible flag, kept by
 * onSupportVisible and onSupportInvisible, both gates the loading calls and drives lazyLoad.
 */
package com.tordaro.shipmerchant.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tordaro.shipmerchant.common.entity.BaseEvent;

import adapter.ItemListener;
import app.prefs.PrefStore;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


@SuppressWarnings("unused")
public abstract class BaseFragment extends SupportFragment implements LoadingDialog, ItemListener, ISupportFragment, View.OnClickListener {
    /**
     * Created on the first getGlideRequestManager call and reused after that; null until then.
     */
    public RequestManager glideRequestManager;

    /**
     * Evaluated per instance from the runtime class, so a subclass gets its own class name here,
     * not this base class's name.
     */
    public final String simpleName = this.getClass().getSimpleName();

    /**
     * Inflated once and kept across view destruction, so later onCreateView calls return this same
     * view instead of inflating again.
     */
    public View rootView;
    /**
     * Set in onAttach only when the host is a BaseActivity, and cleared in onDetach; every method
     * that delegates to it checks for null first and then does nothing or returns false.
     */
    public BaseActivity activity;
    public LayoutInflater layoutInflater;
    public Bundle arguments;
    public Unbinder unbinder;

    /**
     * Created in onCreate; messages reach onHandleMessage only through it.
     */
    public FragmentHandler handler;

    /**
     * Set to true after the first inflation has run initViews, and never reset here.
     */
    public boolean isViewCreated = false;
    // 是否已经初始化数据
    public boolean isDataLoaded = false;
    // 是否每次可见都刷新数据
    public boolean loadEveryTime = false;
    /**
     * True from onSupportVisible until onSupportInvisible; showLoading and dismissLoading act only
     * while it is true.
     */
    public boolean isVisible = false;


    /**
     * 公共方法
     * =================================================================================================
     */
    public <T extends View> T findView(@IdRes int viewId) {
        // Looks only under rootView, so a call before the first onCreateView throws a
        // NullPointerException.
        return rootView.findViewById(viewId);
    }

    public <T extends View> T findViewIn(View parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    /**
     * 子类可直接调用
     * =================================================================================================
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * 子类重写的方法
     * =================================================================================================
     */
    public abstract @LayoutRes
    int getLayoutId();

    /**
     * Called from onCreate with getArguments(), which is null when the fragment was created
     * without arguments.
     */
    public void initArguments(Bundle bundle) {
    }

    public void initAdditional() {
    }

    public void onDataLoaded() {
    }

    /**
     * Called only on the first inflation and only when a saved state bundle exists, before
     * initViews, so restored values can shape view setup.
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    /**
     * Runs once, on the first onCreateView: binds the views, then sets them up.
     */
    public void initViews(View rootView) {
        bindViews(rootView);
        setupView();
    }

    public void bindViews(View rootView) {
    }

    public void setupView() {
    }

    /**
     * handler回调函数
     */


    public void onHandleMessage(BaseFragment fragment, Message msg) {
    }


    /**
     * Receives every BaseEvent posted while this fragment is registered, on the main thread,
     * through onMessageEvent.
     */
    public void onEvent(BaseEvent event) {
    }

    /**
     * 应用程序生命周期
     * =================================================================================================
     */


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves activity null, which turns the delegating
        // methods below into no-ops.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            // The network is checked once on attach; when it is unavailable, the host's
            // onNetworkDisconnected runs before the fragment is created.
            if (!activity.checkNetwork()) {
                activity.onNetworkDisconnected();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler keeps only a weak reference, so pending messages do not keep a destroyed
        // fragment alive.
        handler = new FragmentHandler(this);
        setHasOptionsMenu(false);
        arguments = getArguments();
        initArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse path: onDestroyView unbound the views, so they are bound again to the kept
        // rootView.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
            // A View can have only one parent, so the cached view is detached from its old
            // container before it is returned for the new one.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // First inflation: attachToRoot is false because the framework adds the returned view
            // to the container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            layoutInflater = inflater;
            unbinder = ButterKnife.bind(this, rootView);
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
            // Binding comes before initViews so the bound fields are set, and isViewCreated flips
            // before initAdditional runs.
            initViews(rootView);
            isViewCreated = true;
            initAdditional();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, so the check lets onStart run repeatedly
        // without a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop keeps a stopped but live fragment receiving
        // events until it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        // Clearing the host turns later delegating calls into no-ops instead of calls on a
        // detached activity.
        activity = null;
        super.onDetach();
    }

    public interface ActionCallback {
        void onShowMessage(String message);

        void onNetworkDisconnected();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        onEvent(event);
    }

    @Override
    public void showLoading() {
        // isVisible is true between onSupportVisible() and onSupportInvisible(), so loading calls outside that window are ignored.
        if (activity != null && isVisible) {
            activity.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (activity != null && isVisible) {
            activity.dismissLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity != null) {
            activity.onError(e);
        }
    }

    @Override
    public boolean checkNetwork() {
        // Without a host, the network is reported as unavailable.
        if (activity != null) {
            return activity.checkNetwork();
        }
        return false;
    }

    @Override
    public void showErrorById(@StringRes int msgId) {
        if (activity != null) {
            activity.showErrorById(msgId);
        }
    }

    @Override
    public void showError(String msg) {
        if (activity != null) {
            activity.showError(msg);
        }
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void onSupportInvisible(){
        super.onSupportInvisible();
        if (isVisible) {
            isVisible = false;
        }
    }

    // 判断用户是否已登录
    public boolean checkLogin() {
        // Reads the login state from PrefStore, so it works even when no host is attached.
        return PrefStore.isLoggedIn();
    }

    // 判断用户的实名认证状态
    public boolean checkIdentityAuth() {
        // Returns false when no host is attached.
        return activity != null && activity.checkIdentityAuth();
    }

    /**
     * Holds the fragment weakly; a message is dropped when the fragment has been collected or is
     * hidden.
     */
    public static class FragmentHandler<T extends BaseFragment> extends Handler {
        public WeakReference<T> fragmentRef;

        public FragmentHandler(T fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            T fragment = fragmentRef.get();
            if (fragment != null && !fragment.isHidden())
                fragment.onHandleMessage(fragment, msg);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisbleToUser) {
        super.setUserVisibleHint(isVisbleToUser);
    }

    public void lazyLoad() {}

    /**
     * With loadEveryTime false, lazyLoad runs only on the first visibility, since isDataLoaded is
     * set before the call; with it true, lazyLoad runs on every visibility. Example: shown,
     * hidden, then shown again gives one lazyLoad call in the first mode and two in the second.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        // 根据loadEveryTime判断是否每次可见都请求数据
        if (!loadEveryTime) {
            if (!isDataLoaded) {
                isDataLoaded = true;
                lazyLoad();
            }
        } else {
            lazyLoad();
        }
    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    // 绑定Glide，跟随Fragment的生命周期
    @Override
    public synchronized RequestManager getGlideRequestManager() {
        // Created lazily and cached; synchronized so concurrent first calls create only one
        // manager.
        if (glideRequestManager == null) {
            glideRequestManager = Glide.with(this);
        }
        return glideRequestManager;
    }

    @Override
    public String getPageName() {
        return "";
    }
}
