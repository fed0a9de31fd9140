// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeUnifiedADData (closed SDK, not served here):
// a loaded native ad; none is ever loaded here.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();

    int getAdPatternType();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews,
                      List<View> customClickViews);

    void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener);

    void setVideoMute(boolean mute);

    void setDownloadConfirmListener(DownloadConfirmListener listener);

    void resume();

    void pauseVideo();

    void destroy();
}
