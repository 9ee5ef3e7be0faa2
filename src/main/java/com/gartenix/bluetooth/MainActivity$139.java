/*
 * Long-press listener that sends SendData.funcLongClick through the activity's dataSend and
 * returns true, consuming the press so no click fires after it.
 */
package com.gartenix.bluetooth;

import android.view.View;

final class MainActivity$139 implements View.OnLongClickListener {

    final MainActivity mainActivity;

    MainActivity$139(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.mainActivity.dataSend(SendData.funcLongClick);
        return true;
    }
}
