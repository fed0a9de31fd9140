/*
 * Writes a caller-chosen display cutout mode straight into the given window layout parameters.
 */
package com.pelmevex.app204634.activity;

import android.view.WindowManager;

public final class CutoutModeHelper {

  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
    layoutParams.layoutInDisplayCutoutMode = mode;
  }
}
