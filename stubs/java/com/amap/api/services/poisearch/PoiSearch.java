// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch, not served; a small working replacement): searches KnownPlaces by keyword — leading province/city/district names in the keyword are matched against the place's own, the rest must appear in its name, address or district — limited to the query's city when city-limited and to the bound's circle when one is set (then nearest first), paged by the query; answers onPoiSearched with code 1000 on the main looper, as the SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.KnownPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Searches only the fixed list from KnownPlaces instead of querying AMap's online service, and
 * ignores the context and the query's category, unlike the SDK, where the category narrows the
 * kinds of place returned.
 */
public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public PoiResult searchPOI() {
        List<PoiItem> hits = new ArrayList<>();
        for (PoiItem place : KnownPlaces.all()) {
            if (query.cityLimit && !isEmpty(query.city) && !sameRegion(place.getCityName(), query.city)) {
                continue;
            }
            if (bound != null && KnownPlaces.distance(bound.center, place.getLatLonPoint()) > bound.radius) {
                continue;
            }
            if (matches(place, query.keyword)) {
                hits.add(place);
            }
        }
        if (bound != null) {
            hits.sort(Comparator.comparingDouble(p -> KnownPlaces.distance(bound.center, p.getLatLonPoint())));
        }
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>(hits.subList(Math.min(from, hits.size()), Math.min(from + query.pageSize, hits.size())));
        return new PoiResult(query, page);
    }

    /**
     * The search runs synchronously on the calling thread before the result is posted, whereas the
     * SDK does the work on a background thread.
     */
    public void searchPOIAsyn() {
        PoiResult result = searchPOI();
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private boolean matches(PoiItem place, String keyword) {
        String rest = keyword == null ? "" : keyword.trim();
        for (String region : new String[]{place.getProvinceName(), place.getCityName(), query.city, place.getAdName()}) {
            if (!isEmpty(region) && rest.startsWith(region)) {
                rest = rest.substring(region.length());
            }
        }
        if (rest.isEmpty()) {
            return true;
        }
        return contains(place.getTitle(), rest) || contains(place.getSnippet(), rest) || contains(place.getAdName(), rest);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    /** "上海" and "上海市" name the same city. */
    private static boolean sameRegion(String a, String b) {
        return a != null && strip(a).equals(strip(b));
    }

    private static String strip(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static class Query {

        private final String keyword;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 also means the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
