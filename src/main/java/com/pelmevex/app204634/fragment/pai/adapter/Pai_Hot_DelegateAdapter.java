/*
 * Adds page-aware loading and a redraw of a single post's module to the pai feed delegate adapter.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The hot posts of a topic: the pai feed modules, paged.
 */
public class Pai_Hot_DelegateAdapter extends PaiDelegateAdapter {

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    public void setData(List<ModuleItemEntity> feed, int page) {
        // Only page 1 replaces the list. Any other number, 0 or negative included, appends.
        if (page == 1) {
            setData(feed);
        } else {
            addData(feed);
            // update() is called only on the append path. The page-1 path relies on setData(feed)
            // alone.
            update();
        }
    }

    /**
     * Redraws the pai module of the post id.
     */
    public void updateItem(int type, int id) {
        // type is ignored and the lookup uses id alone. When no pai module matches, nothing is
        // redrawn.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, id);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
