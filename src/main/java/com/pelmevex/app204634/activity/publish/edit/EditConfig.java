package com.pelmevex.app204634.activity.publish.edit;

/**
 * 编辑相关配置
 */
public class EditConfig {

    /**
     * 原始视频文件path(未经编辑)
     */
    public static final String VIDEO_ORIGIN_PATH = "video_origin_path";
}
