/*
 * Changes the logged-in user's password from three fields: old, new and confirmation. bindViews
 * finds the views and shows or hides the forgot-password entry. bindListeners wires clicks, a
 * shared TextWatcher and focus colouring, and updateNextButtonState keeps the submit button
 * enabled only while all three fields hold text. onClick validates the input in a fixed order and
 * hands a passing pair to submitPasswordChange. That method sends the request, stores the new
 * password in the local login record on success, logs the user out and asks them to log in again.
 */
package com.pelmevex.app204634.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.wedgit.WarningView;
import com.greendao.UserLoginEntityDao;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;
import app.dialog.TwoButtonDialog;

import com.pelmevex.app204634.apiservice.WalletService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import retrofit2.Call;

import com.miterix.retrofitutils.RetrofitUtils;

import com.miterix.dbhelper.DbUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ChangePasswordActivity";

    /**
     * Divider lines under the inputs; each is recoloured while its paired field has focus, as
     * wired in bindListeners.
     */
    public View v_password_divider;
    public View v_confirm;
    public View v_confirm_again;

    public EditText et_password_old;//旧密码
    public EditText et_password_new;//新密码
    public EditText et_password_again;//再次输入

    public VariableStateButton btn_next;
    public WarningView warningView;//码字符合规则提示
    public LinearLayout ll_find_password;//忘记密码

    /**
     * Created lazily by touchListener the first time it needs to hide the keyboard.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Created on the first submit and reused by later ones.
     */
    public ProgressDialog progressDialog;


    @Override
    public void setAppTheme() {

    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be found before bindListeners attaches listeners to them, so these two calls
        // must stay in this order.
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        bindViews();
        bindListeners();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Disabled first so a repeated tap cannot act twice; on the checks that return
                // early it stays disabled until an edit makes the TextWatcher call
                // updateNextButtonState again.
                btn_next.setEnabled(false);
                String oldPassword = et_password_old.getText().toString();
                String newPassword = et_password_new.getText().toString();
                String confirmPassword = et_password_again.getText().toString();
                //判断原密码不能为空
                if (TextUtils.isEmpty(oldPassword)) {
                    btn_next.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                //判断密码不能为空
                if (TextUtils.isEmpty(confirmPassword)) {
                    btn_next.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                //判断密码不能纯数字
                if (newPassword.matches("[0-9]*")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                //判断密码不能为纯字母
                if (newPassword.matches("[a-zA-Z]+")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                //判断两次输入密码是否一致
                if (!newPassword.equals(confirmPassword)) {
                    btn_next.setEnabled(false);
                    warningView.showWarning("两次密码输入不一致");
                    return;
                }
                //新旧密码不能一致
                if (oldPassword.equals(newPassword)) {
                    btn_next.setEnabled(false);
                    warningView.showWarning("新密码不能和旧密码一致哦");
                    return;
                }
                // Last check; the warning shown on failure speaks of a length of 6 to 16
                // characters.
                if (!StringUtils.isValidPassword(newPassword)) {
                    btn_next.setEnabled(false);
                    warningView.showWarning("密码输入在6位到16位之间");
                    return;
                }
                // The request is asynchronous, so the button is re-enabled as soon as the request
                // is queued, not after the response.
                submitPasswordChange(oldPassword, newPassword);//发起修改密码网络请求
                btn_next.setEnabled(true);

                break;
            case R.id.ll_find_password://忘记密码
                // The button is disabled before leaving for the forgot-password screen.
                btn_next.setEnabled(false);
                ForgetPassWordUtils.jumpForgetPassWordActivity(ChangePasswordActivity.this);
                break;
        }
    }


    /**
     * Called after every edit of any of the three fields; if any is empty the button is dimmed to
     * 0.8 alpha and disabled, otherwise it is shown at full alpha and enabled.
     */
    public final void updateNextButtonState() {
        if (TextUtils.isEmpty(et_password_old.getText()) || TextUtils.isEmpty(et_password_new.getText()) || TextUtils.isEmpty(et_password_again.getText())) {
            //不可点击的时候的颜色
            btn_next.setAlpha(0.8f);
            btn_next.setEnabled(false);
        } else {
            //可点击的情况下的具体颜色
            btn_next.setAlpha(1f);
            btn_next.setEnabled(true);
        }
    }

    /**
     * One TextWatcher instance is shared by all three fields because updateNextButtonState always
     * checks all of them.
     */
    public final void bindListeners() {
        //点击事件
        btn_next.setOnClickListener(this);
        ll_find_password.setOnClickListener(this);
        //文本改变监听
        et_password_old.addTextChangedListener(textWatcher);
        et_password_new.addTextChangedListener(textWatcher);
        et_password_again.addTextChangedListener(textWatcher);
        //点击时更换颜色
        et_password_old.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    v_password_divider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        // Focus on the new-password field recolours v_confirm_again, while focus on the
        // confirmation field recolours v_confirm.
        et_password_new.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_confirm_again.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    v_confirm_again.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        et_password_again.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_confirm.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    v_confirm.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard on a touch-down when some view has focus with a window token;
     * returning false leaves the event to be handled as usual.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };


    /**
     * Must run before bindListeners; btn_next starts disabled until all three fields hold text.
     */
    public final void bindViews() {
        //线条
        v_password_divider = (View) findViewById(R.id.v_password_divider);
        v_confirm = (View) findViewById(R.id.v_confirm);
        v_confirm_again = (View) findViewById(R.id.v_confirm_again);
        //输入内容
        et_password_old = (EditText) findViewById(R.id.et_password_old);
        et_password_new = (EditText) findViewById(R.id.et_password_new);
        et_password_again = (EditText) findViewById(R.id.et_password_again);
        //输入规则提示
        warningView = (WarningView) findViewById(R.id.warningview);
        //下一步按钮
        btn_next = findViewById(R.id.btn_next);
        //忘记密码
        ll_find_password = findViewById(R.id.ll_find_password);
        btn_next.setEnabled(false);
        //是否显示忘记密码入口
        boolean findPasswordHide = ForgetPassWordUtils.isShowForgetPassWordButton(this);
        if (findPasswordHide) {
            ll_find_password.setVisibility(View.VISIBLE);
        } else {
            ll_find_password.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the progress dialog, then sends the old and new password; every response path
     * dismisses the dialog.
     */
    public final void submitPasswordChange(String oldpassword, final String newpassword) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        RetrofitUtils.getInstance().create(WalletService.class).changePassword(oldpassword, newpassword).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                // Looks up the stored login record for the current uid and, when one exists, saves
                // the new password into it so the local record matches the change just accepted.
                UserLoginEntity entity = DbUtil.getInstance().getUserLoginQueryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).unique();
                if (entity != null) {
                    entity.setUserPassword(newpassword);
                    DbUtil.getInstance().updateUserLogin(entity);
                }

                // Logs out locally with a listener that ignores the result; the dialog below is
                // shown whether or not the logout succeeds.
                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String errorMassage) {

                    }
                });
                final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mContext);
                // Not cancelable, so the user leaves only through the OK button, which opens
                // MainTabActivity with should_login set to true.
                twoButtonDialog.setCancelable(false);
                twoButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                twoButtonDialog.showContentAndOneButton("修改登录密码成功之后,需要重新登录哟~", "确定");


            }

            // Failure and other return codes only dismiss the progress dialog, leaving the fields
            // as typed for another try.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int errCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }
        });
    }

}
