/*
 * Single-method callback contract; each implementer decides what onRetry repeats.
 */
package com.tordaro.shipmerchant.common.ui;

public interface Retryable {
    /**
     * 请求重试接口
     */
    void onRetry();
}
