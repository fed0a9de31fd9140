/*
 * Lists the user's pai replies, followed by one footer row whose look depends on footerState.
 * addData appends and clearData empties, and both redraw everything; setFooterState redraws only
 * the footer. Tapping the retry text first switches the footer to loading, so the spinner is
 * already showing when message 1 reaches the owner's Handler.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.NewMyPublishOrReplyEntity;
import com.pelmevex.app204634.util.DateUtil;
import com.pelmevex.app204634.util.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's replies in the pai feed: each reply (content, whom it answered, time) opens its target; one footer
 * row (1 loading, 2 no more, 3 error: a tap asks the owner's handler for the page again with message 1,
 * 4 complete).
 */
public class MyPaiReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final Handler handler;
    private final List<NewMyPublishOrReplyEntity.FeedEntity> feeds = new ArrayList<>();
    /**
     * Starts as 4, which shows none of the footer views.
     */
    private int footerState = 4;

    public MyPaiReplyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void addData(List<NewMyPublishOrReplyEntity.FeedEntity> list) {
        // A null list is ignored and nothing is redrawn.
        if (list != null) {
            feeds.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        feeds.clear();
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer always sits at the last position, which is feeds.size().
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the number of replies, for the footer, so an empty adapter still has one
        // row.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 replies, positions 0 to 2 are replies and position 3 is the footer.
        return position == feeds.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ReplyHolder(inflater.inflate(R.layout.item_my_pai_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplyHolder) {
            ReplyHolder replyHolder = (ReplyHolder) holder;
            final NewMyPublishOrReplyEntity.DataEntity data = feeds.get(position).getData();
            // A feed without data gets no texts or click handler from this bind.
            if (data == null) {
                return;
            }
            replyHolder.tvContent.setText(data.getContent());
            replyHolder.tvOrigin.setText(data.getUsername());
            // The origin line is hidden when there is no username, so such rows take less space.
            replyHolder.tvOrigin.setVisibility(TextUtils.isEmpty(data.getUsername()) ? View.GONE : View.VISIBLE);
            // dateline holds seconds as a numeric string, and multiplying by 1000 gives
            // milliseconds. For example, "1600000000" becomes 1600000000000 before it is formatted
            // to the minute. An empty dateline shows no time.
            replyHolder.tvTime.setText(TextUtils.isEmpty(data.getDateline()) ? "" : DateUtil.formatDate(Long.parseLong(data.getDateline()) * 1000, "yyyy-MM-dd HH:mm"));
            // data is final, so the lambda opens this row's own target when tapped.
            replyHolder.itemView.setOnClickListener(v -> JumpUtils.routeUrlWithLogin(context, data.getDirect(), false));
        } else if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            // This adapter never shows the load-more text.
            footer.loadMoreText.setVisibility(View.GONE);
            footer.againText.setOnClickListener(v -> {
                // The footer is set to loading first so that the spinner replaces the retry text
                // while the handler works.
                setFooterState(1);
                handler.sendEmptyMessage(1);
            });
        }
    }

    static class ReplyHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;
        final TextView tvOrigin;
        final TextView tvTime;

        ReplyHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvOrigin = itemView.findViewById(R.id.tv_origin);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMoreText;
        final TextView againText;
        final TextView loadMoreText;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }
}
