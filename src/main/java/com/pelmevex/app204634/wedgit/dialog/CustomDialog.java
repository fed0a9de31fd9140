/*
 * Builds a Dialog around a content view that a nested fluent Builder inflates and fills in before
 * the dialog exists. Builder.setContentView2 must be called before any text or button setter,
 * because each of those looks up its child view inside contentView. create() copies the builder's
 * context, view and cancelable flag into a new dialog, choosing the themed constructor only when a
 * theme id was set. The view is attached in onCreate, so it is displayed the first time the dialog
 * is shown.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class CustomDialog extends Dialog {

    /**
     * Filled from the builder in either constructor; view is only attached later, in onCreate.
     */
    public View view;
    public boolean mCancelable;
    public Context mContext;

    /**
     * Used by Builder.create when themeResId is 0, so the platform's default dialog theme applies.
     */
    public CustomDialog(CustomDialog.Builder builder) {
        super(builder.context);
        this.view = builder.contentView;
        this.mCancelable = builder.cancelable;
        this.mContext = builder.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view came from inflate with a null root, so it has no parent yet and can be attached
        // here.
        setContentView(this.view);
        // mCancelable governs only touch-outside cancelling; this class leaves back-key cancelling
        // at the Dialog default.
        this.setCanceledOnTouchOutside(this.mCancelable);

    }

    /**
     * Used by Builder.create whenever themeResId is non-zero.
     */
    public CustomDialog(CustomDialog.Builder builder, int resStyle) {
        super(builder.context, resStyle);
        this.view = builder.contentView;
        this.mCancelable = builder.cancelable;
        this.mContext = builder.context;
    }

    public static class Builder {
        public Context context;
        /**
         * 0 (the int default) means no theme was chosen.
         */
        public int themeResId;
        public View contentView;
        /**
         * Defaults to false, so touching outside does not cancel unless setCancelable(true) is
         * called.
         */
        public boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog.Builder setThemeResId(int id) {
            this.themeResId = id;
            return this;
        }

        public CustomDialog.Builder setContentView2(int layoutResID) {
            // Replaces any earlier contentView, so texts and listeners set before a second call
            // are lost. A null root means the layout's root layout_ attributes are not applied.
            this.contentView = LayoutInflater.from(this.context).inflate(layoutResID, null);
            return this;
        }

        /**
         * findViewById returns null when contentView lacks the id, so a wrong id, or a call before
         * setContentView2, throws NullPointerException here.
         */
        public CustomDialog.Builder setText4(int id, String contentText) {
            TextView textView = this.contentView.findViewById(id);
            textView.setText(contentText);
            return this;
        }

        /**
         * setTextSize(int) is read as scaled pixels (sp). bold == false leaves the current
         * typeface as it is rather than resetting it to normal.
         */
        public CustomDialog.Builder setTextButton(int id, String contentText,
                                                  int textSize, int color, boolean bold, View.OnClickListener onClickListener) {
            TextView textView = this.contentView.findViewById(id);
            textView.setText(contentText);
            textView.setTextSize(textSize);
            textView.setTextColor(color);
            if (bold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setOnClickListener(onClickListener);
            return this;
        }

        public CustomDialog.Builder setButton(int id, String contentText,
                                              View.OnClickListener onClickListener) {
            TextView textView = this.contentView.findViewById(id);
            textView.setText(contentText);
            textView.setOnClickListener(onClickListener);
            return this;
        }

        public CustomDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Performs exactly the same steps as setTextButton.
         */
        public CustomDialog.Builder setTextView(int id, String contentText,
                                                int textSize, int color, boolean bold, View.OnClickListener onClickListener) {
            TextView textView = this.contentView.findViewById(id);
            textView.setText(contentText);
            textView.setTextSize(textSize);
            textView.setTextColor(color);
            if (bold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setOnClickListener(onClickListener);
            return this;
        }

        public CustomDialog.Builder setClickText(int id, String text, View.OnClickListener onClickListener) {
            TextView textView = this.contentView.findViewById(id);
            textView.setText(text);
            textView.setOnClickListener(onClickListener);
            return this;
        }

        public CustomDialog.Builder setScrollText(int id, String text) {
            TextView textView = this.contentView.findViewById(id);
            textView.setText(text);
            // Lets the TextView scroll its own text by touch once the text is taller than the
            // view.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            return this;
        }

        public CustomDialog.Builder setScrollTextStyled(int id, String text, int textSize, int color, boolean bold) {
            TextView textView = this.contentView.findViewById(id);
            textView.setText(text);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setTextSize(textSize);
            textView.setTextColor(color);
            if (bold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return this;
        }

        public CustomDialog create() {
            // Example: setThemeResId(R.style.X) leads to new CustomDialog(this, R.style.X); with
            // no call, themeResId stays 0 and the one-argument constructor is used.
            CustomDialog dialog = themeResId != 0
                    ? new CustomDialog(this, themeResId)
                    : new CustomDialog(this);
            return dialog;
        }
    }
}
