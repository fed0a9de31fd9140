/*
 * Fills a RecyclerView with share-panel action buttons, one per integer in itemTypes, and runs the
 * chosen action when a button's icon is tapped. onBindViewHolder switches on each type code to set
 * the icon, label and "new" badge and to attach a click listener. Bind and click code read the
 * LocalShareEntity given through setShareEntity, and most cases use it at bind time, so it must be
 * set before rows bind. Results go back to the owner as Handler messages: 999 after most actions,
 * 4 after a successful delete, 7 (arg1 = new collect state) after collecting or following, and 1,
 * 10, 11, 12, 13, 14 or 20 for actions the owner runs itself. Deleting, collecting and following
 * call Retrofit APIs and report only from their success callbacks.
 */
package com.pelmevex.app204634.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.SetBakNameActivity;
import com.pelmevex.app204634.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app204634.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.Utils;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.AppCommonUtils;
import com.miterix.utilslibrary.ClipBoardUtils;
import com.pelmevex.app204634.common.ReportManager;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.pelmevex.app204634.wedgit.dialog.DownVideoDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.TwoButtonDialog;

import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.wedgit.listener.SimpleCallback;

import java.util.List;

import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.common.appurl.AppUrlPath;


import app.api.ForumApi;
import app.api.SideApi;

import com.miterix.retrofitutils.RetrofitUtils;

import app.holder.StateHolder;

import app.setting.AppSettings;

import tracking.TrackerRegistry;

import retrofit2.Call;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * 管理自定义分享的各种管理操作入口
 */

