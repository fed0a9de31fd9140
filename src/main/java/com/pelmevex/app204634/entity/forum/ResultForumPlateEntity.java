/*
 * Models a forum board response: an int ret alongside a list of ForumPlateEntity posts, each post
 * carrying its own list of ImgsEntity image links. The outer holder, each post and each image are
 * plain bean types whose setters store references as given and whose getters return them without
 * copying. Nothing here validates or derives values, so both lists stay null until set and every
 * int field reads 0 until set.
 */
package com.pelmevex.app204634.entity.forum;

import java.util.List;

public class ResultForumPlateEntity {
    private List<ForumPlateEntity> data;
    /**
     * Defaults to 0 when never set, so a missing value and an explicit 0 read the same.
     */
    private int ret;

    public List<ForumPlateEntity> getData() {
        return data;
    }

    public void setData(List<ForumPlateEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Declares no fields or methods, so it carries no data.
     */
    public static class ChannellistBean {

    }

    public static class ForumPlateEntity {
        /**
         * Some counts here are text (attnum) and others are int (hits, replies), so callers
         * convert each one differently.
         */
        private String attnum;
        private String author;
        private int hits;
        /**
         * Can be null or an empty list; nothing here tells the two apart.
         */
        private List<ImgsEntity> imgs;
        private String postdate;
        private int redpkg;
        private int replies;
        private int show_ad;
        private int special;
        private String subject;
        private int tid;

        public String getAttnum() {
            return attnum;
        }

        public void setAttnum(String attnum) {
            this.attnum = attnum;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public List<ImgsEntity> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsEntity> imgs) {
            this.imgs = imgs;
        }

        public String getPostdate() {
            return postdate;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public int getRedpkg() {
            return redpkg;
        }

        public void setRedpkg(int redpkg) {
            this.redpkg = redpkg;
        }

        public int getReplies() {
            return replies;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public int getShow_ad() {
            return show_ad;
        }

        public void setShow_ad(int show_ad) {
            this.show_ad = show_ad;
        }

        public int getSpecial() {
            return special;
        }

        public void setSpecial(int special) {
            this.special = special;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public static class ImgsEntity {
            /**
             * Two separate link strings; neither is derived from the other.
             */
            private String attachurl;
            private String url;

            public String getAttachurl() {
                return attachurl;
            }

            public void setAttachurl(String attachurl) {
                this.attachurl = attachurl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
