package com.tordaro.shipmerchant.widget.bottombar;

/**
 * One tab of the {@link BottomBar}.
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    /** An action tab (the centre "publish" button) reports taps but never stays selected. */
    boolean isActionTab();

    /** Whether a small red dot is shown on the tab. */
    boolean isShowDot();
}
