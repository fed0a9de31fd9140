/*
 * Runs the screen for writing a reply to a forum thread, built from a list of text-and-image
 * blocks with an emoji panel, @-mentions, location capture and optional video compression. init
 * reads the reply target from the intent, builds the views and starts a location request. Pressing
 * publish runs startPublish: with no images it calls publishPost directly; otherwise it starts
 * UpLoadService and waits for one "qiniu_image_key" ForumEvent per image before publishPost sends
 * the request. State is shared through contentList, uploadedKeys, imageCount, the focused editor
 * fields and several global lists on MyApplication. Video compression starts with a handler
 * message, runs on a worker thread, and reports back through the same handler.
 */
package com.pelmevex.app204634.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import android.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.AddImgTextAdapter;
import com.pelmevex.app204634.activity.Forum.adapter.Forum_Publish_EmojiPagerAdapter;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.BaiduEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app204634.service.UpLoadService;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;
import com.pelmevex.app204634.wedgit.MyScrollView;
import com.pelmevex.app204634.wedgit.PasteEditText;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;
import com.baidu.location.LocationClient;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.util.EmojiUtils;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.event.ReplyDoneEvent;
import com.pelmevex.app204634.event.AtEvent;
import com.pelmevex.app204634.event.post.ForumReplySuccessEvent;
import com.pelmevex.app204634.event.FinishEvent;
import com.pelmevex.app204634.event.ForumEvent;
import com.pelmevex.app204634.common.AppConfig;
import com.cyrofen.base.util.AppInfoUtils;
import com.cyrofen.base.util.DeviceInfo;
import com.miterix.utilslibrary.file.FileUtils;
import com.cyrofen.base.util.LoadingHelper;
import com.cyrofen.base.util.LocationHelper;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.TagTextUtils;
import com.miterix.utilslibrary.video.VideoUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.KeyboardUtils;
import com.pelmevex.app204634.wedgit.dialog.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.pelmevex.app204634.util.PageNavigator;
import app.setting.AppSettings;

/**
 * 发表评论界面
 */
