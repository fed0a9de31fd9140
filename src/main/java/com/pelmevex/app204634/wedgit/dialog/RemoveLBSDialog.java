/*
 * Dialog that shows a single confirm button and leaves its behaviour to callers, who reach it
 * through getBtnSure. Both constructors force DialogTheme and then inflate and bind the layout.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;

public class RemoveLBSDialog extends Dialog {
    public Context context;

    @BindView(R.id.btn_sure)
    Button btnSure;


    /**
     * Returns the button bound during construction; the class itself attaches no click listener to
     * it.
     */
    public Button getBtnSure() {
        return btnSure;
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View rootView = inflater.inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(rootView);
        // Binding must follow the inflation of the same root so that btnSure is found in it.
        ButterKnife.bind(this, rootView);

    }

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    // the theme argument is not used, the dialog always takes DialogTheme
    public RemoveLBSDialog(Context context, int theme) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }
}
