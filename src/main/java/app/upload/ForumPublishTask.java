/*
 * Drives one forum post from local files to a published thread. start() loads the draft, then
 * either sends the post at once or starts one FileUploader per pending image, video or attachment,
 * and each uploader reports back through onSuccess or onfail. Videos then go through a transcoding
 * poll on the handler every 3 seconds until the server reports every pid finished. submitPublish
 * rewrites local paths in the post HTML and the attachment list to uploaded addresses and sends
 * the post. The outcome ends in callSucceedTask or failTask, which update the local draft, the
 * shared FakeDataManager fields, UploadManager2 and the event bus.
 */
package app.upload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app204634.newforum.utils.FakeDataManager;
import com.pelmevex.app204634.newforum.utils.ForumPublishDataManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressInfo;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.ForumPublishResultData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.umeng.event.UmengPublishEventEntity;
import com.cyrofen.base.util.AppLogger;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.OneButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracking.TrackerRegistry;

import app.api.ForumApi;

import com.cyrofen.base.router.MapAddrSearchHolder;

import app.api.ToolApi;

import retrofit2.Call;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

import com.pelmevex.app204634.event.UploadChangedEvent;
import com.pelmevex.app204634.event.UploadProgressEvent;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import com.cyrofen.base.wedgit.listener.DataCallback;

/**
 * Per-file upload state is read as follows in this class: 2 means ready for publishing, and files
 * in state 4 are the ones whose pids are polled, moving to 2 when transcoding reports done.
 */
public class ForumPublishTask implements FileUploader.UploadCallback, UploadTaskGroup {
    /**
     * Set by cancel(); upload and transcoding callbacks check it and drop their results
     * afterwards.
     */
    public boolean cancelled = false;
    /**发帖数据*/
    public PublishForumPageData publishData;
    /**文件上传任务*/
    public List<FileUploader> uploadTasks = new ArrayList();
    /**
     * Built with the no-argument constructor, so pollTask runs on the looper of the thread that
     * created this task.
     */
    public Handler handler = new Handler();
    /**
     * The single transcoding poll runnable; it reposts itself, and is removed by cancel() and
     * before a new one is created.
     */
    public Runnable pollTask;
    public PublishStateListener listener;
    public ProgressDialog progressDialog;
    /**
     * -1L means there is no saved draft, so success deletes nothing.
     */
    public Long draftId = -1L;
    /**
     * Set from start(); only when true does a finished upload lead to publishing, and only then
     * does cancel() mark the task failed.
     */
    public boolean restored = false;
    /**任务状态的值0-未知 1-进行中 2-发布成功 3-发布失败*/
    public int taskState = 0;
    /**
     * True for foreground publishing with a progress dialog and a possible payment step; false for
     * background tasks registered with UploadManager2, which is told of each state change.
     */
    public boolean showProgress = false;
    /**
     * 7 selects the single-button error dialog in showErrorDialog.
     */
    public int publishType;
    /**
     * Copied onto each uploader's entity when the uploader is created.
     */
    public String taskId;
    /**
     * Loaded in start(); its state and publish JSON are saved back through DBService as the task
     * moves on.
     */
    public NewDraftEntity draft;

