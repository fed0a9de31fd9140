/*
 * Loads pages of topics from PaiService.getSearchPaiTopic for the typed keyword and lists them in
 * ChooseTopicAdapter; paging is driven by scrolling, pull-to-refresh and a retry footer. Every
 * load goes through searchTopics, which records the page and the loading flag and enqueues a
 * TopicLoadCallback, and the static accessors give that callback the adapter, the loading view and
 * the paging flags. The caller's result handler is kept in the static dataCallback: navToActivity
 * sets it before starting the screen and onDestroy clears it. Tapping a topic passes it to that
 * handler and closes the screen.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.databinding.ItemPaiChoosetopicRecentlyBinding;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题：按关键字搜索话题（side/search-topic），没有结果时给出“创建新话题”一项；选中后交给调用方的回调
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_searchornewtopic)
    EditText et_searchornewtopic;
    @BindView(R.id.imv_clear)
    ImageView imv_clear;

    /**
     * Static so the handler survives the Intent launch; a second navToActivity call overwrites the
     * first caller's handler.
     */
    public static DataCallback<InfoFlowTopicEntity> dataCallback;

    private ChooseTopicAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The last requested page, set before the request so that retry and the next-page load both
     * work from it.
     */
    private int page = 1;
    /**
     * Once true, the scroll listener stops asking for more pages until setNoMoreData sets it back
     * to false.
     */
    private boolean noMoreData = false;
    /**
     * True while a request is pending, which stops the scroll listener from starting another one.
     */
    private boolean loading = false;
    private int lastFeedSize = 0;

    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> callback) {
        dataCallback = callback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    /**
     * These static accessors let code that holds only the activity reference, such as
     * TopicLoadCallback, reach its private state.
     */
    public static ChooseTopicAdapter getAdapter(Pai_Publish_ChooseTopicActivity activity) {
        return activity.adapter;
    }

    public static LoadingView getLoadingView(Pai_Publish_ChooseTopicActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Returns the same view as getLoadingView.
     */
    public static LoadingView getRetryLoadingView(Pai_Publish_ChooseTopicActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Besides setting the flag, this ends the request: it clears loading, stops the refresh
     * spinner and dismisses the loading view, and clearing loading is what lets the next scroll
     * load start.
     */
    public static void setNoMoreData(Pai_Publish_ChooseTopicActivity activity, boolean noMoreData) {
        activity.noMoreData = noMoreData;
        activity.loading = false;
        activity.swiperefreshlayout.setRefreshing(false);
        activity.mLoadingView.dismissLoadingView();
    }

    public static void setLastFeedSize(Pai_Publish_ChooseTopicActivity activity, int size) {
        activity.lastFeedSize = size;
    }

    /**
     * Delegates to BaseQfDelegateAdapter.getInfoFlowEntity; the caller chooses the return type
     * through an unchecked generic.
     */
    public static <T> T getInfoFlowEntity(Object data, Class cls) {
        return BaseQfDelegateAdapter.getInfoFlowEntity(data, cls);
    }

    /**
     * The full-screen loading view appears only for page 1 while the list is empty; in every other
     * case the footer or the refresh spinner shows progress.
     */
    public static void searchTopics(Pai_Publish_ChooseTopicActivity activity, int page, String keyword) {
        activity.page = page;
        activity.loading = true;
        if (page == 1 && activity.adapter.getItemCount() == 0) {
            activity.mLoadingView.showLoading(false);
        }
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).getSearchPaiTopic(page, keyword)
                .enqueue(new TopicLoadCallback(activity, page, keyword));
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_publish_choose_topic);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ChooseTopicAdapter();
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Asks for the next page once the last row, which is the footer, becomes visible:
                // with 20 topics itemCount is 21, so reaching position 20 loads page 2. The
                // loading and noMoreData checks stop repeated scroll events from firing duplicate
                // requests.
                if (!loading && !noMoreData && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    searchTopics(Pai_Publish_ChooseTopicActivity.this, page + 1, et_searchornewtopic.getText().toString());
                }
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current keyword.
                searchTopics(Pai_Publish_ChooseTopicActivity.this, 1, et_searchornewtopic.getText().toString());
            }
        });
        et_searchornewtopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit shows the clear icon only when the text is not empty and restarts the
                // search at page 1.
                imv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                searchTopics(Pai_Publish_ChooseTopicActivity.this, 1, s.toString());
            }
        });
        imv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text passes through afterTextChanged, which hides the icon and
                // reloads page 1 with an empty keyword.
                et_searchornewtopic.setText("");
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load uses an empty keyword.
        searchTopics(this, 1, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the caller's handler so it is not kept after the screen is destroyed.
        dataCallback = null;
    }

    /**
     * 话题列表，最后一行为加载状态（1 加载中，2 无更多，3 失败）
     */
    public class ChooseTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TOPIC = 0;
        private static final int TYPE_FOOTER = 1;
        private final List<InfoFlowTopicEntity> topics = new ArrayList<>();
        private int footerState = 1;

        public void setFooterState(int footerState) {
            this.footerState = footerState;
            notifyDataSetChanged();
        }

        public void clear() {
            topics.clear();
            notifyDataSetChanged();
        }

        /**
         * The insert position is clamped to the current size, so a position that is too large
         * appends: with 5 topics, position 10 inserts at index 5.
         */
        public void addData(List<InfoFlowTopicEntity> list, int position) {
            topics.addAll(Math.min(position, topics.size()), list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // There is no footer while the list is empty, so an empty result shows no rows rather
            // than a lone status row; otherwise one extra row is added, so 5 topics give 6 items.
            return topics.isEmpty() ? 0 : topics.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the position just past the topics, the last one, is the footer.
            return position < topics.size() ? TYPE_TOPIC : TYPE_FOOTER;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (viewType == TYPE_FOOTER) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer, parent, false)) {
                };
            }
            ItemPaiChoosetopicRecentlyBinding binding = ItemPaiChoosetopicRecentlyBinding.inflate(inflater, parent, false);
            return new TopicViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopicViewHolder) {
                // Held in a final local so each row's click hands over its own topic.
                final InfoFlowTopicEntity topic = topics.get(position);
                ItemPaiChoosetopicRecentlyBinding binding = ((TopicViewHolder) holder).binding;
                binding.choose_topic_recent_tv_name.setText("#" + topic.getTitle() + "#");
                binding.choose_topic_recent_tv_description.setText(topic.getDesc());
                QfImage.INSTANCE.loadImage(binding.iv_choose_topic_recent, topic.getIcon());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler is null when none was registered; the screen closes either
                        // way.
                        if (dataCallback != null) {
                            dataCallback.getData(topic);
                        }
                        finish();
                    }
                });
            } else {
                // Exactly one footer view is visible for states 1 to 3, and any other value hides
                // all three.
                holder.itemView.findViewById(R.id.pro_footer).setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
                holder.itemView.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
                holder.itemView.findViewById(R.id.tv_footer_again).setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
                holder.itemView.findViewById(R.id.tv_footer_again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads the same page, which searchTopics set before the failed
                        // request, with the current keyword.
                        searchTopics(Pai_Publish_ChooseTopicActivity.this, page, et_searchornewtopic.getText().toString());
                    }
                });
            }
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public final ItemPaiChoosetopicRecentlyBinding binding;

        public TopicViewHolder(ItemPaiChoosetopicRecentlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
