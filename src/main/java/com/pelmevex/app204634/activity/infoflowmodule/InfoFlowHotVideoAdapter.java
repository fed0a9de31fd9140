/*
 * Renders one feed row: a header and a horizontally scrolling strip of hot-video cards, all drawn
 * from a single InfoFlowHotVideoEntity. The host lays the module out as one row of type 219.
 * Binding configures the header from the entity, then builds a fresh horizontal list whose inner
 * adapter draws each item as a card. The last item in the list is drawn as a "more" tile, and
 * tapping it opens the module's own link instead of the item's.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.StringUtils;

import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {
    private Context mContext;
    private InfoFlowHotVideoEntity mEntity;
    private int currentType = 0;  // 初始类型
    private Random random;

    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
        random = new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is returned on each call, and it stacks this module's single row vertically
        // with the other modules.
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_hot_video, parent, false);
        // BaseView only wraps the inflated row, so every child view is looked up by id during
        // binding.
        return new BaseView(view);
    }

    @Override
    public InfoFlowHotVideoEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        ClassicModuleTopView top = holder.getView(R.id.top);
        // The header's description link uses the entity's direct field, which is the same target
        // the last card opens.
        top.setConfig(new ModuleTopConfig.Builder().title(mEntity.title).show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status).desc_content(mEntity.desc_content).desc_direct(mEntity.direct).build());

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Every bind installs a new layout manager and a new adapter, so the strip is rebuilt from
        // mEntity.items each time the row is bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Inside this adapter, mData is the items list passed here, and the last-item checks below
        // use it.
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_hot_video_item, mEntity.items) {
            @Override
            protected void convert(BaseViewHolder holder, final InfoFlowHotVideoEntity.ItemsBean item) {
                // Concatenating with an empty string turns the numeric like count into text, so 12
                // becomes "12".
                holder.setText(R.id.rv_dian_zan, "" + item.like_num);
                TextView content_tv = holder.getView(R.id.content);
                // The content is passed through MatcherStringUtils.getWeiboEmoji together with the
                // target TextView before it is shown.
                content_tv.setText(MatcherStringUtils.getWeiboEmoji(mContext, content_tv, item.content));
                // Visibility is set in both branches because card views are recycled; a card
                // reused after an item with a cover would otherwise keep showing it.
                if(StringUtils.isEmpty(item.cover)){
                    holder.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
                    ImageLoader.load((SimpleDraweeView) holder.getView(R.id.simpleDraweeView),""+item.cover);
                }

                holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {//最后一项跳转到模块链接
                        // indexOf matches by equals and returns the first hit. For 5 items, the
                        // fifth gives 4 == 5 - 1 and opens mEntity.direct. If an equal item
                        // appears earlier in the list, the last one is not recognised as last.
                        if (mData.indexOf(item) == mData.size() - 1) {
                            Utils.jumpIntent(mContext, mEntity.direct, 0);
                        } else {
                            Utils.jumpIntent(mContext, item.direct, 0);
                        }
                        // The click is reported after either jump, using the module type 219, the
                        // row's offsetTotal and the item's sid.
                        UmengAnalyticsUtils.umengModuleClick(219, 0, offsetTotal,item.sid);
                    }
                });
                // The last card shows the more panel and overlay and hides the like count and
                // text; other cards do the reverse. All four views are set in both branches
                // because views are recycled.
                if (mData.indexOf(item) == mData.size() - 1) {
                    holder.setVisible(R.id.rl_more, true);
                    holder.setVisible(R.id.rv_dian_zan, false);
                    holder.setVisible(R.id.content, false);
                    holder.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
                } else {
                    holder.setVisible(R.id.rl_more, false);
                    holder.setVisible(R.id.rv_dian_zan, true);
                    holder.setVisible(R.id.content, true);
                    holder.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The whole module occupies exactly one row in the host list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This row type is the same 219 that the click analytics report.
        return 219;
    }
}
