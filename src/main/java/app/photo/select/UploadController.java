/*
 * Holds one shared, mutable set of options and results for picking images and videos and,
 * optionally, uploading them. Callers get the singleton (createDefault also resets it), chain
 * setters, and then call startPicker, which stores the result callback and opens the camera, loads
 * a file from sourcePath, or opens the photo activity. prepareAndUpload fills in sizes, covers and
 * durations. It then fetches a token on a pool thread, or builds a local one, and uploadWithToken
 * either compresses or crops each file and uploads it, or marks it done. onEntityProcessed counts
 * finished files on the main thread; when the count equals the list size, deliverResult closes the
 * picker screens and passes selectedFiles to resultCallback. State from one flow stays on the
 * shared instance until reset runs.
 */
package app.photo.select;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.AppLogger;
import com.pelmevex.app204634.util.UploadManagerUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.miterix.base.R;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.GlobalThreadPool;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.video.VideoUtils;
import com.pelmevex.app204634.common.AppConfig;
import app.setting.AppSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.cyrofen.base.wedgit.listener.UploadTaskCallback;
import com.cyrofen.base.util.ImageCompressor;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.image.Size;
import com.miterix.utilslibrary.image.ImageUtils;
import com.hjq.permissions.XXPermissions;
import com.cyrofen.base.router.MapAddrSearchHolder;
import com.cyrofen.base.router.RouterHelper;

/**
 * 路由中转层,接受各种{@link JsUploadOptions}参数
 *所有上传的东西经过本处
 */
public class UploadController {

    //上传参数
    public JsUploadOptions uploadOptions;

    public boolean compressEnabled = true;
    /**
     * Quality passed to ImageCompressor when keepOriginal is true and cropping is off. The field
     * starts at 80, but reset sets it to 100, so after createDefault it is 100 unless set again.
     */
    public int compressQuality = 80;
    //选择功能
    public int uploadType;//0:图片 1:视频 -1:不限
    public int selectedCount = 0;//已选数量 比如已经选了2个图片了，那么值就是2
    public boolean allowPhoto = true;//是否允许图片
    public boolean allowVideo = false;//是否允许视频
    public boolean allowOriginal = true;


    /**
     * openCamera reads this together with allowVideo to decide on video mode. setUploadType
     * overwrites it for types 0 and 1.
     */
    public boolean allowCamera = true;//是否允许拍摄
    public boolean showHint = true;//是否显示文案
    public boolean showCamera = true;//是否显示拍摄入口

    /**
     * Set to true only by setUploadOptions and back to false by reset.
     */
    public boolean optionsApplied = false;

    //选择结果
    public boolean fromCamera;//是否来自拍摄
    /**
     * Besides choosing the sourcePath flow in startPicker, this makes uploadFile copy the thumb
     * field from a successful upload response.
     */
    public boolean fromPath;//是否来自这个路径,比如跳转过来要自动的判断具体的路径



    //选择器配置
    public int maxCount;
    public boolean singleMode;
    public boolean editEnabled;
    public boolean enableCrop = true;

    /**
     * Assigned by startPicker and called by deliverResult. reset clears it to null, so startPicker
     * has to run in the same flow before any result is delivered.
     */
    public FileSelectCallback resultCallback;
    /**
     * The files the flow works on. prepareAndUpload and uploadWithToken change each entity in
     * place, and this same list object is passed to resultCallback. setSelectedFiles replaces the
     * reference, and reset swaps in a new empty list.
     */
    public List<FileEntity> selectedFiles = new ArrayList<>();
    public List<FileEntity> processedFiles = new ArrayList<>();
    public List<FileEntity> tempFiles = new ArrayList<>();

    /**
     * When true with exactly one selected file and no cloud upload, prepareAndUpload delivers at
     * once. In uploadWithToken it makes images use getCropPath, whatever keepOriginal says.
     */
    public boolean cropEnabled = false;//是否对单图并且只选择了单图,裁剪
    /**
     * This also sets the needOrignal flag on every entity, to its negation, and decides whether
     * uploadFile reads the thumb field.
     */
    public boolean keepOriginal=true;//为true时压缩图片,不使用原图
    /**
     * Only setPosition turns this on, and reset turns it off. It decides whether a token is
     * fetched and files are sent through uploadFile, and it sets needQiNiuKey on each entity at
     * the end.
     */
    public boolean cloudUpload = false;//是否云上传
    /**
     * Read only while cloudUpload is false. If both are false, prepareAndUpload delivers right
     * after filling in sizes. If this is true, the local compression steps still run, but nothing
     * is sent.
     */
    public boolean uploadRequired = true;//是否上传,不上传那么只用本地文件的话,不用上传
    public CancelListener cancelListener;

