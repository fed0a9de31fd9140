/*
 * Plain data holder for one image record: url, key and typeId strings, pixel width and height, a
 * sort value, an int id and a long cid. Each field has a matching getter and setter that stores
 * the value as given, with no validation or derived values.
 */
package com.miterix.dbhelper.model;

public class ClassifyPhotoEntity {
    private long cid;
    private int height;
    /**
     * Unlike cid, which is a long, id is an int, so values above Integer.MAX_VALUE cannot be held
     * here.
     */
    private int id;
    private String key;
    private int sort;
    private String typeId;
    private String url;
    private int width;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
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
}
