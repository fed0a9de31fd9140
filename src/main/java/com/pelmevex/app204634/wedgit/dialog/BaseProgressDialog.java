/*
 * Creates a ProgressDialog whose context is first passed through AutoSizeHelper.adjustAutoSize, in
 * both constructors, before the platform dialog receives it.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.pelmevex.app204634.util.AutoSizeHelper;

public class BaseProgressDialog extends ProgressDialog {


    public BaseProgressDialog(Context context) {
        super(AutoSizeHelper.adjustAutoSize(context));
    }

    public BaseProgressDialog(Context context, int themeResId) {
        super(AutoSizeHelper.adjustAutoSize(context), themeResId);
    }
}
