// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeADUnifiedListener (closed SDK, not served
// here).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}
