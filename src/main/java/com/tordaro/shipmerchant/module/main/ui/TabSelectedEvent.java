/*
 * Carries a tab position as a mutable, Serializable int; the getter returns whatever the
 * constructor or setter last stored.
 */
package com.tordaro.shipmerchant.module.main.ui;

import java.io.Serializable;

public class TabSelectedEvent implements Serializable {
    private int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
