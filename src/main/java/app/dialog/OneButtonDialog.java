/*
 * Single-button message dialog. Each constructor inflates one layout and caches its title,
 * content, description and button views, and the show methods fill them and display the dialog.
 * Callers attach click handling through getOkButton. showDescription only adjusts views without
 * showing anything, so it can be called before or after a show method.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miterix.base.R;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

public class OneButtonDialog extends Dialog {

    public TextView contentText;
    public Button okButton;
    public TextView titleText;
    public TextView descriptionText;

    public OneButtonDialog(Context context){
        this(context, R.style.DialogTheme);
        initViews();
    }

    public TextView getContentText(){
        return contentText;
    }

    public Button getOkButton(){
        return okButton;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_custom_one_button);

        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.title);
        okButton = findViewById(R.id.ok);
        descriptionText = findViewById(R.id.description);
    }

    /**
     * An empty description returns without changes. Otherwise the content gets 15dp of bottom
     * padding and the description is revealed. Nothing in this class hides it again, so a later
     * empty call leaves an earlier description showing.
     */
    public void showDescription(String description){
        if (StringUtils.isEmpty(description)){
            return;
        }
        contentText.setPadding(contentText.getPaddingLeft(),contentText.getPaddingTop(), contentText.getPaddingRight(), DensityUtil.dp2px(getContext(),15f));
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setText(description);
    }



    /**
     * Takes styled text for the content. An empty title hides the title view so the content stands
     * alone.
     */
    public void showSpannedWithButton(String title,Spanned content, String okText){
        if (StringUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        this.show();
    }

    public void showTitledContent(String title, String content, String okText){
        if (StringUtils.isEmpty(title)){
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // An empty okText hides the button, leaving the dialog without a button.
        if (TextUtils.isEmpty(okText)){
            okButton.setVisibility(View.GONE);
        } else {
            okButton.setText(okText);
            okButton.setVisibility(View.VISIBLE);
        }
       this.show();
    }

    /**
     * The title view is not touched, so a title shown by an earlier call stays visible.
     */
    public void showContentWithButton(String content, String okText){
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        this.show();
    }

    public OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
}
