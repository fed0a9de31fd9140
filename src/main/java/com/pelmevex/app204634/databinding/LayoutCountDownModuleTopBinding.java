/*
 * Gives typed access to the layout_count_down_module_top layout. It is built like the classic top
 * bar but adds an EasyCountDownTextureView. Both inflate overloads pass their view to bind. bind
 * casts the root to ConstraintLayout, then requires count_down, imv_arrow, tv_right and tv_title
 * in that order. It throws with the first absent ID's resource name, and otherwise returns a
 * binding whose five public views are final.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.countdown.EasyCountDownTextureView;

public final class LayoutCountDownModuleTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopicTop;

  /**
   * Only located here; the binding does not start, stop or configure the countdown, so callers
   * must drive it through this field.
   */
  @NonNull
  public final EasyCountDownTextureView countDown;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutCountDownModuleTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicTop, @NonNull EasyCountDownTextureView countDown,
      @NonNull ImageView imvArrow, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopicTop = clTopicTop;
    this.countDown = countDown;
    this.imvArrow = imvArrow;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownModuleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownModuleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so a
    // non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.layout_count_down_module_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownModuleTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is both the private root and clTopicTop. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the four lookups run.
      ConstraintLayout clTopicTop = (ConstraintLayout) rootView;

      // count_down is checked first. If it and tv_title were both missing, the exception would
      // name count_down.
      id = R.id.count_down;
      EasyCountDownTextureView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.imv_arrow;
      ImageView imvArrow = rootView.findViewById(id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCountDownModuleTopBinding((ConstraintLayout) rootView, clTopicTop, countDown,
          imvArrow, tvRight, tvTitle);
    }
    // This line runs only after a break, when id holds the missing view's ID. The resource name is
    // then added to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
