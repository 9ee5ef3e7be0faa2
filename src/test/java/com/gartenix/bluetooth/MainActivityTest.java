/*
 * Drives MainActivity end to end against Robolectric's Bluetooth shadows. start grants all three
 * permissions, enables the adapter and GPS, and launches the activity; connect then plays the
 * radio's side through scan results, a device pick, service discovery and a connection report.
 * notify injects a frame as if the radio sent it, and written reads the last bytes the app wrote,
 * which after notify is the acknowledgement. Each test checks screen state, frames sent or
 * preferences stored.
 */
package com.gartenix.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs MainActivity with Robolectric's Bluetooth shadows as the phone and the radio, which
 * offers the ff13 / ff14 characteristics.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private BluetoothDevice radio;
    private BluetoothGatt gatt;
    /**
     * The app writes to ff14, and notify also delivers incoming frames through it, so its value is
     * reused for both directions.
     */
    private final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
            UUID.fromString("0000ff14-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
    /**
     * connect attaches this to ff14; its value shows whether enableNotification wrote the
     * configuration descriptor.
     */
    private final BluetoothGattDescriptor notification = new BluetoothGattDescriptor(
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE);

    @Before
    public void start() {
        // With all three granted, hasPermissions passes and the icon goes straight into the
        // connect flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        location(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void location(boolean enabled) {
        // Only GPS is toggled; isLocServiceEnable also accepts the network provider.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    /** The connect path: icon, scan, device list, GATT connection and service discovery. */
    private void connect() {
        activity.bluetoothConnectIcon.performClick();
        radio = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(radio).setName("Radio");
        // The same named result arrives twice, plus an unnamed device; the list count of 1 shows
        // that the device list drops repeats and nameless devices, since LeScanCallback passes all
        // three on.
        ScanResult result = new ScanResult(radio, null, -50, 0);
        ScanResult unnamed = new ScanResult(ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB"), null, -60, 0);
        // These callbacks exist only because the icon click started a scan.
        for (ScanCallback scan : shadowOf(activity.leScanner).getScanCallbacks()) {
            for (ScanResult found : new ScanResult[] {result, result, unnamed}) {
                scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
            }
        }
        assertEquals(1, list().getAdapter().getCount());
        // Picking row 0 reaches onConnect, whose connectGatt creates the BluetoothGatt read next.
        shadowOf(list()).performItemClick(0);

        gatt = shadowOf(radio).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(
                UUID.fromString("0000ff13-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        write.addDescriptor(notification);
        service.addCharacteristic(write);
        // Discovery will find service ff12 with ff13 (notify) and ff14 (write), and notifications
        // are allowed on ff14.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(write);
        shadowOf(radio).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Idling the main looper runs the work the connection posted, so the screen is updated
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private byte[] written() {
        // Only the latest write is kept, so each check must follow its action directly.
        return shadowOf(gatt).getLatestWrittenBytes();
    }

    private void notify(byte... frame) {
        write.setValue(frame);
        // This goes through the callback the activity gave connectGatt, so it reaches receiveFrame
        // as a real notification would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, write);
    }

    private ListView list() {
        // The device, remark, band and sleep lists all use list_device, so this reads whichever
        // dialog opened last.
        return ShadowDialog.getLatestDialog().findViewById(R.id.list_device);
    }

    /** A row of a list, through the list's own adapter. */
    private View row(ListView list, int position) {
        // This builds a new row view from the adapter, so clicks hit the row's own child listeners
        // rather than an item click on the ListView.
        return list.getAdapter().getView(position, null, list);
    }

    /** Long-presses the remark key, types the name into EditDialog and confirms it. */
    private Dialog typeRemark(String name) {
        // The long press opens EditDialog; the dialog is returned so the caller can check that a
        // valid name closed it.
        activity.findViewById(R.id.key_remark).performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_remark)).setText(name);
        edit.findViewById(R.id.tv_confirm).performClick();
        return edit;
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsTheScreenWithItsTipAndHiddenPanels() {
        assertFalse(activity.bluetoothConnectIcon.isSelected());
        assertEquals(View.VISIBLE, visibility(R.id.con_tip));
        assertEquals(activity.getString(R.string.please_turn_on), activity.contentText.getText().toString());
        assertEquals(View.GONE, visibility(R.id.con_radio));
        assertEquals(View.GONE, visibility(R.id.con_mp3));
        assertEquals("SOS", activity.sosKey.getText().toString());
    }

    @Test
    public void connectFindsTheRadioSendsTheHandshakeAndTurnsNotificationsOn() {
        // After connecting, ff14 holds the handshake sendWoshou and the descriptor holds the
        // enable value; the progress dialog and the first shown dialog, the device list, are
        // closed.
        connect();
        assertTrue(activity.bluetoothConnectIcon.isSelected());
        assertEquals(activity.getString(R.string.ble_connect), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.connectingDialog.isShowing());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals("Radio", activity.connectedDeviceName);
        assertEquals(UUID.fromString("0000ff13-0000-1000-8000-00805f9b34fb"), activity.characteristic.getUuid());
        assertArrayEquals(SendData.sendWoshou, write.getValue());
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, notification.getValue());

        // When reopened, the device list is empty, so it is cleared once a device has been picked
        // and connected.
        activity.deviceDialog.show();
        assertEquals(0, list().getCount());
    }

    @Test
    public void bluetoothOffAsksToEnableItAndLocationOffOpensTheGpsTip() {
        // With Bluetooth off, the icon starts an activity for result with code 1 instead of
        // scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        activity.bluetoothConnectIcon.performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With location off, the tip_gps dialog's positive button starts request 200, and no scan
        // has begun.
        location(false);
        activity.bluetoothConnectIcon.performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.tip_gps), shadowOf(tip).getTitle().toString());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(shadowOf(activity.leScanner).getScanCallbacks().isEmpty());
    }

    @Test
    public void aDisplayFrameIsAcknowledgedAndShowsTextAndBandPanel() {
        connect();
        // AB, length, 0x11, band 02, 'F', 'M', checksum: the frame is accepted and acknowledged,
        // and band 02 shows the radio panel.
        notify(SendData.frame(0X11, (byte) 0X02, (byte) 'F', (byte) 'M'));
        assertArrayEquals(SendData.accectSuccess, written());
        assertEquals("FM", activity.contentText.getText().toString());
        assertEquals(View.GONE, visibility(R.id.con_tip));
        assertEquals(View.VISIBLE, visibility(R.id.con_radio));
        assertEquals(View.GONE, visibility(R.id.con_mp3));

        // Band 06 swaps to the MP3 panel.
        notify(SendData.frame(0X11, (byte) 0X06, (byte) 'M'));
        assertEquals(View.VISIBLE, visibility(R.id.con_mp3));
        assertEquals(View.GONE, visibility(R.id.con_radio));
    }

    @Test
    public void aFrameWithABadChecksumIsRefusedAndChangesNothing() {
        connect();
        byte[] frame = SendData.frame(0X11, (byte) 0X02, (byte) 'F', (byte) 'M');
        // Adding one to the checksum byte breaks it; receiveFrame answers accectFaile and leaves
        // the text, tip and band as they were at start.
        frame[frame.length - 1]++;
        notify(frame);
        assertArrayEquals(SendData.accectFaile, written());
        assertEquals(activity.getString(R.string.please_turn_on), activity.contentText.getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.con_tip));
        assertEquals("", activity.band);
    }

    @Test
    public void disconnectRestoresTheStartScreenAndLabels() {
        connect();
        notify(SendData.frame(0X11, (byte) 0X02, (byte) 'F', (byte) 'M'));
        // A changed label checks that disconnect resets key texts, here back to "SCAN".
        activity.scanKey.setText("SCAN 2");
        // Disconnect also closes the GATT and shows blutooth_disconnect.
        shadowOf(radio).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.bluetoothConnectIcon.isSelected());
        assertEquals(View.VISIBLE, visibility(R.id.con_tip));
        assertEquals(View.GONE, visibility(R.id.con_radio));
        assertEquals("SCAN", activity.scanKey.getText().toString());
        assertEquals(activity.getString(R.string.blutooth_disconnect), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(gatt).isClosed());
    }

    @Test
    public void keysSendTheirFramesAndTheSentDataDialogShowsTheLastOne() {
        connect();
        activity.findViewById(R.id.key_1).performClick();
        assertArrayEquals(SendData.sendNumberOne, written());
        activity.findViewById(R.id.key_1).performLongClick();
        // The long press writes a different frame from the click.
        assertArrayEquals(SendData.sendNumerOnelongClick, written());

        activity.findViewById(R.id.key_sent).performClick();
        // Child 0 of the content frame is the dialog's layout; its second line holds sendedData,
        // here the long-press frame AB 02 0C 35 EE, the last write.
        ViewGroup lines = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("AB 02 0C 35 EE", ((TextView) lines.getChildAt(1)).getText().toString());
    }

    @Test
    public void remarksAreSavedListedSentAndDeleted() {
        connect();
        // Band 02 is set first, so the remarks go under "jsonlist02".
        notify(SendData.frame(0X11, (byte) 0X02, (byte) 'F', (byte) 'M'));
        for (String name : new String[] {"Home", "News"}) {
            assertFalse(typeRemark(name).isShowing());
        }
        activity.findViewById(R.id.key_remark).performClick();
        assertEquals(2, list().getAdapter().getCount());
        // Rows follow the saved order, so row 1 is "News".
        row(list(), 1).findViewById(R.id.tv_name).performClick();
        assertArrayEquals(SendData.frame(0X17, "News".getBytes(StandardCharsets.UTF_8)), written());

        activity.findViewById(R.id.key_remark).performClick();
        // tv_status on row 0 deletes "Home", so the stored JSON then holds only "News".
        row(list(), 0).findViewById(R.id.tv_status).performClick();
        assertEquals("[{\"name\":\"News\"}]",
                activity.getSharedPreferences("bluetooth", Context.MODE_PRIVATE).getString("jsonlist02", null));
    }

    @Test
    public void remarkRulesBlankInputNoListAndNoLink() {
        // Without a link, the remark key only toasts no_connect.
        activity.findViewById(R.id.key_remark).performClick();
        assertEquals(activity.getString(R.string.no_connect), ShadowToast.getTextOfLatestToast());

        connect();
        activity.findViewById(R.id.key_remark).performClick();
        // When connected but with nothing saved under "jsonlist", the remark key toasts no_data.
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // A blank name is refused with pleaseinput_rmark; band is still "", and nothing is stored
        // under "jsonlist".
        typeRemark("  ");
        assertEquals(activity.getString(R.string.pleaseinput_rmark), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSharedPreferences("bluetooth", Context.MODE_PRIVATE).getString("jsonlist", null));
    }

    @Test
    public void bandSqSleepAndAlarmPicksSendTheirFrames() {
        connect();
        activity.findViewById(R.id.key_band).performClick();
        // Row 6's hexType "06" reaches setSleepTime(String) and is sent as 0x13 06.
        row(list(), 6).findViewById(R.id.lin_container).performClick();
        assertArrayEquals(SendData.frame(0X13, (byte) 0X06), written());

        activity.findViewById(R.id.key_sq).performClick();
        // The SQ list opens as a popup window, not a dialog, so it is fetched from the
        // application's latest popup.
        ListView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_device);
        row(levels, 3).findViewById(R.id.lin_container).performClick();
        assertArrayEquals(SendData.frame(0X14, (byte) 3), written());

        activity.findViewById(R.id.key_sleep).performClick();
        // Sleep row 12 sends 120 as 0x00 0x78, and row 0 sends zero.
        row(list(), 12).findViewById(R.id.lin_container).performClick();
        assertArrayEquals(SendData.frame(0X15, (byte) 0, (byte) 120), written());
        row(list(), 0).findViewById(R.id.lin_container).performClick();
        assertArrayEquals(SendData.frame(0X15, (byte) 0, (byte) 0), written());
        // Refilling with 30 leaves 4 rows, so the row count depends on the value given.
        activity.sleepTimeDialog.setData(30);
        assertEquals(4, list().getCount());

        activity.findViewById(R.id.key_alarm).performClick();
        // tv_buzz leads to a time picker whose confirm sends mode 1, 7, 30.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buzz).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.time_picker);
        time.setHour(7);
        time.setMinute(30);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertArrayEquals(SendData.frame(0X16, (byte) 1, (byte) 7, (byte) 30), written());
        // No assertion follows; this call must simply not throw.
        activity.selectTypeDialog.setData(radio);
    }
}
