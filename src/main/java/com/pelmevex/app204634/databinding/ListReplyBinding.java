/*
 * Gives typed access to the views of the list_reply layout: a LinearLayout root holding two
 * untyped divider views and five TextViews. inflate inflates the layout and passes it to bind.
 * bind finds every child by ID and uses the root itself as llRoot. If any lookup fails, it throws
 * a NullPointerException naming the first missing ID. getRoot and llRoot return the same object.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ListReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so callers can use only View methods on it without casting.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final View divier2;

  /**
   * Same object as the root, not found by ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPinglunFour;

  @NonNull
  public final TextView tvPinglunNum;

  @NonNull
  public final TextView tvPinglunOne;

  @NonNull
  public final TextView tvPinglunThree;

  @NonNull
  public final TextView tvPinglunTwo;

  /**
   * Private; bind calls it only after confirming all seven looked-up children exist.
   */
  private ListReplyBinding(@NonNull LinearLayout rootView, @NonNull View divier,
      @NonNull View divier2, @NonNull LinearLayout llRoot, @NonNull TextView tvPinglunFour,
      @NonNull TextView tvPinglunNum, @NonNull TextView tvPinglunOne,
      @NonNull TextView tvPinglunThree, @NonNull TextView tvPinglunTwo) {
    this.rootView = rootView;
    this.divier = divier;
    this.divier2 = divier2;
    this.llRoot = llRoot;
    this.tvPinglunFour = tvPinglunFour;
    this.tvPinglunNum = tvPinglunNum;
    this.tvPinglunOne = tvPinglunOne;
    this.tvPinglunThree = tvPinglunThree;
    this.tvPinglunTwo = tvPinglunTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID: divier, divier2, tv_pinglun_four, tv_pinglun_num,
    // tv_pinglun_one, tv_pinglun_three, tv_pinglun_two. If tv_pinglun_one and tv_pinglun_four are
    // both absent, the exception names tv_pinglun_four, because it is checked first.
    missingId: {
      id = R.id.divier;
      // No cast is applied, so any view type with this ID is accepted; only a missing view fails.
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.divier2;
      View divier2 = rootView.findViewById(id);
      if (divier2 == null) {
        break missingId;
      }

      // The root is cast after the divider lookups. A root that is not a LinearLayout throws a
      // ClassCastException before any TextView is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_pinglun_four;
      TextView tvPinglunFour = (TextView) rootView.findViewById(id);
      if (tvPinglunFour == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_num;
      TextView tvPinglunNum = (TextView) rootView.findViewById(id);
      if (tvPinglunNum == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_one;
      TextView tvPinglunOne = (TextView) rootView.findViewById(id);
      if (tvPinglunOne == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_three;
      TextView tvPinglunThree = (TextView) rootView.findViewById(id);
      if (tvPinglunThree == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_two;
      TextView tvPinglunTwo = (TextView) rootView.findViewById(id);
      if (tvPinglunTwo == null) {
        break missingId;
      }

      return new ListReplyBinding((LinearLayout) rootView, divier, divier2, llRoot, tvPinglunFour,
          tvPinglunNum, tvPinglunOne, tvPinglunThree, tvPinglunTwo);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
