/*
 * A serializable holder that pairs a key string with its version string. Both start null and are
 * set through setters.
 */
package com.tordaro.shipmerchant.common.encrypt;

import java.io.Serializable;

public class PublicKey implements Serializable {
    private String version;

    private String key;
    public String getKey() {
        return key;
    }

    public String getVersion() {
        return version;
    }

    private static final long serialVersionUID = -9017083384927834968L;

    public void setKey(String key) {
        this.key = key;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
