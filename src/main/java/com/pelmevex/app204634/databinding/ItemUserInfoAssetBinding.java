/*
 * Binds the item_user_info_asset layout to public final fields: a LinearLayout root holding three
 * FrameLayouts, a divider view, five inner LinearLayouts, an ImageView and ten TextViews. inflate
 * creates the tree and hands it to bind. bind looks up the twenty children one at a time in the
 * same order as the constructor parameters. The first absent one ends the search with a
 * NullPointerException naming its resource; otherwise all references are stored once and never
 * reassigned.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/**
 * Instances exist only through bind, since the constructor is private; every field refers to the
 * root or a view inside the tree that getRoot returns.
 */
public final class ItemUserInfoAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final FrameLayout flRightButton;

  @NonNull
  public final FrameLayout flSigned;

  @NonNull
  public final View line;

  /**
   * The numbered fields 1 to 4 are four separate lookups each; nothing in this class links an
   * llItem to the tvText or tvValue of the same number.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llPersonProperty;

  @NonNull
  public final ImageView sdvRightButton;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  /**
   * Only stores references; the order of the twenty-one parameters must match the call at the end
   * of bind, since many share a type and a swapped pair would still compile.
   */
  private ItemUserInfoAssetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flInfo,
      @NonNull FrameLayout flRightButton, @NonNull FrameLayout flSigned, @NonNull View line,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3,
      @NonNull LinearLayout llItem4, @NonNull LinearLayout llPersonProperty,
      @NonNull ImageView sdvRightButton, @NonNull TextView tvRightButton,
      @NonNull TextView tvSigned, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.flRightButton = flRightButton;
    this.flSigned = flSigned;
    this.line = line;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llPersonProperty = llPersonProperty;
    this.sdvRightButton = sdvRightButton;
    this.tvRightButton = tvRightButton;
    this.tvSigned = tvSigned;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back unattached and its layout_ attributes get
    // no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so parent is used here only for LayoutParams and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_info_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoAssetBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups share one labeled block; each failure breaks out with id still set to the
    // identifier just tried, so one error path serves them all.
    missingId: {
      id = R.id.fl_info;
      FrameLayout flInfo = rootView.findViewById(id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.fl_right_button;
      FrameLayout flRightButton = rootView.findViewById(id);
      if (flRightButton == null) {
        break missingId;
      }

      id = R.id.fl_signed;
      FrameLayout flSigned = rootView.findViewById(id);
      if (flSigned == null) {
        break missingId;
      }

      // line is typed as plain View, so a view of any class carrying this id satisfies the lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = rootView.findViewById(id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = rootView.findViewById(id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item3;
      LinearLayout llItem3 = rootView.findViewById(id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_item4;
      LinearLayout llItem4 = rootView.findViewById(id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.ll_person_property;
      LinearLayout llPersonProperty = rootView.findViewById(id);
      if (llPersonProperty == null) {
        break missingId;
      }

      // Assigning to a typed local casts the found view, so a view with this id that is not an
      // ImageView throws ClassCastException instead of reaching the missing-view message.
      id = R.id.sdv_right_button;
      ImageView sdvRightButton = rootView.findViewById(id);
      if (sdvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = rootView.findViewById(id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = rootView.findViewById(id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      // Example: a layout lacking tv_value2 passes the first seventeen checks, breaks here with id
      // equal to R.id.tv_value2, so the message ends in id/tv_value2, and tv_value3 and tv_value4
      // are never looked up.
      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      // Argument order matches the constructor exactly; the root cast runs last, after every
      // lookup has succeeded.
      return new ItemUserInfoAssetBinding((LinearLayout) rootView, flInfo, flRightButton, flSigned,
              line, llItem1, llItem2, llItem3, llItem4, llPersonProperty, sdvRightButton,
              tvRightButton, tvSigned, tvText1, tvText2, tvText3, tvText4, tvValue1, tvValue2,
              tvValue3, tvValue4);
    }
    // The error is an unchecked NullPointerException, so inflate passes it straight through to its
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
