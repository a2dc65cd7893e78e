// Stand-in for the SDK's device: the fields the app sets and reads.
package com.yunho.base.domain;

import org.json.JSONObject;

public class Device {
    private String deviceId;
    private String name;
    private String productId;
    private String series;
    private String model;
    private String version;
    private String iconRes;
    private JSONObject status;
    private boolean preset;
    private boolean virtual;
    private boolean online;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIconKey() {
        return productId;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }

    public JSONObject getStatus() {
        return status;
    }

    public void setStatus(JSONObject status) {
        this.status = status;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isDemo() {
        return preset || virtual;
    }

    /** No device here has a web panel. */
    public boolean isWebDevice() {
        return false;
    }
}
