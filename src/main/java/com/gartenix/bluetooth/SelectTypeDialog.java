/*
 * A bottom-aligned dialog offering two choices, each of which asks the callback to show a time
 * picker: tv_buzz passes 1 and tv_zidong passes 0. Cancel only dismisses, and the choices leave
 * the dialog open for the callback to handle. The class also keeps a device list with its own
 * adapter, which setData fills, but getView attaches that adapter to no view.
 */
package com.gartenix.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeDialog extends BaseDialog {

    private List<BluetoothDevice> types = new ArrayList<>();
    /**
     * Field initializers run after the BaseDialog constructor returns, so the adapter is built
     * with whatever context that constructor left.
     */
    private CommonAdapter<BluetoothDevice> adapter = new CommonAdapter<BluetoothDevice>(context, types, R.layout.item_device) {
        @Override
        public void convert(ViewHolder holder, BluetoothDevice device, int position) {
            holder.setText(R.id.tv_name, device.getName());
        }
    };

    private SelectTypeDialogListener callback;


    public SelectTypeDialog(Context context) {
        super(context);
    }

    public void setCallBack(SelectTypeDialogListener callback) {
        this.callback = callback;
    }


    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_type, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view1 -> {
            dismiss();
        });
        View tv_buzz = view.findViewById(R.id.tv_buzz);
        tv_buzz.setOnClickListener(view1 -> {
            // The callback must already be set, since it is called without a null check.
            callback.showTimePicker(1);
        });
        View tv_zidong = view.findViewById(R.id.tv_zidong);
        tv_zidong.setOnClickListener(view1 -> {
            callback.showTimePicker(0);
        });

        return view;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public int getHeight() {
        return UIUtils.dip2px(200);
    }

    @Override
    public int getWidth() {
        return UIUtils.dip2px(250);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.DialogStyle;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


    interface SelectTypeDialogListener {
        void showTimePicker(int type);
    }

    /**
     * Adds a device only if an equal one is not already in the list. Unlike DeviceDialog, unnamed
     * devices are kept, and the adapter is refreshed every time.
     */
    public void setData(BluetoothDevice device) {

        if (!types.contains(device)) {
            types.add(device);
        }

        adapter.notifyDataSetChanged();

    }
}
