/*
 * Renders a single fixed placeholder row, inflated from item_participate_list_empty, in a linear
 * vlayout section of the info flow. No data backs it: getBindData returns null and binding does
 * nothing.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.MainViewHolder> {

    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;

    public InfoFlowFriendRecommendEmptyAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutHelper = new LinearLayoutHelper();
        // Count is set to one here and not changed, so exactly one empty row appears.
        this.mCount = 1;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_participate_list_empty, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 1012;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public Object getBindData() {
        // Callers of getBindData on this module must handle null.
        return null;
    }

    /**
     * The layout is static, so there is nothing to fill per position.
     */
    @Override
    public void onQfBindViewHolder(InfoFlowFriendRecommendEmptyAdapter.MainViewHolder holder, int position, int offsetTotal) {

    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }


}
