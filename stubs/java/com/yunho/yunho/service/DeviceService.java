// Stand-in for the SDK's device service: the user's own devices.
package com.yunho.yunho.service;

import com.yunho.base.domain.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceService {
    private static final DeviceService instance = new DeviceService();

    public static DeviceService getInstance() {
        return instance;
    }

    public List<Device> getDevices() {
        List<Device> devices = new ArrayList<>();
        for (Device device : DeviceManager.getInstance().getDevices()) {
            if (!device.isVirtual()) {
                devices.add(device);
            }
        }
        return devices;
    }
}
