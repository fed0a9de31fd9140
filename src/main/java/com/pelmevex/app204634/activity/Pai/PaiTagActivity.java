/*
 * Shows one topic's detail screen: a header with banner, title, participants, owner avatar and an
 * optional chat group, a web view, and a pager of two post-list fragments under tabs. init reads
 * the topic id from a view link's tid parameter or from the TAG_ID extra, then initViews sets up
 * the toolbar, listeners and web settings and requests topic info through getHeardViewPageTabData,
 * handing the callback this activity, the id and the tab position. bindTopicDetail fills the
 * header from a detail entity and a chat group. toggleFollow flips followStatus and posts bus
 * events carrying list positions taken from the launching intent. The activity registers on the
 * application bus in init and unregisters in onDestroy.
 */
package com.pelmevex.app204634.activity.Pai;

import com.pelmevex.app204634.util.Utils;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.GroupsActivity;
import com.pelmevex.app204634.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.pai.PaiFloatEntity;
import com.pelmevex.app204634.entity.pai.Pai_Tag_Detail_Entity;
import com.pelmevex.app204634.fragment.pai.Pai_Topic_HotFragment;
import com.pelmevex.app204634.fragment.pai.Pai_Topic_NewFragment;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.TouchWebView;
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.CusShareEntity;
import com.pelmevex.app204634.event.pai.PaiNewTopicFollowEvent;
import com.pelmevex.app204634.event.pai.PaiTopicUnFollowEvent;
import com.pelmevex.app204634.event.webview.CusShareEvent;
import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ChatGroup;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.GroupUtils;
import com.pelmevex.app204634.util.PermissionUtil;
import com.cyrofen.base.util.WebViewSettingUtil;
import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.webviewlibrary.WebViewConfig;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import app.dialog.ProgressDialogFactory;
import app.dialog.ShareHelper;

import com.pelmevex.app204634.common.AppConfig;

import app.api.SideApi;

import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;

import com.miterix.retrofitutils.RetrofitUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.cyrofen.base.wedgit.doubleclick.DoubleTapListener;

