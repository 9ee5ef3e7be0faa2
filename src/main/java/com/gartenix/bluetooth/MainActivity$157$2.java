/*
 * Posted to the UI thread by the GATT callback on disconnect, after the stored GATT has been
 * closed; it puts the screen back into its unconnected state.
 */
package com.gartenix.bluetooth;

import android.view.View;
import android.widget.Toast;

final class MainActivity$157$2 implements Runnable {

    final MainActivity$157 parent;

    MainActivity$157$2(MainActivity$157 mainActivity157) {
        this.parent = mainActivity157;
    }

    @Override
    public final void run() {
        this.parent.mainActivity.bluetoothConnectIcon.setSelected(false);
        // The connection tip is made visible, while the radio and mp3 panels are removed from
        // layout with GONE, so they take no space.
        this.parent.mainActivity.findViewById(R.id.con_tip).setVisibility(View.VISIBLE);
        this.parent.mainActivity.findViewById(R.id.con_radio).setVisibility(View.GONE);
        this.parent.mainActivity.findViewById(R.id.con_mp3).setVisibility(View.GONE);
        // The content text is replaced with the please_turn_on string, and the blutooth_disconnect
        // toast is shown for the long duration.
        this.parent.mainActivity.contentText.setText(this.parent.mainActivity.getResources().getString(R.string.please_turn_on));
        Toast.makeText(this.parent.mainActivity, this.parent.mainActivity.getResources().getString(R.string.blutooth_disconnect), Toast.LENGTH_LONG).show();
        // Each key label is reset to its fixed default text, whatever the connected session had
        // shown.
        this.parent.mainActivity.recKey.setText("REC OFF");
        this.parent.mainActivity.scanKey.setText("SCAN");
        this.parent.mainActivity.modeKey.setText("MODE");
        this.parent.mainActivity.sosKey.setText("SOS");
        this.parent.mainActivity.funcKey.setText("FUNC");
    }
}
