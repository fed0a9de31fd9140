/*
 * Binds a list of goods items, each shown with an image, a title and a price line, plus an
 * optional coloured tag badge. setData replaces the whole list and stores the module position. The
 * click handler reads that position when sending analytics. For each bound item, getColor parses
 * the tag colour and changeColorBrightness derives a darker shade of it for the triangle arrow
 * beside the badge. Images get a placeholder picked at random from a shared drawable array. A
 * click opens the item's target and logs a module click.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.TriangleView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @description: 商品列表 适配器
 */
public class  GoodsAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<InfoFlowGoodsEntity.ItemsBean> infos;
    private LayoutInflater mLayoutInflater;
    private Random random;
    /**
     * Set only by setData; it is read when an item is clicked, so it reflects the most recent
     * setData call.
     */
    private int modulePosition;

    public GoodsAdapter(Context context) {
        this.mContext = context;
        random = new Random();
        this.infos = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_goods_item, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        InfoFlowGoodsEntity.ItemsBean itemsBean = infos.get(position);

        // An empty or null tag text hides both the badge and its arrow; the else branch shows them
        // again, because holders are recycled.
        if (TextUtils.isEmpty(itemsBean.getTag_text())){
            itemViewHolder.tvSubscript.setVisibility(View.GONE);
            itemViewHolder.ivArrow.setVisibility(View.GONE);
        }else {
            itemViewHolder.tvSubscript.setVisibility(View.VISIBLE);
            itemViewHolder.ivArrow.setVisibility(View.VISIBLE);
            itemViewHolder.tvSubscript.setText(itemsBean.getTag_text());
            int tag_color = getColor(itemsBean);
            itemViewHolder.tvSubscript.setBackgroundColor(tag_color);
            // The arrow reuses the tag colour with its brightness fixed, so it reads as a darker
            // shade of the badge.
            itemViewHolder.ivArrow.setColor(changeColorBrightness(tag_color));
        }

        itemViewHolder.tvTitle.setText(itemsBean.getTitle());
        itemViewHolder.tvDesc.setText(itemsBean.getPrice());
        loadImage(itemViewHolder.simpleDraweeView, itemsBean.getImage());

        itemViewHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a click that FastClickUtils treats as a fast repeat, so the target
                // cannot be opened twice in a row.
                if (FastClickUtils.isFastDoubleClick())
                    return;

                Utils.jumpIntent(mContext, itemsBean.getDirect(), itemsBean.getNeed_login());
                // Logs module type 215 with the stored module position and the item's product id.
                UmengAnalyticsUtils.umengModuleClick(215, 0, modulePosition, itemsBean.getProduct_id());
            }
        });
    }

    /**
     * Accepts the colour with or without a leading '#': "ff5c36" becomes "#ff5c36" before parsing.
     * A malformed string, or a null colour (which throws on contains), falls back to the
     * color_ff5c36 resource.
     */
    private int getColor(InfoFlowGoodsEntity.ItemsBean itemsBean) {
        int tag_color;
        try {
            if (itemsBean.getTag_color().contains("#")){
                tag_color = Color.parseColor(itemsBean.getTag_color());
            }else {
                tag_color = Color.parseColor("#"+itemsBean.getTag_color());
            }
        }catch (Exception e){
            tag_color = mContext.getResources().getColor(R.color.color_ff5c36);
        }
        return tag_color;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvDesc;
        ImageView simpleDraweeView;
        TextView tvTitle;
        TextView tvSubscript;
        TriangleView ivArrow;
        View cover;

        public ItemViewHolder(View itemView) {
            super(itemView);

            tvDesc =  itemView.findViewById(R.id.tv_desc);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            tvTitle =  itemView.findViewById(R.id.tv_title);
            tvSubscript =  itemView.findViewById(R.id.tv_subscript);
            ivArrow =  itemView.findViewById(R.id.iv_arrow);
            this.cover = itemView;
        }
    }

    /**
     * Keeps hue and saturation but sets HSV value to 0.60 whatever the input brightness. For
     * example, pure red (hue 0, saturation 1, value 1) becomes #990000, since 0.6 × 255 = 153 =
     * 0x99.
     */
    private int changeColorBrightness(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 0.60f;
        int hsvToColor = Color.HSVToColor(hsv);
        return hsvToColor;
    }

    /**
     * Copies the given items into the adapter's own list and redraws everything; a null list would
     * throw in addAll.
     */
    public void setData(List<InfoFlowGoodsEntity.ItemsBean> datas, int modulePosition) {
        infos.clear();
        infos.addAll(datas);
        this.modulePosition = modulePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // infos is created in the constructor and only cleared and refilled, so in practice this
        // is its size.
        return infos==null?0:infos.size();
    }

    private void loadImage(ImageView simpleDraweeView, String url) {
        // Picks an index from 0 to 6, so StaticUtil.ChangeColorsDrawable must hold at least 7
        // drawables. The same drawable serves as both placeholder and error image.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];

        // Concatenating with "" turns a null url into the text "null", so the loader receives a
        // string rather than null.
        QfImage.INSTANCE.loadImage(simpleDraweeView, "" + url, ImageOptions.Companion.placeholder(drawable)
                .errorImage(drawable)
                .centerCrop()
                .build());
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the constant type 1006.
        return 1006;
    }
}
