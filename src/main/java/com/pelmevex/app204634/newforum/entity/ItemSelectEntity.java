package com.pelmevex.app204634.newforum.entity;

/**
 * An item's text, its count and whether it is picked; defaults are empty, zero, unselected.
 */
public class ItemSelectEntity {
    private String content = "";
    private int count;
    private boolean isSelect;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
