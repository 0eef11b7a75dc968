/*
 * Holds a tab's title, its two icon resource ids and the action and dot flags in public fields,
 * returned unchanged by the TabEntity getters. BottomBar reads them only while building views, so
 * a field changed later shows after the next reset or setTabEntities.
 */
package com.tordaro.shipmerchant.widget.bottombar;

/**
 * A tab given by its title, its icons and its two flags.
 */
public class CommonTabEntity implements TabEntity {
    public String title;
    public int unSelectedIcon;
    public int selectedIcon;
    public boolean actionTab;
    public boolean showDot;

    public CommonTabEntity(String title, int unSelectedIcon, int selectedIcon, boolean actionTab, boolean showDot) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
        this.actionTab = actionTab;
        this.showDot = showDot;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    public boolean isActionTab() {
        return actionTab;
    }

    @Override
    public boolean isShowDot() {
        return showDot;
    }
}
