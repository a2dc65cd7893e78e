// Stand-in for the SDK's category list: asks for location on open; leads to scan, Wi-Fi config and BLE search.
package com.yunho.yunho.view;

public class CategoryListActivity2 extends PairingActivity {
    public CategoryListActivity2() {
        super("app_scan_code", "app_config_set_wifi", "app_ble_device_search");
    }
}
