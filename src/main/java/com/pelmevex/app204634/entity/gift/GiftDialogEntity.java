/*
 * Describes one gift option: id, name, cover image, an int gold value and a selected flag.
 */
package com.pelmevex.app204634.entity.gift;

public class GiftDialogEntity {
    private int id;
    private String name;
    private String cover;
    private int gold;
    /**
     * A mutable flag on the item itself, defaulting to false; setting it on one instance leaves
     * every other instance untouched, and nothing here clears the others.
     */
    private boolean selected;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
