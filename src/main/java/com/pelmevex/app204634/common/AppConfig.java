/*
 * Keeps app-wide settings in static fields: constants read from resources and device metrics when
 * the class is first used, site values copied in by init(...) with arguments, and storage paths
 * built by the no-argument init(). All folder and file paths come from StoragePath.SCOPE once
 * StoragePath.init() has run, except the apk and log paths, which use the app's external files and
 * cache directories. The account-conflict flag and a stored screen width are mutable values kept
 * behind static getters and setters, and every caller shares them.
 */
package com.pelmevex.app204634.common;

import android.os.Build;

import com.pelmevex.app204634.R;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.io.File;

/**
 * 程序中配置项
 */
public class AppConfig {

    /**
     * This group and the other path fields stay null until the no-argument init() assigns them;
     * every folder in this group ends with File.separator, so a file name can be appended
     * directly.
     */
    public static String APP_FOLDER;// 应用文件夹
    public static String VIDEO_IMAGR_CACHE;// 视频图片缓存文件夹
    public static String HTTP_ERROR;// 网络请求异常文件夹
    public static String COMMENT_COMPRESS_VIDEO_PATH;// 被动用户录制视频压缩之后文件夹
    public static String EDIT_COMPRESS_VIDEO_PATH;// 个人中心录制视频压缩之后文件夹
    public static String VIDEO_RECORD_FOLDER;// 视频录制文件夹
    public static String TAKE_PHOTO_FOLDER;// 拍照录制文件夹
    public static String VIDEO_LOCAL_FOLDER;// 本地视频路径
    public static String VIDEO_COVER_CACHE_FOLDER;// 视频封面缓存文件夹
    public static String OLD_VIDEO_COVER_FOLDER;// 视频封面缓存文件夹

    public static String IMAGE_SAVE_PATH;//图片缓存位置
    public static String VIDEO_SAVE_PATH;//视频缓存位置

    public static String SAVE_APK_PATH_INSIDE;// 保存到插入sd卡的apk文件路径
    /**
     * init() gives TEMP and TEMP_PIC the same temp folder under APP_FOLDER.
     */
    public static String TEMP, TEMP_PIC;// sd，临时图片保存
    public static String SDCARD_VOI, SDCARD_PATH_VOI;// 音频sd
    public static String ZXING_IMAGE_PATH;
    public static String LOG_TEXT;//文本日志
    public static String LOG_TEXT_PARENT;//文本日志的父目录
    public static String PERSON_AVATAR_IMAGE_PATH;// 保存修改头像的图片路径
    public static String PHOTO_IMAGE_PATH;//调用拍照后所得照片路径
    public static String LIVE_COVER_IMAGE_PATH;//直播封面路径
    public static String VIDEO_CACHE_DIR;//启动页视频缓存

    public static String appName;//应用名
    public static int uiStyle;//界面风格 style_id
    public static boolean useBaseFunctionMode = false;//基础功能模式
    public static int contentType;//最近一个首页栏目页的内容类型
    private static boolean conflict = false;//账号冲突，回到首页
    /**
     * Zero until setStoredScreenWidth is called; unlike SCREENWIDTH, it is stored by callers
     * rather than measured here.
     */
    private static int storedScreenWidth = 0;

    public static final String IMAGE_TYPE = ".jpeg";// 图片后缀名



