/*
 * Bottom-sheet base over BaseDialogFragment that fills that class's hooks and forwards them to
 * lighter optional ones. The layout id comes from getLayoutId, which by default delegates to
 * getLayoutResId, so a subclass may override either. The window is pinned to the bottom at full
 * width with wrapped height before initDialog and initWindow run, so those two can change the
 * defaults.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.miterix.base.R;
import com.pelmevex.app204634.base.BaseDialogFragment;

/**
 * Dialog fragment shown across the bottom of the screen. Subclasses give the layout as
 * getLayoutId() or getLayoutResId() and fill in the hooks they need.
 */
public abstract class BaseBottomDialogFragment extends BaseDialogFragment {

    @Override
    protected int getContentViewId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * The default of 0 gives no layout id.
     */
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        // View setup runs before lazyLoad, so lazyLoad can use the views it fills.
        initViewData();
        lazyLoad();
    }

    protected void initViewData() {
    }

    protected void lazyLoad() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        setListener();
    }

    protected void setListener() {
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initDialog(dialog);
        initWindow(dialog);
    }

    protected void initDialog(Dialog dialog) {
    }

    protected void initWindow(Dialog dialog) {
    }
}
