/*
 * Shows blocked users followed by one footer row, and removes a user from the list once the server
 * confirms the removal. The footer is always the last position, so item positions match list
 * indexes and getItemCount is the list size plus one. setFooterState redraws only that last row.
 * The footer's retry text reports back through the Handler the activity passes in, not through a
 * callback.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.BlackListActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.my.BlackListEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;
import retrofit2.Call;

/**
 * 黑名单列表：每行可移出黑名单，最后一行是加载状态。
 * Footer states: 5 loading, 6 load complete, 7 no more data, 8 load error (tap to retry).
 */
public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    /**
     * Used only to send the activity the message that asks it to load again.
     */
    private Handler handler;
    private List<BlackListEntity.BadMan> list = new ArrayList<>();
    /**
     * Starts in the loading state, so an empty list first shows a spinner.
     */
    private int footerState = 5;

    public BlackListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addData(List<BlackListEntity.BadMan> data) {
        // New rows are inserted where the footer was, and the footer moves down; for example, 10
        // rows plus the footer, then 5 added, inserts positions 10 to 14.
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, so only that row is bound again.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The one extra position at the end is the footer; with an empty list, position 0 is the
        // footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        final BlackListEntity.BadMan badMan = list.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        QfImage.INSTANCE.loadImage(itemHolder.ivAvatar, badMan.getAvatar());
        itemHolder.tvName.setText(badMan.getUsername());
        itemHolder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBlack(badMan);
            }
        });
    }

    private void bindFooter(FooterViewHolder holder) {
        // State 6 hides every footer view and leaves an empty row; the load-more text is never
        // shown.
        holder.proFooter.setVisibility(footerState == 5 ? View.VISIBLE : View.GONE);
        holder.tvFooterLoadmore.setVisibility(View.GONE);
        holder.tvFooterNomore.setVisibility(footerState == 7 ? View.VISIBLE : View.GONE);
        holder.tvFooterAgain.setVisibility(footerState == 8 ? View.VISIBLE : View.GONE);
        holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the retry as a message to the activity's handler instead of loading from
                // here.
                handler.sendEmptyMessage(BlackListActivity.FootView_GET_DATA_AGAIN);
            }
        });
    }

    private void removeBlack(final BlackListEntity.BadMan badMan) {
        RetrofitUtils.getInstance().create(UserApi.class).removeBlack("" + badMan.getUser_id()).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // Looked up again when the reply arrives, because other removals may have shifted
                // positions since the tap; a row that is already gone is skipped.
                int index = list.indexOf(badMan);
                if (index >= 0) {
                    list.remove(index);
                    notifyItemRemoved(index);
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                // A rejected removal shows the server's message and keeps the row.
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvRemove;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_black_avatar);
            tvName = itemView.findViewById(R.id.tv_black_name);
            tvRemove = itemView.findViewById(R.id.tv_black_remove);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar proFooter;
        TextView tvFooterLoadmore;
        TextView tvFooterNomore;
        TextView tvFooterAgain;

        FooterViewHolder(View itemView) {
            super(itemView);
            proFooter = itemView.findViewById(R.id.pro_footer);
            tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
