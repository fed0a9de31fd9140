/*
 * Base for dialog fragments that wraps a subclass layout with a loading overlay and binds views
 * with ButterKnife. It then runs the subclass hooks in the fixed order initData, initView,
 * initListener. The dialog uses the app's DialogTheme style, and subclasses adjust it in
 * setDialogAttr on each start.
 */
package com.pelmevex.app204634.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LoadingView;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    public View viewRoot;
    private LoadingView loadingView;

    abstract protected int getContentViewId();

    abstract protected void initView();

    abstract protected void setDialogAttr(Dialog mDialog);

    abstract protected void initData();

    abstract protected void initListener();

    protected LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading view is added after the content so it draws above it; any exception during
        // setup is printed and the holder is still returned.
        FrameLayout frameLayout = new FrameLayout(getContext());
        try {
            viewRoot = LayoutInflater.from(getContext()).inflate(getContentViewId(), null, false);
            loadingView = new LoadingView(getContext());
            frameLayout.addView(viewRoot);
            frameLayout.addView(loadingView);

            unbinder = ButterKnife.bind(this, viewRoot);

            initData();

            initView();

            initListener();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Runs before super.onStart, where DialogFragment shows the dialog, so the attributes are
        // in place before it appears.
        setDialogAttr(getDialog());
        super.onStart();
    }
}
