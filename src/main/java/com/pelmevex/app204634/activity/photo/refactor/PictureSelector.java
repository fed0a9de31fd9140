/*
 * Collects, prepares and optionally uploads the photos and videos a user picks. The process-wide
 * singleton is reset by create(), configured through chained setters, then started by forResult,
 * which opens a picker, the camera page or the picture editor. commitAndCallBack measures the
 * chosen files and either returns them at once or shows a progress dialog and hands them to
 * dealWithQiNiu on a pool thread. That step compresses, crops or transcodes each file, uploads it
 * to Qiniu when an upload position is set, and reports through lastDeal or onError. Once every
 * file has reported without error, lastSuccess closes the picker screens and passes selectFiles to
 * the listener.
 */
package com.pelmevex.app204634.activity.photo.refactor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.NewCropImageActivity;
import com.pelmevex.app204634.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraActivity;
import com.pelmevex.app204634.activity.publish.edit.photo.PublishEditPhotoActivity;
import com.pelmevex.app204634.activity.publish.edit.video.PublishEditVideoActivity;
import com.pelmevex.app204634.activity.video.EditVideoActivity;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.ProgressLogManager;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.newforum.callback.GetDataListener;
import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.UploadManagerUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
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
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.GlobalThreadPool;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.image.ImageCompressNewUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.image.ImageUtils;
import com.miterix.utilslibrary.image.Size;
import com.miterix.utilslibrary.video.VideoUtils;

import app.photo.select.UploadController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * All callers share the one instance behind getInstance, so the fields below are global state:
 * each create() wipes the previous caller's settings, listener and selected files.
 */
public class PictureSelector {

    public boolean isChooseOriginOpen = true;
    public boolean isNeedCrop = false;
    public Position position = Position.FORUM;
    /**
     * Maximum number of files the picker may return; create() resets it to 9.
     */
    public int photoNum;
    public OnResultCallbackListener listener;
    public boolean isShowAlbum = true;
    public boolean isNotSelectOriginalPic = true;
    /**
     * JPEG quality used only when compressing non-original pictures in dealWithQiNiu; create()
     * resets it to 100, so the 80 here only applies if the instance is used without create().
     */
    public int quality = 80;
    /**
     * Files being processed; commitAndCallBack and dealWithQiNiu change its entries in place, and
     * lastSuccess hands this same list to the listener.
     */
    public List<FileEntity> selectFiles = new ArrayList<>();
    public List<FileEntity> folderFiles = new ArrayList<>();
    public List<FileEntity> allVideoFile = new ArrayList<>();
    /**
     * Picker filter: 0 means images only, 1 videos only, -1 (the create() default) both, as the
     * isShow... checks below read it.
     */
    public int choosePicModel;
    public JsUploadOptions jsUploadOptions;
    public int mLocalMaxRecordTime = 0;
    public boolean isShowPhoto = true;
    public boolean isShowRecord = false;
    public boolean isShowDefaultPhoto = true;
    public boolean needRecord = true;
    public boolean isGotoRecordPage;
    public boolean isGotoEditPage;
    /**
     * Picture opened in the editor when isGotoEditPage is set; forResult skips the editor when
     * this is empty.
     */
    public String waitForEditPicPath;
    public boolean mOnlyForPath;

    public boolean isNeedCrop() {
        return isNeedCrop;
    }

    public PictureSelector setNeedCrop(boolean needCrop) {
        isNeedCrop = needCrop;
        return this;
    }

    /**
     * Returns the primitive field boxed as a Long, while the setter accepts a Long and unboxes it,
     * so passing null to setMaxVideoSize throws.
     */
    public Long getMaxVideoSize() {
        return maxVideoSize;
    }

    public long maxVideoSize = 0L;
    public float maxPicSize = 0.0F;
    public boolean isFromJs;
    /**
     * Number of files that have reported through lastDeal or onError in the current batch;
     * commitAndCallBack resets it before work starts.
     */
    int hasDealFileSize = 0;
    /**
     * Set by onError; while true, lastDeal never reaches lastSuccess for this batch.
     */
    private boolean hasDealFailed = false;
    /**
     * Only setNeedUpToQiNiu turns this on; when off, no token is fetched and no file is uploaded,
     * and the processed files are returned locally.
     */
    private boolean isNeedUpToQiNiu = false;
    /**
     * When true, commitAndCallBack runs the compression pass even without uploading; when false
     * and no upload is set, files go straight to lastSuccess.
     */
    public boolean needPictureSelectHelpCompress = true;
    public CancelListener cancelListener;
    /**
     * Created on the top activity by commitAndCallBack and dismissed by either onError or the
     * final lastDeal, so those two must run after it exists.
     */
    ProgressDialog mProgressDialog;

