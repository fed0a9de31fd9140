// Stand-in for the Aliyun player SDK's com.aliyun.player.AliLiveShiftPlayer (closed SDK, not served
// here): a player for a time-shifted live stream.
package com.aliyun.player;

import com.aliyun.player.source.LiveShift;

public interface AliLiveShiftPlayer extends IPlayer {
    void setDataSource(LiveShift liveShift);
}
