/*
 * Adapter for a list of link cards, each with an image, a title, a description and an optional
 * corner badge. The badge kind comes from the item's subscript value. A click opens the card's
 * link. For the two badge kinds that track unread items, the click also records the id as clicked,
 * resets the subscript to 0 and rebinds that row, so the badge disappears. setData replaces the
 * list and stores the module position used in click analytics.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCardEntity;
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

public class CardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private int modulePosition;
    private List<InfoFlowCardEntity.ItemsBean> infos;
    private Random random;
    private LayoutInflater mLayoutInflater;

    public CardAdapter(Context mContext) {
        this.mContext = mContext;
        random = new Random();
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder itemHolder = new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_card_item, parent, false));
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ItemViewHolder holder = (ItemViewHolder) holder1;
        //数据获取的bean
        InfoFlowCardEntity.ItemsBean entiy = infos.get(position);
        // Hides the icon badge first so that only subscript 3 turns it back on. This matters
        // because holders are recycled.
        holder.simpleDraweeView_icon.setVisibility(View.GONE);
        // Subscripts 1 and 2 show the text badge, each with its own fixed label text.
        if (entiy.getSubscript() == 1) {
            holder.tvSubscript.setVisibility(View.VISIBLE);
            holder.tvSubscript.setText("\u6700\u65b0");

        } else if (entiy.getSubscript() == 2) {
            holder.tvSubscript.setVisibility(View.VISIBLE);
            holder.tvSubscript.setText("\u6700\u70ed");
        } else if (entiy.getSubscript() == 3) {
            holder.tvSubscript.setVisibility(View.GONE);
            holder.simpleDraweeView_icon.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(holder.simpleDraweeView_icon, entiy.subscript_icon + "", ImageOptions.Companion.centerCrop().build());
        } else if (entiy.getSubscript() == 4) {
            // Subscript 4 shows a count badge built from subscript_content until the id is
            // recorded as clicked. After that the badge stays hidden even if the item's subscript
            // is still 4.
            if (Utils.isNewClicked(entiy.getId())) {
                holder.tvSubscript.setVisibility(View.GONE);
            } else {
                holder.tvSubscript.setVisibility(View.VISIBLE);
                holder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(entiy.subscript_content));
            }

        } else {
            // Any other value, including the 0 set after a click, hides the text badge.
            holder.tvSubscript.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(entiy.getTitle());
        holder.tvDesc.setText(entiy.getDesc());
        loadImage(holder.simpleDraweeView, entiy.getIcon());
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, entiy.getDirect(), entiy.getNeed_login());
                //标签 最新 已点击就更新 已读
                if (entiy.getSubscript() == 1 || entiy.getSubscript() == 4) {
                    //记录为已点击
                    Utils.setNewClicked(entiy.getId());
                    // Resetting to 0 and rebinding this position sends the next bind to the final
                    // else branch, which hides the badge at once.
                    entiy.setSubscript(0);
                    notifyItemChanged(position);
                }
                StatisticsUtils.getInstance().addItem(entiy.getId());
                UmengAnalyticsUtils.umengModuleClick(1002, 0, modulePosition, entiy.getId());
            }
        });
    }

    public void setData(List<InfoFlowCardEntity.ItemsBean> data, int moudelPos) {
        infos.clear();
        infos.addAll(data);
        modulePosition = moudelPos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    private void loadImage(RImageView imageView, String url) {
        // nextInt(7) yields 0 to 6, so one of the first seven drawables is picked at random and
        // used as both placeholder and error image for this card.
        Drawable rDrawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        ImageOptions options = ImageOptions.Companion.placeholder(rDrawable).errorImage(rDrawable).centerCrop().build();

        QfImage.INSTANCE.loadImage(imageView, url, options);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type.
        return 1002;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        RImageView simpleDraweeView, simpleDraweeView_icon;
        TextView tvSubscript, tvTitle, tvDesc;

        View cover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            simpleDraweeView_icon = itemView.findViewById(R.id.simpleDraweeView_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubscript = itemView.findViewById(R.id.tv_subscript);
            // The whole item view is the tap target; the click listener is attached to it.
            cover = itemView;
        }
    }
}
