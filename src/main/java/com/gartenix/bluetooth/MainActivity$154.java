/*
 * Click listener that forwards SendData.fiveClick to the activity's dataSend, with no connection
 * check of its own.
 */
package com.gartenix.bluetooth;

import android.view.View;

final class MainActivity$154 implements View.OnClickListener {

    final MainActivity mainActivity;

    MainActivity$154(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.mainActivity.dataSend(SendData.fiveClick);
    }

}
