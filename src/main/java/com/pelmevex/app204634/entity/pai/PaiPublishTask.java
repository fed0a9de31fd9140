/*
 * Drives one post from file upload to publish. Each FileEntity of the page data is uploaded
 * through a FileUploader, and once every file reports upload state 2 the post request is built
 * from the same page data. Upload callbacks return to this object, which ignores uploaders it no
 * longer holds and every callback after cancel. Outcomes are posted as UploadPaiSuccessEvent or
 * UploadPaiFailedEvent on the application bus, and taskState records the stage. Call start once
 * after construction; cancel stops uploads but has no effect on a post request already enqueued.
 */
package com.pelmevex.app204634.entity.pai;

import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app204634.event.upload.UploadPaiSuccessEvent;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

import app.upload.FileUploader;
import app.upload.UploadTaskGroup;

import retrofit2.Call;

/**
 * One pai post: uploads its files, then sends side/create. Upload state 2 marks a finished file.
 * taskState 0 unknown, 1 running, 2 published, 3 failed.
 */
public class PaiPublishTask implements FileUploader.UploadCallback, UploadTaskGroup {
    /**
     * Shared by reference, and fileEntityList is reread on every check, so editing that list after
     * start changes what counts as done.
     */
    public PaiPublishPageData uploadData;
    /**
     * Holds only uploaders started here; onSuccess and onfail test membership in this list to drop
     * callbacks from removed or cancelled uploaders.
     */
    public List<FileUploader> uploadTasks = new ArrayList<>();
    public String taskId;
    public int taskState = 0;
    /**
     * Set only by cancel and never cleared, so a cancelled task ignores every later upload
     * callback.
     */
    public boolean cancelled = false;

    public PaiPublishTask(String taskId, PaiPublishPageData uploadData) {
        this.taskId = taskId;
        this.uploadData = uploadData;
    }

    /**
     * Starts the uploads still needed; with nothing left to upload the post is sent at once.
     */
    public void start() {
        // State becomes running before any upload starts, so even a task whose files are all done
        // reads 1 until the post request returns.
        taskState = 1;
        for (FileEntity entity : uploadData.fileEntityList) {
            addEveryUploadFileTask(entity);
        }
        // This check is needed because no onSuccess fires when nothing was uploaded; for example,
        // two files already at state 2 start no uploader and the post is sent here.
        if (allFilesUploaded()) {
            submitPublish();
        }
    }

    @Override
    public void addEveryUploadFileTask(FileEntity e) {
        // Skips files already at state 2 and files that already have an uploader, so calling start
        // twice does not upload a file twice.
        if (e.getUploadState() != 2 && !hasUploadTask(e)) {
            taskState = 1;
            FileUploader uploader = new FileUploader(e, false);
            // The task id is set on the entity before start, so it is present when upload
            // callbacks run.
            uploader.getEntity().setTaskId(taskId);
            uploader.setCallback(this);
            uploader.start();
            uploadTasks.add(uploader);
        }
    }

