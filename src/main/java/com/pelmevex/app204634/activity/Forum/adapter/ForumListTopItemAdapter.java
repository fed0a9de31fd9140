/*
 * Lists a forum's pinned threads. When there are more than visibleCount of them, it shows only
 * that many plus a final toggle row that expands to all threads and collapses back. showCount is
 * the row count. addItems, expand and collapse set it together with the expanded flag and then
 * redraw the whole list. Tapping a thread row opens PostActivity with that thread's tid.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class ForumListTopItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ForumListActivityEntity.DataEntity.Topped> items;
    public LayoutInflater inflater;
    public Context context;
    public int visibleCount;//最初显示的数量
    /**
     * This counts the rows, including the toggle row when items exceed visibleCount.
     */
    public int showCount = 0;
    public boolean expanded = false;

    public ForumListTopItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return showCount;
    }

    // 0: view more item, 1: top item
    @Override
    public int getItemViewType(int position) {
        // The last row is the toggle only when items exceed visibleCount. For example, with 5
        // items and visibleCount 3, showCount is 4, positions 0 to 2 are threads and position 3 is
        // the toggle; once expanded, showCount is 6 and position 5 is the toggle.
        if (items.size() > visibleCount && (position + 1) == getItemCount()) {
            return 0;
        } else {

            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopItemViewHolder) {
            TopItemViewHolder follow = (TopItemViewHolder) holder;
            // The position indexes items directly; this holds because the toggle row is always
            // last.
            follow.title.setText("" + items.get(position).getSubject());
            follow.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PostActivity.class);
                    intent.putExtra("tid", "" + items.get(position).getTid());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof ViewMoreViewHolder) {
            ViewMoreViewHolder viewMore = (ViewMoreViewHolder) holder;
            if (items.size() > visibleCount) {
                String url = "res://" + context.getPackageName() + "/";
                // raw resource id of the indicator image
                int resid;
                if (expanded) {
                    viewMore.label.setText(context.getString(R.string.plate_collapse));
                    resid = 2131558905;
                } else {
                    viewMore.label.setText(context.getString(R.string.plate_expand));
                    resid = 2131558934;
                }
                url += resid;
                QfImage.load(viewMore.icon, url, 50, 50);
                viewMore.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (expanded) {
                            collapse();
                        } else {
                            expand();
                        }
                    }
                });
            } else {
                // A toggle row bound when items no longer exceed visibleCount is hidden instead of
                // shown.
                viewMore.root.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_forumlist_top_detail, parent, false);
            return new TopItemViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_more_top_item, parent, false);
            return new ViewMoreViewHolder(view);
        }
        return null;
    }

    /**
     * Items are appended, not replaced, and showCount is worked out again: 0 when empty,
     * visibleCount + 1 when there are more items than that (the extra is the toggle), and
     * otherwise every item with no toggle. For example, 2 items with visible 3 gives showCount 2.
     */
    public void addItems(List<ForumListActivityEntity.DataEntity.Topped> items1, int visible) {
        this.items.addAll(items1);
        this.visibleCount = visible;
        if(items.size()==0){
                    showCount = 0;
        }else if(items.size() > visibleCount){
            showCount = visibleCount+1;
        }else {
            showCount = items.size();
        }
        this.notifyDataSetChanged();
    }

    public class TopItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View root;

        public TopItemViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            title = (TextView) itemView.findViewById(R.id.tv_top_title);
        }
    }

    public class ViewMoreViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public SimpleDraweeView icon;
        public View root;

        public ViewMoreViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            label = (TextView) itemView.findViewById(R.id.tv_view_more);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.img_down);
        }
    }

    /**
     * Shows every item plus the toggle row; for example, 5 items give 6 rows.
     */
    public void expand() {
        showCount = items.size() + 1;
        expanded = true;
        this.notifyDataSetChanged();
    }

    /**
     * Returns to the first visibleCount items plus the toggle row; it is reached only from the
     * toggle, which exists only when items exceed visibleCount.
     */
    public void collapse() {
        showCount = visibleCount + 1;
        expanded = false;
        this.notifyDataSetChanged();
    }
}
