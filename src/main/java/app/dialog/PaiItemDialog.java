/*
 * Bottom sheet of actions for one feed item: admin management page, copy text, blacklist the
 * author, delete, report and cancel. The constructor copies the item's id, author id, nickname and
 * content into fields, and initView hides the actions that the current user and app settings do
 * not allow. Blacklisting and deleting each go through a confirmation dialog, then a network call
 * that shows the shared loadingDialog and reports success to PaiItemListener. Every action closes
 * this sheet itself.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.base.R;
import com.miterix.utilslibrary.DensityUtil;

import app.api.ForumFollowApi;
import app.api.SideApi;
import app.setting.AppSettings;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.ReportManager;
import com.pelmevex.app204634.common.appurl.AppUrlPath;
import com.miterix.retrofitutils.RetrofitUtils;
import retrofit2.Call;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.util.JumpUtils;

public class PaiItemDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public int paiId;
    public int userId;
    public String content;
    public String nickname;
    public PaiItemListener listener;
    public LinearLayout rootView, manageItem, copyItem, blacklistItem, deleteItem, reportItem, cancelItem;
    public ProgressDialog loadingDialog;
    public ForumFollowApi blacklistApi;
    public InfoFlowPaiEntity entry;

    /**
     * The constructor copies values out of pai, so later changes to them are not seen, except the
     * red-packet amount, which is read through entry at delete time. The sheet spans the full
     * width, sits at the bottom with a slide animation style, and is cancelled by tapping outside.
     */
    public PaiItemDialog(Context context, InfoFlowPaiEntity pai, PaiItemListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        entry = pai;
        paiId = pai.getId();
        userId = pai.getUser_id();
        nickname = pai.getNickname();
        content = pai.getContent();
        this.listener = listener;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(rootView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public final void initView() {
        boolean isSelf = userId == UserDataUtils.getInstance().getUid();
        // Created once here; addToBlacklist and deletePai both reuse it and reset its message
        // before showing it.
        loadingDialog = ProgressDialogFactory.create(this.context);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("正在加入黑名单...");
        if (null != loadingDialog.getWindow()) {
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
            if (null != params) {
                params.horizontalMargin = 0.4f;
            }
            loadingDialog.getWindow().setAttributes(params);
        }
        manageItem = (LinearLayout) rootView.findViewById(R.id.pai_item_manager);
        copyItem = (LinearLayout) rootView.findViewById(R.id.pai_item_copy);
        blacklistItem = (LinearLayout) rootView.findViewById(R.id.pai_item_blacklist);
        deleteItem = (LinearLayout) rootView.findViewById(R.id.pai_item_delete);
        reportItem = (LinearLayout) rootView.findViewById(R.id.pai_item_report);
        cancelItem = (LinearLayout) rootView.findViewById(R.id.pai_item_cancel);

        manageItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);
        // Own items never show blacklist or report. Delete stays for own items if either
        // side-thread or side deletion is allowed, but for others' items only when side-thread
        // deletion is allowed. For example, allowSideThreadDelete 0 with allowSideDelete 1 shows
        // delete to the author only.
        if (isSelf) {
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
            if (AppSettings.getInstance().getAllowSideThreadDelete() == 0 && AppSettings.getInstance().getAllowSideDelete() == 0) {
                deleteItem.setVisibility(View.GONE);
            }
        } else {
            if (AppSettings.getInstance().getAllowSideThreadDelete() == 0) {
                deleteItem.setVisibility(View.GONE);
            }
        }

        // Management is shown only when getIsAdmin returns exactly 1.
        if (AppSettings.getInstance().getIsAdmin() != 1) {
            manageItem.setVisibility(View.GONE);
        } else {
            manageItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pai_item_manager) {
            // Opens the admin page for this item, passing its id as the id query parameter.
            String url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?id=" + paiId;
            JumpUtils.openWebUrl(context, url);
            dismiss();
        } else if (v.getId() == R.id.pai_item_copy) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("onItemLongClick", content));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (v.getId() == R.id.pai_item_blacklist) {
            // Login is checked before the self check; guests go to the login screen and nothing
            // else happens.
            if (!UserDataUtils.getInstance().isLogin()) {
                JumpUtils.startLoginActivity(context, null);
                dismiss();
                return;
            }
            if (this.userId == UserDataUtils.getInstance().getUid()) {
                Toast.makeText(context, "不能把自己加入黑名单哦", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            // The sheet dismisses before the confirm dialog shows; confirming calls addToBlacklist
            // with the author's uid as text.
            final BlacklistDialog dialog = new BlacklistDialog(this.context);
            dialog.showNamedTwoButtons(this.nickname, "确定", "取消");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToBlacklist(Integer.toString(userId));
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            this.dismiss();
            dialog.show();
        } else if (v.getId() == R.id.pai_item_delete) {
            // Items carrying a share red packet, with getRedpkg above 0, get a titled warning
            // about the balance being returned and blue buttons; others get a plain confirm. Both
            // confirm buttons call deletePai with this item's id.
            if (entry != null && entry.getRedpkg() > 0) {
                final TwoButtonDialog dialog = new TwoButtonDialog(this.context);
                dialog.showTitleAndTwoButtons("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");

                dialog.getOkButton().setOnClickListener(v1 -> {
                    deletePai(paiId);
                    dialog.dismiss();
                });
                dialog.getCancelButton().setOnClickListener(v12 -> dialog.dismiss());
                dialog.getOkButton().setTextColor(Color.parseColor("#0072FF"));
                dialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
            } else {
                final Custom2btnDialog dialog = new Custom2btnDialog(this.context);
                dialog.showContentAndTwoButtons("确定删除此内容？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePai(paiId);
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
            this.dismiss();
        } else if (v.getId() == R.id.pai_item_report) {
            // The sheet is dismissed before any check, so every exit path below leaves it closed.
            dismiss();
            if (!UserDataUtils.getInstance().isLogin()) {
                JumpUtils.startLoginActivity(context, null);
                return;
            }
            if (this.userId == UserDataUtils.getInstance().getUid()) {
                Toast.makeText(context, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                return;
            }
            ReportManager.reportPai(context, paiId, userId);
        } else if (v.getId() == R.id.pai_item_cancel) {
            dismiss();
        }
    }

    /**
     * Calls requestFollow with "0" and the uid, and the loading dialog stays up until onAfter
     * hides it. The uid arrives as text and is parsed back to an int for onBlacklisted. A parse
     * failure is caught and only printed, after the success toast has already shown.
     */
    public final void addToBlacklist(final String uid) {
        if (blacklistApi == null) {
            blacklistApi = new ForumFollowApi();
        }
        loadingDialog.setMessage("正在加入黑名单...");
        loadingDialog.show();
        blacklistApi.requestFollow("0", uid, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> model) {
                try {
                    Toast.makeText(context, "加入黑名单成功", Toast.LENGTH_SHORT).show();
                    listener.onBlacklisted(Integer.parseInt(uid));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int tag) {
                try {
                    Toast.makeText(context, model.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int tag) {
                try {
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Checked first because the loading dialog may already be closed by the time the
                // request ends.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Deletes by item id through SideApi. Only success reaches the listener, as onDeleted with the
     * id; other replies and failures just end with onAfter closing the loading dialog.
     */
    public final void deletePai(final int id) {
        loadingDialog.setMessage("正在删除中...");
        loadingDialog.show();
        RetrofitUtils.getInstance().create(SideApi.class).deleteSide(id).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> model) {
                listener.onDeleted(id);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int tag) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int tag) {

            }

            @Override
            public void onAfter() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Receives results from this sheet: onDeleted gets the deleted item's id and onBlacklisted the
     * blocked user's id.
     */
    public interface PaiItemListener {

        void onDeleted(int postion);

        void onBlacklisted(int postion);
    }
}
