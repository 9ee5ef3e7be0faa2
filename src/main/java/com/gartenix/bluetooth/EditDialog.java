/*
 * Asks the user for a remark and passes the trimmed text to the EditDialogListener given in the
 * constructor. A confirm tap with blank input shows a toast and leaves the dialog open. Otherwise
 * it clears the field and hands the text on without dismissing, so the listener decides whether to
 * close.
 */
package com.gartenix.bluetooth;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class EditDialog extends BaseDialog {

    private EditDialogListener listener;

    public EditDialog(Context context, EditDialogListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        EditText et_remark = view.findViewById(R.id.et_remark);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(view1 -> {
            dismiss();
        });
        tv_confirm.setOnClickListener(view1 -> {
            // Trimming means input made only of spaces counts as empty, so "  " gives the toast,
            // while " ab " is sent as "ab".
            String content = et_remark.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(context, context.getResources().getString(R.string.pleaseinput_rmark), Toast.LENGTH_SHORT).show();
            } else {
                // The field is cleared before the listener is called, so the next showing starts
                // blank.
                et_remark.setText("");
                listener.confirmInput(content);
            }

        });

        return view;
    }

    @Override
    public void show() {
        super.show();

    }


    @Override
    public int getWidth() {
        return UIUtils.dip2px(300);
    }

    @Override
    public int getHeight() {
        return UIUtils.dip2px(280);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.DialogStyle;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    interface EditDialogListener {
        void confirmInput(String content);

    }

}
