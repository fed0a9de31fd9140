/*
 * Backs CameraDataSource with key-value preferences through SpUtils, so facing, beauty, filter and
 * hint state persist between launches, while the max record time override lives only in this
 * instance's field. The album cover reads the gallery through MediaFileUtils and picks whichever
 * of the newest photo and the newest video is more recent.
 */
package com.pelmevex.app204634.activity.publish.camera.data.local;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.activity.publish.camera.data.CameraDataSource;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.video.VideoUtils;

public class CameraLocalDataSource implements CameraDataSource {


    /**
     * Override set by setMaxVideoRecordTime; zero or below means it is not set, so
     * getMaxRecordTime falls back to other sources.
     */
    private int mLocalMaxRecordTime = 0;

    @Override
    public PLCameraSetting.CAMERA_FACING_ID getFacing() {
        // Facing is stored as an int, 0 for front and anything else for back; the default of 1
        // makes the back camera the first choice.
        if (SpUtils.getInstance().getInt("camera_facing", 1) == 0) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    @Override
    public void setFacing(PLCameraSetting.CAMERA_FACING_ID facing_id) {
        // Every non-front id is written as 1, so it reads back as the back camera.
        SpUtils.getInstance().putInt("camera_facing", facing_id == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 0 : 1);
    }

    @Override
    public boolean getOpenBeauty() {
        return SpUtils.getInstance().getBoolean("camera_open_beauty", true);
    }

    @Override
    public void setOpenBeauty(boolean isOpen) {
        SpUtils.getInstance().putBoolean("camera_open_beauty", isOpen);
    }

    @Override
    public String getFilter() {
        return SpUtils.getInstance().getString("camera_filter", CameraConfig.FILTER_NONE);
    }

    @Override
    public void setFilter(String filterName) {
        SpUtils.getInstance().putString("camera_filter", filterName);
    }

    @Override
    public int getMaxRecordTime() {
        // Fallback chain in milliseconds: the local override if it is positive, else the
        // configured maximum in seconds times 1000 (15 becomes 15000), else 10000.
        int maxTime = mLocalMaxRecordTime;
        if (maxTime <= 0) {
            maxTime = BaseSettingUtils.getInstance().getVideo_Time_Max() * 1000;
            if (maxTime <= 0) {
                maxTime = CameraConfig.DEFAULT_MAX_RECORD_TIME;
            }
        }
        return maxTime;
    }

    @Override
    public Bitmap getAlbumCover(Context context) {
        MediaFileUtils.LocalImage firstLocalImage = MediaFileUtils.getFirstLocalPhoto(context);
        MediaFileUtils.LocalVideo firstLocalVideo = MediaFileUtils.getFirstLocalVideo(context);
        String imagePath = firstLocalImage.getPath();
        String videoPath = firstLocalVideo.getPath();
        // Returns null only when neither the newest photo nor the newest video has a path.
        if (StringUtils.isEmpty(imagePath) && StringUtils.isEmpty(videoPath)) {
            return null;
        } else {
            // A strictly newer photo wins; when the times are equal the video thumbnail is used.
            if (firstLocalImage.getTime() > firstLocalVideo.getTime()) {
                // The thumb size is 30 dp converted to pixels, for example 90 px at a density of
                // 3.
                int mp = DeviceUtils.dp2px(context, 30.0f);
                return BitmapUtils.getBitmapThumbFromSDCard(context, imagePath, mp, mp);
            } else {
                return VideoUtils.getVideoThumbnail(context.getContentResolver(), firstLocalVideo.getVideoId());
            }
        }
    }

    @Override
    public boolean needShowHint() {
        return SpUtils.getInstance().getBoolean("show_camera_hint", true);
    }

    @Override
    public void markShowHint() {
        // Written as false once, so needShowHint returns true only until the hint has been marked.
        SpUtils.getInstance().putBoolean("show_camera_hint", false);
    }

    @Override
    public void setMaxVideoRecordTime(int maxVideoRecordTime) {
        this.mLocalMaxRecordTime = maxVideoRecordTime;
    }
}
