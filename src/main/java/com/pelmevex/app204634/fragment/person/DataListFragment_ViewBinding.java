/*
 * Looks up DataListFragment's views under the given root by id and stores each one in the matching
 * target field, cast to the declared type; a missing or wrongly typed view fails the binding.
 * Three views, ll_yuyintiao, tv_more and rl_photo, also get debounced click listeners that all
 * forward to the single target.onClick, so that method has to tell them apart by the source view
 * it receives. Those three views are also kept in this object's own fields, because unbind first
 * nulls every target field and then still needs them to detach the listeners.
 */
package com.pelmevex.app204634.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.labelLayout.LabelLayout;

public class DataListFragment_ViewBinding implements Unbinder {
    private DataListFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on ll_yuyintiao after the target
     * field is cleared.
     */
    private View llYuyintiaoView;

    private View tvMoreView;

    private View rlPhotoView;

    @UiThread
    public DataListFragment_ViewBinding(final DataListFragment target, View source) {
        this.target = target;

        // Reused for each of the three clickable views, each looked up once and then cast.
        View view;
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        // Looked up without a type check and stored as a plain View.
        target.div_yuyin = Utils.findRequiredView(source, R.id.div_yuyin, "field 'div_yuyin'");
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        target.div_jiaoyou = Utils.findRequiredView(source, R.id.div_jiaoyou, "field 'div_jiaoyou'");
        target.div_jiaoyou2 = Utils.findRequiredView(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'");
        // The description names both the field and the click method, so a lookup failure reports
        // both.
        view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        llYuyintiaoView = view;
        // DebouncingOnClickListener drops a click that comes in while the previous one is still
        // being handled, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // The field holds the stub itself, not the layout it later inflates.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
        target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        rlPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        target.div_jiaoyou_info = Utils.findRequiredView(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'");
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.div_jiaoyou_age = Utils.findRequiredView(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'");
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        // Field name and id differ here; the view with id line_constellation goes into
        // lineConstellation.
        target.lineConstellation = Utils.findRequiredView(source, R.id.line_constellation, "field 'lineConstellation'");
        // The views with ids ll_auth_jiaoyou and ll_auth_info are cast to LinearLayout and stored
        // in vs_auth_jiaoyou and vs_auth_info.
        target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
        target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
        target.v_bottom_gradient = Utils.findRequiredView(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DataListFragment target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svRoot = null;
        target.tv_photo_num = null;
        target.rv_jiaoyou_photo = null;
        target.tv_declaration = null;
        target.rl_yuyin = null;
        target.div_yuyin = null;
        target.rl_jiaoyou = null;
        target.div_jiaoyou = null;
        target.div_jiaoyou2 = null;
        target.ll_yuyintiao = null;
        target.btn_play_anim = null;
        target.tv_yuyin_time = null;
        target.iv_loading = null;
        target.tv_constellation = null;
        target.tv_age = null;
        target.tv_gender = null;
        target.lbl_label = null;
        target.tv_more = null;
        target.vs_info = null;
        target.rl_photo = null;
        target.ll_tags = null;
        target.ll_jiaoyou_photo = null;
        target.ll_jiaoyou_info = null;
        target.div_jiaoyou_info = null;
        target.ll_age = null;
        target.div_jiaoyou_age = null;
        target.rl_constellation = null;
        target.lineConstellation = null;
        target.vs_auth_jiaoyou = null;
        target.vs_auth_info = null;
        target.v_bottom_gradient = null;

        // The listeners are removed through the saved references, since the target's own fields
        // for these views were already nulled above; after that the references are dropped too.
        llYuyintiaoView.setOnClickListener(null);
        llYuyintiaoView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        rlPhotoView.setOnClickListener(null);
        rlPhotoView = null;
    }
}
