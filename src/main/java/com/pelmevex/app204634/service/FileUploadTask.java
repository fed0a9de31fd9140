/*
 * Uploads one FileEntity, either an image or a video, to Qiniu storage and reports the outcome.
 * upload() marks the entity as uploading and asks QiNiuTokenProvider for a token. uploadWithToken
 * then compresses or transcodes the file, records the resulting path and its dimensions on the
 * entity, and calls uploadFile. uploadFile puts the file, and a video cover when one is needed,
 * and stores the server's FileResponse on the entity. Every outcome ends in fileSuccessUpload or
 * onError, which run through HandlerUtils, set state 2 or 3, notify the entity's listener and then
 * the task listener, and post the entity on the app bus. The entity is mutated from pool,
 * transcoder and upload callback threads as well as the handler thread.
 */
package com.pelmevex.app204634.service;

import android.util.Log;
import android.util.Pair;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.ProgressLogManager;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.UploadManagerUtils;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.GlobalThreadPool;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.ImageCompressNewUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.image.ImageUtils;
import com.miterix.utilslibrary.image.Size;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import org.json.JSONObject;

public class FileUploadTask {

    /**
     * Callbacks fired from the Runnable posted through HandlerUtils. onSuccess comes after the
     * state becomes 2, and onfail comes with the exception message after the state becomes 3.
     */
    public interface UploadFilelistener
    {
        void onSuccess(FileUploadTask task);
        void onfail(FileUploadTask task, String s);
    }
    public static final int MIN_CLICK_DELAY_TIME = 100;
    private UploadFilelistener uploadFilelistener;
    /**
     * Time in milliseconds of the last progress entry written to the publish log, shared by all
     * progress callbacks of this task. A new entry is written only when more than 100 ms have
     * passed: with a write at 1000, progress at 1080 is skipped and progress at 1101 is written.
     */
    private long lastWriteTime = 0;

    /**
     * isFromForum picks the token Position (FORUM or SIDE) and, for non-original images, the forum
     * or side compress rate.
     */
    public FileUploadTask(FileEntity mBean,boolean isFromForum) {
        this.fileEntity = mBean;
        this.isFromForum = isFromForum;
    }
    public UploadFilelistener getUploadFilelistener() {
        return uploadFilelistener;
    }

    public void setUploadFilelistener(UploadFilelistener uploadFilelistener) {
        this.uploadFilelistener = uploadFilelistener;
    }

    private FileEntity fileEntity;

    public FileEntity getFileEntity() {
        return fileEntity;
    }

