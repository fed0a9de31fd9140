package com.pelmevex.app204634.entity.init;

public class OfflineH5Entity {
    private String ver;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
