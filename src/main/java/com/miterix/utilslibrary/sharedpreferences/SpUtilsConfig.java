/*
 * Holds string key constants in one place, so every caller that reads or writes the same setting
 * refers to one shared name instead of repeating the literal. The class has no methods or state
 * beyond these constants. Each value, not the field name, is the text that reaches whatever store
 * uses it. Renaming a field is harmless, but changing a value points callers at a different entry.
 * The values are all distinct, so no two constants address the same entry.
 */
package com.miterix.utilslibrary.sharedpreferences;

/**
 * @describe：key
 */
public class SpUtilsConfig {
    /**
     * These are compile-time constants, so Java copies each value into the classes that use it.
     * After a value changes, every dependent class must be recompiled or it keeps the old text.
     */
    public final static String camera_open_beauty = "camera_open_beauty";
    public final static String camera_filter = "camera_filter";
    public final static String forum_has_show_share_red_point = "forum_has_show_share_red_point";
    public final static String share_red_packet_hint = "share_red_packet_hint";
    public final static String forum_add_share_red_packet = "forum_add_share_red_packet";
    public final static String pai_add_share_red_packet = "pai_add_share_red_packet";
    public final static String new_gift = "new_gift";
    public final static String default_column_id = "default_column_id";
    public final static String is_first_open_new = "is_first_open_new";
    public final static String is_column_edit = "is_column_edit";
    public final static String is_open_columns = "is_open_columns";
    public final static String is_open_search = "is_open_search";
    public final static String open_global_ad = "open_global_ad";
    public final static String start_ad = "start_ad";
    public final static String checkIsAgreePrivacyPolicy = "checkIsAgreePrivacyPolicy";
    public final static String showRadarNotity = "showRadarNotity";
    public final static String is_admin = "is_admin";
    public final static String chatUserGuide = "chatUserGuide";
    public final static String wifi_video = "wifi_video";
    /**
     * The value is the lowercase form of the field name, unlike KEY_AT_GROUPS below, whose value
     * keeps uppercase, so values cannot be derived from names by one rule.
     */
    public final static String SHARED_KEY_NOWTHEME = "shared_key_nowtheme";
    public final static String clickedList = "clickedList";
    public final static String classify_browse = "classify_browse";
    public final static String classify_add_share_red_packet = "classify_add_share_red_packet";
    public final static String new_post_id = "new_post_id";
    public final static String classify_publish = "classify_publish";
    public final static String isShowHijack = "isShowHijack";
    public final static String isShowNight = "isShowNight";
    public final static String SKIN_TIME = "skin_time";
    /**
     * The value keeps the field name's spelling exactly, so entries already stored are found only
     * with this text.
     */
    public final static String loactionResult = "loactionResult";
    public final static String select_city_adcode = "select_city_adcode";
    public final static String select_name = "select_name";
    public final static String local_host = "local_host";
    public final static String shouldRequestHomeGpsPermission = "shouldRequestHomeGpsPermission";
    public final static String IS_FIRST_INSTALL_FOR_PUSH = "is_first_install_for_push";
    public final static String pai_friend = "pai_friend";
    public final static String pai_friend_meet = "pai_friend_meet";
    public final static String enter_friend = "enter_friend";
    /**
     * The value differs from the field name, so searching for firstOpenDate finds this key, not a
     * field of that name.
     */
    public final static String lastOpenGlobalAdDate = "firstOpenDate";
    public final static String IS_SEND_KEFU = "is_send_kefu";
    public final static String umeng_sock = "umeng_sock";
    public final static String umeng_sound = "umeng_sound";
    public final static String friend_tips = "friend_tips";
    public final static String show_camera_hint = "show_camera_hint";
    public final static String noPushGroups = "noPushGroups";
    public final static String POI_URL = "poi_url";
    public final static String hasRun = "hasRun";
    public final static String show_friend_alert = "show_friend_alert";
    public final static String first_enter_edit = "first_enter_edit";
    /**
     * The value is just font, so anything looking up the text font shares this entry.
     */
    public final static String currentFontSize = "font";
    public final static String isUserEditFont = "isUserEditFont";
    public static final String classify_json = "classify_json";
    public static final String classify_list_json = "classify_list_json";
    public static final String classify_share = "classify_share";
    public final static String AD_UUID = "ad_uuid";
    public final static String downloadFinish = "downloadFinish";
    public final static String DEVICE_ID = "device_id";
    public final static String HAS_FORUM_SHOW_DRAG = "has_forum_show_drag";
    public final static String nearby_hint_location = "nearby_hint_location";
    public final static String HAS_PAI_SHOW_DRAG = "has_pai_show_drag";
    public final static String js_version = "js_version";
    public final static String audio_record_path = "audio_record_path";
    public final static String audio_record_time = "audio_record_time";
    public final static String TOKEN = "token";
    public final static String KEY_AT_GROUPS = "AT_GROUPS";
    public final static String author_id = "author_id";
    public final static String foreground_time = "foreground_time";
    public final static String show_video_like_hint = "show_video_like_hint";
    public final static String IM_TOKEN = "im_token";
    /**
     * Stored under its own key, separate from IM_TOKEN, and nothing in this class keeps the two in
     * step.
     */
    public final static String IM_TOKEN_EXPIRED_AT = "im_token_expired_at";
    public final static String HAS_SHOW_GUIDE = "has_show_guide";
    public final static String show_video_scroll_hint = "show_video_scroll_hint";
    public final static String OPEN_NETWORK_DEBUG = "open_network_debug";
    public final static String OPEN_UMENG_PUSH = "open_umeng_push";
    public final static String LOCATE_PERMISSION_ALWAYS_DENY = "locate_permission_always_deny";
    public final static String HAS_SHOW_NIMING = "has_show_niming";
    public final static String camera_facing = "camera_facing";
    /**
     * The value expire is generic, so any caller using that literal directly shares this entry.
     */
    public final static String EXPIRE = "expire";
}
