/*
 * Feeds a ListView with a user's dynamic posts, followed by one footer row that shows a loading,
 * end-of-list, message or retry state. getView inflates or recycles a row, picks its holder by
 * view type, and fills it from the entity at that position. The footer's look follows footerState
 * and footerMessage, which callers set. Tapping a row opens the entity's direct route. Tapping the
 * like area of an unliked item plays an animation, marks the item liked with one more count, and
 * only then sends a like request; a non-success reply undoes that change. The entity list is the
 * caller's own list, mutated in place by append and clear.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.entity.my.ResultUserDynamicEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.List;

import com.miterix.dbhelper.utils.UserDataUtils;
import app.api.ForumApi;
import app.api.SideApi;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import tracking.TrackerRegistry;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * Every row but the last is a post, and the last position is always the footer, so getCount is at
 * least 1 and the footer shows even with no entities.
 */
public class UserDynamicAdapter extends BaseAdapter {

    /**
     * View-type codes returned by getItemViewType and tested in getView; they must stay distinct
     * and below getViewTypeCount.
     */
    private static int TYPE_FOOTER = 1;
    private static int TYPE_ITEM = 0;

    /**
     * Held by reference from the constructor, so appendEntities and clearEntities change the
     * caller's list too; positions 0 to size-1 map straight into it.
     */
    private List<ResultUserDynamicEntity.UserDynamicEntity> entities;
    private LayoutInflater inflater;

    /**
     * Footer mode read by getView: 1 shows the progress bar, 2 shows the end-of-list text or
     * footerMessage, and 3 shows the retry text. Any other value leaves the footer views as they
     * were. It starts at 1, so a fresh list shows loading.
     */
    private int footerState = 1;
    /**
     * Optional text for state 2; when non-empty it is shown in the permission layout in place of
     * the no-more text.
     */
    private String footerMessage;

