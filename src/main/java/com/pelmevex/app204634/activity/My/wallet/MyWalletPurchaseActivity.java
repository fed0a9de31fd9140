/*
 * Buys gold in two steps. loadInfo fetches the gold name, price, purchase ceiling and open flag,
 * fills the title and tip, and only then may enable the commit button. buyGold checks the typed
 * amount against the ceiling and requests an order. On success it opens PayActivity with the
 * returned value as pay_info. The button is disabled during the order request and re-enabled in
 * onAfter.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.wallet.NewGoldInfoEntity;

import retrofit2.Call;

/**
 * Buy gold (wallet/gold-index for name, price and the most one order may buy; wallet/buy-gold makes the order),
 * paid on PayActivity.
 */
public class MyWalletPurchaseActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvTip;
    private EditText etAmount;
    private Button btnCommit;
    /**
     * Null until loadInfo succeeds. buyGold reads its max, but buyGold is reachable only once this
     * is set, because the button starts disabled and is enabled only with non-null, open info.
     */
    private NewGoldInfoEntity goldInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_amount);
        setSlideBack();
        tvTitle = findViewById(R.id.tv_title);
        tvTip = findViewById(R.id.tv_tip);
        etAmount = findViewById(R.id.et_amount);
        btnCommit = findViewById(R.id.btn_commit);
        // The number input class limits the keyboard to digits, matching the whole-number parse in
        // buyGold.
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setHint(R.string.wallet_purchase_hint);
        btnCommit.setText(R.string.wallet_pay_now);
        // Stays disabled until the fetched info shows that buying is open.
        btnCommit.setEnabled(false);
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        btnCommit.setOnClickListener(v -> buyGold());
        loadInfo();
    }

    private void loadInfo() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().create(WalletService.class).buyGoldInfo().enqueue(new QfCallback<BaseEntity<NewGoldInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewGoldInfoEntity> entity) {
                mLoadingView.dismissLoadingView();
                goldInfo = entity.getData();
                if (goldInfo == null) {
                    return;
                }
                tvTitle.setText(getString(R.string.wallet_purchase_title, goldInfo.getGold_name()));
                tvTip.setText(getString(R.string.wallet_purchase_tip, goldInfo.getPrice(), goldInfo.getMax()));
                // When buying is not open the button stays disabled and its text changes to the
                // closed notice.
                if (goldInfo.getIs_open() == 1) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setText(R.string.wallet_not_open);
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<NewGoldInfoEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
                mLoadingView.setOnFailedClickListener(v -> loadInfo());
            }

            @Override
            public void onOtherRet(BaseEntity<NewGoldInfoEntity> entity, int ret) {
                mLoadingView.showFailed(true, ret);
                mLoadingView.setOnFailedClickListener(v -> loadInfo());
            }
        });
    }

    private void buyGold() {
        String text = etAmount.getText().toString().trim();
        // Empty input counts as 0, so it fails the check below.
        int amount = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        // Accepts 1 up to max inclusive; e.g. with max 100, both 0 and 101 are rejected and 100
        // passes. A rejection toasts the tip text, which states the price and the max.
        if (amount <= 0 || amount > goldInfo.getMax()) {
            Toast.makeText(mContext, tvTip.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        btnCommit.setEnabled(false);
        RetrofitUtils.getInstance().create(WalletService.class).buyGold(amount).enqueue(new QfCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> entity) {
                Intent intent = new Intent(mContext, PayActivity.class);
                // The returned Integer goes into the pay_info extra as is.
                intent.putExtra("pay_info", entity.getData());
                startActivity(intent);
            }

            @Override
            public void onAfter() {
                // Re-enabled after every outcome; on success PayActivity has already been started
                // by then.
                btnCommit.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> entity, int ret) {
                // A non-success return code shows the server's text. Network failures show nothing
                // here.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
