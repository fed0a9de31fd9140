// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLRecordSetting
// (closed SDK, no Maven artifact): where and how long to record; the values are kept and read back.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private String mVideoFilepath;
    private boolean mRecordSpeedVariable;

    /**
     * In this stub the duration and cache directory are dropped, while the SDK's setting keeps
     * them for the recorder.
     */
    public PLRecordSetting setMaxRecordDuration(long durationMs) {
        return this;
    }

    public PLRecordSetting setVideoCacheDir(String dir) {
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        mVideoFilepath = path;
        return this;
    }

    public String getVideoFilepath() {
        return mVideoFilepath;
    }

    public PLRecordSetting setRecordSpeedVariable(boolean variable) {
        mRecordSpeedVariable = variable;
        return this;
    }

    public boolean IsRecordSpeedVariable() {
        return mRecordSpeedVariable;
    }
}
