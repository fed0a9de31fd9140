/*
 * Shows one grid cell per recommended person plus a trailing footer cell whose look comes from
 * footerState. The fragment changes the footer through setFooterState. User actions go back to the
 * fragment in one of two ways: handler messages for the greet and retry taps, or a direct start of
 * DatingHomeActivity for a cell tap. Because the list is shared, any change the fragment makes
 * must be followed by a notify call here before the grid shows it.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.DatingHomeActivity;
import com.pelmevex.app204634.entity.pai.PaiFriendRecommendEntity;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * 交友推荐（女神/男神）两列网格，最后一行是横跨两列的加载状态（类型 3）。
 * The list is the fragment's own list object. Handler messages: 0 greet (obj = the person,
 * arg1 = user id), 1103 load again after a failed page.
 */
public class PaiFriendGoddessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A position gets the footer type only when it is the last one. Every other position gets
     * TYPE_ITEM.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 3;

    private Context context;
    private List<PaiFriendRecommendEntity.PaiFriendRecommendData> list;
    private Handler handler;
    /**
     * Starts at 1104, so the "load more" text shows before any page request has set a state.
     */
    private int footerState = 1104;

    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendEntity.PaiFriendRecommendData> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    /**
     * Clears the list object the fragment also holds, so the fragment's list is empty afterwards
     * too. Only the footer is left, at position 0.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, list.size(). With 10 people the count is 11 and
        // position 10 is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 1, so position 0 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_FOOTER inflates the person cell.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_friend_goddess, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Each of the codes 1103 to 1106 shows exactly one footer view. Any other code hides
            // all four.
            footer.proFooter.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.tvFooterLoadmore.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            footer.tvFooterNomore.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            footer.tvFooterAgain.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
            footer.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the fragment to load again. The message what is 1103, the same number
                    // as the footer's progress state.
                    handler.sendEmptyMessage(1103);
                }
            });
            return;
        }
        // Position equals the list index because the footer comes after every person. The final
        // local is what the click listeners below capture.
        final PaiFriendRecommendEntity.PaiFriendRecommendData data = list.get(position);
        ItemViewHolder item = (ItemViewHolder) holder;
        QfImage.INSTANCE.loadImage(item.ivAvatar, data.getAvatar());
        item.tvName.setText(data.getUser_name());
        item.tvGreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message comes from Message.obtain, so it is taken from the shared pool
                // rather than newly allocated.
                Message message = Message.obtain();
                message.what = 0;
                message.obj = data;
                message.arg1 = data.getUser_id();
                handler.sendMessage(message);
            }
        });
        item.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DatingHomeActivity.class);
                // The user id is sent as a String extra, made by concatenating it with an empty
                // string.
                intent.putExtra("user_id", "" + data.getUser_id());
                context.startActivity(intent);
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvGreet;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_goddess_avatar);
            tvName = itemView.findViewById(R.id.tv_goddess_name);
            tvGreet = itemView.findViewById(R.id.tv_goddess_greet);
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
