/*
 * Shows a countdown module as one row: an optional header holding a countdown view, and a
 * two-column grid of items below it. show_title picks the layout in getItemViewType,
 * onCreateViewHolder and onQfBindViewHolder, so all three must keep the same test. The remaining
 * time comes from end_time in seconds, and when it is already used up at bind, or when the running
 * countdown completes, the module hands itself to the CountDownFinishListener. Each cell shows an
 * image, a title and an optional corner badge, and a click records statistics, opens the item's
 * target and reports the click.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.CountDownModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.divider.BottomGridDivider;
import com.pelmevex.app204634.wedgit.divider.CountDownItemDecoration;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.countdown.EasyCountDownTextureView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.IntegerUtils;

public class InfoFlowCountDownAdapter extends QfModuleAdapter<InfoFlowCountDownEntity, BaseView> {

    private Context mContext;
    private InfoFlowCountDownEntity mEntity;

    /**
     * Receives this adapter when its countdown is over; it is called without a null check, so the
     * constructor needs a non-null listener.
     */
    CountDownFinishListener countDownFinishListener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity mEntity, CountDownFinishListener listener) {
        this.mContext = context;
        this.mEntity = mEntity;
        this.countDownFinishListener = listener;
    }

    @Override
    public InfoFlowCountDownEntity getBindData() {
        return mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // separate view types for the layouts with and without a title
        if (mEntity.show_title == 0) {
            return 1035;
        }
        return 1034;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {

        // Branches on the entity flag rather than on viewType; this stays consistent with
        // getItemViewType because both read the same show_title value.
        if (mEntity.show_title == 0) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_count_down_no_title, parent, false);
            BaseView baseViewHolder = new BaseView(convertView);
            return baseViewHolder;
        }
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_count_down, parent, false);
        BaseView baseViewHolder = new BaseView(convertView);
        return baseViewHolder;
    }


    @Override
    public void onQfBindViewHolder(final BaseView holder, final int position, final int offsetTotal) {
        final EasyCountDownTextureView easyCountDownTextureView;

        // With no title the countdown view sits directly in the row layout; otherwise it belongs
        // to the CountDownModuleTopView header, which is configured before the view is taken from
        // it.
        if (mEntity.show_title == 0) {
            easyCountDownTextureView = holder.getView(R.id.count_down);
        } else {
            CountDownModuleTopView top = holder.getView(R.id.top);
            top.setConfig(new ModuleTopConfig.Builder()
                    .title(mEntity.title)
                    .show_title(mEntity.show_title)
                    .desc_status(mEntity.desc_status)
                    .desc_content(mEntity.desc_content)
                    .desc_direct(mEntity.desc_direct)
                    .build());
            easyCountDownTextureView = top.getEasyCountDownTextureView();
        }

        // end_time is in seconds and currentTimeMillis in milliseconds, hence the factor 1000L,
        // whose long type also keeps the product from overflowing int. Example: if end_time times
        // 1000 lies 90,000 ms after now, time is 90,000 and the countdown starts; if it lies at or
        // before now, the view is hidden instead.
        final long time = mEntity.end_time * 1000L - System.currentTimeMillis();

        if (time <= 0) {
            easyCountDownTextureView.setVisibility(View.GONE);
            // Reported at bind as well as on completion, so a module that has already expired when
            // bound still reaches the listener without any countdown running.
            countDownFinishListener.finish(this);
        } else {
            easyCountDownTextureView.setVisibility(View.VISIBLE);

            easyCountDownTextureView.setTime(mEntity.end_time * 1000L - System.currentTimeMillis());

            // A new listener is set on each bind; on completion it passes the outer adapter, not
            // the anonymous listener, to finish.
            easyCountDownTextureView.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
                @Override
                public void onCountDownStart() {
                    easyCountDownTextureView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCountDownStop(long elapsedMillis) {

                }

                @Override
                public void onCountDownCompleted() {
                    countDownFinishListener.finish(InfoFlowCountDownAdapter.this);
                }

                @Override
                public void onCountDownTimeError() {
                }

            });
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // Recycled holders keep the decorations of earlier binds, which is why this loop runs
        // before a new decoration is added below.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }

        if (mEntity.show_title == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.addItemDecoration(new CountDownItemDecoration());


            // Both branches pass offsetTotal, the module's position, into every cell so that a
            // click can refresh this module and report its position.
            BaseQuickAdapter adapter = new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item_with_no_title, mEntity.items) {
                @Override
                protected void convert(BaseViewHolder helper, final InfoFlowCountDownEntity.ItemsBean item) {
                    bindDataToView(helper, item, offsetTotal);
                }
            };
            recyclerView.setAdapter(adapter);

        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // The titled layout uses a 15 dp white BottomGridDivider instead of
            // CountDownItemDecoration.
            recyclerView.addItemDecoration(new BottomGridDivider(Color.parseColor("#ffffff"), DeviceUtils.dp2px(mContext, 15), 0, 0, 2));

            BaseQuickAdapter adapter = new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item, mEntity.items) {
                @Override
                protected void convert(BaseViewHolder helper, final InfoFlowCountDownEntity.ItemsBean item) {
                    bindDataToView(helper, item, offsetTotal);
                }
            };
            recyclerView.setAdapter(adapter);
        }
    }

    private void bindDataToView(BaseViewHolder helper, final InfoFlowCountDownEntity.ItemsBean item, final int modulePosition) {
        helper.setText(R.id.tv_title, item.title);
        ImageView imageView = helper.getView(R.id.simpleDraweeView);
        QfImage.INSTANCE.loadImage(imageView, item.icon, ImageOptions.Companion
                .placeholder(R.color.color_dddddd)
                .errorImage(R.color.color_c3c3c3)
                .roundCornerDp(6)
                .centerCrop()
                .build());
        ImageView imageType = helper.getView(R.id.iv_type);
        RTextView textType = helper.getView(R.id.iv_type_number);
        // subscript picks the badge: 0 shows none, 1 and 2 show fixed image resources, 3 loads an
        // image from subscript_icon, and 4 shows a text badge built from subscript_content by
        // countJudge; any other value hides both views, as 0 does.
        if (item.subscript == 0) {
            imageType.setVisibility(View.GONE);
            textType.setVisibility(View.GONE);
        } else if (item.subscript == 1) {
            imageType.setVisibility(View.VISIBLE);
            textType.setVisibility(View.GONE);
            imageType.setImageResource(R.mipmap.new_green_icon);
        } else if (item.subscript == 2) {
            imageType.setVisibility(View.VISIBLE);
            textType.setVisibility(View.GONE);
            imageType.setImageResource(R.mipmap.hot_red_icon);
        } else if (item.subscript == 3) {
            imageType.setVisibility(View.VISIBLE);
            textType.setVisibility(View.GONE);
            // Concatenating with an empty string turns subscript_icon into a String for loadImage;
            // a null field would become the text null.
            QfImage.INSTANCE.loadImage(imageType, item.subscript_icon + "");
        } else if (item.subscript == 4) {
            imageType.setVisibility(View.GONE);
            textType.setVisibility(View.VISIBLE);
            textType.setText(IntegerUtils.INSTANCE.countJudge(item.subscript_content));
        } else {
            imageType.setVisibility(View.GONE);
            textType.setVisibility(View.GONE);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.getInstance().addItem(item.id);
                Utils.jumpIntent(mContext, item.direct, item.need_login);
                // Subscript 1 is cleared by the first click: setting it to 0 and calling
                // notifyItemChanged with the module's position rebinds this row, which builds a
                // new inner adapter, and that hides the badge.
                if (item.subscript == 1) {
                    item.subscript = 0;
                    notifyItemChanged(modulePosition);
                }
                // The module position is sent along with fixed codes for the analytics event.
                UmengAnalyticsUtils.umengModuleClick(2104, 0, modulePosition, 0);
            }
        });
    }

    /**
     * finish receives the adapter whose countdown has ended or was already over when it was bound.
     */
    public interface CountDownFinishListener {
        public void finish(DelegateAdapter.Adapter adapter);
    }
}