    /**
     * Adds the page after the existing items, so the footer moves to the new last position; for
     * example, 10 items plus 10 more gives getCount 21 with the footer at position 20.
     */
    public void appendEntities(List<ResultUserDynamicEntity.UserDynamicEntity> entities) {
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * Receives taps on the footer's retry text; it may stay null, and the tap is then ignored.
     */
    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    private OnRetryListener retryListener;

    /**
     * The context is used to inflate rows, load drawables and colors, and start the login and
     * route screens.
     */
    public UserDynamicAdapter(Context context, List<ResultUserDynamicEntity.UserDynamicEntity> entities) {
        this.entities = entities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One extra slot for the footer: with 3 entities the count is 4, and position 3 is the
        // footer.
        return entities.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The last position holds the footer, which has no entity behind it.
        if (position + 1 == getCount()) {
            return null;
        }
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same last-position test as getItem, so the footer type and the null item always
        // fall on the same position.
        if (position + 1 == getCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    private Context context;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ItemHolder holder = null;
        FooterHolder2 footerHolder2 = null;
        int type = getItemViewType(position);
        ResultUserDynamicEntity.UserDynamicEntity entity = null;
        // Only positions inside the list get an entity. At the footer position, which equals size,
        // entity stays null and is never read.
        if (entities.size() > 0 && entities.size() > position) {
            entity = entities.get(position);
        }
        // A fresh row is inflated and its holder stored as the view tag, while a recycled row
        // reuses its tag. ListView only hands back a convertView of the same view type, so casting
        // the tag by type matches the holder that was stored.
        if (convertView == null) {
            if (type == TYPE_ITEM) {
                holder = new ItemHolder();
                view = inflater.inflate(R.layout.item_first, parent, false);
                holder.setDayText((TextView) view.findViewById(R.id.tv_day));
                holder.setMonthText((TextView) view.findViewById(R.id.tv_month));
                holder.setContent((TextView) view.findViewById(R.id.tv_content));
                holder.setHits((TextView) view.findViewById(R.id.tv_read_num));
                holder.setLikeCount((TextView) view.findViewById(R.id.tv_like_name));
                holder.setLikeIcon((ImageView) view.findViewById(R.id.iv_like));
                holder.setImageContainer((FrameLayout) view.findViewById(R.id.fl_image));
                holder.setNumLayout(((LinearLayout) view.findViewById(R.id.ll_num)));
                holder.setImageView((ImageView) view.findViewById(R.id.iv_image));
                holder.setHotScore((TextView) view.findViewById(R.id.tv_hot_score));
                holder.setFirstLayout((LinearLayout) view.findViewById(R.id.ll_first));
                holder.setSecondLayout((LinearLayout) view.findViewById(R.id.ll_second));
                holder.setLikeOperationLayout((LinearLayout) view.findViewById(R.id.ll_zan_operation));
                holder.setOldYearLayout(((LinearLayout) view.findViewById(R.id.ll_old_year)));
                holder.setOldYearText(((TextView) view.findViewById(R.id.tv_old_year)));
                view.setTag(holder);

            } else if (type == TYPE_FOOTER) {
                // The footer holder keeps the views that the footer states switch on and off.
                footerHolder2 = new FooterHolder2();
                view = inflater.inflate(R.layout.item_footer, parent, false);
                footerHolder2.noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
                footerHolder2.retryText = (TextView) view.findViewById(R.id.tv_footer_again);
                footerHolder2.progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
                footerHolder2.permissionLayout = view.findViewById(R.id.ll_permission_msg);
                footerHolder2.messageText = view.findViewById(R.id.tv_msg);
                view.setTag(footerHolder2);
            }
        } else {
            view = convertView;
            if (type == TYPE_FOOTER) {
                footerHolder2 = (FooterHolder2) view.getTag();
            } else {
                holder = (ItemHolder) view.getTag();
            }
        }

        if (type == TYPE_FOOTER) {
            // Each state sets the visibility of every footer view it uses, because a recycled
            // footer keeps whatever the previous state left.
            switch (footerState) {
                case 1:
                    footerHolder2.progressBar.setVisibility(View.VISIBLE);
                    footerHolder2.retryText.setVisibility(View.GONE);
                    footerHolder2.noMoreText.setVisibility(View.GONE);
                    footerHolder2.permissionLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHolder2.progressBar.setVisibility(View.GONE);
                    footerHolder2.retryText.setVisibility(View.GONE);
                    // A non-empty footerMessage goes into the permission layout and hides the
                    // no-more text; an empty or null message shows the no-more text instead.
                    if (!StringUtils.isEmpty(footerMessage)) {
                        footerHolder2.permissionLayout.setVisibility(View.VISIBLE);
                        footerHolder2.messageText.setText(footerMessage);
                        footerHolder2.noMoreText.setVisibility(View.GONE);
                    } else {
                        footerHolder2.permissionLayout.setVisibility(View.GONE);
                        footerHolder2.noMoreText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    footerHolder2.progressBar.setVisibility(View.GONE);
                    footerHolder2.retryText.setVisibility(View.VISIBLE);
                    footerHolder2.noMoreText.setVisibility(View.GONE);
                    footerHolder2.permissionLayout.setVisibility(View.GONE);
                    break;
            }
            // The listener is attached on every footer bind, but the retry text is only visible in
            // state 3, so it can only be tapped then.
            footerHolder2.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        } else if (type == TYPE_ITEM) {
            // Source 1 shows the content body, and any other source shows the subject. A null or
            // empty result becomes an empty string, so the formatter always gets text.
            String content = "";
            if (entity.getSource() == 1) {
                content = entity.getContent();
            } else {
                content = entity.getSubject();
            }
            if (StringUtils.isEmpty(content)) {
                content = "";
            }

            // When show_year is present it is shown as a year label; otherwise the label is
            // hidden, so a recycled row does not keep another item's year.
            if (!StringUtils.isEmpty(entity.getShow_year())) {
                holder.getOldYearLayout().setVisibility(View.VISIBLE);
                holder.getOldYearText().setText(entity.getShow_year());
            } else {
                holder.getOldYearLayout().setVisibility(View.GONE);
            }
            holder.getContent().setText(NumberUtils.formatContent(context, holder.getContent(), content + "", content + "", true, null, 0, 0, true));
            holder.getHits().setText(entity.getHits());
            // The date layout needs both day and month; if either is empty, the second layout is
            // shown instead.
            if (StringUtils.isEmpty(entity.getDate_day()) || StringUtils.isEmpty(entity.getDate_month())) {
                holder.getFirstLayout().setVisibility(View.GONE);
                holder.getSecondLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getFirstLayout().setVisibility(View.VISIBLE);
                holder.getSecondLayout().setVisibility(View.GONE);
                holder.getDayText().setText(entity.getDate_day());
                holder.getMonthText().setText(entity.getDate_month());
            }
            // A zero count shows a fixed label instead of the number 0, while a count of 5 shows
            // "5".
            if (entity.getPingcount() == 0) {
                holder.getLikeCount().setText("点赞");
            } else {
                holder.getLikeCount().setText(String.valueOf(entity.getPingcount()));
            }

            // Liked items get the pressed icon tinted with the theme's main color and the count in
            // that color; other items get the normal icon and gray text. Both branches set the
            // icon and the color, so a recycled row never keeps the other state.
            if (entity.getIs_liked() == 1) {
                holder.getLikeIcon().setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(context)));
                holder.getLikeCount().setTextColor(ConfigHelper.getColorMainInt(context));
            } else {
                holder.getLikeIcon().setImageResource(R.mipmap.icon_like_small_normal);
                holder.getLikeCount().setTextColor(context.getResources().getColor(R.color.color_BBBBBB));
            }
            // A new listener per bind captures the entity, holder and position bound at that
            // moment, replacing the listener from any earlier bind of this row.
            holder.getLikeOperationLayout().setOnClickListener(new LikeClickListener(entity, holder, position));


            // A video whose first URL is non-empty shows the image container without the count
            // strip, and uses the first attachment, if it has a URL, as the picture.
            if (entity.getVideo() != null && entity.getVideo().size() > 0 && !StringUtils.isEmpty(entity.getVideo().get(0).getUrl())) {
                holder.getImageContainer().setVisibility(View.VISIBLE);
                holder.getNumLayout().setVisibility(View.GONE);
                if (entity.getAttaches() != null && entity.getAttaches().size() > 0 && !StringUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                    QfImage.INSTANCE.loadImage(holder.getImageView(),entity.getAttaches().get(0).getUrl(), ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).centerCrop(true).build());
                }
            } else {
                // Without a video, a first attachment with a URL shows its image plus the count
                // strip filled from its num; with neither, the image container is hidden.
                if (entity.getAttaches() != null && entity.getAttaches().size() > 0 && !StringUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                    holder.getImageContainer().setVisibility(View.VISIBLE);
                    holder.getNumLayout().setVisibility(View.VISIBLE);
                    QfImage.INSTANCE.loadImage(holder.getImageView(),entity.getAttaches().get(0).getUrl(), ImageOptions.Companion.builder().errorRes(R.color.color_c3c3c3).placeholderRes(R.color.color_c3c3c3).centerCrop(true).build());
                    holder.getHotScore().setText(entity.getAttaches().get(0).getNum());
                } else {
                    holder.getImageContainer().setVisibility(View.GONE);
                }
            }
        }
        // The row click is attached to footer and item rows alike. The bounds check makes a footer
        // tap, where position equals size, do nothing, and the entity is read from the list at
        // click time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= 0 && getEntities().size() > 0 && getEntities().size() > position) {
                    ResultUserDynamicEntity.UserDynamicEntity entity = getEntities().get(position);
                    JumpUtils.routeUrlWithLogin(context, entity.getDirect(), false);
                }
            }
        });
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per type, so this count must exceed every value
        // getItemViewType returns; here those values are only 0 and 1.
        return 4;
    }


    /**
     * Handles a tap on one item's like area. Logged-out users are sent to LoginActivity. Logged-in
     * users can only add a like, because a tap on an already liked item does nothing.
     */
    class LikeClickListener implements View.OnClickListener {
        private ResultUserDynamicEntity.UserDynamicEntity entity;
        private ItemHolder holder;
        private int position;

        LikeClickListener(ResultUserDynamicEntity.UserDynamicEntity entity, ItemHolder holder, int position) {
            this.entity = entity;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (UserDataUtils.getInstance().isLogin()) {
                if (entity.getIs_liked() == 0) {
                    // Disabling the like area blocks a second tap while the animation runs;
                    // LikeAnimationListener enables it again when the animation ends.
                    holder.getLikeOperationLayout().setClickable(false);
                    AnimatorSet animation = (AnimatorSet) AnimatorInflater
                            .loadAnimator(context, R.animator.btn_like_click);
                    animation.setTarget(holder.getLikeIcon());
                    animation.start();
                    animation.addListener(new LikeAnimationListener(this));
                }
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Applies the like once the click animation ends, so the count and icon change after the
     * icon's animation rather than during it.
     */
    class LikeAnimationListener extends AnimatorListenerAdapter {
        private LikeClickListener clickListener;

        public LikeAnimationListener(LikeClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Updates the entity at the stored position before the request is sent: liked flag 1
            // and count plus one (4 becomes 5), then redraws so the row shows the pressed icon.
            getEntities().get(clickListener.position).setIs_liked(1);
            getEntities().get(clickListener.position).setPingcount(getEntities().get(clickListener.position).getPingcount() + 1);
            notifyDataSetChanged();
            clickListener.holder.getLikeOperationLayout().setClickable(true);
            // Source 0 items are liked as forum threads, sending author id, tid, subject and forum
            // id; any other source goes through the side endpoint, with the tid as its id.
            if (clickListener.entity.getSource() == 0) {
                likeThread(String.valueOf(clickListener.entity.getAuthorid()), String.valueOf(clickListener.entity.getTid()), clickListener.entity.getSubject(),
                        clickListener.position, getEntities().get(clickListener.position).getFid());
            } else {
                likeDynamic(String.valueOf(clickListener.entity.getTid()), clickListener.position, clickListener.entity.getContent());
            }
        }
    }

    /**
     * Empties the shared list, leaving only the footer, so getCount becomes 1.
     */
    public void clearEntities() {
        entities.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy; changes made through it need notifyDataSetChanged
     * before they show.
     */
    public List<ResultUserDynamicEntity.UserDynamicEntity> getEntities() {
        return entities;
    }

    /**
     * Caches a row's child views once per inflated row, so later binds skip findViewById.
     */
    public static class ItemHolder {

        private TextView dayText;
        private TextView monthText;
        private TextView content;
        private TextView hits;
        private TextView likeCount;
        private ImageView likeIcon;
        private FrameLayout imageContainer;
        private LinearLayout numLayout;
        private ImageView imageView;
        private TextView hotScore;
        private LinearLayout firstLayout;
        private LinearLayout secondLayout;
        private LinearLayout likeOperationLayout;
        private LinearLayout oldYearLayout;
        private TextView oldYearText;

        public LinearLayout getOldYearLayout() {
            return oldYearLayout;
        }

        public void setOldYearLayout(LinearLayout oldYearLayout) {
            this.oldYearLayout = oldYearLayout;
        }

        public TextView getOldYearText() {
            return oldYearText;
        }

        public void setOldYearText(TextView oldYearText) {
            this.oldYearText = oldYearText;
        }

        public void setFirstLayout(LinearLayout firstLayout) {
            this.firstLayout = firstLayout;
        }

        public void setSecondLayout(LinearLayout secondLayout) {
            this.secondLayout = secondLayout;
        }

        public void setHotScore(TextView hotScore) {
            this.hotScore = hotScore;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setNumLayout(LinearLayout numLayout) {
            this.numLayout = numLayout;
        }

        public void setImageContainer(FrameLayout imageContainer) {
            this.imageContainer = imageContainer;
        }

        public void setLikeOperationLayout(LinearLayout likeOperationLayout) {
            this.likeOperationLayout = likeOperationLayout;
        }

        public void setContent(TextView content) {
            this.content = content;
        }

        public void setMonthText(TextView monthText) {
            this.monthText = monthText;
        }

        public void setDayText(TextView dayText) {
            this.dayText = dayText;
        }

        public TextView getContent() {
            return content;
        }

        public TextView getDayText() {
            return dayText;
        }

        public TextView getLikeCount() {
            return likeCount;
        }

        public TextView getMonthText() {
            return monthText;
        }

        public void setLikeCount(TextView likeCount) {
            this.likeCount = likeCount;
        }

        public TextView getHotScore() {
            return hotScore;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setLikeIcon(ImageView likeIcon) {
            this.likeIcon = likeIcon;
        }

        public FrameLayout getImageContainer() {
            return imageContainer;
        }

        public LinearLayout getNumLayout() {
            return numLayout;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public LinearLayout getFirstLayout() {
            return firstLayout;
        }

        public LinearLayout getSecondLayout() {
            return secondLayout;
        }

        public LinearLayout getLikeOperationLayout() {
            return likeOperationLayout;
        }

        public TextView getHits() {
            return hits;
        }

        public void setHits(TextView hits) {
            this.hits = hits;
        }
    }

    /**
     * Caches the footer views; the fields are package-private and getView assigns them directly.
     */
    public static class FooterHolder2 {
        TextView noMoreText;
        TextView retryText;
        ProgressBar progressBar;
        RelativeLayout permissionLayout;
        TextView messageText;
    }

    /**
     * Redraws the list, so the footer picks up the new mode at once.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so the message appears on the next getView; set it before calling
     * setFooterState(2) so that the redraw shows it.
     */
    public void setFooterMessage(String message) {
        this.footerMessage = message;
    }

    /**
     * Implemented by the owner to load the failed page again when the footer's retry text is
     * tapped.
     */
    public interface OnRetryListener {
        void onRetry();//重试
    }

    /**
     * Sends the like for a non-thread item. The item already shows as liked, so onOtherRet rolls
     * it back to flag 0 and count minus one (5 back to 4). onSuc only records a like event with
     * the user id, item id and content.
     */
    private void likeDynamic(String side_id, final int position, final String name) {
        RetrofitUtils.getInstance().create(SideApi.class).likeSide("" + side_id, 0, 2)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int status) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> result, int status) {
                        getEntities().get(position).setIs_liked(0);
                        int count = getEntities().get(position).getPingcount();
                        getEntities().get(position).setPingcount(count - 1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> result) {
                        TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(side_id), name, 1, "6");
                    }
                });
    }

    /**
     * Likes a thread by first reporting a content rating to analytics and then calling pingThread.
     * A non-success reply rolls back the like already shown. On success, a like event is recorded
     * and the returned data is passed to the red packet dialog.
     */
    private void likeThread(String author_id, final String tid, final String subject, final int position, int fid) {
        UmengAnalyticsUtils.contentRate("" + tid, "帖子", "" + fid, 1);
        RetrofitUtils.getInstance().create(ForumApi.class).pingThread(1, author_id + "", tid + "", subject, 2)
                .enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int status) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> result, int status) {
                        getEntities().get(position).setIs_liked(0);
                        int count = getEntities().get(position).getPingcount();
                        getEntities().get(position).setPingcount(count - 1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> result) {
                        TrackerRegistry.getTracker().trackLike(String.valueOf(UserDataUtils.getInstance().getUid()), tid, subject, 1, "4");
                        NewOpenRedPacketDialog.showDialogWithThumbUp(result.getData());
                    }
                });
    }
}
