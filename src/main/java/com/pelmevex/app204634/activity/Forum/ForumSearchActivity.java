/*
 * Searches threads by keyword and shows the results in a paged RecyclerView. startSearch checks
 * the text and resets keyword, page and cursor before calling search. search sends keyword, page
 * and cursor to ForumService.searchThread; on success it keeps the returned cursor and more-data
 * flag for the next call. A scroll listener calls getMoreData near the end of the list, which
 * raises page and searches again, while the loading field, set there and cleared in onAfter, stops
 * it firing twice. A failure shows the full-screen failed view on page 1 and a retry footer on
 * later pages.
 */
package com.pelmevex.app204634.activity.Forum;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.TagDetailAdapter;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.ForumSearchbarBinding;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 帖子搜索：按关键字查 publish/search-thread，结果分页显示
 */
public class ForumSearchActivity extends BaseActivity {

    public ForumSearchbarBinding searchBar;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public TagDetailAdapter adapter;
    /**
     * keyword is the last submitted search text, not what the box holds now, so later pages reuse
     * it even if the box has been edited since.
     */
    public String keyword = "";
    /**
     * cursor comes from the previous response and is sent back with the next page; startSearch
     * sets it back to "" for a new search.
     */
    public String cursor = "";
    public int page = 1;
    /**
     * loading is only set in getMoreData and cleared in the response's onAfter; startSearch and
     * the retry paths leave it as it is.
     */
    public boolean loading = false;
    public boolean hasMore = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_search);
        setSlideBack();
        searchBar = ForumSearchbarBinding.bind(findViewById(R.id.layout));
        swiperefreshlayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        // Pull to refresh is switched off, so results only come from a search or from scrolling.
        swiperefreshlayout.setEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreLoadOffset() {
                // The offset 4 is handed to RecyclerViewMoreLoader as how early to start loading
                // the next page.
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                // Before the first search keyword is empty, so scrolling sends no request.
                return !TextUtils.isEmpty(keyword);
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                loading = true;
                adapter.setFooterState(1103);
                // page is raised before the call; if the call fails, the footer becomes 1106 and
                // clicking it calls search again with this same page and cursor.
                page++;
                search();
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerType) {
                // Only footer state 1106, which showFailure sets for a failed later page, leads to
                // a retry; clicks on other footer states do nothing.
                if (footerType == 1106) {
                    search();
                }
            }
        });
        searchBar.ivSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchBar.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.edit.setText("");
            }
        });
        searchBar.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text.
                searchBar.cancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        searchBar.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other actions return false so
                // the EditText handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        searchBar.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });
    }

    public void startSearch() {
        // The input is trimmed, so a box holding only spaces counts as empty and only the toast
        // appears.
        String input = searchBar.edit.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(mContext, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            return;
        }
        hideSoftKeyboard();
        keyword = input;
        page = 1;
        cursor = "";
        // A new search covers the list with the full-screen loading view; later pages rely on the
        // footer instead.
        mLoadingView.showLoading(true);
        search();
    }

    public void search() {
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).searchThread(keyword, 0, page, cursor).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // hasModuleData sets the footer state (1104 when true, 1105 when false) and
                // whether scrolling may ask for another page.
                hasMore = data.getData().hasModuleData();
                adapter.setFooterState(hasMore ? 1104 : 1105);
                cursor = data.getData().getCursors();
                // A first page clears whatever an earlier search left in the adapter before adding
                // its own data; on page 1 without more module data the empty view is shown as
                // well. Later pages only append.
                if (page == 1) {
                    adapter.cleanDataWithNotify();
                    if (!hasMore) {
                        mLoadingView.showEmpty(true);
                    }
                }
                adapter.addData(data.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                showFailure(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                showFailure(httpCode);
            }

            @Override
            public void onAfter() {
                // onAfter clears loading after success and failure alike, so a failed page does
                // not block further scroll loading.
                loading = false;
            }
        });
    }

    private void showFailure(int code) {
        // A failure on page 1 shows the failed view, whose retry button shows the loader and
        // repeats the same request.
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    search();
                }
            });
        } else {
            adapter.setFooterState(1106);
        }
    }
}
