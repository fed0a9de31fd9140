/*
 * Sets up the process-wide application state for this app and holds static caches that screens
 * read and write directly. onCreate loads build resources into AppConfig, starts storage, crash
 * handling and the image loader, and registers callbacks that library modules use for routing, the
 * event bus, info-flow adapters, network errors and emoji lookup. The third-party SDK, chat, map
 * and analytics setup in lateInit runs from onCreate only when privacy consent is already stored,
 * and only in the main process. A lifecycle callback counts started activities to spot foreground
 * and background switches, which drive the start ad, notification cleanup, chat sync and routing
 * of pending notification links. The chat listeners turn server command messages into app actions,
 * and they check login status with the server when a token fails or another device logs in.
 */
package com.pelmevex.app204634;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.activity.Chat.AlertDialog;
import com.pelmevex.app204634.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.ChatFriendActivity;
import com.pelmevex.app204634.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app204634.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app204634.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app204634.activity.Chat.MessageLikeActivity;
import com.pelmevex.app204634.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app204634.activity.DebugInfoActivity;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity;
import com.pelmevex.app204634.activity.Forum.ForumSearchActivity;
import com.pelmevex.app204634.activity.Forum.RankListActivity;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.GiftListActivity;
import com.pelmevex.app204634.activity.GuideActivity;
import com.pelmevex.app204634.activity.HomeSpecialTopicActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app204634.activity.My.PersonDetailActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.My.PopularityListActivity;
import com.pelmevex.app204634.activity.My.SelectContactsActivity;
import com.pelmevex.app204634.activity.My.SetBakNameActivity;
import com.pelmevex.app204634.activity.My.UploadFileDetailActivity;
import com.pelmevex.app204634.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app204634.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app204634.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app204634.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app204634.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app204634.activity.Pai.RewardActivity;
import com.pelmevex.app204634.activity.Pai.VideoPlayActivity;
import com.pelmevex.app204634.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app204634.activity.StartActivity;
import com.pelmevex.app204634.activity.VideoFullScreenActivity;
import com.pelmevex.app204634.activity.circle.CircleMemberActivity;
import com.pelmevex.app204634.activity.expression.ExpressionSortActivity;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app204634.activity.live.StartLiveActivity;
import com.pelmevex.app204634.activity.photo.CaptureActivity;
import com.pelmevex.app204634.activity.photo.NewCropImageActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app204634.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraActivity;
import com.pelmevex.app204634.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app204634.activity.video.EditVideoActivity;
import com.pelmevex.app204634.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app204634.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app204634.activity.publish.edit.photo.PublishEditPhotoActivity;
import com.pelmevex.app204634.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app204634.activity.publish.edit.video.PublishEditVideoActivity;
import com.pelmevex.app204634.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app204634.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app204634.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app204634.activity.weather.SearchCityActivity;
import com.pelmevex.app204634.activity.weather.WeatherDetailActivity;
import com.pelmevex.app204634.base.retrofit.NetErrorHandler;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.pelmevex.app204634.entity.chat.ResultContactsEntity;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app204634.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.AdShieldUtils;
import com.pelmevex.app204634.util.AffairDialogs;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.NetworkDebugUtils;
import com.pelmevex.app204634.util.NetworkInit;
import com.pelmevex.app204634.util.NoDisturbHelper;
import com.pelmevex.app204634.util.X5WebInit;
import com.pelmevex.app204634.util.log.ChatLogManager;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.weboffonline.FullWebPackManager;
import com.pelmevex.app204634.weboffonline.WebOfflineManager;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.quadalio.DisplayRules;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.quadalio.qfim.core.IMCore;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.miterix.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.event.UpdateModuleEvent;
import com.pelmevex.app204634.event.chat.RefreshChatEvent;
import com.pelmevex.app204634.event.chat.RefreshChatHistoryEvent;
import com.pelmevex.app204634.event.chat.UpdateUnreadLabelEvent;
import com.pelmevex.app204634.entity.forum.ResultAllForumEntity;
import com.pelmevex.app204634.entity.gold.AffairEntity;
import com.cyrofen.base.entity.gold.JudgeNewGiftEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.my.TagsData;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.cyrofen.base.retrofit.rx.RxMainSchedulers;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.cyrofen.base.retrofit.rx.RxSubscriber;
import com.cyrofen.base.router.QfRouterClass;
import com.pelmevex.app204634.util.AutoSizeHelper;
import com.cyrofen.base.util.DeviceInfo;
import com.cyrofen.base.util.EmojiUtils;
import com.cyrofen.base.util.EventBusHelper;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.util.SecretUtil;
import com.cyrofen.base.wedgit.DebugSwitch;
import com.cyrofen.base.wedgit.QfRefreshHeader;
import com.cyrofen.base.wedgit.expression.ExpressionManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ProcessUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.network.NetWorkUtils;
import com.cyrofen.base.util.UmengUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyrofen.base.util.AdSdk;
import app.api.UserApi;
import com.pelmevex.app204634.common.AppConfig;
import com.cyrofen.base.wedgit.listener.DataCallback;
import app.notify.ImSyncManager;
import com.cyrofen.base.util.MessageSyncHandler;
import app.notify.NotificationHelper;
import app.crash.CrashHandler;
import com.cyrofen.base.util.CsjSdk;
import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.event.AdShowEvent;
import com.cyrofen.base.util.FloatingWindowManager;
import com.miterix.retrofitutils.RetrofitUtils;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.util.DelegateBinding;
import app.infoflow.InfoFlowAdapterBridge;
import location.LocationProviderFactory;
import com.cyrofen.base.util.NetErrorConfig;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.cyrofen.base.util.FlowBus;
import com.cyrofen.base.router.RouterCallback;
import com.cyrofen.base.router.RouterHelper;
import com.cyrofen.base.util.SDKInitializer;
import app.setting.AppSettings;
import com.cyrofen.base.util.StatusBarUtils;
import com.cyrofen.base.tondun.TDUtils;
import tracking.DefaultTracker;
import tracking.TrackerRegistry;
import app.upload.UploadManager2;
import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * One instance is created per process. The static fields below are shared by every screen in that
 * process. Only followForumPlate and addchannelAuth take a lock, so every other field is read and
 * written without one.
 */
public class MyApplication extends Application {
    public static final String TAG = "MyApplication";
    /**
     * Marks hasSearchCache as not yet loaded, so the no-argument setIsHasSearch reads the stored
     * preference instead.
     */
    public static final int UNSET_VALUE = -1;
    /**
     * Starts null and is built on first use by getBus. initEventBus points EventBusHelper at this
     * same instance, so library code and app code share one bus.
     */
    public static EventBus bus;
    public static String init_avatar_path;//初始化头像的路径
    /**
     * Assigned to this application in onCreate. Static helpers such as getUmid, getSiteId,
     * isMobileNetwork and getScreenRealHeight dereference it, so they must not be called before
     * onCreate reaches that assignment.
     */
    public static Context mContext;
    /**
     * Set to the most recent LoginAuthActivity when it starts. Nothing in this class clears it.
     */
    public static Context umAuthContext;
    /**
     * Created eagerly here, and getUploadFailedList builds a new list if it was ever set to null.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();

    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();

    /**
     * Becomes true when the chat layer reports a login from another device, and goes back to false
     * in onAfter of the follow-up status request. While it is true, onActivityStarted does not
     * start a message sync.
     */
    public static boolean isOtherDeviceLogin() {
        return otherDeviceLogin;
    }

    public static void setOtherDeviceLogin(boolean otherDeviceLogin) {
        MyApplication.otherDeviceLogin = otherDeviceLogin;
    }

