/*
 * Holds a large set of settings values as a mutable bean. Each value sits in a private field with
 * a matching getter, and all but two fields also have a setter. Nested static classes carry the
 * structured parts: the three-int ForbidVideoBean, the WhiteDomain lists with their Confirm
 * entries, H5Auth domain/scene pairs and per-domain IP lists. Most accessors store and return
 * values unchanged. Three String getters and getSearch_mode substitute a default instead. No
 * method validates input, needs a particular order of calls, or synchronizes access.
 */
package com.pelmevex.app204634.entity;

import com.miterix.utilslibrary.StringUtils;

import java.util.List;

/**
 * Fields are declared in several groups between the accessors, and their order has no effect on
 * behaviour. Every field is private, so other classes in this document have to go through the
 * accessors.
 */
public class InitIndexEntity {
    /**
     * Int fields like this one read 0 until set, so a missing value and an explicit 0 look the
     * same to callers. The class gives no meaning to any particular int value.
     */
    private int use_x5_core;
    private int package_share_status;
    private String guide_reply_tip;
    /**
     * Stored exactly as given. getSearch_mode, not this field, decides what callers see, and it
     * maps 0 to 1.
     */
    private int search_mode;
    private int setting_mode;
    private String admin_easemob_account;
    private String default_feedback_direct;
    private String umeng_login_num;
    private int publish_mode;
    /**
     * Kept as text rather than a number. The getter parses it only to check that it is above zero,
     * and otherwise hands back the stored text unchanged.
     */
    private String forum_compress_rate;
    private String side_compress_rate;
    /**
     * Null until set. getForbid_video returns it as is, so callers must handle null before reading
     * its three ints.
     */
    private ForbidVideoBean forbid_video;
    private int tag_limit;
    private int title_must;
    private int create_side_need_tag;
    private String bbs_post_tip;
    private int default_fid;
    private String default_fname;
    private int bbs_upload_num;
    private String wallet_notice_url;
    private String search_url;
    private int information_is_show_call;
    private int classify_top_switch;
    private int report_author_switch;
    private int chat_group_create;
    /**
     * Stored and returned by reference. Nothing copies the list, so a caller that changes the list
     * from getAllow_domain changes this entity's state too.
     */
    private List<String> allow_domain;
    private int open_happy_dns;
    /**
     * Each element pairs one domain with its own list of IP strings. open_happy_dns is a separate
     * int, and nothing here checks the two against each other.
     */
    private List<HappyDnsIpBean> happy_dns_ip;

    public void setPackage_share_status(int package_share_status) {
        this.package_share_status = package_share_status;
    }

    public int getPackage_share_status() {
        return package_share_status;
    }

    public void setGuide_reply_tip(String guide_reply_tip) {
        this.guide_reply_tip = guide_reply_tip;
    }

    public String getGuide_reply_tip() {
        return guide_reply_tip;
    }

    public int getPublish_mode() {
        return publish_mode;
    }

    public void setPublish_mode(int publish_mode) {
        this.publish_mode = publish_mode;
    }

    public void setAdmin_easemob_account(String admin_easemob_account) {
        this.admin_easemob_account = admin_easemob_account;
    }

    public String getAdmin_easemob_account() {
        return admin_easemob_account;
    }

    public void setDefault_feedback_direct(String default_feedback_direct) {
        this.default_feedback_direct = default_feedback_direct;
    }

    public String getDefault_feedback_direct() {
        return default_feedback_direct;
    }

    public void setSetting_mode(int setting_mode) {
        this.setting_mode = setting_mode;
    }

    public int getSetting_mode() {
        return setting_mode;
    }

    public void setUmeng_login_num(String umeng_login_num) {
        this.umeng_login_num = umeng_login_num;
    }

    public String getUmeng_login_num() {
        return umeng_login_num;
    }

    public String getWallet_notice_url() {
        return wallet_notice_url;
    }

    public void setWallet_notice_url(String wallet_notice_url) {
        this.wallet_notice_url = wallet_notice_url;
    }

    public String getBbs_post_tip() {
        return bbs_post_tip;
    }

    public void setBbs_post_tip(String bbs_post_tip) {
        this.bbs_post_tip = bbs_post_tip;
    }

    public int getDefault_fid() {
        return default_fid;
    }

