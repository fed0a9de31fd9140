/*
 * Shows search results for a keyword within a category. It reads the keyword, category and result
 * count from the launching intent, then loads the filter definitions for the selected category,
 * and only after they arrive does it request the list. The first page of results builds the
 * category tabs (once), the result tips and the filter tabs; later pages are appended when
 * scrolling reaches the bottom. Filter selections are merged into the shared fields list and
 * serialized into filterData, which resets paging and reloads the list. Choosing another category
 * tab clears every selection and starts again from loadFilters.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.classify.adapter.ClassifyListAdapter;
import com.pelmevex.app204634.classify.adapter.ClassifyTypeAdapter;
import com.pelmevex.app204634.classify.entity.CategoryEntity;
import com.pelmevex.app204634.classify.entity.ClassifyExtEntity;
import com.pelmevex.app204634.classify.entity.ClassifyFilterEntity;
import com.pelmevex.app204634.classify.entity.ClassifyListEntity;
import com.pelmevex.app204634.classify.entity.FieldsEntity;
import com.pelmevex.app204634.classify.entity.FilterMulSelectEntity;
import com.pelmevex.app204634.classify.entity.FilterSelectedEntity;
import com.samluys.filtertab.FilterTabView;

import com.pelmevex.app204634.api.ClassifyService;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.StringUtils;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.listener.OnSelectResultListener;
import okhttp3.Request;
import com.miterix.utilslibrary.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The paging state (page, lastStatus, loadingMore) and the filter state (fields, selectedFields,
 * fieldIds) are shared between the request callbacks, the filter-tab listener and the scroll
 * listener.
 */
