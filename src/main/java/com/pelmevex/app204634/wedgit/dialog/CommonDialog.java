/*
 * Builds a dialog around a caller-chosen layout through a fluent Builder. view(int) inflates the
 * layout first, and each later setter finds a TextView by id in that view and sets its text, style
 * or listener at once, so view(int) must come before them. build() hands the Builder to one of two
 * constructors, which copy the view and the outside-touch flag. The view is attached only in
 * onCreate, on first show.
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

public class CommonDialog extends Dialog {
    private Context mContext;
    private View mRootView;
    private boolean cancelTouchOut;

    public CommonDialog(Builder builder) {
        super(builder.context);
        mRootView = builder.view;
        this.cancelTouchOut = builder.cancelTouchOut;
        this.mContext = builder.context;
    }

    public CommonDialog(Builder builder, int style) {
        super(builder.context, style);
        mRootView = builder.view;
        this.cancelTouchOut = builder.cancelTouchOut;
        this.mContext = builder.context;
    }

    /**
     * Attaching the prebuilt view here means it appears on first show; the outside-touch flag
     * stays false unless setCancelTouchout(true) was called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mRootView);
        setCanceledOnTouchOutside(cancelTouchOut);
    }


    public static class Builder {
        private Context context;
        private View view;
        private boolean cancelTouchOut;
        private int resStyle;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflated with a null parent, so the root's layout params are not applied; calling it
         * again replaces the view and drops any texts set on the old one.
         */
        public Builder view(int resView) {
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder setStyle(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder setCancelTouchout(boolean cancelTouchout) {
            this.cancelTouchOut = cancelTouchout;
            return this;
        }

        /**
         * Throws NullPointerException if view(int) was not called first or if the id is missing
         * from the layout.
         */
        public Builder setTitle(int resTitle, String value) {
            TextView viewTitle = (TextView) view.findViewById(resTitle);
            viewTitle.setText(value);
            return this;
        }

        /**
         * The scrolling movement method lets long text scroll when the layout limits the view's
         * height.
         */
        public Builder setContent(int resContent, String value) {
            TextView viewContent = (TextView) view.findViewById(resContent);
            viewContent.setText(value);
            viewContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            return this;
        }
        /**
         * textSize goes through TextView.setTextSize(float) and is read as sp, so 16 gives 16sp;
         * false for isFakeBold leaves the current typeface as it is rather than resetting it.
         */
        public Builder setContent(int resContent, String value,int textSize,int textColor,boolean isFakeBold) {
            TextView viewContent = (TextView) view.findViewById(resContent);
            viewContent.setText(value);
            viewContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            viewContent.setTextSize(textSize);
            viewContent.setTextColor(textColor);
            if (isFakeBold)
            {
                viewContent.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return this;
        }

        /**
         * Nothing here dismisses the dialog; the listener must call dismiss() if the tap should
         * close it.
         */
        public Builder setCancel(int resCancel, String value, View.OnClickListener listener) {
            TextView viewCancel = (TextView) view.findViewById(resCancel);
            viewCancel.setText(value);
            viewCancel.setOnClickListener(listener);
            return this;
        }
        public Builder setCancel(int resCancel, String value,int textSize,int textColor,boolean isFakeBold, View.OnClickListener listener) {
            TextView viewCancel = (TextView) view.findViewById(resCancel);
            viewCancel.setText(value);
            viewCancel.setTextSize(textSize);
            viewCancel.setTextColor(textColor);
            if (isFakeBold)
            {
                viewCancel.setTypeface(Typeface.DEFAULT_BOLD);
            }
            viewCancel.setOnClickListener(listener);
            return this;
        }
        public Builder setConfirm(int resConfirm, String value, View.OnClickListener listener) {
            TextView viewConfirm = (TextView) view.findViewById(resConfirm);
            viewConfirm.setText(value);
            viewConfirm.setOnClickListener(listener);
            return this;
        }

        public Builder setConfirm(int resConfirm, String value,int textSize,int textColor,boolean isFakeBold, View.OnClickListener listener) {
            TextView viewConfirm = (TextView) view.findViewById(resConfirm);
            viewConfirm.setText(value);
            viewConfirm.setTextSize(textSize);
            viewConfirm.setTextColor(textColor);
            if (isFakeBold)
            {
                viewConfirm.setTypeface(Typeface.DEFAULT_BOLD);
            }
            viewConfirm.setOnClickListener(listener);
            return this;
        }
        /**
         * A non-zero resStyle becomes the dialog theme; without setStyle it stays 0 and the plain
         * constructor lets Dialog use the context's default theme.
         */
        public CommonDialog build() {
            if (resStyle != 0) {
                return new CommonDialog(this, resStyle);
            } else {
                return new CommonDialog(this);
            }
        }

    }


}
