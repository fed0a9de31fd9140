/*
 * Renders a one-row module with view type 206: a header, an optional fixed icon, and an
 * AutoTextView that shows one inflated row per notice item. Each bind clears and refills the views
 * list with rows carrying the item title, a click handler and a badge chosen by its subscript
 * code, then hands the list to the AutoTextView. The icon and every row share a single timestamp
 * for debouncing, so a tap anywhere within 1000 ms of the previous tap is ignored. Any exception
 * during bind is caught and printed, leaving the holder partly bound.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.AutoTextView;
import com.pelmevex.app204634.wedgit.CustomSubscript;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动公告adapter
 */
public class InfoFlowRollNoticeAdapter extends QfModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.MainViewHolder> {
    /**
     * 布局类型
     */
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private InfoFlowRollNoticeEntity data;
    /**
     * Reused across binds and cleared at the start of each one, so rows never pile up between
     * rebinds.
     */
    private List<View> views = new ArrayList<>();

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity data) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_roll_notice, parent, false));
    }

    @Override
    public InfoFlowRollNoticeEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int offset, int offsetTotal) {
        try {
            // With an empty icon nothing is loaded, so the image view keeps whatever it showed
            // before.
            if (!StringUtils.isEmpty(data.getIcon())) { //固定icon
                QfImage.INSTANCE.loadImage(holder.ivImageTitle, "" + data.getIcon(),
                        ImageOptions.Companion.centerCrop()
                                .errorImage(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3)
                                .build());
            }
            holder.ivImageTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fixed icon jumps to the module's direct target, passing 0 as the login
                    // flag.
                    if (!isFastDoubleClick()) {
                        Utils.jumpIntent(mContext, data.getDirect(),0);
                    }
                }
            });
            ModuleTopConfig config = new ModuleTopConfig.Builder().title(data.title)
                    .show_title(data.show_title)
                    .desc_status(data.desc_status)
                    .desc_content(data.desc_content)
                    .desc_direct(data.direct)
                    .build();
            holder.clTop.setConfig(config);
            // Must run before the loop, or every rebind would append a second copy of all rows.
            views.clear();
            LinearLayout view;
            List<InfoFlowRollNoticeEntity.DataEntity> items = data.getItems();
            for (int i = 0; i < items.size(); i++) {
                // A null root means layout params declared on the item_view root are not applied
                // to the inflated row.
                view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
                final TextView tv1 = (TextView) view.findViewById(R.id.tv_title1);
                final CustomSubscript cs = (CustomSubscript) view.findViewById(R.id.cs_subscript);
                final InfoFlowRollNoticeEntity.DataEntity headad = items.get(i);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFastDoubleClick()) {
                            Utils.jumpIntent(mContext, headad.getDirect(), headad.getNeed_login());
                            //角标为“新”时 隐藏角标并记住点击状态
                            if (headad.getSubscript() == 1 || headad.getSubscript() == 4) {
                                headad.setSubscript(0);
                                Utils.setNewClicked(headad.getId());
                                notifyItemChanged(offset);
                            }
                            //点击统计
                            StatisticsUtils.getInstance().addItem(headad.getId());
                            // 206 repeats the view type; offsetTotal is the module's position
                            // captured at bind time.
                            UmengAnalyticsUtils.umengModuleClick(206, 0, offsetTotal,headad.getId());
                        }
                    }
                });

                //角标类型：1为“最新”、2为“最热”、3为自定义icon角标、4为自定义文字
                int subscriptType = headad.getSubscript();
                TextView subscript = cs.getTvSubscript();
                // Text size and colour are set on the badge text before the switch, so every text
                // badge shares them.
                subscript.setTextSize(14);
                subscript.setTextColor(mContext.getResources().getColor(R.color.color_fd3b4a));
                // 0 hides the badge, 1 and 2 show fixed text labels, and 3 shows subscript_icon as
                // an image badge. 4 shows subscript_content and any other value hides it.
                switch(subscriptType){
                    case 0:cs.setVisibility(View.GONE);break;
                    case 1:cs.setVisibility(View.VISIBLE);
                        cs.loadSelf(4,0,"最新",0,0);break;
                    case 2:cs.setVisibility(View.VISIBLE);
                        cs.loadSelf(4,0,"最热",0,0);break;
                    case 3:
                        cs.setVisibility(View.VISIBLE);
                        cs.loadSelf(3,0,headad.subscript_icon,15,12);break;
                    case 4:
                        // A custom text badge stays hidden once its id is recorded as clicked,
                        // even if the item arrives with subscript 4 again.
                        if (!Utils.isNewClicked(headad.getId())) {
                            cs.setVisibility(View.VISIBLE);
                            cs.loadSelf(4,0, headad.subscript_content,0,0);
                        } else {
                            cs.setVisibility(View.GONE);
                        }
                        break;
                    default:cs.setVisibility(View.GONE);break;
                }
                tv1.setText(headad.getTitle());
                views.add(view);
            }
            // The AutoTextView receives the full rebuilt list of rows on every bind.
            holder.tv_content.setViews(views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the icon and every row, so one fast tap anywhere suppresses taps on all of them.
     */
    long lastClickTime = 0;

    /**
     * lastClickTime is updated even for rejected taps; taps at 5000 and 5800 ms give 800, so the
     * second is rejected. A first tap compares against 0 and always passes.
     */
    public boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        long timeInterval = currentTime - lastClickTime;//两次点击的时间间隔
        lastClickTime = currentTime;
        if (timeInterval <= 1000) {//不超过1000ms则认为是双击事件
            return true;//快速点击返回true
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 206;
    }

    /**
     * The holder only looks up the header, icon, root and AutoTextView; all content is created
     * during bind.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {


        LinearLayout ll_root;
        AutoTextView tv_content;
        ImageView ivImageTitle;
        ClassicModuleTopView clTop;

        public MainViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_content = itemView.findViewById(R.id.tv_content);
            ivImageTitle = itemView.findViewById(R.id.iv_image_title);
            clTop = itemView.findViewById(R.id.top);
        }


        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
