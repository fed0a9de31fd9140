/*
 * Builds the reward sheet from the RewardDataEntity extra: one tab for each enabled currency, up
 * to five preset amounts for the active currency, a field for a typed amount and a message field.
 * rewardType and selectedStep hold the shared state: a tab change resets the step through
 * showSteps, a step tap updates it through showSelected, and getAmount reads both. reward sends
 * the request through RewardApiService and reports the outcome on the app bus, tagged with the tag
 * and functionName the caller put in the intent so the caller can match the result.
 */
package com.pelmevex.app204634.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.RewardApiService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.reward.RewardDataEntity;
import com.pelmevex.app204634.entity.reward.RewardResultEntity;
import com.pelmevex.app204634.event.pai.RewardSuccessEvent;
import com.pelmevex.app204634.event.reward.RewardResultEvent;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.quadalio.qfimage.QfImage;

import java.util.List;

import retrofit2.Call;

/**
 * 打赏：选金币或现金的档位（或自填数额）和留言，提交 reward/reward；结果以 RewardResultEvent（带调用方的 tag 与回调名）
 * 和 RewardSuccessEvent 通知
 */
public class RewardActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_user_head)
    ImageView sdvUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_reward_publish)
    TextView tvRewardPublish;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.et_gold_num)
    EditText etGoldNum;
    @BindView(R.id.ll_et_gold_num)
    LinearLayout llEtGoldNum;
    @BindView(R.id.et_reward_des)
    EditText etRewardDes;
    @BindView(R.id.btn_reward)
    Button btnReward;
    /**
     * The three lists are index-aligned, so slot i uses llGoldNums[i], tvSteps[i] and
     * tvGoldCashNames[i]; there are exactly five slots.
     */
    @BindViews({R.id.ll_gold_num_0, R.id.ll_gold_num_1, R.id.ll_gold_num_2, R.id.ll_gold_num_3, R.id.ll_gold_num_4})
    List<LinearLayout> llGoldNums;
    @BindViews({R.id.tv_gold_num_0, R.id.tv_gold_num_1, R.id.tv_gold_num_2, R.id.tv_gold_num_3, R.id.tv_gold_num_4})
    List<TextView> tvSteps;
    @BindViews({R.id.tv_gold_cash_name_0, R.id.tv_gold_cash_name_1, R.id.tv_gold_cash_name_2, R.id.tv_gold_cash_name_3, R.id.tv_gold_cash_name_4})
    List<TextView> tvGoldCashNames;

    private RewardDataEntity data;
    private String tag;
    private String functionName;
    /**
     * Starts as gold and changes through tab selection or the cash-only check in init.
     */
    private int rewardType = RewardResultEvent.TYPE_GOLD;
    /**
     * Index into currentSteps(), or -1 when nothing is selected.
     */
    private int selectedStep = -1;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        setSlideBack();
        data = (RewardDataEntity) getIntent().getSerializableExtra("data");
        tag = getIntent().getStringExtra("tag");
        functionName = getIntent().getStringExtra("functionName");
        // A missing extra falls back to an empty entity so the getters below have an object to
        // call.
        if (data == null) {
            data = new RewardDataEntity();
        }
        tvUserName.setText(data.getUserName());
        QfImage.INSTANCE.loadImage(sdvUserHead, data.getFaceUrl());
        tvRewardPublish.setText(data.getDesc());
        etRewardDes.setHint(data.getDefaultReply());
        if (data.isOpenGold()) {
            // Each tab carries its reward type in its tag, and onTabSelected reads it back.
            tabLayout.addTab(tabLayout.newTab().setText("金币").setTag(RewardResultEvent.TYPE_GOLD));
        }
        if (data.isOpenCash()) {
            tabLayout.addTab(tabLayout.newTab().setText("现金").setTag(RewardResultEvent.TYPE_CASH));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag was stored as an Integer when the tab was created, so this cast unboxes
                // it.
                rewardType = (int) tab.getTag();
                showSteps();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first added tab never reaches it; when only cash is enabled, the type is set here by
        // hand.
        if (!data.isOpenGold() && data.isOpenCash()) {
            rewardType = RewardResultEvent.TYPE_CASH;
        }
        showSteps();
        for (int i = 0; i < llGoldNums.size(); i++) {
            final int index = i;
            llGoldNums.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedStep = index;
                    // Clears the typed amount, because getAmount prefers typed input over the
                    // selected step.
                    etGoldNum.setText("");
                    showSelected();
                }
            });
        }
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward();
            }
        });
    }

    private float[] currentSteps() {
        float[] steps = rewardType == RewardResultEvent.TYPE_CASH ? data.getCashStep() : data.getGoldStep();
        // A null step array becomes an empty one, so every slot is hidden and no step is selected.
        return steps == null ? new float[0] : steps;
    }

    private void showSteps() {
        float[] steps = currentSteps();
        String unit = rewardType == RewardResultEvent.TYPE_CASH ? "元" : "金币";
        for (int i = 0; i < llGoldNums.size(); i++) {
            if (i < steps.length) {
                llGoldNums.get(i).setVisibility(View.VISIBLE);
                tvSteps.get(i).setText(formatAmount(steps[i]));
                tvGoldCashNames.get(i).setText(unit);
            } else {
                // INVISIBLE rather than GONE, so unused slots still take up their space in the
                // row.
                llGoldNums.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // Changing currency resets the selection to the first preset, or to -1 when there are no
        // presets.
        selectedStep = steps.length > 0 ? 0 : -1;
        showSelected();
    }

    private void showSelected() {
        for (int i = 0; i < llGoldNums.size(); i++) {
            // Highlights only the selected slot; with -1, every slot is drawn plain.
            llGoldNums.get(i).setBackgroundColor(i == selectedStep ? ContextCompat.getColor(mContext, R.color.color_f2f2f2) : Color.TRANSPARENT);
            tvSteps.get(i).setTextColor(i == selectedStep ? ContextCompat.getColor(mContext, R.color.qf_skin_color_main) : Color.parseColor("#333333"));
        }
    }

    private static String formatAmount(float amount) {
        // Whole values print without decimals, so 5.0 becomes '5' while 2.5 stays '2.5'.
        return amount == (int) amount ? String.valueOf((int) amount) : String.valueOf(amount);
    }

    /**
     * 自填数额优先，否则取选中的档位
     */
    public float getAmount() {
        // Typed input wins over the presets: '12' gives 12 even if a step is selected, and text
        // that cannot be parsed gives 0.
        String input = etGoldNum.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            try {
                return Float.parseFloat(input);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        float[] steps = currentSteps();
        // A selection of -1 or one past the end of the steps gives 0.
        return selectedStep >= 0 && selectedStep < steps.length ? steps[selectedStep] : 0;
    }

    public void reward() {
        final float amount = getAmount();
        // Zero or negative amounts, including unparsable input, stop here with a prompt.
        if (amount <= 0) {
            Toast.makeText(mContext, "请选择打赏数额", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty message falls back to the default reply, which is also shown as the field's
        // hint.
        final String desc = TextUtils.isEmpty(etRewardDes.getText().toString()) ? data.getDefaultReply() : etRewardDes.getText().toString();
        // The button stays disabled while the request is pending so taps cannot submit twice;
        // onAfter turns it back on.
        btnReward.setEnabled(false);
        RetrofitUtils.getInstance().creatBaseApi(RewardApiService.class)
                .doReward(rewardType, data.getTargetTid(), data.getTargetType(), data.getTargetLink(), data.getTargetSource(), data.getToUid(), amount, desc)
                .enqueue(new QfCallback<BaseEntity<RewardResultEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<RewardResultEntity> response) {
                        // On success, a detailed result event for the caller and a plain
                        // RewardSuccessEvent are both posted, then the screen closes.
                        RewardResultEvent event = new RewardResultEvent(tag, functionName);
                        event.setResult(RewardResultEvent.SUCCESS);
                        event.setRewardGoldCash(rewardType);
                        event.setTargetType(data.getTargetType());
                        event.setNum(amount);
                        event.setContent(desc);
                        MyApplication.getBus().post(event);
                        MyApplication.getBus().post(new RewardSuccessEvent());
                        Toast.makeText(mContext, "打赏成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onAfter() {
                        btnReward.setEnabled(true);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RewardResultEntity>> call, Throwable t, int httpCode) {
                        // A network or HTTP failure reports a fixed message; the screen stays open
                        // so the user can try again.
                        postFailure("打赏失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RewardResultEntity> response, int ret) {
                        // A non-success ret code reports the server's own text instead.
                        postFailure(response.getText());
                    }
                });
    }

    private void postFailure(String error) {
        // Failure events carry the reward type and the error text, but no amount or message.
        RewardResultEvent event = new RewardResultEvent(tag, functionName);
        event.setResult(RewardResultEvent.FAILURE);
        event.setRewardGoldCash(rewardType);
        event.setFailureStr(error);
        MyApplication.getBus().post(event);
    }
}
