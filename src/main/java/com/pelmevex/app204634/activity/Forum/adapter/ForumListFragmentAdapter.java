/*
 * Lays out adapter positions as an optional header row when pinned threads exist, then the
 * threads, then one footer that is always last. getItemViewType maps these to types 0 to 3, and
 * onCreateViewHolder and onBindViewHolder switch on the type, reusing the content and footer
 * holders of Forum_48HotActivityAdapter. The thread list belongs to the caller and is changed in
 * place by addData, setUploadFailedList and clear. footerState and the handler connect the footer
 * to the owning screen. Static accessors give out the adapter's context, list, header count, type
 * and delete listener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.TagTextUtils;

import java.util.List;

/**
 * Thread list of a board: an optional row of pinned threads, the threads (failed or pending
 * uploads first), and one footer row that shows loading, no-more or retry.
 */
public class ForumListFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Kept by reference and changed in place. Threads whose state is not 0 are drawn as upload
     * rows.
     */
    public List<ForumListActivityEntity.DataEntity.ThreadEntity> threads;
    /**
     * Gets message 1 when the footer's retry is tapped.
     */
    public Handler handler;
    /**
     * 0 latest reply, 1 latest publish, 2 hot
     */
    public int type;
    /**
     * When this is null or empty there is no header row, and every thread index equals position
     * minus zero.
     */
    public List<ForumListActivityEntity.DataEntity.Topped> topped;
    /**
     * Handed to the top adapter's addItems together with topped on every bind.
     */
    public int topLimit;
    public OnUploadItemDeleteListener onDeleteListener;

    /**
     * 上拉加载初始状态
     */
    public int footerState = 1;

    public ForumListFragmentAdapter(Context context, List<ForumListActivityEntity.DataEntity.ThreadEntity> threads, Handler handler, int type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.threads = threads;
        this.handler = handler;
        this.type = type;
    }

    public interface OnUploadItemDeleteListener {
        void onDelete(int position);
    }

    public void setOnUploadItemDeleteListener(OnUploadItemDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public static Context getContext(ForumListFragmentAdapter adapter) {
        return adapter.context;
    }

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getDataList(ForumListFragmentAdapter adapter) {
        return adapter.threads;
    }

    public static int getHeaderCount(ForumListFragmentAdapter adapter) {
        return adapter.headerCount();
    }

    /**
     * Returns the adapter's type field.
     */
    public static int getDeleteEventData(ForumListFragmentAdapter adapter) {
        return adapter.type;
    }

    public static OnUploadItemDeleteListener getOnDeleteListener(ForumListFragmentAdapter adapter) {
        return adapter.onDeleteListener;
    }

    /**
     * The pinned threads take at most one row, however many there are.
     */
    public int headerCount() {
        return topped != null && topped.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Always at least 1, for the footer. A header and 10 threads give 12 rows.
        return headerCount() + threads.size() + 1;
    }

    // 0: top, 1: thread, 2: upload item, 3: footer
    @Override
    public int getItemViewType(int position) {
        // The footer is checked first, so with no header and no threads, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return 3;
        }
        if (position < headerCount()) {
            return 0;
        }
        // Thread rows are shifted by the header. With a header, position 1 reads threads[0].
        if (threads.get(position - headerCount()).getState() != 0) {
            return 2;
        }
        return 1;
    }

    /**
     * Takes a list index, not an adapter position, so callers must subtract headerCount
     * themselves.
     */
    public ForumListActivityEntity.DataEntity.ThreadEntity getItem(int position) {
        return threads.get(position);
    }

    /**
     * Also drops the pinned threads, so the header row goes away with the list.
     */
    public void clear() {
        threads.clear();
        topped = null;
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still redraws, for example to refresh the footer.
     */
    public void addData(List<ForumListActivityEntity.DataEntity.ThreadEntity> list) {
        if (list != null) {
            threads.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Pinned threads go in one row above the list; returns the number of rows they take.
     */
    public int setTopData(List<ForumListActivityEntity.DataEntity.Topped> topped, int topLimit) {
        // Returns the new header count so the caller can turn adapter positions into list indexes.
        this.topped = topped;
        this.topLimit = topLimit;
        notifyDataSetChanged();
        return headerCount();
    }

    /**
     * Failed or pending uploads are shown before the threads.
     */
    public void setUploadFailedList(List<ForumListActivityEntity.DataEntity.ThreadEntity> list) {
        // Inserted at index 0 of the list, so these rows come right after the header row and
        // before the loaded threads.
        threads.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多时改变FootView的状态
     *
     * @param state 1 加载中, 2 没有更多, 3 重新加载
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public static class TopViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler;
        public ForumListTopItemAdapter adapter;

        public TopViewHolder(View view) {
            super(view);
            recycler = (RecyclerView) view.findViewById(R.id.rv_top);
            // Nested scrolling is off so the inner list scrolls with the outer list and does not
            // scroll on its own.
            recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recycler.setNestedScrollingEnabled(false);
            adapter = new ForumListTopItemAdapter(view.getContext());
            recycler.setAdapter(adapter);
        }
    }

    public static class UploadViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView stateText;
        public TextView deleteText;

        public UploadViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            stateText = (TextView) view.findViewById(R.id.tv_state);
            deleteText = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // Clearing before adding stops a rebind from doubling the pinned items.
            topViewHolder.adapter.items.clear();
            topViewHolder.adapter.addItems(topped, topLimit);
        } else if (holder instanceof UploadViewHolder) {
            UploadViewHolder uploadViewHolder = (UploadViewHolder) holder;
            ForumListActivityEntity.DataEntity.ThreadEntity item = threads.get(position - headerCount());
            uploadViewHolder.contentText.setText(item.getSubject() + "");
            // State 1 is shown as sending with no delete button. Any other nonzero state is shown
            // as failed and can be deleted.
            if (item.getState() == 1) {
                uploadViewHolder.stateText.setText("发送中");
                uploadViewHolder.deleteText.setVisibility(View.GONE);
            } else {
                uploadViewHolder.stateText.setText("发送失败");
                uploadViewHolder.deleteText.setVisibility(View.VISIBLE);
                // Gets the adapter position, which includes the header offset, not the list index.
                uploadViewHolder.deleteText.setOnClickListener(new DeleteClickListener(this, item, position));
            }
        } else if (holder instanceof Forum_48HotActivityAdapter.ContentViewHolder) {
            final Forum_48HotActivityAdapter.ContentViewHolder contentViewHolder = (Forum_48HotActivityAdapter.ContentViewHolder) holder;
            final ForumListActivityEntity.DataEntity.ThreadEntity item = threads.get(position - headerCount());
            ImageLoader.load(contentViewHolder.headImage, item.getIcon() + "");//头像
            contentViewHolder.nameText.setText(item.getAuthor() + "");//作者名字
            contentViewHolder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent toPersonHomeIntent = new Intent(context, PersonHomeActivity.class);
                    toPersonHomeIntent.putExtra("uid", item.getAuthorid() + "");
                    context.startActivity(toPersonHomeIntent);
                }
            });
            contentViewHolder.forumText.setText(item.getFname() + "");//版块名
            contentViewHolder.forumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", item.getFid() + "");
                    intent.putExtra("FNAME", item.getFname() + "");
                    context.startActivity(intent);
                }
            });
            contentViewHolder.contentText.setText(TagTextUtils.formatContent(context, contentViewHolder.contentText, item.getSubject() + ""));//主题内容
            // A null image list counts as zero and hides the whole photo row. At most the first
            // three images are shown.
            int photoSize = item.getImgs() == null ? 0 : item.getImgs().size();
            SimpleDraweeView[] photos = {contentViewHolder.photoOne, contentViewHolder.photoTwo, contentViewHolder.photoThree};
            contentViewHolder.photoLayout.setVisibility(photoSize == 0 ? View.GONE : View.VISIBLE);
            for (int i = 0; i < photos.length; i++) {
                if (i < photoSize) {
                    photos[i].setVisibility(View.VISIBLE);
                    ImageLoader.load(photos[i], item.getImgs().get(i).getAttachurl());
                } else {
                    // INVISIBLE, not GONE, so the shown photos keep their slots. With 2 images the
                    // third slot stays empty but still takes its width.
                    photos[i].setVisibility(View.INVISIBLE);
                }
            }
            contentViewHolder.lookNumText.setText(item.getHits() + "人浏览");//浏览人数
            contentViewHolder.replyNumText.setText(item.getReplies() + "人更贴");//回复人数
            // Type 0 (latest reply) shows the last reply date. The other types show the post date.
            contentViewHolder.timeText.setText((type == 0 ? item.getLastdate() : item.getPostdate()) + "");
            contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PostActivity.class);
                    intent.putExtra("tid", "" + item.getTid());
                    context.startActivity(intent);
                }
            });
        } else {
            // Every holder that is not top, upload or content is taken to be the footer.
            Forum_48HotActivityAdapter.FooterViewHolder footerViewHolder = (Forum_48HotActivityAdapter.FooterViewHolder) holder;
            footerViewHolder.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footerViewHolder.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footerViewHolder.retryText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            // The listener is set in every state, but the retry text can only be seen, and so
            // tapped, in state 3.
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message 1 asks the owner of the handler to retry loading.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TopViewHolder(inflater.inflate(R.layout.item_forumlist_top, parent, false));
        } else if (viewType == 1) {
            return new Forum_48HotActivityAdapter.ContentViewHolder(inflater.inflate(R.layout.item_forum_48hot, parent, false));
        } else if (viewType == 2) {
            return new UploadViewHolder(inflater.inflate(R.layout.item_forumlist_upload, parent, false));
        }
        // Every type not matched above, that is type 3, gets the footer.
        return new Forum_48HotActivityAdapter.FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
    }
}
