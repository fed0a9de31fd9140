/*
 * Renders one info-flow entity as a single clickable article row inside a vlayout-based module
 * list. The adapter keeps the entity passed at construction and reports exactly one item, laid out
 * by a linear helper. onCreateViewHolder inflates the row, and ItemHolder binds its views by id.
 * onQfBindViewHolder then fills the title, price text, count text, date and thumbnail from that
 * same entity. Clicking the row routes to the entity's direct link, asking for login when
 * need_login is 1.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.qfui.rlayout.RImageView;

import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

public class PersonArticleItemAdapter extends QfModuleAdapter<InfoFlowListEntity, PersonArticleItemAdapter.ItemHolder> {

    public Context context;
    public InfoFlowListEntity entity;

    public PersonArticleItemAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Fixed at one row: the module shows only the single entity held in the field, so the position
     * passed to binding never selects data.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_article, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    /**
     * Every position returns the same constant, so all rows of this module share one view type and
     * one holder kind.
     */
    @Override
    public int getItemViewType(int position) {
        return 108;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ItemHolder holder, int position, int offset) {
        // With a tag text, formatTagTitle composes the tag and the title into one value. With a
        // null or empty tag, the plain title is shown.
        if (!TextUtils.isEmpty(entity.getTitle_tag_text())) {
            holder.titleTv.setText(NumberUtils.formatTagTitle(context, entity.getTitle_tag_text(), entity.getTitle()));
        } else {
            holder.titleTv.setText(entity.getTitle());
        }
        holder.priceTv.setText(entity.getDesc_tag_text());
        holder.numTv.setText(entity.getDesc());
        holder.dateTv.setText(entity.getTime_text());
        // Any exception while reading the first attachment lands in the catch and hides the image,
        // just as an empty URL does. A null or empty attaches list makes get(0) throw.
        try {
            if (!TextUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                holder.iv.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(holder.iv, entity.getAttaches().get(0).getUrl(), ImageOptions.Companion.builder().build());
            } else {
                holder.iv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.iv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty direct link makes the click do nothing. A need_login of exactly
                // 1 becomes true, and any other value passes false.
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    JumpUtils.routeUrlWithLogin(context, entity.getDirect(), entity.getNeed_login() == 1);
                }
            }
        });
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return entity;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_article)
        RImageView iv;
        @BindView(R.id.title_item_article)
        TextView titleTv;
        @BindView(R.id.price_item_article)
        TextView priceTv;
        @BindView(R.id.num_item_article)
        TextView numTv;
        @BindView(R.id.date_item_article)
        TextView dateTv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
