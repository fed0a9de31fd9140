/*
 * Wraps a list of JoinListEntity rows. Each row describes one entry with an id, name, icon, direct
 * string, collect and join counts, and an int is_collect flag. The outer object only holds the
 * list, and callers walk it to read each row.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class JoinForumEntity {
    /**
     * Null until setList is called, so callers must check for null. The getter returns this same
     * list, so edits made through it show in this object.
     */
    private List<JoinListEntity> list;

    public List<JoinListEntity> getList() {
        return list;
    }

    public void setList(List<JoinListEntity> list) {
        this.list = list;
    }

    public static class JoinListEntity {
        private int collect_num;
        private String direct;
        private String icon;
        private int id;
        /**
         * An int flag kept apart from collect_num. Setting is_collect leaves collect_num
         * unchanged, so any matching change to the count has to be made separately.
         */
        private int is_collect;
        private int join_num;
        private String name;

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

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

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getJoin_num() {
            return join_num;
        }

        public void setJoin_num(int join_num) {
            this.join_num = join_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
