/*
 * A guide fragment that only supplies the fragment_guide_image layout and has no setup.
 */
package com.pelmevex.app204634.activity.guide;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {
    @Override
    public int getLayoutID() {
        return R.layout.fragment_guide_image;
    }

    @Override
    protected void init() {
    }
}
