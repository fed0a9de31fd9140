/*
 * Binds the item_master_recommend layout, a FrameLayout root with two ImageViews and a TextView.
 * Inflating follows the usual steps: inflate the layout without letting the inflater attach it,
 * optionally add it to the parent, then look up simpleDraweeView, tv_follow and tv_title in that
 * order, failing on the first one that is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemMasterRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final ImageView tvFollow;

  @NonNull
  public final TextView tvTitle;

  private ItemMasterRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView simpleDraweeView, @NonNull ImageView tvFollow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_master_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = (ImageView) rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      // tvFollow is looked up as an ImageView, so the view with id tv_follow must be an ImageView
      // or this cast throws ClassCastException.
      ImageView tvFollow = (ImageView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMasterRecommendBinding((FrameLayout) rootView, simpleDraweeView, tvFollow,
          tvTitle);
    }
    // Converts the saved id into its resource name for the exception message; this runs only when
    // one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
