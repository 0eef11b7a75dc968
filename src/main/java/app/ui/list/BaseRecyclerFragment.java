/*
 * List screen built on a RecyclerView inside a SmartRefreshLayout, with an EmptyLayout for
 * loading, error and no-data states. setupView installs the layout manager, divider and adapter
 * from overridable factories, links pull-to-refresh and load-more to refreshData and loadMore, and
 * starts a refresh once the view is laid out. Both only set firstLoad and call the subclass
 * loadData; the class keeps no page number, so loadData must track paging itself. Results go to
 * onDataLoaded, which replaces or appends rows by firstLoad, while showError and onError route
 * failures to onLoadFailed.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseFragment;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collection;

import adapter.ItemAdapter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 基础RecyclerFragment父类封装: 带SmartRefreshLayout下拉刷新, EmptyView显示, RecyclerView
 * <p>
 * 1. 使用加载recyclerview的基础布局
 * 2. 使用时根据情况覆盖相关方法
 */
public abstract class BaseRecyclerFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;
    public String className = this.getClass().getName();
    public ItemAdapter<T> adapter;
    /**
     * Decides whether the next result replaces rows and whether a failure ends the refresh or the
     * load-more indicator; cleared once a result arrives.
     */
    public boolean firstLoad = true;
    public final String simpleName = getClass().getSimpleName();

    /**
     * 加载数据 (返回的list交给onDataLoaded添加到adapter中)
     */
    public abstract void loadData();

    /**
     * 创建一个adapter,里面定义的渲染view的样式
     */
    public abstract ItemAdapter<T> createAdapter();

    /**
     * 是否开启加载更多
     *
     * @return true : 开启 false : 禁止
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 标记下已经首次加载过
     * 用于阻止加载数据时清空adapter数据
     */
    public void markNotFirstLoad() {
        this.firstLoad = false;
    }

    /**
     * 加载下一页数据(SmartRefreshLayout 的 OnLoadMoreListener 的默认实现)
     * 如加载更多则重新执行loadData()即可
     */
    public void loadMore() {
        // Only the flag changes, so the next result from loadData is appended to the current rows.
        firstLoad = false;
        loadData();
    }

    /**
     * 刷新第一页数据(SmartRefreshLayout 的 OnRefreshListener 的默认实现)
     * 如实现刷新功能则重新执行loadData()即可
     */
    public void refreshData() {
        // Setting the flag makes the next result replace all rows and, on failure, end the refresh
        // indicator.
        firstLoad = true;
        loadData();
    }

    /**
     * 加载中
     */
    public void onReload() {
        // After this call a result is appended rather than replacing rows.
        markNotFirstLoad();
    }

    /**
     * 加载失败
     */
    public void onLoadFailed() {
        // firstLoad tells which request failed: a first or refresh load ends the pull indicator, a
        // load-more ends the footer.
        if (firstLoad) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The error view only covers an empty list, and subclasses can turn it off through
        // shouldShowEmpty.
        if (adapter.getCount() == 0 && shouldShowEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.STATE_ERROR);
        }
    }

    /**
     * 检查数据
     */
    public void checkEmpty(int count) {
        // count is not used; the adapter's own size decides, and the null check covers calls
        // before setupView.
        if (adapter != null && adapter.getCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.STATE_ERROR);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 数据加载返回
     */
    public void onDataLoaded(Collection<T> data) {
        // data goes to the adapter as received, with no null check and no page-size check, so
        // setNoMoreData(true) is never called here.
        if (firstLoad) {
            firstLoad = false;
            // A first result replaces the rows and resets the no-more-data state.
            adapter.setData(data);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addData(data);
            refreshLayout.finishLoadMore();
        }
        // Chosen from the adapter total, so an empty later page keeps the list visible.
        if (adapter.getCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.STATE_NO_DATA);
        }
    }

    /**
     * Return false to skip the loading and error states and show the list right away.
     */
    public boolean shouldShowEmpty() {
        return true;
    }

    public Class<T> getEntityClass() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyLayout = view.findViewById(R.id.error_layout);
    }

    @Override
    public void setupView() {
        // Layout manager and divider come from overridable factories, so a subclass can change the
        // layout or the divider by overriding them.
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyLayout.setOnLayoutClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull waits 2000 ms on the layout's handler before reloading, so the
                // indicator shows for at least that long.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more waits 2000 ms likewise before loadMore runs.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore();
                    }
                }, 2000);
            }
        });
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(this);
        // In both branches autoRefresh() is posted so it runs after setupView returns. With shouldShowEmpty,
        // the refresh layout stays GONE behind state 2 until onDataLoaded finds items.
        if (shouldShowEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.STATE_LOADING);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        } else {
            emptyLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // The default divider draws a line between rows of a vertical list, using the theme's list
        // divider drawable.
        return new androidx.recyclerview.widget.DividerItemDecoration(getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Default is a vertical linear list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_layout:
                emptyLayout.setErrorType(EmptyLayout.STATE_LOADING);
                // Tapping the error view shows the loading state and reloads from the start,
                // replacing the rows.
                refreshData();
                break;
        }
    }

    @Override
    public void showError(String message) {
        // After the base class shows the message, onLoadFailed stops whichever indicator is
        // running.
        super.showError(message);
        onLoadFailed();
    }

    public final void onStatusChanged(String message) {
    }

    @Override
    public void onError(Throwable e) {
        // As in showError, the base handling runs first, then the indicators stop.
        super.onError(e);
        onLoadFailed();
    }

    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // With an Activity context, the window's focused view is used instead, since that is the
        // one holding the keyboard; if nothing has focus the method returns.
        if (context != null && context instanceof Activity) {
            view = ((Activity) context).getCurrentFocus();
        }
        if (view == null) {
            return;
        }
        view.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
