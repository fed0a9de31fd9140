/*
 * Lets a logged-in user apply to delete their account after ticking an agreement checkbox. init
 * binds the views and turns away users who are not logged in. It shows the deletion agreement from
 * the launching intent or, when that is empty, from a privacy-list request made by getData. The
 * logout button calls applyLogout, which sends the delete request; when the server accepts it, a
 * dialog confirms the application and its OK button runs logoutAccount. That method logs the user
 * out locally, clears stored user info, posts logout events on the app bus and closes the screen.
 */
package com.pelmevex.app204634.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import app.setting.AppSettings;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.entity.my.PrivateStatusEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;

import app.dialog.OneButtonDialog;
import app.dialog.ProgressDialogFactory;

import network.api.AccountService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.wedgit.EmptyHolderB;

import retrofit2.Call;


import com.miterix.dbhelper.utils.UserDataUtils;

public class AccountLogoutActivity extends BaseActivity {

    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;
    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;

    /**
     * Agreement HTML shown in conTv; filled from the intent in init and replaced by getData when
     * the intent gave none.
     */
    public String agreement = null;
    public String agreementLink;
    /**
     * Tracks the checkbox state; it is flipped only by the checkIv click listener, which enables
     * the logout button while it is true.
     */
    public boolean agreed = false;

    public ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {

    }

    /**
     * Opens the agreement link in a web view; concatenating with "" turns a null link into the
     * text "null" instead of passing null on.
     */
    public void agreeClick(View view) {
        SystemWebviewActivity.jump(this, agreementLink + "");
    }


    public void backClick(View view) {
        finish();
    }


    /**
     * Fetches the privacy list and, on success, copies the deletion agreement text and link into
     * the fields and renders the text as HTML; failures and other return codes leave the screen as
     * it is.
     */
    public final void getData() {
        RetrofitUtils.getInstance().create(UserApi.class).getPrivacyList().enqueue(new QfCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> apiCall, Throwable t, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> data, int errCode) {

            }

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> data) {
                agreement = data.getData().getDelete_user_agreement();
                agreementLink = data.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml(agreement + ""));
            }
        });
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);

        toolbar.setContentInsetsAbsolute(0, 0);

        // Checked right after binding, so finish and return happen before any listener or request
        // is set up.
        if (!UserDataUtils.getInstance().isLogin()) {
            // 未登录用户不可注销
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // 初始化参数
        if (getIntent() != null) {
            // 手机号便是当前用户登录手机号码，不需要传递也不需要展示
            int mobile = getIntent().getIntExtra("delete_user_mobile", 0);
            // Both extras may be absent; agreement then stays null, the view renders the text
            // "null", and the TextUtils.isEmpty check at the end of init starts getData to replace
            // it.
            agreement = getIntent().getStringExtra("delete_user_agreement");
            agreementLink = getIntent().getStringExtra("delete_user_agreement_link");
            conTv.setText(Html.fromHtml(agreement + ""));
        }
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyLogout();
            }
        });
        // Flips agreed and keeps the checkbox icon, the button's enabled state and its text colour
        // in step: ticked enables the button with one fixed colour, unticked disables it with the
        // other.
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });
        if (TextUtils.isEmpty(agreement)) {
            getData();
        }
    }

    /**
     * Reached only from the OK button of the success dialog in submitDeleteRequest.
     */
    public final void logoutAccount() {
        // 保存用户信息
        UmengAnalyticsUtils.uploadLogoutEvent(mContext, UserDataUtils.getInstance().getUserDataEntity());

        // 登出操作
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // Local user settings are cleared only once the logout call reports success; on
                // failure the user stays logged in and only sees a toast.
                AppSettings.getInstance().clearUserInfo();

                // 发送通知执行注销以后的操作
                MyApplication.getBus().post(new EmptyHolderB());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(String errorMassage) {
                // Wrapped in runOnUiThread so the toast is shown on the main thread whichever
                // thread calls the listener; an empty message gets a generic failure text,
                // otherwise the message is appended to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String finalErrorMassage;

                        if (TextUtils.isEmpty(errorMassage)) {
                            finalErrorMassage = "退出登录失败...";
                        } else {
                            finalErrorMassage = "退出登录失败," + errorMassage;
                        }
                        Toast.makeText(mContext, finalErrorMassage, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * Called by the logout button's click listener and goes straight to the delete request.
     */
    public final void applyLogout() {
        submitDeleteRequest();
    }

    public final void submitDeleteRequest() {
        // Submits the deletion request; the account is not logged out here, only after the user
        // confirms the review dialog shown on success.
        RetrofitUtils.getInstance().create(AccountService.class).deleteAccount().enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                final OneButtonDialog oneButtonDialog = new OneButtonDialog(mContext);
                oneButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oneButtonDialog.dismiss();
                        logoutAccount();
                    }
                });
                oneButtonDialog.showTitledContent("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> baseEntityApiCall, Throwable t, int errCode) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            // A non-success return code shows the server's text in a dialog whose OK button only
            // closes it, so the user stays on this screen and can try again.
            @Override
            public void onOtherRet(BaseEntity<String> data, int errCode) {
                progressDialog.dismiss();
                String text = data.getText();
                final OneButtonDialog oneButtonDialog = new OneButtonDialog(mContext);
                oneButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oneButtonDialog.dismiss();
                    }
                });
                oneButtonDialog.showTitledContent("提示", text, "好的");
            }

            @Override
            public void onAfter() {

            }
        });

    }
}
