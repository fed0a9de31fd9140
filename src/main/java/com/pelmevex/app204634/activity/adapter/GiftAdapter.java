/*
 * Shows gifts as a list of cover images with counts. setGifts replaces the whole list and redraws,
 * while a null argument leaves the current gifts as they are; each row loads its cover through
 * QfImage with a grey placeholder and error color.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.gift.GiftDataEntity;

import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GiftDataEntity> gifts;

    public GiftAdapter(Context context) {
        this.context = context;
        gifts = new ArrayList<>();
    }

    /**
     * A null list is ignored rather than clearing the rows, so the last shown gifts stay visible.
     */
    public void setGifts(List<GiftDataEntity> gifts) {
        if (gifts != null){
            this.gifts.clear();
            this.gifts.addAll(gifts);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and the row keeps its previous content instead of
        // failing the list.
        try {
            GiftDataEntity entity = gifts.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenating with an empty string gives setText a String whatever getNum returns,
            // so a numeric count is shown as text rather than read as a resource id.
            viewHolder.numberView.setText(entity.getNum()+"");
            // The same grey color serves as placeholder while loading and as fallback when the
            // image fails.
            QfImage.INSTANCE.loadImage(viewHolder.coverView, entity.getCover()+"", ImageOptions.Companion.builder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView numberView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_num);
            coverView = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
