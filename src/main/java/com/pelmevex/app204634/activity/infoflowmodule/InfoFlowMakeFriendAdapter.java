/*
 * Shows a header plus a horizontal list handled by MakeFriendAdapter, as one feed row of type 218.
 * The inner holder sets up the nested list once, when it is created: it attaches the shared view
 * pool and a horizontal layout manager and creates its own MakeFriendAdapter. Binding then only
 * refreshes the header config and pushes the entity's items and totalOffset into that adapter. The
 * holder is a non-static inner class and reads mContext and mRecycledViewPool from the enclosing
 * adapter.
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
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowMakeFriendEntity;

public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.InfoFlowMakeFriendHolder> {
    private static final String TAG = "InfoFlowMakeFriendAdapter";
    private Context mContext;
    private InfoFlowMakeFriendEntity mEntity;
    /**
     * Every nested list created by a holder is given this pool, so item views can be reused across
     * lists that share it.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity,RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mRecycledViewPool = recycledViewPool;
    }

    @Override
    public InfoFlowMakeFriendEntity getBindData() {
        return mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowMakeFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder casts R.id.top and R.id.rv_normal from this layout, so the layout must
        // contain both.
        return new InfoFlowMakeFriendHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public void onQfBindViewHolder(InfoFlowMakeFriendHolder holder, int position, int totalOffset) {
        // The header's description link uses the entity's getDirect value.
        holder.topView.setConfig(new ModuleTopConfig.Builder().title(mEntity.getTitle()).show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status()).desc_content(mEntity.getDesc_content()).desc_direct(mEntity.getDirect()).build());
        // Only data is pushed here; the nested adapter and layout manager were created once in the
        // holder, so a rebind does not rebuild the list.
        holder.adapter.setmItemsBeans(mEntity.getItems(),totalOffset);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The host uses this constant to distinguish the row type.
        return 218;
    }
    /**
     * This is an inner class, not a static one, because its constructor uses the outer adapter's
     * mContext and mRecycledViewPool.
     */
    class InfoFlowMakeFriendHolder extends BaseViewHolder{
        ClassicModuleTopView topView;
        RecyclerView rvMakeFrriend;
        MakeFriendAdapter adapter;
        public InfoFlowMakeFriendHolder(View itemView) {
            super(itemView);
              topView= (ClassicModuleTopView) this.getView(R.id.top);
              rvMakeFrriend=(RecyclerView)this.getView(R.id.rv_normal);
              // Sharing the caller's pool lets item views of this horizontal list be reused by
              // other lists that use the same pool.
              rvMakeFrriend.setRecycledViewPool(mRecycledViewPool);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvMakeFrriend.setLayoutManager(layoutManager);
              // Each holder keeps its own MakeFriendAdapter in a field so binding can feed it new
              // items.
              adapter = new MakeFriendAdapter(mContext);
            rvMakeFrriend.setAdapter(adapter);

        }
    }
}
