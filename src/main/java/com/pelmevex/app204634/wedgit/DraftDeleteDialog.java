/*
 * Shows a themed dialog from the draft_delete_dialog layout with a scrollable message and either
 * two buttons or a confirm button only. The constructors look up the views, the show methods fill
 * in text and set button visibility, and the getters let callers attach click handling and restyle
 * the message, since the dialog sets no listeners itself.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class DraftDeleteDialog extends Dialog {

    public TextView mTvContent;
    public Button mOkBtn;
    public Button mCancelBtn;

    public DraftDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public DraftDeleteDialog(Context context) {
        // Uses DialogTheme as the default style.
        this(context, R.style.DialogTheme);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.draft_delete_dialog);
        mTvContent = (TextView) findViewById(R.id.content);
        mOkBtn = (Button) findViewById(R.id.ok);
        mCancelBtn = (Button) findViewById(R.id.cancel);
    }

    public void showWithButtons(final String content, final String mSureButText,
                                final String mCancelButText) {
        mTvContent.setText(content);
        // A scrolling movement method lets a long message scroll inside its view rather than
        // enlarge the dialog.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mOkBtn.setText(mSureButText);
        mCancelBtn.setText(mCancelButText);

        // Both buttons are made visible again in case showConfirmOnly hid the cancel button on
        // this same instance.
        mOkBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.VISIBLE);

        show();
    }

    public void showConfirmOnly(final String content, final String mSureButText) {
        mTvContent.setText(content);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mOkBtn.setText(mSureButText);
        mOkBtn.setVisibility(View.VISIBLE);
        // GONE, so the cancel button takes no space and the confirm button is laid out alone.
        mCancelBtn.setVisibility(View.GONE);

        show();
    }

    /**
     * Exposes the message view so callers can change it beyond the plain text set by the show
     * methods.
     */
    public TextView getContentView() {
        return mTvContent;
    }

    public Button getConfirmButton() {
        return mOkBtn;
    }

    public Button getCancelButton() {
        return mCancelBtn;
    }

}
