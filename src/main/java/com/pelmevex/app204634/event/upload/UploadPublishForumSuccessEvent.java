/*
 * Reports a successful forum publish with a thread id, a republish index, a title, a forum id and
 * the list of uploaded image entries. The two-argument constructor sets only tid and the index.
 * Title, fid and the list come from setters, and the no-argument form leaves every field null or
 * 0.
 */
package com.pelmevex.app204634.event.upload;

import com.pelmevex.app204634.entity.forum.ForumPublishEntity;

import java.util.List;

/**
 *      发帖发图片成功
 */
public class UploadPublishForumSuccessEvent {

    private String tid;
    private int forumPublishAgainIndex;
    private String forumTitle;
    private String fid;
    /**
     * The getter and setter pass this list reference through unchanged, so the sender and all
     * receivers share one list object.
     */
    private List<ForumPublishEntity> uploadImageSuccessList;

    public UploadPublishForumSuccessEvent(String tid, int forumPublishAgainIndex) {
        this.tid = tid;
        this.forumPublishAgainIndex = forumPublishAgainIndex;
    }

    public UploadPublishForumSuccessEvent() {
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getForumPublishAgainIndex() {
        return forumPublishAgainIndex;
    }

    public void setForumPublishAgainIndex(int forumPublishAgainIndex) {
        this.forumPublishAgainIndex = forumPublishAgainIndex;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public List<ForumPublishEntity> getUploadImageSuccessList() {
        return uploadImageSuccessList;
    }

    public void setUploadImageSuccessList(List<ForumPublishEntity> uploadImageSuccessList) {
        this.uploadImageSuccessList = uploadImageSuccessList;
    }
}
