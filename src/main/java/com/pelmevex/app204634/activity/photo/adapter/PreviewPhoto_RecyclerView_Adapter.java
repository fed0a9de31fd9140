/*
 * RecyclerView adapter for a strip of square thumbnails of selected images. Each row shows a
 * border when it is the selectedPosition item and an overlay when its image is not chosen, and it
 * loads its path at 200 by 200 through QfImage. Clicks report the bound position, while setItems
 * and setSelectedPosition both redraw the whole list.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.photo.SelectImageEntity;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import com.pelmevex.app204634.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.ItemViewHolder> {

    public List<SelectImageEntity> items;

    public Context context;
    public OnItemClickListener listener;
    /**
     * Starts at 0, so the first thumbnail shows the border until setSelectedPosition is called.
     */
    public int selectedPosition;



    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> items) {
        this.context = context;
        // A null list becomes an empty one, so neither getItemCount nor binding sees null from the
        // constructor.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, final int position) {
        String url = items.get(position).getPath();

        // Both branches set visibility because recycled holders keep the state of the row they
        // showed before.
        if(selectedPosition==position){
            itemViewHolder.borderView.setVisibility(View.VISIBLE);
        }else {
            itemViewHolder.borderView.setVisibility(View.GONE);
        }

        // Unchosen images get the overlay drawable, and chosen ones hide it.
        if(!items.get(position).isChoose()){
            itemViewHolder.topView.setVisibility(View.VISIBLE);
            itemViewHolder.topView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_previewphoto_adapter_item));
        }else {
            itemViewHolder.topView.setVisibility(View.GONE);
        }
        // The placeholder and error image are the same, and the 200 by 200 resize is independent
        // of the on-screen size set in the holder.
        QfImage.INSTANCE.loadImage(itemViewHolder.imageView, url, ImageOptions.DEFAULT.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).resize(200, 200).build());

        itemViewHolder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position captured at bind time; whole-list notifications rebind
                    // it.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout,viewGroup,false));
    }

    public void setItems(List<SelectImageEntity> items) {
        // A null list is ignored and the current items stay.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is redrawn, since both the old and the new selection must update.
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View topView;
        public View borderView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            // Square thumbnail sized relative to the screen width
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The cast truncates: a 1080 px wide screen gives 155.52, so 155 px. The cast on the
            // previous line requires the image's parent to be a FrameLayout.
            params.width = (int) (AppConfig.SCREENWIDTH * 0.144);
            params.height = (int) (AppConfig.SCREENWIDTH * 0.144);
            imageView.setLayoutParams(params);
            // The same params object is given to all three views, so they share one size.
            topView.setLayoutParams(params);
            borderView.setLayoutParams(params);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
