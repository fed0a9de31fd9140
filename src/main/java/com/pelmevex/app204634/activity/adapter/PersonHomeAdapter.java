/*
 * Shows a user's posts as a scrolling list, choosing one of three row layouts per position: a post
 * with at most one image, a post with two or more images, or a trailing footer row.
 * getItemViewType picks the layout from the image count, onCreateViewHolder inflates the matching
 * layout into a holder, and onBindViewHolder fills that holder from the entity at the same
 * position. The owner must set items, context, inflater and handler before the list is shown, and
 * change footerMode to switch the footer between hidden, loading, end-of-list and retry. Tapping a
 * post opens a forum or Pai detail screen depending on the post's source value.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.entity.my.ResultUserDynamicEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miterix.expandablelayout.ExpandableTextview;

import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.GifUtils;
import com.miterix.utilslibrary.LogUtils;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.TagTextUtils;

import java.util.List;

/**
 * The footer always takes the slot after the last post, so item positions 0 to items.size()-1 map
 * straight to the items list and the last position never indexes it.
 */
public class PersonHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    // 帖子信息
    public List<ResultUserDynamicEntity.UserDynamicEntity> items;

    /**
     * Read only when the footer row is bound, so after changing it the owner has to rebind or
     * notify that row for the footer to change; any value outside 1 to 3 hides the footer like 0.
     */
    public int footerMode;   // 0，不显示  1.加载中 2.我是有底线的 3.再试一次

    /**
     * Appended to every avatar URL as an "&id=" parameter, so it must be set before rows are
     * bound.
     */
    public int userId;
    /**
     * Used to build spannable text, load avatars and start the detail activities from row clicks.
     */
    public Context context;
    /**
     * Inflates all three row layouts in onCreateViewHolder, so it must be set before the first row
     * is created.
     */
    public LayoutInflater inflater;
    /**
     * The retry text sends it an empty message with what = 1; the owner's handler has to react to
     * that code to load again.
     */
    public Handler handler;   // footer Handler


    // 是否展开的全部文字
    public SparseBooleanArray expandStates = new SparseBooleanArray();

    /**
     * Adds one slot for the footer, so three posts give a count of 4. An empty list still gives 1,
     * which is the footer alone.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }


    /**
     * The footer test runs first, so the footer position never reaches items.get.
     */
    @Override
    public int getItemViewType(int position) {

        // item 布局类型
        // 0 - 最多一张图片
        // 1 - 最少两张图片
        // 2 - 底部

        if (position + 1 == getItemCount()) {
            // With three posts the count is 4, and position 3 gives 3 + 1 == 4, so it is the
            // footer.
            return 2;
        }

        ResultUserDynamicEntity.UserDynamicEntity entity = items.get(position);
        // A null image list is treated like an empty one, so such an entry gets type 0.
        List<ResultUserDynamicEntity.UserDynamicEntity.ImgsEntity> imgs = entity.getImgs();

        // Two or more images choose the grid layout, and onBindViewHolder relies on this when it
        // reads the first two images without checks. One image or none keeps type 0.
        if (imgs != null && imgs.size() > 1) {
            return 1;
        }

        return 0;
    }

    /**
     * Dispatches on the holder class, not the view type, and every branch sets each view both ways
     * (shown or hidden) because holders are recycled between posts.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Every listener below captures the final entity of this bind, so a click always opens the
        // post that was bound last, even after the holder is recycled.
        if (holder instanceof MaxOneImageViewHolder) {

            // 最多一张图片的布局类型
            MaxOneImageViewHolder maxHolder = (MaxOneImageViewHolder) holder;

            final ResultUserDynamicEntity.UserDynamicEntity entity = items.get(position);

            // The author name goes through TagTextUtils so tag markup in it is shown as styled
            // spans.
            maxHolder.poster.setText(TagTextUtils.getSpannable(context,maxHolder.poster,entity.getAuthor()));
            maxHolder.fromName.setText(entity.getFname());
            maxHolder.updateTime.setText(entity.getDateline());

            // Source 0 is a post with separate subject and body. Any other source has only its
            // content, which is put in the subject view while the body view is hidden.
            if (entity.getSource() == 0){
                // Subject and content rows share the single expandStates array, passed with this
                // position.
                maxHolder.expandSubject.setText(TagTextUtils.getSpannable(context,maxHolder.subjectText,"" + entity.getSubject()), expandStates, position);
                // An empty body hides the second expandable view, so only the subject shows.
                if (StringUtils.isEmpty(entity.getContent())) {
                    maxHolder.expandContent.setVisibility(View.GONE);
                } else {
                    maxHolder.expandContent.setText(TagTextUtils.getSpannable(context,maxHolder.contentText,"" + entity.getContent()), expandStates, position);
                    maxHolder.expandContent.setVisibility(View.VISIBLE);
                }
            }else {
                maxHolder.expandSubject.setVisibility(View.VISIBLE);
                maxHolder.expandSubject.setText(TagTextUtils.getSpannable(context,maxHolder.subjectText,"" + entity.getContent()), expandStates, position);
                maxHolder.expandContent.setVisibility(View.GONE);
            }

            // Any non-zero isfriend value counts as following.
            if (entity.getIsfriend() != 0) {
                maxHolder.followingIcon.setVisibility(View.VISIBLE);
            } else {
                maxHolder.followingIcon.setVisibility(View.GONE);
            }
            maxHolder.replyCount.setText("" + entity.getReplies());
            maxHolder.zanCount.setText("" + entity.getPingcount());
            // INVISIBLE, not GONE, keeps the label's space in the layout, so the rest of the
            // header row stays where it is when there is no source name.
            if (StringUtils.isEmpty(entity.getFrom_name())) {
                maxHolder.fromLabel.setVisibility(View.INVISIBLE);
                maxHolder.fromSource.setVisibility(View.INVISIBLE);
            } else {
                maxHolder.fromLabel.setVisibility(View.VISIBLE);
                maxHolder.fromSource.setVisibility(View.VISIBLE);
                maxHolder.fromSource.setText(entity.getFrom_name());
            }

            // Gender 1 shows the male icon and 2 the female icon. Any other value, such as 0,
            // hides the icon.
            if (entity.getGender() == 1) {
                maxHolder.genderIcon.setVisibility(View.VISIBLE);
                maxHolder.genderIcon.setBackgroundResource(R.mipmap.icon_male);
            } else if (entity.getGender() == 2) {
                maxHolder.genderIcon.setVisibility(View.VISIBLE);
                maxHolder.genderIcon.setBackgroundResource(R.mipmap.icon_female);
            } else {
                maxHolder.genderIcon.setVisibility(View.GONE);
            }

            // Only a degest value of 2 shows the tag, and its text comes from typetitle.
            if (entity.getDegest() == 2) {
                maxHolder.essenceTag.setVisibility(View.VISIBLE);
                maxHolder.essenceTag.setText(entity.getTypetitle());
            } else {
                maxHolder.essenceTag.setVisibility(View.GONE);
            }

            // 加载头像
            if (!StringUtils.isEmpty(entity.getFace()))
                AvatarLoader.load(context, maxHolder.headImage, (entity.getFace() + "&id=" + userId));

            // Only 0 and 1 are handled. Any other vipid leaves the icon as the recycled holder
            // last had it.
            if (entity.getVipid() == 0) {
                maxHolder.vipIcon.setVisibility(View.GONE);
            }else if (entity.getVipid() == 1)  {
                maxHolder.vipIcon.setVisibility(View.VISIBLE);
            }

            // 加载图片
            if (entity.getImgs() != null && entity.getImgs().size() > 0) {
                maxHolder.publishImage.setVisibility(View.VISIBLE);

                // If the URL is a GIF, the marker is shown and the URL is rewritten by
                // GifUtils.convertGifUrl before loading; otherwise the marker is hidden.
                String imageUrl = entity.getImgs().get(0).getAttachurl();

                if (GifUtils.isGif(imageUrl)) {
                    maxHolder.hasGifIcon.setVisibility(View.VISIBLE);
                    imageUrl = GifUtils.convertGifUrl(imageUrl);
                } else {
                    maxHolder.hasGifIcon.setVisibility(View.GONE);
                }

                // Asks the loader for a 200 by 200 resize of the single image, larger than the 150
                // by 150 grid cells.
                ImageLoader.loadResize(maxHolder.publishImage, imageUrl, 200, 200);

            } else {
                maxHolder.publishImage.setVisibility(View.GONE);
                maxHolder.hasGifIcon.setVisibility(View.GONE);
            }

            // The whole row opens the post. The subject and content views get the same listener
            // below, so taps on them open the post too.
            maxHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.log("PersonHomeAdapter","OnClick");

                    Intent intent = null;

                    // Source 0 opens PostActivity with the id under "tid"; source 1 opens
                    // PaiDetailActivity with the same id under "id". Both pass it as a String.
                    if (entity.getSource() == 0){
                        intent = new Intent(context,PostActivity.class);
                        intent.putExtra("tid",""+entity.getTid());
                    }else if (entity.getSource() == 1){
                        intent = new Intent(context,PaiDetailActivity.class);
                        intent.putExtra("id",""+entity.getTid());
                    }

                    context.startActivity(intent);
                }
            });

            // Same routing as the row click, set on the subject text view.
            maxHolder.subjectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;

                    if (entity.getSource() == 0){
                        intent = new Intent(context,PostActivity.class);
                        intent.putExtra("tid",""+entity.getTid());
                    }else if (entity.getSource() == 1){
                        intent = new Intent(context,PaiDetailActivity.class);
                        intent.putExtra("id",""+entity.getTid());
                    }

                    context.startActivity(intent);
                }
            });

            // Same routing again, set on the content text view.
            maxHolder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;

                    if (entity.getSource() == 0){
                        intent = new Intent(context,PostActivity.class);
                        intent.putExtra("tid",""+entity.getTid());
                    }else if (entity.getSource() == 1){
                        intent = new Intent(context,PaiDetailActivity.class);
                        intent.putExtra("id",""+entity.getTid());
                    }

                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof LeastTwoImageViewHolder) {

            // 最少两张图片的布局类型
            LeastTwoImageViewHolder leastHolder = (LeastTwoImageViewHolder) holder;
            // The binding up to the image grid matches the one-image branch: author, forum, time,
            // subject and content by source, follow icon, counts, source label, gender, tag,
            // avatar and VIP icon.
            final ResultUserDynamicEntity.UserDynamicEntity entity = items.get(position);

            leastHolder.poster.setText(TagTextUtils.getSpannable(context,leastHolder.poster,entity.getAuthor()));
            leastHolder.fromName.setText(entity.getFname());
            leastHolder.updateTime.setText(entity.getDateline());

            // Same source split as above: source 0 shows subject plus an optional body, and other
            // sources show their content in the subject view.
            if (entity.getSource() == 0){
                leastHolder.expandSubject.setText(TagTextUtils.getSpannable(context,leastHolder.subjectText,"" + entity.getSubject()), expandStates, position);
                if (StringUtils.isEmpty(entity.getContent())) {
                    leastHolder.expandContent.setVisibility(View.GONE);
                } else {
                    leastHolder.expandContent.setText(TagTextUtils.getSpannable(context,leastHolder.contentText,"" + entity.getContent()), expandStates, position);
                    leastHolder.expandContent.setVisibility(View.VISIBLE);
                }
            }else {
                leastHolder.expandSubject.setVisibility(View.VISIBLE);
                leastHolder.expandSubject.setText(TagTextUtils.getSpannable(context,leastHolder.subjectText,"" + entity.getContent()), expandStates, position);
                leastHolder.expandContent.setVisibility(View.GONE);
            }

            if (entity.getIsfriend() != 0) {
                leastHolder.followingIcon.setVisibility(View.VISIBLE);
            } else {
                leastHolder.followingIcon.setVisibility(View.GONE);
            }
            leastHolder.replyCount.setText("" + entity.getReplies());
            leastHolder.zanCount.setText("" + entity.getPingcount());
            if (StringUtils.isEmpty(entity.getFrom_name())) {
                leastHolder.fromLabel.setVisibility(View.INVISIBLE);
                leastHolder.fromSource.setVisibility(View.INVISIBLE);
            } else {
                leastHolder.fromLabel.setVisibility(View.VISIBLE);
                leastHolder.fromSource.setVisibility(View.VISIBLE);
                leastHolder.fromSource.setText(entity.getFrom_name());
            }

            if (entity.getGender() == 1) {
                leastHolder.genderIcon.setVisibility(View.VISIBLE);
                leastHolder.genderIcon.setBackgroundResource(R.mipmap.icon_male);
            } else if (entity.getGender() == 2) {
                leastHolder.genderIcon.setVisibility(View.VISIBLE);
                leastHolder.genderIcon.setBackgroundResource(R.mipmap.icon_female);
            } else {
                leastHolder.genderIcon.setVisibility(View.GONE);
            }

            // As in the one-image branch, only degest 2 shows the tag text.
            if (entity.getDegest() == 2) {
                leastHolder.essenceTag.setVisibility(View.VISIBLE);
                leastHolder.essenceTag.setText(entity.getTypetitle());
            } else {
                leastHolder.essenceTag.setVisibility(View.GONE);
            }

            // 加载头像
            if (!StringUtils.isEmpty(entity.getFace()))
                AvatarLoader.load(context, leastHolder.headImage, (entity.getFace() + "&id=" + userId));


            // As above, a vipid other than 0 or 1 leaves the icon's visibility unchanged.
            if (entity.getVipid() == 0) {
                leastHolder.vipIcon.setVisibility(View.GONE);
            }else if (entity.getVipid() == 1)  {
                leastHolder.vipIcon.setVisibility(View.VISIBLE);
            }

            // 加载图片
            String imageUrlOne = entity.getImgs().get(0).getAttachurl();
            // The first two images are read without size checks because getItemViewType sends a
            // post here only when its list has more than one entry. For example, a list of 2 fills
            // cells one and two and takes the else branch for the third.
            if (GifUtils.isGif(imageUrlOne)) {
                leastHolder.hasGifOne.setVisibility(View.VISIBLE);
                imageUrlOne = GifUtils.convertGifUrl(imageUrlOne);
            } else {
                leastHolder.hasGifOne.setVisibility(View.GONE);
            }
            // Aspect ratio 1.0 makes each cell square, and the loader is asked for a 150 by 150
            // resize.
            leastHolder.publishOne.setAspectRatio(1.0f);
            ImageLoader.loadResize(leastHolder.publishOne, imageUrlOne, 150, 150);


            // Second image: same GIF check, URL rewrite and square 150 by 150 load as the first.
            String imageUrlTwo = entity.getImgs().get(1).getAttachurl();
            leastHolder.publishTwo.setAspectRatio(1.0f);
            if (GifUtils.isGif(imageUrlTwo)) {
                leastHolder.hasGifTwo.setVisibility(View.VISIBLE);
                imageUrlTwo = GifUtils.convertGifUrl(imageUrlTwo);
            } else {
                leastHolder.hasGifTwo.setVisibility(View.GONE);
            }
            ImageLoader.loadResize(leastHolder.publishTwo, imageUrlTwo, 150, 150);


            // The third cell is optional. With exactly two images it is made INVISIBLE rather than
            // GONE, so it keeps its place and the first two cells keep their size.
            if (entity.getImgs() != null && entity.getImgs().size() > 2) {
                leastHolder.publishThree.setVisibility(View.VISIBLE);
                // With three or more images, only the third (index 2) is shown. Any image past the
                // third is not displayed.
                String imageUrlThree = entity.getImgs().get(2).getAttachurl();
                if (GifUtils.isGif(imageUrlThree)) {
                    leastHolder.hasGifThree.setVisibility(View.VISIBLE);
                    imageUrlThree = GifUtils.convertGifUrl(imageUrlThree);
                } else {
                    leastHolder.hasGifThree.setVisibility(View.GONE);
                }
                leastHolder.publishThree.setAspectRatio(1.0f);
                ImageLoader.loadResize(leastHolder.publishThree, imageUrlThree, 150, 150);
            } else {
                leastHolder.hasGifThree.setVisibility(View.GONE);
                leastHolder.publishThree.setVisibility(View.INVISIBLE);
            }


            // Here only the row root opens the post. Subject and content views get no listener of
            // their own in this layout.
            leastHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;

                    if (entity.getSource() == 0){
                        intent = new Intent(context,PostActivity.class);
                        intent.putExtra("tid",""+entity.getTid());
                    }else if (entity.getSource() == 1){
                        intent = new Intent(context,PaiDetailActivity.class);
                        intent.putExtra("id",""+entity.getTid());
                    }

                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof FooterViewHolder) {

            // 底部View
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Made visible first because a recycled footer may have been hidden by an earlier mode
            // 0; mode 0 and unknown modes then hide it again.
            footerHolder.rootView.setVisibility(View.VISIBLE);   // 在让改变布局状态的时候，先让底部可见。

            // Each visible mode shows exactly one of the three footer views and hides the other
            // two.
            switch (footerMode) {
                case 0:    // 0，空白状态
                default:
                    footerHolder.rootView.setVisibility(View.GONE);
                    break;

                case 1:    // 1.加载中...
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    break;

                case 2:    // 2.我是有底线的
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;

                case 3:    // 3.再试一次
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }

            // 再试一次 点击
            footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on every bind, but the text is tappable only in mode 3
                    // because the other modes hide it.
                    handler.sendEmptyMessage(1);
                }
            });

        }


    }

    /**
     * Maps the three view types from getItemViewType to their layouts. Inflating with attachToRoot
     * false lets the RecyclerView add the view itself. A type other than 0, 1 or 2 returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == 0) {  // 最多一张图片
            View v = inflater.inflate(R.layout.item_myforum_max_one, parent, false);
            holder = new MaxOneImageViewHolder(v);
        } else if (viewType == 1) {  // 最少两张图片
            View v = inflater.inflate(R.layout.item_myforum_least_two, parent, false);
            holder = new LeastTwoImageViewHolder(v);
        } else if (viewType == 2) {  // 底部栏
            View v = inflater.inflate(R.layout.item_footer, parent, false);
            holder = new FooterViewHolder(v);
        }

        return holder;
    }

    /**
     * Holds the footer's views, looked up once at creation so binding only switches visibility.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;

        /**
         * rootView is the whole footer item, so hiding it in mode 0 hides the entire row.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
        }
    }

    /**
     * Holds the views of a post with up to three image cells, each with a GIF marker next to it,
     * looked up once when the holder is created.
     */
    public class LeastTwoImageViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public SimpleDraweeView headImage;
        public SimpleDraweeView publishOne;
        public ImageView hasGifOne;
        public SimpleDraweeView publishTwo;
        public ImageView hasGifTwo;
        public SimpleDraweeView publishThree;
        public ImageView hasGifThree;
        public TextView poster;
        public ImageView genderIcon;
        public ImageView followingIcon;
        public TextView fromLabel;
        public TextView fromSource;
        public TextView updateTime;
        public TextView fromName;
        public TextView essenceTag;
        public ExpandableTextview expandSubject;
        public TextView subjectText;
        public ExpandableTextview expandContent;
        public TextView contentText;
        public TextView zanCount;
        public TextView replyCount;
        public ImageView vipIcon;

        /**
         * subjectText and contentText are both looked up with R.id.expandable_text from the row
         * root, so both hold the first view in the row with that id.
         */
        public LeastTwoImageViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            headImage = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            publishOne = (SimpleDraweeView) itemView.findViewById(R.id.img_publish_one);
            hasGifOne = (ImageView) itemView.findViewById(R.id.img_hasgif_one);
            publishTwo = (SimpleDraweeView) itemView.findViewById(R.id.img_publish_two);
            hasGifTwo = (ImageView) itemView.findViewById(R.id.img_hasgif_two);
            publishThree = (SimpleDraweeView) itemView.findViewById(R.id.img_publish_three);
            hasGifThree = (ImageView) itemView.findViewById(R.id.img_hasgif_three);
            poster = (TextView) itemView.findViewById(R.id.tv_poster);
            genderIcon = (ImageView) itemView.findViewById(R.id.img_gender);
            followingIcon = (ImageView) itemView.findViewById(R.id.img_my_following);
            fromLabel = (TextView) itemView.findViewById(R.id.tv_from);
            fromSource = (TextView) itemView.findViewById(R.id.from_source);
            updateTime = (TextView) itemView.findViewById(R.id.last_update_time);
            fromName = (TextView) itemView.findViewById(R.id.from);
            essenceTag = (TextView) itemView.findViewById(R.id.jian);
            expandSubject = (ExpandableTextview) itemView.findViewById(R.id.expand_subject_view);
            subjectText = (TextView) itemView.findViewById(R.id.expandable_text);
            expandContent = (ExpandableTextview) itemView.findViewById(R.id.expand_text_view);
            contentText = (TextView) itemView.findViewById(R.id.expandable_text);
            zanCount = (TextView) itemView.findViewById(R.id.tv_zan_count);
            replyCount = (TextView) itemView.findViewById(R.id.tv_reply_count);
            vipIcon = (ImageView) itemView.findViewById(R.id.img_icon_vip);
        }
    }

    /**
     * Holds the views of a post with a single image area, looked up once when the holder is
     * created.
     */
    public class MaxOneImageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SimpleDraweeView headImage;
        public TextView poster;
        public ImageView genderIcon;
        public ImageView followingIcon;
        public TextView fromLabel;
        public TextView fromSource;
        public TextView updateTime;
        public TextView fromName;
        public TextView essenceTag;
        public ExpandableTextview expandSubject;
        public TextView subjectText;
        public ExpandableTextview expandContent;
        public TextView contentText;
        public SimpleDraweeView publishImage;
        public ImageView hasGifIcon;
        public TextView zanCount;
        public TextView replyCount;
        public ImageView vipIcon;

        /**
         * As in the grid holder, subjectText and contentText share the id R.id.expandable_text, so
         * both point at the first matching view in the row.
         */
        public MaxOneImageViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            headImage = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            poster = (TextView) itemView.findViewById(R.id.tv_poster);
            genderIcon = (ImageView) itemView.findViewById(R.id.img_gender);
            followingIcon = (ImageView) itemView.findViewById(R.id.img_my_following);
            fromLabel = (TextView) itemView.findViewById(R.id.tv_from);
            fromSource = (TextView) itemView.findViewById(R.id.from_source);
            updateTime = (TextView) itemView.findViewById(R.id.last_update_time);
            fromName = (TextView) itemView.findViewById(R.id.from);
            essenceTag = (TextView) itemView.findViewById(R.id.jian);
            expandSubject = (ExpandableTextview) itemView.findViewById(R.id.expand_subject_view);
            subjectText = (TextView) itemView.findViewById(R.id.expandable_text);
            expandContent = (ExpandableTextview) itemView.findViewById(R.id.expand_text_view);
            contentText = (TextView) itemView.findViewById(R.id.expandable_text);
            publishImage = (SimpleDraweeView) itemView.findViewById(R.id.img_publish);
            hasGifIcon = (ImageView) itemView.findViewById(R.id.img_hasgif);
            zanCount = (TextView) itemView.findViewById(R.id.tv_zan_count);
            replyCount = (TextView) itemView.findViewById(R.id.tv_reply_count);
            vipIcon = (ImageView) itemView.findViewById(R.id.img_icon_vip);
        }
    }

}
