/*
 * Binds category rows for a selection list, showing each category's name and, when present, its
 * logo image in a SimpleDraweeView.
 */
package com.pelmevex.app204634.classify.adapter;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.classify.entity.CategoryDetailEntity;

import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<CategoryDetailEntity> {

    public SelectClassifyAdapter(int layoutResId, @Nullable List<CategoryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryDetailEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // An empty logo leaves the image view as it is; only a non-empty URL is loaded.
        if(!StringUtils.isEmpty(item.getLogo())) {
            ((SimpleDraweeView) helper.getView(R.id.sdv_image)).setImageURI(item.getLogo());
        }
    }
}
