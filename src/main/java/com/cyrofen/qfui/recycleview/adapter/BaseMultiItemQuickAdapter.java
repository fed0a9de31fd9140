/*
 * Lets one adapter show items of several types. Subclasses register a layout for each type with
 * addItemType, getItemViewType reads each item's own type, and holders are inflated from the
 * layout registered for that type.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;

import java.util.List;

/**
 * A {@link BaseQuickAdapter} whose items come in several types, each shown with the layout added
 * for its type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Maps each item type to its layout id; registering a type again replaces its layout.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        // getItem returns null past the data, as at the footer row, so that position falls back to
        // the base class and reports FOOTER_VIEW.
        return item == null ? super.getItemViewType(position) : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type that was never registered makes SparseIntArray.get return 0 as the layout id.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
