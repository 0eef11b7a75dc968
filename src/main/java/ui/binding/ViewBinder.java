package ui.binding;

import android.view.View;

/**
 * 绑定数据接口，用于绑定自定义数据和xml布局中的控件
 *
 * @param <V> 控件类型
 * @param <E> 对应的数据类型
 */
public interface ViewBinder<V extends View, E> {
    /**
     * Called once per item with the view to fill, the item's data and its position.
     */
    void bind(V view, E item, int position);
}
