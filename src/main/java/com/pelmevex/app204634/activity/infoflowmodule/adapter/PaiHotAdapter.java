/*
 * Shows a grid of hot picture cards. Each card has a main image, a GIF marker, the author's name
 * and the author's avatar. Main images get rounded corners and a placeholder color picked at
 * random per bind. Tapping the image opens the item's own target, and tapping the bottom bar opens
 * the author's target. Both taps report a module click using the module position passed to
 * setData. setData copies the items into the adapter's own list and redraws everything.
 */
package com.pelmevex.app204634.activity.infoflowmodule.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiHotAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<InfoFlowPaiHotEntity.Item> items;
    private Random mRandom;
    /**
     * Set only by setData. It is used solely in the analytics calls from both click listeners.
     */
    private int modulePosition;//模块位置

    public PaiHotAdapter(Context context) {
        this.mContext = context;
        items = new ArrayList<>();
        // One generator for the adapter, drawn on each time a main image loads.
        mRandom = new Random();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pai_recommend_today_hot, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holderT = (ItemViewHolder) holder;
        final InfoFlowPaiHotEntity.Item item = items.get(position);
        loadImage(holderT.simpleDraweeView, item.getImage());//加载图片
        //显示GIF标示
        if (PLUrlFormat.isGifUrl(item.getImage())) {
            holderT.imvGif.setVisibility(View.VISIBLE);
        } else {
            holderT.imvGif.setVisibility(View.GONE);
        }

        holderT.tvName.setText(item.getAuthor());     //昵称
        QfImage.INSTANCE.loadImage(holderT.sdvAvatar, item.getAvatar());  //头像
        //图片点击触发
        holderT.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item's own need_login flag.
                Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                // The same fixed arguments are sent from both listeners, so image taps and
                // bottom-bar taps are recorded identically apart from the side id.
                UmengAnalyticsUtils.umengModuleClick(213, 0, modulePosition, item.getSide_id());
            }
        });
        //底部布局触发
        holderT.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is always required for the author target, regardless of the item's
                // need_login.
                Utils.jumpIntent(mContext, item.getUser_direct(), true);
                UmengAnalyticsUtils.umengModuleClick(213, 0, modulePosition, item.getSide_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Clears and then copies, so earlier items are dropped and the caller's list is not shared.
     * The position is stored before the redraw so rebound listeners report it.
     */
    public void setData(List<InfoFlowPaiHotEntity.Item> item, int position) {
        items.clear();
        items.addAll(item);
        modulePosition = position;
        notifyDataSetChanged();
    }

    //加载图片的方法
    private void loadImage(ImageView sdv, String url) {

        // nextInt(7) yields 0 to 6, so only the first seven entries of ChangeColorsDrawable are
        // ever used. The array needs at least seven entries. The same drawable serves as both
        // placeholder and error image.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[mRandom.nextInt(7)];
        ImageOptions imageOptions = ImageOptions.Companion
                .errorImage(drawable)
                .crossFadeEnable(true)
                .roundCornerDp(5)
                .centerCrop()
                .placeholder(drawable)
                .build();

        QfImage.INSTANCE.loadImage(sdv, url, imageOptions);
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for every card.
        return 1011;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView simpleDraweeView, imvLike, sdvAvatar, imvGif;
        TextView tvName;
        RelativeLayout rlHolder, rlBottom;

        public ItemViewHolder(View itemView) {
            super(itemView);

            simpleDraweeView = (ImageView) itemView.findViewById(R.id.simpleDraweeView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imvLike = (ImageView) itemView.findViewById(R.id.imv_like);
            rlHolder = (RelativeLayout) itemView.findViewById(R.id.rl_holder);
            sdvAvatar = (ImageView) itemView.findViewById(R.id.sdv_avatar);
            rlBottom = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);
            imvGif = (ImageView) itemView.findViewById(R.id.imv_gif);
        }
    }
}
