/*
 * Completes sign-up for a phone number that came through one-click login but has no account yet:
 * the user enters a username and picks a gender, and the activity registers with the
 * umeng_record_id from the launching intent. init binds the views, shows the carrier name and
 * phone, and sends every click to onClick. choseGender keeps the gender field and the three
 * selectable icons in step, and submitRegist sends that state to LoginService.register. On a
 * successful reply the account is saved and signed in, and the page closes, opening the main tab
 * page only when ActivityUtils.shouldOpenMainPage allows it.
 */
package com.pelmevex.app204634.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.wedgit.ClearableEditText;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.tondun.TDUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.dialog.ProgressDialogFactory;
import network.api.LoginService;
import retrofit2.Call;

/**
 * 一键登录的手机号还没有账号时：填写用户名和性别，用一键登录的记录 id 注册并登录
 */
public class OneClickLoginUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound views below stay null until ButterKnife.bind runs in init, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.rl_finish_oneclick_userinfo)
    RelativeLayout backRl;
    @BindView(R.id.tv_phone_oneclick_userinfo)
    TextView tvPhone;
    @BindView(R.id.et_username_oneclick_userinfo)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_male_oneclick_userinfo)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female_oneclick_userinfo)
    ImageView icon_regist_female;
    @BindView(R.id.tv_female_label_oneclick_userinfo)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label_oneclick_userinfo)
    TextView tv_male_label;
    @BindView(R.id.icon_regist_baomi_oneclick_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label_oneclick_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.btn_next_oneclick_userinfo)
    VariableStateButton btn_next;
    @BindView(R.id.v_username_divider_oneclick_userinfo)
    View v_username_divider;

    /**
     * Gender code sent to the server: 1 for the male option, 2 for the female option and 0 for the
     * baomi option. It starts at 2 to match the choseGender(2) call at the end of init.
     */
    private int gender = 2;
    private ProgressDialog progressDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_click_login_user_info);
        ButterKnife.bind(this);
        String carrierName = getIntent().getStringExtra("carrierName");
        // A non-empty carrier name goes in front of the phone with one space between them; when
        // the carrier name is empty, only the phone extra is shown.
        tvPhone.setText((StringUtils.isEmpty(carrierName) ? "" : carrierName + " ") + getIntent().getStringExtra("phone"));
        // Created once here and reused by every submit; the register call's onAfter dismisses it.
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setMessage("注册中...");
        backRl.setOnClickListener(this);
        icon_regist_male.setOnClickListener(this);
        tv_male_label.setOnClickListener(this);
        icon_regist_female.setOnClickListener(this);
        tv_female_label.setOnClickListener(this);
        icon_regist_baomi.setOnClickListener(this);
        tv_baomi_label.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // Marks the female icon as selected so the icons match the default gender of 2 before any
        // tap.
        choseGender(2);
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish_oneclick_userinfo:
                finish();
                break;
            case R.id.icon_regist_male_oneclick_userinfo:
            case R.id.tv_male_label_oneclick_userinfo:
                choseGender(1);
                break;
            case R.id.icon_regist_female_oneclick_userinfo:
            case R.id.tv_female_label_oneclick_userinfo:
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_oneclick_userinfo:
            case R.id.tv_baomi_label_oneclick_userinfo:
                choseGender(0);
                break;
            case R.id.btn_next_oneclick_userinfo:
                // The name is trimmed, so input made only of spaces counts as empty. It is stopped
                // here with a toast before any request is sent.
                String username = mUsernameEditText.getText().toString().trim();
                if (StringUtils.isEmpty(username)) {
                    Toast.makeText(mContext, getString(R.string.input_username_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                submitRegist(username);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the chosen code and selects exactly one of the three icons. The labels only forward
     * taps and get no selected state here.
     */
    private void choseGender(int gender) {
        this.gender = gender;
        icon_regist_male.setSelected(gender == 1);
        icon_regist_female.setSelected(gender == 2);
        icon_regist_baomi.setSelected(gender == 0);
    }

    /**
     * The dialog is shown before the request and dismissed in the callback's onAfter, not in each
     * result branch.
     */
    private void submitRegist(String username) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("gender", gender);
        // The record id comes straight from the launching intent, so the page that starts this one
        // has to put it there.
        map.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id"));
        // black_box is read from TDUtils at submit time with the application context.
        map.put("black_box", TDUtils.getBlackBox(getApplicationContext()));
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).register(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity data = entity.getData();
                // A success reply without user data counts as a failure: a toast is shown and the
                // page stays open so the user can try again.
                if (data == null) {
                    Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The steps run in this order: save the account with the intent's phone, sign in
                // with no third-party type, refresh the stored account data, then fetch the IM
                // account for the new user id.
                AccountUtils.saveSmsAccount(data, getIntent().getStringExtra("phone"));
                AccountUtils.mobSignIn(null, data.getUser_id());
                AccountUtils.updateAccountData_v5(data);
                LoginActivity.getImAccount(false, data.getUser_id());
                // The main tab page is started only when shouldOpenMainPage allows it; finish runs
                // either way.
                if (ActivityUtils.shouldOpenMainPage()) {
                    startActivity(new Intent(mContext, MainTabActivity.class));
                }
                finish();
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // Shows the server's text for a result that is not success. Prefixing the empty
                // string makes sure a String is passed even when getText returns null.
                Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
