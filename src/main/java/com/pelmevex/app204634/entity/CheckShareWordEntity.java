/*
 * Wraps, under data, a DataBean that describes a shared item: a direct string, the sharer's
 * from_username, an image and a title. There are only getters and setters here, and data stays
 * null until it is set, so callers must check it before reading its fields.
 */
package com.pelmevex.app204634.entity;

public class CheckShareWordEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String direct;
        private String from_username;
        private String image;
        private String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getFrom_username() {
            return from_username;
        }

        public void setFrom_username(String from_username) {
            this.from_username = from_username;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
