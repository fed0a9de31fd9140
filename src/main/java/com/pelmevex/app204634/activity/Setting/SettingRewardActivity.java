/*
 * Edits the reward text cached in MyApplication and uploads it through UserApi.setRewardText. init
 * binds views with ButterKnife, then initView fills the edit box from the cache, falling back to
 * empty on an exception or blank value. A TextWatcher styles the save button by whether the box is
 * empty. Save rejects blank input, shows a spinner and enqueues the call. On success the cache is
 * updated and the screen finishes, while onAfter dismisses the spinner.
 */
package com.pelmevex.app204634.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.reward_content)
    EditText reward_content;

    /**
     * Created once in initView; shown by submitReward and dismissed by the callback.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the cached text on entry, then the text read at save time; onSuc writes this field
     * back to MyApplication.
     */
    public String rewardText;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_reward);
        // Must run before initView and initListener, which use the @BindView fields that
        // SettingRewardActivity_ViewBinding fills in.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initListener();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    public final void initView() {
        // Any exception from reading the cache yields an empty box rather than a crash.
        try {
            rewardText = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardText = "";
        }
        // Whitespace-only text such as "   " is treated as empty, so the box starts blank.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            rewardText = "";
        }
        // The watcher is attached before setText below, so the initial text already gives the
        // button its matching style.
        reward_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests only for an empty string, so text of spaces still gives the active style;
                // submitReward does the trim check.
                if (StringUtils.isEmpty(s.toString())) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    // This skin drawable from ResourcesHelper is set last, so it is the background
                    // that shows.
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        // Fires afterTextChanged once, which styles the button for the loaded text.
        reward_content.setText(rewardText);
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在修改...");
        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.btn_save) {
            // rl_finish and btn_save are the only views wired to this listener in initListener.
            submitReward();
        }
    }

    public final void submitReward() {
        rewardText = reward_content.getText().toString();
        // Example: "  " fails the trim check, shows the toast and sends nothing.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            Toast.makeText(mContext, "请输入文案", Toast.LENGTH_SHORT).show();
        } else {
            // Dismissing any showing dialog first, then showing it, leaves one visible spinner for
            // this request.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog.show();
            }
            // The request runs asynchronously; the screen stays interactive apart from the dialog
            // until a callback arrives.
            RetrofitUtils.getInstance().create(UserApi.class)
                    .setRewardText(rewardText)
                    .enqueue(new QfCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> entity) {
                            // The cache update and finish sit inside this null check, and
                            // progressDialog is always set in initView.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The value cached is the text that was sent, read into rewardText
                                // before the call.
                                MyApplication.setRewardTxt(rewardText);
                                finish();
                            }
                        }

                        // Does nothing, so the screen stays open with the typed text for another
                        // try.
                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int state) {

                        }

                        @Override
                        public void onAfter() {
                            // Closes the spinner if still showing; harmless after onSuc has
                            // already dismissed it.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> baseEntity, int state) {
                        }
                    });
        }
    }


    /**
     * Opens this screen with no extras; everything is loaded from the MyApplication cache.
     */
    public static void navToActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, SettingRewardActivity.class);
        mContext.startActivity(mIntent);
    }
}
