/*
 * Wraps one android.app.Dialog that is built lazily on the first show: subclasses supply the
 * content from getView and may override style id, width, height and gravity.
 */
package com.gartenix.bluetooth;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialogs: a plain Dialog built on the first show from getView, with the
 * subclass's size, style and gravity.
 */
public abstract class BaseDialog {
    protected Context context;
    private Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
    }

    protected abstract View getView();

    public void show() {
        // The Dialog is built only once, so getView and the size, style and gravity getters are
        // read at the first show only; later shows reuse that Dialog.
        if (dialog == null) {
            dialog = new Dialog(context, getDialogStyleId());
            dialog.setContentView(getView());
            Window window = dialog.getWindow();
            window.setLayout(getWidth(), getHeight());
            window.setGravity(getGravity());
        }
        dialog.show();
    }

    public void dismiss() {
        // Before any show there is no Dialog, so dismiss does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogStyleId() {
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }
}
