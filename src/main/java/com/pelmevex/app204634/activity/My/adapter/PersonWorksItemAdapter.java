/*
 * Lists a person's works entries as icon rows. Each row shows a title, an optional
 * subtitle-and-count line, and a mark badge, and the first row also gets a spacer. The entries
 * list is held by reference from the constructor and read on each bind. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills it and sets a click that routes to the
 * entry's direct link without requiring login.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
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
import com.pelmevex.app204634.entity.my.PersonWorksItemEntity;
import com.pelmevex.app204634.util.JumpUtils;

import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

public class PersonWorksItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PersonWorksItemEntity.NumsEntity> nums;

    public PersonWorksItemAdapter(Context context, List<PersonWorksItemEntity.NumsEntity> nums) {
        this.context = context;
        this.nums = nums;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_home_content_header, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never indexes into a null list.
        if (nums == null) {
            return 0;
        } else {
            return nums.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        PersonWorksItemEntity.NumsEntity item = nums.get(position);
        // Rows are recycled, so the spacer is set in both branches. A holder reused from the first
        // row would otherwise keep its visible spacer at a later position.
        if (position == 0) {
            // 仅首项显示间隔
            itemHolder.space.setVisibility(View.VISIBLE);
        } else {
            itemHolder.space.setVisibility(View.GONE);
        }
        itemHolder.tvTitle.setText(item.getTitle());
        // The count is hidden only when it is exactly the string "0". Otherwise it reads subtitle,
        // space, count: subtitle "Posts" with num "12" shows "Posts 12".
        if ("0".equals(item.getNum())) {
            itemHolder.tvNum.setVisibility(View.GONE);
        } else {
            itemHolder.tvNum.setVisibility(View.VISIBLE);
            itemHolder.tvNum.setText(item.getSub_title() + " " + item.getNum());
        }
        // 展示图标
        QfImage.INSTANCE.loadImage(itemHolder.iv, item.getIcon(), ImageOptions.Companion.builder().build());
        // 展示标签
        if (item.getMark_show() == 1) {
            // The badge shows only when mark_show is exactly 1; any other value hides it.
            itemHolder.ivSub.setVisibility(View.VISIBLE);
        } else {
            itemHolder.ivSub.setVisibility(View.GONE);
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's item, so rebinding replaces it with the new
                // entry's link. An empty link makes the click do nothing.
                if (!TextUtils.isEmpty(item.getDirect())) {
                    JumpUtils.routeUrlWithLogin(context, item.getDirect(), false);
                }
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_person_home)
        View space;
        @BindView(R.id.tv_content_person_home)
        TextView tvTitle;
        @BindView(R.id.num_content_person_home)
        TextView tvNum;
        @BindView(R.id.iv_content_person_home)
        ImageView iv;
        @BindView(R.id.iv_pay_person_home)
        ImageView ivSub;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
