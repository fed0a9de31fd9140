/*
 * Lists hot items with a footer that is always present, even when there are no rows. The item list
 * belongs to the caller, and clear and addData change it in place. The footer's retry first
 * switches the footer back to its spinner, then asks the page to reload by sending message 1 to
 * the caller's Handler.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.databinding.ItemHomehotListBinding;
import com.pelmevex.app204634.entity.home.HomeHotEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * 首页热门：图片加标题的列表，最后一行是 footer（1 加载中，2 没有更多，3 加载失败，点击后让页面重新请求当前页）
 */
public class HomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    /**
     * Any value unlike TYPE_ITEM would work; the code only compares the two types.
     */
    private static final int TYPE_FOOTER = 1000;

    private final Context context;
    /**
     * This is the same list object the caller passed in, so clearing or adding here also changes
     * the caller's list.
     */
    private final List<HomeHotEntity.DataEntity> items;
    private final Handler handler;
    /**
     * Starts as the spinner, state 1.
     */
    private int footerState = 1;

    public HomeHotAdapter(Context context, List<HomeHotEntity.DataEntity> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    /**
     * The footer stays after clearing, as the only item.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(List<HomeHotEntity.DataEntity> data, int position) {
        if (data == null) {
            return;
        }
        // Inserts after the last row and before the footer. With 4 rows and 3 new ones, positions
        // 4 to 6 are inserted and the footer moves to 7.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        // getItemCount() - 1 is always the footer here, since the count is at least 1.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 0 rows, position 0 is the footer.
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemViewHolder(ItemHomehotListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Only states 1 to 3 show something; other values hide the whole footer content.
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.retryText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.retryText.setOnClickListener(v -> {
                setFooterState(1);
                handler.sendEmptyMessage(1);
            });
        } else {
            HomeHotEntity.DataEntity entity = items.get(position);
            ItemHomehotListBinding binding = ((ItemViewHolder) holder).binding;
            binding.tvHotlistTitle.setText(entity.getTitle());
            // The same grey colour fills the image while it loads and when loading fails.
            QfImage.INSTANCE.loadImage(binding.imgHotlist, entity.getCover(),
                    ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());
            // A tap opens the item's direct link through JumpUtils.routeUrlWithLogin.
            binding.getRoot().setOnClickListener(v -> JumpUtils.routeUrlWithLogin(context, entity.getDirect(), false));
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemHomehotListBinding binding;

        ItemViewHolder(ItemHomehotListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final TextView noMoreText;
        final TextView retryText;
        final ProgressBar progressBar;

        FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            progressBar = itemView.findViewById(R.id.pro_footer);
        }
    }
}
