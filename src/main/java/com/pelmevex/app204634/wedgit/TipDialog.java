package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;

public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
    }
}
