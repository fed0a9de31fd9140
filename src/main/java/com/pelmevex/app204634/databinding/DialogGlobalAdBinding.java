/*
 * Holds typed references to the five named views of the dialog_global_ad layout, which sit under a
 * RelativeLayout root, so callers do not repeat lookups. Both inflate overloads end in bind. bind
 * looks each id up once, in a fixed order, and either builds the immutable holder or throws naming
 * the first id it could not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.SmartAdTag;

public final class DialogGlobalAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView sdvImage;

  @NonNull
  public final SmartAdTag smartAdTag;

  @NonNull
  public final TextView tvAdTag;

  private DialogGlobalAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout flContent, @NonNull ImageView sdvImage,
      @NonNull SmartAdTag smartAdTag, @NonNull TextView tvAdTag) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flContent = flContent;
    this.sdvImage = sdvImage;
    this.smartAdTag = smartAdTag;
    this.tvAdTag = tvAdTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. Attaching is
    // done by the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_global_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalAdBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the last id looked up, so a break out of this block leaves it
    // pointing at the missing view. For example, if only tv_ad_tag is absent, the four earlier
    // lookups succeed and the message ends with the resource name of tv_ad_tag.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_content;
      RelativeLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      ImageView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.smart_ad_tag;
      SmartAdTag smartAdTag = rootView.findViewById(id);
      if (smartAdTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogGlobalAdBinding((RelativeLayout) rootView, btnClose, flContent, sdvImage,
          smartAdTag, tvAdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
