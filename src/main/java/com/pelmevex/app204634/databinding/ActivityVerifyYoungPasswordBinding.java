/*
 * Gives typed access to the root and four required children of the activity_verify_young_password
 * layout, one of them a PasswordGroupView from the app's own widget package. inflate creates the
 * tree and delegates to bind. bind finds each child by id in a fixed order and builds an immutable
 * holder, or throws naming the first id it could not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PasswordGroupView;

/**
 * Binds the views of layout activity_verify_young_password.
 */
public final class ActivityVerifyYoungPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final PasswordGroupView passwordView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWrong;

  /**
   * Only bind calls this, after every lookup succeeded, which is why every public field can be
   * marked NonNull.
   */
  private ActivityVerifyYoungPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull PasswordGroupView passwordView, @NonNull Toolbar toolbar,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.passwordView = passwordView;
    this.toolbar = toolbar;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent. addView then
    // attaches it on request, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.activity_verify_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.password_view;
      // The lookup result is cast to PasswordGroupView on assignment, so the layout must declare
      // that class or a subclass under password_view.
      PasswordGroupView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      return new ActivityVerifyYoungPasswordBinding((LinearLayout) rootView, btnBack, passwordView,
          toolbar, tvWrong);
    }
    // The id left from the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
