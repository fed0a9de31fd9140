/*
 * Wraps one ext entity nested inside the module data entity, set by the constructor and
 * replaceable through a setter.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

public class HomeSpecialTopicEvent {

    private ModuleDataEntity.DataEntity.ExtEntity extEntity;

    /**
     * The entity is kept by reference, so changes made to it elsewhere show up here.
     */
    public HomeSpecialTopicEvent(ModuleDataEntity.DataEntity.ExtEntity extEntity) {
        this.extEntity = extEntity;
    }

    public ModuleDataEntity.DataEntity.ExtEntity getExtEntity() {
        return extEntity;
    }

    public void setExtEntity(ModuleDataEntity.DataEntity.ExtEntity extEntity) {
        this.extEntity = extEntity;
    }
}
