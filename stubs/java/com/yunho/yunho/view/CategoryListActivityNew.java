// Stand-in for the SDK's newer category list: asks for location on open; leads to scan, Wi-Fi config and BLE search.
package com.yunho.yunho.view;

public class CategoryListActivityNew extends PairingActivity {
    public CategoryListActivityNew() {
        super("app_scan_code", "app_config_set_wifi", "app_ble_device_search");
    }
}
