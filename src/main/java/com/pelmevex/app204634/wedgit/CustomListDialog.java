/*
 * Dialog that lists strings taken from a resource array or a given array. Tapping a row posts a
 * MyInfoEvent on the app bus carrying the type from showInfo, the row text and its one-based
 * index, then closes the dialog. init builds the layout and the click handler, and showInfo binds
 * the adapter and records the type.
 */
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
import com.pelmevex.app204634.event.my.MyInfoEvent;

public class CustomListDialog extends Dialog {

    private String[] mContents;
    private ListView lv_content;
    private int mType;
    private Context mContext;

    /**
     * stringArr is a string-array resource id, read once here.
     */
    public CustomListDialog(Context context, int stringArr) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        String[] contents = context.getResources().getStringArray(stringArr);
        init(contents);
    }

    public CustomListDialog(Context context, String[] contents) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        init(contents);
    }

    private void init(String[] contents) {
        mContents = contents;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams layoutParams;
        // With more than 6 items the list is fixed at 600x580 pixels so it scrolls; otherwise its
        // height wraps the content. A null array throws here.
        if (mContents.length > 6)
            layoutParams = new LinearLayout.LayoutParams(600, 580);
        else
            layoutParams = new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, layoutParams);
        lv_content = (ListView) view.findViewById(R.id.lv_content);
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // mType is read at click time, so it holds the value from the latest showInfo
                // call. Example: tapping the first row sends position 0 with index 1.
                String content = mContents[position];
                MyInfoEvent event = new MyInfoEvent();
                event.setType(mType);
                event.setContent(content);
                event.setCurrentIndex(position + 1);
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    public void showInfo(int type) {
        // A new adapter over mContents is built on every showInfo call; the array itself is fixed
        // at construction.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.item_content_detail, R.id.tv_content, mContents);
        lv_content.setAdapter(adapter);
        mType = type;
        show();
    }

    public ListView getListView() {
        return lv_content;
    }

}
