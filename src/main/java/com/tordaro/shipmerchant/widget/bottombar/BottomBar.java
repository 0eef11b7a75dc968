/*
 * Lays out tabs from a list of TabEntity in one row of equal-width cells. Every tab view is
 * rebuilt whenever the selection changes, so icons and title colours match currentPosition as it
 * was at build time. Clicks go to onTabClick, which compares the tapped index with currentPosition
 * and raises a reselect, an ordinary switch or an action-tab event. Views exist only after
 * setTabEntities or reset builds them from tabEntities.
 */
package com.tordaro.shipmerchant.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 tab 显示图标和标题，选中的 tab 用选中图标和主色。点击另一个 tab 时先通知
 * onTabUnselected(旧位置)，再通知 onTabSelected(新位置, 旧位置)；点击已选中的 tab 通知
 * onTabReselected。action tab（如中间的发布按钮）只通知 onTabSelected，选中项不变。
 */
public class BottomBar extends LinearLayout {
    /**
     * Title colours of the selected tab and of the other tabs.
     */
    public static final int COLOR_SELECTED = Color.parseColor("#2B7BF6");
    public static final int COLOR_UNSELECTED = Color.parseColor("#999999");

    private final List<TabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Index into tabEntities. setTabEntities and clearTabs set it to 0, and only a click on a
     * non-action tab changes it.
     */
    private int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows these tabs, the first one selected. */
    public void setTabEntities(List<? extends TabEntity> entities) {
        tabEntities.clear();
        // Copies the caller's entries into this list, so adding to the caller's list later does
        // not add tabs. An empty list leaves currentPosition 0 with no tabs.
        tabEntities.addAll(entities);
        currentPosition = 0;
        reset();
    }

    /** Removes every tab. */
    public void clearTabs() {
        tabEntities.clear();
        currentPosition = 0;
        removeAllViews();
    }

    /** Builds the tab views again from the tabs, keeping the selection. */
    public void reset() {
        // Drops and rebuilds every tab. Each new view's click handler captures its own index.
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(createTabView(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private View createTabView(final int position) {
        TabEntity entity = tabEntities.get(position);
        // Read once here; a view never updates itself later, which is why a selection change calls
        // reset.
        boolean selected = position == currentPosition;
        float density = getResources().getDisplayMetrics().density;

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);

        FrameLayout iconFrame = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        // Action tabs get a larger icon: 36dp against 24dp, for example 108 px against 72 px at
        // density 3.
        int iconSize = Math.round((entity.isActionTab() ? 36 : 24) * density);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        if (entity.isShowDot()) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.RED);
            dot.setBackground(circle);
            int dotSize = Math.round(8 * density);
            // An 8dp red circle in the icon frame's top-right corner. It is drawn over the icon
            // because it is added after it.
            iconFrame.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        }
        tab.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private void onTabClick(int position) {
        int prePosition = currentPosition;
        // A tap on the current tab only reports a reselect, with no rebuild and no other callback.
        if (position == prePosition) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(position);
            }
            return;
        }
        // Action tabs leave currentPosition and the views alone and send no onTabUnselected. With
        // tab 0 selected, tapping action tab 2 sends only onTabSelected(2, 0), and tapping it
        // again sends the same call again, never a reselect.
        if (!tabEntities.get(position).isActionTab()) {
            currentPosition = position;
            // Rebuilt before the callbacks, so listeners run while the views already show the new
            // selection.
            reset();
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabUnselected(prePosition);
            }
        }
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position, prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
