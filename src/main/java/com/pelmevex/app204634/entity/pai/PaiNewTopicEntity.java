/*
 * Holds a result code and a list of topic items, each with an icon, an int id, a name, an int
 * follow value and a count string.
 */
package com.pelmevex.app204634.entity.pai;

import java.util.List;

public class PaiNewTopicEntity {
    /**
     * The list stays null until set, so readers should handle null separately from empty.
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
        private String icon;
        private int id;
        /**
         * is_follow is an int rather than a boolean and reads 0 until set.
         */
        private int is_follow;
        private String name;
        /**
         * num_str is a String, so the count is stored already formatted and is not parsed here.
         */
        private String num_str;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum_str() {
            return num_str;
        }

        public void setNum_str(String num_str) {
            this.num_str = num_str;
        }
    }
}
