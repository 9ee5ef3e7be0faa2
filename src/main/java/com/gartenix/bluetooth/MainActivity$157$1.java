/*
 * Posted to the UI thread by the GATT callback when the link connects. It marks the Bluetooth icon
 * as selected and shows the ble_connect toast for the long duration.
 */
package com.gartenix.bluetooth;

import android.widget.Toast;

final class MainActivity$157$1 implements Runnable {

    final MainActivity$157 parent;

    MainActivity$157$1(MainActivity$157 mainActivity$157) {
        this.parent = mainActivity$157;
    }

    @Override
    public final void run() {
        this.parent.mainActivity.bluetoothConnectIcon.setSelected(true);
        Toast.makeText(this.parent.mainActivity, this.parent.mainActivity.getResources().getString(R.string.ble_connect), Toast.LENGTH_LONG).show();
    }
}
