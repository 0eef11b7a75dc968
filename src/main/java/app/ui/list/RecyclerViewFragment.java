/*
 * Makes a RecyclerView list refreshable from outside: once firstLoad is cleared and the view is
 * bound, refresh scrolls to the top, starts the pull indicator and reloads, replacing the rows.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.shipmerchant.common.ui.Refreshable;

/**
 * 使用RecyclerView的基础列表分页(SmartRefreshLayout库方便)
 */
public abstract class RecyclerViewFragment<T> extends BaseRecyclerFragment<T> implements Refreshable {

    @Override
    public void refresh() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && !firstLoad) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
            refreshData();
        }
    }

}
