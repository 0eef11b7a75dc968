/*
 * Animation interpolator that gives two decaying hops, each starting and ending at zero.
 */
package ui.anim;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // Two parabolic hops: peak 0.6 at t=0.125, peak 0.3 at t=0.625, 0 elsewhere
        float offset;
        float peak;
        if (t < 0.25f) {
            offset = (float) Math.pow(t - 0.125, 2.0) * -38.4f;
            peak = 0.6f;
        } else {
            double d = t;
            // Outside [0.5, 0.75), which includes 0.25 to 0.5, the output is 0; for example, t=0.5
            // gives -19.2*0.015625+0.3 = 0.
            if (!(d >= 0.5) || !(d < 0.75)) {
                return 0.0f;
            }
            offset = (float) Math.pow(d - 0.625, 2.0) * -19.2f;
            peak = 0.3f;
        }
        return offset + peak;
    }
}
