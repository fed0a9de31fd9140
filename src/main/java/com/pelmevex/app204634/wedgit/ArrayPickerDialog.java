package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;

public class ArrayPickerDialog extends Dialog {

    public ArrayPickerDialog(Context context) {
        super(context);
    }
}
