package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;

public class PublishConfirmDialog extends Dialog {

    public PublishConfirmDialog(Context context) {
        super(context);
    }
}
