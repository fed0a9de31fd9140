/*
 * Wraps one ModuleDataEntity.DataEntity, set by the constructor or the setter. getDataEntity and
 * getData return the same field.
 */
package com.pelmevex.app204634.event.upload;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

public class PaiDetailResponseEvent {
    /**
     * The field is package-private, so code in the same package can also access it directly.
     */
    ModuleDataEntity.DataEntity dataEntity;

    public PaiDetailResponseEvent(ModuleDataEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public ModuleDataEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public ModuleDataEntity.DataEntity getData() {
        return dataEntity;
    }
}