public class PostPublicActivity extends BaseActivity implements KeyboardUtils.OnSoftInputChangedListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public Button rl_finish;
    @BindView(R.id.tv_forum_publish)
    public TextView tv_forum_publish;
    @BindView(R.id.emoji_viewpager)
    public WrapContentHeightViewPager emoji_viewpager;
    @BindView(R.id.sv_root)
    public MyScrollView sv_root;
    @BindView(R.id.rv_add_content)
    public CustomRecyclerView rv_add_content;

    //视图布局
    @BindView(R.id.activity_publish)
    public LinearLayout activity_publish;

    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.iv_arrow)
    public ImageView iv_arrow;
    @BindView(R.id.img_photo)
    public ImageView img_photo;
    @BindView(R.id.img_at)
    public ImageView img_at;
    @BindView(R.id.imgFace)
    public ImageView imgFace;

    @BindView(R.id.tv_add_image_text)
    public TextView tv_add_image_text;
    @BindView(R.id.linFace)
    public LinearLayout linFace;
    @BindView(R.id.circleIndicator)
    public CircleIndicator circleIndicator;
    /**
     * Created in init before initViews, which needs it to fill the emoji pager.
     */
    public Forum_Publish_EmojiPagerAdapter emojiAdapter;
    /**
     * Sends the reply; its callback decides whether the screen closes.
     */
    public ForumFavorApi<ResultPublishForumEntity> publishRequest = new ForumFavorApi<>();
    /**
     * Collects the key entity from each "qiniu_image_key" event. When its size reaches imageCount,
     * publishPost runs. startPublish clears it, and it is cleared again when the server returns a
     * non-zero ret.
     */
    public List<ForumQiNiuKeyEntity> uploadedKeys = new ArrayList<>();
    public String forumId;//版块ID
    //定位相关
    public LocationClient locationClient;
    public LocationHelper locationHelper;
    /**
     * latitude and longitude stay null until a location result with code 61 or 161 arrives.
     * publishPost then passes them through String.valueOf, which gives the text "null" for a null
     * Double.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Total of real images across all blocks, counted in startPublish after the trailing "add"
     * placeholders are removed.
     */
    public int imageCount;
    // 取消
    public Custom2btnDialog finishDialog;
    //所有内容列表
    public ArrayList<AddImgTextEntity> contentList;

    public String threadId = "";
    public String postId = "";
    public String touchId = "";
    public String replyId = "";
    public String replyHintName;
    public String threadTitle = "";
    /**
     * Set as soon as publish is tapped, so the finish() calls from the success path and from ret
     * 805 close the screen without the discard prompt. It stays true even when validation in
     * startPublish stops the publish.
     */
    public boolean publishRequested = false;
    public LinearLayoutManager layoutManager;
    public AddImgTextAdapter contentAdapter;
    public CustomDialog tipsDialog;
    public ProgressDialog progressDialog;//提交中...

    public static final String F_ID = "fid";
    public static final String T_ID = "t_id";
    public static final String P_ID = "p_id";
    public static final String R_ID = "r_Id";
    public static final String R_NAME = "r_Name";
    public static final String R_HINT_NAME = "r_hint_Name";
    public static final String TOUCH_ID = "replyId";
    public static final String F_TITLE = "threadtitle";
    /**
     * Message codes handled by handler: compression start, compression done, and a refresh of one
     * block's images (arg1 carries the block index).
     */
    public static final int MSG_COMPRESS_ING = 100; //视频压缩
    public static final int MSG_COMPRESS_SUCCESS = 101;//视频压缩完成
    public static final int MSG_HIDE_KEYBROAD = 102;//隐藏软键盘
    public static final int MSG_REFRESH_IMAG = 103;//刷新图片
    /**
     * All three request codes, plus 519, share the same branch in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int REQUEST_CODE_ADD_PHOTO = 522;
    public static final int REQUEST_CODE_TAKE_PHOTO = 523;
    //录制照片输出的图片宽高
    public int imageWidth = 0;
    public int imageHeight = 0;
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    //当前压缩的位置
    public int addPosition = -1;
    public boolean deleteFlag = false;//是否删除
    /**
     * Written by the compression thread before transcoding starts. MSG_COMPRESS_SUCCESS uses it to
     * turn an original file name back into the compressed name it is looking for.
     */
    public String compressSuffix;//视频压缩完成文件尾缀
    /**
     * focusedPosition and focusedEditText come from "type_focus" and "TYPE_FIRST_ITEM" events.
     * They are the target for emoji insertion, @-mentions, the delayed refocus and keyboard
     * scrolling.
     */
    public int focusedPosition;
    public PasteEditText focusedEditText;// 当前获得焦点的EditText
    /**
     * Closes at once when the first block has no text and the global image selection is null or
     * empty. Otherwise it shows the discard dialog and binds its buttons again on every call, so
     * confirm calls finishNow and cancel only dismisses.
     */
    public final void finishWithPrompt() {
        if (StringUtils.isEmpty(contentList.get(0).getInputContent()) && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0)) {
            finishNow();
        } else {
            finishDialog.showInfo(context.getString(R.string.forum_publish_finish_remind), context.getString(R.string.ok), context.getString(R.string.cancel));
            finishDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishNow();
                }
            });
            finishDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishDialog.dismiss();
                }
            });
        }
    }
    /**
     * Every finish() call lands here, including the close button and the publish callback.
     * super.finish is reached only through finishNow, either directly after a publish request or
     * after the prompt.
     */
    @Override
    public void finish() {
        if (publishRequested) {
            finishNow();
        } else {
            finishWithPrompt();
        }
        hideKeyboard();
    }
    /**
     * 清理临时文件夹
     */
    public final void clearTempDir() {
        try {
            FileUtils.deleteDir(new File(AppConfig.TEMP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 完成所有操作 关闭
     */
    public final void finishNow() {
        hideKeyboard();
        clearTempDir();
        finishDialog.dismiss();
        super.finish();
    }
    /**
     * Seeds one empty block whose hint is replyHintName. The handler passed to the adapter is the
     * same one whose MSG_COMPRESS_ING case reads video_path, ADD_POSITION and IS_DELETE from the
     * message bundle.
     */
    public final void initContentList() {
        contentList = new ArrayList<>();
        AddImgTextEntity content = new AddImgTextEntity();
        content.setHintName(replyHintName);
        contentList.add(content);
        layoutManager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(layoutManager);
        contentAdapter = new AddImgTextAdapter(this, contentList, 2,handler);
        rv_add_content.setAdapter(contentAdapter);
        contentAdapter.setLoadAll(true);
    }

    /**
     * 初始化表情按钮
     */
    public final void initFaceButton() {
        linFace.setVisibility(View.GONE);
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    // 隐藏表情选择框
                    imgFace.setColorFilter(ContextCompat.getColor(context,R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    // 显示表情选择框
                    imgFace.setColorFilter(ConfigHelper.getColorMainInt(context));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
            }
        });
    }

    /**
     * finishDialog is created here before any close path can use it. Because init builds
     * emojiAdapter first, the pager gets a non-null adapter before the indicator attaches to it.
     */
    public final void initViews() {

        finishDialog = new Custom2btnDialog(context);
        initFaceButton();
        initContentList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emoji_viewpager.setAdapter(emojiAdapter);
        circleIndicator.setViewPager(emoji_viewpager);
        showTips();

    }

    /**
     * Shows the post tip from AppSettings only when it is non-empty. The line count is read inside
     * post() because it is only known after the TextView has been laid out. Both branches limit
     * the text to one line, and the arrow appears only when the text wrapped onto more than one
     * line. Tapping the bar opens the full-text dialog only while the arrow is visible; that
     * dialog is built once and kept in tipsDialog.
     */
    public final void showTips() {

        final String tips = AppSettings.getInstance().getBbsPostTip();
        if (!StringUtils.isEmpty(tips)) {
            rl_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(tips);
            tv_tips.post(new Runnable() { // 在其内部的run()方法中对刚刚设置的内容进行处理
                public void run() {
                    //判断是否超过行数
                    if (tv_tips.getLineCount() > 1) {
                        tv_tips.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }

            });
            rl_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_arrow.getVisibility() == View.VISIBLE) {
                        if (tipsDialog == null) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(context);
                            builder.setContentView2(R.layout.dialog_post_tips);
                            builder.setCancelable(true);
                            builder.setText4(R.id.tv_content, tips);
                            builder.setButton(R.id.tv_ok, "知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            });
                            tipsDialog = builder.create();
                        } else {
                            tipsDialog.show();
                        }
                    }
                }
            });
        } else {
            rl_tips.setVisibility(View.GONE);
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_public);
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        MyApplication.getBus().register(this);
        // Each extra is read inside its own try because getExtras() can be null. A missing value
        // leaves "", except the hint name, which becomes "回复".
        try {
            threadId = getIntent().getExtras().getString(T_ID, "");
        } catch (Exception e) {
            threadId = "";
        }
        try {
            postId = getIntent().getExtras().getString(P_ID, "");
        } catch (Exception e) {
            postId = "";
        }
        try {
            replyId = getIntent().getExtras().getString(R_ID, "");
        } catch (Exception e) {
            replyId = "";
        }
        try {
            getIntent().getExtras().getString(R_NAME, "");
        } catch (Exception e) {

        }
        try {
            touchId = getIntent().getExtras().getString(TOUCH_ID, "");
        } catch (Exception e) {
            touchId = "";
        }
        try {
            threadTitle = getIntent().getExtras().getString(F_TITLE, "");
        } catch (Exception e) {
            threadTitle = "";
        }
        try {
            replyHintName = getIntent().getExtras().getString(R_HINT_NAME, "");
        } catch (Exception e) {
            replyHintName = "回复";

        }
        // Replying to the touched item itself sends reply id "0". For example, replyId "15" with
        // touchId "15" becomes "0". When both extras are missing, both are "", so the result is
        // also "0".
        if (replyId.equals(touchId)) {
            replyId = "0";
        }

        locationHelper = new LocationHelper();
        locationClient = new LocationClient(this);

        // Not cancellable, so it stays up until a publish callback or a "comment_image_fail" event
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        forumId = getIntent().getStringExtra(F_ID);
        emojiAdapter = new Forum_Publish_EmojiPagerAdapter(getSupportFragmentManager());
        try {
            sv_root.smoothScrollTo(0, 0);
        } catch (Exception e) {

        }
        // Registered before initViews sets layoutManager; onKeyboardShown guards against that
        // ordering with its own try/catch.
        KeyboardUtils.registerSoftInputChangedListener(this, this);
        initViews();

        requestLocation();
    }

    /**
     * 获取定位
     */
    public final void requestLocation() {
        locationHelper.locate(locationClient, new LocationHelper.Callback() {
            @Override
            public void response(BaiduEntity baiduEntity) {
                try {
                    int errorCode = baiduEntity.getErrorCode(); // 61 ： GPS定位结果，GPS定位成功     161： 网络定位结果，网络定位成功
                    if (errorCode == 61 || errorCode == 161) {
                        latitude = baiduEntity.getLatitude();
                        longitude = baiduEntity.getLongitude();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        final String body = contentList.get(0).getInputContent();
        if (StringUtils.isEmpty(body) && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0)) {
            finish();
        } else {
            finishDialog.showInfo(context.getString(R.string.forum_publish_finish_remind), context.getString(R.string.ok), context.getString(R.string.cancel));
            finishDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishNow();
                }
            });
            finishDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishDialog.dismiss();
                }
            });
        }
    }

    /**
     * Any view attached to this window supplies a valid token; the toolbar is used because it
     * always exists after binding.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    /**
     * The photo button and the add-block text both append an empty block and close the emoji
     * panel. The limit counts the first block, so with 9 blocks present (1 initial plus 8 added)
     * only a toast appears. The scroll to the bottom is posted so it runs after the new row has
     * been laid out.
     */
    @OnClick({R.id.img_at, R.id.img_photo, R.id.tv_add_image_text, R.id.rl_finish, R.id.tv_forum_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_image_text:
            case R.id.img_photo:
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(context,R.color.color_999999));
                }
                if (contentList.size() >= 9) {
                    Toast.makeText(this, "最多只能添加9个图文", Toast.LENGTH_LONG).show();
                } else {
                    AddImgTextEntity entity = new AddImgTextEntity();
                    contentAdapter.addItem(entity);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            sv_root.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                hideKeyboard();

                break;
            case R.id.img_at:
                // Passes the block index as a string and the cursor offset; the chosen contact
                // returns through onEvent(AtEvent).
                if (focusedEditText != null) {
                    PageNavigator.openSelectContacts(context, String.valueOf(focusedPosition), focusedEditText.getSelectionStart());
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_forum_publish:// 发布
                publishRequested = true;
                hideKeyboard();
                startPublish();
                break;
        }
    }

    /**
     * Requires a logged-in user and text in the first block. Each block's image list loses its
     * trailing "add" placeholder in place, and the remaining entries are summed. For example,
     * blocks with [a, b, add] and [c] give imageCount 3, so UpLoadService starts with type 11 and
     * the coordinates. With a count of 0, publishPost runs at once. The global ForumPTList is
     * refilled with the current blocks before either path. Any exception ends the attempt
     * silently.
     */
    public final void startPublish() {
        //只判断第一个文本框的内容
        if (!UserDataUtils.getInstance().isLogin()) {
            Toast.makeText(this, "请先登录...", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
        } else if (StringUtils.isEmpty(contentList.get(0).getInputContent())) {
            Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            MyApplication.getForumPTList().clear();
            imageCount = 0;
            uploadedKeys.clear();
            try {
                for (int i = 0; i < contentList.size(); i++) {
                    List<ForumQiNiuKeyEntity> urls = contentList.get(i).getImagePath();
                    if (urls.size() >= 1) {
                        ForumQiNiuKeyEntity qiniuKeyEntity = urls.get(urls.size() - 1);
                        if (qiniuKeyEntity.getUrl().equals("add")) {
                            urls.remove(qiniuKeyEntity);
                        }
                    }
                    // imageCount and the uploaded keys are reset before the loop, so each press of
                    // publish counts the images of all blocks afresh.
                    imageCount += urls.size();
                }
                MyApplication.getForumPTList().addAll(contentList);
                JSON.toJSONString(MyApplication.getForumPTList());
                progressDialog.show();

                if (imageCount > 0) {
                    Intent intent = new Intent(context, UpLoadService.class);
                    intent.putExtra("type", 11);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startService(intent);

                } else {
                    publishPost();
                }
            } catch (Exception e) {
                return;
            }

        }
    }

    /**
     * Builds fresh blocks carrying only text and @-content, then attaches each uploaded key to the
     * block whose index equals the key's position. For example, a key with position 1 goes to the
     * second block. When a block has @-content, that content replaces its plain text. Each mention
     * id found by TagTextUtils is parsed with Integer.valueOf into the int array sent as data, so
     * ids are expected to be numeric strings.
     */
    public final void publishPost() {

        List<AddImgTextEntity> addImgTextList = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            AddImgTextEntity addImgTextEntity = new AddImgTextEntity();
            addImgTextEntity.setInputContent(contentList.get(i).getInputContent());
            addImgTextEntity.setAtContent(contentList.get(i).getAtContent());
            addImgTextList.add(addImgTextEntity);

        }
        for (int i = 0; i < uploadedKeys.size(); i++) {
            ForumQiNiuKeyEntity entity = uploadedKeys.get(i);
            for (int j = 0; j < addImgTextList.size(); j++) {
                AddImgTextEntity addImgTextEntity = addImgTextList.get(j);
                addImgTextEntity.setPosition(j);
                if (entity.getPosition() == j) {
                    addImgTextEntity.addImage(entity);

                }
            }
        }


        List<String> test = new ArrayList<>();
        for (int i = 0; i < addImgTextList.size(); i++) {
            String atContent = addImgTextList.get(i).getAtContent();

            if (!StringUtils.isEmpty(atContent)) {
                addImgTextList.get(i).setInputContent(atContent);
            }
            List<String> tempAtIds = TagTextUtils.getAtIds(atContent);

            test.addAll(tempAtIds);
        }
        int[] data = new int[test.size()];
        if (test.size() > 0) {
            for (int i = 0; i < test.size(); i++) {
                data[i] = Integer.valueOf(test.get(i));
            }
        }

        // Kept final so the success event carries exactly the JSON that was sent.
        final String json = JSON.toJSONString(addImgTextList);
        String netState = MyApplication.getNetworkName();
        String appInfo = AppInfoUtils.getAppInfo(getApplicationContext());

        publishRequest.publishReply(forumId, threadId, threadTitle, postId, touchId, json, replyId, null, 3, String.valueOf(latitude),
                String.valueOf(longitude), DeviceInfo.getDeviceModel(), DeviceInfo.getOsVersion()
                , netState, "430", data, appInfo, new ResultCallback<ResultPublishForumEntity>() {

                    @Override
                    public void onSuccess(final ResultPublishForumEntity entity) {
                        super.onSuccess(entity);
                        progressDialog.dismiss();
                        // ret 0 means success: image lists are cleared and a ForumReplySuccessEvent
                        // carrying the submitted JSON is posted before closing.
                        if (entity.getRet() == 0) {
                            MyApplication.getAllImageList().clear();
                            int hasaffair = MyApplication.getHasaffair();
                            ForumReplySuccessEvent replyDoneEvent = new ForumReplySuccessEvent(null, json,hasaffair,postId);
                            replyDoneEvent.setThreadId(threadId);
                            MyApplication.getBus().post(replyDoneEvent);
                            if (entity.getData() != null && !StringUtils.isEmpty(entity.getData().getTips())) {
                                Toast.makeText(getApplicationContext(), entity.getData().getTips(), Toast.LENGTH_LONG).show();
                            }
                            finish();
                        } else {
                            uploadedKeys.clear();
                            imageCount = 0;
                            if (entity.getRet() == 805) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (MyApplication.getmSeletedImg() != null) {
                            MyApplication.getmSeletedImg().clear();
                        }
                    }

                    @Override
                    public void onBefore(okhttp3.Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onError(okhttp3.Request request, Exception e, int id) {
                        super.onError(request, e, id);
                        Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        MyApplication.getBus().unregister(this);
        MyApplication.removemSeletedImg();
        MyApplication.getAllImageList().clear();
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        clearTempDir();
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }

    }

    /**
     * Dispatches on the event type string. For uploads, publishPost fires when the number of
     * collected keys equals imageCount exactly. For example, with 3 images the third key triggers
     * it.
     */
    public void onEvent(ForumEvent event) {
        if ("qiniu_image_key".equals(event.getType())) {
            //图片上传成功
            ForumQiNiuKeyEntity qiniuKeyEntity = event.getQiNiuKeyEntity();
            uploadedKeys.add(qiniuKeyEntity);
            if (uploadedKeys.size() == imageCount) {
                publishPost();
            }
        } else if ("type_hide_emoji".equals(event.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(context,R.color.color_999999));
        } else if ("type_emoji".equals(event.getType())) {
            if (focusedEditText == null) {
                return;
            }
            //插入表情
            if (event.getPosition() + 1 == event.getEmojiList().size()) {
                EmojiUtils.deleteEmoji(focusedEditText);
            } else {
                Emojicon item = (Emojicon) event.getGridView().getAdapter().getItem(event.getPosition());
                EmojiUtils.insertEmoji(focusedEditText, item);
            }
        } else if ("type_focus".equals(event.getType())) {
            if (event.isFocused() && linFace.getVisibility() == View.VISIBLE) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(context,R.color.color_999999));
            }
            focusedPosition = event.getPosition();
            focusedEditText = (PasteEditText) event.getEditText();
        } else if ("comment_image_fail".equals(event.getType())) {
            Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else if ("TYPE_FIRST_ITEM".equals(event.getType())) {
            focusedEditText = (PasteEditText) event.getEditText();
            focusedPosition = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 519:
            case REQUEST_CODE_PHOTO:
            case REQUEST_CODE_ADD_PHOTO:
            case REQUEST_CODE_TAKE_PHOTO:
                if (data != null) {
                    int backPosition = data.getIntExtra("BACK_POSITION", -1);
                    orientation = data.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                    //处理图片选择界面的回调、编辑界面回调得到的数据结合处理
                    applySelectedImages(backPosition);
                }
                break;
        }
    }

    /**
     * Sizes and orientation are computed from the event's width and height first, so video entries
     * built in applySelectedImages get the new dimensions.
     */
    public void onEvent(FinishEvent event) {
        setImageSizeFromRatio(event.getWidth(), event.getHeight());
        applySelectedImages(event.getPosition());
    }

    //@好友列表的回调
    public void onEvent(AtEvent atEvent) {
        try {
            int position = atEvent.getSelection();
            String pos = atEvent.getItemPosition();
            ContactsDetailEntity entity = atEvent.getContact();
            int index = 0;
            if (!StringUtils.isEmpty(pos)) {
                index = Integer.valueOf(pos);
            }
            AddImgTextEntity content = contentList.get(index);
            if ("@".equals(content.getInputContent())) {
                content.setInputContent("");
                position = 0;
            }
            contentAdapter.insertAtUser(entity.getNickname(), entity.getUser_id(), position);
            contentAdapter.notifyItemChanged(index);
            handler.postDelayed(focusTask, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refocuses the current editor after the same 300 ms delay used for mentions.
     */
    public void onEvent(ReplyDoneEvent event) {
        handler.postDelayed(focusTask, 300);
    }

    /**
     * 处理图片、视频等
     *
     * @param backPosition 新加的图文 -1默认
     */
    public final void applySelectedImages(int backPosition) {
        if (backPosition != -1) {
            if (MyApplication.getmSeletedImg().size() == AppSettings.getInstance().getBbsUploadNum()) {
                List<ForumQiNiuKeyEntity> urls = contentList.get(backPosition).getImagePath();
                ForumQiNiuKeyEntity qiniuKeyEntity = urls.get(urls.size() - 1);
                if (qiniuKeyEntity.getUrl().equals("add")) {
                    urls.remove(qiniuKeyEntity);
                }
            }

            List<ForumQiNiuKeyEntity> select = new ArrayList<>();
            for (int i = 0; i < MyApplication.getmSeletedImg().size(); i++) {
                ForumQiNiuKeyEntity qiniuKeyEntity = new ForumQiNiuKeyEntity();
                String url = (String) MyApplication.getmSeletedImg().get(i);
                if (url.endsWith(".mp4")) {
                    qiniuKeyEntity.setWidth(imageWidth);
                    qiniuKeyEntity.setHeight(imageHeight);
                    qiniuKeyEntity.setType(1);
                } else {
                    qiniuKeyEntity.setType(0);
                }
                qiniuKeyEntity.setUrl(url);

                select.add(qiniuKeyEntity);

            }

            contentList.get(backPosition).setImagePath(select);
            Message message = new Message();
            message.what = MSG_REFRESH_IMAG;
            message.arg1 = backPosition;
            handler.sendMessage(message);
            MyApplication.getAllImageList().clear();
            //汇总所有图文中的图片地址
            for (int i = 0; i < contentList.size(); i++) {
                List<ForumQiNiuKeyEntity> list = contentList.get(i).getImagePath();
                for (int j = 0; j < list.size(); j++) {
                    if (!list.get(j).getUrl().equals("add")) {
                        MyApplication.getAllImageList().add(list.get(j).getUrl());
                    }
                }
            }
        }
    }

    /**
     * 生产的视频录制尺寸  获取当前屏幕宽高尺寸
     */
    public final void computeImageSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            imageHeight = 960;
            imageWidth = (int) ((width / (float) height) * imageHeight);

        } else {
            imageWidth = 960;
            imageHeight = (int) ((width / (float) height) * imageWidth);
        }

    }

    /**
     * 计算视频的录制宽高 根据输出设置
     *
     * @param width 宽
     * @param height 高
     */
    public final void setImageSizeFromRatio(int width, int height) {

        imageHeight = 960;
        imageWidth = (int) ((width / (float) height) * imageHeight);

        if (imageHeight > imageWidth) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onSoftInputChanged(int height) {
        if (height > 0) {
            onKeyboardShown(height);
        } else {
            onKeyboardClosed();
        }
    }

    /**
     * Only scrolls when there are several blocks. If the focused block is the last visible one, it
     * scrolls by the keyboard height. If it is the exact middle of an odd-sized visible range, for
     * example start 0 and end 2 with focus on 1, it scrolls by 180. Exceptions, such as a
     * layoutManager not yet set, are swallowed.
     */
    public void onKeyboardShown(int height) {
        try {
            //做滚动屏幕
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            if (contentList.size() != 1) {
                //最后可见
                if (layoutManager.findLastVisibleItemPosition() == focusedPosition) {
                    sv_root.smoothScrollBy(0, height);
                }

                //中间显示
                if ((start + end) % 2 == 0 && focusedPosition == (start + end) / 2) {
                    sv_root.smoothScrollBy(0, 180);

                }
            }



        } catch (Exception e) {
        }


    }

    public void onKeyboardClosed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    /**
     * 延迟让当前输入框获取焦点
     */
    public Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            showSoftInput2();
        }
    };

    /**
     * Forces the keyboard onto the focused editor and closes the emoji panel with the grey tint,
     * matching the hidden state used elsewhere. It does nothing while no editor has reported
     * focus.
     */
    public final void showSoftInput2() {
        try {
            if (focusedEditText != null) {
                focusedEditText.requestFocus();
                InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                manager.showSoftInput(focusedEditText, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(context,R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Created on the main thread, so the compression thread's success message and the refresh
     * requests are all handled where views can be changed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COMPRESS_ING:
                    //视频压缩
                    LoadingHelper loadingHelper = LoadingHelper.make(activity_publish);
                    loadingHelper.setText("视频正在处理...");
                    loadingHelper.setDuration(-2);
                    loadingHelper.show();
                    String videourl = msg.getData().getString("video_path");
                    addPosition = msg.getData().getInt("ADD_POSITION");
                    deleteFlag = msg.getData().getBoolean("IS_DELETE");
                    scheduleVideoCompressAt(videourl);
                    break;
                case MSG_COMPRESS_SUCCESS:
                    try {
                        LoadingHelper.hide();
                        MyApplication.setComressing(false);
                        if (addPosition != -1) {
                            String videourl2 = msg.getData().getString("COMPRESS_VIDEO_PATH");
                            String newName = msg.getData().getString("COMPRESS_VIDEO_NAME");

                            List<ForumQiNiuKeyEntity> urls = contentList.get(addPosition).getImagePath();
                            for (int i = 0; i < urls.size(); i++) {
                                ForumQiNiuKeyEntity qiniuKeyEntity = urls.get(i);
                                String url = qiniuKeyEntity.getUrl();
                                if (!"add".equals(url)) {
                                    String oldName = url.substring(url.lastIndexOf("/") + 1).replace(".mp4", compressSuffix);
                                    if (oldName.equals(newName)) {
                                        qiniuKeyEntity.setUrl(videourl2);
                                        qiniuKeyEntity.setWidth(imageWidth);
                                        qiniuKeyEntity.setHeight(imageHeight);
                                        qiniuKeyEntity.setType(1);//视频
                                    }
                                }

                            }
                            contentAdapter.notifyItemChanged(addPosition,0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_REFRESH_IMAG:
                    // Delegates to the adapter so the block at arg1 redraws its image strip.
                    contentAdapter.refreshImages(msg.arg1);
                    break;
            }
        }
    };
    /**
     * 视频压缩
     */
    public final void compressVideo(final String videopath) {

        new Thread() {

            @Override
            public void run() {
                String filePath = ""; // 短视频文件地址
                if (videopath.startsWith("file://")) {
                    filePath = videopath.replace("file://", "");
                }

                final File videoFile = new File(filePath);
                if (!videoFile.exists()) {
                    LogUtils.error("没有找到原视频文件");
                    return;
                }
                final String name = videoFile.getName();
                compressSuffix = System.currentTimeMillis() + "comp.mp4";
                final String newName = name.replace(".mp4", compressSuffix);

                final String dstPath = AppConfig.TEMP + newName;
                // The directory is created here if missing and then prepared again by FileUtils
                // before the transcoder writes to it.
                File destFile = new File(AppConfig.TEMP);
                if (!destFile.exists()) {
                    try {
                        destFile.mkdirs();//建立文件夹
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                FileUtils.prepareDirectory(AppConfig.TEMP);
                try {
                    final File dstFile = new File(dstPath); // 转码后输出文件
                    final PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(getApplicationContext(), videoFile.getCanonicalPath(), dstFile.getCanonicalPath());
                    PLMediaFile plMediaFile = new PLMediaFile(videoFile.getCanonicalPath());
                    //比例 设置
                    Pair<Integer, Integer> result = VideoUtils.getTargetPublishVideoSize(plMediaFile.getVideoWidth(), plMediaFile.getVideoHeight(), 960);
                    int bit = VideoUtils.getTargetBitrate(plMediaFile.getVideoBitrate());
                    transcoder.transcode(result.first, result.second, bit, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(final String finalDstPath) {
                            // The source file is removed only when the message that started the
                            // compression asked for it through IS_DELETE.
                            if (deleteFlag) {
                                videoFile.delete();
                            }
                            Message msg = new Message();
                            msg.what = MSG_COMPRESS_SUCCESS;
                            Bundle bundle = new Bundle();
                            bundle.putString("COMPRESS_VIDEO_PATH", "file://" + dstFile.getPath());
                            bundle.putString("COMPRESS_VIDEO_NAME", newName);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                            LogUtils.debug("压缩成功的地址:" + dstFile.getPath());

                        }

                        @Override
                        public void onSaveVideoFailed(final int errorCode) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "视频压缩失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onProgressUpdate(float percentage) {

                        }

                        @Override
                        public void onSaveVideoCanceled() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }
    /**
     * 计算输出尺寸后定时触发转码
     */
    public final void scheduleVideoCompressAt(final String path) {
        computeImageSize();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                compressVideo(path);
            }
        }, 200);
    }
}
