/*
 * Extends GDTAdListener with splash lifecycle events, including a countdown given as milliseconds
 * left.
 */
package com.cyrofen.base.gdt;

/**
 * 开屏广告回调
 */
public interface GDTSplashADListener extends GDTAdListener {

    void onADDismissed();

    void onNoAD();

    void onADPresent();

    void onADTick(long millisUntilFinished);
}
