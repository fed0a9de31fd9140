// Stand-in for the Aliyun player SDK's com.aliyun.player.IPlayer (closed SDK, not served here; its
// player is native): the player interface, its listeners, states and modes.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    int started = 3;
    int paused = 4;
    int error = 7;

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    void setScaleMode(ScaleMode scaleMode);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    enum ScaleMode {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL
    }

    enum SeekMode {
        Accurate, Inaccurate
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }
}
