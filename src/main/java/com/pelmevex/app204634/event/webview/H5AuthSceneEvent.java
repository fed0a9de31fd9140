/*
 * Built once from a list and a tag. getList returns the same list object it was given, so any
 * change made to that list is seen by every holder.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.entity.InitIndexEntity;

import java.util.List;

/**
 * The permission scenes a web page declared, for the page with this tag.
 */
public class H5AuthSceneEvent {
    private List<InitIndexEntity.H5Auth> list;
    private String tag;

    public H5AuthSceneEvent(List<InitIndexEntity.H5Auth> list, String tag) {
        this.list = list;
        this.tag = tag;
    }

    public List<InitIndexEntity.H5Auth> getList() {
        return list;
    }

    public String getTag() {
        return tag;
    }
}
