/*
 * Shows a task module as one row: a header, then up to three image tiles, each with a title. The
 * constructor fixes the row count at one and builds a single layout helper that is reused on every
 * call. On bind, the header is configured from the entity, each slot is filled from the matching
 * item, and leftover slots are reset. Each image is sized from the screen width by loadImage, with
 * a per-slot colour drawable as placeholder. setData swaps the entity used by later binds.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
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
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;
import java.util.Random;

/**
 * @describe 任务组件，最多展示三项
 */

public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.MainViewHolder> {

    /**
     * Set to 1 in the constructor and returned by getItemCount, so the module always contributes
     * exactly one row.
     */
    private int mCount = 0;
    private Context mContext;
    /**
     * Created once in the constructor; onCreateLayoutHelper hands back this same instance each
     * time.
     */
    private LayoutHelper mLayoutHelper;
    private InfoFlowTasksEntity data;
    private LayoutInflater mLayoutInflater;
    private Random random;

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = entity;
        random = new Random();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_picture_tasks, parent, false));
    }

    @Override
    public InfoFlowTasksEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        // With no entity the bind returns before touching any view, so a recycled holder keeps
        // whatever an earlier bind put in it.
        if (data == null)
            return;
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(data.getTitle())
                .show_title(data.getShow_title())
                .desc_status(data.getDesc_status())
                .desc_content(data.getDesc_content())
                .desc_direct(data.getDirect())
                .build());

        // A null item list returns after the header is set, which leaves the three slots with
        // their earlier content.
        List<InfoFlowTasksEntity.ItemsBean> items = data.getItems();
        if (items == null)
            return;
        for (int i = 0; i < items.size(); i++) {
            // The holder has only three title and image slots, so items past index 2 are dropped.
            // With fewer than three items, the unused slots are cleared below.
            if (i > 2) {
                break;
            }
            InfoFlowTasksEntity.ItemsBean item = items.get(i);
            holder.tvShowTitle[i].setText(item.getTitle());
            // Appending "" turns the image value into the String that loadImage expects; the slot
            // index i picks the placeholder colour.
            loadImage(holder.smvImage[i], item.getImage() + "", i);
            // The anonymous listener captures this item and offsetTotal, so each tile opens its
            // own item's target and logs a module click of type 216 with the item's task id.
            holder.smvImage[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                    UmengAnalyticsUtils.umengModuleClick(216, 0, offsetTotal, item.getTask_id());
                }
            });
        }
        // Starts at the first unfilled slot. With 1 item, min(1,3)=1, so slots 1 and 2 are reset;
        // with 5 items it starts at 3 and does nothing.
        for (int i = Math.min(items.size(), 3); i < 3; i++) {
            holder.tvShowTitle[i].setText("");
            // Loads an empty address with the same per-slot drawables, so the slot is reset
            // together with its title.
            loadImage(holder.smvImage[i], "", i);
            // Clearing the listener stops an empty slot in a recycled holder from still opening an
            // earlier item.
            holder.smvImage[i].setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Caches the header view and the three title/image pairs in arrays indexed by slot, so the
     * bind loop can reach them by i.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        BaseModuleTopView baseModuleTopView;
        TextView[] tvShowTitle;
        ImageView[]smvImage;

        public MainViewHolder(View itemView) {
            super(itemView);
            baseModuleTopView = itemView.findViewById(R.id.top);
            tvShowTitle = new TextView[3];
            smvImage = new ImageView[3];
            tvShowTitle[0] = (TextView) itemView.findViewById(R.id.tv_title1);
            smvImage[0] = (ImageView) itemView.findViewById(R.id.smv_image1);
            tvShowTitle[1] = (TextView) itemView.findViewById(R.id.tv_title2);
            smvImage[1] = (ImageView) itemView.findViewById(R.id.smv_image2);
            tvShowTitle[2] = (TextView) itemView.findViewById(R.id.tv_title3);
            smvImage[2] = (ImageView) itemView.findViewById(R.id.smv_image3);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Replaces the entity read by getBindData and by later binds. It triggers no rebind by itself.
     */
    public void setData(InfoFlowTasksEntity data) {
        this.data = data;
    }

    /**
     * 加载图片
     *
     * @param loadingImage  加载的图片
     * @param associateId   图片地址
     * @param adDirectCount 第几张图片
     */
    private void loadImage(ImageView loadingImage, String associateId, int adDirectCount) {
        // The cast requires the image's parent to be a ConstraintLayout; other layout params would
        // throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loadingImage.getLayoutParams();
        // mContext must be an Activity for this cast. The width is (screen width − 56dp) / 3; for
        // example, a 1080px screen at density 3 gives (1080 − 168) / 3 = 304.
        int width = (int) (DeviceUtils.getScreenWidth((Activity) mContext) - DeviceUtils.dp2px(mContext, 56)) / 3;
        // The height keeps a 0.7 width-to-height ratio: 304 / 0.7 = 434.28, which truncates to
        // 434.
        layoutParams.height = (int) (width / 0.7f);
        // Masking with 7 keeps the index in 0–7. For slots 0–2 it is unchanged, so each slot
        // always gets the same colour drawable.
        Drawable drawable= StaticUtil.ChangeColorsDrawable[adDirectCount & 7];

        QfImage.INSTANCE.loadImage( loadingImage,associateId, ImageOptions.Companion.placeholder(drawable).errorImage(drawable).centerCrop().build());
    }

    @Override
    public int getItemViewType(int position) {
        // The same number 216 is the module id sent in the click analytics above.
        return 216;
    }
}
