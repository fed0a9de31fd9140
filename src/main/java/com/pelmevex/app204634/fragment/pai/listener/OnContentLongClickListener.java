/*
 * Long-pressing a view opens an ItemLongClickDialog built from the context and text given at
 * construction, and a new dialog is created on every long press.
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.content.Context;
import android.view.View;

import com.pelmevex.app204634.wedgit.dialog.ItemLongClickDialog;

public class OnContentLongClickListener implements View.OnLongClickListener {
    private Context mContext;
    private String mContent;

    public OnContentLongClickListener(Context context, String content) {
        mContext = context;
        mContent = content;
    }

    @Override
    public boolean onLongClick(View v) {
        ItemLongClickDialog itemLongClickDialog = new ItemLongClickDialog(mContext, mContent);
        itemLongClickDialog.show();
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click for it.
        return true;
    }
}
