/*
 * Builds the screen for writing a new forum post or editing an existing one in a web-based rich
 * text editor, with a title field, category chips, an optional vote item, file attachments and
 * automatic draft saving. The static nav methods pack the entry route into a
 * ForumPublishPageParmer and pass it as an intent extra. init reads it back, and getData picks one
 * of four loading paths from forumPublishEnterFrom. Each path stores the server publish config in
 * the ForumPublishDataManager singleton and then calls dealWithH5, which wires the editor
 * callbacks and loads the edit page. When the editor reports its first load, updataUi fills the
 * header and clears isFirstLoad, so later edits autosave through updateOrInsertMyDraft.
 * publishForumPageData is the shared state that the editor, bottom bar, vote screen and bus events
 * all change, and it is handed to backgroundPublishTask when the post is published.
 */
package com.pelmevex.app204634.newforum.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app204634.entity.ChoosePraiseAndReplyEntity;
import com.pelmevex.app204634.entity.forum.Data;
import com.pelmevex.app204634.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app204634.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app204634.newforum.utils.FakeDataManager;
import com.pelmevex.app204634.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app204634.newforum.widget.FileListViewPopup;
import com.pelmevex.app204634.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app204634.newforum.widget.RichEditor;
import com.pelmevex.app204634.util.AffairDialogs;
import com.pelmevex.app204634.wedgit.dialog.CustomDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.newforum.entity.PublishInitConfig;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.retrofit.rx.BaseObserver;
import com.cyrofen.base.retrofit.rx.ResponseTransformer;
import com.cyrofen.base.retrofit.rx.SchedulersTransformer;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.AppLogger;
import com.miterix.utilslibrary.KeyboardUtils;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;

import app.api.ForumApi;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.event.ForumSelectEvent;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import app.upload.ForumPublishTask;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 帖子发布/编辑
 */
public class NewForumPublish2Activity extends BaseActivity {

