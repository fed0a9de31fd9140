/*
 * Wraps an int ret code with a DataEntity that carries a single int status.
 */
package com.pelmevex.app204634.classify.entity;

public class ClassifyInfoStatus {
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
         * Defaults to 0, so an unset status reads the same as an explicit status of 0.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
