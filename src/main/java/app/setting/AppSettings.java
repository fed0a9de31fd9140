/*
 * Keeps the server-provided app configuration and the current user's session data in one static
 * BaseSettingDataEntity, reached through a lazily created singleton. Each getter reads one field
 * from the init-index part or the user-info part and returns a fixed default when the container or
 * that part is missing. loadSettings is the entry point: it registers a BaseSettingObserver on
 * mLoadState, drops the user info once three hours have passed, and calls fetchSettings.
 * fetchSettings reports success at once when isSessionReady holds. Otherwise it zips the
 * init-index request and the token request into one result, stores it through saveEntities, and
 * passes the outcome to mLoadState. A successful fetch for a logged-in user then runs
 * refreshUserInfo, which only calls the network when loadSettings set needUserRefresh.
 */
package app.setting;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.entity.PhoneLimitEntity;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.cyrofen.base.retrofit.rx.RxSubscriber;
import com.cyrofen.base.retrofit.rx.RxTransformers;
import com.cyrofen.base.util.EventBusHelper;
import com.pelmevex.app204634.MyApplication;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.LogUtils;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.quadalio.qfimage.QfImage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.api.InitApi;
import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import io.reactivex.Flowable;


import io.reactivex.functions.BiFunction;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import com.cyrofen.base.util.IndexedContact;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import retrofit2.Call;

/**
 * The synchronized getters lock the singleton instance, while fetchSettings locks
 * AppSettings.class, so the two do not block each other. settingData is static, and the static
 * getSettingData and setSettingData read and write it without any lock.
 */
public class AppSettings {

    public static List<Integer> cachedIds = new ArrayList<>();

    public static List<IndexedContact> cachedItems = new ArrayList<>();
    public static boolean initialized = false;
    public static boolean busy = false;

    /**
     * The field is volatile so that a thread seeing a non-null value in getInstance's unlocked
     * first check also sees a fully constructed object, which double-checked locking relies on.
     */
    public static volatile AppSettings instance = null;

    /**
     * Shared by every getter and setter in the class. It stays null until updateInitIndex,
     * updateUserInfo, setSettingData or a successful fetch creates it. clearAllEntities empties
     * its two parts but keeps the container itself, so the getters then fall back to their
     * defaults.
     */
    public static BaseSettingDataEntity settingData = null;

    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms, which is three hours; the product fits in an int before
     * it is widened to long. loadSettings compares the time since lastRefreshTime against this
     * value.
     */
    public static final long REFRESH_INTERVAL_MS = 3 * 60 * 60 * 1000; //刷新时间间隔

    /**
     * Starts at 0, so the first loadSettings call always counts as expired, because any current
     * epoch time minus 0 is far above 10,800,000. loadSettings is the only place that updates it.
     */
    public long lastRefreshTime = 0;

    /**
     * Receives each listener passed to loadSettings. fetchSettings reports to it with
     * notifyResult(true) when settings are ready or saved, and notifyResult(false) when a request
     * fails or the server returns another code.
     */
    public LoadState mLoadState = new LoadState();

    //还有userinfo需要刷新
    public boolean needUserRefresh = false;

    //基本setting数据是否正在请求，保证同一时刻只有一个在执行
    public boolean isRequesting = false;

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating their own instance.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public static BaseSettingDataEntity getSettingData() {
        return settingData;
    }

    public static void setSettingData(BaseSettingDataEntity settingData) {
        AppSettings.settingData = settingData;
    }

