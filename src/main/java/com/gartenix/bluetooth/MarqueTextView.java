/*
 * A TextView that always reports itself as focused. This lets a marquee scroll without real focus,
 * and its three standard View constructors let it be inflated from XML or built in code.
 */
package com.gartenix.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueTextView extends TextView {

    public MarqueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }

    // 永远视为获得焦点, 使跑马灯无需焦点也能滚动
    @Override
    public boolean isFocused() {
        return true;

    }
}
