/*
 * Recharges the balance. loadInfo fetches the minimum, maximum and open flag, writes them into the
 * tip, and enables the commit button only when recharge is open. recharge parses the typed amount
 * as a float and checks it against the limits, which are parsed from their string form. It then
 * requests a recharge order and opens PayActivity with the returned order id. The shared amount
 * layout is reused with the recharge title and hint.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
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
import com.pelmevex.app204634.entity.wallet.NewAccountRechargeInfoEntity;

import retrofit2.Call;

/**
 * Recharge the balance (wallet/charge-index for the allowed range; wallet/recharge makes the order), paid on
 * PayActivity.
 */
public class MyWalletRechargeActivity extends BaseActivity {
    private TextView tvTip;
    private EditText etAmount;
    private Button btnCommit;
    /**
     * Null until loadInfo succeeds. recharge runs only after that, because the button starts
     * disabled and is enabled only with non-null, open info.
     */
    private NewAccountRechargeInfoEntity rechargeInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_amount);
        setSlideBack();
        tvTip = findViewById(R.id.tv_tip);
        etAmount = findViewById(R.id.et_amount);
        btnCommit = findViewById(R.id.btn_commit);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wallet_recharge_title);
        etAmount.setHint(R.string.wallet_recharge_hint);
        btnCommit.setText(R.string.wallet_pay_now);
        btnCommit.setEnabled(false);
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        btnCommit.setOnClickListener(v -> recharge());
        loadInfo();
    }

    private void loadInfo() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().create(WalletService.class).accountRechargeInfo().enqueue(new QfCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> entity) {
                mLoadingView.dismissLoadingView();
                rechargeInfo = entity.getData();
                if (rechargeInfo == null) {
                    return;
                }
                tvTip.setText(getString(R.string.wallet_recharge_tip, rechargeInfo.getMin(), rechargeInfo.getMax()));
                if (rechargeInfo.getIs_open() == 1) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setText(R.string.wallet_not_open);
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
                mLoadingView.setOnFailedClickListener(v -> loadInfo());
            }

            @Override
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> entity, int ret) {
                mLoadingView.showFailed(true, ret);
                mLoadingView.setOnFailedClickListener(v -> loadInfo());
            }
        });
    }

    private void recharge() {
        String text = etAmount.getText().toString().trim();
        float amount;
        try {
            // Empty or unparsable input becomes 0, which the range check rejects.
            amount = TextUtils.isEmpty(text) ? 0 : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // The limits arrive as strings and go through parse. E.g. with min 10 and max 5000, the
        // amounts 10 and 5000 pass while 9.99 and 5000.01 are rejected. A missing or malformed
        // limit parses as 0: a max of 0 rejects every amount, and a min of 0 leaves only the
        // positive check.
        if (amount <= 0 || amount < parse(rechargeInfo.getMin()) || amount > parse(rechargeInfo.getMax())) {
            Toast.makeText(mContext, tvTip.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        btnCommit.setEnabled(false);
        RetrofitUtils.getInstance().create(WalletService.class).accountRecharge(amount).enqueue(new QfCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> entity) {
                // Without data nothing opens, though onAfter still re-enables the button.
                if (entity.getData() != null) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    // Only the order id from the returned entity is passed as pay_info.
                    intent.putExtra("pay_info", entity.getData().getOrder_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                btnCommit.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> entity, int ret) {
                // A non-success return code shows the server's message. Network failures show
                // nothing here.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses a limit leniently: null, empty or malformed text gives 0 instead of throwing.
     */
    private static float parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void setAppTheme() {

    }
}
