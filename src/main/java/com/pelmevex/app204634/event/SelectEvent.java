/*
 * Mutable event whose fields fall into two groups matching the two uses described below. type,
 * position, adapterView, dataList and focused have getters only. contents, optionIds, kindId and
 * dataBean have setters only. eventType is the one field with both a getter and a setter.
 */
package com.pelmevex.app204634.event;

import android.widget.AdapterView;
import com.pelmevex.app204634.entity.forum.SortTypeEntity;
import java.util.List;

/**
 * An emoji picked in the comment box (type, position, adapter view) or a multiple choice made
 * (contents and option ids of one kind).
 */
public class SelectEvent {
    private String type;
    private String eventType;
    private int position;
    private AdapterView adapterView;
    private List dataList;
    private boolean focused;
    private List<String> contents;
    private List<String> optionIds;
    private int kindId;
    private SortTypeEntity.DataBean dataBean;

    public String getType() {
        return type;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public int getPosition() {
        return position;
    }

    public AdapterView getAdapterView() {
        return adapterView;
    }

    public List getDataList() {
        return dataList;
    }

    public boolean isFocused() {
        return focused;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show
     * through the event.
     */
    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    /**
     * Stored by reference like contents, and paired with contents by position.
     */
    public void setOptionIds(List<String> optionIds) {
        this.optionIds = optionIds;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    /**
     * Keeps one SortTypeEntity.DataBean alongside the choice.
     */
    public void setDataBean(SortTypeEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
