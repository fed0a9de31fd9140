/*
 * Gathers many optional values in one mutable holder. These include text content and a cursor
 * index; a parent AdapterView, a View and a position; a SortTypeEntity.DataBean with sortid and
 * content_id; a ForumQiNiuKeyEntity; a progress value; emoji data; a focus flag; an optionId;
 * string lists; CommonAttachEntity items; and a type string. Only the default constructor exists,
 * so a caller fills just the fields it needs. The rest stay null, 0, 0.0 or false.
 */
package com.pelmevex.app204634.event.forum;

import android.view.View;
import android.widget.AdapterView;

import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.forum.SortTypeEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import java.util.List;

public class PublishEvent {
    private String content;
    /**
     * parent, view and position match the first three arguments of
     * AdapterView.OnItemClickListener.onItemClick, so a list-item click can be handed on as a
     * whole.
     */
    private AdapterView<?> parent;
    /**
     * Holding View and AdapterView references keeps them, and the Context they hold, reachable for
     * as long as this object is referenced.
     */
    private View view;
    private int position;
    private SortTypeEntity.DataBean bean;
    private ForumQiNiuKeyEntity keyEntity;
    private String content_id;
    private int sortid;
    private List<String> muIdList;
    /**
     * Not checked against the length of content, so it can point past the end of the text.
     */
    private int cursorIndex;
    /**
     * A double with no range enforced; this class does not clamp it.
     */
    private double progress;

    /**
     * Every List field stores the reference it is given, not a copy, so the caller and this object
     * share one list.
     */
    private List<Emojicon> datas;
    private boolean hasFocus;
    private int optionId;
    private List<String> muList;

    private List<CommonAttachEntity> companyImageKeys;

    public List<CommonAttachEntity> getCompanyImageKeys() {
        return companyImageKeys;
    }

    public void setCompanyImageKeys(List<CommonAttachEntity> companyImageKeys) {
        this.companyImageKeys = companyImageKeys;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public List<String> getMuIdList() {
        return muIdList;
    }

    public void setMuIdList(List<String> muIdList) {
        this.muIdList = muIdList;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public SortTypeEntity.DataBean getBean() {
        return bean;
    }

    public void setBean(SortTypeEntity.DataBean bean) {
        this.bean = bean;
    }

    public ForumQiNiuKeyEntity getKeyEntity() {
        return keyEntity;
    }

    public void setKeyEntity(ForumQiNiuKeyEntity keyEntity) {
        this.keyEntity = keyEntity;
    }

    /**
     * Declared among the methods, but it is an ordinary instance field like the others and starts
     * null.
     */
    private String type;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }


    public AdapterView<?> getParent() {
        return parent;
    }

    public void setParent(AdapterView<?> parent) {
        this.parent = parent;
    }

    public List<Emojicon> getDatas() {
        return datas;
    }

    public void setDatas(List<Emojicon> datas) {
        this.datas = datas;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public List<String> getMuList() {
        return muList;
    }

    public void setMuList(List<String> muList) {
        this.muList = muList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
