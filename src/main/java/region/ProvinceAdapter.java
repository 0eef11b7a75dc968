package region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.db.model.Region;

import java.util.List;

/**
 * One column of the province / city / district picker popup: each row shows a region's name
 * (item_provice). CityAdapter and AreaAdapter are the same list for the other two columns.
 */
public class ProvinceAdapter extends BaseAdapter {
    public Context context;
    public List<Region> regions;

    public ProvinceAdapter(Context context, List<Region> regions) {
        this.context = context;
        this.regions = regions;
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Region getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_provice, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(regions.get(position).getName());
        return convertView;
    }
}
