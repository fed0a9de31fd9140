/*
 * Caches the server-provided app configuration (an InitIndexEntity) and the device/user token data
 * (a UserInfoEntity) in the shared AppSettings.settingData, and exposes them through getters that
 * fall back to fixed defaults when a part is missing. getBaseSettingEntity fetches both parts
 * together whenever the cache is incomplete, stores them through update, and then notifyResult
 * informs the observer holder, the persistent listeners and, on success, the subscribers.
 * getDataWithObserver adds a three-hour expiry that drops the user part, cookies and upload token,
 * so the next fetch reloads them and also refreshes the stored user profile. All access goes
 * through the single lazily created instance from getInstance.
 */
package com.pelmevex.app204634.util;

import android.text.TextUtils;

import com.pelmevex.app204634.MyApplication;
import app.setting.AppSettings;
import com.pelmevex.app204634.apiservice.HomeService;
import com.pelmevex.app204634.apiservice.LoginService;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.retrofit.rx.ResponseTransformer;
import com.cyrofen.base.retrofit.rx.RxSubscriber;
import com.cyrofen.base.retrofit.rx.RxTransformer;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.PhoneLimitEntity;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.pelmevex.app204634.myinterface.imp.BaseSettingObservedImp;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.imageloader.ImageLoader;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;

/**
 * The synchronized instance methods lock the singleton object, while getInstance and the request
 * guard in getBaseSettingEntity lock BaseSettingUtils.class, so those two groups do not block each
 * other.
 */
public class BaseSettingUtils {
    /**
     * Epoch milliseconds of the last forced user-data reset. Starting at 0 makes the first
     * getDataWithObserver call count as expired, because the current time minus 0 is far beyond
     * three hours.
     */
    private long lastUpdateTime = 0;

    /**
     * Holds the observers registered through getDataWithObserver; notifyResult passes it the
     * success flag before any listener is called.
     */
    private BaseSettingObservedImp baseSettingObservedImp = new BaseSettingObservedImp();

    /**
     * Unlike the one-shot observers, these stay registered and hear every result until removed.
     */
    private final List<BaseSettingObserver> listeners = new CopyOnWriteArrayList<>();

    /**
     * Receives the whole settings entity, but only after a successful result with non-null data;
     * failures never reach these callbacks. Function1 returning Unit lets Kotlin lambdas be passed
     * directly.
     */
    private final List<Function1<BaseSettingDataEntity, Unit>> subscribers = new CopyOnWriteArrayList<>();

    /**
     * Registering also calls getBaseSettingEntity, so the new listener gets a result: at once
     * through notifyResult(true) when the cache is complete, otherwise when the pending or new
     * request finishes. notifyResult walks every listener, so each add also re-notifies all
     * listeners already registered.
     */
    public void addListener(BaseSettingObserver listener) {
        listeners.add(listener);
        getBaseSettingEntity();
    }

    /**
     * The list is copy-on-write, so removal during a notification is allowed, but the loop already
     * running keeps its old snapshot and may still call the removed listener once.
     */
    public void removeListener(BaseSettingObserver listener) {
        listeners.remove(listener);
    }

    /**
     * Alias of addListener with the same fetch side effect.
     */
    public void addCallback(BaseSettingObserver callback) {
        addListener(callback);
    }

    /**
     * Alias of removeListener.
     */
    public void removeCallback(BaseSettingObserver callback) {
        removeListener(callback);
    }

    /**
     * Called with the settings after every successful load.
     */
    public void subscribe(Function1<BaseSettingDataEntity, Unit> subscriber) {
        // Subscribing starts no load and replays no cached data. The subscriber first hears the
        // next successful notifyResult, which any addListener or getDataWithObserver call triggers
        // when the cache is already complete.
        subscribers.add(subscriber);
    }

    /**
     * Returns the shared entity itself, which is null before the first load and may be partly
     * filled (see isInit for what counts as complete).
     */
    public synchronized BaseSettingDataEntity getBaseSetting() {
        return AppSettings.settingData;
    }

    /**
     * Order is observer holder, then every listener with the flag, then subscribers. Subscribers
     * are skipped both on failure and when settingData is null.
     */
    private void notifyResult(boolean succeed) {
        baseSettingObservedImp.setSucceed(succeed);
        for (BaseSettingObserver listener : listeners) {
            listener.onBaseSettingReceived(succeed);
        }
        if (succeed && AppSettings.settingData != null) {
            for (Function1<BaseSettingDataEntity, Unit> subscriber : subscribers) {
                subscriber.invoke(AppSettings.settingData);
            }
        }
    }

