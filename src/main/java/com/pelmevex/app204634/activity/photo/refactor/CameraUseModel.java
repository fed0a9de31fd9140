package com.pelmevex.app204634.activity.photo.refactor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 拍照使用的model
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CameraUseModel {
    /**添加的是全部类型*/
    int TYPE_ALL = -1;
    /**添加的是图片*/
    int TYPE_IMAGE = 0;
    /**添加的是视频*/
    int TYPE_VIDEO = 1;
}
