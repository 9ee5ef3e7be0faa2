/*
 * Long-press listener sending SendData.sendSOSLongclick through dataSend; returning true consumes
 * the press so the view's click action does not also run.
 */
package com.gartenix.bluetooth;

import android.view.View;

final class MainActivity$145 implements View.OnLongClickListener {

    final MainActivity mainActivity;

    MainActivity$145(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.mainActivity.dataSend(SendData.sendSOSLongclick);
        return true;
    }
}
