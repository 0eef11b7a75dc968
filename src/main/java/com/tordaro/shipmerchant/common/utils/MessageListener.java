/*
 * Callback that EventBus.post calls with each message's name and payload.
 */
package com.tordaro.shipmerchant.common.utils;

public interface MessageListener {

    /**
     * 获取消息
     */
    void onMessage(String name, Object data);
}
