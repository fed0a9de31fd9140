/*
 * Shows the categories that match a search keyword, headed by the total match count, and routes
 * each tap to the next screen. init reads the category id, the keyword and whether the search
 * began at home, setupViews finds the views and creates a search service, and loadData queries the
 * server and fills the list. A tap on a category with children opens SearchChildClassifyActivity.
 * A leaf opens SearchResultListActivity when the search began at home and ClassifyListActivity
 * otherwise. A failed request shows a retry screen that calls loadData again.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.classify.adapter.SearchClassifyAdapter;
import com.pelmevex.app204634.classify.entity.SearchCategoriesEntity;
import com.pelmevex.app204634.classify.entity.SearchResultEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.ClassifyService;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;

import java.text.DecimalFormat;
import java.util.List;

public class SearchClassifyActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public ClassifyService<SearchResultEntity> searchHelper;
    public int categoryId;
    public String keyword;
    /**
     * Decides where a leaf category leads; false when the "home" extra is absent.
     */
    public boolean fromHome;
    public SearchClassifyAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_search_classify);
        setSlidrCanBack();
        if (getIntent() != null) {
            categoryId = getIntent().getIntExtra("category_id", 0);
            keyword = getIntent().getStringExtra("kw");
            fromHome = getIntent().getBooleanExtra("home", false);
        }
        setupViews();
        loadData();
    }

    public final void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        initToolbar(toolbar, "请选择分类");
        searchHelper = new ClassifyService<>();
    }

    @Override
    public void setAppTheme() {

    }

    public final void loadData() {

        // The loading view stays until onSuccess dismisses it or onError shows the failure screen.
        mLoadingView.showLoading(true);
        searchHelper.searchCategories(String.valueOf(categoryId), keyword, new ResultCallback<SearchResultEntity>() {

            @Override
            public void onSuccess(final SearchResultEntity data) {
                super.onSuccess(data);
                mLoadingView.dismissLoadingView();
                // Only ret 0 is handled; any other ret leaves the screen with neither a list nor
                // an empty notice.
                if (data.getRet() == 0) {
                    if (data.getData() != null) {
                        // Declared final so the click listener below can read its size.
                        final List<SearchCategoriesEntity> categories = data.getData().getCategories();
                        if (categories != null && categories.size() > 0) {
                            adapter = new SearchClassifyAdapter(R.layout.item_search_classify, categories);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            // The header is added after the adapter is attached and shows the
                            // response's overall total, not a per-row count.
                            adapter.addHeaderView(createHeaderView(data.getData().getTotal()));
                            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    SearchCategoriesEntity entity = adapter.getData().get(position);
                                    // A category with children goes one level deeper with only its
                                    // id and the keyword; the child screen repeats the search for
                                    // that id.
                                    if (entity.isHasChildren()) {
                                        Intent intent = new Intent(mContext, SearchChildClassifyActivity.class);
                                        intent.putExtra("category_id", entity.getId());
                                        intent.putExtra("kw", keyword);
                                        mContext.startActivity(intent);
                                    } else {
                                        // For a leaf, the home flag chooses between the search
                                        // result list, which also gets the name, the total and
                                        // whether this search had several categories, and the
                                        // plain category list.
                                        if (fromHome) {
                                            Intent intent = new Intent(mContext, SearchResultListActivity.class);
                                            intent.putExtra("category_id", entity.getId());
                                            intent.putExtra("kw", keyword);
                                            intent.putExtra("category_name", entity.getName());
                                            intent.putExtra("search_total", entity.getTotal());
                                            // True when more than one category matched here, e.g.
                                            // two rows give true.
                                            intent.putExtra("has_children", categories.size() > 1);
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, ClassifyListActivity.class);
                                            intent.putExtra("category_id", entity.getId());
                                            intent.putExtra("kw", keyword);
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            });
                        } else {
                            mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), getResources().getString(R.string.search_empty), true);
                        }
                    } else {
                        // A missing data object is treated like an empty category list.
                        mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), getResources().getString(R.string.search_empty), true);
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                super.onError(request, e, code);
                // Shows the failure screen for the code; tapping it reruns the whole search.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

        });

    }

    public final View createHeaderView(int total) {
        // Inflated against the list's parent to get layout parameters but not attached to it,
        // because the adapter adds it as a header.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_search_classify_header, (ViewGroup) recyclerView.getParent(), false);
        TextView tv_content = headerView.findViewById(R.id.tv_total);
        // Groups digits in threes, e.g. a total of 1234567 becomes "1,234,567" in a locale that
        // uses comma grouping.
        DecimalFormat myformat = new DecimalFormat("###,###");
        tv_content.setText(getResources().getString(R.string.classify_total, myformat.format(total)));
        return headerView;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
