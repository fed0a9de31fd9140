/*
 * Inserts a one-row divider into a module list, with its look chosen by the integer type passed to
 * the constructor. That type is also returned as the view type, and onCreateViewHolder maps it to
 * one of several divider layouts. There is no data to bind: getBindData returns null and binding
 * does nothing.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

public class InfoFlowDividerAdapter extends QfModuleAdapter<Object, BaseViewHolder> {

    private Context mContext;
    private int mDividerType;

    public InfoFlowDividerAdapter(Context context, int dividerType) {
        this.mContext = context;
        this.mDividerType = dividerType;
    }

    @Override
    public Object getBindData() {
        return null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Returned for the only position, so this adapter reports a single view type for as long
        // as it exists.
        return mDividerType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        // the view type is the divider type
        switch (viewType) {
            case 3:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thick, parent, false);
                break;
            case 1:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thread, parent, false);
                break;
            case 2:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_short_thread, parent, false);
                break;
            case 4:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_short_thread_left, parent, false);
                break;
            case 5:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_transparent_thread, parent, false);
                break;
            // Any type outside 1 to 5, including 0 or a negative value, falls back to the same
            // thin thread layout as type 1.
            default:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thread, parent, false);
                break;
        }

        BaseViewHolder baseViewHolder = new BaseViewHolder(convertView);
        return baseViewHolder;
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, final int offset, int data) {
    }
}
