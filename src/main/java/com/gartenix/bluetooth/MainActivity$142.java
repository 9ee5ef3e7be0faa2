/*
 * Long-press listener that opens the activity's shared EditDialog, which is built once with the
 * activity passed as both arguments. It acts only while a GATT connection exists and the link is
 * not disconnected; otherwise it shows the no_connect toast.
 */
package com.gartenix.bluetooth;

import android.bluetooth.BluetoothProfile;
import android.view.View;

final class MainActivity$142 implements View.OnLongClickListener {

    final MainActivity mainActivity;

    MainActivity$142(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        if (this.mainActivity.gattConnection == null
                || this.mainActivity.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
            UIUtils.displayToast(this.mainActivity.getResources().getString(R.string.no_connect));
            return false;
        }
        // For band "06" together with device name "000000ff", the handler returns at once, without
        // a toast or dialog.
        if (this.mainActivity.band.equals("06") && this.mainActivity.connectedDeviceName.equals("000000ff")) {
            return false;
        }
        if (mainActivity.editDialog == null) {
            mainActivity.editDialog = new EditDialog(mainActivity, mainActivity);
        }
        this.mainActivity.editDialog.show();
        return true;
    }

}
