package com.tordaro.shipmerchant.common.ui;

import androidx.annotation.StringRes;

/**
 * 带显示进度条的对话框
 */
public interface LoadingDialog {
    /**
     * 显示进度条，显示加载数据时
     */
    void showLoading();

    /**
     * 取消进度条的显示
     */
    void dismissLoading();


    /**
     * 隐藏软键盘
     */
    void hideKeyboard();

    /**
     * 检测网络
     *
     * @return 网络是否可用
     */
    boolean checkNetwork();

    /**
     * 完成请求
     */
    void complete();

    /**
     * @param e 异常消息
     */
    void onError(Throwable e);

    /**
     * 显示详细异常信息
     * @param msgId 错误信息
     */
    void showErrorById(@StringRes int msgId);
    /**
     * 显示错误信息
     * @param msg 错误信息
     */
    void showError(String msg);
}
