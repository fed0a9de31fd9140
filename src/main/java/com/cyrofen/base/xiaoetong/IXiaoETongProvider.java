/*
 * Contract for a page-loading provider. The caller passes app credentials to init, and load builds
 * an instance inside a container and returns it. Every other method takes that instance back as
 * its first argument to forward lifecycle, token sync, navigation, key and activity-result events.
 */
package com.cyrofen.base.xiaoetong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

public interface IXiaoETongProvider {

    void init(Context context, String appId, String appSecret);

    /**
     * The returned Object is opaque and its type is up to the implementation. It may be null, as
     * EmptyXiaoETongProvider shows.
     */
    Object load(Activity activity, String url, ViewGroup view, int position);

    void sync(Object instance, String token, String refreshToken);

    void syncNot(Object instance);

    void reload(Object instance);

    void onResume(Object instance);

    void onPause(Object instance);

    void onDestroy(Object instance);

    void handleOnActivityResult(Object instance, int requestCode, int resultCode, Intent data);

    void setXiaoETongEventListener(Object instance, XiaoETongEventListener listener);

    void loginCancel(Object instance);

    void share(Object instance);

    boolean canGoBack(Object instance);

    void handlerBack(Object instance);

    String getUrl(Object instance);

    void handlerKeyEvent(Object instance, int keyCode, KeyEvent event);
}
