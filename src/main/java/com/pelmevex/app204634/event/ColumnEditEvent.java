/*
 * Holds two strings, a flag and an edit value, both changeable through setters.
 */
package com.pelmevex.app204634.event;

public class ColumnEditEvent {

    private String mEdit;
    private String mFlag;

    /**
     * The flag comes first in the arguments although the edit field is declared first; both are
     * strings, so swapping them compiles.
     */
    public ColumnEditEvent(String flag, String edit) {
        this.mEdit = edit;
        this.mFlag = flag;
    }

    public String getmEdit() {
        return mEdit;
    }

    public void setmEdit(String edit) {
        this.mEdit = edit;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        this.mFlag = flag;
    }
}
