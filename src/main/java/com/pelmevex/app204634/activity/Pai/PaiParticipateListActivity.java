/*
 * Lists the users taking part in a topic, paged from PaiService.requestPaiParticipateList with the
 * "topicId" extra, in a plain RecyclerView with its own inner adapter. getData sets and clears
 * loading, updates hasMore and fills the adapter's users list. The scroll listener starts the next
 * page near the end, and refresh restarts from page 1. A failed later page rolls page back, so the
 * next scroll requests it again. Each row opens that user's page through OnUserClickListener.
 */
package com.pelmevex.app204634.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.pai.listener.OnUserClickListener;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.ActivityPaimytopicBinding;
import com.pelmevex.app204634.databinding.ItemPaiParticipateBinding;
import com.pelmevex.app204634.entity.pai.PaiParticipateActivityEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 话题参与的人：side/topic-user-list 分页（topic_id 为话题 id），点击进入个人主页
 */
public class PaiParticipateListActivity extends BaseActivity {

    public ActivityPaimytopicBinding binding;
    public ParticipateAdapter adapter;
    /**
     * The topic id is read as a string extra and sent unchanged with every page request.
     */
    public String topicId;
    /**
     * Sent as text by concatenating with an empty string. It is raised before a page request and
     * lowered again if that page fails.
     */
    public int page = 1;
    public boolean loading = false;
    /**
     * Becomes false as soon as a page comes back empty, which stops the scroll trigger.
     */
    public boolean hasMore = true;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paimytopic);
        binding = ActivityPaimytopicBinding.bind(findViewById(R.id.content_layout));
        setSlideBack();
        topicId = getIntent().getStringExtra("topicId");
        binding.tvName.setText("参与的人");
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ParticipateAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With 20 rows the trigger fires once the row at position 18 is visible, because
                // 18 >= 20 - 2. It is skipped while a request is running or after an empty page.
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    page++;
                    getData();
                }
            }
        });
        mLoadingView.showLoading(true);
        getData();
    }

    public void getData() {
        // The flag is set here rather than in the scroll listener, so refresh and retry requests
        // also block the scroll trigger until onAfter clears it.
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiParticipateList(topicId, "" + page)
                .enqueue(new QfCallback<BaseEntity<List<PaiParticipateActivityEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiParticipateActivityEntity>> data) {
                        mLoadingView.dismissLoadingView();
                        // A null list is treated as an empty page, so hasMore becomes false
                        // instead of throwing on size().
                        List<PaiParticipateActivityEntity> users = data.getData() == null ? new ArrayList<PaiParticipateActivityEntity>() : data.getData();
                        // Paging ends only when a page returns no users at all, so there is always
                        // one request past the last filled page.
                        hasMore = users.size() > 0;
                        if (page == 1) {
                            // The backing list is cleared in place on page 1. The
                            // notifyDataSetChanged below covers both the clear and the append.
                            adapter.users.clear();
                            if (users.isEmpty()) {
                                // The empty view is shown only when the first page has no users;
                                // an empty later page just stops paging.
                                mLoadingView.showEmpty(true);
                            }
                        }
                        adapter.users.addAll(users);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiParticipateActivityEntity>> data, int ret) {
                        showFailure(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiParticipateActivityEntity>>> call, Throwable t, int httpCode) {
                        showFailure(httpCode);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        binding.swiperefreshlayout.setRefreshing(false);
                    }
                });
    }

    /**
     * On page 1 the full-screen failure view offers a retry. On later pages page steps back, so,
     * for example, a failed page 4 leaves page at 3 and the next near-end scroll asks for page 4
     * again.
     */
    private void showFailure(int code) {
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    getData();
                }
            });
        } else {
            page--;
        }
    }

    public class ParticipateAdapter extends RecyclerView.Adapter<ParticipateAdapter.ParticipateHolder> {
        /**
         * The activity fills and clears this list directly and then notifies the adapter, so the
         * list and getItemCount always agree.
         */
        public List<PaiParticipateActivityEntity> users = new ArrayList<>();

        @NonNull
        @Override
        public ParticipateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ParticipateHolder(ItemPaiParticipateBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ParticipateHolder holder, int position) {
            final PaiParticipateActivityEntity user = users.get(position);
            holder.binding.nameNearby.setText(user.getUser_name());
            holder.binding.caAvatar.loadSelf(user.getAvatar(), user.getBadges());
            holder.binding.sexNearby.addUserGroup(user.getTags());
            // An empty or missing signature is replaced with a fixed placeholder text.
            if (TextUtils.isEmpty(user.getUser_sign_message())) {
                holder.binding.signMessage.setText("这人很懒，什么都没有留下...");
            } else {
                holder.binding.signMessage.setText(user.getUser_sign_message());
            }
            // A new listener is set on every bind, so a recycled row opens the user now bound to
            // it rather than a previous one.
            holder.itemView.setOnClickListener(new OnUserClickListener(mContext, user.getUser_id()));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        public class ParticipateHolder extends RecyclerView.ViewHolder {
            public ItemPaiParticipateBinding binding;

            public ParticipateHolder(ItemPaiParticipateBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
