/*
 * Fixed build constants for the timeline view package: a release build with debugging off, plus
 * its application id and version.
 */
package timelineview;

public final class TimelineBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.github.vipulasri.timelineview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.6";
}
