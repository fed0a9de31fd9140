/*
 * Exposes seven child LinearLayouts of the dialog_pai_item layout as typed public fields,
 * alongside its LinearLayout root. inflate builds the view tree and delegates to bind. bind
 * searches for each id in declaration order and either returns the filled holder or throws on the
 * first absent id. The fields are final, so a binding always reflects the views found at bind
 * time.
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

public final class DialogPaiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancenlFollow;

  @NonNull
  public final LinearLayout paiItemBlacklist;

  @NonNull
  public final LinearLayout paiItemCancel;

  @NonNull
  public final LinearLayout paiItemCopy;

  @NonNull
  public final LinearLayout paiItemDelete;

  @NonNull
  public final LinearLayout paiItemManager;

  @NonNull
  public final LinearLayout paiItemReport;

  /**
   * The constructor is private, so instances come only from bind, which ensures all eight
   * arguments are non-null.
   */
  private DialogPaiItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancenlFollow,
      @NonNull LinearLayout paiItemBlacklist, @NonNull LinearLayout paiItemCancel,
      @NonNull LinearLayout paiItemCopy, @NonNull LinearLayout paiItemDelete,
      @NonNull LinearLayout paiItemManager, @NonNull LinearLayout paiItemReport) {
    this.rootView = rootView;
    this.llCancenlFollow = llCancenlFollow;
    this.paiItemBlacklist = paiItemBlacklist;
    this.paiItemCancel = paiItemCancel;
    this.paiItemCopy = paiItemCopy;
    this.paiItemDelete = paiItemDelete;
    this.paiItemManager = paiItemManager;
    this.paiItemReport = paiItemReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachment is deferred to the addView call
    // below. That call throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiItemBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces seven separate throw sites: each failed lookup breaks out to the
    // shared error path with id still set.
    missingId: {
      // findViewById also matches the root itself and descendants at any depth, so these views
      // need not be direct children.
      id = R.id.ll_cancenl_follow;
      LinearLayout llCancenlFollow = rootView.findViewById(id);
      if (llCancenlFollow == null) {
        break missingId;
      }

      id = R.id.pai_item_blacklist;
      LinearLayout paiItemBlacklist = rootView.findViewById(id);
      if (paiItemBlacklist == null) {
        break missingId;
      }

      id = R.id.pai_item_cancel;
      LinearLayout paiItemCancel = rootView.findViewById(id);
      if (paiItemCancel == null) {
        break missingId;
      }

      id = R.id.pai_item_copy;
      LinearLayout paiItemCopy = rootView.findViewById(id);
      if (paiItemCopy == null) {
        break missingId;
      }

      id = R.id.pai_item_delete;
      LinearLayout paiItemDelete = rootView.findViewById(id);
      if (paiItemDelete == null) {
        break missingId;
      }

      id = R.id.pai_item_manager;
      LinearLayout paiItemManager = rootView.findViewById(id);
      if (paiItemManager == null) {
        break missingId;
      }

      id = R.id.pai_item_report;
      LinearLayout paiItemReport = rootView.findViewById(id);
      if (paiItemReport == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogPaiItemBinding((LinearLayout) rootView, llCancenlFollow, paiItemBlacklist,
          paiItemCancel, paiItemCopy, paiItemDelete, paiItemManager, paiItemReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
