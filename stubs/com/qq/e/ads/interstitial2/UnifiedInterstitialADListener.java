// Stand-in for the GDT ad SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialADListener (closed SDK,
// not served here).
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();

    void onVideoCached();
}
