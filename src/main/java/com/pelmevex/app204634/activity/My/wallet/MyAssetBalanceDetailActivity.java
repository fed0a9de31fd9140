/*
 * Shows one asset record fetched by its id. init reads the id from the intent and calls loadData,
 * whose success callback rebuilds llContent from scratch: one TextView per key/value row, then one
 * for the note. A network failure or a non-success return code puts the loading view into its
 * failed state, and tapping it calls loadData again with the same id.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.wallet.MyAssetBalanceDetailEntity;

import retrofit2.Call;

/**
 * One asset record ("asset_detail_id", wallet/bill-info): its key/value rows, then the note.
 */
public class MyAssetBalanceDetailActivity extends BaseActivity {
    private LinearLayout llContent;
    private int id;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_asset_balance_detail);
        setSlideBack();
        // A missing extra gives id 0, and that value is still sent in the request.
        id = getIntent().getIntExtra("asset_detail_id", 0);
        llContent = findViewById(R.id.ll_content);
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        loadData();
    }

    private void loadData() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().create(WalletService.class).billInfo(id).enqueue(new QfCallback<BaseEntity<MyAssetBalanceDetailEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyAssetBalanceDetailEntity> entity) {
                mLoadingView.dismissLoadingView();
                MyAssetBalanceDetailEntity detail = entity.getData();
                // With no data the loading view is already dismissed and the rows stay as they
                // were.
                if (detail == null) {
                    return;
                }
                // Old rows are cleared first, so a second successful load replaces the rows
                // instead of appending to them.
                llContent.removeAllViews();
                if (detail.getList() != null) {
                    for (MyAssetBalanceDetailEntity.MyAssetBalanceDetailData row : detail.getList()) {
                        // Each row reads key, four spaces, then val; e.g. key Amount and val 5.00
                        // give "Amount    5.00". A null key or val shows as the text null through
                        // string concatenation.
                        addRow(row.getKey() + "    " + row.getVal());
                    }
                }
                if (detail.getNote() != null) {
                    addRow(detail.getNote());
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<MyAssetBalanceDetailEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
                mLoadingView.setOnFailedClickListener(v -> loadData());
            }

            @Override
            public void onOtherRet(BaseEntity<MyAssetBalanceDetailEntity> entity, int ret) {
                mLoadingView.showFailed(true, ret);
                mLoadingView.setOnFailedClickListener(v -> loadData());
            }
        });
    }

    /**
     * Builds a plain TextView at 14sp with 12px top and bottom padding and appends it, so rows
     * appear in the order of the calls.
     */
    private void addRow(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setPadding(0, 12, 0, 12);
        llContent.addView(textView);
    }

    @Override
    public void setAppTheme() {

    }
}
