/*
 * Describes one entry with an int group_id, the name, icon, desc and direct strings, and an int
 * is_show. Values are stored as given, with no parsing or range checks.
 */
package com.pelmevex.app204634.entity.my;

public class AuthListEntity {
    private int group_id;
    private String name;
    private String icon;
    private String desc;
    private String direct;
    /**
     * Primitive int, so an entry whose is_show was never set reads 0. Whatever other values mean
     * is left to callers.
     */
    private int is_show;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
