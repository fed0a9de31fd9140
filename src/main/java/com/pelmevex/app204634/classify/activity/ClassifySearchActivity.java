/*
 * Runs a keyword search page for one category. Typing a non-empty keyword swaps the history list
 * for suggestions fetched through SuggestionRequest, and emptying the field brings the history
 * back. The keyboard search key, the action button, a suggestion or a history entry opens a result
 * screen for the keyword; the first three also save it with SearchHistoryHelper under searchFrom.
 * actionMode connects the button to the text: 1001 means the button reads cancel and finishes the
 * page, and 1000 means it reads search and submits. init and onNewIntent both rebuild views,
 * adapters and listeners and then call restoreKeyword with the intent's kw extra.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.adapter.ClassifySearchAdapter;
import com.pelmevex.app204634.classify.adapter.ClassifySearchHistoryAdapter;
import com.pelmevex.app204634.classify.entity.FuzzySearchEntity;
import com.miterix.dbhelper.model.ClassifySearchHistoryEntity;

import com.pelmevex.app204634.api.SuggestionRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.util.SearchHistoryHelper;
import com.miterix.utilslibrary.StringUtils;
import okhttp3.Request;

import java.util.List;

public class ClassifySearchActivity extends BaseActivity {
    public EditText searchInput;
    public TextView actionButton;
    public RecyclerView resultRecycler;
    /**
     * Starts at 1001, the cancel mode. The text watcher, restoreKeyword and onNewIntent switch it
     * between 1001 and 1000.
     */
    public int actionMode = 1001;
    public ClassifySearchAdapter searchAdapter;
    public RecyclerView historyRecycler;// 历史
    public ClassifySearchHistoryAdapter historyAdapter;
    /**
     * Category id from the search_from extra, 0 when the extra is absent. It is the key for stored
     * history and is passed on as category_id.
     */
    public int searchFrom;
    public ImageView clearButton;
    /**
     * Read only in init from from_second. onNewIntent leaves it unchanged, and openSearchResult
     * uses it to choose the result screen.
     */
    public boolean fromSecondPage;
    public SuggestionRequest<FuzzySearchEntity> suggestionRequest;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_search);
        setSlidrCanBack();
        initViews();
        String keyword = null;
        if (getIntent() != null) {
            // The extras are read before initAdapters, because the history adapter is built with
            // searchFrom.
            searchFrom = getIntent().getIntExtra("search_from", 0);// 栏目ID
            fromSecondPage = getIntent().getBooleanExtra("from_second", false);// 二级页面过来的
            keyword = getIntent().getStringExtra("kw");
        }
        initAdapters();
        initListener();
        // Runs after initListener, so setting the text here also fires the text watcher.
        restoreKeyword(keyword);
    }

    // 新搜索参数时
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finds the views again and creates new adapters and a new SuggestionRequest before the
        // new extras are read.
        initViews();
        initAdapters();
        initListener();
        if (intent != null) {
            searchFrom = intent.getIntExtra("search_from", 0);
            String kw = intent.getStringExtra("kw");
            restoreKeyword(kw);
        } else {
            searchInput.setText("");
            clearButton.setVisibility(View.GONE);
            actionButton.setText(R.string.cancel);
            actionMode = 1001;
        }
    }

    public final void initViews() {
        searchInput = (EditText) findViewById(R.id.et_search);
        searchInput.requestFocus();
        actionButton = (TextView) findViewById(R.id.search);
        clearButton = (ImageView) findViewById(R.id.iv_delete);
        clearButton.setVisibility(View.GONE);
        resultRecycler = (RecyclerView) findViewById(R.id.recyclerView_search);
        historyRecycler = (RecyclerView) findViewById(R.id.recyclerView_history);
        // 搜索提示主接口
        suggestionRequest = new SuggestionRequest<FuzzySearchEntity>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after init and each time the page comes back to the foreground, so keywords saved
        // by earlier searches appear.
        loadHistory();
    }

    /**
     * A history click hides the keyboard and opens results without saving the keyword again.
     */
    public final void initAdapters() {
        // 历史
        historyAdapter = new ClassifySearchHistoryAdapter(this, this.searchFrom,
                new ClassifySearchHistoryAdapter.OnHistoryItemClickListener() {
                    @Override
                    public void onItemClick(String keyword) {
                        hideSoftKeyboard();
                        openSearchResult(keyword);
                    }
                });

        historyRecycler.setItemAnimator(new DefaultItemAnimator());
        historyRecycler.setLayoutManager(new LinearLayoutManager(this.mContext));
        historyRecycler.setAdapter(historyAdapter);

        // 结果
        searchAdapter = new ClassifySearchAdapter(this);
        resultRecycler.setItemAnimator(new DefaultItemAnimator());
        resultRecycler.setLayoutManager(new LinearLayoutManager(this.mContext));
        resultRecycler.setAdapter(searchAdapter);
        // The suggestion list starts hidden. fetchSuggestions shows it, and an empty text hides it
        // again.
        resultRecycler.setVisibility(View.GONE);
    }

    public final void initListener() {

        // editText的监听
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: deleting the last character leaves an empty string, so the history list
                // returns, both lists scroll to the top and the button becomes cancel (1001). Any
                // non-empty text requests suggestions for the whole current text on every change.
                if (StringUtils.isEmpty(s.toString())) {
                    historyRecycler.setVisibility(View.VISIBLE);
                    resultRecycler.setVisibility(View.GONE);
                    resultRecycler.smoothScrollToPosition(0);// 滚到顶部去拿新的搜索
                    historyRecycler.smoothScrollToPosition(0);
                    actionButton.setText(R.string.cancel);
                    clearButton.setVisibility(View.GONE);
                    actionMode = 1001;
                } else {
                    actionButton.setText(R.string.search);
                    actionMode = 1000;
                    clearButton.setVisibility(View.VISIBLE);
                    fetchSuggestions(s.toString());
                }
            }
        });

        // 搜索键
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断actionId == EditorInfo.IME_ACTION_SEARCH
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    // ... 搜索处理
                    String kw = searchInput.getText().toString();
                    if (!StringUtils.isEmpty(kw)) {
                        saveKeywordToHistory(kw);
                        openSearchResult(kw);
                    } else {
                        Toast.makeText(ClassifySearchActivity.this.mContext, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves every action, including search, to the editor's default
                // handling.
                return false;
            }
        });

        // 搜索文字
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionMode == 1001) {
                    finish();
                } else if (actionMode == 1000) {
                    String kw = searchInput.getText().toString();
                    saveKeywordToHistory(kw);
                    openSearchResult(kw);
                }
            }
        });
        // 提示
        this.searchAdapter.setOnItemClickListener(new ClassifySearchAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // position indexes the suggestion list the adapter received from the latest
                // successful fetch.
                saveKeywordToHistory(searchAdapter.getData().get(position));
                openSearchResult(searchAdapter.getData().get(position));
            }
        });
        // 清空
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which restores the history list and cancel
                // mode.
                searchInput.setText("");
            }
        });

    }

    public final void restoreKeyword(String kw) {
        // Sets the same button and clear-icon state the watcher would and puts the cursor after
        // the text, for example at index 3 for a three-character keyword.
        if (!StringUtils.isEmpty(kw)) {
            searchInput.setText(kw);
            searchInput.setSelection(kw.length());
            clearButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.search);
            actionMode = 1000;
            fetchSuggestions(kw);
        } else {
            searchInput.setText("");
            clearButton.setVisibility(View.GONE);
            actionButton.setText(R.string.cancel);
            actionMode = 1001;
        }
    }

    // 载入历史
    public final void loadHistory() {
        List<ClassifySearchHistoryEntity> histories = SearchHistoryHelper.getHistories(searchFrom);
        // A null or empty result leaves the adapter's current entries in place.
        if (histories != null && histories.size() > 0) {
            historyAdapter.setData(histories);
        }
    }

    public final void saveKeywordToHistory(String kw) {
        // Saves under searchFrom and reloads at once, so the history list shows the new entry.
        SearchHistoryHelper.addHistory(searchFrom, kw);
        loadHistory();
    }


    public final void openSearchResult(String kw) {
        // Pages not opened from a second-level page go to SearchClassifyActivity, with home set to
        // true only when searchFrom is 0. Otherwise results open in ClassifyListActivity with the
        // same category_id and kw.
        if (!fromSecondPage) {
            Intent intent = new Intent(this.mContext, SearchClassifyActivity.class);
            intent.putExtra("category_id", searchFrom);
            intent.putExtra("kw", kw);
            if (searchFrom == 0) {
                intent.putExtra("home", true);
            } else {
                intent.putExtra("home", false);
            }
            // This activity is not finished, so pressing back returns to the search page.
            this.mContext.startActivity(intent);
        } else {
            // 从二级页面入
            Intent intent = new Intent(this.mContext, ClassifyListActivity.class);
            intent.putExtra("category_id", searchFrom);
            intent.putExtra("kw", kw);
            this.mContext.startActivity(intent);
        }
    }

    public final void fetchSuggestions(final String keyword) {
        resultRecycler.setVisibility(View.VISIBLE);// 要开
        historyRecycler.setVisibility(View.GONE);// 要关闭
        // The adapter is set to 1103 and cleared before the request, so old suggestions disappear
        // while it loads. The callback later sets 1107 with data or 1105 for no data.
        this.searchAdapter.setFooterState(1103);//loading
        this.searchAdapter.clear();
        this.suggestionRequest.request(searchFrom, keyword, new ResultCallback<FuzzySearchEntity>() { //获取建议词组
            @Override
            public void onSuccess(FuzzySearchEntity result) {
                super.onSuccess(result);
                // Only ret 0 with non-null data fills the list, and the keyword is passed along
                // with the items. Any other ret, or null data, shows the 1105 footer.
                if (result.getRet() == 0) {
                    if (result.getData() != null) {
                        List<String> items = result.getData();
                        searchAdapter.setFooterState(1107);// 有数据并且展示
                        searchAdapter.setData(items, keyword);
                    } else {
                        searchAdapter.setFooterState(1105); // 空数据
                    }
                } else {
                    searchAdapter.setFooterState(1105); // 空数据
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int src) {
                super.onError(request, e, src);
                // A failed request shows the http_request_failed text as a toast and sets the 1105
                // footer.
                String msg = mContext.getResources().getString(R.string.http_request_failed);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                searchAdapter.setFooterState(1105);
            }
        });
    }
}
