/*
 * Wraps an int ret code with a DataEntity holding one GroupInfoEntity and an int next.
 */
package com.pelmevex.app204634.classify.entity;

public class GroupPublishedEntity {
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
         * Null until set; a single group, not a list.
         */
        private GroupInfoEntity group;
        /**
         * Defaults to 0 when never set, with no range enforced here.
         */
        private int next;

        public GroupInfoEntity getGroup() {
            return group;
        }

        public void setGroup(GroupInfoEntity group) {
            this.group = group;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }
}
