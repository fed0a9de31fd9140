// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.TimeInfo (closed SDK, not served
// here): a time span in milliseconds.
package com.hyphenate.util;

public class TimeInfo {
    private final long startTime;
    private final long endTime;

    TimeInfo(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