import retrofit2.Call;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaiTagActivity extends BaseActivity {
    /**
     * Intent extra key that init reads for the topic id when the screen is not opened by a
     * view-action link.
     */
    public static final String TAG_ID = "tag_id";
    /**
     * Topic id used by every request, share and participant-list launch. It stays null until init
     * runs and becomes "" when reading the intent throws; an empty value makes init show the empty
     * state and skip initViews.
     */
    public String tagId = null;
    public String topicName = "";
    public String topicTitle = "";
    public String topicDesc = "";
    public String topicImage = "";
    public String topicShareTitle = "";
    /**
     * Follow state flipped by toggleFollow: 1 means followed and 0 means not. It is seeded from
     * the pai_follow_topic extra.
     */
    public int followStatus = 0;
    /**
     * Whether the detail block is showing; the detail toggle flips it together with the label text
     * and the arrow image.
     */
    public boolean isDetailExpanded = true;
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * When true, back navigation calls finishAndGoToMain instead of finish. It comes from the
     * isGoToMain extra, or for view links it is true only when this activity is the task root.
     */
    public boolean isGoToMain = false;
    /**
     * Row positions from the launching list, sent back in the unfollow and follow bus events so
     * that list can find the matching row. Both are -1 when the extra is absent.
     */
    public int followItemPosition = -1;
    public int newItemPosition = -1;
    public Pai_Topic_NewFragment newTopicFragment;
    public Pai_Topic_HotFragment hotTopicFragment;
    public Drawable joinGroupIcon;
    /**
     * Tint for an enabled join-group icon; colorDisabled below greys it out when the group is
     * full.
     */
    public int colorEnabled = Color.parseColor("#15BFFF");
    public int colorDisabled = Color.parseColor("#FFDCD7D7");
    /**
     * Makes getHeardViewPageTabData show the full-screen loading view only on its first call.
     */
    public boolean isFirstLoad = true;
    /**
     * Created lazily by shareTopic and then reused; onEvent(CusShareEvent) writes its custom share
     * list into it.
     */
    public ShareHelper shareHelper;
    public ForumPlateShareEntity forumPlateShareEntity;
    /**
     * When false, a successful unfollow disables the share button again.
     */
    public boolean isShareEnabled = true;
    public String shareUrl;
    public LongClickDialog actionDialog;
    public ProgressDialog loadingDialog;
    /**
     * Page number sent with each topic info request; nothing in this class changes it from 1.
     */
    public int currentPage = 1;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.fl_pai_like)
    FrameLayout flPaiLike;
    @BindView(R.id.topic_image_bg)
    AspectRatioImageView topic_image_bg;
    /**
     * Assigned at the start of initViews.
     */
    public FragmentManager fragmentManager;

    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_topic_detail)
    LinearLayout ll_topic_detail;

    @BindView(R.id.tv_topic_participate_num)
    TextView tv_topic_participate_num;
    @BindView(R.id.tv_participants_num)
    TextView tv_participants_num;
    @BindView(R.id.sdv_head_one)
    ImageView sdv_head_one;
    @BindView(R.id.sdv_head_two)
    ImageView sdv_head_two;
    @BindView(R.id.sdv_head_three)
    ImageView sdv_head_thress;
    @BindView(R.id.sdv_head_four)
    ImageView sdv_head_four;
    @BindView(R.id.sdv_head_five)
    ImageView sdv_head_five;

    @BindView(R.id.pai_topic_detail)
    LinearLayout pai_topic_detail;
    @BindView(R.id.ll_view_topic_detail)
    LinearLayout ll_view_topic_detail;

    @BindView(R.id.img_arrow)
    ImageView tip_arrow;
    @BindView(R.id.tv_view_operate)
    TextView tv_view_operate;
    @BindView(R.id.ll_participants)
    LinearLayout ll_participants;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    public TopicPagerAdapter pagerAdapter;
    public boolean isLoadingMore;
    @BindView(R.id.img_author)
    ImageView img_author;
    @BindView(R.id.touch_webview)
    TouchWebView webview;
    @BindView(R.id.view_webview_top)
    View view_webview_top;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.rl_top_doubletap)
    DoubleTapRelativeLayout rl_top_doubletap;
    @BindView(R.id.icon_pai_photo)//拍摄按钮
            FloatingActionButton icon_pai_photo;
    @BindView(R.id.top_view)
    LinearLayout top_view;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.iv_group_head)
    ImageView ivGroupHead;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_fill)
    TextView tvFill;
    @BindView(R.id.iv_join_group)
    ImageView ivJoinGroup;
    public Custom2btnDialog confirmDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_topic_like)
    ImageView ivTopicLike;

    /**
     * Static accessor that lets code holding only an activity reference reach the inherited
     * loading view.
     */
    public static LoadingView getLoadingView(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Converts an untyped list item by serializing the fastjson JSONObject back to a string and
     * parsing it as entityType. If item is not a JSONObject, the cast throws ClassCastException,
     * which is swallowed, so the method returns null. The (T) cast is unchecked and cannot fail
     * here.
     */
    public static <T> T getInfoFlowEntity(Object item, Class entityType) {
        T t = null;
        try {
            t = (T) JSON.parseObject(((JSONObject) item).toJSONString(), entityType);
        } catch (ClassCastException ignored) {
            ;
        }
        return t;
    }

    public final void shareTopic() {
        // The helper is built once and reused, so the custom share list set through
        // onEvent(CusShareEvent) survives between shares.
        if (shareHelper == null) {
            shareHelper = new ShareHelper.Builder(mContext, 4).build();
        }
        // The entity is rebuilt on every share from the current topic fields, so it reflects
        // whatever the last bind or response stored in them.
        ShareEntity shareEntity = new ShareEntity(tagId, topicTitle,
                topicShareTitle, topicDesc, topicImage,
                4, 0, 0, 1, shareUrl);
        LocalShareEntity localShareEntity = new LocalShareEntity(topicShareTitle, null);
        shareHelper.share(shareEntity, localShareEntity, null);
    }

    public final void bindTopicDetail(final Pai_Tag_Detail_Entity data, final ChatGroup group) {
        // Fills the header in place; it can run again on refresh because every visibility and
        // enabled state below is set explicitly in both branches. Appending "" turns a null title
        // or desc into the text "null" instead of throwing.
        tv_topic_title.setText(data.title + "");
        tv_topic_participate_num.setText(data.desc + "");
        // Float.valueOf on the string form makes the division floating-point. For example, a 750
        // wide, 300 high banner gives 750.0 / 300 = 2.5.
        topic_image_bg.setAspectRatio(Float.valueOf(data.banner_w + "") / data.banner_h);
        QfImage.INSTANCE.display(topic_image_bg, data.banner + "", ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        // The participant count is only set when the response carries a user object.
        if (data.user != null) {
            tv_participants_num.setText(data.user.user_num + "");
        }
        // A gid of 0 is treated the same as a missing group, and the chat row is hidden.
        if (group != null && group.getGid() != 0) {
            llChat.setVisibility(View.VISIBLE);
            AvatarLoader.INSTANCE.load(ivGroupHead, Uri.parse(group.getCover()));
            tvGroupName.setText(group.getName());
            tvGroupDesc.setText(group.getDesc());
            // is_max == 1 marks the group as full: the fill label is shown and the join icon is
            // greyed and disabled. Any other value restores the enabled tint.
            if (group.getIs_max() == 1) {
                tvFill.setVisibility(View.VISIBLE);
                ivJoinGroup.setImageDrawable(DrawableTintUtil.tint(joinGroupIcon, colorDisabled));
                ivJoinGroup.setEnabled(false);
            } else {
                tvFill.setVisibility(View.GONE);
                ivJoinGroup.setImageDrawable(DrawableTintUtil.tint(joinGroupIcon, colorEnabled));
                ivJoinGroup.setEnabled(true);
            }
            // Tapping the row opens the join confirmation page with the gid. The icon below checks
            // the group state first instead.
            llChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, JoinGroupConfirmActivity.class);
                    intent.putExtra("gid", group.getGid());
                    startActivity(intent);
                }
            });
            ivJoinGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener only handles the full case; any other outcome is handled inside
                    // GroupUtils.checkGroupState.
                    GroupUtils.checkGroupState(mContext, group.getGid(), "" + group.getIm_group_id(), group.getName(), group.getCover(), new GroupUtils.GroupFullListener() {
                        @Override
                        public void groupFull() {
                            // A full group disables and greys the icon and shows the "too late"
                            // toast; the button stays off until the next bind.
                            ivJoinGroup.setEnabled(false);
                            ivJoinGroup.setImageDrawable(DrawableTintUtil.tint(joinGroupIcon, colorDisabled));
                            Toast.makeText(mContext, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            llChat.setVisibility(View.GONE);
        }
        // Shows up to five avatar slots filled in list order. For example, with three users slots
        // one to three load avatars 0 to 2, and slots four and five become INVISIBLE, so they keep
        // their layout space.
        if (data.user != null && data.user.user_list.size() != 0) {//显示参与者
            ll_participants.setVisibility(View.VISIBLE);
            if (data.user.user_list.size() == 1) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.INVISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.INSTANCE.load(sdv_head_one, Uri.parse(data.user.user_list.get(0).avatar + ""));
            } else if (data.user.user_list.size() == 2) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.INSTANCE.load(sdv_head_one, Uri.parse(data.user.user_list.get(0).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_two, Uri.parse(data.user.user_list.get(1).avatar + ""));
            } else if (data.user.user_list.size() == 3) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.INSTANCE.load(sdv_head_one, Uri.parse(data.user.user_list.get(0).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_two, Uri.parse(data.user.user_list.get(1).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_thress, Uri.parse(data.user.user_list.get(2).avatar + ""));
            } else if (data.user.user_list.size() == 4) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.INSTANCE.load(sdv_head_one, Uri.parse(data.user.user_list.get(0).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_two, Uri.parse(data.user.user_list.get(1).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_thress, Uri.parse(data.user.user_list.get(2).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_four, Uri.parse(data.user.user_list.get(3).avatar + ""));
            } else if (data.user.user_list.size() >= 5) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.VISIBLE);
                AvatarLoader.INSTANCE.load(sdv_head_one, Uri.parse(data.user.user_list.get(0).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_two, Uri.parse(data.user.user_list.get(1).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_thress, Uri.parse(data.user.user_list.get(2).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_four, Uri.parse(data.user.user_list.get(3).avatar + ""));
                AvatarLoader.INSTANCE.load(sdv_head_five, Uri.parse(data.user.user_list.get(4).avatar + ""));
            }
        } else {
            ll_participants.setVisibility(View.GONE);
        }
        // The listener is attached even when the participant row is hidden, so it is ready once a
        // later bind shows the row.
        ll_participants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiParticipateListActivity.class);
                intent.putExtra("topicId", tagId + "");
                mContext.startActivity(intent);
            }
        });

        // The owner avatar and its profile click are set only when an owner is present. Otherwise
        // the previous image and listener are left as they were.
        if (data.user != null && data.user.owner != null) {
            AvatarLoader.INSTANCE.load(img_author, Uri.parse(data.user.owner.getAvatar() + ""));
            img_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", data.user.owner.getUid() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * Runs only when init found a non-empty tagId. joinGroupIcon must be loaded before any
     * bindTopicDetail call because both tint branches use it.
     */
    public final void initViews() {
        //初始化fragmentManager
        fragmentManager = getSupportFragmentManager();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        //设置侧滑返回
        setSlidrCanBackIsGoMain(isGoToMain, R.id.pai_topic_detail);
        actionDialog = new LongClickDialog(this);
        // The follow button starts hidden and the share button disabled. In this class, only the
        // unfollow path changes the share button's enabled state again.
        flPaiLike.setVisibility(View.GONE);
        //分享按钮置灰
        rl_share.setEnabled(false);
        joinGroupIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_join_group);
        initListener();
        // Requests the first topic info for tab position 1; the response arrives later on the
        // callback.
        getHeardViewPageTabData(1, tagId);
        setupWebSettings();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // After a page loads, parent views may intercept touches again, so scrolling
                    // and gestures outside the web view keep working.
                    webview.requestDisallowInterceptTouchEvent(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that start with the app's pinyin-name string are routed inside the app and
                // may require login. All other links open through PageNavigator.
                if (url.startsWith(getString(R.string.app_name_pinyin))) {
                    JumpUtils.routeUrlWithLogin(mContext, url, false);
                } else {
                    PageNavigator.openUrl(mContext, url, null);
                }
                // Returning true stops the web view from loading the link itself.
                return true;
            }
        });
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only long presses on images open the action dialog, which gets the topic id and
                // title so the image can be shared.
                WebView.HitTestResult result = webview.getHitTestResult();
                LogUtils.d("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    actionDialog.setShareInfo(tagId, topicTitle, 4);
                    actionDialog.showRemoteImage(result.getExtra());
                }
                // Returning false leaves the long press unconsumed, so the web view's own
                // long-press handling still runs.
                return false;
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A vertical offset of 0 means the app bar is fully expanded. Any negative offset
                // means it is collapsed, and pull-to-refresh is turned off so it does not fight
                // the scroll.
                if (verticalOffset >= 0) {
                    swiperefreshlayout.setEnabled(true);
                } else {
                    swiperefreshlayout.setEnabled(false);
                }
            }
        });
        setUniversalTitle(tvTitle);
    }

    /**
     * Applies the shared web view defaults first and then overrides them. File URL access is
     * turned off while JavaScript, DOM storage and zoom are on.
     */
    public final void setupWebSettings() {
        WebViewSettingUtil.initWebView(webview);
        // Remote content debugging is enabled only when the application's debug flag is set.
        if (MyApplication.isWebViewDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);//开启混合模式
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The cache mode follows the global web view config: the default cache when caching is on,
        // otherwise a load from the network every time.
        if (WebViewConfig.Companion.isCache()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * One endpoint serves both follow and unfollow; the local result is chosen from followStatus
     * at the time the response arrives. The caller shows loadingDialog, and this method dismisses
     * it on failure and in onAfter.
     */
    public final void toggleFollow() {
        SideApi api = RetrofitUtils.getInstance().create(SideApi.class);
        Call<BaseEntity<Void>> call = api.followTopic(tagId);
        call.enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int errCode) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int errCode) {

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                String content = "";
                // followStatus 1 becomes 0 with the unlike icon and the tint cleared; followStatus
                // 0 becomes 1 with the like icon tinted in the theme's main color. Any other value
                // matches neither branch, so the toast text is empty.
                if (followStatus == 1) {
                    MyApplication.getBus().post(new PaiTopicUnFollowEvent(followItemPosition));
                    followStatus = 0;
                    // Share is disabled again only when isShareEnabled is false; a follow never
                    // re-enables it here.
                    if (!isShareEnabled) {
                        //置灰
                        rl_share.setEnabled(false);
                    }
                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                    ivTopicLike.clearColorFilter();
                    content = "取消关注成功";
                } else if (followStatus == 0) {
                    followStatus = 1;
                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                    ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    content = "关注成功";
                }
                // Posted after both directions with the new status, so the list at newItemPosition
                // learns the result either way.
                MyApplication.getBus().post(new PaiNewTopicFollowEvent(newItemPosition, followStatus));
                Toast.makeText(PaiTagActivity.this, "" + content, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Dismisses in onAfter as well as onFail, so the dialog is closed whichever path
                // the response takes.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new confirmation dialog on each call. "Got it" greys and disables the given icon,
     * and the other button opens the group list.
     */
    public final void showJoinGroupDialog(final ImageView imageView) {
        confirmDialog = new Custom2btnDialog(mContext);
        confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                imageView.setEnabled(false);
                imageView.setImageDrawable(DrawableTintUtil.tint(joinGroupIcon, colorDisabled));
            }
        });
        confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                Intent intent = new Intent(mContext, GroupsActivity.class);
                startActivity(intent);
            }
        });
        confirmDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    /**
     * Serves the given fragments in list order, with tab titles taken by position from tabs.
     */
    public class TopicPagerAdapter extends FragmentPagerAdapter {
        public List<BaseFragment> fragments;
        public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

        public TopicPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
            super(fm);
            this.fragments = fragments;
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            // A null fragment list yields zero pages instead of throwing.
            return fragments != null ? fragments.size() : 0;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes tabs has at least as many entries as fragments, in the same order.
            return tabs.get(position).getTab_name();
        }
    }

    /**
     * Requests topic info for tab position pos and topic tag, always with currentPage. The loading
     * view is shown only on the first call, because isFirstLoad is cleared at once.
     */
    public void getHeardViewPageTabData(int pos, String tag) {
        if (isFirstLoad) {
            mLoadingView.showLoading(true);
            isFirstLoad = false;
        }
        // The callback receives this activity, the tag and pos together.
        RetrofitUtils.getInstance().create(SideApi.class)
                .getTopicInfo(pos, tag, currentPage)
                .enqueue(new TagDetailCallback(this, tag, pos));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_topic_detail);
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        try {
            // A view-action intent carries the topic in the link's tid query parameter. Any other
            // intent uses the TAG_ID extra.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();//该参数携带分享页面的关键信息
                if (uri != null) {
                    try {
                        tagId = uri.getQueryParameter("tid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // As the task root, the screen was started with nothing behind it, so back
                    // should lead to the main screen.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } else {
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                // If the intent has no extras, getExtras() returns null and the call throws; the
                // outer catch then sets tagId to "".
                tagId = getIntent().getExtras().getString(TAG_ID, "");
            }
        } catch (Exception e) {
            tagId = "";
        }
        // Follow state and row positions are read from the extras for both launch paths. A view
        // link that carries none of them gets 0, -1 and -1.
        followStatus = getIntent().getIntExtra("pai_follow_topic", 0);
        followItemPosition = getIntent().getIntExtra("pai_follo_topic_item_position", -1);
        newItemPosition = getIntent().getIntExtra("pai_new_topic_item_position", -1);
        // With an empty id, only the empty state is shown; no listeners are attached and no
        // request is made.
        if (StringUtils.isEmpty(tagId)) {
            mLoadingView.showEmpty(true);
        } else {
            initViews();
        }
    }

    /**
     * Attaches all header, refresh, publish and double-tap handlers. It is called from initViews
     * before the first data request.
     */
    public final void initListener() {
        //关闭activity
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //分享
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTopic();
            }
        });
        //添加关注图标监听
        flPaiLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so only one follow request is made per burst.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // One progress dialog is created and reused; toggleFollow's callback dismisses it.
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialogFactory.create(mContext);
                }
                loadingDialog.setMessage("正在加载中");
                loadingDialog.show();
                toggleFollow();

            }
        });
        ll_view_topic_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the detail block and switches the label and arrow; expanding
                // reverses all three and sets the flag back.
                if (isDetailExpanded) {
                    ll_topic_detail.setVisibility(View.GONE);
                    tv_view_operate.setText(mContext.getString(R.string.plate_expand));
                    QfImage.INSTANCE.setImageResource(tip_arrow, R.mipmap.icon_topic_expand);
                    isDetailExpanded = false;
                } else {
                    ll_topic_detail.setVisibility(View.VISIBLE);
                    tv_view_operate.setText(mContext.getString(R.string.plate_collapse));
                    QfImage.INSTANCE.setImageResource(tip_arrow, R.mipmap.icon_topic_collapse);
                    isDetailExpanded = true;
                }

            }
        });
        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the fragment on the current tab: index 0 is the new
                // list and index 1 is the hot list.
                if (viewpager.getCurrentItem() == 0) {
                    newTopicFragment.refresh();
                } else if (viewpager.getCurrentItem() == 1) {
                    hotTopicFragment.refresh();
                }
            }
        });
        icon_pai_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login. Logged-in users must also pass
                // Utils.checkBind(mContext, 2) before the picker opens.
                if (UserDataUtils.getInstance().isLogin()) {
                    if (!Utils.checkBind(mContext, 2)) {
                        return;
                    }
                    if (mContext != null) {
                        // Opens the picker for up to nine files, with upload not required before
                        // returning. The chosen files go to the publish screen.
                        UploadController.createDefault()
                                .setUploadType(-1)
                                .setMaxCount(9)
                                .setCameraDesc(AppConfig.PermissionDescriptions.QrScanPermissionText.cameraDesc)
                                .setSceneName(AppConfig.PermissionDescriptions.RecordPermissionText.sceneName)
                                .setRecordTip(AppConfig.PermissionDescriptions.PhotoPublishPermissionText.recordTip)
                                .setUploadRequired(false)
                                .startPicker(new FileSelectCallback() {
                                    @Override
                                    public void onResult(List<FileEntity> fileList) {
                                        // The bind and face-auth limits are checked again after
                                        // picking, just before the publish screen opens.
                                        if (!Utils.checkBind(mContext, 2)) {
                                            return;
                                        }
                                        if (FaceAuthLimitUtil.instance.isLimited(2)) {
                                            return;
                                        }
                                        Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                        intent.putExtra("BEFORESELECTLIST", (Serializable) fileList);
                                        // The post text is prefilled with the topic title between
                                        // hash marks; a title of Cats gives "#Cats#".
                                        intent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                                        mContext.startActivity(intent);
                                    }
                                });

                    }

                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });
        //添加长按事件，纯文字发布
        icon_pai_photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press opens the publish screen for text only, with the same login, bind
                // and face-auth checks but no file picker.
                if (UserDataUtils.getInstance().isLogin()) {
                    if (!Utils.checkBind(mContext, 2)) {
                        return false;
                    }
                    if (FaceAuthLimitUtil.instance.isLimited(2)) {
                        return false;
                    }
                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                    intent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                    //标记是否从长按跳转
                    intent.putExtra("long_click_publish_text", true);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });

        rl_top_doubletap.setOnDoubleTapListener(new DoubleTapListener() {
            @Override
            public void onDoubleTap() {
                // A double tap on the top bar scrolls the current tab's list to the top. The null
                // checks cover fragments that have not been assigned yet.
                if (viewpager.getCurrentItem() == 0) {
                    if (newTopicFragment != null) {
                        newTopicFragment.scrollToTop();
                    }
                } else if (viewpager.getCurrentItem() == 1) {
                    if (hotTopicFragment != null) {
                        hotTopicFragment.scrollToTop();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This also serves the close button, which calls onBackPressed.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so no bus event reaches a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    //获取滚动通知
    public void onEvent(PaiFloatEntity floatEntity) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The null check lets callers use this before the view is bound or after it is gone.
     */
    public void setRefeshing(boolean isRefeshing) {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(isRefeshing);
        }
    }

    /**
     * Replaces the share helper's custom share entries with the ones in the event and clears its
     * web view reference.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        shareHelper.setCusShareList(list);
        shareHelper.setWebview(null);
    }
}
