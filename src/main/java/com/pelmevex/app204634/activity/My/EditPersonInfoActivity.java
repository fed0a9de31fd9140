/*
 * Edits the signed-in user's dating profile: it loads the profile from the server, shows the photo
 * strip, the option fields and the tags, gathers the user's changes, and uploads media before it
 * submits the result. Loading runs init, then loadProfileData, then loadFriendsInfoRemote, which
 * fills originInfo from the response; copyOriginalToEdited then copies it into editedInfo as the
 * baseline that hasChanges and saveProfile compare against. Field edits arrive through
 * onEvent(OptionEvent), keyed by the integer type each picker was opened with, and update both the
 * label and originInfo. Saving runs validateAndSave, which may first upload a sync avatar (its
 * UploadResultEvent carries on the chain), then uploadPendingPhotos, which re-checks through
 * uiHandler until every photo has an upload key, and finally saveProfile. photoList is shared with
 * PhotosAdapter and usually holds a CONST_ADD placeholder at index 0, so real photo counts
 * subtract one while it is there.
 */
package com.pelmevex.app204634.activity.My;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.adapter.PhotosAdapter;
import com.pelmevex.app204634.activity.adapter.TagsAdapter;
import com.pelmevex.app204634.activity.helper.MyItemTouchCallback;
import com.pelmevex.app204634.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app204634.entity.my.BasicInfoEntity;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.service.UpLoadService;
import com.pelmevex.app204634.util.SoftKeyboardObserver;
import com.pelmevex.app204634.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app204634.wedgit.ListDialog;
import com.pelmevex.app204634.wedgit.dialog.PhotoPickDialog;
import com.pelmevex.app204634.wedgit.dialog.PayOptionDialog;
import com.pelmevex.app204634.wedgit.OptionListDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.event.pai.PaiFriendRefreshEvent;
import com.pelmevex.app204634.event.pai.RewardSuccessEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.pelmevex.app204634.entity.my.EditInfoEntity;
import com.pelmevex.app204634.entity.my.MakeFriendsData;
import com.pelmevex.app204634.entity.my.MakeFriendsData.ListOptionsEntity;
import com.pelmevex.app204634.entity.my.MakeFriendsData.OptionsEntity;
import com.pelmevex.app204634.entity.my.MakeFriendsData.UserInfo;
import com.pelmevex.app204634.entity.my.MakeFriendsData.UserInfoStatus;
import com.cyrofen.base.entity.my.PhotoBackData;
import com.pelmevex.app204634.entity.my.PhotoBackEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app204634.entity.my.TagsData;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.util.ConfigUtils;
import com.cyrofen.base.util.DownloadUtil;
import com.cyrofen.base.util.MediaHelper;
import com.pelmevex.app204634.api.UserApi;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.UrlUtils;
import com.miterix.utilslibrary.video.VideoUtils;
import com.miterix.utilslibrary.ViewShapeUtil;

import app.dialog.ProgressDialogFactory;
import app.dialog.TwoButtonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import okhttp3.Request;

import com.pelmevex.app204634.common.AppConfig;

import retrofit2.Call;

import com.pelmevex.app204634.event.OptionEvent;

import com.pelmevex.app204634.event.GenderEvent;
import com.pelmevex.app204634.event.ProfileSaveEvent;
import com.pelmevex.app204634.event.UserDataUpdateEvent;

import com.pelmevex.app204634.event.upload.UploadResultEvent;
import com.pelmevex.app204634.event.upload.UploadUserAvatarEvent;

import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.retrofit.StringCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.pelmevex.app204634.util.DateUtil;


import com.cyrofen.base.util.GifUtils;
import com.cyrofen.base.util.ImageCompressor;
import com.cyrofen.base.util.ImageUrlHelper;

import com.miterix.dbhelper.DbUtil;

import app.setting.AppSettings;

import com.cyrofen.base.util.DataCache;

import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;

