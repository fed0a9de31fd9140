/*
 * Models an activities response: an int ret and a list of activity entries. Each entry carries
 * ids, type codes, a category name and color, a cover image, two URLs, counters, a status and a
 * time string, all stored and returned as given with no parsing.
 */
package com.pelmevex.app204634.entity.home;

import java.util.List;

public class HomeActivitysEntity {
    /**
     * DataEntity here resolves to the nested type below, not the package-level home DataEntity,
     * because a member type shadows the same simple name inside this class.
     */
    private List<DataEntity> data;
    /**
     * Reads 0 when never set, so a missing value and an explicit 0 look the same.
     */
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
        private int belong_id;
        /**
         * belong_id and belong_type are plain ints; nothing here checks which type values are
         * allowed.
         */
        private int belong_type;
        /**
         * The color is kept as a string; turning it into a color value is left to the caller.
         */
        private String category_color;
        private String category_name;
        private String cover;
        /**
         * direct_url and url are separate strings, and nothing here decides which one a caller
         * uses.
         */
        private String direct_url;
        private int id;
        /**
         * is_ad and is_skip are int flags rather than booleans, and both read 0 until set.
         */
        private int is_ad;
        private int is_skip;
        private int like_num;
        private String name;
        private int status;
        /**
         * A preformatted time string; no date parsing happens here.
         */
        private String time_str;
        private String url;

        public int getBelong_id() {
            return belong_id;
        }

        public void setBelong_id(int belong_id) {
            this.belong_id = belong_id;
        }

        public int getBelong_type() {
            return belong_type;
        }

        public void setBelong_type(int belong_type) {
            this.belong_type = belong_type;
        }

        public String getCategory_color() {
            return category_color;
        }

        public void setCategory_color(String category_color) {
            this.category_color = category_color;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDirect_url() {
            return direct_url;
        }

        public void setDirect_url(String direct_url) {
            this.direct_url = direct_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }

        public int getIs_skip() {
            return is_skip;
        }

        public void setIs_skip(int is_skip) {
            this.is_skip = is_skip;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
