/*
 * Centered list dialog of action names for one classify item. show stores the item's type, id and
 * list position, fills the list and opens the dialog. A tap on any row posts a ClassifyItemEvent
 * built from those stored values on the app's bus, then closes the dialog. The event holds only
 * the stored values, not the index of the tapped row.
 */
package com.pelmevex.app204634.wedgit.dialog;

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
import com.pelmevex.app204634.event.classify.ClassifyItemEvent;

import java.util.List;

/**
 * Long-press actions of a classify item (un-collect, delete). A tap posts a ClassifyItemEvent with
 * the list type, the item id and its position, and the list screen does the work.
 */
public class ActionDialog extends Dialog {
    public Context mContext;
    public ListView lv_content;
    public int type;
    public int infoId;
    public int position;

    public ActionDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_list, null);
        // Fixed width of 600 pixels; the height follows the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, layoutParams);
        lv_content = (ListView) view.findViewById(R.id.lv_content);
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                // Reads the fields at tap time, so the event always carries the values of the
                // latest show call.
                ClassifyItemEvent event = new ClassifyItemEvent();
                event.setType(type);
                event.setInfoId(infoId);
                event.setPosition(position);
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    public void show(List<String> actionNames, int infoId, int type, int position) {
        this.infoId = infoId;
        this.type = type;
        this.position = position;
        // A new adapter on each call replaces the previous action list; each name fills tv_content
        // of an item_content_detail row.
        lv_content.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_content_detail, R.id.tv_content, actionNames));
        show();
    }
}
