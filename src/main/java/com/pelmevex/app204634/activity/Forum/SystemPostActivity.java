/*
 * Shows one thread as a web page in a CustomWebview, with a native title, page counter and reply
 * button around it. init takes the thread id, target floor and page from either a VIEW link or
 * intent extras, builds the web view with WapAppInterface bound to it, and calls loadPage. The
 * page then reports back through bus events that carry a tag: thread parameters, total pages,
 * current page, read-mode changes and reply-to-floor requests. Each onEvent overload drops events
 * whose tag is not webTag. reply opens PostPublicActivity with the fid, author and title learned
 * from those events, and a successful reply to the same thread reloads the current page.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.event.ForumChangeReadStatusEvent;
import com.pelmevex.app204634.event.UpdatePageEvent;
import com.pelmevex.app204634.event.post.Client_comment_userEvent;
import com.pelmevex.app204634.event.post.Client_get_paramsEvent;
import com.pelmevex.app204634.event.post.Client_get_totalpageEvent;
import com.pelmevex.app204634.event.post.ForumReplySuccessEvent;
import com.pelmevex.app204634.js.WapAppInterface;
import com.pelmevex.app204634.wedgit.dialog.ForumSelectPagePopWindow;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.WebviewBuilder;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import app.setting.AppSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子详情：帖子页面由 wap/view-thread-advance 给出，页面通过 WapAppInterface 回传参数、页码和评论操作
 */
public class SystemPostActivity extends BaseActivity {

    private RelativeLayout rl_finish;
    private TextView tv_title;
    private TextView tv_page;
    private FrameLayout fl_webview;
    private TextView tv_reply;

    private IWebView iWebView;
    private WapAppInterface wapAppInterface;
    private ForumSelectPagePopWindow pagePopWindow;
    private ForumService forumService;

    /**
     * webTag joins the class name, tid and creation time, so two open copies of the same thread
     * still get different tags.
     */
    private String webTag;
    private String tid = "";
    /**
     * replyId is the floor to jump to; every reload after the first sets it back to "0", so only
     * the opening load targets a floor.
     */
    private String replyId = "0";
    /**
     * When goToMain is true, back goes through finishAndGoToMain instead of the normal back
     * handling.
     */
    private boolean goToMain = false;
    private boolean toComment = false;
    private int page = 1;
    private int totalPage = 1;
    /**
     * isSeeMaster, replyOrder and supportOrder are sent with every page URL and change only
     * through ForumChangeReadStatusEvent.
     */
    private int isSeeMaster = 0;
    private int replyOrder = 0;
    private int supportOrder = 0;

