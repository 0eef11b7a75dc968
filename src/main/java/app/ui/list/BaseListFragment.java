/*
 * Paged list screen built on a ListView inside a SmartRefreshLayout, with an EmptyLayout covering
 * it when there is nothing to show. setupView creates the subclass adapter and wires
 * pull-to-refresh and load-more to refreshFirstPage and loadMore, which set page and firstPage
 * before calling the subclass loadData. The subclass hands each page back to onDataLoaded, which
 * replaces or appends adapter data by firstPage, compares the page size with pageSize to stop
 * further loading, and picks between the list and the empty view. bindViews must run before
 * setupView, since setupView uses the views it binds.
 */
package app.ui.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.entity.UpdateAppEvent;
import com.tordaro.shipmerchant.common.ui.BaseFragment;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import adapter.ItemAdapter;
import adapter.ItemListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础ListFragment父类封装
 *
 *    带基础EmptyView显示
 *    带adapter的ListView刷新和分页加载
 *
 *    1. 使用加载listview的基础布局
 *    2. 使用时根据情况覆盖相关方法
 *
 */
public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        ItemListener, View.OnClickListener {
    /**
     * Values passed to EmptyLayout.setErrorType: 1 shows the error view that retries when tapped,
     * 2 the loading view, 3 the empty view and 4 the content.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_RETRY = 1;
    public static final int ERROR_LOADING = 2;
    public static final int ERROR_EMPTY = 3;
    public static final int ERROR_CONTENT = 4;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;
    public ListView listView;
    public ItemAdapter<T> adapter;
    /**
     * True while the next result should replace the adapter data; onDataLoaded clears it after a
     * first page, and refreshFirstPage sets it again.
     */
    public boolean firstPage = true;
    public String className = this.getClass().getName();
    /**
     * Page length the data source is asked for; any page shorter than this is taken as the last
     * one.
     */
    public int pageSize = 10;
    /**
     * 1-based page number for loadData; loadMore adds one and refreshFirstPage resets it to 1.
     */
    public int page = 1;
    public String pageTitle;

    /**
     * 加载数据
     *
     * 分页参数：使用field page pageSize
     * 返回的数据交给 onDataLoaded(list)，firstPage为true时替换adapter数据，否则追加到末尾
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
        this.firstPage = false;
    }

    /**
     * 加载下一页数据(SmartRefreshLayout 的 OnLoadMoreListener 的默认实现)
     * 如加载更多则重新执行loadData()即可
     */
    public void loadMore() {
        // Clearing firstPage before loadData makes the coming result append; e.g. after page 1,
        // page becomes 2 and its items go after the first ten.
        firstPage = false;
        page++;
        loadData();
    }

    /**
     * 刷新第一页数据(SmartRefreshLayout 的 OnRefreshListener 的默认实现)
     * 如实现刷新功能则重新执行loadData()即可
     */
    public void refreshFirstPage() {
        firstPage = true;
        page = 1;
        loadData();
    }

    /**
     * 加载结束, 有数据时显示列表, 否则显示错误
     */
    public void onLoadFinished() {
        // Ends both the refresh and the load-more indicator, since it does not know which one
        // started, then shows the list when the adapter holds any row and the error view
        // otherwise.
        markNotFirstLoad();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.STATE_ERROR);
        }
    }

    /**
     * 加载中
     */
    public void onLoadStart() {
        // After this, a result given to onDataLoaded is appended instead of replacing the current
        // rows.
        markNotFirstLoad();
    }

    /**
     * 加载失败
     */
    public void onLoadFailed() {
        // Ends both indicators and blocks further load-more, but leaves the adapter rows and the
        // empty view as they are.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(true);
    }

    /**
     * 数据加载返回
     */
    public void onDataLoaded(Collection<T> data) {
        // Null is treated as an empty page after setNoMoreData(true). When firstPage is true this clears the
        // list; otherwise nothing is appended.
        if (data == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
            data = new ArrayList<>();
        }
        if (firstPage) {
            firstPage = false;
            // The first page replaces all rows, and load-more is enabled again before the size
            // check below may turn it off.
            adapter.setData(data);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            // With pageSize 10, a first page of 10 items leaves setNoMoreData(false) in effect, while
            // 7 items call setNoMoreData(true).
            if (data.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Later pages are appended; e.g. a second page of 4 items with pageSize 10 adds them
            // after the first ten and stops load-more.
            adapter.addData(data);
            refreshLayout.finishLoadMore();
            if (data.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
            }
        }
        // Covers both branches, so an empty result always ends with setNoMoreData(true).
        if (data.isEmpty() || data.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
        // The view is chosen from the adapter total, not this page, so an empty later page keeps
        // the rows already shown.
        if (adapter.getCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(ERROR_EMPTY);
        }
    }

    /**
     * 检查数据
     */
    public void checkEmpty(int count) {
        // Ignores count and checks the adapter itself; the null check covers calls before
        // setupView has created the adapter.
        if (adapter != null && adapter.getCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.STATE_ERROR);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void onInitView() {

    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void bindViews(View view) {
        listView = view.findViewById(R.id.listView);
        // onInitView runs after listView is found but before refreshLayout and emptyLayout are
        // assigned here, so an override may only rely on listView.
        onInitView();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyLayout = view.findViewById(R.id.error_layout);
        emptyLayout.setOnClickListener(this);
    }

    @Override
    public void setupView() {
        // The adapter is created here, after bindViews, so listView must already be set.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull waits 600 ms on the layout's handler before reloading page 1, so the
                // indicator stays visible at least that long.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFirstPage();
                    }
                }, 600);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more likewise waits 600 ms before loadMore advances page and requests it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore();
                    }
                }, 600);
            }
        });

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoad() {
        // The first visible load uses the initial state, page 1 with firstPage true, so its result
        // replaces the rows.
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_layout:
                // Shows the loading view while page 1 is requested again.
                emptyLayout.setErrorType(EmptyLayout.STATE_LOADING);
                refreshFirstPage();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateApp(UpdateAppEvent event){
        // Delivered on the main thread, as the view calls inside onDataLoaded require.
        onDataLoaded(null);
    }
}
