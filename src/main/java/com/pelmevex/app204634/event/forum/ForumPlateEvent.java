/*
 * Holds a list of ModuleItemEntity under the name heads.
 */
package com.pelmevex.app204634.event.forum;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ForumPlateEvent {
    /**
     * Starts as an empty ArrayList, so getHeads returns a non-null list until setHeads replaces
     * it, which may be with null.
     */
    private List<ModuleItemEntity> heads = new ArrayList<>();

    public List<ModuleItemEntity> getHeads() {
        return heads;
    }

    public void setHeads(List<ModuleItemEntity> heads) {
        this.heads = heads;
    }
}
