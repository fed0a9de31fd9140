/*
 * Gives typed access to the views of the layout_search_module layout, whose root is a
 * ConstraintLayout. All five public fields are children found by ID, including a
 * ClassicModuleTopView and an AutoTextView. inflate inflates the layout and hands it to bind. bind
 * constructs the binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first ID that failed.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.wedgit.AutoTextView;

public final class LayoutSearchModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoTextView atRollingSearch;

  /**
   * Despite its name, this is a child found by the fl_root ID, not the root. The root is the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Found by ID here, unlike layout_rolling_search_box, where the view in the same-named field is
   * the root itself.
   */
  @NonNull
  public final LinearLayout llRollingSearch;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final TextView tvText;

  /**
   * Private; bind calls it only after all five children are found.
   */
  private LayoutSearchModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoTextView atRollingSearch, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llRollingSearch, @NonNull ClassicModuleTopView top,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.atRollingSearch = atRollingSearch;
    this.flRoot = flRoot;
    this.llRollingSearch = llRollingSearch;
    this.top = top;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. With attachToParent true, the parent must be non-null for the following
    // addView.
    View root = inflater.inflate(R.layout.layout_search_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchModuleBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: at_rolling_search, fl_root, ll_rolling_search, top, tv_text. If fl_root
    // and tv_text are both missing, the exception names fl_root, because the first failure ends
    // the block.
    missingId: {
      id = R.id.at_rolling_search;
      AutoTextView atRollingSearch = (AutoTextView) rootView.findViewById(id);
      if (atRollingSearch == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = (FrameLayout) rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_rolling_search;
      LinearLayout llRollingSearch = (LinearLayout) rootView.findViewById(id);
      if (llRollingSearch == null) {
        break missingId;
      }

      id = R.id.top;
      // This cast assumes the view with ID top is a ClassicModuleTopView. Any other type throws a
      // ClassCastException rather than reaching the null test.
      ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast happens last, after every lookup has succeeded.
      return new LayoutSearchModuleBinding((ConstraintLayout) rootView, atRollingSearch, flRoot,
          llRollingSearch, top, tvText);
    }
    // Converts the id of the failed lookup to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
