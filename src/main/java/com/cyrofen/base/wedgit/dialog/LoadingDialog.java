/*
 * Indeterminate progress dialog; init sets the message and stops outside taps from closing it, and
 * neither is set without it.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog shown while a request or a file job runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public void init() {
        setMessage("正在加载中");
        setCanceledOnTouchOutside(false);
    }
}
