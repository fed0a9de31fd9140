/*
 * Renders one card made of a titled top bar and a nested vertical list of entries taken from an
 * InfoFlowUserSettingEntity. Tapping the top bar opens the entity's desc_direct link, and the
 * entries are handed to a UserSettingAdapter that each holder creates once. The nested
 * RecyclerView takes its item views from a pool passed in by the caller, so several lists built
 * with the same pool can share recycled entry views.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.adapter.UserSettingAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;
import com.miterix.utilslibrary.FastClickUtils;

public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private RecyclerView.RecycledViewPool mViewPool;
    private int mCount;

    private InfoFlowUserSettingEntity data;
    private LayoutInflater mLayoutInflater;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity data, RecyclerView.RecycledViewPool mViewPool) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        this.mViewPool = mViewPool;
        // The card is always a single row.
        this.mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for every row of this adapter, keeping its holders apart from other
        // modules'.
        return 208;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_info_flow_user_entrance, viewGroup, false);
        return new MainViewHolder(view);
    }

    @Override
    public InfoFlowUserSettingEntity getBindData() {
        return this.data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, int totalItemCount) {
        // The top bar's configuration is rebuilt from the entity on every bind, so changes to
        // title or description fields show up after a redraw.
        holder.topView.setConfig(new ModuleTopConfig.Builder()
                .title(data.getTitle())
                .desc_status(data.getDesc_status())
                .desc_content(data.getDesc_content())
                .desc_direct(data.getDesc_direct())
                .show_title(data.getShow_title())
                .build()
        );
        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped so a single tap opens just one screen.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, data.getDesc_direct(), false);
            }
        });
        // Entries are handed to the nested adapter on every bind of this holder.
        holder.adapter.addData(data.getItems());
    }


    /**
     * Non-static so the holder can reach the adapter's context and shared pool; the nested list,
     * its layout manager and its adapter are created once here and reused across binds.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        ClassicModuleTopView topView;
        CustomRecyclerView recyclerView;
        UserSettingAdapter adapter;

        public MainViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_info_flow_user_entrance);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The pool passed to the constructor is attached before the adapter, so entry views
            // come from and return to that shared pool.
            recyclerView.setRecycledViewPool(mViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new UserSettingAdapter(mContext);
            recyclerView.setAdapter(adapter);
        }
    }
}
