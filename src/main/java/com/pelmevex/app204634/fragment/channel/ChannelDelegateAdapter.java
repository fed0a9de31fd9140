/*
 * Adds the user module types on top of the pai feed modules built by PaiDelegateAdapter. Each such
 * module's data is parsed with getInfoFlowEntity and wrapped in its own sub-adapter carrying the
 * module's divider line, and every other type falls through to the parent. Once the page is built,
 * updateModule refreshes a module's data in place and updateSign changes the header's sign,
 * without rebuilding the list.
 */
package com.pelmevex.app204634.fragment.channel;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowUserAssetAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowUserEntranceAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Adapter of a channel page: the pai feed modules plus the user modules of the "my" channel (header
 * 132, assets 133/153, settings 208, entrances 209), which the channel updates in place.
 */
public class ChannelDelegateAdapter extends PaiDelegateAdapter {

    public ChannelDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Called per module while the list is built. When getInfoFlowEntity returns null, nothing
        // is added, so that module gets no row.
        switch (itemEntity.getType()) {
            case 132:
                InfoFlowUserHeaderEntity headerEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowUserHeaderEntity.class);
                if (headerEntity != null) {
                    adapters.add(new InfoFlowUserHeaderAdapter(mContext, headerEntity).setDividerType(itemEntity.getLine()));
                }
                break;
            case 133:
            // Both asset types share one adapter class, which is also passed the module's type.
            case 153:
                InfoFlowUserAssetEntity assetEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowUserAssetEntity.class);
                if (assetEntity != null) {
                    adapters.add(new InfoFlowUserAssetAdapter(mContext, assetEntity, itemEntity.getType()).setDividerType(itemEntity.getLine()));
                }
                break;
            case 208:
                InfoFlowUserSettingEntity settingEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowUserSettingEntity.class);
                if (settingEntity != null) {
                    // Settings and entrance modules are given the page's recycled view pool from
                    // getRecycledViewPool.
                    adapters.add(new InfoFlowUserSettingAdapter(mContext, settingEntity, getRecycledViewPool()).setDividerType(itemEntity.getLine()));
                }
                break;
            case 209:
                InfoFlowIconEntranceEntity entranceEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);
                if (entranceEntity != null) {
                    adapters.add(new InfoFlowUserEntranceAdapter(mContext, entranceEntity, getRecycledViewPool()).setDividerType(itemEntity.getLine()));
                }
                break;
            default:
                super.addExtraSingleData(adapters, itemEntity);
                break;
        }
    }

    /**
     * Rebinds the rows, so the user modules show the current login state.
     */
    public void refreshLayout(VirtualLayoutManager layoutManager) {
        notifyDataSetChanged();
    }

    /**
     * Replaces the data of the first module of the same type with the pushed module.
     */
    public void updateModule(ModuleItemEntity entity) {
        for (QfModuleAdapter adapter : getAdapters()) {
            // Only a module whose type equals the pushed one is touched. For example, a pushed 133
            // updates the first module of type 133 and leaves a 153 module alone.
            if (adapter.getModuleType() != entity.getType()) {
                continue;
            }
            if (adapter instanceof InfoFlowUserHeaderAdapter) {
                InfoFlowUserHeaderEntity headerEntity = getInfoFlowEntity(entity.getData(), InfoFlowUserHeaderEntity.class);
                if (headerEntity != null) {
                    ((InfoFlowUserHeaderAdapter) adapter).setData(headerEntity);
                }
            } else if (adapter instanceof InfoFlowUserAssetAdapter) {
                InfoFlowUserAssetEntity assetEntity = getInfoFlowEntity(entity.getData(), InfoFlowUserAssetEntity.class);
                if (assetEntity != null) {
                    ((InfoFlowUserAssetAdapter) adapter).setData(assetEntity);
                }
            }
            // Stops after the first module of the matching type, even when the new data did not
            // parse or that adapter is neither class above. Later modules of the same type keep
            // their old data.
            break;
        }
    }

    public void updateSign(String sign) {
        // Only the first header module gets the new sign; when there is no header module the call
        // does nothing.
        List<InfoFlowUserHeaderAdapter> headerAdapters = findAdaptersByType(InfoFlowUserHeaderAdapter.class);
        if (!headerAdapters.isEmpty()) {
            headerAdapters.get(0).updateSign(sign);
        }
    }
}
