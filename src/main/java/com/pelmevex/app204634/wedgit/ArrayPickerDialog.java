package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.OptionEvent;

/**
 * Single-choice dialog over a string-array resource. The choice is posted as an OptionEvent
 * carrying the caller's event type, the chosen text and its 1-based position.
 */
public class ArrayPickerDialog extends Dialog {

    private final String[] labels;
    private final ListView listView;
    private int eventType;

    public ArrayPickerDialog(Context context, int arrayResId) {
        super(context, R.style.DialogTheme);
        labels = context.getResources().getStringArray(arrayResId);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(600,
                labels.length > 6 ? 580 : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(contentView, params);
        listView = contentView.findViewById(R.id.lv_content);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_content_detail, R.id.tv_content, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OptionEvent event = new OptionEvent();
                event.setType(eventType);
                event.setName(labels[position]);
                event.setValue(position + 1);
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    public void showWithSelection(int eventType) {
        this.eventType = eventType;
        show();
    }
}
