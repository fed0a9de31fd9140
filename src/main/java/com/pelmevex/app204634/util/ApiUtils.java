/*
 * Static helpers for red-packet and chat-share flows. Each network helper shows a progress dialog,
 * enqueues a Retrofit call built by RetrofitUtils, and in the QfCallback posts bus events, opens
 * the next screen or shows a dialog. sendRedPacket and addRedPacket share the same success path:
 * they post SendShareRedPacketEvent, then either finish the caller for a JS-originated request or
 * start PayActivity with the returned order id. requestRedPacketStatus decides from the packet's
 * status whether to ask the server, show the opening dialog or open the detail screen. It then
 * calls changeMessageStatus to write the status into the stored chat message, so open chats
 * redraw. requestShareChat asks the server whether the chosen users can be messaged before it
 * opens the share dialog.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.apiservice.PackageService;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app204634.entity.chat.CheckChatPrivacyEntity;
import com.pelmevex.app204634.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.entity.wallet.SendShareRedPacketEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.event.chat.RefreshChatEvent;
import com.pelmevex.app204634.event.pai.JsAddRedPacketEvent;
import com.pelmevex.app204634.event.pai.SendShareRedPacketEvent;
import com.pelmevex.app204634.qfim.ChatConfig;
import com.pelmevex.app204634.wedgit.CustomOneBtnDialog;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.pelmevex.app204634.wedgit.dialog.ChatRedPacketDialog;
import com.pelmevex.app204634.wedgit.dialog.ShareChatDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ApiUtils {
    /**
     * Creates a red packet through requestSendRedPackage. The target type index, target id and
     * message come from entity; the type, count and total price come from the arguments. The call
     * is asynchronous, so the method returns before the server answers, and onSuc later uses
     * mContext to finish it or to start PayActivity.
     */
    public static void sendRedPacket(final Activity mContext, int redPacketType, int redPacketCount, String redPacketTotalPrice, final SendPacketEntity entity) {
        // The log line already dereferences entity.getTargetType(), so entity and its target type
        // must be non-null before any request is made.
        LogUtils.e("sendRedPacket", "发红包，红包类型=" + redPacketType +
                ",红包归属=" + entity.getTargetType().getIndex() +
                ",归属id=" + entity.getTargetId() +
                ",红包份数=" + redPacketCount +
                ",红包总金额=" + redPacketTotalPrice +
                ",红包寄语=" + entity.getPacketMsg() +
                ",接收人姓名=" + entity.getToUserName() +
                ",接收人头像=" + entity.getToHeadImageName());

        // Touches outside the dialog do not close it, so it stays up until onAfter dismisses it at
        // the end of the call.
        final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressDialog.setMessage("正在加载中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).
                requestSendRedPackage(redPacketType,
                        entity.getTargetType().getIndex(),
                        entity.getTargetId(),
                        redPacketCount,
                        redPacketTotalPrice,
                        entity.getPacketMsg()).
                enqueue(new QfCallback<BaseEntity<SendShareRedPacketEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<SendShareRedPacketEntity.DataEntity> data) {
                        // The event is posted before the branch, so listeners hear about the new
                        // packet on both the JS path and the payment path.
                        MyApplication.getBus().post(new SendShareRedPacketEvent(entity.getTargetId(), data.getData()));
                        if (entity.isFromJs()) {
                            //如果是来自js的添加红包请求
                            MyApplication.getBus().post(new JsAddRedPacketEvent(data.getData().getOrder_id(), data.getData().getPkg().getId(), entity.getFuncationName()));
                            mContext.finish();
                        } else {
                            // Otherwise payment continues in PayActivity. Passing entity through
                            // putExtra requires its type to be Serializable or Parcelable.
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("pay_info", data.getData().getOrder_id());
                            intent.putExtra("red_packet_entity", entity);
                            mContext.startActivity(intent);
                        }
                    }

                    // A failed request takes no action in this method beyond what onAfter does.
                    @Override
                    public void onFail(Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> call, Throwable t, int currentDayRequestTime) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<SendShareRedPacketEntity.DataEntity> data, int currentDayRequestTime) {

                    }

                    // Runs when the call ends; the isShowing check skips dismissal when the dialog
                    // is already gone.
                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Same flow and success handling as sendRedPacket, but it calls addPackage. The target type
     * comes from redPacketTargetType, for both the request and the log line, and
     * entity.getTargetType() is not read here.
     */
    public static void addRedPacket(final Activity mContext, int redPacketType, int redPacketCount, String redPacketTotalPrice, int redPacketTargetType, final SendPacketEntity entity) {
        LogUtils.e("sendRedPacket", "发红包，红包类型=" + redPacketType +
                ",红包归属=" + redPacketTargetType +
                ",归属id=" + entity.getTargetId() +
                ",红包份数=" + redPacketCount +
                ",红包总金额=" + redPacketTotalPrice +
                ",红包寄语=" + entity.getPacketMsg() +
                ",接收人姓名=" + entity.getToUserName() +
                ",接收人头像=" + entity.getToHeadImageName());

        final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressDialog.setMessage("正在加载中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).
                addPackage(redPacketType, redPacketTargetType,
                        entity.getTargetId(),
                        redPacketCount,
                        redPacketTotalPrice,
                        entity.getPacketMsg()).
                enqueue(new QfCallback<BaseEntity<SendShareRedPacketEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<SendShareRedPacketEntity.DataEntity> data) {
                        MyApplication.getBus().post(new SendShareRedPacketEvent(entity.getTargetId(), data.getData()));
                        if (entity.isFromJs()) {
                            //如果是来自js的添加红包请求
                            MyApplication.getBus().post(new JsAddRedPacketEvent(data.getData().getOrder_id(), data.getData().getPkg().getId(), entity.getFuncationName()));
                            mContext.finish();
                        } else {
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("pay_info", data.getData().getOrder_id());
                            intent.putExtra("red_packet_entity", entity);
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> call, Throwable t, int currentDayRequestTime) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<SendShareRedPacketEntity.DataEntity> data, int currentDayRequestTime) {

                    }

                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * 直接请求拆红包
     */
    public static void requestRedPacketStatus(final ChatRedPacketEntity entity) {
        // Uses the top activity cast to BaseActivity, because the dialog needs
        // getSupportFragmentManager. A top activity of another type makes this cast throw
        // ClassCastException. Statuses 0, 1 and 3 go to the server first, 4 and 2 are handled
        // locally, and any other status does nothing.
        final BaseActivity activity = ((BaseActivity) ApplicationUtils.getTopActivity());
        // Created up front so that both the server branch and the expired branch can show the same
        // dialog.
        final ChatRedPacketDialog packetDialog = new ChatRedPacketDialog();
        //查看红包实体状态
        if (entity.getStatus() == 0 ||
                entity.getStatus() == 1 ||
                entity.getStatus() == 3) {
            // Unlike the send helpers, this dialog does not disable cancel-on-touch-outside.
            final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(activity);
            progressDialog.setMessage("正在加载中");
            progressDialog.show();
            RetrofitUtils.getInstance().creatBaseApi(PackageService.class).
                    requestRecRedPackage(entity.getPid()).
                    enqueue(new QfCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                        @Override
                        public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> data) {
                            // In this callback each outcome branch dismisses the dialog itself,
                            // because onAfter is left empty.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The server's status and message overwrite the local entity before
                            // branching, so the dialog, the detail screen and changeMessageStatus
                            // all see the server's answer. The message is stored as both
                            // failureMsg and msg.
                            entity.setStatus(data.getData().getStatus());
                            entity.setFailureMsg(data.getData().getMsg());
                            entity.setMsg(data.getData().getMsg());
                            // The sender of a chat packet always goes to the detail screen,
                            // whatever status comes back. Anyone else goes there only for status 2
                            // and otherwise sees the opening dialog. For example, a returned
                            // status 3 opens the detail screen for the sender but the dialog for a
                            // receiver.
                            if (entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT &&
                                    entity.getUid() == UserDataUtils.getInstance().getUid()) {
                                //自己在聊天中发的红包
                                IntentUtils.jumpRedPacketDetail(activity, entity.getPid());
                            } else {
                                if (data.getData().getStatus() == 2) {
                                    //直接跳转到红包详情
                                    IntentUtils.jumpRedPacketDetail(activity, entity.getPid());
                                } else {
                                    entity.setStatus(data.getData().getStatus());
                                    entity.setFailureMsg(data.getData().getMsg());
                                    packetDialog.show(activity.getSupportFragmentManager(), entity);
                                }
                            }
                            //顺便更改下im消息的状态
                            changeMessageStatus(entity);
                        }

                        // A non-success reply only closes the dialog; the entity and the stored
                        // message keep their old status.
                        @Override
                        public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> entity, int currentDayRequestTime) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int currentDayRequestTime) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        } else if (entity.getStatus() == 4) {
            //红包已失效
            if (entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT &&
                    entity.getUid() == UserDataUtils.getInstance().getUid()) {
                //如果是查看自己发红包的详情
                IntentUtils.jumpRedPacketDetail(activity, entity.getPid());
            } else {
                //其他来自别人发送的跳转到拆红包界面
                if (TextUtils.isEmpty(entity.getFailureMsg())) {
                    // The default text is set only when no failure message exists, so a message
                    // already on the entity is kept.
                    entity.setFailureMsg("红包已失效");
                }
                // Expired packets from other users open the dialog with no network request; the
                // dialog shows failureMsg.
                packetDialog.show(activity.getSupportFragmentManager(), entity);
            }
        } else if (entity.getStatus() == 2) {
            //直接跳转到红包详情
            IntentUtils.jumpRedPacketDetail(activity, entity.getPid());
        }
    }

    /**
     * Copies the entity's status and failure message into the "red_packet" JSON of the stored chat
     * message named by getEmMessageId. It uses the EMClient store when ChatConfig.IM_MODE is 1 and
     * ImDB otherwise. A null entity, an empty id or a message that is not found leaves everything
     * untouched.
     */
    public static void changeMessageStatus(ChatRedPacketEntity entity) {
        if (entity == null) return;
        if (TextUtils.isEmpty(entity.getEmMessageId())) return;
        String mMessageId = entity.getEmMessageId();
        if (ChatConfig.IM_MODE == 1) {
            EMMessage message = EMClient.getInstance().chatManager().getMessage(mMessageId);
            if (message != null) {
                try {
                    JSONObject jsonObject = message.getJSONObjectAttribute("red_packet");
                    //如果状态有变化，才通知刷新
                    int status = jsonObject.has("red_packet_status") ? jsonObject.getInt("red_packet_status") : 0;
                    if (status != entity.getStatus()) {
                        jsonObject.put("red_packet_status", entity.getStatus());
                        // A null failure message is stored as an empty string, so the key is
                        // always present after an update.
                        jsonObject.put("red_packet_failure_msg", entity.getFailureMsg() == null ? "" : entity.getFailureMsg());
                        // The JSON is written back and persisted before the refresh event is
                        // posted, so the chat redraws from the saved state.
                        message.setAttribute("red_packet", jsonObject);
                        EMClient.getInstance().chatManager().updateMessage(message);
                        MyApplication.getBus().post(new RefreshChatEvent(entity.getEid(), entity.getEmMessageId()));
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // In the other IM mode, messages are read from ImDB, and the same compare-then-update
            // rule applies.
            QfMessage qfMessage = ImDB.INSTANCE.getQfMessageById(mMessageId);
            if (qfMessage != null) {

                try {
                    JSONObject jsonObject = qfMessage.getJsonObjectExt("red_packet");
                    //如果状态有变化，才通知刷新
                    int status = jsonObject.has("red_packet_status") ? jsonObject.getInt("red_packet_status") : 0;
                    if (status != entity.getStatus()) {
                        // Only this store also copies the entity's msg into red_packet_msg, and
                        // only for status 3.
                        if (entity.getStatus() == 3) {
                            jsonObject.put("red_packet_msg", entity.getMsg());
                        }
                        jsonObject.put("red_packet_status", entity.getStatus());
                        jsonObject.put("red_packet_failure_msg", entity.getFailureMsg() == null ? "" : entity.getFailureMsg());
                        qfMessage.putExt("red_packet", jsonObject);
                        // Both the database row and the conversation manager's copy are updated
                        // before the chat is told to refresh.
                        ImDB.INSTANCE.updateQfMessage(qfMessage);
                        ImConversationManager.INSTANCE.updateMessage(qfMessage);
                        MyApplication.getBus().post(new RefreshChatEvent(entity.getEid(), entity.getEmMessageId()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns at once, with no dialog, when fragmentManager, shareEntity or multiChoose is null or
     * the selection is empty. Otherwise it collects each chosen uid in selection order, keeping
     * duplicates. It then calls checkChatPrivacy and opens ShareChatDialog only when no error text
     * comes back.
     */
    public static void requestShareChat(final Context context,
                                        final FragmentManager fragmentManager,
                                        final List<ChatRecentlyEntity> multiChoose,
                                        final ShareEntity shareEntity,
                                        final boolean isMultiChoose) {
        if (fragmentManager == null ||
                shareEntity == null ||
                multiChoose == null ||
                multiChoose.size() <= 0)
            return;
        final List<String> uids = new ArrayList<>();
        for (ChatRecentlyEntity chatRecentlyEntity : multiChoose) {
            uids.add(chatRecentlyEntity.getUid());
        }
        final ProgressDialog progressDialog = BaseProgressDialogFactory.getProgressDialog(context);
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // The mode flag is the inverse of the boolean: 0 for multi-select, 1 for single select.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).
                checkChatPrivacy(uids, isMultiChoose ? 0 : 1).
                enqueue(new QfCallback<BaseEntity<CheckChatPrivacyEntity.DataBean>>() {
                    @Override
                    public void onSuc(BaseEntity<CheckChatPrivacyEntity.DataBean> entity) {
                        // A non-empty user_err_str blocks sharing. Multi-select shows it as HTML
                        // in a one-button dialog, and single select shows it as a toast. Null data
                        // or an empty string lets the share go ahead.
                        if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().getUser_err_str())) {
                            if (isMultiChoose) {
                                final CustomOneBtnDialog dialog = new CustomOneBtnDialog(context);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.showInfo("无法发送消息", Html.fromHtml(entity.getData().getUser_err_str()), "知道了");
                                dialog.getContentTextView().setGravity(Gravity.CENTER);
                                // The OK button's listener is replaced so that a tap only closes
                                // this dialog.
                                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                Toast.makeText(context, "" + entity.getData().getUser_err_str(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            new ShareChatDialog().show(fragmentManager,
                                    multiChoose, shareEntity);
                        }
                    }

                    // A failed check opens no share dialog.
                    @Override
                    public void onFail(Call<BaseEntity<CheckChatPrivacyEntity.DataBean>> call, Throwable t, int currentDayRequestTime) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CheckChatPrivacyEntity.DataBean> entity, int currentDayRequestTime) {

                    }

                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }
}
