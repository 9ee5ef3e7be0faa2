/*
 * GATT callback that drives the link lifecycle for the activity. On connect it stores the GATT,
 * starts service discovery and closes the device dialogs; on disconnect it closes the stored GATT.
 * Both branches post their UI work through runOnUiThread, because these callbacks arrive off the
 * main thread. Discovery then finds the two characteristics the activity uses, sets
 * gattConnection, which the click handlers check, sends SendData.sendWoshou and enables
 * notifications. After that, each changed value is handed raw to MainActivity.receiveFrame.
 */
package com.gartenix.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.util.List;

final class MainActivity$157 extends BluetoothGattCallback {

    final MainActivity mainActivity;

    MainActivity$157(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int gattStatus, int newState) {
        super.onConnectionStateChange(bluetoothGatt, gattStatus, newState);
        // Stored first, so the click handlers' disconnected checks see the new state in every branch.
        this.mainActivity.connectionState = newState;
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            this.mainActivity.bluetoothGatt = bluetoothGatt;
            Log.e("connectStatus", String.valueOf(newState));
            // Discovery finishes asynchronously in onServicesDiscovered, which is the only place
            // here that assigns gattConnection.
            bluetoothGatt.discoverServices();
            this.mainActivity.dismiss();
            // The scan dialog held in deviceDialog is closed here, which is the one created when
            // the scan was started.
            this.mainActivity.deviceDialog.dismiss();
            this.mainActivity.runOnUiThread(new MainActivity$157$1(this));
        }
        // The GATT is closed before the UI is reset.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            this.mainActivity.bluetoothGatt.close();
            this.mainActivity.runOnUiThread(new MainActivity$157$2(this));
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        List<BluetoothGattService> gattServices = gatt.getServices();
        this.mainActivity.gattConnection = gatt;
        // Every characteristic of every service is checked; if a UUID appears under several
        // services, the last match visited wins.
        for (BluetoothGattService service : gattServices) {
            Log.e("onServicesDisc中中中", " ：" + service.getUuid().toString());
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                Log.e("onServicesDisc中中中", " ：" + characteristic.getUuid());
                // Compared as strings in the lowercase form that UUID.toString() produces, so the
                // literals must stay lowercase.
                if ("0000ff13-0000-1000-8000-00805f9b34fb".equals(characteristic.getUuid().toString())) {
                    this.mainActivity.primaryService = service;
                    this.mainActivity.characteristic = characteristic;
                    Log.e("daole", this.mainActivity.characteristic.getUuid().toString());
                }
                if ("0000ff14-0000-1000-8000-00805f9b34fb".equals(characteristic.getUuid().toString())) {
                    this.mainActivity.gattService = service;
                    this.mainActivity.writeCharacteristic = characteristic;
                    Log.e("daole", this.mainActivity.writeCharacteristic.getUuid().toString());
                }

            }
        }
        // The sendWoshou frame goes out first; notifications are then enabled on the
        // characteristic matched by the second UUID, not the first.
        mainActivity.dataSend(SendData.sendWoshou);
        MainActivity.enableNotification(gatt, this.mainActivity.writeCharacteristic);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.P)
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
        Log.e("CharacteristicChanged", "数据接收了哦" + characteristic.getUuid());
        byte[] value = characteristic.getValue();
        // On API levels below 28 the value is read but not passed on, so nothing is delivered to
        // receiveFrame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MainActivity.receiveFrame(this.mainActivity, value);
        }
    }
}