    /**
     * The static final values from here on call ApplicationUtils.getApp() while the class
     * initialises on first use, so AppConfig must not be touched before that call can return the
     * application.
     */
    public static final String APP_NAME = ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin);
    public static final String QI_NIU_BUCKET = ApplicationUtils.getApp().getResources().getString(R.string.qiniu_bucket);
    public static final String PRODUCT_VERSION_500 = "541";
    public static final String PRODUCT_VERSION = "541";
    public static final String TRACK_EVENT_KEY = "";
    public static final String QUADALIO_VERSIOCODE = "5.4.1";

    /**
     * Fields are joined with ';', with one after the last field too, and no device details are
     * included.
     */
    public final static String USERAGENT_NO_BUILD = "QuadaLio" + ";"
            + APP_NAME + ";" + "Android" + ";" + "Mozilla/5.0" + ";"
            + "AppleWebkit/533.1" + ";";

    /**
     * Spaces are removed after the join: a model "Phone X", brand "Brand" and SDK 33 give
     * "PhoneXBrand33", and spaces in APP_NAME are dropped as well.
     */
    public final static String USERAGENT = ("QuadaLio" + ";" + APP_NAME + ";" + "Android" + ";" + Build.MODEL + Build.BRAND + Build.VERSION.SDK_INT + ";").replace(" ", "");

    public static final String VERSIONNAME = ApplicationUtils.getApp().getResources().getString(R.string.versionName);
    public static final int SIDEID = ApplicationUtils.getApp().getResources().getInteger(R.integer.site_id);
    public static final String VERSIOCODE = ApplicationUtils.getApp().getResources().getString(R.string.versionCode);
    /**
     * Measured once when the class loads and kept final, so later rotation or window changes do
     * not alter these values.
     */
    public static final int SCREENWIDTH = DeviceUtils.screenWidth(ApplicationUtils.getApp());
    /**
     * Must stay declared after SCREENWIDTH, which it reads; the result of DeviceUtils.px2dip
     * becomes a String by concatenation with an empty string.
     */
    public static final String SCREENDPWIDTH = DeviceUtils.px2dip(ApplicationUtils.getApp(), SCREENWIDTH) + "";
    public static final int SCREENHEIGHT = DeviceUtils.screenHeight(ApplicationUtils.getApp());
    public static final String APP_TIAOKUAN_STRING = ApplicationUtils.getApp().getResources().getString(R.string.tiaokuan);

    //即时通信
    public static final String CHAT_CHANNEL_NAME = ApplicationUtils.getApp().getResources().getString(R.string.app_name) + "消息";
    /**
     * Channel IDs join the pinyin app name with a fixed suffix, while the names and descriptions
     * shown to users use the display app name.
     */
    public static final String CHAT_CHANNEL_ID = ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_chat";
    public static final String CHAT_CHANNEL_DESCRIPTION = ApplicationUtils.getApp().getResources().getString(R.string.app_name);

    //通知渠道
    public static final String NOTIFICATION_CHANNEL_NAME = ApplicationUtils.getApp().getResources().getString(R.string.app_name) + "通知";
    public static final String NOTIFICATION_CHANNEL_ID = ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_notification";
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = ApplicationUtils.getApp().getResources().getString(R.string.app_name);

    /**
     * 网络请求日志
     */
    public static class HttpLogConfig {
        /**
         * Not final, so any code can replace the log name at runtime.
         */
        public static String httpLogName = "http_log";
    }

    /**
     * Site values from the resources, set once in MyApplication.onCreate.
     */
    public static void init(String appNamePinyin, String appName, String paiName, String forumName, String versionName,
                            int siteId, String versionCode, String branch, String commtid, String innerVersion,
                            String packageName, String host, boolean hasFindPassword, int im, String forumKey,
                            String uploadKey, String privateKeyLeft, String privateKeyRight, String wxAppId,
                            int launcherIcon, boolean openGdt, int styleId, boolean gdtShielded, boolean csjShielded) {
        // Copies appName and styleId into the static fields read elsewhere; a later call
        // overwrites both.
        AppConfig.appName = appName;
        AppConfig.uiStyle = styleId;
    }

    /**
     * Called after the privacy consent; the device values above are read when the class loads.
     */
    public static void load() {
    }

    public static boolean isConflict() {
        return conflict;
    }

    /**
     * Shared by every caller; the value set last is what isConflict returns.
     */
    public static void setConflict(boolean conflict) {
        AppConfig.conflict = conflict;
    }

    public static int getStoredScreenWidth() {
        return storedScreenWidth;
    }

    public static void setStoredScreenWidth(int storedScreenWidth) {
        AppConfig.storedScreenWidth = storedScreenWidth;
    }

    public static void init() {
        //sd目录初始化
        StoragePath.init();


        // StoragePath.init() must run first because SCOPE is read here, and APP_FOLDER must be set
        // before the lines below that build on it.
        APP_FOLDER = StoragePath.SCOPE + File.separator;
        VIDEO_IMAGR_CACHE = APP_FOLDER + "video_image_cache" + File.separator;
        HTTP_ERROR = APP_FOLDER + "http_error" + File.separator;
        COMMENT_COMPRESS_VIDEO_PATH = APP_FOLDER + "comment_compress_videos" + File.separator;
        EDIT_COMPRESS_VIDEO_PATH = APP_FOLDER + "edit_compress_videos" + File.separator;
        VIDEO_RECORD_FOLDER = APP_FOLDER + "video_record" + File.separator;
        TAKE_PHOTO_FOLDER = APP_FOLDER + "take_photo" + File.separator;
        VIDEO_LOCAL_FOLDER = APP_FOLDER + "video_local" + File.separator;
        VIDEO_COVER_CACHE_FOLDER = APP_FOLDER + "video_cover_cache" + File.separator;
        OLD_VIDEO_COVER_FOLDER = APP_FOLDER + "video_cover" + File.separator;
        TEMP = APP_FOLDER + "temp" + File.separator;
        IMAGE_SAVE_PATH = APP_FOLDER + "images" + File.separator;
        VIDEO_SAVE_PATH = APP_FOLDER + "save_videos" + File.separator;
        VIDEO_CACHE_DIR = APP_FOLDER + "video_cache" + File.separator;
        // Assigned before the three file paths at the end, which are built on TEMP_PIC.
        TEMP_PIC = APP_FOLDER + "temp" + File.separator;
        // The voice folder ends with a literal "/" instead of File.separator.
        SDCARD_PATH_VOI = APP_FOLDER + "voice/";
        // The apk and log locations come from the app's external files and cache directories, not
        // from APP_FOLDER.
        SAVE_APK_PATH_INSIDE = ApplicationUtils.getApp().getExternalFilesDir("apk") + File.separator;
        LOG_TEXT = ApplicationUtils.getApp().getExternalCacheDir() + File.separator + "log_text" + File.separator;
        LOG_TEXT_PARENT = ApplicationUtils.getApp().getExternalCacheDir() + File.separator;
        // For a pinyin name "abc" and separator "/", this gives APP_FOLDER + "temp/abc_face.jpg";
        // the QR and live-cover paths below follow the same pattern.
        PERSON_AVATAR_IMAGE_PATH = TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_face.jpg";

        ZXING_IMAGE_PATH = TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_zxing.jpg";
        LIVE_COVER_IMAGE_PATH = TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_liveCover.jpg";

    }

    /**
     * 权限申请弹窗里说明用途的文字
     */
    public static final class PermissionDescriptions {
        public static final class QrScanPermissionText {
            public static final String cameraDesc = "发布动态拍摄照片/录制视频";
        }

        public static final class RecordPermissionText {
            public static final String sceneName = "发布动态录制视频";
        }

        public static final class PhotoPublishPermissionText {
            public static final String recordTip = "发布动态图片/视频";
        }

        public static final class LocationPermissionText {
            public static final String label7 = "发帖添加位置";
        }
    }
}
