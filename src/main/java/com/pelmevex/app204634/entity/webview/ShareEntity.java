/*
 * Serializable carrier for one share's content: title, link, body text, image, thread and post
 * ids, share type, direction, an optional web-view URL, share text and WxParams. The five
 * constructors fill different subsets of these, and every field they skip stays null or 0 until a
 * setter writes it. userName, userAvatar and isUser can be set only through setters. Fields sit
 * between the accessors and none is derived from another. toString prints only a subset of the
 * fields.
 */
package com.pelmevex.app204634.entity.webview;

import com.pelmevex.app204634.entity.WxParams;

import java.io.Serializable;

public class ShareEntity implements Serializable{


    /**
     * Leaves pid and redPacketStatus at 0 and webviewUrl, shareWord and wxParams null; from comes
     * before shareType in the argument list.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType,  String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.from = from;
        this.direct = direct;


    }
    /**
     * Adds pid and redPacketStatus between from and shareType, giving four adjacent int
     * parameters. For example, passing 3, 12, 1, 2 in those positions yields from=3, pid=12,
     * redPacketStatus=1, shareType=2.
     */
    public ShareEntity(String tid,String title,String link,String content,String imageUrl,int from,int pid,int redPacketStatus,int shareType,String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;

    }
    /**
     * Extends the previous constructor with webviewUrl and shareWord at the end; wxParams stays
     * null.
     */
    public ShareEntity(String tid,String title,String link,String content,String imageUrl,int from,int pid,int redPacketStatus,int shareType,String direct,String webviewUrl,String shareWord) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;

    }


    /**
     * Same as the constructor above, with wxParams added as the final argument.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int pid, int redPacketStatus, int shareType, String direct, String webviewUrl, String shareWord, WxParams wxParams) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;
        this.wxParams = wxParams;

    }

    /**
     * Has no pid or redPacketStatus, so both stay 0. It takes wxParams before shareWord, the
     * opposite order from the constructor above.
     */
    public  ShareEntity(String tid,String title,String link,String content,String imageUrl,int from,int shareType,String direct,String webviewUrl,WxParams wxParams,String shareWord){
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.from = from;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.wxParams = wxParams;
        this.shareWord = shareWord;

    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    /**
     * Leaves every field at its default; callers fill the instance through setters.
     */
    public ShareEntity(){

    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTid() {
        return tid;
    }
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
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

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private String webviewUrl;
    private String direct;
    private String tid;
    private int pid;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;
    private String userAvatar;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }
    private String shareWord;
    private int redPacketStatus;
    private int shareType;

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    private int isUser;
    private  WxParams wxParams;

    /**
     * Fixed so that serialized instances stay readable after compatible class changes; changing it
     * makes Java reject previously serialized data with InvalidClassException.
     */
    private static final long serialVersionUID = -7987985944699258377L;

    @Override
    public String toString() {
        // Lists tid through direct but leaves out shareWord, userName, userAvatar, isUser and
        // wxParams. direct is printed without the quotes the other strings get, so a null direct
        // shows as null while a null title shows as 'null'.
        return "ShareEntity{" + "tid='" + tid + '\'' + ", title='" + title + '\'' + ", link='" + link + '\'' + ", content='" + content + '\'' + ", imageUrl='" + imageUrl + '\'' + ", from=" + from + ", webviewUrl='" + webviewUrl + '\'' + ", pid=" + pid + ", redPacketStatus=" + redPacketStatus + ", shareType=" + shareType + ", direct=" + direct + '}';
    }
}
