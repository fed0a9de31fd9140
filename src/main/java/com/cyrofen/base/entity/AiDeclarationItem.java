/*
 * Holds a desc text, a mark text and its numeric mark_id, each read and written through accessors
 * that keep the underscore, such as getMark_id.
 */
package com.cyrofen.base.entity;

public class AiDeclarationItem {
    private String desc;
    private String mark;
    private int mark_id;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getMark_id() {
        return mark_id;
    }

    public void setMark_id(int mark_id) {
        this.mark_id = mark_id;
    }
}
