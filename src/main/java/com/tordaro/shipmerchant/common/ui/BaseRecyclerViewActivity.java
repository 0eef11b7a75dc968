/*
 * Provides a base for activities that show a pull-to-refresh list with load-more and an
 * empty-state layout. initToolbar looks up the recycler view, refresh layout and error layout,
 * then setupRecyclerView connects them to the subclass adapter and starts a refresh. A pull or
 * load-more gesture waits 2000 ms and then calls onRefresh or onLoadMore. Those set the shared
 * refreshing flag and call the subclass's loadData. The subclass passes results to showItems,
 * which replaces the items after a refresh and appends them after a load-more. Failures arrive
 * through showError or onError, which stop both indicators and show the error state when the list
 * is empty.
 */
package com.tordaro.shipmerchant.common.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import adapter.ItemAdapter;

import java.util.Collection;

public abstract class BaseRecyclerViewActivity<T> extends BaseActivity implements AdapterView.OnItemClickListener {

    public final String simpleName = getClass().getSimpleName();

    public String className = this.getClass().getName();

    public SmartRefreshLayout refreshLayout;

    public EmptyLayout errorLayout;

    public ItemAdapter<T> adapter;

    public RecyclerView recyclerView;

    /**
     * True while a pull-to-refresh load is pending and false for load-more; showItems reads it to
     * choose between replacing and appending data, and clears it after a refresh.
     */
    public boolean refreshing;

    private void logDebug(String s) {
    }

    /**
     * Hides the keyboard for whichever view holds focus. When the given view's context is an
     * Activity, that activity's focused view replaces the argument, so the argument mainly
     * supplies a context. Returns early if the view is null or nothing has focus, and clears focus
     * before using the window token.
     */
    public void hideSoftKeyboard(View textView) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        if (context != null && context instanceof Activity) {
            textView = ((Activity) context).getCurrentFocus();
        }
        if (textView == null) {
            return;
        }
        textView.clearFocus();
        InputMethodManager imm = (InputMethodManager) textView.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(textView.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns null by default; subclasses may override it to name their item type.
     */
    public Class<T> getEntityClass() {
        return null;
    }

    /**
     * Called from setupRecyclerView, which stores the result in adapter and sets its click
     * listener straight away, so it must not return null.
     */
    public abstract ItemAdapter<T> createAdapter();

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Needs recyclerView, refreshLayout and errorLayout assigned first, which initToolbar does
     * before calling this; the layout manager, decoration and adapter come from the overridable
     * create methods.
     */
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        errorLayout.setOnLayoutClickListener(this);
        // Each pull waits 2000 ms on the layout's message queue before calling onRefresh, so
        // loadData starts two seconds after the gesture.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseRecyclerViewActivity.this.onRefresh();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseRecyclerViewActivity.this.onLoadMore();
                    }
                }, 2000);
            }
        });
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(this);
        // With the empty view enabled, the list is hidden behind a loading state and the refresh
        // is queued on the activity handler; otherwise the empty layout is hidden and the refresh
        // is posted to the refresh layout itself.
        if (isEmptyViewEnabled()) {
            errorLayout.setErrorType(EmptyLayout.STATE_LOADING);
            refreshLayout.setVisibility(View.GONE);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            }); // loading refresh
        } else {
            errorLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isEmptyViewEnabled() {
        return true;
    }

    /**
     * Load-more path: clearing refreshing makes showItems append the next page.
     */
    public void onLoadMore() {
        refreshing = false;
        loadData();
    }

    /**
     * Refresh path: setting refreshing makes showItems replace all items and reset the
     * no-more-data flag.
     */
    public void onRefresh() {
        refreshing = true;
        loadData();
    }

    /**
     * Only switches to the error state, never out of it, and only when the list has no items.
     */
    public void refreshEmptyState() {
        if (adapter.getCount() == 0 && isEmptyViewEnabled()) { // empty list
            errorLayout.setErrorType(EmptyLayout.STATE_ERROR);
        }
    }

    /**
     * Like refreshEmptyState, but it also hides the refresh layout and returns without change when
     * adapter is still null.
     */
    public void refreshEmptyStateOnError(int errorType) {
        if (adapter != null && adapter.getCount() == 0) { // empty list
            errorLayout.setErrorType(EmptyLayout.STATE_ERROR);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void finishLoading() {
        onComplete();
    }

    public abstract void loadData();

    /**
     * Example: a refresh with 3 items calls setData with those 3 and hides the empty layout. A
     * later load-more with 0 items appends nothing, so the count stays 3 and the layout stays
     * hidden. A refresh with 0 items leaves the count at 0 and shows the no-data state.
     */
    public void showItems(Collection<T> items) {
        if (refreshing) {
            refreshing = false;
            adapter.setData(items);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addData(items);
            refreshLayout.finishLoadMore();
        }
        if (adapter.getCount() > 0) {
            errorLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setErrorType(EmptyLayout.STATE_NO_DATA);
        }
    }

    /**
     * Both indicators are stopped because the failed request may have come from either a refresh
     * or a load-more.
     */
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshEmptyState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        errorLayout = (EmptyLayout) findView(R.id.error_layout);
        setupRecyclerView();
    }

    /**
     * Tapping the error layout shows loading and calls onRefresh directly, skipping the 2000 ms
     * delay of the pull gesture.
     */
    @Override
    public void onClick(View view) {
        if (R.id.error_layout == view.getId()) {
            errorLayout.setErrorType(EmptyLayout.STATE_LOADING);
            onRefresh();
        }
    }

    /**
     * Clears refreshing, so a later showItems treats its items as an appended page.
     */
    public void onComplete() {
        refreshing = false;
    }

    /**
     * Same cleanup as showError, for failures reported as a throwable.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshEmptyState();
    }
}
