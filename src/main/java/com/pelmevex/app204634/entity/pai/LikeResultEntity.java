/*
 * Holds a result code and a nested data object carrying one old_state int. data stays null until
 * set, so callers must check it before reading old_state.
 */
package com.pelmevex.app204634.entity.pai;

public class LikeResultEntity {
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
         * old_state reads 0 until set, the same as a stored 0.
         */
        private int old_state;

        public int getOld_state() {
            return old_state;
        }

        public void setOld_state(int old_state) {
            this.old_state = old_state;
        }
    }
}
