/*
 * Ad contract that GDTAdProviderManager hands out: native express, splash, reward video, banner,
 * interstitial and unified native video ads, plus setChannel and pause, resume and destroy
 * controls for video ads. Results reach callers through the listener arguments, not return values.
 * The one exception is loadRewardVideoAD, which returns an opaque handle that is later passed to
 * showRewardVideoAD and checkValidity.
 */
package com.cyrofen.base.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IGDTViewProvider {
    void initWith(Context context, String aid);

    void getNativeExpressADView(Context context, String pid, GDTNativeExpressListener nativeExpressListener);

    boolean isNativeExpressADView(ViewGroup containerLl);

    void destroyNativeExpressADView(ViewGroup mAdContainer);

    void fetchSplashAD(Activity context, ViewGroup container, View skipContainer, String appId, String posId, GDTSplashADListener GDTSplashADLister, int fetchDelay);

    Object loadRewardVideoAD(Context mContext, Activity mContextActivity, String aid, GDTRewardListener gdtRewardListener, boolean muted, boolean userServerSideVerification);

    void showRewardVideoAD(Object object, Activity mContext);

    void setChannel(int loadAdParams);

    void addBanner(Activity mContext, ViewGroup root, int width, String s, String pid, int i, GDTAdListener GDTAdListener);

    void destoryBanner(View bannerView);

    void showInterstitialAD(Activity mContext, int scereenWidth, String s, String pid, GDTAdListener GDTAdListener);

    void loadNativeADUnifiedVideoAd(Context mContext, String pid, FrameLayout nativeContainer, GDTNativeADUnifiedListener nativeADUnifiedListener);

    /**
     * Takes an ad handle and an expiry timestamp and returns an int status, whose values each
     * implementation defines.
     */
    int checkValidity(Object ad, long expireTimestamp);

    void videoAdPause();

    void videoAdResume();

    void videoAdDestory();
}
