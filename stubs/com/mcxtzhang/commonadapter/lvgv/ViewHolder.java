package com.mcxtzhang.commonadapter.lvgv;

import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the CommonAdapter library's row holder: sets text, visibility and clicks on the
 * row's child views by id.
 */
public class ViewHolder {
    private final View itemView;

    ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }
}
