/*
 * Dialog with one text field for a picture note, capped at 30 characters, plus OK and cancel
 * buttons that callers fetch through getters and wire themselves. showInfo fills the field and
 * opens the keyboard for editing. showOneBtn shows text with only the OK button. Both end by
 * calling show().
 */
package com.pelmevex.app204634.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.MainThreadPoster;

public class AddPicNoteDialog extends Dialog {

    private TextView mCancelButton, mOkButton;
    private EditText et_note;

    public AddPicNoteDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_addpic_note);

        et_note = findViewById(R.id.et_note);

        // The length filter cuts any typed or pasted input beyond 30 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        et_note.setFilters(filters);

        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
    }

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }

    public TextView getOkButton() {
        return mOkButton;
    }

    /**
     * Applies the size by writing it into the window's attributes and passing them back through
     * onWindowAttributesChanged.
     */
    public void setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = width;
        wl.height = height;
        onWindowAttributesChanged(wl);
    }

    /**
     * Shows both buttons, then posts showKeyboard through MainThreadPoster to run 200 ms after
     * show(), so the keyboard is requested once the dialog is on screen.
     */
    public void showInfo(String note) {
        et_note.setText(note);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        this.show();
        MainThreadPoster.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    /**
     * Makes the field focusable in touch mode, focuses it and asks the input method to show the
     * keyboard. It does nothing if the field was not found.
     */
    public void showKeyboard() {
        if (null != et_note) {
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            et_note.requestFocus();
            InputMethodManager imm = (InputMethodManager) et_note.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_note, 0);
        }
    }

    /**
     * Reuses the note field as a scrollable text display. Cancel is set to GONE, so it takes no
     * space and OK is the only button.
     */
    public void showOneBtn(String info, String ok) {
        et_note.setText(info);
        et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(ok);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        this.show();
    }

    public AddPicNoteDialog(Context context, int theme) {
        super(context, theme);
        init();
    }
}
