/*
 * Runs the file uploads for one old-style forum draft. addEveryUploadFileTask starts one
 * FileUploader for each file that is neither finished nor already tracked, and this object
 * receives each uploader's callbacks so it can record a failure. getCurrentProgress sums every
 * file's progress across all blocks in pageData, and getTotalProgress returns the file count as
 * the total. cancel stops and drops every uploader before it sets cancelled, and after that,
 * failure callbacks no longer change taskState.
 */
package com.pelmevex.app204634.entity.forum;

import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app204634.newforum.entity.OldPublishForumPageData;

import java.util.ArrayList;
import java.util.List;

import app.upload.FileUploader;
import app.upload.UploadTaskGroup;

/**
 * The uploads of an old-style forum post: the files of every text/image block of its page data.
 * Upload state 2 marks a finished file; taskState 0 unknown, 1 running, 3 failed.
 */
public class OldPublishForumTask implements FileUploader.UploadCallback, UploadTaskGroup {
    public OldPublishForumPageData pageData;
    public List<FileUploader> uploadTasks = new ArrayList<>();
    public String taskId;
    public int taskState = 0;
    public boolean cancelled = false;

    public OldPublishForumTask(String taskId, OldPublishForumPageData pageData) {
        this.taskId = taskId;
        this.pageData = pageData;
    }

    @Override
    public void addEveryUploadFileTask(FileEntity e) {
        // Tracked uploaders are matched by object identity, so an equal but distinct FileEntity
        // would get a second uploader.
        if (e.getUploadState() != 2 && !hasUploadTask(e)) {
            // taskState goes back to 1 here even after a failure, so starting one new upload
            // clears the failed state.
            taskState = 1;
            FileUploader uploader = new FileUploader(e, false);
            uploader.getEntity().setTaskId(taskId);
            uploader.setCallback(this);
            uploader.start();
            uploadTasks.add(uploader);
        }
    }

    public boolean hasUploadTask(FileEntity e) {
        for (FileUploader uploader : uploadTasks) {
            if (uploader.getEntity() == e) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(FileUploader task) {
    }

    @Override
    public void onfail(FileUploader task, String errorMsg) {
        // Only failures from uploaders still held in uploadTasks count, so an uploader already
        // removed through removeUploadTask or cancel cannot mark the task failed.
        if (uploadTasks.contains(task) && !cancelled) {
            taskState = 3;
        }
    }

    @Override
    public void cancel() {
        // Walking backwards lets remove(i) run without shifting the indices that are still to be
        // visited.
        for (int i = uploadTasks.size() - 1; i >= 0; --i) {
            uploadTasks.get(i).cancel();
            uploadTasks.remove(i);
        }
        cancelled = true;
    }

    @Override
    public List<FileEntity> getAllFile() {
        List<FileEntity> files = new ArrayList<>();
        // The list is rebuilt from pageData on every call, so progress always follows the blocks'
        // current file lists, and pageData.mAddList must not be null.
        for (NewAddImgTextEntity block : pageData.mAddList) {
            files.addAll(block.getImagePath());
        }
        return files;
    }

    @Override
    public double getCurrentProgress() {
        double progress = 0;
        for (FileEntity entity : getAllFile()) {
            progress += entity.getProgress();
        }
        return progress;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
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
        return getAllFile().size();
    }

    @Override
    public void removeUploadTask(FileEntity e) {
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
        // Restarts each matching uploader in place, and a file with no tracked uploader is left
        // alone, so such a file needs addEveryUploadFileTask instead.
        for (FileUploader uploader : uploadTasks) {
            if (uploader.getEntity() == e) {
                uploader.start();
            }
        }
    }
}
