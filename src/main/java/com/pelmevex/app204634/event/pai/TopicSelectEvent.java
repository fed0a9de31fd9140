/*
 * Pairs a topic data entity with a selection flag, which stay null and false until their setters
 * run. The flag's field and accessors keep the isSlected spelling.
 */
package com.pelmevex.app204634.event.pai;

import com.pelmevex.app204634.entity.pai.TopicEntity;

public class TopicSelectEvent {
    private TopicEntity.DataEntity dataEntity;
    private boolean isSlected;

    public TopicEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(TopicEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public boolean isSlected() {
        return isSlected;
    }

    public void setSlected(boolean slected) {
        isSlected = slected;
    }
}
