// Stand-in for the Aliyun player SDK's com.aliyun.player.ApsaraLiveShiftPlayer (closed SDK, not served
// here; the player is native): plays nothing. prepare() reports an error and the error state, on the
// main thread; no other state is reached.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.LiveShift;

public class ApsaraLiveShiftPlayer implements AliLiveShiftPlayer {
    private boolean mAutoPlay;
    private OnErrorListener mOnErrorListener;
    private OnStateChangedListener mOnStateChangedListener;

    public ApsaraLiveShiftPlayer(Context context) {
    }

    @Override
    public void setDataSource(LiveShift liveShift) {
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
    }

    @Override
    public void prepare() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mOnStateChangedListener != null) {
                    mOnStateChangedListener.onStateChanged(error);
                }
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(new ErrorInfo(-1, "no player in this build"));
                }
            }
        });
    }

    /**
     * No state is reported here, unlike the AliPlayerFactory player; the SDK plays the prepared
     * stream.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    /**
     * Dropped, so onPrepared never fires; the SDK calls it once the stream is loaded.
     */
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }
}
