/*
 * Models a forum list response, in which ret and text sit beside a DataEntity that holds forum
 * entries, thread rows, topped threads and several int list settings. Each nested class is a plain
 * bean that setters fill and getters read back unchanged, with no checks or derived values.
 * ThreadEntity nests its own list of ImgsEntity items that hold attachment urls. Topped keeps only
 * a subject and a tid. SortEntity and TopEntity declare nothing, and no field here uses them.
 */
package com.pelmevex.app204634.entity.forum;

import java.util.List;

public class ForumListActivityEntity {
    /**
     * Null until set, so anything that reads the payload must handle a missing data object.
     */
    private DataEntity data;
    /**
     * An int status code that nothing in this class interprets.
     */
    private int ret;
    /**
     * Text stored as given, next to ret.
     */
    private String text;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {
        /**
         * default_order, is_sort, sort, top_limit and type are raw ints with no range checks, and
         * each one reads 0 until set.
         */
        private int default_order;
        /**
         * Every list getter in this class returns the stored reference, so callers share the same
         * list object, which is null rather than empty until set.
         */
        private List<ForumEntity> forum;
        private int is_sort;
        private int sort;
        private List<ThreadEntity> thread;
        private int top_limit;
        /**
         * Topped items carry only a subject and a tid, with no author, images or counts.
         */
        private List<Topped> topped;
        private int type;

        public int getDefault_order() {
            return default_order;
        }

        public void setDefault_order(int default_order) {
            this.default_order = default_order;
        }

        public List<ForumEntity> getForum() {
            return forum;
        }

        public void setForum(List<ForumEntity> forum) {
            this.forum = forum;
        }

        public int getIs_sort() {
            return is_sort;
        }

        public void setIs_sort(int is_sort) {
            this.is_sort = is_sort;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<ThreadEntity> getThread() {
            return thread;
        }

        public void setThread(List<ThreadEntity> thread) {
            this.thread = thread;
        }

        public int getTop_limit() {
            return top_limit;
        }

        public void setTop_limit(int top_limit) {
            this.top_limit = top_limit;
        }

        public List<Topped> getTopped() {
            return topped;
        }

        public void setTopped(List<Topped> topped) {
            this.topped = topped;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One forum entry: fid, name and logo, plus the two ints favors and isfavor, all stored as
         * given.
         */
        public static class ForumEntity {
            private int favors;
            private int fid;
            /**
             * isfavor is an int, not a boolean, so callers compare it as a number.
             */
            private int isfavor;
            private String logo;
            private String name;

            public int getFavors() {
                return favors;
            }

            public void setFavors(int favors) {
                this.favors = favors;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getIsfavor() {
                return isfavor;
            }

            public void setIsfavor(int isfavor) {
                this.isfavor = isfavor;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Declares no members, and no field in this class refers to it.
         */
        public static class SortEntity {

        }

        /**
         * One thread row: ids in tid, fid and authorid, text in subject, fname and author, plus
         * counters, dates, an icon and a list of image entries.
         */
        public static class ThreadEntity {
            /**
             * attnum and replies are Strings while hits is an int, so the counts are not all of
             * the same type, and the String ones need parsing before arithmetic.
             */
            private String attnum;
            private int fid;
            private String fname;
            private int hits;
            private String icon;
            private List<ImgsEntity> imgs;
            /**
             * lastdate and postdate are Strings kept in whatever form they were set in, and no
             * date parsing happens here.
             */
            private String lastdate;
            private String postdate;
            private String replies;
            private int state;
            private String subject;
            private int threadtype;
            private int tid;
            /**
             * uploadItemDBId is a long, unlike the int ids, and reads 0 until set.
             */
            private long uploadItemDBId;
            private String author;
            /**
             * authorid is an int here, whereas Forum_48HotActivityEntity keeps its authorid as a
             * String.
             */
            private int authorid;

            public String getAttnum() {
                return attnum;
            }

            public void setAttnum(String attnum) {
                this.attnum = attnum;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<ImgsEntity> getImgs() {
                return imgs;
            }

            public void setImgs(List<ImgsEntity> imgs) {
                this.imgs = imgs;
            }

            public String getLastdate() {
                return lastdate;
            }

            public void setLastdate(String lastdate) {
                this.lastdate = lastdate;
            }

            public String getPostdate() {
                return postdate;
            }

            public void setPostdate(String postdate) {
                this.postdate = postdate;
            }

            public String getReplies() {
                return replies;
            }

            public void setReplies(String replies) {
                this.replies = replies;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public int getThreadtype() {
                return threadtype;
            }

            public void setThreadtype(int threadtype) {
                this.threadtype = threadtype;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public long getUploadItemDBId() {
                return uploadItemDBId;
            }

            public void setUploadItemDBId(long uploadItemDBId) {
                this.uploadItemDBId = uploadItemDBId;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public int getAuthorid() {
                return authorid;
            }

            public void setAuthorid(int authorid) {
                this.authorid = authorid;
            }

            /**
             * Holds one attachment url, and the thread's imgs list is made of these.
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

        /**
         * Declares no members, and no field here refers to it.
         */
        public static class TopEntity {

        }

        /**
         * A topped entry cut down to just a subject and a tid.
         */
        public static class Topped {
            private String subject;
            private int tid;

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
        }
    }
}
