/*
 * Feeds a RecyclerView of topic cards in which position 0 is a single header row, the last
 * position is a footer row, and every position between shows feedItems at index position minus
 * one. The header row hosts a nested list built from topItems followed by headItems. setData
 * replaces and addData appends data converted from a ModuleDataEntity.DataEntity, while
 * setFooterState and updateLike rebind single rows. A tap on a card's like area goes to
 * LikeClickListener, whose animation ends in LikeAnimatorListener updating the card and then
 * calling back into toggleLike to send the request. When staggered is set, header and footer take
 * the full width of a staggered grid once attached.
 */
package com.pelmevex.app204634.fragment.adapter.column;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app204634.entity.home.TopicItemEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.FooterHolder;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.DensityUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.SideApi;

import retrofit2.Call;

import tracking.TrackerRegistry;

public class ColumnTopicAdapter extends RecyclerView.Adapter<BaseView> {
    public Context context;

    /**
     * These view types are returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the header is always position 0 and the footer always the last position.
     */
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_HEADER = 3;
    public FooterHolder.OnFooterClickListener footerListener;
    /**
     * Initial footer state handed to FooterHolder.changeFooter on bind; setFooterState replaces it and
     * rebinds only the footer row.
     */
    public int footerState = 1107;//底部状态
    /**
     * Read only in onViewAttachedToWindow; when false, header and footer keep the layout params
     * they were inflated with.
     */
    public boolean staggered = true;

    //帖子数据
    public List<TopicItemEntity> feedItems; //全部帖子
    //头部数据
    public List<ModuleItemEntity> topItems;
    /**
     * Each header bind passes topItems and then headItems to the nested adapter in that order.
     */
    public List<ModuleItemEntity> headItems;

    /**
     * The three lists start empty and are later cleared or appended to rather than replaced, and
     * item positions are derived from their sizes.
     */
    public ColumnTopicAdapter(Context context) {
        super();
        this.context = context;
        this.topItems = new ArrayList<>();
        this.headItems = new ArrayList<>();
        this.feedItems = new ArrayList<>();
    }

    /**
     * LikeClickListener and LikeAnimatorListener reach the adapter's context through this static
     * accessor.
     */
    public static Context getContext(ColumnTopicAdapter adapter) {
        return adapter.context;
    }

    public static FooterHolder.OnFooterClickListener getFooterListener(ColumnTopicAdapter adapter) {
        return adapter.footerListener;
    }

