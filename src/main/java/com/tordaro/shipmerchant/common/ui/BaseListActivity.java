/*
 * Paged list screen on top of BaseActivity. Its initToolbar override runs from initViews during
 * onCreate: it finds the list, refresh layout and empty layout, installs the subclass adapter and
 * starts the first page load. Pull-to-refresh and load-more call refresh2 or loadMore after 300
 * ms. Both set pageIndex and isRefreshing before the subclass's loadData. onDataLoaded uses that
 * flag to replace or append items, turns off further loading on a short page, and switches between
 * the list and the empty layout.
 */
package com.tordaro.shipmerchant.common.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import adapter.ItemAdapter;
import adapter.ItemListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public abstract class BaseListActivity<T> extends BaseActivity implements ItemListener, AdapterView.OnItemClickListener, View.OnClickListener {

  public boolean isRefreshing;
  public ListView listView;
  public SmartRefreshLayout refreshLayout;

  public EmptyLayout errorLayout;
  public ItemAdapter<T> adapter;
  public String pageTag;
  /**
   * Page length; a result shorter than this marks the end of the data.
   */
  public int pageSize = 10;
  /**
   * One-based; loadMore increments it before loading and refresh2 resets it to 1.
   */
  public int pageIndex = 1;

  public void loadMore() {
    this.isRefreshing = false;
    this.pageIndex++;
    this.loadData();
  }

  public void refresh2() {
    this.isRefreshing = true;
    this.pageIndex = 1;
    this.loadData();
  }

  public abstract ItemAdapter<T> createAdapter();

  /**
   * Switches to the error state when the adapter is empty.
   */
  public void checkEmptyState(int count) {
    if (adapter != null && adapter.getCount() == 0) {
      this.errorLayout.setErrorType(EmptyLayout.STATE_ERROR);
      this.refreshLayout.setVisibility(View.GONE);
    }
  }

  public void finishLoading() {
    this.onComplete();
  }

  public abstract Type getDataType();

  @Override
  public int getLayoutId() {
    return R.layout.activity_base_list;
  }

  @Override
  public void initAdditional() {
  }

  public abstract void loadData();

  public void onComplete() {
    this.isRefreshing = false;
  }

  /**
   * A null result closes both refresh and load-more indicators and is then handled as an empty
   * page. Example with pageSize 10: a refresh that returns 7 items replaces the list and disables
   * load-more; a later page of 10 is appended and more can still be loaded.
   */
  public void onDataLoaded(Collection<T> datas) {
    if (datas == null) {
      this.refreshLayout.finishRefresh();
      this.refreshLayout.finishLoadMore();
      this.refreshLayout.setNoMoreData(true);
      datas = new ArrayList<>();
    }
    if (this.isRefreshing) {
      this.isRefreshing = false;
      this.adapter.setData(datas);
      this.refreshLayout.finishRefresh();
      this.refreshLayout.setNoMoreData(false);
      if (datas.size() < pageSize) {
        this.refreshLayout.setNoMoreData(true);
      }
    } else {
      this.adapter.addData(datas);
      this.refreshLayout.finishLoadMore();
      if (datas.size() < pageSize) {
        this.refreshLayout.setNoMoreData(true);
      }
    }

    if (datas.size() == 0 || datas.size() < pageSize) {
      this.refreshLayout.setNoMoreData(true);
    }

    // With no rows at all, the empty layout shows its no-data state in place of the list.
    if (adapter.getItemCount() > 0) {
      this.errorLayout.setVisibility(View.GONE);
      this.refreshLayout.setVisibility(View.VISIBLE);
      this.errorLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
    } else {
      this.errorLayout.setVisibility(View.VISIBLE);
      this.errorLayout.setErrorType(EmptyLayout.STATE_NO_DATA);
      this.refreshLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
  }

  public void setListDivider() {
    try {
      this.listView.setDividerHeight(1);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void initToolbar() {
    super.initToolbar();
    this.listView = (ListView) this.findViewById(R.id.listView);
    this.setListDivider();
    this.refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
    this.errorLayout = (EmptyLayout) this.findViewById(R.id.error_layout);
    this.errorLayout.setOnLayoutClickListener(this);
    // The adapter must exist before refresh2 below, because onDataLoaded writes into it.
    this.adapter = this.createAdapter();
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(this);
    this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            BaseListActivity.this.refresh2();
          }
        }, 300);
      }
    });
    this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            BaseListActivity.this.loadMore();
          }
        }, 300);
      }
    });
    this.adapter.setItemListener(this);
    // Starts loading the first page while the activity is still being created.
    this.refresh2();
  }

  @Override
  public void onClick(View v) {
    // Tapping the empty layout shows its loading state and reloads from page 1.
    switch (v.getId()) {
      case R.id.error_layout:
        this.errorLayout.setErrorType(EmptyLayout.STATE_LOADING);
        this.refresh2();
        break;

      default:
        break;
    }
  }

  @Override
  public Date getCurrentDate() {
    return new Date();
  }
}
