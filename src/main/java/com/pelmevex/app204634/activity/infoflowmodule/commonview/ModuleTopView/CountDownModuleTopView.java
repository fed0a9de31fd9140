/*
 * Header strip variant whose layout also holds an EasyCountDownTextureView, which it exposes
 * through a getter on top of the base title and description handling.
 */
package com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.countdown.EasyCountDownTextureView;

public class CountDownModuleTopView extends BaseModuleTopView {
    EasyCountDownTextureView easyCountDownTextureView;

    public CountDownModuleTopView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownModuleTopView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public EasyCountDownTextureView getEasyCountDownTextureView() {
        return easyCountDownTextureView;
    }

    private void initView(Context context) {
        // Runs after the base constructor has inflated rootView, so the lookup has a tree to
        // search; if the layout has no count_down id, the field and the getter stay null.
        easyCountDownTextureView = (EasyCountDownTextureView) rootView.findViewById(R.id.count_down);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_count_down_module_top;
    }
}
