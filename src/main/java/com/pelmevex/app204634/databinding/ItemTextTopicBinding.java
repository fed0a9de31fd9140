/*
 * Wraps the item_text_topic layout, exposing its Space and TextView as typed fields. inflate
 * builds the tree from the layout and passes it to bind, which looks up both children in order and
 * throws with the resource name of the first one missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemTextTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space spaceItemTextTopi;

  @NonNull
  public final TextView tvItemTextTopic;

  private ItemTextTopicBinding(@NonNull LinearLayout rootView,
      @NonNull Space spaceItemTextTopi, @NonNull TextView tvItemTextTopic) {
    this.rootView = rootView;
    this.spaceItemTextTopi = spaceItemTextTopi;
    this.tvItemTextTopic = tvItemTextTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_topic, parent, false);
    // Attaching happens here rather than inside the inflater, so passing true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.space_item_text_topi;
      Space spaceItemTextTopi = rootView.findViewById(id);
      if (spaceItemTextTopi == null) {
        break missingId;
      }

      id = R.id.tv_item_text_topic;
      TextView tvItemTextTopic = rootView.findViewById(id);
      if (tvItemTextTopic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed; a root of another
      // type causes ClassCastException, not the missing-view error.
      return new ItemTextTopicBinding((LinearLayout) rootView, spaceItemTextTopi,
              tvItemTextTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
