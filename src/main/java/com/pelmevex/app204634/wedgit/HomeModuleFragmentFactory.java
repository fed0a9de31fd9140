/*
 * Builds the home-tab fragment for one module of the skin configuration. It reads the module at
 * the given index, puts shared tab information into a Bundle, and switches on the module's type
 * string to pick a fragment class and its arguments. It then attaches the module to whatever
 * fragment it made. The result is null for "publish" and for define/shop modules whose direct type
 * is not 1, so callers must handle null.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app204634.fragment.ChatFragment;
import com.pelmevex.app204634.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app204634.fragment.ShortVideoFragment;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app204634.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app204634.fragment.forum.ForumPlateFragment;
import com.pelmevex.app204634.fragment.home.HomeAllForumFragment;
import com.pelmevex.app204634.fragment.pai.PaiFriendFragment;
import com.pelmevex.app204634.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app204634.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app204634.classify.fragment.ClassifyHomeFragment;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;

import com.miterix.dbhelper.utils.UserDataUtils;

public class HomeModuleFragmentFactory {
    /**
     * 根据配置中第 currentItem 个模块的类型创建对应的首页 Fragment，可能返回 null
     */
    public static BaseHomeFragment createFragment(Context context, int currentItem) {
        BaseHomeFragment homeFragment = null;
        // The module list is read fresh from ConfigProvider on every call. currentItem is used
        // directly as the index into it.
        Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(currentItem);
        // Java's switch on a String throws NullPointerException for null, so each module needs a
        // type.
        String moduleType = module.getType();
        String tabName = module.getTab_name();
        // Only the ChannelFragment and BottomNovelOrVideoFragment branches receive these extras.
        // Every other branch builds its fragment without them.
        Bundle extras = new Bundle();
        extras.putBoolean("isInMaintab", true);
        extras.putString("top_tab_name", tabName);
        extras.putString("top_tab_type", moduleType);
        extras.putBoolean("isFromModule", true);

        switch (moduleType) {
            case "all_forum":
                homeFragment = new HomeAllForumFragment();
                break;
            case "dynamic":
                // The same ChannelFragment factory is used with different cids: dynamic is 0,
                // quanzi 1, find 2, my 4 and community 5.
                extras.putString("cid", "0");
                homeFragment = ChannelFragment.newInstanceFromBundle(extras, false);
                break;
            case "community":
                extras.putString("cid", "5");
                homeFragment = ChannelFragment.newInstanceFromBundle(extras, false);
                break;
            case "define":
            case "shop":
                // Only direct type 1 opens define_direct_url in a web view with a toolbar. Any
                // other value leaves homeFragment null.
                if (module.getDefine_direct_type() == 1) {
                    homeFragment = SystemWebViewFragment.newInstanceWithToolbarOption(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "tiny_video":
                homeFragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "quanzi":
                extras.putString("cid", "1");
                homeFragment = ChannelFragment.newInstanceFromBundle(extras, false);
                break;
            case "paihot":
                homeFragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            // Publish yields no fragment, so the method returns null for it.
            case "publish": //不处理
                break;
            case "my":
                extras.putString("cid", "4");
                homeFragment = ChannelFragment.newInstanceFromBundle(extras, false);
                break;
            case "find":
                extras.putString("cid", "2");
                homeFragment = ChannelFragment.newInstanceFromBundle(extras, false);
                break;
            case "cloud":
                // The cloud block gives the target id and content type. show_nav comes from the
                // module itself.
                extras.putInt("target_id", module.getCloud().getTarget_id());
                extras.putInt("content_type", module.getCloud().getContent_type());
                extras.putInt("show_nav", module.getShow_nav());
                homeFragment = BottomNovelOrVideoFragment.newInstance(extras);
                break;
            case "forum":
                homeFragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "tribe":
                // Logged-out users get ZhiBuListFragment and logged-in users get
                // DangZhiBuFragment. The login state is read once, when the fragment is created.
                if (!UserDataUtils.getInstance().isLogin()) {
                    homeFragment = ZhiBuListFragment.newInstance(true);
                }else{
                    homeFragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "video":
                homeFragment = new HomeContentPayVideoListOutFragment();
                break;
            case "channel":
                homeFragment = ChannelFragment.newInstanceWithCid(module.getChannel_id(), true,"",false);
                break;
            case "message":
                homeFragment = ChatFragment.newInstance(1,"");
                break;
            case "make_friend":
                homeFragment = new PaiFriendFragment();
                break;
            case "category_message_native": {
                homeFragment = new ClassifyHomeFragment();
                break;
            }
            default:
                // Any type not listed falls back to a web view fragment with an empty url.
                homeFragment = SystemWebViewFragment.newInstanceWithToolbarOption("", "", true, false);
                break;
        }
        if (homeFragment != null) {
            ///分类信息原生页：把module中的浮窗数据置空
            if("category_message_native".equals(moduleType)){
                // The floating entrance is cleared on the module object before it is handed to the
                // fragment, so the native category page gets no floating entrance data.
                module.setFloat_entrance(null);
            }
            homeFragment.setModule(module);
        }
        return homeFragment;
    }


}
