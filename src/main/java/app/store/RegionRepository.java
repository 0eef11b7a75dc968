/*
 * Serves region lists for pickers from a region table that is read once through the app's data
 * manager, sorted by code, and kept in memory. Lookups walk that cached list by code or by name
 * and return a matching region's children. getRegionIndexes turns up to three names into positions
 * in those lists. Each lookup goes through getRegions, so the first call of any kind loads the
 * table and later calls reuse it.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;

import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.data.db.model.RegionDao;

import java.util.ArrayList;
import java.util.List;

public class RegionRepository {

    public static RegionRepository instance;
    public static Context appContext;

    // 缓存的地区数据
    public List<Region> regions;

    public RegionRepository(Context context) {
        appContext = context;
    }

    /**
     * Only the first call's context is kept, as the application context, which getRegions later
     * casts to MvpApp; later calls ignore their argument.
     */
    public static synchronized RegionRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (RegionRepository.class) {
                if (instance == null) {
                    instance = new RegionRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Each position stays 0 when its name is not found, and a level is searched only after the
     * level above matched. Names match by prefix, so a short given name matches a longer stored
     * one. With flag set, the third list starts with the added "全部" entry, so a district at
     * position 2 of the city's children is reported as 3.
     */
    public int[] getRegionIndexes(String firstSetName,
                                  String secondSetName,
                                  String thirdSetName,
                                  boolean flag) {
        int[] indexes = {0, 0, 0}; // 初始化三级的位置索引

        // With no first name, all three names switch to the fixed defaults, even when the other
        // two were given.
        if (firstSetName == null || TextUtils.isEmpty(firstSetName)) {
            firstSetName = "广东省";
            secondSetName = "广州市";
            thirdSetName = "黄埔区";
        }
        List<Region> firstSet = getRegions();
        Region firstRegion = null;
        for (int i = 0; i < firstSet.size(); i++) {
            Region region = firstSet.get(i);
            if (region.getName().startsWith(firstSetName)) {
                indexes[0] = i;
                firstRegion = region;
                break;
            }
        }
        Region secondRegion = null;
        if (firstRegion != null) {
            List<Region> secondSet = getChildrenByCode(firstRegion.getCode());
            for (int j = 0; j < secondSet.size(); j++) {
                Region region = secondSet.get(j);
                if (region.getName().startsWith(secondSetName)) {
                    indexes[1] = j;
                    secondRegion = region;
                    break;
                }
            }
        }
        if (secondRegion != null) {
            List<Region> thirdSet = getDistricts(firstRegion.getCode(), secondRegion.getCode(), flag);
            for (int k = 0; k < thirdSet.size(); k++) {
                Region region = thirdSet.get(k);
                if (region.getName().startsWith(thirdSetName)) {
                    indexes[2] = k;
                    break;
                }
            }
        }
        return indexes;
    }


    /**
     * Works like the three-level version for two levels, except that names must match exactly
     * rather than by prefix.
     */
    public int[] getRegionIndexes(String firstSetName, String secondSetName) {
        int[] indexes = {0, 0}; // 初始化第一集和第二集的位置索引

        if (firstSetName == null || TextUtils.isEmpty(firstSetName)) {
            firstSetName = "广东省";
            secondSetName = "广州市";
        }
        List<Region> firstSet = getRegions();
        Region firstRegion = null;
        for (int i = 0; i < firstSet.size(); i++) {
            Region region = firstSet.get(i);
            if (region.getName().equals(firstSetName)) {
                indexes[0] = i;
                firstRegion = region;
                break;
            }
        }
        if (firstRegion != null) {
            List<Region> secondSet = getChildrenByCode(firstRegion.getCode());
            for (int j = 0; j < secondSet.size(); j++) {
                Region region = secondSet.get(j);
                if (region.getName().equals(secondSetName)) {
                    indexes[1] = j;
                    break;
                }
            }
        }
        return indexes;
    }

    /**
     * Returns a copy of the matched region's children, so callers can change it without touching
     * the cache; returns null when no code matches.
     */
    public List<Region> getChildrenByCode(String pcode) {

        // getRegions loads the table on first use (a screen may ask for children before any list).
        List<Region> regionList = getRegions();

        for (Region region : regionList) {
            if (region.getCode().equals(pcode)) {
                return new ArrayList<>(region.getChildren());
            }
        }

        return null;
    }


    /**
     * Unlike getChildrenByCode, this returns the region's own child list rather than a copy;
     * returns null when no name matches.
     */
    public List<Region> getChildrenByName(String pareaName) {

        List<Region> regionList = getRegions();

        for (Region region : regionList) {
            if (region.getName().equals(pareaName)) {
                return region.getChildren();
            }
        }

        return null;
    }


    /**
     * With flag true, a new list is returned with a Region at index 0 whose only set field is the
     * name "全部". With flag false, the city's own child list is returned. The result is null when
     * the city code is not among the province's children.
     */
    public List<Region> getDistricts(String provinceCode, String cityCode, boolean flag) {

        List<Region> cities = getChildrenByCode(provinceCode);

        ArrayList<Region> districts = null;

        for (Region region : cities) {
            if (region.getCode().equals(cityCode)) {
                if (flag) {
                    districts = new ArrayList<>(region.getChildren());
                    Region district = new Region();
                    district.setName("全部");
                    districts.add(0, district);
                    return districts;
                }
                return region.getChildren();
            }
        }

        return null;
    }


    public List<Region> getRegions() {
        List<Region> regionList = getCachedRegions();

        // Only a null cache triggers the query, so an empty result is cached and the table is not
        // read again.
        if (regionList == null) {
            regionList = ((MvpApp) appContext)
                    .getDataManager()
                    .getRegionDao()
                    .queryBuilder()
                    .orderAsc(RegionDao.Properties.CODE)
                    .list();
            setCachedRegions(regionList);
        }

        return getCachedRegions();
    }

    /**
     * Finds a grandchild list in two steps: the children of the region named parentName, then the
     * children of the child named rg.
     */
    public List<Region> getChildrenByNameAndParent(String parentName, String rg) {

        List<Region> regions = getChildrenByName(parentName);

        for (Region region : regions) {

            if (region.getName().equals(rg)) {
                return region.getChildren();
            }
        }
        return null;
    }

    public List<Region> getCachedRegions() {
        return regions;
    }

    public void setCachedRegions(List<Region> cachedRegions) {

        this.regions = cachedRegions;
    }


}
