/*
 * Binds the item_topic_recommmend_item layout, a ConstraintLayout holding a cover view, an
 * RImageView and two TextViews, to typed fields. Callers use inflate to create the tree or bind to
 * wrap one that already exists. Either way bind resolves the four children in a fixed order and
 * stops at the first that is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemTopicRecommmendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cover;

  /**
   * Refers to the same object as rootView, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RImageView simpleDraweeView;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicRecommmendItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull ConstraintLayout rlRoot, @NonNull RImageView simpleDraweeView,
      @NonNull TextView tvTopicDesc, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.cover = cover;
    this.rlRoot = rlRoot;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicRecommmendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicRecommmendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; adding to it happens in the next step, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_topic_recommmend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRecommmendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-view error; it runs
      // after cover is found, and a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.simpleDraweeView;
      RImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = rootView.findViewById(id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ItemTopicRecommmendItemBinding((ConstraintLayout) rootView, cover, rlRoot,
              simpleDraweeView, tvTopicDesc, tvTopicName);
    }
    // Example: if cover and simpleDraweeView exist but tv_topic_desc does not, id still holds
    // R.id.tv_topic_desc at the break, and getResourceName yields a name of the form
    // package:id/tv_topic_desc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
