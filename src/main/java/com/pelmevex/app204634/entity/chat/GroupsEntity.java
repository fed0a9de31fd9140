/*
 * Carries a list of groups. GroupsList wraps a List of GroupsData, and each GroupsData holds
 * cover, desc, name and im_group_id strings plus the ints gid and is_max. Callers reach entries
 * through GroupsList.getList, which returns null before setList runs.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class GroupsEntity {
    public static class GroupsList {
        /**
         * Stored by reference, so edits to the passed list show through getList.
         */
        private List<GroupsData> list;

        public List<GroupsData> getList() {
            return list;
        }

        public void setList(List<GroupsData> list) {
            this.list = list;
        }

        public static class GroupsData {
            private String cover;
            private String desc;
            /**
             * Each entry keeps both an int gid and a string im_group_id; they are set separately,
             * and nothing here links them.
             */
            private int gid;
            private String im_group_id;
            /**
             * is_max is an int, not a boolean, and is 0 when unset.
             */
            private int is_max;
            private String name;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
