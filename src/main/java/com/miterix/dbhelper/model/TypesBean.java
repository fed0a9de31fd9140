/*
 * Holds one type entry as plain fields with getters and setters and no logic. It implements
 * Serializable, so every field, including the select flag, is carried along when the object is
 * serialized.
 */
package com.miterix.dbhelper.model;

import java.io.Serializable;

public class TypesBean implements Serializable {
    /**
     * A boxed Long, so it stays null until set, unlike the int fields below, which default to 0.
     */
    private Long id;
    private int uid;
    private int fid;
    private int pid;
    private int typeid;
    private String typename;
    private String required;
    /**
     * A plain flag with no link to the other fields; setSelect only stores the value and nothing
     * here resets it.
     */
    private boolean select;

    public TypesBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
