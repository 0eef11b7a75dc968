/*
 * Converts a dp value to whole pixels using the display density of the given context or resources:
 * 10.5 dp at density 1.5 gives 15.75, truncated to 15.
 */
package timelineview;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtils {

  public static int dpToPx(float dp, Context context) {
    return dpToPx(dp, context.getResources());
  }

  public static int dpToPx(float dp, Resources resources) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
  }
}
