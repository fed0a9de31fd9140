/*
 * Confirmation dialog whose title is a formatted string built around a username, with OK and
 * cancel buttons that callers wire up themselves through the getters. Each constructor inflates
 * the layout and caches the views in init, so the show methods only set text and visibility and
 * then display the dialog. The username is either stored at construction or passed in on each
 * showInfo call.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class CustomBlacklistDialog extends Dialog {

    private TextView mContentTextView;
    private Button mOkButton;
    private Button mCancelButton;
    private Context mContext;
    private String username;
    private TextView tv_title;

    public CustomBlacklistDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        init();
    }

    /**
     * Delegates to the theme constructor with the default dialog theme, which already stores the
     * username and context and inflates the layout.
     */
    public CustomBlacklistDialog(Context context, String username) {
        this(context, R.style.DialogTheme, username);
        this.username = username;
        mContext = context;
        init();
    }

    public CustomBlacklistDialog(Context context, int theme, String username) {
        super(context, theme);
        this.username = username;
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_black_list_msg);
        mContentTextView =  findViewById(R.id.content);
        tv_title =  findViewById(R.id.tv_title);
        mOkButton = findViewById(R.id.ok);
        mCancelButton =  findViewById(R.id.cancel);
    }

    /**
     * Formats the title with the username stored at construction. The body text is not set here,
     * so it keeps whatever the layout or an earlier call put there; only vertical scrolling is
     * switched on.
     */
    public void showInfo(String okButtonString, String cancelButtonString) {
        tv_title.setText(mContext.getString(R.string.blacklist_title,username));
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okButtonString);
        mCancelButton.setText(cancelButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Same steps as the two-argument form, but formats the title with the username passed in and
     * leaves the stored field unchanged.
     */
    public void showInfo(String username, String okButtonString, String cancelButtonString) {
        tv_title.setText(mContext.getString(R.string.blacklist_title,username));
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okButtonString);
        mCancelButton.setText(cancelButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Leaves the title as it was and sets the body from the argument; cancel is set to GONE so it
     * takes no space and OK is the only button.
     */
    public void showOneBtn(String content, String okButtonString) {
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        mOkButton.setText(okButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    /**
     * The dialog sets no click listeners, so both buttons do nothing until the caller attaches
     * one.
     */
    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

}
