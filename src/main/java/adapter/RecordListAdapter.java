/*
 * Adapts a list to RecyclerView rows of one layout, leaving holder creation and filling to the
 * subclass. The click listener is handed to createHolder when a holder is made, so a listener set
 * after holders exist reaches only holders created later, and setting it triggers no rebind.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import util.UiUtils;

/**
 * RecyclerView adapter of one row layout whose holder type the subclass makes (createHolder) and
 * fills (bindItem).
 */
public abstract class RecordListAdapter<T, VH extends UiUtils> extends RecyclerView.Adapter<VH> {
    public final int layoutId;
    public final List<T> data = new ArrayList<>();
    public AdapterView.OnItemClickListener onItemClickListener;

    public RecordListAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bindItem(VH holder, T item, int position);

    public abstract VH createHolder(View itemView, AdapterView.OnItemClickListener listener);

    /**
     * Replaces all rows; null empties the list.
     */
    public void setData(Collection<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // position must be within data, or get throws IndexOutOfBoundsException.
        bindItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