    public void setDefault_fid(int default_fid) {
        this.default_fid = default_fid;
    }

    public String getDefault_fname() {
        return default_fname;
    }

    public void setDefault_fname(String default_fname) {
        this.default_fname = default_fname;
    }

    public String getSearch_url() {
        return search_url;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }


    /**
     * Returns the stored text when it parses to a float above zero and "0.8" otherwise. For
     * example "0.6" gives "0.6" and "2" gives "2", since there is no upper bound. "0", "-1",
     * "abc", "" and null all give "0.8".
     */
    public String getForum_compress_rate() {
        // defaultRate is what every rejected case returns, whether the text is non-positive,
        // unparsable or null.
        String defaultRate = "0.8";
        try {
            // Float.parseFloat ignores surrounding whitespace, so " 0.5" passes and is returned
            // with its spaces. "NaN" fails the comparison and falls to the default, while
            // "Infinity" passes and is returned.
            if (Float.parseFloat(forum_compress_rate) > 0) {
                return forum_compress_rate;
            } else {
                return defaultRate;
            }
        } catch (Exception e) {
            return defaultRate;
        }
    }

    public void setForum_compress_rate(String forum_compress_rate) {
        this.forum_compress_rate = forum_compress_rate;
    }

    /**
     * Same rule as getForum_compress_rate, applied to side_compress_rate. For example "0.3" gives
     * "0.3", while null, "", "0" or "-0.5" give "0.8". The two fields never fall back to each
     * other's value.
     */
    public String getSide_compress_rate() {
        String defaultRate = "0.8";
        try {
            if (Float.parseFloat(side_compress_rate) > 0) {
                return side_compress_rate;
            } else {
                return defaultRate;
            }
        } catch (Exception e) {
            return defaultRate;
        }
    }

    public void setSide_compress_rate(String side_compress_rate) {
        this.side_compress_rate = side_compress_rate;
    }

    public int getBbs_upload_num() {
        return bbs_upload_num;
    }

    public void setBbs_upload_num(int bbs_upload_num) {
        this.bbs_upload_num = bbs_upload_num;
    }


    public ForbidVideoBean getForbid_video() {
        return forbid_video;
    }

    public void setForbid_video(ForbidVideoBean forbid_video) {
        this.forbid_video = forbid_video;
    }

    public int getTag_limit() {
        return tag_limit;
    }

    public void setTag_limit(int tag_limit) {
        this.tag_limit = tag_limit;
    }

    public int getTitle_must() {
        return title_must;
    }

    public void setTitle_must(int title_must) {
        this.title_must = title_must;
    }

    public int getCreate_side_need_tag() {
        return create_side_need_tag;
    }

    public void setCreate_side_need_tag(int create_side_need_tag) {
        this.create_side_need_tag = create_side_need_tag;
    }

    public int getInformation_is_show_call() {
        return information_is_show_call;
    }

    public void setInformation_is_show_call(int information_is_show_call) {
        this.information_is_show_call = information_is_show_call;
    }

    /**
     * Only a getter exists for classify_top_switch. Nothing in this class assigns the field, so it
     * reads 0 unless it is filled by some means other than a setter.
     */
    public int getClassify_top_switch() {
        return classify_top_switch;
    }

    /**
     * Like classify_top_switch, this field has a getter but no setter.
     */
    public int getReport_author_switch() {
        return report_author_switch;
    }

    public int getChat_group_create() {
        return chat_group_create;
    }

    public void setChat_group_create(int chat_group_create) {
        this.chat_group_create = chat_group_create;
    }

    /**
     * 是否开启服务端开关
     */
    private int open_site;
    private String close_site_tip;

    private int open_phone_reg;

    private int open_national;
    private String default_national_country;
    private String default_national_prefix;
    private String retrieve_password_tip;
    private int admin_uid;
    private String admin_username;
    private String admin_icon;
    private int self_select;
    private int default_fid_issort;
    private String default_fid_type;

    private int open_radar;
    private int is_open_rename;
    private String rename_card_url;

    public List<String> getAllow_domain() {
        return allow_domain;
    }

    public void setAllow_domain(List<String> allow_domain) {
        this.allow_domain = allow_domain;
    }

