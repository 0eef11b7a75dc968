// Stand-in for Banner 1.x BannerConfig (com.youth.banner, not served): banner style constants.
package com.youth.banner;

public class BannerConfig {

    /** A row of dots, the current one opaque. */
    public static final int CIRCLE_INDICATOR = 1;
}
