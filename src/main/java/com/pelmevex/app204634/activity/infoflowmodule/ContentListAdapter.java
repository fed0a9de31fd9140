/*
 * Shows one whole ContentListEntiy as a single module row: a header view plus a vertical nested
 * list of its items. getItemCount is fixed at 1, so one MainViewHolder is created. That holder
 * builds its own ConListAdapter and attaches the RecyclerView pool handed to the constructor. On
 * bind, the header config is built from the entity's title and description fields. The entity's
 * items and the module position are then passed to the nested adapter.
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
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.ContentListEntiy;

/**
 * @Description: 图文列表 adapter
 */
public class ContentListAdapter extends QfModuleAdapter<ContentListEntiy, ContentListAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private ContentListEntiy data;
    private RecyclerView.RecycledViewPool mRecycledViewPool;


    public ContentListAdapter(Context context, ContentListEntiy data, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        // Fixed at 1 so the entity renders as exactly one row; the field's default of 0 is always
        // overwritten here.
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same LinearLayoutHelper created in the constructor on every call, rather
        // than a new one.
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_above_picture layout as EventCalendarAdapter; only the nested list's
        // orientation and adapter differ.
        View view = mLayoutInflater.inflate(R.layout.item_above_picture, parent, false);
        return new MainViewHolder(view, mContext, mRecycledViewPool);
    }

    @Override
    public ContentListEntiy getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int modulePosition) {
        try {
            // With no entity the holder is left as it was, so a recycled holder keeps whatever it
            // showed before.
            if (null == this.data)
                return;

            // The header's direct target is read from getDirect here, while the other description
            // fields come from their desc_ getters.
            holder.topView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDirect()).show_title(data.getShow_title()).build());
            // The module position travels with the items so the nested adapter can report it with
            // its clicks.
            holder.conListAdapter.setData(data.getItems(), modulePosition);
        } catch (Exception e) {
            // Any failure while binding is only printed, which can leave the header set but the
            // nested list not updated.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant type, 1040, so this module's holders are only
        // reused for this type.
        return 1040;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        private ClassicModuleTopView topView;
        private RecyclerView rv;
        private ConListAdapter conListAdapter;

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            rv = itemView.findViewById(R.id.rv_item_above_picture);

            // Attaching the shared pool lets nested item views be reused across every nested list
            // that receives the same pool instance.
            rv.setRecycledViewPool(pool);
            rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            conListAdapter = new ConListAdapter(context);
            rv.setAdapter(conListAdapter);
        }
    }
}
