/*
 * Shows a paged, pull-to-refresh ranking list of topics and, over it, a search panel whose results
 * list also pages. init builds the rank list, wires the search controls, builds the search list,
 * then fetches rank page 1. The rank list must be set up first because it creates
 * inputMethodManager, which the search list's scroll listener reads. Each list keeps its own page
 * counter and no-more flag: a scroll that stops on the last item sets the flag, increments the
 * page and sends a request, and a non-empty result clears the flag again. Rank results are handled
 * inside loadRank, while search results go to a SearchCallback that writes back into this
 * fragment's public fields.
 */
package com.pelmevex.app204634.fragment.pai;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.pai.PaiSearchTopicEntity;
import com.pelmevex.app204634.entity.pai.PaiTopicRankEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiSearchTopicAdapter;
import com.pelmevex.app204634.fragment.pai.adapter.PaiTopicRankAdapter;

import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.api.DataLoader;
import com.miterix.utilslibrary.StringUtils;
import okhttp3.Request;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PaiTopicFragment extends BaseFragment {
    /**
     * Message codes read by handler, which is passed to both adapters' constructors.
     */
    public static final int WHAT_SEARCH = 2;
    static final int WHAT_INIT = 1;
    public RelativeLayout rel_search_topic;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;


    //search
    public RelativeLayout rel_search;
    public TextView tv_search;
    public EditText et_topic;
    public ImageView imv_clear;
    public RecyclerView search_recyclerView;
    public String rankKeyword;
    /**
     * Backing list given to the search adapter; the clear button empties it directly and also
     * through searchAdapter.clear.
     */
    public List<PaiSearchTopicEntity.DataEntity> searchResults = new ArrayList<PaiSearchTopicEntity.DataEntity>();
    public List<PaiTopicRankEntity.DataEntity> rankResults = new ArrayList<PaiTopicRankEntity.DataEntity>();
    public DataLoader<PaiTopicRankEntity> rankRequest;
    public PaiTopicRankAdapter rankAdapter;
    public LinearLayoutManager rankLayoutManager;
    public InputMethodManager inputMethodManager;
    /**
     * Pages start at 1, and a response for page 1 makes the callback clear its adapter before
     * appending.
     */
    public int rankPage = 1;
    public int searchPage = 1;
    /**
     * Starts true so the rank scroll listener cannot request page 2 before the first page has
     * arrived and cleared it.
     */
    public boolean rankNoMore = true;
    public LinearLayoutManager searchLayoutManager;
    public DataLoader<PaiSearchTopicEntity> searchRequest;
    public PaiSearchTopicAdapter searchAdapter;
    /**
     * WHAT_INIT reloads the rank list at the current rankPage. WHAT_SEARCH searches the current
     * text of et_topic at the current searchPage.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INIT: {
                    loadRank(rankPage);
                    break;
                }
                case WHAT_SEARCH: {
                    String keyword = "";
                    keyword += et_topic.getText().toString();
                    searchTopics(searchPage, keyword);
                    break;
                }
            }
        }
    };
    /**
     * Defaults to false, unlike rankNoMore, so the search scroll listener can page before any
     * search result has set it.
     */
    public boolean searchNoMore;

    public PaiTopicFragment() {

    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard through et_topic's window token while the view is being torn down.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paitopic;
    }

    /**
     * initRankList runs first because it creates inputMethodManager and rankAdapter.
     * initSearchList must follow initSearchListeners before any listener fires, since those
     * listeners call searchAdapter.
     */
    @Override
    public void init() {
        initRankList();
        initSearchListeners();
        initSearchList();
        // The loading view stays up until loadRank's success path dismisses it or a failure
        // replaces it.
        loadingView.showLoading(false);
        loadRank(rankPage);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_topic.getWindowToken(), 0);
    }

    /**
     * Wires opening, closing, typing, clearing and focus for the search panel. The button label 取消
     * (cancel) is set here and again on every text change.
     */
    public final void initSearchListeners() {
        tv_search.setText("取消");

        // Tapping the search bar opens the panel and its list, focuses the input and toggles the
        // keyboard so it pops up.
        rel_search_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_search.setVisibility(View.VISIBLE);
                search_recyclerView.setVisibility(View.VISIBLE);
                et_topic.requestFocus();
                searchAdapter.updateFooter(0);
                toggleKeyboard();
            }
        });

        search_recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the adapter reports exactly one item, a tap closes the search panel and
                // hides the keyboard.
                if (searchAdapter.getItemCount() == 1) {
                    rel_search.setVisibility(View.GONE);
                    hideKeyboard();
                }


            }
        });
        search_recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (searchAdapter.getItemCount() == 1) {
                    rel_search.setVisibility(View.GONE);
                    hideKeyboard();
                }
                // Returning false lets the touch still reach the list's own scrolling and click
                // handling.
                return false;
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the cancel label, the panel closes, the text and results are cleared and
                // the list is made invisible. Any other label runs a fresh page-1 search.
                if (tv_search.getText().toString().equals("取消")) {
                    rel_search.setVisibility(View.GONE);
                    et_topic.setText("");
                    searchAdapter.clear();
                    searchAdapter.updateFooter(0);
                    search_recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    // Emptiness is tested on the trimmed text, but the untrimmed text is sent; for
                    // example "  ab " passes the test and is searched with its spaces.
                    if (!StringUtils.isEmpty(et_topic.getText().toString().trim())) {
                        String keyword = "";
                        keyword += et_topic.getText().toString();
                        searchPage = 1;
                        search_recyclerView.setVisibility(View.VISIBLE);
                        searchTopics(searchPage, keyword);
                        toggleKeyboard();
                    } else
                        Toast.makeText(getActivity(), "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                }

            }
        });
        et_topic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Empty text hides the clear icon and schedules no search.
                if (StringUtils.isEmpty(s.toString())) {
                    imv_clear.setVisibility(View.INVISIBLE);
                    tv_search.setText("取消");
                } else {
                    imv_clear.setVisibility(View.VISIBLE);
                    tv_search.setText("取消");
                    // Each change posts its own page-1 search after 500 ms, and earlier posts are
                    // not removed. The text is read when the runnable runs, not when it is posted.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchPage = 1;
                            String keyword = "";
                            keyword += s.toString();
                            searchTopics(searchPage, keyword);
                        }
                    }, 500);
                }
            }
        });

        et_topic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the keyboard.
                if (!hasFocus) {
                    hideKeyboard();
                }
            }
        });
        imv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to "" also triggers the watcher's empty branch, which hides
                // this clear icon.
                et_topic.setText("");
                searchResults.clear();
                searchAdapter.updateFooter(2);
                searchAdapter.clear();
            }
        });
    }

    /**
     * Creates the search loader and a vertical list whose adapter is bound to searchResults and
     * handler.
     */
    public final void initSearchList() {
        searchRequest = new DataLoader<PaiSearchTopicEntity>();
        searchLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        searchLayoutManager.setSmoothScrollbarEnabled(true);
        searchLayoutManager.setRecycleChildrenOnDetach(true);
        search_recyclerView.setLayoutManager(searchLayoutManager);
        search_recyclerView.setHasFixedSize(true);
        search_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the last item visible and paging is open.
                // For example, with 11 items and lastVisiblePosition 10, 10 + 1 == 11 requests the
                // next page. Setting searchNoMore first blocks repeat requests until
                // SearchCallback reopens paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == searchAdapter.getItemCount() && !searchNoMore) {
                    searchNoMore = true;
                    searchPage++;
                    String keyword = "";
                    keyword += et_topic.getText().toString();
                    searchTopics(searchPage, keyword);
                    LogUtils.log("onScrollStateChanged==》", "到底啦");
                }
                // Any scroll state change hides the keyboard while the input method is active.
                if (inputMethodManager.isActive()) {
                    hideKeyboard();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Cached on every scroll so onScrollStateChanged can compare it with the item
                // count.
                lastVisiblePosition = searchLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        searchAdapter = new PaiSearchTopicAdapter(getActivity(), searchResults, handler);
        search_recyclerView.setAdapter(searchAdapter);

    }

    /**
     * Creates the rank loader and the inputMethodManager, then sets up pull-to-refresh and a paged
     * vertical list bound to rankResults.
     */
    public final void initRankList() {
        rankRequest = new DataLoader<PaiTopicRankEntity>();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1, so the success path clears the old items before
                // appending.
                rankPage = 1;
                loadRank(rankPage);
            }
        });
        rankLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rankLayoutManager.setSmoothScrollbarEnabled(true);
        rankLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(rankLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Same end-of-list paging rule as the search list, driven by rankNoMore and
                // rankPage.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == rankAdapter.getItemCount() && !rankNoMore) {
                    rankNoMore = true;
                    rankPage++;
                    loadRank(rankPage);
                    LogUtils.log("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = rankLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rankAdapter = new PaiTopicRankAdapter(getActivity(), rankResults, rankKeyword, handler);
        recyclerView.setAdapter(rankAdapter);
    }

    public final void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//键盘自动弹出
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sets footer state 1 for ten or more items and 2 for zero to nine; a negative count leaves
     * the footer unchanged. For example, 10 gives 1 and 4 gives 2.
     */
    public final void updateRankFooter(int count) {
        if (count >= 10) {
            rankAdapter.setFooterState(1);
        } else if (count >= 0 && count < 10) {
            rankAdapter.setFooterState(2);
        }
    }

    /**
     * The request sends the field rankPage, while the parameter page only decides whether to clear
     * the list and whether to show the failure view.
     */
    public final void loadRank(final int page) {
        rankRequest.loadTopicRank(rankPage, new ResultCallback<PaiTopicRankEntity>() {

            @Override
            public void onSuccess(PaiTopicRankEntity paiTopicRankEntity) {
                super.onSuccess(paiTopicRankEntity);
                try {
                    loadingView.dismissLoadingView();
                    // A ret of 0 means success; any other value sets footer state 3 and, on page
                    // 1, shows the failure view with a retry.
                    if (paiTopicRankEntity.getRet() == 0) {
                        int count = 0;
                        // count stays 0 for an empty page, which sets rankNoMore and stops further
                        // paging.
                        if (!paiTopicRankEntity.getData().isEmpty()) {
                            count = paiTopicRankEntity.getData().size();
                        }
                        //如果页面是第一页，清空数据
                        if (page == 1) {
                            rankAdapter.clear();
                        }
                        if (count > 0) {
                            rankNoMore = false;
                            rankAdapter.setFooterState(1);
                        } else {
                            rankNoMore = true;
                            rankAdapter.setFooterState(2);
                        }
                        // New items are appended at the adapter's current item count, after the
                        // existing rows.
                        rankAdapter.appendData(paiTopicRankEntity.getData(), rankAdapter.getItemCount());
                        rankAdapter.setHeaderText(rankKeyword);
                        // Fewer than five items overrides the footer to 2 while paging stays open;
                        // for example, 3 items first set state 1, then state 2.
                        if (count < 5)
                            rankAdapter.setFooterState(2);
                    } else {
                        rankAdapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(paiTopicRankEntity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadRank(rankPage);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Runs after success or error and stops the pull-to-refresh spinner if it is
                // showing.
                super.onAfter();
                try {
                    if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                try {
                    // Only a failed first page shows the failure view; a failed later page leaves
                    // the list and rankNoMore unchanged.
                    if (page == 1) {
                        loadingView.showFailed(ret);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the retry in the success path, this retry shows the
                                // loading view again before reloading.
                                loadingView.showLoading(false);
                                loadRank(rankPage);
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });
    }

    public final void searchTopics(final int page, String keyword) {
        // Each call gets a new SearchCallback that carries its page, so the response knows whether
        // to clear the old results.
        searchRequest.searchTopic(page, keyword, new SearchCallback(this, page));
    }
}
