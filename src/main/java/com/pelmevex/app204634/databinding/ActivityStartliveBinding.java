/*
 * Wraps the inflated activity_startlive layout. Its FrameLayout root holds a CameraGLSurfaceView,
 * paired Land and Port music controls, and five included sub-layouts, each exposed through its own
 * binding type. bind looks up twenty-three required children in field order. It wraps each
 * included root in its nested binding as soon as that root is found, and throws at the first child
 * that is absent. Both inflate overloads end in bind, so every field of a returned instance is
 * non-null. The Land and Port fields are separate views in the same layout; nothing here chooses
 * between them by orientation.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CameraGLSurfaceView;

/**
 * Binds the views of layout activity_startlive.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  /**
   * Typed FrameLayout so getRoot can return it without a cast. bind performs the single cast,
   * which throws ClassCastException if the layout's root is some other class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * CameraGLSurfaceView is the app's own class from the wedgit package; this binding only finds
   * and stores it.
   */
  @NonNull
  public final CameraGLSurfaceView glSurfaceViewStartlive;

  /**
   * Each Land field has a Port twin of the same type, and bind requires both. Removing either one
   * from the layout makes every bind call fail.
   */
  @NonNull
  public final ImageView ivPlayMusicLand;

  @NonNull
  public final ImageView ivPlayMusicPort;

  @NonNull
  public final ImageView ivPlayMusicTopStartliveProcessingLand;

  @NonNull
  public final ImageView ivPlayMusicTopStartliveProcessingPort;

  /**
   * These five fields hold nested bindings, not views. Only the binding built from each included
   * root is kept; the root View found in bind is not stored separately.
   */
  @NonNull
  public final LayoutStartliveBeforeLandBinding layoutBeforeLand;

  @NonNull
  public final LayoutStartliveBeforePortBinding layoutBeforePort;

  @NonNull
  public final LayoutStartliveCoverProcessingBinding layoutCoverProcessing;

  @NonNull
  public final LayoutStartliveFocusBinding layoutFocus;

  /**
   * layoutMusicLand and layoutMusicPort are plain LinearLayouts rather than included layouts, so
   * bind stores them directly without a nested bind.
   */
  @NonNull
  public final LinearLayout layoutMusicLand;

  @NonNull
  public final LinearLayout layoutMusicPort;

  @NonNull
  public final LayoutStartliveProcessingBinding layoutProcessing;

  @NonNull
  public final RelativeLayout rlSelectMusicTopStartliveProcessingLand;

  @NonNull
  public final RelativeLayout rlSelectMusicTopStartliveProcessingPort;

  @NonNull
  public final RelativeLayout rlSoundEffectsTopStartliveProcessingLand;

  @NonNull
  public final RelativeLayout rlSoundEffectsTopStartliveProcessingPort;

  /**
   * A single TextView with no Land or Port twin, unlike most of the fields around it.
   */
  @NonNull
  public final TextView tvCountTimerStartliveBefore;

  @NonNull
  public final TextView tvMusicCloseTopStartliveProcessingLand;

  @NonNull
  public final TextView tvMusicCloseTopStartliveProcessingPort;

  @NonNull
  public final TextView tvMusicNameLand;

  @NonNull
  public final TextView tvMusicNamePort;

  @NonNull
  public final TextView tvSingerLand;

  @NonNull
  public final TextView tvSingerPort;

  /**
   * Private; reached only from bind after all twenty-three lookups succeed. The argument order
   * mirrors the field order, so adding a view means changing the field, this parameter list, the
   * assignments and the call in bind together.
   */
  private ActivityStartliveBinding(@NonNull FrameLayout rootView,
      @NonNull CameraGLSurfaceView glSurfaceViewStartlive, @NonNull ImageView ivPlayMusicLand,
      @NonNull ImageView ivPlayMusicPort, @NonNull ImageView ivPlayMusicTopStartliveProcessingLand,
      @NonNull ImageView ivPlayMusicTopStartliveProcessingPort,
      @NonNull LayoutStartliveBeforeLandBinding layoutBeforeLand,
      @NonNull LayoutStartliveBeforePortBinding layoutBeforePort,
      @NonNull LayoutStartliveCoverProcessingBinding layoutCoverProcessing,
      @NonNull LayoutStartliveFocusBinding layoutFocus, @NonNull LinearLayout layoutMusicLand,
      @NonNull LinearLayout layoutMusicPort,
      @NonNull LayoutStartliveProcessingBinding layoutProcessing,
      @NonNull RelativeLayout rlSelectMusicTopStartliveProcessingLand,
      @NonNull RelativeLayout rlSelectMusicTopStartliveProcessingPort,
      @NonNull RelativeLayout rlSoundEffectsTopStartliveProcessingLand,
      @NonNull RelativeLayout rlSoundEffectsTopStartliveProcessingPort,
      @NonNull TextView tvCountTimerStartliveBefore,
      @NonNull TextView tvMusicCloseTopStartliveProcessingLand,
      @NonNull TextView tvMusicCloseTopStartliveProcessingPort, @NonNull TextView tvMusicNameLand,
      @NonNull TextView tvMusicNamePort, @NonNull TextView tvSingerLand,
      @NonNull TextView tvSingerPort) {
    this.rootView = rootView;
    this.glSurfaceViewStartlive = glSurfaceViewStartlive;
    this.ivPlayMusicLand = ivPlayMusicLand;
    this.ivPlayMusicPort = ivPlayMusicPort;
    this.ivPlayMusicTopStartliveProcessingLand = ivPlayMusicTopStartliveProcessingLand;
    this.ivPlayMusicTopStartliveProcessingPort = ivPlayMusicTopStartliveProcessingPort;
    this.layoutBeforeLand = layoutBeforeLand;
    this.layoutBeforePort = layoutBeforePort;
    this.layoutCoverProcessing = layoutCoverProcessing;
    this.layoutFocus = layoutFocus;
    this.layoutMusicLand = layoutMusicLand;
    this.layoutMusicPort = layoutMusicPort;
    this.layoutProcessing = layoutProcessing;
    this.rlSelectMusicTopStartliveProcessingLand = rlSelectMusicTopStartliveProcessingLand;
    this.rlSelectMusicTopStartliveProcessingPort = rlSelectMusicTopStartliveProcessingPort;
    this.rlSoundEffectsTopStartliveProcessingLand = rlSoundEffectsTopStartliveProcessingLand;
    this.rlSoundEffectsTopStartliveProcessingPort = rlSoundEffectsTopStartliveProcessingPort;
    this.tvCountTimerStartliveBefore = tvCountTimerStartliveBefore;
    this.tvMusicCloseTopStartliveProcessingLand = tvMusicCloseTopStartliveProcessingLand;
    this.tvMusicCloseTopStartliveProcessingPort = tvMusicCloseTopStartliveProcessingPort;
    this.tvMusicNameLand = tvMusicNameLand;
    this.tvMusicNamePort = tvMusicNamePort;
    this.tvSingerLand = tvSingerLand;
    this.tvSingerPort = tvSingerPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout attributes from XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand afterwards and before bind, so a failed lookup still leaves the root added to
    // the parent.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so when a break jumps past the return, id is the first
    // missing one. For example, if the first five views resolve but layout_before_land is absent,
    // the message names layout_before_land and no nested binding is built.
    missingId: {
      id = R.id.gl_surface_view_startlive;
      // The generic lookup casts to the declared type at this assignment. A view with this id of
      // another class throws ClassCastException here instead of reaching the missing-id message.
      CameraGLSurfaceView glSurfaceViewStartlive = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceViewStartlive == null) {
        break missingId;
      }

      id = R.id.iv_play_music_land;
      ImageView ivPlayMusicLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMusicLand == null) {
        break missingId;
      }

      id = R.id.iv_play_music_port;
      ImageView ivPlayMusicPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMusicPort == null) {
        break missingId;
      }

      id = R.id.iv_play_music_top_startlive_processing_land;
      ImageView ivPlayMusicTopStartliveProcessingLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMusicTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.iv_play_music_top_startlive_processing_port;
      ImageView ivPlayMusicTopStartliveProcessingPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMusicTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.layout_before_land;
      // Included layouts are first fetched as a plain View, because only their root is needed at
      // this point. The typed wrapping follows once the root is known to be non-null.
      View layoutBeforeLandView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeLandView == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before any later lookup. A failure
      // inside the included layout therefore surfaces as whatever that bind throws, ahead of any
      // check on later ids.
      LayoutStartliveBeforeLandBinding layoutBeforeLand = LayoutStartliveBeforeLandBinding.bind(layoutBeforeLandView);

      id = R.id.layout_before_port;
      View layoutBeforePortView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforePortView == null) {
        break missingId;
      }
      LayoutStartliveBeforePortBinding layoutBeforePort = LayoutStartliveBeforePortBinding.bind(layoutBeforePortView);

      id = R.id.layout_cover_processing;
      View layoutCoverProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoverProcessingView == null) {
        break missingId;
      }
      LayoutStartliveCoverProcessingBinding layoutCoverProcessing = LayoutStartliveCoverProcessingBinding.bind(layoutCoverProcessingView);

      id = R.id.layout_focus;
      View layoutFocusView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocusView == null) {
        break missingId;
      }
      LayoutStartliveFocusBinding layoutFocus = LayoutStartliveFocusBinding.bind(layoutFocusView);

      id = R.id.layout_music_land;
      // Found directly as a LinearLayout, unlike the included roots just above and below, which go
      // through a nested binding.
      LinearLayout layoutMusicLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicLand == null) {
        break missingId;
      }

      id = R.id.layout_music_port;
      LinearLayout layoutMusicPort = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicPort == null) {
        break missingId;
      }

      id = R.id.layout_processing;
      // Uses the same two steps as layout_before_land: find the root, break if it is null, then
      // wrap it.
      View layoutProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcessingView == null) {
        break missingId;
      }
      LayoutStartliveProcessingBinding layoutProcessing = LayoutStartliveProcessingBinding.bind(layoutProcessingView);

      id = R.id.rl_select_music_top_startlive_processing_land;
      RelativeLayout rlSelectMusicTopStartliveProcessingLand = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMusicTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.rl_select_music_top_startlive_processing_port;
      RelativeLayout rlSelectMusicTopStartliveProcessingPort = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMusicTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.rl_sound_effects_top_startlive_processing_land;
      RelativeLayout rlSoundEffectsTopStartliveProcessingLand = ViewBindings.findChildViewById(rootView, id);
      if (rlSoundEffectsTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.rl_sound_effects_top_startlive_processing_port;
      RelativeLayout rlSoundEffectsTopStartliveProcessingPort = ViewBindings.findChildViewById(rootView, id);
      if (rlSoundEffectsTopStartliveProcessingPort == null) {
        break missingId;
      }

      // Checked after sixteen earlier views. If it and an earlier view are both absent, the
      // earlier one is reported.
      id = R.id.tv_count_timer_startlive_before;
      TextView tvCountTimerStartliveBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTimerStartliveBefore == null) {
        break missingId;
      }

      id = R.id.tv_music_close_top_startlive_processing_land;
      TextView tvMusicCloseTopStartliveProcessingLand = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCloseTopStartliveProcessingLand == null) {
        break missingId;
      }

      id = R.id.tv_music_close_top_startlive_processing_port;
      TextView tvMusicCloseTopStartliveProcessingPort = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCloseTopStartliveProcessingPort == null) {
        break missingId;
      }

      id = R.id.tv_music_name_land;
      TextView tvMusicNameLand = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNameLand == null) {
        break missingId;
      }

      id = R.id.tv_music_name_port;
      TextView tvMusicNamePort = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNamePort == null) {
        break missingId;
      }

      id = R.id.tv_singer_land;
      TextView tvSingerLand = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerLand == null) {
        break missingId;
      }

      // The last lookup; getting past it to the return below means all twenty-three children were
      // found.
      id = R.id.tv_singer_port;
      TextView tvSingerPort = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerPort == null) {
        break missingId;
      }

      // The FrameLayout cast is the last possible failure. Nothing is cached, so each bind call
      // builds a new binding object.
      return new ActivityStartliveBinding((FrameLayout) rootView, glSurfaceViewStartlive,
          ivPlayMusicLand, ivPlayMusicPort, ivPlayMusicTopStartliveProcessingLand,
          ivPlayMusicTopStartliveProcessingPort, layoutBeforeLand, layoutBeforePort,
          layoutCoverProcessing, layoutFocus, layoutMusicLand, layoutMusicPort, layoutProcessing,
          rlSelectMusicTopStartliveProcessingLand, rlSelectMusicTopStartliveProcessingPort,
          rlSoundEffectsTopStartliveProcessingLand, rlSoundEffectsTopStartliveProcessingPort,
          tvCountTimerStartliveBefore, tvMusicCloseTopStartliveProcessingLand,
          tvMusicCloseTopStartliveProcessingPort, tvMusicNameLand, tvMusicNamePort, tvSingerLand,
          tvSingerPort);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
