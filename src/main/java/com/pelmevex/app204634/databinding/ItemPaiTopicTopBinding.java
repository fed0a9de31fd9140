/*
 * Wraps the item_pai_topic_top layout in a typed holder whose final fields point at its
 * RelativeLayout root and eight children. inflate builds the view tree and bind looks up each
 * child by id before the private constructor stores them. Callers can inflate a fresh tree or bind
 * one that already exists. Both paths end in bind, so a layout lacking any listed id fails at once
 * with a NullPointerException naming that id, and no holder with a null field is ever returned.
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

public final class ItemPaiTopicTopBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relMytopic;

  @NonNull
  public final RelativeLayout relNewtopic;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvMyTopic;

  @NonNull
  public final TextView tvMytopicNum;

  @NonNull
  public final TextView tvNewTopic;

  @NonNull
  public final TextView tvRank;

  private ItemPaiTopicTopBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout relMytopic, @NonNull RelativeLayout relNewtopic,
      @NonNull LinearLayout topLl, @NonNull TextView tvMyTopic, @NonNull TextView tvMytopicNum,
      @NonNull TextView tvNewTopic, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.line = line;
    this.relMytopic = relMytopic;
    this.relNewtopic = relNewtopic;
    this.topLl = topLl;
    this.tvMyTopic = tvMyTopic;
    this.tvMytopicNum = tvMytopicNum;
    this.tvNewTopic = tvNewTopic;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still gives the root
    // LayoutParams of the parent's type. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_pai_topic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiTopicTopBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order and the first missing id wins. If both rel_mytopic and tv_rank
    // were absent, the block exits with id set to rel_mytopic, and that name is reported.
    missingId: {
      id = R.id.line;
      // findViewById checks the root and its descendants and returns the first match, so a
      // duplicated id resolves to whichever copy that search reaches first.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rel_mytopic;
      RelativeLayout relMytopic = rootView.findViewById(id);
      if (relMytopic == null) {
        break missingId;
      }

      id = R.id.rel_newtopic;
      RelativeLayout relNewtopic = rootView.findViewById(id);
      if (relNewtopic == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_my_topic;
      TextView tvMyTopic = rootView.findViewById(id);
      if (tvMyTopic == null) {
        break missingId;
      }

      id = R.id.tv_mytopic_num;
      TextView tvMytopicNum = rootView.findViewById(id);
      if (tvMytopicNum == null) {
        break missingId;
      }

      id = R.id.tv_new_topic;
      TextView tvNewTopic = rootView.findViewById(id);
      if (tvNewTopic == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemPaiTopicTopBinding((RelativeLayout) rootView, line, relMytopic, relNewtopic,
          topLl, tvMyTopic, tvMytopicNum, tvNewTopic, tvRank);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
