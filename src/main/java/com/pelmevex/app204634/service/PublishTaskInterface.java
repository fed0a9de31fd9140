/*
 * Contract for a publish task: its file uploads, adding or restarting one, progress sum against
 * total, and a state code.
 */
package com.pelmevex.app204634.service;

import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.List;

public interface PublishTaskInterface {
    public List<FileUploadTask> getFileUploadTasks();

    public void addEveryUploadFileTask(FileEntity fileEntity);

    public void restartTask(FileEntity fileEntity);

    public double getCurrentProgress();

    public double getTotalProgress();

    public int getTaskState();
}
