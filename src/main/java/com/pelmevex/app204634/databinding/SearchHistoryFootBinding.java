/*
 * Binds the search_history_foot layout, a RelativeLayout root with one required TextView. Both
 * inflate methods funnel into bind, which either returns the binding or throws if that text view
 * is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class SearchHistoryFootBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView searchHistoryTxFoot;

  public SearchHistoryFootBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchHistoryTxFoot) {
    this.rootView = rootView;
    this.searchHistoryTxFoot = searchHistoryTxFoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind gets the layout root; attachment, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_history_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryFootBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // With only one lookup, the throw below can only ever report R.id.search_history_tx_foot.
    missingId: {
      id = R.id.search_history_tx_foot;
      TextView searchHistoryTxFoot = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTxFoot == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout.
      return new SearchHistoryFootBinding((RelativeLayout) rootView, searchHistoryTxFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
