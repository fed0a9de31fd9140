/*
 * Lists viewing history entries in a RecyclerView, one item_view_history row per entity, with
 * views bound by Butter Knife in ItemViewHolder. addData uses the caller's list as the adapter's
 * own. clearItems empties only the screen, while clearHistory and removeItem also delete rows from
 * the view history table. Tapping a row opens PaiDetailActivity for type 0 or SystemPostActivity
 * for type 1, passing side_id as a string.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.DbUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.greendao.ViewHistoryItemEntityDao;
import com.cyrofen.base.util.NumberUtils;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryAdapter extends RecyclerView.Adapter {


    public List<ViewHistoryItemEntity> histories = new ArrayList<>();
    public Context context;

    public ViewHistoryAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<ViewHistoryItemEntity> data) {
        // The list is held rather than copied, so clearing or removing here also changes the
        // caller's list, and the list must support those operations.
        this.histories = data;
        notifyDataSetChanged();
    }

    public void clearHistory() {
        histories.clear();
        // Deletes every stored history row, not only the ones currently shown.
        DbUtil.getViewHistoryItemEntityHelper().deleteAll();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return histories.size();
    }

    public void clearItems() {
        histories.clear();
        notifyDataSetChanged();
    }


    public void removeItem(int position) {
        // Reads the side_id before the list removal below and deletes all stored rows with that
        // id, then drops the item from the screen.
        DbUtil.getViewHistoryItemEntityHelper().queryBuilder().where(ViewHistoryItemEntityDao.Properties.Side_id.eq(histories.get(position).getSide_id())).buildDelete().executeDeleteWithoutDetachingEntities();
        histories.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final ViewHistoryItemEntity entity = histories.get(position);
        viewHolder.content.setText(NumberUtils.parseContent(context, viewHolder.content, entity.getContent()));
        viewHolder.numComment.setText(entity.getNum_replay() + "");
        // A like count of -1 hides the like view; any other value is shown as a number.
        if (entity.getNum_like() != -1) {
            viewHolder.numLike.setVisibility(View.VISIBLE);
            viewHolder.numLike.setText(entity.getNum_like() + "");
        } else {
            viewHolder.numLike.setVisibility(View.GONE);
        }
        viewHolder.time.setText(entity.getTime());
        viewHolder.userName.setText(entity.getUser_name());
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Types other than 0 and 1 do nothing on tap.
                switch (entity.getType()) {
                    case 0://趣拍
                        Intent intent = new Intent(context, PaiDetailActivity.class);
                        intent.putExtra("id", entity.getSide_id() + "");
                        context.startActivity(intent);

                        break;
                    case 1://帖子
                        Intent intent1 = new Intent(context, SystemPostActivity.class);
                        intent1.putExtra("tid", entity.getSide_id() + "");
                        context.startActivity(intent1);
                        break;
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_view_history, parent, false);
        return new ItemViewHolder(inflate);
    }

    /**
     * Fields are not private so the generated ViewHistoryAdapter$ItemViewHolder_ViewBinding can
     * assign them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.num_like)
        TextView numLike;
        @BindView(R.id.num_comment)
        TextView numComment;
        @BindView(R.id.container)
        LinearLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
