// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLRecordStateListener
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onError(int code);

    void onDurationTooShort();

    void onRecordStarted();

    void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void onRecordStopped();

    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onSectionDecreased(long decDuration, long totalDuration, int sectionCount);

    void onRecordCompleted();
}
