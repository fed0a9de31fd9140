/*
 * Read-only event with four ints: an action type, an id, an item position and a tab position, all
 * 0 unless set.
 */
package com.pelmevex.app204634.event.classify;

public class ClassifyActionEvent {
    private int type;
    private int id;
    private int itemPosition;
    private int tabPosition;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
