/*
 * Process-wide publish/subscribe hub: listeners register once, and post calls onMessage on each of
 * them synchronously on the caller's thread, in registration order.
 */
package com.tordaro.shipmerchant.common.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 消息EventBus
 * </p>
 *
 */
public class EventBus {
    public static EventBus instance;
    /**
     * Copy-on-write, so post walks a snapshot and listeners may add or remove themselves while a
     * message is being delivered.
     */
    public List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void addListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(String name, Object data) {
        for (MessageListener listener : listeners) {
            listener.onMessage(name, data);
        }
    }

    public void removeListener(MessageListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
