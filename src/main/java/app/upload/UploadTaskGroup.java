/*
 * Operations of a group of file uploads: adding, removing and restarting per-file uploads,
 * cancelling the group, and reporting its files, progress, id and state.
 */
package app.upload;

import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.List;

/**
 * 文件上传任务组接口
 */
public interface UploadTaskGroup {
    void addEveryUploadFileTask(FileEntity fileEntity);

    void cancel();

    List<FileEntity> getAllFile();

    double getCurrentProgress();

    List<FileUploader> getFileUploadTasks();

    String getTaskId();

    int getTaskState();

    double getTotalProgress();

    void removeUploadTask(FileEntity fileEntity);

    void restartTask(FileEntity fileEntity);
}
