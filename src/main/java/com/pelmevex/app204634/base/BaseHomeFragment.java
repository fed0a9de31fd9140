/*
 * Base for lazy fragments that carry a skin Module. After the activity is created it retains the
 * instance, paints the root view with the module's bar colors, adds a float button for fragments
 * other than HomeFragment and ChannelFragment, and calls the initSkin hook. The module must be set
 * through setModule before onActivityCreated for these steps to use it. A helper also tears down
 * native express ad views held by info-flow ad adapters.
 */
package com.pelmevex.app204634.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.fragment.HomeFragment;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.wedgit.floatbutton.FloatButtonHelper;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeFragment extends BaseLazyFragment {

    public void cleanCache() {
    }

    public Module module;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps fields such as module across configuration changes.
        setRetainInstance(true);
        initBarColor();
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)) {
            FloatButtonHelper.initFloatButton(module, null, flHolder);
        }
        initSkin(module);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Blank entries are dropped before parsing. Example: {"#FF0000", "", "#0000FF"} gives two
     * colors and a left-to-right gradient; one color gives a solid fill, and none falls back to
     * the configured main color. Nothing happens when module is null.
     */
    private void initBarColor() {
        if (module != null) {
            String[] moduleBarColor = module.getBar_color();
            List<String> barColors = new ArrayList<>();
            for (int i = 0; i < moduleBarColor.length; i++) {
                if (!TextUtils.isEmpty(moduleBarColor[i])) {
                    barColors.add(moduleBarColor[i]);
                }
            }
            int[] colors = new int[barColors.size()];
            for (int i = 0; i < barColors.size(); i++) {
                colors[i] = Color.parseColor(barColors.get(i));
            }
            if (colors.length > 1) {
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                viewRoot.setBackground(drawable);
            } else if (colors.length == 1) {
                ColorDrawable drawable = new ColorDrawable(colors[0]);
                viewRoot.setBackground(drawable);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
                viewRoot.setBackground(colorDrawable);
            }
        }
    }

    public void setModule(Module module) {
        this.module = module;
    }

    /**
     * Walks every adapter in the delegate adapter. For info-flow ad adapters whose bound view
     * group is a native express view, it destroys that view and clears the reference so a later
     * call skips it. A null adapter or adapter list is ignored.
     */
    protected void destoryNativeExpressADView(BaseQfDelegateAdapter qfAdapter) {
        if (qfAdapter != null && qfAdapter.getAdapters() != null) {
            for (int i = 0; i < qfAdapter.getAdapters().size(); i++) {
                if (qfAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) qfAdapter.getAdapters().get(i);
                    if (infoFlowGdtAdapter != null && infoFlowGdtAdapter.getBindData() != null && infoFlowGdtAdapter.getBindData().getViewGroup() != null) {
                        ViewGroup viewGroup = infoFlowGdtAdapter.getBindData().getViewGroup();
                        if (viewGroup != null && GDTUtils.isNativeExpressView(viewGroup)) {
                            GDTUtils.destoryNativeExpressView(viewGroup);
                            infoFlowGdtAdapter.getBindData().setViewGroup(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty hook called at the end of onActivityCreated with the current module, which may be
     * null.
     */
    public void initSkin(Module module) {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void fastScrollToTop() {
    }
}
