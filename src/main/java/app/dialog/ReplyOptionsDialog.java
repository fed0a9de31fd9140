/*
 * Bottom sheet of actions for a reply. initDialog sets the layout, looks up the views, pins the
 * window to the bottom at full width and wires the built-in actions. Cancel dismisses, and the
 * manage entry opens an admin web page for targetId. Copy and report behaviour comes from the
 * caller through the setters, and the delete row is only exposed through its getter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterix.base.R;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import app.setting.AppSettings;
import com.pelmevex.app204634.util.JumpUtils;

public class ReplyOptionsDialog extends Dialog {
    public Context context;
    public TextView copyText;
    public TextView reportText;
    public TextView cancelText;
    public TextView managerText;
    public LinearLayout deleteLayout;
    /**
     * Zero when the one-argument constructor is used, so the manage link then carries id 0.
     */
    public int targetId;


    public ReplyOptionsDialog(Context context){
        super(context, R.style.DialogTheme);
        this.context = context;
        initDialog();
    }

    public ReplyOptionsDialog(Context context,int targetId){
        super(context, R.style.DialogTheme);
        this.context = context;
        this.targetId = targetId;
        initDialog();
    }

    public LinearLayout getDeleteLayout(){
        return deleteLayout;
    }

    public TextView getReportText(){
        return reportText;
    }

    public final void initViews() {

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.pai_reply_dialog, null);

        // These lookups go through the window and find the views because initDialog has already
        // called setContentView.
        copyText = getWindow().findViewById(R.id.copy);
        cancelText = getWindow().findViewById(R.id.cancel);
        reportText = getWindow().findViewById(R.id.report);
        managerText = getWindow().findViewById(R.id.tv_manager);
        deleteLayout = getWindow().findViewById(R.id.ll_delete);

        // Any non-zero admin flag shows the manage entry; zero hides it.
        if (AppSettings.getInstance().getIsAdmin() != 0) {
            managerText.setVisibility(View.VISIBLE);
        } else {
            managerText.setVisibility(View.GONE);
        }

    }

    /**
     * Order matters: the views must exist before they are looked up, and bindListeners needs the
     * looked-up views, or it would call methods on null.
     */
    public void initDialog(){
        setContentView(R.layout.pai_reply_dialog);
        initViews();
        configureWindow();
        bindListeners();
    }

    public final void bindListeners(){
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        managerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: targetId 42 gives the reply manage page URL followed by "?id=42".
                String url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_REPLY) + "?id=" + targetId;
                JumpUtils.openWebUrl(context,url);
                dismiss();
            }
        });

    }

    public void setCopyListener(View.OnClickListener listener){
        copyText.setOnClickListener(listener);
    }

    public void setReportListener(View.OnClickListener listener){
        reportText.setOnClickListener(listener);
    }


    /**
     * Full width, content height and bottom gravity make the dialog sit as a sheet along the
     * bottom edge of the screen.
     */
    public final void configureWindow(){
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }
}
