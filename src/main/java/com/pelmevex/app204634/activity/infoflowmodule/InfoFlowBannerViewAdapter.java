/*
 * Hosts one third-party banner ad in a single list row by passing the ad entity list and a
 * position key to GDTUtils.showBanner, which fills the row's FrameLayout. The needShow flag makes
 * this a one-shot load per adapter instance, so later rebinds keep whatever the container already
 * holds.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.util.GDTUtils;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

public class InfoFlowBannerViewAdapter extends QfModuleAdapter<List<ModuleItemEntity>, InfoFlowBannerViewAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;
    private String adPosition;
    private boolean needShow;

    /**
     * May be null; binding then does nothing, and the one-shot flag stays set for a later bind.
     */
    private List<ModuleItemEntity> qfAdEntity;

    public InfoFlowBannerViewAdapter(Context mContext, List<ModuleItemEntity> qfAdEntity, String adPosition) {
        this.mContext = mContext;
        mLayoutHelper = new LinearLayoutHelper();
        this.qfAdEntity = qfAdEntity;
        this.adPosition = adPosition;
        this.needShow = true;
        mLayoutInflater = LayoutInflater.from(mContext);

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_gdt_banner, parent, false));
    }

    @Override
    public List<ModuleItemEntity> getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, final int offsetTotal) {
        // needShow is cleared before showBanner runs, so no later bind calls it again for this
        // adapter. The banner is attached to the top activity, not to mContext.
        if (this.needShow && qfAdEntity != null) {
            this.needShow = false;
            FrameLayout frameLayout = holder.flContainer;
            GDTUtils.showBanner(ApplicationUtils.getTopActivity(), qfAdEntity, frameLayout, this.adPosition);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module.
        return 5021;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flContainer;

        public MainViewHolder(View convertView) {
            super(convertView);
            // The container that showBanner fills.
            this.flContainer = (FrameLayout) convertView.findViewById(R.id.fl_container);

        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
