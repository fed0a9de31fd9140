/*
 * Shows a block of pinned items as one outer row holding a nested virtual-layout list, folded to
 * the first mShow items with a toggle to expand or fold it. The folded or expanded choice is kept
 * on the adapter in isClick, mState and mShowBak, not on the holder, so it lasts across rebinds.
 * Each bind clears the nested delegate adapter and refills it from the entity according to that
 * state, and the toggle listener flips the state and refills the list at once. Folding also posts
 * a scroll-to-top event on the app bus for the current tab.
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
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.pelmevex.app204634.event.forum.ForumPlateScrollTopEvent;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;

public class InfoFlowStickTopAdapter extends QfModuleAdapter<InfoFlowStickTopEntity,InfoFlowStickTopAdapter.MainViewHolder> {

    private Context mContext;
    /**
     * Created once in the constructor and returned on every request, so the outer layout always
     * gets the same helper instance.
     */
    private LayoutHelper mLayoutHelper;
    private InfoFlowStickTopEntity data;

    /**
     * Number of items shown while folded.
     */
    private int mShow;

    /**
     * Count the bind compares against once the toggle has been tapped: mShow after folding, the
     * full item count after expanding.
     */
    private int mShowBak;

    private int mState = 1;    //当前状态
    private LayoutInflater mLayoutInflater;

    private RecyclerView.RecycledViewPool mRecycledViewPool;


    /**
     * Stays false until the toggle is first tapped; until then the bind decides from mShow alone
     * and hides the toggle when nothing is folded away.
     */
    private boolean isClick;
    private int mCurrentTab;

    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity data, RecyclerView.RecycledViewPool recycledViewPool, int show, int currentTab) {

        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        this.data = data;
        this.mShow = show;
        this.mShowBak = show;
        this.mCurrentTab = currentTab;
        mRecycledViewPool = recycledViewPool;
        mLayoutInflater = LayoutInflater.from(mContext);

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_info_flow_stick_top, parent, false), mContext,mRecycledViewPool);
    }

    @Override
    public InfoFlowStickTopEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(final MainViewHolder holder, int position, final int offsetTotal) {


        // Cleared before every refill, both here and in the toggle listener.
        holder.mDelegateAdapter.cleanData();
        int size = data.getItems().size();

        // Example with 8 items and mShow 3: the first bind shows items 0 to 2 with the toggle
        // visible and mState 1; with 3 or fewer items all of them show, the toggle is hidden and
        // mState is 0.
        if (!isClick) {
            if(size > mShow) {
                holder.mDelegateAdapter.addData(data.getItems().subList(0, mShow));
                holder.ll_top.setVisibility(View.VISIBLE);
                holder.tv_view_more.setText(mContext.getString(R.string.read_more));
                holder.img_down.setImageResource(R.mipmap.icon_more_down);
                mState = 1;
            }else {
                holder.mDelegateAdapter.addData(data.getItems());
                holder.ll_top.setVisibility(View.GONE);
                holder.tv_view_more.setText(mContext.getString(R.string.take_up_all));
                holder.img_down.setImageResource(R.mipmap.icon_more_up);
                mState = 0;
            }
        }else {
            // After a tap the toggle always stays visible and mShowBak picks the view: after
            // expanding it equals the item count, so 8 > 8 fails and all 8 items stay shown; after
            // folding it is back to 3, so only the first 3 are shown.
            holder.ll_top.setVisibility(View.VISIBLE);
            if(size > mShowBak) {
                holder.mDelegateAdapter.addData(data.getItems().subList(0, mShow));
                holder.tv_view_more.setText(mContext.getString(R.string.read_more));
                holder.img_down.setImageResource(R.mipmap.icon_more_down);
                mState = 1;
            }else {
                mState = 0;
                holder.tv_view_more.setText(mContext.getString(R.string.take_up_all));
                holder.img_down.setImageResource(R.mipmap.icon_more_up);
                holder.mDelegateAdapter.addData(data.getItems());
            }

        }

        //点击展开或收起
        holder.ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Folds when expanded and expands when folded. The list is refilled right here, so
                // the change shows without a rebind, and mShowBak records the choice for later
                // binds.
                isClick = true;
                if (mState == 0) {
                    holder.tv_view_more.setText(mContext.getString(R.string.read_more));
                    holder.img_down.setImageResource(R.mipmap.icon_more_down);
                    mState = 1;
                    holder.mDelegateAdapter.cleanData();
                    holder.mDelegateAdapter.addData(data.getItems().subList(0, mShow));
                    mShowBak = mShow;
                    // Only folding posts this event, and it carries the tab index given to the
                    // constructor.
                    MyApplication.getBus().post(new ForumPlateScrollTopEvent(mCurrentTab));
                }else {
                    holder.tv_view_more.setText(mContext.getString(R.string.take_up_all));
                    holder.img_down.setImageResource(R.mipmap.icon_more_up);
                    mState = 0;
                    mShowBak = data.getItems().size();

                    holder.mDelegateAdapter.cleanData();
                    holder.mDelegateAdapter.addData(data.getItems());

                }


            }
        });

    }

    public void setData(InfoFlowMasterEntity entity){

    }

    /**
     * Reports a page view with the adapter position, the module type from the base adapter, the
     * block id and an empty direct target.
     */
    @Override
    public boolean extraDealWithPv(MainViewHolder holder, InfoFlowStickTopEntity bindData) {
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), getModuleType(), bindData.getId(), "");

        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 116;
    }


    /**
     * Holds the toggle row, its label and arrow, and the nested list. The constructor sets that
     * list up once with a virtual layout manager, the delegate adapter, a divider built from that
     * adapter's sub-adapters, and the shared view pool.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_top;
        CustomRecyclerView rv_content;
        TextView tv_view_more;
        ImageView img_down;

        private VirtualLayoutManager virtualLayoutManager;

        private ForumPlateTopDelegateAdapter mDelegateAdapter;

        public MainViewHolder(View view, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(view);
            ll_top = view.findViewById(R.id.ll_top);
            rv_content = view.findViewById(R.id.rv_content);
            tv_view_more = view.findViewById(R.id.tv_view_more);
            img_down = view.findViewById(R.id.img_down);


            virtualLayoutManager = new VirtualLayoutManager(context);
            rv_content.setLayoutManager(virtualLayoutManager);
            // When an item animator is present, change animations get zero duration, so refilled
            // items show up without a change animation.
            if (rv_content.getItemAnimator() != null) {
                rv_content.getItemAnimator().setChangeDuration(0);
            }
            mDelegateAdapter = new ForumPlateTopDelegateAdapter(context, recycledViewPool, virtualLayoutManager);
            rv_content.addItemDecoration(new ModuleDivider(context, mDelegateAdapter.getAdapters()));
            rv_content.setAdapter(mDelegateAdapter);
            rv_content.setRecycledViewPool(recycledViewPool);


        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }



}
