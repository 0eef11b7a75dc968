// Stand-in for AMap's AMapLocationClient (com.amap.api.location, not served; plain stand-in, location is a device): there is no positioning device, so it never reports a fix unless one is given with the stand-in's own setFix(..) (for tests and the start script); each startLocation then reports that fix once to the listener on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static AMapLocation fix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
    }

    /** Stand-in only: the fix every client reports on startLocation; null (the default) reports none. */
    public static void setFix(AMapLocation location) {
        fix = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        AMapLocation location = fix;
        if (location == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
