/*
 * Renders one reply to a post as a single-row vlayout module: avatar, name, time, user tags, a
 * reward or gift marker chosen by reply type, and the reply text formatted either with mentions or
 * as a reply to another user. Tapping the row or the text posts a ReplyInfoEvent on the
 * application bus for a logged-in, bound user, and otherwise opens the login screen. A long press
 * opens a PaiReplyDialog offering copy plus report for other users' replies, or copy plus delete
 * for the current user's own. A successful delete is announced through EventDispatcher with this
 * adapter attached. setData is empty, so the reply shown is the one passed to the constructor.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.ReportManager;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app204634.event.EventDispatcher;
import com.pelmevex.app204634.event.pai.ReplyInfoEvent;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.dialog.PaiReplyDialog;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PaiReplyAdapter extends QfModuleAdapter<PaiReplyEntity, PaiReplyAdapter.MainViewHolder> {
    private Context mContext;
    private int mCount = 0;
    private PaiReplyEntity info;
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mLayoutInflater;
    private int mFrom;
    /**
     * Post id passed on as the side id of reply events, to reports and to the delete event.
     */
    private int mPid;
    private FragmentManager fm;




    public PaiReplyAdapter(Context context, FragmentManager fm ,PaiReplyEntity info, int from, int pid) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        // Fixed at 1: the module always shows exactly one reply row.
        mCount = 1;
        this.info = info;
        this.mFrom = from;
        this.mPid =pid;
        this.fm = fm;

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_pai_details_replies, parent, false));
    }

    @Override
    public PaiReplyEntity getBindData() {
        return info;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int type) {
        // Any exception in binding, such as a reply without a user, is printed and ends binding
        // there, so later views and listeners stay as they were.
        try {
            // Captured as a string for the uid extra of the PersonHomeActivity intent opened from
            // the avatar.
            String uid = info.getUser().getUid() + "";
            holder.customAvatar.loadSelf(info.getUser().getAvatar(), info.getUser().getBadges());
            holder.customAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", uid);
                    mContext.startActivity(intent);
                }
            });

            int gender = info.getUser().getGender();
            // Tags are shown only for gender 0, 1 or 2; any other value hides the level layout.
            if (gender == 0 || gender == 1 || gender == 2) {
                holder.userLevel.setVisibility(View.VISIBLE);
                holder.userLevel.addUserGroup(info.getUser().getTags());
            } else {
                holder.userLevel.setVisibility(View.GONE);
            }
            // Type 1 shows the gold reward icon, 2 the cash icon, and 3 the gift image loaded from
            // getGift(); 0 and any other value hide both. Each branch sets both views, so nothing
            // from an earlier bind stays visible.
            switch (info.getType()){
                case 1:
                    holder.imvHaveReward.setVisibility(View.VISIBLE);
                    holder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_gold);
                    holder.sdvGift.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.imvHaveReward.setVisibility(View.VISIBLE);
                    holder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_cash);
                    holder.sdvGift.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.imvHaveReward.setVisibility(View.GONE);
                    holder.sdvGift.setVisibility(View.VISIBLE);
                    QfImage.INSTANCE.loadImage(holder.sdvGift, info.getGift().getUrl() + "",
                            ImageOptions.Companion.centerCrop().errorImage(R.color.grey_image_default_bg).
                                    placeholder(R.color.grey_image_default_bg).build());
                    break;
                case 0:
                    holder.sdvGift.setVisibility(View.GONE);
                    holder.imvHaveReward.setVisibility(View.GONE);
                    break;
                    default:
                        holder.sdvGift.setVisibility(View.GONE);
                        holder.imvHaveReward.setVisibility(View.GONE);
                        break;

            }
            // Gift replies (type 3) get the highlighted text colour; the else branch resets any
            // other type to the normal colour.
            if (info.getType() == 3){
                holder.tv_content.setTextColor(Color.parseColor("#FF7A7A"));
            }else {
                holder.tv_content.setTextColor(Color.parseColor("#444444"));
            }


            holder.tvName.setText(info.getUser().getUsername() + "");
            holder.tvTime.setText(info.getTime() + "");
            // Has its own try, so a failure while formatting the text still lets the click and
            // long-click listeners below be attached.
            try {
                // Without a target user the content goes through the mention formatter with both
                // flags on; otherwise a reply-to string is built.
                if (info.getTo_user() == null) {
                    holder.tv_content.setText(MatcherStringUtils.getWeiboCommentContentAT(mContext, holder.tv_content, info.getContent() + "", true, true));
                } else {
                    // Prefix, target username and content are joined with ~`~ separators, and the
                    // same string is passed for both text arguments together with the two user
                    // ids.
                    String str = "回复~`~" + info.getTo_user().getUsername() + ":~`~" + info.getContent();
                    MatcherStringUtils.getToReplyTextView(mContext, holder.tv_content, info.getUser().getUid(),
                            info.getTo_user().getUid(), str, str, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // NoDoubleClickListener filters repeated taps. A logged-in user for whom
            // Utils.checkBind fails gets no event; otherwise the event carries this reply's id,
            // mPid and the author's username, so a reply can be addressed to them.
            holder.relContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        if(!Utils.checkBind(mContext,3)){
                            return;
                        }
                        ReplyInfoEvent replyInfoEvent = new ReplyInfoEvent();
                        replyInfoEvent.setReplyId(info.getId());
                        replyInfoEvent.setSideId(mPid);
                        replyInfoEvent.setReplyUsername(info.getUser().getUsername());
                        MyApplication.getBus().post(replyInfoEvent);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            // Same handling as the container tap, so tapping the text also starts a reply.
            holder.tv_content.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        if(!Utils.checkBind(mContext,3)){
                            return;
                        }
                        ReplyInfoEvent replyInfoEvent = new ReplyInfoEvent();
                        replyInfoEvent.setReplyId(info.getId());
                        replyInfoEvent.setSideId(mPid);
                        replyInfoEvent.setReplyUsername(info.getUser().getUsername());
                        MyApplication.getBus().post(replyInfoEvent);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            // Each listener keeps the reply and position current at this bind.
            holder.relContainer.setOnLongClickListener(new MyOnLongClickListener(info, position));
            holder.tv_content.setOnLongClickListener(new MyOnLongClickListener(info, position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the long-press dialog for one reply; whether it offers report or delete is decided on
     * each press from the current user's uid.
     */
    private class MyOnLongClickListener implements View.OnLongClickListener {
        PaiReplyEntity info;
        int position;

        public MyOnLongClickListener(PaiReplyEntity info, int position) {
            this.info = info;
            this.position = position;
        }


        @Override
        public boolean onLongClick(View v) {
            try {
                v.setTag("yc");
                // Replies by someone else get copy and report; the user's own reply gets copy and
                // a delete action in the report slot.
                if (info.getUser().getUid() != UserDataUtils.getInstance().getUid()) {
                    PaiReplyDialog dialog = new PaiReplyDialog(mContext, info.getId());
                    dialog.setOnCopyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Puts the reply text on the clipboard under the label "reply", shows
                            // a short toast and closes the dialog.
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("reply", info.getContent()));
                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnReportListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            // The dialog closes before the login check, so a logged-out user goes
                            // straight to the login screen instead of a report.
                            dialog.dismiss();
                            if (UserDataUtils.getInstance().isLogin()) {
                                ReportManager.reportPaiReply(mContext, mPid, info.getUser().getUid(), info.getId());
                            } else {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    PaiReplyDialog mDialog = new PaiReplyDialog(mContext, info.getId());
                    mDialog.setOnCopyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("reply", info.getContent()));
                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                            mDialog.dismiss();
                        }
                    });
                    // The report text view is relabelled and its click replaced, so deletion uses
                    // the same slot.
                    mDialog.getTx_report().setText("删除");
                    mDialog.getTx_report().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            // The dialog is passed along so it can be dismissed once the request
                            // finishes.
                            requestDeleteReply(info.getId(), position, mDialog, info);
                        }
                    });
                    mDialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true consumes the long press, so Android does not also fire the click
            // listener for it; this holds even when building the dialog threw.
            return true;
        }
    }

    /**
     * Sends the delete request asynchronously. On success a toast is shown and EventDispatcher is
     * given mPid, the reply id, this adapter and the reply, so receivers can drop this module; on
     * failure only a toast appears. The dialog is dismissed in onAfter rather than in either
     * branch, and results routed to onOtherRet show nothing.
     */
    private void requestDeleteReply(final int reply_id, final int pos, PaiReplyDialog dialog, final PaiReplyEntity reply) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestDeleteReply(reply_id).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                EventDispatcher.dispatchPaiDeleteReplyEvent(mPid, reply_id, PaiReplyAdapter.this, reply);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int ret) {
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                dialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

            }
        });

    }


    /**
     * Every position reports the same fixed view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 123;
    }


    @Override
    public int getItemCount() {
        return mCount;
    }


    /**
     * set data
     *
     * @param fansEntity
     */
    public void setData(PaiReplyEntity fansEntity) {
    }


    /**
     * Caches the row's views by id; relContainer is the reply row that receives the tap and
     * long-press handlers.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        LayerIconsAvatar customAvatar;
        TextView tvName;
        UserLevelLayout userLevel;
        TextView tvTime;
        TextView tv_content;
        View dividerReplyTop;
        ImageView imvHaveReward;
        LinearLayout relContainer;
        ImageView sdvGift;


        public MainViewHolder(View itemView) {
            super(itemView);
            customAvatar = (LayerIconsAvatar) itemView.findViewById(R.id.ca_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            userLevel = (UserLevelLayout) itemView.findViewById(R.id.user_level);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            dividerReplyTop = itemView.findViewById(R.id.divider_reply_top);
            imvHaveReward = (ImageView) itemView.findViewById(R.id.imv_have_reward);
            relContainer = (LinearLayout) itemView.findViewById(R.id.ll_reply);
            sdvGift = itemView.findViewById(R.id.sdv_gift);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }

    }
}
