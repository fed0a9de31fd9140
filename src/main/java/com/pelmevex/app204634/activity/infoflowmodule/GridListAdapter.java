/*
 * Binds grid items from a ContentListEntiy, each with an image, formatted content text and an
 * optional play icon. setData replaces the list and stores the module position. The click handler
 * later sends that position to analytics. Each click opens the item's target without requiring
 * login and logs a module click with the item's feed id.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @Description: 媒体 adapter
 */
public class GridListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ContentListEntiy.itemsBean> infos;
    private LayoutInflater mLayoutInflater;
    private Random random;
    /**
     * Set by setData and read when an item is clicked, so clicks always report the latest
     * position.
     */
    private int modulePosition;

    public GridListAdapter(Context context) {
        this.mContext = context;
        random = new Random();
        this.infos = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_content_grid, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ContentListEntiy.itemsBean itemsBean = infos.get(position);
            loadImage(itemViewHolder.iv, itemsBean.getImage());

            // The content is passed through MatcherStringUtils before display rather than set as
            // raw text.
            itemViewHolder.titleTv.setText(MatcherStringUtils.getWeiboCommentContentAT(mContext,
                    itemViewHolder.titleTv, itemsBean.getContent(), false, false));

            // Only a value of exactly 1 shows the play icon; any other value hides it, which also
            // resets recycled holders.
            if (itemsBean.getPlay_button() == 1) {
                itemViewHolder.play.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.play.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind, so the click always refers to the
            // item now bound.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isFastDoubleClick())
                        return;

                    // Login is never required for grid items, since false is passed here.
                    Utils.jumpIntent(mContext, itemsBean.getDirect(), false);
                    // Logs module type 2201 with the stored module position and the item's feed
                    // id.
                    UmengAnalyticsUtils.umengModuleClick(2201, 0, modulePosition, itemsBean.getFeed_id());

                }
            });
        } catch (Exception e) {
            // Any failure in binding, such as a missing view, is only printed, leaving the cell
            // partly bound.
            e.printStackTrace();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private RImageView iv;
        private TextView titleTv;
        private ImageView play;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_content_grid);
            titleTv = itemView.findViewById(R.id.title_item_content_list);
            play = itemView.findViewById(R.id.showPlay_item_content_grid);
        }
    }

    /**
     * Clears and refills the adapter's own list, then redraws everything; passing null would throw
     * in addAll.
     */
    public void setData(List<ContentListEntiy.itemsBean> datas, int modulePosition) {
        infos.clear();
        infos.addAll(datas);
        this.modulePosition = modulePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    /**
     * Uses one fixed no-image resource as both placeholder and error image, with a 500 ms
     * cross-fade once the image loads.
     */
    private void loadImage(RImageView simpleDraweeView, String url) {
        QfImage.INSTANCE.loadImage(simpleDraweeView, url, ImageOptions.Companion.centerCrop()
                .errorImage(R.mipmap.bg_classify_noimage)
                .placeholder(R.mipmap.bg_classify_noimage)
                .crossFadeEnable(true)
                .fadeDuration(500)
                .build());
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 1028 for every position.
        return 1028;
    }
}
