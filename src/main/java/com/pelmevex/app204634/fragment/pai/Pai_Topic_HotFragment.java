/*
 * Shows a topic's posts in a paged list and loads the first page only when the page first becomes
 * visible to the user. loadData asks SideApi for the list view's current page with the topic id
 * and 2 as its third argument; on success the response goes to the list view and its feed goes to
 * the adapter. Scrolls past a pixel threshold are reported to a HotTopicScrollListener, and like
 * events from the application bus update the adapter. init must run before the visibility hint can
 * start loading, because it sets the activity field that the hint checks.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.entity.pai.PaiFloatEntity;
import com.pelmevex.app204634.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.pelmevex.app204634.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.SideApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class Pai_Topic_HotFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;

    public Pai_Hot_DelegateAdapter adapter;
    public PaiTagActivity activity;
    public String topicId;
    /**
     * Read from the fab_scroll_threshold dimension in initView; until then it is 0, so any nonzero
     * dy passes the check.
     */
    public int scrollThreshold = 0;//滑动距离阈值
    /**
     * Cleared on the first load started by setUserVisibleHint, so later visibility changes never
     * reload.
     */
    public boolean firstLoad = true;

    public HotTopicScrollListener listener;


    /**
     * The topic id travels in the arguments bundle under "topic_id", which readArguments reads
     * back, so it is restored when Android recreates the fragment.
     */
    public static Pai_Topic_HotFragment newInstance(String topic_id) {
        Pai_Topic_HotFragment fragment = new Pai_Topic_HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topic_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(HotTopicScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Both initial loads and load-more go through here, because the page number comes from the
     * list view rather than from a parameter.
     */
    public final void loadData() {
        RetrofitUtils.getInstance().create(SideApi.class).getTopicInfo(qfPullRefreshRecycleView.getmPage(), topicId, 2).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // The host must be a PaiTagActivity, or the cast throws ClassCastException; this
                // turns off the host's refreshing state.
                if (getActivity() != null) {
                    PaiTagActivity paiTagActivity = (PaiTagActivity) getActivity();
                    if (paiTagActivity != null) {
                        paiTagActivity.setRefeshing(false);
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // The loading view is dismissed only on success; on a failure or another return
                // code the list view shows the error instead.
                loadingView.dismissLoadingView();
                qfPullRefreshRecycleView.showData(entity);
                // The page is passed along so the adapter can tell the first page from later ones;
                // the response must carry non-null data.
                adapter.setData(entity.getData().getFeed(), qfPullRefreshRecycleView.getmPage());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                qfPullRefreshRecycleView.showError(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                qfPullRefreshRecycleView.showError(code);
            }
        });
    }

    public final void readArguments() {
        // setUserVisibleHint needs this to be non-null before it will load.
        activity = (PaiTagActivity) getActivity();
        topicId = getArguments().getString("topic_id");
    }

    public final void initView() {
        // A change duration of 0 stops the item animator from cross-fading rows whose contents
        // change, such as like updates.
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        adapter = new Pai_Hot_DelegateAdapter(getActivity(), qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager());
        qfPullRefreshRecycleView.setAdapter(adapter);
        // The target page is ignored because loadData reads the page from the list view itself.
        qfPullRefreshRecycleView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int targePage) {
                loadData();
            }
        });
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getActivity().getResources().getColor(R.color.color_f7f7f7));

        qfPullRefreshRecycleView.setLoadingView(loadingView);
        // Pull-to-refresh is turned off here, so a refresh has to come through refresh() from
        // outside.
        qfPullRefreshRecycleView.setEmptyText(getActivity().getString(R.string.pai_topic_empty)).setPullRefreshEnabled(false);
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));

        qfPullRefreshRecycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // For example, if the threshold resolves to 10 px, dy 12 calls onScrollDown, dy
                // -12 calls onScrollUp and dy 8 does nothing; the ±5 checks matter only when the
                // threshold is below 5.
                if (Math.abs(dy) > scrollThreshold) {
                    PaiFloatEntity entity = new PaiFloatEntity();
                    if (dy > 0) {
                        entity.setIsScrollUp(false);
                    } else {
                        entity.setIsScrollUp(true);
                    }
                    if (dy > 5) {
                        if (listener != null) {
                            listener.onScrollDown();
                        }
                    } else if (dy < -5) {
                        if (listener != null) {
                            listener.onScrollUp();
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * The null check skips the call until the view is bound, and the page reset makes loadData
     * request the first page again.
     */
    public void refresh() {
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.resetPage();
            loadData();
            LogUtils.d("reFrishData/.......");
        }
    }

    public void updateItem(int type, int id) {
        adapter.updateItem(type, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_hot;
    }

    @Override
    public void init() {
        // The bus is registered before initView, so onEvent checks the adapter for null.
        MyApplication.getBus().register(this);
        initView();
        readArguments();
    }

    @Override
    public void scrollToTop() {
        qfPullRefreshRecycleView.scrollToTop(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // If the hint arrives before init has set activity, firstLoad stays true and the load
        // happens on a later visible hint.
        if (isVisibleToUser && firstLoad && activity != null) {
            firstLoad = false;
            loadingView.showLoading(false);
            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Sets the like state of the post with the given side id.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (null != adapter) {
            adapter.updateLike(event.getSideId(), event.isLike());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on resume so they show changes made while the fragment was paused.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host to react to scroll direction; dy > 5 calls onScrollDown and dy < -5
     * calls onScrollUp.
     */
    public interface HotTopicScrollListener {
        void onScrollUp();

        void onScrollDown();
    }
}
