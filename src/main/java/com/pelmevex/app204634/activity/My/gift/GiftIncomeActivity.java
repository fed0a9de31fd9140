/*
 * Shows the user's gift income as a money balance and a gold balance, and lets each be cashed out
 * or its detail list opened. init builds the two dialogs, shows the loading view and calls
 * loadIncome. loadIncome fetches both balances and sets each section's visibility and cash button
 * from the server's is_open flag and balance text. A successful cashOut shows the server's title
 * and message in resultDialog, calls loadIncome again so the figures refresh, and posts a
 * CashChangeEvent on the application bus. The tip texts behind the question icons are filled only
 * by loadIncome, so they stay null until a load succeeds.
 */
package com.pelmevex.app204634.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.TipDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.gift.GiftCashEntity;
import com.cyrofen.base.entity.gift.GiftIncomeDetailEntity;
import com.pelmevex.app204634.entity.gift.GiftIncomeEntity;
import com.miterix.utilslibrary.ClickUtil;

import app.dialog.OneButtonDialog;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import app.setting.AppSettings;

import com.pelmevex.app204634.event.CashChangeEvent;

import retrofit2.Call;

public class GiftIncomeActivity extends BaseActivity {

    /**
     * Intent extra key under which the two detail links pass the balance type to
     * CashDetailActivity: 0 for gold, 1 for money, the values of the constants below.
     */
    public static final String CASH_TYPE = "cash_type";
    /**
     * Also the value cashOut sends to convertGift, so one number names the same balance in both
     * requests.
     */
    public static final int CASH_TYPE_GOLD = 0;
    public static final int CASH_TYPE_MONEY = 1;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_gold)
    LinearLayout ll_gold;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold_unit)
    TextView tv_gold_unit;
    @BindView(R.id.tv_cash_gold)
    TextView tv_cash_gold;
    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;
    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;
    /**
     * Set from the gold section's text in loadIncome; a tap on the gold tip before that has run
     * passes null to the dialog.
     */
    public String goldTipText;
    /**
     * One dialog shared by both tip icons; each tap rewrites its content and its OK listener.
     */
    public TipDialog tipDialog;
    public String moneyTipText;
    /**
     * Reused for every cash-out result; its content is centred once in init, and later shows keep
     * that setting.
     */
    public OneButtonDialog resultDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_income);
        ButterKnife.bind(this);
        setSlideBack();
        tipDialog = new TipDialog(this);
        // Colour and outside-touch settings are applied once here, and every later show keeps
        // them.
        tipDialog.getOkButton().setTextColor(getResources().getColor(R.color.color_007aff));
        tipDialog.setCanceledOnTouchOutside(false);
        resultDialog = new OneButtonDialog(this);
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.getContentText().setGravity(Gravity.CENTER);
        // The loading view stays up until loadIncome's first reply: onSuc dismisses it, onFail
        // turns it into a retry state, and onOtherRet into an empty state.
        mLoadingView.showLoading();
        loadIncome();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * One handler for all seven ids; the binding class sends each of these views' clicks here
     * through a debouncing listener.
     */
    @OnClick({R.id.rl_finish, R.id.iv_gold_tips, R.id.iv_money_tips, R.id.tv_cash_money, R.id.tv_cash_gold,R.id.tv_gold_cash_detail,R.id.tv_money_cash_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gold_tips:
                tipDialog.showContentWithButton(goldTipText, getResources().getString(R.string.i_know));
                tipDialog.show();
                // Setting the listener on every tap leaves only the latest one in place, and all
                // it does is dismiss the dialog.
                tipDialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_money_tips:
                tipDialog.showContentWithButton(moneyTipText, getResources().getString(R.string.i_know));
                tipDialog.show();
                tipDialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });
                break;
            // loadIncome disables this button when the balance reads as zero, and a disabled view
            // gets no clicks, so this runs only for a non-zero balance.
            case R.id.tv_cash_money:
                cashOut(CASH_TYPE_MONEY);
                break;
            case R.id.tv_cash_gold:
                cashOut(CASH_TYPE_GOLD);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_gold_cash_detail:
                // When ClickUtil.isFastClick reports a rapid repeat, the tap is dropped and no
                // detail screen opens.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent1 = new Intent(this,CashDetailActivity.class);
                intent1.putExtra(CASH_TYPE,0);
                startActivity(intent1);
                break;
            case R.id.tv_money_cash_detail:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this,CashDetailActivity.class);
                intent.putExtra(CASH_TYPE,1);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * Asks the server to convert the chosen balance, with moneyType being CASH_TYPE_GOLD or
     * CASH_TYPE_MONEY. Only a reply with ret 0 and non-null data changes anything on this screen.
     */
    public final void cashOut(final int moneyType) {
        RetrofitUtils.getInstance().create(UserApi.class).convertGift(moneyType).enqueue(new QfCallback<BaseEntity<GiftCashEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<GiftCashEntity.DataEntity> data) {
                if (data.getRet() == 0 && data.getData() != null) {
                    resultDialog.showTitledContent(data.getData().getTitle(), data.getData().getMsg(), getResources().getString(R.string.i_know));
                    resultDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            resultDialog.dismiss();
                        }
                    });
                    // Reloading redraws both balances, so a balance that is now zero also gets its
                    // cash button disabled again.
                    loadIncome();
                    // Posts a CashChangeEvent on the application-wide bus after each successful
                    // conversion.
                    MyApplication.getBus().post(new CashChangeEvent());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashEntity.DataEntity>> apiCall, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashEntity.DataEntity> data, int code) {
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Fetches both balances with getConvertIndex and redraws the two sections. It is called from
     * init, after each successful cash-out, and from the failed view's retry tap.
     */
    public final void loadIncome() {
        RetrofitUtils.getInstance().create(UserApi.class).getConvertIndex().enqueue(new QfCallback<BaseEntity<GiftIncomeEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<GiftIncomeEntity.DataEntity> data) {
                // Any exception while the reply is applied, such as a null cash or gold section,
                // is caught and printed, which leaves the views partly updated.
                try {
                    mLoadingView.dismissLoadingView();
                    if (data.getRet() == 0 && data.getData() != null) {
                        GiftIncomeDetailEntity cash = data.getData().getCash();
                        // is_open 1 shows the money section; any other value hides it and leaves
                        // moneyTipText at its earlier value.
                        if (cash.getIs_open() == 1) {
                            ll_money.setVisibility(View.VISIBLE);
                            // Zero is found by an exact text match against three spellings and the
                            // number is never parsed: for example "0.00" disables the button and
                            // "5.00" enables it.
                            tv_money.setText(cash.getNum());
                            // a zero balance cannot be cashed out
                            if ("0.00".equals(cash.getNum()) || "0.0".equals(cash.getNum()) || "0".equals(cash.getNum())) {
                                tv_cash_money.setEnabled(false);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                // The same views are reused on each reload, so a balance that read
                                // zero earlier must be switched back to enabled here.
                                tv_cash_money.setEnabled(true);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            moneyTipText = cash.getText();
                        } else {
                            ll_money.setVisibility(View.GONE);
                        }
                        final GiftIncomeDetailEntity gold = data.getData().getGold();
                        // The gold caption uses the configured gold name even when the gold
                        // section ends up hidden.
                        tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, AppSettings.getInstance().getGoldName()));
                        if (gold.getIs_open() == 1) {
                            ll_gold.setVisibility(View.VISIBLE);
                            tv_gold.setText(gold.getNum());
                            // The unit label uses the same gold name from AppSettings, so both
                            // strings follow one setting.
                            tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit, AppSettings.getInstance().getGoldName()));
                            // Same three-string zero test as on the money side.
                            if ("0.00".equals(gold.getNum()) || "0.0".equals(gold.getNum()) || "0".equals(gold.getNum())) {
                                tv_cash_gold.setEnabled(false);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_gold.setEnabled(true);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            goldTipText = gold.getText();
                        } else {
                            ll_gold.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<GiftIncomeEntity.DataEntity>> apiCall, Throwable t, int code) {
                // Shows the failure code and makes a tap on the failed view retry the whole load.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadIncome();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftIncomeEntity.DataEntity> data, int code) {
                // Replies routed to onOtherRet end in an empty state with a blank message, and no
                // retry listener is set on this path.
                mLoadingView.dismissLoadingView();
                mLoadingView.showEmpty("");
            }
        });
    }
}
