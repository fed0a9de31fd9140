/*
 * Tracks one video upload: a path, a duration text, a file size, separate compress and upload
 * progress values, an int state and a boxed Long id.
 */
package com.pelmevex.app204634.entity.video;

public class VideoUploadStateEntity {
    private String duration;
    private double fileSize;
    /**
     * Compress and upload progress are kept apart, so each phase can be reported without resetting
     * the other.
     */
    private double compressProgress;
    /**
     * id is a Long object, so it is null until set, and unboxing it to a long before then throws a
     * NullPointerException.
     */
    private Long id;
    private String path;
    private int state;
    private double uploadProgress;

    public double getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(double compressProgress) {
        this.compressProgress = compressProgress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(double uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }
}
