/*
 * Adapts a list of items to one row layout for both RecyclerView and ListView. data holds the
 * rows; setData, addData and remove change it and call notifyDataSetChanged, which the observer
 * registered in the constructor forwards to ListView observers. Rows from either widget go through
 * bind, which calls the subclass's convert and attaches the click listener. ListView rows keep
 * their ViewHolder in the row view's tag.
 */
package adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Generic list adapter of one row layout. It serves a RecyclerView (as RecyclerView.Adapter) and
 * a ListView (as ListAdapter) alike; subclasses fill a row in convert. Every notify call also
 * reaches ListView observers.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements ListAdapter {
    public final int layoutId;
    /**
     * Direct edits to data show only after a notify call.
     */
    public final List<T> data = new ArrayList<>();
    public AdapterView.OnItemClickListener onItemClickListener;
    public ItemListener itemListener;
    /**
     * Observers a ListView registers through registerDataSetObserver.
     */
    private final DataSetObservable listObservable = new DataSetObservable();

    public ItemAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        // Every range change becomes a full onChanged, since ListView observers only have
        // whole-list notices.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listObservable.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    /**
     * Fills one row with its item.
     */
    public abstract void convert(ViewHolder holder, T item, int position);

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

    /**
     * Appends rows after the current ones; null adds nothing.
     */
    public void addData(Collection<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        // Rebinds every row, not only the appended ones.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void remove(int position) {
        // A position outside data throws IndexOutOfBoundsException before anything is notified.
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Row taps go to the listener with the row's position; the AdapterView is null for a
     * RecyclerView.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Rebinding is needed because bind sets a click handler only when a listener exists at
        // bind time.
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void bind(ViewHolder holder, int position, AdapterView<?> parent) {
        convert(holder, getItem(position), position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Read again at click time, so a listener later set to null makes taps on already
                // bound rows do nothing.
                AdapterView.OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    // getItemId returns the position, so the id passed equals the position.
                    listener.onItemClick(parent, v, position, getItemId(position));
                }
            });
        }
    }

    // RecyclerView.Adapter

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView rows have no AdapterView, so null is passed.
        bind(holder, position, null);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // ListAdapter

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // New ListView rows are inflated like RecyclerView rows, and the holder stored in the
            // tag is reused when ListView hands the row back.
            holder = onCreateViewHolder(parent, 0);
            holder.itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A non-AdapterView parent gives the listener a null AdapterView.
        bind(holder, position, parent instanceof AdapterView ? (AdapterView<?>) parent : null);
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservable.unregisterObserver(observer);
    }
}
