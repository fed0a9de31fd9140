/*
 * Binds a phone number to the current account in a fixed order of requests. loadPicCode gets a
 * picture code and a sessKey and decides whether the picture row is needed. sendSmsCode sends the
 * number, the typed picture answer and that sessKey, then starts a 60-second resend countdown.
 * checkSmsCode verifies the SMS code and, only on success, calls bindPhone. bindPhone queries who
 * owns the number and then either opens the conflict screen or reports success; both paths close
 * this screen. sessKey and picCodeRequired are the state these calls share.
 */
package com.pelmevex.app204634.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.login.BindExceptionActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import app.dialog.ProgressDialogFactory;
import network.api.LoginService;
import retrofit2.Call;

/**
 * 绑定手机号：图片验证码（后台开启时）、短信验证码，校验后查询绑定信息；
 * 号码已属于其他账号时进入绑定冲突页。Views are bound by BindPhoneActivity_ViewBinding.
 */
public class BindPhoneActivity extends BaseActivity {
    // Type 8 is the bind-phone verification, the same value VerifyBindPhoneActivity sends.
    public static final int SMS_TYPE_BIND_PHONE = 8;

    public Toolbar toolbar;
    public LinearLayout ll_pic_code;
    public EditText edit_check;
    public ImageView img_check;
    public Button btn_send_sms;
    public Button btn_bind;
    public EditText edit_phone;
    public TextView edit_sms_code;
    public LinearLayout ll_change_pic;
    public LinearLayout ll_manager;
    public LinearLayout ll_national;
    public TextView tv_national;
    public TextView tv_phone_title;
    public View line;
    public View divider_national;
    public View divider_phone;
    public View divider_pic_code;
    public View divider_sms_code;
    public TextView tvTitle;
    public TextView tvVerifyCode;
    public TextView tvManager;
    public TextView tv_tip;

    /**
     * Starts empty and is replaced by the key from each picture-code reply. sendSmsCode sends the
     * current value.
     */
    public String sessKey = "";
    /**
     * Set only by loadPicCode. While false, sendSmsCode does not require the picture answer.
     */
    public boolean picCodeRequired = false;
    public ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        // ButterKnife fills the public view fields, so they must not be used before this call.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        progressDialog = ProgressDialogFactory.create(mContext);
        ll_change_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPicCode();
            }
        });
        // Loaded at start to find out whether the picture row should be shown at all.
        loadPicCode();
    }

    @Override
    protected void setAppTheme() {
    }

    /**
     * Chooses by view id: send code, bind, or close. Other ids are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_sms) {
            sendSmsCode();
        } else if (id == R.id.btn_bind) {
            checkSmsCode();
        } else if (id == R.id.btn_finish) {
            finish();
        }
    }

    /**
     * 图片验证码：后台开启时显示图片，否则隐藏这一行
     */
    public final void loadPicCode() {
        Map<String, Object> params = new HashMap<>();
        // The current key is sent with the request; on the first load it is the empty starting
        // value.
        params.put("sessKey", sessKey);
        RetrofitUtils.getInstance().create(LoginService.class).getImageVerifyCode(params).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                ImgVerifyCodeEntity data = entity.getData();
                if (data == null) {
                    return;
                }
                // The new key replaces the old one, so the next SMS request is sent with the key
                // from this picture.
                sessKey = data.getSessKey();
                // open equal to 1 shows the picture row and its divider; any other value hides
                // both.
                picCodeRequired = data.getOpen() == 1;
                ll_pic_code.setVisibility(picCodeRequired ? View.VISIBLE : View.GONE);
                divider_pic_code.setVisibility(picCodeRequired ? View.VISIBLE : View.GONE);
                if (picCodeRequired && !TextUtils.isEmpty(data.getCaptcha())) {
                    // Removes the data-URI prefix so only Base64 text is decoded. Flag 0 is
                    // Base64.DEFAULT.
                    byte[] imgByte = Base64.decode(data.getCaptcha().replace("data:image/jpeg;base64,", ""), 0);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                    img_check.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
            }
        });
    }

    public final void sendSmsCode() {
        String phone = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, R.string.bind_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture answer is required only when the server turned it on; otherwise an empty
        // code is sent below.
        if (picCodeRequired && TextUtils.isEmpty(edit_check.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.bind_phone_pic_code, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", edit_check.getText().toString().trim());
        params.put("type", SMS_TYPE_BIND_PHONE);
        params.put("sessKey", sessKey);
        // Shown for the duration of the request; onAfter dismisses it whatever the result.
        progressDialog.show();
        RetrofitUtils.getInstance().create(LoginService.class).sendVerifyCode(params).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The countdown starts only when the server accepts the send.
                startCountDown();
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // A rejected send loads a new picture and clears the typed answer.
                edit_check.setText("");
                loadPicCode();
            }
        });
    }

    public final void startCountDown() {
        btn_send_sms.setEnabled(false);
        // Runs for 60 000 ms with a tick every 1 000 ms, and the button stays disabled until
        // onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division, so 45 300 ms left shows 45s.
                btn_send_sms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_send_sms.setEnabled(true);
                btn_send_sms.setText(R.string.bind_phone_send);
            }
        }.start();
    }

    public final void checkSmsCode() {
        final String phone = edit_phone.getText().toString().trim();
        final String smsCode = edit_sms_code.getText().toString().trim();
        // If either field is empty, nothing is sent and no message is shown.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", SMS_TYPE_BIND_PHONE);
        params.put("code", smsCode);
        params.put("phone", phone);
        // On success the dialog is not dismissed here; it stays up through bindPhone, whose
        // onAfter dismisses it. Failures dismiss it directly.
        progressDialog.show();
        RetrofitUtils.getInstance().create(LoginService.class).checkVerifyCode(params).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                bindPhone(phone, smsCode);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 查询手机号的绑定信息，已被其他账号绑定时跳转绑定冲突页。
     */
    public final void bindPhone(final String phone, final String phoneCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phone_code", phoneCode);
        RetrofitUtils.getInstance().create(com.pelmevex.app204634.apiservice.LoginService.class).queryBindInfo(params).enqueue(new QfCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<BindInfoEntity> entity) {
                BindInfoEntity bindInfo = entity.getData();
                // A different account owns the number only when user_id is non-zero and differs
                // from the current uid. For example, with current uid 100, owner 200 opens the
                // conflict screen, while 0 or 100 counts as success.
                if (bindInfo != null && bindInfo.getUser_id() != 0 && bindInfo.getUser_id().intValue() != UserDataUtils.getInstance().getUid()) {
                    // The conflict screen gets the number, the SMS code and bind type 8 inside the
                    // same entity.
                    bindInfo.setPhone(phone);
                    bindInfo.setPhone_code(phoneCode);
                    bindInfo.setBindType(SMS_TYPE_BIND_PHONE);
                    Intent intent = new Intent(mContext, BindExceptionActivity.class);
                    intent.putExtra("beanData", bindInfo);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.bind_phone_success, Toast.LENGTH_SHORT).show();
                }
                // Either result closes this screen.
                finish();
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> entity, int ret) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops updating the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
