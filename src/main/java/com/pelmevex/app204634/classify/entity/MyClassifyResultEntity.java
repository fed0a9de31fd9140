/*
 * Wraps an int ret code with a DataEntity carrying an addLog string, an int done and a noMore
 * flag.
 */
package com.pelmevex.app204634.classify.entity;

public class MyClassifyResultEntity {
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
        private String addLog;
        /**
         * An int rather than a boolean, 0 when unset; ClassifyItemEntity likewise keeps done as an
         * int.
         */
        private int done;
        /**
         * Defaults to false until setNoMore(true) runs.
         */
        private boolean noMore;

        public String getAddLog() {
            return addLog;
        }

        public void setAddLog(String addLog) {
            this.addLog = addLog;
        }

        public int getDone() {
            return done;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public boolean isNoMore() {
            return noMore;
        }

        public void setNoMore(boolean noMore) {
            this.noMore = noMore;
        }
    }
}
