// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerFactory (closed SDK, not served
// here; the player is native): the player it makes plays nothing. prepare() and reload() report an
// error and the error state, start() and pause() the started and paused states, on the main thread.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new NoPlayer();
    }

    private static final class NoPlayer implements AliPlayer {
        private boolean mAutoPlay;
        private boolean mMute;
        private OnErrorListener mOnErrorListener;
        private OnStateChangedListener mOnStateChangedListener;

        @Override
        public void setDataSource(UrlSource urlSource) {
        }

        @Override
        public void setSurface(Surface surface) {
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
        public void setLoop(boolean loop) {
        }

        @Override
        public void setMute(boolean mute) {
            mMute = mute;
        }

        @Override
        public boolean isMute() {
            return mMute;
        }

        @Override
        public long getDuration() {
            // Always 0, as nothing is loaded; the Aliyun SDK gives the source's length in
            // milliseconds once it is prepared.
            return 0;
        }

        @Override
        public void prepare() {
            // Fails on every call, with or without a source; the SDK loads the source and then
            // calls the prepared listener.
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

        @Override
        public void reload() {
            prepare();
        }

        @Override
        public void start() {
            // Reports started while nothing plays; the SDK's start() plays a prepared source.
            reportState(started);
        }

        @Override
        public void pause() {
            reportState(paused);
        }

        private void reportState(final int state) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mOnStateChangedListener != null) {
                        mOnStateChangedListener.onStateChanged(state);
                    }
                }
            });
        }

        @Override
        public void stop() {
        }

        @Override
        public void release() {
        }

        @Override
        public void seekTo(long position, SeekMode seekMode) {
        }

        /**
         * The listener is dropped, so onPrepared never fires, unlike the SDK.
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

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
        }

        @Override
        public void setSpeed(float speed) {
        }

        @Override
        public void enableHardwareDecoder(boolean enable) {
        }
    }
}
