package region;

import android.content.Context;

import com.tordaro.shipmerchant.common.data.db.model.Region;

import java.util.List;

/**
 * Column of the region picker popup listing the cities of the chosen province.
 */
public class CityAdapter extends ProvinceAdapter {

    public CityAdapter(Context context, List<Region> regions) {
        super(context, regions);
    }
}
