/*
 * Builds the home screen's bottom tab bar from the module list in the skin configuration and
 * switches the page shown above it. Each tab index matches a module and a slot in fragments. A
 * slot starts null and is filled the first time selectTab opens that tab; later switches only show
 * and hide pages. Intents that arrive at launch or through onNewIntent go through handleIntent. A
 * bus registration keeps the unread badge on the message tab current. init builds the tabs before
 * handleIntent runs, because handleIntent may select a tab by its type.
 */
package com.pelmevex.app204634;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentTransaction;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.event.chat.UpdateUnreadLabelEvent;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.HomeModuleFragmentFactory;
import com.quadalio.qfim.core.MessageStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部标签来自皮肤配置的模块，每个标签的页面由HomeModuleFragmentFactory创建
 */
public class MainTabActivity extends BaseActivity {

    /**
     * 表情面板的分页方式，大于1时每种表情一页显示全部
     */
    public static int EMOJI_TAB_CONTENT = 1;

    /**
     * modules, tabViews and fragments are parallel lists: index i in each one refers to the same
     * tab.
     */
    public List<Module> modules = new ArrayList<>();
    public List<BaseHomeFragment> fragments = new ArrayList<>();
    public List<View> tabViews = new ArrayList<>();
    public LinearLayout tabLayout;
    /**
     * -1 means no page is shown yet, so the first selectTab neither scrolls anything to the top
     * nor hides anything.
     */
    public int currentTab = -1;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The mode is applied before setContentView, so it is already in place when the layout is
        // inflated.
        applyNewMode(getIntent());
        setContentView(R.layout.activity_main_tab);
        tabLayout = findViewById(R.id.ll_main_tab_bottom);
        MyApplication.getBus().register(this);
        initTabs();
        handleIntent(getIntent());
    }

    public void initTabs() {
        modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            final int position = i;
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_main_tab, tabLayout, false);
            ((TextView) tabView.findViewById(R.id.tv_main_tab_title)).setText(modules.get(i).getTab_name());
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            tabLayout.addView(tabView);
            tabViews.add(tabView);
            // A placeholder so the fragment slots stay equal in number to the tabs; the page
            // itself is created on first selection.
            fragments.add(null);
        }
        // With an empty module list no tab is selected and the content area stays empty, though
        // the badge update still runs.
        if (!modules.isEmpty()) {
            selectTab(0);
        }
        updateUnreadLabel();
    }

    public void selectTab(int position) {
        // 发布标签不对应页面，点击进入发布
        if ("publish".equals(modules.get(position).getType())) {
            JumpUtils.startPublish(mContext);
            return;
        }
        // Tapping the tab already shown scrolls its page to the top instead of rebuilding it. The
        // slot is non-null here because currentTab is only set after a page exists.
        if (position == currentTab) {
            fragments.get(position).scrollToTop();
            return;
        }
        BaseHomeFragment fragment = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = HomeModuleFragmentFactory.createFragment(mContext, position);
            // If the factory gives no page for this position, nothing changes: currentTab and the
            // title colours stay as they were, and the transaction is never committed.
            if (fragment == null) {
                return;
            }
            fragments.set(position, fragment);
            transaction.add(R.id.fl_main_tab_content, fragment);
        } else {
            transaction.show(fragment);
        }
        // The previous page is hidden in the same transaction that adds or shows the new one, so
        // only one page is visible. For example, going from tab 0 to tab 2 shows page 2 and hides
        // page 0.
        if (currentTab >= 0 && fragments.get(currentTab) != null) {
            transaction.hide(fragments.get(currentTab));
        }
        // Allowing state loss lets the switch go through even when it comes after the activity
        // state was saved, such as from a late intent.
        transaction.commitAllowingStateLoss();
        currentTab = position;
        for (int i = 0; i < tabViews.size(); i++) {
            TextView title = tabViews.get(i).findViewById(R.id.tv_main_tab_title);
            // Only the selected title takes the skin's main colour; every other title uses the
            // grey resource.
            title.setTextColor(i == position ? ConfigHelper.getColorMainInt(mContext) : getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * Selects the first tab whose module type matches; if none matches, nothing happens.
     */
    public void selectTabOfType(String type) {
        for (int i = 0; i < modules.size(); i++) {
            if (type.equals(modules.get(i).getType())) {
                selectTab(i);
                return;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means that after recreate, init reads these new extras
        // through getIntent.
        setIntent(intent);
        // 设置页修改主题、字体、账号后带restart回到首页，重建页面
        if (intent.getBooleanExtra("restart", false)) {
            applyNewMode(intent);
            // The return skips handleIntent here; the rebuilt activity runs it from init with the
            // same intent.
            recreate();
            return;
        }
        handleIntent(intent);
    }

    /**
     * 深色模式设置页传来的新模式
     */
    public void applyNewMode(Intent intent) {
        // -100 stands for a missing extra, so an intent without new_mode leaves the current night
        // mode alone.
        int newMode = intent.getIntExtra("new_mode", -100);
        if (newMode != -100) {
            AppCompatDelegate.setDefaultNightMode(newMode);
        }
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // 账号被移除、修改或找回密码后需要重新登录
        if (intent.getBooleanExtra("account_removed", false) || intent.getBooleanExtra("should_login", false)) {
            JumpUtils.startLoginActivity(mContext, null);
        }
        // 消息通知进入时切到消息标签
        if (intent.getBooleanExtra("should_chat", false)) {
            selectTabOfType("message");
        }
        // 推送消息中的跳转链接
        String pushMsg = intent.getStringExtra("pushMsg");
        if (!TextUtils.isEmpty(pushMsg)) {
            JumpUtils.routeUrlWithLogin(mContext, pushMsg, false);
        }
    }

    /**
     * The badge shows the total unread count from the message store, shown as 99+ above 99. For
     * example, 150 shows 99+ and 0 hides the badge. Every tab of type message gets the same badge.
     */
    public void updateUnreadLabel() {
        int unreadCount = Integer.parseInt(String.valueOf(MessageStore.INSTANCE.getUnreadCount()));
        for (int i = 0; i < modules.size(); i++) {
            if ("message".equals(modules.get(i).getType())) {
                TextView unread = tabViews.get(i).findViewById(R.id.tv_main_tab_unread);
                unread.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                unread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Bus callback; it reads the count again rather than using anything carried in the event.
     */
    public void onEventMainThread(UpdateUnreadLabelEvent event) {
        updateUnreadLabel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the bus keeps no reference to a destroyed screen.
        MyApplication.getBus().unregister(this);
    }
}
