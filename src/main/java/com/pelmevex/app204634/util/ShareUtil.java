/*
 * Shares a post, link, image, emoji, plain text or WeChat mini program to Weibo, QQ, Qzone, WeChat
 * chat, Moments or WeChat favorites through the Umeng share SDK, then reports a successful share
 * to the server. Each public share method first checks the fields with shareFailure and shows a
 * toast on the calling thread. It then records a channel id and starts a worker thread that trims
 * the title and content, picks an image (a remote URL, a decoded bitmap, the launcher icon or a
 * temporary PNG) and calls shareWithUmeng. Umeng reports the outcome to umShareListener, which
 * turns it into a Message for handler. handler deletes any temporary PNG, shows toasts, posts bus
 * events, and after a success calls shareSuccess and may open a red packet dialog. The worker
 * threads rewrite mTitle, mContent, mImageUrl and image_bitMap in place, and the instance must be
 * built on a thread with a Looper because handler binds to that thread's Looper.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.OtherService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.easemob.utils.ImageCache;
import com.pelmevex.app204634.entity.SharePacketEntity;
import com.pelmevex.app204634.entity.WxParams;
import com.pelmevex.app204634.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.event.webview.QfH5_ShareFailedEvent;
import com.pelmevex.app204634.event.webview.QfH5_ShareSuccessEvent;
import com.pelmevex.app204634.wedgit.dialog.ChatRedPacketDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.encrypt.Base64Utils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;

public class ShareUtil {
    private static final String Tag = "ShareUtil";

    /**
     * Result codes that umShareListener and the worker threads put in Message.what for handler to
     * dispatch.
     */
    private static final int SHARE_SUCCESS = 1;
    private static final int SHARE_CANCEL = 2;
    private static final int SHARE_FAILURE = 0;
    /**
     * 分享图片等资源为空
     */
    private static final int SHARE_FAIL_DATA_NULL = 3;
    /**
     * Platform codes with two uses: as the shareType mode selector given to the constructor, and
     * as arg1 in success messages, which is the number sent to shareSuccess. As a mode,
     * SHARE_TYPE_QQ (4) means a plain-text share of shareWord and SHARE_TYPE_WECHAT (2) means an
     * image-only share.
     */
    public static final int SHARE_TYPE_SINAWEIBO = 3;
    public static final int SHARE_TYPE_QQ = 4;
    public static final int SHARE_TYPE_QZONE = 5;
    /**
     * Origin codes stored in from. getContentType gives 0, 1 and 2 their own analytics labels and
     * every other value the H5 label. The red packet dialog treats only SHARE_FROM_FORUM as a
     * post.
     */
    public static final int SHARE_FROM_FORUM = 0;
    public static final int SHARE_FROM_SPECIAL_TOPIC = 5;
    public static final int SHARE_FROM_PAI_TOPIC = 4;
    public static final int SHARE_FROM_PAI = 1;
    public static final int SHARE_FROM_USER = 2;
    public static final int SHARE_FROM_URL = 3;
    public static final int SHARE_FROM_FORUM_PLATE = 6;
    public static final int SHARE_FROM_CLASSIFY = 7;
    public static final int SHARE_FROM_CUSTOM = 8; // 针对自定义
    public static final int SHARE_TYPE_WECHATMOMENTS = 1;
    public static final int SHARE_TYPE_WECHAT = 2;
    public static final int REPORT_TYPE_USER_NORMAL = 1;
    public static final int REPORT_TYPE_USER_SHOP = 2;
    /**
     * Origin of the shared content, one of the SHARE_FROM_* values; from == 1 also changes the
     * default content in the constructor and the Moments card title.
     */
    private int from = 0;
    /**
     * Passed to deletePic, which clears its directories without reading this value.
     */
    String imgPath = "";
    /**
     * Set by each share entry point before its worker thread starts, and read back in
     * shareWithUmeng for the share log.
     */
    private String channelId = "";

    /**
     * Used for toasts, string resources, the launcher icon fallback and the external cache
     * directory.
     */
    private Context mContext;

    private String mTitle;
    private String mLink;
    private String mContent;
    private String mImageUrl;
    /**
     * Mode selector read by the worker threads, separate from the Umeng platform; the constructor
     * forces it to SHARE_TYPE_QQ whenever shareWord is non-empty.
     */
    private int shareType;
    /**
     * Mini program data. When it is non-null and shareType is 0, 1 or 3, share2Wechat uses mode 3,
     * and shareWithUmeng then reads every card field from it.
     */
    private WxParams wxParams;
    private String mId;
    private String shareWord;

    public ShareUtil(Context context, FragmentManager fragmentManager, String tid, String mTitle,
                     String mLink, String mContent, String mImageUrl, int from, int shareType,
                     WxParams wxParams, String shareWord) {
        // A null manager falls back to the top activity's support manager. The cast throws if that
        // activity is not a FragmentActivity; the exception is caught and fragmentManager stays
        // null.
        if (fragmentManager == null) {
            if (ApplicationUtils.getTopActivity() != null) {
                try {
                    this.fragmentManager = (((FragmentActivity) ApplicationUtils.getTopActivity()))
                            .getSupportFragmentManager();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.fragmentManager = fragmentManager;
        }
        this.mContext = context;
        this.mId = tid;
        this.mTitle = mTitle;
        this.mLink = mLink;
        // Emoji are stripped first, so content that held only emoji counts as empty below.
        this.mContent = MatcherStringUtils.removeEmoji(mContent);
        // Empty content gets a default. For from == 1 it repeats the title; otherwise it is the
        // '来自' prefix plus the configured app name.
        if (StringUtils.isEmpty(this.mContent)) {
            if (!(from == 1)) {
                this.mContent = "来自" + ResourceUtils.getStringFromConfig(R.string.app_name);
            } else {
                this.mContent = this.mTitle;
            }
        }
        LogUtils.d("share content===>" + this.mContent);
        this.mImageUrl = mImageUrl;
        this.from = from;
        this.shareType = shareType;
        this.wxParams = wxParams;
        this.shareWord = shareWord;
        // A non-empty share word overrides whatever shareType was passed. This steers share2Wechat
        // and share2WechatMoment to the text-only mode 4 and makes shareFailure accept the share
        // without a title, link or id.
        if (!TextUtils.isEmpty(shareWord)) {
            this.shareType = ShareUtil.SHARE_TYPE_QQ;
        }
    }

    /**
     * Instance with every text field null, from 0 and shareType 1; the setters can fill the fields
     * before a share method is called.
     */
    public ShareUtil(Context context) {
        this(context, null, null, null, null, null, 0, 1, null, null);
    }

    /**
     * @param mImageUrl 分享内容的图片url
     */
    public ShareUtil(Context context, String tid, String mTitle, String mLink, String mContent,
                     String mImageUrl, int from, int shareType, WxParams wxParams,
                     String shareWord) {
        // Passes a null fragment manager, so the top-activity fallback in the main constructor
        // applies.
        this(context, null, tid, mTitle, mLink, mContent, mImageUrl, from, shareType, wxParams,
                shareWord);
    }

    /**
     * Used only to show the red packet dialog after a successful share has been reported.
     */
    private FragmentManager fragmentManager;
    /**
     * Image used when mImageUrl is not an http URL. It is filled by the setter, by shareFailure
     * from a base64 data string, or lazily with the launcher icon, and it is kept for later shares
     * on this instance.
     */
    private Bitmap image_bitMap;

    /**
     * Returns true when the share must be refused with a failure toast. A non-empty shareWord
     * skips every check; otherwise the title, link and id must be non-blank. An empty image URL is
     * allowed. An image URL that does not start with http is accepted only if image_bitMap is
     * already set or the URL decodes as a base64 data string. Blank content is padded to two
     * spaces.
     */
    private boolean shareFailure() {

        LogUtils.e("shareFailure", "mTitle: " + mTitle + "\nmContent: " + mContent + "\nmLink: "
                + mLink + "\nmTid: " + mId + "\nshareWord: " + shareWord + "\nshareType: "
                + shareType + "\nmImageUri: " + mImageUrl);

        if (!TextUtils.isEmpty(shareWord)) {
            return false;
        }
        if (StringUtils.isEmpty(this.mTitle.trim())) {
            return true;
        }
        if (StringUtils.isEmpty(this.mLink.trim())) {
            return true;
        }
        if (StringUtils.isEmpty(this.mId.trim())) {
            return true;
        }
        if (StringUtils.isEmpty(this.mImageUrl.trim())) {
            LogUtils.e("shareFailure", "mImageUrl is empty");
        } else {
            if (!(this.mImageUrl.startsWith("http") || this.mImageUrl.startsWith("https"))) {
                if (image_bitMap == null) {
                    try {
                        if (this.mImageUrl.contains("base64")) {
                            // Example: for 'data:image/png;base64,<payload>', the index of
                            // 'base64,' plus its 7 characters points at the start of <payload>,
                            // which is decoded into image_bitMap.
                            int index = this.mImageUrl.indexOf("base64,");
                            String imgBase64 = this.mImageUrl.substring(index + 7,
                                    this.mImageUrl.length());
                            byte[] bytes = Base64Utils.decode(imgBase64);
                            image_bitMap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            // This early return skips the blank-content padding below.
                            return false;
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when decoding threw or the string had no 'base64' marker: a local
                    // image without a preset bitmap is refused.
                    return true;
                }
            }
        }
        if (StringUtils.isEmpty(this.mContent.trim())) {
            this.mContent = "  ";
        }
        return false;
    }

    /**
     * The result gates the temp-file step in share2Weibo, share2QQ and share2Qzone. A false result
     * makes them write image_bitMap to a new PNG under IMAGE_SAVE_PATH.
     */
    private boolean checkHasShareImageUrl(String mImageUrl) {
        if (StringUtils.isEmpty(mImageUrl)) {
            return false;
        }
        if (mImageUrl.startsWith("/storage/")) {
            if (mImageUrl.startsWith("file://")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 微博分享
     */
    public void share2Weibo() {
        // Validation runs on the calling thread, so the failure toast can show before any worker
        // thread exists.
        if (shareFailure()) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // Weibo is the only target in this class that checks for its client app before sharing.
        if (!SystemUtils.isWeiboInstalled(mContext)) {
            Toast.makeText(mContext, "分享失败，未安装微博客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Analytics receives the link and the getContentType label when the share starts, before
        // any result is known.
        UmengAnalyticsUtils.contentShare(mLink, getContentType(), "");
        loadShareTip();

        // Channel "1" is kept as 1 in the share log written by shareWithUmeng.
        channelId = "1";
        Runnable runnable = new Runnable() {
            public void run() {

                // Cuts the title and content to 50 characters in place, so the fields keep the
                // shortened text after this share.
                formatTitleAndContent();
                String umengShareTitle, umengShareContent;
                int umengWeiboType;

                if (shareType == ShareUtil.SHARE_TYPE_WECHAT) {
                    umengWeiboType = 2;
                    umengShareTitle = "";
                    umengShareContent = "";
                } else {
                    umengWeiboType = 1;
                    umengShareTitle = mTitle + mLink;
                    umengShareContent = umengShareTitle;
                }
                UMImage image, thumb;
                // http and https URLs go to Umeng as remote images; anything else, including null,
                // goes through a bitmap.
                if (mImageUrl != null && mImageUrl.startsWith("http")) {
                    image = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                } else {
                    // The bitmap, or the launcher icon when none is set, is written to a PNG named
                    // by the current millisecond time. mImageUrl is then replaced by that path, so
                    // handler's deleteTempImageFile can remove the file once the result arrives.
                    if (!checkHasShareImageUrl(mImageUrl)) {
                        if (image_bitMap == null) {
                            image_bitMap = BitmapFactory.decodeResource(
                                    ApplicationUtils.getApp().getResources(), R.mipmap.ic_launcher);
                        }
                        mImageUrl = BitmapUtils.writeBitmapToFile(image_bitMap,
                                new File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis()
                                        + ".png"),
                                100, true);
                        LogUtils.e("share2Weibo==>", "addGroupMembers bitmap path: " + mImageUrl);
                        // An empty path means the write failed; the thread stops here and handler
                        // shows the data-null toast.
                        if (StringUtils.isEmpty(mImageUrl)) {
                            handler.sendEmptyMessage(SHARE_FAIL_DATA_NULL);
                            return;
                        }
                    }
                    image = new UMImage(ApplicationUtils.getTopActivity(), new File(mImageUrl));
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), new File(mImageUrl));
                    LogUtils.e("share2Weibo==>", "设置了分享回调url图片");
                }

                LogUtils.e("share2Weibo", "umengShareTitle: " + umengShareTitle
                        + "\numengShareImageUrl: " + mImageUrl + "\numengShareContent: "
                        + umengShareContent);
                // Exceptions from building or starting the share are only printed, and no result
                // message is sent to handler in that case.
                try {
                    image.setThumb(thumb);
                    shareWithUmeng(SHARE_MEDIA.SINA, umengWeiboType, mLink, umengShareTitle,
                            umengShareContent, image, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The image work runs off the calling thread; Umeng later reports the result to handler
        // through umShareListener.
        Thread th = new Thread(runnable);
        th.start();
    }

    /**
     * Analytics label for the origin. from 0, 1 and 2 each have their own label; every other
     * value, such as SHARE_FROM_URL (3) or SHARE_FROM_CUSTOM (8), gets the H5 label.
     */
    public String getContentType() {
        if (from == 0) {
            return "帖子";
        } else if (from == 1) {
            return "本地圈";
        } else if (from == 2) {
            return "用户";
        } else {
            return "H5";
        }
    }

    /**
     * 分享qq
     */
    public void share2QQ() {
        // Same flow as share2Weibo without the client check, using the plain title and content
        // instead of title plus link.
        if (shareFailure()) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengAnalyticsUtils.contentShare(mLink, getContentType(), "");
        loadShareTip();
        // Channel "2" is kept as 2 in the share log.
        channelId = "2";
        Thread th = new Thread(new Runnable() {
            public void run() {
                formatTitleAndContent();
                String umengShareTitle, umengShareContent;
                UMImage image, thumb;
                int umengQQType;
                if (shareType == ShareUtil.SHARE_TYPE_WECHAT) {
                    umengQQType = 2;
                    umengShareTitle = "";
                    umengShareContent = "";
                } else {
                    umengQQType = 1;
                    umengShareTitle = mTitle;
                    umengShareContent = mContent;
                }

                if (mImageUrl != null && mImageUrl.startsWith("http")) {
                    image = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    LogUtils.e("share2QZone==>", "没有设置分享图片的url===>mImageUrl: " + mImageUrl);
                } else {
                    LogUtils.e("share2QQ==>", "before addGroupMembers bitmap path: " + mImageUrl);
                    // Same temp-PNG step as share2Weibo; the file path replaces mImageUrl so the
                    // file can be deleted later.
                    if (!checkHasShareImageUrl(mImageUrl)) {
                        if (image_bitMap == null) {
                            image_bitMap = BitmapFactory.decodeResource(
                                    ApplicationUtils.getApp().getResources(), R.mipmap.ic_launcher);
                        }
                        mImageUrl = BitmapUtils.writeBitmapToFile(image_bitMap,
                                new File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis()
                                        + ".png"),
                                100, true);
                        LogUtils.e("share2QQ==>", "addGroupMembers bitmap path: " + mImageUrl);
                        if (StringUtils.isEmpty(mImageUrl)) {
                            handler.sendEmptyMessage(SHARE_FAIL_DATA_NULL);
                            return;
                        }
                    }

                    image = new UMImage(ApplicationUtils.getTopActivity(), new File(mImageUrl));
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), new File(mImageUrl));
                    LogUtils.e("share2QQ==>", "设置了分享回调url图片===>mImagePath; " + mImageUrl);
                }

                LogUtils.e("share2Qzone",
                        "mTitle: " + umengShareTitle + "\nmContent: " + umengShareContent
                                + "\nmLink: " + mLink + "\nmImageUrl: " + mImageUrl);

                try {
                    image.setThumb(thumb);
                    shareWithUmeng(SHARE_MEDIA.QQ, umengQQType, mLink, umengShareTitle,
                            umengShareContent, image, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }

    /**
     * 分享qzone
     */
    public void share2Qzone() {
        // Same flow as share2QQ, sent to the Qzone platform.
        if (shareFailure()) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengAnalyticsUtils.contentShare(mLink, getContentType(), "");
        loadShareTip();
        // Channel "4" is not one of the codes shareWithUmeng keeps, so Qzone shares are logged as
        // channel 3.
        channelId = "4";
        Thread th = new Thread(new Runnable() {
            public void run() {

                formatTitleAndContent();
                String umengShareTitle, umengShareContent;
                int umengQzoneType;
                if (shareType == ShareUtil.SHARE_TYPE_WECHAT) {
                    umengQzoneType = 2;
                    umengShareTitle = "";
                    umengShareContent = "";
                } else {
                    umengQzoneType = 1;
                    umengShareTitle = mTitle;
                    umengShareContent = mContent;
                }

                UMImage image, thumb;
                if (mImageUrl != null && mImageUrl.startsWith("http")) {
                    image = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    LogUtils.e("share2QZone==>", "没有设置分享图片的url===>mImageUrl: " + mImageUrl);
                } else {
                    LogUtils.e("share2QZone==>", "before addGroupMembers bitmap path: " + mImageUrl);
                    // Same temp-PNG step as share2Weibo, with the same deletion through handler.
                    if (!checkHasShareImageUrl(mImageUrl)) {
                        if (image_bitMap == null) {
                            image_bitMap = BitmapFactory.decodeResource(
                                    ApplicationUtils.getApp().getResources(), R.mipmap.ic_launcher);
                        }

                        mImageUrl = BitmapUtils.writeBitmapToFile(image_bitMap,
                                new File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis()
                                        + ".png"),
                                100, true);

                        LogUtils.e("share2QZone==>", "addGroupMembers bitmap path: " + mImageUrl);
                        if (StringUtils.isEmpty(mImageUrl)) {
                            handler.sendEmptyMessage(SHARE_FAIL_DATA_NULL);
                            return;
                        }
                    }

                    image = new UMImage(ApplicationUtils.getTopActivity(), new File(mImageUrl));
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), new File(mImageUrl));
                    LogUtils.e("share2QZone==>", "设置了分享回调url图片");
                }
                LogUtils.e("share2Qzone",
                        "mTitle: " + umengShareTitle + "\nmContent: " + umengShareContent
                                + "\nmLink: " + mLink + "\nmImageUrl: " + mImageUrl);

                try {
                    image.setThumb(thumb);
                    shareWithUmeng(SHARE_MEDIA.QZONE, umengQzoneType, mLink, umengShareTitle,
                            umengShareContent, image, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }

    /**
     * Writes the bitmap as a PNG to destPath, overwriting any existing file. It throws on I/O
     * errors, and downloadPic turns that into returning the original URL.
     */
    private void saveToFile(String destPath, Bitmap bitmap) throws Exception {
        File file = new File(destPath);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
    }

    // 下载分享图片（微信小程序分享时用小程序图片）并缓存到本地，失败时返回原图片地址
    private String downloadPic(final String shareSymbol) {
        String imgUrlTemp = "";
        try {
            // For 'wechat', the mini program image URL is used when wxParams is set and shareType
            // is 0, 1 or 3; every other case uses mImageUrl.
            if (shareSymbol.equals("wechat")) {
                if (isShareMiniProgram()) {
                    imgUrlTemp = wxParams.getImageUrl();
                } else {
                    imgUrlTemp = this.mImageUrl;
                }
            } else {
                imgUrlTemp = this.mImageUrl;
            }
            LogUtils.d("分享:" + shareType,
                    DateUtils.currentTimestampToStringFormat("yyyyMMdd_HHmmss") + "需用的imgUrl:"
                            + imgUrlTemp);
            String imgKey = imgUrlTemp.replace(":", "").replace("/", "-").replace(".", "_");
            // The cached files live in share-cache under the external cache directory, which
            // deletePic empties after each share result.
            File dir = new File(mContext.getExternalCacheDir(), "share-cache");
            if (!dir.exists()) {
                dir.mkdir();
            }
            String imgPath = dir.getPath() + "/" + imgKey + ".png";

            LogUtils.d("分享", "key:" + imgPath);

            // A cache hit rewrites the PNG from memory, so the file exists again even after
            // deletePic has cleared the directory.
            Bitmap bitmap = ImageCache.getInstance().get(imgPath);

            if (bitmap == null) {
                LogUtils.d("分享:" + shareType, DateUtils.currentTimestampToStringFormat("yyyyMMdd_HHmmss")
                        + "开始下载:" + imgUrlTemp);
                URL weburl = new URL(imgUrlTemp);
                InputStream inputStream = weburl.openStream();
                Bitmap webpic = BitmapFactory.decodeStream(inputStream, null,
                        new BitmapFactory.Options());
                inputStream.close();

                LogUtils.d("分享", DateUtils.currentTimestampToStringFormat("yyyyMMdd_HHmmss")
                        + "下载完成");
                // A stream that does not decode as an image returns the remote URL unchanged.
                if (webpic == null) {
                    return imgUrlTemp;
                }
                saveToFile(imgPath, webpic);
                LogUtils.d("分享", DateUtils.currentTimestampToStringFormat("yyyyMMdd_HHmmss")
                        + "保存完成:" + imgPath);
                ImageCache.getInstance().put(imgPath, webpic);
            } else {
                if (bitmap == null) {
                    return imgUrlTemp;
                }
                saveToFile(imgPath, bitmap);

                LogUtils.d("分享", DateUtils.currentTimestampToStringFormat("yyyyMMdd_HHmmss")
                        + "读取缓存保存成功:" + imgPath);
            }
            return imgPath;
        } catch (Exception e) {
            LogUtils.d("分享", DateUtils.currentTimestampToStringFormat("yyyyMMdd_HHmmss") + "下载出错了："
                    + e.getMessage());
            return imgUrlTemp;
        }
    }

    /**
     * Empties the share-cache and luban_disk_cache directories under the external cache directory
     * on a new thread, whatever path is passed. umShareListener calls it after every success,
     * error or cancel.
     */
    private void deletePic(final String path) {
        Thread th = new Thread(new Runnable() {
            public void run() {
                com.miterix.utilslibrary.file.FileUtils
                        .cleanDir(new File(mContext.getExternalCacheDir(), "share-cache"));
                com.miterix.utilslibrary.file.FileUtils.cleanDir(new File(mContext.getExternalCacheDir(),
                        "luban_disk_cache"));
            }
        });
        th.start();
    }

    /**
     * 分享微信朋友
     */
    public void share2Wechat() {
        // Unlike the Weibo, QQ and Qzone flows, local images go to Umeng as an in-memory bitmap,
        // so no temp PNG is written.
        if (shareFailure()) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengAnalyticsUtils.contentShare(mLink, getContentType(), "");
        loadShareTip();
        channelId = "0";
        Thread th = new Thread(new Runnable() {
            public void run() {

                formatTitleAndContent();
                String umengShareTitle = mTitle, umengShareContent = mContent;
                String shareMiniWord = "";
                int umengWechatType;
                // Mode choice: shareType 4 (set whenever the constructor got a shareWord) sends
                // shareWord as plain text, and 2 sends the image alone. Any other value sends a
                // web card, or a mini program card (mode 3) when isShareMiniProgram holds.
                // Example: shareType 1 with wxParams gives mode 3; without wxParams it gives mode
                // 1.
                if (shareType == ShareUtil.SHARE_TYPE_QQ) {
                    umengWechatType = 4;
                    shareMiniWord = shareWord;
                } else if (shareType == ShareUtil.SHARE_TYPE_WECHAT) {
                    umengWechatType = 2;
                } else {
                    umengWechatType = 1;
                    if (isShareMiniProgram()) {
                        umengWechatType = 3;
                    }
                }

                UMImage image, thumb;
                if (mImageUrl != null && mImageUrl.startsWith("http")) {
                    image = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                } else {
                    if (image_bitMap == null) {
                        image_bitMap = BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.ic_launcher);
                    }
                    // The launcher icon decode also gave null, so there is no image to share;
                    // handler shows the data-null toast.
                    if (image_bitMap == null) {
                        handler.sendEmptyMessage(SHARE_FAIL_DATA_NULL);
                        return;
                    }
                    image = new UMImage(ApplicationUtils.getTopActivity(), image_bitMap);
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), image_bitMap);
                }

                LogUtils.e("share2Wechat", "mContent: " + umengShareContent + "\nmLink: " + mLink
                        + "\nmTitle: " + umengShareTitle + "\nmImageUrl: " + mImageUrl
                        + "\nShareType: " + umengWechatType);

                try {
                    image.setThumb(thumb);
                    shareWithUmeng(SHARE_MEDIA.WEIXIN, umengWechatType, mLink, umengShareTitle,
                            umengShareContent, image, shareMiniWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }

    /**
     * 分享到微信收藏
     */
    public void shareWechatFavorite() {
        // Always a web card (mode 1), whatever shareType or shareWord hold. No thumbnail is set on
        // the image, and the share is logged as channel 0, like chat shares.
        if (shareFailure()) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengAnalyticsUtils.contentShare(mLink, getContentType(), "");
        loadShareTip();
        channelId = "0";
        Thread th = new Thread(new Runnable() {
            public void run() {

                formatTitleAndContent();
                UMImage image;
                if (mImageUrl != null && mImageUrl.startsWith("http")) {
                    image = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                } else {
                    if (image_bitMap == null) {
                        image_bitMap = BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.ic_launcher);
                    }
                    if (image_bitMap == null) {
                        handler.sendEmptyMessage(SHARE_FAIL_DATA_NULL);
                        return;
                    }
                    image = new UMImage(ApplicationUtils.getTopActivity(), image_bitMap);
                }
                try {
                    shareWithUmeng(SHARE_MEDIA.WEIXIN_FAVORITE, 1, mLink, mTitle, mContent, image, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }

    /**
     * Sends mImageUrl as a WeChat emoji in image-only mode 2 with no link. Unlike the other entry
     * points, it makes no analytics call and has no bitmap fallback.
     */
    public void shareWechatEmoji() {
        if (shareFailure()) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        loadShareTip();
        channelId = "0";
        Thread th = new Thread(new Runnable() {
            public void run() {

                formatTitleAndContent();
                final String umengShareTitle = mTitle;
                final String umengShareContent = mContent;
                UMEmoji emojiImage = new UMEmoji(ApplicationUtils.getTopActivity(), mImageUrl);
                emojiImage.setThumb(new UMImage(ApplicationUtils.getTopActivity(), mImageUrl));
                shareWithUmeng(SHARE_MEDIA.WEIXIN, 2, "", umengShareTitle, umengShareContent,
                        emojiImage, "");
            }
        });
        th.start();
    }

    /**
     * 分享朋友圈
     */
    public void share2WechatMoment() {
        if (shareFailure()) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        UmengAnalyticsUtils.contentShare(mLink, getContentType(), "");
        loadShareTip();
        // Channel "5" is logged as 3 by shareWithUmeng.
        channelId = "5";
        Thread th = new Thread(new Runnable() {
            public void run() {
                formatTitleAndContent();
                // For from == 1 the card title is the content, which the constructor defaults to
                // the title when empty; otherwise it is the title.
                final String umengShareTitle = from == 1 ? mContent : mTitle;
                final String umengShareContent = mContent;
                String shareWord = "";
                int umengWechatMomentType;
                // Same modes as share2Wechat without the mini program option. The local shareWord
                // shadows the field and stays empty unless shareType is 4.
                if (shareType == ShareUtil.SHARE_TYPE_QQ) {
                    umengWechatMomentType = 4;
                    shareWord = ShareUtil.this.shareWord;
                } else if (shareType == ShareUtil.SHARE_TYPE_WECHAT) {
                    umengWechatMomentType = 2;
                } else {
                    umengWechatMomentType = 1;
                }

                UMImage image, thumb;
                if (mImageUrl != null && mImageUrl.startsWith("http")) {
                    image = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), mImageUrl);
                    LogUtils.e("share2WechatMoment==>", "没有设置分享图片的url");
                } else {
                    if (image_bitMap == null) {
                        image_bitMap = BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.ic_launcher);
                    }
                    if (image_bitMap == null) {
                        handler.sendEmptyMessage(SHARE_FAIL_DATA_NULL);
                        return;
                    }
                    image = new UMImage(ApplicationUtils.getTopActivity(), image_bitMap);
                    thumb = new UMImage(ApplicationUtils.getTopActivity(), image_bitMap);
                    LogUtils.e("share2WechatMoment==>", "设置了分享回调url图片");
                }

                LogUtils.e("share2WechatMoment", "mTitle: " + umengShareTitle + "\nmContent: "
                        + umengShareContent + "\nmLink: " + mLink + "\nmImageUrl: " + mImageUrl);

                try {
                    image.setThumb(thumb);
                    shareWithUmeng(SHARE_MEDIA.WEIXIN_CIRCLE, umengWechatMomentType, mLink,
                            umengShareTitle, umengShareContent, image, shareWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        th.start();
    }

    /**
     * True when wxParams is non-null and shareType is 0, 1 or 3. A shareWord given to the
     * constructor forces shareType 4, which rules out the mini program unless setShareType changes
     * the mode later.
     */
    private boolean isShareMiniProgram() {
        return wxParams != null && (shareType == 0 || shareType == 1 || shareType == 3);
    }

    /**
     * Runs on each worker thread and rewrites the shared fields. An empty title becomes
     * AppConfig.APP_NAME and empty content becomes ''; longer values are cut to 50 characters.
     * Repeating it gives the same result.
     */
    private void formatTitleAndContent() {
        if (!StringUtils.isEmpty(mTitle)) {
            mTitle = cutString(mTitle);
        } else {
            mTitle = "";
            mTitle += AppConfig.APP_NAME;
        }

        if (!StringUtils.isEmpty(mContent)) {
            mContent = cutString(mContent);
        } else {
            mContent = "";
        }
    }

    /**
     * 最多只保留50个字符
     */
    private String cutString(String content) {
        if (content.length() > 50) {
            return content.substring(0, 50);
        }
        return content;
    }

    /**
     * Deletes the file only when its path contains IMAGE_SAVE_PATH, which covers the temp PNGs
     * written by share2Weibo, share2QQ and share2Qzone. Remote URLs and other local paths are left
     * alone, and errors are printed and ignored.
     */
    private void deleteTempImageFile(String mImageUrl) {
        if (StringUtils.isEmpty(mImageUrl)) {
            return;
        }
        if (mImageUrl.contains(AppConfig.IMAGE_SAVE_PATH)) {
            try {

                File imageFile = new File(mImageUrl);
                if (imageFile.exists()) {
                    imageFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toast needs a Looper thread, so every entry point calls this on the calling thread before
     * starting its worker.
     */
    private void loadShareTip() {
        Toast.makeText(mContext, mContext.getString(R.string.share_launch),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理分享结果，成功时上报分享记录
     */
    Handler handler = new Handler(new Handler.Callback() {
        // Runs on the Looper of the thread that built this instance. Every message, whatever its
        // code, first removes the temp PNG named by mImageUrl.
        @Override
        public boolean handleMessage(Message message) {
            deleteTempImageFile(mImageUrl);
            switch (message.what) {
                case ShareUtil.SHARE_SUCCESS: {
                    LogUtils.e("SHARE_SUCCESS", "分享成功了");
                    // arg1 holds the platform code set in umShareListener; a platform not mapped
                    // there, such as WeChat favorites, leaves it 0.
                    final int type = message.arg1;
                    final int from_type = from;
                    String link = "";
                    // A null or empty link is sent as ''. The success event goes on the bus at
                    // once, before the server report.
                    if (!StringUtils.isEmpty(mLink)) {
                        link = mLink;
                    }
                    MyApplication.getBus().post(new QfH5_ShareSuccessEvent(type));
                    // Reports the share as (id, platform code, origin, link); the response can
                    // carry red packet data.
                    RetrofitUtils.getInstance().creatBaseApi(OtherService.class)
                            .shareSuccess(mId, type, from_type, link)
                            .enqueue(new QfCallback<BaseEntity<SharePacketEntity.DataEntity>>() {
                                @Override
                                public void onSuc(BaseEntity<SharePacketEntity.DataEntity> data) {
                                    try {
                                        // The success toast shows only when getHasaffair() returns
                                        // 0.
                                        if (MyApplication.getHasaffair() == 0) {
                                            Toast.makeText(mContext,
                                                    mContext.getString(R.string.share_success),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        SharePacketEntity.DataEntity entity = data.getData();
                                        // The dialog opens only for a positive pid and when
                                        // Utils.isBind(5) holds. Forum shares target a post packet
                                        // and every other origin a PAI packet.
                                        if (entity != null && entity.getPid() > 0 && Utils.isBind(5)) {
                                            SendPacketEntity.RedPacketTargetType type = SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST;
                                            if (from_type == ShareUtil.SHARE_FROM_FORUM) {
                                                type = SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST;
                                            } else {
                                                type = SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI;
                                            }

                                            // An empty id gives tid 0. A non-numeric id throws
                                            // NumberFormatException, which is caught below, so no
                                            // dialog appears.
                                            int tid = 0;
                                            if (!StringUtils.isEmpty(mId)) {
                                                tid = Integer.parseInt(mId);
                                            }
                                            ChatRedPacketEntity dataEntity = new ChatRedPacketEntity(
                                                    type,
                                                    tid,
                                                    entity.getPid(),
                                                    entity.getStatus(),
                                                    entity.getText(),
                                                    entity.getMsg(),
                                                    entity.getUsername(), entity.getAvatar(),
                                                    entity.getUid(), entity.getNeed_read(), entity.getRead_time_max(), entity.getAmt(), entity.getRead_amt()
                                            );
                                            ChatRedPacketDialog readDialog = new ChatRedPacketDialog();
                                            readDialog.show(fragmentManager, dataEntity);
                                        }
                                    } catch (
                                            NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Non-success return codes and request failures are only logged;
                                // no toast or event follows.
                                @Override
                                public void onOtherRet(BaseEntity<SharePacketEntity.DataEntity> data,
                                                       int ret) {
                                    LogUtils.e("share_request_error", "callback_faild");
                                }

                                @Override
                                public void onFail(Call<BaseEntity<SharePacketEntity.DataEntity>> call,
                                                   Throwable t, int ret) {
                                    LogUtils.e("share_request_error", "callback_faild");
                                }

                                @Override
                                public void onAfter() {
                                }
                            });
                }
                break;
                // Failure shows a toast and posts a failed event with the failure text.
                case ShareUtil.SHARE_FAILURE: {
                    Toast.makeText(mContext, mContext.getString(R.string.share_failure),
                            Toast.LENGTH_SHORT).show();
                    MyApplication.getBus().post(new QfH5_ShareFailedEvent("分享失败"));
                }
                break;
                // Cancel also posts a failed event, carrying the cancel text, so listeners treat a
                // cancel as a failure.
                case ShareUtil.SHARE_CANCEL: {
                    Toast.makeText(mContext, mContext.getString(R.string.share_cancel),
                            Toast.LENGTH_SHORT).show();
                    MyApplication.getBus().post(new QfH5_ShareFailedEvent("取消分享"));
                }
                break;
                // The data-null toast text is reused as the failed event's message.
                case ShareUtil.SHARE_FAIL_DATA_NULL: {
                    String str = mContext.getString(R.string.share_failure_data_null);
                    Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                    MyApplication.getBus().post(new QfH5_ShareFailedEvent(str));
                }
                break;
            }
            // Returning false lets Handler's own handleMessage run as well; a plain Handler does
            // nothing there.
            return false;
        }
    });
    /**
     * Umeng callback for every share started by shareWithUmeng. It turns the outcome into a
     * Message for handler, so result handling runs on handler's thread, and it clears the share
     * cache directories.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            LogUtils.d(Tag, "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            LogUtils.d(Tag, "onResult 分享成功");
            Message message = new Message();
            message.what = ShareUtil.SHARE_SUCCESS;
            LogUtils.e(Tag, "platform==>" + media);
            // Example: a QQ success sends what 1 with arg1 4. Platforms not listed keep arg1 0.
            if (media.equals(SHARE_MEDIA.QQ)) {
                message.arg1 = ShareUtil.SHARE_TYPE_QQ;
            } else if (media.equals(SHARE_MEDIA.QZONE)) {
                message.arg1 = ShareUtil.SHARE_TYPE_QZONE;
            } else if (media.equals(SHARE_MEDIA.WEIXIN)) {
                message.arg1 = ShareUtil.SHARE_TYPE_WECHAT;
            } else if (media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                message.arg1 = ShareUtil.SHARE_TYPE_WECHATMOMENTS;
            } else if (media.equals(SHARE_MEDIA.SINA)) {
                message.arg1 = ShareUtil.SHARE_TYPE_SINAWEIBO;
            }
            deletePic(imgPath);
            handler.sendMessage(message);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            LogUtils.d(Tag, "onError 分享失败" + throwable.getMessage());
            throwable.printStackTrace();
            Message message = new Message();
            message.what = ShareUtil.SHARE_FAILURE;
            handler.sendMessage(message);
            deletePic(imgPath);
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            LogUtils.d(Tag, "onCancel 取消分享");
            Message message = new Message();
            message.what = ShareUtil.SHARE_CANCEL;
            handler.sendMessage(message);
            deletePic(imgPath);
        }
    };

    public String getShareWord() {
        return shareWord;
    }

    /**
     * Unlike the constructor, this does not switch shareType to 4, although shareFailure still
     * skips its checks for a non-empty word.
     */
    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Changing the mode here is read by the worker threads at share time and overrides the
     * constructor's share-word mode.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmLink() {
        return mLink;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        // Strips emoji like the constructor but applies no default for empty content.
        this.mContent = MatcherStringUtils.removeEmoji(mContent);
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    /**
     * Accepts an http(s) URL, a base64 data string or a local path; shareFailure and the share
     * methods decide how each kind is used.
     */
    public void setmImageUrl(String mImagePath) {
        this.mImageUrl = mImagePath;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public Bitmap getImage_bitMap() {
        return image_bitMap;
    }

    /**
     * A preset bitmap lets a non-http image URL pass shareFailure without base64 decoding, and it
     * is used instead of the launcher icon.
     */
    public void setImage_bitMap(Bitmap image_bitMap) {
        this.image_bitMap = image_bitMap;
    }

    /**
     * Starts the Umeng share for a mode number passed as shareType, which is separate from the
     * field. Mode 1 is a web card with title, description and image thumbnail. Mode 2 is the image
     * alone, skipped when image is null. Mode 3 is a WeChat mini program built from url and
     * wxParams. Mode 4 is the plain text shareMiniWord. Results arrive at umShareListener.
     */
    private void shareWithUmeng(SHARE_MEDIA shareMedia, int shareType, String url,
                                String shareTitle, String shareContent, UMImage image, String shareMiniWord) {
        switch (shareType) {
            case 1:
                UMWeb web = new UMWeb(url);
                web.setTitle(shareTitle);
                web.setDescription(shareContent);
                web.setThumb(image);
                new ShareAction(ApplicationUtils.getTopActivity()).setPlatform(shareMedia)
                        .withMedia(web).setCallback(umShareListener).share();
                break;
            case 2:
                LogUtils.e("shareWithUmeng", "2222");
                if (image != null) {
                    new ShareAction(ApplicationUtils.getTopActivity())
                            .setCallback(umShareListener).setPlatform(shareMedia).withMedia(image)
                            .share();
                }
                break;
            case 3:
                UMMin umMin = new UMMin(url);
                // Each wxParams value is joined with '', so a null field becomes the text 'null'
                // and no null reaches UMMin.
                umMin.setThumb(new UMImage(mContext, wxParams.getImageUrl() + ""));
                umMin.setTitle(cutString(wxParams.getTitle() + ""));
                umMin.setDescription(wxParams.getText() + "");
                umMin.setPath(wxParams.getWxPath() + "");
                umMin.setUserName(wxParams.getWxUserName() + "");
                new ShareAction(ApplicationUtils.getTopActivity()).withMedia(umMin)
                        .setPlatform(shareMedia).setCallback(umShareListener).share();
                break;
            case 4:
                new ShareAction(ApplicationUtils.getTopActivity()).withText(shareMiniWord)
                        .setCallback(umShareListener).share();
                break;
        }
        // Logged for every mode once the share has been started, without waiting for a result.
        // Channel example: "4" (Qzone) and "5" (Moments) become 3, while "0", "1" and "2" are
        // kept.
        RongMediaProviderManger.getProvider().shareLog(
                String.valueOf(UserDataUtils.getInstance().getUid()), mId, shareTitle,
                Integer.parseInt(channelId.equals("0") || channelId.equals("1") ||
                        channelId.equals("2") ? channelId : "3"));
    }

    /**
     * Follows the ContextWrapper base chain until it finds an Activity. Any context that is
     * neither an Activity nor a wrapper ends the search with null, so an Application context gives
     * null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        }
        return null;
    }
}
