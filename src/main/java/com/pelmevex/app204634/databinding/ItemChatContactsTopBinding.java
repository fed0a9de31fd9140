/*
 * Binds the item_chat_contacts_top layout, giving typed access to an ImageView, a RecyclerView and
 * two RelativeLayouts under a LinearLayout root. inflate creates the views and delegates to bind.
 * bind resolves the four children by id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ItemChatContactsTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Only the RecyclerView view itself is bound; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchParent;

  @NonNull
  public final RelativeLayout rlSearchbar;

  public ItemChatContactsTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchParent,
      @NonNull RelativeLayout rlSearchbar) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.recyclerView = recyclerView;
    this.rlSearchParent = rlSearchParent;
    this.rlSearchbar = rlSearchbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent contributes layout parameters only; adding
    // to the parent is done separately below.
    View root = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // This id is recyclerView in camel case, unlike the underscore ids around it, so it must
      // match that exact spelling in the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_parent;
      RelativeLayout rlSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchParent == null) {
        break missingId;
      }

      // rl_search_parent is looked up before rl_searchbar, so if both are absent the message names
      // rl_search_parent.
      id = R.id.rl_searchbar;
      RelativeLayout rlSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchbar == null) {
        break missingId;
      }

      return new ItemChatContactsTopBinding((LinearLayout) rootView, iconSearch, recyclerView,
          rlSearchParent, rlSearchbar);
    }
    // The recorded id belongs to the failed lookup and is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
