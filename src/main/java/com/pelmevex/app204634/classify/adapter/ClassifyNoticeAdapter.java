/*
 * Shows a list of notices followed by one footer row that reports the load state. The footer is
 * always the last position. setFooterState stores a state code and rebinds only that row, and
 * bindFooter then shows the one footer view that matches the code. In the failed state the retry
 * text sends message 1103 to the owner's handler, and the reload and the next footer state are
 * left to the owner.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ClassifyNoticeEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Handler handler;
    public LayoutInflater inflater;

    public List<ClassifyNoticeEntity> notices;

    /**
     * Starts as 1103, the loading state, so a fresh list shows the spinner.
     */
    public int footerState = 1103;

    public ClassifyNoticeAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        notices = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is the last row, so only that position is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; with no notices the count is 1 and the footer sits at
        // position 0.
        return notices.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 notices the count is 3, positions 0 and 1 are items and position 2 is
        // the footer.
        return position >= getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only footer holders are bound here.
        if(!(holder instanceof NoticeViewHolder) && holder instanceof FooterViewHolder){ // footer设置
            bindFooter(holder);
        }
    }

    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder fh = (FooterViewHolder) holder;

        // Each known state shows exactly one of the four footer views and hides the rest; unknown
        // codes leave the views as they were.
        switch (footerState) {
            case 1103:
                // 加载中
                fh.loadingBar.setVisibility(View.VISIBLE);
                fh.loadMoreText.setVisibility(View.GONE);
                fh.noMoreText.setVisibility(View.GONE);
                fh.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                //上拉加载更多
                fh.loadMoreText.setVisibility(View.VISIBLE);
                fh.loadingBar.setVisibility(View.GONE);
                fh.noMoreText.setVisibility(View.GONE);
                fh.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                //没有更多数据
                fh.loadMoreText.setVisibility(View.GONE);
                fh.loadingBar.setVisibility(View.GONE);
                fh.noMoreText.setVisibility(View.VISIBLE);
                fh.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                //加载失败，请重试
                fh.loadMoreText.setVisibility(View.GONE);
                fh.loadingBar.setVisibility(View.GONE);
                fh.noMoreText.setVisibility(View.GONE);
                fh.retryText.setVisibility(View.VISIBLE);
                // The listener is set again on each bind in this state; it only posts the message
                // and does not change footerState itself.
                fh.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_FOOTER gets the notice layout.
        if(viewType != TYPE_FOOTER) { // item
            return new NoticeViewHolder(inflater.inflate(R.layout.item_classify_notice, parent, false));
        } else { // footer
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
    }

    /**
     * Row type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 1204; // notice
    private static final int TYPE_FOOTER = 1203; // loadmore

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView headerImg;
        private TextView nameText;
        private TextView contentText;
        private TextView timeText;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImg = itemView.findViewById(R.id.smv_header);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holds the footer's progress bar and the three texts that bindFooter switches between.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar loadingBar;
        private LinearLayout footer;
        public TextView retryText;
        public TextView noMoreText;
        public TextView loadMoreText;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            loadingBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footer = itemView.findViewById(R.id.ll_footer);
        }
    }

}
