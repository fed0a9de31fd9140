/*
 * Builds, sends and locally saves Hyphenate chat messages, and derives the text and markers the
 * chat UI shows for them. Each public send or save method builds an EMMessage, either through
 * createTextMessage or by adding a media body and calling createBaseMessage, which stamps sender,
 * recipient and push attributes. The message then goes to sendEaseMessage or saveEaseMessage. In
 * single chat with an empty toAccount, both first resolve the chat account through the chatInit
 * request and record the uid-to-account mapping. The static isSynMsg flag is shared between the
 * gift and red-packet save methods and saveEaseMessage. checkLimitMessage and isUnSupportMessage
 * hide messages that need a newer inner version.
 */
package com.pelmevex.app204634.easemob.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.apiservice.PackageService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.easemob.QfEMCallBack;
import com.pelmevex.app204634.easemob.domain.EaseUser;
import com.pelmevex.app204634.easemob.model.EaseAtMessageHelper;
import com.pelmevex.app204634.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app204634.entity.pai.PaiChatEntity;
import com.pelmevex.app204634.event.chat.RefreshChatEvent;
import com.pelmevex.app204634.photoview.PhotoImageView.LongImageHelper;
import com.pelmevex.app204634.util.UmengInitUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.HanziToPinyin;
import app.api.ChatApi;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ChatInitEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;

/**
 * 一些工具类
 */

public class EaseCommonUtils {
    /**
     * Log tag used by both digest methods when a message type has no case.
     */
    private static final String TAG = "CommonUtils";

