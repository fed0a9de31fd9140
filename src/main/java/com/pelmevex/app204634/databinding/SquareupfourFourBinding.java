/*
 * Binds the squareupfour_four layout, a LinearLayout holding four paired image slots (an
 * img_hasgif view and a simpleDraweeView for each of one through four) plus a tv_num text view.
 * The inflate methods hand the inflated root to bind, which looks up all nine children in a fixed
 * order. bind either returns a binding with every field set or throws for the first id that is
 * absent. The field and constructor parameter order is alphabetical, so four comes before one, and
 * it differs from the one-through-four numbering.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class SquareupfourFourBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHasgifFour;

  @NonNull
  public final ImageView imgHasgifOne;

  @NonNull
  public final ImageView imgHasgifThree;

  @NonNull
  public final ImageView imgHasgifTwo;

  @NonNull
  public final ImageView simpleDraweeViewFour;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final ImageView simpleDraweeViewThree;

  @NonNull
  public final ImageView simpleDraweeViewTwo;

  @NonNull
  public final TextView tvNum;

  /**
   * Arguments are positional and several share the ImageView type, so swapping two of them
   * compiles without complaint. bind passes them in the same order as the parameters.
   */
  public SquareupfourFourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHasgifFour, @NonNull ImageView imgHasgifOne,
      @NonNull ImageView imgHasgifThree, @NonNull ImageView imgHasgifTwo,
      @NonNull ImageView simpleDraweeViewFour, @NonNull ImageView simpleDraweeViewOne,
      @NonNull ImageView simpleDraweeViewThree, @NonNull ImageView simpleDraweeViewTwo,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHasgifFour = imgHasgifFour;
    this.imgHasgifOne = imgHasgifOne;
    this.imgHasgifThree = imgHasgifThree;
    this.imgHasgifTwo = imgHasgifTwo;
    this.simpleDraweeViewFour = simpleDraweeViewFour;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.simpleDraweeViewThree = simpleDraweeViewThree;
    this.simpleDraweeViewTwo = simpleDraweeViewTwo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and parent is used only to supply layout params.
    // Attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.squareupfour_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourFourBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // All four img_hasgif ids are checked before any simpleDraweeView id, in four, one, three, two
    // order. If img_hasgif_one and simpleDraweeView_two are both missing, only img_hasgif_one is
    // reported, because it comes first.
    missingId: {
      id = R.id.img_hasgif_four;
      ImageView imgHasgifFour = ViewBindings.findChildViewById(rootView, id);
      if (imgHasgifFour == null) {
        break missingId;
      }

      id = R.id.img_hasgif_one;
      ImageView imgHasgifOne = ViewBindings.findChildViewById(rootView, id);
      if (imgHasgifOne == null) {
        break missingId;
      }

      id = R.id.img_hasgif_three;
      ImageView imgHasgifThree = ViewBindings.findChildViewById(rootView, id);
      if (imgHasgifThree == null) {
        break missingId;
      }

      id = R.id.img_hasgif_two;
      ImageView imgHasgifTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgHasgifTwo == null) {
        break missingId;
      }

      // Although named for a drawee view, each simpleDraweeView slot is only required to be an
      // ImageView, since the lookup result is assigned to an ImageView.
      id = R.id.simpleDraweeView_four;
      ImageView simpleDraweeViewFour = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeViewFour == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_three;
      ImageView simpleDraweeViewThree = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeViewThree == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_two;
      ImageView simpleDraweeViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeViewTwo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The argument order must match the
      // constructor's alphabetical parameter list.
      return new SquareupfourFourBinding((LinearLayout) rootView, imgHasgifFour, imgHasgifOne,
          imgHasgifThree, imgHasgifTwo, simpleDraweeViewFour, simpleDraweeViewOne,
          simpleDraweeViewThree, simpleDraweeViewTwo, tvNum);
    }
    // id is whatever the last assignment before the break set, which is the one lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
