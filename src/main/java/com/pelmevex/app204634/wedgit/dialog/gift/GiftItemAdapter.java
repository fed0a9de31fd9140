/*
 * A RecyclerView adapter over a list of gifts. For each cell it loads the cover, sets the name and
 * the price in gold, and shows the selection background according to the gift's selected flag. A
 * tap posts the gift object itself on MyApplication's bus. The adapter never changes selection, so
 * for the highlight to move the list must be updated and the adapter notified elsewhere.
 */
package com.pelmevex.app204634.wedgit.dialog.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.databinding.ItemSendGiftBinding;
import com.pelmevex.app204634.entity.gift.GiftDialogEntity;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * One page of the gift grid. A tapped gift is posted on the app bus; the gift dialog marks it
 * selected and redraws the pages.
 */
public class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.GiftViewHolder> {
    private final Context mContext;
    /**
     * Held by reference, not copied, so edits to the caller's list appear here once the adapter is
     * notified.
     */
    private final List<GiftDialogEntity> mGifts;

    public GiftItemAdapter(Context context, List<GiftDialogEntity> gifts) {
        this.mContext = context;
        this.mGifts = gifts;
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(ItemSendGiftBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        final GiftDialogEntity gift = mGifts.get(position);
        QfImage.INSTANCE.loadImage(holder.binding.sdvGift, gift.getCover());
        holder.binding.tvGiftName.setText(gift.getName());
        // The price is the gold value followed by the coin word; a gold of 10 reads as 10金币.
        holder.binding.tvGiftPrice.setText(gift.getGold() + "金币");
        // INVISIBLE rather than GONE keeps the background's space, so a cell does not resize when
        // its selection changes.
        holder.binding.bgSelected.setVisibility(gift.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getBus().post(gift);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGifts.size();
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public final ItemSendGiftBinding binding;

        public GiftViewHolder(ItemSendGiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
