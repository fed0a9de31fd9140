/*
 * Holds a reply draft: the typed inputContent, a list of ImagePathDTO images, an int is_anonymous
 * flag and an int position.
 */
package com.cyrofen.base.entity.pai;

import java.util.List;

public class Fast_Reply_Content {
    /**
     * Null until set. The getter returns this list itself, so adding images through it changes
     * this object.
     */
    private List<ImagePathDTO> imagePath;
    /**
     * An int rather than a boolean, and it is 0 when never set.
     */
    private int is_anonymous;
    /**
     * Any int is stored, including negatives, and no check ties it to a list size.
     */
    private int position;
    private String inputContent;

    public List<ImagePathDTO> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ImagePathDTO> imagePath) {
        this.imagePath = imagePath;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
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

    /**
     * Static nested image record with url, type, width and height, all independent and unchecked.
     */
    public static class ImagePathDTO {
        private int height;
        private int type;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
