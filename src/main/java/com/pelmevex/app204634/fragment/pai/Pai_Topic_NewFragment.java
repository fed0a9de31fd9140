/*
 * Shows a topic's posts in a paged list and starts loading as soon as init runs. loadData asks
 * SideApi for the list view's current page with the topic id and 1 as its third argument, and
 * hands each successful response to the list view. Scrolls past a pixel threshold are reported to
 * a NewTopicScrollListener. Reply and like events from the application bus are passed to the
 * adapter. The registration made in init is removed in onDestroy.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app204634.entity.pai.PaiFloatEntity;
import com.pelmevex.app204634.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.event.pai.PaiNewReplyEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.SideApi;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;
import com.cyrofen.base.wedgit.listener.ActionCallback;

public class Pai_Topic_NewFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;
    /**
     * Created in initView, so the bus handlers below depend on initView having run.
     */
    public PaiDelegateAdapter adapter;
    public int scrollThreshold = 0;//滑动距离阈值

    public NewTopicScrollListener listener;
    public ActionCallback entityCallback;
    /**
     * Starts as true, but init replaces it with the "wifi_video" preference, which defaults to
     * false.
     */
    public boolean wifiVideo = true;
    /**
     * Stays empty until readArguments runs.
     */
    public String topicId = "";

    /**
     * Passed to the list view as the refresh/load-more listener; the target page is ignored
     * because loadData reads the page from the view.
     */
    private void onRefresh(int targePage) {
        loadData();
    }

    public static Pai_Topic_NewFragment newInstance(String topic_id) {
        Pai_Topic_NewFragment fragment = new Pai_Topic_NewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topic_id);
        fragment.setArguments(bundle);
        return fragment;

    }

    public void setListener(NewTopicScrollListener listener) {
        this.listener = listener;
    }

    public void setEntityCallback(ActionCallback entityCallback) {
        this.entityCallback = entityCallback;
    }

    public void loadData() {
        // Initial loads, refreshes and load-more all request the list view's current page.
        RetrofitUtils.getInstance().create(SideApi.class).getTopicInfo(qfPullRefreshRecycleView.getmPage(), topicId, 1).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // The host must be a PaiTagActivity, or the cast throws; this turns off the host's
                // refreshing state.
                if (getActivity() != null) {
                    PaiTagActivity paiTagActivity = (PaiTagActivity) getActivity();
                    if (paiTagActivity != null) {
                        paiTagActivity.setRefeshing(false);
                    }

                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // The whole response goes to the list view; unlike the hot list, the adapter gets
                // no direct setData call here.
                qfPullRefreshRecycleView.showData(entity);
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
        topicId = getArguments().getString("topic_id");
    }

    public final void initView() {
        // The context field comes from BaseFragment and must be set before init.
        adapter = new PaiDelegateAdapter(context, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager(), getFragmentManager());
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The calls are chained because each setter returns the list view, and getRecycleView ends
        // the chain with the inner RecyclerView. Pull-to-refresh is off, so refreshes come through
        // refresh().
        qfPullRefreshRecycleView.setAdapter(adapter).setPullRefreshEnabled(false).setOnRefreshOrLoadMoreListener(this::onRefresh).setLoadingView(loadingView).setEmptyText(getActivity().getResources().getString(R.string.pai_topic_empty)).getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollThreshold is read on every scroll, so the value set after this listener is
                // added still applies to scrolls from then on.
                if (Math.abs(dy) > scrollThreshold) {
                    PaiFloatEntity entity = new PaiFloatEntity();
                    if (dy > 0) {
                        entity.setIsScrollUp(false);
                    } else {
                        entity.setIsScrollUp(true);
                    }
                    // dy > 5 means scrolling down the content and calls onScrollDown; dy < -5
                    // calls onScrollUp.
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
        // Converted from the dimension to whole pixels for the device's density.
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
    }


    /**
     * Does the same as the success callback, for responses loaded from elsewhere.
     */
    public void onDataLoaded(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        qfPullRefreshRecycleView.showData(entity);
    }

    /**
     * Resets to the first page and reloads, once the view is bound.
     */
    public void refresh() {
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.resetPage();
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_new;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void init() {
        wifiVideo = SpUtils.getInstance().getBoolean("wifi_video", false);
        MyApplication.getBus().register(this);
        initView();
        readArguments();
        // The load starts at once rather than on visibility, and it needs readArguments to have
        // set topicId first.
        loadData();
    }

    @Override
    public void scrollToTop() {
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.scrollToTop(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus before the base teardown.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Adds the reply to the post with the given side id.
     */
    public void onEvent(PaiNewReplyEvent event) {
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    /**
     * Sets the like state of the post with the given side id.
     */
    public void onEvent(PaiNewLikeEvent event) {
        adapter.updateLike(event.getSideId(), event.isLike());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Implemented by the host to react to scroll direction reported by the scroll listener.
     */
    public interface NewTopicScrollListener {
        void onScrollUp();

        void onScrollDown();
    }
}
