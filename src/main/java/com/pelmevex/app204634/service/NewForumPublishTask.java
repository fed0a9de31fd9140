/*
 * Drives publishing of one forum post: each local file in the page data is uploaded through its
 * own FileUploadTask, whose callbacks come back here. Once every file reports upload state 2, the
 * post's HTML and attachments are rewritten from local paths to the server's host and names, and a
 * cleaned copy is sent by addForum. Nothing is posted until setUploadForumTaskStart sets the start
 * flag and loads the draft; before that, a file callback does nothing beyond a failure toast. A
 * result either deletes the draft and posts a success event and analytics, or marks the draft
 * failed and shows a dialog. With needPay set, a returned order is paid first and the floating
 * progress view is skipped.
 */
package com.pelmevex.app204634.service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.cyrofen.base.router.MapAddrSearchHolder;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.umeng.event.UmengPublishEventEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.event.upload.UploadForumFailedlEvent;
import com.pelmevex.app204634.event.upload.UploadPublishForumSuccessEvent;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.ForumPublishResultData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.newforum.utils.FakeDataManager;
import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.CustomOneBtnDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewForumPublishTask implements FileUploadTask.UploadFilelistener, PublishTaskInterface {
    /**
     * Page data being published; its uploadFiles list is the live set of files, compared by
     * reference in judgeHasDelete and walked for progress and readiness.
     */
    public PublishForumPageData uploadData;
    /**
     * Holds one task per FileEntity started here; entities are matched by reference, not equals,
     * so a copy of an entity counts as a new file.
     */
    public List<FileUploadTask> fileUploadTasks = new ArrayList<>();
    public PublishTaskListener publishTaskListener;
    public NewDraftEntity draftEntity;
    /**
     * -1 means there is no draft, and the success paths only delete a draft when the id differs
     * from -1.
     */
    Long draftId = -1L;
    /**
     * Gate for posting: until this is true, upload callbacks never reach addForum or touch the
     * draft.
     */
    boolean uploadForumTaskStart = false;
    private ProgressDialog mProgressDialog;
    private int uploadState = 0;//上传状态：1 上传中 2 完成 3 失败
    /**
     * When true, a loading dialog is shown, the floating view is not updated, and an order id
     * above 0 in the reply is paid before navigating.
     */
    private boolean needPay = false;
    private String taskId;
    /**
     * Only the value 7 switches the failure dialog to the one-button form.
     */
    int forumPublishEnterFrom;

    public NewForumPublishTask(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public void setFileUploadTasks(List<FileUploadTask> fileUploadTasks) {
        this.fileUploadTasks = fileUploadTasks;
    }

    /**
     * Linear reference scan that keeps going after a hit, so its cost always equals the list
     * length.
     */
    public boolean hasAddToTask(FileEntity fileEntity) {
        boolean hasAdd = false;
        for (FileUploadTask fileUploadTask : fileUploadTasks) {
            if (fileUploadTask.getFileEntity() == fileEntity) {
                hasAdd = true;
            }
        }
        return hasAdd;
    }

    @Override
    public void addEveryUploadFileTask(FileEntity fileEntity) {
        // Files already at state 2 need no task, so re-publishing never re-uploads them.
        if (fileEntity.getUploadState() == 2) {
            return;
        }
        if (!hasAddToTask(fileEntity)) {
            // Any newly started file task puts the whole publish back into the uploading state,
            // even after an earlier failure.
            uploadState = 1;
            FileUploadTask fileUploadTask = new FileUploadTask(fileEntity, true);
            fileUploadTask.getFileEntity().setTaskId(taskId);
            // The listener is set before upload() so that results arrive in onSuccess and onfail.
            fileUploadTask.setUploadFilelistener(this);
            fileUploadTask.upload();
            fileUploadTasks.add(fileUploadTask);
        }
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        // Reruns every task whose entity is this exact object; nothing happens if no task was ever
        // added for it.
        for (FileUploadTask fileUploadTask : fileUploadTasks) {
            if (fileUploadTask.getFileEntity() == fileEntity) {
                fileUploadTask.upload();
            }
        }
    }

    public boolean judgeHasDelete(FileEntity fileEntity) {//判断这个图片是否被用户修改后删除了
        // If uploadData.uploadFiles is empty, every file counts as deleted and its callbacks are
        // ignored.
        boolean hasDelete = true;
        for (FileEntity fileEntity1 : uploadData.uploadFiles) {
            if (fileEntity1 == fileEntity) {
                hasDelete = false;
            }
        }
        return hasDelete;
    }

    @Override
    public void onSuccess(FileUploadTask fileUploadTask) {
        // A result for a file the user removed must not save the draft or trigger a post.
        if (judgeHasDelete(fileUploadTask.getFileEntity())) {
            return;
        }
        if (uploadForumTaskStart) {
            if (uploadData == null) {
                return;
            }
            // Saves the current page data into the draft JSON before trying to post, so a failed
            // post leaves the latest state in the draft.
            draftEntity.setPublishJson(JSONObject.toJSONString(uploadData));
            DBService.updateNewDraft(draftEntity);
            if (!needPay)
                PublishUploadFloatViewManager.getInstance().update();
            // addForum returns early until every file is at state 2, so only the last upload to
            // finish posts; with three files, the first two successes only save the draft and the
            // third one sends the post.
            addForum(uploadData);
        }
    }

    @Override
    public void onfail(FileUploadTask fileUploadTask, String errorMsg) {
        AndroidLogSaveManager.getInstance().writePublishLog("有图片上传失败 图片星系" + fileUploadTask.getFileEntity().toString());
        // A failure for a removed file is only logged: no toast, no draft change.
        if (judgeHasDelete(fileUploadTask.getFileEntity())) {
            AndroidLogSaveManager.getInstance().writePublishLog("judgeHasDelete被执行");
            return;
        }
        if (uploadForumTaskStart) {
            // The JSON is set here but is written to the database by the updateNewDraft call
            // inside publishFail.
            draftEntity.setPublishJson(JSONObject.toJSONString(uploadData));
            publishFail(errorMsg);
        }
        // The toast appears whether or not posting has started.
        Toast.makeText(ApplicationUtils.getTopActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    public boolean isAllFileUploadTaskSuccess() {
        // An empty uploadFiles list passes as all done, so a post without files goes straight to
        // addForum.
        boolean isSuccess = true;
        for (FileEntity fileEntity : uploadData.uploadFiles) {
            if (fileEntity.getUploadState() != 2) {
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public void setUploadData(PublishForumPageData uploadData) {
        this.uploadData = uploadData;
    }

    public boolean isUploadForumTaskStart() {
        return uploadForumTaskStart;
    }

    /**
     * Starts posting: the flag is stored as given, the draft is loaded by id, and the given page
     * data replaces any earlier one.
     */
    public void setUploadForumTaskStart(boolean uploadForumTaskStart, Long draftId, PublishForumPageData publishForumPageData) {
        // needPay must be set before this call for the loading dialog to appear.
        if (needPay) {
            mProgressDialog = new ProgressDialog(ApplicationUtils.getTopActivity());
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }
        this.uploadForumTaskStart = uploadForumTaskStart;
        uploadState = 1;
        this.draftId = draftId;
        draftEntity = DBService.getNewDrafyById(draftId);
        this.uploadData = publishForumPageData;
        // If every file is already uploaded, or there are none, the post goes out at once;
        // otherwise a task is started per unfinished file and the last onSuccess posts.
        if (isAllFileUploadTaskSuccess()) {
            addForum(uploadData);
        } else {
            for (FileEntity fileEntity : uploadData.uploadFiles) {
                // addEveryUploadFileTask skips files at state 2 and files that already have a
                // task, so tasks started earlier are not duplicated.
                addEveryUploadFileTask(fileEntity);
            }
            // The floating progress view tracks this task only in the unpaid flow.
            if (!needPay)
                PublishUploadFloatViewManager.getInstance().addTask(this);
        }
    }

    /**
     * Sends the post once every file is at state 2. It changes uploadData in place: the first
     * item's HTML and the attachment URLs receive server paths, so the draft and later retries see
     * the rewritten content.
     */
    private void addForum(PublishForumPageData uploadData) {
        if (!isAllFileUploadTaskSuccess()) {
            return;
        }
        final PublishForumPageData fuploadData = uploadData;
        // Only items_data[0] is rewritten, and it must exist or get(0) throws.
        ForumItemEntity forumItemEntity = uploadData.items_data.get(0);
        for (FileEntity fileEntity : uploadData.uploadFiles) {
            if (fileEntity.getType() == 0) {
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-origin=\"" + fileEntity.getCompressPath(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-origin=\"/" + fileEntity.getCompressPath(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-thumb=\"" + fileEntity.getCompressPath(), "data-qf-thumb=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-thumb=\"/" + fileEntity.getCompressPath(), "data-qf-thumb=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-thumb-origin=\"" + fileEntity.getCompressPath(), "data-qf-thumb-origin=\"" + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-thumb-origin=\"/" + fileEntity.getCompressPath(), "data-qf-thumb-origin=\"" + fileEntity.getFileResponse().name + fileEntity.getFileResponse().thumbnail);

                forumItemEntity.content = forumItemEntity.content.replace("src=\"file://" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("src=\"file:///" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("src=\"" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("src=\"/" + fileEntity.getCompressPath(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
            }
            // Type 2 files are matched by cover image: poster attributes get the server poster
            // (with host for poster, without for data-qf-poster-origin), while src and
            // data-qf-origin pointing at the cover get the uploaded file's name.
            if (fileEntity.getType() == 2) {
                forumItemEntity.content = forumItemEntity.content.replace("poster=\"" + fileEntity.getCoverImage(), "poster=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                forumItemEntity.content = forumItemEntity.content.replace("poster=\"/" + fileEntity.getCoverImage(), "poster=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-poster-origin=\"" + fileEntity.getCoverImage(), "data-qf-poster-origin=\"" + fileEntity.getFileResponse().poster);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-poster-origin=\"/" + fileEntity.getCoverImage(), "data-qf-poster-origin=\"" + fileEntity.getFileResponse().poster);

                forumItemEntity.content = forumItemEntity.content.replace("src=\"file://" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("src=\"file:///" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("src=\"" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("src=\"/" + fileEntity.getCoverImage(), "src=\"" + fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);

                forumItemEntity.content = forumItemEntity.content.replace("data-qf-origin=\"" + fileEntity.getCoverImage(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
                forumItemEntity.content = forumItemEntity.content.replace("data-qf-origin=\"/" + fileEntity.getCoverImage(), "data-qf-origin=\"" + fileEntity.getFileResponse().name);
            }
        }
        // Attachments are matched by exact URL: type 2 against a file's cover image, receiving
        // host+poster; any other type against the compress path, receiving host+name. Both url and
        // origin_url are set, and an unmatched URL is left unchanged.
        for (CommonAttachEntity commonAttachEntity : uploadData.attaches) {
            // The URL is read once per attachment, so a rewrite inside the inner loop does not
            // change later comparisons.
            String url = commonAttachEntity.getUrl();
            for (FileEntity fileEntity : uploadData.uploadFiles) {
                if (commonAttachEntity.getType() == 2) {
                    if (url.equals(fileEntity.getCoverImage())) {
                        commonAttachEntity.setUrl(fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                        commonAttachEntity.setOrigin_url(fileEntity.getFileResponse().host + fileEntity.getFileResponse().poster);
                    }
                } else {
                    if (url.equals(fileEntity.getCompressPath())) {
                        commonAttachEntity.setUrl(fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                        commonAttachEntity.setOrigin_url(fileEntity.getFileResponse().host + fileEntity.getFileResponse().name);
                    }
                }
            }
        }
        // A JSON round trip builds a detached copy, so clearing local-only fields below leaves
        // uploadData whole for the draft, events and analytics.
        String s = JSONObject.toJSONString(uploadData);
        PublishForumPageData upData = JSONObject.parseObject(s, PublishForumPageData.class);
        upData.uploadFiles = null;
        upData.themeTypeEntity = null;
        upData.forum_name = null;
        if (upData.items_data.size() > 0) {
            // contentWithOutHtml is cleared only on the copy's first item.
            upData.items_data.get(0).contentWithOutHtml = null;
        }
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).addForum(upData).enqueue(new QfCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(final BaseEntity<ForumPublishResultData> response) {
                // Reports the new post id and title through the media provider before either
                // branch runs.
                RongMediaProviderManger.getProvider().reportLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(response.getData().id), fuploadData.title);
                // Payment is taken only when needPay is set and the server returned an order id
                // above 0; an order id of 0 falls through to the normal success path.
                if (needPay && response.getData().order_id > 0) {
                    MapAddrSearchHolder.PayUtils.payOrder(ApplicationUtils.getTopActivity(), response.getData().order_id, new DataCallback<PayResultEvent>() {
                        @Override
                        public void getData(PayResultEvent entity) {
                            if (draftId != -1) {
                                DBService.deleteNewDraftByDraftid(draftId);
                            }
                            UploadPublishForumSuccessEvent event = new UploadPublishForumSuccessEvent();
                            event.setTid(response.getData().id + "");
                            event.setFid(uploadData.target_fid + "");
                            event.setForumTitle(uploadData.title);
                            MyApplication.getBus().post(event);

                            Intent intent = new Intent(ApplicationUtils.getTopActivity(), ForumPlateActivity.class);
                            // The existing plate screen is closed before the new one starts, so
                            // only one stays open.
                            ApplicationUtils.killActivity(ForumPlateActivity.class);
                            intent.putExtra("fid", uploadData.target_fid + "");
                            intent.putExtra("FNAME", uploadData.forum_name + "");
                            FakeDataManager.getInstance().fakeData = uploadData;
                            FakeDataManager.getInstance().publishEnter = 1;
                            FakeDataManager.getInstance().mSendStatus = 1;
                            FakeDataManager.getInstance().tid = response.getData().id;
                            ApplicationUtils.getTopActivity().startActivity(intent);
                            ApplicationUtils.killActivity(NewForumPublish2Activity.class);
                        }
                    });
                } else {
                    publishForumSuccess(response.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> response, int ret) {
                // A non-success server code uses the response text as the failure message.
                publishFail(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable throwable, int ret) {
                publishFail(throwable.getMessage());
            }

            @Override
            public void onAfter() {
                // Hides the loading dialog from the paid flow; publishFail hides it as well.
                if (mProgressDialog != null) mProgressDialog.hide();
            }
        });
    }

    /**
     * Marks both the task and the draft as state 3 and saves the draft, so it stays in drafts with
     * its latest JSON. It then clears the fake-post id and posts a failure event. It needs
     * draftEntity, which setUploadForumTaskStart loads.
     */
    private void publishFail(String errorStr) {
        uploadState = 3;
        draftEntity.setState(3);
        DBService.updateNewDraft(draftEntity);
        if (!needPay)
            PublishUploadFloatViewManager.getInstance().update();
        showPulishFailDialog(errorStr);
        if (mProgressDialog != null) mProgressDialog.hide();
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;
        MyApplication.getBus().post(new UploadForumFailedlEvent());
    }

    /**
     * Marks state 2, records the new tid for the fake data, deletes the draft when one exists,
     * removes this task from the floating view, and posts the success event.
     */
    private void publishForumSuccess(ForumPublishResultData resultData) {
        uploadState = 2;
        FakeDataManager.getInstance().mSendStatus = 1;
        FakeDataManager.getInstance().tid = resultData.id;
        if (draftId != -1) {
            DBService.deleteNewDraft(draftEntity);
        }
        PublishUploadFloatViewManager.getInstance().removeTask(this);
        UploadPublishForumSuccessEvent event = new UploadPublishForumSuccessEvent();
        event.setTid(resultData.id + "");
        event.setFid(uploadData.target_fid + "");
        event.setForumTitle(uploadData.title);
        MyApplication.getBus().post(event);
        try {
            // Analytics runs last, and its exceptions are caught so they do not escape into the
            // network callback after success has been recorded.
            uploadPublishForumEvent(resultData.id, uploadData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public double getCurrentProgress() {
        // Sums per-file progress to compare against getTotalProgress; two files at 0.5 and 1.0
        // give 1.5 out of 2.
        double progressDouble = 0;
        for (FileEntity fileEntity : uploadData.uploadFiles) {
            progressDouble += fileEntity.getProgress();
        }
        return progressDouble;
    }

    @Override
    public double getTotalProgress() {
        double totalProgress = 0;
        // Counts the files, one unit each.
        for (FileEntity fileEntity : uploadData.uploadFiles) {
            totalProgress++;
        }
        return totalProgress;
    }

    @Override
    public int getTaskState() {
        return uploadState;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    /**
     * Entrance 7 gets a one-button notice showing the message as given, even if it is empty. Every
     * other entrance gets a two-button dialog with default text for an empty message, whose OK
     * button opens drafts at tab index 2.
     */
    private void showPulishFailDialog(String msg) {
        if (forumPublishEnterFrom == 7) {
            final CustomOneBtnDialog dialog = new CustomOneBtnDialog(ApplicationUtils.getTopActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.showInfo("", msg, "知道了");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            String str = StringUtils.isEmpty(msg) ? "内容发送失败，您可前往草稿箱查看" : msg;
            final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
            custom2btnDialog.showInfo(str, "去草稿箱", "取消");
            custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myDraft = new Intent(ApplicationUtils.getTopActivity(), MyDraftActivity.class);
                    myDraft.putExtra("tabIndex", 2);
                    ApplicationUtils.getTopActivity().startActivity(myDraft);
                    custom2btnDialog.dismiss();
                }
            });
            custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    custom2btnDialog.dismiss();
                }
            });
        }
    }

    public void setForumPublicEnterFrom(int entrance) {
        forumPublishEnterFrom = entrance;
    }

    /**
     * Builds an analytics record for the new post: type 0 files are counted as pictures, and the
     * last type 2 file's duration becomes the video length. Nothing is sent when items_data is
     * empty; the user level is always "0" and the submit time is in epoch milliseconds.
     */
    private void uploadPublishForumEvent(int tid, PublishForumPageData publishEntity) {
        UmengPublishEventEntity umengPublishEventEntity = new UmengPublishEventEntity();
        LogUtils.d("Forum_PublishEntity--->" + publishEntity.toString());
        umengPublishEventEntity.setUM_Key_Content_Type("发帖子");
        umengPublishEventEntity.setUM_Key_Content_ID(String.valueOf(tid));
        umengPublishEventEntity.setUM_Key_Content_Forum(String.valueOf(publishEntity.target_fid));
        if (publishEntity.items_data.size() > 0) {
            umengPublishEventEntity.setUM_Key_Content_Details(publishEntity.items_data.get(0).content);
            int picNum = 0;
            boolean hasVideo = false;
            for (FileEntity fileEntity : publishEntity.uploadFiles) {
                if (fileEntity.getType() == 0) {
                    picNum++;
                } else if (fileEntity.getType() == 2) {
                    umengPublishEventEntity.setUM_Key_Content_Video_length(String.valueOf(fileEntity.getDuration()));
                    hasVideo = true;
                }
            }
            umengPublishEventEntity.setUM_Key_Content_Picnum(String.valueOf(picNum));
            umengPublishEventEntity.setUM_Key_Content_Include_Video(hasVideo ? "是" : "否");
            umengPublishEventEntity.setUM_Key_User_ID(String.valueOf(UserDataUtils.getInstance().getUid()));
            umengPublishEventEntity.setUM_Key_User_Level("0");
            umengPublishEventEntity.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));

            UmengAnalyticsUtils.uploadPublishEvent(ApplicationUtils.getApp(), umengPublishEventEntity);
        }
    }
}
