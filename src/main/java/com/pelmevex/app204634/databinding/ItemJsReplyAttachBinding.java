/*
 * Holds direct references to the four child views of the item_js_reply_attach layout, whose root
 * is a RelativeLayout. Callers either use an inflate method, which always ends in bind, or pass an
 * already inflated view straight to bind. bind looks each child up by id and builds the object
 * only once all four are found, so every public field is non-null once an instance exists.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.custom.JsReplyProgressBar;

public final class ItemJsReplyAttachBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final ImageView sdvAttach;

  private ItemJsReplyAttachBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCenter,
      @NonNull ImageView imvDelete, @NonNull JsReplyProgressBar progressBar,
      @NonNull ImageView sdvAttach) {
    this.rootView = rootView;
    this.imvCenter = imvCenter;
    this.imvDelete = imvDelete;
    this.progressBar = progressBar;
    this.sdvAttach = sdvAttach;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJsReplyAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJsReplyAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops the inflater
    // from attaching the view. Attaching is done just below, so bind always gets the layout's own
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_js_reply_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJsReplyAttachBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found, checked in the order imv_center, imv_delete,
    // progressBar, sdv_attach.
    missingId: {
      id = R.id.imv_center;
      ImageView imvCenter = (ImageView) rootView.findViewById(id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.imv_delete;
      ImageView imvDelete = (ImageView) rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = (JsReplyProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdv_attach;
      ImageView sdvAttach = (ImageView) rootView.findViewById(id);
      if (sdvAttach == null) {
        break missingId;
      }

      return new ItemJsReplyAttachBinding((RelativeLayout) rootView, imvCenter, imvDelete,
          progressBar, sdvAttach);
    }
    // getResourceName turns the saved id into the full resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
