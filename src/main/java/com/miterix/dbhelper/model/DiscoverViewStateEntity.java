/*
 * Records a view position for a page identified by its url string: a vertical scroll offset and a
 * page number, plus a nullable Long id. It has no logic; callers decide when to save and read
 * these values.
 */
package com.miterix.dbhelper.model;

public class DiscoverViewStateEntity {
    /**
     * Null until assigned; the no-arg constructor leaves every field at its default.
     */
    private Long id;
    private String url;
    /**
     * Both scrollY and page default to 0 when never set.
     */
    private int scrollY;
    private int page;

    public DiscoverViewStateEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
