/*
 * Supplies a single sticky row of forum tabs to a virtual-layout module list. Tab titles are
 * copied from the ForumTabEntity list into a CommonTabLayout when the view holder is constructed.
 * Tab selection is forwarded to the listener given to the constructor. Binding does nothing, so
 * the tab data is fixed for each created holder.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CommonTabLayout;
import com.pelmevex.app204634.entity.forum.ForumTabEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import com.cyrofen.base.entity.TabEntity;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;

public class InfoFlowForumTabAdapter extends QfModuleAdapter<List<ForumTabEntity>, RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public OnTabSelectListener tabSelectListener;
    /**
     * Source of the tab titles, also returned as the module's bind data. It may be null, in which
     * case the tab bar gets neither data nor a selection listener.
     */
    public List<ForumTabEntity> tabs;

    public InfoFlowForumTabAdapter(Context context, OnTabSelectListener tabSelectListener, List<ForumTabEntity> tabs) {
        this.context = context;
        this.tabSelectListener = tabSelectListener;
        inflater = LayoutInflater.from(context);
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        // The module always renders exactly one row, the tab bar.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ForumTabViewHolder(inflater.inflate(R.layout.item_info_flow_forum_tab, parent, false));
    }


    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int type) {

    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for the module's single row, whatever the position.
        return 1013;
    }

    public class ForumTabViewHolder extends RecyclerView.ViewHolder {

        public CommonTabLayout tabLayout;

        public ForumTabViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            if (tabs != null) {
                ArrayList<TabEntity> arrayList = new ArrayList<>();
                for (ForumTabEntity tab : tabs) {
                    // Each tab uses only its title; both icon resources are 0.
                    arrayList.add(new InfoFlowForumTabAdapter.TabEntry(tab.getTab_info(), 0, 0));
                }
                tabLayout.setTabData(arrayList);
                tabLayout.setOnTabSelectListener(tabSelectListener);
            }


        }
    }

    /**
     * Adapts a title and two icon resource ids to the TabEntity interface that CommonTabLayout
     * consumes.
     */
    public class TabEntry implements TabEntity {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntry(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A sticky helper keeps the tab row pinned while the content beneath it scrolls.
        return new StickyLayoutHelper();
    }

    @Override
    public List<ForumTabEntity> getBindData() {
        return tabs;
    }
}
