/*
 * Carries a privacy-settings result: a top-level status code and message, plus one nested Data
 * object. Data holds mostly integer flags for lists, chat, video download, enterprise options and
 * account deletion, with a few strings. The public int constants name values for some of those
 * flags. No code here checks a stored value against them, so any int can be held and callers
 * compare getter results to the constants themselves. Data is reached through getData and setData
 * and stays null until set, so reading any flag needs a null check on the outer object first.
 */
package com.pelmevex.app204634.entity.my;

public class PrivateStatusEntity {

    private int ret; // 0 成功, 1 未登录
    private String text;

    /**
     * Time-range codes 0 to 3 held as plain ints, so a new range needs a number not yet used here,
     * and nothing stops an out-of-range int from being stored.
     */
    public final static int
            TIME_TIEM_ALL = 0,
            TIME_HALF_YEAR = 1,
            TIME_ONE_MONTH = 2,
            TIME_TEN_DAY = 3;

    /**
     * Three type codes 0 to 2; no method in this class reads them.
     */
    public final static int
            TYPE_USER = 0, TYPE_TIME = 1, TYPE_VIDEO = 2;

    /**
     * These match the 0 and 1 spelled out on Data.video_download, so getVideo_download() ==
     * VIDEO_DOWNLOAD_ALLOW is the check for an allowed download; an unset field reads 0, which
     * equals VIDEO_DOWNLOAD_FORBID.
     */
    public final static int
            VIDEO_DOWNLOAD_FORBID = 0, VIDEO_DOWNLOAD_ALLOW = 1;

    /**
     * 可以给我生活动、我加入的活动、我关注的动态等进行可见度设置：
     * 【0：所有会员都可见，1：登录用户可见，2：互相关注的可见，3：只有我关注的可见，4：仅自己可见】
     */
    public final static int
            VIEW_ALL = 0,
            VIEW_LOGIN = 1,
            VIEW_FOLLOW_FANS = 2,
            VIEW_FOLLOW = 3,
            VIEW_SELF = 4;

    /**
     * 仅自己可见 会全部不可见 只有允许其他人查看的才部分可见
     */
    public final static int
            FRIEND_OPEN = 0, FRIEND_ONLY = 1, FRIEND_PRIVATE = 2;

    /**
     * 可以给他人设置：【0：所有人都可以私聊，1：互相关注的可以私聊， 2：我关注的可以私聊，9：所有人不接受私聊，3：指定可以私聊的会员】
     */
    public final static int
            CHAT_ACCEPT_ALL = 0,
            CHAT_FOLLOW_FANS = 1,
            CHAT_FOLLOW = 2,
            CHAT_ACCEPT_NONE = 9;

    /**
     * An int field defaults to 0, so an entity whose ret was never set reads the same as the
     * success code given in the field comment.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Null until setText is called.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns null when setData was never called; dereferencing it then throws
     * NullPointerException.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private Data data;

    /**
     * Every int flag here defaults to 0 when not set, and for several of them 0 is a meaningful
     * choice, such as forbidding download, so a missing value cannot be told apart from an
     * explicit 0.
     */
    public static class Data {
        /**
         * privacy_status : 0
         * user_list_who : 0
         * user_list_how_long : 1
         * chat_privacy_status : 0
         * video_download : 0
         */

        private int is_enterprise;//是否是企业用户 1是 0 否
        private int privacy_status;
        private int user_list_who;
        private int user_list_how_long;
        private int join_status_me; //企业用户专用: 【0：屏蔽，1：仅自己屏蔽的家庭可见   2：仅自己屏蔽的家庭不可见】
        private int show_meet_vip_direct; //企业用户专用: 入会领取VIP【0：需要管理员通过 1：不需要管理员通过】
        private int admin_need_vip; //企业用户专用: 管理员需要开通VIP认证【0：不需要  1：需要】
        /**
         * With the int default of 0, both deletion options read as not allowed until a caller sets
         * them to 1.
         */
        private int delete_user_mobile; //积分规则：是否可以开启手机号注销账号1=允许，0=不允许
        private int delete_user_custom; //积分规则：是否可以开启自定义注销1=允许，0=不允许
        /**
         * Held as given and null until set, so check it before use even when delete_user_custom is
         * 1.
         */
        private String delete_user_url; //积分规则：自定义注销账号的链接
        private int chat_privacy_status;
        private int video_download; //【0 禁止下载， 1 允许下载】

        public void setDelete_user_mobile(int delete_user_mobile) {
            this.delete_user_mobile = delete_user_mobile;
        }

        public int getDelete_user_mobile() {
            return delete_user_mobile;
        }

        public void setDelete_user_custom(int delete_user_custom) {
            this.delete_user_custom = delete_user_custom;
        }

        public int getDelete_user_custom() {
            return delete_user_custom;
        }

        public void setDelete_user_url(String delete_user_url) {
            this.delete_user_url = delete_user_url;
        }

        public String getDelete_user_url() {
            return delete_user_url;
        }

        public int getAdmin_need_vip() {
            return admin_need_vip;
        }

        public void setAdmin_need_vip(int admin_need_vip) {
            this.admin_need_vip = admin_need_vip;
        }

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public void setShow_meet_vip_direct(int show_meet_vip_direct) {
            this.show_meet_vip_direct = show_meet_vip_direct;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public int getUser_list_who() {
            return user_list_who;
        }

        public void setUser_list_who(int user_list_who) {
            this.user_list_who = user_list_who;
        }

        public int getUser_list_how_long() {
            return user_list_how_long;
        }

        public void setUser_list_how_long(int user_list_how_long) {
            this.user_list_how_long = user_list_how_long;
        }

        public int getChat_privacy_status() {
            return chat_privacy_status;
        }

        public void setChat_privacy_status(int chat_privacy_status) {
            this.chat_privacy_status = chat_privacy_status;
        }

        public int getVideo_download() {
            return video_download;
        }

        public void setVideo_download(int video_download) {
            this.video_download = video_download;
        }

        /**
         * Both agreement strings are null until set; they are declared after the methods that use
         * them, which Java allows for fields.
         */
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
