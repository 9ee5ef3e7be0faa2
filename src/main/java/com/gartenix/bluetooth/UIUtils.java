/*
 * Converts dp to pixels, rounded to nearest, and shows short toasts, both through MyApplication's
 * context.
 */
package com.gartenix.bluetooth;

import android.widget.Toast;

public class UIUtils {

    public static int dip2px(int dip) {
        return (int) (dip * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void displayToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
