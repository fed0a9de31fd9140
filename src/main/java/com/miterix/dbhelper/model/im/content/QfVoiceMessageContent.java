/*
 * Fastjson target for type 3 voice content, filled by QfMessage.getContentObject. It adds a local
 * path and a listened flag to the remote fields, so a caller can track download and playback per
 * message.
 */
package com.miterix.dbhelper.model.im.content;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * {"length":10,"size":1000,"url":"voiceUrl","download_status":0}
 * download_status 2:已下载
 */
public class QfVoiceMessageContent {
    private int length;
    private long size;
    private String url;
    /**
     * Any int is accepted; only the value 2 is given a meaning, in the comment above.
     */
    private int download_status;
    private String local_path;
    /**
     * Fastjson reads and writes this field under the key is_listened, so content JSON must use
     * that key rather than "listened".
     */
    @JSONField(name = "is_listened")
    private boolean listened;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public boolean getListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }
}
