/*
 * Wires five views of a LiveLookFinishActivity layout so that a tap on any of them reaches the
 * activity's single onClick(View) handler, which tells them apart by the view passed in. The
 * two-argument constructor looks up each view by id under the given root and attaches a debouncing
 * listener. It keeps each view in a field so that unbind can later detach the listener. unbind may
 * run at most once after construction; it drops the activity reference and every listener and view
 * reference.
 */
package com.pelmevex.app204634.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
    public LiveLookFinishActivity target;
    public View ivBack;
    public View btnBack;
    public View btnUser;
    public View btnFollow;
    public View btnGoReserve;

    @UiThread
    public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the first lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity activity, View view) {
        this.target = activity;

        // findRequiredView throws when no view with this id exists under the root; the quoted text
        // only names the missing binding in that error.
        View ivBackView = Utils.findRequiredView(view, R.id.iv_back_livelookfinish, "method 'onClick'");
        this.ivBack = ivBackView;
        // The debouncing listener drops taps that arrive before the previous tap has been handled,
        // so a quick double tap reaches onClick once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View btnBackView = Utils.findRequiredView(view, R.id.btn_back_livelookfinish, "method 'onClick'");
        this.btnBack = btnBackView;
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View btnUserView = Utils.findRequiredView(view, R.id.btn_user_livelookfinish, "method 'onClick'");
        this.btnUser = btnUserView;
        btnUserView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View btnFollowView = Utils.findRequiredView(view, R.id.btn_follow_livelookfinish, "method 'onClick'");
        this.btnFollow = btnFollowView;
        btnFollowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View btnGoReserveView = Utils.findRequiredView(view, R.id.btn_go_reservetlist, "method 'onClick'");
        this.btnGoReserve = btnGoReserveView;
        btnGoReserveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, instead of touching views that the
        // first call already nulled out.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.ivBack.setOnClickListener(null);
        this.ivBack = null;
        this.btnBack.setOnClickListener(null);
        this.btnBack = null;
        this.btnUser.setOnClickListener(null);
        this.btnUser = null;
        this.btnFollow.setOnClickListener(null);
        this.btnFollow = null;
        this.btnGoReserve.setOnClickListener(null);
        this.btnGoReserve = null;
    }
}
