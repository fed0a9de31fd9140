// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode (closed SDK, not served here).
package com.aliyun.player.bean;

public enum InfoCode {
    LoopingStart, CurrentPosition
}
