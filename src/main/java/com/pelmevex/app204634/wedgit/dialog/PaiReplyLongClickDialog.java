/*
 * Bottom-anchored action sheet for one reply of a feed item, opened by a long press on that reply.
 * The four-argument constructor picks the reply at the given index from the entity's reply list.
 * init then sets the layout, looks up the buttons, sizes the window and wires the clicks. Copy
 * puts the reply text on the clipboard, and the admin entry opens a web page for the reply id. The
 * last button deletes the reply if the current user wrote it, and otherwise reports it or sends a
 * guest to login. A successful delete updates the entity and its adapter in place, so the caller
 * must pass the objects that back the visible list.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.ReportManager;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.IntentUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 评论长按
 */
public class PaiReplyLongClickDialog extends Dialog {

    private Context mContext;
    private TextView tv_copy;
    private TextView tv_manager;
    private TextView tv_cancel;
    /**
     * Id of the content entity, passed to the report call as the item the reply belongs to.
     */
    private int mSideId;
    private InfoFlowPaiEntity.Reply mReply;
    private TextView tv_report;
    private RecyclerView.Adapter mAdapter;
    /**
     * Index into mContentEntity.getReplies(): used to read mReply here and to remove that same
     * element after a delete.
     */
    private int mPosition;
    private InfoFlowPaiEntity mContentEntity;

    public PaiReplyLongClickDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        init();
    }

    public PaiReplyLongClickDialog(Context context, InfoFlowPaiEntity mContentEntity, int position, RecyclerView.Adapter adapter) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.mContentEntity = mContentEntity;
        this.mSideId = mContentEntity.getId();
        this.mPosition = position;
        // List.get throws when position is outside 0..size-1, so the caller must pass an index
        // valid for this entity's replies.
        mReply = mContentEntity.getReplies().get(mPosition);
        this.mAdapter = adapter;
        init();
    }

    /**
     * Order matters: the content view must be set before getView finds buttons through the window,
     * and the buttons must exist before setListener attaches to them.
     */
    public void init() {
        setContentView(R.layout.pai_reply_dialog);
        getView();
        setParams();
        setListener();
    }

    private void getView() {
        LayoutInflater.from(mContext).inflate(R.layout.pai_reply_dialog, null);
        tv_copy = (TextView) getWindow().findViewById(R.id.copy);
        tv_cancel = (TextView) getWindow().findViewById(R.id.cancel);
        tv_report = (TextView) getWindow().findViewById(R.id.report);
        tv_manager = (TextView) getWindow().findViewById(R.id.tv_manager);
        // The admin entry shows only when the flag equals exactly 1; any other value hides it.
        if (BaseSettingUtils.getInstance().getIs_admin() == 1) {
            tv_manager.setVisibility(View.VISIBLE);
        } else {
            tv_manager.setVisibility(View.GONE);
        }
    }

    private void setParams() {
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽度全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度填充内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置Dialog从窗体底部弹出
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    private void setListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 跳转到后台管理页进行管理
        tv_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For reply id 57 this gives the full ADMIN_REPLY url followed by "?id=57".
                String url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_REPLY) + "?id=" + mReply.getId();
                IntentUtils.goToWebViewActivity(mContext, url, null);
                dismiss();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("reply", mReply.getContent()));
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        // 留言是不是自己评论，自己评论的才能删除
        if (mReply.getUser_id() == UserDataUtils.getInstance().getUid()) {
            tv_report.setText("删除");
            tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open here; it is closed from the request callback.
                    requestDeleteReply(mReply.getId());
                }
            });
        } else {
            tv_report.setText("举报");
            tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user goes to the report flow without dismissing; only the guest
                    // path closes the dialog.
                    if (UserDataUtils.getInstance().isLogin()) {
                        ReportManager.reportPaiReply(mContext, mSideId, mReply.getUser_id(), mReply.getId());
                    } else {
                        IntentUtils.goLogin(mContext);
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Replaces the copy listener installed by setListener, so the default copy, toast and dismiss
     * no longer run.
     */
    public void setOnCopyClickListener(View.OnClickListener listener) {
        tv_copy.setOnClickListener(listener);
    }

    /**
     * Replaces the delete or report listener chosen in setListener for this reply.
     */
    public void setOnReportListener(View.OnClickListener listener) {
        tv_report.setOnClickListener(listener);
    }

    /**
     * Lets a caller change the last button's text or visibility after construction.
     */
    public TextView getTv_report() {
        return tv_report;
    }

    /**
     * 删除回复
     */
    private void requestDeleteReply(int id) {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .requestDeleteReply(id)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                        // Dismissal is done in this callback rather than in the click handler.
                        dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        // Local bookkeeping with no refetch: a count of 5 becomes 4, then the
                        // reply leaves the list.
                        mContentEntity.setReply_num(mContentEntity.getReply_num() - 1);
                        // mPosition is an int, so this is remove-by-index and drops the element at
                        // that position.
                        mContentEntity.getReplies().remove(mPosition);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int code) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorNo) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
