/*
 * Binds every view field of a DongTaiItemAdapter.ViewHolder to its view in an inflated item
 * layout, and later clears those fields. The constructor looks each id up under the given root and
 * casts it to the field's type. Because it writes the holder's fields directly from this same
 * package, those fields cannot be private. unbind() may run only once per instance, and every
 * field it nulls must have been set by the constructor.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.miterix.expandablelayout.ExpandableTextview;

public class DongTaiItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DongTaiItemAdapter.ViewHolder target;

  /**
   * Each Utils.findRequiredViewAsType call finds the view by id under source and casts it to the
   * given class. If the id is absent from the layout, or the view has a different type, it throws
   * and names the field in its message. The layout passed in must therefore contain all twenty
   * ids.
   */
  @UiThread
  public DongTaiItemAdapter$ViewHolder_ViewBinding(DongTaiItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_old_year = Utils.findRequiredViewAsType(source, R.id.ll_old_year, "field 'll_old_year'", LinearLayout.class);
    target.tv_old_year = Utils.findRequiredViewAsType(source, R.id.tv_old_year, "field 'tv_old_year'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.ll_all_time = Utils.findRequiredViewAsType(source, R.id.ll_all_time, "field 'll_all_time'", LinearLayout.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.ll_month_day = Utils.findRequiredViewAsType(source, R.id.ll_month_day, "field 'll_month_day'", LinearLayout.class);
    target.tv_day_1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
    target.tv_month_1 = Utils.findRequiredViewAsType(source, R.id.tv_month_1, "field 'tv_month_1'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ExpandableTextview.class);
    target.fl_display = Utils.findRequiredViewAsType(source, R.id.fl_display, "field 'fl_display'", FrameLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", YcNineGridView.class);
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    target.ll_zan_operation = Utils.findRequiredViewAsType(source, R.id.ll_zan_operation, "field 'll_zan_operation'", LinearLayout.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_like_name = Utils.findRequiredViewAsType(source, R.id.tv_like_name, "field 'tv_like_name'", TextView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", ImageView.class);
    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongTaiItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_old_year = null;
    target.tv_old_year = null;
    target.tv_today = null;
    target.ll_all_time = null;
    target.tv_year = null;
    target.tv_day = null;
    target.tv_month = null;
    target.ll_month_day = null;
    target.tv_day_1 = null;
    target.tv_month_1 = null;
    target.tv_content = null;
    target.fl_display = null;
    target.imageLayout = null;
    target.tv_read_num = null;
    target.ll_zan_operation = null;
    target.iv_like = null;
    target.tv_like_name = null;
    target.rl_video = null;
    target.sdv_cover = null;
    target.expandable_text = null;
  }
}
