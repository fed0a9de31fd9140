/*
 * Chooses the progress dialog type: a plain platform ProgressDialog when SystemUtils reports a
 * Huawei device running exactly API 23 (M), otherwise the AutoSize-adjusted BaseProgressDialog.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.miterix.utilslibrary.SystemUtils;

public class BaseProgressDialogFactory {

    public static ProgressDialog getProgressDialog(Context context) {
        if (isHuaweiM())
            return new ProgressDialog(context);
        return new BaseProgressDialog(context);
    }

    public static boolean isHuaweiM() {
        return SystemUtils.isHuawei() && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }


}
