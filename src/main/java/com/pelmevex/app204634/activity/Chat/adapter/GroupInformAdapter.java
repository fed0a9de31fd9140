/*
 * Shows a list of group notices in a RecyclerView, followed by one footer row that holds a
 * progress bar. Notices of type 0 render as plain text rows, and every other type renders as a
 * tappable row with an action label whose taps go to the ActionListener. addData appends and
 * replaceData swaps the list, each refreshing the whole view, while setFooterVisible refreshes
 * only the last row. setListener should be called before rows are tapped, since the click handler
 * calls the listener directly.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.GroupInformData;
import com.miterix.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupInformAdapter extends RecyclerView.Adapter {
    public List<GroupInformData> data;
    public ActionListener listener;
    public LayoutInflater inflater;
    public Context context;

    /**
     * Drives the footer progress bar: true shows it, false removes it from layout; it starts
     * visible.
     */
    public boolean footerVisible = true;

    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_NO_CLICK = 1;
    public static final int TYPE_CLICK = 2;

    public GroupInformAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    public void addData(List<GroupInformData> informData) {
        data.addAll(informData);
        notifyDataSetChanged();
    }

    /**
     * Adds one row for the footer, so an empty list still gives a count of 1 with only the footer.
     */
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; with 3 notices the count is 4 and position 3
        // lands here, so positions 0 to 2 index data directly.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        GroupInformData informData = data.get(position);
        // Only type 0 is non-tappable; any other value gets the tappable layout.
        if (informData.getType() == 0) {
            return TYPE_NO_CLICK;
        }
        return TYPE_CLICK;
    }

    public void replaceData(List<GroupInformData> data) {
        // Clears first, then copies the new items, so the adapter keeps the same list instance
        // that getData returns.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<GroupInformData> getData() {
        return data;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        // Only the footer position is rebound, which reruns onBindViewHolder for that row to apply
        // the new visibility.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemInformClickHolder) {
            GroupInformData informData = data.get(position);
            ItemInformClickHolder clickHolder = (ItemInformClickHolder) holder;
            // Without a reason the title is shown as plain text; with one, title and reason are
            // joined by a full-width colon, with the reason in grey, and parsed as HTML.
            if (TextUtils.isEmpty(informData.getReason())) {
                clickHolder.tv_content.setText(informData.getTitle());
            } else {
                String html = informData.getTitle() + "：" + "<font color='#666666'>" + informData.getReason() + "</font>";
                clickHolder.tv_content.setText(Html.fromHtml(html));
            }
            clickHolder.tv_time.setText(informData.getTime());
            clickHolder.tv_action.setText(informData.getBottom());
            // A non-empty bottom_color is parsed as a color string, and if parsing throws, the
            // error is printed and the label keeps its earlier color; an empty value resets to the
            // default color, which matters because rows are recycled.
            if (!TextUtils.isEmpty(informData.getBottom_color())) {
                try {
                    clickHolder.tv_action.setTextColor(Color.parseColor(informData.getBottom_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                clickHolder.tv_action.setTextColor(context.getResources().getColor(R.color.color_222222));
            }
            // The click handler closes over this row's notice, so a tap reports the item bound
            // here.
            clickHolder.ll_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeat taps that ClickUtil.isFastClick reports as too fast are dropped.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    listener.onActionClick(informData);
                }
            });
        } else if (holder instanceof ItemInformNoClickHolder) {
            GroupInformData informData = data.get(position);
            ItemInformNoClickHolder noClickHolder = (ItemInformNoClickHolder) holder;
            if (TextUtils.isEmpty(informData.getReason())) {
                noClickHolder.tv_msg.setText(informData.getTitle());
            } else {
                String html = informData.getTitle() + "：" + "<font color='#666666'>" + informData.getReason() + "</font>";
                noClickHolder.tv_msg.setText(Html.fromHtml(html));
            }
            noClickHolder.tv_time.setText(informData.getTime());
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (footerVisible) {
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                footerViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NO_CLICK) {
            View view = inflater.inflate(R.layout.item_group_inform_no_click, parent, false);
            return new ItemInformNoClickHolder(view);
        } else if (viewType == TYPE_CLICK) {
            View view = inflater.inflate(R.layout.item_group_inform_click, parent, false);
            return new ItemInformClickHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_group_inform_footer, parent, false);
            return new FooterViewHolder(view);
        }
        // getItemViewType only produces the three codes above, so this line is not reached through
        // it.
        return null;
    }

    /**
     * The two notice holders get their views filled in by ButterKnife.bind, which uses the
     * matching ViewBinding class for each holder.
     */
    public static class ItemInformNoClickHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_msg)
        TextView tv_msg;

        public ItemInformNoClickHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemInformClickHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_click)
        RelativeLayout ll_click;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_action)
        TextView tv_action;

        public ItemInformClickHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
        }
    }

    /**
     * Receives the notice behind a tapped action row.
     */
    public interface ActionListener {
        void onActionClick(GroupInformData informData);
    }
}
