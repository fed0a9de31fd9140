/*
 * Runs the whole setup from the constructor: the layout, the ButterKnife binding, then the four
 * abstract hooks in a fixed order. Because this happens inside the super constructor, a subclass's
 * field initializers have not run yet when the hooks are called.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * Dialog that sets its layout and binds its views in the constructor, so a subclass's setters can
 * be chained right after creation.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        setup();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setup();
    }

    private void setup() {
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initContext();
        initListeners();
        initData();
        configureWindow(this);
    }

    public abstract int getLayoutId();

    public abstract void initContext();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void configureWindow(Dialog dialog);
}
