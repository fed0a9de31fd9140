package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.labelLayout.SingleLabelTextView;

/**
 * A binding built through bind always holds a ltvTheme found inside the given root.
 */
public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A SingleLabelTextView from the app's wedgit.labelLayout package, resolved from R.id.ltv_theme.
   */
  @NonNull
  public final SingleLabelTextView ltvTheme;

  public ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull SingleLabelTextView ltvTheme) {
    this.rootView = rootView;
    this.ltvTheme = ltvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself. A non-null parent only
    // affects layout params until addView runs.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // With only one lookup, reaching the code after this block always means ltv_theme was not
    // found.
    missingId: {
      id = R.id.ltv_theme;
      SingleLabelTextView ltvTheme = ViewBindings.findChildViewById(rootView, id);
      if (ltvTheme == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws.
      return new ItemThemeBinding((LinearLayout) rootView, ltvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with ltv_theme's resource name, the only id this block can leave in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
