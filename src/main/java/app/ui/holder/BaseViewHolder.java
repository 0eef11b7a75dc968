/*
 * Base RecyclerView holder for items of model type M; subclasses supply a layout or a ready view,
 * find children with findView and override bindData, which is empty here.
 */
package app.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * RecyclerView的ViewHolder基类
 *
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layout) {
        // Inflates with attachToRoot false, so the parent's layout params apply but RecyclerView
        // itself attaches the view.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public void bindData(M model) {

    }

    public Context getContext() {
        return itemView.getContext();
    }
}
