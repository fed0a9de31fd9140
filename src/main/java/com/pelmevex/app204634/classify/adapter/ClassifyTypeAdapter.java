/*
 * Binds one category chip per CategoryEntity in a BaseQuickAdapter list, choosing its background
 * from the entity's select flag and showing its name.
 */
package com.pelmevex.app204634.classify.adapter;

import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.classify.entity.CategoryEntity;

import java.util.List;

public class ClassifyTypeAdapter extends BaseQuickAdapter<CategoryEntity> {

    public ClassifyTypeAdapter(int layoutResId, List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryEntity item) {
        TextView view_tv = (TextView) helper.getView(R.id.tv_type);

        // Only a select value of 1 gets the selected background; any other value, including 0,
        // gets the normal one.
        if (item.getSelect() == 1) {
            view_tv.setBackgroundResource(R.drawable.bg_classify_type_select);

        } else {
            view_tv.setBackgroundResource(R.drawable.bg_classify_type_normal);

        }
        helper.setText(R.id.tv_type, item.getName());


    }
}