public class SearchResultListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout ll_back;//返回
    @BindView(R.id.tv_search)
    public TextView tv_search;//搜索框
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;//分类tag
    @BindView(R.id.ftv_filter)
    public FilterTabView ftv_filter;//filter过滤控件
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;//内容列表
    @BindView(R.id.ll_result_tips)
    public RelativeLayout ll_result_tips;//搜索结果tips view
    @BindView(R.id.tv_change_classify)
    public TextView tv_change_classify;//改变分类
    @BindView(R.id.iv_arrow)
    public ImageView iv_arrow;//箭头
    @BindView(R.id.tv_content)
    public TextView tv_content;//中间文字提示

    //vlayout布局
    public VirtualLayoutManager virtualLayoutManager;
    public ClassifyListAdapter listAdapter;//列表适配器
    public ClassifyTypeAdapter typeAdapter;//分类适配器
    public ClassifyService<ClassifyFilterEntity> filterRequest;
    public ClassifyService<ClassifyListEntity> listRequest;

    /**
     * Value taken from ext.getLastStatus() of each successful page and sent back with the next
     * searchList call; it is reset to 0 whenever paging restarts through refreshFilterData or the
     * onError retry.
     */
    public int lastStatus;
    /**
     * Holds the dy of the most recent onScrolled call, so a value above 0 means the last scroll
     * moved down; load-more only fires then.
     */
    public int cursor;
    /**
     * 0 means the next response replaces all list data; any other value makes it append. After
     * each success it becomes the cursor returned by the server.
     */
    public int page = 0;
    /**
     * The category from the intent stays fixed here; tapping the tab at position 0 switches
     * selectedCategoryId back to it.
     */
    public int categoryId = 0;//分类id
    public int searchTotal;//总搜索结果
    public ClassifyFilterEntity.DataBean filterBean;//筛选条件
    public String keyword;
    public String categoryName;//tips分类名称
    public String filterData;
    /**
     * Set before a scroll-triggered loadList and cleared in onAfter, so only one load-more request
     * runs at a time.
     */
    public boolean loadingMore = false;
    public boolean hasChildren;//是否显示分类箭头和文字内容
    /**
     * Indexed by filter tab position. applyFilters adds one id per filter, in the same order as
     * the tab positions it passes, so a FilterResultBean position maps straight to its field_id.
     */
    public List<Integer> fieldIds;//filter数据fields : field_id集合
    /**
     * The current selections; each entry holds a field id string and a value. The whole list is
     * serialized into filterData.
     */
    public List<FieldsEntity> fields;
    /**
     * Definitions from the grouped (mutually exclusive) filter, consulted to decide whether a
     * field's single value must still be sent as a JSON array.
     */
    public List<FilterMulSelectEntity> groupedFilters;// 互斥分组数据
    /**
     * Entries built from the grouped tab only. They are removed from fields before each grouped
     * selection is rebuilt and then added back, so grouped and regular selections coexist.
     */
    public List<FieldsEntity> selectedFields;//分组选中的FieldsEntity集合
    /**
     * Taken from the first page's ext only while still null, so the tab row is built once; later
     * first pages get this same object written back into their ext.
     */
    public ClassifyExtEntity.CategoryBean category;
    /**
     * Category sent with both the filter and list requests; it starts equal to categoryId and
     * changes on tab clicks.
     */
    public int selectedCategoryId;//分类选中id

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Views are bound before tv_search is filled, and initViews must run before loadFilters
     * because the requests, the adapter and the lists it creates are all used by the callbacks.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_result_list);
        ButterKnife.bind(this);
        setSlidrCanBack();
        if (null != getIntent()) {
            keyword = getIntent().getStringExtra("kw");
            categoryId = getIntent().getIntExtra("category_id", 0);
            categoryName = getIntent().getStringExtra("category_name");
            searchTotal = getIntent().getIntExtra("search_total", 0);
            hasChildren = getIntent().getBooleanExtra("has_children", false);
            selectedCategoryId = categoryId;
            tv_search.setText(keyword);
        }
        initViews();
        mLoadingView.showLoading();
        loadFilters();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setAppTheme() {

    }

    /**
     * The adapter has to exist before the divider is added, because ModuleDivider is built from
     * listAdapter.getAdapters(). The lists are created empty here so the filter callbacks never
     * see null.
     */
    public final void initViews() {
        fieldIds = new ArrayList<>();
        fields = new ArrayList<>();
        selectedFields = new ArrayList<>();
        groupedFilters = new ArrayList<>();

        mLoadingView.showLoading(true);
        listRequest = new ClassifyService<>();
        filterRequest = new ClassifyService<>();
        virtualLayoutManager = new VirtualLayoutManager(this);
        listAdapter = new ClassifyListAdapter(this, rv_content.getRecycledViewPool(), virtualLayoutManager);
        rv_content.setLayoutManager(virtualLayoutManager);
        rv_content.setAdapter(listAdapter);
        rv_content.addItemDecoration(new ModuleDivider(mContext, listAdapter.getAdapters()));

    }

    /**
     * Sends keyword, page, selectedCategoryId, filterData and lastStatus. On ret 0 the footer
     * state becomes 1104 when the feed has items and 1105 when it is null or empty; then the data
     * either replaces or extends the adapter depending on page, and page and lastStatus are
     * advanced from the response.
     */
    public final void loadList() {
        listRequest.searchList(keyword, page, selectedCategoryId, filterData, lastStatus, new ResultCallback<ClassifyListEntity>() {

                    @Override
                    public void onSuccess(ClassifyListEntity classifyListEntity) {
                        super.onSuccess(classifyListEntity);
                        try {
                            mLoadingView.dismissLoadingView();
                            if (null != classifyListEntity && classifyListEntity.getRet() == 0) {
                                if (null != classifyListEntity.getData()) {
                                    if (null != classifyListEntity.getData().getFeed() && classifyListEntity.getData().getFeed().size() > 0) {
                                        listAdapter.setFooterState(1104);
                                    }
                                    else {
                                        listAdapter.setFooterState(1105);
                                    }
                                    // A first page also rebuilds the filter tabs, which happens
                                    // again after every filter change because refreshFilterData
                                    // resets page to 0. The held category is written back into ext
                                    // so the adapter shows the same tab objects with their
                                    // selection flags.
                                    if (page == 0) {
                                        if (null != classifyListEntity.getData().getExt()) {
                                            if (null == category) {
                                                category = classifyListEntity.getData().getExt().getCategory();
                                                showCategoryTabs();
                                            }
                                            showResultTips();
                                            applyFilters();
                                            classifyListEntity.getData().getExt().setCategory(category);
                                        }
                                        listAdapter.setClassifyData(classifyListEntity.getData());
                                    } else {
                                        listAdapter.addFeedItems(classifyListEntity.getData().getFeed());
                                    }
                                    page = classifyListEntity.getData().getCursor();
                                    lastStatus = classifyListEntity.getData().getExt().getLastStatus();
                                }
                            } else {
                                // A failed first page replaces the screen with the failure view;
                                // its retry restarts from loadFilters with page 0. A failed later
                                // page only changes the footer state to 1106, so the items already
                                // shown stay.
                                listAdapter.setFooterState(3);
                                if (page == 0) {
                                    mLoadingView.showFailed(true, classifyListEntity.getRet());
                                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            page = 0;
                                            mLoadingView.showLoading(true);
                                            loadFilters();
                                        }
                                    });
                                } else {
                                    listAdapter.setFooterState(1106);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Clearing loadingMore here lets the scroll listener request another page once
                    // this request has finished.
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        loadingMore = false;
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }


                    // The retry resets both page and lastStatus and goes through loadFilters, so
                    // the filter definitions are fetched again before the list.
                    @Override
                    public void onError(Request request, Exception e, int code) {
                        super.onError(request, e, code);
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page = 0;
                                lastStatus = 0;
                                mLoadingView.showLoading(true);
                                loadFilters();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Requests filter definitions for selectedCategoryId, sent as a string. On success filterBean
     * is stored and loadList is chained, so every list load that starts here sees the filters for
     * the current category when applyFilters runs on page 0.
     */
    public final void loadFilters() {
        filterRequest.getFilter(String.valueOf(selectedCategoryId), new ResultCallback<ClassifyFilterEntity>() {
            @Override
            public void onSuccess(ClassifyFilterEntity filterEntity) {
                super.onSuccess(filterEntity);
                // A non-zero ret or a null body shows the failure with a retry, as onError does.
                if (null != filterEntity && filterEntity.getRet() == 0) {
                    filterBean = filterEntity.getData();
                    loadList();
                } else {
                    mLoadingView.showFailed(true, null == filterEntity ? -1 : filterEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            loadFilters();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }


            @Override
            public void onError(Request request, Exception e, int code) {
                super.onError(request, e, code);
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading();
                        loadFilters();
                    }
                });
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshFilterData() {
        LogUtils.debug("ORLO:" + filterData);
        // Resetting page and lastStatus makes the next response replace the list and rebuild the
        // filter tabs, while filterData carries the new selections.
        page = 0;
        lastStatus = 0;
        loadList();
    }

    /**
     * 应用筛选条件
     */
    public final void applyFilters() {
        // Old tabs and ids are cleared first so tab positions and fieldIds indexes are rebuilt
        // from 0 and stay aligned.
        ftv_filter.removeViews();
        fieldIds.clear();
        if (null == filterBean) {
            ftv_filter.setVisibility(View.GONE);
        } else {
            ftv_filter.setVisibility(View.VISIBLE);
            List<FilterMulSelectEntity> filters = filterBean.getFilters();
            ClassifyFilterEntity.DataBean.GroupedBean grouped = filterBean.getGrouped();
            /* 分组筛选 */
            if (null != filters && filters.size() > 0) {
                for (int i = 0; i < filters.size(); i++) {
                    FilterMulSelectEntity filter = filters.get(i);
                    for (int j = 0; j < filter.getChoices().size(); j++) {
                        if (j == 0) {//如果是不限筛选，offset 为 -1
                            ((FilterSelectedEntity) filter.getChoices().get(j)).setOffset(-1);
                        }
                    }

                    // multi_choice and tag filters get popup type 4, single_choice and number_area
                    // get type 2; any other type gets no tab, yet its field_id is still added
                    // below.
                    if (filter.getType().equals("multi_choice") || filter.getType().equals("tag")) {// 多选、tag
                        FilterInfoBean filter1 = new FilterInfoBean(filter.getSearch_name(),
                                4, filter.getChoices());
                        ftv_filter.addFilterItem(filter1.getTitle(), filter1.getFilterData(), filter1.getPopupType(), i);
                    } else if (filter.getType().equals("single_choice") || filter.getType().equals("number_area")) {// 单选、num
                        FilterInfoBean filter1 = new FilterInfoBean(filter.getSearch_name(),
                                2, filter.getChoices());
                        ftv_filter.addFilterItem(filter1.getTitle(), filter1.getFilterData(), filter1.getPopupType(), i);
                    }
                    // Added for every filter, with or without a tab, so fieldIds.get(i) always
                    // belongs to position i.
                    fieldIds.add(filter.getField_id());
                }
            }
            /* 互斥筛选 */
            if (null != grouped) {
                groupedFilters = grouped.getFilters();
                // The grouped tab uses popup type 3, which the listener below handles as a
                // multi-field selection.
                FilterInfoBean filter = new FilterInfoBean(grouped.getName(),
                        3, groupedFilters);
                // The grouped tab is placed after all regular tabs, at position filters.size(), or
                // at 0 when there are no regular filters.
                ftv_filter.addFilterItem(filter.getTitle(), filter.getFilterData(), filter.getPopupType(), null == filters ? 0 : filters.size());
            }

            // onSelectResult handles type 2 (single choice) and type 3 (grouped) results;
            // onSelectResultList handles multi-choice tabs. Both end by reserializing fields and
            // reloading from page 0.
            ftv_filter.setOnSelectResultListener(new OnSelectResultListener() {
                @Override
                public void onSelectResult(FilterResultBean selectResult) {
                    int type = selectResult.getType();
                    int choiceId = selectResult.getItemId();
                    String name = selectResult.getName();
                    int mPosition = selectResult.getPosition();
                    if (2 == type) {
                        // Example: field 12 holds "A" and the user picks "unlimited" (id -1).
                        // putField then stores an entry keyed "-1", the loop below removes the
                        // entry keyed "12", and the "-1" cleanup further down drops the
                        // placeholder, so field 12 disappears. A real choice stores name under
                        // "12" instead.
                        int field_id = fieldIds.get(mPosition);

                        //如果是-1即不限，则需要把-1赋值给这个固定的field_id
                        if (choiceId != -1) {
                            choiceId = field_id;
                        }
                        putField(fields, choiceId, name);
                        FieldsEntity removeEntity = null;
                        for (int i = 0; i < fields.size(); i++) {
                            FieldsEntity entity = fields.get(i);
                            if ((entity.getField_id()).equals(String.valueOf(field_id)) && choiceId == -1) {
                                removeEntity = entity;
                                break;
                            }
                        }
                        if (null != removeEntity) {
                            fields.remove(removeEntity);
                        }
                    } else if (3 == type) {
                        // A null item list leaves fields unchanged. Otherwise the earlier grouped
                        // entries are dropped, and the selected values are gathered per field id,
                        // for example (5,"a"),(5,"b"),(7,"c") becomes {5:[a,b], 7:[c]}.
                        if (null != selectResult.getSelectItems()) {
                            fields.removeAll(selectedFields);
                            selectedFields.clear();
                            List<FilterResultBean.SelectItem> selections = selectResult.getSelectItems();
                            SparseArray<List<String>> intArr = new SparseArray<>();
                            for (int i = 0; i < selections.size(); i++) {
                                FilterResultBean.SelectItem selectItemBean = selections.get(i);
                                int id = Integer.valueOf(selectItemBean.getFieldId());
                                List<String> value = intArr.get(id);
                                if (null == value) {
                                    List<String> l = new ArrayList<String>();
                                    l.add(selectItemBean.getValue());
                                    intArr.put(id, l);
                                } else {
                                    value.add(selectItemBean.getValue());
                                }
                            }
                            for (int i = 0; i < intArr.size(); i++) {
                                //取对应字段id和值数组
                                int field_id = intArr.keyAt(i);
                                List<String> value = intArr.get(field_id);
                                // A lone value is sent as a JSON array only when its grouped
                                // definition allows multi-select, otherwise as a plain string; a
                                // field id not found in groupedFilters gets no entry. Two or more
                                // values are always a JSON array, for example 5 becomes ["a","b"].
                                if (1 == value.size()) {    //该字段被选中多项时，需要用[]方式，即使数组里只有一个元素
                                    for (int k = 0; k < groupedFilters.size(); k++) {
                                        FilterMulSelectEntity items = (FilterMulSelectEntity) groupedFilters.get(k);
                                        if (items.getField_id() == field_id) {
                                            if (items.isCanMulSelect()) {
                                                putField(selectedFields, field_id, JSON.toJSONString(value));
                                            } else {
                                                putField(selectedFields, field_id, value.get(0));
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    putField(selectedFields, field_id, JSON.toJSONString(value));
                                }
                            }
                        }
                    }

                    // Removes the "-1" placeholders that an "unlimited" single choice leaves in
                    // fields.
                    List<FieldsEntity> deletes = new ArrayList<FieldsEntity>();
                    for (int i = 0; i < fields.size(); i++) {
                        FieldsEntity item = fields.get(i);
                        if ("-1".equals(item.getField_id())) {
                            deletes.add(item);
                        }
                    }
                    fields.removeAll(deletes);
                    // Grouped selections are re-added unless all of them are already present, so
                    // the serialized filter holds both kinds of selections.
                    if (selectedFields.size() > 0 && !fields.containsAll(selectedFields)) {
                        fields.addAll(selectedFields);
                    }
                    // The JSON array of FieldsEntity objects becomes the filter parameter of the
                    // next searchList call.
                    filterData = JSON.toJSONString(fields);
                    String message = "mFilterData : " + filterData;
                    refreshFilterData();
                }

                @Override
                public void onSelectResultList(List<FilterResultBean> list) {
                    if (null != list && list.size() > 0) {
                        int field_id = fieldIds.get(list.get(0).getPosition());
                        int choiceId = list.get(0).getItemId();
                        FieldsEntity removeEntity = null;
                        for (int i = 0; i < fields.size(); i++) {
                            FieldsEntity entity = fields.get(i);
                            if (String.valueOf(field_id).equals(entity.getField_id()) && choiceId == -1) {
                                removeEntity = entity;
                                break;
                            }
                        }
                        if (null != removeEntity) {
                            fields.remove(removeEntity);
                        } else {
                            List<String> values = new ArrayList<String>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getItemId() != -1) {
                                    values.add(list.get(i).getName());
                                }
                            }

                            //如果选中的选项不是"不限"
                            if (list.get(0).getItemId() != -1) {
                                putField(fields, field_id, JSON.toJSONString(values));
                            }
                        }
                        if (selectedFields.size() > 0 && !fields.containsAll(selectedFields)) {
                            fields.addAll(selectedFields);
                        }
                    }
                    // Runs for an empty or null list too, so the list reloads with the unchanged
                    // fields.
                    filterData = JSON.toJSONString(fields);
                    String message = "mFilterData : " + filterData;
                    refreshFilterData();
                }
            });
        }
    }

    /**
     * Upserts by field id compared as a string: it overwrites the value of the first matching
     * entry, or appends a new one. For example putField(list, 7, "c") on an empty list adds
     * {"7","c"}, and a second call with "d" changes it to "d".
     */
    public final void putField(List<FieldsEntity> fields, int field_id, String value) {
        boolean found = false;
        for (int i = 0; i < fields.size(); i++) {
            FieldsEntity entity = fields.get(i);
            if (entity.getField_id().equals(String.valueOf(field_id))) {
                found = true;
                entity.setValue(value);
                break;
            }
        }
        if (!found) {
            FieldsEntity entity = new FieldsEntity();
            entity.setField_id(String.valueOf(field_id));
            entity.setValue(value);
            fields.add(entity);
        }
    }


    public final void bindListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the search screen with the current keyword and search_from 0; this screen stays
        // open underneath.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassifySearchActivity.class);
                intent.putExtra("kw", tv_search.getText().toString());
                intent.putExtra("search_from", 0);
                mContext.startActivity(intent);
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Triggers only when scrolling stops with the last adapter item visible, the
                // adapter reports more to load, the last scroll moved down and no load-more is
                // pending. The footer is set to 1103 before the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && virtualLayoutManager.findLastVisibleItemPosition() + 1 == listAdapter.getItemCount()) {
                    boolean isLoadMoreEnable = listAdapter.canLoadMore();
                    if (isLoadMoreEnable && cursor > 0 && !loadingMore) {
                        loadingMore = true;
                        listAdapter.setFooterState(1103);
                        loadList();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Overwritten on every scroll event, so only the direction of the most recent
                // movement counts.
                cursor = dy;
            }
        });


    }

    /**
     * Marks the tab whose id equals selectedCategoryId as selected. A show_tab of 2, or an empty
     * tab list, hides the row; otherwise each tab gets its index as its position and a horizontal
     * adapter is installed.
     */
    public final void showCategoryTabs() {
        if (null != category) {
            List<CategoryEntity> allTabInfo = category.getTab_info();
            if (null != allTabInfo && allTabInfo.size() > 0) {
                for (int i = 0; i < allTabInfo.size(); i++) {
                    CategoryEntity entity = allTabInfo.get(i);
                    if (entity.getId().equals(String.valueOf(selectedCategoryId))) {
                        entity.setSelect(1);
                    } else {
                        entity.setSelect(0);
                    }
                }
            }
            if (category.getShow_tab() == 2) {
                rv_category.setVisibility(View.GONE);
            } else {
                List<CategoryEntity> tabDatas = category.getTab_info();
                if (null != tabDatas && tabDatas.size() > 0) {
                    for (int i = 0; i < tabDatas.size(); i++) {
                        CategoryEntity entity = tabDatas.get(i);
                        entity.setPosition(i);
                    }
                    rv_category.setVisibility(View.VISIBLE);
                    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    typeAdapter = new ClassifyTypeAdapter(R.layout.item_classify_type, tabDatas);
                    rv_category.setLayoutManager(gridLayoutManager);
                    rv_category.setAdapter(typeAdapter);
                    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Only a click on a tab that is not yet selected reloads: the category
                            // is chosen (position 0 returns to categoryId, an empty id gives 0),
                            // paging, filterData and both field lists are cleared, the filter view
                            // is reset, and loading restarts at loadFilters. Every other tab is
                            // deselected; clicking the selected tab only refreshes the row.
                            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                                CategoryEntity item = typeAdapter.getData().get(i);
                                if (i == position) {
                                    if (item.getSelect() != 1) {
                                        item.setSelect(1);
                                        if (item.getPosition() == 0) {
                                            selectedCategoryId = categoryId;
                                        } else {
                                            selectedCategoryId = StringUtils.isEmpty(item.getId()) ? 0 : Integer.valueOf(item.getId());
                                        }
                                        page = 0;
                                        filterData = null;
                                        fields.clear();
                                        selectedFields.clear();
                                        mLoadingView.showLoading(true, ActivityRouter.dp2px(mContext, 133.0f));
                                        mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                        ftv_filter.resetView();

                                        loadFilters();
                                    }
                                } else {
                                    item.setSelect(0);
                                }
                            }
                            typeAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    rv_category.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Formats searchTotal with grouping separators, for example 1234567 gives "1,234,567" in an
     * English locale, and fills it with categoryName into the tips string. Both values come from
     * the intent, so the text does not change with filters. When hasChildren is set, the
     * change-category link finishes this screen.
     */
    public final void showResultTips() {
        ll_result_tips.setVisibility(View.VISIBLE);
        DecimalFormat df = new DecimalFormat("###,###");
        String count = df.format(searchTotal);
        String res = mContext.getResources().getString(R.string.search_result_tips, categoryName, count);
        tv_content.setText(res);
        if (hasChildren) {
            tv_change_classify.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.VISIBLE);
            tv_change_classify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            tv_change_classify.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);
        }
    }
}
