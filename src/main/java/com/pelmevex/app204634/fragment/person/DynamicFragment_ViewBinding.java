/*
 * Butter Knife binding that finds the list view and its container in the inflated layout and
 * stores them on the fragment; unbind clears both fields and the target. findRequiredViewAsType
 * throws if either id is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.pelmevex.app204634.fragment.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class DynamicFragment_ViewBinding implements Unbinder {
    public DynamicFragment target;

    @UiThread
    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        target.lv_dynamics = Utils.findRequiredViewAsType(source, R.id.lv_dynamics, "field 'lv_dynamics'", ListView.class);
        target.ll_dynamics = Utils.findRequiredViewAsType(source, R.id.ll_dynamics, "field 'll_dynamics'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_dynamics = null;
        target.ll_dynamics = null;
    }
}
