// Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD (closed SDK, not served here):
// loading answers "no ad" (code 5004) on the main thread, so no video plays and no reward is given.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onError(new AdError(5004, "no ad"));
            }
        });
    }

    public void showAD() {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
