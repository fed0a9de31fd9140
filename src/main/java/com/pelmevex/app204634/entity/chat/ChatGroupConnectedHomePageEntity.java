/*
 * Carries a list of group records. DataEntity wraps one List of GroupChatDataList, and each
 * element holds cover, desc and name strings plus the ints gid and relate. The outer class only
 * nests these types, so callers create or receive DataEntity directly.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity {
    public static class DataEntity {
        /**
         * Stays null until setList is called; setList keeps the caller's list reference as it is,
         * so later changes to that list show through getList.
         */
        private List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }

        public static class GroupChatDataList {
            private String cover;
            private String desc;
            private int gid;
            private String name;
            /**
             * relate is a plain int that reads 0 when it was never set.
             */
            private int relate;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getRelate() {
                return relate;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }
        }
    }
}
