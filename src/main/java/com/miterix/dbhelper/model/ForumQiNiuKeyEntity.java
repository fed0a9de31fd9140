/*
 * Holds one media item's url, width, height, position and an int type, tied to a nullable itemId
 * and carrying its own nullable id. Accessors read and write fields directly, with no checks on
 * sizes or positions.
 */
package com.miterix.dbhelper.model;

public class ForumQiNiuKeyEntity {
    private Long id;
    /**
     * Boxed Long, so an entry can exist with no itemId set.
     */
    private Long itemId;
    private int position;
    private int type;
    private String url;
    private int width;
    private int height;

    public ForumQiNiuKeyEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
