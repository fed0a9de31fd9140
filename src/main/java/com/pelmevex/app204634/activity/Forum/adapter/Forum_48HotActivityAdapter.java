/*
 * Lists hot forum posts, followed by one footer row that shows the paging state. Content rows show
 * the author, the forum, the formatted subject, up to three thumbnails, the view and reply counts,
 * and the post date. A tap on the avatar opens the author's home, and a tap on the forum name
 * opens that forum. The footer's state is set through setFooterState (1 loading, 2 no more, 3
 * retry), and a tap on retry sends message 1 to the supplied Handler. clear and addItems change
 * the caller's list in place.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.forum.Forum_48HotActivityEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.TagTextUtils;

import java.util.List;

public class Forum_48HotActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The caller's list is held as passed, not copied, so clear and addItems change the caller's
     * list too.
     */
    public List<Forum_48HotActivityEntity.DataEntity> dataEntities;
    /**
     * Receives an empty message with what = 1 each time the footer's retry text is tapped.
     */
    public Handler handler;

    /**
     * 上拉加载初始状态
     */
    public int footerState = 1;


    /**
     * Caches one LayoutInflater for both row types.
     */
    public Forum_48HotActivityAdapter(Context context, List<Forum_48HotActivityEntity.DataEntity> dataEntities, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataEntities = dataEntities;
        this.handler = handler;
    }


    /**
     * With 3 posts, getItemCount is 4: positions 0 to 2 are type 0 and position 3 is the footer.
     * With no posts, position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    /**
     * Holds the three footer widgets, which are switched by footerState in onBindViewHolder.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText;
        public TextView retryText;
        public ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            LinearLayout footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Holds the views of one post row: the avatar, the texts, and a strip of three thumbnails.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView headImage;
        public TextView nameText;
        public TextView forumText;
        public TextView contentText;
        public LinearLayout photoLayout;
        public SimpleDraweeView photoOne;
        public SimpleDraweeView photoTwo;
        public SimpleDraweeView photoThree;
        public TextView lookNumText;
        public TextView replyNumText;
        public TextView timeText;

        public ContentViewHolder(View view) {
            super(view);
            headImage = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            forumText = (TextView) view.findViewById(R.id.tv_forum);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            photoLayout = (LinearLayout) view.findViewById(R.id.ll_photo);
            photoOne = (SimpleDraweeView) view.findViewById(R.id.sdv_one);
            photoTwo = (SimpleDraweeView) view.findViewById(R.id.sdv_two);
            photoThree = (SimpleDraweeView) view.findViewById(R.id.sdv_three);
            lookNumText = (TextView) view.findViewById(R.id.tv_look_num);
            replyNumText = (TextView) view.findViewById(R.id.tv_reply_num);
            timeText = (TextView) view.findViewById(R.id.tv_time);

        }
    }

    /**
     * 加载更多时改变FootView的状态
     *
     * @param state 1 加载中, 2 没有更多, 3 重新加载
     */
    public void setFooterState(int state) {
        // A value other than 1, 2 or 3 is stored, but the footer then keeps the visibilities from
        // its last bind, because the switch has no default.
        this.footerState = state;
        // 局部刷新尾布局,其实就是刷新最后一个条目
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so the count is never below 1.
        return dataEntities.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //判断是否是正常布局
        if (holder instanceof ContentViewHolder) {
            // Any exception while binding is only printed, and the row keeps whatever the recycled
            // holder last showed.
            try {
                final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                final Forum_48HotActivityEntity.DataEntity item = dataEntities.get(position);
                // Concatenating with "" turns a null value into the text "null". For example, a
                // missing author name shows as "null".
                ImageLoader.load(contentViewHolder.headImage, item.getAuthoricon() + "");//头像
                contentViewHolder.nameText.setText(item.getAuthor() + "");//作者名字
                contentViewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toPersonHomeIntent = new Intent(context, PersonHomeActivity.class);
                        // The author id is passed as a String extra named "uid".
                        toPersonHomeIntent.putExtra("uid", item.getAuthorid() + "");
                        context.startActivity(toPersonHomeIntent);
                    }
                });
                contentViewHolder.forumText.setText(item.getForumname() + "");//版块名
                contentViewHolder.forumText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ForumPlateActivity.class);
                        // The forum id and name are passed as String extras "fid" and "FNAME".
                        intent.putExtra("fid", item.getFid() + "");
                        intent.putExtra("FNAME", item.getForumname() + "");
                        context.startActivity(intent);
                    }
                });
                contentViewHolder.contentText.setText(TagTextUtils.formatContent(context, contentViewHolder.contentText, item.getSubject() + ""));//主题内容
                //图片
                int photoSize = 0;
                // If getImgs() throws (for example, on a null list), photoSize stays 0 and the
                // photo strip is hidden.
                try {
                    photoSize = item.getImgs().size();
                } catch (Exception e) {

                }
                if (photoSize != 0) {
                    switch (photoSize) {
                        case 1:
                            // Unused slots are INVISIBLE rather than GONE, so they still take up
                            // their space in the strip.
                            contentViewHolder.photoLayout.setVisibility(View.VISIBLE);
                            contentViewHolder.photoOne.setVisibility(View.VISIBLE);
                            contentViewHolder.photoTwo.setVisibility(View.INVISIBLE);
                            contentViewHolder.photoThree.setVisibility(View.INVISIBLE);
                            ImageLoader.load(contentViewHolder.photoOne, item.getImgs().get(0).getAttachurl());
                            break;
                        case 2:
                            contentViewHolder.photoLayout.setVisibility(View.VISIBLE);
                            contentViewHolder.photoOne.setVisibility(View.VISIBLE);
                            contentViewHolder.photoTwo.setVisibility(View.VISIBLE);
                            contentViewHolder.photoThree.setVisibility(View.INVISIBLE);
                            ImageLoader.load(contentViewHolder.photoOne, item.getImgs().get(0).getAttachurl());
                            ImageLoader.load(contentViewHolder.photoTwo, item.getImgs().get(1).getAttachurl());

                            break;
                        // Covers 3 or more images, and only the first three are loaded. With 5
                        // images, indexes 0, 1 and 2 are shown.
                        default:
                            contentViewHolder.photoLayout.setVisibility(View.VISIBLE);
                            contentViewHolder.photoOne.setVisibility(View.VISIBLE);
                            contentViewHolder.photoTwo.setVisibility(View.VISIBLE);
                            contentViewHolder.photoThree.setVisibility(View.VISIBLE);
                            ImageLoader.load(contentViewHolder.photoOne, item.getImgs().get(0).getAttachurl());
                            ImageLoader.load(contentViewHolder.photoTwo, item.getImgs().get(1).getAttachurl());
                            ImageLoader.load(contentViewHolder.photoThree, item.getImgs().get(2).getAttachurl());

                            break;
                    }
                } else {
                    contentViewHolder.photoLayout.setVisibility(View.GONE);
                }
                // The hit and reply counts are followed by fixed Chinese suffix labels.
                contentViewHolder.lookNumText.setText(item.getHits() + "人浏览");//浏览人数
                contentViewHolder.replyNumText.setText(item.getReplies() + "人更贴");//回复人数
                contentViewHolder.timeText.setText(item.getPostdate() + "");//发帖时间
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // State 1 shows the progress bar, state 2 the no-more text and state 3 the retry text.
            // Each state hides the other two views.
            switch (footerState) {
                case 1:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;

                case 2:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // Attached on every footer bind, but the retry text can be tapped only while it is
            // visible in state 3.
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Matches getItemViewType: 0 inflates a post row and any other value inflates the footer.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_forum_48hot, parent, false);
            return new ContentViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);

        }

    }

    /**
     * Empties the shared list and redraws. The footer row remains, since the count is still 1.
     */
    public void clear() {
        dataEntities.clear();
        notifyDataSetChanged();

    }

    /**
     * Appends every item but reports only a single insertion, at position size - 1. The caller
     * supplies size.
     */
    public void addItems(List<Forum_48HotActivityEntity.DataEntity> items, int size) {
        dataEntities.addAll(items);
        notifyItemInserted(size - 1);

    }

}