    /**
     * Elements are QfAdEntity objects, which this class only stores. The list is null until
     * setShare_layer_top_ad is called.
     */
    private List<QfAdEntity> share_layer_top_ad;
    /**
     * 银币名称
     */
    private String gold_name;
    private int in_review;
    private String gold_url;
    private String share_word;

    /**
     * 开启启动广告再次显示开关
     */
    private int start_ad_show_again;

    /**
     * 启动广告再次显示间隔时间
     */
    private int start_ad_show_again_time;

    private int open_reward;
    private int open_pay;
    private String red_package_rank_url;

    private int open_buy_gold;
    private String img_referer;
    /**
     * Another list held by reference. getHijack_hosts returns this same object, not a copy.
     */
    private List<String> hijack_hosts;
    private String share_host;
    private int follow_feed_recommend;

    /**
     * 图片上传压缩大小
     */
    private float img_compress_max_filesize = 10;
    private String today_hot_account;
    /**
     * Null until setWhite_domain runs. Its two inner lists are likewise null until their own
     * setters run.
     */
    private WhiteDomain white_domain;

    public int getUse_x5_core() {
        return use_x5_core;
    }

    public void setUse_x5_core(int use_x5_core) {
        this.use_x5_core = use_x5_core;
    }

    /**
     * Three independent ints, each reading 0 until set. Nothing here combines or checks them.
     */
    public static class ForbidVideoBean {
        private int bbs;
        private int side;
        private int friend;
        public int getBbs() {
            return bbs;
        }

