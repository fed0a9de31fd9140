/*
 * Wraps the item_user_entrance_item layout, whose RelativeLayout root holds a CustomSubscript, an
 * RImageView and a name TextView. bind is the single place the children are resolved. inflate
 * creates the tree and delegates to it, and the resulting object just holds the found references.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CustomSubscript;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemUserEntranceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSubscript csSubscript1;

  @NonNull
  public final RImageView rivIcon;

  @NonNull
  public final TextView tvName;

  private ItemUserEntranceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSubscript csSubscript1, @NonNull RImageView rivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.csSubscript1 = csSubscript1;
    this.rivIcon = rivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand only when it is
    // true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_user_entrance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserEntranceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cs_subscript1, riv_icon, tv_name; findViewById searches the root and all of its
    // descendants, so each view may sit at any depth.
    missingId: {
      id = R.id.cs_subscript1;
      CustomSubscript csSubscript1 = rootView.findViewById(id);
      if (csSubscript1 == null) {
        break missingId;
      }

      id = R.id.riv_icon;
      RImageView rivIcon = rootView.findViewById(id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast happens after all three lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException only once every child was found.
      return new ItemUserEntranceItemBinding((RelativeLayout) rootView, csSubscript1, rivIcon,
              tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
