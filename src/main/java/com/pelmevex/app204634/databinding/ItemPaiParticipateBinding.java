/*
 * Binds the participant item layout: inflate builds the tree from R.layout.item_pai_participate,
 * and bind fetches five children under a RelativeLayout root. The root also serves as
 * nearbyListItemContainer. Lookups run in field order, and the first missing id aborts bind with a
 * NullPointerException naming it. sexNearby is typed UserLevelLayout even though its id is
 * sex_nearby, so the view under that id must be of that class.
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

public final class ItemPaiParticipateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView nameNearby;

  @NonNull
  public final RelativeLayout nearbyListItemContainer;

  @NonNull
  public final UserLevelLayout sexNearby;

  @NonNull
  public final TextView signMessage;

  private ItemPaiParticipateBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull LinearLayout llName,
      @NonNull TextView nameNearby, @NonNull RelativeLayout nearbyListItemContainer,
      @NonNull UserLevelLayout sexNearby, @NonNull TextView signMessage) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.llName = llName;
    this.nameNearby = nameNearby;
    this.nearbyListItemContainer = nearbyListItemContainer;
    this.sexNearby = sexNearby;
    this.signMessage = signMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back to bind directly. It is attached afterwards
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pai_participate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiParticipateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each search lets the break carry out the missing one. If ll_name is
    // absent, the exception names ll_name and name_nearby is never searched.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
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

      // The root cast sits between lookups, so a non-RelativeLayout root throws ClassCastException
      // only after ca_avatar, ll_name and name_nearby are found.
      RelativeLayout nearbyListItemContainer = (RelativeLayout) rootView;

      id = R.id.sex_nearby;
      // The generic findViewById casts here, so a view with id sex_nearby of another class throws
      // ClassCastException.
      UserLevelLayout sexNearby = rootView.findViewById(id);
      if (sexNearby == null) {
        break missingId;
      }

      id = R.id.sign_message;
      TextView signMessage = rootView.findViewById(id);
      if (signMessage == null) {
        break missingId;
      }

      return new ItemPaiParticipateBinding((RelativeLayout) rootView, caAvatar, llName, nameNearby,
          nearbyListItemContainer, sexNearby, signMessage);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
