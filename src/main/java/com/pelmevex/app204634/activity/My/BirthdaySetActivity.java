/*
 * Lets the user view and change their birthday and a secrecy flag, then saves both to the server.
 * init loads the cached user entity, fills in the birthday text and its constellation, and sets
 * the toggle from is_secrecy. It also wires the inline date picker so each selection rewrites the
 * birthday field and both texts. The secrecy and birthday fields are the shared state that onClick
 * sends through updateUser; on success it writes them into the cached entity and the local
 * database, then closes. Turning secrecy on makes the birthday row unclickable.
 */
package com.pelmevex.app204634.activity.My;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miterix.dbhelper.DbUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.UserApi;
import com.pelmevex.app204634.wedgit.EmptyHolderS;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity;
import com.cyrofen.base.wedgit.date.CustomDatePicker;
import com.miterix.dbhelper.model.UserDataEntity;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.util.DateUtil;

public class BirthdaySetActivity extends BaseActivity {
    @BindView(R.id.rl_finish_birthday)
    RelativeLayout rl_finnish;
    /**
     * Cached user record loaded in init; when UserDataUtils returns null the texts, toggle and
     * picker are never initialised from it.
     */
    public UserDataEntity userDataEntity;
    @BindView(R.id.tv_save_birthday)
    TextView tvSave;
    @BindView(R.id.tb_baomi_birthday)
    ToggleButton tbBaomi;
    /**
     * Mirrors the toggle; true is sent as is_secrecy 1 and disables the birthday row.
     */
    public boolean secrecy;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_xingzuo_birthday)
    TextView tvXingzuo;

    /**
     * Birthday string exactly as cached or as the picker returned it; this raw value is what gets
     * sent and stored on save.
     */
    public String birthday;
    @BindView(R.id.datePickerView)
    CustomDatePicker datePickerView;


    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_birthdayset);
        ButterKnife.bind(this);
        setSlideBack();

        userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        if (userDataEntity != null) {
            birthday = userDataEntity.getBirthday();
            tvBirthday.setText(userDataEntity.getBirthday());
            tvXingzuo.setText(DateUtil.getConstellation(userDataEntity.getBirthday()));

            // Only the value 1 counts as secret; any other number, including 0, leaves the toggle
            // off.
            if (userDataEntity.getIs_secrecy() == 1) {
                secrecy = true;
            } else {
                secrecy = false;
            }
            tbBaomi.setToggle(secrecy);
            // Runs after the toggle is set, so the row's clickability matches the cached flag
            // before the user changes anything.
            updateBirthdayClickable();
            // The picker's upper bound is the current minute, so no future birthday can be chosen;
            // the lower bound is fixed at 1900-01-01 00:00.
            String initEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            /**
             * 生日选择器
             */
            datePickerView.initPicker(new CustomDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String time) {
                    // The picker string becomes the pending birthday; nothing is saved until the
                    // save button is tapped.
                    birthday = time;
                    tvBirthday.setText(getBirthday(BirthdaySetActivity.this));
                    tvXingzuo.setText(DateUtil.getConstellation(getBirthday(BirthdaySetActivity.this)));
                }
            }, "1900-01-01 00:00", initEndTime);
            datePickerView.setIsLoop(false); // 不允许循环滚动
            datePickerView.setSelectedTime(birthday);// 初始化日期和时间
        }
        // Attached even when no user entity was found, so toggling still updates secrecy and the
        // row's clickability.
        tbBaomi.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    secrecy = true;
                } else {
                    secrecy = false;
                }
                updateBirthdayClickable();
            }
        });
    }


    @OnClick({R.id.rl_finish_birthday, R.id.rl_birthday, R.id.tv_save_birthday})
    public void onClick(View view) {
        // Only the close and save ids act here; a tap on the birthday row matches no case and
        // leaves the switch without effect.
        switch (view.getId()) {
            case R.id.rl_finish_birthday:
                finish();
                break;

            case R.id.tv_save_birthday:
                // Assigned exactly once in each branch, so it is effectively final and can be read
                // inside the callback below.
                int isSecrecy;
                Map<String, Object> map = new HashMap<>();
                // user_id is sent as a string, while is_secrecy is sent as the integer 1 or 0.
                map.put("user_id", userDataEntity.getUser_id() + "");
                if (secrecy) {
                    isSecrecy = 1;
                    map.put("is_secrecy", 1);
                } else {
                    isSecrecy = 0;
                    map.put("is_secrecy", 0);
                }
                map.put("birthday", birthday);
                Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call = com.miterix.retrofitutils.RetrofitUtils.getInstance().create(UserApi.class).updateUser(map);
                call.enqueue(new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> res) {
                        Toast.makeText(getActivityContext(BirthdaySetActivity.this), "保存成功", Toast.LENGTH_SHORT).show();
                        // Both the activity's entity and the singleton's entity get the new
                        // birthday; only the singleton's entity gets the secrecy value and is
                        // written to the database.
                        getUserDataEntity(BirthdaySetActivity.this).setBirthday(getBirthday(BirthdaySetActivity.this));
                        UserDataUtils.getInstance().getUserDataEntity().setBirthday(getBirthday(BirthdaySetActivity.this));
                        UserDataUtils.getInstance().getUserDataEntity().setIs_secrecy(isSecrecy);
                        DbUtil.getInstance().updateUserData(UserDataUtils.getInstance().getUserDataEntity());
                        // Posts an EmptyHolderS on the application bus so its subscribers are
                        // notified after the local copy is updated.
                        MyApplication.getBus().post(new EmptyHolderS());
                        finish();
                    }

                    // Non-success results, completion and network failures are all ignored, so the
                    // page stays open with no message.
                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> baseEntity, int ret) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int httpCode) {

                    }
                });
                break;
        }
    }


    /**
     * 选择生日
     */
    public final void showBirthdayPicker(DatePickerDialog.OnDateSetListener listener) {
        // Builds the dialog's start date from the shown text. extractDate drops everything from a
        // 'T' onward, and an empty result falls back to today. Characters 0–4, 5–7 and 8–10 are
        // then read as year, month and day, so the text must begin with yyyy-MM-dd; otherwise a
        // substring or parse exception is thrown and only logged.
        String birthday = tvBirthday.getText().toString();
        try {
            String date = extractDate(birthday);
            if (TextUtils.isEmpty(date)) {
                date = formatDate(new Date());
            }
            String year = date.substring(0, 4);
            // A year of 1970 is replaced with the current year minus 23.
            if (year.equals("1970")) {
                year = (DateUtil.getCurrentYear() - 23) + "";
            }
            String month = date.substring(5, 7);
            String day = date.substring(8, 10);
            // The month is lowered by one because DatePickerDialog counts months from 0.
            showDatePickerDialog(listener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void showDatePickerDialog(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        // Uses the Holo light dialog theme with the activity's mContext.
        DatePickerDialog dialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, listener, year, month, day);
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) gives the dialog window a fully transparent background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissing the dialog by any path makes the birthday row clickable again,
                // whatever the secrecy flag holds.
                rlBirthday.setClickable(true);
            }
        });
        dialog.show();
    }

    /**
     * 格式化日期
     *
     * @return 格式化的日期字符串
     */
    public static String formatDate(Date date) {
        try {
            // Uses the default locale; any exception is logged and an empty string returned.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 提取日期
     */
    public static String extractDate(String dateTime) {
        try {
            // Keeps the part before the first 'T', so 'yyyy-MM-ddTHH:mm:ss' yields 'yyyy-MM-dd'. A
            // string with no 'T' comes back unchanged. A null input throws inside the try, is
            // logged, and null is returned.
            if (dateTime.contains("T")) {
                return dateTime.substring(0, dateTime.indexOf("T"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    public final void updateBirthdayClickable() {
        if (secrecy) {
            rlBirthday.setClickable(false);
        } else {
            rlBirthday.setClickable(true);
        }
    }

    /**
     * Static accessors take the activity explicitly; the save callback reads through
     * getUserDataEntity, getBirthday and getActivityContext, and the setters below write fields
     * without refreshing any view.
     */
    public static UserDataEntity getUserDataEntity(BirthdaySetActivity birthdaySetActivity) {
        return birthdaySetActivity.userDataEntity;
    }

    public static String getBirthday(BirthdaySetActivity birthdaySetActivity) {
        return birthdaySetActivity.birthday;
    }

    public static Context getActivityContext(BirthdaySetActivity birthdaySetActivity) {
        return birthdaySetActivity.mContext;
    }

    public static void setSecrecy(BirthdaySetActivity birthdaySetActivity, boolean secrecy) {
        birthdaySetActivity.secrecy = secrecy;
    }

    public static void setBirthday(BirthdaySetActivity birthdaySetActivity, String birthday) {
        birthdaySetActivity.birthday = birthday;
    }

    /**
     * Reapplies the secrecy flag to the row's clickability, which the setters above do not do
     * themselves.
     */
    public static void refreshBirthdayClickable(BirthdaySetActivity birthdaySetActivity) {
        birthdaySetActivity.updateBirthdayClickable();
    }
}
