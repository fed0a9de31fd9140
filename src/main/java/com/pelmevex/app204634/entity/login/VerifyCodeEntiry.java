/*
 * Wraps an int ret together with a nested DataEntity that carries one int open. The ints default
 * to 0, and data stays null until setData is called.
 */
package com.pelmevex.app204634.entity.login;

public class VerifyCodeEntiry {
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
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
