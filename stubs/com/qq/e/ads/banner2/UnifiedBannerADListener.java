// Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerADListener (closed SDK, not served
// here).
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