    public boolean hasUploadTask(FileEntity e) {
        for (FileUploader uploader : uploadTasks) {
            // Compares by reference, not equals, so an equal but distinct FileEntity counts as
            // having no task.
            if (uploader.getEntity() == e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for an empty file list, so a post without files is sent at once.
     */
    public boolean allFilesUploaded() {
        for (FileEntity entity : uploadData.fileEntityList) {
            // Only state 2 counts as done; a file in any other state, including a failed one,
            // keeps the post from being sent.
            if (entity.getUploadState() != 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSuccess(FileUploader task) {
        // Drops callbacks from uploaders already removed by removeUploadTask or cancel.
        if (!uploadTasks.contains(task) || cancelled) {
            return;
        }
        // Every file is rechecked, not just this one; with three files the post is sent only on
        // the success that leaves all three at state 2.
        if (allFilesUploaded()) {
            submitPublish();
        }
    }

    @Override
    public void onfail(FileUploader task, String errorMsg) {
        if (!uploadTasks.contains(task) || cancelled) {
            return;
        }
        // One failed file marks the whole task failed and posts a single failure event, while the
        // other uploads keep running.
        taskState = 3;
        MyApplication.getBus().post(new UploadPaiFailedEvent());
    }

    /**
     * 发布动态
     */
    public void submitPublish() {
        // Builds a fresh request object on each call from the page fields; the file list itself is
        // not copied into it.
        Pai_Upload_Parmer_Entity param = new Pai_Upload_Parmer_Entity();
        param.content = uploadData.content;
        param.address = uploadData.address;
        param.lat = uploadData.lat;
        param.lng = uploadData.lng;
        param.latitude = uploadData.latitude;
        param.longitude = uploadData.longitude;
        // Uses at_uid when it is non-null and otherwise takes the ids from getAtUserIdsList.
        param.at_uid = uploadData.at_uid != null ? uploadData.at_uid : uploadData.getAtUserIdsList();
        param.tag_names = uploadData.tag_names;
        param.type = uploadData.type;
        param.module_from = uploadData.module_from;
        param.created_at = uploadData.created_at;
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getPaiPublish(param).enqueue(new QfCallback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<Pai_PublishSuccessEntity.DataEntity> response) {
                // Success is recorded before the event is built, so listeners that read
                // getTaskState see 2.
                taskState = 2;
                Pai_PublishSuccessEntity.DataEntity data = response.getData();
                // A null data payload still counts as success and yields an event with id 0 and
                // empty strings.
                UploadPaiSuccessEvent event = data == null ? new UploadPaiSuccessEvent(0, "", "", "")
                        : new UploadPaiSuccessEvent(data.getId(), data.getShare_url(), data.getShare_img(), data.getDirect());
                // The raw data, possibly null, is also attached to the event.
                event.setDataEntity(data);
                MyApplication.getBus().post(event);
                Toast.makeText(ApplicationUtils.getApp(), "发布成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Throwable t, int httpCode) {
                // A network or HTTP failure gets the same state and event as a failed upload.
                taskState = 3;
                MyApplication.getBus().post(new UploadPaiFailedEvent());
            }

            @Override
            public void onOtherRet(BaseEntity<Pai_PublishSuccessEntity.DataEntity> response, int ret) {
                // A non-success ret from the server is handled the same way as a network failure.
                taskState = 3;
                MyApplication.getBus().post(new UploadPaiFailedEvent());
            }
        });
    }

    @Override
    public void cancel() {
        // Walks backward so remove(i) does not shift entries still to be visited; each uploader is
        // cancelled before it is removed.
        for (int i = uploadTasks.size() - 1; i >= 0; --i) {
            uploadTasks.get(i).cancel();
            uploadTasks.remove(i);
        }
        // Set after the list is emptied; since callbacks also check list membership, removed
        // uploaders are ignored either way.
        cancelled = true;
    }

    @Override
    public List<FileEntity> getAllFile() {
        // Returns the page data's own list, not a copy.
        return uploadData.fileEntityList;
    }

    @Override
    public double getCurrentProgress() {
        // Sums each file's progress; for example, three files at 1.0, 0.5 and 0 give 1.5, against
        // a getTotalProgress of 3.
        double progress = 0;
        for (FileEntity entity : uploadData.fileEntityList) {
            progress += entity.getProgress();
        }
        return progress;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
        // Returns the internal list itself, so a caller's changes affect the membership checks in
        // the callbacks.
        return uploadTasks;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getTaskState() {
        return taskState;
    }

    @Override
    public double getTotalProgress() {
        // The total is the file count, one unit per file, matching the sum in getCurrentProgress.
        return uploadData.fileEntityList.size();
    }

    @Override
    public void removeUploadTask(FileEntity e) {
        // Cancels and drops every uploader for this entity, matched by reference, walking backward
        // so removal does not skip entries.
        for (int i = uploadTasks.size() - 1; i >= 0; --i) {
            FileUploader uploader = uploadTasks.get(i);
            if (uploader.getEntity() == e) {
                uploader.cancel();
                uploadTasks.remove(i);
            }
        }
    }

    @Override
    public void restartTask(FileEntity e) {
        // Restarts only an uploader still held, so after removeUploadTask or cancel nothing
        // matches and nothing happens; taskState is not reset to running here.
        for (FileUploader uploader : uploadTasks) {
            if (uploader.getEntity() == e) {
                uploader.start();
            }
        }
    }
}
