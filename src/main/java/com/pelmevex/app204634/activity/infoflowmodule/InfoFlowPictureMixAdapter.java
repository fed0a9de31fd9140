/*
 * Shows one info-flow row with a header and three fixed card slots, in a left or right layout
 * picked by the entity's style. Style 1 uses the left layout and view type 1015; any other style
 * uses the right one and 1016. onCreateViewHolder and getItemViewType both read the style from the
 * current data, so after setData the layout follows the new entity. A bind fills up to three slots
 * with text, image, a click handler and a badge, and clears the unused slots. A click opens the
 * item's target, may clear a "new" badge, and records the click for statistics.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CustomSubscript;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.List;

public class InfoFlowPictureMixAdapter extends QfModuleAdapter<InfoFlowPictureMixEntity,InfoFlowPictureMixAdapter.MainViewHolder> {

    private Context mContext;
    /**
     * Created once in the constructor and returned on every onCreateLayoutHelper call.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Set to 1 in the constructor, so the module always reports a single row.
     */
    private int mCount = 0;
    private InfoFlowPictureMixEntity data;
    private LayoutInflater mLayoutInflater;

    public InfoFlowPictureMixAdapter(Context mContext, InfoFlowPictureMixEntity data) {
        this.mContext = mContext;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must give the same answer as getItemViewType, so a recycled holder of type 1015
        // always holds the left layout and one of type 1016 the right.
        if(data.getStyle()==1){
            return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_picture_mix_left, parent, false));
        }
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_picture_mix_right, parent, false));
    }

    @Override
    public InfoFlowPictureMixEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        // With null data the bind does nothing, and the holder keeps the content it showed before.
        if (data != null) {
            holder.clTopicTop.setConfig(new ModuleTopConfig.Builder()
                    .title(data.getTitle())
                    .desc_status(data.desc_status)
                    .desc_content(data.desc_content)
                    .desc_direct(data.desc_direct)
                    .show_title(data.show_title)
                    .build());
            // The divider line shows only when show_title is exactly 1; any other value hides it.
            if(data.getShow_title()==1){
                holder.line.setVisibility(View.VISIBLE);
            }else{
                holder.line.setVisibility(View.GONE);
            }

            List<InfoFlowPictureMixEntity.ItemsBean> items = data.getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    // The holder has exactly three card slots, so items after the third are
                    // dropped. With fewer than three items, the unused slots are cleared below.
                    if(i>2){
                        break;
                    }
                    final InfoFlowPictureMixEntity.ItemsBean item = items.get(i);
                    holder.tvShowTitle[i].setText(item.getTitle());
                    holder.tvDesc[i].setText(item.getDesc());
                    loadImage(holder.smvImage[i], item.getIcon() + "");

                    // A new listener is set at every bind, capturing this slot's item, the bind
                    // position and the offset, so a recycled slot never keeps an earlier item's
                    // handler.
                    holder.clGoods[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fast repeated taps are ignored before any navigation or counting
                            // happens.
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            //红点去除
                            if (Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login()) == 0) {
                                // The badge is cleared only when jumpIntent returns 0 and the item
                                // has the "new" badge (subscript 1). The id is recorded through
                                // Utils.setNewClicked, subscript is set to 0, and
                                // notifyItemChanged rebinds the row so the switch below hides the
                                // badge.
                                if (item.getSubscript() == 1) {
                                    Utils.setNewClicked(item.getId());
                                    item.setSubscript(0);
                                    notifyItemChanged(position);
                                }
                            }
                            // Runs after the jump attempt whatever jumpIntent returned.
                            StatisticsUtils.getInstance().addItem(item.getId());
                            // The analytics code matches the row's view type: 1015 for style 1,
                            // 1016 otherwise.
                            if(data.getStyle()==1){
                                UmengAnalyticsUtils.umengModuleClick(1015,0,offsetTotal,item.getId());
                            }else{
                                UmengAnalyticsUtils.umengModuleClick(1016,0,offsetTotal,item.getId());

                            }
                        }
                    });
                    // Built for every filled slot, but only the custom-text badge (case 4) uses it
                    // as its background.
                    Drawable tintDrawable = TintUtil.getTintDrawable(mContext.getDrawable(R.mipmap.new_green_rect_empty_icon), Color.parseColor("#fd3b4a"));
                    // Subscript 1 shows the fixed "new" image in ivSubscript, 2 and 3 load a hot
                    // icon or a custom icon into the CustomSubscript, and 4 shows custom text
                    // there. Every branch sets the visibility of both views, so a recycled slot
                    // never keeps another item's badge.
                    switch (item.getSubscript()) {
                        case 1://new
                            holder.customSubscripts[i].setVisibility(View.GONE);
                            holder.ivSubscript[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setImageResource(R.mipmap.icon_new_pic);
                            break;
                        case 2://hot
                            holder.customSubscripts[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            holder.customSubscripts[i].loadSelf(1, R.mipmap.icon_hot_pic, null, 32, 32);
                            break;
                        case 3://自定义图片
                            holder.customSubscripts[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            holder.customSubscripts[i].loadSelf(3, 0, item.subscript_icon, 32, 32);
                            break;
                        case 4://自定义文字
                            holder.customSubscripts[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            holder.customSubscripts[i].getTvSubscript().setBackground(tintDrawable);
                            holder.customSubscripts[i].getTvSubscript().setTextSize(12);
                            holder.customSubscripts[i].loadSelf(4, 0, item.subscript_content, 21, 24);
                            break;
                        default:
                            holder.customSubscripts[i].setVisibility(View.GONE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            break;
                    }
                }
            }
            // Counts the slots filled above, e.g. 2 items gives 2, so only slot index 2 is
            // cleared. 5 items gives 3 and nothing is cleared, and null items gives 0, so all
            // three are cleared.
            int filled = items == null ? 0 : Math.min(items.size(), 3);
            for (int i = filled; i < 3; i++) {
                holder.tvShowTitle[i].setText("");
                holder.tvDesc[i].setText("");
                loadImage(holder.smvImage[i], "");
                // A cleared slot drops its listener so tapping a blank card does nothing.
                holder.clGoods[i].setOnClickListener(null);
                holder.customSubscripts[i].setVisibility(View.GONE);
                holder.ivSubscript[i].setVisibility(View.GONE);
            }

        }
    }

    /**
     * Loads a centre-cropped image, using the colour color_c3c3c3 both while loading and on error.
     */
    private void loadImage(ImageView imageView, String url) {
        QfImage.INSTANCE.loadImage(imageView,
                url,
                ImageOptions.Companion
                        .errorImage(R.color.color_c3c3c3)
                        .placeholder(R.color.color_c3c3c3)
                        .centerCrop().build()
        );
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Same style test as onCreateViewHolder, so view type and inflated layout always agree.
        if(data.getStyle()==1){
            return 1015;
        }
        return 1016;
    }

    /**
     * Only replaces the entity and sends no change notice; the row shows the new data after it is
     * next bound.
     */
    public void setData(InfoFlowPictureMixEntity data) {
        this.data = data;
    }

    /**
     * Holds the header, the divider line and six arrays of three views; index i holds the views of
     * card slot i+1.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        ClassicModuleTopView clTopicTop;
        View line;
        TextView[] tvShowTitle=new TextView[3];
        TextView[] tvDesc=new TextView[3];
        ImageView[] smvImage=new ImageView[3];
        ConstraintLayout[] clGoods=new ConstraintLayout[3];
        ImageView[] ivSubscript=new ImageView[3];
        CustomSubscript[] customSubscripts=new CustomSubscript[3];


        /**
         * Looks up each slot's views by ids ending in 1, 2 and 3. A view the inflated layout lacks
         * is left null.
         */
        public MainViewHolder(View itemView) {
            super(itemView);
            clTopicTop=itemView.findViewById(R.id.top);
            line=itemView.findViewById(R.id.line);

            tvShowTitle[0]=itemView.findViewById(R.id.tv_title1);
            tvDesc[0]=itemView.findViewById(R.id.tv_desc1);
            smvImage[0]=itemView.findViewById(R.id.smv_image1);
            clGoods[0]=itemView.findViewById(R.id.cl_goods1);
            ivSubscript[0]=itemView.findViewById(R.id.iv_subscript1);
            customSubscripts[0]=itemView.findViewById(R.id.cs_subscript11);

            tvShowTitle[1]=itemView.findViewById(R.id.tv_title2);
            tvDesc[1]=itemView.findViewById(R.id.tv_desc2);
            smvImage[1]=itemView.findViewById(R.id.smv_image2);
            clGoods[1]=itemView.findViewById(R.id.cl_goods2);
            ivSubscript[1]=itemView.findViewById(R.id.iv_subscript2);
            customSubscripts[1]=itemView.findViewById(R.id.cs_subscript12);

            tvShowTitle[2]=itemView.findViewById(R.id.tv_title3);
            tvDesc[2]=itemView.findViewById(R.id.tv_desc3);
            smvImage[2]=itemView.findViewById(R.id.smv_image3);
            clGoods[2]=itemView.findViewById(R.id.cl_goods3);
            ivSubscript[2]=itemView.findViewById(R.id.iv_subscript3);
            customSubscripts[2]=itemView.findViewById(R.id.cs_subscript13);

        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
