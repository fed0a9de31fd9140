/*
 * Shows a fixed set of ten privilege entries, each an icon with a title. Icons are resource ids
 * held in icons, and titles are read from string resources into titles by the constructor. A click
 * on any row calls the single ItemClickListener set through setItemClickListener, and the listener
 * is not told which row was clicked.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;

public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.MyViewHolder> {
    // 集合用来存放id以及相应的标题
    public int[] icons = {R.mipmap.ic_vip_detail1
            , R.mipmap.ic_vip_detail2
            , R.mipmap.ic_vip_detail3
            , R.mipmap.ic_vip_detail4
            , R.mipmap.ic_vip_detail5
            , R.mipmap.ic_vip_detail6
            , R.mipmap.ic_vip_detail7
            , R.mipmap.ic_vip_detail8
            , R.mipmap.ic_vip_detail9
            , R.mipmap.ic_vip_detail10};
    /**
     * Filled by index in the constructor, so titles[i] must describe icons[i]. The two arrays must
     * stay the same length, because getItemCount uses icons.length while bind reads titles with
     * the same index.
     */
    public String[] titles = new String[10];
    public Context context = null;
    public LayoutInflater inflater = null;
    public ItemClickListener listener;

    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
        // A non-null context is needed at construction, because the titles are looked up here and
        // not at bind time.
        titles[0] = context.getString(R.string.privilege_filter);
        titles[1] = context.getString(R.string.mem_identity);
        titles[2] = context.getString(R.string.nolimit_chat);
        titles[3] = context.getString(R.string.privilege_gift);
        titles[4] = context.getString(R.string.direct_chat);
        titles[5] = context.getString(R.string.online_notify);
        titles[6] = context.getString(R.string.heart_view);
        titles[7] = context.getString(R.string.more_img);
        titles[8] = context.getString(R.string.exact_match);
        titles[9] = context.getString(R.string.dating_info);
        // 初始化inflater对象
        inflater = (LayoutInflater) LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 初始化布局
        View view = inflater.inflate(R.layout.item_rv_vip_rights, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
        // 绑定数据
        viewHolder.icon.setImageResource(icons[i]);
        // i always lies in 0..9, since the item count equals icons.length.
        viewHolder.title.setText(titles[i]);
        // 条目点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setItemClickListener must be
                // called before any row can be tapped. Every row sends the same event.
                listener.onItemClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    // 自定义ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon = null;
        public TextView title = null;

        public MyViewHolder(View view) {
            super(view);
            // 找到对应id的控件
            icon = view.findViewById(R.id.iv_check_jiaoyou_info);
            title = view.findViewById(R.id.tv_check_jiaoyou_info);
        }
    }

    // 自定义一个接口，用于实现Item的点击事件
    public interface ItemClickListener {
        void onItemClick();
    }

    // 设置条目点击监听
    public void setItemClickListener(ItemClickListener listener) {
        // A new listener takes effect on the next click, because each row's handler reads this
        // field at click time.
        this.listener = listener;
    }

}
