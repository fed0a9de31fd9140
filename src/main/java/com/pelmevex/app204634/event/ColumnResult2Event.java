/*
 * Bundles a home columns entity, a current position, a type string, a list of column edit entries,
 * a flag saying whether columns other than the default ones may be changed, and a sparse array of
 * fragments keyed by int. The constructor fills every field, and each field also has a getter and
 * a setter, so a receiver can read or replace any part. The list and the fragment array are stored
 * as the same objects the sender passed, not copies.
 */
package com.pelmevex.app204634.event;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.pelmevex.app204634.entity.column.HomeColumnsEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

public class ColumnResult2Event {
    private HomeColumnsEntity entity = null;
    //当前fragment能否修改除默认栏目以外的栏目
    private boolean isEdit = false;
    //栏目设置
    private List<ColumnEditEntity> columns = new ArrayList<>();
    private int currentPosition;
    private String type;
    //原来的fragments集合
    private SparseArray<Fragment> mFragments;

    /**
     * Argument order is entity, fragments, columns, position, type, isEdit, which differs from the
     * field order; the columns argument replaces the empty list created at declaration, so passing
     * null leaves columns null rather than empty.
     */
    public ColumnResult2Event(HomeColumnsEntity entity, SparseArray<Fragment> mFragments, List<ColumnEditEntity> columns, int currentPosition, String type, boolean isEdit) {
        this.entity = entity;
        this.currentPosition = currentPosition;
        this.type = type;
        this.mFragments = mFragments;
        this.columns = columns;
        this.isEdit = isEdit;
    }

    /**
     * False unless the constructor or setEdit made it true.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public HomeColumnsEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeColumnsEntity entity) {
        this.entity = entity;
    }

    public List<ColumnEditEntity> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnEditEntity> columns) {
        this.columns = columns;
    }

    /**
     * Returns the very sparse array given to the constructor or setter, so changes the sender
     * makes to it afterwards are visible here too.
     */
    public SparseArray<Fragment> getmFragments() {
        return mFragments;
    }

    public void setmFragments(SparseArray<Fragment> mFragments) {
        this.mFragments = mFragments;
    }
}
