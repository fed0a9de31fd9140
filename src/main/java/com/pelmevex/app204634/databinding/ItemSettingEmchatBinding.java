/*
 * Wraps the item_setting_emchat layout, a LinearLayout root holding a line view, a title TextView
 * and a ToggleButton. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves the three children by id in that order and throws with the resource name of
 * the first one that is absent. The binding keeps no state beyond these final references.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

public final class ItemSettingEmchatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView settingTitle;

  /**
   * This ToggleButton is the class imported from the app's wedgit package, not
   * android.widget.ToggleButton.
   */
  @NonNull
  public final ToggleButton settingTogglebutton;

  public ItemSettingEmchatBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView settingTitle, @NonNull ToggleButton settingTogglebutton) {
    this.rootView = rootView;
    this.line = line;
    this.settingTitle = settingTitle;
    this.settingTogglebutton = settingTogglebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not applied until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEmchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root. A non-null parent only
    // supplies layout params, and adding is done by addView below.
    View root = inflater.inflate(R.layout.item_setting_emchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEmchatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // If line, setting_title or setting_togglebutton is absent, break leaves id on that view and
    // control drops to the exception below.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_togglebutton;
      // The result is cast to the field's type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of being skipped.
      ToggleButton settingTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (settingTogglebutton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast fails.
      return new ItemSettingEmchatBinding((LinearLayout) rootView, line, settingTitle,
          settingTogglebutton);
    }
    // For example, when setting_title is missing, the message ends with its resource name in the
    // form package:id/setting_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
