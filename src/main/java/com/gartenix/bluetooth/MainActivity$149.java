/*
 * Click listener that shows the rate-type dialog once a GATT connection exists and the link is not
 * disconnected; otherwise it shows the no_connect toast. The dialog is created only once, but its
 * callback is set again on every click.
 */
package com.gartenix.bluetooth;

import android.bluetooth.BluetoothProfile;
import android.view.View;

final class MainActivity$149 implements View.OnClickListener {

    final MainActivity mainActivity;

    MainActivity$149(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.mainActivity.gattConnection == null
                || this.mainActivity.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
            UIUtils.displayToast(this.mainActivity.getResources().getString(R.string.no_connect));
        } else {
            if (this.mainActivity.rateTypeDialog == null) {
                this.mainActivity.rateTypeDialog = new RateTypeDialog(this.mainActivity);
            }

            this.mainActivity.rateTypeDialog.setCallBack(this.mainActivity);
            this.mainActivity.rateTypeDialog.show();
            // The list is handed over after show() on each click, so the dialog shows the
            // activity's rateTypes as they are at that moment.
            this.mainActivity.rateTypeDialog.setData(this.mainActivity.rateTypes);
        }
    }
}
