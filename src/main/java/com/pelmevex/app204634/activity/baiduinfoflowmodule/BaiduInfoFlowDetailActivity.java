/*
 * Shows a web article in an embedded WebView fragment with a bottom bar for like, comment,
 * write-comment and share, kept in sync with a detail record fetched from ApiService. init reads
 * url, title and id from the intent extras, sets a cookie for the url, hosts the fragment and then
 * calls loadDetail. A successful response fills the shared detail field, which bindDetailViews
 * renders into counts, the like icon and the bar's visibility. submitComment and toggleLike need
 * detail to be loaded, post to the server, patch detail from the reply and call bindDetailViews
 * again, while the view binding fills the view fields and routes bar clicks to onViewClicked.
 */
package com.pelmevex.app204634.activity.baiduinfoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoDetail;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoPraise;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoReplay;
import com.pelmevex.app204634.entity.baiduflow.BaseResult;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.apiservice.ApiService;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.image.TintUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.KeyboardUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduInfoFlowDetailActivity extends BaseActivity {

    public FrameLayout flContainer;
    public ImageView paiWriteComment;
    public LinearLayout llWriteComment;
    public ImageView imvComment;
    public TextView paiCommentNum;
    public RelativeLayout paiComment;
    public ImageView imvLike;
    public TextView paiZanNum;
    public RelativeLayout rlPaiDetailLike;
    public ImageView paiImageShare;
    public ImageView imvRedPacket;
    public RelativeLayout rlRedPacket;
    public RelativeLayout paiShare;
    public EasyPopup commentPopup;
    public EditText commentEdit;
    public View commentPopupView;
    public TextView publishButton;
    /**
     * Null until loadDetail's request succeeds; submitComment, toggleLike and the comment button
     * each check it before reading from it.
     */
    public BaiduInfoDetail detail;
    /**
     * Address from the intent extras; onUrlChanged compares new addresses against its length, and
     * loadDetail sends it to the server.
     */
    public String url;
    public String infoId;
    public SystemWebViewFragment webViewFragment;
    public LinearLayout linPoiDetailBottom;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baidu_info_flow_detail);
        ButterKnife.bind(this);
        setSlidrCanBack();

        //接受传值
        Bundle bundleData = getIntent().getExtras();

        //获取传递的url值
        url = bundleData.getString("url");
        // Extras are required here: getExtras() would return null without them, and url must be
        // non-null because synCookies and onUrlChanged call methods on it.
        LogUtils.info("oldurl=============================oldurl" + url);
        String title = bundleData.getString("title");
        infoId = bundleData.getString("id");
        //设置webview的cookie
        synCookies(this, url);


        //创建WebViewFragment
        webViewFragment = com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment.newInstanceWithBackButton(url, title, true);

        //注册监听器
        webViewFragment.setOnUrlChangeListener(new SystemWebViewFragment.OnUrlChangeListener() {
            // Only the lengths are compared, so a new address of a different length opens in a
            // separate SystemWebviewActivity via openWebPage, while one of equal length, even with
            // other characters, stays in this page and is just logged.
            @Override
            public void onUrlChanged(String url) {
                //自己创建的这些监听器，都是用来监听webview内部跳转的
                //如果原始地址和改变之后的地址长度不一样，则调用新的跳转
                if (BaiduInfoFlowDetailActivity.this.url.length() != url.length()) {
                    //如果地址不一样，那么改变当前的WebViewFragment的所对应的activity，即被覆盖了
                    LogUtils.info("changeurl=============================true" + url);
                    openWebPage(url);
                } else {
                    LogUtils.info("changeurl=============================false" + url);
                }
            }
        });

        // The fragment must exist before initCommentPopup runs, because that method reads
        // webViewFragment's background color while building the popup.
        loadRootFragment(R.id.fl_container, webViewFragment);
        initCommentPopup();
        loadingView.showLoading();
        // The loading overlay stays until the detail request returns; tapping it in the failed
        // state retries loadDetail.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        loadDetail();
    }


    /**
     * Asks ApiService.fetch for the detail of this id and url. Only HTTP 200 counts as success:
     * the overlay is dismissed, body().data is stored in detail and rendered. Any other code
     * re-shows the failed state, and a transport failure does the same plus a toast with the
     * exception message.
     */
    public final void loadDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", infoId);
        params.put("url", url);
        RetrofitUtils.getInstance().create(ApiService.class).fetch(params).enqueue(new Callback<BaseResult<BaiduInfoDetail>>() {
            @Override
            public void onFailure(Call<BaseResult<BaiduInfoDetail>> call, Throwable t) {
                loadingView.showFailed(0);
                Toast.makeText(BaiduInfoFlowDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<BaseResult<BaiduInfoDetail>> call, Response<BaseResult<BaiduInfoDetail>> response) {
                loadingView.dismissLoadingView();
                if (response.code() == 200) {
                    detail = response.body().data;
                    bindDetailViews();
                } else {
                    loadingView.showFailed(0);
                }
            }
        });
    }

    /**
     * Renders the shared detail record and is rerun after each comment or like response so the bar
     * reflects the patched values. A feed_id of "0" hides the whole bottom bar; any other value
     * shows it.
     */
    public final void bindDetailViews() {

        setLikeCount(detail.like_num);
        setCommentCount(detail.reply_num);
        updateLikeIcon(detail.is_like);
        if ("0".equals(detail.feed_id)) {
            linPoiDetailBottom.setVisibility(View.GONE);
        } else {
            linPoiDetailBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; the activity closes only when goBackIfPossible
        // returns false.
        if (!webViewFragment.goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    /**
     * 初始化评论弹出框
     */
    public final void initCommentPopup() {
        // The layout is inflated without a parent; the publish listener reads commentEdit only at
        // click time, so commentEdit is assigned below before any tap can happen.
        commentPopupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_publish_comment, null);
        publishButton = commentPopupView.findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment(commentEdit.getText().toString());
            }
        });
        //输入框
        commentEdit = commentPopupView.findViewById(R.id.edit);
        //选图相关，声明在外部方便随时销毁
        ImageView chooseImageView = commentPopupView.findViewById(R.id.iv_choose_image);
        // The popup is 138dp tall and full width, focusable and outside-touchable, and dims the
        // screen behind it at 0.7.
        commentPopup = EasyPopup.create().setContentView(commentPopupView).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.7f).setDimColor(webViewFragment.getBackgroundColor()).setDimColor(Color.BLACK)
                .setHeight(ActivityRouter.dpToPx(this, 138.0f)).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setAnimationStyle(R.style.BottomPopAnim).apply();


        // Whatever closes the popup, the bottom bar hidden by showCommentPopup comes back, and the
        // keyboard is hidden after 100 ms.
        commentPopup.setOnDismissListener(() -> {
            linPoiDetailBottom.setVisibility(View.VISIBLE);
            MainThreadPoster.getInstance().postDelayed(() -> {
                //避免键盘又弹出
                KeyboardUtils.hideSoftInput(BaiduInfoFlowDetailActivity.this);
            }, 100L);
        });

    }

    /**
     * 提交评论
     *
     * @param content 评论内容
     */
    public final void submitComment(String content) {
        // Empty text is checked before detail, so a blank comment gets the input prompt even while
        // loading; whitespace-only text passes because only isEmpty is tested.
        if (content.isEmpty()) {
            Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (detail == null) {
            Toast.makeText(context, "等待数据加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comment is posted as a top-level reply, reply_id "0", to detail's feed_id.
        Map<String, Object> params = new HashMap<>();
        params.put("feed_id", detail.feed_id);
        params.put("reply_id", "0");
        params.put("content", content);
        JSONObject jsonParams = new JSONObject(params);
        RetrofitUtils.getInstance().create(ApiService.class).post(params).enqueue(new Callback<BaseResult<BaiduInfoReplay>>() {
            @Override
            public void onFailure(Call<BaseResult<BaiduInfoReplay>> call, Throwable t) {
                Toast.makeText(ApplicationUtils.getApp(), "接口请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<BaseResult<BaiduInfoReplay>> call, Response<BaseResult<BaiduInfoReplay>> response) {
                if (response.code() == 200) {
                    // Only reply_num is taken from the response; the rest of detail keeps its
                    // loaded values.
                    detail.reply_num = response.body().data.reply_num;
                    clearCommentInput();
                    bindDetailViews();
                } else {
                    Toast.makeText(ApplicationUtils.getApp(), "接口请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Receives clicks from the four bar views wired in the view binding. The comment view opens
     * detail.reply_url once detail exists; write-comment sends a logged-out user to LoginActivity
     * instead of opening the popup, as toggleLike does for likes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pai_comment:
                if (detail != null) {
                    // 打开评论页面
                    openWebPage(detail.reply_url);
                }
                break;
            case R.id.rl_pai_detail_like:
                // 顶
                toggleLike();
                break;
            case R.id.ll_write_comment:
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                showCommentPopup(view);
                break;
            case R.id.pai_share:
                //触发分享框
                webViewFragment.showShareDialog();
                break;
        }
    }


    /**
     * Does nothing but redirect when logged out, and nothing at all while detail is null. The
     * current is_like is sent as unlike before anything changes locally; on 200 the flag flips,
     * "0" becoming "1" and any other value becoming "0", and like_num is replaced by the server's
     * count.
     */
    public final void toggleLike() {
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        if (detail != null) {
            if (detail == null) {
                Toast.makeText(context, "等待数据加载完成", Toast.LENGTH_SHORT).show();
            }
            Map<String, Object> params = new HashMap<>();
            params.put("feed_id", detail.feed_id);
            params.put("reply_id", "0");
            params.put("unlike", detail.is_like);
            JSONObject jsonParams = new JSONObject(params);
            RetrofitUtils.getInstance().create(ApiService.class).praise(params).enqueue(new Callback<BaseResult<BaiduInfoPraise>>() {
                @Override
                public void onFailure(Call<BaseResult<BaiduInfoPraise>> call, Throwable t) {
                    Toast.makeText(ApplicationUtils.getApp(), "接口请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<BaseResult<BaiduInfoPraise>> call, Response<BaseResult<BaiduInfoPraise>> response) {
                    if (response.code() == 200) {
                        if ("0".equals(detail.is_like)) {
                            detail.is_like = "1";
                        } else {
                            detail.is_like = "0";
                        }
                        detail.like_num = response.body().data.like_num;
                        bindDetailViews();
                    } else {
                        Toast.makeText(ApplicationUtils.getApp(), "接口请求失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 打开一个网页
     *
     * @param url 网址
     */
    public final void openWebPage(String url) {
        // Copies every extra this activity was started with and overrides only url, so for example
        // opening a reply_url keeps the original title and id in the new SystemWebviewActivity.
        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        bundle.putString("url", url);
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 更新喜欢UI
     */
    public final void updateLikeIcon(String isLike) {
        // "0" shows the plain unselected icon; anything else, including null, shows the selected
        // icon tinted with the skin's main color. An exception while loading or tinting is printed
        // and leaves the previous icon in place.
        try {
            if ("0".equals(isLike)) {
                //没有点过赞
                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);

            } else {
                //点过赞--主题色
                imvLike.setImageDrawable(TintUtil.tint(ContextCompat.getDrawable(this, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(this)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空评论输入框和关闭评论框
     */
    public final void clearCommentInput() {
        // Dismissing here fires the popup's dismiss listener, which restores the bottom bar and
        // hides the keyboard.
        commentEdit.setText("");
        commentPopup.dismiss();
    }


    /**
     * 设置喜欢数
     */
    public final void setLikeCount(String num) {
        // An empty or "0" count hides the badge with INVISIBLE, so it still takes up its space;
        // any other count is shown and both badges are repositioned after the next layout.
        if (StringUtils.isEmpty(num) || "0".equals(num)) {
            paiZanNum.setVisibility(View.INVISIBLE);
        } else {
            paiZanNum.setText(String.valueOf(num));
            paiZanNum.setVisibility(View.VISIBLE);

            positionCountLabels();
        }
    }

    /**
     * 定位计数标签
     */
    public final void positionCountLabels() {
        // Each listener removes itself on its first layout pass, so positions are computed once
        // per call from measured sizes. The comment badge's x is the icon's right edge minus
        // width/2.5, e.g. an icon ending at 100px and a 30px badge give x=88; the like badge uses
        // the same rule and copies the comment badge's y.
        paiCommentNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiCommentNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiCommentNum.setX(imvComment.getRight() - paiCommentNum.getWidth() / 2.5f);
                // Integer division: a badge 30px high is lifted by 7px.
                paiCommentNum.setTranslationY(-paiCommentNum.getHeight() / 4);
            }
        });
        paiZanNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiZanNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiZanNum.setX(imvLike.getRight() - paiZanNum.getWidth() / 2.5f);
                LogUtils.debug("pai_zan_num_x===>" + paiZanNum.getX() + "pai_zan_num_trans===>" + paiZanNum.getTranslationX() + "width===>" + paiZanNum.getWidth());
                paiZanNum.setY(paiCommentNum.getY());
            }
        });
    }

    /**
     * 设置评论数
     */
    public final void setCommentCount(String num) {
        // Unlike setLikeCount, the hidden branch still writes the value into the text;
        // repositioning is only requested when the count is visible.
        if (StringUtils.isEmpty(num) || "0".equals(num)) {
            paiCommentNum.setVisibility(View.INVISIBLE);
            paiCommentNum.setText(String.valueOf(num));
        } else {
            paiCommentNum.setVisibility(View.VISIBLE);
            paiCommentNum.setText(String.valueOf(num));
            positionCountLabels();
        }
    }

    /**
     * 显示评论弹窗
     */
    public final void showCommentPopup(View btn) {
        // The popup is anchored bottom-left with a y offset of minus the button's on-screen top,
        // e.g. a button at y=1800 gives -1800. The keyboard is then requested, the edit field
        // focused, and the bottom bar hidden until the dismiss listener restores it.
        int[] position = new int[2];
        btn.getLocationOnScreen(position);
        //以代码方式显示弹出框
        commentPopup.showAtLocation(btn, Gravity.BOTTOM | Gravity.LEFT, 0, -position[1]);
        KeyboardUtils.showKeyboard(this);
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        linPoiDetailBottom.setVisibility(View.GONE);
    }

    /**
     * 同步cookie
     */
    public void synCookies(Context context, String url) {
        // Enables cookies, removes session cookies, sets chk=1 for the given url and flushes with
        // CookieSyncManager; init calls it before the fragment is created.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url.toString(), "chk=1");
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Left empty, so this activity applies nothing through this hook.
     */
    @Override
    public void setAppTheme() {
    }
}
