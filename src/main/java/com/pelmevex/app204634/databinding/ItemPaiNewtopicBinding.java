/*
 * Binds the topic item layout: inflate builds the tree from R.layout.item_pai_newtopic, and bind
 * fetches four children beneath a RelativeLayout root. The root is stored both as rootView and as
 * relItemTopic. bind checks ids in field order and throws NullPointerException naming the first
 * one missing, so a returned binding has no null field.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemPaiNewtopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relItemTopic;

  /**
   * Declared as ImageView, so any ImageView subclass with id simpleDraweeView satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  private ItemPaiNewtopicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relItemTopic, @NonNull ImageView simpleDraweeView,
      @NonNull TextView tvDescription, @NonNull TextView tvFollow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.relItemTopic = relItemTopic;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is added to parent afterwards
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_newtopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiNewtopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search, so a break leaves the first missing id. With
    // tv_description absent, the exception names tv_description and tv_follow and tv_name are
    // skipped.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      RelativeLayout relItemTopic = (RelativeLayout) rootView;

      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPaiNewtopicBinding((RelativeLayout) rootView, relItemTopic, simpleDraweeView,
          tvDescription, tvFollow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