    /**
     * Each call registers the observer, resets the user part if the window expired, then either
     * fetches or replies from cache. Example: first call with lastUpdateTime 0 resets and stamps;
     * a call one hour later sees 3,600,000 ms, below 10,800,000, so nothing is reset and a
     * complete cache replies at once with true.
     */
    public void getDataWithObserver(BaseSettingObserver baseSettingObserver) {
        baseSettingObservedImp.addObserver(baseSettingObserver);
        // user-related settings are refreshed every 3 hours
        if (System.currentTimeMillis() - lastUpdateTime > 3 * 60 * 60 * 1000) {
            // Clearing removes the user entity, which makes isInit false, so the
            // getBaseSettingEntity call below must request again instead of replying from cache.
            clearBaseSetting();
            lastUpdateTime = System.currentTimeMillis();
            // Arms the single follow-up profile request in updateUserInfo for this three-hour
            // window.
            needUpdateUser = true;
        }
        getBaseSettingEntity();
    }

    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it another
     * thread could see a non-null reference to a not yet fully constructed object.
     */
    private static volatile BaseSettingUtils instance = null;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static BaseSettingUtils getInstance() {
        if (instance == null) {
            synchronized (BaseSettingUtils.class) {
                if (instance == null) {
                    instance = new BaseSettingUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Private so getInstance is the only way to obtain one.
     */
    private BaseSettingUtils() {
    }

    /**
     * isRequesting collapses overlapping triggers into one in-flight request. needUpdateUser is
     * set only by the three-hour reset and cleared after the profile request finishes.
     */
    private boolean isRequesting = false, needUpdateUser = false;

    /**
     * A complete cache replies with notifyResult(true) and no network call. Otherwise only the
     * first caller starts a request; callers arriving while it is in flight return without a reply
     * and are reached when that request calls notifyResult, since it walks all registered
     * observers and listeners.
     */
    private void getBaseSettingEntity() {
        if (!isInit()) {
            // Reading and setting isRequesting happen under the class lock so two threads cannot
            // both start a request.
            synchronized (BaseSettingUtils.class) {
                if (!isRequesting) {
                    isRequesting = true;
                    // Building the Flowable sends nothing yet; the request runs when zip
                    // subscribes below.
                    Flowable<InitIndexEntity> initIndex = RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(HomeService.class)
                            .getInitIndex()
                            .compose(ResponseTransformer.<InitIndexEntity>handleResult())
                            .compose(RxTransformer.<InitIndexEntity>transform());
                    // The token request is keyed by the device id from MyApplication.getUmid().
                    Flowable<UserInfoEntity> obtainToke = RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(LoginService.class)
                            .getToken(MyApplication.getUmid())
                            .compose(ResponseTransformer.<UserInfoEntity>handleResult())
                            .compose(RxTransformer.<UserInfoEntity>transform());

                    // zip pairs one item from each source and errors if either source errors, so
                    // settings without a token, or a token without settings, are never stored.
                    Flowable.zip(initIndex, obtainToke, new BiFunction<InitIndexEntity, UserInfoEntity, BaseSettingDataEntity>() {
                                @Override
                                public BaseSettingDataEntity apply(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) throws Exception {
                                    BaseSettingDataEntity baseSettingDataEntity = new BaseSettingDataEntity();
                                    baseSettingDataEntity.setInitIndexEntity(initIndexEntity);
                                    baseSettingDataEntity.setUserInfoEntity(userInfoEntity);
                                    return baseSettingDataEntity;
                                }
                            })
                            .subscribe(new RxSubscriber<BaseSettingDataEntity>() {
                                @Override
                                protected void onSuccess(BaseSettingDataEntity basicEntity) {
                                    LogUtils.d("hihihi-->onSuccess");
                                    if (AppSettings.settingData == null) {
                                        AppSettings.settingData = new BaseSettingDataEntity();
                                    }
                                    // zip only emits when both parts arrived, so both cached parts
                                    // are replaced here; update keeps an old part only when the
                                    // new one is null.
                                    update(basicEntity.getInitIndexEntity(), basicEntity.getUserInfoEntity());
                                    // Listeners are told before the profile request and the
                                    // search-mode write, so they read the new data as soon as it
                                    // is stored.
                                    notifyResult(true);
                                    // The profile refresh runs only for login status 1, and
                                    // updateUserInfo further requires needUpdateUser, so most
                                    // successful loads skip it.
                                    if (basicEntity.getUserInfoEntity().getLogin_status() == 1) {
                                        updateUserInfo();
                                    }
                                    // Persists the search mode in SpUtils under
                                    // "last_search_mode", which outlives the process unlike the
                                    // in-memory cache.
                                    SpUtils.getInstance().putInt("last_search_mode", basicEntity.getInitIndexEntity().getSearch_mode());
                                }

                                @Override
                                protected void onFail(Throwable t, int errCode) {
                                    // The cache is left untouched on failure, so getters keep
                                    // returning earlier values or their defaults.
                                    notifyResult(false);
                                }

                                @Override
                                protected void onOtherRet(BaseEntity rb, int errCode) {
                                    // Other response codes are treated like failure.
                                    notifyResult(false);
                                }

                                @Override
                                protected void onAfter() {
                                    // Runs after success or failure and reopens the guard; without
                                    // it no later call could ever fetch again.
                                    isRequesting = false;
                                }
                            });
                }
            }
        } else {
            notifyResult(true);
        }
    }

    /**
     * Uses the callback-style API rather than the Rx one and hands the returned user data to
     * UserDataUtils.updateInfo.
     */
    private void updateUserInfo() {
        if (needUpdateUser) {
            RetrofitUtils.getInstance().creatBaseApi(UserService.class).isBindPhone(0).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                @Override
                public void onSuc(BaseEntity<UserDataEntity> rb) {
                    UserDataEntity userDataEntity = rb.getData();
                    UserDataUtils.getInstance().updateInfo(userDataEntity);
                }

                @Override
                public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {

                }

                @Override
                public void onAfter() {
                    // Cleared whether the call succeeded or not (onFail and onOtherRet do
                    // nothing), so there is one attempt per three-hour window and a failed one is
                    // not retried until the next reset.
                    needUpdateUser = false;
                }

                @Override
                public void onOtherRet(BaseEntity<UserDataEntity> rb, int errCode) {

                }
            });
        }
    }

    /**
     * All six conditions must hold. Example: settings and user entity present but an empty wap
     * token gives false, so each addListener or getDataWithObserver call starts another request
     * (one at a time) until a full answer arrives.
     */
    public synchronized boolean isInit() {
        return null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity() && null != AppSettings.settingData.getUserInfoEntity()
                && !TextUtils.isEmpty(AppSettings.settingData.getUserInfoEntity().getThird_app_token())
                && !TextUtils.isEmpty(AppSettings.settingData.getUserInfoEntity().getWapToken())
                && null != AppSettings.settingData.getInitIndexEntity().getWhite_domain();
    }

    /**
     * Drops only the user entity; the init index stays, so configuration getters keep working
     * while the user part reloads. Cookies and the upload token are cleared with it.
     */
    public synchronized void clearBaseSetting() {
        if (AppSettings.settingData != null) {
            AppSettings.settingData.setUserInfoEntity(null);
        }
        SystemCookieUtil.removeCookie();
        QiNiuTokenProvider.INSTANCE.clearToken();
    }

    /**
     * Drops both parts, forcing a full reload on the next fetch; unlike clearBaseSetting it leaves
     * cookies and the upload token in place.
     */
    public synchronized void debugCleanAll() {
        if (AppSettings.settingData != null) {
            AppSettings.settingData.setInitIndexEntity(null);
            AppSettings.settingData.setUserInfoEntity(null);
        }
    }

    /**
     * Creates the container if missing; a null argument keeps the existing user entity rather than
     * clearing it.
     */
    public void updateBaseSettingUserInfo(UserInfoEntity userInfoEntity) {
        if (AppSettings.settingData == null) {
            AppSettings.settingData = new BaseSettingDataEntity();
        }
        if (userInfoEntity != null) {
            AppSettings.settingData.setUserInfoEntity(userInfoEntity);
        }
    }

    /**
     * Same rule as updateBaseSettingUserInfo: a null argument keeps the existing init index.
     */
    public void updateBaseSettingInitIndex(InitIndexEntity initIndexEntity) {
        if (AppSettings.settingData == null) {
            AppSettings.settingData = new BaseSettingDataEntity();
        }
        if (initIndexEntity != null) {
            AppSettings.settingData.setInitIndexEntity(initIndexEntity);
        }
    }

    /**
     * ImageLoader.imgReferer takes whatever value came back, even null or empty, but the header
     * map is written only for a non-empty value, so an earlier Referer header stays in
     * imageHeaders when the new one is empty.
     */
    public void update(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) {
        updateBaseSettingInitIndex(initIndexEntity);
        updateBaseSettingUserInfo(userInfoEntity);
        if (initIndexEntity != null) {
            String referer = initIndexEntity.getImg_referer();
            ImageLoader.imgReferer = referer;
            if (!TextUtils.isEmpty(referer)) {
                MyApplication.imageHeaders.put("Referer", referer);
            }
        }
    }

    /**
     * Returns the empty string when the cache has no user part; a present entity with a null token
     * still yields null.
     */
    public synchronized String getThird_App_Token() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getThird_app_token();
        } else {
            return "";
        }
    }

