/*
 * Holds a name, url and ver, all as strings. ver is not parsed, so any ordering of versions is
 * left to the caller.
 */
package com.pelmevex.app204634.entity.init;

public class OfflineH5Entity {
    private String name;
    private String url;
    private String ver;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
