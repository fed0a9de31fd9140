/*
 * Gathers the constants shared by the camera screen: enums for entry mode, recording speed, flash,
 * capture mode and record state, plus intent extra keys, request codes, file path tags, the encode
 * size and record time defaults. CameraLocalDataSource reads FILTER_NONE as the default stored
 * filter and DEFAULT_MAX_RECORD_TIME as its last fallback. The static getFilterCN turns a stored
 * filter key into the Chinese label shown to the user.
 */
package com.pelmevex.app204634.activity.publish.camera;

/**
 * 相机设置
 *
 */
public class CameraConfig {


    public enum CAMERA_USE_MODE {
        PAI,//拍一拍
        FORUM,//发帖子
        FRIEND,//约伴
        PHOTO,//相册
        DEFAULT,//默认直接返回图片
        JS,//js调用
        CLASSIFY//分类信息
    }

    /**
     * 速度
     */
    public enum SPEED {
        /**
         * Each constant carries a rate multiplier around SPEED_STANDARD at 1.0; SPEED_SLOW at
         * 0.667 is roughly two thirds, the inverse of SPEED_FAST at 1.5, just as 0.5 and 2.0 pair
         * up.
         */
        SPEED_VERY_SLOW(0.5f),
        SPEED_SLOW(0.667f),
        SPEED_STANDARD(1.0f),
        SPEED_FAST(1.5f),
        SPEED_VERY_FAST(2.0f),
        ;
        /**
         * Set once in the constructor and only read afterwards through getValue.
         */
        private float value;

        SPEED(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     * 闪光灯
     */
    public enum FLASH_STATE {
        ON,
        OFF,
        DISABLE
    }

    /**
     * 拍摄模式
     */
    public enum CAPTURE_MODE {
        // 拍照
        PHOTO,
        // 视频
        VIDEO
    }

    public enum RecordState {
        STATE_BEFORE_RECORD,//拍摄之前
        STATE_CLOCK,//开始定时
        STATE_RECORDING,//拍摄中
        STATE_RECORD_STOP, //拍摄结束
    }

    /**
     * The three request codes are distinct, so results for video, photo and album can be told
     * apart.
     */
    public static final int REQUEST_CDOE_VIDEO = 0x0000002C8;
    public static final int REQUEST_CODE_PHOTO = 0x0000002C7;
    public static final int REQUEST_CODE_ALBUM = 0x0000002C9;
    public static final String FROM_TYPE_EXTRA = "from_type";
    public static final String MAX_VIDEO_RECORD_TIME = "max_video_record_time";
    public static final String VIDEO_PATH = "video_path";
    public static final String PHOTO_PATH = "photo_path";
    public static final String EDIT_PHOTO_PATH = "edit_photo_path";
    public static final String EDIT_PHOTO_URI = "edit_photo_uri";
    public static final String COVER_PATH = "cover_path";
    /**
     * Filter key for no filter; it is also the default returned when no filter has been stored.
     */
    public static final String FILTER_NONE = "0_none";
    /**
     * An encode size of 576 by 1024 is a 9:16 portrait frame, since 576/1024 = 0.5625.
     */
    public static final int ENCODE_WIDTH = 576;
    public static final int ENCODE_HEIGHT = 1024;
    //没有从配置获取到的最大录制时间,默认10000
    public static final int DEFAULT_MAX_RECORD_TIME = 10000;
    public static final int DEFAULT_MIN_RECORD_TIME = 2000;
    public static final String PATH_TAG_EDIT="edit";
    public static final String PATH_TAG_COMPRESS="comp";
    public static final String PATH_TAG_CAMERA="camera";
    public static final String SHOW_ALBUM="show_album";
    public static final String SHOW_PHOTO="show_photo";
    public static final String SHOW_VIDEO="show_video";
    public static final String SHOW_DEFAULT_PHOTO="show_default_photo";

    /**
     * Looks the key up in a string switch and returns its display label. A key outside the cases
     * gives an empty string, and a null key throws NullPointerException, as switching on a null
     * String does in Java.
     */
    public static String getFilterCN(String filterRow) {
        switch (filterRow) {
            case FILTER_NONE://无滤镜
                return "无";
            case "dark"://黑白
                return "日光";
            case "west"://西部
                return "异域";
            case "harvest"://复古
                return "深秋";
            case "happy"://回忆
                return "活泼";
            case "lzp"://蓝月亮
                return "粉嫩";
            case "habana"://哈瓦那
                return "纯净";
            case "cold"://冷淡
                return "蔚蓝";
            case "frog"://青蛙
                return "清幽";
            case "kc"://酷炫
                return "清新";
            case "pink"://樱花
                return "樱花";
            case "pld"://青春
                return "小情歌";
            case "gray"://灰度
                return "深灰";
            case "good"://良品
                return "清纯";
            case "print"://马赛克
                return "老照片";
            case "camomile"://洋甘菊
                return "清凉";
            case "tasty"://美味
                return "可口";
            case "turkish"://土耳其
                return "小确幸";
            case "purple"://紫罗兰
                return "高贵";
            case "elegance"://优雅
                return "优雅";
            case "funky"://九宫格
                return "乡村";
            case "dreamy"://幻境
                return "梦幻";
            case "sunny"://明亮
                return "少女";
            case "waltz"://华尔兹
                return "罗密欧";
            case "misty"://雪花

                return "朦胧";
        }
        // Reached only when no case matched, so an unknown key yields an empty label rather than
        // the key itself.
        return "";
    }
}
