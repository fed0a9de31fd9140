// Stand-in for the GDT ad SDK's com.qq.e.comm.managers.setting.GlobalSetting (closed SDK, not served
// here): the channel is accepted.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int channel) {
    }
}
