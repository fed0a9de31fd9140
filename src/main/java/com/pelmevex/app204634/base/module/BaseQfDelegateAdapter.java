/*
 * Turns a server-driven feed into one vlayout DelegateAdapter. Each module item, which is a type
 * code plus JSON data, becomes one or more QfModuleAdapter sub-adapters kept in display order in
 * mAdapters, and one footer row is appended after all of them. addData and setData pass head and
 * feed items through addSingleData. Its switch parses the JSON into an entity, sets caps on the
 * shared RecycledViewPool and appends the matching adapter, then always hands the item to the
 * subclass hook. Changes to mAdapters reach the screen only when setQfAdapters rebuilds the
 * delegate list, usually followed by notifyDataSetChanged. The footer's look comes from a numeric
 * state set through setFooterState or setFootState, and binding the footer in the can-load-more
 * state asks the listener for the next page.
 */
package com.pelmevex.app204634.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.ClassifyInfoAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowActivityAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowCircleActivityAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowCircleArticleAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowCircleHeardAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowNewSearchAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowTopSearchAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app204634.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app204634.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app204634.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app204634.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app204634.entity.infoflowmodule.HomeActivityEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCircleActivityEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCircleArticleEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCircleEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowNewSearchEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app204634.entity.infoflowmodule.TextTopicEntiy;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.weather.HomeWeatherEntity;
import com.pelmevex.app204634.myinterface.NormalResultCallback;
import com.pelmevex.app204634.powerfusearch.PowerfulSearchUtils;
import com.pelmevex.app204634.powerfusearch.adapter.SearchRecommendAdapter;
import com.pelmevex.app204634.powerfusearch.entity.InfoFlowTopSearchEntity;
import com.pelmevex.app204634.util.pos.JsonUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement addExtraSingleData, and they may override needCommonAdapter to turn
 * off the built-in type switch so that only their own hook builds adapters.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /**
     * Sub-adapters in display order. getAdapters and getAdapterList return this same list, so a
     * caller that changes it must then call setQfAdapters, update or refreshAdapters before the
     * RecyclerView sees the change.
     */
    private List<QfModuleAdapter> mAdapters = new ArrayList<>();
    private OnFooterClickListener mOnFooterClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Replaces the no-more text only when it is non-empty. Otherwise the footer keeps whatever
     * text its TextView already has.
     */
    private String mFootEmptyText;
    /**
     * The constructor stores the same Context in both mContext and context. Code in this class
     * reads only mContext.
     */
    protected Context mContext;
    protected Context context;
    /**
     * The starting value 1107 is the default state, in which every footer child is hidden. The
     * footer therefore shows nothing until a state is set.
     */
    private int mFootState = 1107;
    /**
     * Built in the public constructor and handed to every GDT adapter that addSingleData creates,
     * so closing an ad can remove its rows from mAdapters.
     */
    private InfoFlowGdtAdapter.OnAdCloseListener onAdCloseListener;
    /**
     * The pool is shared with the nested adapters. addSingleData raises its per-view-type caps as
     * modules arrive, and the last call for a given view type sets the cap.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    /**
     * A raw item list kept apart from mAdapters. addItems and clearFeedItems maintain it, and
     * nothing in this class builds adapters from it.
     */
    private List<ModuleItemEntity> feedItems = new ArrayList<>();
    private boolean shouldIntercept = true;
    /**
     * -1 means the bind never touches the footer background. Any other value is used as a color
     * resource id.
     */
    private int footViewBgColorId = -1;

    /**
     * The view type of the footer row. onCreateViewHolder sends every holder request of type 9999
     * to the footer layout, so a sub-adapter whose views also used 9999 would receive footer
     * holders.
     */
    private static final int ITEM_TYPE_FOOT = 9999;

    /**
     * Passing true to vlayout keeps each sub-adapter's own view type numbers instead of remapping
     * them per adapter. That is why the pool caps below are keyed by raw view type numbers that
     * different modules share.
     */
    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(virtualLayoutManager, true);
        this.mContext = context;
        this.context = context;
        this.mRecycledViewPool = recycledViewPool;
        // The GDT adapter reports its own index, and a positive data value means one more adapter
        // follows it that must go too. For pos 3 and data 1, index 4 is removed first and then
        // index 3, so removing the later one first keeps index 3 pointing at the ad. update then
        // rebuilds and redraws.
        onAdCloseListener = new InfoFlowGdtAdapter.OnAdCloseListener() {
            @Override
            public void onAdClose(int pos, int data) {
                if (data > 0) {
                    mAdapters.remove(pos + 1);
                }
                mAdapters.remove(pos);
                BaseQfDelegateAdapter.this.update();
            }
        };
    }

    /**
     * These constructors are private, so subclasses can reach only the public one. They leave
     * mContext, mRecycledViewPool and onAdCloseListener null.
     */
    private BaseQfDelegateAdapter(VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    private BaseQfDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ModuleItemEntity> getFeedItems() {
        return feedItems;
    }

    /**
     * Appends to the raw list and does not change any adapter. A null or empty argument is
     * ignored.
     */
    public void addItems(List<ModuleItemEntity> feedItems) {
        if (null == feedItems || feedItems.size() == 0) {
            return;
        }
        this.feedItems.addAll(feedItems);
    }

    public void clearFeedItems() {
        if (null == feedItems || feedItems.size() == 0) {
            return;
        }
        this.feedItems.clear();
    }

    /**
     * addSingleData reads this field at the moment it builds the list-style adapters. Adapters
     * built before setOnItemClickListener was called were given the older value.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * shouldIntercept is stored next to the listener and passed along with it to the same
     * adapters, so set both before adding data.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener, boolean shouldIntercept) {
        this.onItemClickListener = onItemClickListener;
        this.shouldIntercept = shouldIntercept;
    }

    /**
     * The type parameter is not fixed here. Each adapter decides what it passes as item, along
     * with its type string, action code and position.
     */
    public interface OnItemClickListener<T> {
        void itemClick(T item, String type, int actionWhat, int pos);
    }

    /**
     * getItemCount reserves one extra position, so the last position is always the footer. With 5
     * rows from sub-adapters the count is 6, and position 5 returns 9999 while positions 0 to 4
     * come from vlayout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOT;
        }
        return super.getItemViewType(position);
    }

    /**
     * The footer holder belongs to no sub-adapter, so it skips the delegate dispatch. Any
     * exception from the delegate's detach is printed and swallowed instead of being thrown back
     * to the RecyclerView.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewRecycled(holder);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != ITEM_TYPE_FOOT) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Inflates with the parent for layout params but does not attach. The RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
        FooterViewHolder holder = new FooterViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FooterViewHolder) {
            // Every case below sets all six child views, so a reused footer never keeps the
            // visibility of an earlier state. A state code that matches no case leaves the views
            // as they last were.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            //根据footer状态设置显示
            switch (getFooterState()) {
                //加载中
                case 1103:
                    footerViewHolder.progress.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFail.setVisibility(View.GONE);
                    footerViewHolder.tvNoMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadMore.setVisibility(View.GONE);
                    footerViewHolder.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footerViewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                //默认，全部隐藏
                case 1107:
                    footerViewHolder.progress.setVisibility(View.GONE);
                    footerViewHolder.tvFail.setVisibility(View.GONE);
                    footerViewHolder.tvNoMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadAll.setVisibility(View.GONE);
                    footerViewHolder.rlPaiReplyEmpty.setVisibility(View.GONE);

                    break;
                //没有更多
                case 1105:
                    footerViewHolder.progress.setVisibility(View.GONE);
                    footerViewHolder.tvFail.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mFootEmptyText)) {
                        footerViewHolder.tvNoMore.setText(mFootEmptyText);
                    }
                    footerViewHolder.tvNoMore.setVisibility(View.VISIBLE);
                    footerViewHolder.tvLoadMore.setVisibility(View.GONE);
                    footerViewHolder.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footerViewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                //加载失败
                case 1106:
                    footerViewHolder.progress.setVisibility(View.GONE);
                    footerViewHolder.tvFail.setVisibility(View.VISIBLE);
                    footerViewHolder.tvNoMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadMore.setVisibility(View.GONE);
                    footerViewHolder.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footerViewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                //可以加载更多
                case 1104:
                    footerViewHolder.progress.setVisibility(View.GONE);
                    footerViewHolder.tvFail.setVisibility(View.GONE);
                    footerViewHolder.tvNoMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadMore.setVisibility(View.VISIBLE);
                    footerViewHolder.tvLoadAll.setVisibility(View.GONE);
                    footerViewHolder.rlPaiReplyEmpty.setVisibility(View.GONE);
                    break;
                //回复为空
                case 1108:
                    footerViewHolder.rlPaiReplyEmpty.setVisibility(View.VISIBLE);
                    footerViewHolder.progress.setVisibility(View.GONE);
                    footerViewHolder.tvFail.setVisibility(View.GONE);
                    footerViewHolder.tvNoMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                //加载全部
                case 1109:
                    footerViewHolder.tvLoadAll.setVisibility(View.VISIBLE);
                    footerViewHolder.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footerViewHolder.progress.setVisibility(View.GONE);
                    footerViewHolder.tvFail.setVisibility(View.GONE);
                    footerViewHolder.tvNoMore.setVisibility(View.GONE);
                    footerViewHolder.tvLoadMore.setVisibility(View.GONE);
                    break;
            }
            // The click handlers are set again on every bind. Each one reports a fixed code, not
            // the current state. Because each view is visible only in its own state, a tap reports
            // the state that is being shown.
            footerViewHolder.tvFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1106);
                    }
                }
            });
            footerViewHolder.tvLoadAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1109);
                    }
                }
            });
            footerViewHolder.rlPaiReplyEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1108);
                    }
                }
            });
            footerViewHolder.tvNoMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1105);
                    }
                }
            });

            // A footer that offers more (1104) asks for the next page as soon as it is shown.
            if (getFooterState() == 1104 && mOnLoadMoreListener != null) {
                // Binding follows every notifyItemChanged on the footer. Calling
                // setFooterState(1104) while the footer is on screen therefore calls onLoadMore at
                // once, and each later rebind that still finds 1104 calls it again.
                mOnLoadMoreListener.onLoadMore(position);
            }

            //设置footer背景色
            if (-1 != footViewBgColorId) {
                // footViewBgColorId is resolved as a color resource, not a raw ARGB value. Passing
                // a literal color to setFootViewBackGround instead of an R.color id will fail when
                // the resource is looked up.
                footerViewHolder.fl_root.setBackgroundColor(mContext.getResources().getColor(footViewBgColorId));
            }
        } else {
            //默认的回调,
            super.onBindViewHolder(holder, position, payloads);
            // The long-click handler is set only while a listener exists. It captures the position
            // from this bind and hands the listener that position and mAdapters.get(position).
            if (mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemLongClickListener.onItemLongClick(mAdapters.get(position), position);
                        return true;
                    }
                });
            }
        }

    }


    /**
     * Expects a color resource id, which is applied at the next footer bind. Setting -1 stops
     * later binds from changing the background but does not restore what was there.
     */
    public void setFootViewBackGround(int fragment_bg) {
        this.footViewBgColorId = fragment_bg;
    }

    /**
     * With no sub-adapters the count is 1, so the RecyclerView still shows the footer alone.
     */
    @Override
    public int getItemCount() {
        // 多出的一项用于Footer
        return super.getItemCount() + 1;
    }


    /**
     * Holds the views of R.layout.item_footer, which are looked up once per holder so that each
     * bind only switches visibility and handlers.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tvNoMore;
        TextView tvFail;
        TextView tvLoadMore;
        TextView tvLoadAll;
        ProgressBar progress;
        LinearLayout llFooter;
        RelativeLayout rlPaiReplyEmpty;
        FrameLayout fl_root;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFail = itemView.findViewById(R.id.tv_footer_again);
            tvLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            tvLoadAll = itemView.findViewById(R.id.tv_footer_load_all);
            progress = itemView.findViewById(R.id.pro_footer);
            llFooter = itemView.findViewById(R.id.ll_footer);
            rlPaiReplyEmpty = itemView.findViewById(R.id.rl_pai_reply_empty);
            fl_root = itemView.findViewById(R.id.fl_root);
        }
    }

    /**
     * isNeedNotify is read before anything is added, so only the first fill of an empty list calls
     * notifyDataSetChanged here. Head items are appended before feed items. For 2 head and 3 feed
     * items, the five modules are added in that order, each possibly as several adapters. The
     * first top item is read into a local, and nothing else here uses it.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        boolean isNeedNotify = getAdapters().size() == 0;
        List<ModuleItemEntity> topItemList = data.getTop();
        List<ModuleItemEntity> headItemList = data.getHead();
        List<ModuleItemEntity> feedItemList = data.getFeed();
        ModuleItemEntity top = null;
        if (topItemList != null && topItemList.size() > 0) {
            top = topItemList.get(0);
        }
        if (headItemList != null) {
            for (int i = 0; i < headItemList.size(); i++) {
                addSingleData(headItemList.get(i));
            }
        }
        if (feedItemList != null) {
            for (int i = 0; i < feedItemList.size(); i++) {
                addSingleData(feedItemList.get(i));
            }
        }
        // Rebuilds the delegate list from mAdapters even when nothing new was added, for example
        // when both lists are null.
        setQfAdapters(mAdapters);
        if (isNeedNotify) {
            notifyDataSetChanged();
        }
    }

    public void addData(List<ModuleItemEntity> moduleItemEntityList) {
        // Same flow as the DataEntity overload for a plain item list. A null list still rebuilds
        // the delegate list, and notifies only when mAdapters was empty.
        boolean isNeedNotify = getAdapters().size() == 0;
        if (moduleItemEntityList != null) {
            for (int i = 0; i < moduleItemEntityList.size(); i++) {
                addSingleData(moduleItemEntityList.get(i));
            }
        }
        setQfAdapters(mAdapters);
        if (isNeedNotify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Because mAdapters is emptied first, addData sees size 0 and always calls
     * notifyDataSetChanged. The feedItems list is left untouched.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        mAdapters.clear();
        addData(data);
    }

    public void setData(List<ModuleItemEntity> moduleItemEntityList) {
        mAdapters.clear();
        addData(moduleItemEntityList);
    }

    //设置数据后
    public void update() {
        // Used after mAdapters has been changed directly, as the ad-close and countdown callbacks
        // do, to push the list to vlayout and redraw everything.
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }

    /**
     * 通过公共的方法来添加一条子item
     *
     * @param itemEntity
     */
    protected void addSingleData(ModuleItemEntity itemEntity) {
        // The one-argument form always targets mAdapters, the list that is actually displayed.
        addSingleData(getAdapters(), itemEntity);
    }

    /**
     * 通过公共的方法来添加一条子item
     *
     * @param itemEntity
     */
    protected void addSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // A null item is dropped before the subclass hook, so addExtraSingleData never receives
        // null from here.
        if (itemEntity == null) {
            return;
        }
        //是否使用基础的adapter
        if (needCommonAdapter()) {
            // When needCommonAdapter returns false the whole switch is skipped, but
            // addExtraSingleData below still runs. Type codes with no case fall to default and add
            // nothing here. In the cases below, a null entity, which getInfoFlowEntity returns
            // when data is not a JSONObject, adds no adapter, and each adapter takes the item's
            // line value as its divider type unless the case says otherwise.
            switch (itemEntity.getType()) {
                //广点通
                case 501:
                    // The ad module is added only when the parsed entity exists and the open_gdt
                    // config flag is true. The adapter gets onAdCloseListener so it can later
                    // remove itself through the constructor's callback.
                    GdtAdEntity gdtAdEntity = (GdtAdEntity) getInfoFlowEntity(itemEntity.getData(), GdtAdEntity.class);
                    if (gdtAdEntity != null) {
                        if (ResourceUtils.getBooleanFromConfig(R.bool.open_gdt)) {
                            adapters.add(new InfoFlowGdtAdapter(mContext, gdtAdEntity, "5_5", itemEntity.getLine(), onAdCloseListener).setDividerType(itemEntity.getLine()));
                        }
                    }
                    break;
                case 510:
                    // This type uses JsonUtils.getInfoFlowEntity rather than this class's helper.
                    // An entity whose position_type is 0 adds nothing.
                    SmartCloudAdEntity entity = (SmartCloudAdEntity) JsonUtils.getInfoFlowEntity(itemEntity.getData(), SmartCloudAdEntity.class);
                    if (entity != null && entity.getPosition_type() != 0) {
                        adapters.add(new SmartCloudAdapter(mContext, entity, this).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //单列
                case 111:
                    // List-style adapters such as this one receive mAdapters, the click listener
                    // and shouldIntercept as they are when the item is added.
                    InfoFlowListEntity entityModuleSingle = (InfoFlowListEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
                    if (entityModuleSingle != null) {
                        adapters.add(new InfoFlowNoImageAdapter(mContext, entityModuleSingle, this, mAdapters, onItemClickListener, shouldIntercept).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 109:
                    InfoFlowListEntity singleLeftEntity = (InfoFlowListEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
                    if (singleLeftEntity != null) {
                        adapters.add(new LeftPictureAdapter(mContext, singleLeftEntity, this, mAdapters).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //单列广告
                case 101:
                    // Needs at least one item. Types 1, 4 and 5 use the main pager adapter, and
                    // types 2 and 3 use the pai adapter with a card width of screen width divided
                    // by 3.3023. On a 1080 px screen that is 327.04, cast down to 327. Any other
                    // type adds nothing.
                    InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity = (InfoFlowViewPagerAdEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowViewPagerAdEntity.class);
                    if (infoFlowViewPagerAdEntity != null && infoFlowViewPagerAdEntity.getItems().size() > 0) {
                        if (infoFlowViewPagerAdEntity.getType() ==1 || infoFlowViewPagerAdEntity.getType() ==4 || infoFlowViewPagerAdEntity.getType() ==5) {
                            adapters.add(new InfoFlowViewpagerAdMainAdapter(mContext, infoFlowViewPagerAdEntity, this, mAdapters).setDividerType(itemEntity.getLine()));
                        } else if(infoFlowViewPagerAdEntity.getType() ==2){
                            // The width is computed the same way for types 2 and 3, and both
                            // branches build the same adapter.
                            int adWidth = (int) (DeviceUtils.screenWidth(mContext) / 3.3023);
                            adapters.add(new InfoFlowViewpagerAdPaiAdapter(mContext, infoFlowViewPagerAdEntity, adWidth, this, mAdapters).setDividerType(itemEntity.getLine()));
                        } else if(infoFlowViewPagerAdEntity.getType() ==3){
                            int adWidth = (int) (DeviceUtils.screenWidth(mContext) / 3.3023);
                            adapters.add(new InfoFlowViewpagerAdPaiAdapter(mContext, infoFlowViewPagerAdEntity, adWidth, this, mAdapters).setDividerType(itemEntity.getLine()));
                        }

                    }
                    break;
                case 122:
                    // The first friend-recommend item added to the target list also adds one
                    // header adapter ahead of it, found by exact class. Three such items in a row
                    // give header, item, item, item.
                    InfoFlowFriendRecommendEntity infoFlowFriendRecommendEntity = (InfoFlowFriendRecommendEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowFriendRecommendEntity.class);
                    if (infoFlowFriendRecommendEntity != null) {
                        List<InfoFlowFriendRecommendEmptyAdapter> list = findAdaptersByType(adapters, InfoFlowFriendRecommendEmptyAdapter.class);
                        if (list.isEmpty()) {//添加头部
                            adapters.add(new InfoFlowFriendRecommendEmptyAdapter(mContext).setDividerType(itemEntity.getLine()));
                        }
                        adapters.add(new InfoFlowFriendRecommendAdapter(mContext, infoFlowFriendRecommendEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 141:
                    InfoFlowPraiseEntity infoFlowPraiseEntity = (InfoFlowPraiseEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowPraiseEntity.class);
                    if (infoFlowPraiseEntity != null) {
                        adapters.add(new InfoFlowPraiseAdapter(mContext, infoFlowPraiseEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2041:
                    AbovePictureEntiy backgroundEntiyNew = (AbovePictureEntiy) getInfoFlowEntity(itemEntity.getData(), AbovePictureEntiy.class);
                    if (backgroundEntiyNew != null) {
                        // Types 2041 and 319 both build AbovePictureAdapter and cap pool view type
                        // 1025 at 5. Type 319 passes an extra false.
                        mRecycledViewPool.setMaxRecycledViews(1025, 5);
                        adapters.add(new AbovePictureAdapter(mContext, backgroundEntiyNew, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 319:
                    AbovePictureEntiy abovePictureEntiy = (AbovePictureEntiy) getInfoFlowEntity(itemEntity.getData(), AbovePictureEntiy.class);
                    if (abovePictureEntiy != null) {
                        mRecycledViewPool.setMaxRecycledViews(1025, 5);
                        adapters.add(new AbovePictureAdapter(mContext, abovePictureEntiy, mRecycledViewPool, false).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2042:
                    InfoFlowSmallPicCardEntity infoFlowSmallPicCardEntity = (InfoFlowSmallPicCardEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowSmallPicCardEntity.class);
                    if (infoFlowSmallPicCardEntity != null) {
                        // Caps view type 1032 at 100 in the shared pool before the nested adapter
                        // starts drawing from it.
                        mRecycledViewPool.setMaxRecycledViews(1032, 100);
                        adapters.add(new InfoFlowSmallPicCardAdapter(mContext, infoFlowSmallPicCardEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2101:
                    InfoFlowPicNavigationEntity picNavigationEntity = (InfoFlowPicNavigationEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowPicNavigationEntity.class);
                    if (picNavigationEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1031, 100);
                        adapters.add(new InfoFlowPicNavigationAdapter(mContext, picNavigationEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2203:
                    InfoFlowTopSearchEntity infoFlowTopSearchEntity = (InfoFlowTopSearchEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowTopSearchEntity.class);
                    // An entity with a null or empty item list adds nothing.
                    if (infoFlowTopSearchEntity != null && infoFlowTopSearchEntity.getItems() != null && infoFlowTopSearchEntity.getItems().size() > 0) {
                        mRecycledViewPool.setMaxRecycledViews(1037, 10);
                        adapters.add(new InfoFlowTopSearchAdapter(mContext, mRecycledViewPool, infoFlowTopSearchEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2204:
                    InfoFlowNewSearchEntity entity1 = (InfoFlowNewSearchEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowNewSearchEntity.class);
                    if (entity1 != null) {
                        adapters.add(new InfoFlowNewSearchAdapter(mContext, entity1).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2102:
                    HeadlineBannerEntiy headlineBannerEntiy = (HeadlineBannerEntiy) getInfoFlowEntity(itemEntity.getData(), HeadlineBannerEntiy.class);
                    if (headlineBannerEntiy != null) {
                        adapters.add(new HeadlineAdapter(mContext, headlineBannerEntiy).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2103:
                    InfoFlowBigPicBannerEntity infoFlowBigPicBannerEntity = (InfoFlowBigPicBannerEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowBigPicBannerEntity.class);
                    if (infoFlowBigPicBannerEntity != null) {
                        adapters.add(new InfoFlowBigPicBannerAdapter(mContext, infoFlowBigPicBannerEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 504:
                    HomeActivityEntity homeActivityEntity = (HomeActivityEntity) getInfoFlowEntity(itemEntity.getData(), HomeActivityEntity.class);
                    if (homeActivityEntity != null) {
                        adapters.add(new InfoFlowActivityAdapter(mContext, homeActivityEntity, this).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 506:
                    InfoFlowCircleActivityEntity infoFlowCircleActivityEntity = (InfoFlowCircleActivityEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowCircleActivityEntity.class);
                    if (infoFlowCircleActivityEntity != null) {
                        adapters.add(new InfoFlowCircleActivityAdapter(mContext, infoFlowCircleActivityEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //1图模块（上文下图）
                case 112:
                    InfoFlowListEntity entityBigOne = (InfoFlowListEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
                    if (entityBigOne != null) {
                        adapters.add(new InfoFlowOneImageAdapter(mContext, entityBigOne, this, adapters, onItemClickListener, shouldIntercept).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //3图模块
                case 113:
                    InfoFlowListEntity entityThreePic = (InfoFlowListEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
                    if (entityThreePic != null) {
                        adapters.add(new InfoFlowThreeImageAdapter(mContext, entityThreePic, this, mAdapters, onItemClickListener, shouldIntercept).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 114:
                    InfoFlowListEntity entityBanner = (InfoFlowListEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
                    if (entityBanner != null) {
                        mAdapters.add(new InfoFlowBannerAdapter(mContext, entityBanner, this, mAdapters).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 115:
                    InfoFlowSpecialEntity infoFlowSpecialEntity = (InfoFlowSpecialEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowSpecialEntity.class);
                    if (infoFlowSpecialEntity != null) {
                        // Module 115 builds a frame around its nested items. The top adapter gets
                        // divider 1, each nested item is added in order, and the foot gets divider
                        // 3, all ignoring line. For two nested items the order is top, the first
                        // item's adapters, the second item's adapters, foot.
                        InfoFlowSpecialTopAdapter infoFlowSpecialTopAdapter = (InfoFlowSpecialTopAdapter) new InfoFlowSpecialTopAdapter(mContext, infoFlowSpecialEntity).setDividerType(1);
                        adapters.add(infoFlowSpecialTopAdapter);
                        for (ModuleItemEntity i : infoFlowSpecialEntity.getItems()) {
                            // Nested items go through the one-argument overload, so they land in
                            // mAdapters and each one also passes through addExtraSingleData.
                            addSingleData(i);
                        }
                        InfoFlowSpecialFootAdapter infoFlowSpecialFootAdapter = (InfoFlowSpecialFootAdapter) new InfoFlowSpecialFootAdapter(mContext, infoFlowSpecialEntity).setDividerType(3);
                        adapters.add(infoFlowSpecialFootAdapter);
                    }
                    break;
                case 201:
                    InfoFlowIconEntranceEntity infoFlowIconEntranceEntity = (InfoFlowIconEntranceEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);
                    if (infoFlowIconEntranceEntity != null) {
                        // Types 201 and 320 both cap view type 1000, at 30 and 5. Whichever of
                        // them is added last sets the cap for the whole pool.
                        mRecycledViewPool.setMaxRecycledViews(1000, 30);
                        adapters.add(new InfoFlowIconEntranceAdapter(mContext, infoFlowIconEntranceEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 320:
                    InfoFlowIconEntranceEntity infoFlowClassigyEntranceEntity = (InfoFlowIconEntranceEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);
                    if (infoFlowClassigyEntranceEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1000, 5);
                        adapters.add(new ClassifyInfoAdapter(mContext, infoFlowClassigyEntranceEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 202:
                    InfoFlowPictureSlipEntity infoFlowPictureSlipEntity = (InfoFlowPictureSlipEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowPictureSlipEntity.class);
                    if (infoFlowPictureSlipEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1001, 100);
                        adapters.add(new InfoFlowPictureSlipAdapter(mContext, infoFlowPictureSlipEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 203:
                    InfoFlowPictureMixEntity infoFlowPictureMixEntity = (InfoFlowPictureMixEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowPictureMixEntity.class);
                    // A picture-mix module with fewer than 3 items adds nothing. Types 205 and 214
                    // below apply the same minimum of 3.
                    if (infoFlowPictureMixEntity != null && infoFlowPictureMixEntity.getItems() != null && infoFlowPictureMixEntity.getItems().size() >= 3) {
                        adapters.add(new InfoFlowPictureMixAdapter(mContext, infoFlowPictureMixEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 210:
                    InfoFlowPictureMixEntity infoFlowPictureMixEntitygrid = (InfoFlowPictureMixEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowPictureMixEntity.class);
                    // Type 210 parses the same entity class as 203 but sets no minimum item count.
                    if (infoFlowPictureMixEntitygrid != null) {
                        adapters.add(new InfoFlowPictureMixGridAdapter(mContext, infoFlowPictureMixEntitygrid).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 204:
                    InfoFlowCardEntity infoFlowCardEntity = (InfoFlowCardEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowCardEntity.class);
                    if (infoFlowCardEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1002, 5);
                        adapters.add(new InfoFlowCardAdapter(mContext, infoFlowCardEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 205:
                    InfoFlowTxtEntranceEntity infoFlowTxtEntranceEntity = (InfoFlowTxtEntranceEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowTxtEntranceEntity.class);
                    if (infoFlowTxtEntranceEntity != null && infoFlowTxtEntranceEntity.getItems() != null && infoFlowTxtEntranceEntity.getItems().size() >= 3) {
                        adapters.add(new InfoFlowTxtEntranceAdapter(mContext, infoFlowTxtEntranceEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 206:
                    InfoFlowRollNoticeEntity infoFlowRollNoticeEntity = (InfoFlowRollNoticeEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowRollNoticeEntity.class);
                    if (infoFlowRollNoticeEntity != null) {
                        adapters.add(new InfoFlowRollNoticeAdapter(mContext, infoFlowRollNoticeEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 207:
                    InfoFlowWeatherEntity infoFlowWeatherEntity = (InfoFlowWeatherEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowWeatherEntity.class);
                    if (infoFlowWeatherEntity != null) {
                        // The weather adapter is added as its own class so that addWeatherData can
                        // find it later by exact class and fill in live data.
                        InfoFlowWeatherAdapter infoFlowWeatherAdapter = new InfoFlowWeatherAdapter(mContext, infoFlowWeatherEntity);
                        infoFlowWeatherAdapter.setDividerType(itemEntity.getLine());
                        adapters.add(infoFlowWeatherAdapter);
                    }
                    break;
                case 213:
                    InfoFlowPaiHotEntity infoFlowPaiHotEntity = (InfoFlowPaiHotEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowPaiHotEntity.class);
                    if (infoFlowPaiHotEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1011, 10);
                        adapters.add(new InfoFlowPaiHotAdapter(mContext, infoFlowPaiHotEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 212:
                    InfoFlowTopicRecommendEntity infoFlowTopicRecommendEntity = (InfoFlowTopicRecommendEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowTopicRecommendEntity.class);
                    if (infoFlowTopicRecommendEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1004, 5);
                        adapters.add(new InfoFlowTopicRecommendAdapter(mContext, infoFlowTopicRecommendEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 211:
                    InfoFlowMasterEntity infoFlowMasterEntity = (InfoFlowMasterEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowMasterEntity.class);
                    if (infoFlowMasterEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1003, 5);
                        adapters.add(new InfoFlowMasterAdapter(mContext, infoFlowMasterEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //推荐版块模块
                case 214:
                    InfoFlowSectionRecommendEntity infoFlowSectionRecommendEntity = (InfoFlowSectionRecommendEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowSectionRecommendEntity.class);
                    if (infoFlowSectionRecommendEntity != null && infoFlowSectionRecommendEntity.getItems() != null && infoFlowSectionRecommendEntity.getItems().size() >= 3) {
                        mRecycledViewPool.setMaxRecycledViews(1005, 7);
                        adapters.add(new InfoFlowSectionRecommendAdapter(mContext, infoFlowSectionRecommendEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //商品模块
                case 215:
                    InfoFlowGoodsEntity infoFlowGoodsEntity = (InfoFlowGoodsEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowGoodsEntity.class);
                    if (infoFlowGoodsEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1006, 7);
                        adapters.add(new InfoFlowGoodsAdapter(mContext, infoFlowGoodsEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //任务中心模块
                case 216:
                    InfoFlowTasksEntity infoFlowTasksEntity = (InfoFlowTasksEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowTasksEntity.class);
                    if (infoFlowTasksEntity != null) {
                        adapters.add(new InfoFlowTasksAdapter(mContext, infoFlowTasksEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //活动模块
                case 2105:
                    EventCalendarEntiy metaData = (EventCalendarEntiy) getInfoFlowEntity(itemEntity.getData(), EventCalendarEntiy.class);
                    if (null != metaData) {
                        mRecycledViewPool.setMaxRecycledViews(1029, 5);
                        adapters.add(new EventCalendarAdapter(mContext, metaData, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 217:
                    //纯文本活动模块
                    TextTopicEntiy infoFlowNoImageEntity = (TextTopicEntiy) getInfoFlowEntity(itemEntity.getData(), TextTopicEntiy.class);
                    if (null != infoFlowNoImageEntity) {
                        mRecycledViewPool.setMaxRecycledViews(1026, 5);
                        adapters.add(new TextTopicAdapter(mContext, infoFlowNoImageEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                //交友模块
                case 218:
                    InfoFlowMakeFriendEntity makeFriendEntity = (InfoFlowMakeFriendEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowMakeFriendEntity.class);
                    if (null != makeFriendEntity) {
                        mRecycledViewPool.setMaxRecycledViews(1033, 100);
                        adapters.add(new InfoFlowMakeFriendAdapter(mContext, makeFriendEntity, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 219:
                    InfoFlowHotVideoEntity infoFlowHotVideoEntity = (InfoFlowHotVideoEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowHotVideoEntity.class);
                    if (null != infoFlowHotVideoEntity) {
                        adapters.add(new InfoFlowHotVideoAdapter(mContext, infoFlowHotVideoEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2201:
                    ContentListEntiy infoFlowContentEntiy = (ContentListEntiy) getInfoFlowEntity(itemEntity.getData(), ContentListEntiy.class);
                    if (null != infoFlowContentEntiy) {
                        // Style 1 gives a grid and caps view type 1039 at 5, and style 2 gives a
                        // list and caps 1040 at 5. Any other style adds nothing.
                        if (infoFlowContentEntiy.getStyle() == 1) {
                            mRecycledViewPool.setMaxRecycledViews(1039, 5);
                            adapters.add(new ContentGridAdapter(mContext, infoFlowContentEntiy, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                        } else if (infoFlowContentEntiy.getStyle() == 2) {
                            mRecycledViewPool.setMaxRecycledViews(1040, 5);
                            adapters.add(new ContentListAdapter(mContext, infoFlowContentEntiy, mRecycledViewPool).setDividerType(itemEntity.getLine()));
                        }
                    }
                    break;
                case 606:
                    InfoFlowCircleArticleEntity articleEntity = (InfoFlowCircleArticleEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowCircleArticleEntity.class);
                    if (null != articleEntity) {
                        adapters.add(new InfoFlowCircleArticleAdapter(mContext, articleEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 607:
                    InfoFlowCircleEntity circleEntity = (InfoFlowCircleEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowCircleEntity.class);
                    if (null != circleEntity) {
                        adapters.add(new InfoFlowCircleHeardAdapter(mContext, circleEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2104:
                    InfoFlowCountDownEntity countDownEntity = (InfoFlowCountDownEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowCountDownEntity.class);
                    if (null != countDownEntity) {
                        // When the countdown ends the adapter removes itself from mAdapters, and
                        // update rebuilds and redraws the feed.
                        adapters.add(new InfoFlowCountDownAdapter(mContext, countDownEntity, new InfoFlowCountDownAdapter.CountDownFinishListener() {
                            @Override
                            public void finish(DelegateAdapter.Adapter adapter) {
                                mAdapters.remove(adapter);
                                BaseQfDelegateAdapter.this.update();
                            }
                        }).setDividerType(itemEntity.getLine()));
                    }
                    break;
                case 2106:
                    InfoFlowTextGridEntity infoFlowTextGridEntity = (InfoFlowTextGridEntity) getInfoFlowEntity(itemEntity.getData(), InfoFlowTextGridEntity.class);
                    if (null != infoFlowTextGridEntity) {
                        adapters.add(new InfoFlowTextGridAdapter(mContext, infoFlowTextGridEntity).setDividerType(itemEntity.getLine()));
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs for every non-null item after the switch, even when the switch added nothing. A
        // subclass can therefore handle extra type codes or add adapters next to the built-in
        // ones, in the same target list.
        addExtraSingleData(adapters, itemEntity);
    }


    public void addWeatherData(HomeWeatherEntity homeWeatherEntity) {
        // Only the first weather adapter, in list order, is updated. With none present the method
        // returns without notifying.
        List<InfoFlowWeatherAdapter> infoFlowWeatherAdapters = findAdaptersByType(InfoFlowWeatherAdapter.class);
        if (infoFlowWeatherAdapters == null || infoFlowWeatherAdapters.isEmpty()) {
            return;
        }
        InfoFlowWeatherAdapter infoFlowWeatherAdapter = infoFlowWeatherAdapters.get(0);
        InfoFlowWeatherEntity data = infoFlowWeatherAdapter.getBindData();
        // The bound entity is changed in place. Tips change only when the new weather text is
        // non-empty, while city, type and icon are always overwritten, even with empty values.
        // With a null argument no fields change, yet the notify below still runs.
        if (homeWeatherEntity != null && data != null) {
            if (!StringUtils.isEmpty(homeWeatherEntity.getWeather())) {
                data.setTips(homeWeatherEntity.getWeather());
            }
            data.setCity(homeWeatherEntity.getCity_name());
            data.setWeather_type(homeWeatherEntity.getWeather_type());
            data.setIcon(homeWeatherEntity.getWeather_pic());
        }
        // Notifies the index that the weather adapter has inside mAdapters.
        notifyItemChanged(mAdapters.indexOf(infoFlowWeatherAdapter));
    }

    /**
     * 如果有其他需要额外处理的,子类实现这个方法
     *
     * @param adapters
     * @param itemEntity
     */
    protected abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity);


    /**
     * 是否需要统一添加adapter,如果需要的话,需要自己实现
     *
     * @return
     */
    public boolean needCommonAdapter() {
        // The default keeps the built-in switch. A subclass returns false to build adapters only
        // in addExtraSingleData.
        return true;
    }

    public void cleanDataWithNotify() {
        // Empties mAdapters, rebuilds an empty delegate list and redraws, so only the footer
        // remains on screen.
        mAdapters.clear();
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }

    public void cleanData() {
        // Empties only the list. vlayout and the screen still hold the old adapters until
        // setQfAdapters, update or a later addData runs.
        mAdapters.clear();
    }

    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        // clear drops every sub-adapter already registered with vlayout, and then the given list
        // is copied into a List of Adapter, the element type addAdapters takes. Whatever list is
        // passed becomes what vlayout holds, even if it is not mAdapters.
        clear();
        List<Adapter> adapterList = new ArrayList<>();
        adapterList.addAll(adapters);
        addAdapters(adapterList);
    }

    public void removeQfAdapter(int position) {
        // An index outside mAdapters throws from ArrayList.remove. Otherwise the list is rebuilt
        // and fully redrawn.
        getAdapters().remove(position);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void removeQfAdapter(QfModuleAdapter qfModuleAdapter) {
        // Removes the first matching instance. If the adapter is absent nothing is removed, but
        // the rebuild and redraw still run.
        getAdapters().remove(qfModuleAdapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * 请求搜索推荐，替换已有的推荐并插入到指定adapter之后
     */
    public void insertSearchRecommend(final String searchContent, final int pos, final QfModuleAdapter divider) {
        // The request is asynchronous, and only success changes the list. The empty onBefore,
        // onAfter and onFail callbacks leave the feed as it was.
        PowerfulSearchUtils.INSTANCE.getSearchRecommend(searchContent, pos, new NormalResultCallback<List<String>>() {
            @Override
            public void onSuc(List<String> s) {
                final List<SearchRecommendAdapter> searchRecommendAdapters = BaseQfDelegateAdapter.this.findAdaptersByType(SearchRecommendAdapter.class);
                // When exactly one recommendation is already shown, the adapter just before it
                // takes back the divider type the recommendation was using, which undoes an
                // earlier insert.
                if (null != searchRecommendAdapters && searchRecommendAdapters.size() == 1) {
                    SearchRecommendAdapter srWillRemoved = searchRecommendAdapters.get(0);
                    int position = mAdapters.indexOf(srWillRemoved);
                    QfModuleAdapter willSetDividerAdapter = mAdapters.get(position - 1);
                    willSetDividerAdapter.setDividerType(srWillRemoved.getDividerType());
                }
                // Every existing recommendation adapter is removed before the new one goes in, so
                // at most one is left after this call.
                mAdapters.removeAll(searchRecommendAdapters);
                int position = mAdapters.indexOf(divider);
                // The new adapter goes right after divider and takes over divider's divider type,
                // and divider is set to 0. For [A, B with divider 2], inserting after B gives [A,
                // B with 0, SR with 2]. If divider is not in mAdapters, indexOf returns -1 and the
                // insert lands at index 0.
                mAdapters.add(position + 1, new SearchRecommendAdapter(mContext, s).setDividerType(divider.getDividerType()));
                divider.setDividerType(0);

                BaseQfDelegateAdapter.this.setQfAdapters(mAdapters);
                BaseQfDelegateAdapter.this.notifyDataSetChanged();

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public interface OnFooterClickListener {
        /**
         * type is the state code tied to the tapped footer view: 1106 for retry, 1109 for load
         * all, 1108 for the empty reply area and 1105 for the no-more text.
         */
        void onFooterClick(int type);
    }

    public interface OnLoadMoreListener {
        /**
         * itemPosition is the footer's adapter position, which is also the total count of rows
         * from the sub-adapters.
         */
        void onLoadMore(int itemPosition);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    public void setFooterState(int footState) {
        // Rebinds only the last row, which is always the footer, so the new state shows without
        // redrawing the feed.
        mFootState = footState;
        notifyItemChanged(getItemCount() - 1);
    }

    //根据 帖子列表请求后返回data设置状态
    public void setFootState(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
        // A null response counts as no more data. Otherwise a feed list with at least one item
        // gives 1104, can load more, and a null or empty feed gives 1105. Head items play no part.
        if (baseEntity == null) {
            setFooterState(1105);
        } else {
            ModuleDataEntity.DataEntity dataEntity = baseEntity.getData();
            List<ModuleItemEntity> feedItems = dataEntity.getFeed();
            if (feedItems != null && feedItems.size() != 0)//有条目还是继续显示can be click
            {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
        }
    }

    //根据 帖子列表请求后返回data设置状态
    public void setFootState(ModuleDataEntity moduleDataEntity) {
        // Same rule as the BaseEntity overload: null or an empty feed gives 1105, and any feed
        // item gives 1104.
        if (moduleDataEntity == null) {
            setFooterState(1105);
        } else {
            ModuleDataEntity.DataEntity dataEntity = moduleDataEntity.getData();
            List<ModuleItemEntity> feedItems = dataEntity.getFeed();
            if (feedItems != null && feedItems.size() != 0)//有条目还是继续显示canbe click
            {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
        }
    }

    public int getFooterState() {
        return mFootState;
    }


    public void setFootEmptyText(String footEmptyText) {
        this.mFootEmptyText = footEmptyText;
    }

    /**
     * 是否可以加载更多
     */
    public boolean canLoadMore() {
        // True only in state 1104. Loading, failed and no-more states all return false.
        return mFootState == 1104;
    }


    public void setOnFooterClickListener(OnFooterClickListener listener) {
        mOnFooterClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }


    public <E extends QfModuleAdapter> List<E> findAdaptersByType(Class<E> cls) {
        // Searches the displayed list, mAdapters.
        return findAdaptersByType(getAdapters(), cls);
    }

    public <E extends QfModuleAdapter> List<E> findAdaptersByType(List<QfModuleAdapter> adapters, Class<E> cls) {
        List<E> list = new ArrayList<>();
        for (QfModuleAdapter qfModuleAdapter : adapters) {
            // Matches the exact runtime class, so a subclass of cls is not found. The result is a
            // new list that is empty when nothing matches and is never null.
            if (qfModuleAdapter.getClass().equals(cls)) {
                list.add((E) qfModuleAdapter);
            }
        }
        return list;
    }

    public int findAdapterPositionByType(Class cls) {
        // Returns the index of the first exact-class match in mAdapters, and 0 when there is none.
        List<QfModuleAdapter> adapters = getAdapters();
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).getClass().equals(cls)) {
                return i;
            }
        }
        return 0;
    }

    protected int[] findAdaptersPositionByType(Class cls) {
        // Collects every exact-class match index in list order. The result is an empty array when
        // there is no match.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < getAdapters().size(); i++) {
            if (getAdapters().get(i).getClass().equals(cls)) {
                list.add(i);
            }
        }
        int[] array = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    public List<QfModuleAdapter> getAdapters() {
        return mAdapters;
    }

    public List<QfModuleAdapter> getAdapterList() {
        // Returns the same live list as getAdapters.
        return mAdapters;
    }

    public void refreshAdapters(List<QfModuleAdapter> adapters) {
        // Only rebuilds vlayout from the given list. There is no notify, and mAdapters is not
        // replaced.
        setQfAdapters(adapters);
    }

    protected void addModuleItem(ModuleItemEntity itemEntity) {
        // Both this method and addItemAdapter only append adapters. The caller must then call
        // update or setQfAdapters to show them.
        addItemAdapter(getAdapters(), itemEntity);
    }

    public void addItemAdapter(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        addSingleData(adapters, itemEntity);
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return mRecycledViewPool;
    }

    /**
     * json转成对应的实体类
     *
     * @param mutableJson
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T getInfoFlowEntity(Object mutableJson, Class cls) {
        try {
            // fastjson writes the JSONObject back to a string and parses that string into cls.
            // Data that is not a JSONObject fails the cast, which returns null and lets callers
            // skip the module. Only ClassCastException is caught, so any other exception from
            // parsing reaches the caller.
            return (T) JSON.parseObject(((JSONObject) mutableJson).toJSONString(), cls);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
