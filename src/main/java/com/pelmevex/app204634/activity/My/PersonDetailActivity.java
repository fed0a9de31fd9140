/*
 * Shows the logged-in user's profile screen and lets the user edit avatar, gender, birthday,
 * phone, signature and username. init binds the views and registers on the app bus. It then
 * requests the user view, which fills the shared UserDataUtils entity and calls showUserData, and
 * asks AppSettings to load settings, whose result decides whether renaming is offered. Each
 * onResume calls loadProfile, which fills the completeness badge, the auth rows, the action button
 * and the auth status. Edits made in other screens come back as bus events handled by the onEvent
 * methods, while gender and avatar changes are sent straight to UserApi and written through to
 * DbUtil.
 */
package com.pelmevex.app204634.activity.My;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.CompanyChatActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app204634.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app204634.activity.My.wallet.MyShippingAddressActivity;
import com.pelmevex.app204634.entity.my.BasicInfoEntity;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.GenderPickerDialog;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.my.AuthPersonListEntity;
import com.pelmevex.app204634.entity.my.ProfileEntity;
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.pelmevex.app204634.api.UserApi;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.cyrofen.base.util.UrlConfig;

import com.miterix.dbhelper.DbUtil;

import com.pelmevex.app204634.util.DateUtil;

import app.dialog.ProgressDialogFactory;

import com.pelmevex.app204634.event.BirthdayEvent;
import com.pelmevex.app204634.event.PhoneEvent;
import com.pelmevex.app204634.event.ChangeNickNameEvent;
import com.pelmevex.app204634.event.GenderEvent;
import com.pelmevex.app204634.event.UpdateUsernameEvent;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import com.pelmevex.app204634.event.OptionEvent;
import com.pelmevex.app204634.event.StatusEvent;

import com.miterix.retrofitutils.RetrofitUtils;

import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;

import retrofit2.Call;

import app.setting.AppSettings;

import com.pelmevex.app204634.event.upload.UploadAvatarFailEvent;
import com.pelmevex.app204634.event.upload.UploadAvatarSuccessEvent;

import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * Passes itself to AppSettings.loadSettings as the BaseSettingObserver, so settings results reach
 * onBaseSettingReceived; bus events reach the public onEvent overloads while the activity is
 * registered between init and onDestroy.
 */
