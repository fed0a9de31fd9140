/*
 * Shows reward-rank entries starting from rank 4, with one footer row that is always last. setData
 * replaces the entries and addData appends them. setFooterState picks what the footer shows.
 * Tapping a row that has a user opens that user's PersonHomeActivity.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.forum.RankDetailEntity;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Rank rows after the top three (rank numbers start at 4), then a footer: state 1 loading more,
 * 2 no more data.
 */
public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public Context context;
    public List<RankDetailEntity> items = new ArrayList<>();
    /**
     * Starts at 2, so a new adapter shows the no-more text until setFooterState changes it.
     */
    public int footerState = 2;

    public RankAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so the new list replaces the old one instead of being appended to it.
     */
    public void setData(List<RankDetailEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<RankDetailEntity> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is always one extra row, so an empty list still shows the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            // The footer holder has no fields; its child views are looked up with findViewById on
            // every bind.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer, parent, false)) {
            };
        }
        return new RankViewHolder(inflater.inflate(R.layout.item_dialog_reward_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankViewHolder) {
            RankViewHolder rankHolder = (RankViewHolder) holder;
            final RankDetailEntity entity = items.get(position);
            // The first item is numbered 4, so position 0 shows 4 and position 5 shows 9.
            rankHolder.tvRank.setText(String.valueOf(position + 4));
            rankHolder.tvReward.setText(entity.getAmount());
            // The focus area is hidden on every row of this list.
            rankHolder.llFocus.setVisibility(View.GONE);
            if (entity.getUser() != null) {
                rankHolder.tvNickname.setText(entity.getUser().getUsername());
                QfImage.INSTANCE.loadImage(rankHolder.dvHead, entity.getUser().getAvatar());
                // The click listener is set only when the entry has a user, so the uid below is
                // never read from a null user.
                rankHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The uid is sent as a String extra, made by string concatenation.
                        intent.putExtra("uid", "" + entity.getUser().getUid());
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // State 1 shows only the progress bar, state 2 only the no-more text, and any other
            // value hides both. The retry text is always hidden.
            holder.itemView.findViewById(R.id.pro_footer).setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.tv_footer_again).setVisibility(View.GONE);
        }
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRank;
        public ImageView dvHead;
        public TextView tvNickname;
        public TextView tvReward;
        public View llFocus;

        public RankViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            dvHead = itemView.findViewById(R.id.dv_head);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvReward = itemView.findViewById(R.id.tv_reward_content);
            llFocus = itemView.findViewById(R.id.ll_focus);
        }
    }
}
