/*
 * Binds a feed of posts into two row layouts, view type 0 for image posts and 1 for video posts,
 * with each row wrapped in an InfoFlowPaiViewHolder whose chained setters fill the header, text,
 * like, reply and share controls. convert reads the InfoFlowPaiEntity held by each PaiDynamicItem
 * and shows or hides the divider, address, ad, share and VIP areas. For image rows it records the
 * bound nine-grid in imageLayouts, and onViewRecycled removes it again. updateDynamic puts a new
 * post at the head of the data list, and a tap on the text opens either the ad target or the post
 * detail page, with isRapidClick throttling the latter.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseMultiItemQuickAdapter;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.cyrofen.base.entity.PaiDynamicItem;
import com.cyrofen.base.wedgit.listener.AvatarClickListener;
import com.pelmevex.app204634.fragment.pai.listener.OnReplyClickListener;
import com.cyrofen.base.wedgit.listener.CopyTextClickListener;
import com.pelmevex.app204634.fragment.pai.listener.OnShareClickListener;
import com.pelmevex.app204634.fragment.pai.listener.OnLikeClickListener;
import com.pelmevex.app204634.util.JumpUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PaiLastedDynamicAdapter extends BaseMultiItemQuickAdapter<PaiDynamicItem> {

    /**
     * Nine-grid views of currently bound image rows: convert adds them, onViewRecycled removes
     * them, and getImageLayouts hands them out. Because this is a set, binding the same grid twice
     * keeps one entry.
     */
    public Set<YcNineGridView> imageLayouts;
    public Set<SimpleDraweeView> videoViews;
    boolean showVideoOnly = true;
    public FragmentManager fragmentManager;
    /**
     * Passed whole to setExpandableText together with each row's layout position.
     */
    public SparseBooleanArray expandedStates;
    /**
     * Time in milliseconds of the last isRapidClick call. It starts at 0, so the first call is
     * never rapid.
     */
    public long lastClickTime = 0;

    public PaiLastedDynamicAdapter(List<PaiDynamicItem> data, FragmentManager fragmentManager) {
        super(data);
        this.fragmentManager = fragmentManager;
        linkLayoutResId(0, R.layout.pai_recommend_image_content);
        linkLayoutResId(1, R.layout.pai_recommend_video_content);
        expandedStates = new SparseBooleanArray();
        imageLayouts = new HashSet<>();
        videoViews = new HashSet<>();
        // The preference read here replaces the field's initial true; setWifiVideo can change it
        // later.
        showVideoOnly = SpUtils.getInstance().getBoolean("wifi_video", false);
    }

    public Set<SimpleDraweeView> getVideoViews() {
        return videoViews;
    }

    public Set<YcNineGridView> getImageLayouts() {
        return imageLayouts;
    }

    /**
     * 判断是否快速点击
     */
    public boolean isRapidClick() {
        // Every call stores the current time, whether the click is rapid or not, so steady taps
        // less than a second apart keep being rejected. Example: after a quiet spell, taps at 0
        // ms, 500 ms and 1400 ms give false, true, true, because the gaps of 500 and 900 ms are
        // both within 1000.
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (timeD <= 1000) {
            return true;
        }
        return false;
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Keeps imageLayouts limited to grids that still sit in bound rows.
        imageLayouts.remove(viewHolder.getView(R.id.imageLayout));
    }

    /**
     * A post just published goes on top of the list.
     */
    public void updateDynamic(Object data) {
        if (data instanceof InfoFlowPaiEntity) {
            InfoFlowPaiEntity entity = (InfoFlowPaiEntity) data;
            PaiDynamicItem item = new PaiDynamicItem();
            // Type 1, the video layout, is used only when the entity has a video with a non-empty
            // URL; a missing video or an empty URL gives the image layout, type 0.
            item.setItemType(entity.getVideo() != null && !TextUtils.isEmpty(entity.getVideo().getUrl()) ? 1 : 0);
            item.setData(entity);
            getData().add(0, item);
            // A full refresh, rather than a single insert, also rebinds the former first row, so
            // its divider, which is hidden only at adapter position 0, becomes visible again.
            notifyDataSetChanged();
        }
    }

    public void setWifiVideo(boolean wifiVideo) {
        showVideoOnly = wifiVideo;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // convert casts every holder to InfoFlowPaiViewHolder, so both view types need this
        // wrapper around the base holder's itemView.
        return new InfoFlowPaiViewHolder(super.onCreateDefViewHolder(parent, viewType).itemView);
    }

    @Override
    public void convert(BaseViewHolder baseHelper, PaiDynamicItem item) {
        InfoFlowPaiViewHolder helper = (InfoFlowPaiViewHolder) baseHelper;
        // 解析数据
        final InfoFlowPaiEntity infoFlowPaiEntity = item.getData();
        if (infoFlowPaiEntity == null) {
            return;
        }
        // The top row has no divider above it; every other row shows one.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.divider);
        } else {
            helper.setVisible(R.id.divider, true);
        }
        // The long-click copy listener further down reads the TextView's text when the chain
        // reaches it, after setExpandableText has filled it, so it copies this post's text rather
        // than whatever a recycled row last held.
        helper.setAvatar(mContext, R.id.simpleDraweeView_head, infoFlowPaiEntity.getAvatar())
                .setOnClickListener(R.id.simpleDraweeView_head, new AvatarClickListener(mContext, infoFlowPaiEntity.getUser_id()))
                .setText(R.id.tv_name, (CharSequence) infoFlowPaiEntity.getNickname())
                .setText(R.id.tv_time, (CharSequence) infoFlowPaiEntity.getCreated_at())
                .setUserLevel(infoFlowPaiEntity.getGender(), infoFlowPaiEntity.getU_level(), infoFlowPaiEntity.getLv_name(),
                        infoFlowPaiEntity.getIs_join_meet(), infoFlowPaiEntity.getGroup_name(), infoFlowPaiEntity.getGroup_color())
                .setOnClickListener(R.id.ll_below, new View.OnClickListener() {
                    // An empty listener: taps on this area are consumed and do nothing.
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setLikeState(mContext, R.id.img_zan, infoFlowPaiEntity.getIs_liked())
                .setReplyCount(mContext, infoFlowPaiEntity.getReply_num(), infoFlowPaiEntity, fragmentManager, this)
                .setExpandableText(mContext, expandedStates, helper.getLayoutPosition(), R.id.expand_text_view, R.id.expandable_text,
                        infoFlowPaiEntity.getContent(), infoFlowPaiEntity.getTags(), infoFlowPaiEntity.getUser_id(), infoFlowPaiEntity.getModule_from())

                .setOnClickListener(R.id.expandable_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ad posts (is_ad 1) open their configured target by type, id and URL
                        // without the rapid-click check; other posts open PaiDetailActivity with
                        // the post id as a string.
                        if (infoFlowPaiEntity.getIs_ad() == 1) {
                            JumpUtils.openTopicTarget(mContext, infoFlowPaiEntity.getTo_type(), infoFlowPaiEntity.getTo_id() + "", "", infoFlowPaiEntity.getTo_url(), 0, "");
                        } else {
                            if (isRapidClick()) {
                                return;
                            }
                            Intent intent1 = new Intent(mContext, PaiDetailActivity.class);
                            intent1.putExtra("id", infoFlowPaiEntity.getId() + "");
                            mContext.startActivity(intent1);
                        }

                    }
                })
                .setOnLongClickListener(R.id.expandable_text, new CopyTextClickListener(mContext, ((TextView) helper.getView(R.id.expandable_text)).getText().toString()))
                .setOnClickListener(R.id.tv_share, new OnShareClickListener(mContext, infoFlowPaiEntity))
                .setOnClickListener(R.id.ll_zan_operation, new OnLikeClickListener(mContext, infoFlowPaiEntity, this, helper))
                .setOnClickListener(R.id.tv_pinglun, new OnReplyClickListener(infoFlowPaiEntity, mContext, fragmentManager, this));
        if (TextUtils.isEmpty(infoFlowPaiEntity.getAddress())) {
            helper.setGone(R.id.address_Layout);
        } else {
            helper.setVisible(R.id.address_Layout, true);
            helper.setText(R.id.tv_address, (CharSequence) infoFlowPaiEntity.getAddress());
        }
        // Ads hide the share area and ll_below, and show the imv_tuiguang badge only when show_ad
        // is positive; normal posts show share and ll_below and never the badge.
        if (infoFlowPaiEntity.getIs_ad() == 1) {
            helper.setGone(R.id.share_layout);
            helper.setGone(R.id.ll_below);
            if (infoFlowPaiEntity.getShow_ad() > 0) {
                helper.setVisible(R.id.imv_tuiguang, true);
            } else {
                helper.setGone(R.id.imv_tuiguang);
            }
        } else {
            helper.setVisible(R.id.share_layout, true);
            helper.setVisible(R.id.ll_below, true);
            helper.setGone(R.id.imv_tuiguang);
        }
        if (infoFlowPaiEntity.getVip() == 0) {
            helper.setGone(R.id.imv_vip);
        } else {
            helper.setVisible(R.id.imv_vip, true);
        }
        // A grid is registered for view type 0 only. View type 1 binds nothing extra here.
        if (mData.size() > 0) {
            switch (helper.getItemViewType()) {
                case 0:
                    // setImageLayout fills the grid for this position, then bindNineGrid returns
                    // the grid view, which is recorded so that onViewRecycled can remove it.
                    helper.setImageLayout(helper.getLayoutPosition(), R.id.imageLayout, infoFlowPaiEntity);
                    imageLayouts.add(helper.bindNineGrid(R.id.imageLayout, infoFlowPaiEntity));
                    break;
                case 1:
                    break;
                default:
                    // Any view type other than 0 or 1 is only logged and binds no media.
                    LogUtils.log("不支持的布局类型");
            }
        }

    }

}