    /**
     * fid, authorId and threadTitle stay "", 0 and "" until Client_get_paramsEvent arrives; reply
     * uses whatever values they hold at that moment.
     */
    private String fid = "";
    private int authorId = 0;
    private String threadTitle = "";

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_post);
        setSlideBack();
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // For a link, back leads to the main screen only when this activity is the root of
                // its task.
                goToMain = isTaskRoot();
                tid = "" + uri.getQueryParameter("tid");
                replyId = "" + uri.getQueryParameter("replyid");
            }
        } else if (getIntent().getExtras() != null) {
            // Extras use the keys reply_id and target_page, unlike the link's replyid, and default
            // to floor "0" and page 1.
            tid = "" + getIntent().getExtras().getString("tid", "");
            replyId = "" + getIntent().getExtras().getString("reply_id", "0");
            page = getIntent().getExtras().getInt("target_page", 1);
            toComment = getIntent().getExtras().getBoolean("toComment", false);
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        }
        // Registering only when not yet registered avoids a second registration; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        forumService = RetrofitUtils.getInstance().creatBaseApi(ForumService.class);
        rl_finish = findViewById(R.id.rl_finish);
        tv_title = findViewById(R.id.tv_title);
        tv_page = findViewById(R.id.tv_page);
        fl_webview = findViewById(R.id.fl_webview);
        tv_reply = findViewById(R.id.tv_reply);

        webTag = getClass().getSimpleName() + tid + System.currentTimeMillis();
        iWebView = new CustomWebview(this);
        iWebView.getIView().setTag(webTag);
        wapAppInterface = new WapAppInterface(this, iWebView, webTag);
        // The same WapAppInterface, which was given webTag, is exposed to page scripts under both
        // names QFNew and QFH5.
        iWebView.setWebviewBuilderWithBuild(new WebviewBuilder()
                .setUserAgent(AppConfig.USERAGENT)
                .setTag(webTag)
                .setLoadImages(true)
                .addJavascriptInterface(wapAppInterface, "QFNew")
                .addJavascriptInterface(wapAppInterface, "QFH5"));
        fl_webview.addView(iWebView.getIView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pagePopWindow = new ForumSelectPagePopWindow(this);
        pagePopWindow.setOnDialogDismissListener(new ForumSelectPagePopWindow.OnDialogDismissListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onPageSelected(int selectedPage) {
                pagePopWindow.dismiss();
                replyId = "0";
                loadPage(selectedPage);
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page picker opens with the current totalPage and page, anchored to the
                // counter.
                pagePopWindow.show(totalPage, page, v);
            }
        });
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply to the thread itself uses pid and author id "0" and no name, which gives
                // the plain hint.
                reply("0", "0", "");
            }
        });
        loadPage(page);
    }

    /**
     * 加载第 targetPage 页；replyId 只在第一次打开时定位到该楼层
     */
    public void loadPage(int targetPage) {
        page = targetPage;
        // The counter changes before the page loads and uses the last known totalPage, e.g. "3/10"
        // when jumping to page 3 of 10.
        tv_page.setText(page + "/" + totalPage);
        Map<String, String> headers = new HashMap<>();
        // The Retrofit call is never enqueued; it only builds the request URL with all query
        // values, and that URL is loaded in the web view together with the same headers map.
        String url = forumService.getWebString(headers, tid, page, isSeeMaster, replyOrder, supportOrder,
                AppSettings.getInstance().getIsAdmin(), replyId, 0).request().url().toString();
        iWebView.loadUrl(url, headers);
    }

    /**
     * 回复帖子（pid 为 "0"）或回复某一楼层
     */
    public void reply(String pid, String rAuthorId, String rAuthor) {
        // Without a login the user is sent to LoginActivity and the reply page is not opened.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(mContext, PostPublicActivity.class);
        intent.putExtra(PostPublicActivity.F_ID, fid);
        intent.putExtra(PostPublicActivity.T_ID, tid);
        intent.putExtra(PostPublicActivity.P_ID, pid);
        intent.putExtra(PostPublicActivity.R_ID, rAuthorId);
        intent.putExtra(PostPublicActivity.TOUCH_ID, "" + authorId);
        intent.putExtra(PostPublicActivity.F_TITLE, threadTitle);
        // The hint is "回复" alone, or "回复 " followed by the name when one is given.
        intent.putExtra(PostPublicActivity.R_HINT_NAME, StringUtils.isEmpty(rAuthor) ? "回复" : "回复 " + rAuthor);
        startActivity(intent);
    }

    public void onEvent(Client_get_paramsEvent event) {
        // Events from other web views carry other tags and are dropped; each tagged handler below
        // does the same check.
        if (!webTag.equals(event.getTag())) {
            return;
        }
        fid = "" + event.getFid();
        authorId = event.getAuthorid();
        threadTitle = event.getThreadTitle();
        wapAppInterface.setFid(event.getFid());
        wapAppInterface.setTid(event.getTid());
        wapAppInterface.setAuthorId(event.getAuthorid());
        tv_title.setText(threadTitle);
        // A total of 0 or less keeps the earlier totalPage.
        if (event.getTotalPage() > 0) {
            totalPage = event.getTotalPage();
        }
        tv_page.setText(page + "/" + totalPage);
        // toComment opens the reply page once, after fid, author and title are known; clearing it
        // first stops later param events from opening it again.
        if (toComment) {
            toComment = false;
            reply("0", "0", "");
        }
    }

    public void onEvent(Client_get_totalpageEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // A total of 0 or less is shown as 1 page.
        totalPage = event.getTotalpage() > 0 ? event.getTotalpage() : 1;
        tv_page.setText(page + "/" + totalPage);
    }

    public void onEvent(UpdatePageEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // The web page changed pages itself, so only the counter follows and nothing is reloaded.
        page = event.getPage();
        tv_page.setText(page + "/" + totalPage);
    }

    public void onEvent(ForumChangeReadStatusEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        isSeeMaster = event.getIsSeeMaster();
        supportOrder = event.getSupportOrder();
        replyOrder = event.getReplyOrder();
        // A new read mode starts again at page 1 with no floor target.
        replyId = "0";
        loadPage(1);
    }

    public void onEvent(Client_comment_userEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        reply(event.getPid(), event.getR_authorid(), event.getR_author());
    }

    public void onEvent(ForumReplySuccessEvent event) {
        // This handler matches on thread id, not tag, so a reply sent from any screen to this
        // thread reloads the page shown here.
        if (tid.equals(event.getThreadId())) {
            replyId = "0";
            loadPage(page);
        }
    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            finishAndGoToMain();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (iWebView != null) {
            // The web view is taken out of its container before destroy is called on it.
            fl_webview.removeAllViews();
            iWebView.destroy();
        }
    }
}
