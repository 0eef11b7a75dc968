// Stand-in for DialogXInterface's ProgressViewInterface (com.kongzue.dialogx.style:DialogXInterface, not served;
// the served DialogX AAR needs it): the states a wait/tip progress view can be put in.
package com.kongzue.dialogx.interfaces;

public interface ProgressViewInterface {
    void noLoading();

    void success();

    void warning();

    void error();

    void progress(float progress);

    void loading();

    /** Runs the runnable once the switch to the new state has been shown. */
    ProgressViewInterface whenShowTick(Runnable runnable);

    ProgressViewInterface setColor(int color);
}
