/*
 * Holds the options for picking and uploading pictures or video: the picture size class, the
 * scaling limit, the quality, the media kind, the item count, the video length and whether the
 * camera is offered. Every field has a default, so a new instance works without any setter calls.
 * Setters store values as given, with no range checks. The video-length getter is the only one
 * that replaces the stored value.
 */
package com.pelmevex.app204634.entity.js;

import com.pelmevex.app204634.util.BaseSettingUtils;

import java.io.Serializable;

public class JsUploadOptions implements Serializable {

    private int picFormat = 0;//0:大图,1:中图,2:小图

    private int picMaxSize = 1920;//照片大小,超过此大小,图片进行缩放

    private int compressOption = 80;//照片质量

    private int uploadType = 0;//上传图片视频类别：0仅图片 1仅视频 2图片+视频

    private int uploadNum = 9;//上传的图片数量

    private int videoMaxDuration = 10;//视频最大时长 默认10s

    /**
     * Defaults to true, so the camera is offered unless a caller turns it off; toString leaves
     * this field out.
     */
    private boolean showCamera = true;

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getPicFormat() {
        return picFormat;
    }

    public void setPicFormat(int picFormat) {
        this.picFormat = picFormat;
    }

    public int getPicMaxSize() {
        return picMaxSize;
    }

    public void setPicMaxSize(int picMaxSize) {
        this.picMaxSize = picMaxSize;
    }

    public int getCompressOption() {
        return compressOption;
    }

    public void setCompressOption(int compressOption) {
        this.compressOption = compressOption;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(int uploadNum) {
        this.uploadNum = uploadNum;
    }

    public int getVideoMaxDuration() {
        // Zero or negative counts as unset. For example, setVideoMaxDuration(0) makes this return
        // the app-wide maximum from BaseSettingUtils, while setVideoMaxDuration(15) makes it
        // return 15.
        if(videoMaxDuration<=0){
            return BaseSettingUtils.getInstance().getVideo_Time_Max();
        }
        return videoMaxDuration;
    }

    public void setVideoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }

    @Override
    public String toString() {
        // Prints the stored videoMaxDuration, so a stored 0 shows as 0 here even though the getter
        // reports the fallback.
        return "JsUploadOptions{" +
                "picFormat=" + picFormat +
                ", picMaxSize=" + picMaxSize +
                ", compressOption=" + compressOption +
                ", uploadType=" + uploadType +
                ", uploadNum=" + uploadNum +
                ", videoMaxDuration=" + videoMaxDuration +
                '}';
    }
}
