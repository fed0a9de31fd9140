/*
 * Wraps a ret code and a list of hot items, each a title, cover and direct string. The wrapper and
 * the items are filled through setters, and nothing here checks ret before data is read.
 */
package com.pelmevex.app204634.entity.home;

import java.util.List;

public class HomeHotEntity {
    private List<DataEntity> data;
    /**
     * Reads 0 when it was never set, so to callers a missing code and an explicit 0 look the same.
     */
    private int ret;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataEntity {
        private String title;
        private String cover;
        private String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
