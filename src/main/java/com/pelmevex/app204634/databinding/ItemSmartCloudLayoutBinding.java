/*
 * Binds the item_smart_cloud_layout layout, a LinearLayout root holding a FrameLayout, a
 * ClassicModuleTopView and a ViewStub, by resolving the three IDs in bind and storing them through
 * the private constructor.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

/**
 * A view binding class for the view R.layout.item_smart_cloud_layout. It can be obtained by {@link
 * ItemSmartCloudLayoutBinding#inflate} and it provides direct access to all the views that have IDs
 * in that layout.
 */
public final class ItemSmartCloudLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ClassicModuleTopView top;

  /**
   * Holds the ViewStub as found at bind time. A ViewStub removes itself from its parent when
   * inflated, so after that this field still points to the detached stub, not to the view that
   * replaced it.
   */
  @NonNull
  public final ViewStub vbWebview;

  private ItemSmartCloudLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ClassicModuleTopView top,
      @NonNull ViewStub vbWebview) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.top = top;
    this.vbWebview = vbWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned view is always the layout root.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_smart_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      FrameLayout framelayout = rootView.findViewById(R.id.framelayout);
      if (framelayout == null) {
        id = R.id.framelayout;
        break missingId;
      }
      // The result is cast to ClassicModuleTopView on assignment, so a view with ID top of another
      // class throws ClassCastException rather than reaching the missing-ID path.
      ClassicModuleTopView top = rootView.findViewById(R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }
      ViewStub vbWebview = rootView.findViewById(R.id.vb_webview);
      if (vbWebview == null) {
        id = R.id.vb_webview;
        break missingId;
      }
      // The LinearLayout cast of the root runs only after all three IDs resolve.
      return new ItemSmartCloudLayoutBinding((LinearLayout) rootView, framelayout, top, vbWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
