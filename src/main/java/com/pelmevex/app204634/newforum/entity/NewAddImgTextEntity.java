/*
 * Holds one editor item: typed content that may include @ mentions, the mention text and user ids,
 * a list of image files, a position and a hint name. The mention ids are kept both as an int array
 * and as a comma-joined string. setAtUidsArray fills both together, while the other setters change
 * only one.
 */
package com.pelmevex.app204634.newforum.entity;

import com.pelmevex.app204634.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新的添加图文编辑的item的数据
 */
public class NewAddImgTextEntity implements Serializable {

    /**
     * A fixed value lets serialized instances still load after compatible changes to the class.
     * Changing it makes previously serialized data unreadable.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    private String inputContent = ""; //输入的内容 含有at的内容
    private String atContent; //at的内容
    private String atUids; //at的内容的uids
    /**
     * Starts as an empty list, but setImagePath accepts null. getImagePath returns the stored list
     * itself, so a caller's changes to it affect this entity.
     */
    private List<FileEntity> imagePath = new ArrayList<>(); //有可能输入文字 有可能是图片  or gif
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1; //位置

    private String hintName;

    //首次保存的时候需要传递这个字段过去
    private int[] atUidsInt;

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * Joins the array with commas and no trailing comma: {12, 34, 56} gives "12,34,56", {7} gives
     * "7", and an empty array leaves atUids as "". The array must be non-null. It is kept by
     * reference, so later edits to it change atUidsInt but not the string already built.
     */
    public void setAtUidsArray(int[] array) {
        atUids = "";
        this.atUidsInt = array;
        for (int n=0; n < array.length; n++) {
            if (n != array.length-1) {
                atUids += array[n] + ",";
            } else {
                atUids += array[n];
            }
        }
    }

    /**
     * Unlike setAtUidsArray, this leaves atUids as it was.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the id values, or "null" when unset, instead of the array's
        // identity hash.
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
