/*
 * Carries a tag, an untyped payload and an int sort flag, each filled in through its own setter.
 */
package com.pelmevex.app204634.event.forum;

public class ForumListEvent {
    private String tag;
    private Object data;
    private int isSort;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setIsSort(int isSort) {
        this.isSort = isSort;
    }
}
