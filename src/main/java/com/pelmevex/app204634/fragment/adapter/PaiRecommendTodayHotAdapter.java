/*
 * Binds a list of bar entries into rows that each show a cover image, a nickname and a click
 * handler keyed by the bar id. Callers assign the public context, bars and random fields: context
 * must be set before rows are inflated, and random before they are bound. Each bound image gets
 * one of seven placeholder drawables, picked at random and used both while loading and on failure.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.PaiRecommendEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.cyrofen.base.wedgit.listener.BarClickListener;
import com.cyrofen.base.util.PlaceholderDrawables;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.List;
import java.util.Random;

public class PaiRecommendTodayHotAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<PaiRecommendEntity.DataEntity.BarEntity> bars;

    public Random random;

    @Override
    public int getItemCount() {
        if (bars != null) {
            return bars.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TodayHotViewHolder viewHolder = (TodayHotViewHolder) holder;
        PaiRecommendEntity.DataEntity.BarEntity bar = bars.get(position);

        loadImage(viewHolder.image, bar.getCover());
        viewHolder.nameText.setText(bar.getNickname());
        // The numeric id is turned into a String by concatenating it with "" before it reaches the
        // listener.
        viewHolder.holderLayout.setOnClickListener(new BarClickListener(context, bar.getId() + ""));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pai_recommend_today_hot, parent, false);

        return new TodayHotViewHolder(view);
    }

    /**
     * Picks an index from 0 to 6 with random.nextInt(7) and sets that drawable as both the
     * placeholder and the failure image, so a failed load keeps the drawable shown while loading.
     * Appending "" makes a null url parse as the text "null" instead of passing null to Uri.parse.
     */
    public final void loadImage(SimpleDraweeView draweeView, String url) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        Drawable drawable = PlaceholderDrawables.drawables[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);
        draweeView.setImageURI(Uri.parse(url + ""));
    }

    public class TodayHotViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;

        public TextView nameText;

        public RelativeLayout holderLayout;

        /**
         * Looks up the image, name and clickable holder layout once per inflated row, so binding
         * does not search the view tree again.
         */
        public TodayHotViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.simpleDraweeView);
            nameText = itemView.findViewById(R.id.tv_name);
            ImageView imv_like = itemView.findViewById(R.id.imv_like);
            holderLayout = itemView.findViewById(R.id.rl_holder);
        }
    }
}
