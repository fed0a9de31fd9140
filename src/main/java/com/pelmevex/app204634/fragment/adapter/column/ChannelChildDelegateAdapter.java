/*
 * Extends the pai delegate adapter with three extra module types for a channel's child feed:
 * follow (120), pai (121) and search (131). For each module, addExtraSingleData converts the
 * module data into the matching entity. When the result is non-null, it appends a sub-adapter with
 * the module's divider type to the list being built. Other types and null entities add nothing.
 * The follow and pai sub-adapters receive the optional FragmentManager and this adapter itself.
 */
package com.pelmevex.app204634.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.infoflow.DelegateAdapter2;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSearchAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app204634.entity.follow.InfoFollowEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSearchEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

import java.util.List;

public class ChannelChildDelegateAdapter extends PaiDelegateAdapter implements DelegateAdapter2 {
    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * Use this constructor when follow or pai modules can appear. With the other constructor
     * fragmentManager stays null, and those sub-adapters receive that null.
     */
    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 120:// 关注
                // A null entity means the module is skipped, so no empty sub-adapter is added.
                InfoFollowEntity infoFollowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFollowEntity.class);
                if (infoFollowEntity != null) {
                    // Unlike the pai and search adapters, the follow adapter also gets the shared
                    // recycled view pool.
                    adapterList.add(new InfoFlowFollowAdapter(mContext, infoFollowEntity, fragmentManager, getRecycledViewPool(), this).setDividerType(moduleItemEntity.getLine()));
                }
                break;
            case 121:// 拍
                InfoFlowPaiEntity infoFlowPaiEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowPaiEntity.class);
                if (infoFlowPaiEntity != null) {
                    InfoFlowPaiAdapter infoFlowPaiAdapter = new InfoFlowPaiAdapter(getContext(), infoFlowPaiEntity, fragmentManager, this);
                    adapterList.add(infoFlowPaiAdapter.setDividerType(moduleItemEntity.getLine()));
                }
                break;
            case 131:// 搜索
                InfoFlowSearchEntity infoFlowSearchEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowSearchEntity.class);
                if (infoFlowSearchEntity != null) {
                    InfoFlowSearchAdapter infoFlowSearchAdapter = new InfoFlowSearchAdapter(mContext, infoFlowSearchEntity);
                    adapterList.add(infoFlowSearchAdapter.setDividerType(moduleItemEntity.getLine()));
                }
                break;
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        // Fulfils the DelegateAdapter2 callback by refreshing every row at once.
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int side_id) {
        // Finds the pai sub-adapter for the side id and removes it from the current list. The list
        // is then passed back through setQfAdapters before all rows are refreshed.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, side_id);
        getAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int id) {
        // The inherited helper removes entries for the user id across the current sub-adapters,
        // and then update() is called.
        deleteWithUserId(getAdapters(), id);
        update();
    }
}
