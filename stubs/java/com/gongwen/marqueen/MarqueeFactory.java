// Stand-in for MarqueeView's MarqueeFactory (com.gongwen.marqueen, library not served): turns each data item into the view a marquee scrolls through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** The view shown for one item. */
    public abstract T generateMarqueeItemView(E data);

    /** Replaces the items and builds one view per item. */
    public void setData(List<E> datas) {
        this.datas = datas;
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
    }

    public List<E> getData() {
        return datas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
