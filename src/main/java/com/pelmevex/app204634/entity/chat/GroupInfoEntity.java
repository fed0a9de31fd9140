/*
 * Describes one group. DataEntity holds a single Group, and Group keeps cover, desc, name and
 * im_group_id strings along with the ints is_close, is_max and num. Callers go through
 * DataEntity.getGroup and then the Group accessors, and getGroup returns null until setGroup has
 * been called.
 */
package com.pelmevex.app204634.entity.chat;

public class GroupInfoEntity {
    public static class DataEntity {
        /**
         * The Group is stored by reference, so changes made to it after setGroup are visible
         * through getGroup.
         */
        private Group group;

        public Group getGroup() {
            return group;
        }

        public void setGroup(Group group) {
            this.group = group;
        }

        public static class Group {
            private String cover;
            private String desc;
            /**
             * im_group_id is kept as a string, so it is compared as text, not as a number.
             */
            private String im_group_id;
            private int is_close;
            /**
             * is_close and is_max are ints rather than booleans, and nothing here limits them to 0
             * or 1.
             */
            private int is_max;
            private String name;
            /**
             * num defaults to 0 when it is unset.
             */
            private int num;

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

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public int getIs_close() {
                return is_close;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
