/*
 * Handles one topic search response for the chooser screen. Page and keyword are fixed when the
 * request is sent. On success, page 1 replaces the list and later pages append to it, and the size
 * of the returned batch decides whether more data is flagged. Failures set footer state 3, and on
 * page 1 they also show a retry view.
 */
package com.pelmevex.app204634.activity.Pai;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import com.pelmevex.app204634.base.retrofit.QfCallback;

public class TopicLoadCallback extends QfCallback<BaseEntity<ModuleDataEntity.DataEntity>> {
    public final Pai_Publish_ChooseTopicActivity activity;
    public final int page;
    public final String keyword;

    public TopicLoadCallback(Pai_Publish_ChooseTopicActivity activity,
                             int page, String keyword) {
        this.activity = activity;
        this.page = page;
        this.keyword = keyword;
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call,
                       Throwable t, int errCode) {
        // Every failure sets the footer state. Only a page 1 failure also replaces the content
        // with a retry view, whose click repeats this page's search.
        Pai_Publish_ChooseTopicActivity.getAdapter(activity).setFooterState(3);
        if (page == 1) {
            Pai_Publish_ChooseTopicActivity.getLoadingView(activity).showFailed(false, errCode);
            Pai_Publish_ChooseTopicActivity.getRetryLoadingView(activity).setOnFailedClickListener(
                    new SearchOrCreateClickListener(TopicLoadCallback.this));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response,
                           int ret) {
        Pai_Publish_ChooseTopicActivity.getAdapter(activity).setFooterState(3);
    }

    @Override
    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
        // Page 1 clears the list first, so a new search replaces old results instead of appending
        // to them.
        if (page == 1) {
            Pai_Publish_ChooseTopicActivity.getAdapter(activity).clear();
        }
        List<InfoFlowTopicEntity> oriList = new ArrayList<>();
        // 如果为0，就添加默认的话题，否则，添加现有的新话题
        if (ret.getData().getFeed().size() == 0 && page == 1) {
            InfoFlowTopicEntity def = new InfoFlowTopicEntity();
            def.setId(0);
            def.setIcon("https://static.example/defaulttopicicon/7.png");
            def.setDesc("点击创建新话题");
            def.setTitle(keyword);
            oriList.add(def);
        } else {
            for (ModuleItemEntity item : ret.getData().getFeed()) {
                oriList.add((InfoFlowTopicEntity)
                        Pai_Publish_ChooseTopicActivity.getInfoFlowEntity(
                                item.getData(), InfoFlowTopicEntity.class));
            }
        }
        // Ten or more items set footer 1 and leave more data available. Fewer set footer 2 and
        // mark no more. For example, 10 items keep paging on, 7 stop it, and the single
        // placeholder also stops it.
        if (oriList.size() >= 10) {
            Pai_Publish_ChooseTopicActivity.getAdapter(activity).setFooterState(1);
            Pai_Publish_ChooseTopicActivity.setNoMoreData(activity, false);
        } else {
            Pai_Publish_ChooseTopicActivity.getAdapter(activity).setFooterState(2);
            Pai_Publish_ChooseTopicActivity.setNoMoreData(activity, true);
        }
        // New items are added after the current last item, which is position 0 after a page 1
        // clear.
        Pai_Publish_ChooseTopicActivity.getAdapter(activity).addData
                (oriList, Pai_Publish_ChooseTopicActivity.getAdapter(activity).getItemCount());
        // The raw feed size is stored, not the list size, so the placeholder case records 0 even
        // though one item is shown.
        Pai_Publish_ChooseTopicActivity.setLastFeedSize(activity, ret.getData().getFeed().size());
    }
}
