/*
 * Builds a dating home page as a stack of module adapters on a virtual layout: loadData clears the
 * previous adapters and feeds each top item, then one synthetic ext item, through addSingleData.
 * addExtraSingleData turns a type-154 item into a header adapter and the type-0 item into an info
 * adapter. The info adapter is created only when a header was parsed, so it needs a 154 item to
 * come before the ext item. The shared ext and header fields carry data from the first step to the
 * second.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.entity.home.DataEntity;
import com.pelmevex.app204634.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app204634.entity.home.ExtItemEntity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {
    /**
     * Set from the loaded data at the start of each loadData and passed to both the header and the
     * info adapters.
     */
    public ExtItemEntity ext;
    /**
     * Set by the case 154 branch and read by case 0; loadData does not reset it, so it holds the
     * last parsed header.
     */
    public DatingHomeHeaderEntity header;

    public DatingHomeHeaderEntity topHeader;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        int cellType = itemEntity.getType();
        switch (cellType) {
            case 154:
                // The item's raw data is parsed into a header entity; if parsing gives null, no
                // header adapter is added.
                header = getInfoFlowEntity(itemEntity.getData(), DatingHomeHeaderEntity.class);
                if (header != null) {
                    // The recycled view pool is given a cap of 10 views for view type 1048 before
                    // the header adapter that shares this pool is added.
                    getRecycledViewPool().setMaxRecycledViews(1048, 10);
                    adapters.add(new DatingHomeHeaderAdapter(mContext, header, ext, getRecycledViewPool()));
                }
                break;
            // type 0 is the ext info item appended in loadData
            case 0:
                // Requires both the ext from loadData and a header from an earlier 154 item;
                // without either, no info row is shown.
                if (ext != null && header != null) {
                    adapters.add(new DatingHomeInfoAdapter(mContext, ext, header, getRecycledViewPool()));
                }
                break;
        }
    }


    public void loadData(DataEntity data) {
        // Starts from an empty adapter list so that repeated loads do not stack old modules.
        getAdapters().clear();
        ext = data.getExt();

        List<ModuleItemEntity> top = data.getTop();
        // When the data has no top list, topHeader keeps the value from the previous load.
        if (top != null){
            // The top header comes from the first top item; an empty list yields no top header
            // and no info item.
            ModuleItemEntity topData = top.isEmpty() ? null : top.get(0);
            topHeader = topData == null ? null : getInfoFlowEntity(topData.getData(), DatingHomeHeaderEntity.class);
            for(int i = 0 ; i < top.size() ; i++){
                addSingleData(top.get(i));
            }
        }


        // The synthetic item is added after all top items, so any header from the top list is
        // already set when case 0 runs.
        ModuleItemEntity extItem = new ModuleItemEntity();
        extItem.setData(ext);
        extItem.setType(0);
        addSingleData(extItem);

        // The rebuilt adapter list is handed to the base class and the whole view redrawn.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeader() {
        return topHeader;
    }


}
