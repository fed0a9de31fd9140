/*
 * A Serializable filter group made of a sortid, a sortname and a list of SortData items.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ForumPlateFilterEntity implements Serializable {
    /**
     * Serializing this object also serializes the list, so the SortData items must be serializable
     * too.
     */
    private List<SortData> data;
    private int sortid;
    private String sortname;

    public List<SortData> getData() {
        return data;
    }

    public void setData(List<SortData> data) {
        this.data = data;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }
}
