/*
 * Collects the parameters of an Umeng content-detail event. These are content id and type, user id
 * and level, page, category, talk, forum and details choices, picture count, video watch length
 * and hold duration. Most setters return this, so one event can be filled in a single chain.
 * toString prints the values one per line.
 */
package com.pelmevex.app204634.entity.umeng.event;

/**
 * 友盟 内容详情事件 对应的参数实体
 */
public class UmengContentDetailEntity {
    /*
    内容ID
    */
    private String UM_Key_Content_id;

    public long getUM_Key_Hold_Duration() {
        return UM_Key_Hold_Duration;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot sit inside a chain and must be
     * called as a separate statement.
     */
    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }

    /*
    停留时长
    */
    private long UM_Key_Hold_Duration;

    /**
     * Returning this lets calls chain, e.g. new
     * UmengContentDetailEntity().setUM_Key_Content_id("12").setUM_Key_User_ID(5).
     */
    public UmengContentDetailEntity setUM_Key_Content_id(String content_id) {
        UM_Key_Content_id = content_id;
        return this;
    }

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    /*
    用户ID
    */
    private int UM_Key_User_ID;

    /**
     * User id is an int here and is 0 when unset, while UmengPublishEventEntity keeps its user id
     * as a String.
     */
    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public UmengContentDetailEntity setUM_Key_User_ID(int user_ID) {
        UM_Key_User_ID = user_ID;
        return this;
    }

    /*
    类型
    */
    private String UM_Key_Content_Type;

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public UmengContentDetailEntity setUM_Key_Content_Type(String content_Type) {
        UM_Key_Content_Type = content_Type;
        return this;
    }

    /*
    点击圈子(moments)
    */
    private String UM_Key_Content_talk;

    public String getUM_Key_Content_talk() {
        return UM_Key_Content_talk;
    }

    public UmengContentDetailEntity setUM_Key_Content_talk(String content_talk) {
        UM_Key_Content_talk = content_talk;
        return this;
    }

    /*
    点击帖子(forum)
    */
    private String UM_Key_Content_forum;

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public UmengContentDetailEntity setUM_Key_Content_forum(String content_forum) {
        UM_Key_Content_forum = content_forum;
        return this;
    }

    /*
    点击详情（article）点击进入详情页面（普通帖子、视频、直播）

    */
    private String UM_Key_Content_details;

    public String getUM_Key_Content_details() {
        return UM_Key_Content_details;
    }

    public UmengContentDetailEntity setUM_Key_Content_details(String content_details) {
        UM_Key_Content_details = content_details;
        return this;
    }

    /*
    图片数量
    */
    private int UM_Key_Content_picnum;

    /**
     * Picture count as an int starting at 0; the publish event stores the same count as text.
     */
    public int getUM_Key_Content_picnum() {
        return UM_Key_Content_picnum;
    }

    public UmengContentDetailEntity setUM_Key_Content_picnum(int content_picnum) {
        UM_Key_Content_picnum = content_picnum;
        return this;
    }

    /*
    视频观看时长
    */
    private long UM_Key_Content_Video_Watch_Length;

    /**
     * Watch length is a long with no unit fixed in this class; it is 0 until set.
     */
    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    public UmengContentDetailEntity setUM_Key_Content_Video_Watch_Length(long content_Video_Watch_Length) {
        UM_Key_Content_Video_Watch_Length = content_Video_Watch_Length;
        return this;
    }

    /*
    用户所在页面
    */
    private String UM_Key_Content_Page;

    public String getUM_Key_Content_Page() {
        return UM_Key_Content_Page;
    }

    public UmengContentDetailEntity setUM_Key_Content_Page(String content_Page) {
        UM_Key_Content_Page = content_Page;
        return this;
    }

    /*
    内容所在栏目
    */
    private String UM_Key_Content_category;

    public String getUM_Key_Content_category() {
        return UM_Key_Content_category;
    }

    public UmengContentDetailEntity setUM_Key_Content_category(String content_category) {
        UM_Key_Content_category = content_category;
        return this;
    }

    /*
    用户等级
    */
    private String UM_Key_User_Level;

    /**
     * User level is text here although the user id is numeric.
     */
    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public UmengContentDetailEntity setUM_Key_User_Level(String user_Level) {
        UM_Key_User_Level = user_Level;
        return this;
    }

    /**
     * Fixed text values for the content kinds; no setter checks that a value comes from this set.
     */
    public static final String TYPE_PAI = "圈子";
    public static final String TYPE_FORUM = "帖子";
    public static final String TYPE_VIDEO = "小视频";


    /**
     * Prints each field on its own line except UM_Key_Hold_Duration, which never appears in the
     * output.
     */
    @Override
    public String toString() {
        return "UmengContentDetailEntity{" +
                "UM_Key_Content_id=" + UM_Key_Content_id +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_talk=" + UM_Key_Content_talk +
                "\nUM_Key_Content_forum=" + UM_Key_Content_forum +
                "\nUM_Key_Content_details=" + UM_Key_Content_details +
                "\nUM_Key_Content_picnum=" + UM_Key_Content_picnum +
                "\nUM_Key_Content_Video_Watch_Length=" + UM_Key_Content_Video_Watch_Length +
                "\nUM_Key_Content_Page=" + UM_Key_Content_Page +
                "\nUM_Key_Content_category=" + UM_Key_Content_category +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\n" +
                '}';
    }
}
