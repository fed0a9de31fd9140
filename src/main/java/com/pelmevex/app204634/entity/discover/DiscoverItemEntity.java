/*
 * Groups a titled, typed discover section with its list of DiscoverDetailEntity entries, held in
 * val.
 */
package com.pelmevex.app204634.entity.discover;

import java.util.List;

public class DiscoverItemEntity {
    private String title;
    private int type;
    /**
     * The getter returns the stored reference, which is null until set.
     */
    private List<DiscoverDetailEntity> val;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DiscoverDetailEntity> getVal() {
        return val;
    }

    public void setVal(List<DiscoverDetailEntity> val) {
        this.val = val;
    }
}
