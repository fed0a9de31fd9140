/*
 * Binds the item_pai_zan_head layout to a holder exposing its LinearLayout root, eight ImageViews
 * and one TextView as final fields. Both inflate overloads build the tree and then delegate to
 * bind. bind fetches each child by id and throws a NullPointerException naming the first id it
 * cannot find. The root is exposed twice, through getRoot and through llZan, which hold the same
 * object.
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

public final class ItemPaiZanHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself to fill this field and never searches for
   * a child.
   */
  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final ImageView sdvHeadEight;

  @NonNull
  public final ImageView sdvHeadFive;

  @NonNull
  public final ImageView sdvHeadFour;

  @NonNull
  public final ImageView sdvHeadOne;

  @NonNull
  public final ImageView sdvHeadSeven;

  @NonNull
  public final ImageView sdvHeadSix;

  @NonNull
  public final ImageView sdvHeadThree;

  @NonNull
  public final ImageView sdvHeadTwo;

  @NonNull
  public final TextView tvZanNum;

  private ItemPaiZanHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llZan,
      @NonNull ImageView sdvHeadEight, @NonNull ImageView sdvHeadFive,
      @NonNull ImageView sdvHeadFour, @NonNull ImageView sdvHeadOne, @NonNull ImageView sdvHeadSeven,
      @NonNull ImageView sdvHeadSix, @NonNull ImageView sdvHeadThree, @NonNull ImageView sdvHeadTwo,
      @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.llZan = llZan;
    this.sdvHeadEight = sdvHeadEight;
    this.sdvHeadFive = sdvHeadFive;
    this.sdvHeadFour = sdvHeadFour;
    this.sdvHeadOne = sdvHeadOne;
    this.sdvHeadSeven = sdvHeadSeven;
    this.sdvHeadSix = sdvHeadSix;
    this.sdvHeadThree = sdvHeadThree;
    this.sdvHeadTwo = sdvHeadTwo;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiZanHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiZanHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the LayoutParams. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_pai_zan_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiZanHeadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // No lookup here, because the root itself fills this role. The cast throws
      // ClassCastException if the root is not a LinearLayout, before any child is checked.
      LinearLayout llZan = (LinearLayout) rootView;

      // Lookups follow the alphabetical order of the id names, not the number words. If
      // sdv_head_two and sdv_head_five are both absent, five is checked first and is the one
      // reported.
      id = R.id.sdv_head_eight;
      // findViewById casts its result to the declared type. A view with this id that is not an
      // ImageView throws ClassCastException on assignment instead of reaching the null check.
      ImageView sdvHeadEight = rootView.findViewById(id);
      if (sdvHeadEight == null) {
        break missingId;
      }

      id = R.id.sdv_head_five;
      ImageView sdvHeadFive = rootView.findViewById(id);
      if (sdvHeadFive == null) {
        break missingId;
      }

      id = R.id.sdv_head_four;
      ImageView sdvHeadFour = rootView.findViewById(id);
      if (sdvHeadFour == null) {
        break missingId;
      }

      id = R.id.sdv_head_one;
      ImageView sdvHeadOne = rootView.findViewById(id);
      if (sdvHeadOne == null) {
        break missingId;
      }

      id = R.id.sdv_head_seven;
      ImageView sdvHeadSeven = rootView.findViewById(id);
      if (sdvHeadSeven == null) {
        break missingId;
      }

      id = R.id.sdv_head_six;
      ImageView sdvHeadSix = rootView.findViewById(id);
      if (sdvHeadSix == null) {
        break missingId;
      }

      id = R.id.sdv_head_three;
      ImageView sdvHeadThree = rootView.findViewById(id);
      if (sdvHeadThree == null) {
        break missingId;
      }

      id = R.id.sdv_head_two;
      ImageView sdvHeadTwo = rootView.findViewById(id);
      if (sdvHeadTwo == null) {
        break missingId;
      }

      // The count TextView is checked last, so it is reported only when all eight image ids were
      // found.
      id = R.id.tv_zan_num;
      TextView tvZanNum = rootView.findViewById(id);
      if (tvZanNum == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as llZan, so both fields refer to one instance.
      return new ItemPaiZanHeadBinding((LinearLayout) rootView, llZan, sdvHeadEight, sdvHeadFive,
          sdvHeadFour, sdvHeadOne, sdvHeadSeven, sdvHeadSix, sdvHeadThree, sdvHeadTwo, tvZanNum);
    }
    // The message names the id recorded just before the break, for example the entry sdv_head_five
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
