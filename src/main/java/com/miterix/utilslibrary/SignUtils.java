/*
 * Returns the app's first signing certificate as the character string from Signature.toCharsString
 * and logs it at info level. Any failure, including an empty signatures array, prints the
 * exception and returns "".
 */
package com.miterix.utilslibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 类名称: SignUtils
 * 功能备注:打印app的签名。
 */
public class SignUtils {
    public static String getSignature(Context context) {
        try {
            /**
             * 通过包管理器获得指定包名包含签名的包信息
             **/
            String packageName = context.getPackageName();
            @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // 取第一个签名
            String signature = packageInfo.signatures[0].toCharsString();
            Log.i("get signature", signature);
            return signature;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
