/*
 * Builds a fixed-width dialog in code from an optional title, a content text and a row holding the
 * two buttons. The show methods pass their texts through setTexts, which also decides what is
 * visible, and then show the dialog. The many setters and getters with different names all reach
 * the same single listener field and the same two buttons. The dialog only reacts to a lifecycle
 * owner once something registers it as that owner's observer.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelmevex.app204634.R;

/**
 * Dialog with a content text and two buttons, cancel on the left and OK on the right. Either
 * button dismisses the dialog and then tells the operation listener; a lifecycle owner it observes
 * dismisses it when destroyed.
 */
public class Custom2btnDialog extends Dialog implements LifecycleEventObserver {

    /**
     * Starts hidden and becomes visible only when setTexts receives a non-empty title.
     */
    private TextView tv_title;
    private TextView mContentTextView;
    private Button mOkButton;
    private Button mCancelButton;
    /**
     * The one listener for both buttons; each of the three setters below replaces it, so the last
     * one called wins, and null leaves the clicks only dismissing.
     */
    private OperationLisenter opereationListener;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int theme) {
        super(context, theme);
        // Every view is built here, so the getters never return null after construction.
        init();
    }

    private void init() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The corner radius is turned into pixels for the current screen, like every other size in
        // this layout.
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_title.setTextColor(Color.parseColor("#222222"));
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setPadding(dp(20), dp(20), dp(20), 0);
        tv_title.setVisibility(View.GONE);
        root.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mContentTextView = new TextView(context);
        mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentTextView.setTextColor(Color.parseColor("#333333"));
        mContentTextView.setGravity(Gravity.CENTER);
        // Together with the scrolling movement method set in setTexts, content longer than ten
        // lines scrolls inside the text view instead of making the dialog taller.
        mContentTextView.setMaxLines(10);
        mContentTextView.setPadding(dp(20), dp(24), dp(20), dp(24));
        root.addView(mContentTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A separator one pixel high above the button row.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mCancelButton = createButton(context, Color.parseColor("#666666"));
        mOkButton = createButton(context, Color.parseColor("#0072FF"));
        // Both buttons have width 0 and weight 1, so they share the row equally on either side of
        // the one-pixel divider; when the cancel button is gone, OK takes the whole width apart
        // from the divider.
        buttons.addView(mCancelButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mOkButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The width is fixed at 280 dp; at density 2 that is 560 px, while the height follows the
        // content.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener always finds
                // it closed, whichever button was pressed.
                dismiss();
                if (opereationListener != null) {
                    opereationListener.onConfirm();
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (opereationListener != null) {
                    opereationListener.onCancel();
                }
            }
        });
    }

    /**
     * Both buttons share this look and differ only in text colour; the background is made
     * transparent so the row's white background shows through.
     */
    private Button createButton(Context context, int textColor) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Converts density-independent pixels to pixels and truncates: at density 2.75, dp(8) is 22.0
     * and dp(20) is 55.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Sets the texts without showing the dialog: an empty title hides the title line, an empty
     * cancel text hides the cancel button.
     */
    protected void setTexts(String title, String content, String okButtonString, String cancelButtonString) {
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        mContentTextView.setText(content);
        // The movement method is set on every call, so scrolling also works after the content
        // changes.
        mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(okButtonString);
        mCancelButton.setText(cancelButtonString);
        // An empty or null cancel text removes the button from the row with GONE, leaving a
        // one-button dialog.
        mCancelButton.setVisibility(TextUtils.isEmpty(cancelButtonString) ? View.GONE : View.VISIBLE);
    }

    public void showInfo(String content, String okButtonString, String cancelButtonString) {
        // A null title counts as empty, so the title line stays hidden.
        setTexts(null, content, okButtonString, cancelButtonString);
        show();
    }

    public void showInfo(String title, String content, String okButtonString, String cancelButtonString) {
        setTexts(title, content, okButtonString, cancelButtonString);
        show();
    }

    public void showInfo(String content, String okButtonString) {
        // The two-argument form gives a one-button dialog, unlike the three-argument form.
        showOneBtn(content, okButtonString);
    }

    public void setContent(String content, String okButtonString, String cancelButtonString) {
        showInfo(content, okButtonString, cancelButtonString);
    }

    public void setupText(String content, String okButtonString, String cancelButtonString) {
        showInfo(content, okButtonString, cancelButtonString);
    }

    public void showContentAndTwoButtons(String content, String okButtonString, String cancelButtonString) {
        showInfo(content, okButtonString, cancelButtonString);
    }

    public void setupDialog(String title, String content, String okButtonString, String cancelButtonString) {
        showInfo(title, content, okButtonString, cancelButtonString);
    }

    public void showOneBtn(String content, String okButtonString) {
        // Passing null as the cancel text is what hides the cancel button.
        setTexts(null, content, okButtonString, null);
        show();
    }

    public void setOpereationListener(OperationLisenter opereationListener) {
        this.opereationListener = opereationListener;
    }

    public void setOnBtnClickListener(OperationLisenter listener) {
        this.opereationListener = listener;
    }

    public void setClickListener(OperationLisenter listener) {
        this.opereationListener = listener;
    }

    /**
     * The getters with other names below return this same OK button or the same cancel button, so
     * a change made through one is seen through all of them.
     */
    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public Button getConfirmButton() {
        return mOkButton;
    }

    public Button getPositiveButton() {
        return mOkButton;
    }

    public Button getRightButton() {
        return mOkButton;
    }

    public Button getConfirmView() {
        return mOkButton;
    }

    public Button getOkView() {
        return mOkButton;
    }

    public Button getNegativeButton() {
        return mCancelButton;
    }

    public Button getLeftButton() {
        return mCancelButton;
    }

    public Button getCancelView() {
        return mCancelButton;
    }

    public TextView getTitleView() {
        return tv_title;
    }

    public TextView getContentTextView() {
        return mContentTextView;
    }

    public TextView getMessageView() {
        return mContentTextView;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only the destroy event matters; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer first means the destroyed owner no longer keeps a reference to
            // this dialog.
            source.getLifecycle().removeObserver(this);
            // A dialog that is not showing is left alone, so destroying the owner never calls
            // dismiss on a closed dialog.
            if (isShowing()) {
                dismiss();
            }
        }
    }

    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }

    /**
     * Adds nothing to OperationLisenter, so an implementation of it can be passed to any of the
     * listener setters.
     */
    public interface OnBtnClickListener extends OperationLisenter {
    }

    public interface ClickListener extends OperationLisenter {
    }
}
