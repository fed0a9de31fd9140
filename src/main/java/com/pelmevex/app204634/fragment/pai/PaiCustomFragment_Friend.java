/*
 * Sets up a vertical list for a friends tab, backed by PaiCustomFragment_Friend_Adapter, and
 * exposes that list to BaseScrollHomeFragment as its scrollable view.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseScrollHomeFragment;
import com.pelmevex.app204634.fragment.pai.adapter.PaiCustomFragment_Friend_Adapter;

public class PaiCustomFragment_Friend extends BaseScrollHomeFragment {

    //控件
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_friend;
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void init() {
        // recyclerView has to be bound before init runs, or this call would throw a
        // NullPointerException.
        initRecyclerView();
    }

    public final void initRecyclerView() {
        // A vertical, non-reversed layout; the adapter gets only the context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        PaiCustomFragment_Friend_Adapter paiCustomFragment_friend_adapter = new PaiCustomFragment_Friend_Adapter(mContext);
        recyclerView.setAdapter(paiCustomFragment_friend_adapter);
    }

    /**
     * Returns the same RecyclerView that initRecyclerView configured, so the base class acts on
     * the list itself.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
