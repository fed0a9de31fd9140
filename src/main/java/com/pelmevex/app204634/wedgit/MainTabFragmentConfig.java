/*
 * Builds the fragment for one bottom tab from the skin configuration's module list. The module at
 * the given position supplies a type string that picks the fragment class, plus the ids, URLs and
 * tab name passed into it. The chosen fragment then receives the module itself before it is
 * returned, and some types yield null.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.fragment.ChatFragment;
import com.pelmevex.app204634.fragment.HomeFragment;
import com.pelmevex.app204634.fragment.PaiCustomFragment;
import com.pelmevex.app204634.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app204634.fragment.ShortVideoFragment;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app204634.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app204634.fragment.discover.DiscoveryFragment;
import com.pelmevex.app204634.fragment.forum.ForumCustomFragment;
import com.pelmevex.app204634.fragment.forum.ForumPlateFragment;
import com.pelmevex.app204634.fragment.home.HomeAllForumFragment;
import com.pelmevex.app204634.fragment.my.MyFragment;
import com.pelmevex.app204634.fragment.pai.PaiFriendFragment;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.utils.UserDataUtils;

public class MainTabFragmentConfig {
    public static BaseHomeFragment getFragment(Context context, int position) {
        // The position indexes the configured module list directly, so it must lie within that
        // list's range.
        Module module = ConfigProvider.getInstance(context).getConfig()
                .getLayout_setting().getModules().get(position);
        String type = module.getType();
        String tab_name = module.getTab_name();
        BaseHomeFragment fragment = null;
        Bundle bundle = new Bundle();
        // This shared bundle reaches only the fragments built from a bundle (find, quanzi,
        // dynamic, my, community); the others get their own arguments and never see the tab name.
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tab_name);
        // A null type would make this string switch throw NullPointerException; an unmatched type
        // falls to the default web view with an empty URL.
        switch (type) {
            case "message": // 消息
                fragment = ChatFragment.newInstance(1, "");
                break;
            case "channel":
                fragment = ChannelFragment.newInstanceWithCid(module.getChannel_id(),true,"",false);
                break;
            case "find":
                fragment = DiscoveryFragment.newInstance(bundle);
                break;
            case "forum":
                fragment = ForumPlateFragment.newInstance(module.getForum_id(),true,"");
                break;
            case "shop":
            case "video":
            case "define":
                // Shop, video and define tabs all get a web view of the module's URL only when the
                // direct type is 1; any other value leaves the fragment null.
                if (module.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstanceWithToolbarOption(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "quanzi":
                fragment = PaiCustomFragment.newInstance(bundle);
                break;
            case "dynamic":
                fragment = HomeFragment.newInstance(bundle);
                break;
            // Publish builds no fragment, so this position returns null.
            case "publish":
                //ignore
                break;
            case "my":
                fragment = MyFragment.newInstance(bundle);
                break;
            case "all_forum":
                fragment = new HomeAllForumFragment();
                break;
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "make_friend":
                fragment = new PaiFriendFragment();
                break;
            case "tribe":
                // Login state is read once here, so the tab shows one fragment or the other
                // according to login state at the moment it is built.
                if (UserDataUtils.getInstance().isLogin()) {
                    fragment = DangZhiBuFragment.newInstance(true);
                } else {
                    fragment = ZhiBuListFragment.newInstance(true);
                }
                break;
            case "community":
                fragment = ForumCustomFragment.newInstance(bundle);
                break;
            default:
                fragment = SystemWebViewFragment.newInstanceWithToolbarOption("","",true,false);
                break;
        }
        // Null results skip setModule, leaving the caller to handle a null fragment for publish
        // and for direct types other than 1.
        if (fragment != null) {
            fragment.setModule(module);
        }
        return fragment;
    }
}
