package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;

public class ReportDialog extends Dialog {

    public ReportDialog(Context context) {
        super(context);
    }
}