    /**
     * Each feed item's data is converted with BaseQfDelegateAdapter.getInfoFlowEntity, and
     * whatever comes back, null included, takes one position; the content bind only skips filling
     * a card whose entry is null.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        topItems.addAll(dataEntity.getTop());
        headItems.addAll(dataEntity.getHead());
        for (ModuleItemEntity itemEntity : dataEntity.getFeed()) {
            TopicItemEntity feedEntity = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), TopicItemEntity.class);
            feedItems.add(feedEntity);
        }
        // feedItems.size() is read after the append, so the old size and the header offset are
        // applied: for 10 existing and 5 new items the new cards sit at positions 11..15.
        notifyItemRangeInserted(feedItems.size() - dataEntity.getFeed().size() + 1, dataEntity.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // Header and footer rows always exist, so an empty feed still yields 2: position 0 is the
        // header and position 1 the footer.
        if (feedItems != null) {
            return 2 + feedItems.size();
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check uses the live count, so it moves as feedItems grows: with 3 topics the
        // count is 5, positions 1..3 are content and position 4 is the footer.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    public void setFooterListener(FooterHolder.OnFooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * 计算图片高度
     *
     * @param width  图片真实宽度
     * @param height 图片真实高度
     */
    public final int calcImageHeight(int width, int height) {
        // Cells are half the screen width after 35dp of margins, and the height keeps the image's
        // aspect ratio but never drops below 0.7 of the cell width. For example, on a 1080px
        // screen where dp2px(35) returns 105, cells are (1080 - 105) / 2 = 487.5 px with a 341.25
        // px floor. An 800x600 image then gives 365, and a 1000x500 image is raised to 341. A zero
        // width makes the ratio infinite, which casts to Integer.MAX_VALUE, while zero width and
        // height give NaN, which fails the floor comparison and casts to 0.
        float cellWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 35)) / 2f;
        float minCellHeight = cellWidth * 0.7f;
        float imageRatio = (float) height / width;
        float mImageCellHeight = cellWidth * imageRatio;
        if (mImageCellHeight < minCellHeight) {
            mImageCellHeight = minCellHeight;
        }
        return (int) mImageCellHeight;
    }

    /**
     * The cast assumes StaggeredGridLayoutManager.LayoutParams, and onViewAttachedToWindow calls
     * this only after isStaggeredHolder confirms that type; content rows keep a single column.
     */
    public void applyFullSpan(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER || viewType == TYPE_HEADER) {
            //application fullSpan
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
                    viewHolder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    public final boolean isStaggeredHolder(RecyclerView.ViewHolder viewHolder) {
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView baseView, int i) {
        int itemViewType = getItemViewType(i);
        switch (itemViewType) {
            case TYPE_HEADER:
                // The nested adapter is reset with topItems and then has headItems appended on
                // every header bind, so top entries always come first.
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseView;
                headerViewHolder.getHeadAdapter().setData(topItems);
                headerViewHolder.getHeadAdapter().addData(headItems);
                break;
            case TYPE_CONTENT:
                // Content positions are offset by the header, so position i shows feedItems[i -
                // 1].
                TopicItemEntity entity = feedItems.get(i - 1);
                TopicViewHolder topicViewHolder = (TopicViewHolder) baseView;
                if (entity != null) {

                    topicViewHolder.likeCountText.setText("" + entity.getLike_num());
                    // Only a flag of 0 shows the plain white icon; any other value shows the
                    // pressed icon tinted with the theme's main color, the same drawable
                    // LikeAnimatorListener sets after a tap.
                    if (entity.getIs_liked() == 0) {
                        topicViewHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
                    } else {
                        Drawable likeDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed);
                        Drawable tintDrawable = DrawableTintUtil.tint(likeDrawable, ConfigHelper.getColorMainInt(context));
                        topicViewHolder.likeIcon.setImageDrawable(tintDrawable);
                    }
                    topicViewHolder.likeLayout.setVisibility(View.VISIBLE);
                    // A new listener is created on each bind and captures this holder and entity,
                    // so a tap acts on the entity the recycled view currently shows.
                    topicViewHolder.likeLayout.setOnClickListener(new LikeClickListener(this, topicViewHolder, entity));

                    List<TopicItemEntity.AttachesEntity> attachesEntityList = entity.getAttaches();
                    // Without attachments, the picture and video label are hidden, and the click
                    // target below is still rebound.
                    if (attachesEntityList != null && attachesEntityList.size() > 0) { //有图片
                        topicViewHolder.contentImage.setVisibility(View.VISIBLE);
                        // Only the first attachment drives the card: type 2 shows the video
                        // duration label, and other types hide it with INVISIBLE so it keeps its
                        // space.
                        TopicItemEntity.AttachesEntity imageInfoEntity = attachesEntityList.get(0);
                        if (imageInfoEntity != null) {
                            if (imageInfoEntity.getType() == 2) {
                                topicViewHolder.videoTimeText.setVisibility(View.VISIBLE);
                                topicViewHolder.videoTimeText.setText(entity.getVideo_time());
                            } else {
                                topicViewHolder.videoTimeText.setVisibility(View.INVISIBLE);
                            }
                            // The height comes from calcImageHeight using the attachment's
                            // reported width and height and is set before the load starts, so the
                            // cell is sized before any image arrives.
                            ViewGroup.LayoutParams layoutParams = topicViewHolder.contentImage.getLayoutParams();
                            layoutParams.height = calcImageHeight(imageInfoEntity.getWidth(), imageInfoEntity.getHeight());
                            topicViewHolder.contentImage.setLayoutParams(layoutParams);
                            QfImage.INSTANCE.loadImage(topicViewHolder.contentImage, "" + imageInfoEntity.getUrl(), ImageOptions.Companion.placeholder(R.color.grey_image_default_bg).error(R.color.grey_image_default_bg).radius(4).centerCrop().build());
                        }
                    } else {
                        topicViewHolder.contentImage.setVisibility(View.GONE);
                        topicViewHolder.videoTimeText.setVisibility(View.INVISIBLE);
                    }
                    topicViewHolder.contentImage.setOnClickListener(v -> JumpUtils.routeUrlWithLogin(context, entity.getDirect(), false));

                    TopicItemEntity.AuthorEntity authorEntity = entity.getAuthor();
                    // When the author is null, the avatar, name, avatar click target and friend
                    // icon keep whatever a previous bind of this recycled holder set; friendIcon
                    // does the same when tags are null.
                    if (authorEntity != null) {
                        AvatarLoader.INSTANCE.loadAvatar(topicViewHolder.avatarImage, Uri.parse("" + authorEntity.getAvatar()));
                        topicViewHolder.avatarImage.setOnClickListener(v -> JumpUtils.routeUrlWithLogin(context, authorEntity.getDirect(), false));
                        topicViewHolder.nameText.setText("" + authorEntity.getUsername());
                        TopicItemEntity.AuthorEntity.TagsEntity tagsEntity = authorEntity.getTags();
                        if (tagsEntity != null) {
                            if (tagsEntity.getIs_join_meet() == 1) {
                                topicViewHolder.friendIcon.setVisibility(View.VISIBLE);
                            } else {
                                topicViewHolder.friendIcon.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    TextView contentView = topicViewHolder.contentText;
                    contentView.setText(NumberUtils.parseContent(context, contentView, entity.getContent(), entity.getContent(), false, null, 0, 0, false));
                }

                break;
            case TYPE_FOOTER:
                FooterHolder footerHolder = (FooterHolder) baseView;
                // footerState is whatever setFooterState last stored; whenever a listener is set,
                // a click calls OnTryAgain regardless of that state.
                footerHolder.changeFooter(footerState);
                footerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (footerListener != null) {
                            footerListener.OnTryAgain();
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;
        BaseView baseView = null;
        // Each of the three values getItemViewType can return maps to one layout and holder class,
        // which onBindViewHolder casts back to using the same view type.
        switch (i) {
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, viewGroup, false); //头部
                baseView = new HeaderViewHolder(view);
                break;
            case TYPE_CONTENT:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_fragment_topic_content, viewGroup, false); //帖子内容
                baseView = new TopicViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false);
                baseView = new FooterHolder(view);
                break;
        }
        return baseView;
    }

    @Override
    public void onViewAttachedToWindow(BaseView holder) {
        super.onViewAttachedToWindow(holder);
        //handle staggered full span
        if (staggered && isStaggeredHolder(holder)) {
            int position = holder.getLayoutPosition();
            applyFullSpan(holder, position);
        }
    }

    /**
     * Caches the views of one topic card: onBindViewHolder fills them, and LikeClickListener and
     * LikeAnimatorListener update likeIcon, likeCountText and likeLayout directly.
     */
    public class TopicViewHolder extends BaseView {
        public ImageView contentImage;
        public ImageView avatarImage;
        public TextView nameText;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public ImageView friendIcon;
        public TextView videoTimeText;
        public TextView likeCountText;
        public TextView contentText;
        public View rootView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            contentImage = getView(R.id.riv_content);
            avatarImage = getView(R.id.sdv_head);
            nameText = getView(R.id.tv_name);
            likeLayout = getView(R.id.ll_zan);
            likeIcon = getView(R.id.imv_zan);
            friendIcon = getView(R.id.iv_friend);
            videoTimeText = getView(R.id.tv_video);
            likeCountText = getView(R.id.tv_zan_num);
            contentText = getView(R.id.tv_content);
        }
    }

    public class HeaderViewHolder extends BaseView {
        public RecyclerView recyclerView;
        public VirtualLayoutManager layoutManager;
        public ForumPlateHeadDelegateAdapter headAdapter;

        public HeaderViewHolder(View view) {
            super(view);
            recyclerView = getView(R.id.recyclerView);
            // Each header holder owns a nested RecyclerView driven by a VirtualLayoutManager, and
            // the delegate adapter is given that RecyclerView's recycled view pool and layout
            // manager.
            layoutManager = new VirtualLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            headAdapter = new ForumPlateHeadDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
            recyclerView.setAdapter(headAdapter);
            // Change animations run with zero duration because the header is refilled with data on
            // every bind.
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().setChangeDuration(0);
            }
        }

        public ForumPlateHeadDelegateAdapter getHeadAdapter() {
            return headAdapter;
        }
    }

