/*
 * Withdraws from the balance in stages. loadInfo fetches the limits, balance, bound account, name
 * and pay-password flag, then enables the commit button. checkInput validates the amount and
 * fields. If no pay password is set it sends the user to set one; otherwise it opens a password
 * dialog whose completed entry calls withdraw. withdraw submits the amount, password, account
 * type, account and name, and closes the screen on success. needReload links the password setup to
 * onResume, so the info, including the flag, is fetched again on return.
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
import com.pelmevex.app204634.activity.NewSetPayPwdActivity;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.wallet.MyWithdrawalEntity;
import com.pelmevex.app204634.wedgit.PayPwdEditText;
import com.pelmevex.app204634.wedgit.dialog.PayPasswordDialog;

import retrofit2.Call;

/**
 * Withdraw from the balance (wallet/cash-index for the limits and the bound account, wallet/cash-apply with the
 * pay password). Without a pay password the user sets one first.
 */
public class MyWalletWithdrawalActivity extends BaseActivity {
    private TextView tvTip;
    private EditText etAmount;
    private EditText etAccount;
    private EditText etName;
    private Button btnCommit;
    /**
     * Null until loadInfo succeeds. checkInput reads it, but is reachable only afterwards, because
     * the button is enabled only with non-null info.
     */
    private MyWithdrawalEntity.MyWithdrawalData info;
    /**
     * Created on first use and then reused. Its finish listener is replaced on each use, so it
     * captures the current amount.
     */
    private PayPasswordDialog payPasswordDialog;
    /**
     * Set when leaving to set a pay password; onResume consumes it once.
     */
    private boolean needReload;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_withdrawal);
        setSlideBack();
        tvTip = findViewById(R.id.tv_tip);
        etAmount = findViewById(R.id.et_amount);
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setEnabled(false);
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        btnCommit.setOnClickListener(v -> checkInput());
        loadInfo();
    }

    private void loadInfo() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().create(WalletService.class).requestWithdrawalNotes().enqueue(new QfCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {
            @Override
            public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity) {
                mLoadingView.dismissLoadingView();
                info = entity.getData();
                if (info == null) {
                    return;
                }
                // Uses the server's balance, or else the withdrawal_number extra passed in by the
                // caller.
                String balance = info.getBalance() == null ? getIntent().getStringExtra("withdrawal_number") : info.getBalance();
                tvTip.setText(getString(R.string.withdrawal_tip, balance, info.getMin(), info.getMax()));
                // Prefills the bound account and name; the user can still edit both.
                etAccount.setText(info.getAccount());
                etName.setText(info.getNickname());
                btnCommit.setEnabled(true);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
                mLoadingView.setOnFailedClickListener(v -> loadInfo());
            }

            @Override
            public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity, int ret) {
                mLoadingView.showFailed(true, ret);
                mLoadingView.setOnFailedClickListener(v -> loadInfo());
            }
        });
    }

    private void checkInput() {
        String text = etAmount.getText().toString().trim();
        final float amount;
        try {
            // Empty input becomes 0 and fails the check below. Malformed input shows the tip and
            // stops here.
            amount = TextUtils.isEmpty(text) ? 0 : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, tvTip.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Requires a positive amount of at least min, plus a non-empty account and name. E.g. with
        // min 10, 9.5 is rejected and 10 passes.
        if (amount <= 0 || amount < info.getMin() || TextUtils.isEmpty(etAccount.getText()) || TextUtils.isEmpty(etName.getText())) {
            Toast.makeText(mContext, tvTip.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Any flag value other than 1 counts as no pay password set.
        if (info.getPwd() != 1) {
            needReload = true;
            startActivity(new Intent(mContext, NewSetPayPwdActivity.class));
            return;
        }
        if (payPasswordDialog == null) {
            payPasswordDialog = new PayPasswordDialog(mContext);
        }
        // Fires when the password entry is complete. The dialog closes before the request goes
        // out.
        payPasswordDialog.getPayPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                payPasswordDialog.dismiss();
                withdraw(amount, str);
            }
        });
        // Shows the amount as typed after trimming, e.g. 12.50 stays 12.50 and is not reformatted
        // from the float.
        payPasswordDialog.setMoneyText("￥" + text);
        payPasswordDialog.show();
    }

    private void withdraw(float amount, String key) {
        // Account type is 1 when is_ali is 1, otherwise 2.
        int type = info.getIs_ali() == 1 ? 1 : 2;
        btnCommit.setEnabled(false);
        RetrofitUtils.getInstance().create(WalletService.class).requestWithdrawal(amount, key, type,
                etAccount.getText().toString().trim(), etName.getText().toString().trim()).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Success shows a toast and closes the screen.
                Toast.makeText(mContext, R.string.withdrawal_success, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onAfter() {
                btnCommit.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // A non-success return code shows the server's text. Network failures show nothing
                // here.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but reloads only once after the return from the password setup, so
        // the updated pay-password flag is read.
        if (needReload) {
            needReload = false;
            loadInfo();
        }
    }

    @Override
    public void setAppTheme() {

    }
}
