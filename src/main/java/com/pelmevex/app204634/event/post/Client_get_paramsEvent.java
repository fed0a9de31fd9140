/*
 * Carries a snapshot of thread parameters: numeric ids and flags, the title, share text, link and
 * image, a reply count and a delete flag. Two constructors fill the same fields and differ only in
 * whether totalPage is passed. The shorter one leaves totalPage at Java's default of 0. Every
 * field also has a setter, so a receiver can adjust any value after construction.
 */
package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;

/**
 * 获取参数事件
 */

public class Client_get_paramsEvent extends BaseJsEvent{

    private int fid;
    private int tid;
    private int authorid;
    private String threadTitle;
    private int isping;
    private int isfavor;
    private String sharelink;
    private String shareimg;
    private String sharecontent;
    /**
     * Only the twelve-argument constructor assigns this. An event built with the eleven-argument
     * one reports 0 from getTotalPage until setTotalPage is called.
     */
    private int totalPage;
    /**
     * This is a String, unlike the int counts beside it, so the sender's text is kept exactly as
     * passed and never parsed.
     */
    private String replynum;
    private int can_del;

    /**
     * This form takes eleven arguments, with can_del straight after replynum. The longer overload
     * puts totalPage between them, so an int in that position means different things in the two
     * forms.
     */
    public Client_get_paramsEvent(int fid, int tid, int authorid, String threadTitle, int isping, int isfavor, String sharelink, String shareimg, String sharecontent,String replynum,int can_del) {
        this.fid = fid;
        this.tid = tid;
        this.authorid = authorid;
        this.threadTitle = threadTitle;
        this.isping = isping;
        this.isfavor = isfavor;
        this.sharelink = sharelink;
        this.shareimg = shareimg;
        this.sharecontent = sharecontent;
        this.replynum = replynum;
        this.can_del = can_del;
    }

    /**
     * Example: passing replynum "5", then 3, then 1 stores totalPage 3 and can_del 1. The same
     * call without the 3 resolves to the shorter overload, giving can_del 1 and totalPage 0.
     */
    public Client_get_paramsEvent(int fid, int tid, int authorid, String threadTitle, int isping, int isfavor, String sharelink, String shareimg, String sharecontent,String replynum,int totalPage,int can_del) {
        this.fid = fid;
        this.tid = tid;
        this.authorid = authorid;
        this.threadTitle = threadTitle;
        this.isping = isping;
        this.isfavor = isfavor;
        this.sharelink = sharelink;
        this.shareimg = shareimg;
        this.sharecontent = sharecontent;
        this.replynum = replynum;
        this.totalPage = totalPage;
        this.can_del = can_del;
    }
    public int getTotalPage() {
        return totalPage;
    }
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }
    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getAuthorid() {
        return authorid;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public int getCan_del() {
        return can_del;
    }

    public void setCan_del(int can_del) {
        this.can_del = can_del;
    }
}
