/*
 * Holds one special block of an information flow: a title with tag text and tag colour, an int
 * login flag, a direct string and a list of module items. It is a plain mutable holder in which
 * every accessor reads or writes one field, and nothing is checked or derived.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class InfoFlowSpecialEntity {
    private String direct;
    private int id;
    /**
     * need_login is an int, so it reads 0 when never set; this class gives no meaning to other
     * values.
     */
    private int need_login;
    private String title;
    private String title_tag_color;
    private String title_tag_text;
    /**
     * setItems stores the caller's list itself, not a copy, so later changes to that list show
     * through getItems; a null list stays null.
     */
    private List<ModuleItemEntity> items;

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_tag_color() {
        return title_tag_color;
    }

    public void setTitle_tag_color(String title_tag_color) {
        this.title_tag_color = title_tag_color;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }
}
