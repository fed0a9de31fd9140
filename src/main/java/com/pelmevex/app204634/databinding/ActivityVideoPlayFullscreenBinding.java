/*
 * Gives typed access to the root and nine required children of the activity_video_play_fullscreen
 * layout, among them a SeekBar, a time TextView, a cover ImageView, a CircleProgressView and a
 * render view from the app's playvideo package. inflate builds the tree and passes it to bind,
 * which resolves the nine ids one by one and returns a holder only when all are present. Several
 * controls are typed as plain View, so callers cast them themselves if they need more than View
 * behaviour.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.pelmevex.app204634.wedgit.listVideo.widget.CircleProgressView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView;

/**
 * Binds the views of layout activity_video_play_fullscreen.
 */
public final class ActivityVideoPlayFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like the close, play and rotate controls, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View bottomVideoFullscreen;

  @NonNull
  public final View closeVideoFullscreen;

  @NonNull
  public final ImageView coverVideoFullscreen;

  @NonNull
  public final CircleProgressView downloadProgressVideoFullscreen;

  @NonNull
  public final View playVideoFullscreen;

  @NonNull
  public final View rotateVideoFullscreen;

  @NonNull
  public final SeekBar seekbarVideoFullscreen;

  @NonNull
  public final TextView timeVideoFullscreen;

  @NonNull
  public final AliyunRenderView videoviewVideoFullscreen;

  /**
   * Private: instances come only from bind, after each argument has been checked for null.
   */
  private ActivityVideoPlayFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomVideoFullscreen, @NonNull View closeVideoFullscreen,
      @NonNull ImageView coverVideoFullscreen, @NonNull CircleProgressView downloadProgressVideoFullscreen,
      @NonNull View playVideoFullscreen, @NonNull View rotateVideoFullscreen,
      @NonNull SeekBar seekbarVideoFullscreen, @NonNull TextView timeVideoFullscreen,
      @NonNull AliyunRenderView videoviewVideoFullscreen) {
    this.rootView = rootView;
    this.bottomVideoFullscreen = bottomVideoFullscreen;
    this.closeVideoFullscreen = closeVideoFullscreen;
    this.coverVideoFullscreen = coverVideoFullscreen;
    this.downloadProgressVideoFullscreen = downloadProgressVideoFullscreen;
    this.playVideoFullscreen = playVideoFullscreen;
    this.rotateVideoFullscreen = rotateVideoFullscreen;
    this.seekbarVideoFullscreen = seekbarVideoFullscreen;
    this.timeVideoFullscreen = timeVideoFullscreen;
    this.videoviewVideoFullscreen = videoviewVideoFullscreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself so bind can cast it, while parent, if any,
    // still decides the layout params. Attaching happens below only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_video_play_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result breaks out of this block, leaving id set
    // to that view's id, so a layout missing both the seek bar and the time text reports only
    // seekbar_video_fullscreen.
    missingId: {
      id = R.id.bottom_video_fullscreen;
      View bottomVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (bottomVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.close_video_fullscreen;
      View closeVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.cover_video_fullscreen;
      ImageView coverVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (coverVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.download_progress_video_fullscreen;
      // The result is cast on assignment, so a view with this id that is not a CircleProgressView
      // throws ClassCastException instead of breaking out.
      CircleProgressView downloadProgressVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.play_video_fullscreen;
      View playVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (playVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.rotate_video_fullscreen;
      View rotateVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (rotateVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.seekbar_video_fullscreen;
      SeekBar seekbarVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.time_video_fullscreen;
      TextView timeVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (timeVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.videoview_video_fullscreen;
      // Checked last, so a missing render view is reported only when all eight earlier children
      // were found.
      AliyunRenderView videoviewVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (videoviewVideoFullscreen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the declared type of rootView and getRoot.
      return new ActivityVideoPlayFullscreenBinding((LinearLayout) rootView, bottomVideoFullscreen,
          closeVideoFullscreen, coverVideoFullscreen, downloadProgressVideoFullscreen,
          playVideoFullscreen, rotateVideoFullscreen, seekbarVideoFullscreen, timeVideoFullscreen,
          videoviewVideoFullscreen);
    }
    // getResourceName gives the name in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
