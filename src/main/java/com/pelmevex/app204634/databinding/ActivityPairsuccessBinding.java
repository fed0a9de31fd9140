/*
 * Binds the activity_pairsuccess layout into typed fields: the root LinearLayout, a
 * VariableStateButton, two RImageViews, a LinearLayout, a RelativeLayout and a TextView. inflate
 * builds the layout and passes its root to bind, which looks up the six ids in a fixed order. It
 * then either constructs the binding or throws a NullPointerException naming the first id that was
 * not found.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ActivityPairsuccessBinding implements ViewBinding {
  /**
   * The layout's root, taken from the view passed to bind rather than found by id, and returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * VariableStateButton and RImageView come from library packages; bind fills these fields only if
   * the ids resolve to views of compatible classes, otherwise the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final VariableStateButton btPairPairsuccess;

  @NonNull
  public final RImageView ivMyPairsuccess;

  @NonNull
  public final RImageView ivOtherPairsuccess;

  @NonNull
  public final LinearLayout llSayhiPairsuccess;

  @NonNull
  public final RelativeLayout rlBackPairsuccess;

  @NonNull
  public final TextView tvDesPairsuccess;

  public ActivityPairsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btPairPairsuccess, @NonNull RImageView ivMyPairsuccess,
      @NonNull RImageView ivOtherPairsuccess, @NonNull LinearLayout llSayhiPairsuccess,
      @NonNull RelativeLayout rlBackPairsuccess, @NonNull TextView tvDesPairsuccess) {
    this.rootView = rootView;
    this.btPairPairsuccess = btPairPairsuccess;
    this.ivMyPairsuccess = ivMyPairsuccess;
    this.ivOtherPairsuccess = ivOtherPairsuccess;
    this.llSayhiPairsuccess = llSayhiPairsuccess;
    this.rlBackPairsuccess = rlBackPairsuccess;
    this.tvDesPairsuccess = tvDesPairsuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from the parent; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // Lookups stop at the first miss: if iv_other_pairsuccess is missing, the message names it
      // and ll_sayhi_pairsuccess and the later ids are never searched.
      id = R.id.bt_pair_pairsuccess;
      VariableStateButton btPairPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (btPairPairsuccess == null) {
        break missingId;
      }

      id = R.id.iv_my_pairsuccess;
      RImageView ivMyPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPairsuccess == null) {
        break missingId;
      }

      id = R.id.iv_other_pairsuccess;
      RImageView ivOtherPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPairsuccess == null) {
        break missingId;
      }

      id = R.id.ll_sayhi_pairsuccess;
      LinearLayout llSayhiPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSayhiPairsuccess == null) {
        break missingId;
      }

      id = R.id.rl_back_pairsuccess;
      RelativeLayout rlBackPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPairsuccess == null) {
        break missingId;
      }

      id = R.id.tv_des_pairsuccess;
      TextView tvDesPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDesPairsuccess == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the root cast comes last, so a root that is not
      // a LinearLayout fails here with ClassCastException.
      return new ActivityPairsuccessBinding((LinearLayout) rootView, btPairPairsuccess,
          ivMyPairsuccess, ivOtherPairsuccess, llSayhiPairsuccess, rlBackPairsuccess,
          tvDesPairsuccess);
    }
    // Reached only through a break; getResourceName supplies the full resource name of the missing
    // id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
