// Stand-in for Sophix's SophixManager (com.taobao.sophix, not served; plain stand-in): there is no hot-fix service, so asking for a new patch finds none and does nothing.
package com.taobao.sophix;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
