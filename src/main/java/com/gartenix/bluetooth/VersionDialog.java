/*
 * Builds a dialog holding a padded vertical stack of three text lines, created in getView at the
 * first show, and fills them through setvisible.
 */
package com.gartenix.bluetooth;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows up to three lines of text; setvisible hides each empty one.
 */
public class VersionDialog extends BaseDialog {
    private final TextView[] lines = new TextView[3];

    public VersionDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The padding is 16 dp on every side, converted for the screen density.
        int padding = UIUtils.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < lines.length; i++) {
            lines[i] = new TextView(context);
            layout.addView(lines[i]);
        }
        return layout;
    }

    /**
     * Call this only after show, since the lines exist only once getView has run; e.g. ("v1", "",
     * null) leaves only the first line visible.
     */
    public void setvisible(String first, String second, String third) {
        String[] texts = {first, second, third};
        for (int i = 0; i < lines.length; i++) {
            lines[i].setText(texts[i]);
            lines[i].setVisibility(texts[i] == null || texts[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
