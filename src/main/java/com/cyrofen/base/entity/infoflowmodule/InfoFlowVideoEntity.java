/*
 * Groups a list of video items under a title, together with an int item_per_row.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowVideoEntity {
    /**
     * No range check is made: 0 or negative values are stored as given, so any division by this
     * value must guard against 0.
     */
    private int item_per_row;
    /**
     * Each element is a ContentPayVideoInfo, and the getter returns this list itself.
     */
    private List<ContentPayVideoInfo> items;
    private String title;

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