    public void setFileEntity(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    /**
     * The constructor always assigns this field, so the default of true never reaches the upload
     * logic.
     */
    boolean isFromForum = true;
    /**
     * State 1 and progress 0 are reported before the asynchronous token request, so the UI shows
     * the upload as started even while it waits for the token. Both callbacks return Unit.INSTANCE
     * because the provider takes Kotlin function types. A token failure goes through onError like
     * any upload failure.
     */
    public void upload() {
        fileEntity.setUploadState(1);
        if (fileEntity.getUploadListener() != null ) {
            fileEntity.getUploadListener().onUploadStateChange(fileEntity);
            fileEntity.getUploadListener().onProgressUpdate(0);
        }
        LogUtils.e("文件开始上传++++++++++++++++++++" + fileEntity.getPath());
        AndroidLogSaveManager.getInstance().writePublishLog("文件开始异步上传" + "\n" + "文件路径" + fileEntity.getPath() + "\n" + "文件所属任务" + fileEntity.getTaskId());

        // IMG and VIDEO are requested together because later steps read data.getImg() for images
        // and covers and data.getVideo() for videos from the same token object.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, isFromForum ? Position.FORUM : Position.SIDE, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, token -> {
            uploadWithToken(token);
            return Unit.INSTANCE;
        }, s -> {
            FileUploadTask.this.onError(new Exception("uploadToken获取失败"));
            return Unit.INSTANCE;
        });
    }

    /**
     * Handles type 0 (image) and type 2 (video); any other type does nothing, so neither listener
     * callback fires and the state stays 1. Every branch skips the network upload when a
     * FileResponse already exists and reports success directly, so a retry after a successful
     * upload does not send the file again; the already-compressed and transcoded video paths
     * also require any needed cover response before skipping.
     */
    private void uploadWithToken(QiNiuToken data) {
        // Logs the thread the token callback runs on; the branches below start compression or an
        // upload from that thread.
        LogUtils.e("DebugWJ", "当前线程" + Thread.currentThread().getName());
        if (fileEntity.getType() == 0) {
            // Non-original images are recompressed with a quality derived from the forum or side
            // compress rate.
            if (!fileEntity.isNeedOrignal()) {
                // An empty compress path means the image has not been compressed yet. The work
                // then runs on GlobalThreadPool, and the upload starts from that pool thread.
                if (StringUtils.isEmpty(fileEntity.getCompressPath())) {
                    GlobalThreadPool.INSTANCE.execute(new Runnable() {
                        @Override
                        public void run() {
                            ImageCompressUtil.getFormatOptions(BaseSettingUtils.getInstance().getSide_Compress_Rate());

                            // tq is the quality used for the compression below and comes from the
                            // forum rate or the side rate depending on isFromForum.
                            int tq = isFromForum ? ImageCompressUtil.getFormatOptions(BaseSettingUtils.getInstance().getForum_Compress_Rate()) : ImageCompressUtil.getFormatOptions(BaseSettingUtils.getInstance().getSide_Compress_Rate());
                            // The max picture size setting is multiplied by 1024 * 1024 and cast
                            // to int, so a setting of 2 gives a cap of 2097152.
                            String compressImageNew = ImageCompressNewUtils.compressImageNew(fileEntity.getPath(), AppConfig.TEMP, tq, (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024), false);
                            fileEntity.setCompressPath(compressImageNew);
                            // Width and height come from the rotation-aware size of the compressed
                            // file, so the stored dimensions describe the bytes actually uploaded.
                            Size rotationImageSize = ImageUtils.getRotationImageSize(compressImageNew);
                            fileEntity.setWidth((int) rotationImageSize.getWidth());
                            fileEntity.setHeight((int) rotationImageSize.getHeight());
                            if (fileEntity.getFileResponse() == null) {
                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(), data.getImg(), fileEntity.getCompressPath(), FileUploadTask.this.fileEntity, data);
                            } else {
                                fileSuccessUpload(fileEntity);
                            }
                        }
                    });

                } else { //压缩过了
                    // On this already-compressed path the width and height are not recomputed; the
                    // values stored by the earlier compression are kept.
                    if (fileEntity.getFileResponse() == null) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(), data.getImg(), fileEntity.getCompressPath(), fileEntity, data);
                    } else {
                        fileSuccessUpload(fileEntity);
                    }
                }
            } else {//原图上传
                // The original-image path still runs the file through compressImageNew, with
                // quality 100 and the last argument true, and the output becomes the upload path.
                if (StringUtils.isEmpty(fileEntity.getCompressPath())) {//判断是否压缩过,已压缩过有压缩路径 则不进行任务线程压缩
                    GlobalThreadPool.INSTANCE.execute(new Runnable() {
                        @Override
                        public void run() {
                            String compressImageNew = ImageCompressNewUtils.compressImageNew(fileEntity.getPath(), AppConfig.TEMP, 100, (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024), true);
                            fileEntity.setCompressPath(compressImageNew);
                            Size rotationImageSize = ImageUtils.getRotationImageSize(compressImageNew);
                            fileEntity.setWidth((int) rotationImageSize.getWidth());
                            fileEntity.setHeight((int) rotationImageSize.getHeight());
                            if (fileEntity.getFileResponse() == null) {
                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(), data.getImg(), fileEntity.getCompressPath(), FileUploadTask.this.fileEntity, data);

                            } else {
                                fileSuccessUpload(fileEntity);
                            }
                        }
                    });
                } else {//压缩过了不需要压缩

                    // Unlike the non-original branch, the dimensions are read again from the
                    // existing compressed file before uploading or skipping.
                    Size rotationImageSize = ImageUtils.getRotationImageSize(fileEntity.getCompressPath());
                    fileEntity.setWidth((int) rotationImageSize.getWidth());
                    fileEntity.setHeight((int) rotationImageSize.getHeight());
                    if (fileEntity.getFileResponse() == null) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(), data.getImg(), fileEntity.getCompressPath(), FileUploadTask.this.fileEntity, data);

                    } else {
                        fileSuccessUpload(fileEntity);
                    }
                }
            }
        }


        // Video handling. Image and cover uploads use the image token, while the video itself uses
        // data.getVideo().
        if (fileEntity.getType() == 2) {
            if (!fileEntity.isNeedOrignal()) {
                if (StringUtils.isEmpty(fileEntity.getCompressPath())) {

                    // Only videos that VideoUtils reports as needing compression are transcoded;
                    // the others are uploaded from their original path.
                    if (VideoUtils.isVideoNeedCompress(fileEntity.getPath())) {
                        compressVideo(data,false);

                    } else {
                        // 无需压缩时直接用原视频路径作为压缩路径
                        fileEntity.setCompressPath(fileEntity.getPath());
                        // The pair holds width first and height second.
                        Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(fileEntity.getCompressPath());
                        fileEntity.setWidth(videoSize.first);
                        fileEntity.setHeight(videoSize.second);
                        if (fileEntity.getFileResponse() == null) {
                            uploadFile(UploadManagerUtils.getInstance().getUploadManager(), data.getVideo(), fileEntity.getCompressPath(), FileUploadTask.this.fileEntity,data);
                        } else {
                            fileSuccessUpload(fileEntity);
                        }
                    }

                } else {
                    // The video is uploaded again even when its FileResponse exists, as long as a
                    // cover is required, present and not yet uploaded. This is because uploadFile
                    // reaches the cover upload only after a successful video put.
                    if (fileEntity.getFileResponse() == null || (fileEntity.isNeedUploadVideoCover() && !StringUtils.isEmpty(fileEntity.getCoverImage()) && fileEntity.getCoverImageResponse() == null)) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(), data.getVideo(), fileEntity.getCompressPath(), FileUploadTask.this.fileEntity,data);
                    } else {
                        fileSuccessUpload(fileEntity);
                    }
                }
            } else {
                // Original videos go through compressVideo on every call, even when a compress
                // path is already set. The FileResponse check then happens only in the transcode
                // success callback.
                compressVideo(data,true);
            }


        }


    }

    /**
     * Posts the failure through HandlerUtils. It sets state 3 and stores the message before
     * notifying listeners, so both listeners can read the error from the entity.
     * uploadFilelistener is called without a null check, so it has to be set before upload() runs.
     */
    private void onError(Exception exception) {
        HandlerUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                fileEntity.setUploadState(3);
                AndroidLogSaveManager.getInstance().writePublishLog(" onError" + Thread.currentThread().getName() + exception.getMessage());
                fileEntity.setErrorMessage(exception.getMessage());
                if (fileEntity.getUploadListener() != null ) {
                    fileEntity.getUploadListener().onUploadStateChange(fileEntity);
                }
                uploadFilelistener.onfail(FileUploadTask.this, exception.getMessage());
                MyApplication.getBus().post(fileEntity);

            }
        });
    }

    /**
     * Transcodes the source video into a new mp4 file and then continues into the upload exactly
     * as the already-compressed branch does.
     */
    private void compressVideo(QiNiuToken data,boolean isOriginalVideo) {
        // The output name includes currentTimeMillis, so every call writes a new file in
        // VIDEO_LOCAL_FOLDER rather than overwriting an earlier output.
        final String targetFilePath = AppConfig.VIDEO_LOCAL_FOLDER + "crop_comp" + System.currentTimeMillis() + ".mp4";
        final PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(MyApplication.mContext, fileEntity.getPath(), targetFilePath);
        final PLMediaFile mediaFile = new PLMediaFile(fileEntity.getPath());

        Pair<Integer, Integer> videoScale;
        int targetBitrate;
        // Original videos are re-encoded at their source width, height and bitrate.
        if (isOriginalVideo){
            videoScale = new Pair<>(transcoder.getSrcWidth(), transcoder.getSrcHeight());
            targetBitrate = transcoder.getSrcBitrate();
        } else {
            // Non-original videos get a size computed by VideoUtils from the source dimensions and
            // 960, and a bitrate derived from the source bitrate.
            videoScale = VideoUtils.getTargetPublishVideoSize(mediaFile.getVideoWidth(), mediaFile.getVideoHeight(), 960);
            targetBitrate = VideoUtils.getTargetBitrate(mediaFile.getVideoBitrate());
        }
        LogUtils.d("targetWidth--->" + videoScale.first + "targetHeight--->" + videoScale.second + "targetBitrate" + targetBitrate);


        // Collects the transcode progress entries; uploadProgessLog is called once the transcode
        // succeeds, fails or is cancelled.
        final ProgressLogManager manager = new ProgressLogManager();
        transcoder.transcode(videoScale.first, videoScale.second, targetBitrate, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String dst) {
                MediaFileUtils.createNoMediaFile(AppConfig.VIDEO_LOCAL_FOLDER);
                // Recording the output path makes a later retry of a non-original video skip
                // transcoding at the compress-path check.
                fileEntity.setCompressPath(targetFilePath);
                Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(fileEntity.getCompressPath());
                fileEntity.setWidth(videoSize.first);
                fileEntity.setHeight(videoSize.second);
                // Uses the same re-upload condition as the already-compressed branch: upload when
                // no FileResponse exists or when a required cover still lacks its response.
                if (fileEntity.getFileResponse() == null || (fileEntity.isNeedUploadVideoCover() && !StringUtils.isEmpty(fileEntity.getCoverImage()) && fileEntity.getCoverImageResponse() == null)) {
                    uploadFile(UploadManagerUtils.getInstance().getUploadManager(), data.getVideo(), fileEntity.getCompressPath(), FileUploadTask.this.fileEntity,data);
                } else {
                    fileSuccessUpload(fileEntity);
                }
                // This runs right after the upload is started, not after it completes.
                manager.uploadProgessLog("");
            }

            @Override
            public void onSaveVideoFailed(int what) {
                // A failure and a cancellation report the same error, and no upload is attempted
                // after either.
                onError(new Exception("视频压缩出错"));
                manager.uploadProgessLog("onSaveVideoFailed" + "视频压缩出错");
            }

            @Override
            public void onSaveVideoCanceled() {
                onError(new Exception("视频压缩出错"));
                manager.uploadProgessLog("onSaveVideoCanceled" + "视频压缩出错");
            }

            @Override
            public void onProgressUpdate(float v) {
                // The first argument 1 marks a video, matching the value used for non-image files
                // in uploadFile's progress handler.
                manager.addProgressEntity(1, fileEntity.getPath(), 0, v);

            }
        });
    }

    /**
     * Posts the success through HandlerUtils: state 2, then the entity listener, the task listener
     * and the bus, in that order.
     */
    private void fileSuccessUpload(FileEntity fileEntity) {
        HandlerUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                fileEntity.setUploadState(2);
                if (fileEntity.getUploadListener() != null) {
                    fileEntity.getUploadListener().onUploadStateChange(fileEntity);
                }
                uploadFilelistener.onSuccess(FileUploadTask.this);
                MyApplication.getBus().post(fileEntity);
            }
        });
    }

    /**
     * Puts localPhotoPath under a generated key built as yyyyMMdd, uid and currentTimeMillis
     * joined by underscores, plus an extension. With uid 42 a GIF gets a key like
     * <yyyyMMdd>_42_<millis>.gif.
     */
    private void uploadFile(UploadManager uploadManager, String token, final String localPhotoPath, final FileEntity fileEntity, QiNiuToken data) {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        String date = format.format(new Date());
        final String finalFileNameQiniu;
        // GIF files keep the .gif extension; other files get the extension returned by
        // ImageCompressUtil.ImageType.
        if (localPhotoPath.endsWith(".gif")) {
            finalFileNameQiniu = date + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ".gif";
        } else {

            finalFileNameQiniu = date + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ImageCompressUtil.ImageType(localPhotoPath);
        }

        final String finalFileNameTemp;
        // The check has no dot, so any path ending in mp4 gets the .mp4 key. Its currentTimeMillis
        // is read again, so it can differ from the image-style name.
        if (localPhotoPath.endsWith("mp4")) {
            finalFileNameTemp = date + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ".mp4";
        } else {
            finalFileNameTemp = finalFileNameQiniu;
        }


        final ProgressLogManager manager = new ProgressLogManager();
        // The token argument is data.getImg() for images and data.getVideo() for videos, as passed
        // in by the caller.
        uploadManager.put(new File(localPhotoPath), finalFileNameTemp, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                if (info.isOK()) {
                    // The URL key is the response's "name", or the key used for the put when
                    // "name" is absent.
                    fileEntity.setUrlKey(res.optString("name", key));
                    // Each field is read with optInt or optString, so a missing field becomes 0 or
                    // an empty string instead of throwing.
                    JSONObject object = info.response;
                    FileResponse mFileResponse = new FileResponse();
                    try {
                        mFileResponse.w = object.optInt("w");
                        mFileResponse.h = object.optInt("h");
                        mFileResponse.name = object.optString("name");
                        mFileResponse.host = object.optString("host");
                        mFileResponse.poster = object.optString("poster");
                        mFileResponse.hash = object.optString("hash");
                        mFileResponse.size = object.optString("size");

                        // The thumbnail is kept only for original uploads.
                        if (fileEntity.isNeedOrignal()) {
                            mFileResponse.thumbnail = object.optString("thumb");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The file response is stored before the cover upload. A failed cover
                    // therefore leaves it set, and a retry goes through the cover condition, which
                    // uploads the file again.
                    fileEntity.setFileResponse(mFileResponse);
                    // The cover is uploaded only after the main file succeeds, using the image
                    // token. Success is reported only from the cover's own completion handler.
                    if (fileEntity.isNeedUploadVideoCover() && !StringUtils.isEmpty(fileEntity.getCoverImage()) && fileEntity.getCoverImageResponse() == null) {
                        final File coverFile = new File(fileEntity.getCoverImage());
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                        final String finalFileNameQiniu;
                        if (coverFile.getPath().endsWith(".gif")) {
                            finalFileNameQiniu = format.format(new Date()) + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ".gif";
                        } else {

                            // The cover key follows the same pattern as the main key, with the
                            // extension taken from the cover path.
                            finalFileNameQiniu = format.format(new Date()) + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ImageCompressUtil.ImageType(fileEntity.getCoverImage());
                        }

                        uploadManager.put(coverFile, finalFileNameQiniu, data.getImg(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    JSONObject object = info.response;
                                    FileResponse mFileResponse = new FileResponse();
                                    try {
                                        mFileResponse.w = object.optInt("w");
                                        mFileResponse.h = object.optInt("h");
                                        mFileResponse.name = object.optString("name", "");
                                        mFileResponse.host = object.optString("host");
                                        mFileResponse.poster = object.optString("poster");
                                        mFileResponse.hash = object.optString("hash");
                                        mFileResponse.size = object.optString("size");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The cover response is stored before success is reported, so
                                    // the next retry sees both responses and skips the network.
                                    fileEntity.setCoverImageResponse(mFileResponse);
                                    fileSuccessUpload(fileEntity);
                                } else {
                                    // The cover key and the response info are written to the Qiniu
                                    // log before the failure is reported.
                                    AndroidLogSaveManager.getInstance().writeQiNiuLog("key" + "\n" + finalFileNameQiniu + "ResponseInfo" + "\n" + info.toString());
                                    onError(new Exception("封面文件上传失败"));
                                }
                            }
                        }, null);
                    } else {
                        fileSuccessUpload(fileEntity);
                    }
                    // This runs right after the cover upload is started, so the log does not wait
                    // for the cover to finish.
                    manager.uploadProgessLog("");
                } else {
                    // The log records the uploaded path, the source path, the key and the response
                    // info so the failed put can be traced.
                    AndroidLogSaveManager.getInstance().writeQiNiuLog("path==> " + localPhotoPath +  "\n原图地址==> " + fileEntity.getPath() + "\nkey==> " + finalFileNameTemp + "\nResponseInfo==> " + info.toString());
                    onError(new Exception("文件上传失败"));
                    manager.uploadProgessLog(info.toString());
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {

            @Override
            public void progress(String key, double percent) {

                // Type 0 logs progress as an image (0); every other type logs it as a video (1).
                if (fileEntity.getType() == 0) {
                    manager.addProgressEntity(0, localPhotoPath, 1, (float) percent, key);
                } else {
                    manager.addProgressEntity(1, localPhotoPath, 1, (float) percent, key);
                }
                Log.i("qiniu", "upload video" + key + ": " + percent);
                // Throttles the publish log using the shared lastWriteTime.
                long curWriteTime = Calendar.getInstance().getTimeInMillis();
                if (curWriteTime - lastWriteTime > 100) {
                    lastWriteTime = curWriteTime;
                    AndroidLogSaveManager.getInstance().writePublishLog("只记录每100毫秒进度变化" + "\n" +
                            "文件路径 " + localPhotoPath + "\n" +
                            "文件上传进度 uploadprogress===============" + percent + "\n" + fileEntity.getTaskId() + "\n");
                }
                // The progress is stored on the entity on the upload callback thread, and the
                // listener is notified separately through HandlerUtils.
                fileEntity.setProgress(percent);

                HandlerUtils.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (fileEntity.getUploadListener() != null) {
                            fileEntity.getUploadListener().onProgressUpdate((float) percent);
                        }
                    }
                });

            }
        }, null));
    }



}
