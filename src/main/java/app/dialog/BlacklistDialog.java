/*
 * Shows a blacklist prompt. The constructors inflate one layout and cache its title, content and
 * two button views. Each show method fills those views and then displays the dialog itself. The
 * title is a string resource formatted with a user name, taken either from the stored field or
 * from an argument. Callers attach click handling through the button getters, because no listener
 * is set here.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miterix.base.R;

public class BlacklistDialog extends Dialog {

    public Context context;
    public TextView contentText;
    public TextView titleText;
    public Button okButton;
    public Button cancelButton;
    public String userName;

    public BlacklistDialog(Context context, String userName) {
        this(context, R.style.DialogTheme, userName);
        this.userName = userName;
        this.context = context;
        initViews();
    }

    public BlacklistDialog(Context context, int themeResId,String userName) {
        super(context, themeResId);
        this.userName = userName;
        this.context = context;
        initViews();
    }

    /**
     * Leaves userName null, so this constructor suits showNamedTwoButtons or showOneButton.
     * showTwoButtons would format the title with a null name.
     */
    public BlacklistDialog(Context context) {
        super(context,R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public Button getCancelButton(){
        return cancelButton;
    }

    public Button getOkButton(){
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_black_list_msg);

        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.tv_title);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);

    }

    /**
     * Only the title and buttons are filled. The content view keeps whatever text it already has,
     * and only its scrolling is turned on.
     */
    public void showTwoButtons(String okText, String cancelText){
        titleText.setText(context.getString(R.string.blacklist_title,userName));
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        this.show();
    }

    /**
     * The name argument goes into the title without being stored, so a later showTwoButtons call
     * still uses the constructor's name.
     */
    public void showNamedTwoButtons(String userName, String okText, String cancelText){
        titleText.setText(context.getString(R.string.blacklist_title,userName));
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        this.show();
    }

    /**
     * Hides the cancel button, and it stays hidden until a two-button method makes it visible
     * again. The title is left unchanged.
     */
    public void showOneButton(String content, String okText){
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        this.show();
    }

}
