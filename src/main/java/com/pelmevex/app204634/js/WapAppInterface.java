/*
 * Exposes Java methods to JavaScript running in a web page. Each @JavascriptInterface method moves
 * onto the activity's UI thread. From there it either opens a screen, writes the clipboard, shows
 * a toast, or builds an event that is stamped with getTag and posted on the application bus, where
 * the hosting page's subscribers act on it. Actions that need an account check UserDataUtils first
 * and open LoginActivity instead when nobody is logged in. Thread context fields are filled
 * through the setters and read only by openUrl.
 */
package com.pelmevex.app204634.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.util.UntrustedTipsUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.base.BaseJsEvent;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import com.miterix.qfwebview.IWebView;

import com.pelmevex.app204634.event.ForumChangeReadStatusEvent;

import app.setting.AppSettings;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.common.appurl.AppUrlPath;

import com.pelmevex.app204634.event.post.Client_cancel_replyEvent;
import com.pelmevex.app204634.event.post.Client_comment_userEvent;
import com.pelmevex.app204634.event.post.Client_follow_userEvent;
import com.pelmevex.app204634.event.UpdatePageEvent;
import com.pelmevex.app204634.event.post.Client_get_paramsEvent;
import com.pelmevex.app204634.event.post.Client_get_totalpageEvent;
import com.pelmevex.app204634.event.post.Client_ping_threadEvent;
import com.pelmevex.app204634.event.ReportUserPingEvent;
import com.pelmevex.app204634.event.JumpFromErrorEvent;
import com.pelmevex.app204634.event.JumpForumCommentEvent;
import com.pelmevex.app204634.event.RewardTopListEvent;

public class WapAppInterface {
   private static final String TAG = "WapAppInterface";
   private Activity activity;
   private IWebView iWebView;
   /**
    * Page tag sent as "wap_tag" in openUrl bundles; it is separate from getTag, which reads the
    * web view's own view tag and is what every bus event carries.
    */
   private String mTag;
   /**
    * mFid, tid, mAuthorId and mIsAnonymous stay 0 until their setters run; openUrl copies whatever
    * they hold at call time.
    */
   private int mFid;
   private int tid = 0;
   private int mAuthorId;
   private int mIsAnonymous;

   /**
    * iWebView may be null; getTag then yields an empty string, so every event posted from this
    * instance carries an empty tag.
    */
   public WapAppInterface(Activity activity, IWebView iWebView, String mTag) {
       this.activity = activity;
       this.iWebView = iWebView;
       this.mTag = mTag;
   }

