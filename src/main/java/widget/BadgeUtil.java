package widget;

import android.widget.TextView;

import adapter.ViewHolder;

/**
 * Small text badges on list rows (月结, 批量).
 */
public class BadgeUtil {

    /**
     * Shows the text on the row's badge view with the badge's background.
     */
    public static void setBadge(TextView badge, String text, ViewHolder holder, int viewId, int backgroundRes) {
        holder.setText(viewId, text);
        badge.setBackgroundResource(backgroundRes);
    }
}
