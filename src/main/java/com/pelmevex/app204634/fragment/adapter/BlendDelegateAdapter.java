/*
 * Builds a vlayout list from module data by passing each item of the top, head and feed lists, in
 * that order, to addSingleData, then handing the resulting sub-adapters to setQfAdapters.
 * addExtraSingleData turns type 138 into a DongTaiItemAdapter, 139 into a CompanyRenZhengAdapter
 * and 140 into a NoDataAdapter; other types add nothing there. Later, removeDongTaiItem and
 * updateLikeState find a DongTaiItemAdapter by its post tid to drop it or change its like state in
 * place.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.NoDataAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.entity.my.NoDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.my.DongtaiItemEntity;
import com.pelmevex.app204634.entity.my.RenZhengItemEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BlendDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Given to each DongTaiItemAdapter when it is created, so setLeftPadding must be called before
     * addData to affect those rows.
     */
    public int leftPadding;
    public int rightPadding;

    public BlendDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);

    }

    @Override
    public void addData(ModuleDataEntity.DataEntity moduleDataEntity) {
        // True only when no sub-adapters existed before this call; only then does addData end with
        // a full notifyDataSetChanged.
        boolean isFirst = false;
        if (getAdapters().size() == 0) {
            isFirst = true;
        }
        List<ModuleItemEntity> headList = moduleDataEntity.getTop();
        List<ModuleItemEntity> listHeader = moduleDataEntity.getHead();
        List<ModuleItemEntity> listContent = moduleDataEntity.getFeed();


        // Top items are added before head items, and head items before feed items, which fixes
        // their order on screen.
        if (headList != null && headList.size() > 0) {
            for (int j = 0; j < headList.size(); j++) {
                addSingleData(headList.get(j));
            }
        }
        if (listHeader != null) {
            for (int i = 0; i < listHeader.size(); i++) {
                addSingleData(listHeader.get(i));
            }
        }

        if (listContent != null) {
            for (int i = 0; i < listContent.size(); i++) {
                addSingleData(listContent.get(i));
            }
        }

        // Passes the full list of adapters, old and new, so earlier batches stay in place.
        setQfAdapters(getAdapters());
        if (isFirst) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> qfModuleAdapters, ModuleItemEntity singleData) {
        switch (singleData.getType()) {
            case 138:
                // A null result means the data did not convert to this type, and no row is added.
                DongtaiItemEntity dongtaiItemEntity = getInfoFlowEntity(singleData.getData(), DongtaiItemEntity.class);
                if (dongtaiItemEntity != null) {
                    // When the style_id integer resource is 3, rows keep the adapter's default
                    // divider; otherwise the divider comes from the item's line value.
                    if(mContext.getResources().getInteger(R.integer.style_id) == 3){
                        qfModuleAdapters.add(new DongTaiItemAdapter(mContext, dongtaiItemEntity, leftPadding));
                    }else {
                        qfModuleAdapters.add(new DongTaiItemAdapter(mContext, dongtaiItemEntity, leftPadding).setDividerType(singleData.getLine()));
                    }
                }
                break;
            case 139:
                RenZhengItemEntity renZhengItemEntity = getInfoFlowEntity(singleData.getData(), RenZhengItemEntity.class);
                if (renZhengItemEntity != null) {
                    qfModuleAdapters.add(new CompanyRenZhengAdapter(mContext,renZhengItemEntity).setDividerType(singleData.getLine()));
                }
                break;
            case 140:
                NoDataEntity noDataEntity = getInfoFlowEntity(singleData.getData(), NoDataEntity.class);
                if (noDataEntity != null) {
                    qfModuleAdapters.add(new NoDataAdapter(mContext,noDataEntity));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes only the first DongTaiItemAdapter whose tid equals pid; the loop stops at the first
     * match.
     */
    public void removeDongTaiItem(int pid) {
        for (DelegateAdapter.Adapter adapter : getAdapters()) {
            if (adapter instanceof DongTaiItemAdapter) {
                DongTaiItemAdapter dongTaiItemAdapter = (DongTaiItemAdapter) adapter;
                if (dongTaiItemAdapter.getBindData().getInfo().getTid() == pid) {
                    removeQfAdapter((QfModuleAdapter) adapter);
                    break;
                }
            }
        }
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;

    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void updateLikeState(int tid, boolean isLike) {

        // Collects every DongTaiItemAdapter, then updates only the first one whose tid matches.
        List<DongTaiItemAdapter> dongTaiItemAdapters = new ArrayList<>();
        for (DelegateAdapter.Adapter adapter : getAdapters()) {
            if (adapter instanceof DongTaiItemAdapter) {
                dongTaiItemAdapters.add((DongTaiItemAdapter) adapter);
            }
        }
        if (dongTaiItemAdapters.size() > 0) {
            for (DongTaiItemAdapter adapter : dongTaiItemAdapters) {
                DongtaiItemEntity dongtaiItemEntity = adapter.getBindData();
                if (dongtaiItemEntity.getInfo().getTid() == tid) {
                    dongtaiItemEntity.getInfo().setIs_like(isLike?1:0);

                    // like_num is kept as a string, and an empty value counts as 0.
                    int num = StringUtils.isEmpty(dongtaiItemEntity.getInfo().getLike_num()) ? 0 : Integer.valueOf(dongtaiItemEntity.getInfo().getLike_num());

                    // A like adds one, e.g. "5" becomes "6". An unlike subtracts one but never
                    // goes below zero, so "0" stays "0".
                    if(isLike){
                        dongtaiItemEntity.getInfo().setLike_num(String.valueOf(num+1));
                    }else {
                        num--;
                        num = num <0 ? 0 : num;
                        dongtaiItemEntity.getInfo().setLike_num(String.valueOf(num));
                    }

                    // Only the sub-adapter whose data changed is redrawn.
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }
}
