/*
 * Fills a grid of text topic tiles for a topic module. setData replaces the list and the module
 * position, then redraws everything. Each bind sets the tile's name, a background taken from a
 * fixed table by position, and a trailing spacer on the last two tiles. It also attaches a click
 * handler that opens the item's direct target and records the click for analytics.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.TextTopicEntiy;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<TextTopicEntiy.itemsBean> infos;
    /**
     * Set by setData and sent as the position argument of each click's analytics call.
     */
    private int modulePositon;
    /**
     * Backgrounds indexed by position, repeating from the start once the table runs out.
     */
    private int[] bg = {
            R.drawable.bg_topic_fceeed,
            R.drawable.bg_topic_f5f5f5,
            R.drawable.bg_topic_e2f2fc,
            R.drawable.bg_topic_fdf5db,
            R.drawable.bg_topic_fdf5db,
            R.drawable.bg_topic_fceeed,
    };

    public TopicAdapter(Context mContext) {
        this.mContext = mContext;
        this.infos = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_text_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Failures are printed and the tile stays partly bound.
        try {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tv.setText(infos.get(position).getName());
            // The table has six entries, so position 7 gives 7 % 6 = 1, the f5f5f5 background, and
            // position 6 starts over at the first entry.
            itemViewHolder.tv.setBackgroundResource(bg[position % bg.length]);
            // Only the final two tiles show the spacer. With 6 items that is positions 4 and 5;
            // with one item, only position 0.
            if (position == (infos.size() - 2) || position == (infos.size() - 1)) {
                itemViewHolder.space.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.space.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A rapid second tap is dropped before any navigation or analytics runs.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Utils.jumpIntent gets the item's direct target and need_login value. The
                    // list is read at click time, using the position captured when the tile was
                    // bound.
                    Utils.jumpIntent(mContext, infos.get(position).getDirect(), infos.get(position).getNeed_login());
                    UmengAnalyticsUtils.umengModuleClick(217, 0, modulePositon, infos.get(position).getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1026;
    }

    public void setData(List<TextTopicEntiy.itemsBean> infos, int position) {
        this.infos.clear();
        // addAll on a null list throws, so callers must pass a list. An empty list shows no tiles.
        this.infos.addAll(infos);
        this.modulePositon = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv;
        private Space space;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item_text_topic);
            space = itemView.findViewById(R.id.space_item_text_topi);
        }
    }
}
