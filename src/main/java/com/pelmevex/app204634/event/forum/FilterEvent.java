/*
 * Gathers filter state in one mutable holder: is_sort and sortid, a type string, a list of sort
 * entries, a JSON string, the selected SortData entry, a ThemeTypeEntity and a page index. Only
 * the default constructor exists, so each value is set one at a time. Unset ints are 0 and object
 * fields are null, except currentPage.
 */
package com.pelmevex.app204634.event.forum;

import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;
import com.pelmevex.app204634.entity.forum.SortData;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

import java.util.List;

public class FilterEvent {
    /**
     * is_sort is an int, not a boolean, and this class puts no limit on its values.
     */
    private int is_sort;
    private int sortid;
    private String type;
    private List<ForumListActivityEntity.DataEntity.SortEntity> sort;
    /**
     * Held as plain text; this class neither builds nor checks the JSON.
     */
    private String commiteJson;
    private SortData.DataEntity selectEntity;
    private ThemeTypeEntity themeType;
    /**
     * Starts at -1 rather than 0, so a reader can tell a page that was never set from page 0.
     */
    private int currentPage = -1;
    private int defaultSortId;

    public void setDefaultSortId(int defaultSortId) {
        this.defaultSortId = defaultSortId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getCommiteJson() {
        return commiteJson;
    }

    public void setCommiteJson(String commiteJson) {
        this.commiteJson = commiteJson;
    }

    public List<ForumListActivityEntity.DataEntity.SortEntity> getSort() {
        return sort;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen through getSort.
     */
    public void setSort(List<ForumListActivityEntity.DataEntity.SortEntity> sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SortData.DataEntity getSelectEntity() {
        return selectEntity;
    }

    public void setSelectEntity(SortData.DataEntity selectEntity) {
        this.selectEntity = selectEntity;
    }

}
