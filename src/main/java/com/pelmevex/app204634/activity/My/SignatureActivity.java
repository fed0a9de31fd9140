/*
 * Lets the user edit their signature text and save it to the server. init reads the starting
 * signature from a VIEW intent's URI query parameter or from an intent extra, shows it in the edit
 * box, and adds a text watcher that restyles the save button whenever the text differs from that
 * starting value. Tapping save disables the button and sends the text through
 * request_update_userinfo_v5. On ret 0 the signature is written into the locally stored user data,
 * an event is posted on the app bus and the screen closes; onOtherRet and onFail re-enable the
 * button.
 */
package com.pelmevex.app204634.activity.My;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.miterix.dbhelper.DbUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app204634.api.UserApi;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.pelmevex.app204634.wedgit.EmptyHolderS;

import retrofit2.Call;

import com.miterix.dbhelper.utils.UserDataUtils;

public class SignatureActivity extends BaseActivity {

    public static final String SIGNATURE_TAG = "signature";
    @BindView(R.id.edit_signature)
    EditText edit_signature;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Starting value that the text watcher compares the edit box against; init replaces null with
     * "" so that comparison never calls equals on null.
     */
    public String signature = "";
    public UserApi<SimpleReplyEntity> requestHelper;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_signature);
        setSlideBack();
        ButterKnife.bind(this);
        try {
            // The literal is the standard VIEW action. A link launch reads the query parameter and
            // any other launch reads the extra, and both use the same "signature" key.
            if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        signature = uri.getQueryParameter(SIGNATURE_TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                signature = getIntent().getStringExtra(SIGNATURE_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getQueryParameter and getStringExtra can both return null, and both try blocks can leave
        // the field unchanged after an exception, so an empty result is normalised to "" here.
        if (StringUtils.isEmpty(signature)) {
            signature = "";
        }
        edit_signature.setText(signature);
        requestHelper = new UserApi<>();
        // A non-empty starting signature makes the button look active at once, even before any
        // edit; the first text change then re-evaluates the style through the watcher.
        if (!StringUtils.isEmpty(signature)) {
            btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
            btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
            btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        initListener();
    }

    public final void initListener() {
        edit_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newText = editable.toString();
                // Text equal to the starting value gets the grey style, and any difference,
                // including clearing the box, gets the active style. Only the look changes; the
                // button stays clickable either way.
                if (signature.equals(newText)) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_save:
                // The button is disabled before the request so repeated taps don't send
                // duplicates. It is re-enabled only in onOtherRet and onFail, because on success
                // the activity finishes.
                btn_save.setClickable(false);
                submitSignature();
                break;
        }
    }

    public final void submitSignature() {
        String sign = "" + edit_signature.getText().toString();
        // The callbacks capture sign, so the value saved locally on success is exactly the one
        // sent, even if the box was edited while the request was running.
        requestHelper.request_update_userinfo_v5(3, sign, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data) {
                // Only ret 0 updates local data. An exception inside the try is swallowed, which
                // leaves the screen open with the button still disabled.
                if (data.getRet() == 0) {
                    try {
                        UserDataEntity userData = UserDataUtils.getInstance().getUserDataEntity();
                        userData.setSign(sign);
                        DbUtil.getInstance().updateUserData(userData);
                        // The bus event is posted after the local database update, so subscribers
                        // that reload user data see the new signature.
                        MyApplication.getBus().post(new EmptyHolderS());
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        SignatureActivity.this.finish();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data, int ret) {
                btn_save.setClickable(true);
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable throwable, int code) {
                btn_save.setClickable(true);
            }
        });
    }


    @Override
    public void setAppTheme() {
    }


}
