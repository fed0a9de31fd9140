/*
 * Holds one category entry with a String id, a name, and int position and select values, read and
 * written only through plain accessors.
 */
package com.pelmevex.app204634.classify.entity;

public class CategoryEntity {
    private String id;
    private String name;
    private int position;
    /**
     * Defaults to 0 until setSelect is called.
     */
    private int select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
