// Stand-in for Fragmentation's ISupportFragment (library not served): a fragment that is told when it becomes visible or hidden to the user.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** Launch modes of start(fragment, launchMode). */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** @return true when the fragment consumed the back press. */
    boolean onBackPressedSupport();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
