/*
 * A single-button dialog whose layout is loaded in the constructor, so its setters can be chained
 * at once, e.g. create(ctx).setTitleText(t).setOkClickListener(l). Each setter writes directly to
 * a view from dialog_custom_one_button and returns this.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;

public class OneButtonDialog extends Dialog {

    public TextView contentText;
    public TextView titleView;
    public Button okButton;

    public String titleText;
    public String messageText;
    public String buttonText;

    /**
     * The themed constructor already calls initViews; calling it again here sets the layout a
     * second time and rebinds the three fields to the new views.
     */
    public OneButtonDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public static OneButtonDialog create(Context context) {
        return new OneButtonDialog(context);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Must run before any setter, since each setter dereferences a field that is assigned here.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_custom_one_button);
        contentText = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        titleView = findViewById(R.id.title);
    }

    public OneButtonDialog setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    public OneButtonDialog setOkTextColor(int color) {
        okButton.setTextColor(color);
        return this;
    }

    public OneButtonDialog setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    public OneButtonDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public OneButtonDialog setContentTextColor(int color) {
        contentText.setTextColor(color);
        return this;
    }

    public OneButtonDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public OneButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
}
