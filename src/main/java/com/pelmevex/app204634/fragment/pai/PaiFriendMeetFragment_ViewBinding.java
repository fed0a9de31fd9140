/*
 * Fills thirteen view fields of PaiFriendMeetFragment from an inflated layout and empties them
 * again. The constructor looks each view up by id, from the card stack through the like and
 * dislike buttons to the no-data panel, and stores it on the fragment; unbind reverses every one
 * of those assignments. The binding holds the fragment only between those two calls, so unbind
 * must run once, after the constructor.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.DragCardsView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class PaiFriendMeetFragment_ViewBinding implements Unbinder {
  public PaiFriendMeetFragment target;

  @UiThread
  public PaiFriendMeetFragment_ViewBinding(PaiFriendMeetFragment target, View source) {
    this.target = target;

    // Each lookup is optional: an id absent from the layout leaves its field null instead of
    // failing, while a view of the wrong class fails the cast, so fragment code must null-check
    // any view that a layout variant may omit.
    target.mDragCardsView = Utils.findOptionalViewAsType(source, R.id.dragCardsView, "field 'mDragCardsView'", DragCardsView.class);
    target.btn_dislike = Utils.findOptionalViewAsType(source, R.id.btn_dislike, "field 'btn_dislike'", ImageView.class);
    target.btn_like = Utils.findOptionalViewAsType(source, R.id.btn_like, "field 'btn_like'", ImageView.class);
    target.rl_time = Utils.findOptionalViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.btn_again = Utils.findOptionalViewAsType(source, R.id.btn_again, "field 'btn_again'", Button.class);
    target.rl_edit = Utils.findOptionalViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    target.btn_edit = Utils.findOptionalViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.smv_pai_friend = Utils.findOptionalViewAsType(source, R.id.smv_pai_friend, "field 'smv_pai_friend'", SimpleDraweeView.class);
    target.rl_tips = Utils.findOptionalViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.tv_tips = Utils.findOptionalViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rl_nodata = Utils.findOptionalViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_magnifying_glass = Utils.findOptionalViewAsType(source, R.id.iv_magnifying_glass, "field 'iv_magnifying_glass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendMeetFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so double teardown shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer references views of the destroyed layout.
    target.mDragCardsView = null;
    target.btn_dislike = null;
    target.btn_like = null;
    target.rl_time = null;
    target.tv_time = null;
    target.btn_again = null;
    target.rl_edit = null;
    target.btn_edit = null;
    target.smv_pai_friend = null;
    target.rl_tips = null;
    target.tv_tips = null;
    target.rl_nodata = null;
    target.iv_magnifying_glass = null;
  }
}
