/*
 * Binds MyViewHolder's title, toggle and divider fields to views found by id in the row, and
 * unbind sets them back to null. Each lookup is required, so a missing view or wrong type fails in
 * the constructor instead of leaving a null field.
 */
package com.pelmevex.app204634.activity.Setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

public class SettingEMChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SettingEMChatAdapter.MyViewHolder target;

    @UiThread
    public SettingEMChatAdapter$MyViewHolder_ViewBinding(SettingEMChatAdapter.MyViewHolder target, View source) {
        this.target = target;
        // The quoted field name is used in the exception message when the view is missing or has
        // the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'title'", TextView.class);
        target.setting_togglebutton = Utils.findRequiredViewAsType(source, R.id.setting_togglebutton, "field 'setting_togglebutton'", ToggleButton.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingEMChatAdapter.MyViewHolder target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.setting_togglebutton = null;
        target.line = null;
    }
}
