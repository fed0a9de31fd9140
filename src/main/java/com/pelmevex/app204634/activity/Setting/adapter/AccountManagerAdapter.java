/*
 * Lists saved login accounts in a swipeable RecyclerView, with a fixed "add account" row at
 * position 0 and one row per entry of accounts after it. selectedPosition stores an adapter
 * position rather than a list index, so list index i is always shown at position i + 1, and
 * removeAccount and selectAccount keep that mapping when the list changes. Tapping an account row
 * hands control to AccountSwitchClickListener, whose callbacks reach back into this adapter's
 * public progressDialog, context, selectedPosition and loggedOut. Tapping the add row either logs
 * the current user out or opens LoginActivity directly, and only when
 * AccountUtils.checkAccountFull returns false.
 */
package com.pelmevex.app204634.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ProgressDialogFactory;

import com.miterix.dbhelper.DbUtil;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.util.AccountUtils;
import com.greendao.UserLoginEntityDao;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

import com.quadalio.qfim.core.ImCore;

/**
 * 账号管理列表适配器
 */
public class AccountManagerAdapter extends SwipeMenuAdapter {
    /**
     * Used to inflate rows, show toasts and start LoginActivity; the switch callbacks read it
     * through the adapter as well.
     */
    public Context context;
    /**
     * One non-cancelable spinner shared by the logout flow and the account-switch classes; each
     * flow shows it and its result callbacks dismiss it.
     */
    public ProgressDialog progressDialog;//显示相关：加载的圈圈

    public static final int TYPE_ADD_ACCOUNT = 0;//添加账号
    public static final int TYPE_ACCOUNT = 1;//账号
    /**
     * Adapter position of the checkmarked row; it starts at 1, the first account row, and becomes
     * -1 when the selected account is removed.
     */
    public int selectedPosition = TYPE_ACCOUNT;

    public List<UserLoginEntity> accounts = new ArrayList<>();
    /**
     * Becomes true after a logout or a successful switch on this screen; it is exposed through
     * isLoggedOut.
     */
    public boolean loggedOut = false;//是否在该页面登出或切换了当前账号

    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = ProgressDialogFactory.create(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为圆形转动的进度条
        progressDialog.setCancelable(false);//设置是否可以通过点击Back键取消
        // Logout changes the message, so onBindViewHolder sets this text again for the switch
        // flow.
        progressDialog.setMessage("正在切换账号");
    }

    @Override
    public int getItemCount() {
        // The extra row is the add-account row, so an empty accounts list still yields one row.
        return accounts.size() + 1;
    }

