/*
 * Declares the camera settings store that the presenter reads and writes: lens facing, beauty
 * toggle, chosen filter, one-time hint flag and maximum record time, plus a thumbnail of the
 * newest gallery item for the album button.
 */
package com.pelmevex.app204634.activity.publish.camera.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

public interface CameraDataSource {

    PLCameraSetting.CAMERA_FACING_ID getFacing();//判断是哪个摄像头，默认是后置

    void setFacing(PLCameraSetting.CAMERA_FACING_ID facing_id);//设置哪个摄像头

    boolean getOpenBeauty();//判断是否打开美颜

    void setOpenBeauty(boolean isOpen);//设置打开美颜

    String getFilter();//获取滤镜

    void setFilter(String filterName);//设置滤镜

    int getMaxRecordTime();//获取最大录像时间

    Bitmap getAlbumCover(Context context);//获取相册最新照片，如果最新的是视频，则显示视频缩略图

    boolean needShowHint();//判断是否需要显示提示

    void markShowHint();//提示已经显示了

    void setMaxVideoRecordTime(int maxVideoRecordTime);//设置最大录制时间


}
