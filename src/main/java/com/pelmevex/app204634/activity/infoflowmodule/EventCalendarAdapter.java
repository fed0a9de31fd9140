/*
 * Shows one EventCalendarEntiy as a single module row: a header view above a horizontally
 * scrolling nested list. The item count is fixed at 1, so one MainViewHolder is created. That
 * holder creates a CalendarAdapter and attaches the RecyclerView pool given to the constructor. On
 * bind, the header is configured from the entity's title and description fields. The entity's
 * items and the module position are then handed to the calendar adapter.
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
import com.pelmevex.app204634.entity.infoflowmodule.EventCalendarEntiy;

/**
 * @Description: event calendar
 */
public class EventCalendarAdapter extends QfModuleAdapter<EventCalendarEntiy, EventCalendarAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private EventCalendarEntiy data;
    private RecyclerView.RecycledViewPool mRecycledViewPool;


    public EventCalendarAdapter(Context context, EventCalendarEntiy data, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        // Forced to 1 so the whole entity occupies exactly one row; the field's initial 0 never
        // survives construction.
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the single LinearLayoutHelper built in the constructor, the same instance each
        // time.
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same item_above_picture layout as ContentListAdapter; this module differs
        // only in the horizontal nested list and its adapter.
        View view = mLayoutInflater.inflate(R.layout.item_above_picture, parent, false);
        return new MainViewHolder(view, mContext, mRecycledViewPool);
    }

    @Override
    public EventCalendarEntiy getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int modulePosition) {
        try {
            // A null entity leaves the holder unbound, so a recycled holder keeps its earlier
            // content.
            if (null == this.data)
                return;

            // The header's direct target comes from getDesc_direct, alongside the other desc_
            // fields.
            holder.topView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDesc_direct()).show_title(data.getShow_title()).build());
            // Passes the module position along with the items so the calendar adapter has it when
            // the items are bound.
            holder.calendarAdapter.setData(data.getItems(), modulePosition);
        } catch (Exception e) {
            // Errors are only printed, so a failure part-way can leave the header updated and the
            // list stale.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 2105 for every position keeps these holders apart from other modules'
        // holders in the shared pool.
        return 2105;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        private ClassicModuleTopView topView;
        private RecyclerView rv;
        private CalendarAdapter calendarAdapter;

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            rv = itemView.findViewById(R.id.rv_item_above_picture);

            rv.setRecycledViewPool(pool);
            // Horizontal orientation is what makes the calendar scroll sideways, unlike the
            // vertical list in ContentListAdapter.
            rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            calendarAdapter = new CalendarAdapter(context);
            rv.setAdapter(calendarAdapter);
        }
    }
}
