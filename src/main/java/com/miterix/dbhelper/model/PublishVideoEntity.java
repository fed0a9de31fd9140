/*
 * Pairs a video url with a nullable Long id; Pai_PublishEntity loads instances of this type by its
 * video key and reads getId() to set that key.
 */
package com.miterix.dbhelper.model;

public class PublishVideoEntity {
    private Long id;
    private String url;

    public PublishVideoEntity() {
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
}
