/*
 * Groups an ExtItemEntity, a head string and a list of ModuleItemEntity entries.
 */
package com.pelmevex.app204634.entity.home;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

/**
 * Shares its simple name with the nested DataEntity types in HomeActivitysEntity and
 * HomeDynamicEntity, which shadow it inside those classes.
 */
public class DataEntity {
    private ExtItemEntity ext;
    private String head;
    private List<ModuleItemEntity> top;

    public ExtItemEntity getExt() {
        return ext;
    }

    public void setExt(ExtItemEntity ext) {
        this.ext = ext;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }
}
