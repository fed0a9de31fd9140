/*
 * Keeps the device's list of remembered accounts in the UserLoginEntity table and uses it for
 * quick re-login and for logout. The save methods build one row per login type (0 to 3) and pass
 * it to saveLoginInfo, which merges rows by uid. The check*Full methods cap the table at
 * MAX_ACCOUNT_NUM and show a dialog when it is full. login dispatches on the stored type: password
 * and third-party rows call the server again, while old and SMS rows send the user to a login
 * screen. A successful server login first logs out the current session, then saves the row and
 * replaces the stored user data through updateAccountData_v5. logout stamps the logout time that
 * checkDeadline later compares against DEADLINE days.
 */
package com.pelmevex.app204634.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.login.LoginSmsActivity;
import com.pelmevex.app204634.apiservice.LoginService;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.retrofit.rx.ResponseTransformer;
import com.cyrofen.base.retrofit.rx.RxSubscriber;
import com.cyrofen.base.retrofit.rx.RxTransformer;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.event.UpdateAvatarEvent;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.pelmevex.app204634.wedgit.dialog.CustomOneButtonDialog;
import com.greendao.UserLoginEntityDao;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.base.tondun.TDUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * All members are static, so every caller works on the same UserLoginEntity and UserDataEntity
 * tables through DbUtil. No instance state is kept here.
 */
public class AccountUtils {
    /**
     * Upper bound on remembered rows. isAccountFull compares the total row count against it with
     * >=, so 300 rows already counts as full.
     */
    public static final int MAX_ACCOUNT_NUM = 300;

    // 超过90天错误
    public static final int DEADLINE = 90;

    /**
     * Builds a type 0 ("old account") row. No password or third-party ids are set, and IsWrong is
     * reset to false. When a row with the same uid already exists, saveLoginInfo only refreshes
     * its common fields.
     */
    public static void saveOldAccount(UserDataEntity userDataEntity) {
        UserLoginEntity userLoginEntity = new UserLoginEntity();
        userLoginEntity.setLoginType(0);
        userLoginEntity.setUserName(userDataEntity.getUsername());
        userLoginEntity.setLoginTime(System.currentTimeMillis());
        userLoginEntity.setPhone(userDataEntity.getPhone());
        userLoginEntity.setAvatar(userDataEntity.getAvatar());
        userLoginEntity.setUid(userDataEntity.getUser_id());
        userLoginEntity.setIsWrong(false);
        saveLoginInfo(userLoginEntity);
    }

    /**
     * Builds a type 1 row that holds the given password so that loginPassword can later send it to
     * the server again. IsWrong is set to false, but that value is only written when no row with
     * this uid exists yet, because saveLoginInfo's update path does not copy IsWrong.
     */
    public static void savePasswordAccount(UserDataEntity userDataEntity, String password) {
        UserLoginEntity userLoginEntity = new UserLoginEntity();
        userLoginEntity.setLoginType(1);
        userLoginEntity.setUserName(userDataEntity.getUsername());
        userLoginEntity.setUserPassword(password);
        userLoginEntity.setLoginTime(System.currentTimeMillis());
        userLoginEntity.setPhone(userDataEntity.getPhone());
        userLoginEntity.setAvatar(userDataEntity.getAvatar());
        userLoginEntity.setUid(userDataEntity.getUser_id());
        userLoginEntity.setIsWrong(false);
        saveLoginInfo(userLoginEntity);
    }

    /**
     * Builds a type 2 row. The password is the empty string because SMS rows never log in from
     * stored data: login sends them to LoginSmsActivity instead.
     */
    public static void saveSmsAccount(UserDataEntity userDataEntity, String phone) {
        UserLoginEntity userLoginEntity = new UserLoginEntity();
        userLoginEntity.setLoginType(2);
        userLoginEntity.setUserPassword("");
        userLoginEntity.setUserName(userDataEntity.getUsername());
        userLoginEntity.setLoginTime(System.currentTimeMillis());
        userLoginEntity.setAvatar(userDataEntity.getAvatar());
        userLoginEntity.setPhone(phone);
        userLoginEntity.setUid(userDataEntity.getUser_id());
        // Every row with this phone is deleted first, whatever its uid. A phone therefore maps to
        // at most one remembered row after this save, and saveLoginInfo then either updates the
        // remaining row with the same uid or inserts a new one.
        List<UserLoginEntity> list = getSamePhoneAccount(phone);
        DbUtil.getUserLoginEntityHelper().delete(list);
        saveLoginInfo(userLoginEntity);
    }

    /**
     * Builds a type 3 row that keeps the third-party type, openId and unionId that thirdLogin_v5
     * sends back to the server on a later quick login.
     */
    public static void saveThirdAccount(UserDataEntity userDataEntity, String thirdType, String openId, String unionId) {
        UserLoginEntity userLoginEntity = new UserLoginEntity();
        userLoginEntity.setUserName(userDataEntity.getUsername());
        userLoginEntity.setLoginTime(System.currentTimeMillis());
        userLoginEntity.setUserPassword("");
        userLoginEntity.setLoginType(3);
        userLoginEntity.setOpenId(openId);
        userLoginEntity.setUnionId(unionId);
        userLoginEntity.setThirdLoginType(thirdType);
        userLoginEntity.setAvatar(userDataEntity.getAvatar());
        userLoginEntity.setPhone(userDataEntity.getPhone());
        userLoginEntity.setUid(userDataEntity.getUser_id());
        // Rows that match all three third-party keys are removed before saving, so one third-party
        // identity keeps only its latest row. A null unionId is queried as the empty string (see
        // getSameThirdAccount).
        DbUtil.getUserLoginEntityHelper().delete(getSameThirdAccount(openId, unionId, thirdType));
        saveLoginInfo(userLoginEntity);
    }


