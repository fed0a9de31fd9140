package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;

public class OptionDialog extends Dialog {

    public OptionDialog(Context context) {
        super(context);
    }
}
