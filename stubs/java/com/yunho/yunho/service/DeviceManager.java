// Stand-in for the SDK's device registry.
package com.yunho.yunho.service;

import com.yunho.base.domain.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();
    private final List<Device> devices = new ArrayList<>();

    public static DeviceManager getInstance() {
        return instance;
    }

    /** Adds the device, replacing one with the same id. */
    public void addDevice(Device device) {
        devices.remove(getDevice(device.getDeviceId()));
        devices.add(device);
    }

    public Device getDevice(String deviceId) {
        for (Device device : devices) {
            if (device.getDeviceId().equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    public List<Device> getDevices() {
        return devices;
    }
}
