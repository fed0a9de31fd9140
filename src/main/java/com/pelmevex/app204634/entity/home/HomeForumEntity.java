/*
 * Models forum threads for the home screen as mutable beans. Only ThreadEntity and its ImgsEntity
 * carry data; the outer class and DataEntity hold no fields and act only as namespaces. A thread
 * is filled field by field through setters, and its images are a list of holders that each carry
 * only a url. No value is checked, so unset ints read 0 and unset strings and the image list read
 * null.
 */
package com.pelmevex.app204634.entity.home;

import java.util.List;

public class HomeForumEntity {
    /**
     * Has no fields of its own, so a list of threads has to be held by the caller.
     */
    public static class DataEntity {
        public static class ThreadEntity {
            /**
             * attnum is text while hits below is an int, so the two counts need different
             * handling; parse attnum before comparing it numerically.
             */
            private String attnum;
            private String author;
            private int hits;
            private List<ImgsEntity> imgs;
            private String postdate;
            private int redpkg;
            private int special;
            private String subject;
            /**
             * An int thread key; when unset it reads 0, which cannot be told apart here from a
             * real 0.
             */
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

            /**
             * Returns the stored list reference, so callers share it with this thread; check for
             * null before iterating.
             */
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
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
