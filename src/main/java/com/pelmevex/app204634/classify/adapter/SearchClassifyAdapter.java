/*
 * Binds search category rows, showing each category's name and its total count inserted into the
 * classify_num string.
 */
package com.pelmevex.app204634.classify.adapter;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.classify.entity.SearchCategoriesEntity;

import java.text.DecimalFormat;
import java.util.List;

public class SearchClassifyAdapter extends BaseQuickAdapter<SearchCategoriesEntity> {

    public SearchClassifyAdapter(int layoutResId, @Nullable List<SearchCategoriesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchCategoriesEntity item) {
        helper.setText(R.id.tv_content, item.getName());
        int count = item.getTotal();
        // The ###,### pattern groups digits in threes with the default locale's separator, so
        // 1234567 becomes 1,234,567.
        DecimalFormat sf = new DecimalFormat("###,###");
        String formatCount = sf.format(count);
        helper.setText(R.id.tv_total, mContext.getResources().getString(R.string.classify_num, formatCount));
    }
}
