package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for XPopup's attach popup: a BasePopupView shown just below the view it is attached to.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
