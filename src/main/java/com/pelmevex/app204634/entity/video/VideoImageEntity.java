/*
 * Holds an image path set at construction and an async flag that starts false. Both can be changed
 * later through their setters, and neither setter checks its value.
 */
package com.pelmevex.app204634.entity.video;

public class VideoImageEntity {
    private boolean isAsync = false;
    private String imagePath;
    public VideoImageEntity(String imagePath){
        this.imagePath = imagePath;
    }
    public boolean isAsync() {
        return isAsync;
    }

    public void setAsync(boolean async) {
        isAsync = async;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