    public PictureSelector setMaxVideoSize(Long maxSize) {
        this.maxVideoSize = maxSize;
        return this;
    }

    public PictureSelector setMaxPicSize(float maxPicSize) {
        this.maxPicSize = maxPicSize;
        return this;
    }

    /**
     * Applies options from a JavaScript caller: it sets isFromJs, picks the count and filter, and
     * toggles camera capture to match the upload type.
     */
    public PictureSelector setJsUploadOptions(JsUploadOptions jsUploadOptions) {
        this.isFromJs = true;
        this.jsUploadOptions = jsUploadOptions;
        // A count of zero or less becomes 1, so a JS caller that sends 0 can still pick a single
        // file.
        if (jsUploadOptions.getUploadNum() <= 0) {
            this.photoNum = 1;
        } else {
            this.photoNum = jsUploadOptions.getUploadNum();
        }

        // setChoosePicModel runs first so the photo and record flags forced below win over the
        // ones it derives from the same type.
        int uploadType = jsUploadOptions.getUploadType(); // 0图片 1视频
        setChoosePicModel(uploadType);
        // With the camera on, upload type 0 allows photo capture only and any other type allows
        // video recording only.
        isShowTakePhoto = jsUploadOptions.isShowCamera();
        if (jsUploadOptions.isShowCamera()) {
            setShowTakePhoto(true);
            if (uploadType == 0) {
                setShowPhoto(true);
                setShowRecord(false);
            } else {
                setShowPhoto(false);
                setShowRecord(true);
            }
        } else {
            setShowTakePhoto(false);
        }

        return this;
    }

    public boolean isShowTakePhoto = true;
    public boolean mNeedCheckMaxDuration = true;
    public boolean isShowGif;

    public PictureSelector setNeedPictureSelectHelpCompress(boolean needSelectHelpCompress) {
        this.needPictureSelectHelpCompress = needSelectHelpCompress;
        return this;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE lazily and once, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private final static PictureSelector INSTANCE = new PictureSelector();
    }

    public static PictureSelector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Restores every option and clears the lists and listener; create() calls it, so any setter
     * called before create() is lost.
     */
    private void initDefaultValue() {
        choosePicModel = -1;
        isGotoRecordPage = false;
        isGotoEditPage=false;
        waitForEditPicPath = "";
        mOnlyForPath = false;

        photoNum = 9;
        isShowGif = true;
        mNeedCheckMaxDuration = true;
        isShowTakePhoto = true;
        maxVideoSize = 0L;
        isFromJs = false;

        listener = null;
        selectFiles = new ArrayList<>();
        folderFiles = new ArrayList<>();
        allVideoFile = new ArrayList<>();
        isShowPhoto = true;
        isShowRecord = true;
        isShowAlbum = true;
        isShowDefaultPhoto = true;
        isNeedCrop = false;
        isNotSelectOriginalPic = true;
        isNeedUpToQiNiu = false;
        needPictureSelectHelpCompress = true;
        cancelListener = null;
        maxPicSize = 0.0f;
        mLocalMaxRecordTime = 0;
        quality = 100;
        isChooseOriginOpen = true;

        jsUploadOptions = null;
        hasDealFileSize=0;
    }


    /**
     * Hands out the shared instance after resetting it, not a fresh object; a second create()
     * while an earlier selection is still running replaces that run's listener and file list.
     */
    public static PictureSelector create() {
        PictureSelector instance = getInstance();
        instance.initDefaultValue();


        return instance;
    }

    public PictureSelector setShowPhoto(boolean showPhoto) {
        this.isShowPhoto = showPhoto;
        return this;
    }

    public boolean isShowDefaultPhoto() {
        return isShowDefaultPhoto;
    }

