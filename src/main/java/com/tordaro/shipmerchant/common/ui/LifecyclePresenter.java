/*
 * Presenter contract that is itself a LoadingDialog, takes a view through attachView, and receives
 * lifecycle callbacks.
 */
package com.tordaro.shipmerchant.common.ui;

public interface LifecyclePresenter extends LoadingDialog{

    void attachView(LoadingDialog view);

    void onResume();

    void onPause();

    void onStop();

    void onStart();

    void onDestroy();

    void initListeners();
}
