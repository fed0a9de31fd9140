package com.cyrofen.base.wedgit;

import android.graphics.drawable.Drawable;

public class ColorTagDrawable extends Drawable {
}