    public PictureSelector setShowDefaultPhoto(boolean isShowDefaultPhoto) {
        this.isShowDefaultPhoto = isShowDefaultPhoto;
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later processing changes the caller's
     * entries.
     */
    public PictureSelector setSelectFiles(List<FileEntity> selectFiles) {
        this.selectFiles = selectFiles;
        return this;
    }

    /**
     * These three checks read choosePicModel only, so a model value outside 1, 0 and -1 makes all
     * of them false.
     */
    public boolean isShowVideoOnly() {
        return choosePicModel == 1;
    }

    public boolean isShowImageOnly() {
        return choosePicModel == 0;
    }

    public boolean isShowAll() {
        return choosePicModel == -1;
    }


    /**
     * Keeps the listener before the double-click check, so a rejected second tap still replaces
     * the listener; then it picks exactly one route: camera, editor or picker.
     */
    public void forResult(OnResultCallbackListener listener) {
        this.listener = listener;
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // The record route opens the camera page; the camera flow is expected to fill selectFiles
        // and call commitAndCallBack, since nothing here calls it.
        if (isGotoRecordPage) {
            goToCameraActivity(ApplicationUtils.getTopActivity());
        } else {
            if(isGotoEditPage){
                // With an empty path the editor route does nothing, and the listener is never
                // called.
                if(!StringUtils.isEmpty(waitForEditPicPath)){
                    EditPicActivity.Companion.navToActivity(ApplicationUtils.getTopActivity(), waitForEditPicPath, new GetDataListener<String>() {
                        @Override
                        public void getData(String s) {
                            FileEntity fileEntity = new FileEntity();
                            fileEntity.setPath(s);
                            fileEntity.setType(0);
                            // The edited picture is added as type 0 to whatever selectFiles
                            // already holds, then the normal commit path runs.
                            selectFiles.add(fileEntity);
                            // Goes back through getInstance after half a second instead of calling
                            // directly, so commitAndCallBack acts on whatever state the shared
                            // instance has when the delay ends.
                            HandlerUtils.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PictureSelector.getInstance().commitAndCallBack();
                                }
                            },500);
                        }
                    });
                }
            }else{
                // The picker route hands the result to the listener through UploadController and
                // skips commitAndCallBack, so no measuring, compression or progress dialog happens
                // here.
                UploadController controller = UploadController.createDefault().setUploadType(choosePicModel).setMaxCount(photoNum).setShowCamera(isShowTakePhoto);
                // An upload position is passed to the picker only when setNeedUpToQiNiu was
                // called; otherwise the controller keeps its own default.
                if (isNeedUpToQiNiu) {
                    controller.setPosition(position);
                }
                controller.startPicker(listener::onResult);
            }
        }
    }

    public PictureSelector setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Finishes a selection: measures each file, marks original-quality choices, then either
     * returns at once or starts the background compress-and-upload pass that ends in lastDeal or
     * onError.
     */
    public void commitAndCallBack() {
        // A single cropped picture that will not be uploaded is returned as is, without measuring
        // or compression.
        if (isNeedCrop && selectFiles.size() == 1 && !isNeedUpToQiNiu) {
            lastSuccess();
            return;
        }
        // Type 0 is handled as a picture and type 2 as a video; any other type is left unmeasured.
        for (FileEntity fileEntity : selectFiles) {
            if (fileEntity.getType() == 0) {
                // Uses a rotation-aware size so a portrait photo stored sideways reports its
                // displayed width and height.
                Size rotationImageSize = ImageUtils.getRotationImageSize(fileEntity.getPath());
                fileEntity.setWidth(rotationImageSize.getWidth());
                fileEntity.setHeight(rotationImageSize.getHeight());
            }

            // Videos that no longer exist on disk keep their current width and height.
            if (fileEntity.getType() == 2) {
                try {
                    File videoFile = new File(fileEntity.getPath());
                    if (videoFile.exists()) {
                        Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(fileEntity.getPath());
                        fileEntity.setWidth(videoSize.first);
                        fileEntity.setHeight(videoSize.second);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // When measuring fails, a video's width and height are set to 0 here. Real
                    // sizes are set again later in compressVideo or dealWithQiNiu.
                    fileEntity.setWidth((int) 0f);
                    fileEntity.setHeight((int) 0f);
                }

                // A cover is generated only when none is set; it is written at full quality into
                // the cover cache folder with a timestamp name, and a failed write leaves the
                // cover empty.
                if (StringUtils.isEmpty(fileEntity.getCoverImage())) {
                    String videoCoverPath = AppConfig.VIDEO_COVER_CACHE_FOLDER + System.currentTimeMillis() + ".jpg";
                    Bitmap coverBitmap = VideoUtils.getCover(fileEntity.getPath());
                    try {
                        BitmapUtils.writeBitmapToFile(coverBitmap, new File(videoCoverPath), 100, true);
                        fileEntity.setCoverImage(videoCoverPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Duration is read for every video, including ones whose size could not be
                // measured.
                fileEntity.setDuration(VideoUtils.getDuration(fileEntity.getPath()));
            }
        }

        // isNotSelectOriginalPic false means the user chose originals, so every file in the batch,
        // picture or video, is flagged to keep its original.
        if (!isNotSelectOriginalPic) {
            for (FileEntity fileEntity : selectFiles) {
                fileEntity.setNeedOrignal(true);
            }
        }


        // Uploading or helper compression both go through dealWithQiNiu; the non-cancelable dialog
        // blocks the screen until lastDeal or onError dismisses it.
        if (isNeedUpToQiNiu || needPictureSelectHelpCompress) {
            Activity activity = ApplicationUtils.getTopActivity();
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

            int photoCount = selectFiles.size();

            // Counters are reset before the worker starts, so results from an earlier batch cannot
            // leak into this one.
            hasDealFileSize = 0;
            hasDealFailed = false;

            // The per-file work runs off the caller's thread because image compression and size
            // reads touch the disk.
            GlobalThreadPool.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    // With uploads on, a public-space token covering images and video is requested
                    // for the chosen position; a failed request surfaces as an error toast and
                    // ends the batch.
                    if (isNeedUpToQiNiu) {
                        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, position,
                                new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, qiNiuToken -> {
                                    dealWithQiNiu(qiNiuToken);
                                    return Unit.INSTANCE;
                                }, error -> {
                                    onError(new Exception("uploadToken获取失败"));
                                    return Unit.INSTANCE;
                                });
                    } else {
                        // Without uploads an empty token is built only so dealWithQiNiu can take
                        // the same path; it is stored on files but never sent, since every upload
                        // call is guarded by isNeedUpToQiNiu.
                        QiNiuToken qiNiuToken = new QiNiuToken("", "", "", 0, "");

                        dealWithQiNiu(qiNiuToken);
                    }
                }
            });

        } else {
            // Nothing to process, so the files measured above are returned directly.
            lastSuccess();
        }
    }


    /**
     * 重新封装错误处理
     */
    private void onError(final Exception error) {
        // Posted through HandlerUtils so the counter changes, dialog dismissal and toast run there
        // rather than on the worker or transcoder thread.
        HandlerUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The failing file still counts as handled, and the failure flag stops lastDeal
                // from calling lastSuccess, so the listener is not called for a batch with any
                // error.
                hasDealFileSize++;
                hasDealFailed = true;
                mProgressDialog.dismiss();
                Toast.makeText(ApplicationUtils.getTopActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Transcodes a video to an mp4 in the local video folder and then uploads it or reports it
     * through lastDeal; failures and cancels go to onError.
     */
    private void compressVideo(final FileEntity fileEntity, final boolean isOrginVideo) {

        String videoName = System.currentTimeMillis() + "";
        // The file name is the current time in milliseconds, so two videos started in the same
        // millisecond would share a target path.
        final String targetFilePath = AppConfig.VIDEO_LOCAL_FOLDER + "crop_comp" + videoName + ".mp4";
        PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(MyApplication.mContext, fileEntity.getPath(), targetFilePath);
        PLMediaFile file = new PLMediaFile(fileEntity.getPath());
        Pair<Integer, Integer> transcodingVideoSize = null;
        int targetVideoBitrate = 0;
        // In original mode the source width, height and bitrate are kept, so the video is
        // re-encoded at its own settings; otherwise size is scaled against the limit 960 and
        // bitrate reduced by VideoUtils.
        if (isOrginVideo) {
            transcodingVideoSize = new Pair<>(mShortVideoTranscoder.getSrcWidth(), mShortVideoTranscoder.getSrcHeight());
            targetVideoBitrate = mShortVideoTranscoder.getSrcBitrate();
        } else {
            transcodingVideoSize = VideoUtils.getTargetPublishVideoSize(file.getVideoWidth(), file.getVideoHeight(), 960);
            targetVideoBitrate = VideoUtils.getTargetBitrate(file.getVideoBitrate());
        }


        LogUtils.d("targetWidth--->" + transcodingVideoSize.first + "targetHeight--->" + transcodingVideoSize.second + "targetBitrate" + targetVideoBitrate);


        final ProgressLogManager progressLogManager = new ProgressLogManager();
        // Transcoding is asynchronous; this method returns at once and the listener below
        // continues the file's processing later.
        mShortVideoTranscoder.transcode(transcodingVideoSize.first, transcodingVideoSize.second, targetVideoBitrate, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                // A .nomedia marker keeps the transcoded files out of the device gallery.
                MediaFileUtils.createNoMediaFile(AppConfig.VIDEO_LOCAL_FOLDER);

                // Width and height are re-read from the output file because it can differ in size
                // from the source.
                fileEntity.setCompressPath(targetFilePath);
                Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(fileEntity.getCompressPath());
                fileEntity.setWidth(videoSize.first);
                fileEntity.setHeight(videoSize.second);

                if (isNeedUpToQiNiu) {
                    // A file that already has an upload key is not uploaded again and is only
                    // counted as done.
                    if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                fileEntity.getToken(),
                                fileEntity.getCompressPath(), fileEntity);
                    } else {
                        lastDeal(fileEntity);
                    }
                } else {
                    lastDeal(fileEntity);
                }
                progressLogManager.uploadProgessLog("");
            }

            @Override
            public void onSaveVideoFailed(int i) {
                onError(new Exception("视频压缩出错"));
                progressLogManager.uploadProgessLog("onSaveVideoFailed视频压缩出错");
            }

            @Override
            public void onSaveVideoCanceled() {
                onError(new Exception("视频压缩出错"));
                progressLogManager.uploadProgessLog("onSaveVideoCanceled视频压缩出错");
            }

            @Override
            public void onProgressUpdate(float v) {
                //将当前视频压缩的进度存入进度管理器
                progressLogManager.addProgressEntity(1, fileEntity.getPath(), 0, v);
            }
        });
    }

    public interface CommitResultListener {
        void onSuccess();
    }

    public interface CancelListener {
        void cancel();
    }

    /**
     * Closes every picker, camera, preview, crop and edit screen that may still be open before
     * returning the files.
     */
    private void lastSuccess() {
        ApplicationUtils.killActivity(NewPhotoActivity.class);
        ApplicationUtils.killActivity(CameraActivity.class);
        ApplicationUtils.killActivity(NewViewVideoActivity.class);
        ApplicationUtils.killActivity(PublishEditPhotoActivity.class);
        ApplicationUtils.killActivity(PublishEditVideoActivity.class);
        ApplicationUtils.killActivity(NewFilePhotoSeeSelectedActivity.class);
        ApplicationUtils.killActivity(NewViewVideoActivity.class);
        ApplicationUtils.killActivity(EditVideoActivity.class);
        ApplicationUtils.killActivity(NewCropImageActivity.class);
        ApplicationUtils.killActivity(NewEditPicListActivity.class);
        // The listener gets the shared selectFiles list itself, with compress paths, sizes and
        // upload results filled in.
        listener.onResult(selectFiles);
    }


    /**
     * Uploads one file to Qiniu under a key built from the day, the user id and a time value, then
     * stores the server's reply on the entity and reports through lastDeal or onError.
     */
    private void uploadFile(final UploadManager mUploadManager, String token,
                            final String androidPath, final FileEntity fileEntity) {
        // The date prefix uses the device's local time zone and default locale.
        final String requestFileDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String key;
        long keyTime = UploadController.nextKeyTime();
        // A .gif path keeps a .gif suffix; other pictures take the suffix ImageCompressUtil
        // derives from the file.
        if (androidPath.endsWith(".gif")) {
            key = requestFileDate + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ".gif";
        } else {
            key = requestFileDate + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ImageCompressUtil.ImageType(androidPath);
        }
        // Checked last so any path ending in mp4 gets an .mp4 key; for example a compressed video
        // becomes date_uid_time.mp4.
        if (androidPath.endsWith("mp4")) {
            key = requestFileDate + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ".mp4";
        }

        final ProgressLogManager progressLogManager = new ProgressLogManager();
        final String fileServiceName = key;
        // The upload runs asynchronously and calls back with the server's JSON reply; nothing here
        // retries a failure.
        mUploadManager.put(new File(androidPath), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key1, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // The key stored on the entity is the server's name field when present,
                    // otherwise the key the upload reports; a later commit sees it set and skips
                    // re-uploading.
                    fileEntity.setUrlKey(response.optString("name", key1));

                    // 获取七牛返回信息
                    JSONObject res = info.response;
                    // Missing reply fields take optInt and optString defaults, 0 and an empty
                    // string, instead of failing.
                    FileResponse fileResponse = new FileResponse();
                    try {

                        fileResponse.w = res.optInt("w");
                        fileResponse.h = res.optInt("h");
                        fileResponse.name = res.optString("name");
                        fileResponse.host = res.optString("host");
                        fileResponse.poster = res.optString("poster");
                        fileResponse.hash = res.optString("hash");
                        fileResponse.size = res.optString("size");

                        // The thumbnail is kept only when originals were chosen or the edit-page
                        // route is active.
                        if (!isNotSelectOriginalPic) {
                            fileResponse.thumbnail = res.optString("thumb");
                        }

                        if (isGotoEditPage) {
                            fileResponse.thumbnail = res.optString("thumb");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fileEntity.setFileResponse(fileResponse);
                    lastDeal(fileEntity);
                    progressLogManager.uploadProgessLog("");
                } else {
                    onError(new Exception("文件上传失败"));
                    AndroidLogSaveManager.getInstance().writeQiNiuLog("key\n" + fileServiceName + "ResponseInfo\n" + info.toString());
                    progressLogManager.uploadProgessLog(info.toString());
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Progress is logged under category 0 for pictures and 1 for anything
                        // else, with stage 1 for the upload, unlike stage 0 used during
                        // transcoding.
                        if (fileEntity.getType() == 0) {
                            progressLogManager.addProgressEntity(0, androidPath, 1, (float) percent);
                        } else {
                            progressLogManager.addProgressEntity(1, androidPath, 1, (float) percent);
                        }
                    }
                }, null));
    }

    //跳转到相机页面
    public void goToCameraActivity(final Activity activity) {
        // Recording needs the microphone as well, so RECORD_AUDIO is requested only when
        // isShowRecord is set; storage is asked for in both cases.
        String[] CAMERA_PERMISSION = null;
        if (isShowRecord) {
            CAMERA_PERMISSION = new String[]{
                    Permission.CAMERA,
                    Permission.RECORD_AUDIO,
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            CAMERA_PERMISSION = new String[]{
                    Permission.CAMERA,
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE
            };
        }

        // With every permission already granted, any open camera screen is closed first so only
        // one instance runs, then a new one slides in from the bottom.
        if (XXPermissions.isGranted(activity, CAMERA_PERMISSION)) {
            ApplicationUtils.killActivity(CameraActivity.class);
            Intent intent = new Intent(activity, CameraActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);

        } else {
            // Before asking the system, an explanation dialog is shown; the request only starts
            // when the user confirms.
            String msg = "";
            if (isShowRecord) {
                msg = "申请相机，录音和存储权限，用于照片和视频的拍摄";
            } else {
                msg = "申请相机,存储权限，用于照片拍摄";
            }
            final Custom2btnDialog dialog = new Custom2btnDialog(activity);
            dialog.showInfo(msg, "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(activity, R.color.black));
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            final String[] requestPermissions = CAMERA_PERMISSION;
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The OK dialog is dismissed before the system prompt so the two do not stack.
                    XXPermissions.with(activity).permission(requestPermissions).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant does nothing: the camera only opens when every
                            // requested permission was granted.
                            if (all) {
                                ApplicationUtils.killActivity(CameraActivity.class);
                                Intent intent = new Intent(activity, CameraActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            String illegalInfo = "";
                            if (isShowRecord) {
                                if (!XXPermissions.isGranted(activity, Permission.CAMERA) && !XXPermissions.isGranted(activity, Permission.RECORD_AUDIO)) {
                                    illegalInfo = "当前状态无法拍摄，请先开启相机和录音权限";
                                } else {
                                    if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
                                        if (XXPermissions.isGranted(activity, Permission.RECORD_AUDIO)) {
                                            illegalInfo = "当前状态无法拍摄，请先开启相关权限";
                                        } else {
                                            //说明缺录音权
                                            illegalInfo = "当前状态无法拍摄，请先开启录音权限";
                                        }
                                    } else {
                                        illegalInfo = "当前状态无法拍摄，请先开启相机权限";
                                    }
                                }
                            } else {
                                if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
                                    illegalInfo = "当前状态无法拍摄，请先开启相关权限";
                                } else {
                                    illegalInfo = "当前状态无法拍摄，请先开启相机权限";
                                }
                            }
                            showJumpPermission(activity, illegalInfo);
                        }
                    });
                }
            });
        }

    }


    /**
     * Non-cancelable dialog that either opens the app's permission settings page or closes;
     * nothing rechecks permissions when the user returns.
     */
    private void showJumpPermission(final Activity activity, String info) {
        final Custom2btnDialog dialog2 = new Custom2btnDialog(activity);
        dialog2.setCancelable(false);
        dialog2.showInfo(info, "去设置", "取消");
        dialog2.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(activity);
                permissionPageUtils.jumpPermissionPage();
                dialog2.dismiss();
            }
        });
        dialog2.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
    }


    public int getmLocalMaxRecordTime() {
        return mLocalMaxRecordTime;
    }

    public PictureSelector setmLocalMaxRecordTime(int mLocalMaxRecordTime) {
        this.mLocalMaxRecordTime = mLocalMaxRecordTime;
        return this;
    }

    public boolean isNotSelectOriginalPic() {
        return isNotSelectOriginalPic;
    }

    /**
     * The flag is named for the opposite meaning: passing true keeps isNotSelectOriginalPic true,
     * so pictures and videos get compressed.
     */
    public PictureSelector setNeedCompress(boolean needCompress) {
        isNotSelectOriginalPic = needCompress;
        return this;
    }

    public PictureSelector setShowTakePhoto(boolean showTakePhoto) {
        isShowTakePhoto = showTakePhoto;
        return this;
    }

    /**
     * Derives capture flags from the model: 0 turns recording off, 1 turns photo capture off, and
     * any other value enables both.
     */
    public PictureSelector setChoosePicModel(int model) {

        choosePicModel = model;
        if (model == 0) {
            isShowRecord = false;
        } else {
            isShowRecord = true;
        }

        if (model == 1) {
            isShowPhoto = false;
        } else {
            isShowPhoto = true;
        }
        return this;
    }


    /**
     * The only way to enable uploading; it also stores the Qiniu position used for the token
     * request and the picker.
     */
    public PictureSelector setNeedUpToQiNiu(Position position) {
        this.position = position;
        isNeedUpToQiNiu = true;
        return this;
    }


    public PictureSelector setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
        return this;
    }

    public PictureSelector setShowRecord(boolean showRecord) {
        this.isShowRecord = showRecord;
        return this;
    }

    public PictureSelector setShowAlbum(boolean showAlbum) {
        this.isShowAlbum = showAlbum;
        return this;
    }


    public PictureSelector setGotoRecordPage(boolean gotoRecordPage) {
        this.isGotoRecordPage = gotoRecordPage;
        return this;
    }

    public boolean isShowAlbum() {
        return isShowAlbum;
    }


    public int getPhotoNum() {
        return photoNum;
    }

    public PictureSelector setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public PictureSelector setChooseOriginOpen(boolean isChooseOriginOpen) {
        this.isChooseOriginOpen = isChooseOriginOpen;
        return this;
    }

    /**
     * 设置是否进入编辑页
     */
    public PictureSelector setGotoEditPage(boolean isGotoEditPage) {
        this.isGotoEditPage = isGotoEditPage;
        return this;
    }

    public PictureSelector setWaitForEditPicPath(String path) {
        this.waitForEditPicPath = path;
        return this;
    }


    /**
     * Runs on the worker thread or the token callback; it assigns tokens, then starts each file's
     * processing, and each file finishes later through lastDeal or onError.
     */
    public void dealWithQiNiu(QiNiuToken qiNiuToken) {
        // Type 2 files get the video token, every other type the image token.
        for (FileEntity fileEntity : selectFiles) {
            if (fileEntity.getType() == 2) {
                fileEntity.setToken(qiNiuToken.getVideo());
            } else {
                fileEntity.setToken(qiNiuToken.getImg());
            }
        }

        // Only types 0 and 2 are handled in this loop; each handled file ends by uploading,
        // transcoding or calling lastDeal.
        for (FileEntity fileEntity : selectFiles) {
            LogUtils.e("DebugWJ", "当前线程" + Thread.currentThread().getName());
            if (fileEntity.getType() == 0) {
                // Pictures are compressed when originals were not chosen or cropping is on;
                // otherwise they are re-encoded at quality 100.
                if (isNotSelectOriginalPic || isNeedCrop) {
                    if (isNeedCrop) {
                        //裁剪操作
                        Size rotationImageSize = ImageUtils.getRotationImageSize(fileEntity.getCropPath());
                        // The size is measured from the cropped file, so the uploaded dimensions
                        // match the crop rather than the source picture.
                        fileEntity.setWidth(rotationImageSize.getWidth());
                        fileEntity.setHeight(rotationImageSize.getHeight());
                        if (isNeedUpToQiNiu) {
                            // The crop path, not the source path, is what gets uploaded.
                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                        fileEntity.getToken(),
                                        fileEntity.getCropPath(), fileEntity);
                            } else {
                                lastDeal(fileEntity);
                            }
                        } else {
                            lastDeal(fileEntity);
                        }
                    } else {
                        // An existing compress path means an earlier run already compressed this
                        // picture, so it is reused instead of compressed again.
                        if (StringUtils.isEmpty(fileEntity.getCompressPath())) {
                            AndroidLogSaveManager.getInstance().writePublishLog("未选择原图，图片开始压缩==> " + fileEntity.getPath());
                            // The size limit is the configured maximum in megabytes turned into
                            // bytes; for example a setting of 2 gives 2 × 1024 × 1024 = 2097152.
                            String photoCompressPath = ImageCompressNewUtils.compressImageNew(
                                    fileEntity.getPath(), AppConfig.TEMP, quality,
                                    (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024), false);
                            AndroidLogSaveManager.getInstance().writePublishLog("图片压缩完成==> " + photoCompressPath);
                            fileEntity.setCompressPath(photoCompressPath);
                            Size rotationImageSize = ImageUtils.getRotationImageSize(photoCompressPath);
                            fileEntity.setWidth(rotationImageSize.getWidth());
                            fileEntity.setHeight(rotationImageSize.getHeight());
                            if (isNeedUpToQiNiu) {

                                if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                    uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                            fileEntity.getToken(),
                                            fileEntity.getCompressPath(), fileEntity);
                                } else {
                                    lastDeal(fileEntity);
                                }
                            } else {
                                lastDeal(fileEntity);
                            }
                        } else {
                            // Reuses the earlier compressed file and uploads it only if it has no
                            // upload key yet.
                            if (isNeedUpToQiNiu) {
                                if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                    uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                            fileEntity.getToken(),
                                            fileEntity.getCompressPath(), fileEntity);
                                } else {
                                    lastDeal(fileEntity);
                                }
                            } else {
                                lastDeal(fileEntity);
                            }
                        }

                    }
                } else {
                    //未裁剪，但是选择了用原图 100%
                    AndroidLogSaveManager.getInstance().writePublishLog("选择了原图，图片不压缩,质量100==> " + fileEntity.getPath());
                    // Originals still go through the compressor at quality 100 with the last flag
                    // set to true, so the returned path differs from the source and is what gets
                    // uploaded.
                    String photoCompressPath = "";
                    photoCompressPath = ImageCompressNewUtils.compressImageNew(
                            fileEntity.getPath(), AppConfig.TEMP, 100,
                            (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024), true);
                    AndroidLogSaveManager.getInstance().writePublishLog("图片压缩完成==> " + photoCompressPath);

                    LogUtils.e("地址" + photoCompressPath);
                    fileEntity.setCompressPath(photoCompressPath);
                    Size rotationImageSize = ImageUtils.getRotationImageSize(photoCompressPath);
                    fileEntity.setWidth(rotationImageSize.getWidth());
                    fileEntity.setHeight(rotationImageSize.getHeight());
                    if (isNeedUpToQiNiu) {

                        if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                            uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                    fileEntity.getToken(),
                                    fileEntity.getCompressPath(), fileEntity);
                        } else {
                            lastDeal(fileEntity);
                        }
                    } else {
                        lastDeal(fileEntity);
                    }
                }
            }

            // Videos follow the same choice as pictures: compress when originals were not chosen,
            // otherwise transcode at source settings.
            if (fileEntity.getType() == 2) {
                if (isNotSelectOriginalPic) {
                    if (StringUtils.isEmpty(fileEntity.getCompressPath())) {
                        // Only videos VideoUtils reports as needing it are transcoded; others use
                        // the source file itself as their compress path.
                        if (VideoUtils.isVideoNeedCompress(fileEntity.getPath())) {
                            AndroidLogSaveManager.getInstance().writePublishLog("视频开始压缩==> " + fileEntity.getPath());
                            compressVideo(fileEntity, false);
                        } else {
                            AndroidLogSaveManager.getInstance().writePublishLog("视频不需要压缩==> " + fileEntity.getPath());
                            // The source path doubles as the compress path, so later code can read
                            // getCompressPath for every video.
                            fileEntity.setCompressPath(fileEntity.getPath());
                            Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(fileEntity.getCompressPath());
                            fileEntity.setWidth(videoSize.first);
                            fileEntity.setHeight(videoSize.second);
                            if (isNeedUpToQiNiu) {
                                if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                    uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                            fileEntity.getToken(),
                                            fileEntity.getCompressPath(), fileEntity);
                                } else {
                                    lastDeal(fileEntity);
                                }
                            } else {
                                lastDeal(fileEntity);
                            }
                        }
                    } else {
                        // An earlier compress path is reused without transcoding again.
                        if (isNeedUpToQiNiu) {
                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                        fileEntity.getToken(),
                                        fileEntity.getCompressPath(), fileEntity);
                            } else {
                                lastDeal(fileEntity);
                            }
                        } else {
                            lastDeal(fileEntity);
                        }
                    }
                } else {
                    // Original mode always transcodes, keeping source size and bitrate through
                    // compressVideo's original flag.
                    AndroidLogSaveManager.getInstance().writePublishLog("视频开始压缩2==> " + fileEntity.getPath());
                    compressVideo(fileEntity, true);
                }
            }
        }
    }

    /**
     * Called once per finished file from the worker, the transcoder or the upload callback;
     * posting keeps every counter update and the final callback in order on the handler thread.
     */
    public void lastDeal(final FileEntity fileEntity) {
        HandlerUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                hasDealFileSize++;
                AndroidLogSaveManager.getInstance().writePublishLog("图片/视频处理成功==> onNext");
                // Completion check: fires only once every selected file has reported through
                // lastDeal and none failed through onError, so lastSuccess runs once per batch. An
                // error also bumps the count, but onError dismisses the dialog itself.
                if (!hasDealFailed && hasDealFileSize == selectFiles.size()) {
                    LogUtils.e("处理视频图片成功" + fileEntity.toString());
                    // Before returning, each file is stamped with whether it was uploaded and
                    // whether it keeps its original, from the settings that ran this batch.
                    for (FileEntity fileEntity1 : selectFiles) {
                        if (isNeedUpToQiNiu) {
                            fileEntity1.setNeedQiNiuKey(true);
                        } else {
                            fileEntity1.setNeedQiNiuKey(false);
                        }

                        if (isNotSelectOriginalPic) {
                            fileEntity1.setNeedOrignal(false);
                        } else {
                            fileEntity1.setNeedOrignal(true);
                        }
                    }
                    // The dialog opened in commitAndCallBack is dismissed here on success, as
                    // onError does on failure.
                    mProgressDialog.dismiss();
                    lastSuccess();
                }
            }
        });
    }
}
