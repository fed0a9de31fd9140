/*
 * Lists the subcategories under one parent category that match a search keyword, and opens the
 * result list for the row the user taps. init or onNewIntent reads the category id and keyword,
 * setupViews finds the views and creates a search service, and loadData queries the server and
 * fills the list. The loading view then gives way to the list, an empty notice, or a failure
 * screen whose tap calls loadData again.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

import java.util.List;

public class SearchChildClassifyActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public ClassifyService<SearchResultEntity> searchHelper;
    /**
     * Defaults to 0 when the extra is missing, and is sent to the server as its decimal string.
     */
    public int categoryId;
    public String keyword;
    public SearchClassifyAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_classify);
        setSlidrCanBack();
        if (getIntent() != null) {
            categoryId = getIntent().getIntExtra("category_id", 0);
            keyword = getIntent().getStringExtra("kw");
        }
        setupViews();
        loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            categoryId = intent.getIntExtra("category_id", 0);
            keyword = intent.getStringExtra("kw");
        }
        // A new intent replaces the id and keyword and reruns the search with a fresh service.
        setupViews();
        loadData();
    }

    public final void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        initToolbar(toolbar, "选择发布分类");
        searchHelper = new ClassifyService<>();
    }

    @Override
    public void setAppTheme() {

    }

    public final void loadData() {

        // The loading view stays up until onSuccess dismisses it or onError replaces it with the
        // failure screen.
        mLoadingView.showLoading(true);
        searchHelper.searchCategories(String.valueOf(categoryId), keyword, new ResultCallback<SearchResultEntity>() {

            @Override
            public void onSuccess(final SearchResultEntity data) {
                super.onSuccess(data);
                mLoadingView.dismissLoadingView();
                // Only ret 0 is handled; any other ret leaves the loading view dismissed with
                // neither a list nor an empty notice.
                if (data.getRet() == 0) {
                    if (data.getData() != null) {
                        List<SearchCategoriesEntity> categories = data.getData().getCategories();
                        if (categories != null && categories.size() > 0) {
                            // Each successful load builds a new adapter and layout manager, so a
                            // retry or a new intent replaces the earlier list.
                            adapter = new SearchClassifyAdapter(R.layout.item_search_classify, categories);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The tapped row supplies the id, name and total passed on,
                                    // and the keyword is carried over unchanged.
                                    SearchCategoriesEntity entity = adapter.getData().get(position);
                                    Intent intent = new Intent(mContext, SearchResultListActivity.class);
                                    intent.putExtra("category_id", entity.getId());
                                    intent.putExtra("kw", keyword);
                                    intent.putExtra("category_name", entity.getName());
                                    intent.putExtra("search_total", entity.getTotal());
                                    // True when this search returned more than one subcategory,
                                    // e.g. three rows give true and one row gives false.
                                    intent.putExtra("has_children", categories.size() > 1);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), getResources().getString(R.string.search_empty), true);
                        }
                    } else {
                        // A response with no data object is shown the same way as an empty
                        // category list.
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
                // Shows the failure screen for the error code and sets a retry that reruns the
                // whole search.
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

    @Override
    public void onBackPressed() {
        finish();
    }
}
