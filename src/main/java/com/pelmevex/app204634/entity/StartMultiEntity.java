/*
 * Bundles the startup data from InitStartEntity with a list of module items held as an ad list, so
 * both travel together as one object.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.entity.InitStartEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {
    private List<ModuleItemEntity> adListEntity;

    private InitStartEntity initStartEntity;

    /**
     * Keeps both references as given, with no copy or null check; later changes to the passed list
     * show through getAdListEntity.
     */
    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity){
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }


    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
