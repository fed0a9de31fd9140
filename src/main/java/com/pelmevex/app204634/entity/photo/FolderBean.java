/*
 * Describes one media folder: its dir and name, the path of a first image, a list of files, a
 * count and a video flag.
 */
package com.pelmevex.app204634.entity.photo;

import java.util.List;

public class FolderBean {
    private List<FileEntity> allFile;
    /**
     * count is set separately from allFile, so nothing keeps it equal to allFile.size(); code that
     * fills one must also update the other.
     */
    private int count;
    private String dir;
    private String firstImgPath;
    private String name;
    private boolean video;

    public List<FileEntity> getAllFile() {
        return allFile;
    }

    public void setAllFile(List<FileEntity> allFile) {
        this.allFile = allFile;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImgPath() {
        return firstImgPath;
    }

    public void setFirstImgPath(String firstImgPath) {
        this.firstImgPath = firstImgPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
