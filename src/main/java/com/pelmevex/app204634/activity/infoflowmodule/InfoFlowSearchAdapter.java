/*
 * Renders one search-entry row whose text comes from an InfoFlowSearchEntity. Tapping the row
 * opens a search screen chosen by the app-wide search mode in BaseSettingUtils. The mode is read
 * at click time rather than at bind time, so a changed setting applies on the next tap without a
 * rebind.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumSearchActivity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSearchEntity;
import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.Utils;

public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, InfoFlowSearchAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor sets this to 1 and nothing changes it afterwards, so the adapter always
     * supplies a single row.
     */
    private int mCount = 0;
    private InfoFlowSearchEntity data;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity data) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(
                mLayoutInflater.inflate(R.layout.item_forum_search, parent, false));
    }

    @Override
    public InfoFlowSearchEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, int offsetTotal) {
        // Without data, neither the text nor the click listener is set on this bind.
        if (data != null) {
            holder.tv_text.setText(data.getText());
            holder.fl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Mode 2 opens PowerfulSearchActivity. Mode 3 hands the configured search URL
                    // to Utils.jumpIntent and returns early, because no activity class was set on
                    // the intent. Every other mode falls back to ForumSearchActivity.
                    if (BaseSettingUtils.getInstance().getSearchMode() == 2) {
                        intent.setClass(mContext, PowerfulSearchActivity.class);
                    } else if (BaseSettingUtils.getInstance().getSearchMode() == 3) {
                        String searchUrl = BaseSettingUtils.getInstance().getSearch_Url();
                        Utils.jumpIntent(mContext, searchUrl, false);
                        return;
                    } else {
                        intent.setClass(mContext, ForumSearchActivity.class);
                    }
                    // The intent has no new-task flag, so mContext is expected to be an Activity
                    // context for startActivity to succeed.
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View view) {
            super(view);
            tv_text = view.findViewById(R.id.tv_text);
            fl_root = view.findViewById(R.id.fl_root);
        }

        TextView tv_text;
        FrameLayout fl_root;

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type separates this row's holders from other modules' holders in the shared
        // pool.
        return 131;
    }
}
