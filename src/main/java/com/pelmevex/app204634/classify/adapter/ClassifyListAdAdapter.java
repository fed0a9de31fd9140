/*
 * Shows one advertisement row at the top of a classified list, laid out by a linear vlayout helper
 * inside a DelegateAdapter. Binding reads the ad from the data entity's ext block and toggles the
 * image, label and close button. It also wires two clicks: tapping the image routes to the ad's
 * target and records tracking events, and tapping close removes this adapter from both the shared
 * adapter list and the delegate adapter. The list and delegate are the owner's own objects, so
 * closing changes the owner's state directly.
 */
package com.pelmevex.app204634.classify.adapter;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyExtEntity;
import com.pelmevex.app204634.classify.entity.ClassifyListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.BaseAnimation;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.FadeInAnimation;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.EventTracker;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class ClassifyListAdAdapter extends QfModuleAdapter<ClassifyListEntity.DataEntity, ClassifyListAdAdapter.AdViewHolder> {
    /**
     * The owner's list of module adapters, held by reference; the close button removes this
     * adapter from it.
     */
    public List<QfModuleAdapter> moduleAdapters;
    public DelegateAdapter delegateAdapter;
    public Context context;
    /**
     * May be null, in which case binding leaves the row's views as they are.
     */
    public ClassifyListEntity.DataEntity dataEntity;

    public ClassifyListAdAdapter(Context context, ClassifyListEntity.DataEntity dataEntity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this.context = context;
        this.dataEntity = dataEntity;
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public BaseAnimation createPresenter() {
        return new FadeInAnimation();
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_classify_list_ad,parent,false);
        return new AdViewHolder(view);
    }

    @Override
    public void onQfBindViewHolder(@NonNull AdViewHolder holder, int position, int offsetTotal) {

        // Without ext data nothing is changed, so the row keeps whatever visibility its layout or
        // a previous bind left.
        if (dataEntity != null && dataEntity.getExt() != null) {
            final ClassifyExtEntity.AdEntity adEntity = dataEntity.getExt().getAd();
            if (adEntity != null) {
                holder.adLayout.setVisibility(View.VISIBLE);
                holder.adImage.setVisibility(View.VISIBLE);
                holder.adLabel.setVisibility(View.VISIBLE);
                // An ad with no image hides the whole block. With an image, an advert_show of 1
                // shows the label and close button and any other value hides both. Example: an
                // image with advert_show 0 shows the bare image.
                if (!StringUtils.isEmpty(adEntity.getImage())) {
                    holder.adImage.setImageURI(adEntity.getImage());
                    if (adEntity.getAdvert_show() == 1) {
                        //显示
                        holder.adLabel.setVisibility(View.VISIBLE);
                        holder.closeButton.setVisibility(View.VISIBLE);
                    }else {
                        holder.adLabel.setVisibility(View.GONE);
                        holder.closeButton.setVisibility(View.GONE);
                    }
                } else {
                    //不显示
                    holder.adLayout.setVisibility(View.GONE);
                    holder.adImage.setVisibility(View.GONE);
                    holder.adLabel.setVisibility(View.GONE);
                }
                // Listeners are attached even when the block is hidden; the ad entity is captured
                // as final, so a click uses the ad from this bind.
                holder.adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityRouter.route(getContext(), adEntity.getDirect(), 0);
                        EventTracker.recordClick(getContext(),0,"4_1",String.valueOf(adEntity.getId()));
                        EventTracker.recordVisit(adEntity.getId(), "4_1",adEntity.getTitle());
                    }
                });
                holder.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击关闭广告
                        moduleAdapters.remove(ClassifyListAdAdapter.this);
                        getDelegateAdapter().removeAdapter(ClassifyListAdAdapter.this);
                    }
                });
            }else {
                // An ext block with no ad hides the image, layout and label.
                holder.adImage.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.GONE);
                holder.adLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, since this module renders a single ad.
        return 1;
    }

    @Override
    public ClassifyListEntity.DataEntity getBindData() {
        return this.dataEntity;
    }

    /**
     * Caches the four ad views looked up from item_classify_list_ad.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder{
        public SimpleDraweeView adImage;
        public ConstraintLayout adLayout;
        public ImageView closeButton;
        public ImageView adLabel;
        public AdViewHolder(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.sdv_ad);
            adLayout = itemView.findViewById(R.id.cl_ad);
            adLabel = itemView.findViewById(R.id.iv_ad);
            closeButton = itemView.findViewById(R.id.image_close_ad);
        }
    }

    private Context getContext(){
        return this.context;
    }
    private DelegateAdapter getDelegateAdapter(){
        return this.delegateAdapter;
    }
}
