/*
 * Renders one priced listing, such as a second-hand house, as a single-row vlayout module built
 * around one ClassifyItemEntity. Binding fills title, address, price, tags and first image from
 * the entity's variable fields, draws the category name as a colored tag, and shows either a
 * pinned label or the operate time. A tap follows the same path as the recruit module: open the
 * direct route, set the clicked flag, post an ItemChangedEvent, grey the title and rebind, then
 * report the click to EventTracker. Exceptions in binding are caught and printed.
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
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.VarInListEntity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.List;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.event.ItemChangedEvent;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.EventTracker;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.wedgit.ColorTagDrawable;

public class SecondHouseAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {

    public Context context;
    public ClassifyItemEntity classifyItem;
    public boolean clicked = false;

    public SecondHouseAdapter(Context context, ClassifyItemEntity classifyItem) {
        this.context = context;
        this.classifyItem = classifyItem;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_price, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getBindData() {
        return classifyItem;
    }

    @Override
    public void onQfBindViewHolder(@NonNull BaseViewHolder helper, final int position, final int adPosition) {
        try {
            final VarInListEntity entity = classifyItem.getVarInList();
            // With no entity, the title, price, tags and image are skipped, but the category tag,
            // top label, done marker and click listener are still bound.
            if (entity != null) {
                helper.setText(R.id.tv_content, entity.getTitle().getVal());
                if (clicked || classifyItem.isClicked()) {
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
                }
                helper.setText(R.id.tv_location, entity.getAddress().getVal());
                helper.setText(R.id.tv_price, entity.getPrice().getVal());
                UserLevelLayout userLayout = helper.getView(R.id.userLayout);
                // Tags show only when the list exists and is non-empty; INVISIBLE rather than GONE
                // keeps the row's space for them.
                if (entity.getTags() != null && entity.getTags().getVal().size() > 0) {
                    userLayout.setVisibility(View.VISIBLE);
                    List<String> tag = entity.getTags().getVal();
                    userLayout.setTags(tag, classifyItem.getRedpackage() != null, false);
                } else{
                    userLayout.setVisibility(View.INVISIBLE);
                }
                SimpleDraweeView draweeView = helper.getView(R.id.smv_image);
                // The first image is loaded only when the image list is non-empty and its first
                // URL is not empty.
                if (entity.getImages() != null && entity.getImages().getVal().size() > 0 && !StringUtils.isEmpty(entity.getImages().getVal().get(0).getUrl())) {
                    draweeView.setImageURI(entity.getImages().getVal().get(0).getUrl());
                }
            }
            if(!StringUtils.isEmpty(classifyItem.getCategory().getName())){
                helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                // The tag draws the category name in white on the theme's main color from
                // ConfigHelper.
                ColorTagDrawable tagDrawable = new ColorTagDrawable(context, classifyItem.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                // Bounds are set to the drawable's intrinsic size before it becomes the tag view's
                // background.
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                helper.getView(R.id.iv_tag).setBackgroundDrawable(tagDrawable);
            }else{
                helper.getView(R.id.iv_tag).setVisibility(View.GONE);
            }
            TextView mTvTop = helper.getView(R.id.tv_set_top);
            // A pinned item shows the fixed label even when an operate time exists; with neither,
            // the text is cleared.
            if(classifyItem.isTop_effective()){
                mTvTop.setText("置顶");
                mTvTop.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            }else if(!StringUtils.isEmpty(classifyItem.getOperate_time())){
                mTvTop.setText(classifyItem.getOperate_time());
                mTvTop.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                mTvTop.setText("");
            }
            ImageView mIvDone = helper.getView(R.id.iv_done);
            // Only a done value of 1 shows the done marker; any other value hides it.
            if(classifyItem.getDone()==1){
                mIvDone.setVisibility(View.VISIBLE);
            }else {
                mIvDone.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty links and fast repeated taps end the click before navigation, the flag
                    // change or tracking.
                    if(StringUtils.isEmpty(classifyItem.getLink())){
                        return;
                    }
                    if(ActivityRouter.isFastClick()){
                        return;
                    }
                    ActivityRouter.open(context, classifyItem.getDirect(), false);
                    clicked = true;
                    MyApplication.getBus().post(new ItemChangedEvent(classifyItem.getInfo_id()));
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                    notifyItemChanged(position);
                    // Tracking runs last, with getModulePvId(), the item's info_id and the
                    // adPosition.
                    EventTracker.trackClick(getModulePvId(), classifyItem.getInfo_id(), adPosition, classifyItem.getInfo_id());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        // Always one row, one entity per adapter.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, the same value RecruitAdapter returns.
        return 316;
    }

}
