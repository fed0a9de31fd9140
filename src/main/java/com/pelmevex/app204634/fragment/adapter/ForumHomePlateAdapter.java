/*
 * Feeds a RecyclerView with forum posts from plateList, followed by one footer row that always
 * comes last. Each post picks a row layout by the size of its image list, and its title turns grey
 * once its tid is in readTids. The owner adds pages with appendPlates, empties the list with
 * clearPlates, and switches the footer between loading, no-more, error and load-more with
 * setFooterState. When the error text is tapped, the owner receives a reload request as message 1
 * on uiHandler. A tap on a post opens PostActivity with that tid, unless it comes within a second
 * of the previous tap.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.entity.forum.ResultForumPlateEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.GifUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 论坛首页主题列表的adapter
 */

public class ForumHomePlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 列表项的视图type
     */
    public static final int VIEW_TYPE_NO_IMAGE = 0x00;
    /**
     * Used for posts with one or two images; posts with three or more use VIEW_TYPE_THREE_IMAGE.
     */
    public static final int VIEW_TYPE_ONE_IMAGE = 0x01;
    public static final int VIEW_TYPE_THREE_IMAGE = 0x02;
    public static final int VIEWTYPE_FOOTER = 0x03;
    /**
     * footer的状态
     */
    public static final int STATE_LOADING = 1;
    /**
     * Each footer state shows exactly one footer child: the progress bar for STATE_LOADING, and
     * the no-more, reload or load-more text for the other three.
     */
    public static final int STATE_NOMORE = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_LOAD_MORE = 4;
    public LayoutInflater inflater;
    /**
     * Tids of posts opened from this list. onPostClick adds to it, and every post bind checks it
     * to grey the title; clearPlates does not touch it, so read marks outlast a list reset.
     */
    public List<Integer> readTids = new ArrayList<>();
    /**
     * Backing data. The footer's position equals its size, so every change to it must be followed
     * by a matching notify call.
     */
    public List<ResultForumPlateEntity.ForumPlateEntity> plateList;
    public Context context;
    //footer的状态
    public int footerState = STATE_LOADING;
    /**
     * 交给activity或者fragment来处理相应的handle消息
     */
    public Handler uiHandler;

    /**
     * context must be a MainTabActivity, otherwise the cast below throws ClassCastException.
     */
    public ForumHomePlateAdapter(Context context, Handler uiHandler) {
        this.context = context;
        MainTabActivity activity = (MainTabActivity) context;
        inflater = LayoutInflater.from(this.context);
        plateList = new ArrayList<>();
        this.uiHandler = uiHandler;
        Forum_HotPlateAdapter ForumAdapter = new Forum_HotPlateAdapter(context);
        List<ResultForumPlateEntity.ChannellistBean> prevData = new ArrayList<>();
        formatCurrentTime();
    }

    /**
     * Static accessor the footer's reload listener uses to reach uiHandler.
     */
    public static Handler getHandler(ForumHomePlateAdapter forumHomePlateAdapter) {
        return forumHomePlateAdapter.uiHandler;
    }

    public void formatCurrentTime() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
        String time = df.format(date);
    }

    /**
     * Time of the last post tap in milliseconds; it starts at 0, so the first tap is never taken
     * as a double click.
     */
    public long lastClickTime = 0;

    /**
     * Records every call, including ones reported as double clicks, so taps kept under a second
     * apart keep being rejected. Example: taps at 10,000 ms and 10,800 ms give a gap of 800, so
     * the second returns true; a third tap at 12,000 ms gives 1,200 and returns false. A gap of
     * exactly 1,000 still counts as a double click.
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows the footer at position 0.
        return plateList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with five posts: the count is 6 and position 5 is the footer. A post with no
        // images gets VIEW_TYPE_NO_IMAGE, one with one or two images gets VIEW_TYPE_ONE_IMAGE, and
        // one with three or more gets VIEW_TYPE_THREE_IMAGE.
        if (position + 1 == getItemCount()) {
            return VIEWTYPE_FOOTER;
        } else {
            if (plateList.get(position).getImgs().size() == 0) {
                return VIEW_TYPE_NO_IMAGE;
            }
            //默认这里之后size只有可能是大于0的值
            if (plateList.get(position).getImgs().size() > 2) {
                return VIEW_TYPE_THREE_IMAGE;
            } else {
                return VIEW_TYPE_ONE_IMAGE;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Post layouts are inflated against parent without being attached, so the layout params
        // from their XML apply.
        if (viewType == VIEW_TYPE_NO_IMAGE) {
            View containerView = inflater.inflate(R.layout.item_home_noimage, parent, false);
            return new PlateNoImageViewHolder(containerView);
        }
        if (viewType == VIEW_TYPE_ONE_IMAGE) {
            View containerView = inflater.inflate(R.layout.item_home_oneimage_normal, parent, false);
            return new PlateOneImageViewHolder(containerView);
        }
        if (viewType == VIEW_TYPE_THREE_IMAGE) {
            View containerView = inflater.inflate(R.layout.item_home_threeimage, parent, false);
            return new PlateMoreImageViewHolder(containerView);
        }
        if (viewType == VIEWTYPE_FOOTER) {
            // The footer is inflated without a parent, so its layout params are set by hand to
            // full width and content height.
            View containerView = inflater.inflate(R.layout.item_footer, null, false);
            containerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(containerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        // Dispatch goes by holder class, which onCreateViewHolder picked from getItemViewType.
        // Each of the three post branches ends with bindTitle, which replaces the plain title text
        // with one carrying the badge icons.
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            LogUtils.log("FooterViewHolder", "state" + footerState);
            // A footerState outside the four constants leaves the visibilities as the recycled
            // view last had them.
            switch (footerState) {
                case STATE_LOAD_MORE:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.reloadText.setVisibility(View.GONE);
                    holder.noMoreText.setVisibility(View.GONE);
                    holder.loadMoreText.setVisibility(View.VISIBLE);
                    break;
                case STATE_LOADING:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.reloadText.setVisibility(View.GONE);
                    holder.noMoreText.setVisibility(View.GONE);
                    holder.loadMoreText.setVisibility(View.GONE);
                    break;
                case STATE_NOMORE:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.reloadText.setVisibility(View.GONE);
                    holder.noMoreText.setVisibility(View.VISIBLE);
                    holder.loadMoreText.setVisibility(View.GONE);
                    break;
                case STATE_ERROR:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.reloadText.setVisibility(View.VISIBLE);
                    holder.noMoreText.setVisibility(View.GONE);
                    holder.loadMoreText.setVisibility(View.GONE);
                    break;
            }
            // The listener is set on every bind whatever the state, but the reload text is
            // visible, and so tappable, only in STATE_ERROR.
            holder.reloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //消息1: 重新加载数据
                    getHandler(ForumHomePlateAdapter.this).sendEmptyMessage(1);
                }
            });
        } else if (viewHolder instanceof PlateNoImageViewHolder) {
            final ResultForumPlateEntity.ForumPlateEntity plate = plateList.get(pos);
            final PlateNoImageViewHolder holder = (PlateNoImageViewHolder) viewHolder;
            // Titles of posts already opened are drawn in the grey color_8e8e8e.
            if (readTids.contains(plate.getTid()))
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            else
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
            holder.tv_title.setText(plate.getSubject() + "");
            holder.tv_comments_num.setText(plate.getReplies() + "");
            holder.tv_post_time.setText(plate.getPostdate() + "");
            String source = plate.getAuthor();
            // An empty author hides the source label instead of showing a blank one. The else
            // branch must restore visibility, because the holder may be recycled from a row that
            // hid it.
            if (StringUtils.isEmpty(source)) {
                holder.tv_author.setVisibility(View.GONE);
            } else {
                holder.tv_author.setVisibility(View.VISIBLE);
                holder.tv_author.setText(source);
            }
            // Only show_ad equal to 1 shows the promotion badge.
            if (plate.getShow_ad() == 1)
                holder.icon_spread.setVisibility(View.VISIBLE);
            else
                holder.icon_spread.setVisibility(View.GONE);
            // pos is the position at bind time; onPostClick uses it to rebind this row so the
            // title turns grey.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPostClick(plate.getTid(), pos);
                }
            });
            bindTitle(plate, holder.tv_title);
        } else if (viewHolder instanceof PlateOneImageViewHolder) {
            final ResultForumPlateEntity.ForumPlateEntity plate = plateList.get(pos);
            final PlateOneImageViewHolder holder = (PlateOneImageViewHolder) viewHolder;
            boolean isRead = readTids.contains(plate.getTid());
            holder.tv_title.setText(plate.getSubject() + "");
            if (isRead)
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            else
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
            // With fewer than 3 title lines the image is centered vertically; otherwise the
            // CENTER_VERTICAL rule is removed by passing 0. Both branches are needed, since a
            // recycled holder keeps the previous row's rule.
            if (holder.tv_title.getLineCount() < 3) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                holder.image.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                holder.image.setLayoutParams(params);
            }
            String source = plate.getAuthor();
            if (StringUtils.isEmpty(source)) {
                holder.tv_author.setVisibility(View.GONE);
            } else {
                holder.tv_author.setVisibility(View.VISIBLE);
                holder.tv_author.setText(source);
            }
            holder.tv_comments_num.setText(plate.getReplies() + "");
            // getAttnum returns a string, so the label reads, for example, "4图".
            holder.tv_image_num.setText(plate.getAttnum() + "图");
            if (plate.getShow_ad() == 1)
                holder.icon_spread.setVisibility(View.VISIBLE);
            else
                holder.icon_spread.setVisibility(View.GONE);
            // Stays empty when the post has no images, so setImageURI below receives an empty Uri.
            String imgURL = "";
            if (plate.getImgs() != null && plate.getImgs().size() != 0) {
                imgURL = StringUtils.isEmpty(plate.getImgs().get(0).getAttachurl()) ? "" : plate.getImgs().get(0).getAttachurl();
            }
            // With exactly "1" attachment the count label is hidden and the GIF badge follows the
            // first image URL; any other attnum value shows the count and hides the badge.
            if ("1".equals(plate.getAttnum())) {
                holder.tv_image_num.setVisibility(View.GONE);
                if (GifUtils.isGif(imgURL)) {
                    holder.icon_gif.setVisibility(View.VISIBLE);
                } else {
                    holder.icon_gif.setVisibility(View.GONE);
                }
            } else {
                holder.icon_gif.setVisibility(View.GONE);
                holder.tv_image_num.setVisibility(View.VISIBLE);
            }
            holder.image.setImageURI(Uri.parse(imgURL));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPostClick(plate.getTid(), pos);
                }
            });
            bindTitle(plate, holder.tv_title);
        } else if (viewHolder instanceof PlateMoreImageViewHolder) {
            final ResultForumPlateEntity.ForumPlateEntity plate = plateList.get(pos);

            final PlateMoreImageViewHolder holder = (PlateMoreImageViewHolder) viewHolder;
            if (readTids.contains(plate.getTid())) {
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
            }
            holder.tv_title.setText(plate.getSubject() + "");
            String source = plate.getAuthor();
            if (StringUtils.isEmpty(source)) {
                holder.tv_author.setVisibility(View.GONE);
            } else {
                holder.tv_author.setVisibility(View.VISIBLE);
                holder.tv_author.setText(source);
            }
            holder.tv_comments_num.setText(plate.getReplies() + "");
            holder.tv_post_time.setText(plate.getPostdate() + "");
            //广告帖子标志
            if (plate.getShow_ad() == 1) {
                holder.icon_spread.setVisibility(View.VISIBLE);
            } else {
                holder.icon_spread.setVisibility(View.GONE);
            }

            // Slot URLs. Any slot without a matching image keeps an empty string.
            String leftImageUrl = null;
            String middleImageUrl = "";
            String rightImageUrl = "";
            // One image shows only the first slot, and two images show the first two. Unused slots
            // are INVISIBLE rather than GONE, so they keep their space in the row. Three or more
            // images fill all slots, and images beyond the third are ignored.
            if (plate.getImgs() != null && plate.getImgs().size() != 0) {
                int imagesSize = plate.getImgs().size();
                if (imagesSize == 1) {
                    leftImageUrl = plate.getImgs().get(0).getAttachurl();
                    leftImageUrl = StringUtils.isEmpty(leftImageUrl) ? "" : leftImageUrl;
                    holder.rl_first.setVisibility(View.VISIBLE);
                    holder.rl_second.setVisibility(View.INVISIBLE);
                    holder.rl_third.setVisibility(View.INVISIBLE);
                } else if (imagesSize == 2) {
                    leftImageUrl = plate.getImgs().get(0).getAttachurl();
                    middleImageUrl = plate.getImgs().get(1).getAttachurl();

                    leftImageUrl = StringUtils.isEmpty(leftImageUrl) ? "" : leftImageUrl;
                    middleImageUrl = StringUtils.isEmpty(middleImageUrl) ? "" : middleImageUrl;

                    holder.rl_first.setVisibility(View.VISIBLE);
                    holder.rl_second.setVisibility(View.VISIBLE);
                    holder.rl_third.setVisibility(View.INVISIBLE);
                } else {
                    leftImageUrl = plate.getImgs().get(0).getAttachurl();
                    middleImageUrl = plate.getImgs().get(1).getAttachurl();
                    rightImageUrl = plate.getImgs().get(2).getAttachurl();

                    leftImageUrl = StringUtils.isEmpty(leftImageUrl) ? "" : leftImageUrl;
                    middleImageUrl = StringUtils.isEmpty(middleImageUrl) ? "" : middleImageUrl;
                    rightImageUrl = StringUtils.isEmpty(rightImageUrl) ? "" : rightImageUrl;

                    holder.rl_first.setVisibility(View.VISIBLE);
                    holder.rl_second.setVisibility(View.VISIBLE);
                    holder.rl_third.setVisibility(View.VISIBLE);

                }
                holder.tv_image_num.setText(plate.getAttnum() + "图");

                // attnum stays 0 when getAttnum is not a number, which hides the count label.
                int attnum =
                        0;
                try {
                    attnum = Integer.valueOf(plate.getAttnum());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Example: attnum "5" shows the "5图" label and hides the third GIF badge; "3"
                // hides the label and shows that badge only if the third URL is a GIF.
                if (attnum > 3) {
                    holder.tv_image_num.setVisibility(View.VISIBLE);
                    ((PlateMoreImageViewHolder) viewHolder).icon_gif_third.setVisibility(View.GONE);
                } else {
                    holder.tv_image_num.setVisibility(View.GONE);
                    if (GifUtils.isGif(rightImageUrl)) {
                        PlateMoreImageViewHolder newHolder = ((PlateMoreImageViewHolder) viewHolder);
                        newHolder.icon_gif_third.setVisibility(View.VISIBLE);
                    } else {
                        PlateMoreImageViewHolder newHolder = ((PlateMoreImageViewHolder) viewHolder);
                        newHolder.icon_gif_third.setVisibility(View.GONE);
                    }
                }

                // GIF URLs go through loadGifImage; other URLs are set directly on the view.
                if (GifUtils.isGif(leftImageUrl)) {
                    loadGifImage(holder.image_first, leftImageUrl);
                } else {
                    holder.image_first.setImageURI(Uri.parse(leftImageUrl));
                }

                if (GifUtils.isGif(middleImageUrl)) {
                    loadGifImage(holder.image_second, middleImageUrl);
                } else {
                    holder.image_second.setImageURI(Uri.parse(middleImageUrl));
                }

                if (GifUtils.isGif(rightImageUrl)) {
                    loadGifImage(holder.image_third, rightImageUrl);
                } else {
                    holder.image_third.setImageURI(Uri.parse(rightImageUrl));
                }
                // Badges for the first two slots follow their URLs whatever attnum is. The holder
                // constructor hid all three, so each badge must be set again on every bind.
                if (GifUtils.isGif(leftImageUrl)) {
                    holder.icon_gif_first.setVisibility(View.VISIBLE);
                } else {
                    holder.icon_gif_first.setVisibility(View.GONE);
                }

                if (GifUtils.isGif(middleImageUrl)) {
                    holder.icon_gif_second.setVisibility(View.VISIBLE);
                } else {
                    holder.icon_gif_second.setVisibility(View.GONE);
                }

            } else {
                // A post with a null or empty image list hides the whole image row.
                holder.ll_image.setVisibility(View.GONE);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPostClick(plate.getTid(), pos);
                }
            });
            bindTitle(plate, holder.tv_title);
        }
    }

    /**
     * Finds its views by id rather than through annotation binding; onBindViewHolder toggles these
     * four children.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView loadMoreText, reloadText, noMoreText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            reloadText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }

    /**
     * 搜索栏
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        protected SearchViewHolder() {
            super(null);
        }
    }

    /**
     * 板块切换器
     */
    public class PlateSelectorViewHolder extends RecyclerView.ViewHolder {
        protected PlateSelectorViewHolder() {
            super(null);
        }
    }

    /**
     * 版块推荐区
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        protected HeadViewHolder() {
            super(null);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind from the annotated ids; some names differ from their
     * ids, for example tv_author reads tv_source.
     */
    public class PlateNoImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title; //帖子标题
        @BindView(R.id.tv_source)
        public TextView tv_author;  //帖子来源
        @BindView(R.id.tv_view_num)
        public TextView tv_comments_num; //帖子的回复数
        @BindView(R.id.tv_time)
        public TextView tv_post_time;  //帖子发帖时间
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;  //推广标识

        public View rootView;

        public PlateNoImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public class PlateOneImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title; //帖子标题
        @BindView(R.id.tv_source)
        public TextView tv_author;  //帖子来源
        @BindView(R.id.tv_view_num)
        public TextView tv_comments_num; //帖子的回复数
        @BindView(R.id.tv_image_num)
        public TextView tv_image_num; //帖子的图片数量
        @BindView(R.id.image)
        public SimpleDraweeView image;  //帖子配图
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;  //推广标识
        @BindView(R.id.rl_image)
        public RelativeLayout rlImage;
        @BindView(R.id.icon_gif)
        public ImageView icon_gif;
        @BindView(R.id.ll_bottom)
        public LinearLayout ll_bottom;


        public View rootView;

        public PlateOneImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Bound like the other holders; the constructor then hides the three GIF badges, and
     * onBindViewHolder turns them on per slot.
     */
    public class PlateMoreImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title; //帖子标题

        @BindView(R.id.tv_source)
        public TextView tv_author; //作者

        @BindView(R.id.tv_view_num)
        public TextView tv_comments_num; //帖子的回复数

        @BindView(R.id.tv_time)
        public TextView tv_post_time; //帖子发帖时间

        @BindView(R.id.icon_spread)
        public ImageView icon_spread;  //推广标识

        @BindView(R.id.image_first)
        public SimpleDraweeView image_first;
        @BindView(R.id.image_second)
        public SimpleDraweeView image_second;
        @BindView(R.id.image_third)
        public SimpleDraweeView image_third;
        @BindView(R.id.tv_image_num)
        public TextView tv_image_num; //帖子的图片数量

        @BindView(R.id.rl_first)
        public RelativeLayout rl_first;
        @BindView(R.id.rl_second)
        public RelativeLayout rl_second;
        @BindView(R.id.rl_third)
        public RelativeLayout rl_third;

        @BindView(R.id.ll_image)
        public LinearLayout ll_image;

        @BindView(R.id.icon_gif_first)
        public SimpleDraweeView icon_gif_first;
        @BindView(R.id.icon_gif_second)
        public SimpleDraweeView icon_gif_second;
        @BindView(R.id.icon_gif_third)
        public SimpleDraweeView icon_gif_third;


        public View rootView;

        public PlateMoreImageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);

            icon_gif_first.setVisibility(View.GONE);
            icon_gif_second.setVisibility(View.GONE);
            icon_gif_third.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a null view. A blank URL clears the image with an empty Uri; any other URL
     * goes to ImageLoader.loadResize with 200 by 200.
     */
    public final void loadGifImage(SimpleDraweeView imageView, String imageUrl) {
        //动图加载有所不同

        if (imageView == null) {
            return;
        }

        if (StringUtils.isBlank(imageUrl)) {
            imageView.setImageURI(Uri.parse(""));
        } else {
            LogUtils.log("playGifImage", "url===>" + imageUrl);
            ImageLoader.loadResize(imageView, imageUrl, 200, 200);
        }
    }

    /**
     * The footer is always the last item, so notifying getItemCount() - 1 rebinds only the footer
     * with the new state.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Order matters: the tid is added to readTids before notifyItemChanged, so the rebind finds it
     * and greys the title. The tid is passed to PostActivity as a string extra named "tid". Taps
     * within a second of the previous one do nothing.
     */
    public final void onPostClick(int tid, final int pos) {
        if (!isDoubleClick()) {
            Intent inte = new Intent(context, PostActivity.class);
            inte.putExtra("tid", tid + "");
            readTids.add(tid);
            notifyItemChanged(pos);
            context.startActivity(inte);
        }
    }

    /**
     * count is taken before clear because notifyItemRangeRemoved needs the old size; afterwards
     * the footer sits at position 0.
     */
    public void clearPlates() {
        int count = plateList.size();
        plateList.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * 向列表尾部添加更多数据
     *
     * @param newTopicInfoEntities 主题列表
     */
    public synchronized void appendPlates(List<ResultForumPlateEntity.ForumPlateEntity> newTopicInfoEntities) {
        // Removes from the incoming list each entry whose tid is already shown, so the caller's
        // list is changed in place. For each existing post the inner loop stops at its first
        // match, so only one incoming copy per tid is removed. When plateList is empty nothing is
        // filtered. Example: shown tids 10, 11 and incoming 11, 12 leave just 12, inserted at
        // position 2.
        if (plateList != null && plateList.size() != 0) {
            ResultForumPlateEntity.ForumPlateEntity oldTopicInfoEntity;
            ResultForumPlateEntity.ForumPlateEntity newTopicInfoEntity;

            for (int i = 0; i < plateList.size(); i++) {
                oldTopicInfoEntity = plateList.get(i);
                for (int j = 0; j < newTopicInfoEntities.size(); j++) {
                    newTopicInfoEntity = newTopicInfoEntities.get(j);

                    //对比tid,去除重复的数据
                    if (oldTopicInfoEntity.getTid() == newTopicInfoEntity.getTid()) {
                        newTopicInfoEntities.remove(newTopicInfoEntity); //移除新加入的
                        break;
                    }
                }
            }
        }

        // startPoint is the old size, which is also where the footer sat.
        int startPoint = plateList.size();
        plateList.addAll(newTopicInfoEntities);
        // The new rows are announced as inserted before the footer.
        notifyItemRangeInserted(startPoint, newTopicInfoEntities.size());
    }

    /**
     * Builds the title from getSubject. It adds a red-packet icon when getRedpkg is 1 and a sign
     * icon when getSpecial is 4; both can apply, in that order.
     */
    public final void bindTitle(ResultForumPlateEntity.ForumPlateEntity topicInfoEntity, TextView titleTxtV) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(topicInfoEntity.getSubject());

        //添加红包标识
        if (topicInfoEntity.getRedpkg() == 1) {
            spannableStringBuilder = SpanUtils.addIconSpan(spannableStringBuilder, R.mipmap.icon_title_red_packet, true);
        }

        if (topicInfoEntity.getSpecial() == 4) {
            spannableStringBuilder = SpanUtils.addIconSpan(spannableStringBuilder, R.mipmap.icon_title_sign, false);
        }

        // Replaces the plain title text set earlier in onBindViewHolder.
        titleTxtV.setText(spannableStringBuilder);
    }
}
