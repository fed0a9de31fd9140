/*
 * A Serializable holder for a single tab_info String, which is stored and returned unchanged.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;

public class ForumTabEntity implements Serializable {
    private String tab_info;

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }
}
