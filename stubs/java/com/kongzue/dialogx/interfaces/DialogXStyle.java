// Stand-in for DialogXInterface's DialogXStyle (com.kongzue.dialogx.style:DialogXInterface 5, not served; the
// served DialogX AAR and its MaterialStyle extend it): a dialog theme. Every setting answers "use DialogX's
// default" (0, null, false) unless a theme overrides it; the members and their nesting are the ones DialogX calls.
package com.kongzue.dialogx.interfaces;

import android.content.Context;

/**
 * Themes subclass it and override only the getters they need, and the top-level getters hand out
 * the nested settings objects. Those nested classes are inner (non-static) except PopTipSettings
 * and PopNotificationSettings, so only those two can be created without an enclosing style
 * instance. The order arrays list the button constants in placement order, with SPLIT standing for
 * a divider in the vertical order, and splitWidthPx gives that divider 1 pixel.
 */
public abstract class DialogXStyle {
    public static final int styleVer = 5;
    public static final int BUTTON_OK = 1;
    public static final int BUTTON_CANCEL = 2;
    public static final int BUTTON_OTHER = 3;
    public static final int SPACE = 4;
    public static final int SPLIT = 5;

    public int layout(boolean light) {
        return 0;
    }

    public int enterAnimResId() {
        return 0;
    }

    public int exitAnimResId() {
        return 0;
    }

    public int[] verticalButtonOrder() {
        return new int[]{BUTTON_OTHER, SPLIT, BUTTON_CANCEL, BUTTON_OK};
    }

    public int[] horizontalButtonOrder() {
        return new int[]{BUTTON_OTHER, BUTTON_CANCEL, BUTTON_OK};
    }

    public int splitWidthPx() {
        return 1;
    }

    public int splitColorRes(boolean light) {
        return 0;
    }

    public BlurBackgroundSetting messageDialogBlurSettings() {
        return null;
    }

    public HorizontalButtonRes overrideHorizontalButtonRes() {
        return null;
    }

    public VerticalButtonRes overrideVerticalButtonRes() {
        return null;
    }

    public WaitTipRes overrideWaitTipRes() {
        return null;
    }

    public BottomDialogRes overrideBottomDialogRes() {
        return null;
    }

    public PopTipSettings popTipSettings() {
        return null;
    }

    public PopNotificationSettings popNotificationSettings() {
        return null;
    }

    public PopMenuSettings popMenuSettings() {
        return null;
    }

    public abstract class BlurBackgroundSetting {
        public boolean blurBackground() {
            return false;
        }

        public int blurForwardColorRes(boolean light) {
            return 0;
        }

        public int blurBackgroundRoundRadiusPx() {
            return 0;
        }
    }

    public abstract class HorizontalButtonRes {
        public int overrideHorizontalOkButtonBackgroundRes(int visibleButtonCount, boolean light) {
            return 0;
        }

        public int overrideHorizontalCancelButtonBackgroundRes(int visibleButtonCount, boolean light) {
            return 0;
        }

        public int overrideHorizontalOtherButtonBackgroundRes(int visibleButtonCount, boolean light) {
            return 0;
        }
    }

    public abstract class VerticalButtonRes {
        public int overrideVerticalOkButtonBackgroundRes(int visibleButtonCount, boolean light) {
            return 0;
        }

        public int overrideVerticalCancelButtonBackgroundRes(int visibleButtonCount, boolean light) {
            return 0;
        }

        public int overrideVerticalOtherButtonBackgroundRes(int visibleButtonCount, boolean light) {
            return 0;
        }
    }

    public abstract class WaitTipRes {
        public int overrideWaitLayout(boolean light) {
            return 0;
        }

        public int overrideRadiusPx() {
            return 0;
        }

        public boolean blurBackground() {
            return false;
        }

        public int overrideBackgroundColorRes(boolean light) {
            return 0;
        }

        public int overrideTextColorRes(boolean light) {
            return 0;
        }

        public ProgressViewInterface overrideWaitView(Context context, boolean light) {
            return null;
        }
    }

    public abstract class BottomDialogRes {
        public boolean touchSlide() {
            return false;
        }

        public int overrideDialogLayout(boolean light) {
            return 0;
        }

        public int overrideMenuDividerDrawableRes(boolean light) {
            return 0;
        }

        public int overrideMenuDividerHeight(boolean light) {
            return 0;
        }

        public int overrideMenuTextColor(boolean light) {
            return 0;
        }

        public float overrideBottomDialogMaxHeight() {
            return 0;
        }

        public int overrideMenuItemLayout(boolean light, int index, int count, boolean isContentVisibility) {
            return 0;
        }

        public int overrideSelectionMenuBackgroundColor(boolean light) {
            return 0;
        }

        public boolean selectionImageTint(boolean light) {
            return false;
        }

        public int overrideSelectionImage(boolean light, boolean isSelected) {
            return 0;
        }

        public int overrideMultiSelectionImage(boolean light, boolean isSelected) {
            return 0;
        }
    }

    public abstract class PopMenuSettings {
        public int layout(boolean light) {
            return 0;
        }

        public BlurBackgroundSetting blurBackgroundSettings() {
            return null;
        }

        public int backgroundMaskColorRes() {
            return 0;
        }

        public int overrideMenuDividerDrawableRes(boolean light) {
            return 0;
        }

        public int overrideMenuDividerHeight(boolean light) {
            return 0;
        }

        public int overrideMenuTextColor(boolean light) {
            return 0;
        }

        public int overrideMenuItemLayoutRes(boolean light) {
            return 0;
        }

        public int overrideMenuItemBackgroundRes(boolean light, int index, int count, boolean isContentVisibility) {
            return 0;
        }

        public int overrideSelectionMenuBackgroundColor(boolean light) {
            return 0;
        }

        public boolean selectionImageTint(boolean light) {
            return false;
        }

        public int paddingVertical() {
            return 0;
        }
    }

    /** Where a tip or notification pops up: the middle, the top or bottom edge, or inside the safe area there. */
    public abstract static class PopTipSettings {
        public int layout(boolean light) {
            return 0;
        }

        public ALIGN align() {
            return ALIGN.CENTER;
        }

        public int enterAnimResId(boolean light) {
            return 0;
        }

        public int exitAnimResId(boolean light) {
            return 0;
        }

        public boolean tintIcon() {
            return true;
        }

        public int defaultIconSuccess() {
            return 0;
        }

        public int defaultIconWarning() {
            return 0;
        }

        public int defaultIconError() {
            return 0;
        }

        public enum ALIGN { CENTER, TOP, BOTTOM, TOP_INSIDE, BOTTOM_INSIDE }
    }

    public abstract static class PopNotificationSettings {
        public int layout(boolean light) {
            return 0;
        }

        public ALIGN align() {
            return ALIGN.TOP;
        }

        public int enterAnimResId(boolean light) {
            return 0;
        }

        public int exitAnimResId(boolean light) {
            return 0;
        }

        public boolean tintIcon() {
            return true;
        }

        public int defaultIconSuccess() {
            return 0;
        }

        public int defaultIconWarning() {
            return 0;
        }

        public int defaultIconError() {
            return 0;
        }

        public BlurBackgroundSetting blurBackgroundSettings() {
            return null;
        }

        public enum ALIGN { CENTER, TOP, BOTTOM, TOP_INSIDE, BOTTOM_INSIDE }
    }
}
