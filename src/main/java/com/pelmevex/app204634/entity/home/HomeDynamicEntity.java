/*
 * Models a dynamic feed response: an int ret, then a data block with two int last_* ids and a list
 * of feed entries, each entry with its own list of attachment URLs. The nesting runs from
 * HomeDynamicEntity to DataEntity to ListEntity to AttachesEntity. Every level is a bean whose
 * getters return stored references, so callers walk it top-down and handle null at each step.
 */
package com.pelmevex.app204634.entity.home;

import java.util.List;

public class HomeDynamicEntity {
    /**
     * Refers to the nested DataEntity below, which shadows the package-level home DataEntity
     * inside this class.
     */
    private DataEntity data;
    private int ret;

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

    public static class DataEntity {
        /**
         * last_post_id and last_side_id are ints that read 0 when never set, so a 0 cannot be told
         * apart from an absent value.
         */
        private int last_post_id;
        private int last_side_id;
        private List<ListEntity> list;

        public int getLast_post_id() {
            return last_post_id;
        }

        public void setLast_post_id(int last_post_id) {
            this.last_post_id = last_post_id;
        }

        public int getLast_side_id() {
            return last_side_id;
        }

        public void setLast_side_id(int last_side_id) {
            this.last_side_id = last_side_id;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            private List<AttachesEntity> attaches;
            private String author;
            /**
             * push_at is kept as text, with no date parsing.
             */
            private String push_at;
            /**
             * The descriptors here, namely show_type, sort, title_type, to_type and type, are
             * strings, and nothing here checks their values.
             */
            private String show_type;
            private String sort;
            /**
             * target_id and views_num are ints and read 0 until set.
             */
            private int target_id;
            private String title;
            private String title_type;
            private String to_type;
            private String type;
            private String url;
            private int views_num;

            public List<AttachesEntity> getAttaches() {
                return attaches;
            }

            public void setAttaches(List<AttachesEntity> attaches) {
                this.attaches = attaches;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getPush_at() {
                return push_at;
            }

            public void setPush_at(String push_at) {
                this.push_at = push_at;
            }

            public String getShow_type() {
                return show_type;
            }

            public void setShow_type(String show_type) {
                this.show_type = show_type;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public int getTarget_id() {
                return target_id;
            }

            public void setTarget_id(int target_id) {
                this.target_id = target_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_type() {
                return title_type;
            }

            public void setTitle_type(String title_type) {
                this.title_type = title_type;
            }

            public String getTo_type() {
                return to_type;
            }

            public void setTo_type(String to_type) {
                this.to_type = to_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getViews_num() {
                return views_num;
            }

            public void setViews_num(int views_num) {
                this.views_num = views_num;
            }

            public static class AttachesEntity {
                /**
                 * The only field of an attachment, so each entry carries a single url string.
                 */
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
}