    /**
     * Horizontal list of the forum's category types, filled in updataUi; a tap stores the chosen
     * type id in target_sid.
     */
    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * One-line posting tip from app settings; the full text opens in a dialog only when it was cut
     * to one line.
     */
    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * Rich text editor whose HTML is copied into items_data[0].content on every text change, so
     * the page data always matches what is shown.
     */
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    /**
     * Bottom toolbar that shares publishForumPageData, the publish config and pageParmer with this
     * activity and is bound to the editor in dealWithH5.
     */
    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Header drawn over the editor; onScroll shifts its top margin so it appears to scroll with
     * the editor content.
     */
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;
    /**
     * Character count label, hidden in the two edit modes.
     */
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.line)
    View line;
    /**
     * Publish or anonymous-post tip; updataUi sets its visibility, and dealWithPublishForum reads
     * that visibility to decide needPay, so it holds state as well as showing it.
     */
    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;

    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.rl_advance_setting)
    RelativeLayout rl_advance_setting;
    @BindView(R.id.top_tip)
    RelativeLayout topTip;

    /**
     * Draft status label, switched between saving and saved by updateOrInsertMyDraft.
     */
    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;

    /**
     * Vote entry icon, visible only while items_data holds more than one item (index 1 is the
     * vote); it is also hidden while the soft keyboard is open.
     */
    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;

    /**
     * Attachment list popup, created lazily on first use and backed by
     * publishForumPageData.fujianFiles, so adding to it changes the page data directly.
     */
    public FileListViewPopup fileListView;
    /**
     * Overlay shown while the attachment popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.v_zhe_zhao)
    View v_zhe_zhao;
    /**
     * Reference to publishForumPageData.items_data, reassigned in each success callback; only the
     * first entry's content is loaded into the editor.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Page state for the post being written; null until the chosen getData path assigns it, so
     * callbacks that run earlier must check for null.
     */
    private PublishForumPageData publishForumPageData;
    boolean isFromEdit = false; //是否是从发表的帖子编辑过来的
    /**
     * Publish task created once per activity in init; its task id is how onEvent(FileEntity) tells
     * this page's file events from others.
     */
    public ForumPublishTask backgroundPublishTask;
    private CustomDialog mTipsDialog;
    private ProgressDialog mProgressDialog;
    /**
     * Entry parameters read from the intent in init; the draft path may change
     * forumPublishEnterFrom to the thread-edit value after loading.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Blocks draft saving until updataUi has run once; updataUi calls updateOrInsertMyDraft before
     * clearing it, so filling the page from loaded data never writes a draft.
     */
    private boolean isFirstLoad = true;

    /**
     * 封装了所有路由参数到ForumPublishPageParmer中
     */
    private static void navToActivity(Context context, ForumPublishPageParmer pageParmer) {
        // Every public entry point goes through here, so the activity always finds the parameters
        // under the key "pageParmer" and reads them with getSerializableExtra.
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 通过帖子id进入页面，进行编辑
     */
    public static void navToActivityWithTid(Context context, int tid) {
        // Each entry point returns without opening the page when FaceAuthLimitUtil reports a
        // limit.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // In this route forumId holds the thread id, which getData sends to getPublishInfoRx to
        // load the existing post.
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_TID_3;
        navToActivity(context, pageParmer);
    }

    /**
     * 通过编辑草稿箱进入页面
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_DRAFT_2;
        pageParmer.myDraftEntity = myDraftEntity;
        navToActivity(context, pageParmer);
    }

    /**
     * New post in the forum fid; getData builds empty page data with one text item for this route.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_FID_4;
        navToActivity(context, pageParmer);
    }

    /**
     * Same route as a new post, but the chosen album files are kept in pageParmer.list and
     * inserted into the editor after its first load.
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_FID_4;
        pageParmer.list = list;
        navToActivity(context, pageParmer);
    }

    /**
     * Route used when opening from a web page; tag and functionName are sent back in a cancel
     * event if the user leaves without publishing.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_JS_1;
        pageParmer.tag = tag;
        pageParmer.functionName = functionName;
        navToActivity(context, pageParmer);
    }

    /**
     * New post route that also copies ext and sid into the fresh page data in getData; sid is also
     * sent with the config request.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_FID_4;
        pageParmer.ext = ext;
        pageParmer.sid = sid;
        navToActivity(context, pageParmer);
    }

    /**
     * 新草稿箱管理器进入页面
     */
    public static void navToActivityWithPublishId(Context context, int publishId) {
        // Edit route keyed by publishId: no autosave, no forum change, and no publish-fee tip.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_PUBLISHID_7;
        pageParmer.publishId = publishId;
        navToActivity(context, pageParmer);
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, otherwise the bound views would not be
        // found.
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);

        // Registering here lets the bus deliver ForumSelectEvent and FileEntity to the onEvent
        // methods; onDestroy unregisters.
        MyApplication.getBus().register(this);
        setSlideBack();
        // Starts a settings load; the callback ignores the result, and setTips and updataUi read
        // AppSettings values directly.
        AppSettings.getInstance().loadSettings(new BaseSettingObserver() {

            @Override
            public void onBaseSettingReceived(boolean result) {
            }
        });
        //拿一个实例
        backgroundPublishTask = new ForumPublishTask("新版发帖任务Id" + new Data().getData());
        // Later code reads pageParmer fields without a null check, so the activity depends on
        // having been opened through navToActivity.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until the editor's initial-load callback dismisses it, or
        // until a failed request replaces it with a retry view.
        mLoadingView.showLoading(true);
        initView();
        // getData is asynchronous; dealWithH5 runs only after the config request succeeds.
        getData();
        // Clears FakeDataManager, which dealWithPublishForum fills again just before opening the
        // forum list.
        FakeDataManager.getInstance().resetData();
    }

    /**
     * 获取到网络数据后的处理
     */
    public void dealWithH5() {
        //获取发帖页面是否显示[回复设置]，显示则可进入回复设置和点赞设置
        if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager
                .getInstance().publishInitConfig.allow_reply_like_ban == 1) {
            // Advanced reply and like settings are shown only when the config exists and
            // allow_reply_like_ban equals 1.
            rl_advance_setting.setVisibility(View.VISIBLE);
        } else {
            rl_advance_setting.setVisibility(View.GONE);
        }
        rl_advance_setting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //进入回复和点赞设置页面
                ChoosePraiseAndReplyEntity praiseEntity = new ChoosePraiseAndReplyEntity();
                // The settings screen starts from the current allow values, and its callback
                // writes the user's choice straight back into the page data.
                praiseEntity.allow_reply = NewForumPublish2Activity.this.publishForumPageData.allow_reply;
                praiseEntity.allow_like = NewForumPublish2Activity.this.publishForumPageData.allow_like;
                ChoosePraiseAndReplySettingActivity.naveToActivity(NewForumPublish2Activity.this.mContext, praiseEntity, new DataCallback<ChoosePraiseAndReplyEntity>() {
                    @Override
                    public void getData(ChoosePraiseAndReplyEntity data) {
                        NewForumPublish2Activity.this.publishForumPageData.allow_reply = data.allow_reply;
                        NewForumPublish2Activity.this.publishForumPageData.allow_like = data.allow_like;
                    }
                });
            }
        });

        // The task receives the same page data object that is later passed to start() when the
        // post is published.
        backgroundPublishTask.setPublishData(publishForumPageData);

        // A server error text is only shown as a toast; loading the editor still goes on.
        if (!StringUtils.isEmpty(publishForumPageData.error)) {  //有错误提示 比较少的场景下
            showToast(publishForumPageData.error);
        }
        // Here a forbidden publish only shows a toast; dealWithPublishForum blocks the actual
        // publish.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }
        // Runs once the edit page has loaded: it restores the first item's HTML, dismisses
        // loading, inserts any album files, and then runs updataUi for the first time.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // Only the first item goes into the editor; the vote item at index 1 is edited
                // through rl_tou_piao instead.
                if (forumItemEntities.size() > 0 && !StringUtils.isEmpty(forumItemEntities.get(0).content)) {
                    mEditor.setHtml(forumItemEntities.get(0).content);
                }
                mLoadingView.dismissLoadingView();
                mEditor.getText();
                // For the album route, uploadFiles is replaced by the chosen list. Type 0 files
                // are inserted as images and type 2 as videos, and each is queued for upload;
                // files of any other type stay in uploadFiles but are neither shown nor queued.
                if (NewForumPublish2Activity.this.pageParmer.list != null) {
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(NewForumPublish2Activity.this.pageParmer.list);
                    AppLogger.getInstance().info("发帖页面 选择了图片or视频回调 数量==> " + publishForumPageData.uploadFiles.size());
                    for (FileEntity fileEntity : publishForumPageData.uploadFiles) {
                        if (fileEntity.getType() == 0) { //是图片
                            // Each image goes in as a one-element JSON array holding width,
                            // height, an empty host and the local path as name; for example a
                            // 1080×720 photo becomes an array with one object whose w is 1080 and
                            // h is 720.
                            JSONArray jsonArray = new JSONArray();
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = fileEntity.getWidth();
                            fileResponse.h = fileEntity.getHeight();
                            fileResponse.host = "";
                            fileResponse.name = fileEntity.getPath();
                            jsonArray.add(fileResponse);
                            mEditor.insertAllImages(jsonArray.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        } else if (fileEntity.getType() == 2) {
                            // A video is inserted as a single object whose poster and name are
                            // both the cover image path, and onTextChange later searches the HTML
                            // for that same cover path.
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = fileEntity.getWidth();
                            fileResponse.h = fileEntity.getHeight();
                            fileResponse.host = "";
                            fileResponse.poster = fileEntity.getCoverImage();
                            fileResponse.name = fileEntity.getCoverImage();
                            String json = JSON.toJSON(fileResponse).toString();
                            mEditor.insertVideo(json);
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        }
                    }

                }
                // This is the first call to updataUi, so isFirstLoad stays true, and no draft is
                // saved, until the editor has loaded.
                updataUi();
            }
        });
        // Keeps the header aligned with the editor: a scroll of 120 gives a topMargin of -120,
        // which moves the header up by the same amount.
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int yScroll) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                layoutParams.topMargin = -yScroll;
                web_top_view.setLayoutParams(layoutParams);
            }
        });

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String content) {
                // Requires items_data to hold at least one item; the new-post path adds one, and
                // the other paths rely on the loaded data.
                publishForumPageData.items_data.get(0).content = content;
                LogUtils.d("text change" + content);
                //编辑器里已不包含的视频 需要从上传文件中去除
                for (int i = publishForumPageData.uploadFiles.size() - 1; i >= 0; i--) {
                    FileEntity uploadFile = publishForumPageData.uploadFiles.get(i);
                    //视频用封面地址对比 不能用path对比
                    if (uploadFile.getType() == 2 && !content.contains(uploadFile.getCoverImage())) {
                        LogUtils.d("当前视频被删除了 视频封面地址为" + uploadFile.getCoverImage());
                        if (backgroundPublishTask != null) {
                            //视频被删除了 移除对应的上传任务和文件
                            backgroundPublishTask.removeUploadTask(uploadFile);
                            publishForumPageData.uploadFiles.remove(uploadFile);
                        }
                    }
                }

            }

            @Override
            public void onTextChangeWithoutHtml(String content) {
                // Autosave is triggered from the plain-text callback, after the HTML callback has
                // already stored content.
                publishForumPageData.items_data.get(0).contentWithOutHtml = content;
                updateOrInsertMyDraft();

            }

            @Override
            public void onTextNumber(int textNumber) {
                tvTextNumber.setText(textNumber + "个字 |");
            }
        });
        // Loading the edit URL from the config is what eventually triggers the initial-load
        // callback above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        // The bottom bar receives the same page data, config and parameters, so changes made there
        // land in publishForumPageData directly.
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.dealWithSpecialTopic(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);
        // The bottom bar reports vote changes, and the icon follows the same rule of showing only
        // with more than one item.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData pageParmer) {
                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });
        // The icon state is set once here, before any vote change, using the same rule.
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        rl_tou_piao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Index 1 of items_data is treated as the vote item, so a size above 1 means a
                // vote already exists and is opened for editing.
                if (publishForumPageData.items_data.size() > 1) {    //修改数据 在AddVotingActivity
                    //存在数据 直接进入修改页面 结束时 如果没数据了 rl_tou_piao.setVisibility(View.GONE);
                    AddVotingActivity.Instance.navToActivity(NewForumPublish2Activity.this.mContext, true, true, publishForumPageData.items_data.get(1), new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            // A null result from the vote screen means the vote was deleted, so
                            // index 1 is removed. The icon, bottom bar and draft are then updated
                            // and the keyboard hidden.
                            if (data == null) {
                                publishForumPageData.items_data.remove(1);
                            } else {
                                publishForumPageData.items_data.set(1, data);
                            }
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                } else {
                    //不存在数据 进入新建投票页面 结束时 成功后 rl_tou_piao.setVisibility(View.VISIBLE);
                    ForumItemEntity entity = new ForumItemEntity();
                    entity.setType(ForumItemEntity.TYPE_VOTE_3);
                    // This branch runs with at most one item, so with the usual single text item
                    // the new vote is appended at index 1.
                    AddVotingActivity.Instance.navToActivity(NewForumPublish2Activity.this.mContext, false, false, entity, new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            publishForumPageData.items_data.add(data);
                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();
                            updateOrInsertMyDraft();
                            KeyboardUtils.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        // Both edit modes skip autosave (see updateOrInsertMyDraft), so the character count is
        // hidden and the status label says this edit is not saved as a draft.
        if (pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_PUBLISHID_7 || pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_TID_3) { //如果是编辑进来的 那么是不保存为草稿
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }
        // The draft box button is hidden only when editing a thread by id.
        if (pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_TID_3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }
        // Retry reruns getData, which again chooses its path from forumPublishEnterFrom; after a
        // draft was switched to thread mode, a retry takes the thread path.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // While the keyboard is open, the emoji panel and vote icon are hidden. When it closes,
        // the vote icon returns after 300 ms if a vote exists; the null checks cover keyboard
        // changes that happen before the data has loaded.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {

            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    if (publishForumPageData != null && publishForumPageData.items_data != null && publishForumPageData.items_data.size() > 1) {
                        MainThreadPoster.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }
                }
            }

        });
        // The dialog can be cancelled; onBackPressed dismisses it first instead of leaving the
        // page.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);

        setTips();
    }

    private void setTips() {
        // An empty tip hides the top bar; otherwise the tip is shown in one line, with an arrow
        // when it was cut.
        final String postTipes = AppSettings.getInstance().getBbsPostTip();
        if (StringUtils.isEmpty(postTipes)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTipes);
            tvWarnMessage.post(new Runnable() {//等text布局完成后才能拿到行数
                @Override
                public void run() {
                    // Both branches clamp the tip to one line; only the arrow differs, and
                    // showTipDialog treats a visible arrow as "text was cut".
                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });
            // Tapping the bar or the arrow opens the full tip, but only when the arrow is visible.
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTipes);
                }
            });
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(postTipes);
                }
            });
        }
    }

    public static void showAlwaysDenyDialog(Context activity) {

    }

    private void showDialog(String postTipes) {
        // A new dialog is built on each call and kept in mTipsDialog so its OK button can dismiss
        // it; dealWithPublishForum also uses this to show blocking messages.
        mTipsDialog = new CustomDialog.Builder(mContext).setContentView2(R.layout.dialog_post_tips)
                .setCancelable(true)
                .setScrollText(R.id.tv_content, postTipes)
                .setClickText(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                    }
                })
                .create();
        mTipsDialog.show();
    }

    private void showTipDialog(String postTipes) {
        //超出一行才可点击查看 有arrow就说明超出了
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(postTipes);
        }
    }

    private void getData() {
        // Thread edit: loads the existing post by thread id, then chains a second request for the
        // publish config of its forum and sid.
        if (ForumPublishPageParmer.ENTER_FROM_TID_3 == pageParmer.forumPublishEnterFrom) {
            //先根据帖子id拿到帖子数据 再获取发帖配置
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInfoRx(0, pageParmer.forumId).compose(ResponseTransformer.handleResult()).
                    flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            // The page data is assigned inside flatMap, before onSuccess runs, so
                            // the success handler can read it.
                            NewForumPublish2Activity.this.publishForumPageData = data;
                            if (publishForumPageData.attach_files != null) {
                                // Server attachments become FileEntity objects of type 4 with
                                // upload state 2 and the original URL, and are put into
                                // fujianFiles; attach_files is then cleared so the same files are
                                // not kept in both lists.
                                for (CommonAttachEntity attach_file: publishForumPageData.attach_files) {
                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setFileName(attach_file.getName());
                                    fileEntity.setType(4); //注意这里不要赋值0；
                                    fileEntity.setUploadState(2);
                                    fileEntity.setOrigin_url(attach_file.getOrigin_url());
                                    publishForumPageData.fujianFiles.add(fileEntity);
                                }
                                publishForumPageData.attach_files.clear();
                            }
                            LogUtils.d("currentthread" + Thread.currentThread());
                            // The second request asks for the config of the post's target_fid and
                            // sid, passing 1 as the third argument.
                            return RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(data.target_fid, publishForumPageData.sid, 1).compose(ResponseTransformer.handleResult());
                        }
                    }).
                    compose(SchedulersTransformer.applySchedulers()).subscribe(new BaseObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable e, int errorType) {
                    // Any failure in either chained request shows the failed view, whose click
                    // handler calls getData again.
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    // The config is stored in the singleton that dealWithH5, updataUi,
                    // dealWithPublishForum and the bottom bar all read; category types and forum
                    // name are taken from the config.
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = NewForumPublish2Activity.this.publishForumPageData.items_data;
                    NewForumPublish2Activity.this.publishForumPageData.themeTypeEntity = data.forum_type;
                    NewForumPublish2Activity.this.publishForumPageData.forum_name = data.forum_name;
                    LogUtils.d("publishForumPageData" + NewForumPublish2Activity.this.publishForumPageData.forum_name);
                    dealWithH5();
                }
            });
        } else if (ForumPublishPageParmer.ENTER_FROM_DRAFT_2 == pageParmer.forumPublishEnterFrom) {
            // Draft path: the stored JSON is parsed straight into page data, without any network
            // request for the post itself.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // A draft of an existing thread (non-zero target_id) is switched to thread-edit mode.
            // initView has already run, so the labels keep their draft settings, but
            // updateOrInsertMyDraft and a retry read the new mode.
            if (publishForumPageData.target_id != 0) {
                pageParmer.forumPublishEnterFrom = ForumPublishPageParmer.ENTER_FROM_TID_3;
                pageParmer.forumId = publishForumPageData.target_id;
            }
            // Restoring draftId means each later save passes this draft's id to
            // insertNewPublicForumToMyDraft.
            draftId = pageParmer.myDraftEntity.getDraftId();
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(SchedulersTransformer.applySchedulers()).compose(ResponseTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Throwable e, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = NewForumPublish2Activity.this.publishForumPageData.items_data;
                    NewForumPublish2Activity.this.publishForumPageData.themeTypeEntity = data.forum_type;
                    // Unlike the other paths, the draft path keeps the forum name stored in the
                    // draft rather than taking it from the config.
                    dealWithH5();
                }


            });

        } else if (ForumPublishPageParmer.ENTER_FROM_FID_4 == pageParmer.forumPublishEnterFrom || ForumPublishPageParmer.ENTER_FROM_JS_1 == pageParmer.forumPublishEnterFrom) {
            // New post: fresh page data with target_type 0 and the route's fid, ext and sid, plus
            // one empty text item so that items_data[0] exists for the editor callbacks.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            publishForumPageData.ext = pageParmer.ext;
            publishForumPageData.sid = pageParmer.sid;
            ForumItemEntity entity = new ForumItemEntity();
            entity.setType(ForumItemEntity.TYPE_TEXT_7);
            entity.attaches = new ArrayList<>();
            forumItemEntities.add(entity);
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(publishForumPageData.target_fid, publishForumPageData.sid, 1).compose(ResponseTransformer.handleResult()).compose(SchedulersTransformer.applySchedulers()).subscribe(new BaseObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable e, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = NewForumPublish2Activity.this.publishForumPageData.items_data;
                    NewForumPublish2Activity.this.publishForumPageData.forum_name = data.forum_name;
                    NewForumPublish2Activity.this.publishForumPageData.themeTypeEntity = data.forum_type;
                    dealWithH5();
                }
            });
        } else if (ForumPublishPageParmer.ENTER_FROM_PUBLISHID_7 == pageParmer.forumPublishEnterFrom) {
            //先根据publishId拿到数据 再获取发帖配置
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInfo(pageParmer.publishId).compose(ResponseTransformer.handleResult()).
                    flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            NewForumPublish2Activity.this.publishForumPageData = data;
                            // The publishId is copied onto the loaded data because the response is
                            // not relied on to carry it.
                            publishForumPageData.publish_id = pageParmer.publishId;
                            LogUtils.d("currentthread" + Thread.currentThread());
                            return RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(data.target_fid, publishForumPageData.sid, 1).compose(ResponseTransformer.handleResult());
                        }
                    }).
                    compose(SchedulersTransformer.applySchedulers()).subscribe(new BaseObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable e, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = NewForumPublish2Activity.this.publishForumPageData.items_data;
                    NewForumPublish2Activity.this.publishForumPageData.themeTypeEntity = data.forum_type;
                    NewForumPublish2Activity.this.publishForumPageData.forum_name = data.forum_name;
                    LogUtils.d("publishForumPageData" + NewForumPublish2Activity.this.publishForumPageData.forum_name);
                    dealWithH5();
                }
            });
        }
    }

    private void dealWithPublishForum() {
        // Fast repeated taps, a missing config, or allow_publish of 0 end the publish attempt
        // before anything is saved.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }
        AppLogger.getInstance().info("用户点击了帖子发布按钮");

        // When judgeIsPublishEnable(1) returns false, the text from unablePublishTip(0) is shown
        // instead.
        if (publishForumPageData.judgeIsPublishEnable(1)) {
            //正常发帖也会生成草稿 发送失败时还能从草稿箱里取
            NewDraftEntity entity = DBService.insertNewPublicForumToMyDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 1);
            // needPay follows the tip visibility set in updataUi; for example, show_range "3" with
            // a non-empty anonymity tip makes the tip visible and needPay true, while publishId
            // mode always hides it.
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }

            boolean hasTip = false;
            if (needPay) {
                // show_range "3" selects the anonymity fields, anything else the publish fields. A
                // can flag of 0 blocks with a dialog, and need_pay equal to 1 sets hasTip; the
                // draft written above stays in place even when blocked.
                if (publishForumPageData.show_range.equals("3")) {
                    hasTip = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                        this.showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }
                } else {
                    hasTip = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        this.showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }
            // When payment applies, the task starts with its progress shown and the page stays
            // open; otherwise the task starts and the app goes straight to the forum list.
            if (needPay && hasTip) {
                backgroundPublishTask.setShowProgress(true);
                backgroundPublishTask.setPublishType(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.start(true, entity.getDraftId(), publishForumPageData);
            } else {
                backgroundPublishTask.setPublishType(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.start(true, entity.getDraftId(), publishForumPageData);
                //跳到帖子列表 然后关闭发帖页面
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                // Any open forum list is closed first, so the list started here for this fid is
                // the only one.
                ActivityUtils.finishActivity(ForumPlateActivity.class);
                intent.putExtra("fid", "" + publishForumPageData.target_fid);
                intent.putExtra("FNAME", "" + publishForumPageData.forum_name);
                // These singleton fields are set before the list screen starts; init clears them
                // again with resetData on the next visit.
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;
                hideSoftKeyboard();
                startActivity(intent);
                // Closing the page after startActivity leaves the forum list on top while the task
                // publishes.
                finish();

            }
        } else {
            showToast(publishForumPageData.unablePublishTip(0));
        }
    }

    /**
     * Recomputed on every publish tap from the tip's visibility.
     */
    boolean needPay = false;

    public FileEntity bindDataWithUri(Uri uri, FileEntity orgFileEntity) {
        // The entity is marked as an attachment and stores the URI string. For file URIs no
        // further fields are read; for other URIs the first row of a content resolver query
        // supplies size, name and MIME type.
        orgFileEntity.setFileUri(uri.toString());
        orgFileEntity.setFromAttach(true); //是附件
        if (uri.toString().startsWith("file")) {
            String filePath = uri.getPath();
        } else {
            //图片或者视频 区分判断下
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int typeIndex = cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // getColumnIndex returns -1 when a column is absent, so each read is guarded.
                if (sizeIndex != -1) {
                    // field = -1 时 报错
                    orgFileEntity.setSize(cursor.getLong(sizeIndex));
                }
                if (nameIndex != -1) {
                    orgFileEntity.setFileName(cursor.getString(nameIndex));
                }
                String filetype = "";
                // The MIME type column is preferred; without it the string at column 1 is tried,
                // and any error leaves filetype empty.
                if (typeIndex != -1) {
                    filetype = cursor.getString(typeIndex);
                } else {
                    try {
                        filetype = cursor.getString(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Type mapping: empty gives 4, a MIME containing "image" gives 0, one containing
                // "video" gives 2, anything else gives 4; for example "application/pdf" becomes 4.
                if (StringUtils.isEmpty(filetype)) {
                    orgFileEntity.setType(4);
                } else {
                    if (filetype.contains("image")) {
                        orgFileEntity.setType(0);
                    } else if (filetype.contains("video")) {
                        orgFileEntity.setType(2);
                    } else {
                        orgFileEntity.setType(4);
                    }
                }
            }
        }
        // Returns the same object it changed; onActivityResult relies on that change and ignores
        // the return value.
        return orgFileEntity;
    }

    @Override
    public void onBackPressed() {
        // An open progress dialog absorbs the first back press.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            finishForumPublishActivity();
        }
    }

    private void finishForumPublishActivity() {
        // When this is the last activity in the root task, the main tab screen is started in a new
        // task so that leaving does not close the app.
        if (isTaskRoot() && ActivityUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);//栈中只剩当前页面时 回到首页
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        //由js跳入 则需要通知js取消
        if (pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_JS_1) {
            // String concatenation turns a null tag into "null" rather than passing null in the
            // cancel event.
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent("" + pageParmer.tag, pageParmer.functionName));
        }
        // A positive draftId means a draft record exists; it returns to -1 when both title and
        // content are empty, so the saved toast appears only when something was kept.
        if (draftId > 0) {
            AffairDialogs.showSuccessToast("已保存至草稿箱", 0);
        }
        finish();

    }

    //选择附件后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1111, the attachment picker, is handled.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1111: //添加附件回调
                        Uri selectedImage = data.getData();
                        FileEntity fileEntity = new FileEntity();
                        bindDataWithUri(selectedImage, fileEntity);
                        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes; a 25,000,000-byte file
                        // is rejected with a toast.
                        if (fileEntity.getSize() > 1024 * 1024 * 20) {
                            showToast("文件大小大于20m无法选择");
                            return;
                        } else {
                            if (fileListView == null) {
                                fileListView = new FileListViewPopup(mContext, NewForumPublish2Activity.this, publishForumPageData.fujianFiles);
                            }
                            fileListView.addData(fileEntity);
                            showFliePopup();
                            // An accepted file is shown in the popup, queued for upload and saved
                            // into the draft.
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                            updateOrInsertMyDraft();
                        }
                        break;
                }
        }
    }

    /**
     * 底部files的popup展示
     */
    public void showFliePopup() {
        // The popup is anchored above the bottom bar using the bar's height, and the page is
        // dimmed with a half-transparent black background until the popup is dismissed.
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, NewForumPublish2Activity.this, publishForumPageData.fujianFiles);
        }
        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        // The dismiss listener is set again on every show, and on dismiss it restores the white
        // background and hides the overlay.
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Undoes what init and initView registered: keyboard listener and bus subscription.
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 切换版块后的事件
     *
     * @param event
     */
    public void onEvent(ForumSelectEvent event) {
        try {
            // Called by the bus after a forum change: the target forum, name and category types
            // are updated, and show_range is reset to "0" before the new forum's config is
            // fetched.
            publishForumPageData.target_fid = event.getFid();
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            publishForumPageData.show_range = "0";
            // 重新获取发帖配置
            RetrofitUtils.getInstance().create(ForumApi.class).getPublishInitFull(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(SchedulersTransformer.applySchedulers()).compose(ResponseTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {
                }

                // A failed config request is ignored, so the fields set above stay changed while
                // the singleton keeps the previous config.
                @Override
                public void onFail(Throwable e, int errorType) {
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errorType) {
                }

                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;
                    NewForumPublish2Activity.this.publishForumPageData.themeTypeEntity = data.forum_type;
                    NewForumPublish2Activity.this.publishForumPageData.forum_name = data.forum_name;
                    // isFirstLoad is already false at this point, so this updataUi call also saves
                    // the draft.
                    updataUi();
                }
            });

        } catch (Exception e) {
            // Any exception while applying the event is only printed.
            e.printStackTrace();
        }
    }

    public void updataUi() {
        //有分类时 编辑器顶部留出更多空间
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            // Padding values are in pixels; the larger top gap leaves room for the category chips
            // when the forum has types.
            mEditor.setPadding(0, 150, 0, 0);
        } else {
            mEditor.setPadding(0, 85, 0, 0);
        }

        // The required-title setting only changes the hint text.
        if (AppSettings.getInstance().getTitleMust() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }
        // The title is filled from page data before this call's watcher is attached, so the
        // watcher sees only the user's later edits.
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //保存到草稿箱里面 title 变化
                publishForumPageData.title = s.toString();
                updateOrInsertMyDraft();
            }
        });

        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            //标记当前选中的分类
            List<TypesBean> types = publishForumPageData.themeTypeEntity.getTypes();
            for (TypesBean type : types) {
                // Types whose id matches target_sid are marked selected; no other type is cleared
                // here.
                if (NewForumPublish2Activity.this.publishForumPageData.target_sid == type.getTypeid()) {
                    type.setSelect(true);
                }
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (publishForumPageData.themeTypeEntity.getTypes() == null || publishForumPageData.themeTypeEntity.getTypes().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Choosing a chip stores its type id as target_sid and saves the draft.
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    NewForumPublish2Activity.this.publishForumPageData.target_sid = data;
                    updateOrInsertMyDraft();
                }
            }));
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
        }

        // show_range "3" selects the anonymity tip; any other value selects the publish tip.
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }

        // In publishId mode the tip is hidden; otherwise a dropdown arrow is added to the forum
        // title, with bounds set because setCompoundDrawables requires them.
        if (pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_PUBLISHID_7) {
            zhifuTipMessage.setVisibility(View.GONE);//编辑模式，不用显示
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);

        // The save here is skipped on the first call because isFirstLoad is cleared only
        // afterwards.
        hideProgressDialog();
        updateOrInsertMyDraft();
        isFirstLoad = false;
        // The tip container is hidden only when both the fee tip and the posting tip are hidden.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }
        // The bottom bar gets the current page data and config again, which matters after a forum
        // change.
        bottomNav.updateDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }

    /**
     * -1 means no draft record exists yet; it is replaced by the id returned from each save.
     */
    Long draftId = -1l;

    public void updateOrInsertMyDraft() {
        // Edit modes never save drafts, and nothing is saved until the first updataUi has
        // finished.
        if (pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_PUBLISHID_7 || pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_TID_3) {
            return;
        } else {
            if (isFirstLoad) {
                return;
            }
        }

        tv_draft_state.setText("草稿保存中...");
        // The status text is debounced: each call cancels the previous one-second timer, so fast
        // typing keeps "saving" shown until one second after the last change, even though the
        // database write below runs on every call.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = Flowable.just("").delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                tv_draft_state.setText("草稿已保存");
            }
        });
        // Each call writes the full page data as JSON, passing 0 as the last argument where the
        // publish path passes 1.
        NewDraftEntity entity = DBService.insertNewPublicForumToMyDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 0);
        LogUtils.d("插入返回的resultId" + entity.getDraftId());
        draftId = entity.getDraftId();
        //标题和内容都为空时 不保留草稿
        if (StringUtils.isEmpty(publishForumPageData.title) && StringUtils.isEmpty(publishForumPageData.items_data.get(0).content)) {
            DBService.deleteNewDraft(entity);
            draftId = -1l;
        }

    }

    Disposable disposable;

    public void onEvent(FileEntity fileEntity) {
        //只处理当前任务的文件 更新草稿箱
        if (fileEntity.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            updateOrInsertMyDraft();
        }
    }

    @OnClick({R.id.ll_center_title, R.id.tv_forum_publish, R.id.tv_cancel, R.id.tv_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_center_title: //选择版块
                // The forum cannot be changed in publishId mode; in thread-edit mode only admins
                // (getIsAdmin not 0) may open the selector; a chosen forum is handled by
                // onEvent(ForumSelectEvent).
                if (pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_PUBLISHID_7) {
                    return;
                } else if (pageParmer.forumPublishEnterFrom == ForumPublishPageParmer.ENTER_FROM_TID_3) {
                    if (AppSettings.getInstance().getIsAdmin() == 0) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                    intent.putExtra("fid", publishForumPageData.target_fid);
                    intent.putExtra("has_classify", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                    intent.putExtra("fid", publishForumPageData.target_fid);
                    intent.putExtra("has_classify", 0);
                    startActivity(intent);
                }

                break;

            case R.id.tv_forum_publish://发布
                dealWithPublishForum();
                break;

            case R.id.tv_cancel:
                // Cancel follows the same path as the back key, including the progress dialog
                // check.
                onBackPressed();
                break;
            case R.id.tv_draft:
                startActivity(new Intent(this, MyDraftActivity.class));
                break;
        }
    }

    /**
     * Gives other components access to the editor instance.
     */
    public RichEditor getmEditor() {
        return mEditor;
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }


    public void hideProgressDialog() {
        // The dismiss is posted to the main thread, so this method can be called from any thread.
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }
}
