/*
 * Models a menu entry with a name, a direct string and child entries of the same type, which
 * together form a tree of any depth.
 */
package com.pelmevex.app204634.entity.chat.service;

import java.util.List;

public class ServiceMenuEntity {

    /**
     * name : 一级菜单1
     */

    public String direct;
    public String name;
    /**
     * Null or empty when an entry has no children, so recursive walks must handle both cases
     * before descending.
     */
    public List<ServiceMenuEntity> child;

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public String getDirect() {
        return direct;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<ServiceMenuEntity> child) {
        this.child = child;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setName(String name) {
        this.name = name;
    }
}
