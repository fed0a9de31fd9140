/*
 * Lists the stored login accounts in a swipe-menu list and lets the user delete one by swiping.
 * loadAccounts builds the adapter and layout manager, and initView then attaches them. Bus events
 * keep the adapter in step with account updates, logins and removals. Deleting the account that is
 * selected while logged in goes through AccountUtils.logout and restarts the main screen on
 * success, while any other account is only removed from the local database and the adapter.
 * Leaving the screen after a logout also restarts the main screen.
 */
package com.pelmevex.app204634.activity.Setting;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import app.dialog.ProgressDialogFactory;

import com.miterix.dbhelper.DbUtil;

import java.util.List;

import app.holder.CounterHolder;

import com.miterix.dbhelper.utils.UserDataUtils;


import app.setting.AppSettings;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    public AccountManagerAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Only items of view type 1 get the delete menu. Rows of any other type have no swipe
            // menu and cannot be deleted by swiping.
            if (viewType == 1) {
                // Converts 70 dp to pixels for the current screen density, so the button has the
                // same physical width on every device.
                int width = DensityUtil.dp2px(mContext, 70.0F);

                //在Item右侧添加一个菜单
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(new ColorDrawable(Color.rgb(249, 63, 37)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(-1);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单
            }

        }
    };

    /**
     * 返回事件
     */
    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Paired with the unregister call in onDestroy, so the activity stops receiving bus events
        // once destroyed.
        MyApplication.getBus().register(this);
        // Must come before initView: loadAccounts creates adapter and layoutManager, and initView
        // would otherwise attach null values.
        loadAccounts();
        initView();
    }

    public final void initView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 添加菜单item点击监听。
        recyclerView.setSwipeMenuItemClickListener(this);
        recyclerView.setAdapter(adapter);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    @Override
    public void onBackPressed() {
        // adapter.isLoggedOut() decides whether the main screen is relaunched with the "restart"
        // extra. In every case this screen finishes.
        if (adapter != null && adapter.isLoggedOut()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateUserInfoEvent event) {
        List<UserLoginEntity> accountList = AccountUtils.getAllAccount();
        adapter.setAccounts(accountList);
    }

    public void onEventMainThread(LoginEvent loginEvent) {
        int id = loginEvent.getUid();
        // Marks the newly logged-in uid as selected in the list and refreshes the shared user
        // info.
        adapter.selectAccount(id);
        AppSettings.getInstance().refreshUserInfo();
    }

    public void onEventMainThread(CounterHolder counter) {
        // The counter's count is used as the uid of the account to remove from the list.
        int id = counter.getCount();
        adapter.removeAccount(id);
    }

    /**
     * 菜单点击监听。
     */

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        int adapterPosition = menuBridge.getAdapterPosition();
        int menuPosition = menuBridge.getPosition();
        // 先关闭菜单
        menuBridge.closeMenu();

        // 菜单在Item中的Position：
        if (menuPosition == 0) {
            // Accounts sit one below their adapter positions, so the list index is adapterPosition
            // - 1. For example, swiping adapter position 3 acts on getAccounts().get(2), while the
            // selected-position check still compares adapter position 3.
            int click = adapterPosition - 1;
            // Removing the currently selected account while logged in must go through a server
            // logout; any other account is only deleted locally.
            if (adapter.getSelectedPosition() == adapterPosition && UserDataUtils.getInstance().isLogin()) {
                logoutAccount(click);
            } else {
                // Deletes the database row first, then removes the entry from the adapter by its
                // uid.
                DbUtil.getInstance().delete(adapter.getAccounts().get(click));
                adapter.removeAccount(adapter.getAccounts().get(click).getUid());
            }
        }
    }

    public final void loadAccounts() {
        adapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> user = AccountUtils.getAllAccount();
        UserLoginEntity model = AccountUtils.getEntityById(UserDataUtils.getInstance().getUid());
        // When the current uid has no stored account entry, the current user data is saved as an
        // account if present. The list is then read again so it includes that user.
        if (model == null) {
            if (UserDataUtils.getInstance().getUserDataEntity() != null) {
                AccountUtils.saveOldAccount(UserDataUtils.getInstance().getUserDataEntity());
            }
            user = AccountUtils.getAllAccount();
        }
        adapter.setAccounts(user);
    }

    public final void logoutAccount(final int position) {
        // AccountUtils drives the callbacks. onStart shows the spinner, and onFailure hides it and
        // shows a toast. onSuccess clears user info and cookies, deletes the stored account and
        // relaunches the main screen with "restart".
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onSuccess() {
                AppSettings.getInstance().clearUserInfo();
                SystemCookieUtil.removeCookie();//移除Cookie
                DbUtil.getInstance().delete(adapter.getAccounts().get(position));
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }
        });
    }
}
