/*
 * Plain serializable holder of one collection folder: an int id, a name, a total and an int
 * isDefault, each with its own getter and setter. Being Serializable lets it ride inside a Bundle,
 * which is how the folder menu keeps it.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

public class CollectFolderEntity implements Serializable {
    private int id;
    private String name;
    private int total;
    private int isDefault;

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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
