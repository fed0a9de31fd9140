/*
 * Lays out a topic page as at most two rows of an outer list. The first row hands the whole topic
 * data to a nested module list. When the topic has tabs, a second row holds a tab strip and a
 * pager with one child fragment per tab. Both rows read the data given to setData, so each setData
 * rebuilds them and creates a new pager adapter for the tab row.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.databinding.ItemSpecialTopicExtraBinding;
import com.pelmevex.app204634.databinding.ItemSpecialTopicTopBinding;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.fragment.home.HomeSpecialTopicChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题页：第一行是专题的模块（内嵌的模块列表），第二行是专题的栏目 tab，每个 tab 一页
 * HomeSpecialTopicChildFragment（外层列表吸顶后由栏目页接着滚动）
 */
public class HomeSpecialTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOP = 1;
    private static final int TYPE_EXTRA = 2;

    private final Context context;
    private final int tabId;
    private final int sid;
    private final FragmentManager fragmentManager;
    /**
     * Null until setData is called, which keeps the list empty.
     */
    private ModuleDataEntity.DataEntity data;

    public HomeSpecialTopicAdapter(Fragment fragment, Context context, int tabId, int sid, FragmentManager fragmentManager) {
        this.context = context;
        this.tabId = tabId;
        this.sid = sid;
        this.fragmentManager = fragmentManager;
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns a fresh empty list when the data, its ext part or its tabs are missing, so callers
     * never get null.
     */
    private List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getTabs() {
        if (data == null || data.getExt() == null || data.getExt().getTabs() == null) {
            return new ArrayList<>();
        }
        return data.getExt().getTabs();
    }

    @Override
    public int getItemCount() {
        // No data means no rows. Data without tabs gives only the module row, and data with tabs
        // gives both rows.
        if (data == null) {
            return 0;
        }
        return getTabs().isEmpty() ? 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the module row; position 1, present only when there are tabs, is the tab
        // row.
        return position == 0 ? TYPE_TOP : TYPE_EXTRA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TOP) {
            return new TopViewHolder(ItemSpecialTopicTopBinding.inflate(inflater, parent, false));
        }
        return new ExtraViewHolder(ItemSpecialTopicExtraBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            ((TopViewHolder) holder).moduleAdapter.setData(data);
        } else if (holder instanceof ExtraViewHolder) {
            ExtraViewHolder extraHolder = (ExtraViewHolder) holder;
            // A new pager adapter is created on every bind, using the fragment manager passed to
            // the constructor.
            extraHolder.binding.viewpagerTopicExtra.setAdapter(new TopicPagerAdapter(fragmentManager, getTabs()));
            extraHolder.binding.tabLayout.setViewPager(extraHolder.binding.viewpagerTopicExtra);
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        InfoFlowDelegateAdapter moduleAdapter;

        TopViewHolder(ItemSpecialTopicTopBinding binding) {
            super(binding.getRoot());
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
            binding.rvContent.setLayoutManager(layoutManager);
            // The module adapter gets the nested list's own view pool and a VirtualLayoutManager.
            moduleAdapter = new InfoFlowDelegateAdapter(context, binding.rvContent.getRecycledViewPool(), layoutManager);
            binding.rvContent.setAdapter(moduleAdapter);
        }
    }

    class ExtraViewHolder extends RecyclerView.ViewHolder {
        ItemSpecialTopicExtraBinding binding;

        ExtraViewHolder(ItemSpecialTopicExtraBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 专题（sid）打开时按专题取栏目内容，否则按所在栏目（tabId）取；第一页由第一个栏目先取
     */
    class TopicPagerAdapter extends FragmentStatePagerAdapter {
        private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

        TopicPagerAdapter(FragmentManager fm, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // With a topic id, the tab id argument is 0; otherwise the enclosing tab id is used.
            // sid 5 and tabId 3 give newInstance(0, 5, tab id, …), while sid 0 and tabId 3 give
            // newInstance(3, 0, tab id, …). The last argument is true only for page 0.
            return HomeSpecialTopicChildFragment.newInstance(sid > 0 ? 0 : tabId, sid, tabs.get(position).getTab_id(), position == 0);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTab_name();
        }
    }
}
