/*
 * Links a local image path to a forumPublishId, with its own nullable Long id. Rows of this type
 * are what Forum_PublishEntity.getImagePathList loads for a given Forum_PublishEntity id.
 */
package com.miterix.dbhelper.model;

public class ForumImagePathEntity {
    private Long id;
    /**
     * A boxed Long, so the link can be null when no owner id has been set.
     */
    private Long forumPublishId;
    private String localImagePath;

    public ForumImagePathEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getForumPublishId() {
        return forumPublishId;
    }

    public void setForumPublishId(Long forumPublishId) {
        this.forumPublishId = forumPublishId;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }
}
