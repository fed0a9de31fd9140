/*
 * Shows a bottom sheet of reply actions with copy, report, cancel and admin rows. init sets the
 * layout, finds the rows through the window, stretches the window to full width at the bottom, and
 * wires the cancel and manager rows. The copy and report rows do nothing until the caller sets
 * their listeners through the setters. The manager row appears for any non-zero admin flag and
 * opens the admin reply page for the id given to the constructor.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.IntentUtils;

public class PaiReplyDialog extends Dialog {
    TextView tx_copy,tx_cancel,tx_report,tv_manager;
    Context mContext;
    /**
     * The reply id appended to the admin URL; it stays 0 when the one-argument constructor is
     * used.
     */
    int id;

    public PaiReplyDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext=context;
        init();
    }

    public PaiReplyDialog(Context context,int id) {
        super(context, R.style.DialogTheme);
        mContext=context;
        this.id=id;
        init();
    }

    /**
     * The order matters: the content view must be set before getView finds rows through the
     * window, and those rows must exist before setListener attaches handlers.
     */
    public void init(){
        setContentView(R.layout.pai_reply_dialog);
        getView();
        setParams();
        setListener();
    }

    private void getView(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.pai_reply_dialog, null);
        // Rows are looked up on the window, which holds the layout set in init.
        tx_copy=(TextView) getWindow().findViewById(R.id.copy);
        tx_cancel=(TextView) getWindow().findViewById(R.id.cancel);
        tx_report=(TextView) getWindow().findViewById(R.id.report);
        tv_manager=(TextView) getWindow().findViewById(R.id.tv_manager);

        // Any non-zero is_admin value shows the manager row.
        if(BaseSettingUtils.getInstance().getIs_admin()!=0){
            tv_manager.setVisibility(View.VISIBLE);
        }else {
            tv_manager.setVisibility(View.GONE);
        }
    }

    private void setParams(){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void setListener(){
        tx_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到管理后台
                String url= AppUrlPath.getFullUrl(AppUrlPath.ADMIN_REPLY)+"?id="+id;
                IntentUtils.goToWebViewActivity(mContext,url,null);
                dismiss();
            }
        });

    }

    /**
     * The caller's listener replaces any earlier one; this dialog does not dismiss itself on copy
     * or report, so the listener must do that.
     */
    public void setOnCopyClickListener(View.OnClickListener listener){
        tx_copy.setOnClickListener(listener);
    }

    public void setOnReportListener(View.OnClickListener listener){
        tx_report.setOnClickListener(listener);
    }

    /**
     * Gives the caller the report row so it can change that row directly.
     */
    public TextView getTx_report() {
        return tx_report;
    }
}
