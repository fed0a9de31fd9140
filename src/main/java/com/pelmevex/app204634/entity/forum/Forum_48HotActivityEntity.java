/*
 * Models a list response made of a ret code and a list of DataEntity threads. Each thread holds an
 * author, a forum, counts, a post date, a subject and attached image urls. All values are set and
 * returned as given, and lists are shared by reference.
 */
package com.pelmevex.app204634.entity.forum;

import java.util.List;

public class Forum_48HotActivityEntity {
    /**
     * Null, not empty, until set, so callers that iterate over it must check it first.
     */
    private List<DataEntity> data;
    private int ret;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataEntity {
        private String author;
        private String authoricon;
        /**
         * authorid is a String here, unlike the int authorid in
         * ForumListActivityEntity.ThreadEntity, so ids from the two types can only be compared
         * after a conversion.
         */
        private String authorid;
        private int fid;
        private String forumname;
        /**
         * hits and replies are ints here, whereas ForumListActivityEntity.ThreadEntity keeps
         * replies as a String.
         */
        private int hits;
        /**
         * Each image entry carries only an attachment url String.
         */
        private List<ImgsEntity> imgs;
        /**
         * postdate is kept as a String, and no date parsing happens here.
         */
        private String postdate;
        private int replies;
        private String subject;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthoricon() {
            return authoricon;
        }

        public void setAuthoricon(String authoricon) {
            this.authoricon = authoricon;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getForumname() {
            return forumname;
        }

        public void setForumname(String forumname) {
            this.forumname = forumname;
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

        public int getReplies() {
            return replies;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * A separate type from ThreadEntity.ImgsEntity, even though both have the same single
         * attachurl field.
         */
        public static class ImgsEntity {
            private String attachurl;

            public String getAttachurl() {
                return attachurl;
            }

            public void setAttachurl(String attachurl) {
                this.attachurl = attachurl;
            }
        }
    }
}
