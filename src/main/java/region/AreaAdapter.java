package region;

import android.content.Context;

import com.tordaro.shipmerchant.common.data.db.model.Region;

import java.util.List;

/**
 * Column of the region picker popup listing the districts of the chosen city.
 */
public class AreaAdapter extends ProvinceAdapter {

    public AreaAdapter(Context context, List<Region> regions) {
        super(context, regions);
    }
}
