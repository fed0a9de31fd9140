/*
 * Collects the parameters of an Umeng publish event. These are content type and id, the talk,
 * forum and details choices, picture count, whether video is included with its type and length,
 * the user's id and level, and the submit date. Every field is a String and every setter returns
 * this, so one event can be built in a single chain. toString prints all twelve fields one per
 * line.
 */
package com.pelmevex.app204634.entity.umeng.event;

/**
 * 友盟 发布主题事件 对应的参数实体
 */
public class UmengPublishEventEntity {

    /**
     * 类型
     */
    private String UM_Key_Content_Type;

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    /**
     * Chaining example: new
     * UmengPublishEventEntity().setUM_Key_Content_Type(t).setUM_Key_Content_ID(id) fills two
     * fields in one statement.
     */
    public UmengPublishEventEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    /**
     * 内容ID
     */
    private String UM_Key_Content_ID;

    public String getUM_Key_Content_ID() {
        return UM_Key_Content_ID;
    }

    public UmengPublishEventEntity setUM_Key_Content_ID(String UM_Key_Content_ID) {
        this.UM_Key_Content_ID = UM_Key_Content_ID;
        return this;
    }

    /**
     * 点击圈子(moments)
     */
    private String UM_Key_Content_Talk;

    public String getUM_Key_Content_Talk() {
        return UM_Key_Content_Talk;
    }

    public UmengPublishEventEntity setUM_Key_Content_Talk(String UM_Key_Content_Talk) {
        this.UM_Key_Content_Talk = UM_Key_Content_Talk;
        return this;
    }

    /**
     * 点击详情（article）点击进入详情页面（普通帖子、视频、直播）
     */
    private String UM_Key_Content_Details;

    public String getUM_Key_Content_Details() {
        return UM_Key_Content_Details;
    }

    public UmengPublishEventEntity setUM_Key_Content_Details(String UM_Key_Content_Details) {
        this.UM_Key_Content_Details = UM_Key_Content_Details;
        return this;
    }

    /**
     * 点击帖子(forum)
     */
    private String UM_Key_Content_Forum;

    public String getUM_Key_Content_Forum() {
        return UM_Key_Content_Forum;
    }

    public UmengPublishEventEntity setUM_Key_Content_Forum(String UM_Key_Content_Forum) {
        this.UM_Key_Content_Forum = UM_Key_Content_Forum;
        return this;
    }

    /**
     * 图片数量
     */
    private String UM_Key_Content_Picnum;

    public String getUM_Key_Content_Picnum() {
        return UM_Key_Content_Picnum;
    }

    /**
     * Picture count is text, so three pictures must be passed as "3"; the content-detail event
     * keeps the same count as an int.
     */
    public UmengPublishEventEntity setUM_Key_Content_Picnum(String UM_Key_Content_Picnum) {
        this.UM_Key_Content_Picnum = UM_Key_Content_Picnum;
        return this;
    }

    /**
     * 是否包含视频
     */
    private String UM_Key_Content_Include_Video;

    public String getUM_Key_Content_Include_Video() {
        return UM_Key_Content_Include_Video;
    }

    /**
     * A yes or no value held as text; this class does not fix which strings stand for yes and no.
     */
    public UmengPublishEventEntity setUM_Key_Content_Include_Video(String UM_Key_Content_Include_Video) {
        this.UM_Key_Content_Include_Video = UM_Key_Content_Include_Video;
        return this;
    }

    /**
     * 视频类型
     */
    private String UM_Key_Video_Type;

    public String getUM_Key_Video_Type() {
        return UM_Key_Video_Type;
    }

    public UmengPublishEventEntity setUM_Key_Video_Type(String UM_Key_Video_Type) {
        this.UM_Key_Video_Type = UM_Key_Video_Type;
        return this;
    }

    /**
     * 视频时长
     */
    private String UM_Key_Content_Video_length;

    public String getUM_Key_Content_Video_length() {
        return UM_Key_Content_Video_length;
    }

    /**
     * Video length is text with no unit or format set here, so the caller decides how a duration
     * such as 15 seconds is written.
     */
    public UmengPublishEventEntity setUM_Key_Content_Video_length(String UM_Key_Content_Video_length) {
        this.UM_Key_Content_Video_length = UM_Key_Content_Video_length;
        return this;
    }

    /**
     * 用户ID
     */
    private String UM_Key_User_ID;

    public String getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    /**
     * User id is a String here but an int in UmengContentDetailEntity, so a numeric id must be
     * converted, e.g. 42 becomes "42".
     */
    public UmengPublishEventEntity setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    /**
     * 用户等级
     */
    private String UM_Key_User_Level;

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public UmengPublishEventEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    /**
     * 投稿时间
     */
    private String UM_Key_Submit_Date;

    public String getUM_Key_Submit_Date() {
        return UM_Key_Submit_Date;
    }

    /**
     * Submit date is plain text; no date format is enforced, so whatever formatting the caller
     * uses is what gets stored.
     */
    public UmengPublishEventEntity setUM_Key_Submit_Date(String UM_Key_Submit_Date) {
        this.UM_Key_Submit_Date = UM_Key_Submit_Date;
        return this;
    }

    /**
     * Unlike the content-detail event, every field appears here. The spellings also differ from
     * that event in case, Content_ID against Content_id and Content_Talk against Content_talk, so
     * names cannot be copied one to one.
     */
    @Override
    public String toString() {
        return "UmengPublishEventEntity{" +
                "UM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_ID=" + UM_Key_Content_ID +
                "\nUM_Key_Content_Talk=" + UM_Key_Content_Talk +
                "\nUM_Key_Content_Details=" + UM_Key_Content_Details +
                "\nUM_Key_Content_Forum=" + UM_Key_Content_Forum +
                "\nUM_Key_Content_Picnum=" + UM_Key_Content_Picnum +
                "\nUM_Key_Content_Include_Video=" + UM_Key_Content_Include_Video +
                "\nUM_Key_Video_Type=" + UM_Key_Video_Type +
                "\nUM_Key_Content_Video_length=" + UM_Key_Content_Video_length +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\nUM_Key_Submit_Date=" + UM_Key_Submit_Date +
                "\n" +
                '}';
    }
}
