package com.pelmevex.app204634.wedgit;

import android.content.Context;

/**
 * Asks to confirm deleting a draft; the caller handles the two buttons.
 */
public class OptionDialog extends Custom2btnDialog {

    public OptionDialog(Context context) {
        super(context);
        setTexts(null, "确定删除此草稿？", "删除", "取消");
    }
}
