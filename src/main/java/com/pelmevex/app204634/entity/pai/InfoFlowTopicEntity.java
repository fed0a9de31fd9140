/*
 * Holds one topic entry with banner, icon, title, description, a direct string, an int id and an
 * int follow value, each stored without checks.
 */
package com.pelmevex.app204634.entity.pai;

public class InfoFlowTopicEntity {
    private String banner;
    private String desc;
    /**
     * direct is kept as a plain string with no parsing.
     */
    private String direct;
    private String icon;
    private int id;
    /**
     * is_follow is an int, not a boolean, so any value can be stored; unset reads as 0.
     */
    private int is_follow;
    private String title;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
