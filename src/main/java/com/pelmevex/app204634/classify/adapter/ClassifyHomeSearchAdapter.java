/*
 * A single-row vlayout adapter that shows a search bar; tapping it opens ClassifySearchActivity.
 * The compact flag sets the vertical margins of the inner search layout at bind time. Compact
 * gives 1dp on top and 7dp below; otherwise both margins are 7dp. setCompact only stores the flag,
 * so the new margins appear on the next bind.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.activity.ClassifySearchActivity;

import com.cyrofen.base.router.ActivityRouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class ClassifyHomeSearchAdapter extends DelegateAdapter.Adapter {

    public Context context;
    /**
     * Defaults to non-compact, which gives equal 7dp top and bottom margins.
     */
    public boolean compact = false;

    public ClassifyHomeSearchAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips binding for any holder that did not come from
        // onCreateViewHolder here.
        if (holder instanceof SearchViewHolder) {
            final SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            searchViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClassifySearchActivity.class);
                    // search_from is passed to the search screen as 0.
                    intent.putExtra("search_from",0);
                    context.startActivity(intent);
                }
            });
            // The cast requires the search layout's parent to be a FrameLayout. The margins are
            // written into the existing params object.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) searchViewHolder.searchLayout.getLayoutParams();
            if (compact) {
                // dp2px converts the density-independent margins to pixels for the current screen.
                params.bottomMargin = ActivityRouter.dp2px(context, 7);
                params.topMargin = ActivityRouter.dp2px(context, 1);
            } else {
                params.topMargin = ActivityRouter.dp2px(context, 7);
                params.bottomMargin = ActivityRouter.dp2px(context, 7);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_home_search, parent, false);
        return new SearchViewHolder(view);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The search bar is always a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for the search row, separate from the 316 used by the listing rows.
        return 1024;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public LinearLayout searchLayout;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl_search);
            searchLayout = itemView.findViewById(R.id.ll_search);
        }
    }
}
