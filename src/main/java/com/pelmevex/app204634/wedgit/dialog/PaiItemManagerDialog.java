/*
 * Shows a bottom action menu for one info-flow post: it copies the post text, opens the admin web
 * page for the post, blacklists or reports the author, or deletes the post. The constructor caches
 * the entity's id, author id, nickname and content. initView then picks which rows to show from
 * two things: whether the current user wrote the post, and whether the global settings mark the
 * user as admin. onClick acts on the tapped row, and the blacklist and delete rows first open a
 * confirmation dialog whose OK button calls addUserToBlacklist or requestPaiDelete. Those two
 * requests share one spinner progress dialog and send their results back through the
 * OnUpdateListListener the caller passed in.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.api.ChatApi;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.ReportManager;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.CustomBlacklistDialog;
import com.pelmevex.app204634.wedgit.CustomTitleDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;

import retrofit2.Call;

public class PaiItemManagerDialog extends Dialog implements View.OnClickListener {
    private LinearLayout contentView;
    private LinearLayout ll_blacklist, ll_manager,ll_copy,ll_delete,ll_report,ll_cancel;
    private Context mContext;
    /**
     * Supplied by the caller and called with no null check when a blacklist or delete request
     * succeeds, so it must be non-null whenever either action can run.
     */
    private OnUpdateListListener mOnUpdateListListener;
    private int mId;
    private int mUserId;
    private String mUserName;
    private String mContent;
    /**
     * One spinner shared by both requests; each request sets its own message before showing it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Created on the first blacklist request and reused for later ones.
     */
    private ChatApi api;
    private InfoFlowPaiEntity mEntity;

    /**
     * The entity must not be null, because its getters are read right away to fill the cached
     * fields.
     */
    public PaiItemManagerDialog(Context context, InfoFlowPaiEntity entity, OnUpdateListListener onUpdateListListener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mEntity = entity;
        mId = entity.getId();
        mUserId = entity.getUser_id();
        mUserName = entity.getNickname();
        mContent = entity.getContent();
        mOnUpdateListListener = onUpdateListListener;
        // Inflated without a parent, so the root's layout params do not apply; the window size set
        // below decides the dialog's size instead.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        // The window spans the full device screen width, wraps its content in height and sits at
        // the bottom with the slide animation.
        dialogWindow.setLayout(DeviceUtils.screenWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // This one comparison drives the row visibility below: the author sees different actions
        // from everyone else.
        boolean isSelf = mUserId == UserDataUtils.getInstance().getUid();

        mProgressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Only a starting message; addUserToBlacklist and requestPaiDelete each set their own text
        // before showing.
        mProgressDialog.setMessage("正在加入黑名单...");
        if (mProgressDialog.getWindow() != null) {
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = mProgressDialog.getWindow().getAttributes();
            if (params != null) {
                // horizontalMargin is a fraction of the screen width, so 0.4f shifts the centred
                // spinner sideways by 40% of the width.
                params.horizontalMargin = 0.4f;
            }
            mProgressDialog.getWindow().setAttributes(params);
        }

        ll_manager=(LinearLayout) contentView.findViewById(R.id.pai_item_manager);
        ll_copy=(LinearLayout) contentView.findViewById(R.id.pai_item_copy);
        ll_blacklist=(LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
        ll_delete=(LinearLayout) contentView.findViewById(R.id.pai_item_delete);
        ll_report=(LinearLayout) contentView.findViewById(R.id.pai_item_report);
        ll_cancel=(LinearLayout) contentView.findViewById(R.id.pai_item_cancel);

        ll_manager.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        ll_blacklist.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        ll_cancel.setOnClickListener(this);

        //是自己可以删除
        if (isSelf) {
            // The author can delete but cannot blacklist or report; other users get blacklist and
            // report but not delete.
            ll_blacklist.setVisibility(View.GONE);
            ll_report.setVisibility(View.GONE);
        } else {
            ll_delete.setVisibility(View.GONE);
        }

        // The manager row appears only when is_admin is exactly 1; 0 or any other value hides it.
        if(BaseSettingUtils.getInstance().getIs_admin()!=1){
            ll_manager.setVisibility(View.GONE);
        }else {
            ll_manager.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Every row case dismisses this menu, either right away or after handing off to a
        // confirmation dialog, the login screen or a toast.
        switch (v.getId()) {
            case R.id.pai_item_cancel:
                dismiss();
                break;
            case R.id.pai_item_copy:
                //复制
                ClipboardManager cmb = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label only describes the clip; mContent is the text that gets pasted.
                ClipData myClip = ClipData.newPlainText("onItemLongClick", mContent);
                cmb.setPrimaryClip(myClip);
                Toast.makeText(mContext,"复制成功",Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            case R.id.pai_item_manager://管理
                //跳转到管理后台
                String url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?id=" + mId;
                IntentUtils.goToWebViewActivity(mContext, url, null);
                dismiss();
                break;
            case R.id.pai_item_blacklist://黑名单
                //加入黑名单
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    dismiss();
                    return;
                }
                // The row is already hidden for the author, but this check still stops a
                // self-blacklist if the row is ever reached.
                if (mUserId == UserDataUtils.getInstance().getUid()) {
                    Toast.makeText(mContext, "不能把自己加入黑名单哦", Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
                final CustomBlacklistDialog blackDialog = new CustomBlacklistDialog(mContext);
                blackDialog.showInfo(mUserName, "确定", "取消");
                blackDialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The author id becomes a string here, and addUserToBlacklist parses it
                        // back into an int for the listener.
                        addUserToBlacklist(Integer.toString(mUserId));
                        blackDialog.dismiss();
                    }
                });
                blackDialog.getCancelButton().setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blackDialog.dismiss();
                    }
                });
                // This menu closes first and the confirmation takes its place; the OK listener
                // still works because it only reads this object's fields and the shared progress
                // dialog.
                dismiss();
                blackDialog.show();
                break;
            case R.id.pai_item_delete://删除
                // A post with a share red packet gets a titled warning that the balance will be
                // refunded, and any other post gets a plain prompt; in both cases OK calls
                // requestPaiDelete(mId).
                if (mEntity != null && mEntity.getRedpkg() > 0) {
                    final com.pelmevex.app204634.wedgit.CustomTitleDialog customTitleDialog = new com.pelmevex.app204634.wedgit.CustomTitleDialog(mContext);
                    customTitleDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                    customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestPaiDelete(mId);
                            customTitleDialog.dismiss();
                        }
                    });
                    customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customTitleDialog.dismiss();
                        }
                    });
                    // The button colours are set after showInfo, on the buttons the dialog has
                    // already configured.
                    customTitleDialog.getOkButton().setTextColor(Color.parseColor("#0072FF"));
                    customTitleDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));

                } else {
                    final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                    custom2btnDialog.showInfo("确定删除此内容？", "确定", "取消");
                    custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestPaiDelete(mId);
                            custom2btnDialog.dismiss();
                        }
                    });
                    custom2btnDialog.getCancelButton().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            custom2btnDialog.dismiss();
                        }
                    });
                }
                dismiss();
                break;
            case R.id.pai_item_report://举报
                // The menu is dismissed before the checks, so it closes even when the user is sent
                // to login or blocked from reporting themselves.
                dismiss();
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (mUserId == UserDataUtils.getInstance().getUid()) {
                    Toast.makeText(mContext, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                ReportManager.reportPai(mContext, mId, mUserId);

                break;
            default:
                break;
        }
    }

    /**
     * onDelete gets the post id after the server confirms the delete; onAddBlackList gets the
     * author id after the server confirms the blacklist.
     */
    public interface OnUpdateListListener {
        void onDelete(int id);
        void onAddBlackList(int user_id);
    }

    private void addUserToBlacklist(final String uid) {
        if (api == null)
            api = new ChatApi();
        mProgressDialog.setMessage("正在加入黑名单...");
        mProgressDialog.show();
        api.requestBADMAN_v5("0", uid, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    Toast.makeText(mContext, "加入黑名单成功", Toast.LENGTH_SHORT).show();
                    // uid came from Integer.toString, so the parse returns the original author id
                    // to the listener.
                    mOnUpdateListListener.onAddBlackList(Integer.parseInt(uid));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {
                // The spinner is closed here, in onAfter, and not in each result handler; the null
                // and isShowing checks make this a no-op if it is already gone.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> o, int ret) {
                try {
                    // Shows the server's message for a non-success return code; any exception
                    // while reading or showing it is printed and swallowed.
                    Toast.makeText(mContext, o.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                try {
                    // Shows the request failure's message; any exception while showing it is
                    // printed and swallowed.
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void requestPaiDelete(final int id) {
        mProgressDialog.setMessage("正在删除中...");
        mProgressDialog.show();
        // A service proxy is built on each call from the shared Retrofit instance.
        PaiService service = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        Call<BaseEntity<Void>> call = service.requestPaiDelete(id);
        call.enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // Only the listener is told; removing the post from any list is left to the
                // caller.
                mOnUpdateListListener.onDelete(id);
            }


            @Override
            public void onAfter() {
                // This is the only place the delete spinner is closed.
                mProgressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> o, int ret) {

            }


        });
    }
}
