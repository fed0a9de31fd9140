// Stand-in for the Umeng one-click sign-in SDK's com.umeng.umverify.UMVerifyHelper (closed SDK, not
// served here): there is no carrier gateway, so the environment check, the pre-fetch and the token
// request all fail with code 600008 (no mobile network), delivered on the main thread; the user is
// not signed in and the sign-in page never opens.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private static final String NO_NETWORK = "{\"code\":\"600008\",\"msg\":\"mobile network is not available\"}";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener mTokenListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        mTokenListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        mTokenListener = listener;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setActivityResultListener(UMActivityResultListener listener) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void checkEnvAvailable(int type) {
        failToken();
    }

    public void getLoginToken(Context context, int timeout) {
        failToken();
    }

    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", NO_NETWORK);
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public String getCurrentCarrierName() {
        return "";
    }

    /**
     * This stub gives an empty string, unlike the SDK, which returns its own version name.
     */
    public String getVersion() {
        return "";
    }

    private void failToken() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mTokenListener != null) {
                    mTokenListener.onTokenFailed(NO_NETWORK);
                }
            }
        });
    }
}
