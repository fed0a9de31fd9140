/*
 * Wraps one module item entity, given to the constructor and replaceable by a setter; it is kept
 * by reference, not copied.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

public class UpdateModuleEvent {

    private ModuleItemEntity entity;

    public UpdateModuleEvent(ModuleItemEntity entity) {
        this.entity = entity;
    }

    public ModuleItemEntity getEntity() {
        return entity;
    }

    public void setEntity(ModuleItemEntity entity) {
        this.entity = entity;
    }
}
