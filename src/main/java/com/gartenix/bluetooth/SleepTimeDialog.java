/*
 * Shows a bottom-aligned list of sleep-timer choices in steps of ten, led by an OFF row, and
 * reports the tapped value to a SleepTimeCallback. getView builds the list view and an adapter
 * over the shared items list. setData refills that list and refreshes the adapter, so it needs
 * getView to have run first, or items and adapter are still null.
 */
package com.gartenix.bluetooth;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：睡眠时间选择对话框
 */

public class SleepTimeDialog extends BaseDialog {
    private ListView listView;
    private ProgressBar progressBar;
    private CommonAdapter<String> adapter;
    private List<String> items;
    SleepTimeCallback callBack;

    public SleepTimeDialog(Context context) {
        super(context);
    }
    //传入回调
    public void setCallBack(SleepTimeCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    protected View getView() {

        // The dialog reuses the device-list layout, hiding its progress bar and replacing its
        // title.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_list, null);
        listView = view.findViewById(R.id.list_device);
        TextView tvClose = view.findViewById(R.id.tv_close);
        progressBar = view.findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE); //隐藏进度条
        //设置睡眠时间标题
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(R.string.sleep_time_set);

        //点击关闭
        tvClose.setOnClickListener(v -> dismiss());

        //加载列表
        items = new ArrayList<>();
        // Each row shows its string, except "0", which shows OFF. Tapping a row parses the string
        // back to an int and passes it to callBack. callBack must be set beforehand because there
        // is no null check, and the dialog stays open after the tap.
        adapter = new CommonAdapter<String>(context, items, R.layout.item_sq) {
            @Override
            public void convert(final ViewHolder holder, final String item, final int position) {
                //将时间填入 如果是0是OFF
                if (item.equals("0")) {

                    holder.setText(R.id.tv_name, "OFF");
                } else {
                    holder.setText(R.id.tv_name, item);
                }
                holder.setOnClickListener(R.id.lin_container, v -> {
                    //传回睡眠时间
                    callBack.setSleepTime(Integer.parseInt(item));
                });
            }
        };
        listView.setAdapter(adapter);

        return view;
    }
   //设置时间
    public void setData(int sleepTime) {
        // The list always starts with "0", then adds 10, 20, ... until the running value reaches
        // sleepTime, so the last entry is sleepTime rounded up to a multiple of ten. For example,
        // 25 gives 0, 10, 20, 30, and 0 or less gives only 0.
        items.clear();
        items.add("0"); //第一个添加OFF
        int tempTime = 0;
        // The bound of 1000 caps the list at 1001 entries however large sleepTime is.
        for (int i = 0; i < 1000; i++) {
            if (tempTime < sleepTime) {

                tempTime += 10; //每十分钟
                String time = String.valueOf(tempTime);
                items.add(time);
            } else {
                break;
            }
        }
        adapter.notifyDataSetChanged();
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

    interface SleepTimeCallback {
        void setSleepTime(int sleepTime);
    }
}
