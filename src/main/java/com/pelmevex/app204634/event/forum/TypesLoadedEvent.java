/*
 * Carries one ThemeTypeEntity, handed out as is by its getter.
 */
package com.pelmevex.app204634.event.forum;

import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

public class TypesLoadedEvent {
    private ThemeTypeEntity data;

    public ThemeTypeEntity getData() {
        return data;
    }
}
