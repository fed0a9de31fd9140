/*
 * Centered dialog with a page text field, a current-page label and cancel and confirm buttons. The
 * constructor inflates the layout, sizes the window to its content and blocks dismissal by outside
 * touches, then binds the views. Cancel dismisses. Confirm, the page field and the label are
 * exposed through getters for the caller to wire, read and fill.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class DialogForumJumpPage extends Dialog {
    private View contentView;
    private TextView btn_cancel;
    private TextView btn_confirm;
    private TextView tv_forum_current_page;
    private EditText edit_page;
    private Context mContext;

    public DialogForumJumpPage(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_jump_page, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);
        // WRAP_CONTENT for both width and height, so size follows the layout.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps no longer close it, but the back key still cancels, since setCancelable is
        // left unchanged.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        btn_confirm = (TextView) contentView.findViewById(R.id.btn_confirm);
        edit_page = (EditText) contentView.findViewById(R.id.edit_page);
        tv_forum_current_page = (TextView) contentView.findViewById(R.id.tv_forum_current_page);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }

    public EditText getEditText() {
        return edit_page;
    }

    public TextView getConfirmButton() {
        return btn_confirm;
    }

    /**
     * Returns the label as it is; nothing here sets its text.
     */
    public TextView getCurrentPage()
    {
        return tv_forum_current_page;
    }
    /**
     * Exposed so the caller can restyle it or replace its listener, which would drop the built-in
     * dismiss.
     */
    public TextView getCancelButtom()
    {
        return btn_cancel;
    }

}
