// Stand-in for the SDK's pushed message.
package com.yunho.base.domain;

public class Msg {
    private final String deviceId;
    private final String type;
    private final String officialId;
    private final String content;

    public Msg(String deviceId, String type, String officialId, String content) {
        this.deviceId = deviceId;
        this.type = type;
        this.officialId = officialId;
        this.content = content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getType() {
        return type;
    }

    public String getOfficialId() {
        return officialId;
    }

    public String getContent() {
        return content;
    }
}
