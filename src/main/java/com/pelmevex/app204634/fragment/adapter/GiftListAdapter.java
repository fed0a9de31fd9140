/*
 * Shows a paged popularity rank from its own copy of the rows, with the footer as one extra
 * position after them. The footer is redrawn whenever the owning screen sets a new state. A tap on
 * the error footer switches it to loading before asking the registered listener to fetch again. A
 * tap on a row opens that user's home page.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.gift.GiftHotListEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Popularity rank rows (medal icons for the first three, else the rank text; avatar, name, popularity) and a
 * footer: 1 loading, 2 no more, 3 error (a tap calls the retry listener), 4 more to load.
 */
public class GiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    /**
     * Rows are copied into this list, so later changes to the caller's list do not show until
     * setData or addData is called again.
     */
    private final List<GiftHotListEntity> items = new ArrayList<>();
    /**
     * Starts as the more-to-load footer, state 4.
     */
    private int footerState = 4;
    private OnRetryListener onRetryListener;

    public interface OnRetryListener {
        void onRetry();
    }

    public GiftListAdapter(Context context) {
        this.context = context;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * Replaces every row. A null list empties the adapter, which then also drops the footer.
     */
    public void setData(List<GiftHotListEntity> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<GiftHotListEntity> list) {
        if (list != null) {
            int start = items.size();
            items.addAll(list);
            // Only the new range is announced. With 10 rows and 10 more, positions 10 to 19 are
            // inserted and the footer moves to 20.
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // There is no footer while the list is empty: 0 rows give 0 items, and 5 rows give 6 with
        // the footer at position 5.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new RankHolder(inflater.inflate(R.layout.item_datingcharm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankHolder) {
            RankHolder rankHolder = (RankHolder) holder;
            final GiftHotListEntity item = items.get(position);
            int[] medals = {R.mipmap.ic_num_1, R.mipmap.ic_num_2, R.mipmap.ic_num_3};
            // Positions 0, 1 and 2 show the medal images in order. From position 3 on, the
            // server's rank text is shown instead.
            if (position < medals.length) {
                rankHolder.rankIcon.setVisibility(View.VISIBLE);
                rankHolder.rankText.setVisibility(View.GONE);
                rankHolder.rankIcon.setImageResource(medals[position]);
            } else {
                rankHolder.rankIcon.setVisibility(View.GONE);
                rankHolder.rankText.setVisibility(View.VISIBLE);
                rankHolder.rankText.setText(item.getRank());
            }
            AvatarLoader.INSTANCE.loadAvatar(rankHolder.avatar, item.getAvatar());
            rankHolder.name.setText(item.getUsername());
            rankHolder.hot.setText(item.getHot());
            // The user id is passed as a string extra named "uid".
            rankHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", String.valueOf(item.getUser_id()));
                context.startActivity(intent);
            });
        } else if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            // Exactly one footer view is visible for each of states 1 to 4; any other state hides
            // all four.
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.loadMoreText.setVisibility(footerState == 4 ? View.VISIBLE : View.GONE);
            // Nothing happens without a listener. With one, the footer first turns to the spinner,
            // so it shows loading while the retry runs.
            footer.againText.setOnClickListener(v -> {
                if (onRetryListener != null) {
                    setFooterState(1);
                    onRetryListener.onRetry();
                }
            });
        }
    }

    /**
     * Holds the rank row's views, looked up once when the row is created.
     */
    static class RankHolder extends RecyclerView.ViewHolder {
        final ImageView rankIcon;
        final TextView rankText;
        final ImageView avatar;
        final TextView name;
        final TextView hot;

        RankHolder(View itemView) {
            super(itemView);
            rankIcon = itemView.findViewById(R.id.iv_num_item_datingcharm);
            rankText = itemView.findViewById(R.id.tv_num_item_datingcharm);
            avatar = itemView.findViewById(R.id.iv_avatar_item_datingcharm);
            name = itemView.findViewById(R.id.tv_name_item_datingcharm);
            hot = itemView.findViewById(R.id.tv_count_item_datingcharm);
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
