/*
 * Holds one image or video file with its media details and the state of its upload. The data
 * covers the original path with optional crop and compress paths, size, duration and dimensions,
 * plus upload state, progress, task id, token and error text. getRealPath chooses between the
 * original path and the compressed one by the isNeedOrignal flag. An UploadListener may be
 * attached to hear state and progress changes; it is left out of Java serialization and fastjson
 * output. Equality rests on the path alone.
 */
package com.pelmevex.app204634.entity.photo;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app204634.entity.common.FileResponse;

import java.io.Serializable;

/**
 * IMAGE and VIDEO repeat the codes 0 and 2 of FileType; setType takes any int without checking, so
 * FileType.VOICE (1) or GIF (3) can be stored as well.
 */
public class FileEntity implements Serializable {

    /**
     * 图片
     */
    public static final int IMAGE = 0;

    /**
     * 视频
     */
    public static final int VIDEO = 2;

    /**
     * Original file path; equals compares it ignoring case, and getRealPath returns it when
     * isNeedOrignal is set.
     */
    private String path;
    /**
     * Stored as text and parsed by picUri into a new Uri on each call; no default is set, so it is
     * null until setUriString runs.
     */
    private String uriString;
    private String cropPath;
    /**
     * Path of the compressed copy, returned by getRealPath whenever isNeedOrignal is false.
     */
    private String compressPath;
    private String urlKey;

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public Uri picUri() {
        return Uri.parse(uriString);
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    private long dateModified;

    private int type;

    private long videoId;

    private String coverImage;

    private FileResponse coverImageResponse;

    /**
     * Reads the same fileResponse that is also a public field, so a direct field write and this
     * setter change one value.
     */
    public FileResponse getFileResponse() {
        return fileResponse;
    }

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    private boolean needUploadVideoCover = false;

    private long duration;
    private int width;
    private int height;

    private long size;

    /**
     * Both flags start false, so getRealPath returns compressPath for a new entity until
     * setNeedOrignal(true) is called.
     */
    private boolean isNeedOrignal = false;
    private boolean isNeedQiNiuKey = false;

    /**
     * Example: with path "/a.jpg", compressPath "/a_c.jpg" and isNeedOrignal false it returns
     * "/a_c.jpg"; after setNeedOrignal(true) it returns "/a.jpg". There is no fallback, so with
     * the flag off and compressPath never set the result is null rather than the original.
     */
    public String getRealPath() {
        if (isNeedOrignal) {
            return path;
        } else {
            return compressPath;
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public FileResponse getCoverImageResponse() {
        return coverImageResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public boolean isNeedUploadVideoCover() {
        return needUploadVideoCover;
    }

    public void setNeedUploadVideoCover(boolean needUploadVideoCover) {
        this.needUploadVideoCover = needUploadVideoCover;
    }

    public boolean isNeedOrignal() {
        return isNeedOrignal;
    }

    public void setNeedOrignal(boolean needOrignal) {
        isNeedOrignal = needOrignal;
    }

    public void setNeedQiNiuKey(boolean needQiNiuKey) {
        isNeedQiNiuKey = needQiNiuKey;
    }

    /**
     * Two entities match when both paths are non-null and equal ignoring case, so "/A.JPG" equals
     * "/a.jpg". An entity with a null path equals nothing, itself included. Every other field,
     * such as upload state or progress, is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FileEntity) {
            FileEntity fileEntity = (FileEntity) obj;
            if (fileEntity.getPath() == null || path == null) {
                return false;
            }
            return path.equalsIgnoreCase(fileEntity.getPath());
        } else {
            return false;
        }
    }

    /**
     * Lists the fields from path through errorMessage but not the listener or the group from
     * dateTaken to uploadSuccessTime.
     */
    @Override
    public String toString() {
        return "FileEntity{" +
                "path='" + path + '\'' +
                ", uriString='" + uriString + '\'' +
                ", cropPath='" + cropPath + '\'' +
                ", compressPath='" + compressPath + '\'' +
                ", urlKey='" + urlKey + '\'' +
                ", dateModified=" + dateModified +
                ", type=" + type +
                ", videoId=" + videoId +
                ", coverImage='" + coverImage + '\'' +
                ", coverImageResponse=" + coverImageResponse +
                ", needUploadVideoCover=" + needUploadVideoCover +
                ", duration=" + duration +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", isNeedOrignal=" + isNeedOrignal +
                ", isNeedQiNiuKey=" + isNeedQiNiuKey +
                ", fileResponse=" + fileResponse +
                ", uploadState=" + uploadState +
                ", token='" + token + '\'' +
                ", taskId='" + taskId + '\'' +
                ", progress=" + progress +
                ", hasEdited=" + hasEdited +
                ", errorMessage=" + errorMessage +
                '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * fileResponse and progress are public as well as having accessors, so they can be changed
     * without going through the setters.
     */
    public FileResponse fileResponse;

    /**
     * uploadState starts at 0 and token, taskId and errorMessage start as "" rather than null, so
     * readers get empty text before any setter runs.
     */
    private int uploadState = 0;
    private String token = "";
    private String taskId = "";
    public double progress;
    private boolean hasEdited;
    private String errorMessage = "";
    /**
     * Marked transient and excluded from fastjson serialization, so neither Java serialization nor
     * fastjson writes it. After rebuilding from either form, getUploadListener returns null until
     * setUploadListener runs again.
     */
    @JSONField(serialize = false)
    private transient UploadListener uploadListener;

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * onUploadStateChange receives the whole entity, while onProgressUpdate gets only the new
     * progress value, so a listener needing other fields on progress must keep its own reference
     * to the entity.
     */
    public interface UploadListener {
        void onUploadStateChange(FileEntity fileEntity);

        void onProgressUpdate(double progress);
    }

    /**
     * Timing fields are plain longs with no unit fixed in this class; each stays 0 until its
     * setter runs.
     */
    private long dateTaken;
    private String fileName;
    private String fileUri;
    private boolean fromAttach;
    private String origin_url;
    private String pid;
    private long startTranscodeTime;
    private long transcodeFinishTime;
    private long uploadStartTime;
    private long uploadSuccessTime;

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public boolean isFromAttach() {
        return fromAttach;
    }

    public void setFromAttach(boolean fromAttach) {
        this.fromAttach = fromAttach;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getStartTranscodeTime() {
        return startTranscodeTime;
    }

    public void setStartTranscodeTime(long startTranscodeTime) {
        this.startTranscodeTime = startTranscodeTime;
    }

    public long getTranscodeFinishTime() {
        return transcodeFinishTime;
    }

    public void setTranscodeFinishTime(long transcodeFinishTime) {
        this.transcodeFinishTime = transcodeFinishTime;
    }

    public long getUploadStartTime() {
        return uploadStartTime;
    }

    public void setUploadStartTime(long uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }

    public long getUploadSuccessTime() {
        return uploadSuccessTime;
    }

    public void setUploadSuccessTime(long uploadSuccessTime) {
        this.uploadSuccessTime = uploadSuccessTime;
    }
}