    /**
     * Falls back to "0" rather than "" when no init index is loaded. When one is loaded, the
     * concatenation turns whatever getDefault_fid returns into text.
     */
    public synchronized String getDefaultFid() {
        String fs = "0";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = "" + settingData.getInitIndexEntity().getDefault_fid();
        }
        return fs;
    }

    public synchronized String getRedPackageRankUrl() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getRed_package_rank_url();
        }
        return fs;
    }

    public synchronized int getDefaultFidIssort() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getDefault_fid_issort();
        }
        return fs;
    }

    /**
     * The empty-string prefix turns the stored value into text, so the result is always a String
     * built from the field, not the field's own object.
     */
    public synchronized String getRenameCardUrl() {
        String rename = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            rename = rename + settingData.getInitIndexEntity().getRename_card_url();
        }
        return rename;
    }

    public synchronized String getDefaultFidType() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = fs + settingData.getInitIndexEntity().getDefault_fid_type();
        }
        return fs;
    }

    public synchronized String getReplyBanTip() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getReply_ban_tip();
        }
        return fs;
    }

    public synchronized String getDefaultFname() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = fs + settingData.getInitIndexEntity().getDefault_fname();
        }
        return fs;
    }

    /**
     * Returns null, not an empty list, when settings are missing. Callers must null-check before
     * iterating, unlike with getH5Auth.
     */
    public synchronized List<QfAdEntity> getShareLayerTopAd() {
        List<QfAdEntity> fs = null;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getShare_layer_top_ad();
        }
        return fs;
    }

    public synchronized String getRetrievePasswordTip() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getRetrieve_password_tip();
        }
        return fs;
    }

    public synchronized String getDefaultNationalCountry() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs =settingData.getInitIndexEntity().getDefault_national_country();
        }
        return fs;
    }

    /**
     * Defaults to 1 rather than 0 when no init index is loaded. Once one is present, the server
     * value is returned as is.
     */
    public synchronized int getRetweetStyle() {
        int fs = 1;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs =settingData.getInitIndexEntity().getRetweet_style();
        }
        return fs;
    }

    public synchronized String getDefaultNationalPrefix() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs =settingData.getInitIndexEntity().getDefault_national_prefix();
        }
        return fs;
    }

    /**
     * Defaults to 1 without settings. fetchSettings also copies the server value into SpUtils
     * under "last_search_mode" after each successful fetch.
     */
    public synchronized int getSearchMode() {
        int fs = 1;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs =settingData.getInitIndexEntity().getSearch_mode();
        }
        return fs;
    }

    public synchronized int getEnableRetweet() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs =settingData.getInitIndexEntity().getEnable_retweet();
        }
        return fs;
    }

    /**
     * Converts the stored search URL to text through concatenation. getSearchUrlOrEmpty below
     * returns the raw field instead.
     */
    public synchronized String getSearchUrlText() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = fs + settingData.getInitIndexEntity().getSearch_url();
        }
        return fs;
    }


    /**
     * Returns the field exactly as the init index holds it. The empty default applies only when
     * settingData or its init index is missing.
     */
    public synchronized String getSearchUrlOrEmpty() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs =settingData.getInitIndexEntity().getSearch_url();
        }
        return fs;
    }

    /**
     * Read from the user-info part, not the init index, so clearUserInfo makes this null even
     * while the site settings are still loaded.
     */
    public synchronized UserInfoEntity.FaceAuthLimitEntity getFaceAuthLimit() {
        UserInfoEntity.FaceAuthLimitEntity fs = null;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            fs = settingData.getUserInfoEntity().getFace_auth_limit();
        }
        return fs;
    }

    public synchronized int getFollowFeedRecommend() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getFollow_feed_recommend();
        }
        return fs;
    }

    public synchronized int getSelfSelect() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getSelf_select();
        }
        return fs;
    }

    public synchronized String getForbidReason() {
        String fs = "";
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            fs = settingData.getUserInfoEntity().getForbid_reason();
        }
        return fs;
    }

    public synchronized String getSettingMode() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = fs + settingData.getInitIndexEntity().getSetting_mode();
        }
        return fs;
    }

    public synchronized InitIndexEntity.ForbidVideoBean getForbidVideo() {
        InitIndexEntity.ForbidVideoBean fs = null;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getForbid_video();
        }
        return fs;
    }

    public synchronized String getShareWord() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getShare_word();
        }
        return fs;
    }

    /**
     * The compression rate is kept as a String. The default "0.8" applies only when no init index
     * exists; a loaded entity's value is returned unchanged.
     */
    public synchronized String getForumCompressRate() {
        String fs = "0.8";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getForum_compress_rate();
        }
        return fs;
    }

    public synchronized String getShareHost() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getShare_host();
        }
        return fs;
    }

    public synchronized String getGoldName() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = fs + settingData.getInitIndexEntity().getGold_name();
        }
        return fs;
    }

    public synchronized String getGoldUrl() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = fs + settingData.getInitIndexEntity().getGold_url();
        }
        return fs;
    }

    public synchronized String getSidePushTip() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getSide_push_tip();
        }
        return fs;
    }

    public synchronized String getGuideReplyTip() {
        String fs = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getGuide_reply_tip();
        }
        return fs;
    }

    public synchronized String getSideCompressRate() {
        String fs = "0.8";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getSide_compress_rate();
        }
        return fs;
    }

    /**
     * Never returns null: the stored list replaces the fresh empty list only after it is checked
     * to be non-null.
     */
    public synchronized List<InitIndexEntity.H5Auth> getH5Auth() {
        List<InitIndexEntity.H5Auth> fs = new ArrayList<>();
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getH5_auth() != null) {
            fs = settingData.getInitIndexEntity().getH5_auth();
        }
        return fs;
    }

    public synchronized int getSiteGray() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getSite_gray();
        }
        return fs;
    }

    /**
     * Returns null when no init index is loaded, so callers must handle both null and an empty
     * list.
     */
    public synchronized List<String> getHijackHosts(){
        List<String> list = null;
        if(settingData != null && settingData.getInitIndexEntity() != null){
            list = settingData.getInitIndexEntity().getHijack_hosts();
        }
        return list;
    }

    public synchronized int getStartAdShowAgain() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getStart_ad_show_again();
        }
        return fs;
    }

    public synchronized int getHomeGuideLogin() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getHome_guide_login();
        }
        return fs;
    }

    public synchronized int getStartAdShowAgainTime() {
        int fs = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            fs = settingData.getInitIndexEntity().getStart_ad_show_again_time();
        }
        return fs;
    }

    /**
     * 获取启动广告再次展示的时间间隔
     * @return 单位ms
     */
    public long getSubjectStartAdShowAgainTimeMs() {
        // The default is 5 * 60 * 1000 = 300,000 ms (five minutes). A loaded value is treated as
        // seconds, so 600 becomes 600 * 1000 = 600,000 ms. Unlike most getters here, this one is
        // not synchronized.
        long result = 5 * 60 * 1000;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            result = settingData.getInitIndexEntity().getSubject_start_ad_show_again_time() * 1000;
        }
        return result;
    }

    public synchronized String getImgReferer() {
        String im = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            im = settingData.getInitIndexEntity().getImg_referer();
        }
        return im;
    }

    public synchronized int getInReview() {
        int i = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            i = settingData.getInitIndexEntity().getIn_review();
        }
        return i;
    }

    public synchronized int getTagLimit() {
        int i = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            i = settingData.getInitIndexEntity().getTag_limit();
        }
        return i;
    }

    public synchronized int getInformationIsShowCall() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getInformation_is_show_call();
        }
        return d;
    }

    public synchronized int getClassifyTopSwitch() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getClassify_top_switch();
        }
        return d;
    }

    public synchronized int getReportAuthorSwitch() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getReport_author_switch();
        }
        return d;
    }

    public synchronized String getThirdAppToken() {

        String d = "";
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getThird_app_token();
        }
        return d;
    }

    public synchronized int getTitleMust() {

        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getTitle_must();
        }
        return d;
    }

    public synchronized int getIsOpenRename() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getIs_open_rename();
        }
        return d;
    }

    public synchronized String getTodayHotAccount() {

        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getToday_hot_account();
        }
        return d;
    }

    public synchronized int getIsAdmin() {
        int d = 0;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getIs_admin();
        }
        return d;
    }

    public synchronized String getUmengLoginNum() {

        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = d + settingData.getInitIndexEntity().getUmeng_login_num();
        }
        return d;
    }

    /**
     * Always returns false, because nothing in the settings is consulted.
     */
    public synchronized boolean isDisabledByDefault() {
        boolean isclosebypc = false;
        return isclosebypc;
    }

    public synchronized int getVideoTimeMax() {
        int d = 0;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getVideo_time_max();
        }
        return d;
    }

    public synchronized int getIsEnterprise() {
        int d = 0;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getIs_enterprise();
        }
        return d;
    }

    public synchronized int getIsForbid() {
        int d = 0;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getIs_forbid();
        }
        return d;
    }


    public synchronized int getIsJoinMeet() {
        int d = 0;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getIs_join_meet();
        }
        return d;
    }

    public synchronized int getVideoPlayStyle() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getVideo_play_style();
        }
        return d;
    }


    public synchronized boolean getIsService() {
        boolean d = false;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getIs_service();
        }
        return d;
    }


    public synchronized String getWalletNoticeUrl() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = d + settingData.getInitIndexEntity().getWallet_notice_url();
        }
        return d;
    }


    public synchronized int getJiaoyouMatchmakerType() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getJiaoyou_matchmaker_type();
        }
        return d;
    }

    /**
     * Reads the user info's wapToken, the same field that isSessionReady requires to be non-empty.
     */
    public synchronized String getWapToken2() {
        String d = "";
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getWapToken();
        }
        return d;
    }

    public synchronized String getMatchmakerServiceAvatar() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getMatchmaker_service_avatar();
        }
        return d;
    }

    /**
     * Returns the fresh empty list only when white_domain itself is missing. When white_domain is
     * present, its confirm list is returned as is, which may be null.
     */
    public synchronized List<InitIndexEntity.WhiteDomain.Confirm> getWhiteDomainConfirms() {
        List<InitIndexEntity.WhiteDomain.Confirm> confirms = new ArrayList<>();
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null) {
            confirms = settingData.getInitIndexEntity().getWhite_domain().getConfirm();
        }
        return confirms;
    }

    public synchronized int getMatchmakerServiceUid() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getMatchmaker_service_uid();
        }
        return d;
    }

    /**
     * The empty-list default holds only when white_domain is absent. A present white_domain hands
     * back its silence list unchanged, possibly null.
     */
    public synchronized List<String> getWhiteDomainSilence() {
        List<String> confirms = new ArrayList<>();
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null) {
            confirms = settingData.getInitIndexEntity().getWhite_domain().getSilence();
        }
        return confirms;
    }

    public synchronized String getMatchmakerServiceUsername() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getMatchmaker_service_username();
        }
        return d;
    }

    /**
     * 判断App的基本设置是否完备(包括token)
     */
    public synchronized boolean isSessionReady() {
        // True only when all of these hold: the container exists, both parts are loaded, the
        // third-app token and the wapToken are non-empty, and white_domain is present.
        // fetchSettings skips the network whenever this is true, and clearUserInfo or
        // clearAllEntities make it false.
        return (settingData != null &&
                settingData.getInitIndexEntity() != null &&
                settingData.getUserInfoEntity() != null &&
                !TextUtils.isEmpty(settingData.getUserInfoEntity().getThird_app_token()) &&
                !TextUtils.isEmpty(settingData.getUserInfoEntity().getWapToken()) &&
                settingData.getInitIndexEntity().getWhite_domain() != null);
    }

    public synchronized int getAllowReplyLikeBan() {
        int d = 0;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getAllow_reply_like_ban();
        }
        return d;
    }

    public long getLayerAdShowAgainMs() {
        // The default is 24 * 60 * 60 * 1000 = 86,400,000 ms (one day). A loaded value is treated
        // as hours, so 2 becomes 2 * 3,600,000 = 7,200,000 ms.
        long result = 24 * 60 * 60 * 1000;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            result = settingData.getInitIndexEntity().getLayer_ad_show_again_time() * 60 * 60 * 1000;
        }
        return result;
    }

    //是否开启了晒图功能
    public boolean isSharePosterOpen() {
        // Only the exact value 1 enables this feature. A missing init index reads as disabled, and
        // so does any other number.
        return settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getOpen_share_poster() == 1;
    }

    public boolean isHidePosterContent() {
        return settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getOpen_hide_poster_content() == 1;
    }

    /**
     * Without settings this defaults to enabled. With an init index, only a server value of
     * exactly 1 keeps it enabled, so 0 or any other number disables it.
     */
    public synchronized boolean isFloorPublishEnabled() {
        boolean is_enable = true;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            is_enable = settingData.getInitIndexEntity().getIs_floor_publish_digFace() == 1;
        }
        return is_enable;
    }

    /**
     * Drops only the user part and leaves the site settings in place, and it also clears the QiNiu
     * upload token. Because isSessionReady needs user info, the next fetchSettings call requests
     * both parts again.
     */
    public synchronized void clearUserInfo() {
        if (settingData != null) {
            settingData.setUserInfoEntity(null);
        }
        QiNiuTokenProvider.INSTANCE.clearToken();
    }

    public synchronized int getLoginStatus() {
        int d = 0;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getLogin_status();
        }
        return d;
    }

    public synchronized int getOpenRadar() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_radar();
        }
        return d;
    }

    /**
     * Nulls both parts but keeps the container, so every getter returns its default until
     * updateInitIndex, updateUserInfo or a fetch fills the parts back in.
     */
    public synchronized void clearAllEntities() {
        if (settingData != null) {
            settingData.setInitIndexEntity(null);
            settingData.setUserInfoEntity(null);
        }
    }

    public synchronized String getMatchmakerWechatAccount() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getMatchmaker_wechat_account();
        }
        return d;
    }

    public synchronized int getAdminUid() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getAdmin_uid();
        }
        return d;
    }

    public synchronized String getMatchmakerWechatQrcode() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getMatchmaker_wechat_qrcorde();
        }
        return d;
    }

    /**
     * Does nothing when no user info is loaded, so a token set before the first fetch is lost.
     */
    public synchronized void setThirdAppToken(String wapToken) {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            settingData.getUserInfoEntity().setThird_app_token(wapToken);
        }
    }

    public synchronized String getAdminEaseAccount() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getAdmin_easemob_account();
        }
        return d;
    }

    public synchronized String getGifTooLargeTip() {
        // Builds the message from getImgCompressMaxFilesize. That is a float, so the default gives
        // "3.0" in the text. The nested synchronized call is allowed because Java monitors are
        // reentrant.
        return "无法发送超过" + getImgCompressMaxFilesize() + "MB的Gif图片，请重新选择";
    }

    public synchronized void setUseX5Core(boolean isUsed) {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // Stores the flag as 1 or 0 in the init index, and does nothing when no init index is
            // loaded.
            settingData.getInitIndexEntity().setUse_x5_core((isUsed) ? 1 : 0);
        }
    }

    public synchronized String getAdminIcon() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getAdmin_icon();
        }
        return d;
    }

    public synchronized float getImgCompressMaxFilesize() {
        // The default of 3.0 is the limit used in getGifTooLargeTip's message, which states it in
        // MB.
        float d = 3.0f;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getImg_compress_max_filesize();
        }
        return d;
    }

    /**
     * Not synchronized. A null argument leaves the matching stored part untouched, because the two
     * update methods ignore null.
     */
    public void saveEntities(@Nullable InitIndexEntity initIndexEntity,
                             @Nullable UserInfoEntity userInfoEntity) {
        // These calls create the container if it is missing. This is what lets a fetch succeed
        // even after settingData was never set.
        this.updateInitIndex(initIndexEntity);
        this.updateUserInfo(userInfoEntity);
        if (initIndexEntity != null) {
            String imgReferer = initIndexEntity.getImg_referer();
            // The Referer header is replaced only when the server sends a non-empty value;
            // otherwise the previous global header stays.
            if (!TextUtils.isEmpty(imgReferer)) {
                //设置全局的图片Referer
                QfImage.INSTANCE.getHeaders().put("Referer", imgReferer);
            }
            // Mirrors site_gray into default MMKV under "is_grey", so that code reading MMKV gets
            // the value without going through this class.
            MMKV.defaultMMKV().putInt("is_grey", initIndexEntity.getSite_gray());
        }
    }

    public synchronized String getAdminUsername() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getAdmin_username();
        }
        return d;
    }


    public synchronized int getVideoUploadMaxFilesize() {
        // Defaults to 1024, which getVideoTooLargeTip treats as MB and so shows as 1.00 GB.
        int d = 1024;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getVideo_upload_max_filesize();
        }
        return d;
    }



    /**
     * 更新init_index参数
     */
    public void updateInitIndex(InitIndexEntity entity) {
        // Creates the container on first use even when entity is null. A null entity therefore
        // leaves the current init index in place rather than clearing it.
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }
        if (entity != null) {
            settingData.setInitIndexEntity(entity);
        }

    }

    /**
     * Builds a new list each call, starting with every silence domain. It then adds each confirm
     * domain the current user has already accepted. The list is not de-duplicated, so a domain
     * found in both lists appears twice.
     */
    public synchronized List<String> getSilencedAndConfirmedDomains() {
        List<String> silenced = new ArrayList<>();
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null && settingData.getInitIndexEntity().getWhite_domain().getSilence() != null) {
            silenced.addAll(settingData.getInitIndexEntity().getWhite_domain().getSilence());
        }
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null && settingData.getInitIndexEntity().getWhite_domain().getConfirm() != null) {
            // Accepted domains are kept in default MMKV per user, under "has_confirm_list_"
            // followed by the uid. With no stored set, the empty HashSet default adds no confirm
            // domains.
            Set<String> hasConfirmListSet = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + String.valueOf(UserDataUtils.getInstance().getUid()), new HashSet<>());
            for (InitIndexEntity.WhiteDomain.Confirm confirm : settingData.getInitIndexEntity().getWhite_domain().getConfirm()) {
                // A confirm domain is treated as silenced only after the user has accepted it
                // once; confirm domains not yet accepted are left out of the result.
                if (hasConfirmListSet.contains(confirm.getDomain())) {
                    silenced.add(confirm.getDomain());
                }
            }
        }
        return silenced;
    }

    public synchronized String getVideoTooLargeTip() {
        // Values below 1024 are shown in MB, for example 500 gives "500MB".
        if (getVideoUploadMaxFilesize() < 1024) {
            return "无法发送超过" + getVideoUploadMaxFilesize() + "MB的原视频，请重新选择";
        } else {
            // From 1024 up the size is divided by 1024 and rounded half-up to two decimals. For
            // example 2000 / 1024 = 1.953125 gives "1.95GB", and 1536 gives "1.50GB".
            return "无法发送超过" + new BigDecimal(getVideoUploadMaxFilesize() / 1024f).setScale(2, RoundingMode.HALF_UP).toString() + "GB的原视频，请重新选择";
        }
    }

    /**
     * 更新userinfo参数
     */
    public void updateUserInfo(UserInfoEntity entity) {
        // Like updateInitIndex, this ensures the container exists even for a null entity, which
        // then keeps the current user info.
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }
        if (entity != null) {
            settingData.setUserInfoEntity(entity);
        }
    }

    public synchronized int getAllowSideDelete() {
        // The four allow-side getters default to 1 when no user info is loaded, unlike most other
        // flags here, which default to 0.
        int d = 1;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getAllow_side_delete();
        }
        return d;
    }

    /**
     * 用于刷新用户信息
     */
    public final void refreshUserInfo() {
        // Only calls the network when loadSettings has set needUserRefresh, which happens at most
        // once per refresh interval. fetchSettings calls this only after a successful fetch for a
        // logged-in user.
        if (needUserRefresh) {
            RetrofitUtils.getInstance().create(UserApi.class).getUserView(0).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                @Override
                public void onSuc(BaseEntity<UserDataEntity> res) {
                    UserDataEntity userDataEntity = res.getData();
                    // When the avatar is still waiting for verification, the older avatar is kept
                    // in place of the new one before the profile is saved.
                    if (res.getData().getIs_avatar_verify() == 1) {
                        userDataEntity.setAvatar(userDataEntity.getOld_avatar());
                    }
                    // The comparison runs before updateInfo overwrites the stored face URL, so it
                    // checks the incoming avatar against the previous value.
                    boolean shouldRefresh = userDataEntity.getAvatar().equals(UserDataUtils.getInstance().getFaceurl());
                    // 刷新个人资料
                    UserDataUtils.getInstance().updateInfo(userDataEntity);
                    if (shouldRefresh) {
                        // The UpdateUserInfoEvent is posted only when the incoming avatar matched
                        // the stored one.
                        EventBusHelper.post(new UpdateUserInfoEvent());
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<UserDataEntity> res, int ret) {

                }

                @Override
                public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int rawCode) {

                }

                @Override
                public void onAfter() {
                    // Cleared in onAfter, whether the request succeeded or failed, so a failed
                    // refresh is not retried until loadSettings sets the flag again.
                    needUserRefresh = false;
                }
            });
        }
    }

    public synchronized int getAllowSideLouReplyDelete() {
        int d = 1;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getAllow_side_lou_reply_delete();
        }
        return d;
    }

    public synchronized int getOpenBuyGold() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_buy_gold();
        }
        return d;
    }

    public synchronized int getAllowSideReplyDelete() {
        int d = 1;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getAllow_side_reply_delete();
        }
        return d;
    }

    public synchronized int getAllowSideThreadDelete() {
        int d = 1;
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            d = settingData.getUserInfoEntity().getAllow_side_thread_delete();
        }
        return d;
    }

    public synchronized int getOpenJiaoyouAdvanced() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_jiaoyou_advanced();
        }
        return d;
    }

    public synchronized int getOpenNational() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_national();
        }
        return d;
    }

    public synchronized int getBbsUploadNum() {
        // Defaults to 20 when no init index is loaded; a loaded value is used as is.
        int d = 20;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getBbs_upload_num();
        }
        return d;
    }

    public synchronized int getOpenPay() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_pay();
        }
        return d;
    }

    public synchronized String getBbsPostTip() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getBbs_post_tip();
        }
        return d;
    }

    public synchronized int getOpenPhoneReg() {
        // Phone registration defaults to on (1) without settings, as does getOpenSite.
        int d = 1;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_phone_reg();
        }
        return d;
    }

    public synchronized int getChatGroupCreate() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getChat_group_create();
        }
        return d;
    }

    public synchronized int getOpenSite() {
        int d = 1;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_site();
        }
        return d;
    }

    public synchronized String getCloseSiteTip() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getClose_site_tip();
        }
        return d;
    }

    public synchronized int getDirectShare() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getDirect_share();
        }
        return d;
    }

    public synchronized int getScreenshotShare() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getScreenshot_share();
        }
        return d;
    }

    public synchronized String getCommentHint() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getComment_hint();
        }
        return d;
    }

    public synchronized int getHideShareTip() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getHide_share_tip();
        }
        return d;
    }

    public synchronized int getPackageShareStatus() {
        int d = 0;
        if (settingData != null && settingData. getInitIndexEntity() != null) {
            d = settingData. getInitIndexEntity().getPackage_share_status();
        }
        return d;
    }

    public synchronized int getOpenReward() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getOpen_reward();
        }
        return d;
    }

    public synchronized int getCreateSideNeedTag() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getCreate_side_need_tag();
        }
        return d;
    }

    public synchronized PhoneLimitEntity getPhoneLimit() {
        // A fresh PhoneLimitEntity is returned only when user info is missing. Otherwise the user
        // info's own phone_limit is returned, possibly null.
        PhoneLimitEntity result = new PhoneLimitEntity();
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            result = settingData.getUserInfoEntity().getPhone_limit();
        }
        return result;
    }

    public final void fetchSettings() {
        // When settings and tokens are complete, listeners get true at once and no request is
        // made.
        if (isSessionReady()) {//基本设置已完备
            mLoadState.notifyResult(true);
        } else {//基本设置不完备，需要请求
            // Locks the class, not the instance, so the check and the set of isRequesting happen
            // together. A second caller arriving during a request returns without starting another
            // one and learns the outcome through mLoadState.
            synchronized (AppSettings.class) {
                if (!isRequesting) {
                    isRequesting = true;
                    //合并请求初始化数据和用户信息
                    Flowable<InitIndexEntity> mInitOb = RetrofitUtils.getInstance().createRx(InitApi.class).getInitIndex().compose(RxSchedulers
                            .applySchedulers()).compose(RxTransformers.handleResult());
                    // The token request sends MyApplication.getUmid(). Both streams pass through
                    // the same scheduler and result-handling transformers before they are zipped.
                    Flowable<UserInfoEntity> mUserOb = RetrofitUtils.getInstance().createRx(UserApi.class).getToken(MyApplication.getUmid())
                            .compose(RxSchedulers.applySchedulers())
                            .compose(RxTransformers.handleResult());
                    // zip waits for one item from each stream before combining them. If either
                    // request fails, the combined stream fails, so partial results are never
                    // saved.
                    Flowable.zip(mInitOb, mUserOb, new BiFunction<InitIndexEntity, UserInfoEntity, BaseSettingDataEntity>() {
                        @Override
                        public BaseSettingDataEntity apply(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) throws Exception {
                            BaseSettingDataEntity mSettings = new BaseSettingDataEntity();
                            mSettings.setInitIndexEntity(initIndexEntity);
                            mSettings.setUserInfoEntity(userInfoEntity);
                            return mSettings;
                        }
                    }).subscribe(new RxSubscriber<BaseSettingDataEntity>() {
                        @Override
                        public void onSuccess(BaseSettingDataEntity baseSettingDataEntity) {
                            LogUtils.debug("hihihi-->onSuccess");
                            // Ensures the shared container exists; saveEntities would also create
                            // it through its update methods.
                            if (getSettingData() == null) {
                                setSettingData(new BaseSettingDataEntity());
                            }
                            // Saving happens before notifyResult, so listeners reading the getters
                            // see the new values.
                            saveEntities(baseSettingDataEntity.getInitIndexEntity(), baseSettingDataEntity.getUserInfoEntity());
                            mLoadState.notifyResult(true);
                            // Only a login_status of exactly 1 triggers the profile refresh, and
                            // that refresh still depends on needUserRefresh.
                            if (baseSettingDataEntity.getUserInfoEntity().getLogin_status() == 1) {
                                refreshUserInfo();
                            }
                            SpUtils.getInstance().putInt("last_search_mode", baseSettingDataEntity.getInitIndexEntity().getSearch_mode());
                        }

                        @Override
                        public void onFail(Throwable e, int errorCode) {
                            // Failure is reported to listeners as false; isRequesting is reset
                            // later in onAfter.
                            mLoadState.notifyResult(false);
                        }

                        @Override
                        public void onOtherRet(BaseEntity httpResult, int ret) {
                            // A non-success server code counts as a failure for listeners, the
                            // same as a thrown error.
                            mLoadState.notifyResult(false);
                        }

                        @Override
                        public void onAfter() {
                            // Runs after success or failure, so a later fetchSettings call can
                            // start a new request.
                            isRequesting = false;
                        }
                    });
                }
            }
        }
    }

    /**
     * The listener is added before any fetch, so it is told the result even when fetchSettings
     * reports success immediately.
     */
    public void loadSettings(@NonNull BaseSettingObserver listener) {
        mLoadState.addListener(listener);
        long current = System.currentTimeMillis();
        // Example: with lastRefreshTime at 1,000,000 ms, a call at 11,800,001 ms gives a
        // difference of 10,800,001, which is over 10,800,000, so user info is dropped. A call at
        // 11,800,000 gives exactly 10,800,000 and is not expired.
        if (current - lastRefreshTime > REFRESH_INTERVAL_MS) {
            // Clearing user info makes isSessionReady false, so the fetchSettings call below
            // requests fresh tokens. needUserRefresh then lets that fetch reload the profile.
            clearUserInfo();
            lastRefreshTime = current;
            needUserRefresh = true;
        }
        // Runs on every call, but makes a network request only when settings are incomplete and no
        // other request is in flight.
        fetchSettings();
    }

    public synchronized int getPublishMode() {
        int d = 0;
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            d = settingData.getInitIndexEntity().getPublish_mode();
        }
        return d;
    }

    public synchronized String getDefaultFeedbackDirect() {
        String d = "";
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // The empty-string prefix turns the stored value into text.
            d = d + settingData.getInitIndexEntity().getDefault_feedback_direct();
        }
        return d;
    }

    public synchronized List<String> getQualityCertImages() {
        List<String> d = new ArrayList<>();
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // The empty list is replaced by the stored value without a null check, so a loaded
            // init index with no images can yield null.
            d = settingData.getInitIndexEntity().getQuality_cert_images();
        }
        return d;
    }
}
