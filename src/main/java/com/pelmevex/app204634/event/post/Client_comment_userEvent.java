/*
 * Bundles four string values about a comment target. The single constructor sets all four
 * together, and each can be replaced afterwards through its own setter. None is checked, so any of
 * them may be null or empty.
 */
package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;

/**
 * 评论用户事件
 */

public class Client_comment_userEvent extends BaseJsEvent{

    private String pid;
    private String r_authorid;
    private String r_author;
    private String r_replyname;

    public String getR_replyname() {
        return r_replyname;
    }

    public void setR_replyname(String r_replyname) {
        this.r_replyname = r_replyname;
    }

    /**
     * Argument order is pid, author id, author, then reply name. All four are strings, so swapping
     * two of them still compiles without any error.
     */
    public Client_comment_userEvent(String pid,String r_authorid,String r_author,String r_replyname){
        this.pid = pid;
        this.r_authorid = r_authorid;
        this.r_author = r_author;
        this.r_replyname = r_replyname;
    }
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getR_authorid() {
        return r_authorid;
    }

    public void setR_authorid(String r_authorid) {
        this.r_authorid = r_authorid;
    }

    public String getR_author() {
        return r_author;
    }

    public void setR_author(String r_author) {
        this.r_author = r_author;
    }
}
