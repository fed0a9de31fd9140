/*
 * Shows a user's group tags as a row of rounded, colored labels in a RecyclerView, with a null
 * final entry shown as an icon instead. The list is held by reference and can be swapped through
 * setGroups, which redraws every row. Each row is inflated once and its label and icon views are
 * found by ButterKnife. onBindViewHolder then switches between label and icon for each entry.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.UserTagEntity;
import com.miterix.utilslibrary.DensityUtil;

import java.util.List;

public class PersonLevelAdapter extends RecyclerView.Adapter {

    public List<UserTagEntity.GroupsBean> groups;
    public Context context;

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setGroups(List<UserTagEntity.GroupsBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before the groups arrive.
        if (groups == null) {
            return 0;
        } else {
            return groups.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        UserTagEntity.GroupsBean groupsBean = groups.get(position);
        // Only a null at the last index shows the icon. For example, with three entries [a, b,
        // null], the third row hides the text and shows the icon. A null at any other index
        // matches neither branch, so the row's views are left unchanged.
        if (position == groups.size() - 1 && groupsBean == null) {
            // 末项为空时显示图标
            viewHolder.iv.setVisibility(View.VISIBLE);
            viewHolder.tv.setVisibility(View.GONE);
        } else {
            if (groupsBean != null) {
                viewHolder.tv.setVisibility(View.VISIBLE);
                viewHolder.iv.setVisibility(View.GONE);
                viewHolder.tv.setText(groupsBean.getText());
                GradientDrawable drawable = new GradientDrawable();
                int color;
                // An empty color string falls back to the color_bbbbbb resource. So does any
                // string that Color.parseColor rejects by throwing, so a bad value from the data
                // never stops the label from drawing.
                try {
                    if (!TextUtils.isEmpty(groupsBean.getBgcolor())) {
                        color = Color.parseColor(groupsBean.getBgcolor());
                    } else {
                        color = context.getResources().getColor(R.color.color_bbbbbb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    color = context.getResources().getColor(R.color.color_bbbbbb);
                }
                drawable.setColor(color);
                // The radius is 3 dp converted to pixels for the device density, so the rounding
                // looks the same across screens.
                drawable.setCornerRadius(DensityUtil.dp2px(context, 3f));
                viewHolder.tv.setBackground(drawable);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_level, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level_person)
        TextView tv;
        @BindView(R.id.iv_level_person)
        ImageView iv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
