/*
 * Finds the views of a screen inside a given root view, stores them in the activity's fields, and
 * sends clicks on the back and commit views to the activity's onClick. The binding keeps its own
 * references to those two clickable views so unbind can detach their listeners. unbind may be
 * called only once, since a second call throws.
 */
package com.pelmevex.app204634.activity.Chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class ApplyAddGroupActivity_ViewBinding implements Unbinder {
  public ApplyAddGroupActivity target;

  public View viewBtnBack;

  public View viewBtnCommit;

  @UiThread
  public ApplyAddGroupActivity_ViewBinding(ApplyAddGroupActivity target) {
    // Uses the activity window's decor view as the lookup root, so the content view must be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAddGroupActivity_ViewBinding(final ApplyAddGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once and kept both in the typed field and in viewBtnBack, so unbind can
    // still clear its listener after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    viewBtnBack = view;
    // A DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", VariableStateButton.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAddGroupActivity target = this.target;
    // Nulling target first makes a second unbind fail at once instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.toolbar = null;
    target.btn_back = null;
    target.btn_commit = null;
    target.et_reason = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
