// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (closed SDK, not served here): a
// video player; AliPlayerFactory gives one that plays nothing.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource urlSource);

    void setSurface(Surface surface);

    void seekTo(long position, SeekMode seekMode);

    void setLoop(boolean loop);

    void setMute(boolean mute);

    boolean isMute();

    long getDuration();

    void reload();

    void setOnInfoListener(OnInfoListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setSpeed(float speed);

    void enableHardwareDecoder(boolean enable);
}
