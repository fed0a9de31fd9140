/*
 * Binds post cards from one layout, each showing the author's avatar and name and then either a
 * cover image or, when the cover is empty, the post text. Tapping the avatar opens
 * PersonHomeActivity with the user id, and tapping the image or the text opens PaiDetailActivity
 * with the post id. No constructor assigns context, inflater or bars, so these public fields must
 * be set before the list asks for rows, because getItemCount and onCreateViewHolder read them
 * directly.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.entity.pai.PaiRecommendEntity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.PlaceholderDrawables;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;
import java.util.Random;

public class PaiRecommendFragment_BarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context context;
    public LayoutInflater inflater;
    public List<PaiRecommendEntity.DataEntity.BarEntity> bars;
    /**
     * Created on the first bind that has a cover, then reused for every later placeholder pick.
     */
    public Random random;

    @Override
    public int getItemCount() {
        return bars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed rather than propagated.
        try {
            // This check always passes, because onCreateViewHolder creates only BarViewHolder.
            if (holder instanceof BarViewHolder){
                BarViewHolder barViewHolder = (BarViewHolder) holder;
                final PaiRecommendEntity.DataEntity.BarEntity bar = bars.get(position);
                // Through the concatenation, a null name or avatar becomes the string "null".
                barViewHolder.nameView.setText(""+bar.getNickname());
                ImageLoader.load(barViewHolder.headView, ""+bar.getAvatar());
                barViewHolder.headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid",""+bar.getUser_id());
                        context.startActivity(intent);
                    }
                });

                // Both branches set the visibility of the image and of the text, so a recycled
                // holder that last showed the other kind of card is switched over.
                if (StringUtils.isEmpty(bar.getCover())){
                    barViewHolder.imageView.setVisibility(View.GONE);
                    barViewHolder.contentView.setVisibility(View.VISIBLE);
                    barViewHolder.contentView.setText(""+bar.getContent());
                    barViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id",""+bar.getId());
                            context.startActivity(intent);
                        }
                    });
                }else {
                    barViewHolder.imageView.setVisibility(View.VISIBLE);
                    barViewHolder.contentView.setVisibility(View.GONE);
                    if (random == null){
                        random = new Random();
                    }
                    GenericDraweeHierarchy hierarchy = barViewHolder.imageView.getHierarchy();
                    // The same random drawable serves as both placeholder and failure image, so a
                    // cover that fails to load keeps the drawable shown while it was loading.
                    Drawable drawable = PlaceholderDrawables.drawables[random.nextInt(7)];
                    hierarchy.setPlaceholderImage(drawable);
                    hierarchy.setFailureImage(drawable);
                    barViewHolder.imageView.setImageURI(Uri.parse(""+bar.getCover()));
                    barViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id",""+bar.getId());
                            context.startActivity(intent);
                        }
                    });

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses item_pai_recommend_bar, because getItemViewType is not overridden.
        View view = inflater.inflate(R.layout.item_pai_recommend_bar,parent,false);
        return new BarViewHolder(view);
    }

    public static class BarViewHolder extends RecyclerView.ViewHolder{
        /**
         * 内容文字
         */
        public TextView contentView;
        /**
         * 图片
         */
        public SimpleDraweeView imageView;
        /**
         * 头像
         */
        public SimpleDraweeView headView;
        /**
         * 姓名
         */
        public TextView nameView;


        public BarViewHolder(View itemView) {
            super(itemView);

            contentView = (TextView) itemView.findViewById(R.id.tv_bar_content);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
            headView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_bar_head);
            LinearLayout bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_bar_bottom);
            nameView = (TextView) itemView.findViewById(R.id.tv_bar_name);
        }
    }

}
