/*
 * Binds picture cards from a list that setData replaces wholesale. Each card shows a loaded image,
 * an optional badge chosen by the item's subscript code, an optional description and a title. A
 * click opens the item's target through Utils.jumpIntent, clears a one-time badge and reports the
 * click, with the module position stored by setData, to the statistics helpers. The whole bind
 * runs inside a try block, so a failing item is logged and left partly bound instead of stopping
 * the list.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picture cards with optional subscript badge, title and description.
 */
public class PicCardAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<AbovePictureEntiy.itemsBean> infos;
    private Random random;
    /**
     * Index of the enclosing module, set by setData and only forwarded to the click analytics
     * call.
     */
    private int modulePosion;

    private boolean isHaveDesc;
    private LayoutInflater mLayoutInflater;

    public PicCardAdapter(Context context) {
        this(context, true);
    }

    public PicCardAdapter(Context context, boolean isHaveDesc) {
        this.mContext = context;
        random = new Random();
        infos = new ArrayList<>();
        this.isHaveDesc = isHaveDesc;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed type, so all cards share one holder layout.
        return 1025;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mLayoutInflater.inflate(R.layout.item_above_picture_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            ItemHolder itemHolder = (ItemHolder) holder;
            final AbovePictureEntiy.itemsBean bean = infos.get(position);
            // The spacer shows only before the first card, so the leading gap appears once and
            // later cards sit without it.
            if (position == 0) {
                itemHolder.lSpace.setVisibility(View.VISIBLE);
            } else {
                itemHolder.lSpace.setVisibility(View.GONE);
            }
            loadImage(itemHolder.iv, bean.getIcon());
            // Subscript codes work as follows: 0 hides both badge views, 1 and 2 show a fixed text
            // label on different backgrounds, 3 loads a remote badge image, and 4 shows a number
            // formatted by IntegerUtils.countJudge. Each branch hides the view the others use
            // because holders are recycled.
            if (bean.getSubscript() == 0) {
                itemHolder.hotIv.setVisibility(View.GONE);
                itemHolder.hotTv.setVisibility(View.GONE);
            } else if (bean.getSubscript() == 1) {
                itemHolder.hotTv.setText("新");
                itemHolder.hotTv.setBackgroundResource(R.drawable.corner_green_2);
                itemHolder.hotTv.setVisibility(View.VISIBLE);
                itemHolder.hotIv.setVisibility(View.GONE);
            } else if (bean.getSubscript() == 2) {
                itemHolder.hotTv.setText("热");
                itemHolder.hotTv.setBackgroundResource(R.drawable.corner_fd3_3);
                itemHolder.hotTv.setVisibility(View.VISIBLE);
                itemHolder.hotIv.setVisibility(View.GONE);
            } else if (bean.getSubscript() == 3) {
                QfImage.INSTANCE.loadImage(itemHolder.hotIv,
                        bean.getSubscript_icon(),
                        ImageOptions.Companion
                                .errorImage(R.color.color_fd3b4a)
                                .placeholder(R.color.color_fd3b4a)
                                .centerCrop()
                                .crossFadeEnable(true)
                                .build());
                itemHolder.hotTv.setVisibility(View.GONE);
                itemHolder.hotIv.setVisibility(View.VISIBLE);
            } else if (bean.getSubscript() == 4) {
                itemHolder.hotTv.setText(IntegerUtils.INSTANCE.countJudge(bean.getSubscript_content()));
                itemHolder.hotTv.setBackgroundResource(R.drawable.corner_green_2);
                itemHolder.hotIv.setVisibility(View.GONE);
                itemHolder.hotTv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getDesc())) {
                itemHolder.descTv.setText(bean.getDesc());
                itemHolder.descTv.setVisibility(View.VISIBLE);
            } else {
                itemHolder.descTv.setVisibility(View.GONE);
            }

            // Name is written first and title second, so when both are set the title wins. For
            // example, name "A" with title "B" shows "B", while an empty title with name "A" shows
            // "A".
            if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getName())) {
                itemHolder.titleTv.setVisibility(View.GONE);
            } else {
                itemHolder.titleTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getName())) {
                    itemHolder.titleTv.setText(bean.getName());
                }
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    itemHolder.titleTv.setText(bean.getTitle());
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click that FastClickUtils reports as a rapid repeat is ignored, so one tap
                    // can't open the target twice.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Utils.jumpIntent(mContext, bean.getDirect(), bean.getNeed_login());
                    // Subscript 1 is a one-time badge. The id is recorded via Utils.setNewClicked,
                    // the code is reset to 0 on the bean itself, and the row is rebound so the
                    // badge disappears at once.
                    if (bean.getSubscript() == 1) {
                        Utils.setNewClicked(bean.getId());
                        bean.setSubscript(0);
                        notifyItemChanged(position);
                    }

                    //点击x条item
                    StatisticsUtils.getInstance().addItem(bean.getId());
                    //模块点击统计
                    UmengAnalyticsUtils.umengModuleClick(2041, 0, modulePosion, bean.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the items into the adapter's own list after clearing it, so later changes to the
     * caller's list don't show until setData is called again. Items must not be null, because
     * addAll would throw here, outside the bind's try block.
     */
    public void setData(List<AbovePictureEntiy.itemsBean> items, int modulePosion) {
        infos.clear();
        infos.addAll(items);
        this.modulePosion = modulePosion;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    private void loadImage(ImageView iv, String url) {
        // Picks one of the first seven entries of StaticUtil.ChangeColorsDrawable at random, since
        // nextInt(7) yields 0 to 6. It uses that entry as both placeholder and error image, so
        // cards without a loaded picture get varied colours.
        Drawable errorDrawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        QfImage.INSTANCE.loadImage(iv,
                url,
                ImageOptions.Companion
                        .errorImage(errorDrawable)
                        .placeholder(errorDrawable)
                        .centerCrop()
                        .crossFadeEnable(true)
                        .build());
    }

    /**
     * Holds the card's views, looked up once per inflated item_above_picture_card layout.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        private RImageView iv;
        private ImageView hotIv;
        private TextView descTv;
        private TextView titleTv;
        private TextView hotTv;
        private Space lSpace;

        public ItemHolder(View v) {
            super(v);
            lSpace = v.findViewById(R.id.lSpace_item_above_picture_card);
            iv = v.findViewById(R.id.iv_item_above_picture_card);
            hotIv = v.findViewById(R.id.hotIv_item_above_picture_card);
            titleTv = v.findViewById(R.id.title_item_above_picture_card);
            descTv = v.findViewById(R.id.desc_item_above_picture_card);
            hotTv = v.findViewById(R.id.hotTv_item_above_picture_card);
        }
    }
}
