/*
 * Binds DeclarationActivity's views. rl_finish is looked up once and stored both as the
 * LinearLayout field and as the click view, and its clicks reach onClick through a
 * DebouncingOnClickListener. The editor and the counter are required lookups. unbind sets the
 * fields to null, detaches the listener, and throws if called twice.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class DeclarationActivity_ViewBinding implements Unbinder {
  public DeclarationActivity target;

  public View rlFinishView;

  @UiThread
  public DeclarationActivity_ViewBinding(DeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclarationActivity_ViewBinding(final DeclarationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    // castView throws if the view with this id is not a LinearLayout.
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_declaration = Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'et_declaration'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclarationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.et_declaration = null;
    target.tv_count = null;

    // Removes the listener so the view no longer calls onClick on the activity after unbinding.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
