/*
 * Reuses the device-list layout to offer a list of RateTypeInfo choices under the band_select
 * title, with the progress bar hidden. setData replaces the whole list. Tapping a row whose
 * bitType is not "0" dismisses the dialog and passes that item's hexType to setSleepTime on the
 * callback. Rows with bitType "0" stay in the list but are drawn hidden and cannot be clicked.
 * getView has to run before setData, because it creates types and the adapter.
 */
package com.gartenix.bluetooth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RateTypeDialog extends BaseDialog {

    private ListView listView;
    private CommonAdapter<RateTypeInfo> adapter;
    private List<RateTypeInfo> types;
    private ProgressBar progressBar;

    RateTypeDialog.RateTypeDialogListener callback;

    public RateTypeDialog(Context context) {
        super(context);
    }

    public void setCallBack(RateTypeDialog.RateTypeDialogListener callback) {
        this.callback = callback;
    }

    /**
     * Clears and refills the same list object the adapter holds, instead of replacing the
     * reference, so the adapter sees the new items.
     */
    public void setData(List<RateTypeInfo> mdata) {
        types.clear();
        types.addAll(mdata);

        adapter.notifyDataSetChanged();
    }


    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_list, null);
        listView = view.findViewById(R.id.list_device);
        TextView tv_close = view.findViewById(R.id.tv_close);
        progressBar = view.findViewById(R.id.progress);
        // The shared layout includes a progress bar, which this list never uses, so it is hidden.
        progressBar.setVisibility(View.GONE);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(R.string.band_select);

        tv_close.setOnClickListener(view1 -> {
            dismiss();
        });
        types = new ArrayList<>();
        adapter = new CommonAdapter<RateTypeInfo>(context, types, R.layout.item_device) {

            @Override
            public void convert(ViewHolder holder, final RateTypeInfo info, final int position) {
                // bitType must be set on every item, since equals is called on it. "0" marks an
                // item as hidden.
                if (info.getBitType().equals("0")) {
                    holder.setVisible(R.id.tv_name, false);
                    holder.setVisible(R.id.tv_status, false);
                    // Rows are recycled, so a reused row must lose any click listener left over
                    // from a visible item.
                    holder.setOnClickListener(R.id.lin_container, null);
                } else {
                    holder.setVisible(R.id.tv_name, true);
                    holder.setVisible(R.id.tv_status, false);

                    holder.setText(R.id.tv_name, info.getName());

                    // The status text is filled in but the view stays hidden from the line above.
                    holder.setText(R.id.tv_status, RateTypeDialog.this.context.getResources().getString(R.string.click_connect));

                    // 点击设置
                    holder.setOnClickListener(R.id.lin_container, view -> {
                        // The dialog dismisses first and then passes hexType on, so the callback
                        // runs with the dialog already closing.
                        dismiss();
                        callback.setSleepTime(info.getHexType());
                    });

                }
            }
        };
        listView.setAdapter(adapter);




        return view;
    }

    @Override
    public void show() {
        super.show();

    }


    @Override
    public int getHeight() {
        return UIUtils.dip2px(300);
    }

    @Override
    public int getWidth() {
        return UIUtils.dip2px(300);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.DialogStyle;
    }

    interface RateTypeDialogListener {
        void setSleepTime(String mtype);
    }


}
