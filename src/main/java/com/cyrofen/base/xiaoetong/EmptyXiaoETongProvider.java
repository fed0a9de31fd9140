/*
 * A do-nothing implementation of IXiaoETongProvider. Every method ignores its arguments, void
 * methods return at once, and the three query methods return null or false.
 * XiaoETongProviderManager hands it out when no real provider has been injected, so callers always
 * get a usable provider object.
 */
package com.cyrofen.base.xiaoetong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

public class EmptyXiaoETongProvider implements IXiaoETongProvider {


    @Override
    public void init(Context context,
                     String appId,
                     String appSecret) {

    }

    @Override
    public Object load(Activity activity,
                       String url,
                       ViewGroup container,
                       int position) {
        // No view is built or added to the container. The caller gets a null instance, which every
        // other method here accepts and ignores.
        return null;
    }

    @Override
    public void sync(Object instance,
                     String token,
                     String refreshToken) {

    }

    @Override
    public void syncNot(Object instance) {

    }

    @Override
    public void reload(Object instance) {

    }

    @Override
    public void onResume(Object instance) {

    }

    @Override
    public void onPause(Object instance) {

    }

    @Override
    public void onDestroy(Object instance) {

    }

    @Override
    public void handleOnActivityResult(Object instance,
                                       int requestCode,
                                       int resultCode,
                                       Intent data) {

    }

    @Override
    public void setXiaoETongEventListener(Object instance,
                                          XiaoETongEventListener listener) {

    }

    @Override
    public void loginCancel(Object instance) {

    }

    @Override
    public void share(Object instance) {

    }

    @Override
    public boolean canGoBack(Object instance) {
        // Always false, so there is never any page history to step back through.
        return false;
    }

    @Override
    public void handlerBack(Object instance) {

    }

    @Override
    public String getUrl(Object instance) {
        // Returns null rather than an empty string, so code that reads the URL must handle null.
        return null;
    }

    @Override
    public void handlerKeyEvent(Object instance,
                                int keyCode,
                                KeyEvent event) {

    }


}
