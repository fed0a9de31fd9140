/*
 * Records a vertical scroll offset and a page number for an int tid, plus a nullable Long id. It
 * mirrors DiscoverViewStateEntity but is keyed by tid instead of a url string.
 */
package com.miterix.dbhelper.model;

public class ForumViewStateEntity {
    private Long id;
    /**
     * Primitive int, so an unset tid reads as 0.
     */
    private int tid;
    private int scrollY;
    private int page;

    public ForumViewStateEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
