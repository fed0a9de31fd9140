/*
 * Holds the column settings response: three column lists, an open flag, a default tab id and share
 * data. getAllColumns and initShowTabs each build a fresh list by joining the stored lists in
 * order and skipping any that are null. columnCount measures the first of these.
 */
package com.pelmevex.app204634.entity.column;

import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.List;

import java.util.ArrayList;
/**
 *  全部栏目（顶部的栏目 设置）接口 返回的对象 home_columns
 */
public class HomeColumnsEntity {

    /**
     * Stored as a raw int that no method here reads, so the lists are merged the same way whatever
     * its value.
     */
    private int is_open ; // 是否开启自定义栏目
    private List<ColumnEditEntity> topped;// 顶部位置的栏目列表
    private List<ColumnEditEntity> recommend;// 推荐栏目列表
    private List<ColumnEditEntity> others;// 其他栏目列表
    private int default_tab_id;
    private ForumPlateShareEntity share;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public List<ColumnEditEntity> getTopped() {
        return topped;
    }

    public void setTopped(List<ColumnEditEntity> topped) {
        this.topped = topped;
    }

    public List<ColumnEditEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ColumnEditEntity> recommend) {
        this.recommend = recommend;
    }

    public List<ColumnEditEntity> getOthers() {
        return others;
    }

    public void setOthers(List<ColumnEditEntity> others) {
        this.others = others;
    }

    public int getDefault_tab_id() {
        return default_tab_id;
    }

    public void setDefault_tab_id(int default_tab_id) {
        this.default_tab_id = default_tab_id;
    }

    public ForumPlateShareEntity getShare() {
        return share;
    }

    public void setShare(ForumPlateShareEntity share) {
        this.share = share;
    }

    /**
     * Builds the whole merged list just to take its size; for example 2 topped, null recommend and
     * 3 others gives 5.
     */
    public int columnCount() {
        return getAllColumns().size();
    }

    /**
     * 顶部、推荐、其他三个列表按顺序合在一起
     */
    public List<ColumnEditEntity> getAllColumns() {
        // A new list on each call, so adding to or removing from the result never changes the
        // stored lists, though the elements are the same objects.
        List<ColumnEditEntity> allColumns = new ArrayList<>();
        if (topped != null) {
            allColumns.addAll(topped);
        }
        if (recommend != null) {
            allColumns.addAll(recommend);
        }
        if (others != null) {
            allColumns.addAll(others);
        }
        return allColumns;
    }

    /**
     * 显示在顶部的栏目：顶部和推荐
     */
    public List<ColumnEditEntity> initShowTabs() {
        // Leaves others out; when both topped and recommend are null or empty, the result is an
        // empty list and never null.
        List<ColumnEditEntity> showTabs = new ArrayList<>();
        if (topped != null) {
            showTabs.addAll(topped);
        }
        if (recommend != null) {
            showTabs.addAll(recommend);
        }
        return showTabs;
    }
}
