/*
 * Bottom-anchored action dialog for one followed feed item, offering admin, copy, report, cancel
 * and unfollow entries. The constructor copies ids and text out of the entity, inflates the
 * layout, sizes the window to screen width and calls initView, which wires the clicks and decides
 * which entries are visible. onClick routes each entry. Unfollow goes through getFollowApi, which
 * sends type 0 to UserService.followUser. On success it reports the user id through the listener's
 * onAddBlackList, and it dismisses the dialog in onAfter.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.api.ChatApi;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.ReportManager;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.pelmevex.app204634.entity.follow.InfoFollowEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.Utils;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;

import retrofit2.Call;

public class FollowFlowManagerDialog extends Dialog implements View.OnClickListener {
    private LayoutInflater mInflater;
    private LinearLayout ll_manager, ll_copy, ll_blacklist, ll_delete, ll_report, ll_cancel, ll_cancenl_follow;
    private Context mContext;
    private View contentView;

    /**
     * Copied from the entity at construction. The constructor dereferences getUser and getFeed, so
     * both must be non-null.
     */
    private int mId;
    private int mUserId;
    private String mUserName;
    private String mContent;
    /**
     * Called only after a successful unfollow, so it must be non-null whenever that entry can be
     * used.
     */
    private PaiItemManagerDialog.OnUpdateListListener mOnUpdateListListener;
    ProgressDialog mProgressDialog;
    private InfoFollowEntity mEntity;
    private ChatApi api;

    public FollowFlowManagerDialog(Context context, InfoFollowEntity entity, final PaiItemManagerDialog.OnUpdateListListener listener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mEntity = entity;
        mId = entity.getTarget_id();
        mUserId = entity.getUser().getUser_id();
        mUserName = entity.getUser().getUsername();
        mContent = entity.getFeed().getTitle();
        this.mOnUpdateListListener = listener;
        mInflater = LayoutInflater.from(context);
        // Inflated with no parent because it becomes the dialog's root content view.
        contentView = mInflater.inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);
        Window w = this.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.AnimBottom);
        // Full screen width in pixels, with height wrapping the visible entries.
        w.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // Set to 1 when the item's author is the logged-in user, and 0 otherwise.
        int nSelf = 0;
        if (mUserId == UserDataUtils.getInstance().getUid()) {
            nSelf = 1;
        }
        mProgressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在加入黑名单...");

        if (mProgressDialog.getWindow() != null) {
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = mProgressDialog.getWindow().getAttributes();
            if (lp != null) {
                lp.horizontalMargin = 0.4F;
            }
            mProgressDialog.getWindow().setAttributes(lp);
        }
        ll_manager = (LinearLayout) contentView.findViewById(R.id.pai_item_manager);
        ll_copy = (LinearLayout) contentView.findViewById(R.id.pai_item_copy);
        ll_blacklist = (LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
        ll_delete = (LinearLayout) contentView.findViewById(R.id.pai_item_delete);
        ll_report = (LinearLayout) contentView.findViewById(R.id.pai_item_report);
        ll_cancel = (LinearLayout) contentView.findViewById(R.id.pai_item_cancel);
        ll_cancenl_follow = contentView.findViewById(R.id.ll_cancenl_follow);
        ll_manager.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        ll_blacklist.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        ll_cancel.setOnClickListener(this);
        ll_cancenl_follow.setOnClickListener(this);
        // The admin entry is shown only when the settings report a nonzero is_admin.
        if (BaseSettingUtils.getInstance().getIs_admin() == 0) {
            ll_manager.setVisibility(View.GONE);
        } else {
            ll_manager.setVisibility(View.VISIBLE);
        }
        // For your own item, blacklist and report are hidden; for other users' items, delete is
        // hidden.
        if (nSelf == 1) {
            ll_blacklist.setVisibility(View.GONE);
            ll_report.setVisibility(View.GONE);
        } else {
            ll_delete.setVisibility(View.GONE);
        }
        // These lines run after the branch above, so blacklist and delete always end up hidden and
        // unfollow always shown. Report therefore stays visible only for other users' items.
        ll_blacklist.setVisibility(View.GONE);
        ll_delete.setVisibility(View.GONE);
        ll_cancenl_follow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pai_item_manager:
                String url = "";
                // Type 1 builds the admin thread URL, for example target id 42 and user 7 give
                // "?tid=42&uid=7". Any other type uses the admin side URL with the same id,
                // because mId was taken from the target id.
                if (mEntity.getTarget_type() == 1) {
                    url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_THREAD) + "?tid=" + mEntity.getTarget_id() + "&uid=" + mUserId;
                } else {
                    url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?id=" + mId;
                }

                Utils.jumpIntent(mContext, url, true);
                dismiss();
                break;
            case R.id.pai_item_copy:
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the feed title captured at construction, not a later value.
                cmb.setPrimaryClip(ClipData.newPlainText("onItemLongClick", mContent));
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            case R.id.pai_item_report:
                // The dialog closes first, then a logged-out user is sent to LoginActivity and
                // nothing is reported.
                dismiss();
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                // Reporting your own item is refused with a toast.
                if (mUserId == UserDataUtils.getInstance().getUid()) {
                    Toast.makeText(mContext, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Type 2 reports through reportPai. Every other type, including the type 1 that
                // the admin entry treats specially, goes to reportForum.
                if (mEntity.getTarget_type() == 2) {
                    ReportManager.reportPai(mContext, mId, mUserId);
                } else {
                    ReportManager.reportForum(mContext, mId, mUserId);
                }
                break;
            case R.id.ll_cancenl_follow:
                //取消关注状态 调用 关注
                getFollowApi(String.valueOf(mUserId), 0);
                break;


        }
    }

    //关注
    private void getFollowApi(final String uid, int type) {
        // A new service instance is created from the shared Retrofit helper for each request.
        UserService userService = RetrofitUtils.getInstance().creatBaseApi(UserService.class);
        Call<BaseEntity<String>> call = userService.followUser(uid + "", type);
        call.enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // uid came from String.valueOf on an int, so parseInt returns the original id. The
                // listener's onAddBlackList callback receives the id of the unfollowed user.
                mOnUpdateListListener.onAddBlackList(Integer.parseInt(uid));
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> obj, int ret) {

            }

            @Override
            public void onAfter() {
                // The dialog stays open while the request runs and is closed in onAfter.
                dismiss();
            }
        });
    }


}
