/*
 * Starts X5 set-up through InitUtils and records whether the web view ended up on the X5 core.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.util.InitUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 同意隐私政策后初始化X5内核，能否使用X5记在MyApplication.canUseX5
 */
public class SDKInitializer {

    public static void init(Context context) {
        InitUtils.initX5(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // canUseX5 keeps its previous value until this callback fires; the core-ready
                // callback is left empty.
                MyApplication.canUseX5 = isX5;
            }
        });
    }
}
