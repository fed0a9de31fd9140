/*
 * Wraps the inflated activity_private_protect layout. It exposes a back view, a permission
 * RecyclerView with its title TextView, the views personInfoGuide and revokeAgreement, and two
 * ToggleButton fields for read and search history. bind looks up all seven children in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that names it.
 * Otherwise it passes them all to the private constructor. Because both inflate overloads end in
 * bind, every instance has all fields non-null.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

/**
 * Binds the views of layout activity_private_protect.
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView permissionRecyclerView;

  @NonNull
  public final TextView permissionTitle;

  /**
   * personInfoGuide and revokeAgreement are typed as plain View, like backButton, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View personInfoGuide;

  /**
   * ToggleButton here is the app's own class from the wedgit package, imported above, not
   * android.widget.ToggleButton. The layout must use that class for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final ToggleButton readHistoryToggle;

  @NonNull
  public final View revokeAgreement;

  @NonNull
  public final ToggleButton searchHistoryToggle;

  /**
   * Private; reached only from bind. The parameter order matches the field order, so adding a view
   * means changing the field, this list and the call in bind together.
   */
  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull RecyclerView permissionRecyclerView, @NonNull TextView permissionTitle,
      @NonNull View personInfoGuide, @NonNull ToggleButton readHistoryToggle,
      @NonNull View revokeAgreement, @NonNull ToggleButton searchHistoryToggle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.permissionRecyclerView = permissionRecyclerView;
    this.permissionTitle = permissionTitle;
    this.personInfoGuide = personInfoGuide;
    this.readHistoryToggle = readHistoryToggle;
    this.revokeAgreement = revokeAgreement;
    this.searchHistoryToggle = searchHistoryToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and before bind, so if a
    // lookup then fails, the root has already been added to the parent.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are absent. If both
    // permission_title and search_history_toggle are missing, the message names permission_title,
    // because the block exits at the first null.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.permission_recycler_view;
      RecyclerView permissionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (permissionRecyclerView == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.person_info_guide;
      View personInfoGuide = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGuide == null) {
        break missingId;
      }

      id = R.id.read_history_toggle;
      // The lookup's result is cast to the declared type at this assignment. A view with this id
      // of a different class therefore throws ClassCastException here rather than reaching the
      // missing-id message.
      ToggleButton readHistoryToggle = ViewBindings.findChildViewById(rootView, id);
      if (readHistoryToggle == null) {
        break missingId;
      }

      id = R.id.revoke_agreement;
      View revokeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (revokeAgreement == null) {
        break missingId;
      }

      id = R.id.search_history_toggle;
      ToggleButton searchHistoryToggle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryToggle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityPrivateProtectBinding((LinearLayout) rootView, backButton,
          permissionRecyclerView, permissionTitle, personInfoGuide, readHistoryToggle,
          revokeAgreement, searchHistoryToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
