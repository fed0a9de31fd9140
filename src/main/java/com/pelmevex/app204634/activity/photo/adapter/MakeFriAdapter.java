/*
 * Builds each cell in code as a square, centre-cropped ImageView one third of the screen width
 * wide. It loads the photo URL into the cell with one image used as both placeholder and error
 * image, and reports taps by adapter position.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app204634.R;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * 交友相册九宫格，每行三张正方形图片，点击回调位置
 */
public class MakeFriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPhotoClickListener {
        void onItemClick(int pos);
    }

    private Context mContext;
    private List<PhotoInfoEntity> mPhotoList;
    private OnPhotoClickListener mOnPhotoClickListener;
    private int itemWidth;

    public MakeFriAdapter(Context context, List<PhotoInfoEntity> photoList) {
        this.mContext = context;
        this.mPhotoList = photoList;
        // Integer division of the screen width: a 1080 px screen gives 360 px cells, and so does a
        // 1081 px screen.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.mOnPhotoClickListener = onPhotoClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Equal width and height keep each cell square whatever the image's shape.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
        // An anonymous holder is enough, since the ImageView is the whole cell.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        PhotoInfoEntity photo = mPhotoList.get(position);
        QfImage.loadImage((ImageView) holder.itemView, photo.getUrl(),
                ImageOptions.Companion.placeholder(R.mipmap.pictures_no).errorImage(R.mipmap.pictures_no).centerCrop().build());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPhotoClickListener != null) {
                    // The position is read at click time, so a cell moved since binding reports
                    // where it is now; it is RecyclerView.NO_POSITION (-1) when the holder no
                    // longer has a position.
                    mOnPhotoClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return mPhotoList == null ? 0 : mPhotoList.size();
    }
}
