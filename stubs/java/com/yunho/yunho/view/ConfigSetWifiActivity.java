// Stand-in for the SDK's Wi-Fi config screen: asks for location on open; leads to smart-config status.
package com.yunho.yunho.view;

public class ConfigSetWifiActivity extends PairingActivity {
    public ConfigSetWifiActivity() {
        super("app_wifi_smart_config_status");
    }
}
