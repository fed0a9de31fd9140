/*
 * Binds the squareupfour_one layout, a LinearLayout with a single image slot (img_hasgif plus
 * simpleDraweeView_one) and a tv_num text view. Inflation delegates to bind, which looks up the
 * three children and throws, naming the first one missing.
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

public final class SquareupfourOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHasgif;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final TextView tvNum;

  public SquareupfourOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHasgif,
      @NonNull ImageView simpleDraweeViewOne, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHasgif = imgHasgif;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached afterwards only on request. That step
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.squareupfour_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourOneBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run img_hasgif, then simpleDraweeView_one, then tv_num. A break at any step skips
    // the return, and id identifies that step's view in the exception.
    missingId: {
      id = R.id.img_hasgif;
      ImageView imgHasgif = ViewBindings.findChildViewById(rootView, id);
      if (imgHasgif == null) {
        break missingId;
      }

      // This reuses the same id name as the four-slot layout. The lookup is scoped to this
      // rootView, so only this layout's view is found.
      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SquareupfourOneBinding((LinearLayout) rootView, imgHasgif, simpleDraweeViewOne,
          tvNum);
    }
    // The resource name makes the message readable instead of showing the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
