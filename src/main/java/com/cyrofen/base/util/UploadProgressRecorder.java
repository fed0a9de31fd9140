/*
 * recordProgress overwrites the fields on every call, so recordResult logs only the last reported
 * state through AppLogger, at info on success and at error otherwise.
 */
package com.cyrofen.base.util;

/**
 * 记录一次文件上传：最后的进度，以及结果（空串代表上传成功，否则为错误信息），写入日志
 */
public class UploadProgressRecorder {
    private int kind;
    private String path = "";
    private String key = "";
    private float percent;

    /**
     * kind 0 为图片，1 为其他文件
     */
    public void recordProgress(int kind, String path, int count, float percent, String key) {
        this.kind = kind;
        this.path = path;
        this.key = key;
        this.percent = percent;
    }

    public void recordResult(String error) {
        // Example: kind 0, path /a.jpg, key k1 and percent 100 give 文件上传(图片), then the path, the
        // key and 进度 100.0 on separate lines.
        String log = "文件上传" + (kind == 0 ? "(图片)" : "") + "\n文件路径 " + path + "\nkey " + key + "\n进度 " + percent;
        if (error == null || error.isEmpty()) {
            AppLogger.getInstance().info(log + "\n上传成功");
        } else {
            AppLogger.getInstance().error(log + "\n上传失败 " + error);
        }
    }
}
