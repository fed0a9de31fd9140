/*
 * Serializable node of a category tree, with an id, a name and a logo, a flag for whether linking
 * is allowed, and its own child nodes.
 */
package com.pelmevex.app204634.classify.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryDetailEntity implements Serializable {
    private int allow_link;
    /**
     * Holds the same type recursively. Declaring it as ArrayList rather than List keeps the
     * field's type serializable, so a whole subtree serializes along with its node.
     */
    private ArrayList<CategoryDetailEntity> children;
    private String id;
    private String logo;
    private String name;

    public int getAllow_link() {
        return allow_link;
    }

    public void setAllow_link(int allow_link) {
        this.allow_link = allow_link;
    }

    public ArrayList<CategoryDetailEntity> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CategoryDetailEntity> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
