/*
 * Binds the views of the one-click user-info screen to fields of OneClickLoginUserInfoActivity and
 * clears them again. The constructor looks up each view by id under a root view and stores it in
 * the matching activity field. unbind nulls those same fields and detaches the binding from its
 * target, so each binding can be unbound only once.
 */
package com.pelmevex.app204634.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ClearableEditText;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class OneClickLoginUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value marks the binding as already
     * cleared.
     */
    public OneClickLoginUserInfoActivity target;

    @UiThread
    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this runs; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing or the view is of
        // another class, and the quoted string names the field in that error.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_finish_oneclick_userinfo, "field 'backRl'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_oneclick_userinfo, "field 'tvPhone'", TextView.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username_oneclick_userinfo, "field 'mUsernameEditText'", ClearableEditText.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male_oneclick_userinfo, "field 'icon_regist_male'", ImageView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female_oneclick_userinfo, "field 'icon_regist_female'", ImageView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label_oneclick_userinfo, "field 'tv_female_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label_oneclick_userinfo, "field 'tv_male_label'", TextView.class);
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_oneclick_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_oneclick_userinfo, "field 'tv_baomi_label'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next_oneclick_userinfo, "field 'btn_next'", VariableStateButton.class);
        // The divider is bound as a plain View, so no type check is made for it.
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider_oneclick_userinfo, "field 'v_username_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OneClickLoginUserInfoActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here match the constructor's bindings one for one, so the activity
        // keeps no view references after unbind.
        target.backRl = null;
        target.tvPhone = null;
        target.mUsernameEditText = null;
        target.icon_regist_male = null;
        target.icon_regist_female = null;
        target.tv_female_label = null;
        target.tv_male_label = null;
        target.icon_regist_baomi = null;
        target.tv_baomi_label = null;
        target.btn_next = null;
        target.v_username_divider = null;
    }
}
