/*
 * A delegate adapter that turns home-feed module items into one adapter per row. Type 301 becomes
 * a statistics block, and type 316 becomes a HomeOneImageAdapter whose read state comes from
 * clickedIds. It also creates a search adapter on each setData, and setCompact forwards its margin
 * setting to it. Later calls address rows by their index in getAdapters(). markDone and
 * setNewestLog update a row's logs, and updateItem removes a row and renumbers the rows after it.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.ClassifyStatisticsEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyHomeAdapter extends BaseQfDelegateAdapter {
    public ClassifyHomeSearchAdapter searchAdapter;
    /**
     * Stays -1 when the three-argument constructor is used. It is passed to every
     * HomeOneImageAdapter created for type 316.
     */
    public int photoNum = -1;
    /**
     * Info ids the user has already opened, used to mark rows as read when they are built.
     */
    public List<Integer> clickedIds = new ArrayList<>();


    public ClassifyHomeAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int photoNum) {
        super(context, pool, layoutManager);
        this.photoNum = photoNum;
    }

    @Override
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        // A fresh search adapter is built on every data load, so a compact setting made earlier
        // reverts to the default until setCompact is called again.
        searchAdapter = new ClassifyHomeSearchAdapter(context);
        super.setData(dataEntity);
    }

    public ClassifyHomeAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    public void setCompact(boolean compact) {
        if (searchAdapter != null) {
            searchAdapter.setCompact(compact);
        }
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity itemEntity) {
        if (itemEntity == null) {
            return;
        }
        int type = itemEntity.getType();
        // Types other than 301 and 316 add no row here.
        switch (type) {
            case 301:
                ClassifyStatisticsEntity statisticsEntity = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), ClassifyStatisticsEntity.class);
                // A payload that cannot be parsed into the entity adds no row.
                if (statisticsEntity != null) {
                    ClassifyStatisticsAdapter statisticsAdapter = new ClassifyStatisticsAdapter(context, statisticsEntity);
                    list.add(statisticsAdapter.setDividerType(itemEntity.getLine()));
                }
                break;
            case 316:
                ClassifyItemEntity itemEntity1 = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), ClassifyItemEntity.class);
                if (itemEntity1 != null) {
                    // The current list size is passed as the row's own index, so rows built here
                    // know where they sit in getAdapters().
                    itemEntity1.setClicked(isClicked(itemEntity1.getInfo_id()));
                    HomeOneImageAdapter oneImageAdapter = new HomeOneImageAdapter(context, itemEntity1, photoNum, list.size());

                    list.add(oneImageAdapter.setDividerType(itemEntity.getLine()));
                }
                break;
            default:
                break;
        }
    }

    public void setClickedIds(List<Integer> clickedIds) {
        // The contents are replaced rather than merged, and a null argument makes addAll throw.
        this.clickedIds.clear();
        this.clickedIds.addAll(clickedIds);
    }

    public final boolean isClicked(int id) {
        // The int is boxed to Integer, so contains compares id values, not references.
        return clickedIds != null && clickedIds.size() > 0 && clickedIds.contains(id);
    }

    public void markDone(int position, String tips) {
        // The position is not range-checked here, so an index outside getAdapters() throws.
        if (getAdapters().get(position) instanceof HomeOneImageAdapter) {
            ((HomeOneImageAdapter) getAdapters().get(position)).addNewestLog(tips);
        }

    }

    /**
     * The item at position has left this list: its row is removed and the items after it are told
     * their new index.
     */
    public void updateItem(int position) {
        if (position < 0 || position >= getAdapters().size()) {
            return;
        }
        // After the removal, every later row's index drops by one. For example, removing index 3
        // of 6 makes the former rows 4 and 5 receive setPosition2(3) and setPosition2(4).
        removeQfAdapter(position);
        for (int i = position; i < getAdapters().size(); i++) {
            if (getAdapters().get(i) instanceof HomeOneImageAdapter) {
                ((HomeOneImageAdapter) getAdapters().get(i)).setPosition2(i);
            }
        }
    }

    public void setNewestLog(int position, String tips) {
        // As with markDone, an out-of-range position throws, and rows of other types are ignored.
        if (getAdapters().get(position) instanceof HomeOneImageAdapter) {
            ((HomeOneImageAdapter) getAdapters().get(position)).setNewestLog(tips);
        }
    }
}
