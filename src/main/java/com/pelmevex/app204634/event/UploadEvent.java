/*
 * Mutable upload event built from a type string and a list of CommonAttachEntity attachments.
 * Progress and the commit result are added later through setters. selectList has only a getter.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import java.util.List;

public class UploadEvent {
    private String tag;
    private String type;
    private List<CommonAttachEntity> attachList;
    private List selectList;
    private double progress;
    private Object commitResultEntity;

    /**
     * The attachment list is stored by reference, so receivers see the caller's own list.
     */
    public UploadEvent(String type, List<CommonAttachEntity> attachList) {
        this.type = type;
        // tag gets the same string as type, so getTag and getType return equal values; a type of
        // "a" yields the tag "a".
        this.tag = type;
        this.attachList = attachList;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public List<CommonAttachEntity> getAttachList() {
        return attachList;
    }

    public List getSelectList() {
        return selectList;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public Object getCommitResultEntity() {
        return commitResultEntity;
    }

    public void setCommitResultEntity(Object commitResultEntity) {
        this.commitResultEntity = commitResultEntity;
    }
}
