/*
 * Gives typed access to one row of the nearby_list_item layout: the layered avatar, the name row,
 * the name, distance, stroke, time and sign TextViews, a UserLevelLayout and the RelativeLayout
 * root. Both inflate overloads go through bind. bind finds every child by id in a fixed order and
 * builds the binding only when none is missing; otherwise it throws, naming the first id not
 * found. The root is reused as nearbyListItemContainer, so that field and getRoot point at the
 * same RelativeLayout.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public final class NearbyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar laAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView nameNearby;

  @NonNull
  public final TextView nearbyDistance;

  /**
   * Same instance as rootView; bind assigns it from a cast rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout nearbyListItemContainer;

  @NonNull
  public final TextView nearbyStroke;

  @NonNull
  public final TextView nearbyTime;

  @NonNull
  public final UserLevelLayout sexNearby;

  @NonNull
  public final TextView signMessage;

  private NearbyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar laAvatar, @NonNull LinearLayout llName,
      @NonNull TextView nameNearby, @NonNull TextView nearbyDistance,
      @NonNull RelativeLayout nearbyListItemContainer, @NonNull TextView nearbyStroke,
      @NonNull TextView nearbyTime, @NonNull UserLevelLayout sexNearby,
      @NonNull TextView signMessage) {
    this.rootView = rootView;
    this.laAvatar = laAvatar;
    this.llName = llName;
    this.nameNearby = nameNearby;
    this.nearbyDistance = nearbyDistance;
    this.nearbyListItemContainer = nearbyListItemContainer;
    this.nearbyStroke = nearbyStroke;
    this.nearbyTime = nearbyTime;
    this.sexNearby = sexNearby;
    this.signMessage = signMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root's layout attributes
    // get no container to build params against, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after inflating with attachToRoot false keeps the binding's root as
    // the inflated RelativeLayout. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.nearby_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.la_avatar;
      // findViewById checks rootView itself and all its descendants, so the first view in the tree
      // carrying this id is taken.
      LayerIconsAvatar laAvatar = rootView.findViewById(id);
      if (laAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.name_nearby;
      TextView nameNearby = rootView.findViewById(id);
      if (nameNearby == null) {
        break missingId;
      }

      id = R.id.nearby_distance;
      TextView nearbyDistance = rootView.findViewById(id);
      if (nearbyDistance == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root of another type throws ClassCastException only
      // after the four preceding ids were found.
      RelativeLayout nearbyListItemContainer = (RelativeLayout) rootView;

      id = R.id.nearby_stroke;
      TextView nearbyStroke = rootView.findViewById(id);
      if (nearbyStroke == null) {
        break missingId;
      }

      id = R.id.nearby_time;
      TextView nearbyTime = rootView.findViewById(id);
      if (nearbyTime == null) {
        break missingId;
      }

      id = R.id.sex_nearby;
      UserLevelLayout sexNearby = rootView.findViewById(id);
      if (sexNearby == null) {
        break missingId;
      }

      id = R.id.sign_message;
      TextView signMessage = rootView.findViewById(id);
      if (signMessage == null) {
        break missingId;
      }

      return new NearbyListItemBinding((RelativeLayout) rootView, laAvatar, llName, nameNearby,
          nearbyDistance, nearbyListItemContainer, nearbyStroke, nearbyTime, sexNearby, signMessage);
    }
    // id still holds the value from the failing lookup. For example, a missing nearby_time leaves
    // R.id.nearby_time in id, and the message ends with that resource's full
    // package:id/nearby_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