    public static boolean otherDeviceLogin;

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    /**
     * Plain flag behind the accessors above, false until something sets it.
     */
    public static boolean hasColumnEdit = false;
    public static String rewardTxt;
    public static String sync_avatar_path;//需要同步头像的路径

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    //存储发帖成功的详情
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    /**
     * Starts at 0 and is read and written only through the accessors above or directly.
     */
    public static int queryDotState = 0;

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static JudgeNewGiftEntity.DataEntity judgeNewData;
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so any caller that kept
     * getParentForumsList() sees the new data. It needs parentForumsList to be non-null, which
     * onCreate arranges.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> list) {
        parentForumsList.clear();
        parentForumsList.addAll(list);
    }

    /**
     * Scans every parent forum's subforums in order and updates only the first one whose fid
     * matches, then returns. An unknown id changes nothing. Any exception during the scan, for
     * example a subforum whose fid is null, is printed and swallowed. Example: forumPlateId "12"
     * with isFavor 1 sets isfavor to 1 on the first subforum with fid "12".
     */
    public static void followForumPlate(String forumPlateId, int isFavor) {
        try {
            // Locks on the class object so two follow updates cannot walk the list at the same
            // time. The other methods that touch parentForumsList do not take this lock.
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : parentForumsList) {
                    if (forumsEntity.getSubforum() != null && forumsEntity.getSubforum().size() != 0) {
                        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : forumsEntity.getSubforum()) {
                            if (subforumEntity.getFid().equals(forumPlateId)) {
                                subforumEntity.setIsfavor(isFavor);
                                LogUtils.error("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bus lazily on first call and hands back the same instance after that.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    /**
     * Overwritten in onCreate from the stored "open_umeng_push" preference, which defaults to
     * true.
     */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";
    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;
    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    /**
     * Keeps one cached object across updates. An existing cache has its fixed and list collections
     * cleared and then refilled from the argument with addAll, which copies element references.
     * Later changes to the argument's lists therefore do not reach the cache. A null argument
     * drops the cache entirely.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity entity) {
        if (entity != null) {
            if (contactsDataEntity != null) {
                if (contactsDataEntity.getFixed() != null) {
                    contactsDataEntity.getFixed().clear();
                }
                if (contactsDataEntity.getList() != null) {
                    contactsDataEntity.getList().clear();
                }
            } else {
                contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsDataEntity.getFixed().addAll(entity.getFixed());
            contactsDataEntity.getList().addAll(entity.getList());
        } else {
            contactsDataEntity = null;
        }
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    /**
     * 获取所有可用的标签
     */
    public static List<TagsData> mTags = new ArrayList<>();

    /**
     * Maps an app user id to its chat id. It is a plain HashMap with no locking, so it is meant to
     * be used from a single thread.
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();

    /**
     * 添加原id和环信id的映射关系
     */
    public static void addId(String id, String hxid) {
        // Empty ids on either side are ignored, so the map never holds an empty key or value.
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(hxid)) {
            return;
        }
        if (hxIdMap != null) {
            hxIdMap.put(id, hxid);
        }
    }

    /**
     * Returns "" instead of null for an empty or unmapped id, so callers can compare the result
     * without a null check.
     */
    public static String getHxId(String id) {
        if (!StringUtils.isEmpty(id) && hxIdMap.containsKey(id)) {
            return hxIdMap.get(id);
        } else {
            return "";
        }
    }

    //记录自定义对话框的显示状态
    public static final Map<String, Boolean> dialogStateMap = new HashMap<>();

    /**
     * 为对话框关联状态
     */
    public static void setCustomDialogState(String dialogTypeString, boolean state) {
        if (StringUtils.isEmpty(dialogTypeString)) {
            return;
        }
        if (dialogStateMap != null) {
            dialogStateMap.put(dialogTypeString, state);
        }
    }

    /**
     * Returns false for an empty or unknown dialog type. Stored values come from a primitive
     * boolean, so the unboxing here never sees null.
     */
    public static boolean getDialogState(String dialogTypeString) {
        if (!StringUtils.isEmpty(dialogTypeString) && dialogStateMap.containsKey(dialogTypeString)) {
            return dialogStateMap.get(dialogTypeString);
        } else {
            return false;
        }
    }

    /**
     * 广告相关
     */
    public static boolean showAd = true; //是否显示广告
    /**
     * Read in onActivityStopped. A false value suppresses exactly one background toast and is then
     * reset to true.
     */
    public static boolean showHackHint = true; //是否 显示应用程序返回后台提示

    /**
     * Starts at 1, so the first addchannelAuth call returns 2 and the second returns 3.
     */
    public static int channelAuthCounter = 1;

    /**
     * Static synchronized, so concurrent calls each get a distinct value. Direct writes to the
     * public field bypass this lock.
     */
    public static synchronized int addchannelAuth() {
        channelAuthCounter++;
        return channelAuthCounter;
    }

    /**
     * Incremented at the end of onActivityStarted and decremented in onActivityStopped. A value of
     * 0 means no activity is started. The first start after the app was in the background
     * therefore sees 0 in its foreground checks, and the stop that brings the count back to 0 runs
     * the background handling.
     */
    public int startedActivityCount = 0;
    // time at which a background message notification was last received by an activity
    public long bgMsgNotifyTime = 0L;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Recreates the list if it was set to null, so callers always get a usable list.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        }
        forumPhotoTextList = new ArrayList<>();
        return forumPhotoTextList;
    }


    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        }
        uploadFailedThreadList = new ArrayList<>();
        return uploadFailedThreadList;
    }


    /**
     * Uses the "umid" value cached in preferences when it is non-empty. Otherwise it asks the
     * analytics SDK and stores any non-empty answer. An empty answer is not cached, so the next
     * call asks the SDK again. mContext must already be set.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(SpUtils.getInstance().getString("umid", ""))) {
            return SpUtils.getInstance().getString("umid", "");
        } else {
            String UmidString = UMConfigure.getUMIDString(mContext);
            if (TextUtils.isEmpty(UmidString)) {
                return "";
            }
            SpUtils.getInstance().putString("umid", UmidString);
            return UmidString;
        }

    }

    /**
     * Moves every row from the legacy user-data DAO into the current one. When the legacy table is
     * empty nothing is written. Otherwise all rows are loaded into memory, the legacy table is
     * cleared, and the rows are saved through the new helper. The next launch then finds the
     * legacy table empty and skips the copy.
     */
    public final void migrateDatabase() {
        // 数据库迁移
        List userDataEntityList = DbUtil.getUserDataEntityHelperOld().queryAll();
        if (userDataEntityList == null || userDataEntityList.isEmpty()) {
            LogUtils.error("updateSql", "数据不存在");
        } else {
            LogUtils.error("updateSql", "数据存在，正在迁移");
            DbUtil.getUserDataEntityHelperOld().clear();
            LogUtils.error("updateSql", userDataEntityList.size() + "");
            DbUtil.getUserDataEntityHelper().saveAll(userDataEntityList);
        }
    }

    public final void initOptionalModules() {
    }

    /**
     * Returns at once in any process other than the main one, so SDKs and web packages start only
     * in the main process. onCreate calls it only when AppSettings.initialized, the stored
     * privacy-consent flag, is true.
     */
    public void lateInit() {
        if (!ProcessUtils.isMainProcess(mContext)) {
            return;
        }
        //初始化基础配置信息
        AppConfig.load();
        SDKInitializer.init(this);

        // The second argument is false here. The web-offline and full web packages are requested
        // right after this call.
        X5WebInit.initWebView(getApplicationContext(), false);
        WebOfflineManager.INSTANCE.requestPackage(this);
        FullWebPackManager.INSTANCE.requestPackage(this);
        initMapSdk();

        //统计分析 只初始化一次
        if (!(TrackerRegistry.getTracker() instanceof DefaultTracker)) {
            TrackerRegistry.getTracker().init(this, getString(R.string.rongmedia_appid), getString(R.string.rongmedia_area), getString(R.string.versionName), NetworkDebugUtils.getNetworkType(mContext), JumpUtils.getChannel() + "");
        }

        // Reads the app id from resources through mContext, which onCreate set before calling
        // lateInit.
        GDTUtils.intGdt(mContext, mContext.getString(R.string.gdt_appid));

        initImSdk();

        //初始化埋点摄入端
        initBuryPoint();


        // The production environment is chosen only when the partner code resource is non-empty.
        // Otherwise this SDK is not started at all.
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(TDUtils.ENV_PRODUCTION);
        }

        //根据云开关设置结果，初始化对应sdk
        try {
            // The integer chooses the content SDKs. With 0 or less neither starts. 1 starts only
            // CsjSdk, 2 starts only AdSdk, and 3 or more starts both. The asset JSON must also be
            // non-empty. Example: a value of 2 with a valid asset file starts only AdSdk.
            int cloud_content_open = getResources().getInteger(R.integer.cloud_content_open);
            String sdkLocalData = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (cloud_content_open > 0 && !TextUtils.isEmpty(sdkLocalData)) {
                // The asset needs an "init" object with string fields app_id and site_id. A
                // missing key throws JSONException, which the catch below prints. That also skips
                // the refresh-header registration further down in the same try.
                JSONObject rootObj = new JSONObject(sdkLocalData);
                JSONObject initObject = rootObj.getJSONObject("init");
                String app_id = initObject.getString("app_id");
                String site_id = initObject.getString("site_id");
                if (cloud_content_open == 1) {
                    // versionCode is a string resource parsed with parseInt. A non-numeric value
                    // throws NumberFormatException into the same catch.
                    CsjSdk.getInstance().init(this, app_id, AppSettings.initialized, site_id, ResourceUtils.getString(R.string.app_name), ResourceUtils.getStringRaw(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else if (cloud_content_open == 2) {
                    AdSdk.getInstance().init(this, app_id, AppSettings.initialized, site_id, ResourceUtils.getString(R.string.app_name), ResourceUtils.getStringRaw(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else {
                    AdSdk.getInstance().init(this, app_id, AppSettings.initialized, site_id, ResourceUtils.getString(R.string.app_name), ResourceUtils.getStringRaw(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                    CsjSdk.getInstance().init(this, app_id, AppSettings.initialized, site_id, ResourceUtils.getString(R.string.app_name), ResourceUtils.getStringRaw(R.string.debug), "SDK_CSJ_Setting.json", ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                }
            }
            // Applies to any SmartRefreshLayout created after this point that has no header of its
            // own: it gets a QfRefreshHeader with a 1000 ms rebound. Because this sits in
            // lateInit, the default is not registered when consent has not been given.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UNSET_VALUE (-1) means the value has not been set in this process yet.
     */
    public static int hasSearchCache = -1;

    /**
     * Updates the in-memory value and the "hasSearch" preference together, so later reads agree
     * whichever one they use.
     */
    public static void setIsHasSearch(int list_model) {
        hasSearchCache = list_model;
        SpUtils.getInstance().putInt("hasSearch", hasSearchCache);
    }

    /**
     * Despite its name this is the reader. It returns the in-memory value once one is set, and
     * otherwise reads "hasSearch" from preferences with a default of 0. The stored value is not
     * copied into memory here, so each call reads storage until the setter runs.
     */
    public static int setIsHasSearch() {
        if (hasSearchCache != UNSET_VALUE) {
            return hasSearchCache;
        } else {
            return SpUtils.getInstance().getInt("hasSearch", 0);
        }
    }

    public static String cachedString;
    public static boolean mIsConfigFirstConfig = true;//拉去app config接口有没有首次成功过
    /**
     * Used together with mIsConfigFirstConfig in onActivityStarted. If it is more than three hours
     * old, a return to the foreground goes through StartActivity to refresh the config.
     */
    public static long mConfigLastUpdateTime;//拉去app config接口的上次时间

    /**
     * In onCreate it receives a single User-Agent entry and is passed to the image loader.
     */
    public static Map<String, String> imageHeaders = new HashMap<>(1);//图片请求头
    public static boolean canUseX5 = false;
    public static int statusHeight = 0;//状态栏高度
    /**
     * Set from the "affair" command message, including when that affair has already expired and no
     * dialog is shown.
     */
    public static int hasaffair = 0;
    /**
     * Defaults to "0" until something calls setCloudAdUuid.
     */
    public static String cloudAdUuid = "0";
    public static boolean mGlobalAdOpen = false;//全局弹窗广告是否正在显示
    public static boolean mGlobalAdRunning = false;//全局弹窗广告是否正在请求
    public static boolean isComressing = false;
    public static boolean isNeedQueryDot = true;
    public static List<String> shareWords = new ArrayList<>();
    public static List<String> mSeletedImg = new ArrayList<>();//已选图片路径
    public static List<String> allImageList = new ArrayList<>();

    public static int getHasaffair() {
        return hasaffair;
    }

    public static String getCloudAdUuid() {
        return cloudAdUuid;
    }

    public static void setCloudAdUuid(String cloudAdUuid) {
        MyApplication.cloudAdUuid = cloudAdUuid;
    }

    public static boolean ismGlobalAdOpen() {
        return mGlobalAdOpen;
    }

    public static void setmGlobalAdOpen(boolean mGlobalAdOpen) {
        MyApplication.mGlobalAdOpen = mGlobalAdOpen;
    }

    public static boolean isGlobalAdRunning() {
        return mGlobalAdRunning;
    }

    public static void setmGlobalAdRunning(boolean mGlobalAdRunning) {
        MyApplication.mGlobalAdRunning = mGlobalAdRunning;
    }

    public static void setComressing(boolean isComressing) {
        MyApplication.isComressing = isComressing;
    }

    public static void setIsNeedQueryDot(boolean isNeedQueryDot) {
        MyApplication.isNeedQueryDot = isNeedQueryDot;
    }

    public static List<String> getShareWords() {
        return shareWords;
    }

    public static void setShareWords(List<String> list) {
        shareWords = list;
    }

    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    public static void removemSeletedImg() {
        mSeletedImg.clear();
    }

    public static List<String> getAllImageList() {
        return allImageList;
    }

    public static String getNetworkName() {
        return NetWorkUtils.getNetworkType(mContext);
    }

    /**
     * Every network type other than wifi and none counts as mobile, including any type
     * NetWorkUtils reports besides those two.
     */
    public static boolean isMobileNetwork() {
        String type = NetWorkUtils.getNetworkType(mContext);
        return !NetWorkUtils.NETWORK_WIFI.equals(type) && !NetWorkUtils.NETWORK_NONE.equals(type);
    }

    public static boolean isWebViewDebug() {
        return DebugSwitch.isDebugMode();
    }

    /**
     * getRealMetrics reports the full display size without subtracting system decorations, so this
     * height includes the areas used by the status and navigation bars.
     */
    public static int getScreenRealHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static String getUmengDeviceToken() {
        return UmengUtils.getDeviceToken();
    }

    /**
     * Reads ANDROID_ID from the secure settings through mContext's content resolver.
     */
    public static String getAndroidDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId_2() {
        return DeviceInfo.INSTANCE.getDeviceId();
    }


    /**
     * The outer try catches only Resources.NotFoundException. Any other exception thrown during
     * setup propagates and stops application creation. The safeguard and lateInit steps sit
     * outside the try, so they still run after a missing resource is caught.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            //init base config
            pushStatus = SpUtils.getInstance().getBoolean("open_umeng_push", true);


            // Copies build-time resources into AppConfig before anything else reads them.
            // has_find_password counts as true only if the string is exactly "true".
            AppConfig.init(

                    getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name), getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),

                    ResourceUtils.getString(R.string.package_name),
                    ResourceUtils.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    ResourceUtils.getString(R.string.forum_key), ResourceUtils.getString(R.string.upload_key),
                    ResourceUtils.getString(R.string.app_private_key_left), ResourceUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher, getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id), AdShieldUtils.isGdtShielded(),
                    AdShieldUtils.isCsjShielded());

            // MMKV must be initialized before any MMKV.defaultMMKV() call. The useBaseFunctionMode
            // read below and the chat host lookup in initImSdk depend on it.
            MMKV.initialize(this);

            // This no-argument init runs only after MMKV is ready and after the resource values
            // above have been stored.
            AppConfig.init();
            AutoSize.initCompatMultiProcess(this);

            //如果同意了隐私政策则之后可以直接初始化
            AppSettings.initialized = SpUtils.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);

            CrashHandler.getInstance().init(this);

            //initialize rx error handling
            initRxErrorHandler();

            //initialize router
            initRouter();

            //initialize EventBus
            initEventBus();

            //initialize ad delegate adapter
            initDelegateAdapter();

            //initialize net error handling
            initNetErrorHandling();

            clearForumPlateCache();

            //expression bridge
            initExpressionProvider();

            // The router, event bus and other bridges are registered above, before this
            // assignment. Their callbacks read mContext only when they are invoked later. The
            // forum list must exist before addAllForumData or followForumPlate runs.
            mContext = this;
            parentForumsList = new ArrayList<>();

            mContext = this;
            // A pool of four threads, used here only to set up the logger off the main thread.
            final Executor executor = Executors.newFixedThreadPool(4);

            ActivityUtils.init(this);

            // Defaults to false when MMKV has no stored value.
            AppConfig.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);

            DbCore.init(this);

            // This must run after DbCore.init, because it reads the legacy DAO and writes
            // the main DAO.
            migrateDatabase();

            NetworkInit.initHttpClient();

            initOptionalModules();

            // On API 24 and above this installs a VM policy built with no detections enabled,
            // which replaces any VM policy set earlier in the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            // Both placeholder arguments use the same color resource.
            QfImage imageLoader = QfImage.INSTANCE;
            imageLoader.init(
                    mContext,
                    R.color.color_f2f2f2,
                    R.color.color_f2f2f2);

            Map<String, String> headers = imageHeaders;
            // Spaces are stripped from the user agent, so a value like "My App 1.0" is sent as
            // "MyApp1.0". The map is the static imageHeaders.
            headers.put("User-Agent", AppConfig.USERAGENT.replaceAll(" ", ""));

            imageLoader.setHeaders(headers);

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    initLogger();
                }
            });

            // The callbacks below run on the main thread for every activity in this process and
            // share startedActivityCount, showAd, showHackHint and bgMsgNotifyTime.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(
                        Activity activity,
                        Bundle savedInstanceState) {
                    // The activity is matched by its fully qualified class name string, so no
                    // class reference to it is needed.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        StatusBarUtils.init(activity);
                    }
                }

                @Override
                @RequiresApi(api = 20)
                public void onActivityStarted(Activity activity) {
                    // Paired with detach in onActivityStopped, so the upload manager is tied to
                    // whichever activities are currently started.
                    UploadManager2.getInstance().attach(activity);
                    NotificationHelper.INSTANCE.cancelAllNotifications();
                    // When showAd is false, this start skips all foreground ad handling and sets
                    // it back to true. Setting it false therefore suppresses the next start only,
                    // whichever activity that is.
                    if (showAd) {
                        if (startedActivityCount == 0) {
                            // The "msgId" preference holds notification ids as strings. Each one
                            // is parsed as an int before it is cancelled, so entries must be
                            // decimal integers.
                            HashSet<String> mMsgID = SpUtils.getInstance().getStringSet("msgId", null);
                            if (null != mMsgID && mMsgID.size() > 0) {
                                NotificationManager manager = (NotificationManager) MyApplication.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String msgId : mMsgID) {
                                    manager.cancel(Integer.parseInt(msgId));
                                }
                            }
                            NotificationHelper.INSTANCE.cancelAllNotifications();
                            LogUtils.error("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            // 1000*60*60*3 is 10,800,000 ms, or three hours. The ad check runs
                            // when no config has succeeded yet, when the last config update is at
                            // most three hours old, or when the activity is StartActivity.
                            // Example: a config updated four hours ago and a return into another
                            // screen opens StartActivity with update_config instead.
                            if (mIsConfigFirstConfig || System.currentTimeMillis() - mConfigLastUpdateTime <= 1000 * 60 * 60 * 3 || activity instanceof StartActivity) {
                                showStartAd(activity);
                            } else {
                                LogUtils.info("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        showAd = true;
                    }

                    // The first child of the content view is told to fit system windows and to
                    // re-request insets, so it is laid out below the status bar.
                    // requestApplyInsets needs API 20, which matches the annotation. This assumes
                    // the content view has at least one child.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup statusBarFixView = (ViewGroup) getDecorView2(activity).findViewById(android.R.id.content);
                        statusBarFixView.getChildAt(0).setFitsSystemWindows(true);
                        statusBarFixView.getChildAt(0).requestApplyInsets();
                        StatusBarUtils.init(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        // Forces the window to full width and height, then keeps the activity in
                        // umAuthContext.
                        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }

                    //syncMessage
                    if (!(activity instanceof StartActivity)) {
                        boolean im_sync_flag_is_pull = ImSyncManager.INSTANCE.isSyncRequested();
                        if ((im_sync_flag_is_pull || activity instanceof ChatActivity)
                                && (UserDataUtils.getInstance().isLogin() && !isOtherDeviceLogin())
                        ) {
                            ImSyncManager.INSTANCE.syncMessages();
                        }

                    }

                    // Incremented after the foreground checks, so those checks saw the count as it
                    // was before this start.
                    startedActivityCount += 1;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Reset on every resume, whatever the activity.
                    NoDisturbHelper.resumeCounter = 0;

                    NotificationHelper.INSTANCE.updateBadge();

                    // FloatingWindowManager
                    if (!RouterHelper.isActivityOf(ActivityUtils.getCurrentActivity(), QfRouterClass.StartLiveActivity)){
                        FloatingWindowManager.INSTANCE.show(mContext);
                    }

                    // restartToMainTab sets the conflict flag. While it stays set, every resume
                    // relaunches MainTabActivity with NEW_TASK and CLEAR_TOP, and nothing in this
                    // class clears the flag.
                    if (AppConfig.isConflict()) {
                        LogUtils.info("onActivityResumed:isConflict");
                        Intent intent = new Intent(ActivityUtils.getTopContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (ActivityUtils.getCurrentActivity() != null) {
                            ActivityUtils.getCurrentActivity().startActivity(intent);
                        } else {
                            ActivityUtils.getTopContext().startActivity(intent);
                        }

                    }

                    // A non-empty "bg_msg_notify" extra is saved to preferences with the current
                    // time, and then blanked in the intent so later resumes of the same activity
                    // do not record it again.
                    if (activity.getIntent() != null) {
                        String bgMsgNotify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bgMsgNotify)) {
                            bgMsgNotifyTime = System.currentTimeMillis();
                            SpUtils.getInstance().putString("bg_msg_notify", bgMsgNotify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }
                    // A stored link is used within 180,000 ms (three minutes) of being recorded,
                    // and only when the current activity is not StartActivity. The preference is
                    // cleared before routing, so each link opens at most once. Example: a
                    // notification opens StartActivity at time t, and the next screen resumed at t
                    // plus 5 s opens the link. After three minutes the stored link is no longer
                    // read.
                    if (!(ActivityUtils.getCurrentActivity() instanceof StartActivity)
                            && System.currentTimeMillis() - bgMsgNotifyTime < 180000L) {
                        String bgMsgUrl = SpUtils.getInstance().getString("bg_msg_notify", null);
                        SpUtils.getInstance().putString("bg_msg_notify", null);
                        if (!TextUtils.isEmpty(bgMsgUrl)) {
                            Intent routeIntent = JumpUtils.createRouteIntent(activity, bgMsgUrl, null);
                            if (routeIntent != null) {
                                activity.startActivity(routeIntent);
                            }
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // The count reaching 0 means the last started activity has stopped, which is
                    // treated as moving to the background.
                    UploadManager2.getInstance().detach(activity);
                    startedActivityCount -= 1;
                    if (startedActivityCount == 0) {
                        int siteId = activity.getResources().getInteger(R.integer.site_id);
                        // Only these four site ids show the background toast. A false showHackHint
                        // skips the toast once and resets itself to true.
                        if (siteId == 534 || siteId == 575 || siteId == 3765 || siteId == 120) {

                            if (showHackHint) {
                                Toast.makeText(activity, ResourceUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        LogUtils.error("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台 " + " lifecycle");
                        // Records when the app went to the background. showStartAd measures time
                        // away from this value.
                        SpUtils.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });

            // Before each adaptation the screen size is reset for that activity, and the system
            // font scale is excluded, so scaled text ignores the user's font-size setting.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    AutoSizeHelper.resetScreenSize(activity);

                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {

                }
            });

            try {
                //游标窗口大小替换成100M，防止因为数据太多导致无法加载数据
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The safeguard runs only for these five AppConfig.SIDEID values.
        if (AppConfig.SIDEID == 797 || AppConfig.SIDEID == 6 || AppConfig.SIDEID == 3438 || AppConfig.SIDEID == 2245 || AppConfig.SIDEID == 5029) {
            startSafeGuard();

        }
        // With no stored consent, lateInit is skipped here.
        if (AppSettings.initialized) {
            lateInit();
        }
    }

    /**
     * Reads the debuggable flag from the installed application info, which comes from the
     * manifest.
     */
    public boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A debuggable build exits at once. Otherwise a background thread checks every 100 ms and
     * exits the process if a debugger is connected or a tracer is found, and one more trace check
     * runs right away on the calling thread. The thread loops forever, and an interrupt is printed
     * without ending the loop.
     */
    public final void startSafeGuard() {
        if (isDebuggable()) {
            System.exit(0);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // noinspection InfiniteLoopStatement
                while (true) {
                    try {
                        Thread.sleep(100);
                        // the debugger is attached
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        // The debugger is being traced
                        if (isBeingTraced()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException ignore) {
                        ignore.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();

        if (isBeingTraced()) {
            System.exit(0);
        }
    }

    // reads TracerPid from /proc/<pid>/status; non-zero means a tracer is attached
    public final boolean isBeingTraced() {
        // Locale.US keeps the pid in ASCII digits, because String.format uses the locale's digits
        // for %d.
        String statusPath = String.format(Locale.US, "/proc/%d/status", Integer.valueOf(android.os.Process.myPid()));
        File statusFile = new File(statusPath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(statusFile));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // A status line such as "TracerPid:\t0" splits on ":" into two parts, and the
                // trimmed "0" means no tracer. "TracerPid:\t1234" returns true. A line with more
                // than one colon gives more than two parts and is skipped.
                if (line.contains("TracerPid")) {
                    String[] parts = line.split(":");
                    if (parts.length == 2 && Integer.parseInt(parts[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
            // Reaching the end of the file without a non-zero TracerPid means no tracer. Any read
            // or parse failure also ends in false.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The platform calls onTerminate only in emulated process environments, so this log line does
     * not appear on real devices.
     */
    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        LogUtils.info("myapplication onTerminate");
    }


    @Override
    public void onTrimMemory(int level) {
        // 程序在内存清理的时候执行
        LogUtils.info("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Starts null. The setter stores the caller's list reference without copying it.
     */
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        groupEntityList = list;
    }


    public static List<String> imagPathInPhone = new ArrayList<>();

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    /**
     * Stores the reference as given, so later changes the caller makes to the list show up here.
     */
    public static void setImagPathInPhone(List<String> list) {
        imagPathInPhone = list;
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    /**
     * Replaces the reference. Unlike getUploadFailedList, the getter does not rebuild a null list,
     * so after setVideoFile(null) callers receive null.
     */
    public static void setVideoFile(List<FileEntity> videoFilePathList) {
        mVideoFilePathList = videoFilePathList;
    }

    public static boolean playVideoAnyway = false;

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway) {
        MyApplication.playVideoAnyway = playVideoAnyway;
    }

    /**
     * Without a global handler, RxJava sends undeliverable errors to the thread's
     * uncaught-exception handler, which ends the process. This handler only prints them.
     */
    public final void initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Forwards all four bus operations to getBus(), so every EventBusHelper user shares the app's
     * single bus.
     */
    public final void initEventBus() {
        EventBusHelper.INSTANCE.setCallback(new EventBusHelper.EventBusCallback() {
            @Override
            public void register(@NonNull Object subscriber) {
                MyApplication.getBus().register(subscriber);
            }

            @Override
            public void unregister(@NonNull Object subscriber) {
                MyApplication.getBus().unregister(subscriber);
            }

            @Override
            public void post(@NonNull Object event) {
                MyApplication.getBus().post(event);
            }

            @Override
            public void postSticky(@NonNull Object event) {
                MyApplication.getBus().postSticky(event);
            }
        });
    }

    /**
     * createDelegate always builds a ForumPlateTopDelegateAdapter. bindData and unbindData cast to
     * that type, so they must receive the adapter from that binding; any other adapter type throws
     * ClassCastException.
     */
    public final void initDelegateAdapter() {
        InfoFlowAdapterBridge.INSTANCE.register(new InfoFlowAdapterBridge.Delegate() {
            @NonNull
            @Override
            public DelegateBinding createDelegate(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool pool, @NonNull VirtualLayoutManager layoutManager) {
                BaseQfDelegateAdapter adapter = new ForumPlateTopDelegateAdapter(context, pool, layoutManager);
                return new DelegateBinding(adapter, adapter.getAdapters());
            }

            @Override
            public void bindData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> moduleItemEntityList) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(moduleItemEntityList);
            }

            @Override
            public void unbindData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }
        });
    }

    public final void initExpressionProvider() {
        EmojiUtils.setProvider(new EmojiUtils.EmojiCallback() {
            @Override
            @NonNull
            public String getSmilePath(@NonNull String emojiName) {
                // Searches every classification in order and returns the local path of the first
                // expression whose name matches exactly. When nothing matches it returns "", which
                // satisfies the NonNull contract.
                for (ExpressionClassification classification : ExpressionManager.getInstance().getClassifications()) {
                    for (EveryExpression expression : classification.allExpression) {
                        if (expression.getName().equals(emojiName)) {
                            return expression.getLocalSmilePath();
                        }
                    }
                }
                return "";

            }

            @NonNull
            @Override
            public List<Emojicon> getAllByType(int classify) {
                return DisplayRules.getAllByType(classify);
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String emojiName) {
                return DisplayRules.getEmojiFromName(emojiName);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }
        });
    }

    /**
     * Gives the routing library its URL handling and the class lookup for each route enum value.
     */
    public final void initRouter() {
        RouterHelper.setCallback(new RouterCallback() {
            @Override
            public Intent createIntent(@NonNull Context context, String url, Bundle bundle) {
                // Ignores the context it is passed and builds the intent with the application
                // context.
                return JumpUtils.createRouteIntent(mContext, url, bundle);
            }

            @Override
            public int routeUrl(@NonNull Context context, String url, @Nullable Boolean hasSplash) {
                // Returns whatever int JumpUtils produces for the URL, with the login check
                // applied.
                return JumpUtils.routeUrlWithLogin(context, url, hasSplash);
            }

            @Override
            public void routeUrlForTid(@NonNull Context context, String url, int slot, int tid) {
                JumpUtils.routeUrlForTid(context, url, slot, tid);
            }

            @Override
            public void onOpenTopic(@NonNull Context context, int forumSectionId, @NonNull String forumSectionName, @NonNull String statId, String subId, int version, @NonNull String fromStr) {
                JumpUtils.openTopicTarget(context, forumSectionId, forumSectionName, statId, subId, version, fromStr);
            }

            @Override
            public void searchAddress(@NonNull Context context, @Nullable String latitude, @Nullable String longitude, @Nullable String extra1, boolean map_type, @NonNull String extra3, @NonNull DataCallback<MapAddressResultData> callback) {
                LbsMapRouter.searchAddress(context, latitude, longitude, extra1, map_type, extra3, callback);
            }

            @Override
            public Class getActivityClass(QfRouterClass qfRouterClass) {
                // Each case maps a route enum value to the class to open. Enum names are not
                // always the class names, and any unlisted value falls to the default null.
                switch (qfRouterClass) {
                    case ChatActivity: // 会话
                        return ChatActivity.class;
                    case Login: // 登录页
                        return LoginActivity.class;
                    case PersonDetailActivity: //用户资料设置
                        return PersonDetailActivity.class;
                    case PersonHomeActivity: // 我的主页
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case GiftListActivity://礼物列表页
                        return GiftListActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case Pai_NearDynamicActivity: //附近动态页
                        return Pai_NearDynamicActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case MyWalletDetailActivity: //钱包页面
                        return MyWalletDetailActivity.class;
                    case RedPacketDetailsActivity: //红包详情页
                        return RedPacketDetailsActivity.class;
                    case PopularityListActivity:
                        return PopularityListActivity.class;
                    case ForumPublishActivity: // 发布主题
                        return ForumPublishActivity.class;
                    case IdentificationInfoActivity: //实名认证页
                        return IdentificationInfoActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case StartActivity: //启动页
                        return StartActivity.class;
                    case SearchCityActivity: // 天气搜索页
                        return SearchCityActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case ForumSearchActivity://搜索页
                        return ForumSearchActivity.class;
                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity://话题标签详情
                        return PaiTagActivity.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case RewardRedPackDetailActivity://悬赏红包详情
                        return RewardRedPackDetailActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;//圈子详情页
                    case PayActivity:
                        return PayActivity.class;//支付界面
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case PayMakeFriendsActivity://交友页
                        return PayMakeFriendsActivity.class;
                    case SelectContactsActivity://创建群聊的时候选择人的界面
                        return SelectContactsActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewPhotoActivity: // 相册
                        return NewPhotoActivity.class;
                    // The enum name and the class differ here, and in the photo-edit, video-edit
                    // and edit-video cases below.
                    case NewCameraActivity: // 相机拍照页
                        return CameraActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return PublishEditPhotoActivity.class;
                    case NewPublishEditVideoActivity://发帖编辑视频界面
                        return PublishEditVideoActivity.class;
                    case NewFilePhotoSeeSelectedActivity: // 查看选图
                        return NewFilePhotoSeeSelectedActivity.class;
                    case NewEditVideoActivity:
                        return EditVideoActivity.class;
                    case EditPicActivity: //图片编辑
                        return EditPicActivity.class;
                    case NewEditPicListActivity: // 图片列表编辑
                        return NewEditPicListActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case SetBakNameActivity: //设置备注页面
                        return SetBakNameActivity.class;
                    case SendRedPacketActivity://发红包
                        return SendRedPacketActivity.class;
                    case PaiDetailActivity://拍拍详情
                        return PaiDetailActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    // This case returns a class from the fragment package, so this lookup can
                    // return classes that are not activities.
                    case ChannelFragment: //频道fragment
                        return ChannelFragment.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case GuideActivity: // 引导页
                        return GuideActivity.class;
                    case StartLiveActivity: // 直播页
                        return StartLiveActivity.class;
                    case MainTabActivity: //首页
                        return MainTabActivity.class;
                    case UploadFileDetailActivity: //上传附件详情页
                        return UploadFileDetailActivity.class;
                    case MyDraftActivity://我的草稿箱
                        return MyDraftActivity.class;
                    case CaptureActivity://扫一扫界面
                        return CaptureActivity.class;
                    case DebugInfoActivity://开发者诊断信息界面
                        return DebugInfoActivity.class;
                    case PayContentVideoDetailActivity://点播详情页
                        return PayContentVideoDetailActivity.class;
                    case VoiceCallMsgActivity: // 语音通话页
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity://拍拍发布
                        return PaiPublishActivity.class;
                    case ManagerAccountActivity://账号管理
                        return ManagerAccountActivity.class;
                    // Unmapped route values give null, so callers must handle a missing class.
                    default:
                        return null;
                }
            }
        });
    }

    /**
     * Passes server return codes and network error display straight to the app's handlers.
     */
    public final void initNetErrorHandling() {
        NetErrorConfig.INSTANCE.setCallback(new NetErrorConfig.Callback() {
            @Override
            public void onRet(int ret, String src, @NonNull String token) {
                NetErrorHandler.handleRet(ret, src, token);
            }

            @Override
            public void onShowNetworkError(@NonNull String title, @NonNull String content) {
                NetworkDebugUtils.showNetworkError(title, content);
            }
        });
    }

    /**
     * Casts the window's decor view to ViewGroup so a child can be looked up by id.
     */
    public final ViewGroup getDecorView2(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Passes the given value to the SDK along with mContext.
     */
    public final void initTongdun(String partnerCode) {
        TDUtils.initTondun(mContext, partnerCode);
    }

    /**
     * Registers the message listener first, then chooses the host, calls init with the account
     * provider, and then attaches the connection listener.
     */
    public final void initImSdk() {
        IMCore imCore = IMCore.INSTANCE;
        imCore.setMessageListener(new IMCore.MessageListener() {
            @Override
            public void onMessageUpdated(@NonNull QfMessage message) {
            }

            @Override
            public void onMessageReceived(@NonNull QfMessage message) {
                // handle notification
                if (!message.getFrom().equals(UserDataUtils.getInstance().getEaseAccount())) {
                    NotificationHelper.INSTANCE.handleNewMessage(message);
                    if (message.getChat_type() == 1) {
                        NotificationHelper.INSTANCE.showNotification(message);
                    }
                }

                // handle system account
                if (!StringUtils.isEmpty(AppSettings.getInstance().getTodayHotAccount())
                        && message.getFrom().equals(AppSettings.getInstance().getTodayHotAccount())) {
                    NotificationHelper.INSTANCE.cancelAllNotifications();
                }
            }

            @Override
            public void onCmdMessageReceived(@NonNull QfMessage message) {
                // handle system message
                String action = message.getStringExt("action");
                // Commands with no action are ignored. "affair" and "module" leave the switch and
                // reach the module parsing below, while every other case returns inside it.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "affair": {
                        String data = message.getStringExt("data");
                        if (!TextUtils.isEmpty(data)) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
                            // hasaffair is stored even when the affair has expired. expire_at is
                            // in seconds and is compared with the current time in seconds.
                            // Example: with expire_at 1000, a current time of 999 shows the dialog
                            // and 1001 does not.
                            hasaffair = jsonObject.getInteger("hasaffair");
                            String affair = jsonObject.getString("affair");
                            long expire_at = jsonObject.getLong("expire_at");
                            long currentTime = System.currentTimeMillis() / 1000;
                            if (currentTime <= expire_at && !TextUtils.isEmpty(affair)) {
                                AffairDialogs.showAffair(hasaffair, JSON.parseObject(affair, AffairEntity.class));
                            }
                        }
                        break;
                    }
                    case "logout": {
                        // handle logout msg
                        String text = message.getStringExt("text");
                        // The toast is shown only when there is text and a current activity to run
                        // it on.
                        if (!TextUtils.isEmpty(text) && ActivityUtils.getCurrentActivity() != null) {
                            ActivityUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ActivityUtils.getCurrentActivity(), text, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // With a current activity, logout is queued on its UI thread. Without one,
                        // forceLogout is called directly, and it posts to the main looper itself.
                        if (ActivityUtils.getCurrentActivity() != null) {
                            ActivityUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    forceLogout();
                                }
                            });
                            return;
                        }
                        forceLogout();
                        return;
                    }
                    case "module":
                        break;
                    case "userinfo": {
                        String username = message.getStringExt("username");
                        String faceurl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        UserDataEntity userDataEntity = new UserDataEntity();
                        userDataEntity.setUsername(username);
                        userDataEntity.setAvatar(faceurl);
                        userDataEntity.setPhone(phone);
                        userDataEntity.setSign(sign);
                        userDataEntity.setGender(gender);
                        userDataEntity.setBirthday(birthday);
                        userDataEntity.setEmail(email);
                        // The profile fields from the command extras are passed to
                        // UserDataUtils.updateInfo. The refresh event is posted only when an
                        // activity is current to run it on its UI thread.
                        UserDataUtils.getInstance().updateInfo(userDataEntity);
                        if (ActivityUtils.getCurrentActivity() != null) {
                            ActivityUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        return;
                    }
                    case "uploadlog":
                        // Passes true to the crash handler's upload, which by its name shows a
                        // dialog.
                        CrashHandler.getInstance().uploadLogWithDialog(true);
                        return;
                    default:
                        return;
                }
                // Reached only from "affair" and "module". The "data" string inside the "module"
                // object is parsed into a ModuleItemEntity, and an UpdateModuleEvent is posted
                // when parsing gives a non-null result.
                if (message.containsKey("module")) {
                    try {
                        JSONObject jsonObject = message.getJsonObjectExt("module");
                        if (jsonObject != null && jsonObject.has("data")) {
                            ModuleItemEntity entity = JSON.parseObject(jsonObject.getString("data"), ModuleItemEntity.class);
                            if (entity != null) {
                                getBus().post(new UpdateModuleEvent(entity));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onConversationUpdated() {
            }

            @Override
            public void onMessageDeleted(@NonNull QfMessage message) {

            }
        });

        // Only when package_name equals the literal here is the host read from MMKV "im_host",
        // with the first chat_api entry as the default. Every other package always uses the first
        // entry.
        boolean isReleaseFlavor = ResourceUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum");
        String loadHost = getResources().getStringArray(R.array.chat_api)[0];
        if (isReleaseFlavor) {
            String defaultHost = getResources().getStringArray(R.array.chat_api)[0];
            String host = MMKV.defaultMMKV().decodeString("im_host", defaultHost);
            loadHost = host + "";
        }

        // The IM app key is "quadalio_" plus the site id; for example, site 100 gives
        // "quadalio_100".
        imCore.init(this, loadHost, "quadalio_" + getResources().getInteger(R.integer.site_id), new IMCore.AccountProvider() {
            // Each getter reads UserDataUtils at the moment it is called, so the chat layer picks
            // up the current account after a login or logout without being re-initialized.
            @NonNull
            @Override
            public String getToken() {
                return UserDataUtils.getInstance().getToken();
            }

            @NonNull
            @Override
            public String getEaseId() {
                return UserDataUtils.getInstance().getEaseAccount();
            }

            @NonNull
            @Override
            public String getPassword() {
                return UserDataUtils.getInstance().getEasemob();
            }

            @Override
            public String getUid() {
                // The numeric uid is turned into a string by concatenating it with "".
                return UserDataUtils.getInstance().getUid() + "";
            }

            @NonNull
            @Override
            public String getUsername() {
                return UserDataUtils.getInstance().getUserName();
            }
        }, false);
        // Most callbacks only write a tagged entry to the chat log. Login success, token problems,
        // other-device logins and unread-label changes also act on app state.
        imCore.setConnectionListener(new IMCore.ConnectionListener() {
            @Override
            public void onConversationInitLocalStart() {
                String content = "event:onConversationInitLocalStart\nstartTime:" + System.currentTimeMillis();
                ChatLogManager.INSTANCE.logWithTag(content, "初始化会话消息");
            }

            @Override
            public void onConversationInitLocalEnd() {
                String content = "event:onConversationInitLocalEnd\nendTime:" + System.currentTimeMillis();
                ChatLogManager.INSTANCE.logWithTag(content, "初始化会话消息");
            }

            @Override
            public void onTokenVerify(@NonNull QfMessage qfMessage, @NonNull String newToken) {
                MessageSyncHandler.INSTANCE.handleMessage(qfMessage, newToken);
            }

            @Override
            public void onLoginSuccess() {
                // Both chat lists are told to reload once the chat login succeeds.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());

                String content = "event:onLoginSuccess";
                ChatLogManager.INSTANCE.logWithTag(content, "登录成功");
            }

            @Override
            public void onMessageSendFailure(int errorCode, @NonNull String errorMsg) {
                String content = "event:onMessageSendFailure\ncode:" + errorCode + "\nreason:" + errorMsg;
                ChatLogManager.INSTANCE.logWithTag(content, "消息发送失败");
            }

            @Override
            public void onUnreadChanged(@NonNull String unreadCount) {

            }

            @Override
            public void onUnreadLabel() {
                getBus().post(new UpdateUnreadLabelEvent());
            }

            @Override
            public void onTokenInvalid(int httpResponseCode, @NonNull String msg) {
                String content = "event:onTokenInvalid\ncode:" + httpResponseCode + "\nreason:" + msg;
                ChatLogManager.INSTANCE.logWithTag(content, "token失效");
                // 当前登录状态
                if (httpResponseCode == 404) {
                    return;
                }
                RetrofitUtils.getInstance().create(UserApi.class)
                        .getToken(DeviceInfo.INSTANCE.getDeviceId())
                        .compose(RxSchedulers.io())
                        .compose(RxMainSchedulers.main())
                        .subscribe(new RxSubscriber<UserInfoEntity>() {
                            @Override
                            public void onOtherRet(BaseEntity entity, int ret) {
                                String content = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\nret:" + ret;
                                ChatLogManager.INSTANCE.logWithTag(content, "token失效");
                            }

                            @Override
                            public void onSuccess(UserInfoEntity data) {
                                String content = "event:onTokenInvalid，通过验证当前登录状态,onSuccess\nLogin_status:" + data.getLogin_status();
                                ChatLogManager.INSTANCE.logWithTag(content, "token失效");
                                // A login status of 1 re-verifies the chat account and syncs
                                // messages. Any other status clears the local user and opens the
                                // main tab with account_removed. onAfter then clears the
                                // other-device flag.
                                if (data.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.verify();
                                    ImSyncManager.INSTANCE.syncMessages();
                                } else {
                                    restartWithAccountRemoved();
                                }
                            }

                            @Override
                            public void onFail(Throwable e, int httpCode) {
                                String content = "event:onTokenInvalid，通过验证当前登录状态,onFail\nhttpCode:" + httpCode;
                                ChatLogManager.INSTANCE.logWithTag(content, "token失效");
                            }

                            @Override
                            public void onAfter() {
                                setOtherDeviceLogin(false);
                            }
                        });
            }

            @Override
            public void onGetTokenFailure(@NonNull String errorMsg, @NonNull String errorContent, @NonNull String accountStatus) {
                String content = "event:onGetTokenFailure\nreason:" + errorMsg + "\n" + errorContent + "\n" + accountStatus;
                ChatLogManager.INSTANCE.logWithTag(content, "");
            }

            @Override
            public void onOtherDeviceLogin(int code, @NonNull String reason) {
                String content = "event:onOtherDeviceLogin\ncode:" + code + "\nreason:" + reason;
                ChatLogManager.INSTANCE.logWithTag(content, "其他设备登录");
                // The flag is set before the status request, so activity starts during the check
                // skip chat sync. A status other than 1 goes to restartToMainTab, which sets the
                // conflict flag, instead of the account-removed path.
                setOtherDeviceLogin(true);
                RetrofitUtils.getInstance().create(UserApi.class)
                        .getToken(DeviceInfo.INSTANCE.getDeviceId())
                        .compose(RxSchedulers.io())
                        .compose(RxMainSchedulers.main())
                        .subscribe(new RxSubscriber<UserInfoEntity>() {
                            @Override
                            public void onOtherRet(BaseEntity entity, int ret) {
                                String content = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\nret:" + ret;
                                ChatLogManager.INSTANCE.logWithTag(content, "其他设备登录");

                            }

                            @Override
                            public void onSuccess(UserInfoEntity data) {
                                String content = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\nLogin_status:" + data.getLogin_status();
                                ChatLogManager.INSTANCE.logWithTag(content, "其他设备登录");
                                if (data.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.verify();
                                    ImSyncManager.INSTANCE.syncMessages();
                                } else {
                                    restartToMainTab();
                                }
                            }

                            @Override
                            public void onFail(Throwable e, int httpCode) {
                                String content = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\nhttpCode:" + httpCode;
                                ChatLogManager.INSTANCE.logWithTag(content, "其他设备登录");
                            }

                            @Override
                            public void onAfter() {
                                setOtherDeviceLogin(false);
                            }
                        });
            }

            @Override
            public void onSendToken(@NonNull String action) {
                String content = "event:onSendToken\ntoken:" + action;
                ChatLogManager.INSTANCE.logWithTag(content, "发送token");
            }

            @Override
            public void onMessageSend(@NonNull String action) {
                String content = "event:onMessageSend\ntext:" + action;
                ChatLogManager.INSTANCE.logWithTag(content, "发送消息");
            }

            @Override
            public void onMessage(@NonNull String action) {
                String content = "event:onMessage\ntext:" + action;
                ChatLogManager.INSTANCE.logWithTag(content, "收到消息");
            }

            @Override
            public void onMessageSendDone(@NonNull QfMessage qfMessage) {

            }

            @Override
            public void onMessageParseFailure(@NonNull String action, @NonNull String source) {
                String content = "event:onMessageParseFailure\nreason:" + action + "\ntext:" + source;
                ChatLogManager.INSTANCE.logWithTag(content, "消息解析失败");
            }

            @Override
            public void onFailure(@NonNull Throwable error, @Nullable Response response) {
                String content = "event:onFailure\nreason:" + error.getMessage();
                ChatLogManager.INSTANCE.logWithTag(content, "连接报错");
            }

            @Override
            public void onClosing(int code, @NonNull String reason) {
                String content = "event:onClosing\ncode:" + code + "\nreason:" + reason;
                ChatLogManager.INSTANCE.logWithTag(content, "连接正在关闭");
            }

            @Override
            public void onClosed(int code, @NonNull String reason) {
                String content = "event:onClosed\ncode:" + code + "\nreason:" + reason;
                ChatLogManager.INSTANCE.logWithTag(content, "连接关闭");
            }

            @Override
            public void onOpen(@NonNull Response response) {
                String content = "event:onOpen\nresponse:" + response;
                ChatLogManager.INSTANCE.logWithTag(content, "连接开启");
            }
        });
    }

    /**
     * Logout runs on the main looper whatever thread calls this. On success LoginActivity opens
     * only if at least one activity exists, and on failure a toast is shown with the application
     * context.
     */
    public final void forceLogout() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 执行退出登录操作
                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        if (ActivityUtils.getActivityCount() > 0) {
                            Intent loginIntent = new Intent(ActivityUtils.getCurrentActivity(), LoginActivity.class);
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtils.getCurrentActivity().startActivity(loginIntent);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Setting the conflict flag makes every later resume reopen the main tab. User data is cleared
     * only when the user DAO has rows, and the uid is read to mark the logout time before
     * clearUserData runs. A non-activity context needs NEW_TASK to start an activity, and that
     * flag is already set.
     */
    public final void restartToMainTab() {
        Intent mainIntent = new Intent(ActivityUtils.getTopContext(), MainTabActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        AppConfig.setConflict(true);

        if (DbUtil.getUserDataEntityHelper().queryAll().size() > 0) {
            AccountUtils.markLogoutTime(UserDataUtils.getInstance().getUid());
            // 清除用户状态
            UserDataUtils.getInstance().clearUserData();
            getParentForumsList().clear();
        }

        if (ActivityUtils.getCurrentActivity() != null) {
            ActivityUtils.getCurrentActivity().startActivity(mainIntent);
        } else {
            ActivityUtils.getTopContext().startActivity(mainIntent);
        }
    }

    /**
     * Works like restartToMainTab but adds the account_removed extra, leaves the conflict flag
     * untouched, and always starts from the top context.
     */
    public final void restartWithAccountRemoved() {
        Intent mainIntent = new Intent(ActivityUtils.getTopContext(), MainTabActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("account_removed", true);

        if (DbUtil.getUserDataEntityHelper().queryAll().size() > 0) {
            AccountUtils.markLogoutTime(UserDataUtils.getInstance().getUid());
            // 清除用户状态
            UserDataUtils.getInstance().clearUserData();
            getParentForumsList().clear();
        }

        ActivityUtils.getTopContext().startActivity(mainIntent);
    }

    public final void showStartAd(Activity activity) {
        // This is the time away from the app, measured from the moment the last activity stopped.
        // If that moment was never stored the default of 0 makes it the full current epoch time,
        // which exceeds any threshold.
        long new_foreground_time = System.currentTimeMillis() - SpUtils.getInstance().getLong("new_foreground_time", 0L);
        // A start ad must be cached, the show-again switch must be 1, and the time away must
        // exceed the configured seconds times 1000. Example: a 30 s setting shows the ad after
        // 45,000 ms away but not after 20,000 ms.
        if (SpUtils.getInstance().getString("start_ad", null) != null && AppSettings.getInstance().getStartAdShowAgain() == 1
                && new_foreground_time > AppSettings.getInstance().getStartAdShowAgainTime() * 1000) {
            HomeSpecialTopicActivity.needShowFullAd = true;
            // The class check compares simple names. When that screen is current it is told to
            // show the full ad through the bus, and otherwise StartActivity opens with no
            // transition animation.
            if (ActivityUtils.getCurrentActivity().getClass().getSimpleName().equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new AdShowEvent());
            } else {
                Intent startIntent = new Intent(activity, StartActivity.class);
                startIntent.putExtra("again_open_ad", true);
                activity.startActivity(startIntent);
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * The lbs_type resource selects which key resource to use among the three literals compared.
     * Any other value leaves the key as "". Init failures are logged at debug level without the
     * exception.
     */
    public void initMapSdk() {
        String key = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.debug("gaode 初始化");
            key = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.debug("百度 初始化");
            key = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.debug("huawei 初始化");
            key = mContext.getString(R.string.huawei_map_api_key);
        }
        try {
            LocationProviderFactory.getProvider().init(this.getApplicationContext(),
                    key,
                    this.getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            LogUtils.debug("地图初始化异常");
        }
    }

    /**
     * 专门用于 Debug 的多样化日志打印
     */
    public class RandomTagLogger implements LogStrategy {
        /**
         * Starts at 0, so the first tag is never "0".
         */
        public int lastTag;

        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, nextRandomTag() + tag, message);
        }

        public final String nextRandomTag() {
            // If the random digit repeats the last one, it is moved up by one and wrapped at 10.
            // Example: last 4 and drawn 4 gives 5, and last 9 and drawn 9 gives 0.
            int tag = (int) (Math.random() * 10);
            if (tag == lastTag) {
                tag++;
                tag = tag % 10;
            }
            lastTag = tag;
            return String.valueOf(tag);
        }
    }

    /**
     * Runs on the executor thread from onCreate. The adapter is installed only if debug mode is on
     * at that moment. isLoggable checks again on every log, so turning debug mode off later
     * silences output, but turning it on later adds no adapter.
     */
    public final void initLogger() {
        if (DebugSwitch.isDebugMode()) {
            LogUtils.init();

            PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new RandomTagLogger())
                    .tag("QF Log")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(config) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return DebugSwitch.isDebugMode();
                }
            });
        }
    }

    /**
     * 初始化埋点摄入端
     */
    public final void initBuryPoint() {
        // The uid is read once at init time and passed on as a string, along with the device id,
        // version name and the secret key from SecretUtil.
        String secretKey = SecretUtil.getQfSecretKey();
        BuryPointManager.getInstance().init(MyApplication.mContext, ResourceUtils.getString(R.string.site_hostname), UserDataUtils.getInstance().getUid() + "", DeviceInfo.INSTANCE.getDeviceId(), ResourceUtils.getString(R.string.versionName), secretKey);
    }

    /**
     * Reads the site id from resources through mContext, so it works only after onCreate has set
     * mContext.
     */
    public static int getSiteId() {
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    /**
     * Removes the sticky FlowBus event keyed by ForumPlateActivity's simple name, so the forum
     * plate screen does not receive a stale sticky event from earlier in this process.
     */
    public final void clearForumPlateCache() {
        FlowBus.INSTANCE.clearStickyEvent(ForumPlateActivity.class.getSimpleName());
    }
}
