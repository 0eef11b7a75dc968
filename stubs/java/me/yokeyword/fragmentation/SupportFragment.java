// Stand-in for Fragmentation's SupportFragment (library not served): an androidx Fragment told by onSupportVisible/onSupportInvisible when the user starts or stops seeing it (resume/pause, show/hide, pager page).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mSupportVisible;
    private ISupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    /** Called each time the fragment becomes visible to the user. */
    @Override
    public void onSupportVisible() {
    }

    /** Called each time the fragment stops being visible to the user. */
    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** @return true to consume the back press; false lets the parent or the activity handle it. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Result handed to the fragment that called startForResult, once this one is popped. */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void setResultTarget(ISupportFragment target, int requestCode) {
        mResultTarget = target;
        mRequestCode = requestCode;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view.getBackground() == null && getActivity() instanceof ISupportActivity) {
            int background = ((ISupportActivity) getActivity()).getSupportDelegate().getDefaultFragmentBackground();
            if (background != 0) {
                view.setBackgroundResource(background);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isShownToUser());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && isShownToUser());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed by a pop (not by the activity going away): deliver the result of startForResult.
        if (mResultTarget != null && isRemoving()) {
            ISupportFragment target = mResultTarget;
            mResultTarget = null;
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isShownToUser() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    @SuppressWarnings("deprecation")
    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && (!visible || (child.isResumed() && !child.isHidden() && child.getUserVisibleHint()))) {
                ((SupportFragment) child).dispatchSupportVisible(visible);
            }
        }
    }
}
