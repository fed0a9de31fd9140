/*
 * Binds the album editor's views by id and routes clicks on save, add, the right toolbar text and
 * the finish area to the activity's onClick. Each lookup uses ButterKnife's required-view helpers,
 * which throw if the id is missing from the layout. The clickable views are kept in fields so that
 * unbind can detach their listeners and clear the activity's view fields.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class CompanyEditAlbumActivity_ViewBinding implements Unbinder {
  private CompanyEditAlbumActivity target;

  private View btnSaveView;

  private View rlFinishView;

  private View llAddView;

  private View tvRightView;

  @UiThread
  public CompanyEditAlbumActivity_ViewBinding(final CompanyEditAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on save does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_finish has no field on the activity, only a click route; it is kept here so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEditAlbumActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.rv_album = null;
    target.btn_save = null;
    target.ll_add = null;
    target.tool_bar = null;
    target.tv_right = null;

    // Detaching the listeners drops their references to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
