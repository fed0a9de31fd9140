/*
 * Holds a category's int id, name, an int total and a hasChildren flag, with plain accessors.
 */
package com.pelmevex.app204634.classify.entity;

public class SearchCategoriesEntity {
    /**
     * false and 0 are the defaults, so an unset entry looks like one with no children and a total
     * of 0.
     */
    private boolean hasChildren;
    private int id;
    private String name;
    private int total;

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
