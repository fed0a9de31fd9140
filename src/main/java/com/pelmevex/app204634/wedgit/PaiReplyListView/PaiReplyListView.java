/*
 * Shows the replies of one item, identified by sideId, in a bottom-sheet dialog and loads them
 * page by page into a PaiReplyListAdapter. getData requests a page using the current page number,
 * cursor and reply id, adds the feed to the adapter, and sets the footer state that decides what
 * happens next. The footer click handler and the scroll loader both call getData again, and
 * show(int) resets paging before the first load. While the dialog is shown it is registered on the
 * application bus, so its onEvent methods can open the reply input or remove deleted replies;
 * dismissing the dialog unregisters it.
 */
package com.pelmevex.app204634.wedgit.PaiReplyListView;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.event.pai.PaiDeleteReplyEvent;
import com.pelmevex.app204634.event.pai.ReplyInfoEvent;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.PaiNewReplyView;
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

import retrofit2.Call;

public class PaiReplyListView extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Number of the next page to request. Value 1 marks a first load, which decides whether a
     * failure is shown in the loading view or in the footer.
     */
    private int mPage = 1;
    /**
     * Sent with each request. It is reset to "0" for a fresh load and replaced by the cursor
     * returned in every successful response.
     */
    private String mCursor = "0";
    private PaiReplyListAdapter mAdapter;
    private Context mContext;
    /**
     * Set by getData and cleared in onAfter. The scroll loader reads it through isLoading so that
     * a second request is not started while one is pending.
     */
    private boolean mIsLoading = false;
    /**
     * Returned to the scroll loader as hasMoreData. It turns false once a page comes back empty, a
     * page holds no reply rows, or a single reply is being shown.
     */
    private boolean mCanLoadMore = true;
    private LoadingView loadingView;
    private int mSideId;
    private int mReplyNum;
    private TextView tvReplyNum;
    /**
     * When above zero, requests target one reply, and paging stops after the first page with
     * footer 1109. Clicking the 1109 footer sets it to 0 to load the full list.
     */
    private int mReplyId;
    private FragmentManager mFragmentManager;
    private PaiNewReplyView replyView;
    private String pTitle;
    private VirtualLayoutManager mLayoutManager;

    private PaiReplyListView(Context context, int theme) {
        super(context, theme);
    }

    private PaiReplyListView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private PaiReplyListView(Context context) {
        this(context, R.style.transparent_dialog);
    }

    /**
     * Builds all views at once through init, but loads nothing until show(int) is called.
     */
    public PaiReplyListView(Context context, FragmentManager fragmentManager, int sideId, int replyNum, int replyId, String pTitle) {
        this(context);
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mSideId = sideId;
        this.mReplyNum = replyNum;
        this.mReplyId = replyId;
        this.pTitle = pTitle;
        init();
    }

    private void init() {
        // Tapping the window's root content view dismisses the dialog.
        if (getWindow() != null) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            View content = decorView.getChildAt(0);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pai_reply_list, null, false);

        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.AnimBottom);
        }

        // Pairs with the registration in show() so the dialog stops receiving bus events once it
        // closes.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MyApplication.getBus().unregister(PaiReplyListView.this);
            }
        });
        // The content must be set before adjustHeight, which looks up the design_bottom_sheet
        // container that the bottom-sheet dialog wraps around it.
        setContentView(view);
        adjustHeight(view);
        initView(view);
    }

    private void adjustHeight(View view) {
        RelativeLayout rlContent = view.findViewById(R.id.rl_content);
        if (getWindow() != null) {
            getWindow().setDimAmount(0f);

            setCanceledOnTouchOutside(true);

            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            View bottomSheetInternal = decorView.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetInternal);
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;
            // The content area takes 77 percent of the screen height; for example, a 2000 px tall
            // screen gives 1540 px.
            int maxHeight = (int) (screenHeight * 0.77f);
            ViewGroup.LayoutParams layoutParams = rlContent.getLayoutParams();
            layoutParams.height = maxHeight;
            rlContent.setLayoutParams(layoutParams);
            behavior.setPeekHeight(DeviceUtils.dp2px(mContext, maxHeight));
            // With collapsing skipped, hiding the sheet goes straight from expanded to hidden.
            behavior.setSkipCollapsed(true);
        }
    }

    private void initView(View view) {
        tvReplyNum = view.findViewById(R.id.tv_reply_num);
        tvReplyNum.setText(mReplyNum + "条评论");
        loadingView = view.findViewById(R.id.loadingView);
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                getData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                getData();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(mLayoutManager = new VirtualLayoutManager(mContext));
        // The adapter shares the RecyclerView's pool, which lets it raise the pool limit for reply
        // rows.
        mAdapter = new PaiReplyListAdapter(mContext,mSideId,mFragmentManager,recyclerView.getRecycledViewPool(),mLayoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item changes apply without the change animation when
            // rows are rebound.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The divider reads the adapter's own list, so it follows rows that are added or removed
        // later.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, mAdapter.getAdapters()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {

            @Override
            public void onFooterClick(int state) {
                // State 1106 is set after a later page fails, so clicking it retries. State 1109
                // switches from one reply to the full list. State 1108 opens the reply input.
                if (state == 1106) {
                    getData();
                } else if (state == 1109){
                    // Paging and mReplyId are reset and the listener is told before the rows are
                    // cleared and page 1 is requested, so the request uses the reset values.
                    mPage = 1;
                    mCursor = "0";
                    mReplyId = 0;
                    if (mOnLoadAllReplyListener != null) {
                        mOnLoadAllReplyListener.onLoadAllReply();
                    }
                    mAdapter.cleanDataWithNotify();
                    getData();
                    loadingView.showLoading(false);
                } else if (state == 1108) {
                    showReplyView(mSideId);
                }
            }
        });
        // Preloading is off with an offset of zero. getMoreData shows footer 1103 before it
        // requests the next page.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public boolean hasMoreData() {
                return mCanLoadMore;
            }

            @Override
            public void getMoreData() {
                mAdapter.setFooterState(1103);
                getData();
            }

            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }
        }));
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(this);
        LinearLayout llReply = view.findViewById(R.id.ll_reply);
        llReply.setOnClickListener(this);
    }

    private void getData() {
        mIsLoading = true;
        RetrofitUtils.getInstance()
                .creatBaseApi(PaiService.class)
                .getPaiReplyList(mSideId + "", mPage, mCursor, mReplyId)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        loadingView.dismissLoadingView();
                        // A non-empty feed is added. Paging continues only when reply rows exist
                        // and no single reply is targeted, and mPage advances after each such
                        // page.
                        if (data.getData().getFeed() != null && data.getData().getFeed().size() > 0) {
                            mAdapter.addData(data.getData());
                            List<PaiReplyAdapter> replyAdapters = mAdapter.findAdaptersByType(PaiReplyAdapter.class);
                            if (replyAdapters.size() > 0) {
                                if (mReplyId <= 0) {
                                    mCanLoadMore = true;
                                    mPage++;
                                    mAdapter.setFooterState(1104);
                                } else {
                                    mCanLoadMore = false;
                                    mAdapter.setFooterState(1109);
                                }
                            } else {
                                mCanLoadMore = false;
                                mAdapter.setFooterState(1108);
                            }
                        } else {
                            // An empty feed on the first page shows footer 1108 and redraws. On a
                            // later page it only switches to 1105 and stops further loading.
                            if (mPage == 1) {
                                mAdapter.setFooterState(1108);
                                mAdapter.notifyDataSetChanged();
                                mCanLoadMore = false;
                            } else {
                                mCanLoadMore = false;
                                mAdapter.setFooterState(1105);
                            }
                        }
                        // The cursor is taken from every successful response, empty or not, and
                        // sent with the next request.
                        mCursor = data.getData().getCursors();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // A failure on the first page goes to the loading view, whose retry click
                        // calls getData. A failure on a later page sets footer 1106, whose click
                        // also retries.
                        if (mPage == 1) {
                            loadingView.showFailed(data.getRet());
                        } else {
                            mAdapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int errorCode) {
                        if (mPage == 1) {
                            loadingView.showFailed(errorCode);
                        } else {
                            mAdapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onAfter() {
                        mIsLoading = false;
                    }
                });
    }

    /**
     * Each opening resets to page 1 with cursor "0" and clears the rows, so reopening reloads from
     * scratch. mReplyId is kept as it was.
     */
    public void show(int replyNum) {
        mPage = 1;
        mCursor = "0";
        mAdapter.cleanDataWithNotify();
        this.mReplyNum = replyNum;
        tvReplyNum.setText(mReplyNum + "条评论");
        loadingView.showLoading(false);
        getData();
        show();
    }

    /**
     * Checking isRegistered first means repeated calls to show register the dialog only once.
     */
    @Override
    public void show() {
        super.show();
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reply:
                // Posting requires a logged-in user; otherwise the login screen opens instead.
                if (UserDataUtils.getInstance().isLogin()) {
                    showReplyView(mSideId);
                } else {
                    IntentUtils.goLogin(mContext);
                }
                break;
            case R.id.rl_close:
                dismiss();
                break;
        }
    }

    /**
     * Acts only on events for this dialog's sideId, and opens the input addressed to the given
     * reply and user name.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == mSideId) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    /**
     * Lowers the shown count by one and removes the matching row. Removing the last row sets
     * footer 1108 inside the adapter.
     */
    public void onEvent(PaiDeleteReplyEvent event) {
        if (event.getSideId() == mSideId) {
            mReplyNum--;
            tvReplyNum.setText(mReplyNum + "条评论");
            mAdapter.removeReplyData(event.getReplyId());
        }
    }

    private void showReplyView(int sideId) {
        showReplyView(sideId,0,"");
    }

    /**
     * Returns early if showFaceAuthDialog(1) returns true. One PaiNewReplyView is reused across
     * calls, and its listener is set again on each call, replacing the previous one.
     */
    private void showReplyView(int sideId, int replyId, String replyUsername) {
        if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
            return;
        }
        if (replyView == null) {
            replyView = new PaiNewReplyView();
        }
        replyView.showReplyView(mFragmentManager, sideId, replyId,  replyUsername, pTitle);
        replyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {

            @Override
            public void onReply(PaiReplyCallBackEntity data) {
                // The new reply goes to the top and the list scrolls there. An empty-state footer
                // of 1108 becomes 1105 because the list now has a row.
                mAdapter.addReplyResultData(data.getReply());
                mLayoutManager.scrollToPosition(0);
                if (mAdapter.getFooterState() == 1108) {
                    mAdapter.setFooterState(1105);
                }
                mReplyNum++;
                tvReplyNum.setText(mReplyNum + "条评论");
                if (mOnReplyListener != null) {
                    mOnReplyListener.onReply(data);
                }
            }
        });
    }

    private OnReplyListener mOnReplyListener;

    public void setOnReplyListener(OnReplyListener listener) {
        this.mOnReplyListener = listener;
    }

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity data);
    }

    private OnLoadAllReplyListener mOnLoadAllReplyListener;

    public void setOnLoadAllReplyListener(OnLoadAllReplyListener listener) {
        this.mOnLoadAllReplyListener = listener;
    }

    public interface OnLoadAllReplyListener {
        void onLoadAllReply();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ad views are released whenever the dialog stops.
        destoryNativeExpressADView(mAdapter);
    }

    /**
     * For each InfoFlowGdtAdapter whose bound data holds a native express view, destroys that view
     * through GDTUtils and sets the reference to null, so a later call skips it.
     */
    protected void destoryNativeExpressADView(BaseQfDelegateAdapter adapter) {
        if (adapter == null || adapter.getAdapters() == null) {
            return;
        }
        for (int i = 0; i < adapter.getAdapters().size(); i++) {
            if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                if (infoFlowGdtAdapter == null) {
                    continue;
                }
                if (infoFlowGdtAdapter.getBindData() == null) {
                    continue;
                }
                if (infoFlowGdtAdapter.getBindData().getViewGroup() != null) {
                    ViewGroup viewGroup = infoFlowGdtAdapter.getBindData().getViewGroup();
                    if (viewGroup == null) {
                        continue;
                    }
                    if (GDTUtils.isNativeExpressView(viewGroup)) {
                        GDTUtils.destoryNativeExpressView(viewGroup);
                        infoFlowGdtAdapter.getBindData().setViewGroup(null);
                    }
                }
            }
        }
    }
}
