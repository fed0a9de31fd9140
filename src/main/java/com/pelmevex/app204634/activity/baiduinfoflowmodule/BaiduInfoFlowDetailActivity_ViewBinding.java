/*
 * Fills BaiduInfoFlowDetailActivity's public view fields from a source view and sends taps on the
 * write-comment, comment, like and share views to its onViewClicked. Each id is looked up as a
 * required view, so a layout lacking one fails in the constructor rather than later with a null
 * field. The four clickable views are also kept in fields of this class, so unbind can detach
 * their listeners after clearing every target field.
 */
package com.pelmevex.app204634.activity.baiduinfoflowmodule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaiduInfoFlowDetailActivity_ViewBinding implements Unbinder {
  public BaiduInfoFlowDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  public View llWriteCommentClickView;
  public View paiCommentClickView;
  public View rlPaiDetailLikeClickView;
  public View paiShareClickView;

  @UiThread
  public BaiduInfoFlowDetailActivity_ViewBinding(final BaiduInfoFlowDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: found, cast to the field's type, remembered and given a
    // listener.
    View view;
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.paiWriteComment = Utils.findRequiredViewAsType(source, R.id.pai_write_comment, "field 'paiWriteComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_write_comment, "field 'llWriteComment' and method 'onViewClicked'");
    target.llWriteComment = Utils.castView(view, R.id.ll_write_comment, "field 'llWriteComment'", LinearLayout.class);
    llWriteCommentClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.paiCommentNum = Utils.findRequiredViewAsType(source, R.id.pai_comment_num, "field 'paiCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pai_comment, "field 'paiComment' and method 'onViewClicked'");
    target.paiComment = Utils.castView(view, R.id.pai_comment, "field 'paiComment'", RelativeLayout.class);
    paiCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.paiZanNum = Utils.findRequiredViewAsType(source, R.id.pai_zan_num, "field 'paiZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike' and method 'onViewClicked'");
    target.rlPaiDetailLike = Utils.castView(view, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'", RelativeLayout.class);
    rlPaiDetailLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paiImageShare = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'paiImageShare'", ImageView.class);
    target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
    target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pai_share, "field 'paiShare' and method 'onViewClicked'");
    target.paiShare = Utils.castView(view, R.id.pai_share, "field 'paiShare'", RelativeLayout.class);
    paiShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This bar has no click binding; the activity only toggles its visibility.
    target.linPoiDetailBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linPoiDetailBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduInfoFlowDetailActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.paiWriteComment = null;
    target.llWriteComment = null;
    target.imvComment = null;
    target.paiCommentNum = null;
    target.paiComment = null;
    target.imvLike = null;
    target.paiZanNum = null;
    target.rlPaiDetailLike = null;
    target.paiImageShare = null;
    target.imvRedPacket = null;
    target.rlRedPacket = null;
    target.paiShare = null;
    target.linPoiDetailBottom = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    llWriteCommentClickView.setOnClickListener(null);
    llWriteCommentClickView = null;
    paiCommentClickView.setOnClickListener(null);
    paiCommentClickView = null;
    rlPaiDetailLikeClickView.setOnClickListener(null);
    rlPaiDetailLikeClickView = null;
    paiShareClickView.setOnClickListener(null);
    paiShareClickView = null;
  }
}
