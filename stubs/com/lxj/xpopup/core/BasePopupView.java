/*
 * First show inflates getImplLayoutId and runs onCreate; every show opens a PopupWindow below
 * atView, and callback hears show and dismiss.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Stand-in for XPopup's popup base: inflates getImplLayoutId into itself on the first show, runs
 * onCreate, and shows itself in a PopupWindow below atView.
 */
public class BasePopupView extends FrameLayout {
    public View atView;
    public SimpleCallback callback;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (window == null) {
            inflate(getContext(), getImplLayoutId(), this);
            onCreate();
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOnDismissListener(() -> {
                if (callback != null) {
                    callback.onDismiss(this);
                }
            });
        }
        window.showAsDropDown(atView);
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }
}
