// Stand-in for Fragmentation's SupportActivityDelegate (library not served): fragment navigation of an activity (load roots, show/hide, start, pop) done with androidx FragmentManager transactions.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Every fragment is added under its class name as tag; fragments added on top (start, or a root
 * loaded with addToBackStack) get a back-stack entry of the same name, which popTo looks for.
 */
public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private int defaultFragmentBackground;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** @return true to swallow the event; touches are never blocked here. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public FragmentAnimator getFragmentAnimator() {
        return animator().copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** Default: no transition animations. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /** Background given to fragment views that have none (SupportFragment.onViewCreated). */
    public void setDefaultFragmentBackground(int backgroundRes) {
        this.defaultFragmentBackground = backgroundRes;
    }

    public int getDefaultFragmentBackground() {
        return defaultFragmentBackground;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Offers the back press to the active fragment and its parents, then to the activity. */
    public void onBackPressed() {
        ISupportFragment active = SupportHelper.getActiveFragment(fm(), null);
        while (active != null) {
            if (active.onBackPressedSupport()) {
                return;
            }
            Fragment parent = ((Fragment) active).getParentFragment();
            active = parent instanceof ISupportFragment ? (ISupportFragment) parent : null;
        }
        support.onBackPressedSupport();
    }

    /** Pops when more than one entry is on the back stack, otherwise finishes the activity. */
    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = begin(allowAnim).add(containerId, (Fragment) toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /** Adds all fragments to the container and hides all but the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows showFragment and hides every other fragment of the activity. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        // Hidden first, so onSupportInvisible of the old fragment comes before onSupportVisible of the new.
        FragmentTransaction ft = fm().beginTransaction();
        if (hideFragment == null) {
            for (Fragment fragment : fm().getFragments()) {
                if (fragment != showFragment) {
                    ft.hide(fragment);
                }
            }
        } else {
            ft.hide((Fragment) hideFragment);
        }
        ft.show((Fragment) showFragment).commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    /**
     * Adds toFragment over the shown fragment (which is hidden) in its container, with a back-stack
     * entry. SINGLETOP does nothing when the shown fragment has the same class; SINGLETASK pops back
     * to an existing fragment of that class.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        start(toFragment, launchMode, null);
    }

    void start(ISupportFragment toFragment, int launchMode, String tag) {
        Fragment from = requireShownTop();
        if (launchMode == ISupportFragment.SINGLETOP && from.getClass() == toFragment.getClass()) {
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK && fm().findFragmentByTag(toFragment.getClass().getName()) != null) {
            popTo(toFragment.getClass(), false);
            return;
        }
        addOnTop(from.getId(), from, toFragment, tag);
    }

    /** Like start; when toFragment is popped, the starting fragment gets onFragmentResult(requestCode, ...). */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment from = requireShownTop();
        if (toFragment instanceof SupportFragment) {
            ((SupportFragment) toFragment).setResultTarget((ISupportFragment) from, requestCode);
        }
        addOnTop(from.getId(), from, toFragment, null);
    }

    /** Starts toFragment in place of the shown fragment, which is popped (or removed) first. */
    public void startWithPop(ISupportFragment toFragment) {
        Fragment from = requireShownTop();
        int containerId = from.getId();
        FragmentManager fm = fm();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            fm.beginTransaction().remove(from).commitNowAllowingStateLoss();
        }
        addOnTop(containerId, SupportHelper.getShownTopFragment(fm), toFragment, null);
    }

    /** Pops back to targetFragmentClass (and it too when includeTargetFragment), then starts toFragment. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Fragment from = requireShownTop();
        int containerId = from.getId();
        FragmentManager fm = fm();
        fm.popBackStackImmediate(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        addOnTop(containerId, SupportHelper.getShownTopFragment(fm), toFragment, null);
    }

    /** Replaces the shown fragment's container content with toFragment. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment from = requireShownTop();
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = begin(true).replace(from.getId(), (Fragment) toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    public void pop() {
        if (fm().getBackStackEntryCount() > 0) {
            fm().popBackStack();
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /** Pops every entry above targetFragmentClass's; the runnable runs after the pop. popAnim is not used. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        fm().popBackStack(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopTransactionRunnable != null) {
            post(afterPopTransactionRunnable);
        }
    }

    private void addOnTop(int containerId, Fragment from, ISupportFragment toFragment, String tag) {
        if (tag == null) {
            tag = toFragment.getClass().getName();
        }
        FragmentTransaction ft = begin(true).add(containerId, (Fragment) toFragment, tag);
        if (from != null) {
            ft.hide(from).addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    private Fragment requireShownTop() {
        Fragment from = SupportHelper.getShownTopFragment(fm());
        if (from == null) {
            throw new IllegalStateException("No shown fragment to start from: load a root fragment first");
        }
        return from;
    }

    private FragmentTransaction begin(boolean animate) {
        FragmentTransaction ft = fm().beginTransaction();
        FragmentAnimator animator = animator();
        if (animate) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        return ft;
    }

    private FragmentAnimator animator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
            if (fragmentAnimator == null) {
                fragmentAnimator = new FragmentAnimator();
            }
        }
        return fragmentAnimator;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }
}
