/*
 * Describes a successful reply: the reply image list, the reply text, a post id, an int flag, task
 * reply info and a thread id. Four constructors fill growing prefixes of these, from nothing, to
 * images, to images and text, up to images, text, flag and pid. No constructor sets
 * task_reply_info or threadId, so they only come from their setters. Any field left unset stays
 * null, or 0 for hasAffair.
 */
package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;
import com.pelmevex.app204634.entity.forum.ForumReplyEntity;
import com.pelmevex.app204634.entity.forum.TaskReplyInfo;

import java.util.List;

public class ForumReplySuccessEvent extends BaseJsEvent {

    /**
     * The field is package-private rather than private, so classes in the same package can read or
     * replace it directly as well as through the accessors.
     */
    List<ForumReplyEntity.ReplyImageEntity> replyImageList;
    private int hasAffair;
    private String pid;
    private String replyContent;
    private TaskReplyInfo task_reply_info;
    private String threadId;
    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }
    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList){
        this.replyImageList = replyImageList;
    }

    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList,String replyContent){
        this.replyImageList = replyImageList;
        this.replyContent = replyContent;
    }

    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList , String replyContent, int hasAffair, String pid){
        this.replyImageList = replyImageList;
        this.replyContent = replyContent;
        this.hasAffair = hasAffair;
        this.pid = pid;
    }

    /**
     * Leaves every field at its default, so callers must fill what they need through the setters.
     */
    public ForumReplySuccessEvent(){

    }

    public List<ForumReplyEntity.ReplyImageEntity> getReplyImageList() {
        return replyImageList;
    }

    public void setReplyImageList(List<ForumReplyEntity.ReplyImageEntity> replyImageList) {
        this.replyImageList = replyImageList;
    }

    public int getHasAffair() {
        return hasAffair;
    }

    public void setHasAffair(int hasAffair) {
        this.hasAffair = hasAffair;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
