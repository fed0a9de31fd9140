/*
 * Shows one list of area names and reports the tapped entry to a single listener; addData swaps in
 * a whole new list and redraws it.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.wallet.AddressAreaEntity.AddressAreaData;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区逐级选择：每一级的列表整体替换上一级的列表
 */
public class AddressProvinceAdapter extends RecyclerView.Adapter<AddressProvinceAdapter.AreaViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(AddressAreaData item);
    }

    private Context context;
    private List<AddressAreaData> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AddressProvinceAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void addData(List<AddressAreaData> data) {
        // Clears before adding, so no entries from the previous level remain; null data leaves an
        // empty list.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_province, parent, false));
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        final AddressAreaData item = list.get(position);
        holder.tvName.setText(item.getName());
        // The listener is read at tap time, so a listener set after binding still gets clicks; the
        // item passed is the one bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        AreaViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_area_name);
        }
    }
}