    @Override public int getItemViewType(int position) {
        // Only position 0 is the add row; the constant is compared directly with a position here.
        if (position == TYPE_ADD_ACCOUNT) {
            //添加账号
            return TYPE_ADD_ACCOUNT;
        } else {
            return TYPE_ACCOUNT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Both types share one holder class because the layouts differ only in
        // onCreateContentView; an unknown type is logged and yields null.
        switch (viewType) {
            case TYPE_ADD_ACCOUNT://添加账号
                return new BaseViewHolder(realContentView);
            case TYPE_ACCOUNT://用户
                return new BaseViewHolder(realContentView);
            default:
                LogUtils.error("不支持的布局类型");
                break;
        }
        return null;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD_ACCOUNT://添加账号
                return LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
            case TYPE_ACCOUNT://用户
                return LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
            default:
                LogUtils.error("不支持的布局类型");
                break;
        }
        return null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        if (getItemViewType(position) == TYPE_ADD_ACCOUNT) {
            baseHolder.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (!AccountUtils.checkAccountFull(context)) {
                        // When logged in, LoginActivity is opened later from logout's onSuccess;
                        // otherwise it is opened at once with the same extras.
                        if (UserDataUtils.getInstance().isLogin()) {//已登录，先退出当前账号
                            logout(baseHolder.itemView);
                        } else {//未登录，跳转到登陆页面
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("fill_account", false);
                            intent.putExtra("check_login", false);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_ACCOUNT) {
            // Example: position 1 reads accounts index 0.
            UserLoginEntity entity = accounts.get(position - 1);//添加账号一行抵消一位
            AvatarLoader.INSTANCE.loadAvatar((ImageView) baseHolder.getView(R.id.sdv_head), entity.getAvatar());
            baseHolder.setText(R.id.tv_username, entity.getUserName());
            // No row matches after selectedPosition has become -1, and no checkmark shows while
            // logged out.
            if (UserDataUtils.getInstance().isLogin() && selectedPosition == position) {
                baseHolder.setVisible(R.id.imv_choose, true);
            } else {
                baseHolder.setGone(R.id.imv_choose, false);
            }
            progressDialog.setMessage("正在切换账号");
            // A new listener per bind captures this row's position, entity and holder for the
            // whole switch flow.
            baseHolder.setOnClickListener(R.id.rl_choose_account, new AccountSwitchClickListener(this, position, entity, baseHolder));
            //控制长短分割线
            if (position == getItemCount() - 1) {
                baseHolder.setVisible(R.id.divider_long, true);
                baseHolder.setGone(R.id.divider_short, false);
            } else {
                baseHolder.setVisible(R.id.divider_short, true);
                baseHolder.setGone(R.id.divider_long, false);
            }
        }
    }

    /**
     * Finds the first entry with this uid; an unknown uid changes nothing and triggers no refresh.
     */
    public void removeAccount(int uid) {
        int removePos = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getUid() == uid) {
                removePos = i;
                break;
            }
        }
        if (removePos >= 0) {
            accounts.remove(removePos);
            // Example: selected position 3 (index 2). Removing index 0 gives 0+1 < 3, so the
            // selection becomes 2 and stays on the same account. Removing index 2 gives 2+1 == 3,
            // so the selection becomes -1.
            if (removePos + TYPE_ACCOUNT < selectedPosition) {
                selectedPosition--;
            } else if (removePos + TYPE_ACCOUNT == selectedPosition) {
                selectedPosition = -1;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the spinner, records the logout event, then runs AccountUtils.logout and reacts to its
     * result.
     */
    public final void logout(final View view) {
        progressDialog.setMessage("正在退出当前账号");
        progressDialog.show();
        final int uid = UserDataUtils.getInstance().getUid();
        //先删除缓存中的用户
        UmengAnalyticsUtils.uploadLogoutEvent(context, UserDataUtils.getInstance().getUserDataEntity());
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // On success the order is: dismiss the spinner, set the flag, refresh rows, log
                // out of ImCore, broadcast LoginOutEvent, then open LoginActivity.
                progressDialog.dismiss();
                loggedOut = true;
                notifyDataSetChanged();
                ImCore.INSTANCE.logout();
                //app将退出登录消息发给其他页面
                MyApplication.getBus().post(new LoginOutEvent());
                //跳登录
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("fill_account", false);
                intent.putExtra("check_login", false);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                // Posting to the view's queue runs the toast on the UI thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty message gives the generic failure text.
                        String toastMsg = TextUtils.isEmpty(msg) ? "退出登录失败..." : "退出登录失败," + msg;
                        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Keeps the given list itself instead of copying it, so rows reflect later changes made to
     * that list.
     */
    public void setAccounts(List<UserLoginEntity> accounts) {
        this.accounts.clear();
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * Reloads the entity for uid from the database and does nothing if no row exists.
     */
    public void selectAccount(int uid) {
        UserLoginEntity userLoginEntity = DbUtil.getInstance().getUserLoginQueryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
        if (userLoginEntity != null) {
            boolean exist = false;
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getUid() == uid) {
                    exist = true;
                    accounts.set(i, userLoginEntity);
                    // An existing entry is replaced in place, so its position is its index plus 1.
                    selectedPosition = i + TYPE_ACCOUNT;//添加账号一行抵消一位
                    notifyDataSetChanged();
                    break;
                }
            }
            if (!exist) {
                //列表不包含时，插入到第一位
                accounts.add(0, userLoginEntity);
                selectedPosition = TYPE_ACCOUNT;//添加账号一行抵消一位
                notifyDataSetChanged();
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UserLoginEntity> getAccounts() {
        return accounts;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }
}
