/*
 * Carries the context a share or report action needs as one mutable object: link, share text,
 * thread and post ids, collect, blacklist, view and order flags, and forum-aggregation details.
 * Each constructor fills only the subset its caller supplies. Every other field keeps Java's
 * default (null, 0 or false) until a setter writes it. The report fields, the video fields and
 * both title fields have no constructor path at all. gettTitle is the only accessor that changes a
 * value on the way out, turning an empty title into an empty string.
 */
package com.pelmevex.app204634.entity.webview;

import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.miterix.utilslibrary.StringUtils;

public class LocalShareEntity {

    /**
     * Like the other report fields, it is written only through setReportType; no constructor sets
     * it, so it reads 0 until then.
     */
    private int reportType;

    public LocalShareEntity() {
    }

    /**
     * Fills only link and shareWord; tid stays null and every int stays 0, so code reading thread
     * data from this instance gets defaults.
     */
    public LocalShareEntity(String link, String shareWord) {
        this.link = link;
        this.shareWord = shareWord;
    }

    /**
     * Takes link before tid, the reverse of the tid-first constructors below. remarkName and
     * otherName are adjacent Strings, so passing them in swapped order still compiles.
     */
    public LocalShareEntity(String link, int from, String tid, boolean intoBlackList ,String remarkName, String otherName, String shareWord) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.shareWord = shareWord;
    }

    /**
     * Widest constructor: besides link and tid it records fid, pid, authorId, red-packet status,
     * collect state, edit URL and the viewMaster and orderDesc flags. Six int parameters carry
     * nothing to tell them apart, so the argument order must match the declaration exactly; for
     * example, fid comes before pid here.
     */
    public LocalShareEntity(String tid, String link, int from, int fid, int pid,int redPacketStatus, String allowEditUrl, int isCollect, int authorId, boolean viewMaster, boolean orderDesc, String shareWord) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.pid = pid;
        this.authorId = authorId;
        this.redPacketStatus = redPacketStatus;
        this.fid = fid;
        this.isCollect = isCollect;
        this.allowEditUrl = allowEditUrl;
        this.viewMaster = viewMaster;
        this.orderDesc = orderDesc;
        this.shareWord = shareWord;
    }

    /**
     * Narrower thread constructor without fid, authorId, the edit URL or the view flags. Its ints
     * run from, pid, redPacketStatus, isCollect, so pid is the fourth argument here but the fifth
     * in the constructor above.
     */
    public LocalShareEntity(String tid, String link, int from, int pid,int redPacketStatus, int isCollect, String shareWord) {
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.isCollect = isCollect;
        this.shareWord = shareWord;
    }

    /**
     * Sets the three forum-aggregation fields but not shareWord, which stays null; every other
     * constructor that takes arguments sets it.
     */
    public LocalShareEntity(String tid, String link, int from, int isCollect,boolean fromSourceByAllPlat,int childPlatIndex,InfoFlowForumExtEntity headForumInfo) {
        this.from = from;
        this.link = link;
        this.tid = tid;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }


    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportBelongType() {
        return reportBelongType;
    }

    public void setReportBelongType(int reportBelongType) {
        this.reportBelongType = reportBelongType;
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public void setIntoBlackList(boolean intoBlackList) {
        this.intoBlackList = intoBlackList;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public void setAllowEditUrl(String allowEditUrl) {
        this.allowEditUrl = allowEditUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public void setVideoAllow(int videoAllow) {
        this.videoAllow = videoAllow;
    }

    /**
     * Substitutes "" whenever StringUtils.isEmpty judges tTitle empty, and otherwise returns it
     * unchanged. The stored field is never rewritten, so after settTitle(null) the field still
     * holds null.
     */
    public String gettTitle() {
        if (StringUtils.isEmpty(tTitle)){
            return "";
        }
        return tTitle;
    }

    /**
     * Writes tTitle, not the separate settTitle field declared further down; setSettTitle is the
     * method for that one.
     */
    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    /**
     * Each of these fields is written only by constructors or setters, and no field is derived
     * from another.
     */
    private String shareWord;
    private String tid;
    private int redPacketStatus;
    private int pid;
    private String link;
    private int from;
    private int fid;
    private int isCollect;
    private String remarkName;
    private String otherName;
    private int authorId;
    private int reportUid;
    private int reportBelongId;
    private int reportBelongType;
    private boolean intoBlackList;
    private boolean viewMaster;
    private boolean orderDesc;
    private String allowEditUrl;
    private String videoUrl;
    private int videoAllow;
    private String tTitle;
    //分区聚合页相关的
    private boolean fromSourceByAllPlat;
    /**
     * Holds whatever index the caller passes; there is no range check, so a negative or
     * out-of-range index reaches readers unchanged.
     */
    private int childPlatIndex;
    private InfoFlowForumExtEntity headForumInfo;

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public void setHeadForumInfo(InfoFlowForumExtEntity headForumInfo) {
        this.headForumInfo = headForumInfo;
    }

    /**
     * Independent of tTitle despite the similar name: getSettTitle returns it as stored, with no
     * empty-string substitution.
     */
    private String settTitle;

    public String getSettTitle() {
        return settTitle;
    }

    public void setSettTitle(String settTitle) {
        this.settTitle = settTitle;
    }
}
