/*
 * Shows one horizontally scrolling row of recommended topics under a module header, as a
 * single-item module in a vlayout-based list. The constructor fixes a linear layout helper and an
 * item count of one. Binding configures the header from the entity and hands its items to a
 * TopicRecommendAdapter inside the holder's horizontal RecyclerView. On detach the first visible
 * topic and its pixel offset are saved in adapter fields, and the next bind scrolls back there, so
 * the row keeps its place when the module leaves and re-enters the screen.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

public class InfoFlowTopicRecommendAdapter extends QfModuleAdapter<InfoFlowTopicRecommendEntity, InfoFlowTopicRecommendAdapter.MainViewHolder> {
    /**
     * Set to 1 in the constructor, so the module always holds exactly one row.
     */
    private int mCount = 0;
    private Context mContext;
    private InfoFlowTopicRecommendEntity data;
    /**
     * Passed to each holder's inner RecyclerView, so topic item views are recycled through this
     * pool given by the caller rather than a private one.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;

    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity data, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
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
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_module_recommend_topic, parent, false),
                mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowTopicRecommendEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int countInCurrentQFModule) {
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(data.getTitle())
                .show_title(data.getShow_title())
                .desc_status(data.getDesc_status())
                .desc_content(data.getDesc_content())
                .desc_direct(data.getDirect()).build());
        // show_layer is turned into a boolean here: true only when it is exactly 0, false for any
        // other value.
        holder.topicAdapter.setData(data.getItems(), data.getShow_layer() == 0, countInCurrentQFModule);
        // Restores the position saved by onViewDetachedFromWindow; both values start at 0, so the
        // first bind shows the row from its first topic with no offset.
        holder.layoutManager.scrollToPositionWithOffset(mLastScrollPosition, mLastScrollOffset);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MainViewHolder holder) {
        // If nothing is laid out this is RecyclerView.NO_POSITION, findViewByPosition returns null
        // and the previously saved position is kept.
        int position = holder.layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = holder.layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            // The offset is measured from the padded content edge, as scrollToPositionWithOffset
            // expects: a child whose left is -40px in a list with 16px left padding is saved as
            // -56.
            int itemOffset = firstVisiableChildView.getLeft() - holder.recyclerView.getPaddingLeft();
            mLastScrollPosition = position;
            mLastScrollOffset = itemOffset;
        }
        super.onViewDetachedFromWindow(holder);
    }


    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 212;
    }

    /**
     * Scroll state belongs to the adapter, not the holder, so it survives the holder being
     * recycled or replaced.
     */
    private int mLastScrollPosition = 0;
    private int mLastScrollOffset = 0;

    static class MainViewHolder extends RecyclerView.ViewHolder {
        BaseModuleTopView baseModuleTopView;
        TopicRecommendAdapter topicAdapter;
        RecyclerView recyclerView;
        LinearLayoutManager layoutManager;

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            baseModuleTopView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            topicAdapter = new TopicRecommendAdapter(context);
            recyclerView.setRecycledViewPool(recycledViewPool);
            // Horizontal and not reversed, so the saved offset is measured from the left edge.
            layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(topicAdapter);
        }
    }

    public void setData(InfoFlowTopicRecommendEntity data) {
        this.data = data;
    }
}