    public ForumPublishTask(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 添加单个文件到总任务中，里面有判断逻辑
     * @param e
     */
    @Override
    public void addEveryUploadFileTask(FileEntity e) {
        // Skips files already in state 2 and files that already have an uploader, so calling this
        // twice for the same list starts nothing twice.
        if(e.getUploadState() != 2 && !hasUploadTask(e)) {
            // Any new upload puts the whole task back in progress.
            taskState = 1;
            FileUploader upLoader = new FileUploader(e, true);
            upLoader.getEntity().setTaskId(taskId);
            upLoader.setCallback(this);
            upLoader.start();
            uploadTasks.add(upLoader);
        }
    }

    /**
     * Compares by reference, so an equal but distinct FileEntity counts as having no uploader.
     */
    public boolean hasUploadTask(FileEntity e) {
        boolean ret = false;
        for(FileUploader uploadTask : this.uploadTasks) {
            if(uploadTask.getEntity() == e) {
                ret = true;
            }
        }

        return ret;
    }

    @Override
    public void removeUploadTask(FileEntity e) {
        // Walks backwards so removing an element does not shift the next one past the index.
        for(int i = this.uploadTasks.size() - 1; i >= 0; --i) {
            FileUploader uploadTask = this.uploadTasks.get(i);
            if(uploadTask.getEntity() == e) {
                uploadTask.cancel();
                this.uploadTasks.remove(uploadTask);
            }
        }
    }

    @Override
    public void cancel() {
            // Cancels and drops every uploader; the backward walk keeps indexes valid while
            // removing.
            for(int i = this.uploadTasks.size() - 1; i >= 0; --i) {
                FileUploader uploadTask = this.uploadTasks.get(i);
                uploadTask.cancel();
                this.uploadTasks.remove(uploadTask);
            }
            // Transcoding requests already sent cannot be recalled; their callbacks check this
            // flag and return.
            this.cancelled = true;
            if(this.pollTask != null) {
                handler.removeCallbacks(this.pollTask);
            }

            // Only a task meant to publish is marked failed; failTask then updates the draft, may
            // show the error dialog and notifies listeners.
            if(this.restored) {
                failTask("已经取消上传");
            }
    }

    @Override
    public void onSuccess(FileUploader task) {
            // A result from an uploader that was removed, or from a cancelled task, is ignored.
            if(!this.uploadTasks.contains(task) || this.cancelled) {
                LogUtils.debug("上传成功但是该任务已经被取消");
                return;
            }
            // The file was taken out of the post after its upload began, so its result is not
            // used.
            if(this.isFileDeleted(task.getEntity())) {
                return;
            }

            // Without restored a finished upload only updates its file; nothing is saved or sent.
            if(this.restored) {
                PublishForumPageData pageData = this.publishData;
                if(pageData != null) {
                    // Saves the post with the new upload states into the draft so a later restart
                    // resumes from it.
                    this.draft.setPublishJson(JSON.toJSONString(pageData));
                    DBService.updateNewDraft(this.draft);
                    if(!showProgress) {
                        UploadManager2.getInstance().notifyTaskChanged();
                    }
                    //准备发布数据并轮询转码状态
                    this.submitPublish(this.publishData);
                    if(!this.allFilesUploaded()) {
                        pollCompressStatus();
                    }
                }
            }
    }

    @Override
    public void onfail(FileUploader task, String error) {
            // Same guard as in onSuccess.
            if(!this.uploadTasks.contains(task) || this.cancelled) {
                LogUtils.debug("上传失败但是该任务已经被取消");
                return;
            }

            AppLogger.getInstance().log("有图片上传失败 图片信息" + task.getEntity()
                    .toString());

            // A file removed from the post may fail without failing the task.
            if(this.isFileDeleted(task.getEntity())) {
                AppLogger.getInstance().log("judgeHasDelete被执行");
                return;
            }

            // failTask saves the draft, so the publish JSON set here is stored along with the
            // failed state.
            if(this.restored) {
                this.draft.setPublishJson(JSON.toJSONString(this.publishData));
                this.failTask(error);
            }

            // The toast shows for every failure that passes the guards above, restored or not.
            Toast.makeText(ActivityUtils.getCurrentActivity(), error, Toast.LENGTH_SHORT).show();
    }

    // 所有文件是否已上传
    public boolean allFilesUploaded() {
        boolean allUploaded = true;

        for(FileEntity entity : this.publishData.uploadFiles) {
            if(entity.getUploadState() != 2) {
                allUploaded = false;
            }
        }
            //附件文件
            for(FileEntity entity : this.publishData.fujianFiles) {
                if(entity.getUploadState() != 2) {
                    allUploaded = false;
                }
            }

        return allUploaded;
    }

    public boolean isRestored() {
        return this.restored;
    }

    /**
     * 文件是不是被删除了
     * @param e
     * @return
     */
    public boolean isFileDeleted(FileEntity e) {
        boolean isDelete = true;

            // Identity checks across both lists; a file found in neither list counts as deleted.
            for(FileEntity entity : this.publishData.uploadFiles) {
                if(entity == e) {
                    isDelete = false;
                }
            }

            for(FileEntity entity : this.publishData.fujianFiles) {
                if(entity == e) {
                    isDelete = false;
                }
            }

        return isDelete;
    }


    //发布失败，更新本地草稿任务的状态
    public final void failTask(String error) {
            // Marks task and draft failed (3) and saves the draft so it shows as failed among the
            // drafts.
            this.taskState = 3;
            this.draft.setState(3);
            DBService.updateNewDraft(this.draft);
            // Background tasks tell UploadManager2 to refresh its view of this task.
            if(!this.showProgress) {
                UploadManager2.getInstance().notifyTaskChanged();
            }

        // Compares simple class names; when the user is already in MyDraftActivity no dialog is
        // shown.
        String currentActivity = ActivityUtils.getCurrentActivity().getClass().getSimpleName();
        if(!currentActivity.equals(MyDraftActivity.class.getSimpleName())){
            // 防止在草稿箱中弹出
            showErrorDialog(error);
        }
            if(this.progressDialog != null) {
                this.progressDialog.hide();
            }

        // Shared status read elsewhere: 2 with tid 0 here, against 1 with the new thread id in
        // callSucceedTask.
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;
        // Posted on every failure, in either mode.
        MyApplication.getBus().post(new UploadChangedEvent());
    }
    //替换上传后的文件地址并发布
    public final void submitPublish(PublishForumPageData publishForumPageData) {

        // data is the same object as the argument, so the replacements below change publishData
        // itself and later draft saves hold the uploaded addresses.
        final PublishForumPageData data = publishForumPageData;
        String dataStr= JSON.toJSONString(publishForumPageData);
        AppLogger.getInstance().log("新版发帖未替换时候的数据\n"+dataStr);
        //如果所有文件上传了，拿到新的url替换最新的数据，发布数据组
        if(this.allFilesUploaded()) {

            // Only the first item's HTML is rewritten, so items_data must hold at least one item
            // here.
            ForumItemEntity item=data.items_data.get(0);
            for(FileEntity file : data.uploadFiles) {
                //内容替换

                if(file.getType()==0){

                    // For images (type 0) each local compressed path is replaced in every
                    // attribute form the content may carry, once bare and once with an extra
                    // leading slash. Origin attributes get only the uploaded name, thumbnails get
                    // host, name and thumbnail suffix, and src gets host plus name.
                    item.content=item.content
                            .replace("data-qf-origin=\""+file.getCompressPath()
                                    ,"data-qf-origin=\""+file.getFileResponse().name);
                    item.content=item.content
                            .replace("data-qf-origin=\"/"+file.getCompressPath()
                                    ,"data-qf-origin=\""+file.getFileResponse().name);
                    item.content=item.content
                            .replace("data-qf-thumb=\""+file.getCompressPath(),
                                    "data-qf-thumb=\""+file.getFileResponse().host+file.getFileResponse().name+file.getFileResponse().thumbnail);
                    item.content=item.content
                            .replace("data-qf-thumb=\"/"+file.getCompressPath(),
                                    "data-qf-thumb=\""+file.getFileResponse().host+file.getFileResponse().name+file.getFileResponse().thumbnail);
                    item.content=item.content
                            .replace("data-qf-thumb-origin=\""+file.getCompressPath(),
                                    "data-qf-thumb-origin=\""+file.getFileResponse().name+file.getFileResponse().thumbnail);
                    item.content=item.content
                            .replace("data-qf-thumb-origin=\"/"+file.getCompressPath(),
                                    "data-qf-thumb-origin=\""+file.getFileResponse().name+file.getFileResponse().thumbnail);

                    item.content=item.content
                            .replace("src=\"file://"+file.getCompressPath(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);
                    item.content=item.content
                            .replace("src=\"file:///"+file.getCompressPath(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);

                    item.content=item.content
                            .replace("src=\""+file.getCompressPath(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);
                    item.content=item.content
                            .replace("src=\"/"+file.getCompressPath(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);
                }


                // For videos (type 2) the cover image path is the key: poster attributes get the
                // uploaded poster, while src and data-qf-origin pointing at the cover get the
                // uploaded video name.
                if(file.getType()==2){
                    item.content=item.content
                            .replace("poster=\""+file.getCoverImage(),
                                    "poster=\""+file.getFileResponse().host+file.getFileResponse().poster);
                    item.content=item.content
                            .replace("poster=\"/"+file.getCoverImage(),
                                    "poster=\""+file.getFileResponse().host+file.getFileResponse().poster);
                    item.content=item.content
                            .replace("data-qf-poster-origin=\""+file.getCoverImage(),
                                    "data-qf-poster-origin=\""+file.getFileResponse().poster);
                    item.content=item.content
                            .replace("data-qf-poster-origin=\"/"+file.getCoverImage(),
                                    "data-qf-poster-origin=\""+file.getFileResponse().poster);

                    item.content=item.content
                            .replace("src=\"file://"+file.getCoverImage(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);
                    item.content=item.content
                            .replace("src=\"file:///"+file.getCoverImage(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);

                    item.content=item.content
                            .replace("src=\""+file.getCoverImage(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);
                    item.content=item.content
                            .replace("src=\"/"+file.getCoverImage(),
                                    "src=\""+file.getFileResponse().host+file.getFileResponse().name);


                    item.content=item.content
                            .replace(
                                    // 封面路径替换成上传后的文件名
                                                    "data-qf-origin=\""+file.getCoverImage()
                                            ,"data-qf-origin=\""+file.getFileResponse().name);
                    item.content=item.content
                            .replace("data-qf-origin=\"/"+file.getCoverImage(),
                                    "data-qf-origin=\""+file.getFileResponse().name);



                }


            }

            //图片附件
            for(CommonAttachEntity f:data.attaches){

                // Each attachment URL is checked against every upload file: video attachments
                // match a cover image and get the poster address, others match a compressed path
                // and get host plus name.
                String att=f.getUrl();
                for(FileEntity file:data.uploadFiles){
                    // 视频附件按封面图替换成海报地址
                    if(f.getType()==2){
                        if(att.equals(file.getCoverImage())){
                            f.setUrl(file.getFileResponse().host+file.getFileResponse().poster);
                            f.setOrigin_url(file.getFileResponse().host+file.getFileResponse().poster);
                        }
                    }else{
                        if(att.equals(file.getCompressPath())){
                            f.setUrl(file.getFileResponse().host+file.getFileResponse().name);
                            f.setOrigin_url(file.getFileResponse().host+file.getFileResponse().name);
                        }
                    }


                }
            }
            //附件
            if(data.fujianFiles.size()>0){
                // Each attachment file becomes a type 4 entry in attach_files; a file without its
                // own origin URL gets the configured prefix plus the uploaded name.
                for(FileEntity f:data.fujianFiles){

                    CommonAttachEntity att=new CommonAttachEntity();
                    att.setType(4);
                    att.setName(f.getFileName());
                    if (StringUtils.isEmpty(f.getOrigin_url())) {
                        att.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + f.getFileResponse().name);
                    } else {
                        att.setOrigin_url(f.getOrigin_url());
                    }
                    data.attach_files.add(att);
                }
            }
            //发布
            PublishForumPageData finalData = JSON.parseObject(JSON.toJSONString(data),PublishForumPageData.class);
            finalData.uploadFiles = null;
            finalData.themeTypeEntity = null;
            finalData.forum_name = null;
            finalData.fujianFiles = null;
            // Guarded so a post with no items does not fail on get(0).
            if (finalData.items_data.size() > 0) {
                finalData.items_data.get(0).contentWithOutHtml = null;
            }

            // Callbacks arrive asynchronously; onAfter hides the dialog whatever the outcome.
            RetrofitUtils.getInstance().create(ForumApi.class).publishForum(finalData).enqueue(new QfCallback<BaseEntity<ForumPublishResultData>>(){
                @Override
                public void onAfter() {
                    if(progressDialog!=null) {
                        progressDialog.hide();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ForumPublishResultData>> apiCall, Throwable throwable, int request) {
                    // A network failure and a non-success reply both end in failTask, with the
                    // message shown to the user.
                    failTask(throwable.getMessage());
                }

                @Override
                public void onOtherRet(BaseEntity<ForumPublishResultData> baseEntity, int request) {
                    failTask(baseEntity.getText());
                }

                @Override
                public void onSuc(final BaseEntity<ForumPublishResultData> response) {
                    // Tracks the publish before any payment, so it is recorded on both paths.
                    TrackerRegistry.getTracker().trackPublish(String.valueOf(UserDataUtils.getInstance().getUid()),
                            String.valueOf(response.getData().id), JSON.toJSONString(data.items_data),
                            data.title, "4");
                    // A foreground post that created an order must be paid first; the draft is
                    // deleted and the forum page opened only when the payment result code is 9000,
                    // and other codes do nothing more here.
                    if(showProgress && response.getData().order_id > 0) {
                        MapAddrSearchHolder.PayUtils.payOrder(ActivityUtils.getCurrentActivity(), response.getData().order_id, new DataCallback<PayResultEvent>() {
                            @Override
                            public void getData(PayResultEvent payResultEvent) {
                                if (payResultEvent.getResultCode() == 9000) {
                                    if (draftId != -1L) {
                                        DBService.deleteNewDraftByDraftid(draftId);
                                    }

                                    UploadProgressEvent event = new UploadProgressEvent();
                                    event.setTid("" + response.getData().id);
                                    event.setFid("" + data.target_fid);
                                    event.setTitle(data.title);
                                    event.setTaskId(getTaskId());
                                    MyApplication.getBus().post(event);
                                    // Closes any open ForumPlateActivity and opens a fresh one for
                                    // the target forum, then closes the publish screen.
                                    Intent intent = new Intent(ActivityUtils.getCurrentActivity(), ForumPlateActivity.class);
                                    ActivityUtils.finishActivity(ForumPlateActivity.class);
                                    intent.putExtra("fid", "" + data.target_fid);
                                    intent.putExtra("FNAME", "" + data.forum_name);
                                    FakeDataManager.getInstance().fakeData = null;
                                    ActivityUtils.getCurrentActivity().startActivity(intent);
                                    ActivityUtils.finishActivity(NewForumPublish2Activity.class);
                                }
                            }
                        });
                    }else {
                        // Background posts, and foreground posts without an order, finish here.
                        callSucceedTask(response.getData());
                    }
                }
            });

        }

    }

    /**
     * Starts the poll only if the post has a video and every video already has a pid; otherwise it
     * returns and a later call, such as from onSuccess, starts it. Example: two videos, one
     * without a pid, schedule nothing.
     */
    public void pollCompressStatus() {

        // 判断是否有视频
        boolean hasVideo = false;
        for(FileEntity e : this.publishData.uploadFiles) {
            if(e.getType() == 2) {
                hasVideo = true;
            }
        }

        if(hasVideo) {
            boolean transcodeFinish = true;
            // 视频是否都已拿到pid
            for(FileEntity e : this.publishData.uploadFiles) {
                if(e.getType() == 2 && StringUtils.isEmpty(e.getPid())) {
                    transcodeFinish = false;
                }  // 有一个没有pid就是false
            }

            if(transcodeFinish) {
                // Removes any earlier runnable so two poll chains never run at once.
                if (this.pollTask != null) {  // 清除一下计时(3s)
                    this.handler.removeCallbacks(this.pollTask);
                }
                this.pollTask = new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> data = new HashMap<>();
                        // The request asks only about the pids of files in state 4.
                        data.put("private", 0);
                        List<String> pids = new ArrayList<>();  // 原视频已上传的pid
                        for (int i = 0; i < ForumPublishTask.this.publishData.uploadFiles.size(); i++) {
                            if (ForumPublishTask.this.publishData.uploadFiles.get(i).getUploadState() == 4) {
                                pids.add(ForumPublishTask.this.publishData.uploadFiles.get(i).getPid());
                            }
                        }
                        data.put("pids", pids);
                        // 查询七牛云pfop
                        RetrofitUtils.getInstance().create(ToolApi.class).queryQiniuPfop(data).enqueue(new QfCallback<BaseEntity<QiNiuCompressInfo>>(){
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<QiNiuCompressInfo>> apiCall, Throwable throwable, int request) {
                                if (cancelled) {
                                    return;
                                }
                                failTask(throwable.getMessage());
                            }

                            @Override
                            public void onOtherRet(BaseEntity<QiNiuCompressInfo> baseEntity, int request) {
                                if (cancelled) {
                                    return;
                                }
                                failTask(baseEntity.getText());
                            }

                            @Override
                            public void onSuc(BaseEntity<QiNiuCompressInfo> response) {
                                if (cancelled) {
                                    return;
                                }
                                // Status 0 means done and 3 an error; any other value keeps the
                                // poll going. Example: statuses 0 and 1 mark the first file done
                                // and schedule another check in 3 s.
                                boolean allTranscodeFinish = true;
                                boolean transcodeError = false;

                                // 七牛云返回转码状态判断转码完成,转码错误 后面的文件是否转码完成
                                for (QiNiuCompressInfo.ItemsBean item : response.getData().items) {
                                    if (item.status != 0) {
                                        allTranscodeFinish = false;
                                    }
                                    if (item.status == 3) {
                                        transcodeError = true;  // 转码错误
                                    }
                                    if (item.status == 0) {
                                        // 转码完成
                                        for (FileEntity e : ForumPublishTask.this.publishData.uploadFiles) {
                                            if (e.getUploadState() == 4) {
                                                for (QiNiuCompressInfo.ItemsBean v : response.getData().items) {
                                                    if (v.status == 0 && e.getUrlKey().equals(v.path)) {
                                                        // 修改状态
                                                        e.setUploadState(2);
                                                        e.setTranscodeFinishTime(System.currentTimeMillis());
                                                        e.fileResponse = v.info;  // 转码信息载入
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // 更新本地草稿记录最新的（转码状态）
                                DBService.updateNewDraft(ForumPublishTask.this.draft);

                                // An error in any item fails the whole task, even if others
                                // finished.
                                if (transcodeError) {
                                    // 转码错误
                                    failTask(response.getText());
                                }
                                else {
                                    // An empty item list also counts as finished; submitPublish
                                    // still sends only if every file is in state 2.
                                    if (allTranscodeFinish) {
                                        // 全部转码成功
                                        submitPublish(ForumPublishTask.this.publishData);
                                    }
                                    else {
                                        // 还有没转码完成的
                                        ForumPublishTask.this.handler.postDelayed(ForumPublishTask.this.pollTask, 3000L);
                                    }
                                }
                            }
                        });
                    }
                };
                // The first check runs 3 s after scheduling, not at once.
                this.handler.postDelayed(this.pollTask, 3000L);
            }
        }
    }

    @Override
    public List<FileEntity> getAllFile() {
        // Returns only the images and videos, not the attachment files.
        return this.publishData.uploadFiles;
    }

    /**
     * 获取当前进度
     * @return
     */
    @Override
    public double getCurrentProgress() {
        // Sums each file's own progress over both lists; getTotalProgress gives the matching
        // maximum.
        double progress = 0;
        List<FileEntity> as = this.publishData.uploadFiles;
        for(FileEntity a : as) {
            progress += a.getProgress();
        }

        //附件
            for(FileEntity m : this.publishData.fujianFiles) {
                progress += m.getProgress();
            }

        return progress;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
        return this.uploadTasks;
    }

    @Override
    public String getTaskId() {
        return this.taskId;
    }

    @Override
    public int getTaskState() {
        return this.taskState;
    }

    @Override
    public double getTotalProgress() {
        // Counts 1.0 per file across both lists, so 3 images and 1 attachment give 4.0.
        double progress = 0;
        List<FileEntity> as = this.publishData.uploadFiles;

        for(FileEntity a : as) {
            progress += 1.0D;
        }

        //附件
            for(FileEntity m : this.publishData.fujianFiles) {
                progress += 1.0D;
            }

        return progress;
    }

    @Override
    public void restartTask(FileEntity f) {

        // Restarts existing uploaders only; a file without one is not started here.
        for(FileUploader uploader : this.uploadTasks) {
            if(uploader.getEntity() == f) {
                uploader.start();
            }
        }

    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public void setPublishData(PublishForumPageData publishData) {
        this.publishData = publishData;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Changes only this task's id; uploaders already created keep the id set on their entity.
     */
    public void setTaskId2(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Replaces the list that cancel, removeUploadTask and the callback guards rely on.
     */
    public void setUploadTasks(List<FileUploader> uploadTasks) {
        this.uploadTasks = uploadTasks;
    }

    /**
     * 点击发布按钮直接调用
     * @param restored 上传完成后是否继续发布
     * @param draftId 草稿id
     * @param publish 完整的发帖数据
     */
    public void start(boolean restored, final Long draftId, PublishForumPageData publish) {
        // No cancel listener is set, so dismissing the dialog does not cancel the task.
        if(this.showProgress) {
            this.progressDialog = new ProgressDialog(ActivityUtils.getCurrentActivity());
            this.progressDialog.setMessage("正在加载...");
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
        }

        this.restored = restored;
        this.taskState = 1;
        this.draftId = draftId;
        // The draft must already exist for this id; its state 1 stays in memory until the next
        // updateNewDraft call saves it.
        this.draft = DBService.getNewDrafyById(draftId);
        this.draft.setState(1);
        this.publishData = publish;
        // With everything already uploaded the post is sent at once and the task is never
        // registered with UploadManager2.
        if(this.allFilesUploaded()) {
            this.submitPublish(this.publishData);
        }
        else {
            List<FileEntity> as = this.publishData.uploadFiles;
            for(FileEntity a : as) {
                this.addEveryUploadFileTask(a);
            }

            //附件文件
                for(FileEntity a : this.publishData.fujianFiles) {
                    this.addEveryUploadFileTask(a);
                }
            // Only background tasks are registered with UploadManager2.
            if(!this.showProgress) {
                UploadManager2.getInstance().addTask(this);
            }
            // Covers a restart where videos already have pids and only wait for transcoding.
            this.pollCompressStatus();
        }

    }

    /**
     * 发布成功，删除草稿并通知上传结果
     */
    public final void callSucceedTask(ForumPublishResultData param) {

        // Success leaves the shared status at 1 with the new thread id, against the 2 and 0 that
        // failTask writes.
        this.taskState = 2;
        FakeDataManager.getInstance().mSendStatus = 1;
        FakeDataManager.getInstance().tid = param.id;

        // draftId is a Long compared with a long literal, so values are compared, not references.
        if (draftId != -1L) {
            DBService.deleteNewDraft(draft);
        }

        // Called in both modes, though only background tasks were added.
        UploadManager2.getInstance().removeTask(this);

         UploadProgressEvent event=new UploadProgressEvent();
         event.setTid(param.id+"");
        event.setTaskId(getTaskId());
         event.setFid(publishData.target_fid+"");
         event.setTitle(publishData.title);
         MyApplication.getBus().post(event);

        // Analytics errors are caught so they cannot disturb a post already published.
        try{
             reportPublishEvent(param.id,this.publishData);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void showErrorDialog(String error) {
        // Type 7 gets a single dismiss button and no way to the drafts.
        if(this.publishType == 7) {
            OneButtonDialog dialog = new OneButtonDialog(ActivityUtils.getCurrentActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.showTitledContent("", error, "知道了");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // An empty error falls back to a default message pointing to the drafts box.
        String title = error;
        if(StringUtils.isEmpty(title)) {
            title = "内容发送失败，您可前往草稿箱查看";
        }

        Custom2btnDialog dialogs = new Custom2btnDialog(ActivityUtils.getCurrentActivity());

        dialogs.showInfo(title, "去草稿箱", "取消");

        dialogs.getOkButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent n_intent = new Intent(ActivityUtils.getCurrentActivity(), MyDraftActivity.class);
                // Opens the drafts screen on tab index 2.
                n_intent.putExtra("tabIndex", 2);
                ActivityUtils.getCurrentActivity().startActivity(n_intent);
                dialogs.dismiss();
            }
        });

        dialogs.getCancelButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
    }

    public final void reportPublishEvent(int id , PublishForumPageData param){
        // Builds the analytics event for a published post; with no items it returns before
        // uploading anything.
        UmengPublishEventEntity factor=new UmengPublishEventEntity();
        LogUtils.info("Forum_PublishEntity--->"+param.toString());
        factor.setUM_Key_Content_Type("发帖子");
        factor.setUM_Key_Content_ID(String.valueOf(id));
        factor.setUM_Key_Content_Forum(String.valueOf(param.target_fid));


        if(param.items_data.size()>0){
            factor.setUM_Key_Content_Details(param.items_data.get(0).content);
        }else{
            return;
        }


        int pic_count=0;
        boolean isVideo=false;
        // Type 0 files count as pictures; for type 2 the last video's duration is the one
        // reported.
        for(FileEntity file:param.uploadFiles){
           if(file.getType()==0){
               pic_count++;
           }else if(file.getType()==2){
               isVideo=true;
               factor.setUM_Key_Content_Video_length(String.valueOf(file.getDuration()));
           }
        }
        factor.setUM_Key_Content_Picnum(String.valueOf(pic_count));

        factor.setUM_Key_Content_Include_Video(isVideo?"是":"否");
        factor.setUM_Key_User_ID(String.valueOf(UserDataUtils.getInstance().getUid()));
        // Level is always sent as "0" and the date as epoch milliseconds.
        factor.setUM_Key_User_Level("0");
        factor.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));

        UmengAnalyticsUtils.uploadPublishEvent(ActivityUtils.getContext(),factor);
    }

}
