/*
 * Feeds one statistics row into a vlayout page: the adapter always reports a single item with view
 * type 1023 and fills it from one ClassifyStatisticsEntity. Binding tints an icon with the entity
 * color, then fills up to three rolling-number views from the first three entries of the item
 * list. Each number's last shown value is stored in SpUtils under a fixed key, and the next bind
 * animates from that stored value to the new one, so the counters roll between visits. The keys do
 * not depend on the adapter instance, so every instance reads and writes the same three values.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyStatisticsEntity;
import com.pelmevex.app204634.wedgit.RollingNumberTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.image.TintUtil;
import com.miterix.utilslibrary.StringUtils;

public class ClassifyStatisticsAdapter extends QfModuleAdapter<ClassifyStatisticsEntity, ClassifyStatisticsAdapter.ViewHolder> {
    public Context context;
    /**
     * The single entity shown by the one row; getBindData returns this same object.
     */
    public ClassifyStatisticsEntity entity;

    public ClassifyStatisticsAdapter(Context context, ClassifyStatisticsEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int postion) {
        return 1023;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ViewHolder holder, int position, int viewType) {
        // Color.parseColor throws on a null or malformed color string; like the number views
        // further down, this line checks the color for emptiness first.
        if (!StringUtils.isEmpty(entity.getColor())) {
            holder.sdv_icon.setImageDrawable(TintUtil.tintDrawable(context, R.mipmap.icon_statistic, Color.parseColor(entity.getColor())));
        } else {
            holder.sdv_icon.setImageResource(R.mipmap.icon_statistic);
        }
        holder.tv_title.setText(entity.getText());
        holder.tv_separator.setText(entity.getSeparator());

        // With a null item list none of the three number rows is touched, so the holder keeps what
        // it last showed.
        if (entity.getItems()!=null){

            if (entity.getItems().size()>0){
                String unit_flow = entity.getItems().get(0).getUnit();
                String value= entity.getItems().get(0).getValue();
                if (!StringUtils.isEmpty(value)){
                    // A non-empty value that is not numeric throws NumberFormatException out of
                    // this bind, and nothing here catches it.
                    float current=Float.valueOf(value);
                    // A stored 0.0 sets the number without animation. This is both the default
                    // when nothing is saved and the result of an earlier value of 0.
                    if (SpUtils.getInstance().getFloat("classify_browse",0.0f)==0.0f){
                        holder.rntv_flow.setNumberString(value);
                    }else {
                        // Example: the stored value is 12.0 and the new value is "15". With no
                        // unit, prestr is "12" and the view rolls from 12 to 15; with a unit, it
                        // rolls from "12.0".
                        float pre=SpUtils.getInstance().getFloat("classify_browse",0.0f);

                        // Show decimals only when a unit is set
                        String prestr="";
                        if (!StringUtils.isEmpty(unit_flow)){
                            prestr=String.valueOf(pre);
                        }else {
                            prestr=String.valueOf((int)pre);
                        }
                        holder.rntv_flow.animateNumberString(prestr,value);
                    }

                    // Saving after the view is set makes the next bind roll from this value.
                    // Rebinding the same value rolls from that value to itself.
                    SpUtils.getInstance().putFloat("classify_browse",current);
                }else {
                    // An empty value shows "0" and leaves the stored value unchanged, so the next
                    // non-empty value still animates from the older one.
                    holder.rntv_flow.setNumberString("0");
                }

                holder.tv_label.setText(entity.getItems().get(0).getLabel());
                // The unit is set as the postfix on every bind, including when it is null or
                // empty.
                holder.rntv_flow.setPostfixString(unit_flow);
                if (!StringUtils.isEmpty(entity.getColor())) {
                    holder.rntv_flow.setTextColor(Color.parseColor(entity.getColor()));
                }
            }


            // The second entry repeats the first entry's steps on the publish views, under its own
            // stored key.
            if (entity.getItems().size()>1){
                String value= entity.getItems().get(1).getValue();
                String unit_publish = entity.getItems().get(1).getUnit();
                if (!StringUtils.isEmpty(value)){
                    float current=Float.valueOf(value);
                    if (SpUtils.getInstance().getFloat("classify_publish",0.0f)==0.0f){
                        holder.rntv_publish.setNumberString(value);
                    }else {
                        float pre=SpUtils.getInstance().getFloat("classify_publish",0.0f);
                        String prestr="";
                        if (!StringUtils.isEmpty(unit_publish)){
                            prestr=String.valueOf(pre);
                        }else {
                            prestr=String.valueOf((int)pre);
                        }
                        holder.rntv_publish.animateNumberString(prestr,value);
                    }

                    SpUtils.getInstance().putFloat("classify_publish",current);
                }else {
                    holder.rntv_publish.setNumberString("0");
                }
                holder.tv_publish_label.setText(entity.getItems().get(1).getLabel());
                holder.rntv_publish.setPostfixString(entity.getItems().get(1).getUnit());
                if (!StringUtils.isEmpty(entity.getColor())) {
                    holder.rntv_publish.setTextColor(Color.parseColor(entity.getColor()));
                }
            }

            // The third entry's number, label and separator are shown only when at least three
            // entries exist, and hidden otherwise. This way a holder reused after a three-entry
            // bind does not keep showing the share views.
            if (entity.getItems().size()>2){
                holder.rntv_share.setVisibility(View.VISIBLE);
                holder.tv_share_label.setVisibility(View.VISIBLE);
                holder.tv_separator1.setVisibility(View.VISIBLE);

                String value= entity.getItems().get(2).getValue();
                if (!StringUtils.isEmpty(value)){
                    float current=Float.valueOf(value);
                    if (SpUtils.getInstance().getFloat("classify_share",0.0f)==0.0f){
                        holder.rntv_share.setNumberString(value);
                    }else {
                        float pre=SpUtils.getInstance().getFloat("classify_share",0.0f);
                        // Unlike the first two rows, the start value here is always
                        // String.valueOf(pre), whatever the unit, so a stored 12.0 rolls from
                        // "12.0".
                        holder.rntv_share.animateNumberString(String.valueOf(pre),value);
                    }

                    SpUtils.getInstance().putFloat("classify_share",current);
                }else {
                    holder.rntv_share.setNumberString("0");
                }
                holder.tv_share_label.setText(entity.getItems().get(2).getLabel());
                holder.rntv_share.setPostfixString(entity.getItems().get(2).getUnit());
                if (!StringUtils.isEmpty(entity.getColor())) {
                    holder.rntv_share.setTextColor(Color.parseColor(entity.getColor()));
                }
            }else {
                holder.rntv_share.setVisibility(View.GONE);
                holder.tv_share_label.setVisibility(View.GONE);
                holder.tv_separator1.setVisibility(View.GONE);
            }


        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@ androidx.annotation.NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating against
        // viewGroup still applies its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_statistics, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the item list is null or empty.
        return 1;
    }

    @Override
    public ClassifyStatisticsEntity getBindData() {
        return entity;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, and onQfBindViewHolder reads
     * all of them without null checks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public RollingNumberTextView rntv_flow;
        public TextView tv_separator;
        public RollingNumberTextView rntv_publish;
        public TextView tv_publish_label;
        public TextView tv_label;
        public ImageView sdv_icon;
        public TextView tv_separator1;
        public RollingNumberTextView rntv_share;
        public TextView tv_share_label;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
