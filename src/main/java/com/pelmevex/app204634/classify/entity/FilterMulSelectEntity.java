/*
 * Describes one filter: a canMulSelect flag, its choices, an int field id, a search name and a
 * type string.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class FilterMulSelectEntity {
    /**
     * Defaults to false until setCanMulSelect(true) is called.
     */
    private boolean canMulSelect;
    /**
     * Each choice holds only an int offset; the list is null until set.
     */
    private List<FilterSelectedEntity> choices;
    private int field_id;
    private String search_name;
    /**
     * Free text with no fixed set of values enforced here.
     */
    private String type;

    public boolean isCanMulSelect() {
        return canMulSelect;
    }

    public void setCanMulSelect(boolean canMulSelect) {
        this.canMulSelect = canMulSelect;
    }

    public List<FilterSelectedEntity> getChoices() {
        return choices;
    }

    public void setChoices(List<FilterSelectedEntity> choices) {
        this.choices = choices;
    }

    public int getField_id() {
        return field_id;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
