/*
 * Holds one entry of a discover section: a cover string, a name, a url and several int settings,
 * all stored exactly as given through getters and setters. No field is checked or derived from
 * another, so unset ints read 0 and unset strings read null.
 */
package com.pelmevex.app204634.entity.discover;

public class DiscoverDetailEntity {
    /**
     * belong_id and belong_type are stored side by side, and nothing here checks one against the
     * other.
     */
    private int belong_id;
    private int belong_type;
    private String cover;
    private int id;
    /**
     * is_need_login is an int, not a boolean, so callers test it against a number.
     */
    private int is_need_login;
    private String name;
    private int show_model;
    private int show_tag;
    private String url;

    public int getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(int belong_id) {
        this.belong_id = belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_need_login() {
        return is_need_login;
    }

    public void setIs_need_login(int is_need_login) {
        this.is_need_login = is_need_login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShow_model() {
        return show_model;
    }

    public void setShow_model(int show_model) {
        this.show_model = show_model;
    }

    public int getShow_tag() {
        return show_tag;
    }

    public void setShow_tag(int show_tag) {
        this.show_tag = show_tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
