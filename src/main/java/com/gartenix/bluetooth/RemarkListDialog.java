/*
 * Lists saved remarks stored as a JSON array in the "bluetooth" SharedPreferences under "jsonlist"
 * plus cacheKey, reloading them on every show. Tapping a name sends that remark through onSend and
 * closes the dialog. Tapping delete removes the remark from the in-memory list and hands the
 * shortened list to onDelete. The dialog never writes preferences itself, so any saving is left to
 * the callback. setCallBack should be called before show, because a null cacheKey makes the lookup
 * key "jsonlistnull".
 */
package com.gartenix.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RemarkListDialog extends BaseDialog {

    private ListView listView;
    private CommonAdapter<RemarkInfo> adapter;
    List<RemarkInfo> remarks;
    RemarkListDialogListener callback;

    private SharedPreferences preferences;
    private String cacheKey;

    public RemarkListDialog(Context context) {
        super(context);
    }

    /**
     * The key picks which stored list is loaded; for example, key "A" reads the preference
     * "jsonlistA".
     */
    public void setCallBack(RemarkListDialogListener callback, String key) {
        this.callback = callback;
        this.cacheKey = key;
    }


    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remark_list, null);
        listView = view.findViewById(R.id.list_device);
        TextView tv_close = view.findViewById(R.id.tv_close);

        tv_close.setOnClickListener(view1 -> {
            dismiss();
        });
        remarks = new ArrayList<>();
        adapter = new CommonAdapter<RemarkInfo>(context, remarks, R.layout.item_remark) {

            @Override
            public void convert(ViewHolder holder, final RemarkInfo info, final int position) {
                holder.setText(R.id.tv_name, info.getName());
                holder.setOnClickListener(R.id.tv_name, view -> {
                    callback.onSend(info);
                    dismiss();
                });
                holder.setText(R.id.tv_status, RemarkListDialog.this.context.getResources().getString(R.string.delete));
                holder.setOnClickListener(R.id.tv_status, view -> {
                    // Removes by the position captured when the row was bound, then refreshes so
                    // the remaining rows are bound again with fresh positions. For example,
                    // deleting index 1 from [a,b,c] leaves [a,c], and c is rebound at position 1.
                    remarks.remove(position);
                    callback.onDelete(remarks, info);
                    // Inside the anonymous adapter, this call is the adapter's own
                    // notifyDataSetChanged.
                    notifyDataSetChanged();
                });
            }
        };
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void show() {
        super.show();
        preferences = context.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
        // The empty default means there is no saved list. Gson returns null for empty input, which
        // the null check below handles.
        String jsonString = preferences.getString("jsonlist" + cacheKey, "");
        List<RemarkInfo> list = new Gson().fromJson(jsonString, new TypeToken<List<RemarkInfo>>() {
        }.getType());
        // Clearing before the reload makes each showing match what is stored, dropping deletions
        // the callback did not save.
        remarks.clear();
        if (list != null) {
            remarks.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getHeight() {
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

    interface RemarkListDialogListener {
        void onDelete(List<RemarkInfo> remarks, RemarkInfo remark);

        void onSend(RemarkInfo remark);
    }


}
