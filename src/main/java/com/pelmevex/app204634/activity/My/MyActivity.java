/*
 * Hosts MyFragment as this activity's single screen and prepares the skin Module that the fragment
 * is given. setAppTheme builds the module through initModuleConfig and then replaces it with the
 * one from ModuleConfigUtil, whose callback keeps the status-bar icon shade in step. init then
 * attaches that module to the fragment and loads the fragment into fl_container. The activity
 * registers on the app bus in init and unregisters in onDestroy, and its opening and finishing use
 * mirrored slide animations.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.my.MyFragment;
import com.pelmevex.app204634.util.ModuleConfigUtil;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.wedgit.slideback.SwipePanel;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.wedgit.EmptyHolderH1;

import kotlin.Unit;

public class MyActivity extends BaseActivity {
    public Module module;

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
        initModuleConfig();
        // This assignment replaces the module that initModuleConfig just set up; the lambda lets
        // the new module switch the status-bar icons between dark and light.
        module = ModuleConfigUtil.INSTANCE.createMyModule(mContext, isDark -> updateStatusBarIconDark(isDark));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.user_center_slide_in_left,R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int direction) {
                swipePanel.close(true);
                finish();
            }
        });
        MyApplication.getBus().register(this);

        // init passes module straight to the fragment, so setAppTheme must already have set it, or
        // the fragment receives null.
        BaseHomeFragment myFragment = MyFragment.newInstance(true,getValueFromScheme("pagettitle"));
        myFragment.setModule(module);

        loadRootFragment(R.id.fl_container, myFragment);
    }

    public final void initModuleConfig() {
        // A configured "my" module is looked up by type. When none exists, the block below builds
        // a default: a white bar, a centered title, a settings entrance on the right linking to
        // app_name_pinyin + "://setting", and black status-bar icons.
        if (ConfigProvider.getInstance(mContext).getModuleByType("my") != null) {
            module = ConfigProvider.getInstance(mContext).getModuleByType("my").clone();
        }

        if (module == null) {
            module = new Module();
            String[] barColor = {"#ffffff", "#ffffff", "#ffffff"};
            module.setBar_color(barColor);
            Center center = new Center().setCenter_option(2)
                    .setTitle("我").setTitle_color("#333333");
            module.setCenter(center);
            List<Entrance> setList = new ArrayList<>();
            setList.add(new Entrance().setIcon("icon_my_set").setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://setting"));
            Right right = new Right().setFlat_entrances(setList);
            module.setRight(right);
            module.setStatusbar_icon_color("black");
        }
        // The left side is always replaced, whether the module came from config or from the
        // default.
        Left left = createLeftConfig();
        module.setLeft(left);
        // Only the exact string "black" gives dark icons; any other value, including null, gives
        // light icons and a white back-button colour.
        if ("black".equals(module.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);
        } else {
            setStatusBarIconDark(false);
            module.getLeft().setBack_color("#ffffff");
        }
    }


    private Unit updateStatusBarIconDark(Boolean isDark) {
        setStatusBarIconDark(isDark);
        return null;
    }

    //创建header顶部widget
    public final Left createLeftConfig() {
        Left left = new Left();
        left.setLeft_option(100);
        return left;
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(EmptyHolderH1 bean) {
        setNightFrame();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.user_center_slide_in_right,R.anim.user_center_slide_out_left);
    }
}
