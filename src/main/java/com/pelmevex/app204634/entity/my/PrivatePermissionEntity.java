/*
 * Stores a name, a description and a permission string, all supplied at construction.
 */
package com.pelmevex.app204634.entity.my;

public class PrivatePermissionEntity {
    private String name;
    private String des;
    private String permission;

    /**
     * Declaring this constructor means Java generates no no-argument one, so every instance needs
     * all three values up front; nulls are accepted and stored unchecked, and the setters can
     * replace them later.
     */
    public PrivatePermissionEntity(String name, String des, String permission) {
        this.name = name;
        this.des = des;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
