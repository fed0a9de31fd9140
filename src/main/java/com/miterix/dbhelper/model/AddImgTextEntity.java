/*
 * Mutable holder for one text-and-image block, with nullable Long ids, a position, three strings
 * and a list of ForumQiNiuKeyEntity images; AddImgTextEntityHelper stores it through BaseDbHelper.
 * Every getter returns what its setter stored, and only addImage does more than that.
 */
package com.miterix.dbhelper.model;

import java.util.ArrayList;
import java.util.List;

public class AddImgTextEntity {
    private Long id;
    private Long draftId;
    private Long failId;
    private int position;
    private String inputContent;
    private String atContent;
    private String hintName;
    /**
     * Stays null until setImagePath or addImage is called, so getImagePath can return null on a
     * new object.
     */
    private List<ForumQiNiuKeyEntity> imagePath;

    public AddImgTextEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public Long getFailId() {
        return failId;
    }

    public void setFailId(Long failId) {
        this.failId = failId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Creates the list on first use, so one call on a new object leaves a list of size 1. After
     * setImagePath it appends to the caller's own list, and an unmodifiable list makes add throw
     * UnsupportedOperationException.
     */
    public void addImage(ForumQiNiuKeyEntity entity) {
        if (imagePath == null) {
            imagePath = new ArrayList<>();
        }
        imagePath.add(entity);
    }
}