//    点赞
    public final void toggleLike(int id, LinearLayout likeLayout, TextView likeCountText, String likeNum, TopicItemEntity infoEntity) {
        // Called from LikeAnimatorListener after the card already shows the new state, with
        // likeNum being the count text from before the tap. The layout stays disabled until
        // onAfter re-enables it and restores the clickability that LikeClickListener removed.
        likeLayout.setEnabled(false);

        // The id is sent as a string, and the fixed arguments 0 and 2 are passed unchanged to
        // SideApi.likeSide.
        RetrofitUtils.getInstance().create(SideApi.class).likeSide(id + "", 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> apiCall, Throwable error, int code) {
                // A failed request is undone the same way as a refused one.
                onOtherRet(null, code);
            }

            @Override
            public void onSuc(BaseEntity<Void> ret) {
                // By now is_liked already holds the post-tap state, so a 0 here records code 1 and
                // a 1 records code 2 with the tracker, along with the user id, topic id and
                // content.
                if (infoEntity.getIs_liked() == 0) {
                    TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(id), infoEntity.getContent(), 1, "6");
                } else {
                    TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(id), infoEntity.getContent(), 2, "6");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int code) {
                // A refused or failed request writes back the pre-tap count and flips is_liked
                // back; the icon is left as it is until the row is next bound.
                likeCountText.setText(likeNum);
                if (infoEntity.getIs_liked() == 1) {
                    infoEntity.setIs_liked(0);
                } else {
                    infoEntity.setIs_liked(1);
                }
            }

            @Override
            public void onAfter() {
                likeLayout.setEnabled(true);
                likeLayout.setClickable(true);
            }
        });
    }

    /**
     * Static bridge that lets LikeAnimatorListener start the request through the adapter.
     */
    public static void updateLikeState(ColumnTopicAdapter adapter, int id, LinearLayout likeLayout, TextView likeCountText, String likeNum, TopicItemEntity infoEntity) {
        adapter.toggleLike(id, likeLayout, likeCountText, likeNum, infoEntity);
    }

    /**
     * Replaces all three lists with the entity's data, converting feed items the same way as
     * addData, and redraws every row, including header and footer.
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        topItems.clear();
        headItems.clear();
        feedItems.clear();
        topItems.addAll(dataEntity.getTop());
        headItems.addAll(dataEntity.getHead());
        for (ModuleItemEntity itemEntity : dataEntity.getFeed()) {
            TopicItemEntity feedEntity = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), TopicItemEntity.class);
            feedItems.add(feedEntity);
        }
        notifyDataSetChanged();
    }

    public void setStaggered(boolean staggered) {
        this.staggered = staggered;
    }

    /**
     * A like changed elsewhere (the post page): the card with that id takes the new state and its
     * count moves by one, the same way a tap on the card does.
     */
    public void updateLike(int sideId, boolean isLike) {
        for (int i = 0; i < feedItems.size(); i++) {
            TopicItemEntity entity = feedItems.get(i);
            // Skips null entries, other ids, and cards already in the requested state, so a
            // repeated call changes nothing. The loop does not stop at the first match, so every
            // card with that id is updated.
            if (entity == null || entity.getId() != sideId || (entity.getIs_liked() == 1) == isLike) {
                continue;
            }
            entity.setIs_liked(isLike ? 1 : 0);
            try {
                // Counts containing w are left as text; a non-numeric count prints the error, but
                // the flag still changes.
                if (!entity.getLike_num().contains("w")) {
                    int num = Integer.parseInt(entity.getLike_num());
                    entity.setLike_num((isLike ? num + 1 : num - 1) + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The +1 accounts for the header row.
            notifyItemChanged(i + 1);
        }
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The payload is the footer type constant, but since only the two-argument
        // onBindViewHolder is overridden, the footer gets a full bind from footerState.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }
}