    /**
     * check if network avaiable
     *
     * @param context
     * @return
     */
    public static boolean isNetWorkConnected(Context context) {
        // A null context, or no active network, yields false. Otherwise the result is the active
        // NetworkInfo's isAvailable flag.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * check if sdcard exist
     *
     * @return
     */
    public static boolean isExitsSdcard() {
        // True only for the exact MEDIA_MOUNTED state, so a read-only mount or any other state
        // reports false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }

    /**
     * 获取消息的摘要文字，群聊中他人的消息前加上发送者昵称
     *
     * @param message
     * @return
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        // The switch picks a per-type digest. Then, for group messages only, the sender nickname
        // is prefixed. The default branch returns "" at once and never reaches the prefix step.
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // A received location returns here, formatted with the sender id, so it skips the
                // group nickname prefix below. Sent locations fall through with the plain prefix
                // string.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    return String.format(getString(context, R.string.location_recv), message.getFrom());
                }
                digest = getString(context, R.string.location_prefix);
                break;
            case IMAGE: // 图片消息
                digest = getString(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getString(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                // A message gated by version shows its limitedStr fallback instead of its body.
                // The break skips the greeting, body and push-title steps, but the group prefix
                // below still applies.
                if (checkLimitMessage(message)) {
                    digest = message.getStringAttribute("limitedStr", "");
                    break;
                }
                try {
                    // Only the presence of the sayHi key matters, not its content. Direction picks
                    // "greeted you" or "greeted them". An exception here is logged, and the code
                    // falls through to the normal body text.
                    if (message.ext().containsKey("sayHi")) {
                        if (message.direct() == EMMessage.Direct.RECEIVE)
                            digest = "向你打了一个招呼";
                        else
                            digest = "向TA打了一个招呼";
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Voice-call text messages get the voice_call string in front of their body text.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = getString(context, R.string.voice_call) + txtBody.getMessage();
                }
                // When the push extension is present, it is parsed with fastjson as a JSON string.
                // A non-empty em_push_title then replaces the digest built so far.
                if (message.ext().containsKey("em_apns_ext")) {
                    JSONObject jsonObject = JSON.parseObject((String) message.ext().get("em_apns_ext"));
                    if (jsonObject.containsKey("em_push_title") && jsonObject.get("em_push_title") != null) {
                        String em_push_title = jsonObject.get("em_push_title").toString();
                        if (!StringUtils.isEmpty(em_push_title)) {
                            digest = em_push_title;
                        }
                    }
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;
            default:
                LogUtils.e(TAG, "error, unknow type");
                return "";
        }
        // The prefix is added only when both fromid and from are non-empty and fromid differs from
        // the current user's uid as a string. For example, from "nick" with digest "hello" becomes
        // "nick：hello", with a full-width colon.
        if (message.getChatType() != EMMessage.ChatType.Chat && !TextUtils.isEmpty(message.getStringAttribute("fromid", "")) && !TextUtils.isEmpty(message.getStringAttribute("from", ""))) {
            String fromid = message.getStringAttribute("fromid", "");
            String from = message.getStringAttribute("from", "");
            if (!fromid.equals(UserDataUtils.getInstance().getUid() + "")) {
                digest = from + "：" + digest;
            }
        }
        return digest;
    }

    /**
     * Resolves a string resource through the given context, so the context must be non-null. The
     * private digest method passes the application object here.
     */
    static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 设置用户昵称（或用户名）的首字母
     *
     * @param user
     */
    public static void setUserInitialLetter(EaseUser user) {
        // Local helper class that maps the first character of a name to an index letter, with "#"
        // as the catch-all bucket.
        class GetInitialLetter {

            /**
             * get the letter of name pinyin
             *
             * @param nick
             * @return
             */
            String getLetter(String nick) {
                // Empty or null names go to the "#" bucket.
                if (TextUtils.isEmpty(nick)) {
                    return "#";
                }

                // Lowercasing affects only the digit check, because the pinyin lookup below uses
                // the original first character.
                char firstChar = nick.toLowerCase().charAt(0);
                if (Character.isDigit(firstChar)) {
                    return "#";
                }
                // Only the first character is converted. The first token's target supplies the
                // letter, uppercased. For example, a target of "zhang" gives "Z", and any result
                // outside A–Z falls back to "#".
                ArrayList<HanziToPinyin.Token> tokenArrayList = HanziToPinyin.getInstance().get(nick.substring(0, 1));
                if (tokenArrayList != null && tokenArrayList.size() > 0 && tokenArrayList.get(0).target.length() > 0) {
                    HanziToPinyin.Token token = tokenArrayList.get(0);
                    String letter = token.target.substring(0, 1).toUpperCase();
                    char c = letter.charAt(0);
                    if (c < 'A' || c > 'Z') {
                        return "#";
                    }
                    return letter;
                }
                return "#";
            }
        }

        // The nickname is preferred, then the username, and "#" when both are empty.
        if (!TextUtils.isEmpty(user.getNickname())) {
            String letter = new GetInitialLetter().getLetter(user.getNickname());
            user.setInitialLetter(letter);
        } else {
            if (!TextUtils.isEmpty(user.getUsername())) {
                String letter = new GetInitialLetter().getLetter(user.getUsername());
                user.setInitialLetter(letter);
            } else {
                String letter = "#";
                user.setInitialLetter(letter);
            }
        }
    }

    /**
     * 判断消息是否是静默消息，具体数据值实现可以自定义
     *
     * @param message 消息
     * @return true 消息是静默消息， 否则不是
     */
    public static boolean isSilentMessage(EMMessage message) {
        // Reads the flag that createBaseMessage sets from isCanBot. Messages without the attribute
        // count as not silent.
        return message.getBooleanAttribute("em_ignore_notification", false);
    }

    /**
     * Empty content sends nothing and never calls textCallBack, while null content throws at the
     * length check. An empty account is passed on, so in single chat the recipient account is
     * looked up through chatInit before sending.
     */
    public static void sendText(String content, EMMessage.ChatType type, String toUid, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, QfEMCallBack textCallBack) {
        if (content.length() > 0) {
            EMMessage txtMsg = createTextMessage(content, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);

            sendEaseMessage(txtMsg, "",textCallBack);
        }
    }

    /**
     * Same as the overload above, but a non-empty toAccount lets sendEaseMessage skip the chatInit
     * lookup and send at once.
     */
    public static void sendText(String content, EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, QfEMCallBack textCallBack) {
        if (content.length() > 0) {
            EMMessage txtMsg = createTextMessage(content, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
            sendEaseMessage(txtMsg, toAccount,textCallBack);
        }
    }

    /**
     * 找人发招呼用的
     * @param paiChatData
     */
    public static void sendText(PaiChatEntity.PaiChatData paiChatData) {
        // Greeting send. It needs non-null data and a non-empty message, and always uses single
        // chat, zero follow flags and isCanBot true, which marks the message silent. The sayHi
        // attribute is attached even as an empty object when there is no image, because the digest
        // methods test only for the key.
        if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
            EMMessage txtMsg = createTextMessage(paiChatData.getMessage(), EMMessage.ChatType.Chat, paiChatData.getUid()+"",paiChatData.getU_name(), paiChatData.getU_icon(), 0, 0, true);
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            if(!TextUtils.isEmpty(paiChatData.getImage())){
                try {
                    jsonObject.put("age",paiChatData.getAge());
                    jsonObject.put("distance",paiChatData.getDistance());
                    jsonObject.put("height",paiChatData.getHeight());
                    jsonObject.put("image",paiChatData.getImage());
                    jsonObject.put("msg",paiChatData.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            txtMsg.setAttribute("sayHi",jsonObject);
            // A null listener makes sendmsg install its default callback, which posts a refresh
            // and syncs the message on success.
            sendEaseMessage(txtMsg, "",null);
        }
    }

    /**
     * Unlike sendText, this does not check for empty content. The encounter object gets profile
     * fields only when isService is 1; otherwise an empty object is still attached.
     */
    public static void sendEncounterText(String content, EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, int isService, String age, String distance, String height, QfEMCallBack eMCallBack) {
        EMMessage txtMsg = createTextMessage(content, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        if(isService==1){
            try {
                jsonObject.put("age",age);
                jsonObject.put("distance",distance);
                jsonObject.put("height",height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        txtMsg.setAttribute("encounter",jsonObject);
        sendEaseMessage(txtMsg, toAccount, eMCallBack);
    }

    /**
     * Builds a gift card message and stores it locally as already sent, without sending it through
     * the SDK. The card JSON, the version gate strings and the SUCCESS status are set before
     * saving.
     */
    public static void saveGiftText(String content, EMMessage.ChatType type, String toUid, String uname, String uface, int isfollow, int ismefollow, boolean isCanBot, String lbicon,String lbtitle, String lbdesc, String lbright, String limitedVersion, String limitedStr, String lbbottom, String lburl, int lbtype) {
        EMMessage txtMsg = createTextMessage(content, type, toUid,uname, uface, isfollow, ismefollow, isCanBot);
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("title", lbtitle);
            jsonObject.put("icon", lbicon);
            jsonObject.put("desc",lbdesc);
            jsonObject.put("right",lbright);
            jsonObject.put("bottom",lbbottom);
            jsonObject.put("url",lburl);
            jsonObject.put("type",lbtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        txtMsg.setAttribute("card", jsonObject);
        txtMsg.setAttribute("limitedVersion", limitedVersion);
        txtMsg.setAttribute("limitedStr", limitedStr);
        txtMsg.setStatus(EMMessage.Status.SUCCESS);
        // Must be set before saveEaseMessage, because the flag is read and cleared there, possibly
        // later inside the chatInit callback, to trigger ChatActivity.synMsg once.
        isSynMsg = true;
        saveEaseMessage(txtMsg, "");
    }

    /**
     * Saves a classify-info template locally and returns its message id. The id exists from
     * creation, so it is returned even when the save itself is still waiting on the asynchronous
     * chatInit lookup. This method does not set isSynMsg.
     */
    public static String saveClassifyTempText(String content, EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String classifyInfoContent, String classifyInfoImage, String classifyInfoDirect) {
        EMMessage txtMsg = createTextMessage(content, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("classify_info_image", classifyInfoImage);
            jsonObject.put("classify_info_content", classifyInfoContent);
            jsonObject.put("classify_info_direct", classifyInfoDirect);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        txtMsg.setAttribute("classify_temp", jsonObject);
        saveEaseMessage(txtMsg, toAccount);
        return txtMsg.getMsgId();
    }

    /**
     * Sends a classify-info message. The is_service flag is added only when isService is 1. The
     * null listener gives it the default refresh-and-sync callback.
     */
    public static void sendClassifyText(String content, EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String classifyInfoContent, String classifyInfoImage, String classifyInfoDirect, int isService) {
        EMMessage txtMsg = createTextMessage(content, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        if(isService==1){
            txtMsg.setAttribute("is_service",true);
        }
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("classify_info_image", classifyInfoImage);
            jsonObject.put("classify_info_content", classifyInfoContent);
            jsonObject.put("classify_info_direct", classifyInfoDirect);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        txtMsg.setAttribute("classify_info", jsonObject);
        sendEaseMessage(txtMsg, toAccount, null);
    }

    /**
     * Stores a red-packet system notice locally. The redirct array is attached only when non-null.
     * Its limitedVersion "320" has no dot, so isUnSupportMessage returns false and the notice is
     * never hidden by the version gate. isSynMsg is not set here.
     */
    public static void saveRedPacketToast(String content, EMMessage.ChatType type, String toUid, String toUserName, String uface, int isfollow, int ismefollow, boolean isCheckBot,org.json.JSONObject jsonObject,JSONArray jsonArray) {
        EMMessage txtMsg = createTextMessage(content, type, toUid,toUserName, uface, isfollow, ismefollow, isCheckBot);
        txtMsg.setAttribute("sys_msg",jsonObject);
        if(jsonArray!=null){
            txtMsg.setAttribute("redirct",jsonArray);
        }
        txtMsg.setAttribute("limitedVersion", "320");
        txtMsg.setAttribute("limitedStr", "发了一个红包，请升级至最新版领取");
        saveEaseMessage(txtMsg, "");
    }

    /**
     * Empty content becomes "[红包]" followed by the packet message. For example, msg "congrats"
     * gives "[红包]congrats". The is_draw integer is stored as limitedVersion, and the message is
     * saved as SUCCESS with isSynMsg set so the save syncs it.
     */
    public static void saveRedPacket(String content, EMMessage.ChatType type, String toUid, String toUserName, String uface, int isfollow, int ismefollow, boolean isCheckBot, String pid, String msg, int is_draw) {
        content = TextUtils.isEmpty(content) ? "[红包]" + msg : content;
        EMMessage txtMsg = createTextMessage(content, type, toUid,toUserName, uface, isfollow, ismefollow, isCheckBot);
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("red_packet_id", pid);
            jsonObject.put("red_packet_msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        txtMsg.setAttribute("red_packet", jsonObject);
        txtMsg.setAttribute("limitedVersion", is_draw);
        txtMsg.setAttribute("limitedStr", "发了一个红包，请升级至最新版领取");
        txtMsg.setStatus(EMMessage.Status.SUCCESS);
        isSynMsg = true;
        saveEaseMessage(txtMsg, "");
    }

    /**
     * Scans the conversation for the first red_packet message whose id equals pid. It asks the
     * server for that packet's receive status and returns right after queueing the request, so
     * only the first match is handled. A null conversation or a non-numeric pid throws, and the
     * outer catch only logs it.
     */
    public static void updateRedStatus(String localId, String pid) {
        try {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(localId);
            LogUtils.i("EMNotifierEvent", localId);
            LogUtils.i("EMNotifierEvent", conversation == null ? "conversation是null" : "conversation非空");
            for (final EMMessage bean : conversation.getAllMessages()) {
                if (bean.ext().containsKey("red_packet")) {
                    final org.json.JSONObject jsonObject = bean.getJSONObjectAttribute("red_packet");
                    String packetId = "";
                    String red_packet_msg = "";
                    int red_packet_status = 0;
                    // Missing keys keep their defaults, so a packet without an id holds "" and
                    // matches only an empty pid.
                    if (jsonObject.has("red_packet_id")) {
                        packetId = jsonObject.getString("red_packet_id");
                    }
                    if (jsonObject.has("red_packet_msg")) {
                        red_packet_msg = jsonObject.getString("red_packet_msg");
                    }
                    if (jsonObject.has("red_packet_status")) {
                        red_packet_status = jsonObject.getInt("red_packet_status");
                    }
                    LogUtils.i("EMNotifierEvent", "pid：" + pid + "--redId：" + packetId);
                    if (packetId.equals(pid)) {
                        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).requestRecRedPackage(Integer.parseInt(pid)).enqueue(new QfCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> data) {
                                LogUtils.i("EMNotifierEvent", "更新红包状态");
                                // On success the message is fetched again by id, and a brand-new
                                // red_packet object replaces the old one with status, msg and id.
                                // The stored message is then updated and RefreshChatEvent is
                                // posted. Failure and other return codes do nothing.
                                EMMessage message = EMClient.getInstance().chatManager().getMessage(bean.getMsgId());
                                org.json.JSONObject jsonObject1 = new org.json.JSONObject();
                                try {
                                    jsonObject1.put("red_packet_status", data.getData().getStatus());
                                    jsonObject1.put("red_packet_msg", data.getData().getMsg());
                                    jsonObject1.put("red_packet_id", pid);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                message.setAttribute("red_packet", jsonObject1);
                                EMClient.getInstance().chatManager().updateMessage(message);
                                MyApplication.getBus().post(new RefreshChatEvent());
                            }

                            @Override
                            public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> response, int code) {

                            }
                        });
                        return;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("EMNotifierEvent", e.toString());
        }
    }

    /**
     * Sends a share card. limitedVersion "320" has no dot, so checkLimitMessage never flags it,
     * though limitedStr still holds the upgrade hint. The null listener gives it the default
     * callback.
     */
    public static void sendShareChat(String content, EMMessage.ChatType type, String toUid, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String shareTitle, String shareContent, String shareImageURL, String shareDirect, String shareURL, int shareType, int isUser) {
        EMMessage txtMsg = createTextMessage(content, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("shareTitle", shareTitle);
            jsonObject.put("shareContent", shareContent);
            jsonObject.put("shareImageURL", shareImageURL);
            jsonObject.put("shareDirect", shareDirect);
            jsonObject.put("shareURL", shareURL);
            jsonObject.put("shareType", shareType);
            jsonObject.put("is_user", isUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        txtMsg.setAttribute("shareInfo", jsonObject);
        txtMsg.setAttribute("limitedVersion", "320");
        txtMsg.setAttribute("limitedStr", "分享了一个链接，请升级查看");
        sendEaseMessage(txtMsg, "", null);
    }

    /**
     * time must be a decimal integer string, or Integer.parseInt throws before anything is sent.
     * The body is added before createBaseMessage because, in group chat, the push content is built
     * from the body.
     */
    public static void sendVoice(EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String time, String voiceFilePath, QfEMCallBack eMCallBack) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        int timeInt = Integer.parseInt(time);
        File file = new File(voiceFilePath);
        EMVoiceMessageBody voiceBody = new EMVoiceMessageBody(file, timeInt);
        message.addBody(voiceBody);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, toAccount, eMCallBack);
    }

    /**
     * Images that LongImageHelper classifies as long are sent as the original file. All others are
     * sent with setSendOriginalImage(false). The empty account makes single chat resolve the
     * recipient through chatInit.
     */
    public static void sendPicture(EMMessage.ChatType type, String toUid, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String imagePath, QfEMCallBack eMCallBack) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMImageMessageBody imageMessageBody = new EMImageMessageBody(new File(imagePath));
        if (LongImageHelper.isLongImage(imagePath)) {
            imageMessageBody.setSendOriginalImage(true);
        } else {
            imageMessageBody.setSendOriginalImage(false);//不发送原图
        }
        message.addBody(imageMessageBody);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, "", eMCallBack);
    }

    /**
     * Same long-image rule as above, with a known toAccount that lets single chat skip the
     * chatInit lookup.
     */
    public static void sendPicture(EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String imagePath, QfEMCallBack eMCallBack) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMImageMessageBody imageMessageBody = new EMImageMessageBody(new File(imagePath));
        if (LongImageHelper.isLongImage(imagePath)) {
            imageMessageBody.setSendOriginalImage(true);
        } else {
            imageMessageBody.setSendOriginalImage(false);//不发送原图
        }
        message.addBody(imageMessageBody);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, toAccount, eMCallBack);
    }

    /**
     * Content Uri variant of the image send. The long-image check reads the image through the
     * given context.
     */
    public static void sendPictureWithUri(Context context, EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, Uri uri, QfEMCallBack eMCallBack) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMImageMessageBody imageMessageBody = new EMImageMessageBody(uri);
        if (LongImageHelper.isLongImageUri(context, uri)) {
            imageMessageBody.setSendOriginalImage(true);
        } else {
            imageMessageBody.setSendOriginalImage(false);//不发送原图
        }
        message.addBody(imageMessageBody);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, toAccount, eMCallBack);
    }

    /**
     * The file size comes from File.length(), which is 0 when the path does not exist. Length and
     * thumbnail are passed through unchecked.
     */
    public static void sendVideo(EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String videoPath, String thumbPath, int videoLength, QfEMCallBack eMCallBack) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
        File file = new File(videoPath);
        EMVideoMessageBody videoBody = new EMVideoMessageBody(videoPath, thumbPath, videoLength, file.length());
        message.addBody(videoBody);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, toAccount, eMCallBack);
    }

    /**
     * The address text and coordinates go directly into the location body. Group push content for
     * it uses the location_recv resource string.
     */
    public static void sendLocationMsg(EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, double latitude, double longitude, String locationAddress, QfEMCallBack eMCallBack) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        EMLocationMessageBody locBody = new EMLocationMessageBody(locationAddress, latitude, longitude);
        message.addBody(locBody);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, toAccount, eMCallBack);
    }

    /**
     * The displayed file name is replaced by the decoded image size. For example, a 640×480 image
     * is named "{640,480}.GIF", and the real file name is never sent.
     */
    public static void sendFile(EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, String filePath, QfEMCallBack eMCallBack) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
        EMNormalFileMessageBody body = new EMNormalFileMessageBody(new File(filePath));
        String fileName = getGifFileName(filePath);
        body.setFileName(fileName);
        message.addBody(body);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, toAccount, eMCallBack);
    }

    /**
     * Sends a "shouldRefresh" command. It always passes its own listener, so sendmsg does not
     * install the default refresh-and-sync callback.
     */
    public static void sendCMDMessage(EMMessage.ChatType type, String toUid, String toAccount, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot, int isService) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody body = new EMCmdMessageBody("shouldRefresh");
        message.setTo(toUid);
        message.addBody(body);

        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        sendEaseMessage(emMessage, toAccount, new QfEMCallBack() {
            @Override
            public void preHandleMessage(EMMessage message) {
                // preHandleMessage runs inside sendmsg just before the SDK send, after any
                // chatInit lookup has set the real recipient, so is_service is added at the last
                // moment.
                if(isService==1){
                    message.setAttribute("is_service",true);
                }
            }

            @Override
            public void onSuccess() {
                LogUtils.e("sendCMDMessage", "sendCMDMessage成功");
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * After the base attributes, an em_at_list array is added only when the content contains an
     * at-mention that EaseAtMessageHelper recognises.
     */
    private static EMMessage createTextMessage(String content, EMMessage.ChatType type, String toUid, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMTextMessageBody txtBody = new EMTextMessageBody(content);
        message.addBody(txtBody);
        EMMessage emMessage = createBaseMessage(message, type, toUid,toUname, uface, isfollow, ismefollow, isCanBot);
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            emMessage.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        return emMessage;
    }

    /**
     * Stamps sender name, account and avatar on every message. Each value is concatenated with "",
     * so a null becomes the text "null". The recipient is set to the backend uid, which
     * sendEaseMessage and saveEaseMessage later swap for the chat account.
     */
    private static EMMessage createBaseMessage(EMMessage message, EMMessage.ChatType type, String toUid, String toUname, String uface, int isfollow, int ismefollow, boolean isCanBot) {
        message.setChatType(type);
        message.setTo(toUid);
        message.setAttribute("from", UserDataUtils.getInstance().getUserName() + "");
        message.setAttribute("fromid", UserDataUtils.getInstance().getEaseAccount() + "");
        message.setAttribute("fheadimg", UserDataUtils.getInstance().getFaceurl() + "");
        // Single chat carries the recipient's avatar, name and follow flags. Group chat instead
        // carries the group image and name.
        if (type == EMMessage.ChatType.Chat) {
            message.setAttribute("theadimg", uface + "");
            message.setAttribute("to", toUname + "");
            message.setAttribute("followed", isfollow);
            message.setAttribute("mefollowed", ismefollow);
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject();

                jsonObject.put("extern","1");
                jsonObject.put("em_huawei_push_badge_class", UmengInitUtils.getLauncherClassName(MyApplication.mContext));
                message.setAttribute("em_apns_ext", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            message.setAttribute("groupimage", uface + "");
            message.setAttribute("groupname", toUname + "");
            try {
                // Push content is "group\nsender:digest", and the digest is read from the body
                // already added. For example, group "G", user "u" and text "hi" give "G\nu:hi".
                // That is why every caller adds the body before calling this method.
                String content = toUname + "\n" + UserDataUtils.getInstance().getUserName() + ":" + getMessageDigest(message);
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                jsonObject.put("em_push_content",content);
                jsonObject.put("extern","1");
                jsonObject.put("em_huawei_push_badge_class", UmengInitUtils.getLauncherClassName(MyApplication.mContext));
                message.setAttribute("em_apns_ext", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // isCanBot becomes em_ignore_notification, which isSilentMessage reads back.
        message.setAttribute("em_ignore_notification", isCanBot);
        return message;
    }

    /**
     * This sends through the chat SDK. In single chat, toUid is the backend uid. When toAccount is
     * empty, it is resolved asynchronously through chatInit, and if that call fails or returns
     * another code, the message is not sent and the caller's listener, if any, gets onError. Group
     * messages are sent as they are.
     */
    private static void sendEaseMessage(final EMMessage message, String toAccount, QfEMCallBack sendMessageListener) {
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            if (TextUtils.isEmpty(toAccount)) {
                try {
                    // At this point getTo still holds the backend uid set by createBaseMessage.
                    // The chatInit response replaces it with the chat account.
                    final String toUid = (message.getTo());//后台的uid
                    String uName = UserDataUtils.getInstance().getUserName();
                    String uFaceUrl = UserDataUtils.getInstance().getFaceurl();
                    // The getStringAttribute form without a default throws HyphenateException when
                    // the attribute is missing. The catch below then only logs, and the message is
                    // neither sent nor reported to the listener.
                    String toUName = message.getStringAttribute("to");
                    String toFaceUrl = message.getStringAttribute("theadimg");
                    RetrofitUtils.getInstance().creatBaseApi(ChatApi.class).getChatInit(toUid, "", uName, uFaceUrl, toUName, toFaceUrl)
                            .enqueue(new QfCallback<BaseEntity<ChatInitEntity.DataEntity>>() {
                                @Override
                                public void onAfter() {

                                }

                                @Override
                                public void onSuc(BaseEntity<ChatInitEntity.DataEntity> data) {

                                    // The resolved account becomes the recipient, and the
                                    // uid-to-account pair is recorded through MyApplication.addId.
                                    // The uid from the response is passed on for syncing after the
                                    // send.
                                    message.setTo(data.getData().getAccount());
                                    MyApplication.addId(toUid, data.getData().getAccount());
                                    sendmsg(message, sendMessageListener, "" + data.getData().getUid());
                                }

                                @Override
                                public void onFail(Call<BaseEntity<ChatInitEntity.DataEntity>> call, Throwable t, int code) {
                                    if (sendMessageListener != null) {
                                        sendMessageListener.onError(code, "" + t);
                                    }
                                }

                                @Override
                                public void onOtherRet(BaseEntity<ChatInitEntity.DataEntity> response, int code) {
                                    if (sendMessageListener != null) {
                                        sendMessageListener.onError(code, "chatInit ret " + code);
                                    }
                                }
                            });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            } else {
                // The backend uid is kept before the recipient is overwritten with the known
                // account, so the sync in the default callback still receives the uid.
                String toUid = message.getTo();
                message.setTo(toAccount);
                sendmsg(message, sendMessageListener, toUid);
            }
        } else {
            // Group messages keep their group id as recipient and pass no uid.
            sendmsg(message, sendMessageListener, null);
        }
    }


    /**
     * Either the caller's listener or a default callback becomes the status callback. The listener
     * is installed first, and preHandleMessage runs next, so it can still change attributes before
     * the SDK send at the end.
     */
    private static void sendmsg(final EMMessage message, final QfEMCallBack sendMessageListener, final String toUserUid) {
        LogUtils.i("===", "发消息");
        if (sendMessageListener != null) {
            message.setMessageStatusCallback(sendMessageListener);
        }

        if (sendMessageListener != null) {
            sendMessageListener.preHandleMessage(message);
        }
        if (sendMessageListener == null) {
            // The default callback posts the "reflesh" string on the bus for every status change.
            // On success it syncs the message with toUserUid. On error it logs the command action
            // or the text body through ChatActivity.saveLog.
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    MyApplication.getBus().post("reflesh");
                    ChatActivity.synMsg(message, toUserUid, 0, null);
                }

                @Override
                public void onError(final int code, final String error) {
                    //发送失败
                    MyApplication.getBus().post("reflesh");
                    String msg = "";
                    if (message.getType() == EMMessage.Type.CMD) {
                        EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
                        msg = body.action();
                    } else {
                        msg = ((EMTextMessageBody) message.getBody()).getMessage() + "";
                    }
                    ChatActivity.saveLog(message.getType(), msg,code, error);
                }

                @Override
                public void onProgress(int progress, String status) {
                    MyApplication.getBus().post("reflesh");
                }
            });
        }

        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * One-shot flag shared by saveGiftText, saveRedPacket and saveEaseMessage. It is read and
     * cleared by whichever save completes next. When the chatInit lookup fails, the flag stays set
     * until a later save consumes it.
     */
    private static boolean isSynMsg = false;

    /**
     * Mirrors sendEaseMessage but stores the message locally instead of sending it, and posts a
     * refresh. When the chatInit lookup fails or returns another code, nothing is saved and no one
     * is notified.
     */
    private static void saveEaseMessage(final EMMessage message, String toAccount) {
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            if (TextUtils.isEmpty(toAccount)) {
                try {
                    final String toUid = (message.getTo());//后台的uid
                    String uName = UserDataUtils.getInstance().getUserName();
                    String uFaceUrl = UserDataUtils.getInstance().getFaceurl();
                    String toUName = message.getStringAttribute("to");
                    String toFaceUrl = message.getStringAttribute("theadimg");
                    RetrofitUtils.getInstance().creatBaseApi(ChatApi.class).getChatInit(toUid, "", uName, uFaceUrl, toUName, toFaceUrl)
                            .enqueue(new QfCallback<BaseEntity<ChatInitEntity.DataEntity>>() {
                                @Override
                                public void onAfter() {

                                }

                                @Override
                                public void onSuc(BaseEntity<ChatInitEntity.DataEntity> data) {

                                    message.setTo(data.getData().getAccount());
                                    MyApplication.addId(toUid, data.getData().getAccount());
                                    EMClient.getInstance().chatManager().saveMessage(message);
                                    MyApplication.getBus().post("reflesh");
                                    // The flag is cleared before syncing, so the sync runs once
                                    // per set, using the uid returned by chatInit.
                                    if (isSynMsg) {
                                        isSynMsg = false;
                                        ChatActivity.synMsg(message, "" + data.getData().getUid(), 0, null);
                                    }
                                }

                                @Override
                                public void onFail(Call<BaseEntity<ChatInitEntity.DataEntity>> call, Throwable t, int code) {

                                }

                                @Override
                                public void onOtherRet(BaseEntity<ChatInitEntity.DataEntity> response, int code) {

                                }
                            });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            } else {
                String toUid = message.getTo();
                message.setTo(toAccount);
                EMClient.getInstance().chatManager().saveMessage(message);
                MyApplication.getBus().post("reflesh");
                if (isSynMsg) {
                    isSynMsg = false;
                    ChatActivity.synMsg(message, toUid, 0, null);
                }
            }
        } else {
            // Group messages are saved at once, and their group id is used as the sync target.
            EMClient.getInstance().chatManager().saveMessage(message);
            MyApplication.getBus().post("reflesh");
            if (isSynMsg) {
                isSynMsg = false;
                ChatActivity.synMsg(message, message.getTo(), 0, null);
            }
        }
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
     * outHeight without allocating pixels. A file that cannot be decoded leaves both at -1, giving
     * "{-1,-1}.GIF".
     */
    private static String getGifFileName(String filePath) {
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options2);
        int imageWidth = options2.outWidth;
        int imageHeight = options2.outHeight;
        LogUtils.e("getGifFileName", "{" + imageWidth + "," + imageHeight + "}.GIF");
        return "{" + imageWidth + "," + imageHeight + "}.GIF";
    }

    /**
     * A message with neither attribute is never gated. Otherwise only limitedVersion decides,
     * through the version comparison below. A limitedStr alone, with an empty version, yields
     * false.
     */
    public static boolean checkLimitMessage(EMMessage message) {
        if (TextUtils.isEmpty(message.getStringAttribute("limitedVersion", "")) && TextUtils.isEmpty(message.getStringAttribute("limitedStr", ""))) {
            return false;
        }
        String limitedVersionStr = message.getStringAttribute("limitedVersion", "");
        return isUnSupportMessage(limitedVersionStr);
    }

    /**
     * Same rule as the EMMessage overload, reading the ext values of the local database message.
     */
    public static boolean checkLimitMessage(QfMessage message) {
        if (TextUtils.isEmpty(message.getStringExt("limitedVersion")) && TextUtils.isEmpty(message.getStringExt("limitedStr"))) {
            return false;
        }
        String limitedVersionStr = message.getStringExt("limitedVersion");
        return isUnSupportMessage(limitedVersionStr);
    }

    /**
     * Returns true only when the required dotted version is greater than the app's inner_version.
     * Strings without a dot, an empty inner version, equal versions and unparsable parts all yield
     * false.
     */
    private static boolean isUnSupportMessage(String limitedVersionStr) {
        if (!limitedVersionStr.contains(".")) {
            return false;
        }
        String[] supportVersions = limitedVersionStr.split("\\.");
        String innerVersion = ResourceUtils.getStringFromConfig(R.string.inner_version);
        if (TextUtils.isEmpty(innerVersion)) {
            return false;
        }
        String[] innerVersions = innerVersion.split("\\.");
        int supportLength = supportVersions.length;
        int innerLength = innerVersions.length;
        // The shorter version is padded with "0" parts so both have the same length. For example,
        // "3.2.1" against inner "3.2" compares with "3.2.0".
        if (supportLength > innerLength) {
            int dif = innerLength;
            innerVersions = Arrays.copyOf(innerVersions, supportLength);
            Arrays.fill(innerVersions, dif, innerVersions.length, "0");
        } else if (supportLength < innerLength) {
            int dif = supportLength;
            supportVersions = Arrays.copyOf(supportVersions, innerLength);
            Arrays.fill(supportVersions, dif, supportVersions.length, "0");
        }
        try {
            // Compares parts as integers from left to right, and the first difference decides. For
            // example, "3.2.1" against "3.2.0" reaches 1 > 0 and returns true, while "3.10"
            // against "3.9" returns false because 10 > 9.
            for (int i = 0; i < supportVersions.length; i++) {
                String supportVersion = supportVersions[i];
                String innerVersionItem = innerVersions[i];
                if (Integer.parseInt(supportVersion) > Integer.parseInt(innerVersionItem)) {
                    return true;
                } else if (Integer.parseInt(supportVersion) < Integer.parseInt(innerVersionItem)) {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Simpler digest used for group push content. It uses the application context and has no
     * version gate, push-title override or nickname prefix. Any exception is logged, and the
     * digest built so far, possibly "", is returned.
     */
    private static String getMessageDigest(EMMessage message) {
        String digest = "";
        try {
            switch (message.getType()) {
                case LOCATION:
                    // Location always uses the location_recv string unformatted here, whatever the
                    // direction.
                    digest = getString(ApplicationUtils.getApp(), R.string.location_recv);
                    break;

                case IMAGE:
                    digest = getString(ApplicationUtils.getApp(), R.string.picture);
                    break;
                case VOICE:
                    digest = getString(ApplicationUtils.getApp(), R.string.voice);
                    break;
                case VIDEO:
                    digest = getString(ApplicationUtils.getApp(), R.string.video);
                    break;
                case TXT:
                    try {
                        // sayHi wins over the body. Otherwise voice-call text gets the voice_call
                        // prefix, as in the public digest method.
                        if (message.ext().containsKey("sayHi")) {
                            if (message.direct() == EMMessage.Direct.RECEIVE)
                                digest = "向你打了一个招呼";
                            else
                                digest = "向TA打了一个招呼";
                        } else {
                            if (!message.getBooleanAttribute("is_voice_call", false)) {
                                EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                                digest = txtBody.getMessage();
                            } else {
                                EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                                digest = getString(ApplicationUtils.getApp(), R.string.voice_call) + txtBody.getMessage();
                            }
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                case FILE:
                    digest = getString(ApplicationUtils.getApp(), R.string.file);
                    break;
                default:
                    LogUtils.e(TAG, "error, unknow type");
                    return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }
}
