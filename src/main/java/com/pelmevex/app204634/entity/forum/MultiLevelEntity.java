/*
 * A Serializable option made of display content, a String optionid and a select flag.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;

public class MultiLevelEntity implements Serializable {
    private String content;
    private String optionid;
    /**
     * Defaults to false, and setSelect is the only way it changes, so the selection state lives in
     * each option object.
     */
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
