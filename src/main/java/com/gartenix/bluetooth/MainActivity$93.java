/*
 * Rx action that starts the device search and ignores its argument. It checks three cases in
 * order. If the adapter is absent or off, it asks the system to enable Bluetooth with request code
 * 1. If location services are off, it shows a dialog that cannot be cancelled and whose button
 * opens location settings. Otherwise it starts an LE scan with the activity's scanCallback and
 * shows a new DeviceDialog wired back to the activity.
 */
package com.gartenix.bluetooth;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import rx.functions.Action1;

final class MainActivity$93 implements Action1 {

    final MainActivity mainActivity;

    MainActivity$93(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void call(Object obj) {
        if (this.mainActivity.bluetoothAdapter == null || !this.mainActivity.bluetoothAdapter.isEnabled()) {
            this.mainActivity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        } else if (!MainActivity.isLocServiceEnable(this.mainActivity)) {
            // The builder is kept and reused, so every setter is applied again before each show(),
            // and each show() builds a new dialog.
            if (this.mainActivity.alertDialogBuilder == null) {
                this.mainActivity.alertDialogBuilder = new AlertDialog.Builder(this.mainActivity);
            }
            this.mainActivity.alertDialogBuilder.setTitle(this.mainActivity.getResources().getString(R.string.tip_gps));
            this.mainActivity.alertDialogBuilder.setMessage(this.mainActivity.getResources().getString(R.string.tip_content));
            this.mainActivity.alertDialogBuilder.setCancelable(false);
            this.mainActivity.alertDialogBuilder.setPositiveButton(this.mainActivity.getResources().getString(R.string.open), new MainActivity$93$1(this));
            this.mainActivity.alertDialogBuilder.show();
        } else {
            // Manager, adapter and scanner are fetched together, only the first time this branch
            // runs while bluetoothManager is still null.
            if (this.mainActivity.bluetoothManager == null) {
                this.mainActivity.bluetoothManager = (BluetoothManager) this.mainActivity.getSystemService(Context.BLUETOOTH_SERVICE);
                this.mainActivity.bluetoothAdapter = this.mainActivity.bluetoothManager.getAdapter();
                this.mainActivity.leScanner = this.mainActivity.bluetoothAdapter.getBluetoothLeScanner();
            }
            this.mainActivity.leScanner.startScan(this.mainActivity.scanCallback);
            // A new DeviceDialog is made for each scan; the GATT callback later dismisses
            // whichever one this field holds.
            this.mainActivity.deviceDialog = new DeviceDialog(this.mainActivity);
            this.mainActivity.deviceDialog.setCallBack(this.mainActivity);
            this.mainActivity.deviceDialog.show();
        }
    }

}
