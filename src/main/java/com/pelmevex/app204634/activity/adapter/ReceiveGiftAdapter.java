/*
 * Shows a list of received gifts in a RecyclerView, each row with a text label and a picture. The
 * adapter owns its own list: addAllData replaces the contents and redraws. onBindViewHolder reads
 * the entry at the bound position, and getItemCount reports that list's size. Rows are inflated
 * from item_gift, and pictures load with a grey placeholder and error color.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.HeadGiftsItemEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGiftAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Created empty in the constructor and never reassigned, only cleared and refilled, so it is
     * never null.
     */
    private List<HeadGiftsItemEntity> mList;

    public ReceiveGiftAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView attaches the row itself; true would add it to
        // the parent twice.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_gift, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure, such as a bad position or a foreign holder type, is only logged, and the
        // row keeps whatever it showed before.
        try {
            HeadGiftsItemEntity mGiftItem = mList.get(position);
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.tv_num.setText(mGiftItem.getText());
            // Concatenating with an empty string turns the pic value into a String, so a null pic
            // becomes the text "null" rather than a null argument.
            QfImage.INSTANCE.loadImage(
                    mHolder.sdv_gift,
                    "" + mGiftItem.getPic(),
                    ImageOptions.Companion.centerCrop()
                            .errorImage(R.color.color_c3c3c3)
                            .placeholder(R.color.color_c3c3c3)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addAllData(List<HeadGiftsItemEntity> list) {
        // A null list leaves current data untouched, while an empty list clears the adapter to
        // zero rows.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the two row views once at creation so binds avoid repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        ImageView sdv_gift;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            sdv_gift = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
