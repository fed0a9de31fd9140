/*
 * Wraps the ll_reward_face_top layout so callers get typed references to its more icon, an inner
 * LinearLayout and eight StrokeAvatar slots instead of repeated view lookups. Either inflate
 * overload turns the layout resource into a view tree and hands its root to bind. bind resolves
 * each child by id and calls the private constructor only once all of them are found. The root
 * must be a LinearLayout, because bind casts it and also exposes it a second time as
 * llRewradContainer. Every reference is final and set once, so a binding stays tied to the one
 * tree it was built from.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.StrokeAvatar;

public final class LlRewardFaceTopBinding implements ViewBinding {
  /**
   * Same object as llRewradContainer, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final LinearLayout llRewardFaceTop;

  @NonNull
  public final LinearLayout llRewradContainer;

  /**
   * The eight StrokeAvatar fields map one to one to ids sa_reward_0 through sa_reward_7, with the
   * digit in each field name matching its id.
   */
  @NonNull
  public final StrokeAvatar saReward0;

  @NonNull
  public final StrokeAvatar saReward1;

  @NonNull
  public final StrokeAvatar saReward2;

  @NonNull
  public final StrokeAvatar saReward3;

  @NonNull
  public final StrokeAvatar saReward4;

  @NonNull
  public final StrokeAvatar saReward5;

  @NonNull
  public final StrokeAvatar saReward6;

  @NonNull
  public final StrokeAvatar saReward7;

  private LlRewardFaceTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMore,
      @NonNull LinearLayout llRewardFaceTop, @NonNull LinearLayout llRewradContainer,
      @NonNull StrokeAvatar saReward0, @NonNull StrokeAvatar saReward1,
      @NonNull StrokeAvatar saReward2, @NonNull StrokeAvatar saReward3,
      @NonNull StrokeAvatar saReward4, @NonNull StrokeAvatar saReward5,
      @NonNull StrokeAvatar saReward6, @NonNull StrokeAvatar saReward7) {
    this.rootView = rootView;
    this.imvMore = imvMore;
    this.llRewardFaceTop = llRewardFaceTop;
    this.llRewradContainer = llRewradContainer;
    this.saReward0 = saReward0;
    this.saReward1 = saReward1;
    this.saReward2 = saReward2;
    this.saReward3 = saReward3;
    this.saReward4 = saReward4;
    this.saReward5 = saReward5;
    this.saReward6 = saReward6;
    this.saReward7 = saReward7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlRewardFaceTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no container to build params against,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlRewardFaceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ll_reward_face_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlRewardFaceTopBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If sa_reward_0 and sa_reward_3 were
    // both absent, id would still hold R.id.sa_reward_0 at the break, so only that name reaches
    // the exception.
    missingId: {
      id = R.id.imv_more;
      ImageView imvMore = rootView.findViewById(id);
      if (imvMore == null) {
        break missingId;
      }

      id = R.id.ll_reward_face_top;
      LinearLayout llRewardFaceTop = rootView.findViewById(id);
      if (llRewardFaceTop == null) {
        break missingId;
      }

      // No lookup here, because the container is the root itself. A root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      LinearLayout llRewradContainer = (LinearLayout) rootView;

      id = R.id.sa_reward_0;
      StrokeAvatar saReward0 = rootView.findViewById(id);
      if (saReward0 == null) {
        break missingId;
      }

      id = R.id.sa_reward_1;
      StrokeAvatar saReward1 = rootView.findViewById(id);
      if (saReward1 == null) {
        break missingId;
      }

      id = R.id.sa_reward_2;
      StrokeAvatar saReward2 = rootView.findViewById(id);
      if (saReward2 == null) {
        break missingId;
      }

      id = R.id.sa_reward_3;
      StrokeAvatar saReward3 = rootView.findViewById(id);
      if (saReward3 == null) {
        break missingId;
      }

      id = R.id.sa_reward_4;
      StrokeAvatar saReward4 = rootView.findViewById(id);
      if (saReward4 == null) {
        break missingId;
      }

      id = R.id.sa_reward_5;
      StrokeAvatar saReward5 = rootView.findViewById(id);
      if (saReward5 == null) {
        break missingId;
      }

      id = R.id.sa_reward_6;
      StrokeAvatar saReward6 = rootView.findViewById(id);
      if (saReward6 == null) {
        break missingId;
      }

      id = R.id.sa_reward_7;
      StrokeAvatar saReward7 = rootView.findViewById(id);
      if (saReward7 == null) {
        break missingId;
      }

      return new LlRewardFaceTopBinding((LinearLayout) rootView, imvMore, llRewardFaceTop,
          llRewradContainer, saReward0, saReward1, saReward2, saReward3, saReward4, saReward5,
          saReward6, saReward7);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
