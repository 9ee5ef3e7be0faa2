/*
 * Shows Bluetooth devices found by a scan, which are fed in one at a time through setData, and
 * reports either a tapped device or a close tap to a DeviceDialogCallback. getView builds the list
 * view, its adapter and the devices list that the adapter wraps. setData and show later edit that
 * same list and then refresh the adapter. devices stays null until getView has run, and the
 * callback has to be set through setCallBack before the user taps anything, because it is called
 * without a null check.
 */
package com.gartenix.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeviceDialog extends BaseDialog {

    private ListView listView;
    private CommonAdapter<BluetoothDevice> adapter;
    private List<BluetoothDevice> devices;
    private ProgressBar progressBar;

    private DeviceDialogCallback callback;


    public DeviceDialog(Context context) {
        super(context);
    }

    public void setCallBack(DeviceDialogCallback callback) {
        this.callback = callback;
    }


    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_list, null);
        listView = view.findViewById(R.id.list_device);
        TextView tv_close = view.findViewById(R.id.tv_close);
        progressBar = view.findViewById(R.id.progress);
        // Closing first dismisses the dialog and then tells the callback.
        tv_close.setOnClickListener(view1 -> {
            dismiss();
            callback.onCloseWindow();
        });
        devices = new ArrayList<>();
        // The adapter holds this same devices list, so edits made by setData or show appear once
        // notifyDataSetChanged is called.
        adapter = new CommonAdapter<BluetoothDevice>(context, devices, R.layout.item_device) {

            @Override
            public void convert(ViewHolder holder, BluetoothDevice device, int position) {
                holder.setText(R.id.tv_name, device.getName());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes devices directly, since the adapter shows that list
                // in order.
                callback.onConnect(devices.get(position));
            }
        });


        return view;
    }

    @Override
    public void show() {
        super.show();

        // Each showing starts with an empty device list, so devices from an earlier scan are
        // dropped, from the list shown too.
        if (devices.size() > 0) {
            devices.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getHeight() {
        // Sizes are given in dp and converted to pixels by UIUtils.dip2px.
        return UIUtils.dip2px(500);
    }

    @Override
    public int getWidth() {
        return UIUtils.dip2px(300);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.DialogStyle;
    }

    interface DeviceDialogCallback {
        void onCloseWindow();

        void onConnect(BluetoothDevice device);
    }

    /**
     * Adds a device only if the list does not already hold an equal BluetoothDevice and the device
     * has a name, so a device seen twice in one scan still gives a single row and unnamed devices
     * never appear. The adapter is refreshed even when nothing was added.
     */
    public void setData(BluetoothDevice device) {

        if (!devices.contains(device)) {
            if (device.getName()!= null){
                devices.add(device);
            }
        }

        adapter.notifyDataSetChanged();

    }
}
