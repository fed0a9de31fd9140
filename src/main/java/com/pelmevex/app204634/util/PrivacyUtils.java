/*
 * Maps two server result codes about blocking to what the user sees. When the other user has
 * blocked the caller, a short toast shows the server message. When the caller has blocked the
 * other user, a two-button dialog offers to open the block-list screen. checkPrivacy returns true
 * only when it handled one of these two codes, so callers can skip their normal processing of the
 * response.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.BlackListActivity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;

/**
 * 隐私设置协议工具类
 */
public class PrivacyUtils {


    public static final int RET_IN_YOUR_BLACK_LIST = 80001;
    public static final int RET_IN_TARGET_BLACK_LIST = 80002;

    /**
     * Any code other than the two constants returns false and shows nothing; msg is passed
     * unchanged to whichever handler runs.
     */
    public static boolean checkPrivacy(Context context, int code, String msg) {
        if (code == RET_IN_TARGET_BLACK_LIST) {
            showRejected(context, msg);
            return true;
        }
        if (code == RET_IN_YOUR_BLACK_LIST) {
            showUnTrust(context, msg);
            return true;
        }
        return false;
    }


    /**
     * 对方已将你拉黑，提示信息
     */
    public static void showRejected(Context context, String msg) {
        // An empty message shows nothing, though checkPrivacy has already returned true for the
        // code.
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 你已将对方拉黑，弹窗引导去黑名单设置
     */
    public static void showUnTrust(Context context, String msg) {
        // An empty message shows no dialog, so the user gets no hint even though the code was
        // handled.
        if (!StringUtils.isEmpty(msg)) {
            Custom2btnDialog dialog = new Custom2btnDialog(context);
            dialog.showInfo(msg, "去设置", "取消");
            dialog.getOkButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button opens the block-list screen from the given context and
                    // then closes the dialog; the cancel button only closes it.
                    context.startActivity(new Intent(context, BlackListActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
