/*
 * Shows the payment screen for one order and reports the outcome to the rest of the app through a
 * PayResultEvent on MyApplication's bus. init reads the order id and the caller's tag and
 * functionName, wires the click targets, selects balance and calls getPayInfo, whose success fills
 * payInfo and the title, amount and balance views. The pay button does nothing until payInfo is
 * set. Balance payment then goes through the password dialog, which calls surePay with the typed
 * password, while WeChat and Alipay call surePay with an empty key. postResult and onBackPressed
 * share the payFinished flag, so that a page left without success still posts exactly one cancel
 * event.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.PayService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.wallet.PayInfoEntity;
import com.pelmevex.app204634.entity.wallet.PayResultEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.wedgit.PayPwdEditText;
import com.pelmevex.app204634.wedgit.dialog.PayPasswordDialog;
import com.pelmevex.app204634.wedgit.dialog.PaySuccessDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 支付界面：按订单号读取支付信息，选择余额、微信或支付宝支付，结果以 PayResultEvent 发出
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These values are both the payType sent to surePay and the selector that selectPayType
     * compares against, so changing one changes the request as well.
     */
    public static final int PAY_TYPE_BALANCE = 1;
    public static final int PAY_TYPE_WX = 2;
    public static final int PAY_TYPE_ALI = 3;

    /**
     * Read from the int extra "pay_info" and 0 when that extra is missing; it keys both requests
     * and is copied into every posted event.
     */
    public int orderId;
    /**
     * tag and functionName are taken from the launching intent and only echoed back in
     * PayResultEvent, so the listener can tell which caller the result belongs to.
     */
    public String tag;
    public String functionName;
    public int payType = PAY_TYPE_BALANCE;
    /**
     * Set only by postResult; onBackPressed checks it so a page that already reported does not
     * also post a cancel.
     */
    public boolean payFinished = false;

    public TextView tvTitle;
    public TextView tvMoney;
    public TextView tvBalance;
    public ImageView ivCheckBalance;
    public ImageView ivCheckWx;
    public ImageView ivCheckAli;
    /**
     * Created on the first balance payment and reused afterwards, so its finish listener is
     * registered once.
     */
    public PayPasswordDialog payPasswordDialog;
    /**
     * Stays null until payDetail returns data; onClick ignores the pay button while it is null.
     */
    public PayInfoEntity.PayInfoData payInfo;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        orderId = getIntent().getIntExtra("pay_info", 0);
        tag = getIntent().getStringExtra("tag");
        functionName = getIntent().getStringExtra("functionName");
        tvTitle = findViewById(R.id.tv_pay_title);
        tvMoney = findViewById(R.id.tv_pay_money);
        tvBalance = findViewById(R.id.tv_pay_balance);
        ivCheckBalance = findViewById(R.id.iv_check_balance);
        ivCheckWx = findViewById(R.id.iv_check_wx);
        ivCheckAli = findViewById(R.id.iv_check_ali);
        findViewById(R.id.rl_finish).setOnClickListener(this);
        findViewById(R.id.rl_pay_balance).setOnClickListener(this);
        findViewById(R.id.rl_pay_wx).setOnClickListener(this);
        findViewById(R.id.rl_pay_ali).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        // Runs before the request so the checkmarks already show the default balance choice while
        // loading.
        selectPayType(PAY_TYPE_BALANCE);
        mLoadingView.showLoading();
        getPayInfo();
    }

    @Override
    protected void setAppTheme() {
    }

    public final void getPayInfo() {
        RetrofitUtils.getInstance().creatBaseApi(PayService.class).payDetail(orderId, 0).enqueue(new QfCallback<BaseEntity<PayInfoEntity.PayInfoData>>() {
            @Override
            public void onSuc(BaseEntity<PayInfoEntity.PayInfoData> entity) {
                mLoadingView.dismissLoadingView();
                payInfo = entity.getData();
                // With a null data body the loading view is still dismissed, but the views keep
                // their layout text and payment stays blocked.
                if (payInfo != null) {
                    tvTitle.setText(payInfo.getTitle());
                    tvMoney.setText("￥" + payInfo.getMoney());
                    tvBalance.setText(getString(R.string.pay_balance, payInfo.getBalance()));
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PayInfoEntity.PayInfoData>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
                // Tapping the failure view shows loading again and repeats the same payDetail
                // call; onOtherRet shows the ret code instead.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading();
                        getPayInfo();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<PayInfoEntity.PayInfoData> entity, int ret) {
                mLoadingView.showFailed(ret);
            }
        });
    }

    /**
     * Exactly one icon gets select_vip_card when type is 1, 2 or 3; for example, type 2 marks only
     * the WeChat row. Any other value is still stored but leaves all three rows unselected.
     */
    public final void selectPayType(int type) {
        payType = type;
        ivCheckBalance.setImageResource(type == PAY_TYPE_BALANCE ? R.mipmap.select_vip_card : R.mipmap.price_unselect);
        ivCheckWx.setImageResource(type == PAY_TYPE_WX ? R.mipmap.select_vip_card : R.mipmap.price_unselect);
        ivCheckAli.setImageResource(type == PAY_TYPE_ALI ? R.mipmap.select_vip_card : R.mipmap.price_unselect);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_finish) {
            onBackPressed();
        } else if (id == R.id.rl_pay_balance) {
            selectPayType(PAY_TYPE_BALANCE);
        } else if (id == R.id.rl_pay_wx) {
            selectPayType(PAY_TYPE_WX);
        } else if (id == R.id.rl_pay_ali) {
            selectPayType(PAY_TYPE_ALI);
        } else if (id == R.id.btn_pay) {
            if (payInfo == null) {
                return;
            }
            if (payType == PAY_TYPE_BALANCE) {
                showPasswordDialog();
            } else {
                // Non-balance types send an empty string as the key, because no password is asked
                // for them.
                surePay("");
            }
        }
    }

    /**
     * 余额支付先输入支付密码，输满后提交
     */
    public final void showPasswordDialog() {
        if (payPasswordDialog == null) {
            payPasswordDialog = new PayPasswordDialog(mContext);
            payPasswordDialog.getPayPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                @Override
                public void onFinish(String str) {
                    // The dialog is closed before submitting, and the completed password string
                    // becomes surePay's key.
                    payPasswordDialog.dismiss();
                    surePay(str);
                }
            });
        }
        // The amount is refreshed on every show because the dialog object outlives a single call.
        payPasswordDialog.setMoneyText("￥" + payInfo.getMoney());
        payPasswordDialog.show();
    }

    public final void surePay(String key) {
        RetrofitUtils.getInstance().creatBaseApi(PayService.class).surePay(orderId, payType, key, 0).enqueue(new QfCallback<BaseEntity<PayResultEntity.PayResultData>>() {
            @Override
            public void onSuc(BaseEntity<PayResultEntity.PayResultData> entity) {
                PayResultEntity.PayResultData data = entity.getData();
                // 余额支付由服务端直接完成；微信、支付宝需要第三方支付 SDK，此处没有，订单保持未支付
                if (data != null && data.getIs_pay() == 1) {
                    // Posting before the dialog opens sets payFinished, so a back press while the
                    // dialog is open adds no cancel event. Dismissing the dialog then finishes the
                    // activity.
                    postResult(9000, getString(R.string.pay_success));
                    PaySuccessDialog paySuccessDialog = new PaySuccessDialog(mContext);
                    paySuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    paySuccessDialog.show();
                } else {
                    Toast.makeText(mContext, R.string.pay_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PayResultEntity.PayResultData>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<PayResultEntity.PayResultData> entity, int ret) {
            }
        });
    }

    public final void postResult(int resultCode, String resultText) {
        // This is set before the post so that a listener reacting to the event sees the page as
        // already reported.
        payFinished = true;
        PayResultEvent event = new PayResultEvent();
        event.setResultCode(resultCode);
        event.setResultText(resultText);
        event.setOrderId(orderId);
        event.setTag(tag);
        event.setFunctionName(functionName);
        MyApplication.getBus().post(event);
    }

    @Override
    public void onBackPressed() {
        // 未完成支付就离开时告诉调用方支付取消
        if (!payFinished) {
            // A user who leaves without a successful payment produces result code 2 with the
            // pay_fail text; the back navigation then proceeds normally.
            postResult(2, getString(R.string.pay_fail));
        }
        super.onBackPressed();
    }
}
