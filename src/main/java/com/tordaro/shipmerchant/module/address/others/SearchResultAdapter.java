/*
 * ListView adapter that shows AddressResult rows with a check mark on one selected row. Setting
 * the results or the selected index does not redraw the list on its own. The caller must notify
 * the adapter afterwards.
 */
package com.tordaro.shipmerchant.module.address.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.address.entity.AddressResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    public List<AddressResult> addressResults;
    public Context context;
    /**
     * -1 means no row is selected, because no position equals it.
     */
    public int selectedIndex = -1;

    public SearchResultAdapter(Context context){
        this.context = context;
        addressResults = new ArrayList<>();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Replaces the list reference without notifyDataSetChanged, so the ListView keeps showing old
     * rows until the adapter is notified.
     */
    public void setResults(List<AddressResult> addressResults){
        this.addressResults = addressResults;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return addressResults.size();
    }

    @Override
    public AddressResult getItem(int position) {
        return addressResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder = null;
        // A fresh row is inflated only when there is no recycled view. A recycled view reuses the
        // holder stored in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_holder_result, parent, false);
            holder = new ResultViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public class ResultViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView checkView;

        public ResultViewHolder(View v){
            titleView = (TextView) v.findViewById(R.id.text_title);
            subtitleView = (TextView) v.findViewById(R.id.text_title_sub);
            checkView = (ImageView) v.findViewById(R.id.image_check);
        }

        public void bind(int pos){
            // Guards against a position beyond the current list, which can happen if the list
            // shrank before the view refreshed.
            if(pos >= addressResults.size()){
                return;
            }
            AddressResult result = addressResults.get(pos);
            titleView.setText(result.getShortAddress());
            subtitleView.setText(result.getDetailAddress());
            // INVISIBLE rather than GONE keeps the check's space, so titles stay aligned across
            // rows.
            checkView.setVisibility(pos == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
