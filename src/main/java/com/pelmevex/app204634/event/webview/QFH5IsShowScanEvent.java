/*
 * Pairs an integer isShowScan value with a tag, both set only by the constructor.
 */
package com.pelmevex.app204634.event.webview;

public class QFH5IsShowScanEvent {
    private int isShowScan;
    private String tag;
    /**
     * isShowScan comes first, then the tag.
     */
    public QFH5IsShowScanEvent(int isShowScan,String tag){
        this.isShowScan = isShowScan;
        this.tag = tag;
    }

    public int getIsShowScan() {
        return isShowScan;
    }

    public String getTag() {
        return tag;
    }
}
