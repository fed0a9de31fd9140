/*
 * Shows a user's own published posts as a RecyclerView list of dated cards, with one load-more
 * footer row always placed after the feeds. The host fills the backing list through addFeeds,
 * addFeed, insertFeed, filterFeedsBefore and removeFeed, and drives the footer through
 * setFooterState or setFooterStateWithHint; each of these triggers a rebind. onBindViewHolder
 * picks the layout for each card from the feed data: image grid or text only, a header treatment
 * at position 0, date grouping with the previous row, and a repost block that can be normal or
 * deleted. The constructor registers the adapter on the application bus so delete events can
 * remove rows, and unregisterBus must be called to stop that delivery.
 */
package com.pelmevex.app204634.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.AutoSquaredUpFour;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.event.PaiDeleteEvent;
import com.pelmevex.app204634.entity.my.NewMyPublishOrReplyEntity;
import com.pelmevex.app204634.entity.my.PaiImageEntity;
import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.base.wedgit.TextEllipsizeLayout;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.cyrofen.base.router.RouterHelper;

import com.pelmevex.app204634.util.DateUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * The footer is not stored in feeds, so adapter positions 0..feeds.size()-1 map directly onto
 * feeds indexes and the footer always sits at position feeds.size().
 */
public class MyPaiPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    /**
     * Footer states read by the switch in onBindViewHolder; any other value, including the initial
     * -1, hides the footer.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_COMPLETE = 4;

    /**
     * When true, the position 0 card acts as a header whose image area opens the publish page;
     * when false it behaves like an ordinary dated card that routes to its detail link.
     */
    public boolean detailClickable = true;

    /**
     * -1 falls to the default branch of the footer switch, so the footer stays hidden until a
     * state is set.
     */
    public int footerState = -1;
    public Context context;
    public Activity activity;
    public List<NewMyPublishOrReplyEntity.FeedEntity> feeds;
    public LayoutInflater inflater;
    /**
     * Receives message 1 when the footer retry text is tapped; the host decides what that message
     * does.
     */
    public Handler handler;
    /**
     * Only read in the STATE_NO_MORE branch, where it swaps in the empty-list hint text.
     */
    public boolean hasEmptyHint;

    public MyPaiPublishAdapter(Context context, Activity activity, Handler handler) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
        // Registering here makes onEvent reachable as soon as the adapter exists; unregisterBus is
        // its counterpart.
        MyApplication.getBus().register(this);
        feeds = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still reports a count of 1 and shows the
        // footer alone.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; with 3 feeds the count is 4, so position 3 gives
        // TYPE_FOOTER and positions 0 to 2 give TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void addFeeds(List<NewMyPublishOrReplyEntity.FeedEntity> feedList) {
        feeds.addAll(feedList);
        // Rebinds every row, including the footer, instead of notifying a ranged insert.
        notifyDataSetChanged();
    }

    public void addFeed(NewMyPublishOrReplyEntity.FeedEntity feed) {
        feeds.add(feed);
        // indexOf returns the first equal element, so if an equal feed is already in the list the
        // notification names that earlier index, not the appended one.
        notifyItemInserted(feeds.indexOf(feed));
    }

    public void insertFeed(NewMyPublishOrReplyEntity.FeedEntity feed, int position) {
        // position must be between 0 and feeds.size(), otherwise ArrayList.add throws
        // IndexOutOfBoundsException.
        feeds.add(position, feed);
        notifyItemInserted(position);
    }

    public void clearFeeds() {
        feeds.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps only feeds whose created_at is strictly below time and returns how many remain; when
     * canBeRemove is true the first feed is kept whatever its time.
     */
    public int filterFeedsBefore(boolean canBeRemove, long time) {
        List<NewMyPublishOrReplyEntity.FeedEntity> newFeeds = new ArrayList<>();
        for (int i = 0; i < feeds.size(); i++) {
            NewMyPublishOrReplyEntity.FeedEntity feed = feeds.get(i);
            // Example: time 100 and created_at values 200, 50, 150 with canBeRemove true keep the
            // first and the 50 feed, so the method returns 2; with canBeRemove false only the 50
            // feed stays and it returns 1.
            if (canBeRemove && i == 0) {
                newFeeds.add(feed);
            } else {
                // created_at must be a plain decimal string; Long.parseLong throws
                // NumberFormatException otherwise and the list is left untouched because the swap
                // below is never reached.
                if (Long.parseLong(feed.getData().getCreated_at()) < time) {
                    newFeeds.add(feed);
                }
            }
        }
        // The filtered copy replaces the contents of the same list object rather than a new list.
        feeds.clear();
        feeds.addAll(newFeeds);
        notifyDataSetChanged();
        return feeds.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any holder that is not a post card is treated as the footer in the else branch.
        if (holder instanceof PaiPublishViewHoler) {
            final PaiPublishViewHoler holer = (PaiPublishViewHoler) holder;
            final NewMyPublishOrReplyEntity.FeedEntity feed = feeds.get(position);
            // Holders are recycled, so every view property set in one branch is set again in the
            // other branches to clear what a previous feed left behind.
            holer.dayText.getPaint().setFakeBoldText(true);
            // Appending three zeros turns the seconds string into milliseconds; dateline "1700"
            // becomes 1700000, the same value the multiply by 1000 below produces.
            Long zhengliushijian = Long.valueOf(feed.getData().getDateline() + "000");
            holer.dayText.setText(
                    "" + DateUtil.getDay(zhengliushijian));
            Long wuliushijian = Long.valueOf(feed.getData().getDateline()) * 1000;
            holer.monthText.setText("" + DateUtil.getMonth(wuliushijian));
            // These are the views' own layout params, changed in place; the margins reset here to
            // -10dp and -16dp and may be overridden later in the repost branch.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holer.rightLayout.getLayoutParams();
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) holer.rightOnlyTextLayout.getLayoutParams();
            int num = -DensityUtil.dp2px(context, 10.0f);
            lp.setMargins(num, num, num, num);
            lp2.leftMargin = -DensityUtil.dp2px(context, 16.0f);
            // getImages() is dereferenced here without a null check, so the feed data is expected
            // to supply a list, possibly empty.
            if (feed.getData().getImages().size() > 0) {
                holer.rightLayout.setVisibility(View.VISIBLE);
                holer.rightOnlyTextLayout.setVisibility(View.GONE);
                // A post with images uses the grid layout; a text-only post uses the text panel,
                // which gets its own click handler to the post's link.
                holer.squareUpFour.setDatas(feed.getData().getImages());
            } else {
                holer.rightLayout.setVisibility(View.GONE);
                holer.rightOnlyTextLayout.setVisibility(View.VISIBLE);
                holer.tvContent.setText(
                        NumberUtils.formatRichText(context, holer.tvContent, feed.getData().getContent(), feed.getData().getContent(), false, feed.getData().getTags(), 0, 0, false)
                );
                // Clearing the touch listener after setting rich text keeps a listener from an
                // earlier bind off this recycled view.
                holer.tvContent.setOnTouchListener(null);
                holer.rightOnlyTextLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.routeUrlWithLogin(context, feed.getData().getDirect(), false);
                    }
                });
            }
            holer.contentText.setText(NumberUtils.formatRichText(context, holer.contentText, feed.getData().getContent(), feed.getData().getContent(), false, feed.getData().getTags(), 0, 0, false)
            );
            holer.contentText.setOnTouchListener(null);
            // Every card except the first shows either a video icon or the image count, never
            // both.
            if (position != 0) {
                // A video counts only when it has a non-empty URL and a positive width; otherwise
                // the image count text is shown.
                if (feed.getData().getVideo() != null && !StringUtils.isEmpty(feed.getData().getVideo().getUrl()) && feed.getData().getVideo().getWidth() > 0) {
                    holer.videoImage.setVisibility(View.VISIBLE);
                    holer.photoNumText.setVisibility(View.GONE);
                } else {
                    holer.videoImage.setVisibility(View.GONE);
                    holer.photoNumText.setVisibility(View.VISIBLE);
                }
                holer.dayText.setVisibility(View.VISIBLE);
                holer.monthText.setVisibility(View.VISIBLE);
                holer.todayText.setVisibility(View.GONE);
                holer.photoNumText.setText(feed.getData().getImgstr());
                // The whole card routes to the post's link, asking for login through JumpUtils
                // when needed.
                holer.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.routeUrlWithLogin(context, feed.getData().getDirect(), false);
                    }
                });
            }
            // The first card is the header slot: the date is replaced by the today label and the
            // whole-card click is removed.
            if (position == 0) {
                holer.dayText.setVisibility(View.GONE);
                holer.monthText.setVisibility(View.GONE);
                holer.todayText.setVisibility(View.VISIBLE);
                holer.itemView.setOnClickListener(null);
                // With detail clicks off, the header card goes back to showing its date and only
                // the image area routes to the post.
                if (!detailClickable) {
                    holer.dayText.setVisibility(View.VISIBLE);
                    holer.monthText.setVisibility(View.VISIBLE);
                    holer.todayText.setVisibility(View.GONE);
                    holer.rightLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.routeUrlWithLogin(context, feed.getData().getDirect(), false);
                        }
                    });
                }
                // The header never shows the image count, and gets the short 5dp divider.
                holer.photoNumText.setVisibility(View.GONE);
                holer.divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 5)));
                // Tapping the grid opens the publish page in header mode, otherwise it routes to
                // the post like other cards.
                holer.squareUpFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detailClickable) {
                            PageNavigator.publishPai(activity);
                        } else {
                            JumpUtils.routeUrlWithLogin(context, feed.getData().getDirect(), false);
                        }
                    }
                });
            } else {
                // Compares this card's day with the previous feed's, both converted from seconds
                // to milliseconds; position is at least 1 here, so position - 1 is valid.
                boolean isShowDateLayout = DateUtil.isSameDay(
                        Long.valueOf(feed.getData().getDateline()) * 1000
                        , Long.valueOf(feeds.get(position - 1).getData().getDateline()) * 1000
                );
                // Same day as the row above: a 5dp divider and blank day and month texts, so the
                // date only appears on the first card of each day; a new day gets a 30dp gap and
                // keeps the date set earlier.
                if (isShowDateLayout) {
                    holer.divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 5)));
                    holer.dayText.setText("");
                    holer.monthText.setText("");
                } else {
                    holer.divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 30)));
                }
            }
            // A repost carries its own content; the reposter's comment goes into the title area
            // and the reposted post fills the card body.
            if (feed.getData().getRetweet() != null) {
                PaiZhuanFaEntity paiZhuanFaEntity = feed.getData().getRetweet();
                holer.titleZhuanfaLayout.setVisibility(View.VISIBLE);
                // With images, the reposter's text is shown as plain text with a "view images (n)"
                // extra link; without images it is shown as rich text in a plain TextView.
                if (feed.getData().getImages() != null && feed.getData().getImages().size() > 0) {
                    holer.titleZhuanfaText.setVisibility(View.GONE);
                    holer.titleImgZhuanfa.setVisibility(View.VISIBLE);
                    Map<String, Object> map = new HashMap<>();
                    // The map passes the tag ids and the current user's id to TextEllipsizeLayout
                    // along with the text.
                    map.put("tags", feed.getData().getTags());//话题id
                    map.put("user_id", UserDataUtils.getInstance().getUid());
                    String content = NumberUtils.toPlainText(feed.getData().getContent());
                    holer.titleImgZhuanfa.setContent(content, "", "查看图片(" + feed.getData().getImages().size() + ")", map, true, new TextEllipsizeLayout.OnTextClickListener() {
                        @Override
                        public void onTextClick() {

                        }

                        // Builds one preview entry per image URL and opens the photo viewer at the
                        // first image with the counter visible.
                        @Override
                        public void onExtraClick() {
                            ArrayList<PhotoPreviewEntity> list = new ArrayList<>();
                            for (int i = 0; i < feed.getData().getImages().size(); i++) {
                                PhotoPreviewEntity item = new PhotoPreviewEntity();
                                item.src = feed.getData().getImages().get(i).getUrl();
                                list.add(item);
                            }
                            Intent intent = new Intent(context, RouterHelper.getActivityClass(QfRouterClass.PhotoSeeAndSaveChatActivity));
                            intent.putExtra("photo_list", list);
                            intent.putExtra("position", 0);
                            intent.putExtra("hide_num", false);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holer.titleZhuanfaText.setVisibility(View.VISIBLE);
                    holer.titleImgZhuanfa.setVisibility(View.GONE);
                    holer.titleZhuanfaText.setText(NumberUtils.formatRichText(context, holer.titleZhuanfaText, feed.getData().getContent(), feed.getData().getContent(), false, feed.getData().getTags(), 0, 0, false)
                    );
                }
                String topic;
                // When the original author has a username, a [qf_at=id]name:[/qf_at] mention tag
                // is put before the reposted content so formatRichText can render it; without a
                // username nothing is prefixed.
                if (!TextUtils.isEmpty(paiZhuanFaEntity.getUser().getUsername())) {
                    topic = "[qf_at=" + paiZhuanFaEntity.getUser().getUser_id() + "]" + paiZhuanFaEntity.getUser().getUsername() + ":[/qf_at]";
                } else {
                    topic = "";
                }
                // Status 1 means the reposted post still exists; any other value is treated as
                // deleted.
                if (paiZhuanFaEntity.getStatus() == 1) {//判断转发模块正常
                    holer.deleteLayout.setVisibility(View.GONE);
                    // Attachments switch the card to the grey grid layout with zero margins,
                    // replacing the grid data set from the feed's own images.
                    if (paiZhuanFaEntity.getAttaches() != null && paiZhuanFaEntity.getAttaches().size() > 0) {//包含图片和视频，话题
                        holer.rightLayout.setVisibility(View.VISIBLE);
                        holer.rightOnlyTextLayout.setVisibility(View.GONE);

                        lp.setMargins(0, 0, 0, 0);
                        holer.rightLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
                        List<PaiImageEntity> paiImageEntityList = new ArrayList<>();
                        // Each attachment is copied into a PaiImageEntity with its thumbnail URL
                        // and its width and height as strings, which is the shape the grid takes.
                        for (AttachesEntity attachesEntity : paiZhuanFaEntity.getAttaches()) {
                            PaiImageEntity paiImageEntity = new PaiImageEntity();
                            paiImageEntity.setUrl(attachesEntity.getThumb_url());
                            paiImageEntity.setH("" + attachesEntity.getHeight());
                            paiImageEntity.setW("" + attachesEntity.getWidth());
                            paiImageEntityList.add(paiImageEntity);
                        }
                        holer.squareUpFour.setDatas(paiImageEntityList);
                        holer.photoNumText.setText(paiImageEntityList.size() + "");
                        // Only the first attachment's type decides the icon: type 2 shows the
                        // video icon, anything else shows the count of attachments.
                        if (paiZhuanFaEntity.getAttaches().get(0).getType() == 2) {
                            holer.videoImage.setVisibility(View.VISIBLE);
                            holer.photoNumText.setVisibility(View.GONE);
                        } else {
                            holer.videoImage.setVisibility(View.GONE);
                            holer.photoNumText.setVisibility(View.VISIBLE);
                        }

                        holer.contentText.setText(NumberUtils.formatRichText(context, holer.contentText, topic + paiZhuanFaEntity.getContent(), topic + paiZhuanFaEntity.getContent(), false, feed.getData().getTags(), 0, 0, false)
                        );
                    } else {
                        // A repost without attachments uses the grey text panel, with its left
                        // margin changed from -16dp to -6dp.
                        holer.rightLayout.setVisibility(View.GONE);
                        holer.rightOnlyTextLayout.setVisibility(View.VISIBLE);
                        holer.rightOnlyTextLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
                        lp2.leftMargin = DensityUtil.dp2px(context, -6);
                        holer.tvContent.setText(NumberUtils.formatRichText(context, holer.tvContent, topic + paiZhuanFaEntity.getContent(), topic + paiZhuanFaEntity.getContent(), false, feed.getData().getTags(), 0, 0, false)
                        );
                    }
                } else {//判断转发模块删除
                    // A deleted repost hides both content panels and shows the deleted notice with
                    // the title and the circle variant text.
                    holer.deleteLayout.setVisibility(View.VISIBLE);
                    holer.reweetDeleteLayout.setVisibility(View.VISIBLE);
                    holer.rightLayout.setVisibility(View.GONE);//图文
                    holer.rightOnlyTextLayout.setVisibility(View.GONE);//纯文
                    holer.circleReweetDeleteLayout.setVisibility(View.VISIBLE);
                    holer.tieReweetDeleteLayout.setVisibility(View.GONE);
                    holer.reweetDeletedText.setVisibility(View.VISIBLE);
                    holer.reweetDeletedText.setText(NumberUtils.formatRichText(context, holer.reweetDeletedText, topic + paiZhuanFaEntity.getTitle(), topic + paiZhuanFaEntity.getTitle(), false, feed.getData().getTags(), 0, 0, false)
                    );
                    holer.circleReweetDeleteText.setText(
                            NumberUtils.formatRichText(context, holer.circleReweetDeleteText, paiZhuanFaEntity.getContent(), paiZhuanFaEntity.getContent(), false, feed.getData().getTags(), 0, 0, false)
                    );
                }
            } else {
                // Not a repost: hides the repost views and turns the two panels' backgrounds back
                // to white, undoing the grey a recycled repost card may have set.
                holer.titleZhuanfaLayout.setVisibility(View.GONE);
                holer.deleteLayout.setVisibility(View.GONE);
                holer.rightOnlyTextLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                holer.rightLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Made visible first so that only the default branch can hide the footer.
            footerViewHolder.rootView.setVisibility(View.VISIBLE);
            switch (footerState) {
                case STATE_LOADING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case STATE_NO_MORE:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    if (hasEmptyHint) {
                        // With hint off the text is not changed, so it keeps what the layout or an
                        // earlier bind put there.
                        footerViewHolder.noMoreText.setText("还没有发布内容...            ");
                    }
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case STATE_ERROR:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                case STATE_COMPLETE:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                    break;
                default:
                    footerViewHolder.rootView.setVisibility(View.GONE);
            }
            // Attached on every bind, whatever the state; the retry text is only visible in
            // STATE_ERROR.
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // let the host retry loading
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflating against the parent with attachToRoot false gives the card layout params
            // from the RecyclerView without adding it yet.
            View itemView = inflater.inflate(R.layout.item_my_pai_publish_detail, parent, false);
            return new PaiPublishViewHoler(itemView);
        } else if (viewType == TYPE_FOOTER) {
            // Inflated without a parent, so layout params are set by hand to fill the width and
            // wrap the height.
            View itemView = inflater.inflate(R.layout.item_footer, null, false);
            itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(itemView);
        }
        // Reached only for a view type other than the two constants.
        return null;
    }

    /**
     * Called through the application bus; the event id is turned into a string and compared with
     * each feed's string id, and only the first match is removed.
     */
    public void onEvent(PaiDeleteEvent event) {
        String id = event.getId() + "";
        for (int i = 0; i < feeds.size(); i++) {
            NewMyPublishOrReplyEntity.FeedEntity feed = feeds.get(i);
            if (id.equals(feed.getData().getId())) {
                feeds.remove(i);
                // A full rebind is used, so the footer and the date grouping of the row after the
                // removed one are refreshed too.
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * position is a feeds index, which is the same as the adapter position because the footer
     * comes last; an index out of range throws IndexOutOfBoundsException.
     */
    public void removeFeed(int position){
        feeds.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sets the footer state and whether the no-more text becomes the empty-list hint, then rebinds
     * everything.
     */
    public void setFooterStateWithHint(int state, boolean hint) {
        this.footerState = state;
        this.hasEmptyHint = hint;
        notifyDataSetChanged();
    }

    /**
     * Flipping this changes how the position 0 card looks and what its clicks do, so all rows are
     * rebound.
     */
    public void setDetailClickable(boolean miFeedClickable) {
        this.detailClickable = miFeedClickable;
        notifyDataSetChanged();
    }

    /**
     * Stops bus events reaching onEvent; call it when the host is being torn down, as the
     * constructor registered the adapter.
     */
    public void unregisterBus() {
        MyApplication.getBus().unregister(this);
    }

    /**
     * Keeps the current hasEmptyHint value and rebinds all rows to show the new footer state.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }


    /**
     * Looks up every view of a post card once, so onBindViewHolder can toggle visibility and
     * content without searching again.
     */
    public class PaiPublishViewHoler extends RecyclerView.ViewHolder {

        public View rootView;
        public RelativeLayout deleteLayout;//删除item布局
        public LinearLayout reweetDeleteLayout;//转发删除线布局
        public TextView reweetDeletedText;//转发删除线文字内容
        public LinearLayout tieReweetDeleteLayout;//帖子被删除提示布局
        public LinearLayout circleReweetDeleteLayout;//圈子被删除提示布局
        public TextView tieReweetDeleteText;//帖子被删除提示文字内容
        public TextView circleReweetDeleteText;//圈子被删除提示文字内容
        public FrameLayout titleZhuanfaLayout;//有图片标题转发布局
        public TextEllipsizeLayout titleImgZhuanfa;//有图片标题转发内容
        public TextView titleZhuanfaText;//无图片标题转发内容
        public View divider;
        public TextView dayText;
        public TextView monthText;
        public RelativeLayout rightLayout;//右边布局
        public AutoSquaredUpFour squareUpFour;
        public TextView contentText;
        public TextView photoNumText;
        public TextView todayText;

        public RelativeLayout rightOnlyTextLayout;
        public TextView tvContent;
        public ImageView videoImage;

        public PaiPublishViewHoler(View rootView) {
            super(rootView);
            this.rootView = rootView;
            deleteLayout = rootView.findViewById(R.id.ll_root_delete);
            reweetDeleteLayout = rootView.findViewById(R.id.root_reweet_delete);
            reweetDeletedText = rootView.findViewById(R.id.tv_reweet_deleted);
            tieReweetDeleteLayout = rootView.findViewById(R.id.ll_tie_reweet_delete);
            circleReweetDeleteLayout = rootView.findViewById(R.id.ll_circle_reweet_delete);
            tieReweetDeleteText = rootView.findViewById(R.id.tv_tie_reweet_delete);
            circleReweetDeleteText = rootView.findViewById(R.id.tv_circle_reweet_delete);
            titleZhuanfaLayout = rootView.findViewById(R.id.fl_title_zhuanfa);
            titleImgZhuanfa = rootView.findViewById(R.id.tv_title_img_zhuanfa);
            titleZhuanfaText = rootView.findViewById(R.id.tv_title_zhuanfa);
            // The id spelling divier is the one defined in the layout resources and must match it.
            divider = rootView.findViewById(R.id.divier);
            dayText = rootView.findViewById(R.id.day);
            monthText = rootView.findViewById(R.id.month);
            rightLayout = rootView.findViewById(R.id.ll_right);
            squareUpFour = rootView.findViewById(R.id.squareupfour);
            contentText = rootView.findViewById(R.id.content);
            photoNumText = rootView.findViewById(R.id.photo_num);
            todayText = rootView.findViewById(R.id.tv_today);
            rightOnlyTextLayout = rootView.findViewById(R.id.ll_right_only_text);
            tvContent = rootView.findViewById(R.id.tv_content);
            videoImage = rootView.findViewById(R.id.imv_video);
        }
    }

    /**
     * Holds the footer's four state views; onBindViewHolder shows exactly one of them for states 1
     * to 4 and hides the root for any other state.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ProgressBar progressBar;
        public TextView loadMoreText;
        public TextView noMoreText;
        public TextView retryText;

        public FooterViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            progressBar = rootView.findViewById(R.id.pro_footer);
            loadMoreText = rootView.findViewById(R.id.tv_footer_loadmore);
            noMoreText = rootView.findViewById(R.id.tv_footer_nomore);
            retryText = rootView.findViewById(R.id.tv_footer_again);
        }
    }
}
