package util;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the ButterKnife-bound row holders of RecordListAdapter: a tap on the row goes to the
 * given listener with the row's adapter position.
 */
public class UiUtils extends RecyclerView.ViewHolder {

    public UiUtils(View itemView, AdapterView.OnItemClickListener onItemClickListener) {
        super(itemView);
        if (onItemClickListener != null) {
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(null, v, getAdapterPosition(), getItemId()));
        }
    }
}