   @JavascriptInterface
   public void changeReadStatus(final int isSeeMaster,final int supportOrder,final int replyOrder) {
       // WebView calls @JavascriptInterface methods on a background thread, so work that touches
       // views, starts activities or posts events is re-posted with runOnUiThread.
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // The three ints are copied into the event unchanged; the subscribers decide what
               // each value means.
               ForumChangeReadStatusEvent indexSizeJsEvent=new ForumChangeReadStatusEvent();
               indexSizeJsEvent.setIsSeeMaster(isSeeMaster);
               indexSizeJsEvent.setSupportOrder(supportOrder);
               indexSizeJsEvent.setReplyOrder(replyOrder);
               indexSizeJsEvent.setTag(getTag());
               MyApplication.getBus().post(indexSizeJsEvent);
           }
       });
   }

   @JavascriptInterface
   public void openUrl(final String url) {
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               LogUtils.e("QfWapJsScope", "收到openUrl==>" + url);
               if (!StringUtils.isEmpty(url)) {
                   // A url beginning with the app_name_pinyin string is routed in-app through
                   // JumpUtils; any other url opens through PageNavigator with the thread context
                   // attached.
                   if (url.startsWith(activity.getString(R.string.app_name_pinyin))) {
                       JumpUtils.routeUrlWithLogin(activity, url, false);
                   } else {
                       // Values are those last given to the setters, e.g. after setTid(1001) the
                       // bundle carries tid=1001, otherwise 0.
                       Bundle bundle = new Bundle();
                       bundle.putInt("fid", mFid);
                       bundle.putInt("tid",tid);
                       bundle.putString("wap_tag", mTag);
                       bundle.putInt("fourm_author_id", mAuthorId);
                       bundle.putInt("is_anonymous", mIsAnonymous);
                       PageNavigator.openUrl(activity, url, bundle);
                   }
               } else {
                   // When StringUtils.isEmpty reports the url empty, nothing opens and only a
                   // toast is shown.
                   Toast.makeText(activity, "参数不能为空哦", Toast.LENGTH_SHORT).show();
               }
           }
       });
   }


   @JavascriptInterface
   public void manageComment(final int replyId) {
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // Any nonzero admin flag counts; for replyId 42 the opened url is the full
               // ADMIN_REPLY url followed by ?pid=42, with no bundle.
               if(AppSettings.getInstance().getIsAdmin()!=0){
                  PageNavigator.openUrl(activity, AppUrlPath.getFullUrl(AppUrlPath.ADMIN_REPLY) + "?pid=" + replyId, null);
               }else{
                   Toast.makeText(activity, "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
               }

           }
       });
   }


   @JavascriptInterface
   public void jump_from_error(final int type) {
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               LogUtils.e("jump_from_error", "jump_from_error");
               // The error type is passed through untouched; the tag set next decides which page
               // reacts.
               BaseJsEvent baseJsEvent = new JumpFromErrorEvent(type);
               baseJsEvent.setTag(getTag());
               MyApplication.getBus().post(baseJsEvent);

           }
       });

   }


   @JavascriptInterface
   public void client_comment_user(final String pid, final String r_authorid, final String r_author,final String r_replyname,final String s4) {
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // An exception from the login check or the bus post is caught and only printed, so
               // it never escapes the UI-thread runnable.
               try {
                   LogUtils.e("client_comment_user", "评论当前帖子");
                   // Without a login the comment event is never posted; LoginActivity opens and
                   // nothing here retries the action afterwards.
                   if(UserDataUtils.getInstance().isLogin()){
                       BaseJsEvent baseJsEvent = new Client_comment_userEvent(pid, r_authorid, r_author,r_replyname);
                       baseJsEvent.setTag(getTag());
                       MyApplication.getBus().post(baseJsEvent);
                   }else{
                       Intent intent = new Intent(activity, LoginActivity.class);
                       activity.startActivity(intent);
                   }
               } catch (Exception ex) {
                   ex.printStackTrace();
               }
           }
       });
   }


   @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("QfWapH5JsScope", "收到jumpForumComment");
                    // The event carries no data; the tag alone tells subscribers which page asked.
                    BaseJsEvent baseJsEvent = new JumpForumCommentEvent();
                    baseJsEvent.setTag(getTag());
                    MyApplication.getBus().post(baseJsEvent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid, final int replyId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tid parameter shadows the field, so the id comes from the page call, not
                // from setTid; both ids go out as strings, e.g. 1001 becomes "1001".
                Intent intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", tid+"");
                intent.putExtra("reply_id", replyId+"");
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void client_enable_loadmore() {
        // Only logs and touches no UI, so it runs directly on the bridge thread without
        // runOnUiThread.
        LogUtils.e("QfWapJsScope", "收到client_enable_loadmore");
    }

   @JavascriptInterface
   @Deprecated
   public void client_get_totalpage(final int totalpage, final int pingnum) {
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               try {
                   LogUtils.e("client_get_totalpage", "收到client_get_totalpage==》"+totalpage+"\npingnum==>"+pingnum);
                   // totalpage and pingnum reach the event in the order they arrive.
                   BaseJsEvent baseJsEvent = new Client_get_totalpageEvent(totalpage, pingnum);
                   baseJsEvent.setTag(getTag());
                   MyApplication.getBus().post(baseJsEvent);
               } catch (Exception ex) {
                   ex.printStackTrace();
               }

           }
       });
   }

   @JavascriptInterface
    public void updatePage(final int page) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page number is not range-checked here; 0 or negative values reach
                // subscribers unchanged.
                UpdatePageEvent updatePageEvent = new UpdatePageEvent();
                updatePageEvent.setTag(getTag());
                updatePageEvent.setPage(page);
                MyApplication.getBus().post(updatePageEvent);
            }
        });
    }

    @JavascriptInterface
   @Deprecated
   public void client_get_params4Android(final int fid,final int tid,final int authorid, final String threadTitle, final int isping, final int isfavor, final int can_del,final String sharelink,final String shareimg,final String sharecontent,final String replynum) {
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               try {
                   // Argument order differs from this method's own: can_del moves after replynum,
                   // so keep both lists aligned if either signature changes.
                   BaseJsEvent baseJsEvent = new Client_get_paramsEvent(fid, tid, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum,can_del);
                   baseJsEvent.setTag(getTag());
                   MyApplication.getBus().post(baseJsEvent);

                   // Logging comes after the post, so a failing post skips the log and lands in
                   // the catch.
                   LogUtils.e("client_get_params4Android", "fid==>"+fid+"\nid==>"+tid+"\nauthorid==>"+authorid
                           +"\nthreadTitle==>"+threadTitle
                           +"\nisping==>"+isping+"\nisfavor==>"+isfavor
                           +"\nsharelink==>"+sharelink+"\nshareimg==>"+shareimg
                           +"\nsharecontent==>"+sharecontent+"\nreplynum==>"+replynum
                           +"\ncan_del==>"+can_del);

               } catch (Exception ex) {
                   ex.printStackTrace();
               }

           }
       });
   }



    /**
     * 点赞操作
     * @param jsCallbackName
     */
    @JavascriptInterface
    public void client_ping_thread(final String jsCallbackName) {
        // jsCallbackName travels in the event so the subscriber can answer the page; when logged
        // out the like is dropped and LoginActivity opens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(UserDataUtils.getInstance().isLogin()){
                    LogUtils.e("client_ping_thread", "点赞");
                    BaseJsEvent baseJsEvent = new Client_ping_threadEvent(jsCallbackName);
                    baseJsEvent.setTag(getTag());
                    MyApplication.getBus().post(baseJsEvent);
                }else{
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("client_report_thread", "举报当前帖子pid==>"+pid+"==>authorid==>"+r_authorid);
                    // Same login gate as commenting: the report event is posted only for a
                    // logged-in user.
                    if(UserDataUtils.getInstance().isLogin()){
                        BaseJsEvent baseJsEvent = new ReportUserPingEvent(pid,r_authorid);
                        baseJsEvent.setTag(getTag());
                        MyApplication.getBus().post(baseJsEvent);
                    }else{
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    @JavascriptInterface
    public void client_follow_user(final int isfollow, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isfollow is forwarded as given together with the callback name; when logged out
                // only the log and the login screen happen.
                if (UserDataUtils.getInstance().isLogin()) {
                    BaseJsEvent baseJsEvent = new Client_follow_userEvent(isfollow, jsCallbackName);
                    baseJsEvent.setTag(getTag());
                    MyApplication.getBus().post(baseJsEvent);
                } else {
                    LogUtils.e("client_follow_user", "is not login");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @JavascriptInterface
    public void client_cancel_reply() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("client_cancel_reply", "client_cancel_reply");
                // Carries no data; subscribers tell pages apart by the tag.
                BaseJsEvent baseJsEvent = new Client_cancel_replyEvent();
                baseJsEvent.setTag(getTag());
                MyApplication.getBus().post(baseJsEvent);

            }
        });
    }

    @JavascriptInterface
    public void contentCopy(final String content) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread; the content is stored as plain text under the label
                // "text", replacing the current primary clip.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("text", content);
                cm.setPrimaryClip(clipData);
                // 使用Toast显示消息。
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @JavascriptInterface
    public void rewardTopList(final int id,final String name,final String avator) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("QfWapJsScope", "rewardTopList");
                    // id, name and avator are copied into the event exactly as the page sent them.
                    RewardTopListEvent rewardTopListEvent=new RewardTopListEvent();
                    rewardTopListEvent.setId(id);
                    rewardTopListEvent.setName(name);
                    rewardTopListEvent.setAvator(avator);
                    rewardTopListEvent.setTag(getTag());
                    MyApplication.getBus().post(rewardTopListEvent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void showUnTrust(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text goes straight to UntrustedTipsUtils.show, with the activity as context.
                UntrustedTipsUtils.show(activity, text);
            }
        });
    }

    // Events are tagged with the web view's own view tag so only that page reacts to them
    private String getTag() {
       // toString is called on the view tag, so the view must carry a tag whenever iWebView is
       // set.
       if (iWebView != null) {
           return "" + iWebView.getIView().getTag().toString();
       } else {
           return "";
       }
    }
    /**
     * The setters are the only way thread context reaches openUrl; until they run, its bundle
     * carries 0 or the constructor tag.
     */
    public void setTid(int tid) {
        this.tid = tid;
    }
    public void setFid(int fid) {
        this.mFid = fid;
    }

    /**
     * Replacing mTag changes only the wap_tag in openUrl bundles, never the event tag from getTag.
     */
    public void setTag(String tag) {
        this.mTag = tag;
    }
    public void setAuthorId(int id) {
        this.mAuthorId = id;
    }

    public void setAnonymous(int isAnonymous) {
        this.mIsAnonymous = isAnonymous;
    }
}
