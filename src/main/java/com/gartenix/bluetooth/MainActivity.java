/*
 * Runs the remote's screen and its Bluetooth LE link. onCreate finds the views, wires each key's
 * click and long-click listeners and builds the band list. Once all three permissions are granted,
 * the connect icon starts the connect flow: its scan results pass through LeScanCallback into
 * deviceDialog, and a picked device reaches onConnect, which opens the GATT connection. Every
 * outgoing frame goes through dataSend, and every incoming one goes through receiveFrame, which
 * acknowledges it and sets band. The dialog callbacks turn choices into frames 0x13 to 0x17, or
 * save remarks per band in the "bluetooth" preferences.
 */
package com.gartenix.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The remote's one screen. Keys send SendData frames to the radio over Bluetooth LE; the radio's
 * notifications come back through receiveFrame.
 */
public class MainActivity extends Activity implements DeviceDialog.DeviceDialogCallback,
        EditDialog.EditDialogListener, RemarkListDialog.RemarkListDialogListener,
        RateTypeDialog.RateTypeDialogListener, SQDialog.SQDialogListener,
        SleepTimeDialog.SleepTimeCallback, SelectTypeDialog.SelectTypeDialogListener,
        TimePickerDialog.TimeConfirmCallback {

    /**
     * hasPermissions checks these together; if any one is missing, the icon click goes to
     * requestPermissions instead of connecting.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};

    BluetoothManager bluetoothManager;
    BluetoothAdapter bluetoothAdapter;
    BluetoothLeScanner leScanner;
    /**
     * stopScan only stops a scan that was started with this same instance, so one instance is kept
     * for the whole activity.
     */
    final ScanCallback scanCallback = new LeScanCallback();
    BluetoothGatt bluetoothGatt;
    BluetoothGatt gattConnection;
    int connectionState;
    BluetoothGattService primaryService;
    BluetoothGattService gattService;
    BluetoothGattCharacteristic characteristic;
    BluetoothGattCharacteristic writeCharacteristic;
    String connectedDeviceName = "";
    /**
     * band holds two lowercase hex digits from the last accepted display frame, or "" before any,
     * and it selects the remark key. sendedData is the last written frame as spaced uppercase hex.
     */
    String band = "";
    String sendedData = "";

    AlertDialog.Builder alertDialogBuilder;
    ProgressDialog connectingDialog;
    DeviceDialog deviceDialog;
    VersionDialog versionDialog;
    EditDialog editDialog;
    RemarkListDialog remarkListDialog;
    RateTypeDialog rateTypeDialog;
    SleepTimeDialog sleepTimeDialog;
    SelectTypeDialog selectTypeDialog;
    final List<RateTypeInfo> rateTypes = new ArrayList<>();
    SharedPreferences preferences;
    String remarkJson;

    View bluetoothConnectIcon;
    MarqueTextView contentText;
    TextView recKey;
    TextView scanKey;
    TextView modeKey;
    TextView sosKey;
    TextView funcKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        bluetoothConnectIcon = findViewById(R.id.iv_connect);
        contentText = findViewById(R.id.content_text);
        recKey = findViewById(R.id.key_rec);
        scanKey = findViewById(R.id.key_scan);
        modeKey = findViewById(R.id.key_mode);
        sosKey = findViewById(R.id.key_sos);
        funcKey = findViewById(R.id.key_func);
        contentText.setText(R.string.please_turn_on);

        // Request code 2 is used here; the result lands in onRequestPermissionsResult, which
        // retries the same connect handler.
        bluetoothConnectIcon.setOnClickListener(view -> {
            if (hasPermissions()) {
                new MainActivity$93(this).call(null);
            } else {
                requestPermissions(PERMISSIONS, 2);
            }
        });
        // Each key takes a click and a long-click listener; null leaves that gesture without one,
        // e.g. key_func reacts only to a long press.
        key(R.id.key_preset, new MainActivity$2(this), null);
        key(R.id.key_memo, new MainActivity$24(this), new MainActivity$35(this));
        key(R.id.key_music, new MainActivity$46(this), new MainActivity$170(this));
        key(R.id.key_sent, new MainActivity$140(this), null);
        key(R.id.mp3_music, new MainActivity$155(this), null);
        key(R.id.mp3_memo, null, new MainActivity$147(this));
        key(R.id.mp3_sent, new MainActivity$141(this), null);
        key(R.id.key_1, new MainActivity$57(this), new MainActivity$68(this));
        key(R.id.key_2, new MainActivity$79(this), new MainActivity$90(this));
        key(R.id.key_3, new MainActivity$92(this), new MainActivity$94(this));
        key(R.id.key_4, new MainActivity$95(this), new MainActivity$96(this));
        key(R.id.key_5, new MainActivity$97(this), new MainActivity$98(this));
        key(R.id.key_6, new MainActivity$99(this), null);
        key(R.id.key_sos, new MainActivity$144(this), new MainActivity$145(this));
        key(R.id.key_rec, new MainActivity$146(this), null);
        key(R.id.key_dem, new MainActivity$150(this), null);
        key(R.id.key_bw, new MainActivity$151(this), null);
        key(R.id.key_step, new MainActivity$152(this), null);
        key(R.id.key_four, new MainActivity$153(this), null);
        key(R.id.key_five, new MainActivity$154(this), null);
        key(R.id.key_bt, new MainActivity$159(this), null);
        key(R.id.key_func, null, new MainActivity$139(this));
        key(R.id.key_minus, null, new MainActivity$148(this));
        key(R.id.key_remark, new MainActivity$143(this), new MainActivity$142(this));
        key(R.id.key_band, new MainActivity$149(this), null);
        // The SQ list pops up anchored at the key; this activity is the listener, and a pick comes
        // back as a 0x14 frame through onClick(String).
        key(R.id.key_sq, view -> new XPopup.Builder(this).atView(view)
                .setPopupCallback(new MainActivity$91(this))
                .asCustom(new SQDialog(this, this, Arrays.asList(getResources().getStringArray(R.array.sq_levels))))
                .show(), null);
        key(R.id.key_sleep, view -> {
            // The sleep dialog is created once and reused; the callback is set again on each
            // press, and setData(120) follows show every time.
            if (sleepTimeDialog == null) {
                sleepTimeDialog = new SleepTimeDialog(this);
            }
            sleepTimeDialog.setCallBack(this);
            sleepTimeDialog.show();
            sleepTimeDialog.setData(120);
        }, null);
        key(R.id.key_alarm, view -> {
            if (selectTypeDialog == null) {
                selectTypeDialog = new SelectTypeDialog(this);
            }
            selectTypeDialog.setCallBack(this);
            selectTypeDialog.show();
        }, null);

        String[] bandNames = getResources().getStringArray(R.array.band_names);
        // The index becomes the code the band picker sends: e.g. the seventh name, index 6, gets
        // hexType "06", and index 10 gets "0a"; bitType is "1" for all.
        for (int i = 0; i < bandNames.length; i++) {
            RateTypeInfo info = new RateTypeInfo();
            info.setName(bandNames[i]);
            info.setHexType(String.format("%02x", i));
            info.setBitType("1");
            rateTypes.add(info);
        }
    }

    private void key(int id, View.OnClickListener click, View.OnLongClickListener longClick) {
        View view = findViewById(id);
        if (click != null) {
            view.setOnClickListener(click);
        }
        if (longClick != null) {
            view.setOnLongClickListener(longClick);
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode and grantResults are not read; the permissions are checked afresh, and the
        // connect handler runs only if all three are now granted.
        if (hasPermissions()) {
            new MainActivity$93(this).call(null);
        }
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts: with GPS off and the network provider on, this still gives true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Writes a frame to the radio and keeps it as hex in sendedData; without a link, only the
     * no_connect toast.
     */
    public void dataSend(byte[] data) {
        // Both are needed: the characteristic carries the value and the GATT object performs the
        // write.
        if (bluetoothGatt == null || writeCharacteristic == null) {
            UIUtils.displayToast(getResources().getString(R.string.no_connect));
            return;
        }
        writeCharacteristic.setValue(data);
        bluetoothGatt.writeCharacteristic(writeCharacteristic);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            // b & 0XFF turns the signed byte into 0..255 so that 0xAB prints as "AB"; e.g. the
            // bytes AB 02 0C 35 EE become "AB 02 0C 35 EE", with no space before the first.
            hex.append(hex.length() == 0 ? "" : " ").append(String.format("%02X", b & 0XFF));
        }
        sendedData = hex.toString();
    }

    /**
     * Closes the connecting dialog.
     */
    public void dismiss() {
        if (connectingDialog != null) {
            connectingDialog.dismiss();
        }
    }

    static void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Notifications are turned on locally first; 0x2902 is the standard client characteristic
        // configuration descriptor, and writing ENABLE_NOTIFICATION_VALUE there asks the device to
        // send them. Without that descriptor, only the local switch is set.
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Checks a frame from the radio (header, length, checksum), acknowledges it, and shows a 0x11
     * display frame: the band, its text and the band's panel.
     */
    static void receiveFrame(MainActivity activity, byte[] value) {
        // The accepted layout is 0xAB, a length byte equal to the total length minus 3, a command,
        // the payload, and the SendData.checksum byte last. E.g. a 7-byte frame AB 04 11 02 'F'
        // 'M' plus checksum passes, since 4 = 7 - 3; fewer than 4 bytes is refused before any
        // index is read.
        if (value.length < 4 || value[0] != (byte) 0XAB || (value[1] & 0XFF) != value.length - 3
                || value[value.length - 1] != SendData.checksum(value)) {
            // A refused frame changes no state; like every reply, accectFaile also overwrites
            // sendedData.
            activity.dataSend(SendData.accectFaile);
            return;
        }
        activity.dataSend(SendData.accectSuccess);
        // Only command 0x11 in a frame of at least 5 bytes, so that it carries a band byte,
        // updates the screen; other valid frames get just the acknowledgement.
        if (value[2] == 0X11 && value.length > 4) {
            activity.band = String.format("%02x", value[3] & 0XFF);
            // The text runs from index 4 up to the checksum, length - 5 bytes read as US-ASCII:
            // e.g. the 2 bytes "FM" in the 7-byte frame above. A 5-byte frame gives an empty text.
            activity.contentText.setText(new String(value, 4, value.length - 5, StandardCharsets.US_ASCII));
            activity.findViewById(R.id.con_tip).setVisibility(View.GONE);
            // Band "06" shows the MP3 panel and hides the radio one; any other band does the
            // reverse, and the tip is hidden either way.
            boolean mp3 = activity.band.equals("06");
            activity.findViewById(R.id.con_mp3).setVisibility(mp3 ? View.VISIBLE : View.GONE);
            activity.findViewById(R.id.con_radio).setVisibility(mp3 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCloseWindow() {
        leScanner.stopScan(scanCallback);
    }

    @Override
    public void onConnect(BluetoothDevice device) {
        // Scanning stops before connecting. autoConnect false asks for a direct connection, and
        // the callback passed here receives the radio's connection changes and notifications.
        leScanner.stopScan(scanCallback);
        connectedDeviceName = device.getName();
        connectingDialog = new ProgressDialog(this);
        connectingDialog.setMessage(getResources().getString(R.string.connecting));
        connectingDialog.show();
        device.connectGatt(this, false, new MainActivity$157(this));
    }

    private String remarkKey() {
        // E.g. band "02" gives "jsonlist02"; before any display frame band is "", so the key is
        // plain "jsonlist".
        return "jsonlist" + band;
    }

    @Override
    public void confirmInput(String content) {
        // Gson returns null for the empty default, meaning nothing is saved yet for this band,
        // hence the new list. Names are appended as typed, duplicates included.
        preferences = getSharedPreferences("bluetooth", MODE_PRIVATE);
        List<RemarkInfo> remarks = new Gson().fromJson(preferences.getString(remarkKey(), ""),
                new TypeToken<List<RemarkInfo>>() {
                }.getType());
        if (remarks == null) {
            remarks = new ArrayList<>();
        }
        RemarkInfo remark = new RemarkInfo();
        remark.setName(content);
        remarks.add(remark);
        // onDelete stores whatever list it is given and does not read its second argument, so null
        // is passed.
        onDelete(remarks, null);
        editDialog.dismiss();
    }

    @Override
    public void onDelete(List<RemarkInfo> remarks, RemarkInfo remark) {
        preferences = getSharedPreferences("bluetooth", MODE_PRIVATE);
        // The whole list replaces the stored JSON under the current band's key; apply writes in
        // the background, but later reads in this process already see the new value.
        preferences.edit().putString(remarkKey(), new Gson().toJson(remarks)).apply();
    }

    @Override
    public void onSend(RemarkInfo remark) {
        dataSend(SendData.frame(0X17, remark.getName().getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void setSleepTime(String mtype) {
        // mtype is parsed as hex, so the band picker's "06" gives 6 and "0a" gives 10; the cast
        // keeps the low byte.
        dataSend(SendData.frame(0X13, (byte) Integer.parseInt(mtype, 16)));
    }

    @Override
    public void onClick(String step) {
        // step is parsed as decimal, unlike the hex band code; e.g. "3" sends 0x14 with payload 3.
        // A non-numeric string throws NumberFormatException.
        dataSend(SendData.frame(0X14, (byte) Integer.parseInt(step)));
    }

    @Override
    public void setSleepTime(int sleepTime) {
        // The value is split big-endian across two bytes: 120 gives 0x00 0x78 and 300 gives 0x01
        // 0x2C; only the low 16 bits are sent.
        dataSend(SendData.frame(0X15, (byte) (sleepTime >> 8), (byte) sleepTime));
    }

    @Override
    public void showTimePicker(int type) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, type, null, null);
        timePickerDialog.setCallBack(this);
        timePickerDialog.show();
    }

    @Override
    public void onConfirmTime(int hour, int minute, int mode) {
        // The payload order is mode, hour, minute; e.g. mode 1 at 7:30 sends 01 07 1E.
        dataSend(SendData.frame(0X16, (byte) mode, (byte) hour, (byte) minute));
    }

    /**
     * Hands each device the LE scan finds to the device list.
     */
    final class LeScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Every result is passed on, repeats included; deviceDialog must exist before the scan
            // reports anything.
            deviceDialog.setData(result.getDevice());
        }
    }
}
