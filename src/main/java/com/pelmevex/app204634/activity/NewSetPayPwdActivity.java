/*
 * Lets a user whose phone is already verified choose a six-digit payment password. init inflates
 * activity_set_new_password, hides the plain password inputs, shows the two pay inputs and
 * attaches listeners. Every edit in either pay field calls updateSubmitButton, which makes the
 * button clickable once the first field holds at least six trimmed characters. Tapping the button
 * runs submitPayPassword, which checks both entries locally and sends a salted hash through
 * WalletService. On success it posts "set_pay_pwd_success" on the app bus and closes the screen.
 */
package com.pelmevex.app204634.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.WarningView;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.pelmevex.app204634.apiservice.WalletService;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * The activity is its own click and focus listener, so setListener can pass this to each view;
 * onClick and onFocusChange then branch on the view id.
 */
public class NewSetPayPwdActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_password_pay)
    EditText etPasswordPay;
    @BindView(R.id.et_confirm_password_pay)
    EditText etConfirmPasswordPay;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.btn_set_password)
    VariableStateButton btnSetPassword;
    @BindView(R.id.divider_password)
    View dividerPassword;
    @BindView(R.id.divider_confirm_password)
    View dividerConfirmPassword;
    @BindView(R.id.warningview)
    WarningView warningview;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.des)
    TextView des;

    public ProgressDialog progressDialog;

    /**
     * Static entry point that re-runs the submit-button check on the given activity for callers
     * outside this class.
     */
    public static void onPayPwdInputChanged(NewSetPayPwdActivity activity) {
        activity.updateSubmitButton();
    }

    /**
     * Returns the activity's mContext field, inherited from BaseActivity, to static callers.
     */
    public static Context contextOf(NewSetPayPwdActivity activity) {
        return activity.mContext;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_password);
        // Binding must follow setContentView and come before any bound field is used below, or
        // title, des and the inputs would still be null.
        ButterKnife.bind(this);
        setSlideBack();
        // Keeps the soft keyboard hidden when the screen opens, so it appears only after the user
        // taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("设置中...");
        title.setText("设置支付密码");
        // If no user data is cached, des keeps its layout visibility and text; otherwise it shows
        // the phone number, passed through StringUtils.maskPhone, inside the verification message.
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        if (userDataEntity != null) {
            des.setVisibility(View.VISIBLE);
            des.setText("手机号".concat(StringUtils.maskPhone(userDataEntity.getPhone())).concat("已通过验证，请设置支付密码"));
        }
        // The layout holds both plain and pay password inputs; only the pay pair is used on this
        // screen.
        etPassword.setVisibility(View.GONE);
        etConfirmPassword.setVisibility(View.GONE);
        etPasswordPay.setVisibility(View.VISIBLE);
        etConfirmPasswordPay.setVisibility(View.VISIBLE);
        btnSetPassword.setText("完成");
        setListener();
        // Android's setOnClickListener makes a view clickable, so the button is switched off only
        // after setListener has run; updateSubmitButton is what turns it back on.
        btnSetPassword.setClickable(false);
    }


    public final void setListener() {
        rlFinish.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);


        // Both watchers act only after the text has changed, so the button is re-evaluated on
        // every keystroke, paste or deletion.
        etPasswordPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        etConfirmPasswordPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });


        etPasswordPay.setOnFocusChangeListener(this);
        etConfirmPasswordPay.setOnFocusChangeListener(this);
    }

    /**
     * Looks only at the first pay field, after trimming: "12345" leaves the button unclickable,
     * while "123456" or "1234567" makes it clickable. The confirm field and the exact length are
     * checked later, in submitPayPassword.
     */
    public final void updateSubmitButton() {
        String payPwd = etPasswordPay.getText().toString().trim();
        if (payPwd.length() >= 6 ) {
            btnSetPassword.setClickable(true);
        } else {
            btnSetPassword.setClickable(false);
        }
    }

    public final void submitPayPassword() {
        // Reads both fields untrimmed, unlike updateSubmitButton, so a trailing space counts
        // toward both equality and length.
        String payPwd = etPasswordPay.getText().toString();
        String confirmPayPwd = etConfirmPasswordPay.getText().toString();
        // Checks run in this order: either field empty, then mismatch, then length. For example
        // "123456" against "123457" stops at the mismatch toast, and "1234567" typed twice stops
        // at the six-digit toast.
        if (!TextUtils.isEmpty(payPwd) && !TextUtils.isEmpty(confirmPayPwd)) {
            if (!payPwd.equals(confirmPayPwd)) {
                Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            if (payPwd.length() != 6) {
                Toast.makeText(mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the value returned by JumpUtils.hashWithSalt(payPwd) is sent. The request is
            // queued asynchronously, and its outcome arrives in the QfCallback below.
            RetrofitUtils.getInstance().create(WalletService.class)
                    .setPayPassword(JumpUtils.hashWithSalt(payPwd)).enqueue(new QfCallback<BaseEntity<String>>() {
                @Override
                public void onSuc(BaseEntity<String> normal) {
                    Toast.makeText(mContext, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                    // Listeners on the app bus receive this string before the screen finishes, so
                    // they can refresh their pay-password state.
                    MyApplication.getBus().post("set_pay_pwd_success");
                    finish();
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onOtherRet(BaseEntity<String> normalBaseEntity, int ret) {

                }
            });
        } else {
            Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * rl_finish closes the screen without saving; btn_set_password starts the local checks and the
     * request.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_set_password:
                submitPayPassword();
                break;
        }
    }

    /**
     * Swaps a divider between its selected and unselected colors for the et_password and
     * et_confirm_password ids; any other view id changes nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_password:
                if (hasFocus) {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_confirm_password:
                if (hasFocus) {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

    /**
     * Back always finishes this activity directly and does not call the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
