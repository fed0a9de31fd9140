/*
 * Binds small cards for one info-flow module. Each card has an image, a title, an optional
 * description and a badge. setmItemsBeans copies in the items, a show style and the module
 * position, then redraws all rows. onBindViewHolder fills each card, picks the badge from the
 * item's subscript code, and adds a click handler that navigates, clears badge codes 1 and 4 and
 * records the click. Last, it has the holder place the image before or after the text according to
 * the show style.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;

/**
* 功能描述:通用带图片的卡片类
*/
public class SmallPicCardAdapter extends RecyclerView.Adapter<SmallPicCardAdapter.SmallPicCardHolder> {
    private Context mContext;
    /**
     * Read on every bind. Value 1 puts the image at the start with the text to its right; any
     * other value puts the image at the end.
     */
    private int showStyle;
    /**
     * Created at declaration and only cleared and refilled, so within this class it is never null.
     */
    private List<InfoFlowSmallPicCardEntity.ItemsBean> mItemsBeans = new ArrayList<>();
    /**
     * Stored by setmItemsBeans and sent with the click statistic.
     */
    private int modulePosition;

    public SmallPicCardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public SmallPicCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new SmallPicCardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_small_pic_card, parent, false));
    }

    @Override
    public void onBindViewHolder(SmallPicCardHolder holder, int position) {
        final InfoFlowSmallPicCardEntity.ItemsBean itemsBean = mItemsBeans.get(position);
        // A drawable is fetched on each bind, grey with 4dp corners, and serves as both
        // placeholder and error image. The cast requires a shape drawable resource.
        GradientDrawable gradientDrawable = (GradientDrawable) mContext.getDrawable(R.drawable.shape_corner_6_solid_cccccc);
        gradientDrawable.setCornerRadius((float) DeviceUtils.dp2px(mContext, 4));
        gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_c3c3c3));
        QfImage.INSTANCE.loadImage(holder.ivMain, "" + itemsBean.getIcon(),
                ImageOptions.Companion.centerCrop().roundCornerDp(4).placeholder(gradientDrawable).errorImage(gradientDrawable).build());
        holder.tvTitle.setText(itemsBean.getTitle());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the description instead
        // of leaving a blank line.
        if (TextUtils.isEmpty(itemsBean.getDesc())) {
            holder.tvDescription.setVisibility(View.GONE);
        } else {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(itemsBean.getDesc());
        }
        // Code 1 shows a bundled icon until the id is marked clicked, code 2 a bundled icon, code
        // 3 a remote icon, and code 4 a formatted count until clicked. Every other code goes to
        // default.
        switch (itemsBean.getSubscript()) {
            case 1:
                if (Utils.isNewClicked(itemsBean.getId())) {
                    holder.ivSubscript.setVisibility(View.GONE);
                } else {
                    holder.ivSubscript.setVisibility(View.VISIBLE);
                    QfImage.INSTANCE.loadImage(holder.ivSubscript, R.mipmap.icon_subscript_latest_green
                            , ImageOptions.Companion.centerCrop().placeholder(R.color.transparent)
                                    .errorImage(R.color.transparent)
                                    .build());
                }
                // The text badge is hidden in both sub-branches of code 1, so only the icon view
                // can show.
                holder.tvSubscript.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivSubscript.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(holder.ivSubscript, R.mipmap.icon_subscript_most_popular_red
                        , ImageOptions.Companion.centerCrop().placeholder(R.color.transparent)
                                .errorImage(R.color.transparent)
                                .build());
                holder.tvSubscript.setVisibility(View.GONE);
                break;
            case 3:
                holder.ivSubscript.setVisibility(View.VISIBLE);
                // String concatenation turns the icon value into text, and the transparent images
                // keep the badge blank while it loads or if it fails.
                QfImage.INSTANCE.loadImage(holder.ivSubscript, "" + itemsBean.getSubscript_icon()
                        , ImageOptions.Companion.centerCrop().placeholder(R.color.transparent).errorImage(R.color.transparent).build());
                holder.tvSubscript.setVisibility(View.GONE);
                break;
            case 4:
                if (Utils.isNewClicked(itemsBean.getId())) {
                    holder.tvSubscript.setVisibility(View.GONE);
                } else {
                    holder.tvSubscript.setVisibility(View.VISIBLE);
                    holder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(itemsBean.getSubscript_content()));
                }
                // Code 4 uses only the text view, so the icon is hidden whether or not the count
                // shows.
                holder.ivSubscript.setVisibility(View.GONE);
                break;
            // Code 11 loads the remote icon into the icon view and also shows the count.
            case 11:
                holder.ivSubscript.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(holder.ivSubscript, "" + itemsBean.getSubscript_icon()
                        , ImageOptions.Companion.centerCrop().placeholder(R.color.transparent).errorImage(R.color.transparent).build());
                holder.tvSubscript.setVisibility(View.VISIBLE);
                holder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(itemsBean.getSubscript_content()));
                break;
            default:
                // Both views are reset here, so an item whose code was set to 0 on click ends up
                // with no badge.
                holder.ivSubscript.setVisibility(View.GONE);
                holder.tvSubscript.setVisibility(View.GONE);
                break;
        }
        // A new listener is set on every bind and captures this row's item and bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap returns before navigation, badge clearing or any statistic.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, itemsBean.getDirect(), itemsBean.getNeed_login());
                // Codes 1 and 4 are the ones shown until clicked. Marking the id and setting the
                // code to 0 sends the rebind from notifyItemChanged to the default branch, which
                // hides both badge views.
                if (itemsBean.getSubscript() == 1 || itemsBean.getSubscript() == 4) {
                    Utils.setNewClicked(itemsBean.getId());
                    itemsBean.setSubscript(0);
                    notifyItemChanged(position);
                }

                // 线上统计添加
                StatisticsUtils.getInstance().addItem(itemsBean.getId());
                // 友盟 信息流模块二级模块信息统计
                UmengAnalyticsUtils.umengModuleClick(2042, 0, modulePosition, itemsBean.getId());
            }
        });
        // Runs on every bind, so the layout rules always match the current showStyle, even on a
        // recycled holder.
        holder.setShowStyle(showStyle);
    }

    @Override
    public int getItemCount() {
        return mItemsBeans == null ? 0 : mItemsBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets any holder be recycled for any row.
        return 1032;
    }

    /**
     * 设置数据，刷新视图
     *
     * @param infoList  infoList
     * @param showStyle 显示风格 1：图标文字
     */
    public void setmItemsBeans(List<InfoFlowSmallPicCardEntity.ItemsBean> infoList, int showStyle, int position) {
        // The list is copied, so later changes to infoList have no effect until this runs again. A
        // null list throws after the clear.
        mItemsBeans.clear();
        mItemsBeans.addAll(infoList);
        this.showStyle = showStyle;
        this.modulePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Finds each view through getView from BaseViewHolder, and each cast fixes the widget type
     * expected for that id in item_small_pic_card.
     */
    class SmallPicCardHolder extends BaseViewHolder {
        private TextView tvTitle;
        private TextView tvDescription;
        private LinearLayout llTextPart;
        private ImageView ivMain;
        private ImageView ivSubscript;
        private TextView tvSubscript;
        private RelativeLayout rlSubscript;
        private ConstraintLayout clImagePart;

        public SmallPicCardHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) getView(R.id.tv_title);
            tvDescription = (TextView) getView(R.id.tv_description);
            llTextPart = (LinearLayout) getView(R.id.ll_text_part);
            ivMain = (ImageView) getView(R.id.iv_main);
            ivSubscript = (ImageView) getView(R.id.iv_subscript);
            tvSubscript = (TextView) getView(R.id.tv_subscript);
            rlSubscript = (RelativeLayout) getView(R.id.rl_subscript);
            clImagePart = (ConstraintLayout) getView(R.id.cl_image_part);
        }

        /**
         * Both parts must be direct children of a RelativeLayout, because their params are cast to
         * RelativeLayout.LayoutParams. Each branch adds the rules it needs and removes the
         * opposite ones, so switching style on a recycled holder leaves no conflicting alignment.
         */
        private void setShowStyle(int showStyle) {
            RelativeLayout.LayoutParams clImagePartParams = (RelativeLayout.LayoutParams) clImagePart.getLayoutParams();
            RelativeLayout.LayoutParams llTextPartParams = (RelativeLayout.LayoutParams) llTextPart.getLayoutParams();
            switch (showStyle) {
                case 1:
                    clImagePartParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    clImagePartParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    clImagePart.setLayoutParams(clImagePartParams);
                    // The text is placed after the image, and the 8dp start margin from dp2px
                    // keeps a gap between them.
                    llTextPartParams.addRule(RelativeLayout.RIGHT_OF, R.id.cl_image_part);
                    llTextPartParams.setMargins(DeviceUtils.dp2px(mContext, 8), 0, 0, 0);
                    llTextPartParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                    llTextPart.setLayoutParams(llTextPartParams);
                    break;
                default:
                    clImagePartParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    clImagePartParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                    clImagePart.setLayoutParams(clImagePartParams);
                    llTextPartParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    // Removing RIGHT_OF stops the text from following the image, and margins go
                    // back to zero so no gap from style 1 remains.
                    llTextPartParams.removeRule(RelativeLayout.RIGHT_OF);
                    llTextPartParams.setMargins(0, 0, 0, 0);
                    llTextPart.setLayoutParams(llTextPartParams);
                    break;
            }
        }
    }
}
