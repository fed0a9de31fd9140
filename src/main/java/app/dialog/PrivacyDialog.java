/*
 * Privacy-notice dialog with a title, scrollable content, a hint line and two buttons. The
 * constructor inflates the layout and caches the views. Each show method fills a subset of them
 * and displays the dialog. Views a show method does not fill, such as the content in the
 * two-button case or the hint, are left for callers to set through the getters.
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

public class PrivacyDialog extends Dialog {

    public Button okButton;
    public Button cancelButton;
    public TextView contentText;
    public TextView hintText;
    public LinearLayout contentLayout;
    public TextView titleText;
    /**
     * Read only inside the show methods, so setScrollable must be called before them. Setting it
     * to false after a show does not remove scrolling that is already installed.
     */
    public boolean scrollable = true;

    public PrivacyDialog(Context context){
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

    public TextView getHintText() {
        return hintText;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_privacy_dialog);

        contentLayout = findViewById(R.id.ll_dialog_custom_title);
        contentText = findViewById(R.id.content);
        hintText = findViewById(R.id.tv_hint);
        titleText = findViewById(R.id.tv_title);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }



    public void setScrollable(boolean scrollable){
        this.scrollable = scrollable;
    }


    /**
     * leftText labels okButton and rightText labels cancelButton. The content text is not set
     * here, only made scrollable.
     */
    public void showTitleAndTwoButtons(CharSequence title, CharSequence leftText, CharSequence rightText){
        titleText.setText(title);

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
     * Hides cancel and leaves the title view as it was.
     */
    public void showContentAndButton(CharSequence content, CharSequence rightText){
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
     * Same as showContentAndButton, but also replaces the title.
     */
    public void showTitleContentAndButton(CharSequence title, CharSequence content, CharSequence rightText){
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

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
}
