/*
 * Carries the fields of a forum thread detail response: counts, 0/1 flags, share text, ids,
 * redirect strings, a mini program block and task info. Every private field sits behind a plain
 * getter and setter with no checks, so unset ints read 0 and unset strings and objects read null.
 * The float frame fields near the end are public and also wrapped in accessors, while package_open
 * is reached only as a public field.
 */
package com.pelmevex.app204634.entity.forum;

import com.pelmevex.app204634.entity.WxParams;

/**
 * 论坛帖子详情响应值对象.
 */
public class Params {
    private int pingnum;
    /**
     * Separate from replies below; the class keeps no link between the two, so each must be set on
     * its own.
     */
    private int totalReplies;
    private int totalpages;
    //是否收藏1收藏0未收藏
    private int isfavor;
    /**
     * isping and is_can_del are plain ints returned as given; the class applies no 0/1 range, so
     * any int value passes through.
     */
    private int isping;
    private int is_can_del;
    private String sharelink;// 为分享内容的的链接
    /**
     * Like sharelink, shareimg and sharecontent stay null until set, and their getters do not
     * substitute empty strings.
     */
    private String shareimg;
    private String sharecontent;
    private String threadTitle;
    private int replies;
    /**
     * 是否匿名 0、否  1、是
     */
    private int is_anonymous;
    /*是否删除标识：0、正常1、已删除*/
    private int is_delete;
    /*栏目id*/
    private int fid;
    private int touid;
    /**
     * touid, tid and fid are ints set only through their setters, so any that are never filled
     * read 0.
     */
    private int tid;
    /**
     * Paired with package_status, though each is set independently and the class applies no range
     * to the status.
     */
    private int package_id;
    /**
     * 状态：0、无任务1、待审核 2、已通过 3、未通过
     */
    private int package_status;
    /**
     * direct and allow_edit_url are held as raw strings; nothing here parses them.
     */
    private String direct;
    private String allow_edit_url;
    /**
     * Null until set; the setter stores the given WxParams reference without copying it.
     */
    private WxParams WxMiniProgram;
    /**
     * Null when the response carries no task, so callers must check it before reading its fields.
     */
    private TaskReplyInfo task_reply_info;//任务信息
    private String author;

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getFid() {
        return fid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTid() {
        return tid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public int getTouid() {
        return touid;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getReplies() {
        return replies;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public int getPingnum() {
        return pingnum;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public WxParams getWxMiniProgram() {
        return WxMiniProgram;
    }

    /**
     * The parameter name differs from the field only by case, so the assignment names the field
     * explicitly through this.
     */
    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.WxMiniProgram = wxMiniProgram;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    //是否开启浮窗广告 1开启0不开启
    public int show_float_frame;
    //浮窗广告图标地址
    public String float_frame_icon;
    //浮窗广告图标内容跳转地址
    public String float_frame_direct;
    //是否开启随机包
    public int package_open;

    /**
     * Returns the same public field that other code may also write directly, so both paths share
     * one value.
     */
    public int getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(int show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
