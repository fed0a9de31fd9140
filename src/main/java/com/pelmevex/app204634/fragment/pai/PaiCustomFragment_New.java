/*
 * Shows a vertical RecyclerView backed by PaiCustomFragment_Friend_Adapter and set up in init. No
 * data is requested here, and the first-visible, cache and scroll-to-top hooks do nothing.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.pai.adapter.PaiCustomFragment_Friend_Adapter;
import com.pelmevex.app204634.base.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {


    public static PaiCustomFragment_New newInstance() {

        Bundle args = new Bundle();

        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    public void onFirstUserVisible() {

    }

    /**
     * Returns the bound list as this fragment's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void init() {
        initRecyclerView();
    }

    @Override
    public void cleanCache() {

    }

    public final void initRecyclerView() {
        // Vertical and not reversed, so items run from top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only the RecyclerView keeps the adapter; no field holds it for later updates.
        PaiCustomFragment_Friend_Adapter adapter = new PaiCustomFragment_Friend_Adapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty, so asking this fragment to scroll to the top has no effect.
     */
    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }
}
