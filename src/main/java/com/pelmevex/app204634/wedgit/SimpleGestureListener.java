package com.pelmevex.app204634.wedgit;

import android.view.GestureDetector;

public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
}
