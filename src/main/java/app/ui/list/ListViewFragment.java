/*
 * Makes a ListView list refreshable from outside: refresh jumps to the first row, starts the pull
 * indicator and reloads page 1, doing nothing before the list view is bound.
 */
package app.ui.list;

import android.widget.ListView;

import com.tordaro.shipmerchant.common.ui.Refreshable;

/**
 * 使用ListView的基础列表
 */
public abstract class ListViewFragment<T> extends BaseListFragment<T> implements Refreshable {

    @Override
    public void refresh() {
        ListView listView = this.listView;
        if (listView != null) {
            listView.setSelection(0);
            refreshLayout.autoRefresh();
            refreshFirstPage();
        }
    }
}
