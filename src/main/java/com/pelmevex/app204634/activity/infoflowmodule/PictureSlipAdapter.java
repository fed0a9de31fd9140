/*
 * Turns a list of picture items into cards, each with an image, a title and an optional badge, for
 * one info-flow module. The owner calls setData with the items, a flag that hides the coloured
 * cover, and the module's position. It may also call setmImageStyle to pick one of three fixed
 * card sizes. Each call stores its values in fields and redraws every row. onBindViewHolder reads
 * those fields, sizes and fills each card through loadImage, and attaches a click handler that
 * navigates, clears badge codes 1 and 4 for that id and records the click with two statistics
 * helpers.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app204634.util.StaticUtil;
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

public class PictureSlipAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<InfoFlowPictureSlipEntity.ItemsBean> infos;
    private LayoutInflater mLayoutInflater;
    private int mImageStyle;                                 //图片样式 1 ：大图，2 ：中图，3 ：小图
    /**
     * When true, the cover view is hidden and the image placeholder uses one fixed grey instead of
     * a colour chosen by position.
     */
    private boolean closeTopicsCover = false;
    /**
     * The position of the enclosing module, stored by setData and sent with the click statistic;
     * layout does not use it.
     */
    private int modulePosition;

    public PictureSlipAdapter(Context context) {
        // infos is created here and afterwards only cleared and refilled, so within this class it
        // is never null.
        infos = new ArrayList<>();
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 数据变化
     *
     * @param infosList        数据列表
     * @param closeTopicsCover 是否显示专辑（true：不显示，false：显示）
     * @param position         当前位置
     */
    public void setData(List<InfoFlowPictureSlipEntity.ItemsBean> infosList, boolean closeTopicsCover, int position) {
        // The flag and the module position are stored before notifyDataSetChanged, so the binds
        // that follow see the new values. A null infosList makes addAll throw after the old items
        // are already cleared.
        this.closeTopicsCover = closeTopicsCover;
        this.modulePosition = position;
        infos.clear();
        infos.addAll(infosList);
        notifyDataSetChanged();
    }


    /**
     * 设置图片样式
     *
     * @param mImageStyle 图片样式
     */
    public void setmImageStyle(int mImageStyle) {
        // Size is applied at bind time in loadImage, so every row is redrawn. Values other than 1,
        // 2 and 3, including the default 0, leave the view's current width and height unchanged.
        this.mImageStyle = mImageStyle;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same view type, so any holder can be recycled for any row.
        return 1001;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_picture_slip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes infos directly and must be below getItemCount.
        final InfoFlowPictureSlipEntity.ItemsBean info = infos.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Both branches set visibility, so a recycled holder does not keep the cover state of the
        // row it showed before.
        if (closeTopicsCover) {
            itemViewHolder.cover.setVisibility(View.GONE);
        } else {

            itemViewHolder.cover.setVisibility(View.VISIBLE);
            // The cover background cycles through the placeholder colours by position. With a
            // length of 8, position 9 uses entry 1.
            itemViewHolder.cover.setBackground(StaticUtil.ChangeColorsDrawable[position % StaticUtil.ChangeColorsDrawable.length]);
        }
        itemViewHolder.tvTopicName.setText(info.getTitle());
        // Besides starting the image request, loadImage sets the placeholder colour and the size
        // that mImageStyle selects.
        loadImage(itemViewHolder, info.getIcon(), position);

        // Code 0 hides both badge views. Code 1 shows a text label until the id is marked clicked,
        // code 2 always shows a text label, code 3 shows the remote icon, and code 4 shows a
        // formatted count until clicked. Any other code changes neither view.
        switch (info.getSubscript()) {
            case 0:
                itemViewHolder.ivSubscript.setVisibility(View.GONE);
                itemViewHolder.tvSubscript.setVisibility(View.GONE);
                break;
            case 1:
                itemViewHolder.tvSubscript.setBackgroundResource(R.drawable.corner_fd3_2);
                itemViewHolder.ivSubscript.setVisibility(View.GONE);
                if (Utils.isNewClicked(info.getId())) {
                    itemViewHolder.tvSubscript.setVisibility(View.GONE);
                } else {
                    itemViewHolder.tvSubscript.setVisibility(View.VISIBLE);
                    itemViewHolder.tvSubscript.setText("最新");
                }
                break;
            case 2:
                itemViewHolder.tvSubscript.setBackgroundResource(R.drawable.corner_fd3_2);
                itemViewHolder.ivSubscript.setVisibility(View.GONE);
                itemViewHolder.tvSubscript.setVisibility(View.VISIBLE);
                itemViewHolder.tvSubscript.setText("最热");
                break;
            case 3:
                itemViewHolder.ivSubscript.setVisibility(View.VISIBLE);
                // String concatenation turns the icon value into text. The transparent placeholder
                // and error images keep the badge blank while it loads or if it fails.
                QfImage.INSTANCE.loadImage(itemViewHolder.ivSubscript, "" + info.getSubscript_icon()
                        , ImageOptions.Companion.centerCrop().placeholder(R.color.transparent).errorImage(R.color.transparent).build());
                itemViewHolder.tvSubscript.setVisibility(View.GONE);
                break;
            case 4:
                itemViewHolder.tvSubscript.setBackgroundResource(R.drawable.corner_fd3_2);
                itemViewHolder.ivSubscript.setVisibility(View.GONE);
                if (Utils.isNewClicked(info.getId())) {
                    itemViewHolder.tvSubscript.setVisibility(View.GONE);
                } else {
                    itemViewHolder.tvSubscript.setVisibility(View.VISIBLE);
                    itemViewHolder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(info.getSubscript_content()));
                }
                break;
            default:
                break;
        }

        // Each bind sets a new listener that replaces the previous row's listener; it captures
        // this row's info and the bound position.
        itemViewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rapid repeat tap returns here, before navigation or any statistic runs.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }

                // 界面跳转
                Utils.jumpIntent(mContext, info.getDirect(), info.getNeed_login());
                // Codes 1 and 4 are cleared on click. The id is marked clicked so that later binds
                // keep both badges hidden through isNewClicked.
                if (info.getSubscript() == 1 || info.getSubscript() == 4) {
                    Utils.setNewClicked(info.getId());
                    info.setSubscript(0);
                    // notifyItemChanged rebinds only this row. With subscript now 0, the badge
                    // switch takes case 0 and hides both views.
                    notifyItemChanged(position);
                }

                // 线上统计添加
                StatisticsUtils.getInstance().addItem(info.getId());
                // 友盟 信息流模块item点击统计
                UmengAnalyticsUtils.umengModuleClick(202, 0, modulePosition, info.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list also gives 0, through size().
        if (infos != null) {
            return infos.size();
        }
        return 0;
    }

    /**
     * 加载图片、专辑样式、图片大小
     *
     * @param holder
     * @param img
     * @param position
     */
    private void loadImage(ItemViewHolder holder, String img, int position) {
        // The holder's own drawable is set up again on every bind, with 4dp corners and a fill
        // colour. The same object serves as both placeholder and error image.
        holder.gradientDrawable.setCornerRadius((float) DeviceUtils.dp2px(mContext, 4));
        if (closeTopicsCover) {
            holder.gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_ddddddd));
        } else {
            // The index is position modulo the array length, so it stays in range for any
            // non-negative position.
            holder.gradientDrawable.setColor(StaticUtil.ChangeColors[position % StaticUtil.ChangeColors.length]);
        }
        QfImage.INSTANCE.loadImage(holder.ivContent, "" + img,
                ImageOptions.Companion.centerCrop().roundCornerDp(6).placeholder(holder.gradientDrawable).errorImage(holder.gradientDrawable).build());
        // Both casts require ivContent and cover to be direct children of a ConstraintLayout in
        // item_picture_slip_item; otherwise a ClassCastException is thrown.
        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) holder.ivContent.getLayoutParams();
        ConstraintLayout.LayoutParams coverLayoutParams = (ConstraintLayout.LayoutParams) holder.cover.getLayoutParams();
        // Image and cover always get the same size, and the title's maximum width is a little
        // narrower than the card. For example, style 2 gives 142 by 75 dp, and dp2px converts that
        // to pixels for this device.
        switch (mImageStyle) {
            case 1: //大图
                contentLayoutParams.width = DeviceUtils.dp2px(mContext, 195);
                contentLayoutParams.height = DeviceUtils.dp2px(mContext, 110);
                coverLayoutParams.width = DeviceUtils.dp2px(mContext, 195);
                coverLayoutParams.height = DeviceUtils.dp2px(mContext, 110);
                holder.tvTopicName.setMaxWidth(DeviceUtils.dp2px(mContext, 180));
                break;
            case 2: //中图
                contentLayoutParams.width = DeviceUtils.dp2px(mContext, 142);
                contentLayoutParams.height = DeviceUtils.dp2px(mContext, 75);
                coverLayoutParams.width = DeviceUtils.dp2px(mContext, 142);
                coverLayoutParams.height = DeviceUtils.dp2px(mContext, 75);
                holder.tvTopicName.setMaxWidth(DeviceUtils.dp2px(mContext, 130));
                break;
            case 3:    //小图
                contentLayoutParams.width = DeviceUtils.dp2px(mContext, 106);
                contentLayoutParams.height = DeviceUtils.dp2px(mContext, 60);
                coverLayoutParams.width = DeviceUtils.dp2px(mContext, 106);
                coverLayoutParams.height = DeviceUtils.dp2px(mContext, 60);
                holder.tvTopicName.setMaxWidth(DeviceUtils.dp2px(mContext, 90));
                break;
        }
        // Setting the params back makes each view request a new layout with the new size.
        holder.ivContent.setLayoutParams(contentLayoutParams);
        holder.cover.setLayoutParams(coverLayoutParams);
    }

    /**
     * Holds the views found once per inflated item, plus a GradientDrawable that loadImage
     * recolours on each bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        GradientDrawable gradientDrawable;
        private View cover;
        private ConstraintLayout rlRoot;
        private ImageView ivContent;
        private TextView tvTopicName;
        private TextView tvSubscript;
        private ImageView ivSubscript;
        private RelativeLayout rlSubscript;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The cast requires the resource to be a shape drawable.
            gradientDrawable = (GradientDrawable) mContext.getDrawable(R.drawable.shape_corner_6_solid_cccccc);
            rlRoot = itemView.findViewById(R.id.rl_root);
            ivContent = itemView.findViewById(R.id.iv_content);
            tvTopicName = itemView.findViewById(R.id.tv_topic_name);
            tvSubscript = itemView.findViewById(R.id.tv_subscript);
            ivSubscript = itemView.findViewById(R.id.iv_subscript);
            rlSubscript = itemView.findViewById(R.id.rl_subscript);
            cover = itemView.findViewById(R.id.cover);
        }
    }
}
