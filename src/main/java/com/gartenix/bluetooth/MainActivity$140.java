/*
 * Click listener that creates the activity's shared VersionDialog on first use and shows it. It
 * then calls setvisible with empty first and last arguments and the activity's sendedData in the
 * middle.
 */
package com.gartenix.bluetooth;

import android.view.View;

final class MainActivity$140 implements View.OnClickListener {

    final MainActivity mainActivity;

    MainActivity$140(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.mainActivity.versionDialog == null) {
            this.mainActivity.versionDialog = new VersionDialog(this.mainActivity);
        }
        this.mainActivity.versionDialog.show();
        this.mainActivity.versionDialog.setvisible("", this.mainActivity.sendedData, "");
    }
}
