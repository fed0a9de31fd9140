/*
 * Builds the classified feed as a stack of module adapters inside a vlayout delegate adapter.
 * setClassifyData resets the stack with an ad module on top and then adds one module per feed
 * item, while addFeedItems appends later pages; both then refresh the delegate and notify.
 * addExtraSingleData maps a feed item's type code to a parsed entity and a module adapter. Clicked
 * ids are kept here and stamped onto each parsed entity as it is added, so setClickedIds must run
 * before the data is set for the marks to appear.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.ClassifyListEntity;
import com.pelmevex.app204634.classify.entity.ClassifyStatisticsEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListAdapter extends BaseQfDelegateAdapter {

    /**
     * Ids of entries already clicked; isClicked looks info ids up here.
     */
    public List<Integer> clickedIds = new ArrayList<>();

    public ClassifyListAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager) {
        super(context, pool, virtualLayoutManager);
    }

    /**
     * dataEntity must not be null, because getFeed is called on it directly; a missing ad block
     * inside it is handled by the ad module.
     */
    public void setClassifyData(ClassifyListEntity.DataEntity dataEntity) {
        // Clearing first makes each call a full replace, and the ad module added next is always at
        // position zero in the stack.
        getAdapterList().clear();
        //广告模块
        ClassifyListAdAdapter adAdapter = new ClassifyListAdAdapter(context, dataEntity, this, getAdapterList());
        getAdapterList().add(adAdapter);

        if (dataEntity.getFeed() != null && dataEntity.getFeed().size() > 0) {
            List<ModuleItemEntity> datas = dataEntity.getFeed();
            for (int i = 0; i < datas.size(); i++) {
                ModuleItemEntity moduleItemEntity = datas.get(i);
                addModuleItem(moduleItemEntity);
            }
        } else {
            //没有分页信息，认为1页结束
            setFooterState(1105);
        }

        // Refresh runs even for an empty feed, so the delegate picks up the rebuilt stack with the
        // ad module.
        refreshAdapters(getAdapterList());
        notifyDataSetChanged();
    }

    /**
     * 追加列表数据并刷新
     */
    public void addFeedItems(List<ModuleItemEntity> list) {
        // A null page adds nothing but still refreshes and notifies.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ModuleItemEntity moduleItemEntity = list.get(i);
                addModuleItem(moduleItemEntity);
            }
        }
        refreshAdapters(getAdapterList());
        notifyDataSetChanged();
    }

    /**
     * 设置已点击信息的id
     */
    public void setClickedIds(List<Integer> ids) {
        // Copies into the existing list rather than keeping the caller's list; a null argument
        // fails at addAll.
        this.clickedIds.clear();
        this.clickedIds.addAll(ids);
    }

    /**
     * 是否点击过
     */
    public final boolean isClicked(int infoId) {
        // contains boxes infoId to an Integer and matches by value. Example: with ids [5, 9],
        // isClicked(9) is true and isClicked(7) is false. An empty list answers false at the size
        // check.
        if (this.clickedIds != null && this.clickedIds.size() > 0 && this.clickedIds.contains(infoId)) {
            return true;
        }
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity item) {
        // Each case parses the item data into an entity and adds nothing if parsing gives null;
        // type codes not listed also add nothing. The item's line value becomes the new module's
        // divider type.
        switch (item.getType()) {
            case 301://统计
                // Type 301 data carries no clicked state, so it goes straight into
                // ClassifyStatisticsAdapter.
                ClassifyStatisticsEntity statisticsEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(),ClassifyStatisticsEntity.class);
                if (statisticsEntity != null) {
                    ClassifyStatisticsAdapter statisticsAdapter = new ClassifyStatisticsAdapter(context,statisticsEntity);
                    // Appended to getAdapterList(), so modules keep feed order after the ad
                    // module.
                    getAdapterList().add(statisticsAdapter.setDividerType(item.getLine()));
                }
                break;
            case 311:
                ClassifyItemEntity classifyItemEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(),ClassifyItemEntity.class);
                if (classifyItemEntity != null) {
                    // From 311 on, the clicked mark is set before the module is built, so the
                    // module already has it at construction. Example: type 312 with info_id 9 and
                    // clickedIds [9] yields a SecondHouseAdapter whose entity is marked clicked.
                    classifyItemEntity.setClicked(isClicked(classifyItemEntity.getInfo_id()));
                    ClassifyPaiAdapter paiAdapter = new ClassifyPaiAdapter(context,classifyItemEntity);
                    getAdapterList().add(paiAdapter.setDividerType(item.getLine()));
                }
                break;
            case 312://二手房
                ClassifyItemEntity itemEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(),ClassifyItemEntity.class);
                if (itemEntity != null) {
                    itemEntity.setClicked(isClicked(itemEntity.getInfo_id()));
                    SecondHouseAdapter secondHouseAdapter = new SecondHouseAdapter(context,itemEntity);
                    getAdapterList().add(secondHouseAdapter.setDividerType(item.getLine()));
                }
                break;
            case 313://家政服务
                ClassifyItemEntity itemEntity2 = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(),ClassifyItemEntity.class);
                if (itemEntity2 != null) {
                    itemEntity2.setClicked(isClicked(itemEntity2.getInfo_id()));
                    HouseKeepAdapter serviceAdapter = new HouseKeepAdapter(context,itemEntity2);
                    getAdapterList().add(serviceAdapter.setDividerType(item.getLine()));
                }
                break;
            case 314: //招聘
                ClassifyItemEntity itemEntity3 = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(),ClassifyItemEntity.class);
                if (itemEntity3 != null) {
                    itemEntity3.setClicked(isClicked(itemEntity3.getInfo_id()));
                    RecruitAdapter recruitAdapter = new RecruitAdapter(context,itemEntity3);
                    getAdapterList().add(recruitAdapter.setDividerType(item.getLine()));
                }
                break;
            case 315://拼车
                ClassifyItemEntity itemEntity4 = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(),ClassifyItemEntity.class);
                if (itemEntity4 != null) {
                    itemEntity4.setClicked(isClicked(itemEntity4.getInfo_id()));
                    CarpoolAdapter carpoolAdapter = new CarpoolAdapter(context,itemEntity4);
                    getAdapterList().add(carpoolAdapter.setDividerType(item.getLine()));
                }
                break;
            case 316:
                ClassifyItemEntity itemEntity5 = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(),ClassifyItemEntity.class);
                if (itemEntity5 != null) {
                    itemEntity5.setClicked(isClicked(itemEntity5.getInfo_id()));
                    HomeOneImageAdapter newsAdapter = new HomeOneImageAdapter(context,itemEntity5);
                    getAdapterList().add(newsAdapter.setDividerType(item.getLine()));
                }
                break;
        }
    }

}
