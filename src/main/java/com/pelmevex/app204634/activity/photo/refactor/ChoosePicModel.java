/*
 * Source-only annotation whose int constants limit picking to images (0), videos (1) or both (-1).
 */
package com.pelmevex.app204634.activity.photo.refactor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChoosePicModel {
    /**支持全部 图片和视频*/
    int TYPE_ALL = -1;
    /**只支持选择图片*/
    int TYPE_IMAGE = 0;
    /**只支持选择视频*/
    int TYPE_VIDEO = 1;
}
