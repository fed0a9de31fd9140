/*
 * Holds settings for one forum: ids, name, logo, favourite counts, a ThemeTypeEntity, a list of
 * tab strings and a list of ForumPlateFilterEntity entries. Each getter returns the stored field
 * and each setter overwrites it with no checks. The class is Serializable, so a filled instance
 * can be written with Java serialization as long as every non-null value it holds is serializable
 * too.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a filled instance succeeds only if type, and the runtime list classes
 * behind tabsetting and sort with their elements, are serializable or null.
 */
public class InfoFlowForumExtEntity implements Serializable {

    private int fid;
    private String name;
    private String logo;
    private int isfavor;
    private int favors;
    /**
     * is_sort is an int kept apart from the sort list; nothing here keeps the flag and the list
     * consistent.
     */
    private int is_sort;
    private ThemeTypeEntity type;
    /**
     * Getter and setter share the list reference, so edits through either side show on the other.
     */
    private List<String> tabsetting;
    private List<ForumPlateFilterEntity> sort;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getFavors() {
        return favors;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    public List<String> getTabsetting() {
        return tabsetting;
    }

    public void setTabsetting(List<String> tabsetting) {
        this.tabsetting = tabsetting;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }

}
