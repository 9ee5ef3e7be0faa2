/*
 * Lets the user pick an hour and minute on a 24-hour TimePicker and passes them, with the mode
 * given at construction, to a TimeConfirmCallback when confirm is tapped. getView creates the
 * picker and title views. show then sets the title from mode and, if both starting texts were
 * given, preselects that time. Cancel only dismisses the dialog, and confirm does not dismiss it.
 */
package com.gartenix.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.RequiresApi;

/**
 * description: 时间选择对话框
 */
public class TimePickerDialog extends BaseDialog {
 private int hour;
 private int minute;
 /**
  * A value of 1 selects the alarm title and any other value selects the open-time title. The value
  * is also handed back unchanged in onConfirmTime.
  */
 private int mode;
/**
 * Both texts are parsed with Integer.parseInt in show, so when set they must be decimal numbers
 * such as "07". If either is null, the picker keeps its own time.
 */
private final String hourText;
private final String minuteText;
    private TimeConfirmCallback callBack;
    private TimePicker timePicker;
    private TextView titleView;

    public TimePickerDialog(Context context ,int mode ,String hourText ,String minuteText ) {
        super(context);

    this.mode =mode;
    this.hourText =hourText;
    this.minuteText =minuteText;
    }

    public void setCallBack(TimeConfirmCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * getHour, getMinute, setHour and setMinute exist only from API 23, which is why this
     * annotation appears here, on the listeners and on show.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected View getView() {
        //加载对话框
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);
        titleView = view.findViewById(R.id.tv_title);
        timePicker = view.findViewById(R.id.time_picker);

        TextView confirm = view.findViewById(R.id.tv_confirm);
        timePicker.setIs24HourView(true);
        //监听时间改变同步时间
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                hour = timePicker.getHour();
                minute = timePicker.getMinute();
            }
        });

        //监听确认键
        confirm.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // The picker is read again here instead of relying on the listener's copy, so the
                // values are current even if the time was never changed.
                hour = timePicker.getHour();
                minute = timePicker.getMinute();
                //拿到时间点传到回调
                callBack.onConfirmTime(hour, minute ,mode);
            }
        });
        TextView close = view.findViewById(R.id.tv_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
    public void setData (BluetoothDevice dev){

    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void show() {
        super.show();
        // These lines use titleView and timePicker, which are assigned in getView, so getView must
        // have run by the time super.show returns.
        if (mode == 1){
            titleView.setText(R.string.alarm_time_name);
        }else {
            titleView.setText(R.string.open_time_name);
        }

        if (hourText != null && minuteText != null) {
            timePicker.setHour(Integer.parseInt(hourText));
            timePicker.setMinute(Integer.parseInt(minuteText));
        }
    }

    @Override
    public int getHeight() {
        return UIUtils.dip2px(300);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.DialogStyle;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    interface TimeConfirmCallback {
       void onConfirmTime(int hour, int minute ,int mode);
    }
}
