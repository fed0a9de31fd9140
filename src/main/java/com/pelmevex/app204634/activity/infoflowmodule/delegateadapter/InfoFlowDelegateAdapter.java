/*
 * Holds the module-type switch that turns each ModuleItemEntity into a row adapter for info-flow
 * feeds. Subclasses override addExtraSingleData, handle their own types first and pass the rest
 * here. Each case parses the item's data into the entity class for its type and adds an adapter
 * only when parsing gives a non-null result, with the item's line value as divider type. The class
 * also keeps per-feed settings used while building modules and offers helpers that walk the built
 * adapter list.
 */
package com.pelmevex.app204634.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowNewOrSearchTopicAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowScreenAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSearchAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowTopicRankAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.BaiduInfolEntity;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSearchEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app204634.util.GDTUtils;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed adapter of the info flow pages: the base module set plus the single-line, topic, paid video,
 * search, screen ad and Baidu news modules.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * 0 until setRecyclerViewHeight is called. The int is copied into each screen ad adapter when
     * it is built, so only adapters created after that call get the real height.
     */
    private int mRecyclerViewHeight;
    private int mIsCollect;
    private boolean mSupportFooter = true;

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Unknown types fall to the default case and add nothing, so the feed leaves them out.
        switch (itemEntity.getType()) {
            // Builds the same single-line row as ForumPlateTopDelegateAdapter.
            case 110:
                InfoFlowListEntity listEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
                if (listEntity != null) {
                    adapters.add(new InfoFlowSingleAdapter(mContext, listEntity).setDividerType(itemEntity.getLine()));
                }
                break;
            // Types 117 and 118 share the InfoFlowTopicEntity data shape; only the adapter that
            // shows them differs.
            case 117:
                InfoFlowTopicEntity rankEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowTopicEntity.class);
                if (rankEntity != null) {
                    adapters.add(new InfoFlowTopicRankAdapter(mContext, rankEntity).setDividerType(itemEntity.getLine()));
                }
                break;
            case 118:
                InfoFlowTopicEntity topicEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowTopicEntity.class);
                if (topicEntity != null) {
                    adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, topicEntity, 0).setDividerType(itemEntity.getLine()));
                }
                break;
            case 128:
                InfoFlowVideoEntity videoEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowVideoEntity.class);
                if (videoEntity != null) {
                    adapters.add(new InfoFlowPayVideoAdapter(mContext, videoEntity).setDividerType(itemEntity.getLine()));
                }
                break;
            case 131:
                InfoFlowSearchEntity searchEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowSearchEntity.class);
                if (searchEntity != null) {
                    adapters.add(new InfoFlowSearchAdapter(mContext, searchEntity).setDividerType(itemEntity.getLine()));
                }
                break;
            // The screen ad gets the RecyclerView height, this delegate adapter and the list from
            // getAdapters(); getParallaxPositions later finds these rows by their class.
            case 503:
                QfAdEntity qfAdEntity = getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    adapters.add(new InfoFlowScreenAdapter(mContext, qfAdEntity, mRecyclerViewHeight, this, getAdapters()).setDividerType(itemEntity.getLine()));
                }
                break;
            case 2202:
                // The Baidu module gets the shared recycled view pool and this delegate adapter as
                // well as its data.
                BaiduInfolEntity baiduInfolEntity = getInfoFlowEntity(itemEntity.getData(), BaiduInfolEntity.class);
                if (baiduInfolEntity != null) {
                    adapters.add(new InfoFlowBaiduInfoAdapter(mContext, baiduInfolEntity, getRecycledViewPool(), this).setDividerType(itemEntity.getLine()));
                }
                break;
            default:
                break;
        }
    }

    public void setRecyclerViewHeight(int recyclerViewHeight) {
        this.mRecyclerViewHeight = recyclerViewHeight;
    }

    /**
     * Positions of the screen ad rows, whose images scroll with a parallax effect.
     */
    public int[] getParallaxPositions() {
        // Indices point into getAdapters(), one per module adapter. For modules [single, screen,
        // pai, screen] the result is [1, 3].
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < getAdapters().size(); i++) {
            if (getAdapters().get(i) instanceof InfoFlowScreenAdapter) {
                list.add(i);
            }
        }
        // The matches are copied into an int array; when there are none the result is a
        // zero-length array, never null.
        int[] positions = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            positions[i] = list.get(i);
        }
        return positions;
    }

    /**
     * Releases the native express ad views of the GDT rows.
     */
    public void destoryNativeExpressADView() {
        // Only GDT modules that have bound data with a view group are touched; all other modules
        // are skipped.
        for (QfModuleAdapter adapter : getAdapters()) {
            if (adapter instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter gdtAdapter = (InfoFlowGdtAdapter) adapter;
                if (gdtAdapter.getBindData() != null && gdtAdapter.getBindData().getViewGroup() != null) {
                    // Only native express views are destroyed, but the stored view group is
                    // cleared for every bound GDT row, so a second call skips those rows.
                    if (GDTUtils.isNativeExpressView(gdtAdapter.getBindData().getViewGroup())) {
                        GDTUtils.destoryNativeExpressView(gdtAdapter.getBindData().getViewGroup());
                    }
                    gdtAdapter.getBindData().setViewGroup(null);
                }
            }
        }
    }

    public void setIsCollect(int isCollect) {
        this.mIsCollect = isCollect;
    }

    public void setSupportFooter(boolean supportFooter) {
        this.mSupportFooter = supportFooter;
    }
}
