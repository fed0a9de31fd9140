/*
 * Message dialog with a single button, an optional title and an optional description line under
 * the body. The showInfo overloads set the title, body and button, showOneBtn leaves the title
 * alone, and showDesc adds the description without showing the dialog. The dialog attaches no
 * listener to the button, so callers wire it through getOkButton.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

public class CustomOneBtnDialog extends Dialog {

    private TextView mContentTextView;
    private Button mOkButton;
    private TextView tv_title;
    private TextView tv_desc;

    public CustomOneBtnDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public CustomOneBtnDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_custom_one_button);
        mContentTextView = (TextView) findViewById(R.id.content);
        tv_title = (TextView) findViewById(R.id.title);
        mOkButton = (Button) findViewById(R.id.ok);
        tv_desc = (TextView) findViewById(R.id.description);
    }

    /**
     * An empty button label hides the button, leaving the dialog with no button of its own.
     */
    public void showInfo(String title, String content, String okButtonString) {
        // 标题为空是 关闭
        if (StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.isEmpty(okButtonString)) {
            mOkButton.setVisibility(View.GONE);
        } else {
            mOkButton.setText(okButtonString);
            mOkButton.setVisibility(View.VISIBLE);
        }
        show();
    }
    /**
     * The Spanned body keeps its styling. Unlike the String overload, this one always shows the
     * button, even when its label is empty.
     */
    public void showInfo(String title, Spanned content, String okButtonString) {
        // 标题为空是 关闭
        if (StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        mOkButton.setText(okButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        show();
    }


    /**
     * Title visibility stays as the layout or an earlier call left it.
     */
    public void showOneBtn(String content, String okButtonString) {
        mContentTextView.setText(content);
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        mOkButton.setText(okButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * An empty desc returns with no change, so a description set earlier stays visible. The 15dp
     * bottom padding on the body separates it from the description; this method does not show the
     * dialog.
     */
    public void showDesc(String desc) {
        if (StringUtils.isEmpty(desc))return;
        mContentTextView.setPadding(mContentTextView.getPaddingLeft(), mContentTextView.getPaddingTop(),
                mContentTextView.getPaddingRight(), DeviceUtils.dp2px(getContext(), 15.0F));
        tv_desc.setVisibility(View.VISIBLE);
        tv_desc.setText(desc);
    }

    public Button getOkButton() {
        return mOkButton;
    }


    /**
     * Exposed so callers can restyle the body, for example by replacing the scrolling movement
     * method.
     */
    public TextView getContentTextView() {
        return mContentTextView;
    }
}
