/*
 * Feeds a RecyclerView of cover cards followed by one footer row that shows loading, no more data
 * or a retry prompt. Entries without text use the plain card layout, and entries with text use a
 * card that adds a tappable text block; both bind cover, avatar, name, like count and badges.
 * Likes go through LikeClickListener and LikeAnimatorListener, which update the shared dataList
 * entry and then call requestLike. Outside code changes a like through updateLike by entry id or
 * setLikeState by position. Paging uses addData and setFooterState, and the footer's retry posts
 * message 1 to the given handler.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app204634.entity.pai.Pai_WeekorMonthHotEntity.DataEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.api.DataLoader;
import com.cyrofen.base.util.TagTextUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.miterix.imageloader.ImageLoader;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import okhttp3.Request;

import java.util.List;
import java.util.Random;
import com.pelmevex.app204634.util.JumpUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.cyrofen.base.util.AvatarLoader;

public class Pai_WeekorMonthHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Colors picked at random as the cover placeholder while the image loads.
     */
    public static final int[] PLACEHOLDER_COLORS = new int[]{
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8
    };

    public LayoutInflater inflater;
    public Context context;
    /**
     * Backing list shared with the like listeners, which change its entries in place; the caller's
     * list object is held, so its later changes show after a notify call.
     */
    public List<Pai_WeekorMonthHotEntity.DataEntity> dataList;
    public Handler handler;
    public DataLoader<SimpleReplyEntity> likeService;

    /**
     * Footer state: 1 loading, 2 no more data, 3 load failed; the default shows the spinner.
     */
    public int footerState = 1;

    public Pai_WeekorMonthHotAdapter(Context context, List<Pai_WeekorMonthHotEntity.DataEntity> dataList, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        likeService = new DataLoader<>();
    }

    /**
     * The footer is always the last item, so only that row is rebound.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // one extra item for the footer
        return dataList.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {//0 topic, 1 footer, 2 topic with content
        if (position + 1 == getItemCount()) {//last item is the footer
            return 1;
        } else if (TextUtils.isEmpty(dataList.get(position).getContent())) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            final DataEntity contentEntity = dataList.get(position);
            contentHolder.contentView.setText(TagTextUtils.toSpannable(context, contentHolder.contentView, "" + dataList.get(position).getContent(), false, true));
            contentHolder.contentRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(context, contentEntity.getDirect(), false);
                }
            });
        }
        // ContentViewHolder is a TopicViewHolder too, so it is bound here as well
        if (holder instanceof TopicViewHolder) {
            final TopicViewHolder topicHolder = (TopicViewHolder) holder;

            final TopicViewHolder finalTopicHolder = topicHolder;
            final DataEntity entity = dataList.get(position);
            DataEntity.CoverEntity coverEntity = dataList.get(position).getCover();

            GenericDraweeHierarchy hierarchy = topicHolder.coverView.getHierarchy();
            hierarchy.setPlaceholderImage(PLACEHOLDER_COLORS[new Random().nextInt(7)]);

            // The aspect ratio is width over height, capped at half the screen width less 35dp
            // divided by 116dp, and floored at 0.33. On a 1080px-wide screen at 3x density the cap
            // is about (1080 - 105) / 2 / 348 ≈ 1.4, so a 1000x500 cover (2.0) shows at 1.4 and a
            // 300x1200 cover (0.25) shows at 0.33. A height of 0 gives infinity, which the cap
            // reduces.
            float picW = coverEntity.getWidth();
            float picH = coverEntity.getHeight();
            float rate = picW * 1.0f / picH;
            float maxRate = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 35.0f)) / 2 * 1.0f / DensityUtil.dp2px(context, 116.0f);
            if (rate > maxRate) {
                rate = maxRate;
            }
            if (rate < 0.33f) {
                rate = 0.33f;
            }

            topicHolder.coverView.setAspectRatio(rate);
            // Asks for the cover resized to 300x300 while the view keeps the ratio set above.
            ImageLoader.loadResize(topicHolder.coverView, "" + entity.getCover().getUrl(), 300, 300);

            AvatarLoader.INSTANCE.load(topicHolder.avatarView, Uri.parse("" + entity.getAvatar()));
            topicHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + entity.getUser_id());
                    context.startActivity(intent);
                }
            });
            topicHolder.nameView.setText("" + entity.getNickname());

            topicHolder.likeNumView.setText("" + entity.getLike_num());

            // A value of 0 shows the white heart, and any other value shows the pressed heart
            // tinted with the main theme color. These are the same two icons that
            // LikeAnimatorListener switches between.
            if (entity.getIs_liked() == 0) {
                topicHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            } else {
                //点过赞
                topicHolder.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(context)));
            }

            if (entity.getIs_join_meet() == 1) {
                topicHolder.friendIcon.setVisibility(View.VISIBLE);
            } else {
                topicHolder.friendIcon.setVisibility(View.INVISIBLE);
            }

            // Side type 2 shows the attach time over the cover. INVISIBLE rather than GONE keeps
            // the card layout the same for other types.
            if (entity.getSide_type() == 2) {
                topicHolder.videoTimeView.setVisibility(View.VISIBLE);
                topicHolder.videoTimeView.setText(entity.getCover().getAttach_time());
            } else {
                topicHolder.videoTimeView.setVisibility(View.INVISIBLE);
            }

            finalTopicHolder.likeLayout.setVisibility(View.VISIBLE);
            // A new listener on each bind holds this position and entry, so a tap toggles the
            // entry shown at that moment.
            finalTopicHolder.likeLayout.setOnClickListener(new LikeClickListener(this, topicHolder, entity, position));

            finalTopicHolder.coverView.setClickable(true);
            finalTopicHolder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(context, entity.getDirect(), false);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Values other than 1, 2 and 3 leave the three views as they were.
            switch (footerState) {
                case 1://loading
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.retryView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    break;
                case 2://no more data
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.retryView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.VISIBLE);
                    break;
                case 3://load failed, show retry
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.retryView.setVisibility(View.VISIBLE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    break;
            }

            footerHolder.retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message 1 on the handler from the constructor asks the owner to load again;
                    // the adapter does not change footerState itself.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than 0 and 2, which in practice is the footer's 1, inflates the footer.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_home_fragment_topic, parent, false);
            return new TopicViewHolder(view);
        } else if (viewType == 2) {
            return new ContentViewHolder(inflater.inflate(R.layout.item_home_fragment_topic_content, parent, false));
        } else {
            view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a staggered grid only the footer spans all columns; other layout managers are left
        // alone.
        int position = holder.getLayoutPosition();
        if (isStaggeredGridLayout(holder)) {
            setFullSpan(holder, position);
        }
    }

    public final boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    public void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }

    /**
     * Linear scan that returns the first index with a matching id, or -1 when none matches or the
     * list is empty.
     */
    public final int findPositionById(int id) {
        for (int i = 0; i < this.dataList.size(); i++) {
            if (id == dataList.get(i).getId()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The footer stays, since getItemCount is always the list size plus one.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * The entries go in at positionStart - 1 (callers pass getItemCount(), so that is just before
     * the footer) and all of them are notified there. Callers must pass a positionStart of 1 or
     * more, or addAll throws.
     */
    public void addData(List<DataEntity> entityList, int positionStart) {
        dataList.addAll(positionStart - 1, entityList);
        notifyItemRangeInserted(positionStart - 1, entityList.size());
    }

    /**
     * Holds the views of a plain card; ContentViewHolder runs the same id lookups on the text
     * layout.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView coverView;
        public SimpleDraweeView avatarView;
        public TextView nameView;
        public ImageView likeIcon;
        public TextView videoTimeView;
        public TextView likeNumView;
        public LinearLayout likeLayout;
        public ImageView friendIcon;  // 参加约会

        public TopicViewHolder(final View view) {
            super(view);

            coverView = view.findViewById(R.id.simpleDraweeView);
            avatarView = view.findViewById(R.id.sdv_head);
            nameView = view.findViewById(R.id.tv_name);
            likeLayout = view.findViewById(R.id.ll_zan);
            likeIcon = view.findViewById(R.id.imv_zan);
            friendIcon = view.findViewById(R.id.iv_friend);
            videoTimeView = view.findViewById(R.id.tv_video);
            likeNumView = view.findViewById(R.id.tv_zan_num);
        }
    }

    /**
     * 带内容的Item
     */
    public static class ContentViewHolder extends TopicViewHolder {
        /**
         * The whole card root, so a tap on the card outside children with their own listeners
         * follows the entry's direct link.
         */
        public View contentRoot;
        public TextView contentView;

        public ContentViewHolder(View view) {
            super(view);
            contentRoot = view;
            contentView = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * For footer states 1 to 3, exactly one of noMoreView, retryView and progressBar is shown.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView noMoreView;
        public TextView retryView;
        public ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            progressBar = itemView.findViewById(R.id.pro_footer);

            LinearLayout ll_footer = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Sends the like toggle for this id with type 2. llZan is disabled from the start of the
     * request until onAfter, which also restores the clickability that LikeClickListener turned
     * off. When the reply's ret is not 0, text (the count captured before the optimistic change)
     * goes back on the label, and the entry's is_liked is flipped back.
     */
    public final void requestLike(final int id, final LinearLayout llZan, final TextView textView, final String text, final int position) {
        likeService.requestLike("" + id, 2, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                llZan.setEnabled(false);
            }

            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                super.onSuccess(entity);
                // request failed: restore the previous count and like state
                if (entity.getRet() != 0) {
                    textView.setText(text);

                    if (dataList.get(position).getIs_liked() == 1) {
                        dataList.get(position).setIs_liked(0);
                    } else {
                        dataList.get(position).setIs_liked(1);
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                llZan.setEnabled(true);
                llZan.setClickable(true);
            }
        });
    }

    /**
     * Here id is a list position, not an entry id: it indexes dataList directly and names the row
     * notified. Liked 1 adds one to a numeric count and 0 takes one off. Counts with "w" are kept,
     * and a non-numeric count is only logged.
     */
    public void setLikeState(int id, int liked) {
        DataEntity dataEntity = dataList.get(id);
        dataEntity.setIs_liked(liked);

        try {
            if (!dataEntity.getLike_num().contains("w")) {
                int like_num = Integer.parseInt(dataEntity.getLike_num());
                if (liked == 1) {
                    like_num++;
                } else if (liked == 0) {
                    like_num--;
                }
                dataEntity.setLike_num("" + like_num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyItemChanged(id);
    }

    /**
     * Looks the entry up by its id, so an unknown id does nothing. Once the entry is found its
     * like state is always set, but the count changes only when it has no "w"; for example "7"
     * with isLike true becomes "8".
     */
    public void updateLike(int id, boolean isLike) {
        int position = findPositionById(id);
        if (position >= 0) {
            String likeNumText = dataList.get(position).getLike_num();
            // counts containing "w" are abbreviated and not parsed
            boolean countable = !likeNumText.contains("w");
            int like_num = countable ? Integer.parseInt(likeNumText) : 0;
            if (isLike) {
                dataList.get(position).setIs_liked(1);
                like_num++;
            } else {
                dataList.get(position).setIs_liked(0);
                like_num--;
            }
            if (countable) {
                dataList.get(position).setLike_num("" + like_num);
            }
            notifyItemChanged(position);
        }
    }

}
