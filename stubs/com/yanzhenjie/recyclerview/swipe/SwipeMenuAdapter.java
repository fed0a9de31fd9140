// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter (recyclerview-swipe 1.0.x; 1.1.x,
// which is served, dropped it): an adapter that makes its content view, then its view holder on
// that view. SwipeMenuRecyclerView 1.1.x adds the swipe menus around any adapter's rows itself.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    /**
     * This stub passes the bare content view on, whereas the library's 1.0.x adapter first wraps
     * it in a swipe menu layout.
     */
    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
