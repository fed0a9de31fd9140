package com.pelmevex.app204634.wedgit;

import android.view.GestureDetector;

/**
 * A gesture listener whose callbacks all do nothing; callers override the gestures they need.
 */
public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
}
