/*
 * Holds one inflated row and caches its child views by id, so findViewById runs once per id per
 * row; the setters return the holder so calls can be chained.
 */
package adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ItemAdapter, for RecyclerView and ListView rows alike. Views are looked up once
 * per row and cached by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A lookup that found no view stores null, which reads back as a miss, so findViewById
        // runs again next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked, so a view of the wrong type throws ClassCastException where the caller
        // assigns it.
        return (T) view;
    }

    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        // The id must belong to a TextView, or the assignment throws ClassCastException.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
}
