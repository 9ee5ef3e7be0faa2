/*
 * An XPopup attach popup that lists the given strings. Tapping one passes it to the callback and
 * then dismisses. The list passed in becomes the adapter's data by reference, and it must not be
 * null because its size is logged in the constructor.
 */
package com.gartenix.bluetooth;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.List;

public class SQDialog extends AttachPopupView {

    private ListView listView;
    private CommonAdapter<String> adapter;
    private List<String> items;

    private Context context;


    SQDialogListener callback;

    public SQDialog(@NonNull Context context, SQDialogListener callback, List<String> list) {
        super(context);
        this.items = list;
        this.context = context;
        this.callback = callback;
        Log.e("mdataNumber", list.size() + "");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_aq_list;
    }

    @Override
    public void onCreate() {
        // The list view is looked up here, after the popup has inflated the layout from
        // getImplLayoutId.
        super.onCreate();
        listView = findViewById(R.id.list_device);
        adapter = new CommonAdapter<String>(context, items, R.layout.item_sq) {
            @Override
            public void convert(ViewHolder holder, final String s, int position) {
                holder.setText(R.id.tv_name, s);
                holder.setOnClickListener(R.id.lin_container, view -> {
                    Log.e("mdataNumber1", s + "");
                    // The callback gets the tapped string before the popup dismisses.
                    callback.onClick(s);
                    dismiss();
                });
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Replaces the callback given in the constructor, and affects taps made after the call.
     */
    public void setCallback(SQDialogListener callback) {
        this.callback = callback;
    }

    interface SQDialogListener {
        void onClick(String step);

    }

}
