/*
 * Sets tag, info_Id and jsCallbackName once in the constructor. There are no setters, so the
 * values stay fixed for the object's life and are read back through the getters.
 */
package com.pelmevex.app204634.event.classify;

public class ClassifyViewInfoEvent {
    private String tag;
    private int info_Id;
    private String jsCallbackName;


    public ClassifyViewInfoEvent(String tag, int info_Id, String jsCallbackName) {
        this.tag = tag;
        this.info_Id = info_Id;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public int getInfo_Id() {
        return info_Id;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
