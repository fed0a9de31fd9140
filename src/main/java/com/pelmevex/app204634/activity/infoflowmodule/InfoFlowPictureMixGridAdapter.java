/*
 * Renders a one-row module with view type 210: a header, then a two-column grid of picture cards
 * built from mEntity.items. Each bind configures the header from the entity. It then installs a
 * new inner adapter that fills each card with its title, description, optional icon, corner badge
 * and a background colour cycled from a palette. A card tap records statistics and navigates. If
 * the jump returns 0 and the card showed badge 1, the click is stored and the badge is reset to 0.
 * The tap then sends a module-click event tagged 210.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.divider.InfoFlowPicMixItemDecoration;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.IntegerUtils;
import com.miterix.utilslibrary.StringUtils;

public class InfoFlowPictureMixGridAdapter
        extends QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixGridAdapter.MyViewHolder> {

    Context mContext;

    InfoFlowPictureMixEntity mEntity;

    /**
     * Keeps the entity by reference; every bind reads mEntity and its items list directly, so
     * whatever is in the entity at bind time is what gets drawn.
     */
    public InfoFlowPictureMixGridAdapter(Context context, InfoFlowPictureMixEntity mixEntity) {
        mContext = context;
        mEntity = mixEntity;
    }

    @Override
    public InfoFlowPictureMixGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the row's XML layout params are resolved; false leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_custom, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public InfoFlowPictureMixEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(InfoFlowPictureMixGridAdapter.MyViewHolder holder, final int position, int offsetTotal) {
        // The R.id.top view must be a ClassicModuleTopView, otherwise this cast throws on bind.
        ClassicModuleTopView topView = (ClassicModuleTopView) holder.getView(R.id.top);
        ModuleTopConfig config = new ModuleTopConfig.Builder().title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build();
        topView.setConfig(config);
        // Replaces the two-column GridLayoutManager set in the holder constructor with a new one
        // on every bind.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.recyclerView.getContext(), 2));
        // A new inner adapter is built on every bind over the live mEntity.items list, so the grid
        // always reflects the entity's current items.
        holder.recyclerView.setAdapter(
                new BaseQuickAdapter<InfoFlowPictureMixEntity.ItemsBean, BaseView>(getItemLayoutId(), mEntity.items) {
                    @Override
                    protected void convert(BaseView helper, final InfoFlowPictureMixEntity.ItemsBean item) {
                        helper.setText(R.id.tv_title, item.title);
                        helper.setText(R.id.tv_desc, item.desc);
                        // An empty icon string hides the image view instead of leaving a stale
                        // image from a recycled cell; a non-empty one shows it again and loads it.
                        if (StringUtils.isEmpty(item.icon)) {
                            helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
                            ImageLoader.load(
                                    (SimpleDraweeView) helper.getView(R.id.simpleDraweeView), item.icon + "");
                        }

                        //判断角标类型----------------------------------
                        ImageView cornerImageView = helper.getView(R.id.iv_right_icon);
                        TextView cornerTextView = helper.getView(R.id.tv_right_icon);
                        // Badge codes: 0 shows nothing, 1 and 2 show the fixed new and hot images,
                        // 3 loads subscript_icon with a grey placeholder, 4 shows
                        // subscript_content text after IntegerUtils.countJudge. Any other value
                        // hides both views.
                        if (item.subscript == 0) {
                            cornerImageView.setVisibility(View.GONE);
                            cornerTextView.setVisibility(View.GONE);
                        } else if (item.subscript == 1) {//新
                            cornerImageView.setVisibility(View.VISIBLE);
                            cornerTextView.setVisibility(View.GONE);
                            cornerImageView.setImageResource(R.mipmap.new_green_rect_icon);
                        } else if (item.subscript == 2) { //热
                            cornerImageView.setVisibility(View.VISIBLE);
                            cornerTextView.setVisibility(View.GONE);
                            cornerImageView.setImageResource(R.mipmap.hot_rect_icon);
                        } else if (item.subscript == 3) { //自定义icon角标
                            cornerImageView.setVisibility(View.VISIBLE);
                            cornerTextView.setVisibility(View.GONE);
                            QfImage.INSTANCE.loadImage(cornerImageView, item.subscript_icon,
                                    ImageOptions.Companion.placeholder(R.color.color_ddddddd)
                                            .errorImage(R.color.color_ddddddd)
                                            .centerCrop().build());
                        } else if (item.subscript == 4) { //自定义文字
                            cornerImageView.setVisibility(View.GONE);
                            cornerTextView.setVisibility(View.VISIBLE);
                            cornerTextView.setText(IntegerUtils.INSTANCE.countJudge(item.subscript_content));
                        } else {
                            cornerImageView.setVisibility(View.GONE);
                            cornerTextView.setVisibility(View.GONE);
                        }

                        // The bg view's normal background colour is chosen from this list by the
                        // item's position.
                        RRelativeLayout rRelativeLayout = helper.getView(R.id.bg);
                        // The palette index is the item's index modulo 8, so an item at index 10
                        // gets entry 2; indexOf uses equals, so equal items share the colour of
                        // the first match.
                        rRelativeLayout.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(
                                StaticUtil.PICMIXBG.get(mEntity.items.indexOf(item) % 8)));
                        // NoDoubleClickListener routes the tap to onNoDoubleClick below.
                        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {

                            @Override
                            public void onNoDoubleClick(View v) {
                                // Statistics are recorded before navigation, so every tap counts
                                // even if the jump does not succeed.
                                StatisticsUtils.getInstance().addItem(item.getId());
                                // Only a jump result of 0 clears the badge. Only badge code 1 is
                                // cleared here: its click is persisted through Utils.setNewClicked
                                // and the item's code becomes 0.
                                if (0 == Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login())) {
                                    if (item.getSubscript() == 1) {
                                        Utils.setNewClicked(item.getId());
                                        item.setSubscript(0);
                                        // position is the outer module position captured from
                                        // onQfBindViewHolder, not the inner card index.
                                        notifyItemChanged(position);
                                    }
                                }
                                // 210 repeats the view type; the inner adapter position identifies
                                // which card was tapped.
                                UmengAnalyticsUtils.umengModuleClick(
                                        210, 0, helper.getAdapterPosition(), item.id);
                            }
                        });
                    }
                });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Layout resource for a single grid card, used by the inner adapter.
     */
    public int getItemLayoutId() {
        return R.layout.item_info_flow_picture_mix_grid_item;
    }

    @Override
    public int getItemCount() {
        // The whole grid is one row of the outer list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 210 is the type id for this module; the same number tags its analytics clicks.
        return 210;
    }

    /**
     * The holder creates the grid and adds the item decoration once, so rebinding does not stack
     * extra decorations.
     */
    public static class MyViewHolder extends BaseView {
        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            recyclerView.addItemDecoration(new InfoFlowPicMixItemDecoration());
        }
    }

}
