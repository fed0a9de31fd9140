/*
 * Picks each row's layout from the item's own type: getDefItemViewType returns getItemType, and
 * onCreateDefViewHolder inflates the layout stored for that type by linkLayoutResId.
 */
package com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows take the layout linked to their item type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    /**
     * Filled by linkLayoutResId, which must run for every type before its first row is created;
     * SparseIntArray yields 0 for an unknown type, and the array stays null until the first link.
     */
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(layouts.get(viewType), parent, false));
    }

    protected void linkLayoutResId(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
