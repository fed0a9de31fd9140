/*
 * Shows a themed list dialog whose rows come from a string-array resource or a caller's array.
 * When a row is tapped, it posts an OptionEvent on the bus returned by MyApplication.getBus() and
 * then dismisses itself. The list layout is built once in the constructor. Each show builds a
 * fresh adapter and records a caller-chosen index that is sent back with the event.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.OptionEvent;

public class ListDialog extends Dialog {

    public ListView mLvContent;
    /**
     * Row titles; initList stores the given array, and the click handler indexes it by row
     * position.
     */
    public String[] mItems;
    /**
     * Caller-supplied value that is copied into every OptionEvent; the list does not use it to
     * highlight a row.
     */
    public int mSelectedIndex;
    public Context mContext;

    public ListDialog(Context context, int resId) {
        super(context, R.style.DialogTheme);
        // mContext must be set before initList, which inflates the layout with it.
        mContext = context;
        String[] items = context.getResources().getStringArray(resId);
        initList(items);
    }

    public ListDialog(Context context, String[] otherItems) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initList(otherItems);
    }


    /**
     * A new adapter is built on every show, so changes made to mItems before the call appear in
     * the list.
     */
    public void showWithSelection(int selectedIndex) {
        ArrayAdapter adapter = new ArrayAdapter(
                mContext, R.layout.item_content_detail,
                R.id.tv_content, mItems);
        mLvContent.setAdapter(adapter);
        mSelectedIndex = selectedIndex;
        show();
    }

    public final void initList(String[] items) {
        mItems = items;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params;
        // Sizes are in pixels. More than six items fix the window at 600 by 580 so the list
        // scrolls; with six or fewer the height wraps the rows. For example, four items wrap,
        // while seven are capped at 580.
        if (mItems.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(contentView, params);

        mLvContent = (ListView) contentView.findViewById(R.id.lv_content);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Title comes from the stored array, so it matches what the adapter showed as long
                // as mItems was not swapped after showing.
                String tit = mItems[position];
                OptionEvent optionEvent = new OptionEvent();
                optionEvent.setSelectedIndex(mSelectedIndex);
                optionEvent.setTitle(tit);
                // Option ids are one-based: tapping the third row gives position 2 and id 3.
                optionEvent.setOptionId(position + 1);
                // The result goes out on the bus instead of through a callback, then the dialog
                // closes.
                MyApplication.getBus().post(optionEvent);
                ListDialog.this.dismiss();
            }
        });
    }

    public ListView getListView() {
        return mLvContent;
    }


}
