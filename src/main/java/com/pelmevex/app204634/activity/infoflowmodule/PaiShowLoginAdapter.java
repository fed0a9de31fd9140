/*
 * A single full-height row prompting a logged-out user to log in. It reuses LoadingView in its
 * go-login mode with a themed drawable and a fixed message. Tapping the empty-state area opens
 * LoginActivity.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.DeviceUtils;

/**
 * Decs:登录提示（pai首页未登录）
 */
public class PaiShowLoginAdapter extends QfModuleAdapter<Object, BaseViewHolder> {

    private static final int LOADING = 1;
    private static final int FAILURE = 2;

    private Context mContext;

    public PaiShowLoginAdapter(Context context) {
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
        // Like the loading row, the height is the screen height minus 95dp, so the prompt fills
        // the area below the top bars.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppConfig.SCREENHEIGHT-DeviceUtils.dp2px(mContext,95)));
        // The drawable comes from the skin configuration, so it follows the current theme; the
        // text is the pai_friend_dynamic_not_loading string.
        loadingView.showGoLoginInAdapter(ConfigHelper.getGoLoginDrawable(mContext),
                mContext.getResources().getString(R.string.pai_friend_dynamic_not_loading));
        // The listener is set again on every bind, so a recycled LoadingView always leads to the
        // login screen.
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Shares view type 1014 with PaiLoadingAdapter; both create a LoadingView holder.
        return 1014;
    }

    @Override
    public Object getBindData() {
        // There is no entity behind this row.
        return null;
    }
}
