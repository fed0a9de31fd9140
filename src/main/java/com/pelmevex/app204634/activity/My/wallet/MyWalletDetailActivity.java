/*
 * Shows the signed-in user's wallet: cash balance, gold, encourage coin, rebate income and an
 * optional tip banner, with entry points to purchase, recharge, withdrawal and asset detail pages.
 * init checks login and then loads app settings; the settings callback onBaseSettingReceived
 * starts getData, whose success callback fills the views and the URL fields and walletData.
 * onClick reads that shared state later, so it depends on a successful load. The activity
 * registers on the application bus in init and unregisters in onDestroy. Payment events,
 * pull-to-refresh, retry buttons and result code 109 all reload through getData.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.BindPhoneActivity;
import com.pelmevex.app204634.activity.My.RedPacketListActivity;
import com.pelmevex.app204634.activity.VerifySetPayPwdActivity;
import com.pelmevex.app204634.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.entity.wallet.MyWalletDetailEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.apiservice.WalletService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import app.setting.AppSettings;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import retrofit2.Call;

import com.pelmevex.app204634.event.my.PayResultRefreshEvent;

/**
 * 我的钱包详情页
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver {

    /**
     * 标题
     */
    public TextView titleText;
    /**
     * 提现
     */
    public Button withdrawalButton;
    /**
     * 充值
     */
    public Button rechargeButton;
    /**
     * 购买金币
     */
    public Button purchaseButton;
    /**
     * 资产明细
     */
    public TextView assetDetailText;
    /**
     * 消费记录
     */
    public TextView consumptionDetailText;
    /**
     * Opens MyRewardDetailActivity directly on click; unlike the other detail entries it needs no
     * URL from the server.
     */
    public TextView rewardDetailText;
    /**
     * 现金余额
     */
    public TextView balanceTextSecondary;
    /**
     * 个人金币数量 底部
     */
    public TextView goldTextSecondary;
    /**
     * 商城
     */
    public TextView goldMallText;
    /**
     * 中心
     */
    public TextView goldCenterText;
    /**
     * 现金余额数
     */
    public TextView balanceText;
    /**
     * 个人金币数量 顶部
     */
    public TextView goldText;
    /**
     * 顶部金币名称
     */
    public TextView goldTitleText;
    /**
     * 底部金币名称
     */
    public TextView goldTitleTextSecondary;


    /**
     * 金币中心
     */
    public LinearLayout goldCenterLayout;
    /**
     * 金币商城
     */
    public LinearLayout goldMallLayout;
    /**
     * Built on the first bindTips call and reused by every later call.
     */
    public ForegroundColorSpan highlightSpan;
    /**
     * 提示入口
     */
    public LinearLayout tipsLayout;
    /**
     * 底部入口布局
     */
    public LinearLayout bottomLayout;
    /**
     * 现金余额
     */
    public RelativeLayout balanceLayout;
    /**
     * 个人金币数量
     */
    public RelativeLayout goldLayout;
    /**
     * 我的钱包
     */
    public RelativeLayout walletLayout;

    /**
     * 提示类型：1 绑定手机号，2 设置支付密码
     */
    public int tipsType;
    /**
     * Set only by a successful getData response with data, and null before that; onClick reads the
     * gold name from it for the asset detail pages.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;
    public TextView tipsText;
    /**
     * Each URL field below is filled from the getData response and read by one onClick case, which
     * passes it to openUrlOrShowError.
     */
    public String consumptionDetailUrl;
    public String rewardUrl;
    public String rechargeUrl;
    public String storeUrl;
    public String goldUrl;
    /**
     * Raw balance string from the server, passed to the withdrawal page as the "withdrawal_number"
     * extra; null until data has loaded.
     */
    public String balance;
    public String walletUrl;
    public static final String LOG_TAG = MyWalletDetailActivity.class.getSimpleName();
    public SwipeRefreshLayout refreshLayout;

    /**
     * 系统设置数据
     */
    public BaseSettingDataEntity settingData;
    /**
     * Opens RedPacketListActivity with extra type 1.
     */
    public ConstraintLayout redPacketLayout;
    public RelativeLayout encourageLayout;
    public TextView encourageGoldText;
    /**
     * When empty, getData hides pendingTitle, the button that opens this URL.
     */
    public String encourageTransferUrl;
    public Button pendingTitle;
    public ImageView encourageQuestionIcon;
    /**
     * Text for the left-aligned dialog shown by the encourage question icon; an empty value shows
     * no dialog.
     */
    public String encourageDesc;
    /**
     * Stays hidden unless the response has open_tbk equal to 1; rebateUrl is only set in that
     * case.
     */
    public ConstraintLayout rebateLayout;
    public String rebateUrl;
    public TextView rebateText;
    public TextView rebateDescText;
    public Toolbar toolbar;
    /**
     * True only when the page was opened by an ACTION_VIEW intent and is the root of its task;
     * onBackPressed then calls finishAndGoToMain instead of finish.
     */
    public boolean taskRoot = false;


    /**
     * Setup runs in a fixed order: the layout must be set before findViews, and findViews must run
     * before the toolbar, initView and setClickListeners touch the view fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Paired with the unregister in onDestroy; the two onEvent methods get payment events only
        // while this registration is active.
        MyApplication.getBus().register(this);
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);//Toolbar去除两端留白
        initView();
        setClickListeners();

        // The login check runs only when the base class supplies a loading view; a logged-out user
        // is sent to LoginActivity, and this page finishes before settings are requested.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (UserDataUtils.getInstance().isLogin() == false) {//用户没有登录
                startActivity(
                        new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            //通过链接唤起时记录是否为任务栈根页面
            taskRoot = isTaskRoot();
        }
        // Wallet data is not fetched here: loadSettings answers through onBaseSettingReceived,
        // which calls getData on success or shows a retry on failure.
        AppSettings.getInstance().loadSettings(this);
    }

    /**
     * 跳转链接或者显示错误信息
     *
     * @param url URL
     */
    public final void openUrlOrShowError(String url) {
        // A null or empty url shows a network error toast instead of navigating.
        if (!StringUtils.isEmpty(url)) {
            PageNavigator.openUrl(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every view here goes to the onClick switch below. The balance, gold and encourage amount
     * texts get their listeners later, in getData's success callback, once walletData exists.
     */
    public final void setClickListeners() {
        purchaseButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        withdrawalButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        redPacketLayout.setOnClickListener(this);
        pendingTitle.setOnClickListener(this);
        encourageQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);

    }

    /**
     * Must run after setContentView and before any method that uses these fields.
     */
    public final void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailText = findViewById(R.id.tv_consumption_detail);
        rewardDetailText = findViewById(R.id.tv_reward_detail);
        assetDetailText = findViewById(R.id.tv_asset_detail);
        goldCenterText = findViewById(R.id.tv_gold_center);
        goldMallText = findViewById(R.id.tv_gold_mall);
        balanceText = findViewById(R.id.tv_balance);
        goldText = findViewById(R.id.tv_gold);
        balanceTextSecondary = findViewById(R.id.tv_balance1);
        goldTextSecondary = findViewById(R.id.tv_gold1);
        tipsText = findViewById(R.id.tv_tips);
        goldTitleText = findViewById(R.id.tv_gold_title);
        goldTitleTextSecondary = findViewById(R.id.tv_gold_title1);
        redPacketLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleText = findViewById(R.id.tv_title);
        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageGoldText = findViewById(R.id.tv_jiangli_gold);
        pendingTitle = findViewById(R.id.btn_tixian);
        encourageQuestionIcon = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateText = findViewById(R.id.tv_rebate);
        rebateDescText = findViewById(R.id.des_rebate);
    }


    /**
     * 显示提醒
     *
     * @param data 数据
     */
    public final void bindTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (highlightSpan == null) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        // The click listener below reads the type from data again, not from this field.
        tipsType = data.getTips_type();
        String tips = data.getTips();
        // tips must not be null; getData calls this method only after TextUtils.isEmpty has ruled
        // out null and empty text.
        SpannableString ss = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1:
                // Highlights the last occurrence of the five-character phrase. For tips "请先绑定手机号"
                // (7 characters), lastIndexOf returns 2 and the span covers 2 to 7.
                int emailStir = tips.lastIndexOf("绑定手机号");
                ss.setSpan(highlightSpan, emailStir, emailStir + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                // Same approach with the three-character phrase, so the span ends three characters
                // after its start.
                int thereStr = data.getTips().lastIndexOf("去设置");
                ss.setSpan(highlightSpan, thereStr, thereStr + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Type 3 shows the tips as plain text, without a highlight.
            case 3:
                break;
            // An unknown type shows a toast, but the text is still set and the banner still
            // appears.
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
        }
        tipsText.setText(ss);

        // Uses the data captured at bind time. Both action types start with request code 100 and
        // use the one-click phone verification page when ForgetPassWordUtils allows it. The
        // comeType extra tells that page whether to bind a new phone or to verify before setting a
        // pay password.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        // 绑定手机号
                        if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        return;
                    case 2:
                        // 设置支付密码
                        if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext,VerifySetPayPwdActivity.class), 100);
                        }
                        return;
                    case 3:
                        return;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Goes through onBackPressed so that the taskRoot handling also applies here.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Requests the account summary asynchronously from WalletService.myAccount. It is called from
     * the settings callback, onResume, pull-to-refresh, the retry buttons, result code 109 and
     * both payment events.
     */
    public final void getData() {
        RetrofitUtils.getInstance().create(WalletService.class).myAccount().enqueue(new QfCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner if it is running.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int code) {

                // A transport failure shows the failed state for the code, and its retry calls
                // getData again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(final BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity, int code) {
                // A non-success server response shows the failed state using the response's own
                // ret value instead of the code parameter.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // With null data the loading view is dismissed but nothing is bound, and
                // walletData stays null; the balance and gold clicks below are attached only
                // once it is set.
                if (entity.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData data = entity.getData();
                    walletData = entity.getData();
                    encourageDesc = data.getEncourage_desc();
                    // Shows the encourage coin amount followed by the 元 unit, styled through
                    // SpanUtils.
                    encourageGoldText.setText(new SpanUtils().append(data.getEncourage_coin()).append("元").setFontSize(12, true).create());
                    // An empty tip hides the banner; bindTips is only reached with non-empty text.
                    if (TextUtils.isEmpty(data.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        bindTips(data);
                    }
                    // Replaces the settings-based mall name from initView only when the server
                    // sends a name.
                    if (!TextUtils.isEmpty(data.getGold_store_name())) {
                        goldMallText.setText(data.getGold_store_name());
                    }
                    goldUrl = data.getGold_url();

                    storeUrl = data.getStore_url();

                    encourageTransferUrl = data.getEncourage_transfer_url();

                    // Each successful load hides the wallet row and shows the balance and gold
                    // rows.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleText.setText(data.getGold_name());
                    SpannableStringBuilder balance = new SpanUtils().append(data.getBalance()).append("元").setFontSize(12, true).create();
                    balanceText.setText(balance);
                    SpannableStringBuilder gold = new SpanUtils().append(data.getGold()).append("个").setFontSize(12, true).create();

                    goldText.setText(gold);

                    // The qualified name is needed because the local SpannableStringBuilder named
                    // balance hides this field.
                    MyWalletDetailActivity.this.balance = data.getBalance();
                    // A zero flag hides the matching button; any other value leaves the button's
                    // current visibility as it is.
                    if (data.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (data.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (data.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // Unlike the flags above, this sets visibility both ways, so the button
                    // follows the current URL on each refresh.
                    if (StringUtils.isEmpty(data.getEncourage_transfer_url())) {
                        pendingTitle.setVisibility(View.GONE);
                    } else {
                        pendingTitle.setVisibility(View.VISIBLE);
                    }
                    // Attached here instead of in setClickListeners, so these clicks are only
                    // possible after walletData has been set.
                    balanceText.setOnClickListener(MyWalletDetailActivity.this);
                    goldText.setOnClickListener(MyWalletDetailActivity.this);
                    encourageGoldText.setOnClickListener(MyWalletDetailActivity.this);
                    // The bottom entry layout is visible only when show_store_entry is 1.
                    if (data.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    consumptionDetailUrl = data.getRecord();

                    // The rebate row is only made visible here; the title is the rebate name plus
                    // 收益, and the description shows today's estimated profit in 元.
                    if (1 == data.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateText.setText(data.getTbk_name() + "收益");
                        rebateDescText.setText("今日预估收益：" + data.getTbk_today_profit() + "元");
                        rebateUrl = data.getTbk_url();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode: 108 hides the tip banner and 109 reloads all
        // data.
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                getData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (taskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Sets up pull-to-refresh and the labels that can be filled before any wallet data arrives.
     */
    public final void initView() {
        // 设置下拉进度的颜色
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Mall and center labels come from the settings gold name until getData, or onResume, sets
        // them again.
        goldMallText.setText(AppSettings.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(AppSettings.getInstance().getGoldName().concat("中心"));
        // Sets the width to the screen width divided by 2.7; for example, a 1080 px screen gives
        // 400 px.
        balanceTextSecondary.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleText);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Buttons that open new pages or URLs first check
        // ClickUtil.isFastClick and ignore rapid repeat taps.
        switch (v.getId()) {
            case R.id.btn_purchase:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // 购买金币
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.btn_recharge:// 充值
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_withdrawal:// 提现
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Passes the raw balance string from the last successful load.
                Intent withdrawalIntent = new Intent(this, MyWalletWithdrawalActivity.class);
                withdrawalIntent.putExtra("withdrawal_number", balance);
                startActivity(withdrawalIntent);

                break;
            case R.id.ll_gold_center: // 金币中心
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrlOrShowError("" + goldUrl);
                break;
            case R.id.ll_gold_mall: // 金币商城
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrlOrShowError("" + storeUrl);
                break;
            case R.id.tv_consumption_detail: // 消费详情
                openUrlOrShowError(consumptionDetailUrl);
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1://现金
                // The second argument selects the asset tab: 0 for cash, 1 for encourage coin, 2
                // for gold.
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_asset_detail: //资产明细
                // Checks walletData for null because the asset detail text is clickable from init
                // on, before any data has loaded.
                MyAssetDetailActivity.navToActivity(this, 0, walletData == null ? null : walletData.getGold_name());
                break;
            case R.id.tv_jiangli_gold: //激励金币
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1: //金币
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;
            case R.id.tv_reward_detail:
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_jiangli_question:
                // The dialog appears only when the description is non-empty; its text is
                // left-aligned, and its OK button only dismisses it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentTextView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.btn_tixian:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrlOrShowError(encourageTransferUrl);
                break;
            case R.id.cl_rebate:
                // rebateUrl stays null unless the rebate entry was turned on, and
                // openUrlOrShowError then shows the error toast.
                openUrlOrShowError(rebateUrl);
                break;
            case R.id.cl_red_packet_record:
                startActivity(new Intent(mContext, RedPacketListActivity.class)
                        .putExtra("type", 1));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 收到支付结果后刷新数据
     *
     * @param event 事件
     */
    public void onEvent(PayResultEvent event) {
        // Delivered through the bus registered in init; reloads the wallet so the new balance
        // shows after a payment.
        LogUtils.e(LOG_TAG, "onEvent---PayResultEvent");
        getData();
    }

    /**
     * Acts only while the loading view is still showing and the user is logged in. When the
     * settings session is ready, it refreshes the gold labels and fetches data; otherwise it
     * reloads settings and waits for onBaseSettingReceived.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isShowing()) {
            if (UserDataUtils.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                if (AppSettings.getInstance().isSessionReady()) {
                    goldMallText.setText(AppSettings.getInstance().getGoldName().concat("商城"));
                    goldCenterText.setText(AppSettings.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    AppSettings.getInstance().loadSettings(this);
                }
            }
        }
    }

    /**
     * Callback for AppSettings.loadSettings. On success it fetches wallet data for a logged-in
     * user; on failure the retry reloads settings, not wallet data.
     */
    @Override
    public void onBaseSettingReceived(boolean succeed) {
        LogUtils.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + succeed);
        if (succeed) {
            if (UserDataUtils.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().loadSettings(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Overridden with an empty body, so this page does nothing at this step.
     */
    @Override
    public void setAppTheme() {
    }

    /**
     * Second payment event type, handled the same way: it logs and then reloads through getData.
     */
    public void onEvent(PayResultRefreshEvent event) {
        LogUtils.e(LOG_TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }
}
