/*
 * Feeds a topic list in which each HomePaiListEntity becomes a text post when it has content and a
 * picture card otherwise, and one extra position after them is the load-more footer. Picture cards
 * size and load their cover through Fresco, open the author's profile or the post detail on taps,
 * and hand like taps to HomeTopicLikeClickListener. When its animation ends,
 * LikeAnimationEndListener updates the count and icon at once and then calls requestLike, whose
 * callback reverts the count and flag on a non-zero ret. The owner adds pages through appendList
 * and moves the footer between states with setFooterState.
 */
package com.pelmevex.app204634.fragment.adapter;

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
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.home.HomePaiListEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.image.TintUtil;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.util.TagTextUtils;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

/**
 * 首页话题的adapter
 */
public class HomeTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * 底部分为三个状态变化
     */
    private static final int FOOTER_LOADING = 1;//加载「更多中」
    private static final int FOOTER_NOMORE = 2;//没有更多
    private static final int FOOTER_AGAIN = 3;//重新加载

    public List<HomePaiListEntity> entities;

    /**
     * Value 1 is the loading state, so a fresh adapter shows the spinner in its footer.
     */
    public int footerState = 1;//默认第一个状态

    public Handler handler;

    /**
     * Created on the first like request and reused for every later one.
     */
    public DataLoader<SimpleReplyEntity> dataLoader;

    /**
     * Placeholder colours for covers. Bind picks one at random each time a card is bound, so a
     * row's placeholder colour can change when it is rebound.
     */
    public static final int[] colorRes = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8};

    public HomeTopicAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        entities = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 0 are the ones getItemViewType gives for text and picture posts; every other
        // type, which in practice is 1, gets the footer.
        if (viewType == 2) {
            return new ContentViewHolder(inflater.inflate(R.layout.item_home_fragment_topic_content, parent, false));
        } else if (viewType == 0) {
            return new CardViewHolder(inflater.inflate(R.layout.item_home_fragment_topic, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the extra slot added by getItemCount and never indexes entities;
        // with 10 entities, position 10 is the footer.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        // Non-empty content selects the text layout; null or empty content selects the picture
        // card.
        if (!TextUtils.isEmpty(entities.get(position).getContent())) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            final HomePaiListEntity entity = entities.get(position);
            contentViewHolder.contentText.setText(TagTextUtils.formatText(context, contentViewHolder.contentText, entities.get(position).getContent(), entities.get(position).getContent(), false, null, 0, 0, false));
            contentViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPaiDetail(entity, position);
                }
            });
        }
        // ContentViewHolder extends CardViewHolder, so a text post also passes this check and
        // receives the cover, author, like and video bindings. The else-if below therefore only
        // ever reaches footers.
        if (holder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            final HomePaiListEntity entity = entities.get(position);
            HomePaiListEntity.CoverEntity cover = entities.get(position).getCover();
            if (cover != null) {
                GenericDraweeHierarchy hierarchy = cardViewHolder.cover.getHierarchy();
                // nextInt(7) yields 0 to 6, so only the first seven of the eight colours serve as
                // placeholders.
                int color = new Random().nextInt(7);
                hierarchy.setPlaceholderImage(colorRes[color]);
                // The multiplication by 1.0f makes the division keep its fraction. A zero height
                // with a non-zero width gives infinity, which the cap below reduces to maxRatio.
                float aspectRatio = cover.getWidth() * 1.0f / cover.getHeight();
                // Card width is half of what remains after 35dp is subtracted from the screen
                // width.
                float width = (ActivityRouter.getScreenWidth(context) - ActivityRouter.dp2px(context, 35.0f)) / 2 * 1.0f;
                float maxRatio = width / ActivityRouter.dp2px(context, 116.0f);
                // Capping width over height keeps the cover at least 116dp tall, and the 0.33
                // floor keeps it at most about three times its width. On a 1080px screen at
                // density 3, width is about 487 and maxRatio about 1.40, so a 1920x1080 cover
                // (1.78) is drawn at 1.40 and a 300x1200 cover (0.25) at 0.33.
                if (aspectRatio > maxRatio) {
                    aspectRatio = maxRatio;
                }
                if (aspectRatio < 0.33f) {
                    aspectRatio = 0.33f;
                }
                //设置图片宽高比
                cardViewHolder.cover.setAspectRatio(aspectRatio);
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(entity.getCover().getUrl() + ""));
                // Decoding at the card's pixel size keeps the bitmap no larger than shown; width
                // 487 at ratio 1.40 requests 487x347. Forcing a static image decodes only the
                // first frame of an animated cover.
                imageRequestBuilder.setResizeOptions(
                        new ResizeOptions((int) width, (int) (width / aspectRatio))).setImageDecodeOptions(
                        new ImageDecodeOptionsBuilder().setForceStaticImage(true).build());
                ImageRequest imageRequest = imageRequestBuilder.build();
                // Each bind builds a fresh controller, so a recycled holder's previous cover
                // request is replaced.
                PipelineDraweeControllerBuilder draweeBuilder = (PipelineDraweeControllerBuilder) Fresco.getDraweeControllerBuilderSupplier().get();
                draweeBuilder.setImageRequest(imageRequest);
                DraweeController controller = draweeBuilder.build();
                cardViewHolder.cover.setController(controller);
            }
            // String concatenation turns a null avatar into the text "null" rather than passing
            // null to Uri.parse.
            QfImage.loadImage(cardViewHolder.avatar, Uri.parse(entity.getAvatar() + ""));
            cardViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", entity.getUser_id()+"");
                    context.startActivity(intent);
                }
            });
            cardViewHolder.nickname.setText(entity.getNickname() + "");
            // The count is shown as stored text; LikeAnimationEndListener only adjusts counts that
            // do not contain "w".
            cardViewHolder.likeCount.setText(entity.getLike_num());

            // A value of 0 shows the white icon; any other value shows the pressed icon tinted
            // with the skin's main colour.
            if (entity.getIs_liked()==0){
                cardViewHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            }else {
                cardViewHolder.likeIcon.setImageDrawable(TintUtil.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed),ConfigHelper.getColorMainInt(context)));
            }

            if (entity.getIs_join_meet() == 1) {
                cardViewHolder.friendIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                cardViewHolder.friendIcon.setVisibility(View.INVISIBLE);
            }
            if (entity.getSide_type() == 2) {
                cardViewHolder.videoText.setVisibility(View.VISIBLE);
                // Video items show the cover's attach time, or nothing when there is no cover.
                if (cover != null) {
                    cardViewHolder.videoText.setText(cover.getAttach_time());
                } else {
                    cardViewHolder.videoText.setText("");
                }
            } else {
                cardViewHolder.videoText.setVisibility(View.INVISIBLE);
            }
            cardViewHolder.likeLayout.setVisibility(View.VISIBLE);
            //点击事件
            cardViewHolder.likeLayout.setOnClickListener(new HomeTopicLikeClickListener(this, cardViewHolder, entity, position));
            cardViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPaiDetail(entity, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerView = (FooterViewHolder) holder;
            switch (footerState) {
                case FOOTER_LOADING:
                    footerView.progressBar.setVisibility(View.VISIBLE);
                    footerView.againText.setVisibility(View.GONE);
                    footerView.noMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_NOMORE:
                    footerView.progressBar.setVisibility(View.GONE);
                    footerView.againText.setVisibility(View.GONE);
                    footerView.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case FOOTER_AGAIN:
                    footerView.progressBar.setVisibility(View.GONE);
                    footerView.againText.setVisibility(View.VISIBLE);
                    footerView.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // Tapping retry sends message 1 to the handler given at construction.
            footerView.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders carry StaggeredGridLayoutManager layout params only under that layout manager;
        // under any other one nothing changes.
        if (isStaggeredItem(holder)) {
            // Full span is set when the view attaches because its layout params exist by then; it
            // stretches the footer across every column.
            applyFullSpan(holder, holder.getLayoutPosition());
        }
    }

    public final boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    public void applyFullSpan(RecyclerView.ViewHolder holder, int position) {
        // Only the footer type is widened; cards and text posts keep a single column.
        if (getItemViewType(position) == 1) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer and is present even when entities is empty, so an empty
        // list still shows the footer at position 0.
        return entities.size() + 1;
    }

    /**
     * 普通View
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView cover;
        public SimpleDraweeView avatar;
        public TextView nickname;
        public LinearLayout likeLayout;
        public ImageView likeIcon, friendIcon;
        public TextView likeCount;
        public TextView videoText;

        public CardViewHolder(View view) {
            super(view);
            cover = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
            nickname = (TextView) view.findViewById(R.id.tv_name);
            likeLayout = (LinearLayout) view.findViewById(R.id.ll_zan);
            likeIcon = (ImageView) view.findViewById(R.id.imv_zan);
            friendIcon = (ImageView) view.findViewById(R.id.iv_friend);
            videoText = (TextView) view.findViewById(R.id.tv_video);
            likeCount = (TextView) view.findViewById(R.id.tv_zan_num);
        }
    }

    /**
     * Inherits every card field and lookup; contentView is the row's root view and serves as the
     * tap target.
     */
    public static class ContentViewHolder extends CardViewHolder {
        public TextView contentText;
        public View contentView;

        public ContentViewHolder(View view) {
            super(view);
            contentView=view;
            contentText = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    /**
     * 底部加载更多视图
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText;
        public TextView againText;
        public ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) view.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            LinearLayout footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Only the footer position is rebound, so a state change does not redraw the cards.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * The id is passed as a string and the list position as an int.
     */
    public final void openPaiDetail(HomePaiListEntity entity, int position) {
        Intent intent = new Intent(context, PaiDetailActivity.class);
        intent.putExtra("id", entity.getId()+"");
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * zan点击请求网络数据
     */
    public final void requestLike(final int id, final LinearLayout likeLayout, final TextView likeCount, final String previousCount, final int position) {
        //发送点赞的请求
        if (dataLoader == null) {
            dataLoader = new DataLoader<>();
        }
        // The server reply decides whether the change already applied by LikeAnimationEndListener
        // stands.
        dataLoader.requestLike(id + "", 2, new ResultCallback<SimpleReplyEntity>() {

            @Override
            public void onAfter() {
                super.onAfter();
                // Re-enables the like button once the request finishes, undoing the disable in
                // onBefore so another like can be sent.
                likeLayout.setEnabled(true);
                likeLayout.setClickable(true);
            }

            @Override
            public void onSuccess(SimpleReplyEntity replyEntity) {
                super.onSuccess(replyEntity);
                // A non-zero ret is treated as failure. The count text returns to previousCount,
                // and the liked flag, which was flipped before the request, is flipped back.
                if (replyEntity.getRet() != 0) {
                    //还原数据
                    likeCount.setText(previousCount);
                    // The entity is found through the position captured at bind time.
                    if (entities.get(position).getIs_liked()==1){
                        entities.get(position).setIs_liked(0);
                    }else {
                        entities.get(position).setIs_liked(1);
                    }
                }
            }
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // A disabled view does not perform clicks, so a second tap is ignored until
                // onAfter runs.
                likeLayout.setEnabled(false);
            }
        });
    }

    public void appendList(List<HomePaiListEntity> pagerList) {
        entities.addAll(pagerList);
        // Redraws the whole list, footer included.
        notifyDataSetChanged();
    }

    public void clearList() {
        // Sends no change notification, so the view sees the emptied list only at the next notify
        // call, such as the one in appendList.
        entities.clear();
    }
}
