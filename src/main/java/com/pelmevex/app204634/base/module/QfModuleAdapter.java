/*
 * Base class for one module inside a vlayout DelegateAdapter list. Binding arrives through
 * onBindViewHolderWithOffset, which stores the module's offset and forwards to onQfBindViewHolder.
 * The first time one of its views attaches, the module reports a module page view once, unless a
 * subclass handles that itself in extraDealWithPv. It also holds the divider type read by
 * ModuleDivider, plus helpers that remove modules from a shared adapter list.
 */
package com.pelmevex.app204634.base.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    /**
     * Becomes true after the first attach is handled. It is public, so resetting it to false lets
     * the next attach report again.
     */
    public boolean exposure = false;
    /**
     * The offset from the most recent bind, which is later sent with the page view report. A view
     * attached before any bind reports 0.
     */
    private int offsetTotal;
    private int dividerType = 0;

    public QfModuleAdapter() {
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        this.offsetTotal = offsetTotal;
        onQfBindViewHolder(holder, position, offsetTotal);
    }

    public abstract void onQfBindViewHolder(VH holder, int position, int offsetTotal);

    /**
     * Left empty; subclasses put their binding in onQfBindViewHolder, which receives the offset.
     */
    @Override
    public void onBindViewHolder(VH vh, int i) {

    }

    public abstract T getBindData();

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        if (!exposure) {
            if (!extraDealWithPv(holder, getBindData())) {
                // The module type reported is getItemViewType(0), the view type of the module's
                // first item. This is the same value getModuleType returns.
                UmengAnalyticsUtils.umengModulePv(getItemViewType(0), getModulePvId(), offsetTotal);
            }
            // Set on both paths, so a module reports at most once whether the default report or
            // extraDealWithPv handled it.
            exposure = true;
        }
    }

    public int getDividerType() {
        return dividerType;
    }

    //设置间隔类型
    public QfModuleAdapter<T, VH> setDividerType(int dividerType) {
        this.dividerType = dividerType;
        return this;
    }

    public int getOffsetTotal() {
        return offsetTotal;
    }

    //额外处理曝光统计，返回true时不再上报模块pv
    public boolean extraDealWithPv(VH holder, T t) {
        return false;
    }

    public Object getModulePvId() {
        return 0;
    }

    public int getModuleType() {
        return getItemViewType(0);
    }

    /**
     * 从列表中移除指定模块并刷新.
     */
    public void deleteThisAdapter(BaseQfDelegateAdapter manageAdapter, List<QfModuleAdapter> recycleAdapterList, QfModuleAdapter qfModuleAdapter) {
        // Removes the adapter passed in, which need not be this one. It then hands the whole list
        // back to the manager and refreshes everything. A null list changes nothing.
        if (recycleAdapterList != null) {
            recycleAdapterList.remove(qfModuleAdapter);
            manageAdapter.setQfAdapters(recycleAdapterList);
            manageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除该用户的所有动态模块
     */
    public List<QfModuleAdapter> deleteWithUserId(List<QfModuleAdapter> recycleAdapterList, int id) {
        // A null or empty list returns null rather than a list, so callers must handle a null
        // result.
        if (recycleAdapterList != null && recycleAdapterList.size() != 0) {
            // Matches are collected first and then removed with removeAll, so the list is not
            // changed while the loop indexes through it.
            List<QfModuleAdapter> deleteList = new ArrayList<>();
            for (int i = 0; i < recycleAdapterList.size(); i++) {
                if (recycleAdapterList.get(i) instanceof InfoFlowPaiAdapter) {
                    InfoFlowPaiAdapter paiAdapter = (InfoFlowPaiAdapter) recycleAdapterList.get(i);
                    // Only InfoFlowPaiAdapter modules whose entity has this user id are removed;
                    // modules of other types always stay.
                    if (paiAdapter.getEntity().getUser_id() == id) {
                        deleteList.add(paiAdapter);
                    }
                }

            }
            recycleAdapterList.removeAll(deleteList);
            // The same list object is changed in place and also returned.
            return recycleAdapterList;
        }
        return null;
    }

}
