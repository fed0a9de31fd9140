/*
 * Builds the modules of a person's paid-article list on the module delegate adapter. A page of
 * pay-list data is passed in, and its feed list goes to the inherited addData. Each feed item of
 * type 108 is then turned into one PersonArticleItemAdapter.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.PayListEntity;

import java.util.List;

/**
 * 个人付费文章列表：每条 feed（模块类型 108）是一个 PersonArticleItemAdapter
 */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    public void addData(PayListEntity.DataEntity data) {
        // A page without a feed adds nothing.
        if (data.getFeed() != null) {
            addData(data.getFeed());
        }
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Only type 108 produces an adapter here, and any other type adds nothing from this
        // method. If the item data cannot be turned into an InfoFlowListEntity, the item is
        // skipped.
        if (itemEntity.getType() == 108) {
            InfoFlowListEntity entity = getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
            if (entity != null) {
                adapters.add(new PersonArticleItemAdapter(mContext, entity));
            }
        }
    }
}
