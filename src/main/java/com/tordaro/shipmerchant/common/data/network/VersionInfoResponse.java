/*
 * Data holder for update information. It stores a client id, current and required version strings,
 * an int state, update flags, a package URL and update text. It also holds a nested PatchInfo that
 * carries similar version, flag and text fields for a patch. All members are plain getters and
 * setters with no logic. PatchInfo is a non-static inner class, so creating one directly needs an
 * enclosing VersionInfoResponse instance.
 */
package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

public class VersionInfoResponse implements Serializable {
    private String clientId;
    private String version;
    private String info;
    /**
     * Being an int, state reads as 0 when it was never set.
     */
    private int state;
    private String requiredVersion;
    /**
     * Both update flags default to false when they are not set.
     */
    private boolean toBeUpdate;  // 新版本可以更新
    private boolean requiredUpdate;  // 是否急需更新到这次版本
    private String url; // 更新包地址
    private String updateContent; // 更新内容
    /**
     * This stays null until setPatchInfo is called, and getPatchInfo returns it as is.
     */
    private PatchInfo patchInfo;

    /**
     * As an inner class, each PatchInfo holds a hidden reference to its enclosing
     * VersionInfoResponse, and Java serialization writes that outer object along with it because
     * the outer class is Serializable too.
     */
    public class PatchInfo implements Serializable {
        private String info;
        private String newVersion;
        private String requiredVersion;
        private boolean requiredUpdate;  // 是否急需立即更新
        private boolean toBeUpdate;  // 是否可以更新
        private String patchUpdateContent;

        public String getInfo() {
            return info;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public String getPatchUpdateContent() {
            return patchUpdateContent;
        }

        public String getRequiredVersion() {
            return requiredVersion;
        }

        public boolean isRequiredUpdate() {
            return requiredUpdate;
        }

        public boolean isToBeUpdate() {
            return toBeUpdate;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        /**
         * Despite the parameter name, this writes PatchInfo's patchUpdateContent and not the outer
         * class's updateContent field.
         */
        public void setPatchUpdateContent(String updateContent) {
            this.patchUpdateContent = updateContent;
        }

        public void setRequiredUpdate(boolean requiredUpdate) {
            this.requiredUpdate = requiredUpdate;
        }

        public void setRequiredVersion(String requiredVersion) {
            this.requiredVersion = requiredVersion;
        }

        public void setToBeUpdate(boolean toBeUpdate) {
            this.toBeUpdate = toBeUpdate;
        }
    }

    public String getClientId() {
        return clientId;
    }

    public String getInfo() {
        return info;
    }

    public PatchInfo getPatchInfo() {
        return patchInfo;
    }

    public String getRequiredVersion() {
        return requiredVersion;
    }

    public int getState() {
        return state;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isRequiredUpdate() {
        return requiredUpdate;
    }

    public boolean isToBeUpdate() {
        return toBeUpdate;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPatchInfo(PatchInfo patchInfo) {
        this.patchInfo = patchInfo;
    }

    public void setRequiredUpdate(boolean requiredUpdate) {
        this.requiredUpdate = requiredUpdate;
    }

    public void setRequiredVersion(String requiredVersion) {
        this.requiredVersion = requiredVersion;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToBeUpdate(boolean toBeUpdate) {
        this.toBeUpdate = toBeUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
