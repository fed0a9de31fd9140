/*
 * Binds the home_grid_item layout, a LinearLayout containing two RImageViews, two ImageViews and
 * two TextViews. Callers either inflate the layout through this class or bind an existing tree,
 * for instance a recycled item view; both paths end in bind. bind resolves the six children in
 * order and throws a NullPointerException naming the first id it can't find, so a returned
 * instance always has every field set.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

/** LCOV_EXCL_START */
public final class HomeGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The views at cusIv and riv_icon must be RImageView instances, since bind casts them to that
   * type.
   */
  @NonNull
  public final RImageView cusIv;

  @NonNull
  public final ImageView imvHot;

  /**
   * Declared as TextView despite its name. bind casts the imv_hot4 view to TextView, so the layout
   * must put a TextView there.
   */
  @NonNull
  public final TextView imvHot4;

  @NonNull
  public final ImageView imvNew;

  @NonNull
  public final RImageView rivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private constructor; bind is the only caller and passes the root cast to LinearLayout.
   */
  private HomeGridItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView cusIv,
      @NonNull ImageView imvHot, @NonNull TextView imvHot4, @NonNull ImageView imvNew,
      @NonNull RImageView rivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cusIv = cusIv;
    this.imvHot = imvHot;
    this.imvHot4 = imvHot4;
    this.imvNew = imvNew;
    this.rivIcon = rivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached item; adding it to a list or grid is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attach set to false lets its layout parameters be applied while
    // the inflater still returns the item root.
    View root = inflater.inflate(R.layout.home_grid_item, parent, false);
    // Requires a non-null parent whenever the flag is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when breaking out of the block.
    int id;
    // Lookups go cusIv, imv_hot, imv_hot4, imv_new, riv_icon, tv_name. If two are missing, only
    // the earlier one in this order is reported.
    missingId: {
      id = R.id.cusIv;
      RImageView cusIv = (RImageView) rootView.findViewById(id);
      if (cusIv == null) {
        break missingId;
      }

      id = R.id.imv_hot;
      ImageView imvHot = (ImageView) rootView.findViewById(id);
      if (imvHot == null) {
        break missingId;
      }

      id = R.id.imv_hot4;
      TextView imvHot4 = (TextView) rootView.findViewById(id);
      if (imvHot4 == null) {
        break missingId;
      }

      id = R.id.imv_new;
      ImageView imvNew = (ImageView) rootView.findViewById(id);
      if (imvNew == null) {
        break missingId;
      }

      id = R.id.riv_icon;
      RImageView rivIcon = (RImageView) rootView.findViewById(id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new HomeGridItemBinding((LinearLayout) rootView, cusIv, imvHot, imvHot4, imvNew, rivIcon,
          tvName);
    }
    // The message contains the resolved resource name of the id set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
