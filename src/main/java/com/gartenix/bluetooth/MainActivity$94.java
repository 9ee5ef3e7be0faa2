/*
 * Long-press listener that sends SendData.sendNumerThreelongClick via dataSend and returns true,
 * so no click follows the long press.
 */
package com.gartenix.bluetooth;

import android.view.View;

final class MainActivity$94 implements View.OnLongClickListener {

    final MainActivity mainActivity;

    MainActivity$94(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.mainActivity.dataSend(SendData.sendNumerThreelongClick);
        return true;
    }
}