    public synchronized String getWap_Token() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getWapToken();
        } else {
            return "";
        }
    }

    /**
     * Builds a new list on every call: all silent domains, then only those confirm domains this
     * user has already accepted. Example: silence [a.com], confirm [b.com, c.com], stored set
     * {c.com} gives [a.com, c.com].
     */
    public synchronized List<String> getAllow_domain() {
        List<String> result = new ArrayList<>();
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity() && null != AppSettings.settingData.getInitIndexEntity().getWhite_domain() &&
                null != AppSettings.settingData.getInitIndexEntity().getWhite_domain().getSilence()) {
            result.addAll(AppSettings.settingData.getInitIndexEntity().getWhite_domain().getSilence());
        }

        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity() && null != AppSettings.settingData.getInitIndexEntity().getWhite_domain() &&
                null != AppSettings.settingData.getInitIndexEntity().getWhite_domain().getConfirm()) {
            MMKV mmkv = MMKV.defaultMMKV();
            // The accepted set is stored per user id; the empty default lets no confirm domain
            // through. A domain present in both server lists is added twice.
            Set<String> temp = mmkv.getStringSet("has_confirm_list_" + UserDataUtils.getInstance().getUid(), new HashSet<String>());
            for (InitIndexEntity.WhiteDomain.Confirm confirm : AppSettings.settingData.getInitIndexEntity().getWhite_domain().getConfirm()) {
                if (temp.contains(confirm.getDomain())) {
                    result.add(confirm.getDomain());
                }
            }
        }
        return result;
    }

    /**
     * Returns whatever getSilence gives, which may be null; a fresh empty list comes back only
     * when a parent object is missing.
     */
    public synchronized List<String> getWhiteSilent() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity() && null != AppSettings.settingData.getInitIndexEntity().getWhite_domain()) {
            return AppSettings.settingData.getInitIndexEntity().getWhite_domain().getSilence();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same rule as getWhiteSilent, for the confirm list.
     */
    public synchronized List<InitIndexEntity.WhiteDomain.Confirm> getWhiteConfirm() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity() && null != AppSettings.settingData.getInitIndexEntity().getWhite_domain()) {
            return AppSettings.settingData.getInitIndexEntity().getWhite_domain().getConfirm();
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Compression rates are strings; "0.8" is used only when the init index is missing, and a
     * present entity with a null field returns null.
     */
    public synchronized String getForum_Compress_Rate() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getForum_compress_rate();
        } else {
            return "0.8";
        }
    }

    public synchronized String getSide_Compress_Rate() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getSide_compress_rate();
        } else {
            return "0.8";
        }
    }

    /**
     * The id is turned into text; "0" is the fallback when the init index is missing.
     */
    public synchronized String getDefault_Fid() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getDefault_fid();
        } else {
            return "0";
        }
    }

    public synchronized String getDefault_Fname() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getDefault_fname();
        } else {
            return "";
        }
    }

    /**
     * Defaults to 1, as do getOpen_site and getSearchMode, whereas most int getters here default
     * to 0.
     */
    public synchronized int getOpen_phone_reg() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getOpen_phone_reg();
        } else {
            return 1;
        }
    }

    public synchronized int getAdmin_Uid() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getAdmin_uid();
        } else {
            return 0;
        }
    }

    public synchronized String getAdmin_easemob_id() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getAdmin_easemob_account();
        } else {
            return "";
        }
    }

    public synchronized String getAdmin_username() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getAdmin_username();
        } else {
            return "";
        }
    }

    public synchronized String getAdmin_icon() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getAdmin_icon();
        } else {
            return "";
        }
    }

    /**
     * Falls back to 20 when the init index is missing.
     */
    public synchronized int getBbs_Upload_Num() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getBbs_upload_num();
        } else {
            return 20;
        }
    }

    public synchronized int getTitle_Must() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getTitle_must();
        } else {
            return 0;
        }
    }

    /**
     * Unlike getSearch_url further down, this concatenates with "", so a null field comes back as
     * the text "null" rather than null.
     */
    public synchronized String getSearch_Url() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getSearch_url();
        } else {
            return "";
        }
    }

    public synchronized int getDefault_Fid_Issort() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getDefault_fid_issort();
        } else {
            return 0;
        }
    }

    public synchronized int getPublishModel() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getPublish_mode();
        } else {
            return 0;
        }
    }

    public synchronized String getDefault_Fid_Type() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getDefault_fid_type();
        } else {
            return "";
        }
    }

    public synchronized int getIs_Open_Rename() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getIs_open_rename();
        } else {
            return 0;
        }
    }

    public synchronized String getRename_Card_Url() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getRename_card_url();
        } else {
            return "";
        }
    }

    public synchronized int isOpen_Radar() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getOpen_radar();
        } else {
            return 0;
        }
    }

    public synchronized String getWallet_Notice_Url() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getWallet_notice_url();
        } else {
            return "";
        }
    }

    public synchronized int getTag_Limit() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getTag_limit();
        } else {
            return 0;
        }
    }

    /**
     * Same pattern as the other getters, written without an else branch.
     */
    public synchronized int getOpen_Reward() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getOpen_reward();
        }
        return 0;
    }

    /**
     * Read from the user part, so it returns 0 after clearBaseSetting until the next load
     * completes.
     */
    public synchronized int getVideo_Time_Max() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getVideo_time_max();
        } else {
            return 0;
        }
    }

    /**
     * Returns a new default entity instead of null when the user part is missing, so callers need
     * no null check here.
     */
    public synchronized PhoneLimitEntity getPhone_Limit() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getPhone_limit();
        } else {
            return new PhoneLimitEntity();
        }
    }

    public synchronized String getGold_Name() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getGold_name();
        } else {
            return "";
        }
    }

    public synchronized String getGold_Url() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getGold_url();
        } else {
            return "";
        }
    }

    public synchronized int getStart_ad_show_again() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getStart_ad_show_again();
        } else {
            return 0;
        }
    }

    public synchronized int getStart_ad_show_again_time() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getStart_ad_show_again_time();
        } else {
            return 0;
        }
    }

    /**
     * After clearBaseSetting this reports 0 until the user part is reloaded.
     */
    public synchronized int getIs_forbid() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getIs_forbid();
        } else {
            return 0;
        }
    }

    public synchronized String getForbid_reason() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getForbid_reason();
        } else {
            return "";
        }
    }

    /**
     * Returns null when the init index is missing; callers must check.
     */
    public synchronized InitIndexEntity.ForbidVideoBean getForbid_video() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getForbid_video();
        } else {
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when the init index is missing.
     */
    public synchronized List<String> getHijack_hosts() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getHijack_hosts();
        } else {
            return null;
        }
    }

    public synchronized int getChat_group_create() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getChat_group_create();
        } else {
            return 0;
        }
    }

    public synchronized int getOpen_pay() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getOpen_pay();
        } else {
            return 0;
        }
    }

    public synchronized int getIs_join_meet() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getIs_join_meet();
        } else {
            return 0;
        }
    }

    /**
     * Also 0 in the window between clearBaseSetting and the next completed load.
     */
    public synchronized int getLogin_status() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getLogin_status();
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the init index is missing.
     */
    public synchronized List<QfAdEntity> getShare_layer_top_ad() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getShare_layer_top_ad();
        } else {
            return null;
        }
    }

    public synchronized String getShare_host() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getShare_host();
        } else {
            return "";
        }
    }

    public synchronized int getOpen_buy_gold() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getOpen_buy_gold();
        } else {
            return 0;
        }
    }

    public synchronized int getSelf_select() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getSelf_select();
        } else {
            return 0;
        }
    }

    public synchronized String getShare_Word() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getShare_word();
        } else {
            return "";
        }
    }

    public synchronized int getInformation_is_show_call() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getInformation_is_show_call();
        } else {
            return 0;
        }
    }

    /**
     * false whenever the user part is absent.
     */
    public synchronized boolean getIs_service() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getIs_service();
        } else {
            return false;
        }
    }

    public synchronized String getBbs_post_tip() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getBbs_post_tip();
        } else {
            return "";
        }
    }

    /**
     * Defaults to 1 when the init index is missing.
     */
    public synchronized int getOpen_site() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getOpen_site();
        } else {
            return 1;
        }
    }

    public synchronized String getClose_site_tip() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getClose_site_tip();
        } else {
            return "";
        }
    }

    public synchronized String getRetrieve_password_tip() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getRetrieve_password_tip();
        } else {
            return "";
        }
    }

    public synchronized int getCreate_side_need_tag() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getCreate_side_need_tag();
        } else {
            return 0;
        }
    }

    public synchronized int getOpen_national() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getOpen_national();
        } else {
            return 0;
        }
    }

    public synchronized String getDefault_national_country() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getDefault_national_country();
        } else {
            return "";
        }
    }

    public synchronized String getDefault_national_prefix() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getDefault_national_prefix();
        } else {
            return "";
        }
    }

    public synchronized int getIs_enterprise() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getIs_enterprise();
        } else {
            return 0;
        }
    }

    public synchronized int getIs_admin() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getIs_admin();
        } else {
            return 0;
        }
    }

    /**
     * Returns the field as is, possibly null, unlike getSearch_Url above.
     */
    public synchronized String getSearch_url() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getSearch_url();
        } else {
            return "";
        }
    }

    /**
     * Concatenation with "" yields the text "null" if the field is a null reference.
     */
    public synchronized String getUmeng_Login_num() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getUmeng_login_num();
        } else {
            return "";
        }
    }

    public synchronized String getSetting_Mode() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getSetting_mode();
        } else {
            return "";
        }
    }

    public synchronized String getDefault_Feedback_direct() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return "" + AppSettings.settingData.getInitIndexEntity().getDefault_feedback_direct();
        } else {
            return "";
        }
    }


    public synchronized int getIn_review() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getIn_review();
        } else {
            return 0;
        }
    }

    public synchronized String getRed_package_rank_url() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getRed_package_rank_url();
        } else {
            return "";
        }
    }

    /**
     * Returns 0 when the init index is missing.
     */
    public synchronized float getMaxPicSize() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getImg_compress_max_filesize();
        } else {
            return 0;
        }
    }

    /**
     * Reads the in-memory value; the copy saved under "last_search_mode" is separate and not
     * consulted here.
     */
    public synchronized int getSearchMode() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getSearch_mode();
        } else {
            return 1;
        }
    }

    public synchronized String getGuide_reply_tip() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getGuide_reply_tip();
        } else {
            return "";
        }
    }

    public synchronized int getPackage_share_status() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getPackage_share_status();
        } else {
            return 0;
        }
    }

    /**
     * True only when the server flag is 1, AppSettings.initialized is set and
     * MyApplication.canUseX5 is true. Example: flag 1 with canUseX5 false gives false.
     */
    public synchronized boolean getUse_x5_core() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            boolean result = AppSettings.settingData.getInitIndexEntity().getUse_x5_core() == 1;
            result = result && AppSettings.initialized && MyApplication.canUseX5;
            return result;
        } else {
            return false;
        }
    }

    /**
     * Changes only the cached entity; the next successful load replaces it with the server value.
     * Does nothing when the init index is missing.
     */
    public synchronized void setUse_x5_core(boolean use_x5_core) {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            AppSettings.settingData.getInitIndexEntity().setUse_x5_core(use_x5_core ? 1 : 0);
        }
    }

    public synchronized int getFollow_feed_recommend() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getFollow_feed_recommend();
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the user part is missing.
     */
    public synchronized UserInfoEntity.FaceAuthLimitEntity getFace_auth_limit() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getUserInfoEntity()) {
            return AppSettings.settingData.getUserInfoEntity().getFace_auth_limit();
        } else {
            return null;
        }
    }

    /**
     * Empty string when the init index is missing; a present entity with a null field returns
     * null.
     */
    public synchronized String getTodayHotAccount() {
        if (null != AppSettings.settingData && null != AppSettings.settingData.getInitIndexEntity()) {
            return AppSettings.settingData.getInitIndexEntity().getToday_hot_account();
        } else {
            return "";
        }
    }

}
