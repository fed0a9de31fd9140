/*
 * Shows a topic module as a single item in a vlayout-based feed: a header above a two-column grid
 * of text topics. The adapter reports one item laid out by a LinearLayoutHelper. On bind it builds
 * a ModuleTopConfig from the held TextTopicEntiy and passes the entity's items, with the bind
 * type, to the TopicAdapter owned by the holder. Each holder's inner grid takes its views from the
 * RecycledViewPool given at construction.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.TextTopicEntiy;

public class TextTopicAdapter extends QfModuleAdapter<TextTopicEntiy, TextTopicAdapter.MainHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private TextTopicEntiy data;

    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public TextTopicAdapter(Context context, TextTopicEntiy data, RecyclerView.RecycledViewPool recycledViewPool) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        // The module is bound as one row, header and grid together, so getItemCount returns 1;
        // nothing shown changes this count afterwards.
        mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainHolder(mLayoutInflater.inflate(R.layout.item_above_picture, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed view type 217 is the same number that TopicAdapter reports in its click
        // analytics call.
        return 217;
    }

    @Override
    public void onQfBindViewHolder(MainHolder holder, int position, int type) {
        try {
            // With null data the holder keeps whatever it showed before. Any exception from the
            // entity getters or from either adapter is printed and swallowed.
            if (data != null) {
                holder.topView.setConfig(new ModuleTopConfig.Builder()
                        .title(data.getTitle())
                        .desc_status(data.getDesc_status())
                        .desc_content(data.getDesc_content())
                        .desc_direct(data.getDirect())
                        .show_title(data.getShow_title())
                        .build());
                // The bind type, not the position, becomes the inner adapter's module position,
                // which TopicAdapter then sends with every click.
                holder.topicAdapter.setData(data.getItems(), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TextTopicEntiy getBindData() {
        return data;
    }


    static class MainHolder extends RecyclerView.ViewHolder {
        private ClassicModuleTopView topView;
        private RecyclerView rv;
        private TopicAdapter topicAdapter;

        public MainHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            rv = itemView.findViewById(R.id.rv_item_above_picture);
            // Sharing the pool lets the inner grids of different holders reuse each other's tile
            // views.
            rv.setRecycledViewPool(recycledViewPool);
            // With two columns, tiles fill each row left to right, so item i lands in row i / 2.
            rv.setLayoutManager(new GridLayoutManager(context, 2));
            rv.addItemDecoration(new GridSpaceItemDecoration(context,
                    15));
            topicAdapter = new TopicAdapter(context);
            rv.setAdapter(topicAdapter);
        }
    }
}