        public void setBbs(int bbs) {
            this.bbs = bbs;
        }

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }
    }

    public int getOpen_site() {
        return open_site;
    }

    public void setOpen_site(int open_site) {
        this.open_site = open_site;
    }

    public String getClose_site_tip() {
        return close_site_tip;
    }

    public void setClose_site_tip(String close_site_tip) {
        this.close_site_tip = close_site_tip;
    }

    public int getOpen_phone_reg() {
        return open_phone_reg;
    }

    public void setOpen_phone_reg(int open_phone_reg) {
        this.open_phone_reg = open_phone_reg;
    }

    public int getOpen_national() {
        return open_national;
    }

    public void setOpen_national(int open_national) {
        this.open_national = open_national;
    }


    public String getDefault_national_country() {
        return default_national_country;
    }

    public void setDefault_national_country(String default_national_country) {
        this.default_national_country = default_national_country;
    }

    public String getDefault_national_prefix() {
        return default_national_prefix;
    }

    public void setDefault_national_prefix(String default_national_prefix) {
        this.default_national_prefix = default_national_prefix;
    }

    public String getRetrieve_password_tip() {
        return retrieve_password_tip;
    }

    public void setRetrieve_password_tip(String retrieve_password_tip) {
        this.retrieve_password_tip = retrieve_password_tip;
    }

    public int getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(int admin_uid) {
        this.admin_uid = admin_uid;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public void setAdmin_username(String admin_username) {
        this.admin_username = admin_username;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }

    public void setAdmin_icon(String admin_icon) {
        this.admin_icon = admin_icon;
    }

    public int getSelf_select() {
        return self_select;
    }

    public void setSelf_select(int self_select) {
        this.self_select = self_select;
    }

    public int getDefault_fid_issort() {
        return default_fid_issort;
    }

    public void setDefault_fid_issort(int default_fid_issort) {
        this.default_fid_issort = default_fid_issort;
    }

    public String getDefault_fid_type() {
        return default_fid_type;
    }

    public void setDefault_fid_type(String default_fid_type) {
        this.default_fid_type = default_fid_type;
    }

    public int getOpen_radar() {
        return open_radar;
    }

    public void setOpen_radar(int open_radar) {
        this.open_radar = open_radar;
    }

    public int getIs_open_rename() {
        return is_open_rename;
    }

    public void setIs_open_rename(int is_open_rename) {
        this.is_open_rename = is_open_rename;
    }

    public String getRename_card_url() {
        return rename_card_url;
    }

    public void setRename_card_url(String rename_card_url) {
        this.rename_card_url = rename_card_url;
    }

    public String getShare_word() {
        return share_word;
    }

    public void setShare_word(String share_word) {
        this.share_word = share_word;
    }

    public int getStart_ad_show_again() {
        return start_ad_show_again;
    }

    public void setStart_ad_show_again(int start_ad_show_again) {
        this.start_ad_show_again = start_ad_show_again;
    }


    public int getStart_ad_show_again_time() {
        return start_ad_show_again_time;
    }

    public void setStart_ad_show_again_time(int start_ad_show_again_time) {
        this.start_ad_show_again_time = start_ad_show_again_time;
    }

    public List<QfAdEntity> getShare_layer_top_ad() {
        return share_layer_top_ad;
    }

    public void setShare_layer_top_ad(List<QfAdEntity> share_layer_top_ad) {
        this.share_layer_top_ad = share_layer_top_ad;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public int getIn_review() {
        return in_review;
    }

    public void setIn_review(int in_review) {
        this.in_review = in_review;
    }

    public String getGold_url() {
        return gold_url;
    }

    public void setGold_url(String gold_url) {
        this.gold_url = gold_url;
    }

    public int getOpen_reward() {
        return open_reward;
    }

    public void setOpen_reward(int open_reward) {
        this.open_reward = open_reward;
    }

    public int getOpen_pay() {
        return open_pay;
    }

    public void setOpen_pay(int open_pay) {
        this.open_pay = open_pay;
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<String> getHijack_hosts() {
        return hijack_hosts;
    }

    public void setHijack_hosts(List<String> hijack_hosts) {
        this.hijack_hosts = hijack_hosts;
    }

    public String getShare_host() {
        return share_host;
    }

    public void setShare_host(String share_host) {
        this.share_host = share_host;
    }

    public int getOpen_buy_gold() {
        return open_buy_gold;
    }

    public void setOpen_buy_gold(int open_buy_gold) {
        this.open_buy_gold = open_buy_gold;
    }

    public String getImg_referer() {
        return img_referer;
    }

    /**
     * Unlike every other setter here, this one returns the entity, so calls can be chained, as in
     * entity.setImg_referer(r).setSearch_mode(2). The chain has to end at the first void setter.
     */
    public InitIndexEntity setImg_referer(String img_referer) {
        this.img_referer = img_referer;
        return this;
    }

    public String getRed_package_rank_url() {
        return red_package_rank_url;
    }

    public void setRed_package_rank_url(String red_package_rank_url) {
        this.red_package_rank_url = red_package_rank_url;
    }


    public int getFollow_feed_recommend() {
        return follow_feed_recommend;
    }

    public void setFollow_feed_recommend(int follow_feed_recommend) {
        this.follow_feed_recommend = follow_feed_recommend;
    }

    /**
     * Reads 10 when never set. The setter accepts any float, including 0 or negative values,
     * without checking.
     */
    public float getImg_compress_max_filesize() {
        return img_compress_max_filesize;
    }

    public void setImg_compress_max_filesize(float img_compress_max_filesize) {
        this.img_compress_max_filesize = img_compress_max_filesize;
    }

    /**
     * 0 never reaches callers: an unset field and an explicit setSearch_mode(0) both return 1. A
     * value of 2 returns 2, and negative values such as -1 pass through unchanged.
     */
    public int getSearch_mode() {
        if (search_mode == 0) {
            return 1;
        } else {
            return search_mode;
        }
    }

    public void setSearch_mode(int search_mode) {
        this.search_mode = search_mode;
    }

    /**
     * Returns "" whenever StringUtils.isEmpty reports the stored value empty, and the stored value
     * otherwise. This is one of three String getters here that substitute a value, alongside the
     * two compress-rate getters.
     */
    public String getToday_hot_account() {
        if(StringUtils.isEmpty(today_hot_account)){
            return "";
        }else {
            return today_hot_account;
        }
    }

    public void setToday_hot_account(String today_hot_account) {
        this.today_hot_account = today_hot_account;
    }

    public WhiteDomain getWhite_domain() {
        return white_domain;
    }

    public void setWhite_domain(WhiteDomain white_domain) {
        this.white_domain = white_domain;
    }

    /**
     * Keeps two separate lists. Each silence entry is a bare domain string, while each confirm
     * entry also carries a name and content text. Nothing prevents the same domain from appearing
     * in both lists.
     */
    public static class WhiteDomain {
        private List<String> silence;
        private List<Confirm> confirm;

        public List<String> getSilence() {
            return silence;
        }

        public void setSilence(List<String> silence) {
            this.silence = silence;
        }

        public List<Confirm> getConfirm() {
            return confirm;
        }

        public void setConfirm(List<Confirm> confirm) {
            this.confirm = confirm;
        }

        /**
         * One confirm entry. Its three strings are stored independently and are never checked
         * here.
         */
        public static class Confirm {
            private String domain;
            private String name;
            private String content;

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Declares no members, so it behaves exactly like a fresh InitIndexEntity. For example, new
     * NullInitIndexEntity().getSearch_mode() returns 1, getForum_compress_rate() returns "0.8",
     * getImg_compress_max_filesize() returns 10 and getTitle_must() returns 0. Callers can still
     * tell it apart with instanceof.
     */
    public static class NullInitIndexEntity extends InitIndexEntity{

    }

    /**
     * A domain paired with a scene string. h5_auth holds a list of these, and this class performs
     * no lookup by either value.
     */
    public static class H5Auth {
        private String domain;
        private String scene;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }
    }

    /**
     * Another field group. As before, int fields read 0 and String and List fields read null until
     * their setters run, and none of this group's getters substitutes a default.
     */
    private int enable_retweet;
    private List<H5Auth> h5_auth;
    private int home_guide_login;
    private int is_floor_publish_digFace;
    private int jiaoyou_matchmaker_type;
    private int layer_ad_show_again_time;
    private String matchmaker_service_avatar;
    private int matchmaker_service_uid;
    private String matchmaker_service_username;
    private String matchmaker_wechat_account;
    private String matchmaker_wechat_qrcorde;
    private int open_hide_poster_content;
    private int open_jiaoyou_advanced;
    private int open_share_poster;
    /**
     * Stored and returned by reference. Element order is whatever the setter received.
     */
    private List<String> quality_cert_images;
    private String reply_ban_tip;
    private int retweet_style;
    private String side_push_tip;
    private int site_gray;
    private int subject_start_ad_show_again_time;
    private int video_play_style;
    private int direct_share;
    private int screenshot_share;
    private String comment_hint;
    private int hide_share_tip;
    /**
     * Held as an int with no initializer, so it reads 0 until set. By contrast,
     * img_compress_max_filesize is a float that starts at 10.
     */
    private int video_upload_max_filesize;

    public int getEnable_retweet() {
        return enable_retweet;
    }

    public void setEnable_retweet(int enable_retweet) {
        this.enable_retweet = enable_retweet;
    }

    /**
     * Returns the stored list itself, or null when it was never set. Changes made through it
     * affect this entity.
     */
    public List<H5Auth> getH5_auth() {
        return h5_auth;
    }

    public void setH5_auth(List<H5Auth> h5_auth) {
        this.h5_auth = h5_auth;
    }

    public int getHome_guide_login() {
        return home_guide_login;
    }

    public void setHome_guide_login(int home_guide_login) {
        this.home_guide_login = home_guide_login;
    }

    public int getIs_floor_publish_digFace() {
        return is_floor_publish_digFace;
    }

    public void setIs_floor_publish_digFace(int is_floor_publish_digFace) {
        this.is_floor_publish_digFace = is_floor_publish_digFace;
    }

    public int getJiaoyou_matchmaker_type() {
        return jiaoyou_matchmaker_type;
    }

    public void setJiaoyou_matchmaker_type(int jiaoyou_matchmaker_type) {
        this.jiaoyou_matchmaker_type = jiaoyou_matchmaker_type;
    }

    public int getLayer_ad_show_again_time() {
        return layer_ad_show_again_time;
    }

    public void setLayer_ad_show_again_time(int layer_ad_show_again_time) {
        this.layer_ad_show_again_time = layer_ad_show_again_time;
    }

    public String getMatchmaker_service_avatar() {
        return matchmaker_service_avatar;
    }

    public void setMatchmaker_service_avatar(String matchmaker_service_avatar) {
        this.matchmaker_service_avatar = matchmaker_service_avatar;
    }

    public int getMatchmaker_service_uid() {
        return matchmaker_service_uid;
    }

    public void setMatchmaker_service_uid(int matchmaker_service_uid) {
        this.matchmaker_service_uid = matchmaker_service_uid;
    }

    public String getMatchmaker_service_username() {
        return matchmaker_service_username;
    }

    public void setMatchmaker_service_username(String matchmaker_service_username) {
        this.matchmaker_service_username = matchmaker_service_username;
    }

    public String getMatchmaker_wechat_account() {
        return matchmaker_wechat_account;
    }

    public void setMatchmaker_wechat_account(String matchmaker_wechat_account) {
        this.matchmaker_wechat_account = matchmaker_wechat_account;
    }

    public String getMatchmaker_wechat_qrcorde() {
        return matchmaker_wechat_qrcorde;
    }

    public void setMatchmaker_wechat_qrcorde(String matchmaker_wechat_qrcorde) {
        this.matchmaker_wechat_qrcorde = matchmaker_wechat_qrcorde;
    }

    public int getOpen_hide_poster_content() {
        return open_hide_poster_content;
    }

    public void setOpen_hide_poster_content(int open_hide_poster_content) {
        this.open_hide_poster_content = open_hide_poster_content;
    }

    public int getOpen_jiaoyou_advanced() {
        return open_jiaoyou_advanced;
    }

    public void setOpen_jiaoyou_advanced(int open_jiaoyou_advanced) {
        this.open_jiaoyou_advanced = open_jiaoyou_advanced;
    }

    public int getOpen_share_poster() {
        return open_share_poster;
    }

    public void setOpen_share_poster(int open_share_poster) {
        this.open_share_poster = open_share_poster;
    }

    public List<String> getQuality_cert_images() {
        return quality_cert_images;
    }

    public void setQuality_cert_images(List<String> quality_cert_images) {
        this.quality_cert_images = quality_cert_images;
    }

    public String getReply_ban_tip() {
        return reply_ban_tip;
    }

    public void setReply_ban_tip(String reply_ban_tip) {
        this.reply_ban_tip = reply_ban_tip;
    }

    public int getRetweet_style() {
        return retweet_style;
    }

    public void setRetweet_style(int retweet_style) {
        this.retweet_style = retweet_style;
    }

    public String getSide_push_tip() {
        return side_push_tip;
    }

    public void setSide_push_tip(String side_push_tip) {
        this.side_push_tip = side_push_tip;
    }

    public int getSite_gray() {
        return site_gray;
    }

    public void setSite_gray(int site_gray) {
        this.site_gray = site_gray;
    }

    public int getSubject_start_ad_show_again_time() {
        return subject_start_ad_show_again_time;
    }

    public void setSubject_start_ad_show_again_time(int subject_start_ad_show_again_time) {
        this.subject_start_ad_show_again_time = subject_start_ad_show_again_time;
    }

    public int getVideo_play_style() {
        return video_play_style;
    }

    public void setVideo_play_style(int video_play_style) {
        this.video_play_style = video_play_style;
    }

    public int getDirect_share() {
        return direct_share;
    }

    public void setDirect_share(int direct_share) {
        this.direct_share = direct_share;
    }

    public int getScreenshot_share() {
        return screenshot_share;
    }

    public void setScreenshot_share(int screenshot_share) {
        this.screenshot_share = screenshot_share;
    }

    public String getComment_hint() {
        return comment_hint;
    }

    public void setComment_hint(String comment_hint) {
        this.comment_hint = comment_hint;
    }

    public int getHide_share_tip() {
        return hide_share_tip;
    }

    public void setHide_share_tip(int hide_share_tip) {
        this.hide_share_tip = hide_share_tip;
    }

    public int getVideo_upload_max_filesize() {
        return video_upload_max_filesize;
    }

    public void setVideo_upload_max_filesize(int video_upload_max_filesize) {
        this.video_upload_max_filesize = video_upload_max_filesize;
    }

    public int getOpen_happy_dns() {
        return open_happy_dns;
    }

    public void setOpen_happy_dns(int open_happy_dns) {
        this.open_happy_dns = open_happy_dns;
    }

    public List<HappyDnsIpBean> getHappy_dns_ip() {
        return happy_dns_ip;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes show through
     * getHappy_dns_ip.
     */
    public void setHappy_dns_ip(List<HappyDnsIpBean> happy_dns_ip) {
        this.happy_dns_ip = happy_dns_ip;
    }

    /**
     * One domain with a list of IP strings. The ip list may be null or empty, and it is returned
     * by reference in its stored order.
     */
    public static class HappyDnsIpBean {
        private String domain;
        private List<String> ip;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public List<String> getIp() {
            return ip;
        }

        public void setIp(List<String> ip) {
            this.ip = ip;
        }
    }
}
