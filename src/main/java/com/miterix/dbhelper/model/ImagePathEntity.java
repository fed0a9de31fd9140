/*
 * Holds one image path string linked to a nullable Long paiPublish value, with a nullable Long id.
 */
package com.miterix.dbhelper.model;

public class ImagePathEntity {
    private Long id;
    /**
     * Boxed Long, so the link may be null when never set.
     */
    private Long paiPublish;
    private String path;

    public ImagePathEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
