/*
 * Keeps upload parameters in the nested Data class. The outer class has no fields, so every value
 * lives on a Data instance.
 */
package com.cyrofen.base.entity;

public class UploadTokenEntity {
    /**
     * Static nested, so a Data can be created without an UploadTokenEntity instance.
     */
    public static class Data {
        private String img;
        private String video;
        private String upload_token;
        /**
         * Stored as an int rather than a boolean, and the code gives no meaning to any particular
         * value.
         */
        private int rename;
        private String host;
        /**
         * A long, so values beyond the int range fit. It stays 0 until setDeadline is called.
         */
        private long deadline;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getUpload_token() {
            return upload_token;
        }

        public void setUpload_token(String upload_token) {
            this.upload_token = upload_token;
        }

        public int getRename() {
            return rename;
        }

        public void setRename(int rename) {
            this.rename = rename;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }
    }
}
