/*
 * Shows recommended entries for one info-flow module as tiles, each with an image and a name.
 * setData copies the given items and the module position into the adapter and redraws every row.
 * onBindViewHolder loads each item's image with a grey rounded placeholder and sets its name. It
 * then adds a click handler that navigates to the item's target and sends one analytics event with
 * the module position.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SectionRecommendAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private Random random;
    private List<InfoFlowSectionRecommendEntity.ItemsBean> infos;
    private LayoutInflater mLayoutInflater;
    private int modulePosition;

    public SectionRecommendAdapter(Context context) {
        mContext = context;
        random = new Random();
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
    }
    /**
     * The passed list is copied into infos, so later changes to the caller's list have no effect
     * until setData runs again. A null list throws after the clear.
     */
    public void setData(List<InfoFlowSectionRecommendEntity.ItemsBean> infosList, int position) {
        infos.clear();
        infos.addAll(infosList);
        modulePosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets any holder be recycled for any tile.
        return 1005;
    }

    @Override
    public int getItemCount() {
        // infos is created in the constructor and only refilled afterwards, so within this class
        // size() supplies the count.
        if (infos != null) {
            return infos.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_section_recommmend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        InfoFlowSectionRecommendEntity.ItemsBean info = infos.get(position);
        // The same grey serves while loading and on error, and the cross-fade blends the real
        // image in when it arrives.
        QfImage.INSTANCE.loadImage(itemViewHolder.simpleDraweeView, info.getImage()
                , ImageOptions.Companion.placeholder(R.color.color_c3c3c3).crossFadeEnable(true).roundCornerDp(9).centerCrop().errorImage(R.color.color_c3c3c3).build());
        itemViewHolder.tvTitle.setText(info.getName());
        // A new listener is set on every bind and captures this row's info, so a recycled tile
        // never opens the previous entry.
        itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap is dropped before navigation and the statistic.
                if (FastClickUtils.isFastDoubleClick()){
                    return;
                }
                Utils.jumpIntent(mContext, info.getDirect(), info.getNeed_login());
                // 友盟 信息流模块二级模块信息统计
                UmengAnalyticsUtils.umengModuleClick(214, 0,info.getFid(), modulePosition);
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView simpleDraweeView;
        private TextView tvTitle;
        private View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // rootView is the whole inflated item, so a tap anywhere on the tile starts
            // navigation.
            rootView = itemView;
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
