/*
 * Positive-button handler for the location prompt. It opens the system location-source settings
 * screen with startActivityForResult and request code 200, so the outcome returns to the
 * activity's onActivityResult under that code.
 */
package com.gartenix.bluetooth;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class MainActivity$93$1 implements DialogInterface.OnClickListener {

    final MainActivity$93 parent;

    MainActivity$93$1(MainActivity$93 mainActivity$93) {
        parent = mainActivity$93;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        parent.mainActivity.startActivityForResult(intent, 200);
    }

}
