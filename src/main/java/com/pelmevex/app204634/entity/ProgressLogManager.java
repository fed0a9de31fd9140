/*
 * Collects progress points for one image or video operation and writes them as a text block to a
 * log file. Callers feed points through addProgressEntity, which also records the file kind,
 * operation type and path. They then call uploadProgessLog once, which formats the block, hands it
 * to AndroidLogSaveManager and clears the points. type, fileType and path persist after that call
 * until the next add overwrites them. No method synchronizes, so concurrent adds on one instance
 * are not coordinated.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.pelmevex.app204634.util.DateUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgressLogManager {

    public  static final int COMPRESS = 0;
    public  static final int UPLOAD = 1;
    /**
     * Compared only with COMPRESS, so any value other than 0 is logged as an upload.
     */
    public int type = 0;
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    /**
     * Compared only with IMAGE, so any value other than 0 takes the video branch.
     */
    public int fileType = 0;
    public String path = "";
    public String size = "";

    public List<ProgressLogEntity> progressLogEntities = new ArrayList<>();

    /**
     * Each call overwrites type, fileType and path, so the log reports whatever the last call
     * passed. A point is added only if no stored entry has the same whole percentage: 0.501 and
     * 0.509 both give 50, so the second is dropped. For progress between 0 and 1 the list holds at
     * most 101 entries.
     */
    public void addProgressEntity(int fileType, String path, int type, float progress){
        this.type = type;
        this.fileType = fileType;
        this.path = path;
        ProgressLogEntity logEntity = new ProgressLogEntity(progress);
        if(!progressLogEntities.contains(logEntity)){
            progressLogEntities.add(logEntity);
        }
    }

    public void addProgressEntity(int fileType, String path, int type, float progress, String key){
        this.type = type;
        this.fileType = fileType;
        this.path = path;
        // contains relies on ProgressLogEntity.equals, which ignores key. For a repeated
        // percentage, the first entry's key is the one kept.
        ProgressLogEntity logEntity = new ProgressLogEntity(progress, key);
        if(!progressLogEntities.contains(logEntity)){
            progressLogEntities.add(logEntity);
        }

    }

    /**
     * Builds the whole block in one StringBuilder and writes it in a single call. If
     * StringUtils.isEmpty reports failStr empty, the block ends with a completion line; otherwise
     * it ends with failStr as the reason.
     */
    public void uploadProgessLog(String failStr) {
        StringBuilder outStr = new StringBuilder();
        if(fileType == IMAGE){
            outStr.append("=================================图片处理==========================\n");
            // For images, only the header is written when type is COMPRESS. Path, size and points
            // appear only for other types, and only these image lines include each point's key.
            if(type != COMPRESS){
                outStr.append("图片压缩后地址"+path+"\n");
                outStr.append("图片压缩后大小"+ FileUtils.getFileSize(path)+"\n");
                outStr.append("图片开始上传"+"\n");
                for (ProgressLogEntity entity:progressLogEntities){
                    outStr.append("时间："+entity.time+"进度:"+entity.progress + "  key=>"+ entity.key +"\n");
                }
                if(StringUtils.isEmpty(failStr)){
                    outStr.append("时间："+ DateUtil.getNormalDate()+"图片上传结束"+"\n");
                }else {
                    outStr.append("时间："+ DateUtil.getNormalDate()+"图片上传失败原因："+failStr+"\n");
                }

            }

        }else {
            outStr.append("=================================视频处理==========================\n");
            // The compress branch logs path as the source file, while the else branch logs it as
            // the compressed file. Both read the size from that path at the moment of logging.
            if(type == COMPRESS){
                outStr.append("视频地址"+path+"\n");
                outStr.append("视频大小"+FileUtils.getFileSize(path)+"\n");
                outStr.append("视频开始压缩"+"\n");
                for (ProgressLogEntity entity:progressLogEntities){
                    outStr.append("时间："+entity.time+"进度:"+entity.progress +"\n");
                }
                if(StringUtils.isEmpty(failStr)){
                    outStr.append("时间："+ DateUtil.getNormalDate()+"视频压缩结束"+"\n");
                }else {
                    outStr.append("时间："+ DateUtil.getNormalDate()+"视频压缩失败原因："+failStr+"\n");
                }

            }else {
                outStr.append("视频压缩后地址"+path+"\n");
                outStr.append("视频压缩后大小"+FileUtils.getFileSize(path)+"\n");
                outStr.append("视频开始上传"+"\n");
                for (ProgressLogEntity entity:progressLogEntities){
                    outStr.append("时间："+entity.time+"进度:"+entity.progress +"\n");
                }
                if(StringUtils.isEmpty(failStr)){
                    outStr.append("时间："+ DateUtil.getNormalDate()+"视频上传结束"+"\n");
                }else {
                    outStr.append("时间："+ DateUtil.getNormalDate()+"视频上传失败原因："+failStr+"\n");
                }
            }
        }
        // Writing comes before clear, so the points are gone after this call whether or not the
        // block listed them. For example, an image with type COMPRESS discards its points without
        // logging them.
        AndroidLogSaveManager.getInstance().writeLogToTextFile(outStr.toString());
        progressLogEntities.clear();

    }
}
