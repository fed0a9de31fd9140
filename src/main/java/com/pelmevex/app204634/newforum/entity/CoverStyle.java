package com.pelmevex.app204634.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//保存当前封面类型
@IntDef(value = {
        CoverStyle.NOIMAGE,
        CoverStyle.ONEIMAGE,
        CoverStyle.THREEIMAGE,
        CoverStyle.VIDEO,
})
@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    //没有图片
    int NOIMAGE = 0;
    //一张的样式
    int ONEIMAGE = 1;
    //三张图的样式
    int THREEIMAGE = 2;
    //视频的样式
    int VIDEO = 3;
}