/**
 * Implements DragFinishListener so that when a drag in the photo strip ends, onFinishDrag caches
 * the reordered list.
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.DragFinishListener {

    /**
     * URL marker of the placeholder tile that opens the media picker. It never stands for a real
     * photo, so counting, uploading and rebuilding loops skip any item whose url equals this
     * value.
     */
    public static final String CONST_ADD = "ADD";

    /**
     * Scrolled to the bottom whenever the soft keyboard appears, so the remark field near the end
     * of the form stays in view while typing.
     */
    @BindView(R.id.sv_con)
    ScrollView scrollView;

    @BindView(R.id.rl_root)
    RelativeLayout rootView;

    /**
     * Tapping this frame or tv_check_text toggles the sync-avatar choice; whether iv_sync_select
     * is visible is the state the toggle reads.
     */
    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    /**
     * Shows the review state of the declaration: the no-pass icon for status 2, the reviewing icon
     * for status 0, hidden otherwise.
     */
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.tv_check_text)
    TextView tv_check_text;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;

    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;

    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    /**
     * Free-text remark field; its TextWatcher copies the text into originInfo on every change, so
     * nothing has to read it back at save time.
     */
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;

    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    /**
     * Shows the review state of the recorded audio with the same status-to-icon rule as
     * iv_dec_status, and is hidden when an audio deletion event arrives.
     */
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    /**
     * Header row shown only when open_meet_app is 0 and at least one real photo exists; load,
     * message 4 and the deletion event toggle it.
     */
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;

    /**
     * Progress bar whose width animateProgress grows from 0 to the completion share of
     * rl_photo_tips' width.
     */
    @BindView(R.id.view_percent)
    View view_percent;
    /**
     * Its measured width is the full length of the completion bar; it also gets a rounded grey
     * background in initView.
     */
    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;

    /**
     * Submits the edited profile through requestEditInfo_v5 in saveProfile.
     */
    public UserApi<PhotoBackEntity> editRequest;
    /**
     * Sends the upload key of a new sync avatar to the server in onEvent(UploadResultEvent).
     */
    public UserApi<ResultUploadAvatarEntity> avatarRequest;

    /**
     * Backing list of the photo strip, shared by reference with PhotosAdapter; index 0 is normally
     * the CONST_ADD placeholder and the rest are loaded or newly picked media.
     */
    public List<PhotoInfoEntity> photoList;
    /**
     * Server photo list from the last load, replaced by the reordered list when an album reorder
     * event (type 13) arrives.
     */
    public List<PhotoInfoEntity> allPhotos;
    public TagsAdapter tagsAdapter;
    public PhotosAdapter photosAdapter;
    public UserDataEntity userData;
    public PhotoPickDialog sheetDialog;
    /**
     * Working copy of the profile: every field edit is written here and this object is what
     * saveProfile sends.
     */
    public EditInfoEntity originInfo;
    /**
     * Baseline snapshot of the loaded values, made by copyOriginalToEdited after a load; it is
     * only compared against, never sent.
     */
    public EditInfoEntity editedInfo;
    /**
     * Server profile response; stays null until the first successful load, so click handlers that
     * need it check for null first.
     */
    public MakeFriendsData friendsData;
    /**
     * Comma-terminated list of server ids of removed photos, e.g. removing ids 12 and then 15
     * yields "12,15,"; it is copied into originInfo as photo_del_ids.
     */
    public StringBuilder deletedIds;
    public boolean loadFlag = false;
    public int mode = 1;
    /**
     * These string arrays are read from resources in initView.
     */
    public String[] statureItems;
    public String[] weightItems;
    public String[] educationItems;
    public String[] professionItems;
    public String[] incomeItems;
    public String[] houseItems;
    public String[] carItems;
    public String[] feelingItems;
    /**
     * 1 when the sync-avatar box is checked, 0 otherwise; every change is mirrored into originInfo
     * via setSync_avatar.
     */
    public int syncAvatar;

    public boolean canAddPhoto = false;
    /**
     * Spinner shown for the whole save chain; it cannot be cancelled by the user, so each ending
     * path of the chain dismisses it.
     */
    public ProgressDialog loadingDialog;
    /**
     * Rebuilt after a successful save as the media list handed to the publish screen when the user
     * chooses to share.
     */
    public List<FileEntity> selectedFiles;

    /**
     * Server entry for the uploaded video, found in the save response and used to build the share
     * item.
     */
    public PhotoBackData videoPhotoData;
    /**
     * Nickname suggestions from the server, passed to the dating nickname editor.
     */
    public List<String> nicknameRecommend;
    /**
     * Per-field visibility flags from the server, applied by updateStatusVisibility.
     */
    public UserInfoStatus userInfoStatus;
    /**
     * Entry mode: the "entertype" query parameter of a view intent (2 when absent) or the "type"
     * extra (0 when absent). Finishing after save happens only for values 1, 2 and 3.
     */
    public int enterType;
    /**
     * Local path of the newest picked video, found after a successful save to decide between a
     * video share and an image share.
     */
    public String videoPath = null;
    /**
     * Path of the JPEG frame taken from a video for the sync avatar; the file is deleted once the
     * avatar update succeeds.
     */
    public String coverPath;
    /**
     * When true, a successful save posts PaiFriendRefreshEvent once and then clears the flag.
     */
    public boolean needRefreshPai;
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;
    /**
     * Photos that may be chosen as dating avatar: loaded items whose status is neither 0 nor 2 and
     * that are not videos.
     */
    public List<PhotoInfoEntity> meetPhotos = new ArrayList<>();
    /**
     * Option lists from the server keyed by list name such as "education" or "want_age"; option
     * rows and the load-time name-to-value matching read from it.
     */
    public Map<String, List<OptionsEntity>> optionsMap = new HashMap<>();

    /**
     * Replaces ".mp4" in a local file name to build the name a compressed video is matched by in
     * uiHandler message 3.
     */
    public String compressSuffix;
    /**
     * Parallel four-entry tables of tag background and text colour; tag i uses index i % 4, so the
     * fifth tag (i = 4) uses the first entry again.
     */
    public static final int[] labelSelectedDrawables = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    public ListDialog pickerDialog;
    public OptionListDialog optionDialog;
    public String pendingKey;
    /**
     * Photo cap: 24 for members whose is_meet_vip is 1, 12 for others, and raised to 24 by
     * RewardSuccessEvent.
     */
    public int maxPhotoCount = 24;

    public EditPersonInfoActivity() {
    }

    /**
     * Formats a date as yyyy-MM-dd; if formatting throws, the error is printed and an empty string
     * is returned.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = "";
        try {
            strDate = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Cuts an ISO-style value at its first "T", e.g. "2000-01-01T08:00:00" becomes "2000-01-01";
     * input without "T" comes back unchanged, and a null input is caught and returned as null.
     */
    public static String stripTime(String time) {
        try {
            if (time.contains("T")) {
                return time.substring(0, time.indexOf("T"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Opens the date picker at the given year, zero-based month and day, with the current moment
     * as the latest selectable date so no future birthday can be chosen. pickBirthday disables the
     * birthday row before calling here, and the dismiss listener is what makes it clickable again.
     */
    public final void showBirthdayPicker(DatePickerDialog.OnDateSetListener ls, int year, int month, int day) {
        DatePickerDialog picker = new DatePickerDialog(mContext, ls, year, month, day);
        picker.getDatePicker().setMaxDate(new Date().getTime());
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        picker.show();
    }

    /**
     * Activity setup: binds views, registers on the app bus, prepares the save spinner, builds
     * lists and listeners, then loads the profile or shows a login prompt. initView must run
     * before setListener and loadProfileData because it creates photoList, the adapters and the
     * edit entities they use.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // The guard keeps the activity from being registered twice on the bus; onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        // The spinner is built once here and reused for every save; it blocks back and outside
        // taps so a save in progress cannot be left half done.
        loadingDialog = ProgressDialogFactory.create(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("资料上传中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        initView();
        setListener();
        // Without a login the failure view is shown and tapping it opens the login screen;
        // onResume later reloads once a login exists and the failure view is still up.
        if (!UserDataUtils.getInstance().isLogin()) {
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);

                }
            });
        } else {
            loadProfileData();
        }
    }

    /**
     * Reads the option arrays and the entry parameters, then creates the edit entities, the photo
     * list with its placeholder, the adapters and the request objects.
     */
    public final void initView() {
        Resources res = mContext.getResources();
        statureItems = res.getStringArray(R.array.stature);
        weightItems = res.getStringArray(R.array.weight);
        educationItems = res.getStringArray(R.array.education);
        professionItems = res.getStringArray(R.array.profession);
        incomeItems = res.getStringArray(R.array.income);
        houseItems = res.getStringArray(R.array.house);
        carItems = res.getStringArray(R.array.car);
        feelingItems = res.getStringArray(R.array.feeling);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A view intent (deep link) carries its settings as query parameters: "refresh"
                // defaults to true and an empty "entertype" gives 2. A non-numeric "entertype"
                // makes parseInt throw, which is caught and leaves enterType at 0.
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String pagerType = uri.getQueryParameter("entertype");
                        needRefreshPai = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(pagerType)) {
                            enterType = Integer.parseInt(pagerType);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    // A normal launch uses extras instead, with "type" defaulting to 0 and
                    // "refresh" to false.
                    enterType = intent.getIntExtra("type", 0);
                    needRefreshPai = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.info("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + needRefreshPai);
        deletedIds = new StringBuilder();
        sheetDialog = new PhotoPickDialog(this);
        originInfo = new EditInfoEntity();
        editedInfo = new EditInfoEntity();
        photoList = new ArrayList<>();
        // The placeholder goes in at index 0 before any data arrives, so the strip shows an add
        // tile even if the load fails.
        PhotoInfoEntity item = new PhotoInfoEntity();
        item.setUrl(CONST_ADD);
        photoList.add(0, item);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The adapter gets the screen width, the same photoList reference and uiHandler, so
        // changes made to photoList appear after the notify calls in this class.
        photosAdapter = new PhotosAdapter(R.layout.item_photos, width, photoList, uiHandler);
        final RecyclerView recyclerView = rv_content;
        recyclerView.setAdapter(photosAdapter);
        // The photo strip scrolls horizontally.
        rv_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        editRequest = new UserApi<>();
        avatarRequest = new UserApi<>();
        selectedFiles = new ArrayList<>();
        setUniversalTitle(tvTitle);
        ViewShapeUtil.setRoundBackground(rl_photo_tips, Color.parseColor("#E5E5E5"), DensityUtil.dpToPx(mContext, 6.0F));

        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        // Tags flow across lines instead of a single row.
        lab_tags.setLayoutManager(new AutoLineFeedLayoutManager());
    }


    /**
     * Applies the server's per-field flags: a flag of 1 shows the field and any other value hides
     * it. Constellation toggles only its text view, while the other fields hide their whole row.
     * With no status loaded nothing changes.
     */
    public final void updateStatusVisibility() {
        if (userInfoStatus != null) {
            if (userInfoStatus.getConstellation() == 1) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }
            if (userInfoStatus.getWeight() == 1) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            if (userInfoStatus.getEducation() == 1) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }
            if (userInfoStatus.getJob() == 1) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }
            if (userInfoStatus.getIncome() == 1) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }
            if (userInfoStatus.getHouse() == 1) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            if (userInfoStatus.getCar() == 1) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }
            if (userInfoStatus.getMarital_status() == 1) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty so this screen applies no theme of its own.
     */
    @Override
    public void setAppTheme() {
    }

    @OnClick({2131300865, 2131299229, 2131298247, 2131299474, 2131299526, 2131299285, 2131299400, 2131299335,
            2131299202, 2131299241, 2131299293, 2131299331, 2131300643, 2131299274, 2131297189, 2131300293, 2131298563,
            2131299295, 2131297438, 2131299315, 2131299371, 2131299336, 2131299314, 2131299313, 2131299448, 2131299223})
    public void onClick(View v) {

        Intent intent;
        // Option rows pass a list from optionsMap together with the event type the dialog reports
        // back; for example the education row uses key "education" and type 3, which
        // onEvent(OptionEvent) handles in case 3.
        switch (v.getId()) {
            case R.id.rl_finish:
                confirmDiscard();
                break;
            case R.id.ll_save:
                validateAndSave();
                break;
            case R.id.rl_nick:
                // friendsData is null until the profile loads; a tap before then does nothing.
                if (friendsData == null) {
                    return;
                }
                // With open_meet_app 1 the name opens the dating nickname editor with the
                // suggestions and the current name; otherwise it opens the person detail page with
                // detail 2.
                if (friendsData.getOpen_meet_app() == 1) {
                    intent = new Intent(this, EditDatingNameActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) nicknameRecommend);
                    String name = tv_name.getText().toString();
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                }
                break;
            case R.id.rl_gender:
                // Gender uses type 17, outside the 1 to 9 range used by the basic fields.
                List<OptionsEntity> gender = optionsMap.get("gender");
                showOptionDialog(gender, 17);
                break;
            case R.id.rl_birthday:
                pickBirthday();
                break;
            case R.id.rl_stature:
                // Height and weight come from local array resources through ListDialog, with types
                // 1 and 2.
                showArrayPicker(R.array.stature, 1);
                break;
            case R.id.rl_weight:
                showArrayPicker(R.array.weight, 2);
                break;
            case R.id.rl_education:
                List<OptionsEntity> educationOptionsList = optionsMap.get("education");
                showOptionDialog(educationOptionsList, 3);
                break;
            case R.id.rl_profession:
                List<OptionsEntity> jobOptionsList = optionsMap.get("job");
                showOptionDialog(jobOptionsList, 4);
                break;
            case R.id.rl_income:
                List<OptionsEntity> incomeOptionsList = optionsMap.get("income");
                showOptionDialog(incomeOptionsList, 5);
                break;
            case R.id.rl_addr:
                List<OptionsEntity> houseOptionsList = optionsMap.get("house");
                showOptionDialog(houseOptionsList, 6);
                break;
            case R.id.rl_car:
                List<OptionsEntity> carOptionsList = optionsMap.get("car");
                showOptionDialog(carOptionsList, 7);
                break;
            case R.id.rl_feeling:
                List<OptionsEntity> status = optionsMap.get("marital_status");
                showOptionDialog(status, 8);
                break;
            case R.id.rl_hope:
                List<OptionsEntity> hopeOptions = optionsMap.get("want_gender");
                showOptionDialog(hopeOptions, 9);
                break;
            case R.id.tv_label:
                intent = new Intent(this, CharacterTagsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_audio:
                intent = new Intent(this, RecordAudioActivity.class);
                // Existing audio is passed to the recorder when there is one.
                if (friendsData != null && friendsData.getAudio() != null) {
                    AudioInfoEntity audioEntity = friendsData.getAudio();
                    intent.putExtra("audio", audioEntity);
                }
                startActivity(intent);
                break;

            case R.id.tv_preview_ablum:
                List<PhotoInfoEntity> photos = photosAdapter.getPhotos();
                // The album preview needs at least one photo from the adapter, otherwise only a
                // toast is shown.
                if (photos == null || photos.size() == 0) {
                    Toast.makeText(mContext, "请至少先添加一张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(mContext, DatingalbumActivity.class);
                // The preview opens the album in drag mode without selection; a reorder there
                // comes back as event type 13.
                intent.putExtra("data", (Serializable) photos);
                intent.putExtra("canDrag", true);
                intent.putExtra("canSelect", false);
                intent.putExtra("isAllVisible", true);
                intent.putExtra("isMySelf", true);
                startActivity(intent);
                break;
            case R.id.rl_declaration:
                intent = new Intent(this, DeclarationActivity.class);
                String str = tv_description_content.getText().toString();
                intent.putExtra("DECLARATION", str);
                startActivity(intent);
                break;


            case R.id.img_head:
                if (friendsData == null) {
                    return;
                }
                // Without the dating app open the avatar leads to the person detail page; with it,
                // the avatar is picked from the album of approved photos.
                if (friendsData.getOpen_meet_app() == 0) {
                    intent = new Intent(this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                } else {
                    if (photosAdapter.getPhotos().size() < 1) {
                        Toast.makeText(mContext, "交友图片为空，不可选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // meetPhotos holds only approved still photos, so an account whose photos are
                    // all under review or rejected cannot pick a dating avatar yet.
                    if (meetPhotos.size() < 1) {
                        Toast.makeText(mContext, "暂无审核通过的交友图片供选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(mContext, DatingalbumActivity.class);
                    intent.putExtra("data", (Serializable) meetPhotos);
                    // The current dating avatar is passed as "key" when set, alongside selection
                    // mode without drag; the choice returns as event type 24.
                    if (!TextUtils.isEmpty(originInfo.getMeet_avatar())) {
                        intent.putExtra("key", originInfo.getMeet_avatar());
                    }
                    intent.putExtra("canDrag", false);
                    intent.putExtra("canSelect", true);
                    intent.putExtra("isAllVisible", true);
                    intent.putExtra("isMySelf", true);
                    startActivity(intent);
                }
                break;

            case R.id.rl_friends_age:
                List<OptionsEntity> ageOptionsList = optionsMap.get("want_age");
                showOptionDialog(ageOptionsList, 20);
                break;

            case R.id.rl_friends_height:
                List<OptionsEntity> heightOptionsList = optionsMap.get("want_height");
                showOptionDialog(heightOptionsList, 21);
                break;

            case R.id.rl_income_friends:
                List<OptionsEntity> incomeFriendsOptionsList = optionsMap.get("want_income");
                showOptionDialog(incomeFriendsOptionsList, 22);
                break;

            case R.id.rl_settlements:
                Intent proviceIntent = new Intent(mContext, AddressProvinceActivity.class);
                startActivity(proviceIntent);
                break;
            case R.id.fl_sync_avatar:
            case R.id.tv_check_text:
                // The check mark's visibility is the current state: showing it sets syncAvatar to
                // 1 with the highlight colour, hiding it sets 0 with the grey colour, and either
                // way originInfo is updated.
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    syncAvatar = 0;
                    iv_sync_select.setVisibility(View.GONE);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }
                originInfo.setSync_avatar(syncAvatar);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a fresh option dialog for the list and tells it which event type to report back. A
     * null or empty list, as before the profile has loaded, shows nothing.
     */
    public final void showOptionDialog(List<OptionsEntity> statusList, int type) {
        if (statusList == null || statusList.size() < 1) {
            return;
        }
        optionDialog = new OptionListDialog(this, statusList);
        optionDialog.showWithSelection(type);
    }

    /**
     * Same as showOptionDialog but the choices come from an array resource instead of server
     * options.
     */
    public final void showArrayPicker(int arrayResId, int eventType) {
        pickerDialog = new ListDialog(this, arrayResId);
        pickerDialog.showWithSelection(eventType);
    }

    /**
     * Submits originInfo along with three change flags worked out against the editedInfo snapshot,
     * then on success updates local user data, prepares share media and either offers to share or
     * finishes.
     */
    public final void saveProfile() {
        // Empty declarations on both sides are set to "" so the equals comparison below cannot
        // fail on null.
        if (StringUtils.isEmpty(editedInfo.getDeclaration())) {
            editedInfo.setDeclaration("");
        }
        if (StringUtils.isEmpty(originInfo.getDeclaration())) {
            originInfo.setDeclaration("");
        }
        boolean declarationModified = false;
        if (!editedInfo.getDeclaration().equals(originInfo.getDeclaration())) {
            declarationModified = true;
        }
        boolean isAudioModfied = false;
        // Audio counts as modified when exactly one side has audio, or both have it and the URLs
        // differ.
        if (editedInfo.getAudio() == null) {
            if (originInfo.getAudio() != null) {
                isAudioModfied = true;
            }
        } else {
            if (originInfo.getAudio() == null) {
                isAudioModfied = true;
            } else if (!editedInfo.getAudio().getUrl().equals(originInfo.getAudio().getUrl())) {
                isAudioModfied = true;
            }
        }
        boolean isMeetAvatarModified = false;
        // Dating avatar counts as modified when the snapshot has none but the working copy has
        // one, or both are set and differ; a snapshot value with a null working value counts as
        // unchanged.
        if (editedInfo.getMeet_avatar() == null) {
            if (originInfo.getMeet_avatar() != null) {
                isMeetAvatarModified = true;
            }
        } else {
            if (originInfo.getMeet_avatar() != null && !editedInfo.getMeet_avatar().equals(originInfo.getMeet_avatar())) {
                isMeetAvatarModified = true;
            }
        }
        editRequest.requestEditInfo_v5(isMeetAvatarModified, declarationModified, isAudioModfied, originInfo,
                new QfCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> rs) {
                        int ret = rs.getRet();
                        if (ret == 0) {

                            // On ret 0 the cached gender and birthday (taken from the label text)
                            // are updated, the user record is saved locally, and the gender, user
                            // data and profile-save events are posted.
                            UserDataUtils.getInstance().setGender(originInfo.getGender());
                            MyApplication.getBus().post(new GenderEvent());
                            UserDataUtils.getInstance().setBirthday(tv_birthday.getText().toString());
                            DbUtil.getInstance().saveUser(UserDataUtils.getInstance().getUserDataEntity());
                            MyApplication.getBus().post(new UserDataUpdateEvent());
                            MyApplication.getBus().post(new ProfileSaveEvent());
                            boolean flag = false;
                            // flag becomes true only when open_meet_app is 0 and originInfo has a
                            // photo with id 0, which is how newly uploaded items are marked in
                            // event type 12; it decides whether the share prompt appears.
                            if (friendsData.getOpen_meet_app() == 0) {
                                for (int i = 0; i < originInfo.getPhotos().size(); i++) {
                                    if (originInfo.getPhotos().get(i).getId() == 0) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                            selectedFiles.clear();
                            for (int i = photoList.size() - 1; i >= 0; i--) {
                                if (!StringUtils.isEmpty(photoList.get(i).getLoaclUrl())) {
                                    if (photoList.get(i).getLoaclUrl().endsWith(".mp4")) {
                                        String loaclUrl = photoList.get(i).getLoaclUrl();
                                        if (loaclUrl.startsWith("file://")) {
                                            videoPath = loaclUrl.replace("file://", "");
                                        } else {
                                            videoPath = loaclUrl;
                                        }
                                        break;
                                    }
                                }
                            }
                            if (!StringUtils.isEmpty(videoPath)) {
                                // For a video share, the last entry in the response with a
                                // video_url is used to build a single item of type 2, marked as
                                // already uploaded (state 2), with the video key and the cover
                                // image as its uploaded parts.
                                for (int i = rs.getData().getAll_photos().size() - 1; i >= 0; i--) {
                                    PhotoBackData photoBackData = rs.getData().getAll_photos().get(i);
                                    if (!StringUtils.isEmpty(photoBackData.getVideo_url())) {
                                        videoPhotoData = photoBackData;
                                        break;
                                    }
                                }
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setPath(videoPhotoData.getVideo_url());
                                fileEntity.setCoverImage(videoPhotoData.getBig_url());
                                fileEntity.setType(2);
                                fileEntity.setWidth(videoPhotoData.getWidth());
                                fileEntity.setHeight(videoPhotoData.getHeight());
                                fileEntity.setUploadState(2);
                                FileResponse fileResponse = new FileResponse();
                                fileResponse.name = videoPhotoData.getKey();
                                fileResponse.w = videoPhotoData.getWidth();
                                fileResponse.h = videoPhotoData.getHeight();
                                fileEntity.setFileResponse(fileResponse);
                                FileResponse coverFileResponse = new FileResponse();
                                coverFileResponse.name = videoPhotoData.getUrl();
                                coverFileResponse.w = videoPhotoData.getWidth();
                                coverFileResponse.h = videoPhotoData.getHeight();
                                fileEntity.setCoverImageResponse(coverFileResponse);
                                selectedFiles.add(fileEntity);
                            } else {
                                for (PhotoBackData photoBackData : rs.getData().getAll_photos()) {
                                    // For an image share, at most nine returned photos are turned
                                    // into items, in response order.
                                    if (selectedFiles.size() >= 9) {
                                        break;
                                    }
                                    String url;
                                    // The size is appended to big_url as a path suffix: with a "?"
                                    // already present it adds "/width/800/height/600" for an
                                    // 800×600 photo, otherwise "?width/800/height/600".
                                    if (photoBackData.getBig_url().contains("?")) {
                                        url = photoBackData.getBig_url() + "/width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight();
                                    } else {
                                        url = photoBackData.getBig_url() + "?width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight();
                                    }

                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setPath(url);
                                    fileEntity.setType(0);
                                    fileEntity.setWidth(photoBackData.getWidth());
                                    fileEntity.setHeight(photoBackData.getHeight());
                                    FileResponse fileResponse = new FileResponse();
                                    fileResponse.name = photoBackData.getKey();
                                    fileResponse.w = photoBackData.getWidth();
                                    fileResponse.h = photoBackData.getHeight();
                                    fileEntity.setFileResponse(fileResponse);
                                    fileEntity.setUploadState(2);
                                    selectedFiles.add(fileEntity);
                                }
                            }
                            if (needRefreshPai) {
                                MyApplication.getBus().post(new PaiFriendRefreshEvent());
                                needRefreshPai = false;
                            }
                            LogUtils.info("edit flag:" + flag);
                            // The share prompt: its cancel button finishes for entry modes 1 to 3,
                            // while its OK button opens the publish screen with the prepared media
                            // and share text and then finishes.
                            if (flag) {
                                TwoButtonDialog dialog = new TwoButtonDialog(mContext);
                                dialog.showTitleAndTwoButtons("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        MediaHelper.trackEvent(AppConfig.TRACK_EVENT_KEY);
                                        if (enterType == 1) {
                                            finish();
                                        } else if (enterType == 2) {
                                            finish();
                                        } else if (enterType == 3) {
                                            finish();
                                        }
                                    }
                                });
                                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Intent intent;
                                        // A failed login check or an active face-auth limit
                                        // returns here, leaving the screen open without starting
                                        // the publish screen.
                                        if (!ActivityRouter.checkLogin(mContext, 2)) {
                                            return;
                                        }
                                        if (FaceAuthLimitUtil.instance.isLimited(2)) {
                                            return;
                                        }
                                        // A video share passes its settings as individual extras,
                                        // while an image share packs the same keys into a Bundle.
                                        if (!StringUtils.isEmpty(videoPath)) {
                                            intent = new Intent(mContext, PaiPublishActivity.class);
                                            intent.putExtra("share_text", rs.getData().getShare_txt());
                                            intent.putExtra("share_from", true);
                                            intent.putExtra("BEFORESELECTLIST", (Serializable) selectedFiles);
                                            intent.putExtra("need_start_photo_select_activity", false);
                                            startActivity(intent);

                                        } else {
                                            intent = new Intent(mContext, PaiPublishActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("BEFORESELECTLIST", (Serializable) selectedFiles);
                                            bundle.putString("share_text", rs.getData().getShare_txt());
                                            bundle.putBoolean("share_from", true);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                        finish();
                                    }
                                });

                            } else {
                                // Without the prompt the screen finishes for entry modes 1 to 3;
                                // in mode 0, the default for a normal launch, it stays open.
                                if (enterType == 1) {
                                    finish();
                                } else if (enterType == 3) {
                                    finish();
                                } else if (enterType == 2) {
                                    finish();
                                }
                            }
                            // After success the cached user info and cookie are cleared, and
                            // originInfo's photo list is emptied.
                            AppSettings.getInstance().clearUserInfo();
                            SystemCookieUtil.removeCookie();
                            originInfo.getPhotos().clear();
                        }
                        // Runs for any response routed to onSuc, whatever its ret value, so the
                        // spinner closes after every completed request.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable ex, int statusCode) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> rs, int ret) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Decides whether every photo upload has finished: it counts real photos in photoList
     * (skipping the placeholder at index 0) and requires originInfo to list that many photos, each
     * with a non-empty upload key. Example: placeholder plus three photos gives count 3; if
     * originInfo has three photos but one has no key yet, message 1 is posted and this runs again
     * from the handler's queue until event type 12 fills in the key.
     */
    public final void checkUploadAndSubmit() {
        int count = 0;
        if (photoList.size() > 0) {
            if (CONST_ADD.equals(photoList.get(0).getUrl())) {
                count = photoList.size() - 1;
            } else {
                count = photoList.size();
            }
        }
        boolean photoUpload = true;
        for (int i = 0; i < originInfo.getPhotos().size(); i++) {
            if (StringUtils.isEmpty(originInfo.getPhotos().get(i).getKey())) {
                photoUpload = false;
                break;
            }
        }
        if (count == originInfo.getPhotos().size() && photoUpload) {
            saveProfile();
        } else {
            // not every photo has an upload key yet, check again later
            uiHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Collects the local paths of new items (id 0, no upload key, not the placeholder) and hands
     * them to UpLoadService as upload type 5, then starts the key check. When nothing is pending
     * it submits at once.
     */
    public final void uploadPendingPhotos() {
        ArrayList<String> tempList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            PhotoInfoEntity photoInfoEntity = photoList.get(i);
            if (photoInfoEntity.getId() == 0 && StringUtils.isEmpty(photoInfoEntity.getKey()) && !CONST_ADD.equals(photoInfoEntity.getUrl())) {
                tempList.add(photoInfoEntity.getLoaclUrl());
            }
        }
        if (tempList.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", tempList);
            startService(intent);
            checkUploadAndSubmit();
        } else {
            saveProfile();
        }
    }

    /**
     * Makes a sync avatar from a local video: the frame returned by getFrameAtTime is saved as a
     * quality-80 JPEG named with the current millisecond time under the image save folder, its
     * path is stored globally and in coverPath, and UpLoadService type 7 is started with from_type
     * "type_edit", whose result comes back through onEvent(UploadResultEvent).
     */
    public final void extractVideoCover(String loaclUrl) {
        try {
            String formatPath = loaclUrl;
            if (loaclUrl.contains("file://")) {
                formatPath = loaclUrl.replace("file://", "");
            }
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            File file = new File(formatPath);
            // A missing video file, a null frame or a JPEG that was not written all end here
            // without starting an upload.
            if (file.exists()) {
                media.setDataSource(file.getAbsolutePath());
                Bitmap thumb = media.getFrameAtTime();
                if (thumb != null) {
                    String picPath = AppConfig.IMAGE_SAVE_PATH + "edit_person_info" + File.separator + System.currentTimeMillis() + "_crop.jpg";
                    try {
                        FileOutputStream out = new FileOutputStream(picPath);
                        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File bitmapFile = new File(picPath);
                    if (bitmapFile.exists()) {
                        LogUtils.debug("第一帧图片文件存在");
                        MyApplication.setSync_avatar_path(picPath);
                        coverPath = picPath;
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    } else {
                        LogUtils.debug("第一帧图片文件不存在");
                    }
                }
            } else {
                LogUtils.debug("视频文件不存在");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works out the picker's start date from the birthday label, then opens the picker. The label
     * is read as yyyy/MM/dd by position: characters 0–4 are the year, 5–7 the month and 8–10 the
     * day, and the month is reduced by one because the picker counts months from 0, so "06" opens
     * on index 5.
     */
    public final void showBirthdayDialog(DatePickerDialog.OnDateSetListener ls) {
        String time = tv_birthday.getText().toString();
        try {
            time = stripTime(time);
            // An empty label falls back to today in yyyy-MM-dd form, which has the same character
            // positions.
            if (TextUtils.isEmpty(time)) {
                time = EditPersonInfoActivity.formatDate(new Date());
            }
            String year = "";
            String month = "";
            String day = "";
            try {
                // The "请选择" placeholder has only three characters, so this substring throws and
                // the fallback uses today's date in yyyy/MM/dd form.
                year = time.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                time = DateUtil.formatNow("yyyy/MM/dd");
                year = time.substring(0, 4);
            }
            // A label year of 1970 is replaced with the current year minus 23.
            if (year.equals("1970")) {
                year = "" + (DateUtil.getCurrentYear() - 23);
            }
            month = time.substring(5, 7);
            day = time.substring(8, 10);
            showBirthdayPicker(ls, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
            rl_birthday.setClickable(true);
        }
    }

    /**
     * Wires the photo strip taps, the keyboard scroll and the remark watcher; it needs photoList
     * and the adapters from initView.
     */
    public final void setListener() {
        final RecyclerView recyclerView = rv_content;
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes photoList directly, placeholder included.
                PhotoInfoEntity item = photoList.get(vh.getLayoutPosition());
                String url = item.getUrl();
                if (CONST_ADD.equals(url)) {
                    canAddPhoto = false;
                    // realNum drops the placeholder from the count. Example: a non-member with cap
                    // 12 and placeholder plus 12 photos gets 12 − 12 = 0 free slots, so the
                    // paid-upgrade dialog appears instead of the picker.
                    int realNum = photoList.size() - 1;
                    if (maxPhotoCount - realNum == 0) {
                        new PayOptionDialog(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                                startActivity(intent);
                                return null;
                            }
                        }).show();
                        return;
                    }
                    UploadController controller = UploadController.createDefault();
                    // Upload type −1 is set when video upload is enabled for this camera mode, 0
                    // otherwise; the picker may return at most the number of free slots.
                    if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        controller.setUploadType(-1);
                    } else {
                        controller.setUploadType(0);
                    }
                    controller.setMaxCount(maxPhotoCount - realNum)
                            .setUploadRequired(false)
                            .setCameraDesc("交友拍摄照片/录制视频")
                            .setSceneName("交友录制视频")
                            .setRecordTip("交友发布图片/视频")
                            .startPicker(new FileSelectCallback() {
                                @Override
                                public void onResult(final List<FileEntity> files) {
                                    // Results are handled 500 ms later on the main thread. A video
                                    // as the first file is added on its own as video; otherwise
                                    // every returned path is added as an image.
                                    MainThreadPoster.getInstance().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (files.size() > 0) {
                                                if (files.get(0).getType() == 2) {
                                                    List<String> tempList = new ArrayList<>();
                                                    tempList.add(files.get(0).getPath());
                                                    addSelectedMedia(tempList, true);
                                                } else {
                                                    List<String> tempList = new ArrayList<>();
                                                    for (FileEntity entity : files
                                                    ) {
                                                        tempList.add(entity.getPath());
                                                    }
                                                    addSelectedMedia(tempList, false);
                                                }
                                            }
                                        }
                                    }, 500L);
                                }
                            });
                }
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {

            }
        });
        // The remark field is at the bottom of the form, so the scroll view jumps to the end when
        // the keyboard opens.
        SoftKeyboardObserver.attach(this).setKeyboardListener(new SoftKeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHidden() {

            }
        });
        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                originInfo.setRemark(s.toString());
            }
        });
    }

    /**
     * Message hub for this screen: 1 repeats the upload check, 3 swaps in a compressed video, 4
     * refreshes the strip after media is added, and 2 does nothing. The switch runs after
     * super.dispatchMessage, in the same dispatch.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    checkUploadAndSubmit();
                    break;
                case 2:
                    break;
                case 3:
                    // Message 3 gives the compressed file's path and name. Only new local items
                    // (type 0, not the placeholder) are checked; the local name with ".mp4"
                    // replaced by compressSuffix must equal the name, e.g. "clip.mp4" with suffix
                    // s is matched as "clip" + s.
                    String path = msg.getData().getString("COMPRESS_VIDEO_PATH");
                    String name = msg.getData().getString("COMPRESS_VIDEO_NAME");
                    int changePosition = -1;
                    for (int i = 0; i < photoList.size(); i++) {
                        PhotoInfoEntity photoInfoEntity = photoList.get(i);
                        String url = photoInfoEntity.getUrl();
                        String localUrl = photoInfoEntity.getLoaclUrl();
                        String temp;
                        if (photoInfoEntity.getType() == 0) {
                            if (!CONST_ADD.equals(url)) {
                                temp = localUrl.substring(localUrl.lastIndexOf("/") + 1).replace(".mp4", compressSuffix);
                                if (temp.equals(name)) {
                                    changePosition = i;
                                    // The first match gets the compressed path and the video's
                                    // measured width and height, and only that position is
                                    // redrawn.
                                    photoInfoEntity.setLoaclUrl(path);
                                    Pair<Integer, Integer> pair = VideoUtils.getVideoSize(path);
                                    photoInfoEntity.setWidth(pair.first);
                                    photoInfoEntity.setHeight(pair.second);
                                    break;
                                }
                            }
                        }
                    }
                    if (changePosition != -1) {
                        photosAdapter.notifyItemChanged(changePosition);
                    }
                    break;
                case 4:
                    // With more than 24 entries the item at index 0, the placeholder, is removed:
                    // placeholder plus 24 media is 25 entries and leaves 24.
                    if (photoList.size() > 24) {
                        photoList.remove(0);
                    }
                    // New media in the strip shows the header row when the dating app is not open.
                    if (friendsData != null && friendsData.getOpen_meet_app() == 0) {
                        ll_set_header.setVisibility(View.VISIBLE);
                    }
                    photosAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onFinishDrag() {
        // The cast holds because initView creates photoList as an ArrayList; the cache key is
        // "items".
        DataCache cache = DataCache.get(this);
        cache.put("items", (ArrayList<PhotoInfoEntity>) photoList);
    }

    @Override
    public void onBackPressed() {
        // Back takes the same discard check as the close button.
        confirmDiscard();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null) {
            // Coming back from the login screen with the failure view still up and a login now
            // present, the profile is reloaded.
            if (mLoadingView.isShowFailed() && UserDataUtils.getInstance().isLogin()) {
                mLoadingView.dismissLoadingView();
                loadProfileData();
            }
        }
        // MyApplication.mTags is the shared tag list, seeded by the load when empty; up to ten
        // tags are shown, and at ten or more the add-tag label is hidden.
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);

                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }
        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Shows the locally cached birthday, resets the sync-avatar box to unchecked until the server
     * value arrives, enables the save row and starts the server load.
     */
    public final void loadProfileData() {
        fillUserBasicInfo();
        syncAvatar = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        originInfo.setSync_avatar(syncAvatar);
        ll_save.setClickable(true);
        loadFriendsInfoRemote();
    }

    /**
     * Fetches the dating profile for the current user id and fills every field, filling originInfo
     * from the server values and copying it into editedInfo at the end.
     */
    public final void loadFriendsInfoRemote() {
        RetrofitUtils.getInstance().create(app.api.UserApi.class)
                .getMakeFriendsProfile(UserDataUtils.getInstance().getUid())
                .enqueue(new QfCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> rs) {
                        mLoadingView.dismissLoadingView();
                        try {
                            if (rs.getRet() == 0) {
                                // The list is cleared, placeholder included; the branches below
                                // add the placeholder back.
                                photoList.clear();
                                friendsData = rs.getData();
                                nicknameRecommend = friendsData.getNickname_recommend();
                                userInfoStatus = friendsData.getList_visible();
                                if (friendsData.getIs_meet_vip() == 1) {
                                    maxPhotoCount = 24;
                                } else {
                                    maxPhotoCount = 12;
                                }
                                // The label is capped at "100%", while the bar animation gets the
                                // raw percent; no percent object gives "0%" and no animation.
                                if (friendsData.getProfile_percent() != null) {
                                    int percentInt = friendsData.getProfile_percent().getPercent_int();
                                    if (percentInt < 100) {
                                        tv_value_profile_percent.setText(percentInt + "%");
                                    } else {
                                        tv_value_profile_percent.setText("100%");
                                    }
                                    animateProgress(percentInt);
                                } else {
                                    tv_value_profile_percent.setText("0%");
                                }

                                // With the dating app open, the dating nickname and avatar are
                                // shown and the header row hidden; otherwise the account avatar
                                // and username from the local user are shown.
                                if (friendsData.getOpen_meet_app() == 1) {
                                    if (!TextUtils.isEmpty(friendsData.getNickname())) {
                                        tv_name.setText(friendsData.getNickname());
                                    }
                                    if (!TextUtils.isEmpty(friendsData.getMeet_avatar())) {
                                        AvatarLoader.instance.load(img_head, friendsData.getMeet_avatar());
                                    }
                                    ll_set_header.setVisibility(View.GONE);
                                } else {
                                    if (!StringUtils.isEmpty(userData.getAvatar())) {
                                        AvatarLoader.instance.load(img_head, "" + userData.getAvatar());
                                    }
                                    tv_name.setText(userData.getUsername());
                                }
                                List<PhotoInfoEntity> tmp = friendsData.getPhotos();
                                if (tmp != null && tmp.size() > 0) {
                                    // photoList and originInfo's photo list receive the same
                                    // entity objects, so a later change to an entity through
                                    // photoList also changes the matching originInfo entry.
                                    allPhotos = tmp;
                                    photoList.addAll(tmp);
                                    if (friendsData.getOpen_meet_app() == 0) {
                                        ll_set_header.setVisibility(View.VISIBLE);
                                    }
                                    meetPhotos.clear();
                                    for (int i = 0; i < photoList.size(); i++) {
                                        PhotoInfoEntity entity = photoList.get(i);
                                        // A photo joins meetPhotos when its status is neither 0
                                        // nor 2 and it is not a video.
                                        if (entity.getStatus() != 0 && entity.getStatus() != 2) {
                                            if (StringUtils.isEmpty(entity.getVideo_url()) && !entity.isLocalVideo()) {
                                                meetPhotos.add(entity);
                                            }
                                        }
                                        // Relative url and big_url are made into full URLs with
                                        // ImageUrlHelper.
                                        if (!UrlUtils.checker.isFullUrl(entity.getUrl())) {
                                            entity.setUrl(ImageUrlHelper.toFullUrl(entity.getUrl()));
                                        }
                                        if (!UrlUtils.checker.isFullUrl(entity.getBig_url())) {
                                            entity.setBig_url(ImageUrlHelper.toFullUrl(entity.getBig_url()));
                                        }
                                        // Type 1 marks loaded items, which keeps them out of the
                                        // compressed-video match that looks only at type 0, and
                                        // sort numbers run from 1, so three photos get 1, 2, 3.
                                        entity.setType(1);
                                        entity.setSort(i + 1);
                                        originInfo.getPhotos().add(entity);
                                    }
                                    // The placeholder is added back only when fewer than 24 photos
                                    // came back.
                                    if (tmp.size() < 24) {
                                        PhotoInfoEntity item = new PhotoInfoEntity();
                                        item.setUrl(CONST_ADD);
                                        photoList.add(0, item);
                                    }
                                    photosAdapter.notifyDataSetChanged();
                                } else {
                                    PhotoInfoEntity item = new PhotoInfoEntity();
                                    item.setUrl(CONST_ADD);
                                    photoList.add(0, item);
                                    ll_set_header.setVisibility(View.GONE);
                                    photosAdapter.notifyDataSetChanged();
                                }
                                // The server's sync flag sets the box: 0 unchecked in grey, 1
                                // checked; any other value leaves the box as loadProfileData set
                                // it while originInfo still takes the server value.
                                if (friendsData.getSync_avatar() == 0) {
                                    syncAvatar = 0;
                                    iv_sync_select.setVisibility(View.GONE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                                } else if (friendsData.getSync_avatar() == 1) {
                                    syncAvatar = 1;
                                    iv_sync_select.setVisibility(View.VISIBLE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                                }
                                originInfo.setSync_avatar(friendsData.getSync_avatar());
                                UserInfo info = friendsData.getList();
                                // Audio is stored in originInfo only when present; its status sets
                                // iv_video_status, 2 for not passed and 0 for under review, and
                                // other statuses hide it.
                                if (friendsData.getAudio() != null) {
                                    originInfo.setAudio(friendsData.getAudio());
                                    int status = friendsData.getAudio().getStatus();
                                    if (status == 2) {
                                        iv_video_status.setVisibility(View.VISIBLE);
                                        iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                    } else {
                                        if (status == 0) {
                                            iv_video_status.setVisibility(View.VISIBLE);
                                            iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                        } else {
                                            iv_video_status.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                originInfo.setDeclaration(friendsData.getDeclaration());
                                tv_description_content.setText(friendsData.getDeclaration());
                                if (friendsData.getDeclaration_status() == 2) {
                                    iv_dec_status.setVisibility(View.VISIBLE);
                                    iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                } else {
                                    if (friendsData.getDeclaration_status() == 0) {
                                        iv_dec_status.setVisibility(View.VISIBLE);
                                        iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                    } else {
                                        iv_dec_status.setVisibility(View.GONE);
                                    }
                                }
                                // The option map is built before the name-to-value lookups below,
                                // which read it by key.
                                List<ListOptionsEntity> options = friendsData.getList_options();
                                for (ListOptionsEntity item : options) {
                                    optionsMap.put(item.getName(), item.getOptions());
                                }
                                // The gender label comes from the server or the local user; when
                                // no gender option's name matches it, gender becomes −1 and the
                                // label is blanked, which validateAndSave then refuses.
                                if (StringUtils.isEmpty(info.getGender())) {
                                    tv_gender.setText(userData.getGender());
                                } else {
                                    tv_gender.setText(info.getGender());
                                }
                                boolean findKey = false;
                                for (OptionsEntity item : optionsMap.get("gender")) {
                                    if (tv_gender.getText().equals(item.getName())) {
                                        originInfo.setGender(Integer.valueOf(item.getVal()));
                                        findKey = true;
                                    }
                                }
                                if (!findKey) {
                                    originInfo.setGender(-1);
                                    tv_gender.setText("");
                                }
                                if (StringUtils.isEmpty(info.getBirthday())) {
                                    tv_birthday.setText("请选择");
                                    tv_constellation.setText("");
                                } else {
                                    tv_birthday.setText(info.getBirthday());
                                    tv_constellation.setText(DateUtil.getConstellation(info.getBirthday()));
                                    // The birthday is stored as a timestamp string from DateUtil
                                    // turned into a Double.
                                    originInfo.setBirthday(Double.valueOf(DateUtil.toTimestamp(info.getBirthday())));
                                }
                                if (StringUtils.isEmpty(info.getHabitation())) {
                                    tv_settlements.setText("请选择");
                                } else {
                                    tv_settlements.setText(info.getHabitation());
                                    originInfo.setHabitation(info.getHabitation());
                                }
                                // Height text is turned into a number by removing its unit and any
                                // below/above suffix, e.g. "170CM" gives 170 and "150CM以下" gives
                                // 150.
                                if (StringUtils.isEmpty(info.getHeight())) {
                                    tv_stature.setText("请选择");
                                } else {
                                    tv_stature.setText(info.getHeight());
                                    String height = info.getHeight();
                                    if (!StringUtils.isEmpty(height)) {
                                        String gh;
                                        if (height.contains("以下")) {
                                            gh = height.replace("CM以下", "");
                                        } else if (height.contains("以上")) {
                                            gh = height.replace("CM以上", "");
                                        } else {
                                            gh = height.replace("CM", "");
                                        }
                                        originInfo.setHeight(Integer.valueOf(gh));
                                    }
                                }

                                // Weight follows the same rule with "KG", e.g. "60KG" gives 60.
                                if (StringUtils.isEmpty(info.getWeight())) {
                                    tv_weight.setText("请选择");
                                } else {
                                    tv_weight.setText(info.getWeight());
                                    String wei = info.getWeight();
                                    if (!StringUtils.isEmpty(wei)) {
                                        String gh;
                                        if (wei.contains("以下")) {
                                            gh = wei.replace("KG以下", "");
                                        } else if (wei.contains("以上")) {
                                            gh = wei.replace("KG以上", "");
                                        } else {
                                            gh = wei.replace("KG", "");
                                        }
                                        originInfo.setWeight(Integer.valueOf(gh));
                                    }

                                }
                                // Option fields match the label text against option names and
                                // store the matching option's val as an integer; with no match
                                // originInfo keeps whatever value it had.
                                if (StringUtils.isEmpty(info.getEducation())) {
                                    tv_education.setText("请选择");
                                } else {
                                    tv_education.setText(info.getEducation());
                                    String educationStr = info.getEducation();
                                    for (OptionsEntity entity : optionsMap.get("education")) {
                                        if (educationStr.equals(entity.getName())) {
                                            originInfo.setEducation(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(info.getJob())) {
                                    tv_profession.setText("请选择");
                                } else {
                                    tv_profession.setText(info.getJob());
                                    String jobStr = info.getJob();
                                    for (OptionsEntity entity : optionsMap.get("job")) {
                                        if (jobStr.equals(entity.getName())) {
                                            originInfo.setJob(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(info.getIncome())) {
                                    tv_income.setText("请选择");
                                } else {
                                    tv_income.setText(info.getIncome());
                                    String incomeStr = info.getIncome();
                                    for (OptionsEntity entity : optionsMap.get("income")) {
                                        if (incomeStr.equals(entity.getName())) {
                                            originInfo.setIncome(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(info.getHouse())) {
                                    tv_addr.setText("请选择");
                                } else {
                                    tv_addr.setText(info.getHouse());
                                    String houseStr = info.getHouse();
                                    for (OptionsEntity entity : optionsMap.get("house")) {
                                        if (houseStr.equals(entity.getName())) {
                                            originInfo.setHouse(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(info.getCar())) {
                                    tv_car.setText("请选择");
                                } else {
                                    tv_car.setText(info.getCar());
                                    String carStr = info.getCar();
                                    for (OptionsEntity entity : optionsMap.get("car")) {
                                        if (carStr.equals(entity.getName())) {
                                            originInfo.setCar(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(info.getMarital_status())) {
                                    tv_feeling.setText("请选择");
                                } else {
                                    tv_feeling.setText(info.getMarital_status());
                                    String feelingStr = info.getMarital_status();
                                    for (OptionsEntity entity : optionsMap.get("marital_status")) {
                                        if (feelingStr.equals(entity.getName())) {
                                            originInfo.setMarital_status(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(info.getWant_gender())) {
                                    tv_hope.setText("请选择");
                                } else {
                                    tv_hope.setText(info.getWant_gender());
                                    String hopeStr = info.getWant_gender();
                                    for (OptionsEntity entity : optionsMap.get("want_gender")) {
                                        if (hopeStr.equals(entity.getName())) {
                                            originInfo.setWant_gender(Integer.valueOf(entity.getVal()));
                                        }
                                    }
                                }
                                // Tags get colours by index modulo 4, at most the first ten are
                                // shown, and the shared MyApplication.mTags is seeded only when
                                // empty so that a tag list already held there is kept.
                                if (friendsData.getTags() != null && friendsData.getTags().size() > 0) {
                                    lab_tags.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < friendsData.getTags().size(); i++) {
                                        TagsData tags = friendsData.getTags().get(i);
                                        tags.setTextColor(labelColors[i % 4]);
                                        tags.setBackground(labelSelectedDrawables[i % 4]);
                                    }
                                    if (friendsData.getTags().size() >= 10) {
                                        tagsAdapter.setData(friendsData.getTags().subList(0, 10));
                                        tv_label.setVisibility(View.GONE);
                                    } else {
                                        tv_label.setVisibility(View.VISIBLE);
                                        tagsAdapter.setData(friendsData.getTags());
                                    }
                                    if (MyApplication.mTags.size() == 0) {
                                        MyApplication.mTags.addAll(friendsData.getTags());
                                    }
                                    originInfo.setTags(friendsData.getTags());
                                } else {
                                    lab_tags.setVisibility(View.GONE);
                                }
                                String age = info.getWant_age();
                                if (StringUtils.isEmpty(age)) {
                                    tv_fage.setText("请选择");
                                } else {
                                    tv_fage.setText(age);
                                    for (OptionsEntity item : optionsMap.get("want_age")) {
                                        if (age.equals(item.getName())) {
                                            originInfo.setWant_age(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(info.getWant_height())) {
                                    tv_fheight.setText("请选择");
                                } else {
                                    tv_fheight.setText(info.getWant_height());
                                    for (OptionsEntity item : optionsMap.get("want_height")) {
                                        if (info.getWant_height().equals(item.getName())) {
                                            originInfo.setWant_height(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                String income = info.getWant_income();
                                if (StringUtils.isEmpty(income)) {
                                    tv_fincome.setText("请选择");
                                } else {
                                    tv_fincome.setText(income);
                                    for (OptionsEntity item : optionsMap.get("want_income")) {
                                        if (income.equals(item.getName())) {
                                            originInfo.setWant_income(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (!StringUtils.isEmpty(info.getRemark())) {
                                    tv_bakinfo.setText(info.getRemark());
                                    originInfo.setRemark(info.getRemark());
                                }
                                // The snapshot must come after originInfo is fully filled,
                                // otherwise hasChanges would see the loaded values themselves as
                                // edits.
                                copyOriginalToEdited();
                                updateStatusVisibility();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable ex, int statusCode) {
                        // On a network failure only an empty strip with the placeholder is shown.
                        photoList.clear();
                        PhotoInfoEntity item = new PhotoInfoEntity();
                        item.setUrl(CONST_ADD);
                        photoList.add(0, item);
                        ll_set_header.setVisibility(View.GONE);
                        photosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> rs, int ret) {
                        // A non-zero ret shows the failure view with that code, and tapping it
                        // retries the fetch.
                        mLoadingView.showFailed(rs.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadFriendsInfoRemote();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    public static int[] getLabelSelectedDrawables() {
        return labelSelectedDrawables;
    }

    public static int[] getLabelColors() {
        return labelColors;
    }

    /**
     * Copies originInfo into the editedInfo baseline. Photos become new entities holding id, mask
     * status, type, size, URLs and sort, so later changes to the working entities leave the
     * baseline alone; upload key and local path are not copied. Audio is copied as new entities
     * with url, attach time and text, and only when present. The remaining fields are copied one
     * by one.
     */
    public final void copyOriginalToEdited() {
        List<PhotoInfoEntity> photos = new ArrayList<>();
        for (int i = 0; i < originInfo.getPhotos().size(); i++) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            PhotoInfoEntity temp = originInfo.getPhotos().get(i);
            photo.setId(temp.getId());
            photo.setMaskStatus(temp.getMaskStatus());
            photo.setType(temp.getType());
            photo.setWidth(temp.getWidth());
            photo.setBig_url(temp.getBig_url());
            photo.setUrl(temp.getUrl());
            photo.setHeight(temp.getHeight());
            photo.setSort(temp.getSort());
            photos.add(photo);
        }
        editedInfo.setPhotos(photos);
        // originInfo's audio is only set when the server returned audio.
        if (originInfo.getAudio() != null) {
            AudioInfoEntity audio = new AudioInfoEntity();
            audio.setAttach_time(originInfo.getAudio().getAttach_time());
            audio.setUrl(originInfo.getAudio().getUrl());
            audio.setTxt(originInfo.getAudio().getTxt());
            editedInfo.setAudio(audio);
        }
        editedInfo.setJob(originInfo.getJob());
        editedInfo.setBirthday(originInfo.getBirthday());
        editedInfo.setCar(originInfo.getCar());
        editedInfo.setDeclaration(originInfo.getDeclaration());
        editedInfo.setEducation(originInfo.getEducation());
        editedInfo.setHeight(originInfo.getHeight());
        editedInfo.setHouse(originInfo.getHouse());
        editedInfo.setIncome(originInfo.getIncome());
        editedInfo.setMarital_status(originInfo.getMarital_status());
        editedInfo.setSync_avatar(originInfo.getSync_avatar());
        editedInfo.setPrivacy_status(originInfo.getPrivacy_status());
        editedInfo.setWeight(originInfo.getWeight());
        editedInfo.setTags(originInfo.getTags());
        editedInfo.setGender(originInfo.getGender());
        editedInfo.setBasicModify(originInfo.isBasicModify());
        editedInfo.setNickname(originInfo.getNickname());
        editedInfo.setMeet_avatar(originInfo.getMeet_avatar());
        editedInfo.setHabitation(originInfo.getHabitation());
        editedInfo.setWant_age(originInfo.getWant_age());
        editedInfo.setWant_height(originInfo.getWant_height());
        editedInfo.setWant_income(originInfo.getWant_income());
        editedInfo.setRemark(originInfo.getRemark());
    }

    /**
     * Appends picked media to photoList as new local items and then posts message 4 to trim and
     * redraw the strip.
     */
    public final void addSelectedMedia(final List<String> pathList, final boolean isVideo) {
        // The first time media is added (preference "first_enter_edit" still 0), a dialog offers
        // to turn on the sync avatar; the preference is set to 1 as soon as it shows, so it
        // appears once.
        if (SpUtils.getInstance().getInt("first_enter_edit", 0) == 0) {
            new PayOptionDialog(EditPersonInfoActivity.this, 2, "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    originInfo.setSync_avatar(syncAvatar);
                    return null;
                }
            }).show();
            SpUtils.getInstance().putInt("first_enter_edit", 1);
        }
        try {
            String path;
            for (int i = 0; i < pathList.size(); i++) {
                path = pathList.get(i);
                PhotoInfoEntity item = new PhotoInfoEntity();
                item.setLoaclUrl(path);
                item.setType(0);
                // New items get type 0 (local, not yet uploaded) and a sort equal to the list size
                // before adding, which counts the placeholder: placeholder plus two photos gives
                // the next item sort 3.
                item.setSort(photoList.size());
                item.setLocalVideo(isVideo);
                photoList.add(item);
            }
            uiHandler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates the bar from 0 to rl_photo_tips' width times percent / 100; for a width of 600 px
     * and 75 percent the bar ends at 450 px over one second. A width of 0, as before layout, gives
     * no visible bar.
     */
    public final void animateProgress(int percentInt) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, rl_photo_tips.getWidth() * ((percentInt * 1F) / 100));
        animator.setTarget(view_percent);
        animator.setDuration(1000).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view_percent.getLayoutParams();
                params.width = (int) animatedValue;
                view_percent.setLayoutParams(params);
            }
        });
    }

    /**
     * Applies one edit by event type: 1–9 and 17, 20–22, 25 set a label and the matching
     * originInfo field, 10 is the declaration, 11–13 handle photo deletion, upload results and
     * reordering, 15 audio, 18 basic info, 19 upload failure, 23 nickname, and 24 the dating
     * avatar.
     */
    public void onEvent(OptionEvent event) {
        switch (event.getType()) {
            case 1:
                tv_stature.setText(event.getText());
                // A value of 1 marks the lowest height choice, stored as 149; other choices strip
                // "CM" from the text, so "175CM" becomes 175.
                if (event.getValue() == 1) {
                    originInfo.setHeight(149);
                } else {
                    originInfo.setHeight(Integer.valueOf(event.getText().replace("CM", "")));
                }
                break;
            case 2:
                tv_weight.setText(event.getText());
                // Weight works the same way, storing 39 for the lowest choice and otherwise
                // stripping "KG".
                if (event.getValue() == 1) {
                    originInfo.setWeight(39);
                } else {
                    originInfo.setWeight(Integer.valueOf(event.getText().replace("KG", "")));
                }
                break;
            case 3:
                tv_education.setText(event.getText());
                originInfo.setEducation(event.getValue());
                break;
            case 4:
                tv_profession.setText(event.getText());
                originInfo.setJob(event.getValue());
                break;
            case 5:
                tv_income.setText(event.getText());
                originInfo.setIncome(event.getValue());
                break;
            case 6:
                tv_addr.setText(event.getText());
                originInfo.setHouse(event.getValue());
                break;
            case 7:
                tv_car.setText(event.getText());
                originInfo.setCar(event.getValue());
                break;
            case 8:
                tv_feeling.setText(event.getText());
                originInfo.setMarital_status(event.getValue());
                break;
            case 9:
                tv_hope.setText(event.getText());
                originInfo.setWant_gender(event.getValue());
                break;
            case 10:
                tv_description_content.setText(event.getText());
                originInfo.setDeclaration(event.getText());
                break;
            case 11:
                // Deletion: the text is the server id, or "0" for an item never saved, which is
                // not recorded; a local file behind the path is deleted from disk.
                if (!"0".equals(event.getText())) {
                    deletedIds.append(event.getText()).append(",");
                }
                if (!StringUtils.isEmpty(event.getPath())) {
                    String formatPath = event.getPath().replace("file://", "");
                    File file = new File(formatPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                originInfo.setPhoto_del_ids(deletedIds.toString());
                if (photoList.size() == 1 && CONST_ADD.equals(photoList.get(0).getUrl())) {
                    ll_set_header.setVisibility(View.GONE);
                }
                // originInfo's photos are rebuilt from photoList as it stands, with sort i + 1
                // counting the placeholder, so with the placeholder present the first real photo
                // gets sort 2.
                originInfo.getPhotos().clear();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity item = photoList.get(i);
                    if (!CONST_ADD.equals(item.getUrl())) {
                        item.setSort(i + 1);
                        originInfo.getPhotos().add(item);
                    }
                }
                break;
            case 12:
                // An upload result: the item with the same local path gets the server url, key and
                // id 0, and width and height too unless it is a video. originInfo's photos are
                // then rebuilt from all non-placeholder items, which is what lets
                // checkUploadAndSubmit see the keys.
                originInfo.getPhotos().clear();
                PhotoInfoEntity model = event.getPhoto();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photoInfoEntity = photoList.get(i);
                    if (!StringUtils.isEmpty(photoInfoEntity.getLoaclUrl())) {
                        if (photoInfoEntity.getLoaclUrl().equals(model.getLoaclUrl())) {
                            photoInfoEntity.setUrl(model.getUrl());
                            photoInfoEntity.setKey(model.getKey());
                            photoInfoEntity.setId(0);
                            if (!photoInfoEntity.getLoaclUrl().endsWith(".mp4")) {
                                photoInfoEntity.setWidth(model.getWidth());
                                photoInfoEntity.setHeight(model.getHeight());
                            }
                        }
                    }
                    if (!CONST_ADD.equals(photoInfoEntity.getUrl())) {
                        originInfo.getPhotos().add(photoInfoEntity);
                    }
                }
                break;
            case 13:
                // A reordered list from the album: sort numbers run from 1 in the new order, and
                // the strip is rebuilt with the placeholder at index 0.
                originInfo.getPhotos().clear();
                allPhotos = event.getPhotoList();
                for (int i = 0; i < allPhotos.size(); i++) {
                    PhotoInfoEntity item = allPhotos.get(i);
                    item.setSort(i + 1);
                    originInfo.getPhotos().add(item);
                }
                photoList.clear();
                photoList.addAll(allPhotos);
                PhotoInfoEntity item = new PhotoInfoEntity();
                item.setUrl(CONST_ADD);
                photoList.add(0, item);
                photosAdapter.notifyDataSetChanged();
                break;
            case 14:
                ll_set_header.setVisibility(View.GONE);
                break;
            case 15:
                originInfo.setAudio(event.getAudio());
                // An audio with is_delete 1 hides the audio status icon.
                if (event.getAudio().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            case 17:
                tv_gender.setText(event.getText());
                originInfo.setGender(event.getValue());
                break;
            case 18:
                BasicInfoEntity info = event.getBasicInfo();
                if (!StringUtils.isEmpty(info.getHeader())) {
                    AvatarLoader.instance.load(img_head, "" + info.getHeader());
                }
                tv_gender.setText(info.getSex());
                if (!StringUtils.isEmpty(info.getBirthday())) {
                    // Dashes in the birthday become slashes, so the label uses the yyyy/MM/dd form
                    // that showBirthdayDialog reads by position.
                    String dating = info.getBirthday().replace("-", "/");
                    tv_birthday.setText(dating);
                    // This basic-info update writes the birthday into originInfo, so the save
                    // sends the shown value.
                    originInfo.setBirthday(Double.valueOf(DateUtil.toTimestamp(dating)));
                    tv_constellation.setText(DateUtil.getConstellation(dating));
                }
                break;
            case 19:
                // An upload failure closes the spinner and shows a toast only while a save is in
                // progress.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 20:
                tv_fage.setText(event.getText());
                originInfo.setWant_age(event.getValue());
                break;
            case 21:
                tv_fheight.setText(event.getText());
                originInfo.setWant_height(event.getValue());
                break;
            case 22:
                tv_fincome.setText(event.getText());
                originInfo.setWant_income(event.getValue());
                break;
            case 23:
                String nickName = event.getBasicInfo().getNickname();
                tv_name.setText(nickName);
                break;
            case 24:
                // A non-empty path is the chosen avatar image to display, and the event text is
                // stored as the dating avatar; an empty path puts back the baseline value.
                if (!TextUtils.isEmpty(event.getPath())) {
                    AvatarLoader.instance.load(img_head, event.getPath());
                    originInfo.setMeet_avatar(event.getText());
                } else {
                    originInfo.setMeet_avatar(editedInfo.getMeet_avatar());
                }
                break;
            case 25:
                tv_settlements.setText(event.getText());
                originInfo.setHabitation(event.getText());
                break;
            default:
                break;
        }
    }

    /**
     * Reports whether anything differs from the editedInfo baseline. Photos count as unchanged
     * only when the baseline, the working list and the real count in photoList are all equal and
     * the ids match pair by pair; example: adding one photo to three gives a real count of 4
     * against 3, so it is a change. Null strings on both sides are set to "" before comparing, and
     * a set basicModify flag always counts as a change.
     */
    public final boolean hasChanges() {


        List<PhotoInfoEntity> editedPhotos = editedInfo.getPhotos();
        List<PhotoInfoEntity> originPhotos = originInfo.getPhotos();

        boolean isPhotoModified = true;
        boolean needAdd = false;
        if (CONST_ADD.equals(photoList.get(0).getUrl())) {
            needAdd = true;
        }
        int realPhotoCount = 0;
        if (needAdd) {
            realPhotoCount = photoList.size() - 1;
        } else {
            realPhotoCount = photoList.size();
        }

        if (editedPhotos.size() == originPhotos.size() && editedPhotos.size() == realPhotoCount) {
            isPhotoModified = false;
            for (int i = 0; i < editedPhotos.size(); i++) {
                PhotoInfoEntity nowItem = editedPhotos.get(i);
                PhotoInfoEntity oldItem = originPhotos.get(i);
                if (nowItem.getId() != oldItem.getId()) {
                    isPhotoModified = true;
                }
            }
        } else {
            isPhotoModified = true;
        }
        boolean isCommitBtnClickable = false;

        if (originInfo.getDeclaration() == null) {
            originInfo.setDeclaration("");
        }
        if (editedInfo.getDeclaration() == null) {
            editedInfo.setDeclaration("");
        }
        if ((isPhotoModified == true) || (!originInfo.getDeclaration().equals(editedInfo.getDeclaration()))) {
            isCommitBtnClickable = true;
        }
        // A non-empty birthday label is turned into a timestamp, with "0" when conversion gives
        // nothing, and compared with the baseline.
        if (!StringUtils.isEmpty(tv_birthday.getText().toString())) {
            String tempTimestamp = DateUtil.toTimestamp(tv_birthday.getText().toString());
            if (StringUtils.isEmpty(tempTimestamp)) {
                tempTimestamp = "0";
            }
            if (editedInfo.getBirthday() != java.lang.Double.valueOf(tempTimestamp)) {
                isCommitBtnClickable = true;
            }
        }
        if (editedInfo.getAudio() != null) {
            String tempUrl = editedInfo.getAudio().getUrl();
            if (originInfo.getAudio() != null) {
                if (!tempUrl.equals(originInfo.getAudio().getUrl())) {
                    isCommitBtnClickable = true;
                }
            }
        } else {
            if (originInfo.getAudio() != null) {
                isCommitBtnClickable = true;
            }
        }
        if (editedInfo.getMeet_avatar() != null) {
            String tempUrl = editedInfo.getMeet_avatar();
            if (originInfo.getMeet_avatar() != null) {
                if (!tempUrl.equals(originInfo.getMeet_avatar())) {
                    isCommitBtnClickable = true;
                }
            }
        } else {
            if (originInfo.getMeet_avatar() != null) {
                isCommitBtnClickable = true;
            }
        }
        if (originInfo.getNickname() == null) {
            originInfo.setNickname("");
        }
        if (editedInfo.getNickname() == null) {
            editedInfo.setNickname("");
        }
        if (!originInfo.getNickname().equals(editedInfo.getNickname())) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getGender() != editedInfo.getGender()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getHabitation() == null) {
            originInfo.setHabitation("");
        }
        if (editedInfo.getHabitation() == null) {
            editedInfo.setHabitation("");
        }
        if (!originInfo.getHabitation().equals(editedInfo.getHabitation())) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getHeight() != editedInfo.getHeight()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getWeight() != editedInfo.getWeight()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getEducation() != editedInfo.getEducation()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getJob() != editedInfo.getJob()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getIncome() != editedInfo.getIncome()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getHouse() != editedInfo.getHouse()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getCar() != editedInfo.getCar()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getMarital_status() != editedInfo.getMarital_status()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getPrivacy_status() != editedInfo.getPrivacy_status()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.isBasicModify()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getWant_age() != editedInfo.getWant_age()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getWant_height() != editedInfo.getWant_height()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getWant_income() != editedInfo.getWant_income()) {
            isCommitBtnClickable = true;
        }
        if (originInfo.getRemark() == null) {
            originInfo.setRemark("");
        }
        if (editedInfo.getRemark() == null) {
            editedInfo.setRemark("");
        }
        if (!originInfo.getRemark().equals(editedInfo.getRemark())) {
            isCommitBtnClickable = true;
        }
        return isCommitBtnClickable;
    }

    /**
     * Save is disabled while only the placeholder is in the strip (size 1) or the birthday or
     * height label still shows the "请选择" placeholder; otherwise it follows hasChanges.
     */
    public final void updateSaveButton() {

        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoList.size() <= 1 || "请选择".equals(birthday) || "请选择".equals(stature)) {
            ll_save.setClickable(false);
        } else if (hasChanges()) {
            ll_save.setClickable(true);
        } else {
            ll_save.setClickable(false);
        }
    }

    /**
     * Checks the form in order and stops at the first problem with a toast: no photos, the
     * confidential gender text, gender −1, birthday 0, age out of range, height 0. Then it shows
     * the spinner and starts the avatar and upload chain.
     */
    public final void validateAndSave() {
        if (photoList.size() == 1 && CONST_ADD.equals(photoList.get(0).getUrl())) {
            Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (tv_gender.getText().equals("保密")) {
            Toast.makeText(this, "性别不能保密哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (originInfo.getGender() == -1) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (originInfo.getBirthday() == 0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        int year = DateUtil.getCurrentYear();
        String birthday = tv_birthday.getText().toString();
        if (!StringUtils.isEmpty(birthday)) {
            // Age is the current year minus the label's first four characters, ignoring month and
            // day; with current year Y, a birth year of Y − 17 gives 17 and is refused, as is
            // anything over 100.
            if (birthday.length() >= 4) {
                int age = year - Integer.valueOf(birthday.substring(0, 4));
                if (age < 18) {
                    Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                    return;
                } else if (age > 100) {
                    Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        if (originInfo.getHeight() == 0) {
            Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        loadingDialog.show();
        // With the dating app closed and sync on, the account avatar is made from photoList index
        // 1, the first real photo after the placeholder.
        if (friendsData.getOpen_meet_app() == 0) {
            if (originInfo.getSync_avatar() == 1) {
                PhotoInfoEntity urls = photoList.get(1);
                String loaclUrl = urls.getLoaclUrl();
                if (!StringUtils.isEmpty(urls.getBig_url()) || CONST_ADD.equals(urls.getUrl())) {
                    // A remote http big_url is refused if it is a GIF, otherwise downloaded to the
                    // image folder and uploaded as type 7; the upload result continues through
                    // onEvent(UploadResultEvent).
                    if (!StringUtils.isEmpty(urls.getBig_url()) && urls.getBig_url().contains("http")) {
                        if (GifUtils.isGif(urls.getBig_url())) {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        } else {
                            DownloadUtil.downloadFile(mContext, true, urls.getBig_url(), 1, AppConfig.IMAGE_SAVE_PATH, new StringCallback<String>() {
                                @Override
                                public void onFail(Request request, Exception e, int c) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                                @Override
                                public void onSuc(String s) {
                                    MyApplication.setSync_avatar_path(s);
                                    Intent intent = new Intent(mContext, UpLoadService.class);
                                    intent.putExtra("type", 7);
                                    intent.putExtra("from_type", "type_edit");
                                    startService(intent);
                                }
                            });
                        }
                    } else {
                        // A big_url without "http", or the placeholder, skips the avatar step and
                        // goes straight to the photo uploads.
                        uploadPendingPhotos();
                    }
                } else {
                    // A local GIF is refused, a local ".mp4" gets its frame extracted, and other
                    // images are compressed at scale 0.9 into the temp folder before the type 7
                    // upload.
                    if (loaclUrl.endsWith(".gif")) {
                        loadingDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        if (loaclUrl.endsWith(".mp4")) {
                            extractVideoCover(loaclUrl);
                        } else {
                            if (loaclUrl.contains("file://")) {
                                loaclUrl = loaclUrl.replace("file://", "");
                            }
                            String path = ImageCompressor.compressImage(loaclUrl, AppConfig.TEMP, ImageCompressor.formatScale("0.9"), 0);
                            MyApplication.setSync_avatar_path(path);
                            Intent intent = new Intent(mContext, UpLoadService.class);
                            intent.putExtra("type", 7);
                            intent.putExtra("from_type", "type_edit");
                            startService(intent);
                        }
                    }
                }
            } else {
                uploadPendingPhotos();
            }
        } else {
            // With the dating app open, a dating avatar that is set and is a GIF is refused;
            // otherwise uploads start directly.
            if (!(TextUtils.isEmpty(originInfo.getMeet_avatar()) || !GifUtils.isGif(originInfo.getMeet_avatar()))) {
                loadingDialog.dismiss();
                Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                return;
            }
            uploadPendingPhotos();
        }
    }

    /**
     * Asks before leaving only when hasChanges finds something. In this dialog the OK button just
     * closes it and keeps editing, while the cancel button discards: it deletes a recorded audio
     * file named in the "audio_record_path" preference, clears that preference and finishes.
     */
    public final void confirmDiscard() {
        if (hasChanges()) {
            final TwoButtonDialog dialog = new TwoButtonDialog(this);
            dialog.showTitleAndTwoButtons("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？",
                    "取消", "确定");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    try {
                        MediaHelper.trackEvent(AppConfig.TRACK_EVENT_KEY);
                        String savePath = SpUtils.getInstance().getString("audio_record_path", "");
                        if (!StringUtils.isEmpty(savePath)) {
                            File saveFile = new File(savePath);
                            if (saveFile.exists()) {
                                saveFile.delete();
                                SpUtils.getInstance().putString("audio_record_path", "");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }

                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Opens the birthday picker for a logged-in user; the row is disabled first so repeated taps
     * cannot open several pickers, and the picker's dismiss or a parse failure enables it again.
     */
    public final void pickBirthday() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        rl_birthday.setClickable(false);
        showBirthdayDialog(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The callback is ignored when the picker view is no longer shown.
                if (view.isShown()) {
                    try {
                        // Builds a zero-padded yyyy/MM/dd label; for month index 2 and day 5 the
                        // month and day parts are "/03/05".
                        String updateTime = year + "/";
                        if (monthOfYear + 1 < 10) {
                            updateTime = updateTime + "0" + (monthOfYear + 1) + "/";
                        } else {
                            updateTime = updateTime + (monthOfYear + 1) + "/";
                        }
                        if (dayOfMonth < 10) {
                            updateTime = updateTime + "0" + dayOfMonth;
                        } else {
                            updateTime = updateTime + dayOfMonth;
                        }
                        // Age is checked by year only; a choice under 18 or over 100 puts back the
                        // locally stored birthday with a warning, and when no stored birthday
                        // exists nothing changes and no warning is shown.
                        int age = DateUtil.getCurrentYear() - year;
                        if (age < 18) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                                String dating = userData.getBirthday().replace("-", "/");
                                originInfo.setBirthday(java.lang.Double.valueOf(DateUtil.toTimestamp(dating)));
                                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                            }

                        } else if (age > 100) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                                String dating = userData.getBirthday().replace("-", "/");
                                originInfo.setBirthday(java.lang.Double.valueOf(DateUtil.toTimestamp(dating)));
                                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                            }

                        } else {
                            tv_birthday.setText(updateTime);
                            tv_constellation.setText(DateUtil.getConstellation(updateTime));
                            originInfo.setBirthday(java.lang.Double.valueOf(DateUtil.toTimestamp(updateTime)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the cached user record, shows its birthday and constellation, and keeps it in userData
     * for later fallbacks; called on load and when UpdateUserInfoEvent arrives.
     */
    public final void fillUserBasicInfo() {
        userData = UserDataUtils.getInstance().getUserDataEntity();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
    }

    public void onEvent(UploadResultEvent event) {
        // Only uploads started by this screen with from_type "type_edit" are handled here.
        if ("type_edit".equals(event.getFrom())) {
            if (event.isSuccess()) {
                // A successful avatar upload sends its key to the avatar API for the current user
                // id.
                avatarRequest.requestUserRemoteAvatar_v5("" + UserDataUtils.getInstance().getUid(), event.getUploadKey(),
                        new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> rs) {
                                // On ret 0 with data the cached user info and cookie are cleared,
                                // the new avatar is shown and stored on the account, the video
                                // frame file is deleted, an avatar event is posted, and the save
                                // chain moves on to the photo uploads.
                                if (rs.getRet() == 0) {
                                    if (rs.getData() != null) {
                                        AppSettings.getInstance().clearUserInfo();
                                        SystemCookieUtil.removeCookie();
                                        Uri uri = Uri.parse((rs.getData().getAvatar()));
                                        // 加载图片
                                        AvatarLoader.instance.loadWithPlaceholder(img_head, uri, R.mipmap.ic_default_icon);
                                        com.pelmevex.app204634.util.AccountUtils.updateAvatar(rs.getData().getIs_avatar_verify(), rs.getData().getAvatar());
                                        LogUtils.error("UploadUserAvatarEvent", "faceUrl===>" + rs.getData().getAvatar());
                                        Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                        if (!StringUtils.isEmpty(coverPath)) {
                                            File coverFile = new File(coverPath);
                                            if (coverFile.exists()) {
                                                coverFile.delete();
                                                LogUtils.debug("删除本地视频封面成功");
                                            }
                                        }
                                        MyApplication.getBus().post(new UploadUserAvatarEvent());
                                        uploadPendingPhotos();
                                    } else {
                                        // Missing data ends the save with the server's message.
                                        loadingDialog.dismiss();
                                        Toast.makeText(EditPersonInfoActivity.this, rs.getText(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable ex, int statusCode) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> rs, int ret) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onAfter() {

                            }
                        });

            } else {
                // A failed upload ends the save chain here with a toast.
                loadingDialog.dismiss();
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onEvent(RewardSuccessEvent event) {
        // A reward raises the photo cap to 24 for the rest of this screen's life, whatever the
        // member status.
        maxPhotoCount = 24;
    }

    public void onEvent(UpdateUserInfoEvent event) {
        fillUserBasicInfo();
    }
}
