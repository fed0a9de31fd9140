package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.miterix.base.R;
import com.pelmevex.app204634.base.BaseDialogFragment;

/**
 * Dialog fragment that sits at the bottom of the screen at full width and slides in; subclasses
 * give the layout and fill it.
 */
public abstract class BaseBottomDialogFragment extends BaseDialogFragment {

    public abstract int getLayoutId();

    public abstract void initViewData();

    public abstract void lazyLoad();

    public abstract void initWindow(Dialog dialog);

    @Override
    protected int getContentViewId() {
        return getLayoutId();
    }

    @Override
    protected void initView() {
        initViewData();
    }

    @Override
    protected void initData() {
        lazyLoad();
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initWindow(dialog);
    }
}
