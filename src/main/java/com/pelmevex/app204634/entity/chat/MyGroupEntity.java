/*
 * Holds a group list in three layers. The outer class pairs a MyGroupList with an int ret,
 * MyGroupList wraps a List of MyGroupData, and each MyGroupData carries cover, eid, name and
 * im_group_id strings plus the ints gid and status. Reading an entry takes
 * getData().getList().get(i), and both getData and getList return null when never set.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class MyGroupEntity {
    private MyGroupList data;
    /**
     * ret is 0 unless setRet is called.
     */
    private int ret;

    public MyGroupList getData() {
        return data;
    }

    public void setData(MyGroupList data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class MyGroupList {
        /**
         * Stored by reference, so edits to the passed list are visible here.
         */
        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        public static class MyGroupData {
            private String cover;
            /**
             * eid is a string while gid is an int; both are stored independently.
             */
            private String eid;
            private int gid;
            private String im_group_id;
            private String name;
            /**
             * status defaults to 0 and is not range-checked.
             */
            private int status;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getEid() {
                return eid;
            }

            public void setEid(String eid) {
                this.eid = eid;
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
        }
    }
}
