/*
 * Click listener that forwards SendData.fourClick to the activity's dataSend, with no connection
 * check of its own.
 */
package com.gartenix.bluetooth;

import android.view.View;

final class MainActivity$153 implements View.OnClickListener {

    final MainActivity mainActivity;

    MainActivity$153(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.mainActivity.dataSend(SendData.fourClick);
    }

}
