/*
 * XPopup lifecycle callback whose onShow and onDismiss only delegate to SimpleCallback. Attaching
 * it therefore behaves like the base class defaults; it holds the activity in a field.
 */
package com.gartenix.bluetooth;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

final class MainActivity$91 extends SimpleCallback {

    final MainActivity activity;

    MainActivity$91(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onShow(BasePopupView basePopupView) {
        super.onShow(basePopupView);
    }


    @Override
    public final void onDismiss(BasePopupView basePopupView) {
        super.onDismiss(basePopupView);
    }
}
