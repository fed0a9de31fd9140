/*
 * Feeds a RecyclerView with forum threads followed by one trailing footer row. getItemViewType
 * picks a row kind from the size of each thread's image list, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it from the thread at that position.
 * Tapping a thread row opens PostActivity through openPost, which records the thread id in
 * clickedIds, and the row is then rebound so bindTitle draws its title in the visited colour. The
 * footer shows a loading, finished or error state taken from footerState, and its retry text posts
 * message 1 to the shared handler. The public fields are assigned from outside and must be set
 * before the list is shown.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.entity.home.HomeForumEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.util.GifUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.TagTextUtils;

import java.util.List;

public class HomeForumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates every row layout in onCreateViewHolder.
     */
    public LayoutInflater inflater;

    /**
     * Used to start PostActivity, resolve colours and build the package-based file URLs.
     */
    public Context context;
    /**
     * Backing list. Each position below its size is a thread, and the position equal to its size
     * is the footer.
     */
    public List<HomeForumEntity.DataEntity.ThreadEntity> threads;
    /**
     * Receives an empty message with what = 1 when the footer's retry text is tapped.
     */
    public Handler handler;
    //数据加载状态,1：正在加载，2：加载完毕，3：加载出错
    public int footerState;
    /**
     * Ids of threads opened from this adapter. openPost adds each id at most once, and bindTitle
     * reads the list to choose the title colour.
     */
    public List<Integer> clickedIds;

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty threads list still yields one footer row.
        return threads.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes are 2 for the footer, 3 for no images, 4 for one or two images and 5 for three or
        // more. For example, a thread with 2 images returns 4 and shows only the first one.
        try {
            int postsListSize = 0;
            // The last position always maps to the footer, even when threads is empty.
            if (position + 1 == getItemCount()) {
                return 2;
            } else {
                // A null image list and an empty one both take the text-only layout.
                if (threads.get(position).getImgs() == null) {
                    return 3;
                } else if (threads.get(position).getImgs().size() == 0) {
                    return 3;
                } else {
                    postsListSize = threads.get(position).getImgs().size();
                    if (postsListSize > 2) {//大于2张图片，多张图片的适配器
                        return 5;
                    } else {//不超过2张图，一张图的适配器
                        return 4;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null threads list, falls through to -1. onCreateViewHolder
            // treats that code like the footer code.
            e.printStackTrace();
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Captured for the click listeners below. It is the position at bind time, which is the
        // row that notifyItemChanged rebinds after a tap.
        final int itemPosition = position;

        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Only the values 1, 2 and 3 change visibility. Any other value leaves a recycled
            // footer as it was last shown.
            switch (footerState) {
                case 1:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.loadAgainText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadAgainText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadAgainText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // A new listener is attached on every bind. The owner of handler reacts to message 1,
            // so handler must be set before the footer can be tapped.
            footerViewHolder.loadAgainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        } else if (holder instanceof ForumNoImageViewHolder) {
            final ForumNoImageViewHolder noImageViewHolder = (ForumNoImageViewHolder) holder;
            final HomeForumEntity.DataEntity.ThreadEntity thread = threads.get(itemPosition);

            bindTitle(thread, noImageViewHolder.titleView);

            // Appending "" turns the values into text, so a null author or date shows as the word
            // "null".
            noImageViewHolder.commentsNumView.setText(thread.getHits() + "");
            noImageViewHolder.postTimeView.setText(thread.getPostdate() + "");
            noImageViewHolder.authorView.setText(thread.getAuthor() + "");

            noImageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // If tid is not numeric, openPost throws after the activity has started.
                        // The catch then skips the rebind, so the title keeps its colour.
                        openPost(thread.getTid() + "");
                        // Rebinding runs bindTitle again, which now finds the id in clickedIds and
                        // switches to the visited colour.
                        notifyItemChanged(itemPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } else if (holder instanceof ForumOneImageViewHolder) {
            final ForumOneImageViewHolder oneImageViewHolder = (ForumOneImageViewHolder) holder;
            final HomeForumEntity.DataEntity.ThreadEntity thread = threads.get(itemPosition);

            String attnum = thread.getAttnum();
            oneImageViewHolder.authorView.setText(thread.getAuthor() + "");
            bindTitle(thread, oneImageViewHolder.titleView);
            oneImageViewHolder.commentsNumView.setText(thread.getHits() + "");
            // Appends the character 图 to the attachment count, for example "5" becomes "5图".
            oneImageViewHolder.imageCountView.setText(attnum + "图");

            // 处理多行标题图片居中
            if (oneImageViewHolder.titleView.getLineCount() < 3) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) oneImageViewHolder.image.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                oneImageViewHolder.image.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) oneImageViewHolder.image.getLayoutParams();
                // Passing 0 as the subject removes the rule, which is needed because a recycled
                // holder may still carry it from an earlier bind.
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                oneImageViewHolder.image.setLayoutParams(layoutParams);
            }

            // 当只有一张图片时，隐藏第一张图片右下角的 图 文字
            if (StringUtils.isEmpty(attnum) || thread.getAttnum().equals("1")) {
                oneImageViewHolder.imageCountView.setVisibility(View.GONE);
            } else {
                oneImageViewHolder.imageCountView.setVisibility(View.VISIBLE);
            }

            // Only the first image is loaded, even for a two-image thread. A null URL becomes the
            // text "null" and takes the file branch below.
            String img_url = thread.getImgs().get(0).getUrl() + "";
            LogUtils.log("ForumListFragmentAdapter", "imageUrlPath===>" + img_url);
            String url;
            if (img_url.startsWith("http")) {
                url = "" + img_url;
            } else {
                url = "file://" + context.getPackageName() + "/" + img_url;
            }
            QfImage.load(oneImageViewHolder.image, url + "", 200, 150);

            // 加载第一张图片为 gif 时，显示 gif 水印
            if (GifUtils.isGif(url)) {
                oneImageViewHolder.gifIcon.setVisibility(View.VISIBLE);
            } else {
                oneImageViewHolder.gifIcon.setVisibility(View.GONE);
            }

            oneImageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        openPost(thread.getTid() + "");
                        notifyItemChanged(itemPosition);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } else if (holder instanceof ForumMoreImageViewHolder) {
            final ForumMoreImageViewHolder moreImageViewHolder = (ForumMoreImageViewHolder) holder;
            final HomeForumEntity.DataEntity.ThreadEntity thread = threads.get(itemPosition);
            String attnum = thread.getAttnum();

            bindTitle(thread, moreImageViewHolder.titleView);

            moreImageViewHolder.authorView.setText(thread.getAuthor() + "");
            moreImageViewHolder.commentsNumView.setText(thread.getHits() + "");
            moreImageViewHolder.postTimeView.setText(thread.getPostdate() + "");
            // The badge text is set here, but whether it is shown depends on the check below.
            moreImageViewHolder.imageCountView.setText(attnum + "图");

            // 当超过三张图片时，显示右下角的 图 文字
            if (StringUtils.isEmpty(attnum) || thread.getAttnum().equals("3")) {
                moreImageViewHolder.imageCountView.setVisibility(View.GONE);
            } else {
                moreImageViewHolder.imageCountView.setVisibility(View.VISIBLE);
            }

            // getItemViewType returns 5 only for more than two images, so indexes 0 to 2 exist.
            // Images beyond the third are not shown.
            String first_img_url = thread.getImgs().get(0).getUrl() + "";
            String second_img_url = thread.getImgs().get(1).getUrl() + "";
            String third_img_url = thread.getImgs().get(2).getUrl() + "";
            LogUtils.log("ForumListFragmentAdapter", "firsg_img_url===>" + first_img_url + "\nsecond_img_url===>" + second_img_url + "\nthird_img_url===>" + third_img_url);

            String firstUrl, secondUrl, thirdUrl;
            // Each of the three URLs gets the same http-or-file rule as the one-image row.
            if (first_img_url.startsWith("http")) {
                firstUrl = "" + first_img_url;
            } else {
                firstUrl = "file://" + context.getPackageName() + "/" + first_img_url;
            }

            if (second_img_url.startsWith("http")) {
                secondUrl = "" + second_img_url;
            } else {
                secondUrl = "file://" + context.getPackageName() + "/" + second_img_url;
            }

            if (third_img_url.startsWith("http")) {
                thirdUrl = "" + third_img_url;
            } else {
                thirdUrl = "file://" + context.getPackageName() + "/" + third_img_url;
            }

            // These rows load through the Drawee view's own setImageURI, not through QfImage.load
            // as the one-image row does.
            moreImageViewHolder.firstImage.setImageURI(Uri.parse(firstUrl + ""));
            moreImageViewHolder.secondImage.setImageURI(Uri.parse(secondUrl + ""));
            moreImageViewHolder.thirdImage.setImageURI(Uri.parse(thirdUrl + ""));

            // 根据 url 判断是否加载 gif 水印
            if (GifUtils.isGif(firstUrl)) {
                moreImageViewHolder.firstGifIcon.setVisibility(View.VISIBLE);
            } else {
                moreImageViewHolder.firstGifIcon.setVisibility(View.GONE);
            }

            if (GifUtils.isGif(secondUrl)) {
                moreImageViewHolder.secondGifIcon.setVisibility(View.VISIBLE);
            } else {
                moreImageViewHolder.secondGifIcon.setVisibility(View.GONE);
            }

            if (GifUtils.isGif(thirdUrl)) {
                moreImageViewHolder.thirdGifIcon.setVisibility(View.VISIBLE);
            } else {
                moreImageViewHolder.thirdGifIcon.setVisibility(View.GONE);
            }

            // Same tap behaviour as the other thread rows: open the post, then rebind this
            // position to update the title colour.
            moreImageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        openPost(thread.getTid() + "");
                        notifyItemChanged(itemPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 3, 4 and 5 map to the three thread layouts. Every other code, including 2 and the
        // -1 error code, gets the footer layout.
        if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_plate_noimage, parent, false);
            ForumNoImageViewHolder viewHolder = new ForumNoImageViewHolder(view);
            return viewHolder;
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.item_plate_oneimage, parent, false);
            ForumOneImageViewHolder viewHolder = new ForumOneImageViewHolder(view);
            return viewHolder;
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.item_plate_moreimage, parent, false);
            ForumMoreImageViewHolder viewHolder = new ForumMoreImageViewHolder(view);
            return viewHolder;
        }

        View view = inflater.inflate(R.layout.item_footer, parent, false);
        return new FooterViewHolder(view);
    }


    /**
     * Holder for threads without images. It is the only thread holder without image views, and it
     * shows the post time.
     */
    public class ForumNoImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView authorView;
        public TextView commentsNumView;
        public TextView postTimeView;

        public ForumNoImageViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            this.titleView = (TextView) rootView.findViewById(R.id.tv_title);
            this.authorView = (TextView) rootView.findViewById(R.id.tv_author);
            this.commentsNumView = (TextView) rootView.findViewById(R.id.tv_comments_num);
            this.postTimeView = (TextView) rootView.findViewById(R.id.tv_post_time);

            ImageView enroll = (ImageView) rootView.findViewById(R.id.iv_title_enroll);
            ImageView icon = (ImageView) rootView.findViewById(R.id.iv_title_red_packet);

        }
    }

    /**
     * Holder for threads with one or two images. It has no post time view, so the one-image bind
     * shows no date.
     */
    public class ForumOneImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView authorView;
        public TextView commentsNumView;
        public SimpleDraweeView image;
        public TextView imageCountView;
        public SimpleDraweeView gifIcon;

        /**
         * The views are looked up once per holder and reused when RecyclerView recycles the
         * holder.
         */
        public ForumOneImageViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            this.titleView = (TextView) rootView.findViewById(R.id.tv_title);
            this.authorView = (TextView) rootView.findViewById(R.id.tv_author);
            this.commentsNumView = (TextView) rootView.findViewById(R.id.tv_comments_num);
            this.image = (SimpleDraweeView) rootView.findViewById(R.id.image);
            this.imageCountView = (TextView) rootView.findViewById(R.id.tv_image_num);
            this.gifIcon = (SimpleDraweeView) rootView.findViewById(R.id.icon_gif);

            ImageView enroll = (ImageView) rootView.findViewById(R.id.iv_title_enroll);
            ImageView icon = (ImageView) rootView.findViewById(R.id.iv_title_red_packet);

        }
    }

    /**
     * Holder for threads with three or more images, with one GIF badge view per thumbnail.
     */
    public class ForumMoreImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView authorView;
        public TextView commentsNumView;
        public TextView postTimeView;
        public SimpleDraweeView firstImage, secondImage, thirdImage;
        public SimpleDraweeView firstGifIcon, secondGifIcon, thirdGifIcon;
        public TextView imageCountView;

        public ForumMoreImageViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            this.titleView = (TextView) rootView.findViewById(R.id.tv_title);
            this.authorView = (TextView) rootView.findViewById(R.id.tv_author);
            this.commentsNumView = (TextView) rootView.findViewById(R.id.tv_comments_num);
            this.postTimeView = (TextView) rootView.findViewById(R.id.tv_post_time);

            ImageView enroll = (ImageView) rootView.findViewById(R.id.iv_title_enroll);
            ImageView icon = (ImageView) rootView.findViewById(R.id.iv_title_red_packet);

            firstImage = (SimpleDraweeView) rootView.findViewById(R.id.image_first);
            secondImage = (SimpleDraweeView) rootView.findViewById(R.id.image_second);
            thirdImage = (SimpleDraweeView) rootView.findViewById(R.id.image_third);

            firstGifIcon = (SimpleDraweeView) rootView.findViewById(R.id.icon_gif_first);
            secondGifIcon = (SimpleDraweeView) rootView.findViewById(R.id.icon_gif_second);
            thirdGifIcon = (SimpleDraweeView) rootView.findViewById(R.id.icon_gif_third);

            imageCountView = (TextView) rootView.findViewById(R.id.tv_image_num);
        }
    }

    /**
     * Static because, unlike the thread holders, it needs nothing from the enclosing adapter.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView noMoreText;
        public TextView loadAgainText;
        public ProgressBar progressBar;

        /**
         * Holds the three footer widgets that onBindViewHolder switches according to footerState.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            loadAgainText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout llFooter = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Starts PostActivity with the id as a string extra under the key "tid", then records the
     * parsed id. The activity is started before parsing, so a non-numeric id still opens the post
     * but throws before it is recorded.
     */
    public final void openPost(String tid) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("tid", tid + "");
        context.startActivity(intent);

        // The contains check keeps clickedIds free of duplicates when the same thread is opened
        // more than once.
        if (!clickedIds.contains(Integer.parseInt(tid))) {
            clickedIds.add(Integer.parseInt(tid));
        }
    }

    /**
     * Builds the title from the subject through TagTextUtils, adds up to two icons from thread
     * flags, and picks the colour from clickedIds. All three thread holders call it so their
     * titles look the same.
     */
    public final void bindTitle(HomeForumEntity.DataEntity.ThreadEntity thread, TextView titleView) {
        SpannableStringBuilder spannableStringBuilder = TagTextUtils.buildSpannable(context, titleView, thread.getSubject() + "");

        // Adds the sign icon only when special equals 4. The icon call passes false here and true
        // for the red packet icon.
        if (thread.getSpecial() == 4) {
            spannableStringBuilder = SpanUtils.addIcon(spannableStringBuilder, R.mipmap.icon_title_sign, false);
        }

        // The red packet icon is applied after the sign icon, so a thread with both flags gets
        // both icons.
        if (thread.getRedpkg() == 1) {
            spannableStringBuilder = SpanUtils.addIcon(spannableStringBuilder, R.mipmap.icon_title_red_packet, true);
        }

        titleView.setText(spannableStringBuilder);

        // The colour is set on every bind in both branches, so a recycled view never keeps the
        // previous thread's colour.
        boolean mItemHasClicked = clickedIds.contains(thread.getTid());
        LogUtils.log("mItemHasClicked", "mItemHasClicked:" + mItemHasClicked + ",mItemClickIdList:" + clickedIds.toString());
        if (mItemHasClicked) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_949494));
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
    }

}
