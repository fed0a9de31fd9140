/*
 * Wraps one ThemeTypeEntity under the name type; it stays null until setType is called.
 */
package com.pelmevex.app204634.event.forum;

import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

public class ThemeEvent {
    private ThemeTypeEntity type;

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }
}
