/*
 * Binds recommended topic cards: each is an image with an optional overlay that carries the topic
 * name and description. setData stores whether the overlay is hidden and the module position
 * before replacing the list and redrawing, so every rebind sees both values. Each bind loads the
 * card image with a randomly chosen placeholder. It also wires a click that opens the item's
 * target and reports the topic id to analytics.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TopicRecommendAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<InfoFlowTopicRecommendEntity.ItemsBean> infos;
    /**
     * The overlay stays hidden until setData passes false.
     */
    private boolean closeTopicsCover = true;
    private int modulePosition;
    /**
     * One generator is created with the adapter and reused for every placeholder pick.
     */
    private Random random;

    public TopicRecommendAdapter(Context context) {
        this.mContext = context;
        random = new Random();
        this.infos = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_topic_recommmend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final InfoFlowTopicRecommendEntity.ItemsBean info = infos.get(position);
        if (closeTopicsCover) {
            itemViewHolder.cover.setVisibility(View.GONE);
            // The texts are cleared as well as hidden, so a recycled holder keeps no name or
            // description from an earlier card.
            itemViewHolder.tvTopicName.setText("");
            itemViewHolder.tvTopicDesc.setText("");
        } else {
            itemViewHolder.cover.setVisibility(View.VISIBLE);
            // The name is wrapped in hash signs, so a topic named news shows as #news#.
            itemViewHolder.tvTopicName.setText("#" + info.getName() + "#");
            itemViewHolder.tvTopicDesc.setText(info.getDesc());
        }

        loadImage(itemViewHolder.simpleDraweeView, info.getImage());
        itemViewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, info.getDirect(), info.getNeed_login());
                // Reports 212 with the module position, and identifies the card by its topic id
                // rather than its list position.
                UmengAnalyticsUtils.umengModuleClick(212, 0, modulePosition, info.getTopic_id());

            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return 1004;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout rlRoot;
        ImageView simpleDraweeView;
        TextView tvTopicName;
        TextView tvTopicDesc;
        View cover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            tvTopicName = itemView.findViewById(R.id.tv_topic_name);
            tvTopicDesc = itemView.findViewById(R.id.tv_topic_desc);
            cover = itemView.findViewById(R.id.cover);
        }
    }

    /**
     * The flag and position are stored before notifyDataSetChanged, because the rebinds it
     * triggers read both.
     */
    public void setData(List<InfoFlowTopicRecommendEntity.ItemsBean> infos, boolean closeTopicsCover, int position) {
        this.closeTopicsCover = closeTopicsCover;
        this.modulePosition = position;
        this.infos.clear();
        this.infos.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }


    private void loadImage(final ImageView imageView, String url) {
        // nextInt(7) picks one of the first seven entries of StaticUtil.ChangeColorsDrawable, so
        // the same card may get a different placeholder on each bind. The same drawable also
        // serves as the error image.
        Drawable placeholder = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];

        QfImage.INSTANCE.loadImage(imageView, url, ImageOptions.Companion.placeholder(placeholder)
                .errorImage(placeholder).centerCrop().build());
    }
}
