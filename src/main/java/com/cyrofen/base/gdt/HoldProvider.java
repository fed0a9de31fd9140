/*
 * Fallback IGDTViewProvider that GDTAdProviderManager returns when no provider is stored. The
 * native express, splash, reward video and unified native video load methods report failure
 * through their listener at once. The other methods do nothing or return a fixed value.
 */
package com.cyrofen.base.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HoldProvider implements IGDTViewProvider {
    @Override
    public void initWith(Context context, String uid) {

    }

    @Override
    public void getNativeExpressADView(Context context, String posID, GDTNativeExpressListener GDTNativeExpressListener) {
        // The failure is reported synchronously on the caller's thread, so the caller's error path
        // runs before this method returns.
        GDTNativeExpressListener.onADLoadError(new Error("no register"));
    }

    @Override
    public boolean isNativeExpressADView(ViewGroup viewGroup) {
        return false;
    }

    @Override
    public void destroyNativeExpressADView(ViewGroup viewGroup) {

    }

    @Override
    public void fetchSplashAD(Activity activity, ViewGroup splashContainer, View skipContaianer, String appID, String posID, GDTSplashADListener gdtSplashADListener, int fetchDelayTime) {
        // Reports no ad at once and ignores fetchDelayTime, so a splash screen waiting on this
        // listener can move on straight away.
        gdtSplashADListener.onNoAD();
    }

    @Override
    public Object loadRewardVideoAD(Context mContext, Activity mContextActivity, String aid, GDTRewardListener gdtRewardListener, boolean muted, boolean userServerSideVerification) {
        // Signals the error first and then returns null; that null is the handle a caller would
        // later pass to showRewardVideoAD, which here ignores it.
        gdtRewardListener.onError(new Error(""));
        return null;
    }

    @Override
    public void showRewardVideoAD(Object object, Activity mContext) {

    }

    @Override
    public void setChannel(int channel) {

    }

    @Override
    public void addBanner(Activity mContext, ViewGroup root, int width, String s, String pid, int i, GDTAdListener gdtAdListener) {

    }

    @Override
    public void destoryBanner(View view) {

    }

    @Override
    public void showInterstitialAD(Activity mContext, int height, String aidce, String pid, GDTAdListener AdListener) {

    }

    @Override
    public void loadNativeADUnifiedVideoAd(Context mContext, String pid, FrameLayout bannerContainer, GDTNativeADUnifiedListener nativeADUnifiedListener) {
        // Reports failure through a callback that takes no arguments, unlike the Error-carrying
        // callbacks above.
        nativeADUnifiedListener.loadFail();
    }

    @Override
    public int checkValidity(Object object, long ts) {
        // Returns 0 for every object and timestamp without looking at either.
        return 0;
    }

    @Override
    public void videoAdPause() {

    }

    @Override
    public void videoAdResume() {

    }

    @Override
    public void videoAdDestory() {

    }
}
