/*
 * Shows one user's mixed activity list in a RecyclerView and pages it through PersonHomeService.
 * The uid and a mode taken from the arguments choose one of three requests in loadData. Every
 * reply goes to the shared mDataCallback, which either replaces or appends the adapter data and
 * then stores the paging state for the next call. A scroll listener calls loadData again when the
 * list stops on its last item, and mLoading keeps those calls from overlapping. Bus events change
 * like states, remove an item, or reset paging and reload.
 */
package com.pelmevex.app204634.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.BlendDelegateAdapter;
import com.pelmevex.app204634.base.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.DongtaiItemEvent;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.event.pai.PaiPostLikeEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.StringUtils;

import com.pelmevex.app204634.apiservice.PersonHomeService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class BlendFragment extends BaseScrollFragment {
    /**
     * Mode values read from the type argument; loadData treats any other value, including the
     * default 0, like TYPE_REFRESH.
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 4;
    private static final String UID_ARG = "uid";
    private static final String TYPE_ARG = "type";
    public static final int TYPE_CURSOR = 5;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int mUid;
    private int mType;
    private BlendDelegateAdapter mAdapter;
    private VirtualLayoutManager mLayoutManager;

    /**
     * Paging state of the TYPE_REFRESH mode, copied from the reply's ext block; when the year is
     * empty and both ids are 0, the next request asks for the first page.
     */
    private int mLastPostId;
    private int mLastSideId;
    private String mLastYear;
    /**
     * Paging position of the TYPE_CURSOR mode: "0" marks the first page, so onSuc replaces the
     * list instead of appending, and each reply supplies the next value.
     */
    private String mCursor = "0";

    /**
     * Raised when a request starts and cleared in mDataCallback.onAfter; the scroll listener
     * starts no request while it is true.
     */
    private boolean mLoading = false;

    /**
     * Stores uid and mode in the arguments, which init reads later; arguments are kept when the
     * system re-creates the fragment, unlike constructor parameters.
     */
    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(UID_ARG, uid);
        bundle.putInt(TYPE_ARG, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public void onLazyRelease() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void init() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Without arguments, mUid and mType stay 0, and mode 0 selects the TYPE_REFRESH request.
        if (getArguments() != null) {
            mUid = getArguments().getInt(UID_ARG, 0);
            mType = getArguments().getInt(TYPE_ARG, 0);
        }
        // initView must run first: it creates mAdapter, which setLeftPadding below and the
        // callback both use, and it resets the paging fields that the first request sends.
        initView();
        loadData();
        mAdapter.setLeftPadding(mUid);
        initScrollListener();
    }

    /**
     * Builds the request for the current mode from the current paging fields and enqueues it
     * asynchronously, so the result arrives later in mDataCallback; mLoading is raised first so
     * that scrolling cannot start a second request in the meantime.
     */
    private void loadData() {
        mLoading = true;
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = null;
        switch (mType) {
            case TYPE_LOAD_MORE:
                call = RetrofitUtils.getInstance().create(PersonHomeService.class).getAuthContent(mUid);
                break;
            case TYPE_CURSOR:
                call = RetrofitUtils.getInstance().create(PersonHomeService.class).getUserInfoList(mCursor, mUid);
                break;
            case TYPE_REFRESH:
            default:
                call = RetrofitUtils.getInstance().create(PersonHomeService.class).getPersonalDynamics(mUid, mLastYear, mLastSideId, mLastPostId);

        }
        call.enqueue(mDataCallback);
    }

    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Example: with 20 items and item 19 as the last visible one, 19 + 1 == 20, so the
                // list has stopped at its end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    if (mAdapter.canLoadMore() && !mLoading) { //滑动到底部
                        mLoading = true;
                        // The footer is set to 1103 before the branch; in refresh mode with both
                        // last ids at 0 it is replaced by 1105, and no request is sent.
                        mAdapter.setFooterState(1103);
                        if (mType == TYPE_REFRESH) {
                            if (mLastPostId == 0 && mLastSideId == 0) {
                                mAdapter.setFooterState(1105);
                            } else {
                                loadData();
                            }
                        } else {
                            loadData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Shared by all three request modes, so each branch checks mType to decide between replacing
     * and appending.
     */
    private QfCallback<BaseEntity<ModuleDataEntity.DataEntity>> mDataCallback = new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

        @Override
        public void onAfter() {
            mLoading = false;
        }

        @Override
        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
            // A reply without data shows the empty view and leaves the adapter and the paging
            // state unchanged.
            if (data.getData() != null) {
                mAdapter.setRightPadding(data.getData().getAllow_top());
                mAdapter.setFooterState(1104);
                if (mType == TYPE_REFRESH) {
                    // The first-page test must see the paging values from before this reply, which
                    // is why they are overwritten only further down.
                    if (StringUtils.isEmpty(mLastYear) && mLastSideId == 0 && mLastPostId == 0) {
                        mAdapter.setData(data.getData());
                    } else {
                        mAdapter.setFootState(data);
                        mAdapter.addData(data.getData());
                    }
                } else if (mType == TYPE_CURSOR) {
                    if(mCursor.equals("0")){
                        mAdapter.setData(data.getData());
                    }else{
                        mAdapter.setFootState(data);
                        mAdapter.addData(data.getData());
                    }
                } else if (mType == TYPE_LOAD_MORE) {
                    // This mode always appends, sets footer 1107 and stores no paging state.
                    mAdapter.addData(data.getData());
                    mAdapter.setFooterState(1107);
                }
                // Example: an ext with last_post_id 0, last_side_id 0 and an empty year and text
                // sets footer 1107; a non-empty text is shown in the footer with state 1105,
                // overriding the 1104 set above.
                if (data.getData().getExt() != null && mType == TYPE_REFRESH) {
                    mLastPostId = data.getData().getExt().getLast_post_id();
                    mLastSideId = data.getData().getExt().getLast_side_id();
                    mLastYear = data.getData().getExt().getLast_year();
                    String text = data.getData().getExt().getText();
                    if (mLastPostId == 0 && mLastSideId == 0 && StringUtils.isEmpty(mLastYear) && StringUtils.isEmpty(text)) {
                        //无数据
                        mAdapter.setFooterState(1107);
                    } else {
                        if (!StringUtils.isEmpty(text)) {
                            //显示文案
                            mAdapter.setFootEmptyText(text);
                            mAdapter.setFooterState(1105);
                        }
                    }
                }
                if (mType == TYPE_CURSOR) {
                    mCursor = data.getData().getCursors();
                }
                mLoadingView.showContent(); //显示正常布局
            } else {
                mLoadingView.showEmpty();//显示无数据
            }
        }

        @Override
        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
            // Shows the failure view with the callback's id, and a tap on it reruns loadData with
            // the unchanged paging state; any exception from the loading view is printed and
            // swallowed.
            try {
                mLoadingView.showFailed(id);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int id) {
            try {
                mLoadingView.showFailed(id); //错误提示
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void initView() {
        // The check avoids a second registration if initView runs again; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLayoutManager = new VirtualLayoutManager(mContext);
        mAdapter = new BlendDelegateAdapter(mContext, mRecyclerView.getRecycledViewPool(), mLayoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            // A change duration of 0 keeps updates such as updateLikeState from cross-fading the
            // changed rows.
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The divider is given the adapter's sub-adapters, so it must be created after mAdapter.
        mRecyclerView.addItemDecoration(new ModuleDivider(mContext, mAdapter.getAdapters()));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //初始化分页参数
        mLastYear = "";
        mLastPostId = 0;
        mLastSideId = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blend;
    }

    @Override
    public void initSkin(Module data) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        initPrepare();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handlers; the two like events identify the item by side id or by fid and pass it to the
     * same adapter update.
     */
    public void onEvent(PaiNewLikeEvent event) {
        mAdapter.updateLikeState(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiPostLikeEvent event) {
        mAdapter.updateLikeState(event.getFid(), event.isLike());
    }

    public void onEvent(DongtaiItemEvent event) {
        if (event == null) {
            return;
        }
        // Type 1 clears the refresh paging state and reloads, so the reply takes the first-page
        // path and replaces the list; type 2 removes one item by tid without any request.
        if (event.getType() == 1) {
            mLastYear = null;
            mLastSideId = 0;
            mLastPostId = 0;
            loadData();
        } else if (event.getType() == 2) {
            mAdapter.removeDongTaiItem(event.getTid());
        }
    }
}
