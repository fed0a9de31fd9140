/*
 * Supplies a single sticky row holding a two-tab TabLayout for a vlayout-based module list. The
 * titles are filled in the constructor, the tabs are built once when the holder is created, and
 * tab switches go straight to the listener passed in. The adapter itself keeps no selection state.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticky tab bar switching between latest and friends' posts.
 */
public class PaiTabAdapter extends QfModuleAdapter<List<String>, RecyclerView.ViewHolder> {
    private Context mContext;

    private List<String> tabTitles = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    public PaiTabAdapter(Context context,TabLayout.OnTabSelectedListener onTabSelectedListener) {
        mContext = context;
        this.mOnTabSelectedListener = onTabSelectedListener;
        layoutInflater = LayoutInflater.from(context);
        tabTitles.add("最新动态");
        tabTitles.add("好友动态");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // StickyLayoutHelper keeps this one row pinned at the top of the list while the content
        // below it scrolls.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        return stickyLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1013;
    }

    @Override
    public List<String> getBindData() {
        return tabTitles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_info_flow_pai_tab, parent, false));
    }

    /**
     * No binding work happens here because the tabs and listener are set up once in the holder
     * constructor, so a bound holder keeps whichever tab the user last picked.
     */
    @Override
    public void onQfBindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TabLayout tabLayout;

        public MyViewHolder(View v) {
            super(v);
            tabLayout = v.findViewById(R.id.tabLayout);
            // Reads indices 0 and 1, so tabTitles must already hold both titles; the constructor
            // adds them before any holder can be created.
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
            tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        }
    }
}
