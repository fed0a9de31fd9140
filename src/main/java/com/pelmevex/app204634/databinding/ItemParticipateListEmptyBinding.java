/*
 * Binds the item_participate_list_empty layout to a holder that keeps its LinearLayout root and a
 * single child, mark_topic, which only has to be a View. inflate builds the tree and hands it to
 * bind, which throws a NullPointerException naming mark_topic when that child is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemParticipateListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View markTopic;

  private ItemParticipateListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull View markTopic) {
    this.rootView = rootView;
    this.markTopic = markTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipateListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipateListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_participate_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipateListEmptyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Here id is set only on the failure path. Java accepts the later getResourceName call
      // because the sole break assigns id first.
      View markTopic = rootView.findViewById(R.id.mark_topic);
      if (markTopic == null) {
        id = R.id.mark_topic;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemParticipateListEmptyBinding((LinearLayout) rootView, markTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
