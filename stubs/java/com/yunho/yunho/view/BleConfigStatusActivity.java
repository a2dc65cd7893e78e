// Stand-in for the SDK's BLE config status screen: asks for location on open.
package com.yunho.yunho.view;

public class BleConfigStatusActivity extends PairingActivity {
}
