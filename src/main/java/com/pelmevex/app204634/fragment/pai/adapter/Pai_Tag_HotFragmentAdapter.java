/*
 * Backs a staggered grid of posts followed by one footer row. Each post row shows a cover sized
 * from its reported dimensions, the author's avatar and name, the like count and icon, and
 * optional friend and video badges. Rows with text also show that text. Like taps go through
 * LikeClickListener and LikeAnimatorListener, which update the shared entity and holder and then
 * call doRequestLike. That callback re-enables the button and reverts the like state when the
 * reply's ret is nonzero. The footer follows footerState and signals the host's handler with
 * message 1 to retry loading.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.pai.Pai_Tag_HotFragmentEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.image.TintUtil;
import com.quadalio.qfimage.QfImage;
import com.pelmevex.app204634.util.JumpUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.cyrofen.base.util.TagTextUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import okhttp3.Request;

import java.util.List;
import java.util.Random;

public class Pai_Tag_HotFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are placeholder colours shown behind a cover while it loads. Each bind draws an index
     * from 0 to 6 at random.
     */
    public static final int[] randomColorIds = new int[]{
            R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6,
            R.color.color_7, R.color.color_8
    };
    public LayoutInflater inflater;
    public Context context;
    public List<Pai_Tag_HotFragmentEntity.DataEntity> dataList;
    /**
     * This belongs to the host screen. The footer's retry text sends it message 1.
     */
    public Handler handler;
    /**
     * 默认是1 "正在加载"
     */
    public int footerState = 1;
    /**
     * Sends like toggles. requestLike attaches the callbacks that restore the button and, on
     * rejection, the like state.
     */
    public DataLoader<SimpleReplyEntity> likeRequester;

    public Pai_Tag_HotFragmentAdapter(Context context, List<Pai_Tag_HotFragmentEntity.DataEntity> list, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataList = list;
        this.handler = handler;
        likeRequester = new DataLoader<>();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }


    @Override
    public int getItemCount() {
        // The extra position is the footer, so an empty list still yields one row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer. Among posts, type 0 has empty text and gets the cover-only layout,
        // and type 2 has text and gets the content layout.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        if (TextUtils.isEmpty(dataList.get(position).getContent())) {
            return 0;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // ContentViewHolder extends CoverViewHolder. A content row first binds its text and
        // whole-card tap here, then continues into the shared cover binding below.
        if (holder instanceof CoverViewHolder) {
            if (holder instanceof ContentViewHolder) {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                final Pai_Tag_HotFragmentEntity.DataEntity entity = dataList.get(position);
                contentViewHolder.contentText.setText(TagTextUtils.buildContent(context, contentViewHolder.contentText, dataList.get(position).getContent()));
                // This second setText replaces what the buildContent result set on the line above.
                contentViewHolder.contentText.setText(TagTextUtils.buildText(context, contentViewHolder.contentText, dataList.get(position).getContent() + "", dataList.get(position).getContent() + "", false, null, 0, 0, false));

                contentViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openItemLink(position);
                    }
                });
            }
            final CoverViewHolder coverHolder = (CoverViewHolder) holder;
            final Pai_Tag_HotFragmentEntity.DataEntity entity = dataList.get(position);
            Pai_Tag_HotFragmentEntity.DataEntity.CoverEntity coverEntity = dataList.get(position).getCover();
            GenericDraweeHierarchy params = coverHolder.coverImage.getHierarchy();
            Random random = new Random();
            int index = random.nextInt(7);
            params.setPlaceholderImage(randomColorIds[index]);
            // The ratio is width over height, with height floored at 130, then kept between 0.33
            // and the column width over 116dp. Example: a 1080px screen at density 3 gives a
            // column of (1080 − 105) / 2 = 487px, and 116dp is 348px, so the cap is about 1.40. A
            // 600×400 cover (1.5) shows at 1.40, and a 100×1000 cover (0.1) shows at 0.33. A
            // 260×50 cover computes as 260 / 130 = 2.0 before capping.
            int dataHeight = coverEntity.getHeight() < 130 ? 130 : coverEntity.getHeight();
            float proportion = coverEntity.getWidth() * 1.0f / dataHeight;
            // Two columns share the screen width minus 35dp of margins.
            int width = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 35.0f)) / 2;
            float proportion2 = width * 1.0f / DensityUtil.dp2px(context, 116.0f);
            if (proportion > proportion2) {
                proportion = proportion2;
            }
            if (proportion < 0.33f) {
                proportion = 0.33f;
            }
            coverHolder.coverImage.setAspectRatio(proportion);
            // Appending "" turns a null URL into the text "null", so Uri.parse never receives
            // null.
            coverHolder.coverImage.setImageURI(Uri.parse(entity.getCover().getUrl() + ""));
            QfImage.load(coverHolder.avatarImage, Uri.parse(entity.getAvatar() + ""));
            coverHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // The profile screen receives the user id as the string extra "uid".
                    intent.putExtra("uid", entity.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
            coverHolder.nameText.setText(entity.getNickname() + "");
            coverHolder.likeCountText.setText(entity.getLike_num() + "");
            if (entity.getIs_liked() == 0) {
                coverHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            } else {
                coverHolder.likeIcon.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(context)));
            }
            if (entity.getIs_join_meet() == 1) {
                coverHolder.friendIcon.setVisibility(View.VISIBLE);
            } else {
                coverHolder.friendIcon.setVisibility(View.INVISIBLE);
            }
            //视频标志
            if (entity.getSide_type() == 2) {
                // Side type 2 shows the cover's attach_time text as the video badge. Other types
                // hide it with INVISIBLE, so the badge's space stays reserved, as with the friend
                // icon above.
                coverHolder.videoText.setVisibility(View.VISIBLE);
                coverHolder.videoText.setText(entity.getCover().getAttach_time());
            } else {
                coverHolder.videoText.setVisibility(View.INVISIBLE);
            }

            coverHolder.likeLayout.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this holder, entity and position. The animation
            // end and the request callback then act on the row as it was bound.
            coverHolder.likeLayout.setOnClickListener(new LikeClickListener(this, coverHolder, entity, position));
            coverHolder.coverImage.setClickable(true);
            coverHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItemLink(position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // State 1 shows the progress bar, 2 the no-more text, and 3 the retry text. Any other
            // value leaves the three views as they were.
            switch (footerState) {
                case 1:
                    footerViewHolder.loadingProgress.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.loadingProgress.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    footerViewHolder.loadingProgress.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter only signals the retry tap, and the host's handler decides what
                    // message 1 does.
                    handler.sendEmptyMessage(1);
                }
            });

        }
    }

    public final boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the footer is given full span. It stretches across every column of the staggered
        // grid instead of sitting in one.
        if (isStaggeredItem(holder)) {
            setFullSpan2(holder, holder.getLayoutPosition());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType. Types 0 and 2 are post layouts, and anything else,
        // in practice type 1, is the footer.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_home_fragment_topic, parent, false);
            return new CoverViewHolder(view);
        } else if (viewType == 2) {
            return new ContentViewHolder(inflater.inflate(R.layout.item_home_fragment_topic_content, parent, false));
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /**
     * 打开
     */
    public final void openItemLink(int position) {
        // Cover and content taps both land here with their bound position. The post's direct link
        // is read from dataList at tap time.
        JumpUtils.routeUrlWithLogin(context, dataList.get(position).getDirect(), false);
    }

    public void setFullSpan2(RecyclerView.ViewHolder holder, int position) {
        int mType = this.getItemViewType(position);
        if (mType == 1) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    /**
     * 点赞操作
     */
    public final void requestLike(int did, LinearLayout likeLayout, final TextView textView, String likeNum, int position) {
        final LinearLayout layout = likeLayout;
        // The did value is sent as a string. onBefore disables the layout. onAfter re-enables it
        // and makes it clickable again, undoing what the click and animation listeners turned off.
        likeRequester.requestLike(did + "", 2, new ResultCallback<SimpleReplyEntity>() {

            @Override
            public void onAfter() {
                super.onAfter();
                layout.setEnabled(true);
                layout.setClickable(true);

            }

            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                // A nonzero ret means the toggle was not accepted. The count text goes back to
                // likeNum, captured before the local change, and is_liked flips back. Example: a
                // count shown as 13 after liking 12 returns to 12, and is_liked goes from 1 back
                // to 0.
                if (simpleReplyEntity.getRet() != 0) {
                    //赞状态取反
                    textView.setText(likeNum);
                    if (dataList.get(position).getIs_liked() == 1) {
                        dataList.get(position).setIs_liked(0);
                    } else {
                        dataList.get(position).setIs_liked(1);
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                layout.setEnabled(false);
            }
        });
    }

    /**
     * 上拉加载更多,插入数据
     *
     * @param list       数据
     * @param startIndex 开始点（position）
     */
    public void insertData(List<Pai_Tag_HotFragmentEntity.DataEntity> list, int startIndex) {
        // startIndex is one past the insertion index. A startIndex of 11 puts the new entries at
        // index 10, and the later items shift down.
        dataList.addAll(startIndex - 1, list);
        // Every entry is announced, from the slot where the first one went in.
        notifyItemRangeInserted(startIndex - 1, list.size());
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // After clearing, getItemCount returns 1, so only the footer remains.
        dataList.clear();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    /**
     * LikeAnimatorListener calls this entry point, and it forwards its arguments unchanged to
     * requestLike.
     */
    public void doRequestLike(int did, LinearLayout likeLayout, TextView textView, String likeNum, int position) {
        requestLike(did, likeLayout, textView, likeNum, position);
    }

    /**
     * Both post layouts are bound through these fields, so each layout must define these ids.
     */
    public static class CoverViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView coverImage, avatarImage;
        public TextView nameText, videoText;
        public ImageView likeIcon, friendIcon;
        public LinearLayout likeLayout;
        public TextView likeCountText;

        public CoverViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.simpleDraweeView);
            avatarImage = itemView.findViewById(R.id.sdv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            likeLayout = itemView.findViewById(R.id.ll_zan);
            likeIcon = itemView.findViewById(R.id.imv_zan);
            friendIcon = itemView.findViewById(R.id.iv_friend);
            videoText = itemView.findViewById(R.id.tv_video);
            likeCountText = itemView.findViewById(R.id.tv_zan_num);
        }
    }

    public static class ContentViewHolder extends CoverViewHolder {
        public View contentView;
        public TextView contentText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the tap target that opens the post link.
            contentView = itemView;
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds the views for the footer states. onBindViewHolder switches their visibility according
     * to footerState.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText;
        public TextView retryText;
        public ProgressBar loadingProgress;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadingProgress = itemView.findViewById(R.id.pro_footer);
            LinearLayout footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }


}
