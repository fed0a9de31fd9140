/*
 * Binds the dialog_share_word layout: a RelativeLayout root with a button, an image, a nested
 * RelativeLayout, an RImageView and two text views. inflate produces the view tree and passes it
 * to bind. bind looks up the six ids in order and returns the holder, or throws a
 * NullPointerException naming the first missing id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class DialogShareWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * This field is typed as RImageView from the com.cyrofen.qfui.rlayout package, and bind casts
   * the found view to that type.
   */
  @NonNull
  public final RImageView rivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  private DialogShareWordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJump,
      @NonNull ImageView imvClose, @NonNull RelativeLayout relTop,
      @NonNull RImageView rivContent, @NonNull TextView tvContent, @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.imvClose = imvClose;
    this.relTop = relTop;
    this.rivContent = rivContent;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The addView step below does, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_share_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWordBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: the first id that returns null is the one reported,
    // and later ids are not searched.
    missingId: {
      id = R.id.btn_jump;
      Button btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.riv_content;
      RImageView rivContent = rootView.findViewById(id);
      if (rivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast fails if the layout root is not a
      // RelativeLayout.
      return new DialogShareWordBinding((RelativeLayout) rootView, btnJump, imvClose, relTop,
          rivContent, tvContent, tvFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
