/*
 * Binds BirthdaySetActivity's annotated fields to views in its layout and routes the three
 * clickable views to its onClick. The constructor looks up each view by id and fails if one is
 * absent or of the wrong type. It keeps the clickable ones in the view fields so unbind can detach
 * their listeners. unbind clears the activity's fields and these listeners and may run only once.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.cyrofen.base.wedgit.date.CustomDatePicker;

public class BirthdaySetActivity_ViewBinding implements Unbinder {
  public BirthdaySetActivity target;

  public View view2131299297;

  public View view2131300944;

  public View view2131299229;

  @UiThread
  public BirthdaySetActivity_ViewBinding(BirthdaySetActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdaySetActivity_ViewBinding(final BirthdaySetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish_birthday, "field 'rl_finnish' and method 'onClick'");
    target.rl_finnish = Utils.castView(view, R.id.rl_finish_birthday, "field 'rl_finnish'", RelativeLayout.class);
    view2131299297 = view;
    // DebouncingOnClickListener drops rapid repeat taps, then passes the tapped view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_birthday, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save_birthday, "field 'tvSave'", TextView.class);
    view2131300944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toggle, texts and picker are bound without listeners; the activity sets the toggle and
    // picker listeners itself in init.
    target.tbBaomi = Utils.findRequiredViewAsType(source, R.id.tb_baomi_birthday, "field 'tbBaomi'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    view2131299229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo_birthday, "field 'tvXingzuo'", TextView.class);
    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'datePickerView'", CustomDatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdaySetActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finnish = null;
    target.tvSave = null;
    target.tbBaomi = null;
    target.rlBirthday = null;
    target.tvBirthday = null;
    target.tvXingzuo = null;
    target.datePickerView = null;

    // Removing the listeners drops the references to target held by the anonymous click handlers.
    view2131299297.setOnClickListener(null);
    view2131299297 = null;
    view2131300944.setOnClickListener(null);
    view2131300944 = null;
    view2131299229.setOnClickListener(null);
    view2131299229 = null;
  }
}
