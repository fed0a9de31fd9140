/*
 * A single full-height row that shows a spinner while the feed loads, and an error view once
 * showFailure is called with an error code.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.miterix.utilslibrary.DeviceUtils;

public class PaiLoadingAdapter extends QfModuleAdapter<Object, BaseViewHolder> {
    private static final int LOADING = 1;
    private static final int FAILURE = 2;
    private int mErrorCode;

    /**
     * Starts in LOADING; only showFailure changes it, to FAILURE.
     */
    private int mState = LOADING;

    private Context mContext;

    public PaiLoadingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new LoadingView(mContext));
    }

    @Override
    public void onQfBindViewHolder(final BaseViewHolder holder, int position, int offsetTotal) {
        LoadingView loadingView = (LoadingView) holder.getConvertView();
        // The height is the screen height minus 95dp; for example, 1920px at density 3 gives 1920
        // - 285 = 1635px.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppConfig.SCREENHEIGHT-DeviceUtils.dp2px(mContext,95)));
        if (mState == LOADING) {
            loadingView.showLoading();
        } else {
            loadingView.showFailed(mErrorCode);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Switches to the failure state, keeps the code for the error view, and rebinds the row.
     */
    public void showFailure(int errorCode, View.OnClickListener onClickListener) {
        mState = FAILURE;
        mErrorCode = errorCode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1014, also used by PaiShowLoginAdapter; both create a LoadingView holder.
        return 1014;
    }

    @Override
    public Object getBindData() {
        return null;
    }

}
