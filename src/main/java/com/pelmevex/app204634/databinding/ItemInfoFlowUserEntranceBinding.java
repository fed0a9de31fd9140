/*
 * Binds the item_info_flow_user_entrance layout, a LinearLayout root, to a CustomRecyclerView and
 * a ClassicModuleTopView. Both inflate overloads inflate the layout unattached, optionally add it
 * to the parent, and pass the root to bind. bind looks up the two children by id and throws,
 * naming the first one missing.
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
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;

public final class ItemInfoFlowUserEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  /**
   * Unlike the top view bound in the other layouts here, this one is looked up under the
   * layout-specific id topView_item_info_flow_user_entrance, not top.
   */
  @NonNull
  public final ClassicModuleTopView topViewItemInfoFlowUserEntrance;

  private ItemInfoFlowUserEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView recyclerView,
      @NonNull ClassicModuleTopView topViewItemInfoFlowUserEntrance) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topViewItemInfoFlowUserEntrance = topViewItemInfoFlowUserEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowUserEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowUserEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root for bind. attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_info_flow_user_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowUserEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast requires the view under R.id.recyclerView to be a CustomRecyclerView; any other
      // RecyclerView there would throw ClassCastException.
      CustomRecyclerView recyclerView = (CustomRecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      ClassicModuleTopView topViewItemInfoFlowUserEntrance = (ClassicModuleTopView) rootView.findViewById(R.id.topView_item_info_flow_user_entrance);
      if (topViewItemInfoFlowUserEntrance == null) {
        id = R.id.topView_item_info_flow_user_entrance;
        break missingId;
      }

      return new ItemInfoFlowUserEntranceBinding((LinearLayout) rootView, recyclerView,
          topViewItemInfoFlowUserEntrance);
    }
    // Turns the id recorded before the break into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