    public float aspectRatio = 0.f;

    public long videoDuration = 0L;
    /**
     * Text shown in the CameraPermissionDialog that openCamera builds.
     */
    public String cameraDesc = "";
    /**
     * Sent as the scene extra to the camera activity and passed to RecordPermissionDialog.
     */
    public String sceneName = "";
    public String recordTip = "";

    /**
     * Read by startPicker in fromPath mode. reset sets it to empty, and an empty value makes that
     * mode open nothing.
     */
    public String sourcePath;
    /**
     * Passed to the token provider. setPosition also turns on cloudUpload, while assigning this
     * public field directly does not.
     */
    public Position position = Position.FORUM;//上传云的文件夹,

    public interface SuccessListener{
        void onSuccess();
    }

    public boolean getCropEnabled(){
        return cropEnabled;
    }

    public  boolean getKeepOriginal(){
        return keepOriginal;
    }

    public boolean getAllowOriginal(){
        return allowOriginal;
    }

    public boolean isTypeAll(){
        return uploadType==-1;
    }

    public boolean getAllowCamera(){
        return allowCamera;
    }

    public boolean isTypeImage(){
        return uploadType==0;
    }
    public boolean isTypeVideo(){
        return uploadType==1;
    }

    /**获取重置为默认参数的单例*/
    public static UploadController createDefault(){
        // Every call returns the same instance, so resetting here throws away the settings,
        // selected files and callback of any flow still using it.
        UploadController uploadController =obtain();
        uploadController.reset();
        return uploadController;
    }

    /**获取单例*/
    public static UploadController obtain(){
      return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialized. The JVM's class
     * initialization makes that happen once, so obtain always returns one shared object.
     */
    public static final class SingletonHolder {
        public static final UploadController INSTANCE = new UploadController();

        public static UploadController getInstance() {
            return INSTANCE;
        }
    }

    public UploadController setCameraDesc(String desc){
        this.cameraDesc = desc;
        return this;
    }

    public UploadController setCancelListener(CancelListener listener){
        this.cancelListener = listener;
        return this;
    }

    public UploadController setCompressEnabled(boolean enabled){
        this.compressEnabled = enabled;
        return this;
    }

    public UploadController setUploadType(int uploadType) {
        this.uploadType = uploadType;
        // Worked cases: 0 leaves photos and camera allowed and video off; 1 leaves video allowed
        // and photos and camera off; -1 or any other value allows both photos and video and leaves
        // allowCamera unchanged.
        if (uploadType==0){
            //仅限允许图片
            this.allowVideo = false;
            this.allowCamera = true;
        }else {
            this.allowVideo = true;
        }

        if (uploadType==1){
            this.allowPhoto = false;
            this.allowCamera=false;
        }else {
            this.allowPhoto = true;
        }
        return this;
    }

    public UploadController setFromPath(boolean fromPath) {
        this.fromPath = fromPath;
        return this;
    }

    public UploadController setFromCamera(boolean fromCamera) {
        this.fromCamera = fromCamera;
        return this;
    }

    public UploadController setUploadOptions(JsUploadOptions options) {
        this.optionsApplied = true;
        this.uploadOptions = options;
        // A count of zero or less falls back to 1. For example, 0 or -3 gives maxCount 1, and 5
        // gives 5.
        this.maxCount =  options.getUploadNum()<=0?1: options.getUploadNum();//上传文件数量
        // setUploadType always rewrites allowPhoto and allowVideo, so calling those setters before
        // this method has no lasting effect.
        setUploadType(options.getUploadType());//上传类型,0:图片,1:视频,-1:全部
        this.showCamera = options.isShowCamera();
        // When the camera entry is shown, any type other than 0 (including -1 for all) ends as
        // video only, which overrides the photo permission setUploadType just set. allowCamera
        // keeps the value setUploadType gave it.
        if (options.isShowCamera()){
            setShowCamera(true);
            if (options.getUploadType()==0){
                setAllowPhoto(true);//是否允许上传图片
                setAllowVideo(false);//是否允许上传视频
            }else {
                setAllowPhoto(false);//是否允许上传图片
                setAllowVideo(true);//是否允许上传视频
            }
        }else {
            setShowCamera(false);
        }


        return this;
    }

    public UploadController setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public UploadController setVideoDuration(Long videoDuration) {
        this.videoDuration = videoDuration;
        return this;
    }

    /**false时使用原图*/
    public UploadController setKeepOriginal(boolean keepOriginal) {
        this.keepOriginal = keepOriginal;
        return this;
    }

    public UploadController setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    public UploadController setUploadRequired(boolean uploadRequired) {
        this.uploadRequired = uploadRequired;
        return this;
    }

    public UploadController setPosition(Position position) {
        this.position=position;
        // Choosing a folder is the only shown way to turn on cloud upload.
        this.cloudUpload = true;
        return this;
    }

    public UploadController setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public UploadController setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
        return this;
    }