public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for strings, dialogs, toasts and starting activities, so it must stay valid while the
     * panel is shown.
     */
    public Context context;
    /**
     * The owner's channel for every result. Each action reports through a message code (what) and,
     * for some codes, arg1; nothing else links this adapter to its host.
     */
    public Handler handler;
    /**
     * Type codes in display order. Each entry becomes one row, so a repeated code shows the same
     * button twice.
     */
    public List<Integer> itemTypes;
    public LayoutInflater inflater;
    /**
     * Shared state for all rows. Some click handlers change it in place (view-master, order,
     * collect state) and then rebind the row, so the owner sees those changes through the same
     * object.
     */
    public LocalShareEntity shareEntity;
    /**
     * Created on the first save tap and reused on later taps, so a single DownVideoDialog instance
     * serves the whole adapter.
     */
    public DownVideoDialog videoDialog;

    /**
     * The inflater is built once from the given context, and every row is inflated with it in
     * onCreateViewHolder.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> itemTypes) {
        this.context = context;
        this.handler = handler;
        this.itemTypes = itemTypes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size; after the owner changes the list it has to
        // notify the adapter.
        return itemTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ShareItemHolder for every view type.
        ShareItemHolder shareItemHolder = (ShareItemHolder) holder;
        // Codes with no case below fall to default and leave the row's views and listener as they
        // were. Each listener captures the bind-time position and later uses it in
        // notifyItemChanged.
        switch (itemTypes.get(position)) {
            /* 刷新 */
            case 1:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_refresh);
                shareItemHolder.title.setText(context.getString(R.string.forum_refresh));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh is left to the owner, and shareEntity is not read here.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            /* 拷贝URL */
            case 2:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                shareItemHolder.title.setText(context.getString(R.string.forum_copy_url));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the entity's link first. Only content with from == 0 falls back to
                        // a built URL, and only when the link is blank.
                        String shareUrl = shareEntity.getLink();
                        if (shareEntity.getFrom() == 0 && StringUtils.isBlank(shareUrl)) {
                            // Example: with a blank link and tid "123", the copied text is the
                            // full FORUM_POST_DETAIL URL followed by "123".
                            shareUrl = AppUrlPath.getFullUrl(AppUrlPath.FORUM_POST_DETAIL) + shareEntity.getTid();
                        }
                        // A non-empty share word replaces the URL completely, so the clipboard
                        // gets either the word or the URL, never both.
                        final String finalShareUrl = TextUtils.isEmpty(shareEntity.getShareWord()) ? shareUrl : shareEntity.getShareWord();
                        ClipBoardUtils.addContentToClip(context, "QFCommand", finalShareUrl + "");
                        Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();

                        // Sent only after the clipboard write and the toast, so the owner hears of
                        // it once the copy is done.
                        handler.sendEmptyMessage(999);

                    }
                });
                break;
            /* 版主管理 */
            case 3:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_manager);
                shareItemHolder.title.setText(context.getString(R.string.forum_manager));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String shareUrl = "";
                        // The admin URL depends on from. Case 2 is a user-manager page keyed by
                        // authorId, case 0 passes both tid and authorId as query parameters, and
                        // every other value uses the side admin page keyed by tid.
                        if (shareEntity.getFrom() == 2) {
                            shareUrl = AppUrlPath.getFullHost() + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            shareUrl = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_THREAD) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            shareUrl = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?id=" + shareEntity.getTid();
                        }
                        JumpUtils.routeUrlWithLogin(context, shareUrl, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            /* 删除 */
            case 4:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                shareItemHolder.title.setText(context.getString(R.string.forum_delete));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sent before any confirmation dialog appears, so the owner gets 999 even
                        // if the user later cancels the delete.
                        handler.sendEmptyMessage(999);
                        // A status of 1 selects the stronger warning about refunding the share red
                        // packet. Any other status gets the plain confirmation.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
                            twoButtonDialog.showTitleAndTwoButtons("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            twoButtonDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both dialogs choose the API the same way: from == 0 deletes
                                    // through the forum API and every other value through the side
                                    // API. A successful delete then sends message 4.
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForum();
                                    } else {
                                        deletePai();
                                    }
                                    twoButtonDialog.dismiss();
                                }
                            });
                            twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    twoButtonDialog.dismiss();
                                }
                            });
                            // Colours are set after the dialog has been shown, on the buttons it
                            // returns.
                            twoButtonDialog.getOkButton().setTextColor(Color.parseColor("#0072FF"));
                            twoButtonDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForum();
                                    } else {
                                        deletePai();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            case 5:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                shareItemHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parsed from getTid. If parsing fails the value stays 0 and still goes
                        // into SendPacketEntity.
                        int shareAuthorId = 0;
                        try {
                            shareAuthorId = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Both branches have the same shape. They differ in the checkBind argument
                        // (1 for forum, 2 otherwise), the red packet target type, and the
                        // preference key that tracks whether the "new" badge was seen.
                        if (shareEntity.getFrom() == 0) {//社区
                            handler.sendEmptyMessage(999);
                            // The red packet screen opens only when checkBind passes and payment
                            // is switched on (openPay == 1). Otherwise the tap sends 999 and
                            // nothing more.
                            if (Utils.checkBind(context, 1) && AppSettings.getInstance().getOpenPay() == 1) {
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, shareAuthorId);
                                // On the first qualifying tap the flag is stored and this row
                                // rebinds, so the badge code below hides the badge from then on.
                                if (!SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    SpUtils.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        } else {//派
                            handler.sendEmptyMessage(999);
                            if (Utils.checkBind(context, 2) && AppSettings.getInstance().getOpenPay() == 1) {
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, shareAuthorId);
                                if (!SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    SpUtils.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // The badge shows until the matching flag is stored. Forum and pai content keep
                // separate flags, so using one does not clear the other's badge.
                boolean isClick;
                if (shareEntity.getFrom() == 0) {
                    isClick = SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false);
                    if (isClick) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    isClick = SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false);
                    if (isClick) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            //  查看红包记录
            case 6:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                shareItemHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        // Records are looked up by pid, not tid.
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            //  收藏 pai/ 帖子
            case 7:
                int isCollect = shareEntity.getIsCollect();
                // Only 1 and 0 change the look. Any other value keeps whatever icon and title the
                // recycled holder had before.
                if (isCollect == 1) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collected);
                    shareItemHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    shareItemHolder.title.setText(context.getString(R.string.forum_collect));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-out users are sent to login, and no collect request or handler
                        // message is made.
                        if (UserDataUtils.getInstance().isLogin()) {
                            try {
                                // Toggles the stored state. 1 becomes 0 and any other value
                                // becomes 1, so an unknown state is treated as not collected.
                                int targetIsCollect = shareEntity.getIsCollect() == 1 ? 0 : 1;
                                String id = "" + UserDataUtils.getInstance().getUid();
                                if (shareEntity.getFrom() == 0) {
                                    //帖子收藏
                                    handler.sendEmptyMessage(999);
                                    // Throws NumberFormatException for a non-numeric tid, which
                                    // the catch below turns into a "收藏失败" toast. By that point 999
                                    // has already been sent.
                                    int tid = Integer.valueOf(shareEntity.getTid());
                                    // The branches differ only in the boolean. The string argument
                                    // is a category code fixed per kind: "4" for posts, "6" for
                                    // pai, "1" for featured forums.
                                    if (targetIsCollect == 1) {
                                        TrackerRegistry.getTracker().trackFavorite(id, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        TrackerRegistry.getTracker().trackFavorite(id, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    // collectPost sends 999 again before its request, so this path
                                    // sends it twice. It also gets position so the row can redraw
                                    // when the request succeeds.
                                    collectPost(tid, targetIsCollect, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    //PAI收藏
                                    handler.sendEmptyMessage(999);
                                    if (targetIsCollect == 1) {
                                        TrackerRegistry.getTracker().trackFavorite(id, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        TrackerRegistry.getTracker().trackFavorite(id, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    collectPai(targetIsCollect);
                                } else if (shareEntity.getFrom() == 6) {
                                    //精选版块收藏
                                    handler.sendEmptyMessage(999);
                                    if (targetIsCollect == 1) {
                                        TrackerRegistry.getTracker().trackFavorite(id, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        TrackerRegistry.getTracker().trackFavorite(id, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    followForum(targetIsCollect, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            gotoLogin();
                        }

                    }
                });
                break;
            //  设置备注
            case 8:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_bakname);
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserDataUtils.getInstance().isLogin()) {
                            gotoLogin();
                        } else {
                            String name;
                            boolean isFirstEnter;
                            // With no remark yet, the editor opens on the other user's name and
                            // first_enter is true. Otherwise it opens on the existing remark and
                            // first_enter is false.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                name = shareEntity.getOtherName();
                                isFirstEnter = true;
                            } else {
                                name = shareEntity.getRemarkName();
                                isFirstEnter = false;
                            }

                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", name);
                            // Here getTid carries the user id and is parsed straight to int, with
                            // no catch around it, unlike the red packet case.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));  //传用户id
                            intent.putExtra("first_enter", isFirstEnter);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        }
                    }
                });
                break;
            //  举报
            case 9:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_report);
                shareItemHolder.title.setText(context.getString(R.string.forum_report));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sent before the login check, so even logged-out users get 999 along with
                        // the login redirect.
                        handler.sendEmptyMessage(999);
                        if (!UserDataUtils.getInstance().isLogin()) {
                            gotoLogin();
                        } else {
                            switch (shareEntity.getFrom()) {
                                case 0: {
                                    // A post report needs both a non-zero author id and a
                                    // non-empty tid. If either is missing the user gets a toast
                                    // asking to refresh the post.
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportManager.reportForum(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                break;
                                case 1: {
                                    ReportManager.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                }
                                break;
                                case 2: {
                                    // For from == 2, reportType 1 reports a personal home page and
                                    // any other value reports a shop. Both use reportBelongId.
                                    if (shareEntity.getReportType() == 1) {
                                        ReportManager.reportPersonHome(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportManager.reportShop(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
                break;
            //  拉进黑名单
            case 10:
                // The label reflects isIntoBlackList when bound. The listener does not change the
                // entity, so the label only changes once the owner updates it and rebinds.
                if (shareEntity.isIntoBlackList()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    shareItemHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    shareItemHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends 11 to pull out when the user is already in the blacklist, and 10
                        // to pull in otherwise. The owner does the actual work.
                        if (shareEntity.isIntoBlackList()) {
                            //拉出黑名单
                            handler.sendEmptyMessage(11);
                        } else {
                            //拉入黑名单
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            //  查看全部
            case 12:
                if (shareEntity.isViewMaster()) {//滚回全部
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    shareItemHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {//查看楼主
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    shareItemHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = new Message();
                        // arg1 is the new mode. 0 means back to all floors (viewMaster is now
                        // false) and 1 means author only (viewMaster is now true).
                        if (shareEntity.isViewMaster()) {
                            msg.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            shareEntity.setViewMaster(true);
                            msg.arg1 = 1;
                        }
                        // The rebind reads the new flag, so the button already shows the opposite
                        // option when the owner gets message 12.
                        notifyItemChanged(position);   //更改holder数据
                        msg.what = 12;
                        handler.sendMessage(msg);
                    }
                });
                break;
            //  升降序
            case 13:
                if (shareEntity.isOrderDesc()) {//降序
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    shareItemHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    shareItemHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = new Message();
                        msg.what = 13;
                        // arg1 is the old state. It is 1 when the list was descending and is now
                        // ascending, and 0 when it was ascending and is now descending.
                        if (shareEntity.isOrderDesc()) {//有降序
                            msg.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            msg.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);  //更改holder数据
                        handler.sendMessage(msg);
                    }
                });
                break;
            //  跳转页
            case 14:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_to_page);
                shareItemHolder.title.setText(context.getString(R.string.forum_to_page));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Page selection is left to the owner, and nothing is read from
                        // shareEntity.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            //  编辑
            case 15:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                shareItemHolder.title.setText(context.getResources().getString(R.string.edit));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens whatever edit URL the entity holds, through the same login-checked
                        // routing the admin case uses.
                        JumpUtils.routeUrlWithLogin(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            //  保存
            case 16:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_save);
                shareItemHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                // 作者关闭下载且当前用户不是作者时不可保存
                if (shareEntity.getVideoAllow() == 0 && UserDataUtils.getInstance().getUid() != shareEntity.getAuthorId()) {
                    // Saving is blocked only when the author has set videoAllow to 0 and the
                    // current user is not that author. The dimmed row still answers taps, but only
                    // with a toast.
                    shareItemHolder.itemView.setAlpha(0.5f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Alpha is reset here because holders are recycled, and a row dimmed earlier
                    // would otherwise stay dimmed.
                    shareItemHolder.itemView.setAlpha(1f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 动态权限申请
                            boolean isAllGranted = XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (isAllGranted) {
                                // With permission already held, 999 goes out before the video URL
                                // is checked, so the owner is told even when the URL turns out
                                // empty and the user sees a failure toast.
                                handler.sendEmptyMessage(999);
                                // 如果有视频，就保存视频
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    if (videoDialog == null) {
                                        videoDialog = new DownVideoDialog();
                                    }
                                    // The top activity, not context, supplies the fragment
                                    // manager. The cast assumes it is a FragmentActivity.
                                    videoDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Without permission, an explanation dialog comes first. The
                                // system request is made only after the user confirms it, and
                                // cancelling just closes it.
                                StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        XXPermissions.with(ActivityUtils.getTopActivity())
                                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> grantedPermissions, boolean isAll) {
                                                        // Saving goes ahead only when every requested
                                                        // permission was granted, and then repeats the
                                                        // already-granted path above. A partial grant only
                                                        // shows a toast.
                                                        if (isAll) {
                                                            handler.sendEmptyMessage(999);
                                                            // 如果有视频，就保存视频
                                                            if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                                if (videoDialog == null) {
                                                                    videoDialog = new DownVideoDialog();
                                                                }
                                                                videoDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                            } else {
                                                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> deniedPermissions, boolean isNeverAsk) {
                                                        // Denied with "never ask again": the app permission
                                                        // settings open, because asking again would show
                                                        // nothing. An ordinary denial only shows a toast.
                                                        // Neither path sends 999.
                                                        if (isNeverAsk) {
                                                            AppCommonUtils.openPermissionSettings(context, 1);
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 20:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                shareItemHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing the fan is left to the owner, and shareEntity is not read here.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type code uses the same layout. Only onBindViewHolder tells the rows apart.
        View view = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
        return new ShareItemHolder(view);
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to the adapter instance.
     */
    public class ShareItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareItemHolder(@NonNull View itemView) {
            super(itemView);
            // The layout holds two icon views. This adapter hides icon_share and shows
            // icon_share_cus, and every click listener in onBindViewHolder goes on the visible
            // icon, not on the row.
            View icon_share = itemView.findViewById(R.id.icon_share);
            icon_share.setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            // The "new" badge is used only by the red packet case. Every other case hides it so
            // recycled holders do not carry it over.
            newBadge = itemView.findViewById(R.id.imv_new);
        }
    }

    /**
     * Deletes a forum thread by tid and fid (fid turned into a string). A success shows a toast
     * and sends message 4; SimpleCallback's handling of other results is not overridden here.
     */
    public final void deleteForum() {
        RetrofitUtils.getInstance()
                .create(ForumApi.class)
                .deleteMyThread(shareEntity.getTid(), "" + shareEntity.getFid())
                .enqueue(new SimpleCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuccess(BaseEntity<Void> data) {
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(4);
                    }
                });
    }

    /**
     * Starts the login screen from the adapter's context. No result comes back, so the action is
     * not retried after login.
     */
    public final void gotoLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //  收藏帖子
    public final void collectPost(int tid, int isCollect, int position) {
        // Sent before the request is queued. From the collect button this is the second 999.
        handler.sendEmptyMessage(999);

        RetrofitUtils.getInstance()
                .create(ForumApi.class)
                .collectThread(tid, isCollect)
                .enqueue(new QfCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onSuc(BaseEntity<CollectResponse> data) {
                        // Only a successful reply updates the entity and rebinds the row, which
                        // flips the icon and title. The empty onFail and onOtherRet callbacks give
                        // the user no feedback and leave the row as it was.
                        shareEntity.setIsCollect(isCollect);
                        notifyItemChanged(position);   //更改holder数据
                        if (isCollect == 1) {
                            // The collect toast gets the favorite value from the response, the
                            // tid, and type code 2. Uncollecting shows a plain toast instead.
                            CollectToastUtil.INSTANCE.showCollectToast(data.getData().getFavorite(), tid, 2);
                        } else if (isCollect == 0) {
                            Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        // Message 7 carries the new state in arg1 (1 = collected, 0 = not), so the
                        // owner can update its own UI.
                        Message msg = new Message();
                        msg.arg1 = isCollect;
                        msg.what = 7;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable e, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });

    }

    //  收藏PAI
    public final void collectPai(int isCollect) {
        // The request sends only the tid. isCollect chooses the toast and the message arg1, and
        // this method leaves shareEntity and the row unchanged, so the owner has to apply the new
        // state from message 7.
        RetrofitUtils.getInstance()
                .create(SideApi.class)
                .collectSide("" + shareEntity.getTid())
                .enqueue(new QfCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onSuc(BaseEntity<CollectResponse> data) {
                        if (isCollect == 0) {
                            Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else if (isCollect == 1) {
                            // The collect toast gets type code 1 here, against 2 for posts, and
                            // the tid is parsed again for it.
                            CollectToastUtil.INSTANCE.showCollectToast(data.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                        }
                        Message msg = new Message();
                        msg.arg1 = isCollect;
                        msg.what = 7;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable e, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    public final void deletePai() {
        // If the tid is not numeric the id stays 0, and the delete request is still sent with it.
        int id = 0;
        try {
            id = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance()
                .create(SideApi.class)
                .deleteSide(id)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                        // A non-success server reply is shown to the user as the server's text.
                        // The forum delete has no matching handler.
                        Toast.makeText(context, "" + data.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    // 关注论坛
    public final void followForum(int targetIsCollect, InfoFlowForumExtEntity forumExtEntity) {
        // Follows or unfollows a forum keyed by the entity's tid. forumExtEntity must be non-null,
        // since success reads and updates it directly.
        RetrofitUtils.getInstance()
                .create(ForumApi.class)
                .collectForum(shareEntity.getTid(), targetIsCollect)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        String toastText;
                        if (targetIsCollect == 0) {
                            toastText = "取消收藏成功";
                            // Sets the shared forum info's favour flag to match the new state, so
                            // other holders of the same object see the change.
                            forumExtEntity.setIsfavor(0); // 关注变成0
                        } else {
                            forumExtEntity.setIsfavor(1); // 关注变成 1
                            toastText = "收藏成功";
                        }
                        int fid = forumExtEntity.getFid();
                        String forumName = forumExtEntity.getName();
                        String forumIcon = forumExtEntity.getLogo();
                        // Builds the bus event from the forum info. count holds the new state,
                        // kind the fid as a string, title the name and content the logo URL.
                        // selected tells whether the share came from the all-plate source.
                        StateHolder stateHolder = new StateHolder();
                        stateHolder.setCount(targetIsCollect);
                        stateHolder.setSelected(shareEntity.isFromSourceByAllPlat());
                        stateHolder.setKind(String.valueOf(fid));
                        stateHolder.setTitle(forumName);
                        stateHolder.setContent(forumIcon);
                        // The child-plate index is added only for the all-plate source. Otherwise
                        // position keeps StateHolder's default.
                        if (shareEntity.isFromSourceByAllPlat()) {//更新子频道，选中项位置
                            stateHolder.setPosition(shareEntity.getChildPlatIndex());
                        }
                        // The app-level follow state is updated before the bus event goes out, so
                        // subscribers reading it when the event arrives see the new value.
                        MyApplication.followForumPlate("" + fid, targetIsCollect);
                        MyApplication.getBus().post(stateHolder);
                        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
                        Message msg = new Message();
                        msg.arg1 = targetIsCollect;
                        msg.what = 7;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Only replaces the reference. Rows already bound keep showing the old entity's state until
     * the owner calls a notify method.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
