/*
 * Lets the user search all users by keyword and pick one from a paged result list. startSearch
 * resets paging and clears the list. search fetches one page and appends it, and the scroll
 * listener asks for the next page when the list comes to rest at its end. Every request is tagged
 * with searchSeq, so pages that belong to an earlier keyword are dropped. A picked row goes to the
 * static listener, and the screen closes.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.ContactsSearchAdapter;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.base.retrofit.BaseListEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;

import retrofit2.Call;

/**
 * Searches all users by keyword (user/search-list, paged) for the contact picker; the user tapped is
 * handed to the listener SelectContactsActivity registered, and the screen closes.
 */
public class SelectNetContactsActivity extends BaseActivity {

    public interface NetSelectResultListener {
        void onSelected(ContactsDetailEntity contactsDetailEntity);
    }

    /**
     * Static, so it has to be set before the screen opens and stays set until it is replaced;
     * every instance reports to it.
     */
    private static NetSelectResultListener netSelectResultListener;

    /**
     * A non-empty search text is put into the search box and searched as soon as the screen opens.
     */
    public static void navToActivity(Context context, String searchText, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectNetContactsActivity.class);
        intent.putExtra("search_text", searchText);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
    }

    public static void setNetSelectResultListener(NetSelectResultListener listener) {
        netSelectResultListener = listener;
    }

    private EditText etSearch;
    private ContactsSearchAdapter adapter;
    private String keyword = "";
    /**
     * Next page to request: it starts at 1 and moves forward only after a non-empty page has
     * arrived.
     */
    private int page = 1;
    /**
     * True while a page request is in flight, so the scroll listener does not send a second one.
     */
    private boolean loading;
    private boolean hasMore = true;
    /**
     * Increased by each new search; a reply whose captured value differs belongs to an older
     * keyword and is ignored.
     */
    private int searchSeq;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_select_net_contacts);
        setSlideBack();
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new ContactsSearchAdapter(false);
        adapter.setSelectListener(new ContactsSearchAdapter.OnSelectListener() {
            @Override
            public void onSelect(ContactsDetailEntity entity) {
                // The pick is reported only when a listener is set, but the screen closes either
                // way.
                if (netSelectResultListener != null) {
                    netSelectResultListener.onSelected(entity);
                }
                finish();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when scrolling stops with the last row visible; for example,
                // with 20 rows loaded, position 19 on screen gives 19 + 1 >= 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                        && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    search();
                }
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        String searchText = getIntent().getStringExtra("search_text");
        if (!StringUtils.isEmpty(searchText)) {
            etSearch.setText(searchText);
            etSearch.setSelection(searchText.length());
            // The search uses the trimmed text, while the box keeps the text as passed, with the
            // cursor placed after it.
            startSearch(searchText.trim());
        }
    }

    private void startSearch(String text) {
        // An empty keyword is ignored and the current results stay on screen.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        keyword = text;
        searchSeq++;
        page = 1;
        hasMore = true;
        // Clear the old results before page 1 so that the new pages are not appended to them.
        adapter.setNewData(new java.util.ArrayList<ContactsDetailEntity>());
        search();
    }

    private void search() {
        loading = true;
        // Page and sequence are captured now, because a newer search can change both before this
        // reply arrives.
        final int requestPage = page;
        final int requestSeq = searchSeq;
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).searchUserLister(keyword, requestPage)
                .enqueue(new QfCallback<BaseEntity<BaseListEntity<ContactsDetailEntity>>>() {
                    @Override
                    public void onAfter() {
                        // Only the reply to the current search clears loading; a stale reply must
                        // not release the flag that a newer request holds.
                        if (requestSeq == searchSeq) {
                            loading = false;
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<BaseListEntity<ContactsDetailEntity>> response) {
                        if (requestSeq != searchSeq) {
                            return;
                        }
                        BaseListEntity<ContactsDetailEntity> data = response.getData();
                        // A missing or empty page ends paging: hasMore stays false until the next
                        // startSearch.
                        if (data == null || data.list == null || data.list.isEmpty()) {
                            hasMore = false;
                            return;
                        }
                        adapter.addData(data.list);
                        // Derived from the requested page: a reply for page 2 sets the next
                        // request to page 3.
                        page = requestPage + 1;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<BaseListEntity<ContactsDetailEntity>> response, int ret) {
                    }
                });
    }

    @Override
    public void setAppTheme() {
    }
}