    public UploadController setSelectedFiles(List<FileEntity> selectedFiles) {
        // Keeps the caller's list object itself, so later edits by prepareAndUpload, and the list
        // handed to resultCallback, are that same list.
        this.selectedFiles = selectedFiles;
        return this;
    }

    public UploadController setAllowOriginal(boolean allowOriginal) {
        this.allowOriginal = allowOriginal;
        return this;
    }

    public UploadController setAllowCamera(boolean allowCamera) {
        this.allowCamera = allowCamera;
        return this;
    }

    public UploadController setAllowPhoto(boolean allowPhoto) {
        this.allowPhoto = allowPhoto;
        return this;
    }

    public UploadController setAllowVideo(boolean allowVideo) {
        this.allowVideo = allowVideo;
        return this;
    }

    public UploadController setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public UploadController setRecordTip(String recordTip) {
        this.recordTip = recordTip;
        return this;
    }

    public UploadController setSceneName(String sceneName) {
        this.sceneName = sceneName;
        return this;
    }

    public UploadController setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
        return this;
    }

    public UploadController setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        return this;
    }


    /**权限被拒绝时引导去设置*/
    public final void showPermissionDeniedDialog(Activity activity,String content) {
        // The dialog is not cancelable, so one of its two buttons must be pressed. The OK button
        // opens the app's permission settings through XXPermissions; the cancel button notifies
        // cancelListener when one is set. Both dismiss the dialog.
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setCancelable(false);
        dialog.showInfo(content,"\u53bb\u8bbe\u7f6e", "\u53d6\u6d88");
        dialog.getOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.startPermissionActivity(activity);
                dialog.dismiss();
            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener!=null){
                    cancelListener.cancel();
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Everything up to showing the dialog runs on the calling thread. Creating and showing a
     * ProgressDialog needs a thread with a Looper, normally the main one, and it uses the current
     * top activity.
     */
    public void prepareAndUpload(){
        //裁剪的单图且不上传云,直接返回
        if (cropEnabled && selectedFiles.size() == 1&& !cloudUpload){
            deliverResult();
            return;
        }

        // 准备文件信息(获取尺寸等)
        for (FileEntity entity : selectedFiles) {
            // Type 0 is handled as an image and type 2 as a video. Other values are left untouched
            // here and in uploadWithToken, so they add nothing to finishedCount.
            if (entity.getType()==0){
                // Sizes are read from the original path here. uploadWithToken reads them again
                // from the compressed or cropped file it actually uses.
                Size imageInfo = ImageUtils.getRotationImageSize(entity.getPath());
                entity.setWidth(imageInfo.getWidth());
                entity.setHeight(imageInfo.getHeight());
            }
            if (entity.getType()==2) {
                // Width and height start at 0 and the finally block always writes them. A missing
                // file or a failed probe therefore leaves the entity at 0 x 0 instead of keeping
                // older values.
                float width=0;
                float height=0;
                try {
                    if (new File(entity.getPath()).exists())
                    {
                        Pair<Integer, Integer> videoSize =
                                VideoUtils.getVideoWidthHeight(entity.getPath());
                        width = videoSize.first;
                        height = videoSize.second;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    entity.setWidth((int) width);
                    entity.setHeight((int) height);
                }


                //生成视频封面
                if (StringUtils.isEmpty(entity.getCoverImage())){
                    // The cover file is named after the current millis inside the cover cache
                    // folder. If saving throws, coverImage stays empty and the next call here
                    // tries again.
                    String coverPath = AppConfig.VIDEO_COVER_CACHE_FOLDER+System.currentTimeMillis()+".jpg";
                    Bitmap bitmap=VideoUtils.getVideoThumbnail(entity.getPath());
                    try {
                        BitmapUtils.saveBitmap(bitmap,new File(coverPath), 100,true);
                        entity.setCoverImage(coverPath);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Duration is read for every video, whether or not the size probe worked.
                entity.setDuration(VideoUtils.getVideoDuration(entity.getPath()));
            }
        }


        //使用原图时,标记每个文件需要原图
        if (!keepOriginal){
            for (FileEntity entity : selectedFiles) {
                {
                    entity.setNeedOrignal(true);
                }
            }
        }

        //不上传,返回
        if (!cloudUpload && !uploadRequired){
            deliverResult();
            return;
        }



        Activity activity = ActivityUtils.getTopActivity();
        // Kept in the field so onEntityProcessed and showError can dismiss it later from the main
        // thread.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // 获取上传token
        final int totalFiles = selectedFiles.size();
        // The counter starts at 0 for this batch. onEntityProcessed compares it with
        // selectedFiles.size(), so the list must not change while the batch runs.
        finishedCount = 0;

        // Token fetching and image compression run on the pool thread, so the main thread stays
        // free while the dialog shows.
        GlobalThreadPool.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (cloudUpload){
                    // One request covers both the image and the video kinds. The success callback
                    // continues the batch on whatever thread the provider calls it on, and a
                    // failure only reaches showError.
                    QiNiuTokenProvider.INSTANCE.getToken(
                            SpaceType.PUBLIC,
                            position,
                            new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO} , new Function1<QiNiuToken, Unit>() {
                                @Override
                                public Unit invoke(QiNiuToken uploadTokenInfo) {
                                    uploadWithToken(uploadTokenInfo);
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String errorMsg) {
                                    showError(new Exception("uploadToken\u83b7\u53d6\u5931\u8d25"));
                                    return Unit.INSTANCE;
                                }
                            }
                    );

                }else {
                    //不上传云服务->直接传递本地资源地址
                    QiNiuToken uploadTokenInfo=new QiNiuToken("","","",0,"");
                    uploadWithToken(uploadTokenInfo);
                }
            }
        });

    }

    /**
     * Type 2 entities get the video token and all others the image token. Images then follow one
     * of three branches, chosen by keepOriginal and cropEnabled, and videos are sent as they are.
     * Each type 0 or type 2 entity ends in exactly one call to uploadFile or onEntityProcessed,
     * which is what lets the completion count reach the list size. Uploads are started one after
     * another without waiting, and their results arrive through callbacks.
     */
    public void uploadWithToken(QiNiuToken uploadTokenInfo){
        //为每个文件设置token
            for (FileEntity entity : selectedFiles) {
                if (entity.getType()==2){
                    entity.setToken(uploadTokenInfo.getVideo());
                }else {
                    entity.setToken(uploadTokenInfo.getImg());
                }

            }


        for (FileEntity entity : selectedFiles) {
            LogUtils.e("DebugZH","\u5f53\u524d\u7ebf\u7a0b"+Thread.currentThread().getName());
            if (entity.getType() == 0) {

                // 处理图片文件
                String sourcePath;

                // 如果不保存原图(压缩) 并且没有裁剪
                if (keepOriginal && !cropEnabled) {
                    // A compressPath that is already set is reused without compressing again. In
                    // that branch the width and height stay as prepareAndUpload read them from the
                    // original path.
                    if (StringUtils.isEmpty(entity.getCompressPath())){
                        AppLogger.getInstance().info("\u672a\u9009\u62e9\u539f\u56fe\uff0c\u56fe\u7247\u5f00\u59cb\u538b\u7f29==> " + entity.getPath());

                        sourcePath = entity.getPath();
                        // The size limit is the settings value times 1024 * 1024, cast to int. For
                        // example, 2 becomes 2097152.
                        String compressPath = ImageCompressor.compress(
                                entity.getPath(),
                                AppConfig.TEMP_PIC,
                                compressQuality,
                                (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024),
                                false

                        );
                        AppLogger.getInstance().info("\u56fe\u7247\u538b\u7f29\u5b8c\u6210==> " + compressPath);
                        entity.setCompressPath(compressPath);
                        sourcePath = compressPath;

                        // Width and height are read again from the compressed file, so they
                        // describe the file that is uploaded or returned.
                        Size imageSize = ImageUtils.getRotationImageSize(sourcePath);
                        entity.setWidth(imageSize.getWidth());
                        entity.setHeight(imageSize.getHeight());
                        if(cloudUpload){
                            // A non-empty urlKey means the file was uploaded in an earlier pass,
                            // so it counts as done without another upload.
                            if (StringUtils.isEmpty(entity.getUrlKey())) {
                                uploadFile(
                                        UploadManagerUtils.getInstance().getUploadManager(),
                                        entity.getToken(),
                                        entity.getCompressPath(),
                                        entity
                                );
                            } else {
                                onEntityProcessed(entity);
                            }
                        }else {
                            onEntityProcessed(entity);
                        }

                    }else {
                        if(cloudUpload) {
                            if (StringUtils.isEmpty(entity.getUrlKey())) {
                                uploadFile(
                                        UploadManagerUtils.getInstance().getUploadManager(),
                                        entity.getToken(),
                                        entity.getCompressPath(),
                                        entity
                                );
                            } else {
                                onEntityProcessed(entity);
                            }
                        }else {
                            onEntityProcessed(entity);
                        }
                    }

                }else if(cropEnabled) {
                    //如果加了裁剪

                    Size imageSize=ImageUtils.getRotationImageSize(entity.getCropPath());
                    // Width and height come from the cropped file, which is also the file
                    // uploaded. compressPath is not set in this branch.
                    entity.setWidth(imageSize.getWidth());
                    entity.setHeight(imageSize.getHeight());
                    if (cloudUpload){
                        if (StringUtils.isEmpty(entity.getUrlKey())) {
                            uploadFile(UploadManagerUtils.getInstance().getUploadManager(),
                                    entity.getToken(),
                                    entity.getCropPath(),
                                    entity);
                        } else {
                            onEntityProcessed(entity);
                        }
                    }else {
                        onEntityProcessed(entity);
                    }

                }else {
                    // 如果保存原图
                    AppLogger.getInstance().info("\u9009\u62e9\u4e86\u539f\u56fe\uff0c\u56fe\u7247\u4e0d\u538b\u7f29,\u8d28\u91cf100==> " + entity.getPath());
                    sourcePath = entity.getPath();
                    // Same size limit as the other branch, but with quality fixed at 100 and the
                    // last flag true. The result still becomes compressPath and is the file
                    // uploaded.
                    String compressPath = ImageCompressor.compress(
                            entity.getPath(),
                            AppConfig.TEMP_PIC,
                            100,
                            (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024),
                            true
                    );
                    AppLogger.getInstance().info("\u56fe\u7247\u538b\u7f29\u5b8c\u6210==> " + compressPath);
                    LogUtils.d("\u5730\u5740"+compressPath);
                    entity.setCompressPath(compressPath);
                    sourcePath = compressPath;

                    Size  imageSize=ImageUtils.getRotationImageSize(sourcePath);
                    entity.setWidth(imageSize.getWidth());
                    entity.setHeight(imageSize.getHeight());
                    if (cloudUpload){
                        if (StringUtils.isEmpty(entity.getUrlKey())) {
                            uploadFile(
                                    UploadManagerUtils.getInstance().getUploadManager(),
                                    entity.getToken(),
                                    entity.getCompressPath(),
                                    entity
                            );
                        } else {
                            onEntityProcessed(entity);
                        }
                    }else {
                        onEntityProcessed(entity);
                    }
                }


            }
            // Videos are not compressed. compressPath is set to the original path, and that same
            // path is what uploadFile receives.
            if (entity.getType() == 2) {
                //视频不压缩,直接使用原文件
                entity.setCompressPath(entity.getPath());
                // 如果有视频文件，需要上传视频

                if (cloudUpload){

                    if (StringUtils.isEmpty(entity.getUrlKey())) {
                        uploadFile(
                                UploadManagerUtils.getInstance().getUploadManager(),
                                entity.getToken(),
                                entity.getPath(),
                                entity
                        );
                    } else {
                        onEntityProcessed(entity);
                    }
                }else {
                    onEntityProcessed(entity);
                }
            }

        }
    }

    // 已处理数量与加载框
    public int finishedCount = 0;
    /**
     * Created in prepareAndUpload and dismissed only when the whole batch finishes or when
     * showError runs.
     */
    public ProgressDialog progressDialog;
    /**
     * Posting to the main thread means the counter is only touched there, so completions coming
     * from the pool thread and from upload callbacks are counted one at a time. With three files,
     * the first two posts only count, and the third sees finishedCount 3 equal to size 3 and
     * finishes the batch.
     */
    public void onEntityProcessed(FileEntity entity){
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {

                finishedCount++;
                AppLogger.getInstance().info("\u56fe\u7247/\u89c6\u9891\u5904\u7406\u6210\u529f==> onNext");

                if (finishedCount == selectedFiles.size()) {
                    LogUtils.d("\u5904\u7406\u89c6\u9891\u56fe\u7247\u6210\u529f"+entity.toString());
                    //当前是否需要上传云端,给Activity判断,是否要取FileEntity的UrlKey属性
                    for (FileEntity item : selectedFiles) {
                        // These flags are written for all files at the end, so they reflect the
                        // settings at completion time, not at the time each file finished.
                        if (cloudUpload){
                            item.setNeedQiNiuKey(true);
                        }else {
                            item.setNeedQiNiuKey(false);
                        }
                       if (keepOriginal){
                           item.setNeedOrignal(false);//不需要原图
                       }else {
                           item.setNeedOrignal(true);//需要原图
                       }
                    }
                    // The counter is not reset here; the next prepareAndUpload sets it back to 0.
                    progressDialog.dismiss();
                    deliverResult();
                }
            }

        });
    }

    /**
     * Finishes the photo, camera, preview, edit and crop activities through ActivityUtils, then
     * hands over the list. onEntityProcessed calls it on the main thread; for the early returns in
     * prepareAndUpload, it runs on that method's calling thread. resultCallback has to be set,
     * which startPicker does.
     */
    public final void deliverResult() {
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewPhotoActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewViewVideoActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewPublishEditPhotoActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewPublishEditVideoActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewFilePhotoSeeSelectedActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewViewVideoActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewEditVideoActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewCropImageActivity));
        ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewEditPicListActivity));
        // The callback receives selectedFiles itself, not a copy. A later reset replaces the field
        // but leaves the delivered list as it is.
        resultCallback.onResult(selectedFiles);
    }

    /**
     * Dismisses the dialog, but it never delivers a result.
     */
    public final void showError(Exception e) {
        // Posted to the main thread because it is called from the pool thread and from upload
        // callbacks. The toast uses the top activity and the exception's message, and
        // finishedCount is left where it was.
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(ActivityUtils.getTopActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The last value returned by nextKeyTime. It is static, so all instances share it.
     */
    private static long lastKeyTime = 0L;

    /**
     * Returns the current millis, or one more than the previous value when the clock has not moved
     * forward, so each call returns a larger value than the one before. For example, three calls
     * within millisecond 1000 return 1000, 1001 and 1002. synchronized keeps this true across
     * threads.
     */
    public static synchronized long nextKeyTime() {
        long now = System.currentTimeMillis();
        if (now <= lastKeyTime) {
            now = lastKeyTime + 1;
        }
        lastKeyTime = now;
        return now;
    }

    public final void uploadFile(UploadManager uploadManager,
                            String uploadToken,
                            String filePath,
                            FileEntity fileEntity) {

        // The key is the yyyyMMdd date, the user id and the nextKeyTime value, joined with
        // underscores, followed by an extension.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String datePrefix = formatter.format(new Date());
        String fileKey;
        long keyTime = nextKeyTime();
        // The extension is .gif for paths ending in .gif and otherwise whatever
        // ImageCompressUtil.ImageType returns. Any path ending in mp4 is then overridden to .mp4;
        // for example, keyTime 1001 gives <date>_<uid>_1001.mp4.
        if (filePath.endsWith(".gif")) {
            fileKey = datePrefix + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ".gif";
        } else {
            fileKey = datePrefix + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ImageCompressUtil.ImageType(filePath);
        }
        if (filePath.endsWith("mp4")) {
            fileKey = datePrefix + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ".mp4";
        }
        // A new callback for each file receives progress and the completion text: an empty string
        // on success, the ResponseInfo text on failure.
        UploadTaskCallback taskCallback = new UploadTaskCallback();
        final String finalFileKey = fileKey;

        // The completion handler, not this method, reports the outcome, and that handler is what
        // advances finishedCount for uploaded files.
        uploadManager.put(
                new File(filePath),
                fileKey,
                uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // urlKey becomes the response's name field, or the key that was sent
                            // when the response has no name. Once set, it makes a later
                            // uploadWithToken skip this file.
                            fileEntity.setUrlKey(response.optString("name", key));
                            JSONObject res = info.response;
                            FileResponse file = new FileResponse();
                            try {
                                // optInt and optString return 0 or an empty string for missing
                                // fields, so a partial response still produces a FileResponse.
                                file.w = res.optInt("w");
                                file.h = res.optInt("h");
                                file.name = res.optString("name");
                                file.host = res.optString("host");
                                file.poster = res.optString("poster");
                                file.hash = res.optString("hash");
                                file.size = res.optString("size");
                                // thumbnail is read when keepOriginal is false or fromPath is
                                // true, and otherwise keeps the FileResponse default.
                                if (!keepOriginal){
                                    file.thumbnail = res.optString("thumb");
                                }
                                if (fromPath){
                                    file.thumbnail = res.optString("thumb");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fileEntity.setFileResponse(file);

                            onEntityProcessed(fileEntity);
                            taskCallback.onComplete("");
                        } else {
                            // A failed upload shows the error and logs the key and response.
                            // onEntityProcessed is not called for this file.
                            showError(new Exception("\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25"));
                            AppLogger.getInstance().error("key\n" + finalFileKey
                                    + "ResponseInfo\n" + info.toString());
                            taskCallback.onComplete(info.toString());
                        }
                    }
                },
                new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        if (fileEntity.getType() == 0) {
                            taskCallback.onProgress(0, filePath, 1, (float) percent);
                        } else {
                            taskCallback.onProgress(1, filePath, 1, (float) percent);
                        }
                    }
                }, null)
        );
    }


    /**
     * resultCallback is replaced even when isFastClick reports true for the photo key, in which
     * case nothing else happens. fromCamera is checked before fromPath, so it wins when both are
     * set.
     */
    public void startPicker(FileSelectCallback callback){
        this.resultCallback = callback;
        if(!ClickUtil.isFastClick("photo")){
            if (fromCamera){
                openCamera(ActivityUtils.getTopActivity());
            }else if(fromPath){
                // With fromPath and an empty sourcePath, nothing opens and no result is delivered.
                if (!StringUtils.isEmpty(sourcePath)) {
                    MapAddrSearchHolder.Companion.loadFromPath(ActivityUtils.getTopActivity(),sourcePath,new DataCallback<String>() {
                        @Override
                        public void getData(String data) {

                            // The loaded path is added as an image, and any files already in
                            // selectedFiles stay in the list.
                            FileEntity fileEntity=new FileEntity();
                            fileEntity.setPath(data);
                            fileEntity.setType(0);
                            selectedFiles.add(fileEntity);
                            // prepareAndUpload is posted to the main thread after 500 ms, where it
                            // can show its dialog. It goes through obtain, which returns this same
                            // shared instance.
                            MainThreadPoster.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UploadController.obtain().prepareAndUpload();
                                }
                            },500);
                        }
                    });
                }


            }else {
                // 普通模式，启动新的相册选择器
                Intent intent = new Intent(ActivityUtils.getTopActivity(), RouterHelper.getActivityClass(QfRouterClass.NewPhotoActivity));
                ActivityUtils.getTopActivity().startActivity(intent);

            }

        }
    }

    /** 跳转主相机 */
    public void openCamera(final Activity activity) {
        // Video mode, which also needs audio recording permission, applies only when video is
        // allowed and the camera is not. setUploadType(1) produces that combination.
        List<String> limits = new ArrayList<>();
        boolean videoMode = false;
        if (allowVideo && !allowCamera) {
            videoMode = true;
            limits.add("android.permission.CAMERA");
            limits.add("android.permission.RECORD_AUDIO");
        } else {
            limits.add( "android.permission.CAMERA");
        }
        final boolean finalVideoMode = videoMode;

        // All needed permissions granted opens the camera at once. The next branch covers a
        // granted camera permission with the audio permission of video mode still missing.
        if (XXPermissions.isGranted(activity, limits.toArray(new String[0]))) {//有权限

            // Any camera activity already open is finished before a new one starts.
            ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
            Intent intent = new Intent(activity, RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
            intent.putExtra("scene", sceneName);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);

        } else if (XXPermissions.isGranted(activity,  "android.permission.CAMERA")) {//已有相机权限

            if (finalVideoMode) {
                showRecordPermissionDialog(activity);
            } else {
                ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
                Intent intent = new Intent(activity, RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
                intent.putExtra("scene", sceneName);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
            }
        } else {//没有权限

            // Without camera permission, a dialog shows cameraDesc. Confirm is handled by
            // CameraPermissionClickListener with the video-mode flag; cancel dismisses the dialog
            // and notifies cancelListener.
            final CameraPermissionDialog dialog = new CameraPermissionDialog(activity, cameraDesc);
            dialog.getConfirmButton().setOnClickListener(new CameraPermissionClickListener(this, dialog, activity, finalVideoMode));
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cancelListener!=null){
                        cancelListener.cancel();
                    }

                }
            });
            dialog.show();
        }
    }

    public Long getVideoDuration() {
        return videoDuration;
    }

    public int getMaxCount(){
        return maxCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public final void showRecordPermissionDialog(final Activity activity) {
        // Confirm is handled by RecordPermissionClickListener. Cancel still opens the camera,
        // without the audio permission, after finishing any open camera activity.
        final RecordPermissionDialog dialog = new RecordPermissionDialog(activity, sceneName);
        dialog.getConfirmButton().setOnClickListener(new RecordPermissionClickListener(this, dialog, activity));
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
                Intent intent = new Intent(activity, RouterHelper.getActivityClass(QfRouterClass.NewCameraActivity));
                intent.putExtra("scene", sceneName);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Some defaults differ from the field initializers: uploadType is -1, allowVideo is true and
     * compressQuality is 100 instead of 80, and maxCount becomes 9. The lists get new instances,
     * so lists delivered earlier through resultCallback are not cleared.
     */
    public final void reset(){
        this.uploadType=-1;
        this.fromCamera=false;
        this.fromPath=false;
        this.sourcePath="";

        this.singleMode = false;
        this.maxCount = 9;
        this.editEnabled = true;
        this.enableCrop = true;
        this.showCamera=true;
        this.videoDuration=0L;

        this.optionsApplied = false;
        this.resultCallback = null;
        this.selectedFiles = new ArrayList<>();
        this.processedFiles = new ArrayList<>();
        this.tempFiles = new ArrayList<>();

        this.allowPhoto = true;
        this.allowVideo = true;
        this.allowOriginal = true;
        this.allowCamera = true;
        this.cropEnabled = false;
        this.keepOriginal = true;
        this.cloudUpload = false;
        this.uploadRequired = true;
        this.cancelListener = null;
        this.aspectRatio = 0.f;
        this.selectedCount=0;
        this.compressQuality=100;
        this.compressEnabled=true;
        this.uploadOptions=null;
        this.finishedCount=0;
        this.cameraDesc = "";
        this.sceneName = "";
        this.recordTip="";
    }

    /**
     * Notified by the cancel buttons of the permission-denied dialog and of the camera permission
     * dialog.
     */
    public interface CancelListener{
        void cancel();
    }

}
