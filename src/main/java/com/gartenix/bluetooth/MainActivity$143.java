/*
 * Click listener that opens the list of saved remarks for the current band, read as a JSON string
 * from the "bluetooth" preferences. It first needs a GATT connection. A missing key or an empty
 * array only shows the no_data toast; otherwise the shared RemarkListDialog is bound to the
 * activity and band and then shown.
 */
package com.gartenix.bluetooth;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class MainActivity$143 implements View.OnClickListener {

    final MainActivity mainActivity;

    MainActivity$143(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Blocked until services were discovered and the link is not disconnected.
        if (this.mainActivity.gattConnection == null
                || this.mainActivity.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
            UIUtils.displayToast(this.mainActivity.getResources().getString(R.string.no_connect));
        } else {
            // The same band and device-name pair that the edit long-press skips also returns here
            // silently, with no toast.
            if (this.mainActivity.band.equals("06") && this.mainActivity.connectedDeviceName.equals("000000ff")) {
                return;
            }
            // This is the same "bluetooth" file on each call.
            this.mainActivity.preferences = this.mainActivity.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
            // The key is built from band, so band "03" reads "jsonlist03"; "1001" is returned when
            // that key is absent.
            this.mainActivity.remarkJson = this.mainActivity.preferences.getString("jsonlist" + this.mainActivity.band, "1001");
            Log.e("bandrate", this.mainActivity.remarkJson);
            // Both the absent-key value and a stored empty array "[]" count as no data, so the
            // dialog is never opened empty.
            if (this.mainActivity.remarkJson.equals("[]") || this.mainActivity.remarkJson.equals("1001")) {
                Toast.makeText(this.mainActivity, this.mainActivity.getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            } else {
                if (this.mainActivity.remarkListDialog == null) {
                    this.mainActivity.remarkListDialog = new RemarkListDialog(this.mainActivity);
                }
                // Rebound on every click, not only at creation, so a reused dialog always gets the
                // current band.
                this.mainActivity.remarkListDialog.setCallBack(this.mainActivity, this.mainActivity.band);
                this.mainActivity.remarkListDialog.show();
            }
        }
    }
}
