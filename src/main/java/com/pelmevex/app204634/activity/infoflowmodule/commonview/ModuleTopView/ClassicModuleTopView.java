/*
 * Header strip variant that differs from BaseModuleTopView only in the layout resource it returns
 * for inflation.
 */
package com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app204634.R;

public class ClassicModuleTopView extends BaseModuleTopView {
    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    @Override
    public int getLayout() {
        // Read during the base constructor, so it must stay a constant resource id.
        return R.layout.layout_classic_module_top;
    }
}
