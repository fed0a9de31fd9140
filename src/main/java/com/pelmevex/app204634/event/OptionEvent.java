/*
 * One mutable event shared by several editors. It holds a type code, a text, an int value and a
 * path, plus optional basic-info, photo, photo-list and audio payloads. Several setters write the
 * same field, so the last call wins: setType is one more writer of type, on top of the aliases
 * listed below. Nothing records which alias filled a field, so a receiver must already know which
 * editor posted the event before it can read the fields meaningfully.
 */
package com.pelmevex.app204634.event;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app204634.entity.my.BasicInfoEntity;
import java.util.List;

/**
 * An option picked in one of the profile editors. The editors fill it under their own names:
 * setContent/setName/setTitle/setKey give the text, setSelectedIndex/setWhat the type, setOptionId the
 * value, setData the basic info, setPhotos the photo list, setUrl the path.
 */
public class OptionEvent {
    private int type;
    private String text;
    private int value;
    private String path;
    private BasicInfoEntity basicInfo;
    private PhotoInfoEntity photo;
    private List<PhotoInfoEntity> photoList;
    private AudioInfoEntity audio;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getPath() {
        return path;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    public PhotoInfoEntity getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoInfoEntity photo) {
        this.photo = photo;
    }

    public List<PhotoInfoEntity> getPhotoList() {
        return photoList;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    /**
     * Writes value, the same field setValue writes; for example, setValue(3) followed by
     * setOptionId(7) leaves getValue at 7.
     */
    public void setOptionId(int optionId) {
        this.value = optionId;
    }

    public void setWhat(int what) {
        this.type = what;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.type = selectedIndex;
    }

    /**
     * setContent, setName, setTitle and setKey all land in text, so calling setName after
     * setContent overwrites the content.
     */
    public void setContent(String content) {
        this.text = content;
    }

    public void setName(String name) {
        this.text = name;
    }

    public void setTitle(String title) {
        this.text = title;
    }

    public void setKey(String key) {
        this.text = key;
    }

    public void setUrl(String url) {
        this.path = url;
    }

    /**
     * Writes the same field as setBasicInfo, so getBasicInfo returns whichever of the two ran
     * last.
     */
    public void setData(BasicInfoEntity data) {
        this.basicInfo = data;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photoList = photos;
    }
}