public class PersonDetailActivity extends BaseActivity implements BaseSettingObserver {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.phone_view)
    RelativeLayout phone_view;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.signature_view)
    RelativeLayout signature_view;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_register_time)
    TextView tv_register_time;
    @BindView(R.id.tv_register_name)
    TextView tv_register_name;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.icon_username_forward)
    ImageView imvUserNameForward;
    @BindView(R.id.tv_rename)
    TextView tvRename;
    @BindView(R.id.birthday_view)
    RelativeLayout birthday_view;
    @BindView(R.id.iv_audit_person_detail)
    ImageView ivAudit;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.ll_auth_list)
    LinearLayout ll_auth_list;
    @BindView(R.id.v_short_line)
    View v_short_line;
    @BindView(R.id.v_long_line)
    View v_long_line;
    @BindView(R.id.register_time)
    RelativeLayout register_time;
    @BindView(R.id.rl_item_chat)
    RelativeLayout rl_item_chat;
    @BindView(R.id.rl_username)
    RelativeLayout rlUsername;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.icon_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.auth_view)
    RelativeLayout rlAuth;
    @BindView(R.id.auth_line)
    View lineAuth;
    @BindView(R.id.tv_level)
    TextView levelTv;

    /**
     * Collects the values posted on leaving the screen: signature from showUserData, phone from
     * PhoneEvent, header from a successful upload, and sex and birthday copied from the visible
     * text in saveBasicInfo.
     */
    public BasicInfoEntity basicInfo;
    /**
     * Spinner shown while an avatar upload is running; uploadAvatarRemote dismisses it on failure,
     * on a non-standard return and on a success that carries data.
     */
    public ProgressDialog uploadDialog;
    public UserApi<ResultUploadAvatarEntity> avatarUploader;
    public UserApi<ProfileEntity> infoUpdater;
    public File photoFile;
    public Uri photoUri;
    /**
     * Holds the avatar the server returned before loadUserData swaps in old_avatar, so this screen
     * shows the newest avatar even while the cached entity still holds the one under review.
     */
    public String avatarUrl;
    /**
     * Reference to the cached user entity; it is refreshed from UserDataUtils in showUserData and
     * in the gender and birthday event handlers, and it stays null until one of them runs.
     */
    public UserDataEntity userData;
    /**
     * Set from the profile response; a value of 1 makes the gender row open a confirmation dialog
     * that leads to EditPersonInfoActivity instead of the gender picker.
     */
    public int joinMeet;

    /**
     * True only when the screen was opened by an ACTION_VIEW intent as the root of its task; back
     * navigation then goes to the main screen instead of just finishing, so the user is not left
     * with an empty task.
     */
    public boolean launchedAsRoot = false;

    /**
     * Starts at 2, which showAuthStatusView treats as a failed state, and is replaced by the
     * profile response or a StatusEvent; the auth row's click handling reads it.
     */
    public int authStatus = 2;

    /**
     * Formats as year-month-day, for example a date in March 2001 becomes "2001-03-09"; any
     * exception is printed and yields an empty string.
     */
    public static String formatDate(Date date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Cuts an ISO-style timestamp at its first 'T', so "1995-07-04T00:00:00" becomes "1995-07-04";
     * strings without 'T' come back unchanged, and a null input throws inside the try and is
     * returned as null.
     */
    public static String trimTime(String strTime) {
        try {
            if (strTime.contains("T")) {
                int pos = strTime.indexOf("T");
                strTime = strTime.substring(0, pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTime;
    }


    /**
     * Setup order matters: views are bound before any callback touches them, and the bus is
     * registered before requests can post events.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_detail);
        setSlideBack();
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);

        // Starts the user-view request before the login check below, so it is already enqueued
        // even when the screen then finishes for a logged-out user.
        loadUserData();

        basicInfo = new BasicInfoEntity();
        infoUpdater = new UserApi<>();
        avatarUploader = new UserApi<>();
        uploadDialog = ProgressDialogFactory.create(this);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        uploadDialog.setMessage("正在上传头像...");
        // The -1 default only survives when there is no intent; with an intent but no "detail"
        // extra, getIntExtra returns 0 and the button is shown. bindButtonInfo later overrides
        // this visibility from the profile data.
        int btnGrayWishId = -1;
        if (getIntent() != null) {
            btnGrayWishId = getIntent().getIntExtra("detail", 0);
            String action = getIntent().getAction();
            if(Intent.ACTION_VIEW.equals(action)){
                if(isTaskRoot()) launchedAsRoot = true;
                else launchedAsRoot = false;
            }
        }
        if (btnGrayWishId == -1) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }
        // The login redirect only runs when a loading view exists; in that case a logged-out user
        // is sent to LoginActivity and this screen finishes before settings are requested.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserDataUtils.getInstance().isLogin()) {
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                startActivity(loginIntent);
                finish();
                return;
            }
        }
        showPhoneLabel();

        setUniversalTitle(tvTitle);

        // Clears the cached user info so loadSettings fetches fresh values, whose result arrives
        // in onBaseSettingReceived.
        AppSettings.getInstance().clearUserInfo();
        AppSettings.getInstance().loadSettings(this);
    }

    /**
     * Posts the basic-info event before leaving, so listeners receive the latest gender and
     * birthday text whether the screen finishes or hands over to the main screen.
     */
    @Override
    public void onBackPressed() {
        saveBasicInfo();
        if(launchedAsRoot){
            finishAndGoToMain();
        }else{
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }

            // Renaming is offered only when the settings flag equals exactly 1; any other value
            // hides both the arrow and the rename-card count.
            if (AppSettings.getInstance().getIsOpenRename() == 1) {
                imvUserNameForward.setVisibility(View.VISIBLE);
                tvRename.setVisibility(View.VISIBLE);
            } else {
                imvUserNameForward.setVisibility(View.GONE);
                tvRename.setVisibility(View.GONE);
            }
        } else {
            if (mLoadingView != null) {
                // On failure, the loading view shows a failed state, and tapping it repeats
                // loadSettings; onResume also retries when the view is still failed and the user
                // is logged in.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().loadSettings(PersonDetailActivity.this);
                    }
                });
            }
        }
    }


    /**
     * Single handler for all rows bound by ButterKnife; several cases check login first, and the
     * phone and signature rows disable themselves so a second tap cannot open a second screen,
     * until onResume enables them again.
     */
    @OnClick({R.id.rl_finish, R.id.signature_view,
            R.id.gender_view, R.id.birthday_view,
            R.id.level_view,
            R.id.phone_view,
            R.id.rl_username,
            R.id.rl_address,
            R.id.auth_view,
            R.id.avatar_view
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_username:
                // Without the rename flag set to 1, a tap on the username row does nothing.
                if (AppSettings.getInstance().getIsOpenRename() == 1)
                    PageNavigator.openUrl(this, AppSettings.getInstance().getRenameCardUrl(), null);
                break;
            case R.id.rl_address:
                startActivity(new Intent(mContext, MyShippingAddressActivity.class));
                break;
            case R.id.level_view:
                // Fast repeated taps are ignored. The grade-list address is the configured base
                // URL plus a fixed path, opened through the login-aware router.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                String url = UrlConfig.BASE_URL + "store-view/tribe/gradeList";
                JumpUtils.routeUrlWithLogin(mContext, url, true);
                break;
            case R.id.birthday_view:
                if (!UserDataUtils.getInstance().isLogin())
                    return;
                Intent birIntent = new Intent(mContext, BirthdaySetActivity.class);
                startActivity(birIntent);
                break;
            case R.id.auth_view:
                // -1 (not verified) opens the identification form, 1 (verified) does nothing, and
                // every other status, including the initial 2, opens the verification result
                // screen.
                if (authStatus == -1) {
                    startActivity(new Intent(mContext, IdentificationInfoActivity.class));
                } else if (authStatus != 1) {
                    startActivity(new Intent(mContext, VerifiedResultActivity.class));
                }
                break;
            case R.id.avatar_view:
                if (UserDataUtils.getInstance().isLogin()) {
                    // Picks exactly one gallery image with cropping and no camera. The callback
                    // passes the uploaded file's response name to uploadAvatarRemote, and an empty
                    // result shows an error toast.
                    UploadController.createDefault().setUploadType(0).setShowCamera(false).setMaxCount(1).setCropEnabled(true).setCameraDesc("相册选择图片设置头像").setPosition(Position.USER).startPicker(new FileSelectCallback() {
                        @Override
                        public void onResult(List<FileEntity> list) {
                            if (list.size() > 0) {
                                String url = list.get(0).getFileResponse().name;
                                uploadAvatarRemote(url);
                            } else {
                                Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.gender_view:
                // Users who take part in online dating must change gender from the dating profile
                // editor, so only a dialog that leads there is shown.
                if (joinMeet == 1) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.showInfo("您当前参与了在线交友，修改性别需前往交友编辑资料", "前往", "取消");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent personIntent = new Intent(mContext, EditPersonInfoActivity.class);
                            personIntent.putExtra("type", 1);
                            startActivity(personIntent);
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    final GenderPickerDialog genderDialog = new GenderPickerDialog(mContext, R.style.DialogTheme);
                    // Labels come from the remote copywriting config, so the picker and showGender
                    // show the same wording.
                    genderDialog.setTwoTexts(ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale(), ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale());
                    genderDialog.show();
                    genderDialog.getFirstText().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first option sends "1" and the second "2" with type 2;
                            // showGender maps these same codes back to the male and female labels.
                            updateUserInfoRemote(2, "1");
                            genderDialog.dismiss();

                        }
                    });

                    genderDialog.getSecondText().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateUserInfoRemote(2, "2");
                            genderDialog.dismiss();

                        }
                    });
                }
                break;
            case R.id.phone_view:
                if (!UserDataUtils.getInstance().isLogin())
                    return;
                // Stays disabled until onResume, so a double tap cannot start two phone screens.
                phone_view.setClickable(false);
                // With no cached user or no phone, the user is sent to the bind-phone flow;
                // otherwise the existing number must be verified first.
                if (userData == null || TextUtils.isEmpty(userData.getPhone())) {
                    ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                } else {
                    Intent intentP = new Intent(mContext, VerifyBindPhoneActivity.class);
                    startActivity(intentP);
                }
                break;
            case R.id.signature_view:
                // Needs userData because the current signature is passed to the editor as its
                // starting text.
                if (!UserDataUtils.getInstance().isLogin() || userData == null)
                    return;
                signature_view.setClickable(false);
                Intent intentS = new Intent(mContext, SignatureActivity.class);
                intentS.putExtra("signature", userData.getSign());
                mContext.startActivity(intentS);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events are no longer delivered to this finished
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 保存应用内基本信息
     */
    public final void saveBasicInfo() {
        // What code 18 is the bus message id listeners use to tell this payload apart. Sex and
        // birthday are copied from the visible text, so they hold display labels such as the
        // secrecy text, not numeric codes.
        OptionEvent bus = new OptionEvent();
        bus.setWhat(18);
        basicInfo.setSex(tv_gender.getText().toString());
        basicInfo.setBirthday(tv_birthday.getText().toString());
        bus.setData(basicInfo);
        MyApplication.getBus().post(bus);
    }

    /**
     * Builds the initial picker date from the birthday text, assuming a year-month-day layout at
     * fixed positions.
     */
    public final void showDatePicker(DatePickerDialog.OnDateSetListener listener) {
        String birthday = tv_birthday.getText().toString();
        try {
            birthday = trimTime(birthday);
            // An empty birthday falls back to today's date so the substrings below have a full
            // date to read.
            if (TextUtils.isEmpty(birthday))
                birthday = formatDate(new Date());

            String year = birthday.substring(0, 4);
            LogUtils.debug("tester", "year:" + year);
            // A 1970 year is treated as a placeholder and replaced by 23 years before the current
            // year, so if getCurrentYear returns Y the picker opens on Y-23.
            if (year.equals("1970")) {
                year = "" + (DateUtil.getCurrentYear() - 23);
                LogUtils.debug("tester", "new year:" + year);
            }
            // Characters 5-6 are the month and 8-9 the day; DatePickerDialog months start at zero,
            // so "1995-07-04" opens on year 1995, month 6, day 4. Text like the secrecy label
            // throws, is caught, and no dialog opens.
            String month = birthday.substring(5, 7);
            String day = birthday.substring(8, 10);
            showDatePickerDialog(listener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求个人信息完善度
     */
    public final void loadProfile() {
        // Loads profile completeness and the related screen parts for the current uid; only the
        // success path updates the UI, and the other callbacks do nothing.
        RetrofitUtils.getInstance().create(app.api.UserApi.class).checkProfile(UserDataUtils.getInstance().getUid())
                .enqueue(new QfCallback<BaseEntity<ProfileEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ProfileEntity.DataEntity> entity) {
                        try {
                            ProfileEntity.DataEntity data = entity.getData();
                            // Stored first so the gender row's behaviour is known even if a later
                            // step in this block throws.
                            joinMeet = data.getIs_join_meet();
                            // The completeness badge is only touched when the profile is
                            // unfinished; its tap opens the profile address sent by the server.
                            if (data.getProfile_done() == 0) {  //0表示未完成
                                String percent = entity.getData().getProfile_percent() + "";
                                if (StringUtils.isEmpty(percent)) {
                                    tv_percent.setVisibility(View.GONE);
                                    percent = "";
                                } else {
                                    tv_percent.setVisibility(View.VISIBLE);
                                }
                                tv_percent.setText(percent);
                                tv_percent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PageNavigator.openUrl(mContext, data.getProfile_url(), null);
                                    }
                                });
                            }
                            bindButtonInfo(data.getButtonInfo());

                            showAuthListView(data.getList());

                            // Only the first profile_info entry is shown; its color may come with
                            // or without a leading '#', so "ff7a40" is turned into "#ff7a40"
                            // before parsing.
                            if (data.getProfile_info() != null && data.getProfile_info().size() > 0) {
                                register_time.setVisibility(View.VISIBLE);
                                ProfileEntity.DataEntity.ProfileInfo profileInfo = data.getProfile_info().get(0);
                                tv_register_name.setText(profileInfo.getName());
                                tv_register_time.setText(profileInfo.getText());
                                String color = profileInfo.getColor();
                                if (!StringUtils.isEmpty(color)) {
                                    if (color.contains("#")) {
                                        tv_register_time.setTextColor(Color.parseColor(color));
                                    } else {
                                        tv_register_time.setTextColor(Color.parseColor("#" + color));
                                    }
                                }
                            } else {
                                register_time.setVisibility(View.GONE);
                            }
                            // The company-chat row appears only for enterprise accounts, with
                            // value 1.
                            if (data.getIs_enterprise() == 1) {
                                rl_item_chat.setVisibility(View.VISIBLE);
                                rl_item_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent companyChatIntent = new Intent(PersonDetailActivity.this, CompanyChatActivity.class);
                                        startActivity(companyChatIntent);
                                    }
                                });
                            } else {
                                rl_item_chat.setVisibility(View.GONE);
                            }

                            // Updated last in this block: an exception earlier, such as an invalid
                            // color string, skips the enterprise and auth-status updates, which
                            // keep their previous values.
                            authStatus = data.getFace_auth_status();
                            showAuthStatusView(authStatus);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ProfileEntity.DataEntity>> call, Throwable err, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ProfileEntity.DataEntity> bean, int ret) {

                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void onResume() {
        // Re-enables the rows that disabled themselves on tap, now that the screen they opened has
        // returned.
        phone_view.setClickable(true);
        birthday_view.setClickable(true);
        signature_view.setClickable(true);
        if (mLoadingView!=null && mLoadingView.isFailed() && UserDataUtils.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            AppSettings.getInstance().loadSettings(this);
        }
        // Reloads the profile on every resume, so changes made in pages opened from here show up
        // when the user comes back.
        if (UserDataUtils.getInstance().isLogin())
            loadProfile();
        super.onResume();

    }

    @Override
    public void setAppTheme() {

    }

    public void onEvent(ChangeNickNameEvent changeUserName) {
        // Rebuilds all user fields from the cached entity, which the rename flow has already
        // updated.
        showUserData();
    }

    public void onEvent(PhoneEvent changePhone) {
        // Reads the new number from UserDataUtils and shows it masked, and keeps basicInfo in step
        // for the back event.
        tvPhoneNum.setText(StringUtils.maskPhone(UserDataUtils.getInstance().getPhone()));
        basicInfo.setPhone(UserDataUtils.getInstance().getPhone());
    }

    public void onEvent(UpdateUsernameEvent changeNickname) {
        // The empty-string prefix turns a null value into the text "null" rather than throwing.
        tv_username.setText("" + changeNickname.getNewUserName());
        tvRename.setText("" + changeNickname.getRenameCard());
    }

    public void onEvent(GenderEvent event) {
        // Re-reads the cached entity before showGender, because the gender update may have
        // replaced it. This activity also receives the GenderEvent it posts itself.
        userData = UserDataUtils.getInstance().getUserDataEntity();
        showGender();

    }

    public void onEvent(BirthdayEvent event) {
        userData = UserDataUtils.getInstance().getUserDataEntity();
        // Normalises slashes to dashes, so "1990/01/02" is shown as "1990-01-02"; a null birthday
        // throws here because this handler has no try block.
        String newBirthday = userData.getBirthday().replace("/", "-");
        tv_birthday.setText("" + newBirthday);
    }

    public void onEvent(UploadAvatarFailEvent fail) {
        String failMsg = fail.getMessage();
        // The dialog is only dismissed if it is still showing, and the message from the event is
        // shown as a toast.
        if (uploadDialog != null && uploadDialog.isShowing())
            uploadDialog.dismiss();
        LogUtils.e("PersonDetailActivity", "uploadUserAvatarFailed===>" + failMsg);
        Toast.makeText(this, "" + failMsg, Toast.LENGTH_SHORT).show();

    }

    public void onEvent(UploadAvatarSuccessEvent success) {

        // Shows avatarUrl, the latest server avatar kept by loadUserData or uploadAvatarRemote,
        // and only when the user is still logged in.
        if (UserDataUtils.getInstance().isLogin()) {
            AvatarLoader.INSTANCE.loadAvatar(img_head, this.avatarUrl);
        }
    }

    public void onEvent(UpdateUserInfoEvent success) {
        showUserData();
    }

    public void onEvent(StatusEvent statusEvent) {
        // Keeps the click handling for the auth row and its displayed badge in step with the
        // status pushed from the verification flow.
        authStatus = statusEvent.getStatus();
        showAuthStatusView(authStatus);
    }

    public final void showUserData() {

        try {
            // The whole body is in one try block, so a null entity or null field stops the
            // remaining field updates, while showGender below still runs.
            userData = UserDataUtils.getInstance().getUserDataEntity();
            if (userData != null) {
                //修正生日格式
                String newBirthday = userData.getBirthday().replace("/", "-");
                // Writes the dash-normalised birthday back to the cached entity and persists it,
                // so later reads, including BirthdayEvent, see the same format.
                UserDataUtils.getInstance().getUserDataEntity().setBirthday(newBirthday);
                DbUtil.getInstance().updateUser(UserDataUtils.getInstance().getUserDataEntity());

                // Loads avatarUrl, not the entity's avatar, so a newly uploaded avatar under
                // review is shown here even though the cache holds old_avatar.
                AvatarLoader.INSTANCE.loadAvatar(img_head, avatarUrl);
                tvPhoneNum.setText(userData.getPhone());

            }
            // An empty phone shows an orange prompt to bind one; otherwise the number is masked
            // and shown in black.
            if (userData != null && TextUtils.isEmpty(userData.getPhone())) {
                tvPhoneNum.setText("安全等级低马上绑定手机");
                tvPhoneNum.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff7a40));
            } else {
                tvPhoneNum.setText(StringUtils.maskPhone(userData.getPhone()));
                tvPhoneNum.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }

            //设置上个人签名
            String signature = userData.getSign();
            if (StringUtils.isEmpty(signature)) {
                signature = getString(R.string.user_sign_empty);
                basicInfo.setSign("");
            } else {
                basicInfo.setSign(signature);
            }
            tv_signature.setText(signature);

            tv_username.setText("" + userData.getUsername());
            // A secrecy flag of 1 hides the real birthday behind a fixed label; that label is what
            // saveBasicInfo later copies.
            if (userData.getIs_secrecy() == 1) { //保密
                tv_birthday.setText("保密");
            } else {
                tv_birthday.setText("" + userData.getBirthday());
            }
            // The rename-card text is only replaced when the server sends a non-empty value, so an
            // existing text stays otherwise.
            if (!StringUtils.isEmpty(userData.getRename_card())) {
                tvRename.setText("" + userData.getRename_card());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try block so gender is refreshed even when an earlier field failed.
        showGender();
    }

    /**
     * Fetches the full user record, caches it and fills the screen; onAfter hides the loading view
     * once the call finishes.
     */
    public final void loadUserData() {
        if (mLoadingView!=null) {
            mLoadingView.showProgress();
        }

        RetrofitUtils.getInstance().create(app.api.UserApi.class).getUserView(0)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        // Saved before the swap below, so it keeps the newest avatar even when
                        // that avatar is still under review.
                        avatarUrl = entity.getData().getAvatar();
                        // When the avatar is under review (value 1), the cached entity gets
                        // old_avatar, so other screens keep the approved picture while this screen
                        // shows the audit icon.
                        if (entity.getData().getIs_avatar_verify() == 1) {  //等于1显示old_avatar，
                            entity.getData().setAvatar(entity.getData().getOld_avatar());
                        }
                        // Must happen before showUserData, which reads the entity back from
                        // UserDataUtils.
                        UserDataUtils.getInstance().setUserDataEntity(entity.getData());
                        levelTv.setText("LV" + entity.getData().getLevel());
                        showUserData();
                        setAuditVisible(entity.getData().getIs_avatar_verify() == 1);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable err, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> bean, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        if (mLoadingView!=null) {
                            mLoadingView.dismissLoadingView();
                        }
                    }
                });
    }

    /**
     * Rebuilds the auth rows from the server list. A non-empty list shows the short divider above
     * the list and hides the long one; a null or empty list does the reverse.
     */
    public final void showAuthListView(List<AuthPersonListEntity> authlist) {
        if (authlist != null && authlist.size() > 0) {
            ll_auth_list.setVisibility(View.VISIBLE);

            v_short_line.setVisibility(View.VISIBLE);
            v_long_line.setVisibility(View.GONE);

            // Clears the old rows first, because loadProfile runs on every resume and would
            // otherwise add duplicates.
            ll_auth_list.removeAllViews();

            for (int i = 0; i < authlist.size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(this);
                View authView = inflater.inflate(R.layout.item_auth_detail_list, null);
                TextView tvAuthGo = (TextView) authView.findViewById(R.id.tv_go_auth);
                TextView tvAuthName = (TextView) authView.findViewById(R.id.tv_auth_name);
                //分割线
                View longLine = (View) authView.findViewById(R.id.long_line);
                View shortLine = (View) authView.findViewById(R.id.short_line);

                tvAuthName.setText(authlist.get(i).getName());
                final String direct = authlist.get(i).getDirect();
                tvAuthGo.setText(authlist.get(i).getText());

                // Here the server color is always prefixed with '#', unlike the register color in
                // loadProfile, so a value like "4ABF5A" becomes "#4ABF5A".
                tvAuthGo.setTextColor(Color.parseColor("#" + authlist.get(i).getColor()));
                ll_auth_list.addView(authView);
                // Only the last row draws the full-width divider; the rows before it use the short
                // one.
                if (i == authlist.size() - 1) {
                    longLine.setVisibility(View.VISIBLE);
                    shortLine.setVisibility(View.GONE);
                } else {
                    longLine.setVisibility(View.GONE);
                    shortLine.setVisibility(View.VISIBLE);
                }
                //设置跳转
                authView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.openWebUrl(mContext, direct);
                    }
                });
            }
        } else {
            ll_auth_list.setVisibility(View.GONE);

            v_short_line.setVisibility(View.GONE);
            v_long_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Turns the server button description into the bottom button: a null info or type -1 hides it,
     * and types 0 to 5 each install their own click action.
     */
    public final void bindButtonInfo(final ProfileEntity.DataEntity.ButtonInfo info) {
        if (info != null) {
            if (info.getType() == -1) {
                btn_next.setVisibility(View.GONE);
            } else {
                btn_next.setVisibility(View.VISIBLE);
                // A type outside 0-5 shows the button without installing a new listener, so any
                // listener set by an earlier call stays.
                switch (info.getType()) {
                    case 0:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                                // Type 0 opens the profile editor, but enterprise accounts get an
                                // explanation toast instead.
                                if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                    Toast.makeText(mContext, mContext.getResources()
                                            .getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Intent personIntent = new Intent(mContext, EditPersonInfoActivity.class);
                                personIntent.putExtra("type", 1);
                                startActivity(personIntent);
                            }
                        });
                        break;
                    case 1:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) return;
                                // Types 1 to 4 build an in-app deep link from the app_name_pinyin
                                // string plus a fixed path; type 5 opens the server-supplied URL
                                // instead.
                                JumpUtils.openWebUrl(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=3");
                            }
                        });
                        break;
                    case 2:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) return;
                                JumpUtils.openWebUrl(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=1");
                            }
                        });
                        break;
                    case 3:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) return;
                                JumpUtils.openWebUrl(mContext, getString(R.string.app_name_pinyin) + "://friend");
                            }
                        });
                        break;
                    case 4:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) return;
                                JumpUtils.openWebUrl(mContext, getString(R.string.app_name_pinyin) + "://encounter");
                            }
                        });
                        break;
                    case 5:
                        btn_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) return;
                                JumpUtils.openWebUrl(mContext, info.getUrl());
                            }
                        });
                        break;
                }
                // An empty text falls back to a built-in default label; a null text throws here,
                // and loadProfile catches it.
                if (info.getTxt().equals("")) {
                    btn_next.setText("完善资料，遇见有缘人");
                } else {
                    btn_next.setText(info.getTxt());
                }
                String color = info.getColor();
                if (!TextUtils.isEmpty(color)) {
                    // SRC mode replaces the background's pixels with the solid color, so the
                    // drawable's own color no longer shows.
                    btn_next.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC);
                }
            }
        } else {
            btn_next.setVisibility(View.GONE);
        }

    }

    public final void showGender() {
        // Labels come from the remote copywriting config, matching the picker's options.
        String male = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale();
        String feMale = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale();
        try {
            // Code 1 shows the male label, 2 the female label, and any other code the secrecy
            // label; a null userData throws, is caught, and leaves the text unchanged.
            if (userData.getGender() == 1) {
                tv_gender.setText(male);
            } else if (userData.getGender() == 2) {
                tv_gender.setText(feMale);
            } else {
                tv_gender.setText("保密");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showPhoneLabel() {
        // The phone row label is fixed text set once in init.
        tvPhone.setText("手机");
    }

    /**
     * Toggles the audit icon next to the avatar; callers pass true when is_avatar_verify equals 1.
     */
    public final void setAuditVisible(boolean visible) {
        if (visible) {
            ivAudit.setVisibility(View.VISIBLE);
        } else {
            ivAudit.setVisibility(View.GONE);
        }
    }


    public final void showDatePickerDialog(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        // The holo light dialog theme gives the spinner-style picker, and its window background is
        // made transparent so only the dialog content shows.
        Dialog datePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, listener, year, month, day);
        if (datePickerDialog.getWindow() != null) {
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Re-enables the birthday row when the picker closes for any reason, so the row can be
        // tapped again.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                birthday_view.setClickable(true);
            }
        });
        datePickerDialog.show();
    }


    /**
     * 显示认证结果
     */
    public final void showAuthStatusView(int status) {
        // -2 hides the auth row and its divider entirely; -1, 0, 1 and 4 each have their own icon,
        // text and color, and every other value, including the initial 2, uses the failed style.
        if (status == -2) {
            lineAuth.setVisibility(View.GONE);
            rlAuth.setVisibility(View.GONE);
        } else {
            lineAuth.setVisibility(View.VISIBLE);
            rlAuth.setVisibility(View.VISIBLE);
            if (status == -1) {
                ivAuth.setImageResource(R.mipmap.points);
                tvAuth.setText("未认证");
                tvAuth.setTextColor(getResources().getColor(R.color.color_999999));
            } else if (status == 0) {
                ivAuth.setImageResource(R.mipmap.ic_auth_check);
                tvAuth.setText("审核中");
                tvAuth.setTextColor(Color.parseColor("#FEB02A"));
            } else if (status == 1) {
                ivAuth.setImageResource(R.mipmap.icon_authed);
                tvAuth.setText("已认证");
                tvAuth.setTextColor(Color.parseColor("#4ABF5A"));
            } else if (status == 4) {
                ivAuth.setImageResource(R.mipmap.icon_auth_forbid);
                tvAuth.setText("被禁止");
                tvAuth.setTextColor(Color.parseColor("#FF0000"));
            } else {
                ivAuth.setImageResource(R.mipmap.icon_auth_fail);
                tvAuth.setText("未通过");
                tvAuth.setTextColor(Color.parseColor("#FE4E2A"));
            }
        }

    }

    /**
     * 更改用户信息
     * 2 性别，3 个性签名，4 生日
     */

    public final void updateUserInfoRemote(int type, String value) {
        // Sends a typed field update (2 gender, 3 signature, 4 birthday); only a return code of 0
        // updates anything, and the failure callbacks do nothing.
        infoUpdater.request_update_userinfo_v5(type, value, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                try {
                    // The success toast appears before the switch, so it still shows if a later
                    // step, such as parsing a non-numeric gender, throws and is caught.
                    if (entity.getRet() == 0) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        switch (type) {
                            case 2:
                                // Gender is stored as an integer code, "2" becomes 2, in both the
                                // local reference and the cached entity, then persisted, so
                                // showGender and other screens agree.
                                userData.setGender(Integer.valueOf(value));
                                UserDataUtils.getInstance().getUserDataEntity().setGender(Integer.valueOf(value));
                                showGender();
                                // Posting GenderEvent lets other screens refresh; this activity
                                // receives it too and re-reads the cache.
                                MyApplication.getBus().post(new GenderEvent());
                                DbUtil.getInstance().updateUser(UserDataUtils.getInstance().getUserDataEntity());

                                break;
                            case 3:
                                userData.setSign(value);
                                tv_signature.setText(userData.getSign());
                                UserDataUtils.getInstance().getUserDataEntity().setSign(value);
                                DbUtil.getInstance().updateUser(UserDataUtils.getInstance().getUserDataEntity());

                                break;
                            case 4:
                                userData.setBirthday(value);
                                tv_birthday.setText(userData.getBirthday());
                                UserDataUtils.getInstance().getUserDataEntity().setBirthday(value);
                                DbUtil.getInstance().updateUser(UserDataUtils.getInstance().getUserDataEntity());
                                break;
                        }
                        // Clears cached settings and the web cookie so later loads pick up the
                        // changed profile, then reloads completeness, which may have changed.
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        loadProfile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable err, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> bean, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    public final void uploadAvatarRemote(String filePath) {
        // The spinner is shown before the request and must be dismissed by one of the callbacks
        // below.
        uploadDialog.show();
        // Sends the uid as a string together with the picker's file name as the new remote avatar.
        avatarUploader.requestUserRemoteAvatar_v5(UserDataUtils.getInstance().getUid() + "", filePath, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable err, int errCode) {
                uploadDialog.dismiss();
                Toast.makeText(PersonDetailActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                // Only a return code of 0 is handled; with data, the new avatar is shown, recorded
                // in basicInfo, avatarUrl and AccountUtils, and the cookie and cached settings are
                // cleared so web pages reload it.
                if (entity.getRet() == 0) {
                    if (entity.getData() != null) {
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        // Loads straight from the returned address, because the cached entity may
                        // still hold the previous avatar.
                        Uri faceUri = Uri.parse(entity.getData().getAvatar());
                        AvatarLoader.INSTANCE.loadAvatarUri(img_head, faceUri);
                        setAuditVisible(entity.getData().getIs_avatar_verify() == 1);
                        basicInfo.setHeader(entity.getData().getAvatar());
                        avatarUrl = entity.getData().getAvatar();
                        AccountUtils.updateAvatar(entity.getData().getIs_avatar_verify(), entity.getData().getAvatar());
                        uploadDialog.dismiss();

                        LogUtils.e("UploadUserAvatarEvent", "faceUrl===>" + entity.getData().getAvatar());
                        // A value of 1 means the avatar waits for admin review, so the toast says
                        // it was submitted rather than uploaded.
                        Toast.makeText(PersonDetailActivity.this, entity.getData().getIs_avatar_verify() == 1 ? "已提交修改头像申请，请耐心等待管理员审核" : "上传头像成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // With no data, the server's message text is shown instead.
                        Toast.makeText(PersonDetailActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> bean, int ret) {
                // Any non-standard return only closes the spinner, with no message to the user.
                uploadDialog.dismiss();
            }
        });

    }

}