    /**
     * Upserts by uid. If a row for this uid exists, only the fields copied below change, so its
     * IsWrong flag, logout time and primary key stay as they were. If no row exists, the new
     * entity is saved as given.
     */
    private static void saveLoginInfo(UserLoginEntity userLoginEntity) {
        UserLoginEntity readEntity = DbUtil.getUserLoginEntityHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(userLoginEntity.getUid()))
                .unique();
        // greenDAO's unique() returns null when no row has this uid, which selects the insert
        // branch below.
        if (readEntity != null) {
            readEntity.setLoginType(userLoginEntity.getLoginType());
            readEntity.setUserName(userLoginEntity.getUserName());
            readEntity.setLoginTime(userLoginEntity.getLoginTime());
            readEntity.setAvatar(userLoginEntity.getAvatar());
            readEntity.setPhone(userLoginEntity.getPhone());
            // Fields that belong only to some login types are copied depending on the new type.
            // Example: switching an existing uid from type 3 to type 1 overwrites the password but
            // leaves the old openId and unionId in the row.
            switch (userLoginEntity.getLoginType()) {
                case 1:
                    readEntity.setUserPassword(userLoginEntity.getDecodeUserPassword());
                    break;
                case 2:
                    readEntity.setPhone(userLoginEntity.getPhone());
                    readEntity.setUserPassword(userLoginEntity.getDecodeUserPassword());
                    break;
                case 3:
                    readEntity.setThirdLoginType(userLoginEntity.getThirdLoginType());
                    readEntity.setOpenId(userLoginEntity.getOpenId());
                    readEntity.setUnionId(userLoginEntity.getUnionId());
                    readEntity.setUserPassword(userLoginEntity.getDecodeUserPassword());
                    break;
                // Type 0 falls through to this branch. It only logs; the common fields copied
                // above are still saved on the next line.
                default:
                    LogUtils.e("未设置登录类型");
            }
            // saveOrUpdate writes the modified existing row back. Its key comes from the queried
            // entity, so no duplicate row is created.
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(readEntity);
        } else {
            // No row for this uid existed, so the freshly built entity is inserted with all of its
            // fields, including IsWrong.
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(userLoginEntity);
        }
    }


    /**
     * Returns true only when no remembered row has this username and the table is already full. In
     * that case checkAccountFull has already shown the limit dialog. Duplicate usernames are
     * written to the text log file for diagnosis. Any exception, including one thrown while
     * logging, is swallowed and the method returns false, so the login is allowed to continue.
     */
    public static boolean checkPasswordFull(Context context, String username) {
        try {
            // 数据库中存在相同用户，判断为重复
            List<UserLoginEntity> sameUserList = DbUtil.getUserLoginEntityHelper().queryBuilder()
                    .where(UserLoginEntityDao.Properties.UserName.eq(username))
                    .list();

            // Each matching row is appended on its own line through its toString, and the whole
            // block is written once to the log file.
            if (sameUserList != null && sameUserList.size() > 0) {
                String log = "数据库中相同用户 " + username + " 个数：" + sameUserList.size();
                for (UserLoginEntity userLoginEntity : sameUserList) {
                    LogUtils.i("====", userLoginEntity + "");
                    log += "\n";
                    log += "" + userLoginEntity;
                }
                log += "\n";
                AndroidLogSaveManager.getInstance().writeLogToTextFile(log);
            }

            // 数据库中不存在相同用户，并且账号数已达到最大值，判断为满
            if ((sameUserList == null || sameUserList.size() == 0) && AccountUtils.checkAccountFull(context)) {
                // An existing row for this username means the save will update that row instead of
                // adding one, so the cap only matters for a new username.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same rule as checkPasswordFull, keyed on the third-party triple: a new identity is blocked
     * when the table is full, while an existing one is allowed because saveThirdAccount deletes
     * and replaces it.
     */
    public static boolean checkThirdFull(Context context, String openId, String unionId, String thirdType) {
        List<UserLoginEntity> sameUserList = getSameThirdAccount(openId, unionId, thirdType);
        // 数据库中不存在相同用户，并且账号数已达到最大值，判断为满
        if ((sameUserList == null || sameUserList.size() == 0) && AccountUtils.checkAccountFull(context)) {
            // checkAccountFull has already shown the limit dialog before this true is returned.
            return true;
        }
        return false;
    }

    /**
     * All three where clauses must match, because greenDAO combines successive where conditions
     * with AND. Rows for the same openId under another platform or another unionId are not
     * returned.
     */
    private static List<UserLoginEntity> getSameThirdAccount(String openId, String unionId, String thirdType) {
        // A null unionId is turned into the empty string before the query, so a caller without a
        // unionId matches rows whose UnionId is stored as "".
        if (unionId == null) {
            unionId = "";
        }
        LogUtils.e("getSameThirdAccount", "openid==>" + openId + "\nunionid==>" + unionId + "\nthirdType==>" + thirdType);
        // 数据库中存在相同第三方
        return DbUtil.getUserLoginEntityHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.OpenId.eq(openId))
                .where(UserLoginEntityDao.Properties.UnionId.eq(unionId))
                .where(UserLoginEntityDao.Properties.ThirdLoginType.eq(thirdType))
                .list();
    }

    /**
     * A phone that is already remembered is never treated as full, because saveSmsAccount deletes
     * that phone's rows before inserting its new row.
     */
    public static boolean checkSmsFull(Context context, String phone) {
        List<UserLoginEntity> list = getSamePhoneAccount(phone);
        if ((list == null || list.size() == 0) && AccountUtils.checkAccountFull(context)) {
            return true;
        }
        return false;
    }

    /**
     * Plain equality on Phone. A null phone goes straight into the eq condition and is not
     * normalised the way unionId is.
     */
    private static List<UserLoginEntity> getSamePhoneAccount(String phone) {
        return DbUtil.getUserLoginEntityHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.Phone.eq(phone))
                .list();
    }

    /**
     * Has a visible side effect: when the table is full it shows a one-button dialog that states
     * MAX_ACCOUNT_NUM and returns true. Callers must not show a second message of their own. When
     * the table is not full, nothing is shown and the method returns false.
     */
    public static boolean checkAccountFull(Context context) {
        // Counts every remembered row regardless of login type, so password, SMS and third-party
        // rows all use up the same 300 slots.
        if (isAccountFull()) {
            final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(context);
            customOneButtonDialog.setTitle("账号上限提示")
                    .setContent("每台设备最多可同时绑定" + MAX_ACCOUNT_NUM + "个账号")
                    .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setButtonStr("确定")
                    .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            // The button only dismisses the dialog. The login that was blocked is not retried.
            customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != customOneButtonDialog && customOneButtonDialog.isShowing()) {
                        customOneButtonDialog.dismiss();
                    }
                }
            });
            customOneButtonDialog.show();
            // Returned right after show() without waiting for the user. The dialog stays on screen
            // while the caller goes on.
            return true;
        }
        return false;
    }

    /**
     * Relies on getAllAccount never returning null: on a query error that method returns an empty
     * list, and this method then reports not full.
     */
    private static boolean isAccountFull() {
        List<UserLoginEntity> accountList = getAllAccount();
        // Example: 299 rows gives false and one more account may be added; 300 rows gives true.
        return accountList.size() >= MAX_ACCOUNT_NUM;
    }

    /**
     * Only type 1 rows, newest login first, because the LoginTime order is descending.
     */
    public static List<UserLoginEntity> getPasswordAccount() {
        return DbUtil.getUserLoginEntityHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.LoginType.eq(1))
                .orderDesc(UserLoginEntityDao.Properties.LoginTime)
                .list();
    }

    /**
     * Removes the remembered row for this uid, if there is one. Nothing is deleted when
     * getEntityById returns null.
     */
    public static void deleteUserLoginData(int uid) {
        UserLoginEntity userLoginEntity = getEntityById(uid);
        if (userLoginEntity != null) {
            DbUtil.getUserLoginEntityHelper().delete(userLoginEntity);
        }
    }

    /**
     * All rows sorted with the most recent LoginTime first. Exceptions are caught and logged, and
     * an empty list is returned instead.
     */
    public static List<UserLoginEntity> getAllAccount() {
        try {
            return DbUtil.getUserLoginEntityHelper().queryBuilder()
                    .orderDesc(UserLoginEntityDao.Properties.LoginTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. The fresh empty list keeps the result non-null for
        // isAccountFull and other callers.
        return new ArrayList<>();
    }


    /**
     * Callback for login. Exactly one of its methods is called for each path that reaches the
     * listener, but onSuc with a ret other than 0 calls none of them.
     */
    public interface LoginStateListener {

        /**
         * Called only after a server login succeeded and the new account data was saved.
         */
        void onSuccess();

        /**
         * The text may be empty when a dialog has already explained the problem to the user.
         * Otherwise it carries the server text or a network error message.
         */
        void onFailure(String text);

        /**
         * Called for type 2 rows just before the SMS re-login dialog appears.
         */
        void onJumpSmsLogin();

    }

    /**
     * Dispatches on the stored login type. loginStateListener is dereferenced directly for types 0
     * and 2 and for unknown types, so it must be non-null for them. The type 1 and 3 paths
     * null-check it.
     */
    public static void login(final Context context, final UserLoginEntity userLoginEntity, LoginStateListener loginStateListener) {
        switch (userLoginEntity.getLoginType()) {
            // Type 0 rows hold no credentials, so a quick login is reported as a failure with
            // empty text and LoginActivity is opened with check_login false.
            case 0:
                // 老账号，跳转到登录页
                loginStateListener.onFailure("");
                // check_login false is passed on every route to LoginActivity in this class. Its
                // meaning lies in LoginActivity.
                Intent oldIntent = new Intent(context, LoginActivity.class);
                oldIntent.putExtra("check_login", false);
                context.startActivity(oldIntent);
                break;
            // Type 1 checks the 90-day limit and the IsWrong flag before anything is sent to the
            // server.
            case 1:
                loginPassword(context, userLoginEntity, loginStateListener);
                break;
            case 2:
                // 短信快捷登录帐号，跳转到短信登录页面
                loginStateListener.onJumpSmsLogin();
                // onJumpSmsLogin has already been called. The SMS screen only opens once the user
                // presses the dialog button.
                loginSms(context, userLoginEntity.getPhone());
                break;
            case 3:
                loginThird(context, userLoginEntity, loginStateListener);

                break;
            // Unknown types are logged and reported to the listener with a message, and no screen
            // is opened.
            default:
                LogUtils.d("不支持的登录类型");
                loginStateListener.onFailure("不支持的登录类型");
        }
    }


    /**
     * 用户名/手机号 + 密码 方式登陆
     */
    private static void login_v5(final String username, final String password, String blackBox,
                                 final Context context,
                                 final UserLoginEntity userLoginEntity,
                                 final LoginStateListener loginStateListener) {
        // Request body for the password login call. The password is sent Base64-encoded, and
        // encode is set to 1 next to it. black_box carries the TDUtils value that loginPassword
        // read.
        Map<String, Object> paramObj = new HashMap<>();
        paramObj.put("username", username);
        // Uses the platform default charset of getBytes and Base64.DEFAULT, which in Android
        // appends line breaks to its output.
        paramObj.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        paramObj.put("black_box", blackBox);
        paramObj.put("encode", 1);

        // The call is asynchronous. Every outcome reaches the caller only through
        // loginStateListener inside these QfCallback methods.
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                .pwdlogin(paramObj)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        // onSuc checks ret 0 again. Any other ret that arrives here leaves the
                        // listener uncalled.
                        if (entity.getRet() == 0) {
                            final UserDataEntity userDataEntity = entity.getData();
                            UmengAnalyticsUtils.uploadLoginEvent(context, userDataEntity,
                                    "password");

                            // RongMedia login and the analytics event run before the old session
                            // is logged out, so they use the new user id from the response.
                            RongMediaProviderManger.getProvider().appLogin(String.valueOf(userDataEntity.getUser_id()));

                            /* 登出 */
                            logout(new LogoutStateListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess() {
                                    // The success and failure branches of logout do the same
                                    // thing, so the new login completes whether or not the old
                                    // session logged out cleanly. Saving comes after logout
                                    // because logout's cleanup deletes the stored user data, which
                                    // would otherwise remove what updateAccountData_v5 just saved.
                                    savePasswordAccount(userDataEntity, userLoginEntity.getDecodeUserPassword());
                                    updateAccountData_v5(userDataEntity);
                                    LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                    if (loginStateListener != null) {
                                        loginStateListener.onSuccess();
                                    }

                                    mobSignIn(null, userDataEntity.getUser_id());
                                }

                                // Reached on a server, network or IM logout error. The old
                                // session's local data may then still be present, but
                                // updateAccountData_v5 deletes the stored user data itself before
                                // saving the new entity.
                                @Override
                                public void onFailure(String text) {
                                    savePasswordAccount(userDataEntity, userLoginEntity.getDecodeUserPassword());
                                    updateAccountData_v5(userDataEntity);
                                    LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                    if (loginStateListener != null) {
                                        loginStateListener.onSuccess();
                                    }

                                    mobSignIn(null, userDataEntity.getUser_id());
                                }
                            });

                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {
                        // ret 2 is handled as wrong credentials: a dialog asks for a new login,
                        // and its button opens LoginActivity with the username filled in.
                        if (entity.getRet() == 2) {
                            // Only the in-memory entity is flagged here, and nothing writes it to
                            // the database. A later loginPassword call with this same object takes
                            // the IsWrong branch without contacting the server.
                            userLoginEntity.setIsWrong(true);
                            final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(context);
                            customOneButtonDialog.setTitle("安全提示")
                                    .setContent("账号或密码错误，请重新登录")
                                    .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                                    .setButtonStr("确定")
                                    .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                            customOneButtonDialog.show();
                            // The click listener is attached after show(). It dismisses the dialog
                            // before LoginActivity starts.
                            customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != customOneButtonDialog && customOneButtonDialog.isShowing()) {
                                        customOneButtonDialog.dismiss();
                                    }
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("username", userLoginEntity.getUserName());
                                    intent.putExtra("check_login", false);
                                    context.startActivity(intent);
                                }
                            });
                            if (loginStateListener != null) {
                                loginStateListener.onFailure("");
                            }
                        } else if (entity.getRet() == 4) {
                            if (loginStateListener != null) {
                                loginStateListener.onFailure("");
                            }
                        } else if (entity.getRet() == 5) {
                            if (loginStateListener != null) {
                                loginStateListener.onFailure("");
                            }
                        } else {
                            if (loginStateListener != null) {
                                loginStateListener.onFailure(entity.getText());
                            }
                        }
                    }

                    // Transport failures give a fixed network error text. No dialog is shown and
                    // the row is not changed.
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int errorNo) {
                        if (loginStateListener != null) {
                            loginStateListener.onFailure("网络出错");
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Three outcomes, checked in this order: a row logged out more than DEADLINE days ago is
     * refused with a dialog, a row not flagged wrong is sent to login_v5, and a flagged row shows
     * the wrong-password dialog without any network call.
     */
    private static void loginPassword(final Context context, final UserLoginEntity userLoginEntity, LoginStateListener loginStateListener) {
        boolean deadline = checkDeadline(userLoginEntity.getLogoutTime());
        // In this branch the listener is told about the failure before the dialog appears, while
        // the IsWrong branch below tells it after show().
        if (deadline) {
            if (loginStateListener != null) {
                loginStateListener.onFailure("");
            }
            // Both dialogs send the user to LoginActivity with the stored username filled in. They
            // differ only in the message.
            final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(context);
            customOneButtonDialog.setTitle("安全提示")
                    .setContent("账号信息已失效，请重新登录")
                    .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setButtonStr("确定")
                    .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            customOneButtonDialog.show();
            customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != customOneButtonDialog && customOneButtonDialog.isShowing()) {
                        customOneButtonDialog.dismiss();
                    }
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", userLoginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                }
            });
        } else if (!userLoginEntity.getIsWrong()) {
            //读取black_box
            String blackBox = TDUtils.getBlackBox(context);
            // The stored password goes through getDecodeUserPassword before it is sent, which is
            // the same getter saveLoginInfo uses when it copies passwords.
            login_v5(userLoginEntity.getUserName(), userLoginEntity.getDecodeUserPassword(), blackBox, context, userLoginEntity, loginStateListener);
        } else {
            // Reached when IsWrong is true on this entity, either read from the row or set in
            // memory by an earlier ret 2 response.
            final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(context);
            customOneButtonDialog.setTitle("安全提示")
                    .setContent("账号或密码错误，请重新登录")
                    .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setButtonStr("确定")
                    .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            customOneButtonDialog.show();
            customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != customOneButtonDialog && customOneButtonDialog.isShowing()) {
                        customOneButtonDialog.dismiss();
                    }
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", userLoginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                }
            });
            if (loginStateListener != null) {
                loginStateListener.onFailure("");
            }
        }
    }

    /**
     * SMS rows carry no reusable credential, so only a dialog is shown, and its button opens
     * LoginSmsActivity with the phone filled in. The listener has already been told through
     * onJumpSmsLogin.
     */
    private static void loginSms(final Context context, final String phone) {
        final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(context);
        customOneButtonDialog.setTitle("安全提示").
                setContent("此账号为短信快捷登录，为保护信息安全，请重新登录")
                .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                .setButtonStr("确定")
                .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
        customOneButtonDialog.show();
        // Unlike the password dialogs, this one starts the activity first and dismisses the dialog
        // afterwards.
        customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored phone so that the SMS screen can fill it in. It may be null if
                // the row has none.
                Intent intent = new Intent(context, LoginSmsActivity.class);
                intent.putExtra("phone", phone);
                context.startActivity(intent);
                if (null != customOneButtonDialog && customOneButtonDialog.isShowing()) {
                    customOneButtonDialog.dismiss();
                }
            }
        });
    }

    /**
     * 第三方登陆
     */
    private static void thirdLogin_v5(final String thirdType,
                                      final String openid,
                                      final String unionid,
                                      final Context context,
                                      final UserLoginEntity userLoginEntity,
                                      final LoginStateListener loginStateListener) {
        // Sends the three stored third-party keys as given, without the null-to-empty change that
        // getSameThirdAccount applies to unionId.
        Map<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("thirdPartyType", thirdType);
        paramsObj.put("openId", openid);
        paramsObj.put("unionId", unionid);

        // Asynchronous like login_v5. The results reach the caller only through
        // loginStateListener.
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class)
                .thirdlogin(paramsObj)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        // As in login_v5, an onSuc with a ret other than 0 calls nothing.
                        if (entity.getRet() == 0) {
                            final UserDataEntity userDataEntity = entity.getData();
                            // The old session is logged out only when a user is currently logged
                            // in. Otherwise the same save steps run directly in the else branch
                            // below.
                            if (UserDataUtils.getInstance().isLogin()) {
                                /* 登出 */
                                logout(new LogoutStateListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                        saveThirdAccount(userDataEntity, thirdType, openid, unionid);
                                        updateAccountData_v5(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());

                                        if (loginStateListener != null) {
                                            loginStateListener.onSuccess();
                                        }

                                        mobSignIn(thirdType, userDataEntity.getUser_id());
                                    }

                                    @Override
                                    public void onFailure(String text) {
                                        saveThirdAccount(userDataEntity, thirdType, openid, unionid);
                                        updateAccountData_v5(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());

                                        if (loginStateListener != null) {
                                            loginStateListener.onSuccess();
                                        }

                                        mobSignIn(thirdType, userDataEntity.getUser_id());
                                    }
                                });
                            } else {
                                // The save order matches the logout callbacks above: remember the
                                // row, replace the user data, fetch the IM account, tell the
                                // listener, then send the analytics sign-in.
                                saveThirdAccount(userDataEntity, thirdType, openid, unionid);
                                updateAccountData_v5(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());

                                if (loginStateListener != null) {
                                    loginStateListener.onSuccess();
                                }

                                mobSignIn(thirdType, userDataEntity.getUser_id());
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {
                        // ret 4 and ret 5 fail with empty text and no dialog. ret 1008 shows the
                        // expiry dialog, and every other ret shows the server text in a Toast.
                        if (entity.getRet() == 4) {
                            if (loginStateListener != null) {
                                loginStateListener.onFailure("");
                            }
                        } else if (entity.getRet() == 5) {
                            if (loginStateListener != null) {
                                loginStateListener.onFailure("");
                            }
                        } else if (entity.getRet() == 1008) {
                            // 帐号信息已失效，请重新登录
                            final CustomOneButtonDialog customOneButtonDialog =
                                    CustomOneButtonDialog.newInstance(context);
                            // The dialog's button opens LoginActivity with the stored username.
                            // Its onFailure runs right after show(), without waiting for the
                            // click.
                            customOneButtonDialog.setTitle("安全提示").
                                    setContent("账号信息已失效，请重新登录")
                                    .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                                    .setButtonStr("确定")
                                    .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                            customOneButtonDialog.show();
                            customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("username", userLoginEntity.getUserName());
                                    intent.putExtra("check_login", false);
                                    context.startActivity(intent);
                                    if (null != customOneButtonDialog && customOneButtonDialog.isShowing()) {
                                        customOneButtonDialog.dismiss();
                                    }
                                }
                            });
                            if (loginStateListener != null) {
                                loginStateListener.onFailure("");
                            }
                        } else {
                            // 第三方登陆失败
                            Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                            // The same server text appears in the Toast and is passed to the
                            // listener, so the caller should not show it a second time.
                            if (loginStateListener != null) {
                                loginStateListener.onFailure(entity.getText());
                            }
                        }
                    }

                    // Transport failure: the listener gets a fixed message, and no dialog or Toast
                    // is shown.
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int errorNo) {
                        if (loginStateListener != null) {
                            loginStateListener.onFailure("网络请求失败");
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Only the expiry check applies to third-party rows. IsWrong is never consulted on this path,
     * so a row that is still valid always calls the server.
     */
    private static void loginThird(final Context context, final UserLoginEntity userLoginEntity, LoginStateListener loginStateListener) {
        boolean deadline = checkDeadline(userLoginEntity.getLogoutTime());
        if (deadline) {
            if (loginStateListener != null) {
                loginStateListener.onFailure("");
            }
            final CustomOneButtonDialog customOneButtonDialog = CustomOneButtonDialog.newInstance(context);
            customOneButtonDialog.setTitle("安全提示")
                    .setContent("账号信息已失效，请重新登录")
                    .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setButtonStr("确定")
                    .setButtonColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            customOneButtonDialog.show();
            customOneButtonDialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", userLoginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                    if (null != customOneButtonDialog && customOneButtonDialog.isShowing()) {
                        customOneButtonDialog.dismiss();
                    }
                }
            });

        } else {
            // The row's stored type, openId and unionId are passed unchanged to thirdLogin_v5.
            thirdLogin_v5(userLoginEntity.getThirdLoginType(), userLoginEntity.getOpenId(), userLoginEntity.getUnionId(), context, userLoginEntity, loginStateListener);
        }
    }

    /**
     * Callback for logout. onStart fires only after the server accepted the logout, so a network
     * error or a non-zero ret reaches onFailure without any onStart.
     */
    public interface LogoutStateListener {

        void onStart();

        void onSuccess();

        void onFailure(String text);

    }

    /**
     * Logs out on the server first, then logs out of IM, and only after IM success clears the
     * local session. If IM logout fails, the local session data is not cleared here. keepPassword
     * false also clears the stored password of the current user through DBService.
     */
    public static void logout(final boolean keepPassword, final LogoutStateListener logoutStateListener) {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class)
                .logout()
                .enqueue(new QfCallback<BaseEntity<BaseEntity<Void>>>() {
                    @Override
                    public void onSuc(BaseEntity<BaseEntity<Void>> entity) {
                        // showOverdueDialog shows its progress dialog in onStart, so the progress
                        // appears only once the server call has succeeded.
                        if (logoutStateListener != null) {
                            logoutStateListener.onStart();
                        }
                        // All local cleanup is nested in the IM logout success callback. It runs
                        // only after ChatUtils reports success.
                        ChatUtils.logout(true, new ChatUtils.ImLogoutListener() {
                            @Override
                            public void onSuccess() {
                                try {
                                    // The whole cleanup block is in one try. If any step throws,
                                    // the remaining steps are skipped, but the listener still
                                    // receives onSuccess from the catch below.
                                    SystemCookieUtil.removeCookie();

                                    // The alias removal has its own try, so an error from the push
                                    // agent does not stop the cleanup steps that follow. The alias
                                    // passed is the current uid, read before the user data is
                                    // deleted.
                                    try {
                                        // 取消友盟推送和用户绑定的别名
                                        UmengInitUtils.getmPushAgent(ApplicationUtils.getApp()).deleteAlias("" + UserDataUtils.getInstance().getUid(), "kUMessageAliasTypeUserId", new UTrack.ICallBack() {
                                            @Override
                                            public void onMessage(boolean isSuccess, String message) {
                                                if (!isSuccess && null != message) {
                                                    Log.e("accountManager", "removeAlias--->" + message);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // 清除密码
                                    if (!keepPassword) {
                                        // Runs before the user data is deleted so that the current
                                        // user can still be identified.
                                        DBService.clearCurrentUserPassword();
                                    }

                                    // 标记账号为登出状态
                                    markLogoutTime(UserDataUtils.getInstance().getUid());
                                    // 删除当前用户数据库信息
                                    UserDataUtils.getInstance().deleterUserData();
                                    // Everything from here on runs after deleterUserData. Any uid
                                    // read below, including the one given to BuryPointManager,
                                    // reflects the state after the deletion.
                                    MobclickAgent.onProfileSignOff();
                                    BaseSettingUtils.getInstance().clearBaseSetting();
                                    MyApplication.getParentForumsList().clear();
                                    MyApplication.setContactsDataEntity(null);
                                    MyApplication.setGroupEntityList(null);
                                    // Other components learn about the logout through this bus
                                    // event. It is posted after the shared lists in MyApplication
                                    // have been emptied.
                                    MyApplication.getBus().post(new LoginOutEvent());
                                    MyApplication.mTags.clear();
                                    // Push is initialised again for the logged-out state once the
                                    // old alias has been dropped.
                                    InitUtils.initPush(ApplicationUtils.getApp());
                                    BuryPointManager.getInstance().setUid(UserDataUtils.getInstance().getUid() + "");

                                    // This is the only place outside the catch where onSuccess is
                                    // called. After it returns, callers such as login_v5 save the
                                    // new account.
                                    if (logoutStateListener != null) {
                                        logoutStateListener.onSuccess();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (logoutStateListener != null) {
                                        logoutStateListener.onSuccess();
                                    }
                                }
                            }

                            // IM logout failure is passed on with the IM message, and none of the
                            // local cleanup above has run.
                            @Override
                            public void onError(int errorCode, String message) {
                                if (logoutStateListener != null) {
                                    logoutStateListener.onFailure(message);
                                }
                            }
                        });
                    }

                    // A non-zero server ret stops everything: IM logout and local cleanup are
                    // skipped, and onStart is never called.
                    @Override
                    public void onOtherRet(BaseEntity<BaseEntity<Void>> entity, int code) {
                        if (logoutStateListener != null) {
                            logoutStateListener.onFailure(entity.getText());
                        }
                    }

                    // The error number is appended to the fixed text. Example: errorNo 500 gives
                    // "网络请求失败500".
                    @Override
                    public void onFail(Call<BaseEntity<BaseEntity<Void>>> call, Throwable e, int errorNo) {
                        if (logoutStateListener != null) {
                            logoutStateListener.onFailure("网络请求失败" + errorNo);
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Keeps the stored password. This is the variant that the login flows and showOverdueDialog
     * use.
     */
    public static void logout(LogoutStateListener logoutStateListener) {
        logout(true, logoutStateListener);
    }

    /**
     * Logout with no callback. The caller learns nothing about the result.
     */
    public static void logout(final boolean keepPassword) {
        logout(keepPassword, null);
    }

    /**
     * Writes the current time as the row's logout time. checkDeadline later measures elapsed time
     * from this value. Nothing happens when no row has this uid.
     */
    public static void markLogoutTime(int uid) {
        UserLoginEntity userLoginEntity = getEntityById(uid);
        if (userLoginEntity != null) {
            // This timestamp decides whether a later quick login for this row is allowed, through
            // checkDeadline.
            userLoginEntity.setLogoutTime(System.currentTimeMillis());
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(userLoginEntity);
        }
    }

    /**
     * Single-row lookup by uid. saveLoginInfo merges by uid, so at most one row per uid is
     * expected.
     */
    public static UserLoginEntity getEntityById(int uid) {
        return DbUtil.getUserLoginEntityHelper().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(uid))
                .unique();
    }

    /**
     * True when strictly more than DEADLINE days, measured in minutes, have passed since
     * logoutTime. Exactly DEADLINE days is still allowed.
     */
    private static boolean checkDeadline(long logoutTime) {
        // The difference is converted to minutes and cast to int, so both sides of the comparison
        // below use the same minute unit.
        int pastTime = (int) DateUtil.toMinutes(System.currentTimeMillis() - logoutTime);
        // Compares minutes with minutes. DEADLINE is converted through DateUtil.dayToMinutes
        // before the comparison.
        if (pastTime > DateUtil.dayToMinutes(DEADLINE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Public variant for a uid. A uid with no remembered row counts as expired, so callers treat
     * unknown accounts the same as stale ones.
     */
    public static boolean checkDeadline(int uid) {
        UserLoginEntity userLoginEntity = getEntityById(uid);
        // A missing row returns true without any time check.
        if (userLoginEntity == null) {
            return true;
        } else {
            return checkDeadline(userLoginEntity.getLogoutTime());
        }
    }

    /**
     * Replaces the locally stored user with the given one. The old settings, cookies, forum list
     * and user data are cleared first, then the new entity is saved, then the uuid and token
     * requests are started. The order matters: running the delete after the save would remove the
     * new user.
     */
    public static void updateAccountData_v5(UserDataEntity userDataEntity) {
        BaseSettingUtils.getInstance().clearBaseSetting();
        SystemCookieUtil.removeCookie();
        MyApplication.getParentForumsList().clear();
        // Runs before the save on the next line, so that only the new user's data remains.
        UserDataUtils.getInstance().deleterUserData();
        // Stores the entity exactly as the server returned it, with no field filtering.
        DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity);
        CloudAdUtils.INSTANCE.requestUuid();
        // Asynchronous. Its result updates the base settings later and does not block this method.
        updateUserToken();

        BuryPointManager.getInstance().setUid(userDataEntity.getUser_id() + "");
    }


    /**
     * Returns a new UserDataEntity holding only the fields copied below. Every other field keeps
     * the default of a new instance, and the input is not modified.
     */
    public static UserDataEntity getUserDataEntity_v5(UserDataEntity data) {
        UserDataEntity userDataEntity = new UserDataEntity();
        userDataEntity.setUser_id(data.getUser_id());
        userDataEntity.setUsername(data.getUsername());
        userDataEntity.setAvatar(data.getAvatar());
        userDataEntity.setGender(data.getGender());
        userDataEntity.setPhone(data.getPhone());
        userDataEntity.setSign(data.getSign());
        userDataEntity.setBirthday(data.getBirthday());
        userDataEntity.setEmail(data.getEmail());

        // The bearer token is carried over along with the profile fields.
        userDataEntity.setBearerToken(data.getBearerToken());

        userDataEntity.setEasemob(data.getEasemob());
        userDataEntity.setBbsCookieName(data.getBbsCookieName());
        userDataEntity.setBbsCookieValue(data.getBbsCookieValue());
        userDataEntity.setRename_card(data.getRename_card());
        userDataEntity.setCountry(data.getCountry());
        userDataEntity.setIntelcode(data.getIntelcode());

        return userDataEntity;
    }

    /**
     * Fetches user info for the current device umid and stores it in the base settings. Failures
     * and non-zero returns are ignored without feedback, so the settings may stay cleared after
     * updateAccountData_v5.
     */
    private static void updateUserToken() {
        RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(LoginService.class)
                .getToken(MyApplication.getUmid())
                .compose(RxTransformer.transform())
                .compose(ResponseTransformer.handleResult())
                .subscribe(new RxSubscriber<UserInfoEntity>() {

                    @Override
                    protected void onSuccess(UserInfoEntity userInfoEntity) {
                        BaseSettingUtils.getInstance().updateBaseSettingUserInfo(userInfoEntity);
                    }

                    // Errors are dropped here, and nothing is retried.
                    @Override
                    protected void onFail(Throwable e, int errorNo) {

                    }

                    @Override
                    protected void onOtherRet(BaseEntity baseEntity, int code) {

                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }


    /**
     * Updates the stored current user's avatar and verify flag, if a user entity exists, and then
     * always calls updateAvatar() so that the remembered row is refreshed too.
     */
    public static void updateAvatar(int isAvatarVerify, String avatar) {
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        if (userDataEntity != null) {
            userDataEntity.setAvatar(avatar);
            userDataEntity.setIs_avatar_verify(isAvatarVerify);
            DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity);
        }
        // Runs even when no user entity was stored. In that case it does nothing unless a user is
        // logged in.
        updateAvatar();
    }

    /**
     * Copies the current face URL into the remembered row for the logged-in uid and notifies
     * listeners. Nothing is posted when no one is logged in or no row exists for the uid.
     */
    public static void updateAvatar() {
        if (UserDataUtils.getInstance().isLogin()) {
            UserLoginEntity loginEntity = getEntityById(UserDataUtils.getInstance().getUid());
            if (loginEntity != null) {
                // The URL is read from UserDataUtils, not taken from the avatar argument of the
                // other overload.
                String url = UserDataUtils.getInstance().getFaceurl();
                loginEntity.setAvatar(url);
                DbUtil.getUserLoginEntityHelper().saveOrUpdate(loginEntity);

                // Two events are posted: one carrying the uid for avatar views and a generic
                // user-info update.
                UpdateAvatarEvent event = new UpdateAvatarEvent();
                event.setUid(UserDataUtils.getInstance().getUid());
                MyApplication.getBus().post(event);
                MyApplication.getBus().post(new UpdateUserInfoEvent());
            }
        }
    }

    /**
     * Shows a two-button dialog with errorText, and both buttons log the user out. The cancel
     * button then opens LoginActivity with the old username filled in, while the ok button only
     * closes the progress dialog.
     */
    public static void showOverdueDialog(final Context context, String errorText) {
        // The username is captured now, before any logout deletes the stored user data, so it can
        // still be passed to LoginActivity afterwards.
        final String username = UserDataUtils.getInstance().getUserName();
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();
        // Shared by both buttons. It appears only when logout reports onStart, which happens after
        // the server accepts the logout.
        final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("登出中...");

        final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(context);
        custom2btnDialog.showInfo(errorText, "取消", "去登录");
        custom2btnDialog.setCanceledOnTouchOutside(false);
        custom2btnDialog.getContentTextView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
        custom2btnDialog.getOkButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
        // This button logs out and then only dismisses the progress dialog. No login screen is
        // opened.
        custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != custom2btnDialog && custom2btnDialog.isShowing()) {
                    custom2btnDialog.dismiss();
                }
                // The one-argument logout keeps the stored password.
                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess() {
                        // The progress dialog is dismissed one second after the result, on the
                        // handler's thread. If onStart never fired, it was never shown.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(String text) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        }, 1000);
                    }
                });
            }
        });
        custom2btnDialog.getCancelButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
        // This button logs out and then always opens LoginActivity after one second, whether
        // logout succeeded or failed.
        custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != custom2btnDialog && custom2btnDialog.isShowing()) {
                    custom2btnDialog.dismiss();
                }
                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess() {
                        // The login screen opens from inside the delayed runnable, after the
                        // progress dialog is dismissed, and uses the username captured before
                        // logout.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("username", username);
                                intent.putExtra("check_login", false);
                                context.startActivity(intent);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(String text) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("username", username);
                                intent.putExtra("check_login", false);
                                context.startActivity(intent);
                            }
                        }, 1000);
                    }
                });
            }
        });
    }

    /**
     * Reports the sign-in to analytics. An empty or null thirdType gives the plain sign-in with
     * the uid only. Otherwise the type is mapped to a platform name and sent with the uid.
     */
    public static void mobSignIn(String thirdType, int uid) {
        // login_v5 passes null here, so password logins always take this plain branch.
        if (TextUtils.isEmpty(thirdType)) {
            MobclickAgent.onProfileSignIn(uid + "");
        } else {
            String platform = "SMS";
            // Matching is exact and case-sensitive. Example: "wechat" maps to "WeChat", but
            // "WECHAT" falls through to "Mobile".
            if ("qq".equals(thirdType)) {
                platform = "QQ";
            } else if ("wechat".equals(thirdType)) {
                platform = "WeChat";
            } else if ("sinaweibo".equals(thirdType)) {
                platform = "WeiBo";
            } else if ("SMS".equals(thirdType)) {
                platform = "SMS";
            } else {
                // Any unrecognised non-empty type is reported as "Mobile". The initial "SMS" value
                // is overwritten by every branch.
                platform = "Mobile";
            }

            // The uid is sent as its decimal string. Example: uid 42 becomes "42".
            MobclickAgent.onProfileSignIn(platform, uid + "");
        }
    }

}
