// Stand-in for the SDK's Wi-Fi smart-config status screen: asks for location on open.
package com.yunho.yunho.view;

public class WifiSmartConfigStatusActivity extends PairingActivity {
}
