/*
 * Generic confirm dialog with a title, content and two buttons. The constructor inflates the
 * layout and caches the views. The show methods fill the title, content and buttons and display
 * the dialog. Callers attach clicks through the getters.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterix.base.R;

public class TwoButtonDialog extends Dialog {

    public Button okButton;
    public Button cancelButton;
    public TextView contentText;
    public LinearLayout contentLayout;
    public TextView titleText;
    /**
     * Read only inside the show methods, so it must be set before them. Turning it off later does
     * not remove scrolling that is already installed.
     */
    public boolean scrollable = true;

    public TwoButtonDialog(Context context){
        this(context, R.style.DialogTheme);
        initViews();
    }

    public Button getCancelButton(){
        return cancelButton;
    }

    public TextView getContentText(){
        return contentText;
    }

    public Button getOkButton(){
        return okButton;
    }

    public LinearLayout getContentLayout(){
        return contentLayout;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_custom_title);

        contentLayout = findViewById(R.id.ll_dialog_custom_title);
        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.tv_title);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);

    }

    public void setScrollable(boolean scrollable){
        this.scrollable = scrollable;
    }

    /**
     * leftText goes to okButton and rightText to cancelButton. Both are made visible, so a cancel
     * button hidden by an earlier one-button call comes back.
     */
    public void showTitleAndTwoButtons(CharSequence title, CharSequence content, CharSequence leftText, CharSequence rightText){
        titleText.setText(title);
        contentText.setText(content);
        if (scrollable){
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        okButton.setText(leftText);
        cancelButton.setText(rightText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        this.show();
    }

    /**
     * Fills only the content and the ok button. The title keeps whatever an earlier call or the
     * layout set.
     */
    public void showContentAndOneButton(CharSequence content, CharSequence rightText){
        contentText.setText(content);
        if (scrollable) {
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        okButton.setText(rightText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        this.show();
    }

    /**
     * Same as showContentAndOneButton, but also replaces the title.
     */
    public void showTitleAndOneButton(CharSequence title,CharSequence content, CharSequence rightText){
        titleText.setText(title);
        contentText.setText(content);
        if (scrollable) {
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        okButton.setText(rightText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        this.show();
    }

    public TwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
}
