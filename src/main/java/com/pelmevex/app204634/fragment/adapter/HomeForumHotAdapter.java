/*
 * Fills a RecyclerView with forum posts. Each post gets one of three row layouts, chosen by its
 * image count, and one footer row at the end shows the load state. getItemViewType maps a position
 * to a type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * holder from forumPlates, showing the titles of posts whose tid is in readTids in grey. A tap on
 * a row goes through openPost, which ignores taps within a second of the previous one, records the
 * tid as read, rebinds the row and starts PostActivity. Tapping the footer's reload text sends
 * message 1 to the handler.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.entity.forum.ResultForumPlateEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.utilslibrary.LogUtils;
import com.cyrofen.base.util.GifUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SpanUtils;

import java.util.List;

public class HomeForumHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tids of posts already opened. The list given to the constructor is kept as the same object,
     * so openPost adds to the caller's list, and any tid in it shows that post's title in grey.
     */
    public List<Integer> readTids;
    public Context context;

    /**
     * Post data: index i feeds adapter position i, and the footer takes position
     * forumPlates.size().
     */
    public List<ResultForumPlateEntity.ForumPlateEntity> forumPlates;

    /**
     * Footer mode read during binding: 1 shows the progress bar, 2 the no-more text, 3 the reload
     * text and 4 the load-more text. Any other value leaves the footer views as they were.
     */
    public int footerState;

    /**
     * Receives an empty message with what equal to 1 when the footer's reload text is tapped, so
     * it must be set before that can happen.
     */
    public Handler handler;


    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Only stores the mode. The footer changes only when its row is bound again.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    public LayoutInflater inflater;

    public HomeForumHotAdapter(Context context, List<ResultForumPlateEntity.ForumPlateEntity> datas,
                               List<Integer> readTids) {
        this.context = context;
        forumPlates = datas;
        inflater = LayoutInflater.from(context);
        this.readTids = readTids;

    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. An empty list still gives a count of 1, and position 0 is
        // then typed as the footer.
        return forumPlates.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so the lookups into forumPlates below never use the index
        // one past the list. The types are: 3 for the footer, 0 for an empty image list, 2 for
        // more than two images, and 1 otherwise (one or two images, a null list or a null entity).
        // For example, a post with 2 images uses the one-image layout.
        if (position + 1 == getItemCount()) {//最后一个
            return 3;
        } else if (forumPlates.get(position) != null && forumPlates.get(position).getImgs() != null &&
                forumPlates.get(position).getImgs().size() == 0) {//没有图片
            return 0;
        } else if (forumPlates.get(position) != null && forumPlates.get(position).getImgs() != null &&
                forumPlates.get(position).getImgs().size() > 2) {//三张图片
            return 2;
        } else {//一张图片
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // An exception thrown while binding, such as from a null entity, is caught here, and the
        // row stays as far as it was filled.
        try {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                LogUtils.log("FooterViewHolder", "state" + footerState);
                //判断状态
                switch (footerState) {
                    case 1:
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        viewHolder.reloadText.setVisibility(View.GONE);
                        viewHolder.noMoreText.setVisibility(View.GONE);
                        viewHolder.loadMoreText.setVisibility(View.GONE);
                        break;
                    case 2:
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.reloadText.setVisibility(View.GONE);
                        viewHolder.noMoreText.setVisibility(View.VISIBLE);
                        viewHolder.loadMoreText.setVisibility(View.GONE);
                        break;
                    case 3:
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.reloadText.setVisibility(View.VISIBLE);
                        viewHolder.noMoreText.setVisibility(View.GONE);
                        viewHolder.loadMoreText.setVisibility(View.GONE);
                        break;
                    case 4:
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.reloadText.setVisibility(View.GONE);
                        viewHolder.noMoreText.setVisibility(View.GONE);
                        viewHolder.loadMoreText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // The listener is set on every footer bind and sends message 1 whatever the
                // footerState is.
                viewHolder.reloadText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
            } else if (holder instanceof PlateNoImageViewHolder) {
                final ResultForumPlateEntity.ForumPlateEntity entity = forumPlates.get(position);
                PlateNoImageViewHolder noImageViewHolder = (PlateNoImageViewHolder) holder;
                // A read post's title uses color_8e8e8e and any other post uses
                // home_title_text_color. Both branches set a color because a recycled row keeps
                // the color of the post it showed before.
                boolean isSelect = readTids.contains(entity.getTid());
                if (isSelect) {
                    noImageViewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color
                            .color_8e8e8e));
                } else {
                    noImageViewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color
                            .home_title_text_color));
                }
                //帖子标题
                noImageViewHolder.tv_title.setText("" + entity.getSubject());
                //浏览数
                noImageViewHolder.tv_comments_num.setText("" + entity.getHits());
                //发帖时间
                noImageViewHolder.tv_post_time.setText("" + entity.getPostdate());
                //作者
                String author = entity.getAuthor();
                // An empty author hides the author view. A non-empty author must make it visible
                // again, because an earlier post may have hidden it in this recycled holder.
                if (StringUtils.isEmpty(author)) {
                    noImageViewHolder.tv_author.setVisibility(View.GONE);
                } else {
                    noImageViewHolder.tv_author.setVisibility(View.VISIBLE);
                    noImageViewHolder.tv_author.setText(author);
                }

                // Only a show_ad value of 1 shows the icon_spread badge.
                if (1 == entity.getShow_ad()) {
                    noImageViewHolder.icon_spread.setVisibility(View.VISIBLE);
                } else {
                    noImageViewHolder.icon_spread.setVisibility(View.GONE);
                }

                // The position is captured at bind time and passed on, so openPost can rebind this
                // row after marking it read.
                noImageViewHolder.rootView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPost(entity.getTid(), position);
                    }
                });

                // Runs last, so its spannable title, with any icons, replaces the plain subject
                // set above.
                setTitleWithIcons(entity, noImageViewHolder.tv_title);
            } else if (holder instanceof PlateOneImageViewHolder) {
                final ResultForumPlateEntity.ForumPlateEntity entity = forumPlates.get(position);
                PlateOneImageViewHolder oneImg = (PlateOneImageViewHolder) holder;
                // Stays empty when the post has no images or a blank first URL, so the image then
                // gets Uri.parse("").
                String firstImgUrl = "";

                boolean isSelect = readTids.contains(entity.getTid());
                oneImg.tv_title.setText("" + entity.getSubject());
                if (isSelect) {
                    oneImg.tv_title.setTextColor(ContextCompat.getColor(context, R.color
                            .color_8e8e8e));
                } else {
                    oneImg.tv_title.setTextColor(ContextCompat.getColor(context, R.color
                            .home_title_text_color));
                }

                // A title under three lines centres the image vertically. Otherwise the rule is
                // removed by passing 0, which a recycled holder needs in case it still carries the
                // rule from an earlier post.
                if (oneImg.tv_title.getLineCount() < 3) {
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) oneImg
                            .image.getLayoutParams();
                    params1.addRule(RelativeLayout.CENTER_VERTICAL);
                    oneImg.image.setLayoutParams(params1);
                } else {
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) oneImg
                            .image.getLayoutParams();
                    params1.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    oneImg.image.setLayoutParams(params1);
                }

                //作者
                String author = entity.getAuthor();
                if (StringUtils.isEmpty(author)) {
                    oneImg.tv_author.setVisibility(View.GONE);
                } else {
                    oneImg.tv_author.setVisibility(View.VISIBLE);
                    oneImg.tv_author.setText(author);
                }
                //浏览次数
                oneImg.tv_comments_num.setText("" + entity.getHits());

                // attnum is a string, and the image-count label is it with "图" appended, so "4"
                // shows "4图".
                oneImg.tv_image_num.setText(entity.getAttnum() + "图");
                if (1 == entity.getShow_ad()) {
                    oneImg.icon_spread.setVisibility(View.VISIBLE);
                } else {
                    oneImg.icon_spread.setVisibility(View.GONE);
                }

                //设置默认值,防止新闻的图片列表为空
                if (null != entity.getImgs() && entity.getImgs().size() != 0) {
                    String tempUrl = entity.getImgs().get(0).getUrl();
                    firstImgUrl = StringUtils.isEmpty(tempUrl) ? "" : tempUrl;
                }
                // Only the exact string "1" hides the count label, and then the GIF badge appears
                // only when GifUtils.isGif accepts the first URL. Any other attnum, including
                // null, shows the count and hides the badge.
                if (("1").equals(entity.getAttnum())) {
                    oneImg.tv_image_num.setVisibility(View.GONE);
                    if (GifUtils.isGif(firstImgUrl)) {
                        oneImg.icon_gif.setVisibility(View.VISIBLE);
                    } else {
                        oneImg.icon_gif.setVisibility(View.GONE);
                    }
                } else {
                    oneImg.icon_gif.setVisibility(View.GONE);
                    oneImg.tv_image_num.setVisibility(View.VISIBLE);
                }
                //设置第一张图片的值
                oneImg.image.setImageURI(Uri.parse(firstImgUrl));

                oneImg.rootView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPost(entity.getTid(), position);
                    }
                });
                setTitleWithIcons(entity, oneImg.tv_title);
            } else if (holder instanceof PlateMoreImageViewHolder) {
                final ResultForumPlateEntity.ForumPlateEntity entity = forumPlates.get(position);
                PlateMoreImageViewHolder threeImage = (PlateMoreImageViewHolder) holder;
                // Slots that the image list does not fill keep these empty URLs.
                String firstImgUrl = "", secondImgUrl = "", thirdImgUrl = "";
                boolean isSelect = readTids.contains(entity.getTid());
                if (isSelect) {
                    threeImage.tv_title.setTextColor(ContextCompat.getColor(context, R.color
                            .color_8e8e8e));
                } else {
                    threeImage.tv_title.setTextColor(ContextCompat.getColor(context, R.color
                            .home_title_text_color));
                }
                threeImage.tv_title.setText("" + entity.getSubject());
                //作者
                String author = entity.getAuthor();
                if (StringUtils.isEmpty(author)) {
                    threeImage.tv_author.setVisibility(View.GONE);
                } else {
                    threeImage.tv_author.setVisibility(View.VISIBLE);
                    threeImage.tv_author.setText(author);
                }

                //浏览次数
                threeImage.tv_comments_num.setText("" + entity.getHits());
                //发布时间
                threeImage.tv_post_time.setText("" + entity.getPostdate());
                if (1 == entity.getShow_ad()) {
                    threeImage.icon_spread.setVisibility(View.VISIBLE);
                } else {
                    threeImage.icon_spread.setVisibility(View.GONE);
                }

                //设置默认值,防止新闻的图片列表为空
                if (null != entity.getImgs() && entity.getImgs().size() != 0) {
                    final int listSize = entity.getImgs().size();
                    switch (listSize) {
                        case 1:
                            firstImgUrl = entity.getImgs().get(0).getUrl();
                            firstImgUrl = StringUtils.isEmpty(firstImgUrl) ? "" : firstImgUrl;
                            threeImage.rl_first.setVisibility(View.VISIBLE);
                            threeImage.rl_second.setVisibility(View.INVISIBLE);
                            threeImage.rl_third.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            firstImgUrl = entity.getImgs().get(0).getUrl();
                            secondImgUrl = entity.getImgs().get(1).getUrl();

                            firstImgUrl = StringUtils.isEmpty(firstImgUrl) ? "" : firstImgUrl;
                            secondImgUrl = StringUtils.isEmpty(secondImgUrl) ? "" : secondImgUrl;
                            threeImage.rl_first.setVisibility(View.VISIBLE);
                            threeImage.rl_second.setVisibility(View.VISIBLE);
                            threeImage.rl_third.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            // Reached only when the list has at least three entries, because size
                            // 0 is excluded above. Entries after the third are not shown.
                            firstImgUrl = entity.getImgs().get(0).getUrl();
                            secondImgUrl = entity.getImgs().get(1).getUrl();
                            thirdImgUrl = entity.getImgs().get(2).getUrl();

                            firstImgUrl = StringUtils.isEmpty(firstImgUrl) ? "" : firstImgUrl;
                            secondImgUrl = StringUtils.isEmpty(secondImgUrl) ? "" : secondImgUrl;
                            thirdImgUrl = StringUtils.isEmpty(thirdImgUrl) ? "" : thirdImgUrl;
                            threeImage.rl_first.setVisibility(View.VISIBLE);
                            threeImage.rl_second.setVisibility(View.VISIBLE);
                            threeImage.rl_third.setVisibility(View.VISIBLE);
                            break;
                    }
                    threeImage.tv_image_num.setText(entity.getAttnum() + "图");
                    // attnum decides between the count label and the third GIF badge. A null or
                    // non-numeric attnum makes Integer.valueOf throw NumberFormatException, which
                    // is caught and leaves 0. For example, "5" gives 5 > 3, which shows "5图" and
                    // hides the third badge, while "3" hides the label and lets the third URL
                    // decide the badge.
                    int numbers = 0;
                    try {
                        numbers = Integer.valueOf(entity.getAttnum());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (numbers > 3) {
                        threeImage.tv_image_num.setVisibility(View.VISIBLE);
                        threeImage.icon_gif_third.setVisibility(View.GONE);
                    } else {
                        threeImage.tv_image_num.setVisibility(View.GONE);
                        if (GifUtils.isGif(thirdImgUrl)) {
                            threeImage.icon_gif_third.setVisibility(View.VISIBLE);
                        } else {
                            threeImage.icon_gif_third.setVisibility(View.GONE);
                        }
                    }

                    // A GIF URL is loaded through the Fresco controller built in showGifImage, and
                    // any other URL through setImageURI. An empty URL gives an empty Uri either
                    // way.
                    if (GifUtils.isGif(firstImgUrl)) {
                        showGifImage(threeImage.image_first, firstImgUrl);
                    } else {
                        threeImage.image_first.setImageURI(Uri.parse(firstImgUrl));
                    }

                    if (GifUtils.isGif(secondImgUrl)) {
                        showGifImage(threeImage.image_second, secondImgUrl);
                    } else {
                        threeImage.image_second.setImageURI(Uri.parse(secondImgUrl));
                    }
                    if (GifUtils.isGif(thirdImgUrl)) {
                        showGifImage(threeImage.image_third, thirdImgUrl);
                    } else {
                        threeImage.image_third.setImageURI(Uri.parse(thirdImgUrl));
                    }

                    // The first and second badges depend only on their own URLs. The third badge
                    // is set above, because the count label takes its place when there are more
                    // than three images.
                    if (GifUtils.isGif(firstImgUrl)) {
                        threeImage.icon_gif_first.setVisibility(View.VISIBLE);
                    } else {
                        threeImage.icon_gif_first.setVisibility(View.GONE);
                    }

                    if (GifUtils.isGif(secondImgUrl)) {
                        threeImage.icon_gif_second.setVisibility(View.VISIBLE);
                    } else {
                        threeImage.icon_gif_second.setVisibility(View.GONE);
                    }
                } else {
                    //新闻的图片列表为空
                    threeImage.ll_image.setVisibility(View.GONE);
                }

                threeImage.rootView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPost(entity.getTid(), position);
                    }
                });
                setTitleWithIcons(entity, threeImage.tv_title);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 to 3, and each of these maps to one layout, so the final
        // null is reached only for other values.
        if (0 == viewType) {
            View view = inflater.inflate(R.layout.item_home_noimage, parent, false);
            PlateNoImageViewHolder viewHolder = new PlateNoImageViewHolder(view);
            return viewHolder;
        } else if (1 == viewType) {
            View view = inflater.inflate(R.layout.item_home_oneimage_normal, parent, false);
            PlateOneImageViewHolder viewHolder = new PlateOneImageViewHolder(view);
            return viewHolder;
        } else if (2 == viewType) {
            View view = inflater.inflate(R.layout.item_home_threeimage, parent, false);
            PlateMoreImageViewHolder viewHolder = new PlateMoreImageViewHolder(view);
            return viewHolder;
        } else if (3 == viewType) {
            // Inflating with a null parent drops the layout params from the layout's root, so
            // width and height are set here by hand.
            View view = inflater.inflate(R.layout.item_footer, null, false);
            FrameLayout.LayoutParams layoutParamsNotTotal = new FrameLayout.LayoutParams
                            (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                                    .WRAP_CONTENT);
            view.setLayoutParams(layoutParamsNotTotal);
            FooterViewHolder viewHolder = new FooterViewHolder(view);
            return viewHolder;
        }
        return null;
    }

    /**
     * Holder for type 0 rows. ButterKnife.bind fills the annotated fields from the row, and
     * rootView keeps the whole row as the tap target.
     */
    public class PlateNoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        //作者
        @BindView(R.id.tv_source)
        public TextView tv_author;
        //浏览数
        @BindView(R.id.tv_view_num)
        public TextView tv_comments_num;
        //发帖时间
        @BindView(R.id.tv_time)
        public TextView tv_post_time;
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;
        public View rootView;

        public PlateNoImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }

    /**
     * Holder for type 1 rows, inflated from item_home_oneimage_normal. The row's root view takes
     * taps.
     */
    public class PlateOneImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        //作者
        @BindView(R.id.tv_source)
        public TextView tv_author;
        //浏览数
        @BindView(R.id.tv_view_num)
        public TextView tv_comments_num;
        @BindView(R.id.tv_image_num)
        public TextView tv_image_num;
        @BindView(R.id.ll_bottom)
        public LinearLayout ll_bottom;
        @BindView(R.id.image)
        public SimpleDraweeView image;
        @BindView(R.id.rl_image)
        public RelativeLayout rlImage;
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;
        @BindView(R.id.icon_gif)
        public ImageView icon_gif;
        public View rootView;

        public PlateOneImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }

    /**
     * Holder for type 2 rows. Its constructor hides all three GIF badges, so a new row shows none
     * until it is bound.
     */
    public class PlateMoreImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        //作者
        @BindView(R.id.tv_source)
        public TextView tv_author;
        //浏览数
        @BindView(R.id.tv_view_num)
        public TextView tv_comments_num;
        //发帖时间
        @BindView(R.id.tv_time)
        public TextView tv_post_time;
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;

        @BindView(R.id.image_first)
        public SimpleDraweeView image_first;
        @BindView(R.id.image_second)
        public SimpleDraweeView image_second;
        @BindView(R.id.image_third)
        public SimpleDraweeView image_third;
        @BindView(R.id.icon_gif_first)
        public SimpleDraweeView icon_gif_first;
        @BindView(R.id.icon_gif_second)
        public SimpleDraweeView icon_gif_second;
        @BindView(R.id.icon_gif_third)
        public SimpleDraweeView icon_gif_third;
        @BindView(R.id.tv_image_num)
        public TextView tv_image_num;
        @BindView(R.id.rl_first)
        public RelativeLayout rl_first;
        @BindView(R.id.rl_second)
        public RelativeLayout rl_second;
        @BindView(R.id.rl_third)
        public RelativeLayout rl_third;
        @BindView(R.id.ll_image)
        public LinearLayout ll_image;

        public View rootView;

        public PlateMoreImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;

            icon_gif_first.setVisibility(View.GONE);
            icon_gif_second.setVisibility(View.GONE);
            icon_gif_third.setVisibility(View.GONE);
        }
    }

    /**
     * Footer holder that looks up its four views with findViewById. Binding switches their
     * visibility according to footerState.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView reloadText;
        public TextView loadMoreText;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            reloadText = (TextView) view.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
        }
    }

    /**
     * 显示GIF图
     */
    public final void showGifImage(SimpleDraweeView simpleDraweeView, String url) {
        // A null view is ignored. A blank URL, as judged by StringUtils.isBlank, sets an empty
        // Uri. Otherwise a Fresco controller for the URL is built with tap-to-retry off and
        // attached to the view.
        if (simpleDraweeView == null) {
            return;
        }

        if (StringUtils.isBlank(url)) {
            simpleDraweeView.setImageURI(Uri.parse(""));
        } else {
            LogUtils.log("playGifImage", "url===>" + url);
            Uri uri = Uri.parse(url);
            AbstractDraweeControllerBuilder contoller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri);
            contoller.setTapToRetryEnabled(false);
            simpleDraweeView.setController(contoller.build());
        }
    }

    /**
     * Time in milliseconds of the last tap seen by isFastClick. It starts at 0, so the first tap
     * is always let through.
     */
    public long lastClickTime;

    /**
     * Returns true when a tap comes within 1000 ms of the previous one. The time is updated even
     * for a rejected tap: with taps at 5000, 5800 and 6700 ms, the second tap is 800 ms after the
     * first and the third is 900 ms after the second, so both are rejected.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        return timeD <= 1000;
    }

    /**
     * The order matters. The tid is added to readTids before notifyItemChanged, so the rebind
     * shows the title in grey, and then PostActivity starts with the tid passed as a string extra
     * named "tid".
     */
    public final void openPost(int tid, int position) {
        //打开帖子
        if (isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, PostActivity
                    .class);
        intent.putExtra("tid", "" + tid);
        readTids.add(tid);
        notifyItemChanged(position);
        context.startActivity(intent);
    }

    public final void setTitleWithIcons(ResultForumPlateEntity.ForumPlateEntity entity, TextView
            titleView) {
        // Starts from the plain subject. redpkg equal to 1 appends the red-packet icon and special
        // equal to 4 appends the sign icon. Both can apply, and the red-packet icon is added
        // first.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(entity.getSubject());
        if (entity.getRedpkg() == 1) {
            spannableBuilder = SpanUtils.addImageSpan(spannableBuilder, R.mipmap.icon_title_red_packet, true);
        }
        if (entity.getSpecial() == 4) {
            spannableBuilder = SpanUtils.addImageSpan(spannableBuilder, R.mipmap.icon_title_sign, false);
        }
        titleView.setText(spannableBuilder);
    }
}
