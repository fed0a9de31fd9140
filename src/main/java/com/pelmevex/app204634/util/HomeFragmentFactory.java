/*
 * A thin wrapper over ColumnUtil.initFragment that passes every argument except the skin module
 * through unchanged, and returns the fragment typed as BaseLazyFragment.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.base.BaseColumnFragment;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.cyrofen.skinlibrary.bean.config.Module;

/**
 * Builds the fragment of a column from its type code (see ColumnUtil), and hands it the tab's skin
 * module when there is one.
 */
public class HomeFragmentFactory {
    public static BaseLazyFragment createFragment(int type, int catid, String name, String thirdUrl, int pagePosition, boolean isChannel, ChannelAuthEntity userAuth, Module module) {
        BaseColumnFragment fragment = ColumnUtil.initFragment(type, catid, name, thirdUrl, pagePosition, isChannel, userAuth);
        // With a null module, setModule is never called and the fragment keeps whatever module it
        // already had.
        if (module != null) {
            fragment.setModule(module);
        }
        return fragment;
    }
}
