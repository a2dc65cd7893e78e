// Stand-in for the SDK's BLE device search: asks for location on open; leads to BLE config status.
package com.yunho.yunho.view;

public class BleDeviceSearchActivity extends PairingActivity {
    public BleDeviceSearchActivity() {
        super("app_ble_config_status");
    }
}
