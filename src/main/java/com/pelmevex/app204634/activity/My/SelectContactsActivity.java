/*
 * Lets the user pick up to ten contacts from a server-loaded indexed list, with a nickname search
 * inside the screen and a hand-off to a network search screen, then passes the picks back. The
 * selected list held by indexAdapter is the shared state: the bottom strip adapter, the search
 * adapter and the completion label all read it after every change. On completion,
 * finishWithSelection saves the chosen user ids to AppSettings.cachedIds. It then gives the list
 * to the static dataListener if navToActivityFromForum registered one, and otherwise posts it as a
 * SelectContactsEvent on the app bus. Views must be bound before initView runs, and initView must
 * run before initListener.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.ContactsSearchAdapter;
import com.pelmevex.app204634.activity.My.adapter.ContactsSelectBottonAdapter;
import com.pelmevex.app204634.activity.My.adapter.ContactsListAdapter;
import com.pelmevex.app204634.entity.my.AllContactsEntity;
import com.pelmevex.app204634.wedgit.IndexableListView;
import com.pelmevex.app204634.wedgit.dialog.SelectContactsDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.event.my.SelectContactsEvent;
import com.pelmevex.app204634.entity.my.SelectContactsEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.wedgit.EmptyHolderQ;

import com.cyrofen.base.wedgit.listener.DataCallback;

import retrofit2.Call;

import app.setting.AppSettings;

public class SelectContactsActivity extends BaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ilv_content)
    IndexableListView ilvContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_complete)
    TextView completeTv;
    @BindView(R.id.rv_st_bottom)
    RecyclerView bottomRv;
    @BindView(R.id.iv_expand)
    ImageView BottomExpandIv;
    /**
     * Owns the indexed rows and the selection list; every label and strip refresh in this class
     * reads getSelectedContacts() from it.
     */
    public ContactsListAdapter indexAdapter;
    public ContactsSearchAdapter searchAdapter;
    /**
     * Snapshot of indexAdapter's rows, taken when the search bar opens; filterContacts scans only
     * this copy, so search sees the rows as they were at that moment.
     */
    public List<AllContactsEntity> allContacts = new ArrayList<>();
    /**
     * Latest search text, kept so the footer can forward it to the network search screen.
     */
    public String searchText;
    /**
     * Reused result list: filterContacts clears and refills this same instance, and it is then
     * handed to searchAdapter.
     */
    public List<ContactsDetailEntity> searchResults = new ArrayList<>();
    public ContactsSelectBottonAdapter bottonAdapter;
    /**
     * Built lazily on the first expand click and reused afterwards, so its listener is created
     * once.
     */
    public SelectContactsDialog expandDialog;
    /**
     * This is static, so it outlives the activity that set it. It is cleared after a hand-off in
     * finishWithSelection and whenever the screen finishes, including backing out.
     */
    public static DataCallback<List<ContactsDetailEntity>> dataListener;

    /**
     * The callback is stored before the activity starts so the new instance finds it, and it
     * replaces any earlier one. The intent carries no "tag" or "cursor_index" extras, so later
     * reads of them get null and -1.
     */
    public static void navToActivityFromForum(Context context, DataCallback<List<ContactsDetailEntity>> dataCallback) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        dataListener = dataCallback;
        context.startActivity(intent);
        // The slide-in animation is applied to whatever activity is on top, guarded because that
        // lookup can return null.
        if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        setSlideBack();
        // Binding has to come before initView, which configures toolbar, list and recycler views
        // through the bound fields.
        ButterKnife.bind(this);
        initView();
        // initListener attaches listeners to indexAdapter and searchAdapter, which exist only
        // after initView has created them.
        initListener();
        loadContacts();
    }

    public final void initListener() {
        // After each pick in the indexed list, the label and the bottom strip are rebuilt from the
        // adapter's selection and the strip scrolls to its last item; for example, with 3 selected
        // the label reads 3/10 and the strip scrolls to position 2.
        indexAdapter.setChooseListener(new ContactsListAdapter.OnContactChooseListener() {
            @Override
            public void onContactChoose(ContactsDetailEntity contactsEntity) {
                hideKeyboard();
                completeTv.setText("完成(" + indexAdapter.getSelectedContacts().size() + "/10)");
                bottonAdapter.setNewData(indexAdapter.getSelectedContacts());
                bottomRv.scrollToPosition(bottonAdapter.getItemCount() - 1);
            }
        });
        // Opening search copies the current rows into allContacts for filterContacts, and gives
        // the search adapter the same selection list so existing picks show in results.
        indexAdapter.setSearchListener(new ContactsListAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                try {
                    allContacts.clear();
                    if (indexAdapter.getItems() == null || indexAdapter.getItems().size() < 0) {
                    } else {
                        allContacts.addAll(indexAdapter.getItems());
                    }
                    llSearch.setVisibility(View.VISIBLE);
                    showInputMethod();
                    etSearchContent.requestFocus();
                    searchAdapter.setSelectedContacts(indexAdapter.getSelectedContacts());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text clears and hides the results; any other text refilters the snapshot and
            // shows the list again.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    searchText = s.toString();
                    if (StringUtils.isEmpty(searchText)) {
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        filterContacts(searchText);
                        searchAdapter.setNewData(searchResults);
                        recyclerView.setVisibility(View.VISIBLE);
                        mLoadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A pick made in search results closes the search bar, and the indexed list is redrawn so
        // the choice also shows there.
        searchAdapter.setSelectListener(new ContactsSearchAdapter.OnSelectListener() {
            @Override
            public void onSelect(ContactsDetailEntity contactsDetailEntity) {
                mLoadingView.dismissLoadingView();
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                indexAdapter.notifyDataSetChanged();
                completeTv.setText("完成(" + indexAdapter.getSelectedContacts().size() + "/10)");
                bottonAdapter.setNewData(indexAdapter.getSelectedContacts());
                bottomRv.scrollToPosition(bottonAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Shows the loading view, then fetches contacts through UserApi; on failure the failed state
     * is shown with a click listener that simply calls loadContacts again.
     */
    public final void loadContacts() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().create(UserApi.class).getContacts().enqueue(new QfCallback<BaseEntity<List<SelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>> call, Throwable t, int type) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.showFailed(type);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<SelectContactsEntity.ContactsEntity>> listBaseEntity) {
                try {
                    if (listBaseEntity == null) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(listBaseEntity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadContacts();
                                }
                            });
                        }
                    } else {
                        // An empty or missing data list leaves the adapter as it was but still
                        // dismisses the loading view below.
                        if (listBaseEntity.getData() == null || listBaseEntity.getData().size() <= 0) {
                        } else {
                            indexAdapter.setContacts(listBaseEntity.getData());
                            // The strip is refreshed from the adapter's selection right after the
                            // contacts are set.
                            bottonAdapter.setNewData(indexAdapter.getSelectedContacts());
                        }
                        mLoadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(listBaseEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadContacts();
                            }
                        });
                    }
                }

            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectContactsEntity.ContactsEntity>> listBaseEntity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Only entries whose letter is empty are matched, and entries carrying a letter are skipped.
     * Matching uses String.contains on the nickname, so it is case-sensitive; for example, rows
     * {letter "A"} and {letter "", nickname "Anna"} searched with "nn" give [Anna], while "NN"
     * gives nothing.
     */
    public final void filterContacts(String searchText) {
        searchResults.clear();
        for (AllContactsEntity allContact : allContacts) {
            if (StringUtils.isEmpty(allContact.getLetter())) {
                if (allContact.getContactsDetailEntity().getNickname().contains(searchText)) {
                    searchResults.add(allContact.getContactsDetailEntity());
                }
            }
        }
    }

    public final void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        ilvContent.setFastScrollEnabled(true);
        indexAdapter = new ContactsListAdapter(mContext);
        ilvContent.setAdapter(indexAdapter);
        searchAdapter = new ContactsSearchAdapter(false);
        // Footer under the search results that opens the network contact search.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_contacts_footer, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the current search text plus this screen's own tag and cursor_index
                // extras, then registers the listener that receives the result.
                SelectNetContactsActivity.navToActivity(mContext, searchText, getIntent().getStringExtra("tag"), getIntent().getIntExtra("cursor_index", -1));
                SelectNetContactsActivity.setNetSelectResultListener(new SelectNetContactsActivity.NetSelectResultListener() {
                    @Override
                    public void onSelected(ContactsDetailEntity contactsDetailEntity) {
                        // The 10-item cap is checked before anything is added; at 10 a toast is
                        // shown, but the search bar still closes and the label is rewritten below.
                        if (indexAdapter.getSelectedContacts().size() < 10) {
                            // 将列表中对应的联系人标记为选中
                            for (AllContactsEntity entity : indexAdapter.getItems()) {
                                ContactsDetailEntity source = entity.getContactsDetailEntity();
                                if (source != null && source.getUser_id() == contactsDetailEntity.getUser_id()) {
                                    entity.getContactsDetailEntity().setChoose(true);
                                    break;
                                }
                            }
                            // The duplicate check relies on List.contains, so it depends on how
                            // ContactsDetailEntity implements equals.
                            if (indexAdapter.getSelectedContacts().contains(contactsDetailEntity)) {
                                Toast.makeText(mContext, "已经被选中了哦", Toast.LENGTH_SHORT).show();
                            } else {
                                // Added both to the adapter's selection and to the strip, which
                                // keeps the two lists in step without a full reset.
                                indexAdapter.getSelectedContacts().add(contactsDetailEntity);
                                bottonAdapter.addData(contactsDetailEntity);
                            }
                        } else {
                            Toast.makeText(mContext, "一次最多只能选择10个哦", Toast.LENGTH_SHORT).show();
                        }
                        mLoadingView.dismissLoadingView();
                        hideKeyboard();
                        llSearch.setVisibility(View.GONE);
                        completeTv.setText("完成(" + indexAdapter.getSelectedContacts().size() + "/10)");

                    }
                });
            }
        });
        searchAdapter.addFooterView(footerView);
        recyclerView.setAdapter(searchAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        bottonAdapter = new ContactsSelectBottonAdapter();
        LinearLayoutManager llmBottom = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bottomRv.setLayoutManager(llmBottom);
        bottomRv.setAdapter(bottonAdapter);
        // Before contacts load, the label counts the ids cached by an earlier finishWithSelection.
        completeTv.setText("完成(" + AppSettings.cachedIds.size() + "/10)");
    }

    /**
     * Returns the user ids of the given entities in their order. As a side effect, it rebuilds
     * AppSettings.cachedItems from previously cached ids that are no longer selected. Each one
     * becomes an IndexedContact with an "@" prefix, and its nickname comes from the adapter's
     * selected-names map. For example, cached [1,2,3] and selection ids [2,4] return [2,4], and
     * cachedItems gets entries for 1 and 3.
     */
    public final List<Integer> collectSelectedIds(List<ContactsDetailEntity> entities) {
        List<Integer> list = new ArrayList<>();
        for (ContactsDetailEntity entity : entities) {
            list.add(entity.getUser_id());
        }
        if (AppSettings.cachedIds != null) {
            List<com.cyrofen.base.util.IndexedContact> list1 = new ArrayList<>();
            for (Integer userId : AppSettings.cachedIds) {
                if (!list.contains(userId)) {
                    com.cyrofen.base.util.IndexedContact itemBean = new com.cyrofen.base.util.IndexedContact();
                    itemBean.setPrefix("@");
                    itemBean.setNickname(indexAdapter.getSelectedNames().get(userId));
                    itemBean.setUserId(userId);
                    list1.add(itemBean);
                }
            }
            AppSettings.cachedItems = list1;
        }
        return list;
    }

    public final void finishWithSelection(List<ContactsDetailEntity> entities) {
        // collectSelectedIds reads the old cachedIds before this assignment replaces them, so the
        // order inside this line matters.
        AppSettings.cachedIds = collectSelectedIds(entities);
        DataCallback<List<ContactsDetailEntity>> callback = dataListener;
        // A registered callback takes precedence and returns early, so no bus event is posted in
        // that case.
        if (callback != null) {
            callback.getData(entities);
            dataListener = null;
            finish();
            return;
        }
        // Bus path: the event echoes the launching intent's tag and cursor index (-1 if absent) so
        // the receiver can tell where to insert the result.
        SelectContactsEvent event = new SelectContactsEvent();
        String tag = getIntent().getStringExtra("tag");
        int cursorIndex = getIntent().getIntExtra("cursor_index", -1);
        event.setTag(tag);
        event.setCursorIndex(cursorIndex);
        event.setList(entities);
        MyApplication.getBus().post(event);
        finish();
    }

    @Override
    public void finish() {
        // Every finish posts an EmptyHolderQ event and drops the static callback, whether the user
        // completed a selection or backed out.
        MyApplication.getBus().post(new EmptyHolderQ());
        dataListener = null;
        super.finish();
        //取消默认的动画
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    /**
     * 显示输入法
     */
    public final void showInputMethod() {
        InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than forces, so if the keyboard is already visible the call can hide
        // it.
        inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so the callback clearing and bus post also happen on back.
        finish();
    }

    /**
     * 隐藏输入法
     */
    public final void hideKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Skips hiding when the window's soft input state is set to hidden; a focused view is
        // needed because its window token identifies the keyboard owner.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Tapping the search overlay itself or cancel closes search; complete sends the adapter's
     * selection; expand opens the dialog only when something is selected, and the dialog's confirm
     * passes its own list to finishWithSelection.
     */
    @OnClick({R.id.ll_search, R.id.btn_back, R.id.cancel, R.id.tv_complete, R.id.iv_expand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.cancel:
                mLoadingView.dismissLoadingView();
                hideKeyboard();
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.tv_complete:
                finishWithSelection(indexAdapter.getSelectedContacts());
                break;
            case R.id.iv_expand:
                if (indexAdapter.getSelectedContacts().size() > 0) {
                    if (expandDialog == null) {
                        expandDialog = new SelectContactsDialog(this, new SelectContactsDialog.ContactsSelectListener() {
                            @Override
                            public void onSelected(List<ContactsDetailEntity> list) {
                                finishWithSelection(list);
                            }
                        });
                    }
                    expandDialog.showContacts(indexAdapter.getSelectedContacts());
                } else {
                    Toast.makeText(this, "未选择数据哦", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
